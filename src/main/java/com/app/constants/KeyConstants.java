/*
 * String keys that name stored or passed values, extending the base key set. Each value is a
 * compile-time constant inlined into callers, so changing the text changes the key and needs
 * callers rebuilt; entries saved under the old text are no longer found. A field declared here
 * with the same name as one in BaseKeyConstants hides it rather than replacing it, so the value a
 * caller gets depends on which type it names.
 */
package com.app.constants;

import com.yy.constants.BaseKeyConstants;

/**
 * key变量保存类
 *  
 */
public class KeyConstants extends BaseKeyConstants{

	public static final String KEY_H = "h";

	public static final String KEY_W = "w";

	public static final String KEY_OH = "oh";

	/**
	 * It has the same text as Constants.FLAG_COMMOM_DIALOG_TYPE, so both reach one entry in a
	 * shared map.
	 */
	public static final String KEY_TYPE = "type";
	
	public static final String KEY_SIZE = "size";
	
	public static final String KEY_LISTMEMBERBASE = "listMemberBase";	

	public static final String KEY_LISTIMAGE = "listImage";	

	public static final String KEY_TITLE = "title";	

	public static final String KEY_CONFIGINFO = "configInfo";	

	/**
	 * The name says member, but the key text is userBase; stored or sent data uses the text, not
	 * the name.
	 */
	public static final String KEY_MEMBER = "userBase";	

	public static final String KEY_PRIVATEMSG = "privateMsg";	

	public static final String KEY_CURRENTMEMBER = "currentMember";	
	
	public static final String KEY_MEMBER_MODE_1 = "memberMode1";	
		
	public static final String KEY_MEMBER_MODE_2 = "memberMode2";

	public static final String KEY_MEMBER_MODE_3 = "memberMode3";

	public static final String KEY_ITEMTEXT = "itemText";	
	
	public static final String KEY_CARDNO = "cardNo";	
	
	public static final String KEY_DEFAULTQUESTIONARRAY = "defaultQuestionArray";
	
	public static final String KEY_FID = "fid";
	
	public static final String KEY_MSGID = "msgId";
	
	public static final String KEY_MEMBERID = "memberId";
	
	public static final String KEY_PUSHMSGID = "pushMsgId";
	
	/**
	 * It has the same text as Constants.META_RELEASE, so the two are interchangeable as keys.
	 */
	public static final String KEY_RELEASE = "release";
	
	/**
	 * Key lookup is case-sensitive, so errorCode and errorMsg must keep this exact camel case.
	 */
	public static final String KEY_ERRORCODE = "errorCode";
	
	public static final String KEY_ERRORMSG = "errorMsg";
	
	public static final String KEY_PID = "pid";
	
	public static final String KEY_TIME = "time";
	
	public static final String KEY_MOBILEIP = "mobileIP";
	
	public static final String KEY_IMSI = "imsi";
	
	public static final String KEY_MAXTEXTLENGTH = "maxTextLength";
	
	public static final String KEY_DEFAULTTEXT = "defaultText";
	
	public static final String KEY_DIALOGMSG = "dialogMsg";
	
	/**
	 * Every change_* key below has distinct text, since two constants sharing text would overwrite
	 * each other's value in one store. Most end in _flag or _range, and the suffix is part of the
	 * key, so trimming it makes a different key.
	 */
	public static final String KEY_OLD_HOME_RANGE = "change_old_home_range";
	public static final String KEY_HOME_RANGE = "change_home_range";
	public static final String KEY_AGE_RANGE = "change_age_range";
	public static final String KEY_HEIGHT_RANGE = "change_height_range";
	/**
	 * KEY_NATURE_FLAG and KEY_HOBBY_FLAG end in _flag_range, not _flag, so a key rebuilt from the
	 * constant name alone would not match.
	 */
	public static final String KEY_NATURE_FLAG = "change_nature_flag_range";
	public static final String KEY_HOBBY_FLAG = "change_hobby_flag_range";
	public static final String KEY_MATCHER_HOME_RANGE = "change_matcher_home_range";
	public static final String KEY_MATCHER_XL = "change_matcher_xl_flag";
	public static final String KEY_MATCHER_INCOME = "change_matcher_income_flag";
	public static final String KEY_LEAVE_MSG = "leave_msg_flag";
	public static final String KEY_LIKE_OPTION = "like_option_flag";
	public static final String KEY_LEAVE_MSG_DEFAULT_CONTENT = "leave_msg_default_content";
	public static final String KEY_LIKE_TYPE = "like_type_flag";
	/**
	 * Constant names here mix case, as in KEY_CHANGE_sex and KEY_CHANGE_housing_situation, so
	 * refer to them exactly as written.
	 */
	public static final String KEY_CHANGE_sex = "change_sex_flag";
	public static final String KEY_CHANGE_housing_situation = "change_housing_situation_flag";
	public static final String KEY_CHANGE_INCOME = "change_income_flag";
	public static final String KEY_CHANGE_BLOOD = "change_blood_flag";
	public static final String KEY_CHANGE_charm = "change_charm_flag";
	public static final String KEY_CHANGE_HEIGHT = "change_height_flag";
	public static final String KEY_CHANGE_liverel = "change_liverel_flag";
	/**
	 * The name and text diverge: KEY_CHANGE_MARRIEY is change_marr_flag, and KEY_CHANGE_child
	 * further down is change_ch_flag.
	 */
	public static final String KEY_CHANGE_MARRIEY = "change_marr_flag";
	public static final String KEY_CHANGE_WEIGHT = "change_weight_flag";
	public static final String KEY_CHANGE_love_opposite = "change_love_opposite_flag";
	public static final String KEY_CHANGE_other_love = "change_other_love_flag";
	public static final String KEY_CHANGE_child = "change_ch_flag";
	public static final String KEY_CHANGE_WORK = "change_work_flag";
	public static final String KEY_CHANGE_NICK = "change_nick_flag";
	public static final String KEY_CHANGE_XL = "change_xl_flag";
	/**
	 * KEY_CHANGE_INFO_VALUE and KEY_CHANGE_INFO_DATA differ only in value versus data, and
	 * KEY_CHANGE_WEIGHT_DATA is a separate key from KEY_CHANGE_WEIGHT.
	 */
	public static final String KEY_CHANGE_INFO_VALUE = "change_value_flag";
	public static final String KEY_CHANGE_INFO_DATA = "change_data_flag";
	public static final String KEY_CHANGE_WEIGHT_DATA = "change_weight_data_flag";

	
	public static final String KEY_DISPLAYEDVALUES = "displayedValues";
	
	public static final String KEY_SYSTEMVERSION = "systemVersion";
	
	public static final String KEY_PRODUCT = "product";
	
	public static final String KEY_PHONETYPE = "phonetype";
	
	public static final String KEY_NETTYPE = "netType";
	
	public static final String KEY_PLATFORM = "platform";
	
	public static final String KEY_NAME = "name";
	
	public static final String KEY_VERSION = "version";
	
	public static final String KEY_OS = "os";
	
	public static final String KEY_FLAG = "flag";
	
	public static final String KEY_ISUPDATEIMAGE = "isUpdateImage";
	
	public static final String KEY_UID = "uid";
	
	public static final String KEY_DATA_SRC = "dataSrc";
	
	public static final String KEY_FROM = "from";
	
	/**
	 * The name and text differ: the key is character_arr.
	 */
	public static final String KEY_CHARACTER = "character_arr";
	
	public static final String KEY_FILE = "file";
	
	public static final String KEY_CHECKVERSIONRESPONSE = "checkVersionResponse";
	
	/**
	 * Unlike the other keys it starts with a capital I, and lookups must match that case.
	 */
	public static final String KEY_ISCONFORMMATCHER = "IsConformMatcher";
	
	/**
	 * The text is roundAdius as spelled, and correcting the spelling would change the key.
	 */
	public static final String KEY_ROUND_ADIUS = "roundAdius";
	
	public static final String KEY_SHOWSAYHELLOUSERCOUNT = "showSayHelloUserCount";
	
	public static final String KEY_LASTREFRESHHEADMENU = "lastRefreshHeadMenu";
	
	public static final String KEY_SHOW_SAYHELLO = "showSayHello";
	
	public static final String KEY_LASTSAYHELLODIALOGUSERINDEX = "lastSayHelloDialogUserIndex";
	
	public static final String KEY_USERINFOBTNTYPE = "userInfoBtnType";
		
	public static final String KEY_CODE = "code";
	
	public static final String KEY_IMAGEPOSITION = "imagePosition";
	
	public static final String KEY_ISSAYHELLO = "isSayHello";
		
	public static final String KEY_LISTRECMMEMBER = "listRecmMember";
	
	public static final String KEY_ISMAIN = "isMain";
		
	public static final String KEY_POSITION = "position";
	
	public static final String KEY_ISSHOWMSGGUIDE = "isShowMsgGuide";
		
	public static final String KEY_ISONSAYHELLO = "isOnSayHello";
		
	public static final String KEY_IMAGE_WIDTH = "imageWidth";
	
	public static final String KEY_IMAGE_HEIGHT = "imageHeight";
	
	public static final String KEY_AGE = "age";

	/**
	 * The text is Lmsg with a capital L, unlike the lower-case keys around it.
	 */
	public static final String KEY_LMSG = "Lmsg";
	
	
	public static final String KEY_APIGETYUANFEN="apiGetYuanfen";
	
	/**
	 * The FROM_ texts are all distinct, so matching one by equals never confuses two of them.
	 * FROM_AVOID_SAY_HELLO and FROM_AVOID_SAY_HELLO_THREE differ only by the trailing Three, so a
	 * startsWith test on the shorter one would match both.
	 */
	public static final String FROM_YUANFEN_VOICE = "yuanfenvoice";
	public static final String FROM_AVOID_HN = "avoidHongNiang";
	public static final String FROM_OTHER_SPACE_IMAGE = "otherSpaceImage";
	public static final String FROM_YUAN_FEN_AD = "yuanFenActivityAD";
	public static final String FROM_AVOID_NO_HEAD = "avoidNoHead";
	public static final String FROM_AVOID_HAS_HEAD = "avoidHasHead";
	public static final String FROM_AVOID_SAY_HELLO = "avoidSayHello";
	public static final String FROM_AVOID_SAY_HELLO_THREE = "avoidSayHelloThree";
	
	/**
	 * REPLY_AND_INTRODUCE and REGIST_FIRST carry no KEY_ or FROM_ prefix, and their text is used
	 * as it stands.
	 */
	public static final String REPLY_AND_INTRODUCE = "replyAndIntroduce";
	
	public static final String REGIST_FIRST = "registFirst";
	
	/**
	 * It sits apart from the other FROM_ texts but shares their avoid prefix, so a prefix test on
	 * avoid also matches it.
	 */
	public static final String FROM_AVOID_ASKFORPHOTOS = "avoidAskForPhotos";
	
	
}
