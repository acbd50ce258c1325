/*
 * Lists, for each custom view, the attribute IDs it accepts and where each attribute sits in that
 * list. Each int[] named after a view holds attribute resource IDs in ascending order, and each
 * int named View_attr is an index into that view's array; in the usual Android pattern a
 * TypedArray obtained with the array is read at that index. Indices and arrays must change
 * together, because an index that no longer matches its array's order reads a different
 * attribute's value.
 */
package com.landalix.app;

/**
 * Every member is a non-final static field, so under Java's rules none is a compile-time constant
 * and each is read from the class at runtime.
 */
public final class R$styleable {
    public static int AnnounceView_layout = 0;
    public static int AutoToolbar_addStatusHeight = 0;
    /**
     * Index 1: the array is ordered by ID, not by name, so textColor follows textSize because its
     * ID, 16842904, is larger than 16842901 at index 0.
     */
    public static int CircleClock_android_textColor = 1;
    public static int CircleClock_android_textSize = 0;
    public static int CircleClock_circleBackgroundColor = 2;
    /**
     * unitSize is last, at index 3, because 2130970039 is the largest of the four CircleClock IDs.
     */
    public static int CircleClock_unitSize = 3;
    /**
     * border_color and border_width (0, 1) and civ_border_color and civ_border_width (2, 4) have
     * distinct IDs in the CircleImageView array, so setting one pair in a layout does not fill the
     * other pair's indices.
     */
    public static int CircleImageView_border_color = 0;
    public static int CircleImageView_border_width = 1;
    public static int CircleImageView_civ_border_color = 2;
    public static int CircleImageView_civ_border_overlay = 3;
    public static int CircleImageView_civ_border_width = 4;
    public static int CircleImageView_civ_fill_color = 5;
    /**
     * ComposeTextView's twelve entries run from 0 to 11; its IDs for color and innerGap also sit
     * at indices 0 and 1 of PriceView, so one attribute can appear in several arrays.
     */
    public static int ComposeTextView_bgImage = 0;
    public static int ComposeTextView_color = 1;
    public static int ComposeTextView_innerGap = 2;
    public static int ComposeTextView_leftBold = 3;
    public static int ComposeTextView_leftSize = 4;
    public static int ComposeTextView_leftText = 5;
    public static int ComposeTextView_leftUseTypeface = 6;
    public static int ComposeTextView_rightBold = 7;
    public static int ComposeTextView_rightSize = 8;
    public static int ComposeTextView_rightText = 9;
    public static int ComposeTextView_rightUseTypeface = 10;
    public static int ComposeTextView_useDeleteLine = 11;
    /**
     * CusImageView and OverShapeImage share the IDs behind ivRaduis and ivShape, but here those
     * are indices 3 and 4, not 1 and 2, because three smaller IDs come first in this array and
     * only one in OverShapeImage's.
     */
    public static int CusImageView_ivBorderColor = 0;
    public static int CusImageView_ivBorderWidth = 1;
    public static int CusImageView_ivMatrix = 2;
    public static int CusImageView_ivRaduis = 3;
    public static int CusImageView_ivShape = 4;
    public static int CustomFontTextView_cfType = 0;
    /**
     * ExpandTextView's array starts with the same two IDs as CircleClock's, in the same order, so
     * its textSize and textColor indices are also 0 and 1.
     */
    public static int ExpandTextView_android_textColor = 1;
    public static int ExpandTextView_android_textSize = 0;
    public static int ExpandTextView_maxTextLines = 2;
    public static int FrameAnimiImage_fivDrawables = 0;
    public static int FrameAnimiImage_fivDuration = 1;
    public static int FrameAnimiImage_fivInterval = 2;
    /**
     * GifHeader's array holds a single ID, so 0 is its only valid index; the other one-entry
     * arrays work the same way.
     */
    public static int GifHeader_android_drawable = 0;
    public static int IjkVideoView_scaleVideoType = 0;
    public static int OverShapeImage_ivColor = 0;
    public static int OverShapeImage_ivRaduis = 1;
    public static int OverShapeImage_ivShape = 2;
    /**
     * color2 lands at 3 because 2130968841 follows the IDs for bold, centerSize and centerText;
     * leftText (6) and rightText (8) use the same IDs as ComposeTextView_leftText (5) and
     * ComposeTextView_rightText (9).
     */
    public static int PriceView2_bold = 0;
    public static int PriceView2_centerSize = 1;
    public static int PriceView2_centerText = 2;
    public static int PriceView2_color2 = 3;
    public static int PriceView2_gap = 4;
    public static int PriceView2_left2Size = 5;
    public static int PriceView2_leftText = 6;
    public static int PriceView2_right2Size = 7;
    public static int PriceView2_rightText = 8;
    /**
     * PriceView shares its IDs for color, innerGap, leftSize, rightSize and useDeleteLine with
     * ComposeTextView, but at different indices (leftSize is 2 here and 4 there), so each view
     * needs its own constants.
     */
    public static int PriceView_color = 0;
    public static int PriceView_innerGap = 1;
    public static int PriceView_leftSize = 2;
    public static int PriceView_priceBold = 3;
    public static int PriceView_rightSize = 4;
    public static int PriceView_symbolBold = 5;
    public static int PriceView_symbolText = 6;
    public static int PriceView_text = 7;
    public static int PriceView_useDeleteLine = 8;
    /**
     * Thirteen entries, indices 0 to 12; textColor (2130969921) and textSize (2130969940) are this
     * view's own IDs, not the ones at CircleClock's indices 0 and 1.
     */
    public static int PwdEditText_backColor = 0;
    public static int PwdEditText_checkedColor = 1;
    public static int PwdEditText_circle = 2;
    public static int PwdEditText_defaultColor = 3;
    public static int PwdEditText_isPwd = 4;
    public static int PwdEditText_isWaitInput = 5;
    public static int PwdEditText_round = 6;
    public static int PwdEditText_space = 7;
    public static int PwdEditText_strokewidth = 8;
    public static int PwdEditText_textColor = 9;
    public static int PwdEditText_textLength = 10;
    public static int PwdEditText_textSize = 11;
    public static int PwdEditText_waitInputColor = 12;
    public static int RedPacket_rpCount = 0;
    public static int RedPacket_rpMaxSize = 1;
    public static int RedPacket_rpMinSize = 2;
    public static int RedPacket_rpSpeed = 3;
    public static int RefreshLottieHeader_fileName = 0;
    public static int RefreshLottieHeader_images = 1;
    /**
     * The five IDs run consecutively from 2130969670, so rvStrokeWidth at 4 resolves to
     * 2130969674.
     */
    public static int RoundRectangleProgressView_rvFillColor = 0;
    public static int RoundRectangleProgressView_rvProgress = 1;
    public static int RoundRectangleProgressView_rvRadius = 2;
    public static int RoundRectangleProgressView_rvStrokeColor = 3;
    public static int RoundRectangleProgressView_rvStrokeWidth = 4;
    /**
     * The thirteen IDs run consecutively from 2130969657, so index equals ID minus 2130969657;
     * rtvSupportType at 12 resolves to 2130969669.
     */
    public static int RoundTextView_rtvBgColor = 0;
    public static int RoundTextView_rtvBorderColor = 1;
    public static int RoundTextView_rtvBorderWidth = 2;
    public static int RoundTextView_rtvFilletAll = 3;
    public static int RoundTextView_rtvFilletBottom_left = 4;
    public static int RoundTextView_rtvFilletBottom_right = 5;
    public static int RoundTextView_rtvFilletTop_left = 6;
    public static int RoundTextView_rtvFilletTop_right = 7;
    public static int RoundTextView_rtvGradient_angle = 8;
    public static int RoundTextView_rtvGradient_center = 9;
    public static int RoundTextView_rtvGradient_end = 10;
    public static int RoundTextView_rtvGradient_start = 11;
    public static int RoundTextView_rtvSupportType = 12;
    public static int ScalableVideoView_scalableType = 0;
    /**
     * ShapeText and ShapeView share seven IDs, but ShapeView also holds svGradientOrientation at
     * index 3, which pushes svRaduis, svShape, svSolidColor and svStroke one place later: svRaduis
     * is 3 here and 4 in ShapeView.
     */
    public static int ShapeText_fillType = 0;
    public static int ShapeText_svColor = 1;
    public static int ShapeText_svGradient = 2;
    public static int ShapeText_svRaduis = 3;
    public static int ShapeText_svShape = 4;
    public static int ShapeText_svSolidColor = 5;
    public static int ShapeText_svStroke = 6;
    public static int ShapeView_fillType = 0;
    public static int ShapeView_svColor = 1;
    public static int ShapeView_svGradient = 2;
    public static int ShapeView_svGradientOrientation = 3;
    public static int ShapeView_svRaduis = 4;
    public static int ShapeView_svShape = 5;
    public static int ShapeView_svSolidColor = 6;
    public static int ShapeView_svStroke = 7;
    public static int SpecRectView_gapCenter = 0;
    public static int SpecRectView_gapRight = 1;
    public static int SpecRectView_starLeft = 2;
    public static int SpecRectView_startRight = 3;
    /**
     * Its ID, 2130969809, differs from the 2130969810 behind PwdEditText_strokewidth, so the two
     * are separate attributes.
     */
    public static int StrokeTextView_strokeWidth = 0;
    public static int SwipeMenuLayout_ios = 0;
    public static int SwipeMenuLayout_leftSwipe = 1;
    public static int SwipeMenuLayout_swipeEnable = 2;
    public static int TimerButton_countDownInterval = 0;
    public static int TimerButton_finishString = 1;
    public static int TimerButton_millisInFuture = 2;
    public static int TimerButton_tickString = 3;
    /**
     * The ten IDs run consecutively from 2130969181, so icv_et_width at 9 resolves to 2130969190.
     */
    public static int VerificationCodeView_icv_et_bg_focus = 0;
    public static int VerificationCodeView_icv_et_bg_normal = 1;
    public static int VerificationCodeView_icv_et_divider_drawable = 2;
    public static int VerificationCodeView_icv_et_height = 3;
    public static int VerificationCodeView_icv_et_number = 4;
    public static int VerificationCodeView_icv_et_pwd = 5;
    public static int VerificationCodeView_icv_et_pwd_radius = 6;
    public static int VerificationCodeView_icv_et_text_color = 7;
    public static int VerificationCodeView_icv_et_text_size = 8;
    public static int VerificationCodeView_icv_et_width = 9;
    public static int circleProgressBar_betaAngle = 0;
    public static int circleProgressBar_circleWidth = 1;
    public static int circleProgressBar_firstColor = 2;
    public static int circleProgressBar_secondColor = 3;
    /**
     * Each array's length equals the number of index constants that carry its name as a prefix,
     * and its IDs rise strictly, which is the order those indices encode.
     */
    public static int[] AnnounceView = new int[]{2130969268};
    public static int[] AutoToolbar = new int[]{2130968617};
    /**
     * The first two IDs are far smaller than the rest but still in ascending order, which is what
     * places them at indices 0 and 1.
     */
    public static int[] CircleClock = new int[]{16842901, 16842904, 2130968801, 2130970039};
    public static int[] CircleImageView = new int[]{2130968703, 2130968704, 2130968811, 2130968812, 2130968813, 2130968814};
    public static int[] ComposeTextView = new int[]{2130968697, 2130968840, 2130969211, 2130969352, 2130969353, 2130969355, 2130969356, 2130969631, 2130969632, 2130969633, 2130969634, 2130970042};
    public static int[] CusImageView = new int[]{2130969251, 2130969252, 2130969254, 2130969255, 2130969256};
    public static int[] CustomFontTextView = new int[]{2130968762};
    public static int[] ExpandTextView = new int[]{16842901, 16842904, 2130969468};
    public static int[] FrameAnimiImage = new int[]{2130969086, 2130969087, 2130969088};
    public static int[] GifHeader = new int[]{16843161};
    public static int[] IjkVideoView = new int[]{2130969679};
    public static int[] OverShapeImage = new int[]{2130969253, 2130969255, 2130969256};
    public static int[] PriceView = new int[]{2130968840, 2130969211, 2130969353, 2130969602, 2130969632, 2130969841, 2130969842, 2130969877, 2130970042};
    public static int[] PriceView2 = new int[]{2130968699, 2130968760, 2130968761, 2130968841, 2130969142, 2130969351, 2130969355, 2130969630, 2130969633};
    public static int[] PwdEditText = new int[]{2130968650, 2130968770, 2130968800, 2130968970, 2130969219, 2130969220, 2130969645, 2130969758, 2130969810, 2130969921, 2130969934, 2130969940, 2130970055};
    public static int[] RedPacket = new int[]{2130969647, 2130969648, 2130969649, 2130969650};
    public static int[] RefreshLottieHeader = new int[]{2130969081, 2130969200};
    public static int[] RoundRectangleProgressView = new int[]{2130969670, 2130969671, 2130969672, 2130969673, 2130969674};
    public static int[] RoundTextView = new int[]{2130969657, 2130969658, 2130969659, 2130969660, 2130969661, 2130969662, 2130969663, 2130969664, 2130969665, 2130969666, 2130969667, 2130969668, 2130969669};
    public static int[] ScalableVideoView = new int[]{2130969676};
    public static int[] ShapeText = new int[]{2130969082, 2130969829, 2130969830, 2130969832, 2130969833, 2130969834, 2130969835};
    /**
     * One entry longer than ShapeText because 2130969831 sits at position 3; inserting an ID this
     * way shifts every later index.
     */
    public static int[] ShapeView = new int[]{2130969082, 2130969829, 2130969830, 2130969831, 2130969832, 2130969833, 2130969834, 2130969835};
    public static int[] SpecRectView = new int[]{2130969144, 2130969145, 2130969787, 2130969795};
    public static int[] StrokeTextView = new int[]{2130969809};
    public static int[] SwipeMenuLayout = new int[]{2130969213, 2130969354, 2130969836};
    public static int[] TimerButton = new int[]{2130968944, 2130969083, 2130969477, 2130969968};
    public static int[] VerificationCodeView = new int[]{2130969181, 2130969182, 2130969183, 2130969184, 2130969185, 2130969186, 2130969187, 2130969188, 2130969189, 2130969190};
    /**
     * Read with the circleProgressBar_ indices: betaAngle at 0 maps to 2130968696 and secondColor
     * at 3 maps to 2130969688.
     */
    public static int[] circleProgressBar = new int[]{2130968696, 2130968804, 2130969085, 2130969688};
}
