package com.galnovel.publicutils;

public final class R$style {
    /**
     * These are style ids for Dialog(context, themeResId) or setTheme(). setTheme must run before
     * the content view is set, or views already inflated keep the old theme.
     */
    public static final int MyDialogStyle = 2131099648;
    public static final int Theme_IAPTheme = 2131099649;
    public static final int WalletFragmentDefaultButtonTextAppearance = 2131099652;
    public static final int WalletFragmentDefaultDetailsHeaderTextAppearance = 2131099651;
    public static final int WalletFragmentDefaultDetailsTextAppearance = 2131099650;
    public static final int WalletFragmentDefaultStyle = 2131099653;
    public static final int ad_dialog_style = 2131099654;
    public static final int bottom_dialog_animation = 2131099657;
    public static final int bottom_dialog_style = 2131099655;
    public static final int fullscreentheme = 2131099658;
    public static final int halftransparent = 2131099659;
    public static final int activitytransparent = 2131099660;
    public static final int public_dialog_style = 2131099656;
}
