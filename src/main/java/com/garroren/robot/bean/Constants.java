/*
 * Gathers app-wide fixed values as public statics: key strings, code values, request codes,
 * storage paths and user-facing permission hints, plus some non-final fields that other code can
 * reassign at runtime. Final fields set to literals are compile-time constants and are copied into
 * the code that reads them, so reading one does not load Constants. Reading any other static, such
 * as APP_TYPE_VALUE or a path, first runs the class initializer, which calls
 * UserHelper.getAppVersion() and Environment.getExternalStorageDirectory() once and keeps their
 * results.
 */
package com.garroren.robot.bean;

import android.os.Environment;

import com.garroren.robot.utils.UserHelper;

import java.io.File;

public class Constants {
    /**
     * PROJECT_NAME and SECURITY_PREFIX hold the same text, and the storage paths below spell it
     * out again as a literal, so changing this field alone moves no folder and leaves the prefix
     * unchanged.
     */
    public static final String PROJECT_NAME = "klm_robot";
    /**
     * Evaluated once, when Constants is first loaded, so UserHelper.getAppVersion() runs at that
     * moment and its result is kept; a version of "1.0" gives "garroRen/1.0".
     */
    public static String APP_TYPE_VALUE = "garroRen/" + UserHelper.getAppVersion();
    /**
     * Unlike APP_TYPE_VALUE this starts empty and stays empty until some code assigns it; nothing
     * in this class fills it.
     */
    public static String APP_VERSION_VALUE = "";
    //安全码前缀
    public static final String SECURITY_PREFIX = "klm_robot";

    /**
     * These web and image addresses start as empty strings and are non-final, so a reader gets an
     * empty value until they are set at runtime.
     */
    public static String BABY_HEAD_DEFAULT_IMG="";
    public static String ABOUT_WEBURL = "";
    public static String EXPLAIN_WEBURL = "";
    public static String USER_AGREEMENT = "";
    public static String USER_PRIVACY = "";
    public static String WIFI_HELP = "";
    public static Boolean FROM_REG = false;
    public static boolean START_GLOBAL_SOFTKEYBOARD_CONTROL = true;
    public static final String APP_NAME = "机器猫";
    public static final String INSTALL_PATH = "/robot";
    public static final int NICK_NAME_MAX_LEN = 50;
    public static final int SD_SIZE = 200;
    public static final String qiniuDomain = "http://store.example/";
    public static final String KUAI_DI_100_URL = "https://m.kuaidi100.com/index_all.html?";
    public static final String APP_VERSION = "App-Version";
    public static final String APP_PLATFORM = "PlatformType";

    public static final String FATE_SHOW_DATE = "fate_show_date";
    public static final String AD_PIC_URL = "ads_pic_url";
    public static final String SHUT_DOWN_TIME = "shutdown_time";
    public static final String OPEN_LOCATION = "open_location";
    public static final String SHUT_DOWN_HINT = "shutdown_hint";
    public static final String AD_H5_URL = "ads_h5_url";
    public static final String IMAGE_CACHE = "image_cache";

    public static final String USER_ID = "user_id";
    public static final String UNIQUE_ID = "unique_id";
    //上一次的版本数据库版本
    public static final String DB_VERSION = "db_version";
    //微信登录传递的key
    public static final String THIRD_CODE = "third_code";
    public static final String USER_JOB = "user_job";
    /**
     * Job codes are strings, so compare them with equals; no constant exists for "2", so a job
     * value of "2" matches none of them.
     */
    public static final String USER_JOB_WANGSHANG = "1";
    public static final String USER_JOB_HUIYUAN = "3";
    public static final String USER_JOB_SHIXIDIANZHU = "4";

    public static final String WECHAT_LOGIN = "wechat_login";
    public static final String WECHAT_SHARE = "wechat_share";
    public static final String WECHAT_BIND = "wechat_bind";
    public static final String WECHAT_OPERATE = "wechat_operate";
    public static final String WECHAT_PAY = "wechat_pay";
    public static final String WECHAT_NEWBIND = "wechat_newbind";
    public static String UPDATE_HINT_TIME = "update_hint_time";
    public static final String LOGIN_PHONE_NUM = "login_phone_num";
    //登录方式
    public static final String LOGIN_TYPE_SMS = "1";
    public static final String LOGIN_TYPE_PWD = "2";
    public static final String LOGIN_TYPE = "login_type";


    public static final String USER_TOKEN = "user_token";
    public static final String USER_NICK_NAME = "user_nickname";
    public static final String USER_PWD = "user_pwd";
    public static final String USER_IMG = "user_img";
    public static final String USER_PHONE = "user_phone";
    public static final String IS_LOGIN = "is_login";
    public static final String IS_SHOW_WX_LOGIN = "is_show_wx_login";
    public static final String IS_CLOSE_FATE_SHOW = "is_close_fate_show";
    public static final String CACHE_NETWOR_PATH = "cache_networ_path";
    public static final String BUY_CAR_NUM = "BUY_CAR_NUM";
    public static final String SELLER_INFO_SHARE_URL = "SELLER_INFO_SHARE_URL";
    public static final String SELLER_INFO_PHONE_NO = "SELLER_INFO_PHONE_NO";
    public static final String IS_BIND_WECHAT = "is_bind_wechat";
    public static final String IS_BIND_PHONE = "is_bind_phone";
    public static final String IS_FORCE_BIND_PHONE = "is_force_bind_phone";
    public static final String IS_FORCE_LOGIN = "is_force_login";
    public static final String IS_FORCE_BIND_WECHAT = "is_force_bind_wechat";
    public static final String SOLDER_ID = "solder_id";
    public static final String CLASS_NAME = "className";
    public static final String NEW_VERSION_FIRST_OPEN = "NEW_VERSION_FIRST_OPEN";

    public static final String GOODS_SN = "goods_sn";
    public static final String GOODS_ID = "goods_id";
    public static final String APP_LAUNCH_TIME = "app_launch_time";
    public static final String PULL_REFRESH_UP = "pull_refresh_up";
    public static final String PULL_REFRESH_DOWN = "pull_refresh_down";
    public static String GOODS_OR_BRAND_ID = "";
    /**
     * WX_SHARE_TYPE is mutable and starts at "1", the same as WX_SHARE_SELLER_INFO, so until it is
     * set, a check against the share codes below takes the seller-info case.
     */
    public static String WX_SHARE_TYPE = "1";
    //1：商家信息分享
    public static final String WX_SHARE_SELLER_INFO = "1";
    //2：商品详情分享
    public static final String WX_SHARE_GOODS_DETAIL = "2";
    //3：单品牌列表分享
    public static final String WX_SHARE_GOODS_BRAND = "3";
    //4：全品牌列表分享
    public static final String WX_SHARE_ALL_GOODS_BRAND = "4";
    //5：分享生成图片中间图用到图片裁剪
    public static final String WX_SHARE_CROP_IMG = "5";
    //6：分享生成图片下方二维码用到多图合为一图
    public static final String WX_SHARE_QR_MULTI_IMG = "6";
    //7：分享美丽店介绍
    public static final String WX_SHARE_SELLER_INTRODUCE = "7";
    //8：其它网页跳转后通过html分享
    public static final String WX_SHARE_FOR_WEBVIEW = "8";
    //9：订单评价后分享，回掉时跳转到订单列表页
    public static final String WX_SHARE_FOR_APPRAISE = "9";
    //网络等待状态
    public static final String WX_PAYING = "wx_paying";

    /**
     * Both flags are compile-time constants whose values are copied into the classes that read
     * them, so changing one needs those classes rebuilt.
     */
    public static final boolean LOADING_PAGE_ISCHECK_VERSION = true;

    public static final boolean ALLOW_WIFI_AUTO_DOWNLOAD = false;
    /**限时显示时间**/
    public static final long INTERVAL_TIME = 500L;
    /**一天的毫秒数**/
    public static final long HINT_INTERVAL_TIME = 24L * 60 * 60 * 1000;
    /**验证码60s有效**/
    public static final long CODE_VALID_TIME = 60000L;

    //标签字符串格式
    public static final String BODYFAT_ZERO_DATA_SHOW = "－.－";

    /**
     * The request codes 1001 to 1004 and 1021 are distinct, so a result coming back to a shared
     * handler can be matched to the request that started it.
     */
    public static final int REQUEST_CODE_GETIMAGE_BYCAMERA = 1001;

    public static final int REQUEST_CODE_GETIMAGE_BYCROP = 1002;

    public static final int REQUEST_CODE_GETIMAGE_BYSDCARD = 1003;

    public static final int REQUEST_CODE_ADDRESS_BOOK_CODE = 1004;

    public static final int MY_PERMISSIONS_REQUEST_CODE = 1021;

    //本地临时裁剪文件、二维码合成文件的路径
    public final static String FILE_CLIP_PATH =  Environment.getExternalStorageDirectory()
            + File.separator+"klm_robot"+ File.separator + "crop";
    //分享路径
    public final static String FILE_SHARE_PATH = Environment.getExternalStorageDirectory()
            + File.separator+"klm_robot"+File.separator+"Share";

    /**
     * Built once at class load from the external storage root; with a root of /storage/emulated/0
     * this gives /storage/emulated/0/DCIM/klm_robot, with no trailing separator, so callers add
     * one before a file name.
     */
    public final static String FILE_DOWNLOAD_PATH = Environment.getExternalStorageDirectory()
            + File.separator + "DCIM" + File.separator +"klm_robot";

    /**
     * Unlike the other paths this ends with a separator, so a file name can be appended directly.
     */
    public final static String CAMERA_IMAGE_PATH = Environment.getExternalStorageDirectory()
            + File.separator + "DCIM" + File.separator;

    /**
     * These four texts are shown to the user and point to the app's permission settings for
     * storage, phone and contacts, location and camera.
     */
    public final static String PERMISSION_EXTERNAL = "在设置-应用-机器猫-权限中开启存储空间权限，以正常使用机器猫功能";

    public final static String PERMISSION_PHONE = "在设置-应用-机器猫-权限中开启电话和通讯录权限，以正常使用机器猫功能";

    public final static String PERMISSION_LOCATION = "在设置-应用-机器猫-权限中定位权限，以正常使用机器猫功能";

    public static final String PERMISSION_CAMERA = "在设置-应用-机器猫-权限中开启相机，以正常使用机器猫功能";

    public final static int ADDRESS_DATABASE_VERSION = 1;

    /**
     * HTTP_OK is 0 rather than 200, while 401 and 500 match HTTP status numbers and 1000998 lies
     * outside their range, so these values form their own code set rather than plain HTTP
     * statuses.
     */
    public static final int HTTP_OK = 0;

    public static final int HTTP_ERROR_LOGIN = 401;

    public static final int HTTP_ERROR = 500;

    public static final int HTTP_ERROR_GOODS_OUT = 1000998;


}
