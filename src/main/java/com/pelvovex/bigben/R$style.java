package com.pelvovex.bigben;

/**
 * Style resource IDs; they must match the compiled themes.
 */
public final class R$style {
    public static final int AppBaseTheme = 2131165184;
    public static final int AppTheme = 2131165185;
    public static final int GreenButtonStyle = 2131165186;
    public static final int HalfTransparentDialogStyle = 2131165187;
}
