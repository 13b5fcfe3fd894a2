/*
 * Defines the numeric codes and string keys that SDK feature groups use to report outcomes and
 * select options. The groups cover login, payment, voice, voip, camera, live, push, share,
 * recording, file and photo selection, ads and acceleration, plus plugin type ids, log levels,
 * share platforms and gamepad input. Every member is either a public static final compile-time
 * constant or a nested enum, so there is no shared state and no required call order. Java inlines
 * such int and String constants into each class that reads them, so a changed value only takes
 * effect where dependent classes are recompiled. Values repeat across groups, with 0 meaning
 * success and -1 failure in most of them, so a raw int means something only together with the
 * group it came from.
 */
package me.garlenex.sdktool;

/**
 * Holds only constants and one nested enum, with no instance state and no methods, so it is read
 * purely through static references such as SDKDefine.SDK_PAY_RESULT_SUCCESS.
 */
public class SDKDefine
{
	/**
	 * 登录结果
	 */
	// 登录成功
	public static final int SDK_USER_LOGIN_RESULT_SUCCESS = 0;

	// 登录失败
	public static final int SDK_USER_LOGIN_RESULT_FAIL = -1;

	// 登录超时
	public static final int SDK_USER_LOGIN_RESULT_TIMEOUT = -2;

	// 登录正在执行
	public static final int SDK_USER_LOGIN_RESULT_EXCUTING = -3;

	// 登录取消
	public static final int SDK_USER_LOGIN_RESULT_CANCEL = -4;

	// 登录没应用
	public static final int SDK_USER_LOGIN_RESULT_NOAPP = -5;

	// 登录失败，返回 SDK 错误信息
	public static final int SDK_USER_LOGIN_RESULT_FAIL_WITH_SDK_ERROR_MSG = -6;

	// 登录失败，需要重新登录
	public static final int SDK_USER_LOGIN_RESULT_FAIL_WITH_RELOGIN = -7;

	// 初始化失败
	public static final int SDK_USER_LOGIN_RESULT_INIT_FAIL = -8;

	// 登录游客模式
	public static final int SDK_USER_LOGIN_RESULT_GUEST = 1;

	/**
	 * 登录SDK退出结果
	 */
	public static final int SDK_USER_LOGOUT_RESULT_SUCCESS = 0;
	/**
	 * Logout has only success 0 and fail -1; unlike the login group it defines no timeout, cancel
	 * or relogin code.
	 */
	public static final int SDK_USER_LOGOUT_RESULT_FAIL = -1;

	/**
	 * 登录状态变更结果
	 */
	public static final int SDK_USER_LOGIN_CHANGE_STATE_SWITCH_ACCOUNT = 0;
	/**
	 * In this group 0 stands for an account switch rather than a success, and the three values 0,
	 * -1 and -2 are distinct only within the group.
	 */
	public static final int SDK_USER_LOGIN_CHANGE_STATE_EXIT_LOGIN = -1;
	public static final int SDK_USER_LOGIN_CHANGE_STATE_SESSION_INVALID = -2;

	/**
	 * 支付结果
	 */
	// 支付成功
	public static final int SDK_PAY_RESULT_SUCCESS = 0;

	// 支付失败
	public static final int SDK_PAY_RESULT_FAIL = -1;

	// 支付超时
	public static final int SDK_PAY_RESULT_TIMEOUT = -2;

	// 支付正在执行
	public static final int SDK_PAY_RESULT_EXCUTING = -3;

	// 支付取消
	public static final int SDK_PAY_RESULT_CANCEL = -4;

	// 支付未知
	public static final int SDK_PAY_RESULT_UNKNOWN = -5;

	/**
	 * 微商城支付结果
	 */
	public static final int SDK_SHOPPAY_RESULT_SUCCESS = 0;
	/**
	 * Shop payment reuses 0 and -1 from the payment group but has no timeout, executing, cancel or
	 * unknown codes, so only those two values have a meaning here.
	 */
	public static final int SDK_SHOPPAY_RESULT_FAIL = -1;

	/**
	 * 社区状态
	 */
	public static enum CommnityStatus
	{
		/**
		 * Being an enum, each constant's ordinal follows declaration order: Closed 0, Normal 1,
		 * Notification 2. Inserting or reordering constants shifts ordinal() and values() order,
		 * and renaming one changes its name() string.
		 */
		Closed, Normal, Notification;
	}

	/**
	 * 渠道退出游戏结果
	 */
	public static final int SDK_CHANNEL_EXIT_GAME_RESULT_SUCCESS = 0; // 退出游戏
	/**
	 * With SUCCESS 0, CARELESS 1 and FAIL -1, a test of result < 0 catches only the fail case, so
	 * telling an exit apart from an ignore needs result == SDK_CHANNEL_EXIT_GAME_RESULT_SUCCESS.
	 */
	public static final int SDK_CHANNEL_EXIT_GAME_RESULT_CARELESS = 1; // 忽略
	
	public static final int SDK_CHANNEL_EXIT_GAME_RESULT_FAIL = -1;

	// 渠道
	public static final int SDK_CHANNEL_MI = 1001;

	/**
	 * 定位开启状态
	 */
	public static final int SDK_LOCATE_STATE_DISABLE = 0;
	/**
	 * The four locate states run contiguously from 0 to 3.
	 */
	public static final int SDK_LOCATE_STATE_ENABLE = 1;
	public static final int SDK_LOCATE_STATE_PAUSE = 2;
	public static final int SDK_LOCATE_STATE_USELESS = 3;

	/**
	 * Provider values 0 and 1 overlap the locate state values, so a 0 means disabled or GPS
	 * depending on which of the two groups the field belongs to.
	 */
	public static final int SDK_LOCATE_PROVIDER_GPS = 0;
	public static final int SDK_LOCATE_PROVIDER_NETWORK = 1;

	/**
	 * 语音SDK初始化结果
	 */
	public static final int SDK_TALK_INIT_RESULT_SUCCESS = 0;
	public static final int SDK_TALK_INIT_RESULT_FAIL = -1;
	/**
	 * Init cancel is -2, following the same -1 fail, -2 cancel pattern as the unified Result_Fail
	 * and Result_Cancel.
	 */
	public static final int SDK_TALK_INIT_RESULT_CANCEL = -2;

	/**
	 * 语音SDK网络状态
	 */
	public static final int SDK_TALK_CONNECT_STATE_DISCONNECTED = 0; // 网络未连接
	/**
	 * The numbers rise with connection progress from disconnected 0 to logged in 4. For example,
	 * state >= SDK_TALK_CONNECT_STATE_CONNECTED holds for 2, 3 and 4, meaning connected, logging
	 * in and logged in.
	 */
	public static final int SDK_TALK_CONNECT_STATE_CONNECTING = 1;
	public static final int SDK_TALK_CONNECT_STATE_CONNECTED = 2;
	public static final int SDK_TALK_CONNECT_STATE_LOGINING = 3;
	public static final int SDK_TALK_CONNECT_STATE_LOGINED = 4; // 已登录网络成功

	/**
	 * 语音SDK 用于区别语音的类型
	 */
	public static final int SDK_TALK_CHANNEL_TYPE_UNKOWN = 0; // 未知
	/**
	 * Zero is reserved for the unknown channel type; the known types run 1 to 3.
	 */
	public static final int SDK_TALK_CHANNEL_TYPE_USER = 1; // 用户
	public static final int SDK_TALK_CHANNEL_TYPE_TEMPGROUP = 2; // 临时房间
	public static final int SDK_TALK_CHANNEL_TYPE_GROUP = 3; // 团队

	/**
	 * 语音SDK申请话语结果
	 */
	public static final int SDK_TALK_RECORD_RESULT_SUCCESS = 0; // 申请话麦权成功
	public static final int SDK_TALK_RECORD_RESULT_FAIL = -1; // 没操作权限
	/**
	 * BEGIN is the only positive code here, a non-final progress value, while FAIL -1 and CANCEL
	 * -2 end the request; the play results later reuse 1 for BEGIN in the same way.
	 */
	public static final int SDK_TALK_RECORD_RESULT_BEGIN = 1; // 话麦话语已申请
	public static final int SDK_TALK_RECORD_RESULT_CANCEL = -2; // 取消

	/**
	 * 语音SDK 发送信令结果
	 */
	public static final int SDK_TALK_SEND_RESULT_SUCCESS = 0; // 发送成功
	/**
	 * Send results follow the common 0 success, -1 fail, -2 cancel pattern.
	 */
	public static final int SDK_TALK_SEND_RESULT_FAIL = -1; // 发送失败
	public static final int SDK_TALK_SEND_RESULT_CANCEL = -2; // 发送取消

	/******************************************
	 * Voip SDK
	 ******************************************/

	/**
	 * Voip SDK网络状态
	 */
	public static final int SDK_VOIP_CONNECT_STATE_DISCONNECTED = 0;
	/**
	 * The voip connection states repeat the talk connection values 0 to 4 name for name, so a
	 * number from either group maps to the same state.
	 */
	public static final int SDK_VOIP_CONNECT_STATE_CONNECTING = 1;
	public static final int SDK_VOIP_CONNECT_STATE_CONNECTED = 2;
	public static final int SDK_VOIP_CONNECT_STATE_LOGINING = 3;
	public static final int SDK_VOIP_CONNECT_STATE_LOGINED = 4;

	/**
	 * Voip SDK 初始化结果
	 */
	public static final int SDK_VOIP_INIT_RESULT_SUCESS = 0;
	/**
	 * CANCEL is listed before FAIL here, but the values stay -2 and -1 as in the other groups;
	 * declaration order has no effect on the constants.
	 */
	public static final int SDK_VOIP_INIT_RESULT_CANCEL = -2;
	public static final int SDK_VOIP_INIT_RESULT_FAIL = -1;

	/**
	 * Voip SDK 加入房间结果
	 */
	public static final int SDK_VOIP_JOIN_RESULT_SUCCESS = 0;
	/**
	 * Join, leave, mic and engine results below all use the same three values, 0 success, -1 fail
	 * and -2 cancel.
	 */
	public static final int SDK_VOIP_JOIN_RESULT_CANCEL = -2;
	public static final int SDK_VOIP_JOIN_RESULT_FAIL = -1;

	/**
	 * Voip SDK 离开房间结果
	 */
	public static final int SDK_VOIP_LEAVE_RESULT_SUCCESS = 0;
	public static final int SDK_VOIP_LEAVE_RESULT_CANCEL = -2;
	public static final int SDK_VOIP_LEAVE_RESULT_FAIL = -1;

	/**
	 * Voip SDK 开关麦结果
	 */
	public static final int SDK_VOIP_OPEN_MIC_RESULT_SUCCESS = 0;
	public static final int SDK_VOIP_OPEN_MIC_RESULT_CANCEL = -2;
	public static final int SDK_VOIP_OPEN_MIC_RESULT_FAIL = -1;

	/**
	 * Closing the mic uses exactly the open-mic values, so the result number alone does not say
	 * which action it answers.
	 */
	public static final int SDK_VOIP_CLOSE_MIC_RESULT_SUCCESS = 0;
	public static final int SDK_VOIP_CLOSE_MIC_RESULT_CANCEL = -2;
	public static final int SDK_VOIP_CLOSE_MIC_RESULT_FAIL = -1;

	/**
	 * Voip SDK 开/停止引擎
	 */
	public static final int SDK_VOIP_OPEN_ENGINE_RESULT_SUCCESS = 0;
	public static final int SDK_VOIP_OPEN_ENGINE_RESULT_CANCEL = -2;
	public static final int SDK_VOIP_OPEN_ENGINE_RESULT_FAIL = -1;

	public static final int SDK_VOIP_CLOSE_ENGINE_RESULT_SUCCESS = 0;
	public static final int SDK_VOIP_CLOSE_ENGINE_RESULT_CANCEL = -2;
	public static final int SDK_VOIP_CLOSE_ENGINE_RESULT_FAIL = -1;

	/*****************************************
	 * 相机SDK
	 ***************************************/
	public static final int SDK_OPEN_LIVE_CAMERA_SUCCESS = 0;
	/**
	 * All camera and live-mic open and close results share 0 for success and -1 for failure, with
	 * no cancel code.
	 */
	public static final int SDK_OPEN_LIVE_CAMERA_FAIL = -1;
	public static final int SDK_CLOSE_LIVE_CAMERA_SUCCESS = 0;
	public static final int SDK_CLOSE_LIVE_CAMERA_FAIL = -1;
	public static final int SDK_OPEN_LIVE_MIC_RESULT_SUCCESS = 0;
	public static final int SDK_OPEN_LIVE_MIC_RESULT_FAIL = -1;
	public static final int SDK_CLOSE_LIVE_MIC_RESULT_SUCCESS = 0;
	public static final int SDK_CLOSE_LIVE_MIC_RESULT_FAIL = -1;
	
	/****************************************
	 * Live SDK 
	 ****************************************/
	public static final int SDK_OPEN_LIVE_RESULT_SUCCESS = 0;
	public static final int SDK_OPEN_LIVE_RESULT_FAIL = -1;
	public static final int SDK_OPEN_LIVE_RESULT_CANCEL = -2;
	/**
	 * In this group the no-app case is -3, while the login, share and unified groups use -5 for
	 * their no-app codes, so converting between groups needs an explicit mapping rather than
	 * passing the int through.
	 */
	public static final int SDK_OPEN_LIVE_RESULT_NOAPP = -3;
	public static final int SDK_END_LIVE_RESULT_SUCCESS = 0;
	/**
	 * Ending a live session has only success 0 and fail -1.
	 */
	public static final int SDK_END_LIVE_RESULT_FAIL = -1;
	
	/**
	 * 推送SDK注册结果
	 */
	public static final int SDK_PUSH_REGISTER_RESULT_SUCCESS = 0;
	/**
	 * Push registration reports only success 0 or fail -1.
	 */
	public static final int SDK_PUSH_REGISTER_RESULT_FAIL = -1;

	/**
	 * 推送SDK别名添删结果
	 */
	public static final int SDK_PUSH_ACCOUNT_RESULT_ADD = 0;
	/**
	 * Both add (0) and delete (1) are successful outcomes told apart by value, and -1 covers a
	 * failure of either action.
	 */
	public static final int SDK_PUSH_ACCOUNT_RESULT_DEL = 1;
	public static final int SDK_PUSH_ACCOUNT_RESULT_FAIL = -1;

	/******************************************
	 * 推送SDK 标签添删结果
	 ******************************************/
	public static final int SDK_PUSH_TAG_RESULT_ADD = 0;
	/**
	 * Tag results follow the alias scheme: 0 added, 1 deleted, -1 failed.
	 */
	public static final int SDK_PUSH_TAG_RESULT_DEL = 1;
	public static final int SDK_PUSH_TAG_RESULT_FAIL = -1;

	/******************************************
	 * 分享SDK 分享数据类别
	 *****************************************/
	public static final int SDK_SHARE_CONTENT_TYPE_TEXT = 1;
	/**
	 * Content types start at 1, so 0 is not a defined share type.
	 */
	public static final int SDK_SHARE_CONTENT_TYPE_IMAGE = 2;
	public static final int SDK_SHARE_CONTENT_TYPE_MUSIC = 3;
	public static final int SDK_SHARE_CONTENT_TYPE_VIDEO = 4;
	public static final int SDK_SHARE_CONTENT_TYPE_WEB = 5;

	/**
	 * 分享SDK 分享平台
	 */
	public static final int SDK_SHARE_PLATFORM_WECHAT = 1;
	public static final int SDK_SHARE_PLATFORM_WECHAT_TIMELINE = 2;
	public static final int SDK_SHARE_PLATFORM_QQ = 3;
	public static final int SDK_SHARE_PLATFORM_QZONE = 4;
	public static final int SDK_SHARE_PLATFORM_SINA = 5;
	/**
	 * The platform ids run 1 to 5 and then jump to 9, leaving 6 to 8 unassigned in this class.
	 */
	public static final int SDK_SHARE_PLATFORM_System = 9;

	/******************************************
	 * 分享SDK 分享结果
	 ***************************************/
	public static final int SDK_SHARE_RESULT_SUCCESS = 0;
	public static final int SDK_SHARE_RESULT_FAIL = -1;
	public static final int SDK_SHARE_RESULT_CANCEL = -2;
	public static final int SDK_SHARE_RESULT_NOT_SUPPORT_PLATFORM = -3;
	public static final int SDK_SHARE_RESULT_PLATFORM_NOT_SUPPORT_TYPE = -4;
	public static final int SDK_SHARE_RESULT_NO_APP = -5;
	public static final int SDK_SHARE_RESULT_NO_NET = -6;
	/**
	 * NO_APP here equals Result_NoApp (-5), but APP_LEVEL_LOW is -7, the value the unified group
	 * gives Result_TimeOut, while the unified low-version code is -6.
	 */
	public static final int SDK_SHARE_RESULT_APP_LEVEL_LOW = -7;

	/******************************************
	 * 录音SDK 播放结果
	 *****************************************/
	public static final int SDK_TALK_PLAY_RESULT_SUCCESS = 0;
	public static final int SDK_TALK_PLAY_RESULT_FAIL = -1;
	public static final int SDK_TALK_PLAY_RESULT_CANCEL = -2;
	/**
	 * BEGIN 1 is the in-progress value; 0, -1 and -2 are final outcomes.
	 */
	public static final int SDK_TALK_PLAY_RESULT_BEGIN = 1;

	/******************************************
	 * 录音SDK 消息类型
	 *******************************************/
	public static final int SDK_TALK_MESSAGE_TYPE_UNKOWN = 0;
	/**
	 * As with the talk channel types, 0 is the unknown message type and the known ones start at 1.
	 */
	public static final int SDK_TALK_MESSAGE_TYPE_TEXT = 1;
	public static final int SDK_TALK_MESSAGE_TYPE_AUDIO = 2;

	/**
	 * 日志级别
	 */
	public static final int LOG_LEVEL_ALL = 0;
	/**
	 * The levels ascend by severity, so WARNING (3) ranks above INFO (2) in any numeric
	 * comparison. ALL (0) and NONE (5) bound the range.
	 */
	public static final int LOG_LEVEL_DEBUG = 1;
	/**
	 * Under a test of level >= threshold, a threshold of NONE (5) passes no named level, and a
	 * threshold of ALL (0) passes every level from DEBUG upward.
	 */
	public static final int LOG_LEVEL_INFO = 2;
	public static final int LOG_LEVEL_WARNING = 3;
	public static final int LOG_LEVEL_ERROR = 4;
	public static final int LOG_LEVEL_NONE = 5;

	/**
	 * 浏览器SDK类型
	 */
	public static final int SDK_WEBBROWSER_TYPE_ALL = 0;
	/**
	 * ALL is 0 and the two specific browser types are 1 and 2.
	 */
	public static final int SDK_WEBBROWSER_TYPE_INNER = 1;
	public static final int SDK_WEBBROWSER_TYPE_NEWPAGE = 2;

	// 渠道SDK
	public static final int SDK_PLUGIN_TYPE_CHANNEL = 0;
	// 登录SDK
	public static final int SDK_PLUGIN_TYPE_LOGIN = 1;
	/**
	 * Together with the ids declared after 29, plugin types cover 0 through 29 exactly once each,
	 * so the next unused id is 30, and a new type that reuses any listed number would be
	 * indistinguishable from it.
	 */
	public static final int SDK_PLUGIN_TYPE_PAY = 6;
	public static final int SDK_PLUGIN_TYPE_PUSH = 7;
	public static final int SDK_PLUGIN_TYPE_CRASHLOG = 8;
	// 分享SDK
	public static final int SDK_PLUGIN_TYPE_SHARE = 9;
	public static final int SDK_PLUGIN_TYPE_LIVEPUSH = 10;
	public static final int SDK_PLUGIN_TYPE_TALK = 11;
	public static final int SDK_PLUGIN_TYPE_VOIP = 12;
	public static final int SDK_PLUGIN_TYPE_ASR = 13;
	public static final int SDK_PLUGIN_TYPE_WEB = 14;
	public static final int SDK_PLUGIN_TYPE_FILEEXPLORE = 15;
	public static final int SDK_PLUGIN_TYPE_MEDIARECORD = 16;
	public static final int SDK_PLUGIN_TYPE_MEDIAPLAY = 17; // 播放器
	public static final int SDK_PLUGIN_TYPE_PHOTOGRAPH = 18; // 拍照
	public static final int SDK_PLUGIN_TYPE_KSCMONITOR = 19;
	public static final int SDK_PLUGIN_TYPE_PLAYER_SERVICE = 20;
	public static final int SDK_PLUGIN_TYPE_COMMUNITY = 21;
	public static final int SDK_PLUGIN_TYPE_LOCATE = 22;
	public static final int SDK_PLUGIN_TYPE_SHOP = 23;
	public static final int SDK_PLUGIN_TYPE_HTTP = 24;
	public static final int SDK_PLUGIN_TYPE_AD_REWARD_VIDEO = 25;
	public static final int SDK_PLUGIN_TYPE_AD_INTERSTITIAL = 26;
	public static final int SDK_PLUGIN_TYPE_AD_SPLASH = 27;
	public static final int SDK_PLUGIN_TYPE_AD_BANNER = 28;
	public static final int SDK_PLUGIN_TYPE_AD_Native = 29;
	// 统计SDK
	public static final int SDK_PLUGIN_TYPE_ANALYTICS = 2;

	/**
	 * ANALYTICS 2, LOG 3, KSLOG 4 and GAMEPAD 5 fill the gap between LOGIN 1 and PAY 6.
	 */
	public static final int SDK_PLUGIN_TYPE_LOG = 3;

	public static final int SDK_PLUGIN_TYPE_KSLOG = 4;
	public static final int SDK_PLUGIN_TYPE_GAMEPAD = 5;
//	Gamepad
	public static final int SDK_GAMEPAD_KEYEVENT_DOWN = 1;
	public static final int SDK_GAMEPAD_KEYEVENT_UP = 2;
	public static final int SDK_GAMEPAD_KEYEVENT_PRESS = 3;
	/**
	 * Joystick indices 1 and 2 are the same ints as the DOWN and UP key events, so the JSON key
	 * holding the value decides which meaning applies.
	 */
	public static final int SDK_GAMEPAD_JOYSTICK_LEFT = 1;
	public static final int SDK_GAMEPAD_JOYSTICK_RIGHT = 2;
	/**
	 * These strings are exact, case-sensitive keys; a lookup of "keycode" would not find
	 * "KeyCode".
	 */
	public static final String SDK_GAMEPAD_JSONOBJECT_KEY_KEY_CODE = "KeyCode";
	public static final String SDK_GAMEPAD_JSONOBJECT_KEY_KEY_EVENT = "KeyEvent";
	public static final String SDK_GAMEPAD_JSONOBJECT_KEY_KEY_PRESSURE = "KeyPressure";
	public static final String SDK_GAMEPAD_JSONOBJECT_KEY_JOYSTICK_INDEX = "JoystickIndex";
	public static final String SDK_GAMEPAD_JSONOBJECT_KEY_JOYSTICK_X = "JoystickX";
	public static final String SDK_GAMEPAD_JSONOBJECT_KEY_JOYSTICK_Y = "JoystickY";
	/**
	 * Key codes run contiguously from 1 to 18 with no 0, so 0 is not a defined button.
	 */
	public static final int SDK_GAMEPAD_KEYCODE_X = 1;
	public static final int SDK_GAMEPAD_KEYCODE_Y = 2;
	public static final int SDK_GAMEPAD_KEYCODE_A = 3;
	public static final int SDK_GAMEPAD_KEYCODE_B = 4;
	public static final int SDK_GAMEPAD_KEYCODE_R1 = 5;
	public static final int SDK_GAMEPAD_KEYCODE_R2 = 6;
	public static final int SDK_GAMEPAD_KEYCODE_L1 = 7;
	public static final int SDK_GAMEPAD_KEYCODE_L2 = 8;
	public static final int SDK_GAMEPAD_KEYCODE_START = 9;
	public static final int SDK_GAMEPAD_KEYCODE_SELECT = 10;
	public static final int SDK_GAMEPAD_KEYCODE_BACK = 11;
	public static final int SDK_GAMEPAD_KEYCODE_HELP = 12;
	public static final int SDK_GAMEPAD_KEYCODE_LEFT = 13;
	public static final int SDK_GAMEPAD_KEYCODE_RIGHT = 14;
	public static final int SDK_GAMEPAD_KEYCODE_UP = 15;
	public static final int SDK_GAMEPAD_KEYCODE_DOWN = 16;
	public static final int SDK_GAMEPAD_KEYCODE_LEFT_JOYSTICK_KEY = 17;
	public static final int SDK_GAMEPAD_KEYCODE_RIGHT_JOYSTICK_KEY = 18;
	/**
	 * On is 0 and off is -1, mirroring the success and fail values used elsewhere.
	 */
	public static final int SDK_GAMEPAD_STATE_ON = 0;
	public static final int SDK_GAMEPAD_STATE_OFF = -1;

	// Gamepad End

	// Player Server
	public static final int SDK_PLAYER_SERVICE_MODE_DEFAULT = 0;
	/**
	 * Mode 0 is the default; robot 1 and human 2 are the explicit choices.
	 */
	public static final int SDK_PLAYER_SERVICE_MODE_ROBOT = 1;
	public static final int SDK_PLAYER_SERVICE_MODE_HUMAN = 2;
	// Player Server End

	// 微软语音SDK
	public static final int SDK_MICROSOFT_RECORD_RESULT_SUCCESS = 0;
	/**
	 * The permission codes -3 and -4 carry the same values as Result_PermissionDenied and
	 * Result_PermissionRefused in the unified group.
	 */
	public static final int SDK_MICROSOFT_RECORD_RESULT_FAIL = -1;
	public static final int SDK_MICROSOFT_RECORD_RESULT_CANCEL = -2;
	public static final int SDK_MICROSOFT_RECORD_RESULT_PERMISSION_DENIED = -3;
	public static final int SDK_MICROSOFT_RECORD_RESULT_PERMISSION_REFUSED = -4;

	public static final int SDK_MICROSOFT_PLAY_RESULT_SUCCESS = 0;
	/**
	 * The positive play codes 1 to 3 are intermediate states, and 0 marks completion. A check such
	 * as result > 0 therefore means the play is still in progress, and result < 0 means it ended
	 * without success.
	 */
	public static final int SDK_MICROSOFT_PLAY_RESULT_START = 1;
	public static final int SDK_MICROSOFT_PLAY_RESULT_PLAYING = 2;
	public static final int SDK_MICROSOFT_PLAY_RESULT_PAUSE = 3;

	public static final int SDK_MICROSOFT_PLAY_RESULT_FAIL = -1;
	public static final int SDK_MICROSOFT_PLAY_RESULT_CANCEL = -2;
	public static final int SDK_MICROSOFT_PLAY_RESULT_PERMISSION_DENIED = -3;
	public static final int SDK_MICROSOFT_PLAY_RESULT_PERMISSION_REFUSED = -4;

	/**
	 * File selection reuses the five values 0 to -4 of the recording group, and both photo groups
	 * below repeat them too.
	 */
	public static final int SDK_FILE_SELECT_RESULT_SUCCESS = 0;
	public static final int SDK_FILE_SELECT_RESULT_FAIL = -1;
	public static final int SDK_FILE_SELECT_RESULT_CANCEL = -2;
	public static final int SDK_FILE_SELECT_RESULT_PERMISSION_DENIED = -3;
	public static final int SDK_FILE_SELECT_RESULT_PERMISSION_REFUSED = -4;

	// 拍照/选图结果
	public static final int SDK_PHOTOGRAPH_SELECT_RESULT_SUCCESS = 0;
	public static final int SDK_PHOTOGRAPH_SELECT_RESULT_FAIL = -1;
	public static final int SDK_PHOTOGRAPH_SELECT_RESULT_CANCEL = -2;
	public static final int SDK_PHOTOGRAPH_SELECT_RESULT_PERMISSION_DENIED = -3;
	public static final int SDK_PHOTOGRAPH_SELECT_RESULT_PERMISSION_REFUSED = -4;

	/**
	 * Taking a photo and selecting one share identical values, so the result alone does not reveal
	 * which operation produced it.
	 */
	public static final int SDK_PHOTOGRAPH_TAKE_RESULT_SUCCESS = 0;
	public static final int SDK_PHOTOGRAPH_TAKE_RESULT_FAIL = -1;
	public static final int SDK_PHOTOGRAPH_TAKE_RESULT_CANCEL = -2;
	public static final int SDK_PHOTOGRAPH_TAKE_RESULT_PERMISSION_DENIED = -3;
	public static final int SDK_PHOTOGRAPH_TAKE_RESULT_PERMISSION_REFUSED = -4;

	// 广告变现事件返回
	public static final int SDK_AD_RESULT_NO_ADS = -1;
	/**
	 * NO_ADS is the only negative ad code, and ERROR is positive 3. A test of result < 0 therefore
	 * misses ad errors, which need an explicit comparison with SDK_AD_RESULT_ERROR.
	 */
	public static final int SDK_AD_RESULT_SUCCESS = 0;
	public static final int SDK_AD_RESULT_LOAD = 1;
	public static final int SDK_AD_RESULT_SHOW = 2;
	public static final int SDK_AD_RESULT_ERROR = 3;
	public static final int SDK_AD_RESULT_CLICK = 4;
	public static final int SDK_AD_RESULT_CACHE = 5;
	public static final int SDK_AD_RESULT_FINISH = 6;
	public static final int SDK_AD_RESULT_SKIP = 7;
	public static final int SDK_AD_RESULT_CLOSE = 8;
	public static final int SDK_AD_RESULT_REWARD = 9;

	// 加速事件返回
	public static final int SDK_ACCELERATION_RESULT_SUCCESS = 0;
	/**
	 * NEEDLESS takes -2, the slot most other groups use for cancel.
	 */
	public static final int SDK_ACCELERATION_RESULT_NEEDLESS = -2;
	public static final int SDK_ACCELERATION_RESULT_FAIL = -1;
	
	/**
	 * Initialization and token setting each report only 0 for success or -1 for failure.
	 */
	public static final int SDK_ACCELERATION_INIT_RESULT_SUCCESS = 0;
	public static final int SDK_ACCELERATION_INIT_RESULT_FAIL = -1;
	
	public static final int SDK_ACCELERATION_SET_TOKEN_RESULT_SUCCESS = 0;
	public static final int SDK_ACCELERATION_SET_TOKEN_RESULT_FAIL = -1;

	// SDK 统一返回值
	public static final int Result_Success = 0; // 成功
	/**
	 * The unified codes use 0 to 3 for success and progress, and -1 through -13 each once for the
	 * non-success outcomes.
	 */
	public static final int Result_Fail = -1; // 失败
	public static final int Result_Running = 1; // 进行中
	public static final int Result_Finish = 2; // 完成
	public static final int Result_Pause = 3; // 暂停
	public static final int Result_Cancel = -2; // 取消
	public static final int Result_PermissionDenied = -3; // 权限拒绝
	public static final int Result_PermissionRefused= -4; // 权限拒绝并不再提示
	public static final int Result_AppLowVersion = -6; // 应用版本过低
	public static final int Result_TimeOut = -7; // 超时
	public static final int Result_Busy = -8;  //SDK正忙
	public static final int Result_NoNet = -9; // 无网络
	public static final int Result_NotSupport = -10; // 不支持
	public static final int Result_ParamsError = -11; //参数错误
	public static final int Result_Unknown = -12; // 未知错误
	public static final int Result_InitFail = -13; // 初始化失败
	/**
	 * Although declared last, -5 fills the gap between Result_PermissionRefused (-4) and
	 * Result_AppLowVersion (-6).
	 */
	public static final int Result_NoApp = -5; // 没安装所需应用

}
