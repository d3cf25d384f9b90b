package com.pelvovex.bigben;

public final class R$styleable {
    public static final int[] CircleImageView;
    public static final int CircleImageView_border_color = 1;
    public static final int CircleImageView_border_width = 0;

    static {
        // The index constants select entries here; keep them aligned.
        int[] attrs = new int[2];
        attrs[0] = 2130771968;
        attrs[1] = 2130771969;
        CircleImageView = attrs;
    }
}
