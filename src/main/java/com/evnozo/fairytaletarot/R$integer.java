/*
 * Exposes one integer resource id, 0x7f0a0000. The integer value itself lives in the packaged
 * resources, not here.
 */
package com.evnozo.fairytaletarot;

public final class R$integer {
    public static final int google_play_services_version = 0x7f0a0000;
}
