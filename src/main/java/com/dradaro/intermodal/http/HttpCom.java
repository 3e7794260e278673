/*
 * Builds every server endpoint as a string constant from one base address. domainUrl comes from
 * the system property api.url and falls back to a local default; two prefixes derive from it,
 * /app/ for data endpoints and /mobile/ for page paths. All values are computed once, when the
 * class is first loaded, so changing the property afterwards has no effect.
 */
package com.dradaro.intermodal.http;

/**
 * 接口地址
 * The host is a setting: system property api.url, default http://localhost:8088.
 */
public class HttpCom {
    /**
     * Set api.url without a trailing slash, because a value ending in '/' yields a double slash in
     * every URL below.
     */
    public static final String domainUrl = System.getProperty("api.url", "http://localhost:8088");
    /**
     * Data endpoints join this prefix with a controller and an action; for example GAME_TYPE is
     * domainUrl + /app/ + index/game_type.
     */
    private static final String API = domainUrl + "/app/";
    /**
     * Prefix for the constants built on /mobile/, such as the article, game, shop and trade paths
     * below.
     */
    private static final String MOBILE = domainUrl + "/mobile/";

    //启动
    public static final String GAME_TYPE = API + "index/game_type";
    public static final String AGREEMENT = API + "index/agreement";
    public static final String GET_AD_PAGER = API + "index/ad_pager";
    public static final String HOME_DATA = API + "index/home_data";
    public static final String GET_GUIDE = API + "index/guide";
    public static final String ABOUT_US = API + "index/about_us";
    public static final String GET_AUTH_CODE = API + "user/get_auth_code";

    //用户
    public static final String ACCOUNT_LOGIN = API + "user/account_login";
    public static final String USER_THIRDLOGIN = API + "user/third_login";
    public static final String THIRD_LOGIN_TYPE = API + "user/third_login_type";
    public static final String USER_IS_BAN = API + "user/is_ban";
    public static final String GET_MESSAGE_CODE = API + "user/message_code";
    /**
     * Uses its own path, user/password_message_code, separate from GET_MESSAGE_CODE at
     * user/message_code.
     */
    public static final String PASSWORD_GET_MESSAGE_CODE = API + "user/password_message_code";
    public static final String CHSEC_PHONE_CODE = API + "user/check_phone_code";
    public static final String PHONE_REGISTER = API + "user/register";
    public static final String CHANGE_USERINFO = API + "user/change_userinfo";
    public static final String BIND_PHONE = API + "user/bind_phone";
    public static final String GET_MAIL_CODE = API + "user/mail_code";
    public static final String BIND_MAIL = API + "user/bind_mail";
    public static final String GET_USER_INFO = API + "user/user_info";
    public static final String CHECK_ACCOUNT = API + "user/check_account";
    public static final String PHONE_LOGIN = API + "user/phone_login";
    public static final String RESET_PASSWORD = API + "user/reset_password";

    //游戏
    public static final String GAME_DETAIL = API + "game/detail";
    public static final String GAME_COLLECT = API + "game/collect";
    public static final String GAME_DISCOUNT = API + "game/discount";
    public static final String GAME_RANKING = API + "game/ranking";
    public static final String GAME_SERVER = API + "game/server";
    public static final String GAME_SERVER_DETAIL = API + "game/server_detail";
    public static final String GAME_NEWS_DETAIL = API + "game/news";
    public static final String GAME_welfare = API + "game/welfare";
    public static final String GET_DOWN_URL = API + "game/down_url";
    public static final String DOWN_GAME_MARK = API + "game/down_mark";
    public static final String MY_DOWN_GAME = API + "game/my_down";
    public static final String DEL_MY_DOWN = API + "game/del_my_down";
    public static final String NOTICE_GAME = API + "game/notice_game";
    /**
     * The path is article/list, not a game/ path, even though the constant sits among the game
     * endpoints.
     */
    public static final String HOME_INFORMATION = API + "article/list";
    /**
     * Points to video/list, while VIDEO_LIST_TJ further down points to video/recommend.
     */
    public static final String VIDEO_LIST_DZ = API + "video/list";

    //礼包
    public static final String GIFT_RECEIVE = API + "gift/receive";
    public static final String USER_GIFT_LIST = API + "gift/user_list";
    public static final String DELETE_GIFT = API + "gift/delete";

    //游戏首页：分类、搜索、礼包、资讯详情
    public static final String GAME_CLASS_TYPE = API + "game/class_type";
    public static final String GAME_CLASS_LIST = API + "game/class_game";
    public static final String GAME_SEARCH = API + "game/search";
    public static final String GIFT_LIST = API + "gift/list";
    public static final String GIFT_DETAIL = API + "gift/detail";
    /**
     * Ends with article_id/, so a caller appends the id: an id of 12 gives domainUrl +
     * /mobile/article/detail/article_id/12.
     */
    public static final String ARTICLE_DET_URL = MOBILE + "article/detail/article_id/";
    //我的：消息、绑币、账单
    public static final String MY_MSG_LIST = API + "user/msg_list";
    public static final String BIND_BALANCE_LIST = API + "user/bind_balance";
    public static final String GAME_BILL = API + "user/bill";

    //网页
    public static final String GAME_DET_URL = MOBILE + "game/detail/game_id/";
    /**
     * Also ends with game_id/ and takes a game id appended at the end.
     */
    public static final String OPEN_H5_GAME = MOBILE + "game/open_game/game_id/";
    /**
     * This and the following page constants are complete paths with nothing to append.
     */
    public static final String POINT_URL = MOBILE + "point_shop/index";
    public static final String MALL_TASK_URL = MOBILE + "point/task";
    public static final String MCCARD_URL = MOBILE + "user/mcard";
    public static final String COUPON_URL = MOBILE + "coupon/index";
    public static final String INVITE_URL = MOBILE + "invite/index";
    public static final String TPLAY_URL = MOBILE + "tplay/index";
    public static final String TRUMPET_URL = MOBILE + "trumpet/index";
    public static final String REBATE_URL = MOBILE + "rebate/index";

    //游戏详情、我的游戏
    public static final String GAME_GIFT = API + "game/gift";
    public static final String GAME_COUPON = API + "game/coupon";
    public static final String RECEIVE_COUPON = API + "game/receive_coupon";
    public static final String MY_COLLECT_GAME = API + "game/my_collect";
    //交易、视频、收货地址、头像、QQ绑定
    public static final String TRADE_URL = MOBILE + "trade/index";
    public static final String VIDEO_LIST_TJ = API + "video/recommend";
    public static final String VIDEO_ZAN = API + "video/zan";
    public static final String GET_ADDRESS = API + "user/address";
    public static final String SAVE_ADDRESS = API + "user/save_address";
    public static final String CHANGE_HEAD_IMG = API + "user/head_img";
    public static final String BIND_QQ = API + "user/bind_qq";
}
