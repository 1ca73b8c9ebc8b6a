/*
 * Holds app-wide string keys and a few numeric limits for photo compression and verification-code
 * timing; two entries derive folder paths from App.APPPATH, and the class has no state or methods.
 */
package com.obrorex.bamboo;

public class Constant {

    /**
     * Holds the same literals as ApiAction.CODE and ApiAction.REFRESH_TOKEN; these are separate
     * fields, so the two copies have to be kept in step by hand.
     */
    public static final String CODE = "code";
    public static final String REFRESH_TOKEN = "refresh_token";
    public static final String ACCESS_TOKEN = "access_token";
    public static final String WXAPPID = "YOUR_WX_APP_ID";
    /**
     * Is the international dialing code for China, stored without a leading plus sign.
     */
    public static final String CHINA_CODE = "86";
    public static final String TOKEN = "token";
    public static final String CURRENT_LANGUGE = "current_languge";
    public static final String HOME_BANNER = "new_mine_banner";
    public static final String MESSAGE = "message";
    public static final String ISDELETE = "ISDELETE";
    public static final String ERROR = "error";
    public static final String ERROR_DESCRIPTION = "error_description";
    public static final String AUTHORIZED_SUCCESS = "authorized_success";
    /**
     * These are the ISO 639-1 codes for English and Chinese.
     */
    public static final String ENGLISH = "en";
    public static final String CHINESE = "zh";
    public static final String NICKNAME = "NickName";
    public static final String SOCKETUSER = "socketuser";//socket使用的用户名
    public static final String LOCKOUTTIME = "lockoutTime";
    public static final String SURPLUSCOUNT = "SurplusCount";
    public static final long PHOTOCOMPRESSEDSIZE = 200;//压缩的大小
    /**
     * Together with the height below, 1080 by 1920 describes a portrait frame with a 9:16 ratio.
     */
    public static final int  PHOTOCOMPRESSEDWIDTH = 1080;//宽
    public static final int  PHOTOCOMPRESSEDHEIGHT = 1920;//高
    public static final String PHONE_MINE = "phone_mine";
    public static final String SOCKET_CHAT ="socket_chat";
    public static final String SOCKET_ACTION ="socket_action";
    public static final String TOKEN_UPDATE ="token_update";
    /**
     * 60 * 1000 = 60000, which read as milliseconds is a one-minute wait; the product is computed
     * as an int before widening to long, which stays within range at this size.
     */
    public static final long GETAUTHCODEPARTTIME = 60 * 1000;//获取验证码间隔
    public static final String ISFIRSTINAPP = "isFirstInApp";//是否第一次进入app
    public static final String VERSION = "version";//版本名
    public static final String NEW_PRICE = "new_price";//最新价格
    public static final String DOWN_URL = "down_url";//下载地址
    /**
     * Plain concatenation inserts no separator, so this names a child folder called download only
     * if App.APPPATH ends with one; APP_CACHE_PDF below is built the same way.
     */
    public static final String UPDATE_APK_FOLDER = App.APPPATH + "download";//apk存放路径
    /**
     * The folder where PDFs are stored.
     */
    public static final String APP_CACHE_PDF = App.APPPATH + "PDF";//pdf存放路径
    public static final String OPENID = "openid";
    public static final String USER_SUB = "user_sub";//用户主id
    public static final String ISLOGIN = "isLogin";//是否登录
    public static final String ISWXCHAT = "iswxchat";//是否微信登录
    public static final String HEADER_IMAGE = "header_image";//头像
    public static final String LOGINTIME = "logintime";//登录时间
    public static final String TOKENTIME = "tokentime";//tokentime
    public static final String SERVICE_URL ="service_url";//service_url
    public static final String PHONE_NUMBER = "phone_number";//phone_number
    /**
     * Holds the same UserName literal as ApiAction.USERNAME, whereas NICKNAME is NickName here but
     * nickName in ApiAction.
     */
    public static final String USERNAME = "UserName";//用户名账号
    public static final String REAL_NAME = "real_name";//真实姓名
    public static final String IDENTITY_NUMBER = "identity_number";//身份证号
    public static final String MINE_USER = "user_info";//用户信息
    public static final String WALLET_INFO= "newwallet_info";//新钱包info
    public static final String HOME_AD = "home_ad";//首页广告
    public static final String IS_BASENODE= "is_basenode";
    public static final String IS_TIP = "is_tip";//是否提示
    public static final String ISGUID = "isguid";//是否guid引导页
    public static final String IS_VOICE = "is_voice";//是否开启声音

    public static final String PAY_COMPLETED= "pay_completed";//是否完成购买


    public static final String USERADRESS = "useradress";//用户发货地址
    public static final String SHOP_HISTORY = "shop_history";//购物车记录
    public static final String ISAGENT = "isagent";//是否代理
    public static final String PERSONAL_DATA_CLEAN = "personal_data_clean";//clean
}
