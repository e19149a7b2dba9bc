package com.galnovel.publicutils;

public final class R$raw {
    /**
     * This is the id of a raw file. Read it as a stream through Resources.openRawResource(), and
     * the caller must close that stream.
     */
    public static final int gtm_analytics = 2131034112;
}
