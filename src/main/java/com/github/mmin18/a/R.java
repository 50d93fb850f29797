package com.github.mmin18.a;

/**
 * Attribute ids and indices of FlexLayout's layout parameters.
 */
public final class R {
    /**
     * Each index constant is a position in FlexLayout_Layout, so the array order and these indices
     * must change together; for example, layout_width = 6 picks the seventh id.
     */
    public static final class styleable {
        public static final int FlexLayout_Layout_layout_bottom = 3;

        public static final int FlexLayout_Layout_layout_centerX = 4;

        public static final int FlexLayout_Layout_layout_centerY = 5;

        public static final int FlexLayout_Layout_layout_height = 7;

        public static final int FlexLayout_Layout_layout_left = 0;

        public static final int FlexLayout_Layout_layout_right = 1;

        public static final int FlexLayout_Layout_layout_top = 2;

        public static final int FlexLayout_Layout_layout_width = 6;

        /**
         * Attribute ids in index order; reordering an entry without updating the matching index
         * reads the wrong attribute.
         */
        public static final int[] FlexLayout_Layout = {
            0x7f0100f7, 0x7f0100f8, 0x7f0100f9, 0x7f0100fa,
            0x7f0100fb, 0x7f0100fc, 0x7f0100fd, 0x7f0100fe
        };
    }
}
