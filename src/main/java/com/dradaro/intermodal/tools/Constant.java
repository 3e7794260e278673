/*
 * Static, mutable settings shared across the app: feature switches and texts, the game mode fields
 * that decide which game list is shown, values typed on the registration form, and the home page
 * tab labels.
 */
package com.dradaro.intermodal.tools;

/**
 * 全局配置，启动时由服务器的配置接口赋值
 */
public class Constant {
    //游戏模式 1 手游 2 H5 3 手游和H5
    public static int GAMET_TYPE;
    //模式3时默认显示 2 H5
    public static int CHOOSE_GAME_TYPE;
    //当前显示 1 手游 2 H5
    public static int CHANGE_GAME_TYPE = 1;
    /**
     * These int switches read 0 until assigned; CHANGE_GAME_TYPE above is sent as game_type by
     * every PostRequest.
     */
    public static int MUST_UPDATA;
    public static int HOME_DISCOUNT_STATUS;
    public static int HOME_SERVER_STATUS;
    public static int HOME_RANKING_STATUS;
    public static int HOME_CLASS_STATUS;
    public static int MAIN_VIDEO_STATUS;
    public static int MAIN_SEAL_STATUS;
    public static int REAL_REGISTER;
    public static int MCCARD_STATUS;
    public static int VIP_STATUS;
    public static int ZHEKOU_FANLI_STATUS;

    //注册协议、隐私政策
    public static String AGREEMENT_TITLE = "";
    /**
     * Empty-string defaults mean readers never see null before these are assigned.
     */
    public static String AGREEMENT_URL = "";
    public static String YINSI_TITLE = "";
    public static String YINSI_URL = "";

    /**
     * Boolean flags read false until assigned.
     */
    public static boolean IS_SHOW_DANMU;
    public static boolean IS_SHOW_DANMU_A;
    public static boolean IS_CHECK_VIDEO;
    public static int VIDEO_TITLE_POS;

    public static String serverQQ = "";
    public static String appName = "";
    public static String COPYRIGHT = "";

    //注册时填写的内容
    public static String EDT_ACCOUNT = "";
    /**
     * Being static, typed values outlive the screen that wrote them and last until reset or until
     * the process ends.
     */
    public static String EDT_PASSWORD = "";
    public static String EDT_PASSWORD_AGAIN = "";
    public static String EDT_REALN_NAME = "";
    public static String EDT_ID_CARD = "";

    //游戏首页的标签
    public static final String TAG_TJ = "推荐";
    public static final String TAG_FL = "分类";
    public static final String TAG_ZK = "折扣";
    public static final String TAG_QF = "开服";
    public static final String TAG_PH = "排行";
    public static final String TAG_LB = "礼包";

    //启动时取得的首页数据
    public static com.dradaro.intermodal.bean.HomeDataBean homeData;
}
