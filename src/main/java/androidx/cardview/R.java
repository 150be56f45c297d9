package androidx.cardview;

public final class R {
    private R() {
    }

    public static final class attr {
        private attr() {
        }

        public static final int cardBackgroundColor = 0x7f03009d;
        public static final int cardCornerRadius = 0x7f03009e;
        public static final int cardElevation = 0x7f03009f;
        public static final int cardMaxElevation = 0x7f0300a1;
        public static final int cardPreventCornerOverlap = 0x7f0300a2;
        public static final int cardUseCompatPadding = 0x7f0300a3;
        public static final int cardViewStyle = 0x7f0300a4;
        public static final int contentPadding = 0x7f030119;
        public static final int contentPaddingBottom = 0x7f03011a;
        public static final int contentPaddingLeft = 0x7f03011c;
        public static final int contentPaddingRight = 0x7f03011d;
        public static final int contentPaddingTop = 0x7f03011f;
    }

    public static final class color {
        private color() {
        }

        public static final int cardview_dark_background = 0x7f050033;
        public static final int cardview_light_background = 0x7f050034;
        public static final int cardview_shadow_end_color = 0x7f050035;
        public static final int cardview_shadow_start_color = 0x7f050036;
    }

    public static final class dimen {
        private dimen() {
        }

        public static final int cardview_compat_inset_shadow = 0x7f060053;
        public static final int cardview_default_elevation = 0x7f060054;
        public static final int cardview_default_radius = 0x7f060055;
    }

    public static final class style {
        private style() {
        }

        public static final int Base_CardView = 0x7f13000e;
        public static final int CardView = 0x7f1300e5;
        public static final int CardView_Dark = 0x7f1300e6;
        public static final int CardView_Light = 0x7f1300e7;
    }

    public static final class styleable {
        private styleable() {
        }

        public static final int[] CardView = {16843071, 16843072, 0x7f03009d, 0x7f03009e,
                0x7f03009f, 0x7f0300a1, 0x7f0300a2, 0x7f0300a3, 0x7f030119, 0x7f03011a,
                0x7f03011c, 0x7f03011d, 0x7f03011f};
        public static final int CardView_android_minHeight = 1;
        public static final int CardView_android_minWidth = 0;
        public static final int CardView_cardBackgroundColor = 2;
        public static final int CardView_cardCornerRadius = 3;
        public static final int CardView_cardElevation = 4;
        public static final int CardView_cardMaxElevation = 5;
        public static final int CardView_cardPreventCornerOverlap = 6;
        public static final int CardView_cardUseCompatPadding = 7;
        public static final int CardView_contentPadding = 8;
        public static final int CardView_contentPaddingBottom = 9;
        public static final int CardView_contentPaddingLeft = 10;
        public static final int CardView_contentPaddingRight = 11;
        public static final int CardView_contentPaddingTop = 12;
    }
}
