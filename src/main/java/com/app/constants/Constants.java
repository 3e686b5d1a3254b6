/*
 * Shared codes for the app: integer dialog and flag types, broadcast action names, metadata names
 * and small status values for nearby users and leave-message items. The metadata names here are
 * the ones ConfigConstants reads to pick the server host and the log switch.
 */
package com.app.constants;

/**
 * 常量管理类
 *
 */
public class Constants {


	/**
	 * 省份变更
	*/
	public static final int PROVINCE_CHANGE_DIALOG_TYPE = 1;
    /**
     * 拉黑
    */
   public static final int PULL_BLACK_DIALOG_TYPE = 2;
   /**
	 * 客服对话框
	*/
	public static final int CUSTOMER_SERVICE_DIALOG_TYPE = 3;
	/**
	 * 上传照片
	*/
	public static final int UPLOAD_IMAGE_TYPE = 4;
	/**
	 * 打招呼
	*/
	public static final int SAY_HELLO_DIALOG_TYPE = 5;
	/**
	 * 退出弹窗
	*/
	public static final int EXIT_DIALOG_TYPE = 6;
	/**
	 * 快速回复
	*/
	public static final int FLAG_QUCIK_REPLY = 7;
	
	/**
	 * These are broadcast action strings. A sender and its receiver must use the same constant,
	 * because an action that differs by one character never reaches that receiver.
	 */
	public static final String RECEIVER_PUSH_PRIVATE_MSG = "com.yy.PUSH_PRIVATE_MSG";

	public static final String RECEIVER_LOOP_NOTIFICATION = "com.yy.LOOP_NOTIFICATION";

	public static final String RECEIVER_RESET_LOGIN = "com.yy.RESET_LOGIN";

	public static final String RECEIVER_UPDATE_SESSION_ID = "com.yy.UPDATE_SESSION_ID";

	public static final String RECEIVER_SHOW_SAYHELLO_ERROR = "com.yy.SHOW_SAYHELLO_ERROR";
	public static final String RECEIVER_SHOW_SAYHELLO_ERROR_THREE = "com.yy.SHOW_SAYHELLO_ERROR_THREE";
	public static final String RECEIVER_AUTH_FAILED = "com.yy.AUTH_FAILED";
	/**
	 * The two close actions use a different package prefix from the actions above, so a filter
	 * keyed on one prefix would miss them.
	 */
	public static final String RECEIVER_CLOSE_ACTIVITY_ACTION = "com.youyuan.CLOSE_ACTIVITY";
	public static final String RECEIVER_CLOSE_HOME_ACTIVITY_ACTION = "com.youyuan.CLOSE_HOME_ACTIVITY";
	/**
	 * 附近模块
	*/
	public static final int NEARBY_TYPE_DEFAULT = 0;
	public static final int NEARBY_TYPE_PERSON = 1;
	public static final int NEARBY_TYPE_LMSG = 2;
	public static final int NEARBY_SAY_HELLONO = 0;
	public static final int NEARBY_SAY_HELLOED = 1;
	
	/**
	 * 范围内其他概览
	*/
	public static final int FLAG_OVER_LOOK_TYPE = 8;
	
	/**
	 * 录音选择
	*/
	public static final int FLAG_RECORD_SELECT_TYPE = 9;
	
	/**
	 * 发个人信
	 */
	public static final int FLAG_WOMAN_PERSONAL_LETTER = 10;
	

	/**
	 * 身份认证
	 */
	public static final int FLAG_IDENTITY_AUTH = 11;

	/**
	 * 实名认证验证
	 */
	public static final int FLAG_REAL_NAME_IDENTIFICATION = 12;
		
	/**
	 * The dialog and flag type codes here and above run from 1 to 15 with no repeats. A new type
	 * needs an unused number, such as 16, to be told apart in the same switch.
	 */
	public static final int FLAG_DISTURB_QUESTION = 13;
	public static final int FLAG_DISTURB_ANSWER = 14;
	
	/**
	 * ConfigConstants reads api_host to pick the host in getHost, and logFlag to set IS_LOG_DEBUG.
	 */
	public static final String META_API_HOST = "api_host";

	public static final String META_LOG_FLAG = "logFlag";

	public static final String META_VER_TYPE = "ver_type";

	/**
	 * sharepreformance key
	*/
	public static final String KEY_RECEIVE_LETTER_ENTRANCE = "entrance_1";

	/**
	 * 妹妹收信入口val=1
	 */
	public static final int VALUE_RECEIVE_LETTER_ENTRANCE_1 = 1;

	/**
	 * 妹妹收信入口val=2
	 */
	public static final int VALUE_RECEIVE_LETTER_ENTRANCE_2 = 2;
	
	
	
	public static final String FLAG_WOMAN_VOICE_DIALOG_TYPE = "dialogType";

	/**
	 * 一元弹窗
	 */
	public static final int FLAG_ONE_YUAN_DIALOG = 15;

	/**
	 * Card states are the strings "0" and "1", while praise states are the ints 0 and 1, so
	 * "1".equals(1) is false and the two cannot be compared directly.
	 */
	public static final String LMSG_CARD_NO = "0";

	public static final String LMSG_CARD_ONE = "1";

	/**
	 * 赞的数据标识
	*/
	public static final int LMSG_PRAISE_ED = 1;
	public static final int LMSG_PRAISE_NO = 0;

	public static final int LMSG_CARD_DIALOG = 1;

	public static final int LMSG_CARD_FINISH_DIALOG = 2;

	public static final int MSG_REPLY = 1;

	public static final int MSG_ACCORD = 2;
	public static final int MSG_REPLY_COMMENT = 3;

	public static final String META_RELEASE = "release";

	/**
	 * It holds the same text as KeyConstants.KEY_TYPE, so both names address one entry when used
	 * as keys in the same map or bundle.
	 */
	public static final String FLAG_COMMOM_DIALOG_TYPE = "type";

	public static final String FLAG_COMMOM_DIALOG_OBJS = "objs";

	public static final String FLAG_EMPTY_IMAGE = "empty";
	
}
