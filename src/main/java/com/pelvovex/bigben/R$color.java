package com.pelvovex.bigben;

/**
 * Color IDs use type byte 0x05. Its 27 entries run without gaps from 0x00 to 0x1a, but not in name
 * order: black is 0x07, and blue before it is 0x06. Sorting these fields therefore reveals nothing
 * about their values.
 */
public final class R$color {
    public static final int black=0x7f050007;
    public static final int blue=0x7f050006;
    public static final int box_border_color=0x7f050008;
    public static final int button_diable=0x7f050019;
    public static final int dark_green=0x7f050018;
    public static final int dialogColor=0x7f050016;
    public static final int dialogTxtColor=0x7f050017;
    public static final int dialog_blue=0x7f050013;
    public static final int dialog_gray=0x7f050015;
    public static final int dialog_orange=0x7f050014;
    public static final int gold=0x7f05000b;
    public static final int gray=0x7f050003;
    public static final int gray_l=0x7f050004;
    public static final int green=0x7f050009;
    public static final int image_loading_bg=0x7f05001a;
    public static final int light_green=0x7f05000a;
    public static final int menu_list_bg=0x7f05000d;
    public static final int menu_list_line=0x7f05000e;
    public static final int semitransparent=0x7f050001;
    public static final int setting_textcolor=0x7f05000f;
    public static final int transparent=0x7f050000;
    public static final int txt_black=0x7f050011;
    public static final int txt_color_gray=0x7f050005;
    public static final int txt_gray=0x7f050010;
    public static final int txt_red=0x7f050012;
    public static final int white=0x7f050002;
    public static final int yellow=0x7f05000c;
}
