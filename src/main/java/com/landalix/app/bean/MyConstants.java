/*
 * Collects the app-wide constants in one class: string keys that values are saved and read back
 * under, integer codes for events, request codes, notices and log types, and a few mutable static
 * fields that hold runtime values for the whole process, such as host, port, device id and login
 * phone number. Nothing here has behaviour. The values only matter because senders and receivers,
 * or writers and readers, must use the same constant. Changing a value breaks that pairing, and
 * anything already saved under the old text is no longer found.
 */
package com.landalix.app.bean;

public class MyConstants {
    /**
     * Keys are matched by their text, not by the Java name, so a field can be renamed freely, but
     * changing the string orphans whatever was stored under the old one.
     */
    public static final String SAVE_MY_ACCOUNT_DATA = "save_my_account_data"; //缓存我的 资产数据

    public final static String SoundControl = "sound_control";//有关 用户 声音 的设定数据
    /**state来代表 声音状态值127,0-1；是否调用娃娃机模式：有性能问题true调用，无性能问题false：调用
     * 初始化是false 。引用的是 BaseMqttTopicActivity 中的soundStateStorage[MusicControl]值**/
    public final static String MusicControl = "music_control";
    public final static String IS_SHOW_GUIDE = "is_show_guide"; // 是否显示引导页

    public final static String SAVE_SENSITIVE_WORLD = "save_sensitive_world"; // 保存敏感词

    public final static String LOGIN_TYPE = "login_type"; // 保存登陆方式
    public final static String WAKE_UP_WORD_NEW = "wake_up_word_new"; //唤醒词 新
    public final static String LANG_NEW = "lang_new";//中文标识新
    /**
     * Log type codes 20 to 30 are split over two blocks. This block holds 23, 24, 25, 28, 29 and
     * 30, and the block further down holds 20, 21, 22, 26 and 27. Each value from 20 to 30 is used
     * exactly once, so a new log type must not reuse any of them.
     */
    public final static int LOGTYPE_BAJI_GIVEUP = 23;//中途放弃
    public final static int LOGTYPE_BAJI_SECCESS = 24;//抓中
    public final static int LOGTYPE_BAJI_TIME_OUT = 25;//超时未抓中
    public final static int LOGTYPE_NO_LEBI = 28;//娃娃币不足余额不足
    public final static int LOGTYPE_UNDERSTOCK = 29;//娃娃机库存不足 卡死
    public final static int LOGTYPE_MACHINE_EXCEPTION = 30;//娃娃机异常

    //环境
    public final static String Evironment = "Evironment";
    public final static String ENVIRONMENT = "environment";
    //手动通知更新
    public final static String UPDATE_REMINDER = "update_reminder";
    //彻底影响手动更新
    public final static String FIRMWARE_UPDATE = "firmware_update";
    //是否需要开机提示签到广告
    public final static String ACTIVITY_DIALOG = "activity_dialog";
    //提示浮窗展示
    public final static String COMMIT_ORDER_ANNOUNCEMENT = "commit_order_announcement";

    public final static String CashPayTips = "cahpayts"; //现金支付reset

    public final static String AppealTips = "appeal_tips"; //人工审核

    public final static String ShareTips = "share_tips"; //分享审核

    //绑定解绑流程
    public final static String REGISTER_PURCHASE = "register_purchase"; //绑定解绑流程
    //储存上一次更新的时候，是主动选择还是简单选择，1为主动选择
    public final static String UpdateVersion = "update_version";
    //储存上一次自动更新的时候，手机当前的版本号
    public final static String MAIN_NOW_VERSION = "main_now_version";
    //储存上次自动检测更新的时间（本地时间s）
    public final static String LastUpdateTime = "last_update_time";
    //安装包地址
    public final static String ApkUrl = "apk_url";

    //订单id
    public final static String ORDER_ID = "submitId";

    //请求码
    public final static int ReqDollRecord = 1000;
    /**
     * These request codes share numbers with some EVENT_ codes below: 1000 is also
     * EVENT_MAIN_FLUSH and 1002 is also EVENT_LOGIN_FINISH. The two sets can only be told apart by
     * where they are used, not by value, and putting both in one switch would not compile because
     * of the duplicate case labels.
     */
    public final static int ReqBuyCoin = 1001;
    public final static int ReqExGoogs = 1002;

    //活动
    public final static int NoticeKefu = 101;      //客服气泡消息
    public final static int NoticeLive = 102;      //通知开启直播

    /**
     * Unlike most keys here, this one is not final. The same holds for Postage, IMEI_TIPS,
     * IMEI_DENIED, WAWA_TIPS, GUIDE_STEP, CHOOSE_TIP, WEEK_CARD_CLICK, VerSensiWord and
     * YOUTH_MODE. Any code may reassign them at runtime, and a writer and a reader then only agree
     * if both run on the same side of the change.
     */
    public static String SAVE_LIMIT_CURRENT_COUNT = "save_limit_current_count"; // 限时福利当前轮数
    public final static String SAVE_NOT_RECHARGE_AWARD_SECOND = "save_not_recharge_award_second_"; //未充值奖励花费的时间（秒）
    public final static String SAVE_REGION_OR_COUNTRY = "save_region_or_country"; // 保持的地区或国家
    public final static String SHARE_QZONE_ICON = "share_qzone_icon"; //qq互动 地址


    /**
     * Runtime state rather than a key. It starts at 0, the default for an int static with no
     * initialiser, until some code assigns it.
     */
    public static int IM_PORT;

    public static String Postage = "postage"; //是否是付邮

    /**
     * DISPATCH_1 and DISPATCH_ADDRESS start with the same text, while DISPATCH_2 starts null
     * because it has no initialiser. All three are non-final, so a reader gets whatever was
     * assigned last in this process.
     */
    public static String DISPATCH_1 = "https://dispatch.example:1443/";
    public static String DISPATCH_2;
    public static String DISPATCH_ADDRESS = "https://dispatch.example:1443/";

    public static final String MAIN_WWJ = "main_wwj"; //娃娃机（主页展示） 0不展示 1展示

    public static final String MAIN_WWJ_ACT_REQUEST_TIME = "main_wwj_act_request_time";

    public static final String MAIN_WWJ_TYPE = "main_wawa_type";

    //手机唯一id
    public static String IMEI = "";

    //登录手机号
    public static String MY_LOGIN_PHOIE = "";

    //以设备中的不让使用的，三条提示,哪个发现有这个都弹，显示一次一小时 单条 传的数，5条提示 传的数
    public static String IMEI_TIPS = "imei_tips";
    //以设备中的不让使用的，三条提示,哪个发现有这个都弹，点击次数 单条 传的数，5条提示 传的数
    public static String IMEI_DENIED = "imei_denied";

    public static String WAWA_TIPS = "wawa_tips";

    //动态指引
    public static String GUIDE_STEP = "guide_step";
    //选择设备
    public static String CHOOSE_TIP = "choose_tip";

    //limit 用
    public static final int EVENT_BEGIN_WAKE_UP_STUDY = 1006;
    /**
     * The event codes are not declared in numeric order. Across every EVENT_ constant and
     * REFRESH_AMOUNT, each value is distinct. Unused values include 1001, 1022 to 1033, 1037,
     * 2007, 2014, 2015, 2019 and 2031. A new event must take an unused value, or it could not be
     * told apart from an existing one.
     */
    public static final int EVENT_MODE_CHANGE = 1008;//模式切换
    public static final int EVENT_MAIN_FLUSH_NAME = 1007;
    public static final int EVENT_MAIN_FLUSH_DELAY = 1009;
    public static final int EVENT_MAIN_FLUSH = 1000;//刷新主页数据
    public static final int EVENT_VIP_ICON = 1017;//VIP到期
    public static final int EVENT_WEB_CLOSE = 1016;//关闭当前activity
    public static final int EVENT_SHOW_ORDER = 1015;//展示订单
    public static final int EVENT_NETWORK_CHANGE = 1018;//网络变化
    public static final int EVENT_ACT_DOT = 1010;//红点
    public static final int EVENT_ACT_DOT_MYINFO_REMOVE = 1012;//我的活动中红点消除
    public static final int EVENT_ORDER_COMMIt = 1011;//订单
    public static final int EVENT_SHARED = 1013;//分享成功
    public static final int EVENT_ORDER_FLUSH = 1014;//订单刷新
    public static final int EVENT_LOGIN_FINISH = 1002;
    public static final int EVENT_REMOVE_DEVICE = 1003;

    public static final int EVENT_REFRESH_COURSE_LIST = 1020;//刷新云课堂 列表
    public static final int EVENT_REFRESH_CHAPTER = 1021;//刷新云课堂 章节
    public static final int EVENT_REFRESH_HABIT_LIST = 1019;//习惯培养

    public static final int EVENT_REFRESH_VIRTUAL_DEVICES = 1034;//刷新我的设备
    public static final int EVENT_SHIFT_DEVICE = 1035;//切换默认设备
    public static final int EVENT_REFRESH_DEVICE_LIST = 1036;//刷新我的设备列表

    public static final int EVENT_PAY_SUCCESS = 1038;//支付成功
    public static final int EVENT_CLOSE_DEVICE_DETAILS = 1039;//关闭设备详情

    public static final int EVENT_REFRESH_CHILD_LIST = 1040;//孩子列表

    public static final int EVENT_CANCEL_WXPAY = 2001;
    public static final int EVENT_LOGIN = 2002;
    public static final int EVENT_KEFU_MSG = 2003;
    public static final int EVENT_UPDATE_USER = 2004;
    public static final int EVENT_RAIN_END = 2005;
    public static final int EVENT_FLUSH_CHIP_COUNT = 2006;
    public static final int EVENT_FLUSH_TOPIC = 1004;
    public static final int EVENT_DETAIL_FLUSH = 1005;

    public static final int EVENT_TASK_AWARD = 2008;
    public static final int EVENT_HUAWEI_FAIL = 2009;

    public static final int EVENT_BIND_CLOSE = 2010;
    public static final int EVENT_PUSH_JUMP = 2011;
    public static final int EVENT_FLUSH_CATCH_RECORD = 2012;
    public static final int EVENT_DOLL_COUNT = 2013;

    public static final int EVENT_ALIPAY_CANCEL = 2016;//支付宝支付取消
    public static final int EVENT_ALIPAY_SUCCESS = 2017;//支付宝支付成功
    public static final int EVENT_FLUSH_SIMPLE_FLUSH_DETAIL = 2018;

    public static final int EVENT_FLUSH_DEVICE_LIST = 2020;
    public static final int EVENT_ZHIBOJIAN_GUIDE_FINISH = 2021;//直播间引导结束
    public static final int EVENT_FLUSH_ORDER_DETAIL = 2022;
    public static final int EVENT_FLUSH_REMOVE_EGGS = 2023;
    public static final int EVENT_FLUSH_COIN = 2024;
    /**
     * 2048 is declared between 2024 and 2025. Its neighbours by value are EVENT_FINISH_DETAIL at
     * 2047 and EVENT_BUY_LIMIT_SHOWING at 2049.
     */
    public static final int EVENT_REFRESH_LIMIT_CHARGE = 2048; //充值刷新页面
    public static final int EVENT_GO_ON_REVERSE = 2025; //返回  继续反转
    public static final int EVENT_WWJ_AGROA_LIST_FLUSH = 2026;// 娃娃机说明书刷新
    public static final int EVENT_AGROA_DIALOG_CLOSE = 2027;// 关闭娃娃机说明书
    public static final int EVENT_CLOSE_TOAST = 2029;//关闭提示弹窗
    public static final int EVENT_FLUSH_MESSAGE_TEMPLATE = 2028;//短信模板
    public static final int EVENT_TimeLimit_Welfare = 2030;          //通知首页 限时福利
    public static final int EVENT_FLUSH_DIALOG_COUPON = 2032;//刷新优惠券弹窗
    public static final int EVENT_LOGIN_OUT_REFRESH = 2033;
    public static final int EVENT_CLOSE_LOGINACTIVITY = 2034;
    public static final int EVENT_FLUSH_AVATARPENDANT = 2035;//头像挂件获取
    public static final int EVENT_PAY_POSTAGE = 2036;          //通知首页 支付付邮

    public static final int EVENT_COMMIT_ORDER_SUCCESS = 2037;          //通知商品详情 结束订单生成界面
    public static final int EVENT_CHECK_H5_PAY = 2038;//h5支付回调 检测充值状态
    public static final int EVENT_FLUSH_LOTTERY = 2040;
    public static final int EVENT_FLUSH_ORDER_LIST = 2039;//刷新订单列表

    public static final int EVENT_MAIN_FLUSH_ONLY_CURRENT = 2041;//只刷新现在的 不检验 LastClickDollBean
    /**
     * REFRESH_AMOUNT has no EVENT_ prefix, but its value 2042 comes from the same numbering as the
     * events around it.
     */
    public static final int REFRESH_AMOUNT = 2042;//刷新资产总额控件
    public static final int EVENT_CHARGE_FLUSH = 2043;// 充值页刷新数据
    public static final int EVENT_SHOW_POPIMG = 2044;  // 主页 展示浮动图
    public static final int EVENT_REFRESH_FLOAT_ICON = 2045; // 主页 刷新浮动图
    public static final int EVENT_REFRESH_FLOAT_ICON_2 = 2046; // 主页 刷新浮动图 (商品列表右侧用)
    public static final int EVENT_FINISH_DETAIL = 2047;//结束上一页
    public static final int EVENT_BUY_LIMIT_SHOWING = 2049;//限时活动通知首页开始倒计时
    public static final int EVENT_BUY_LIMIT_TEXT = 2050;//限时活动发送刷新文本
    public static final int EVENT_BUY_LIMIT_MAKE_TIMER = 2051;//限时活动发通知库存变化重新计时
    public static final int EVENT_SHARE_CLOSE_DIALOG = 2052;//关闭邀请好友弹窗
    public static final int EVENT_DOLL_EXCHANGE = 2053;//满礼兑换
    public static final int EVENT_SMALL_BAJI_SUCCESS = 2054;//添加小霸吉抓成功次数

    public static final int EVENT_REFRESH_HOME_SIGN = 2055;//充值签到
    public static final int EVENT_CHARGE_NEW_REG_SUCCESS = 2056;//充值新用户注册成功
    public static final int EVENT_HIDE_NOT_RECHARGE_AWARD = 2057;//充值未奖励弹框隐藏
    public static final int EVENT_RECHARGE_AWARD_TIMING = 2058;//充值 未充值奖励弹窗倒计时 刷新
    public static final int EVENT_REFRESH_DEVICE_CUSTOMER = 2062;//刷新设备 因客户有变化

    public static final int EVENT_REFRESH_VIRTUAL_TIME = 2061;//ch——虚拟产品查询时间刷新页面
    public static final int EVENT_CLOSE_PERMISSION = 2060;//关闭权限获取界面

    public static final int EVENT_SELECT_FINISH = 2059;  //完结上一页

    public static final int EVENT_FINISH_PREVIOUS = 2063;  //结束上一页 充值页用

    /**
     * 2099 stands apart from the run of values that ends at 2063, which leaves 2064 to 2098
     * unused.
     */
    public static final int EVENT_CLOSE_WX_ENTRY = 2099;  //关闭微信回调页

    // 未绑定
    public static final String WAWA_OVER_ONE_DIALOG = "wawa_over_one_dialog"; //超过1小时弹框

    public static final String HW_PAY_BAJI = "hw_pay_baji"; //小霸吉结束时间
    public static final String Lottery_Guide = "lottery_guide"; //抽奖引导获得次数

    public static final String Save_DeepLink = "Save_DeepLink"; //储存链接，调试用。

    /**
     * Mutable runtime value that starts at 0 and is shared by every class that reads it. Nothing
     * in this class persists it, so it goes back to 0 when the process restarts.
     */
    public static int MY_ENTER_DOLLID = 0;//从后台进前台，上一个进入的娃娃机id是谁，进直播间会刷新列表，直接进直播间，增加总人数，退出减去总人数

    //日志部分，Value别改！，key随便改
    //主动放弃
    public static final int LOGTYPE_OWN_GIVEUP = 21;
    //超时放弃
    public static final int LOGTYPE_TIME_OUT_GIVEUP = 22;
    //中途放弃
    public static final int LOGTYPE_EXIT_ROOM = 20;
    //抓中
    public static final int LOGTYPE_BAJI_SUCCESS_GIVIUP = 26;
    //超时自动抓
    public static final int LOGTYPE_BAJI_SUCCESS_TIME_OUT = 27;

    public static final String IS_OPEN_CHANNEL_PUSH_TOKEN = "is_open_channel_push_token";//是否打开渠道的推送(false不开,true开)

    public static final String CHANNEL_HUAWEI = "huaweidevice.com"; //华为渠道

    public static final String CHANNEL_OPPO = "oppo.com"; //OPPO渠道

    public static final String OTHER_PUSH_TYPE = "other_ty_pe"; //保存厂商类型(1华为,2OPPO)

    public static final String OTHER_PUSH_TOKEN = "other_to_ken"; //保存推送token

    public static final String PUSH_TOKEN = "message_red_dot"; //消息 红点接收

    public static final String SAVE_SEARCH_DOLLS_LIST = "save_search_dolls_list"; //保存商品搜索列表 展示3个

    public static final String VersionDot = "versionDot";//保存关联的总线红点状态 ////0接收不显示，1接受红点不通知//2接受通知不红点//3接受红点和通知

    public static final String Dispatcher = "dispatcher";//主动设置 分配服务器地址

    public static final String VersionInfo = "alwefjinfo";// 存储版本信息

    public static final String Doll = "doll";// 娃娃缓存

    public static final String ThemeFolder = "theme_res";// 资源主题的文件夹
    public static final String Theme1 = "theme1";// 第一个主题的名称

    //会话模式  聊天模式
    public static final String CHAT_MODE_NEW = "chat_mode_new";

    public static final String IS_OPEN_GLOBAL_NOTICE = "is_open_global_notice";//是否打开全局通知

    public static final String InviteCode = "ivt_cd"; // 自己的邀请码
    public static final String InviteQrCode = "ivt_qrcd"; // 邀请二维码
    public static final String InviteQrCode_NoId = "inviteqrcode_noid"; // 未加id的邀请二维码
    public static final String PRIVACY_POLICY = "privacy_policy";//政策

    /**
     * IM_HOST, like IMEI and MY_LOGIN_PHOIE, starts as an empty string rather than null, so
     * calling string methods on it before anything assigns it does not throw a
     * NullPointerException.
     */
    public static String IM_HOST = "";//im host

    /**
     * Process-wide mutable state: whichever code assigns it last decides what later readers see,
     * and it returns to its initial value when the process restarts.
     */
    public static String Push_Jump_Url = ""; //下发的推送中的网页跳转链接

    public static String WEEK_CARD_CLICK = "week_card_click";

    public static final String SAVE_HOW_CLASS = "how_class"; //广告页类型 1、素材 2、课程

    //选择的蓝牙设备信息
    public static final String SAVE_BLUETOOTH_DEVICE = "save_bluetooth_device";
    //选择的设备信息
    public static final String SAVE_Choice_Device = "save_choice_device";
    //蓝牙敏感词惩罚
    public static String VerSensiWord = "senswordver";

    //青少年模式
    public static String YOUTH_MODE = "youth_mode_";

}
