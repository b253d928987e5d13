/*
 * Holds process-wide values in static fields with no methods: fixed keys and numeric codes, plus
 * mutable session, environment and chat state. Other classes write the login data (key, userId,
 * accountResult and the supplier beans) and read it back wherever needed, so a value lasts until
 * it is overwritten or the process ends. The lists and maps are created once when the class loads
 * and are shared by every reader.
 */
package app.vision.com.zbb.constant;

import android.content.Context;
import android.os.Environment;

import app.vision.com.zbb.bean.BaseResultInfo;
import app.vision.com.zbb.bean.LoginResult;

import cn.jpush.im.android.api.model.GroupInfo;
import cn.jpush.im.android.api.model.Message;
import cn.jpush.im.android.api.model.UserInfo;

import com.base.library.net.CommonUrl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import supplier.bean.GYSLoginBean;
import supplier.fz.bean.FzUserBean;

public final class Constant {


    /**
     * A fixed absolute path; unlike folderPath it is not built from Environment, so it stays the
     * same string whatever the device reports.
     */
    public static String AppInstallPath = "/storage/emulated/0/Android/data/app.vision.com.zbb/files/Download";
    public static LoginResult accountResult;
    /**
     * Built once when the class loads from the external storage directory plus "/jcdDownload/", so
     * it already ends with a separator and a file name can be appended directly.
     */
    public static String folderPath = Environment.getExternalStorageDirectory() + "/jcdDownload/";

    public static int loginType = 1;//登陆类型
    public static String key = "";//登陆后服务器返回的标记
    public static String userId = "";//用户id
    public static String uid = "";//1发布者2购买者
    public static String scarnCategry = "";//材料类型
    /**
     * Null until assigned, unlike the other lists here, so readers must check for null before
     * iterating.
     */
    public static List<String> scarnCategryList = null;//材料类型列表
    public static int PAGESIZE = 10;
    public static boolean isOnLine = true;//是否是线上环境
    /**
     * Copies CommonUrl.getIsOnLineFlag() once at class load, so a later change in CommonUrl is not
     * seen here; isOnLine above is a separate field with its own value.
     */
    public static boolean isOnLineFlag = CommonUrl.getIsOnLineFlag();//是否是线上环境
    public static boolean isGys = false;//是否是供应商登录
    public static int materialsType = 1;//已售材料列表状态 1已售出2未成交

    /**
     * These keys and codes are compile-time constants, so Java inlines their values into the
     * classes that use them, and changing one means recompiling those callers.
     */
    public static final String MsgIDs = "msgIDs";
    public static final String TARGET_ID = "targetId";
    public static final String DELETE_MODE = "deleteMode";
    public static final String GROUP_NAME = "groupName";
    public static final String GROUP_ID = "groupId";
    public static final String TARGET_APP_KEY = "targetAppKey";
    public static final String MEMBERS_COUNT = "membersCount";
    public static final String DRAFT = "draft";
    public static final String NOTENAME = "notename";
    public static final String NAME = "name";
    public static final String SEARCH_AT_MEMBER_NAME = "search_at_member_name";
    public static final String SEARCH_AT_APPKEY = "search_at_appkey";
    public static final String SEARCH_AT_MEMBER_USERNAME ="search_at_member_username";


    public static final String JCHAT_CONFIGS = "JChat_configs";
    /**
     * Together with BUSINESS_CARD, which takes 7, the message kind codes run 1 to 8, each with its
     * own value.
     */
    public static final int IMAGE_MESSAGE = 1;
    public static final int TAKE_PHOTO_MESSAGE = 2;
    public static final int TAKE_LOCATION = 3;
    public static final int FILE_MESSAGE = 4;
    public static final int TACK_VIDEO = 5;
    public static final int TACK_VOICE = 6;
    public static final int ORDER_MESSAGE = 8;

    public static final int BUSINESS_CARD = 7;//名片
    public static final String POSITION = "position";
    public static final int START_YEAR = 1900;
    public static final int END_YEAR = 2050;

    public static final String CONV_TITLE = "conv_title";

    public static boolean isFirstOpen;
    public static boolean isStartIntent;
    public static Context context;
    public static BaseResultInfo baseInfo;

    //request code
    public static final int REQUEST_CODE_SELECT_PICTURE = 6;
    /**
     * The result code here is two above its request code (6 and 8), while most pairs below differ
     * by one, such as 10/11 and 24/25.
     */
    public static final int RESULT_CODE_SELECT_PICTURE = 8;

    public static final int REQUEST_CODE_SELECT_ALBUM = 10;
    public static final int RESULT_CODE_SELECT_ALBUM = 11;

    public static final int REQUEST_CODE_BROWSER_PICTURE = 12;
    public static final int RESULT_CODE_BROWSER_PICTURE = 13;

    public static final int REQUEST_CODE_CHAT_DETAIL = 14;
    public static final int RESULT_CODE_CHAT_DETAIL = 15;

    public static final int REQUEST_CODE_FRIEND_INFO = 16;
    public static final int RESULT_CODE_FRIEND_INFO = 17;

    public static final int REQUEST_CODE_CROP_PICTURE = 18;

    public static final int RESULT_CODE_ME_INFO = 20;

    public static final int REQUEST_CODE_ALL_MEMBER = 21;
    public static final int RESULT_CODE_ALL_MEMBER = 22;
    public static final int RESULT_CODE_SELECT_FRIEND = 23;

    public static final int REQUEST_CODE_SEND_LOCATION = 24;
    public static final int RESULT_CODE_SEND_LOCATION = 25;

    public static final int REQUEST_CODE_TAKE_PHOTO = 4;
    public static final int REQUEST_CODE_SEND_FILE = 26;
    public static final int RESULT_CODE_SEND_FILE = 27;


    public static final int REQUEST_CODE_AT_MEMBER = 30;

    public static final int RESULT_CODE_EDIT_NOTENAME = 29;
    public static final int RESULT_CODE_AT_ALL = 32;
    public static final int SEARCH_AT_MEMBER_CODE = 33;

    public static final int RESULT_CODE_AT_MEMBER = 31;


    public static final int RESULT_BUTTON = 0x02;


    /**
     * Defaults to 0 until some code assigns a limit.
     */
    public static int maxImgCount;               //允许选择图片最大数
    public static final String ATALL = "atall";
    public static final String ATUSER = "atuser";
    /**
     * Created empty at class load and never cleared here, so entries stay until other code removes
     * them or the process ends.
     */
    public static Map<Long, Boolean> isAtMe = new HashMap<Long, Boolean>();
    public static Map<Long, Boolean> isAtall = new HashMap<Long, Boolean>();
    public static List<Message> forwardMsg = new ArrayList<Message>();
    public static long registerOrLogin = 1;

    /**
     * Each directory string ends with "/" so a file name can be appended directly.
     */
    public static String PICTURE_DIR="sdcard/JChatDemo/pictures/";
    public static String FILE_DIR="sdcard/JChatDemo/recvFiles/";
    public static String VIDEO_DIR="sdcard/JChatDemo/sendFiles/";

    /**
     * These fields are not final, so assigning a new list leaves any holder of the old reference
     * reading stale contents, while clearing and refilling keeps every reader on the same list.
     */
    public static List<GroupInfo> mGroupInfoList = new ArrayList<GroupInfo>();
    public static List<UserInfo> mFriendInfoList = new ArrayList<UserInfo>();
    public static List<UserInfo> mSearchGroup = new ArrayList<UserInfo>();

    public static List<UserInfo> mSearchAtMember = new ArrayList<UserInfo>();
    public static List<Message> ids = new ArrayList<Message>();
    public static List<UserInfo> alreadyRead = new ArrayList<UserInfo>();
    public static List<UserInfo> unRead = new ArrayList<UserInfo>();

    public static List<String> forAddFriend = new ArrayList<String>();

    //变量
    public static FzUserBean fzUserBean;
    public static GYSLoginBean gysLoginBean;


    public static int versionCode;//版本号
    public static final int ON_GROUP_EVENT = 3004;
    public static String versionName;//版本名称
    public static String onLineCode;//是否从线上版本打开

    /**
     * 微信信息
     */
    public static final String WX_APPID = "YOUR_WX_APPID";
    public static final String WX_APPSecret = "YOUR_WX_APPSECRET";
}
