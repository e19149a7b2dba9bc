package com.galnovel.publicutils;

public final class R$integer {
    /**
     * This is the id of an integer resource, not the version number itself. Read the number with
     * Resources.getInteger().
     */
    public static final int google_play_services_version = 2131361792;
}
