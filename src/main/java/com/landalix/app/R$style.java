/*
 * Holds the integer IDs of the app's style and theme resources, all with the high bytes 0x7f13:
 * package byte 0x7f, type byte 0x13 and a 16-bit entry index. Callers pass these to APIs that take
 * a style or theme ID, such as a dialog constructor or setTheme. The fields are static, non-final
 * ints, so they are read at run time and cannot act as switch case labels.
 */
package com.landalix.app;

public final class R$style {
    /**
     * ActionText is entry 0x0000, index 0 of the style type; ActionText_Right follows at 0x0001.
     */
    public static int ActionText = 0x7f130000;
    public static int ActionText_Right = 0x7f130001;
    /**
     * Entries jump from 0x0001 to 0x0008 here and later from 0x000f to 0x0129, so no ID should be
     * computed from a neighbour's value.
     */
    public static int Animation_BottomUp = 0x7f130008;
    public static int Animation_TopDown = 0x7f13000f;
    public static int CloseObvious = 0x7f130129;
    public static int CloseWeak = 0x7f13012a;
    /**
     * CompatDialog and its four CompatDialog_ variants have the distinct IDs 0x12b to 0x12f; each
     * must be passed by its own field.
     */
    public static int CompatDialog = 0x7f13012b;
    public static int CompatDialog_BottomUp = 0x7f13012c;
    public static int CompatDialog_NotAnimate = 0x7f13012d;
    public static int CompatDialog_NotDim = 0x7f13012e;
    public static int CompatDialog_TopAnimate = 0x7f13012f;
    public static int CompatTheme = 0x7f130130;
    public static int CompatTheme_Appbar = 0x7f130131;
    public static int CompatTheme_Base = 0x7f130132;
    public static int CompatTheme_Light = 0x7f130133;
    public static int CustomBottomButton = 0x7f130134;
    public static int CustomButton = 0x7f130135;
    public static int CustomButton_Single = 0x7f130136;
    public static int CustomButton_V2 = 0x7f130137;
    public static int CustomLeftButton = 0x7f130138;
    public static int CustomLeftButtonSimple = 0x7f130139;
    public static int CustomRightButton = 0x7f13013a;
    public static int CustomRightButton_Left = 0x7f13013b;
    public static int CustomSettingButton = 0x7f13013c;
    public static int DialogActivityStyle = 0x7f13013d;
    public static int DialogClose = 0x7f13013e;
    public static int DialogNegtive = 0x7f13013f;
    public static int DialogPositive = 0x7f130140;
    public static int DialogStyle = 0x7f130141;
    public static int DialogStyleDownToTop = 0x7f130142;
    public static int DialogStyleNotDim = 0x7f130143;
    public static int DropDownListStyle = 0x7f130144;
    public static int EditTextAppearance = 0x7f130145;
    public static int JGStyle = 0x7f130146;
    public static int MactionStyle = 0x7f130147;
    public static int MactionTheme = 0x7f130148;
    public static int MactivityAnim = 0x7f130149;
    public static int MarrowStyle = 0x7f13014a;
    public static int MatchConsHeight = 0x7f13014b;
    public static int MatchConsWidth = 0x7f13014c;
    public static int MatchConstraint = 0x7f13014d;
    public static int MatchParent = 0x7f13014e;
    public static int MswitchStyle = 0x7f130163;
    public static int MtextView = 0x7f130164;
    public static int Mtextpearance = 0x7f130165;
    public static int MyDialog = 0x7f130166;
    public static int NavigationButton = 0x7f130167;
    public static int PayBottomDialog = 0x7f130168;
    public static int PayInOutAnimation = 0x7f130169;
    public static int PopupAnimation = 0x7f130178;
    /**
     * TextTypeface (0x249) follows PopupAnimation (0x178); the gap means nothing to callers.
     */
    public static int TextTypeface = 0x7f130249;
    public static int TextView = 0x7f13024a;
    public static int TextView_15 = 0x7f13024b;
    public static int TextView_16 = 0x7f13024c;
    public static int TextView_Gray = 0x7f13024d;
    public static int TextView_Gray_S = 0x7f13024e;
    public static int TextView_L = 0x7f13024f;
    public static int TextView_S = 0x7f130250;
    public static int TextView_SubGray = 0x7f130251;
    public static int TextView_SubGray_S = 0x7f130252;
    public static int TextView_XS = 0x7f130253;
    public static int TitleTextStyle = 0x7f13032d;
    public static int TitleTextStyle_Inverse = 0x7f13032e;
    public static int ToolbarStyle = 0x7f13032f;
    public static int ToolbarStyle_AllNone = 0x7f130330;
    public static int ToolbarStyle_Detail = 0x7f130331;
    public static int ToolbarStyle_Home = 0x7f130332;
    public static int ToolbarStyle_IconNull = 0x7f130333;
    public static int ToolbarStyle_MyInfo = 0x7f130334;
    public static int ToolbarStyle_None = 0x7f130335;
    /**
     * WidthFill is 0x4ae, entry 1198; the lowercase-named styles below go higher still.
     */
    public static int WidthFill = 0x7f1304ae;
    public static int WidthFill_Linear = 0x7f1304af;
    public static int WidthFill_Linear2 = 0x7f1304b0;
    public static int WrapContent = 0x7f1304b1;
    public static int WrapContent_Constraint = 0x7f1304b2;
    public static int WrapContent_ConstraintHeight = 0x7f1304b3;
    public static int WrapContent_ConstraintWidth = 0x7f1304b4;
    /**
     * Lowercase names come after every uppercase one because in this listing the IDs rise in
     * character-code order, where 'A' to 'Z' come before 'a' to 'z'.
     */
    public static int agreementContentStyle = 0x7f1304b7;
    public static int agreementTitleStyle = 0x7f1304b8;
    public static int dialogTextStyle = 0x7f1304ba;
    public static int dialog_animation = 0x7f1304bb;
    public static int fit_status_bar_ui_style = 0x7f1304bc;
    public static int line_myinfo = 0x7f1304bd;
    public static int menuCircleIconStyle = 0x7f1304be;
    public static int menuTextDefaultStyle = 0x7f1304bf;
    /**
     * This is the last and highest style ID, 0x7f1304c2, entry index 1218.
     */
    public static int text_wrap_15sp_30 = 0x7f1304c2;
}
