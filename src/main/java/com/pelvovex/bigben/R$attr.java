package com.pelvovex.bigben;

/**
 * Field order is not ID order: border_width holds entry 0, border_color entry 1.
 */
public final class R$attr {
    public static final int border_color=0x7f010001;
    public static final int border_width=0x7f010000;
}
