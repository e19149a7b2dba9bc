/*
 * Exposes one raw resource id, 0x7f050000. The file's bytes are packaged separately, not held
 * here.
 */
package com.evnozo.fairytaletarot;

public final class R$raw {
    public static final int gtm_analytics = 0x7f050000;
}
