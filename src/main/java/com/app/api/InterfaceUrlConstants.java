/*
 * Holds the server request paths as compile-time string constants, each led by a slash and an area
 * segment such as setting, user, space, msg, search, nearby, photo, sys or recommend. Joined as
 * host + path + URL_SUFFIX, a host with no trailing slash such as ConfigConstants.URL_HOST gives
 * host + "/user/login.gy" for URL_LOGIN. ConfigConstants spells out the same ".gy" literal when it
 * builds its log upload address. Because the values are compile-time constants, they are inlined
 * into the code that reads them, so changing one needs every user recompiled.
 */
package com.app.api;

public class InterfaceUrlConstants {
	
	/**
	 * Appended after a path, it turns "/user/login" into "/user/login.gy"; no path here carries
	 * the suffix itself, so leaving it off yields the bare path.
	 */
	public static final String URL_SUFFIX = ".gy";
	
	/**
	 * Unlike every path constant in this class, it has no leading slash and no area segment, so
	 * host + this value would not form a separate path segment.
	 */
	public static final String URL_LOCAL_YUANFEN = "localYuanfen";
	
	/**
	 * 获取配置信息
	*/
	public static final String URL_GETCONFIGINFO = "/setting/getConfigInfo";
	
	/**
	 * 背景登录
	*/
	public static final String URL_BGLOGIN = "/user/bgLogin";
	
	/**
	 * As with the other "/setting/" paths, only the text counts, and URL paths are case-sensitive,
	 * so the camel-case action segment must be kept exactly.
	 */
	public static final String URL_CHECKPOSITION = "/setting/checkPosition";
	
	/**
	 * 验证服务人员
	*/
	public static final String URL_VERIFYSERVICEMAN = "/setting/verifyServiceman";
	
	/**
	 * 解绑QQ号码
	*/
	public static final String URL_CANCELQQ = "/setting/cancelQQ";
	
	/**
	 * 验证码
	 */
	public static final String URL_GETVERIFYCODE = "/setting/getVerifyCode";
	
	/**
	 * 验证手机号
	 */
	public static final String URL_VERIFYPHONE = "/setting/verifyPhone";
	
	/**
	 * 身份验证
	 */
	public static final String URL_VERIFYIDENTITY = "/setting/verifyIdentity";
	
	/**
	 * 获取密码
	 */
	public static final String URL_GETPWD = "/user/getPwd";
	
	/**
	 * 修改密码
	 */
	public static final String URL_MODIFYPWD = "/setting/modifyPwd";
	
	/**
	 * 修改昵称
	 */
	public static final String URL_MODIFYNAME = "/setting/modifyName";
	
	/**
	 * 修改约会说辞
	*/
	public static final String URL_MODIFYDATINGTEXT = "/setting/modifyDatingText";
	
	/**
	 * 修改服务条件
	*/
	public static final String URL_MODIFYSERVICECONDITION = "/setting/modifyServiceCondition";

	/**
	 * The "/space/" paths are spread through the class rather than kept together, so search by
	 * prefix to find every one.
	 */
	public static final String URL_NEXTUSERS = "/space/nextUsers";
	
	public static final String URL_FILTERUNREAD = "/msg/filterUnread";
	
	public static final String URL_ASKFORPHOTOS = "/space/askForPhotos";
	
	/**
	 * URL_SENDMSGANSWER and URL_SAYHELLO sit under "/msg/" while their neighbours sit under
	 * "/space/". The area comes from each value's prefix, not from its place in the class.
	 */
	public static final String URL_SENDMSGANSWER = "/msg/sendMsgAnswer";
	
	public static final String URL_SAYHELLO = "/msg/sayHello";
	
	public static final String URL_USERINFO = "/space/userInfo";
	
	public static final String URL_GETYUANFEN = "/search/getYuanfen";
	
	/**
	 * 搜索用户
	 */
	public static final String URL_SEARCHUSER = "/search/searchUser";
	
	/**
	 * 用户登录
	 */
	public static final String URL_LOGIN = "/user/login";
	
	/**
	 * 检查版本更新
	 */
	public static final String URL_CHECKVERSION = "/setting/checkVersion";

	/**
	 * 用户注册
	 */
	public static final String URL_REGISTER = "/user/register";
	
	/**
	 * 我的基本信息
	 */
	public static final String URL_MYINFO = "/space/myInfo";
	
	/**
	 * From here to URL_UNSUBSCRIBESERVICE, every path starts with "/setting/", including the ones
	 * with no Javadoc.
	 */
	public static final String URL_FINDBINDNUM = "/setting/findBindNum";
	
	
	public static final String URL_SETREPLY = "/setting/setReply";
	
		
	/**
	 * 保存用户资料(自定义QA)
	 */
	public static final String URL_SETQA ="/setting/setQA";
	
	
	/**
	 * 获取QA问答模板
	 */
	public static final String URL_GETQATEMPLATE ="/setting/getQaTemplate";

	/**
	 * 设置勿扰时间和勿扰状态
	 */
	public static final String URL_SETDISTURBSTATE ="/setting/setDisturbState";
	
	
	public static final String URL_RECEIVESERVICE ="/setting/receiveService";
	

	public static final String URL_MATCHMAKERQA ="/setting/matchmakerQa";
	
	
	
	/**
	 * 退订服务
	 */
	public static final String URL_UNSUBSCRIBESERVICE ="/setting/unsubscribeService";
	
	
	
	
	/**
	 * 远程获取新消息
	 */
	public static final String URL_GETPUSHMSG = "/msg/getPushMsg";
	

	/**
	 * 获取留言评论
	 */
	public static final String URL_GETLMSGCOMMENT = "/nearby/getLMsgComment";
	

	/**
	 * 回复评论
	 */
	public static final String URL_REPLYCOMMENT = "/nearby/replyComment";
		
	
	
/**
	 * 回复留言
	 */
	public static final String URL_REPLYLEAVEMSG="/nearby/replyLeaveMsg";
	
	
	/**
	 * 获取轮询消息
	 */
	public static final String URL_GETLOOPMSG = "/msg/getLoopMsg";
	
	
	public static final String URL_GETRECENTCONTACT = "/msg/getRecentContact";
	
	public static final String URL_DELNOTICE = "/msg/delNotice";
	
	public static final String URL_RECORDMSGREAD = "/msg/recordMsgRead";
	
	public static final String URL_SETSAYHELLO = "/setting/setSayHello";
	
	public static final String URL_OBTAINMSGHELPER = "/setting/obtainMsgHelper";
	
	
	public static final String URL_GETMOREMSG = "/msg/getMoreMsg";
	
	public static final String URL_GETNEARBYUSER = "/nearby/getNearbyUser";
	
	public static final String URL_GETLEAVEMSG = "/nearby/getLeaveMsg";
	
	

	/**
	 * The name says check, but the action segment is newUserRelationship. Requests use the text as
	 * written, so looking up the endpoint by the constant's name will not find it.
	 */
	public static final String URL_CHECKUSERRELATIONSHIP = "/msg/newUserRelationship";
	
	public static final String URL_GETMSGBOXLIST = "/msg/getMsgBoxList";
	
	
	
	/**
	 * URL_GETMSGCOMMON, URL_GETMSGLIST, URL_GETMSGNOTICE and URL_GETMSGQA differ only in the last
	 * word of the action, so a one-word slip still gives a valid-looking path.
	 */
	public static final String URL_GETMSGCOMMON = "/msg/getMsgCommon";
		

	public static final String URL_GETMSGLIST = "/msg/getMsgList";
		

	public static final String URL_GETMSGNOTICE = "/msg/getMsgNotice";
	
		
	
	/**
	 * voice upload
	 */
	public static final String URL_SENDVOICEMSG = "/msg/sendVoiceMsg";


	public static final String URL_GETMSGQA = "/msg/getMsgQA";
		
	
	public static final String URL_GETSEEMELIST = "/space/getSeeMeList";
	
	
	public static final String URL_GETFOLLOWLIST = "/space/getFollowList";
	
	
	public static final String URL_REPORT = "/space/report";
		
	
	
	/**
	 * This is one of the few "/sys/" paths, alongside URL_UPLOADTOKEN. ConfigConstants builds
	 * "/sys/log" and "/sys/clientActivation" under the same area.
	 */
	public static final String URL_UPLOADLOCATION ="/sys/uploadLocation";
	

	public static final String URL_SENDMSG = "/msg/sendMsg";
	

	/**
	 * 回复来电
	 */
	public static final String URL_REPLYCALL = "/msg/replyCall";

	/**
	 * It sits under "/user/" with URL_LOGIN, URL_BGLOGIN, URL_REGISTER and URL_GETPWD, while
	 * URL_CANCELQQ is a "/setting/" path.
	 */
	public static final String URL_QQLOGIN = "/user/qqLogin";

	/**
	 * 关注
	 */
	public static final String URL_FOLLOW = "/space/follow";
	
	/**
	 * 点赞(轻提醒)
	 */
	public static final String URL_PRAISES = "/nearby/praises";
	
	/**
	 * 拉黑
	 */
	public static final String URL_DRAGBLACKLIST = "/space/dragBlackList";

	/**
	 * 取消拉黑
	 */
	public static final String URL_CANCELBLACKLIST = "/space/cancelBlackList";
	
	/**
	 * 删除照片
	 */
	public static final String URL_DELETEIMG = "/photo/deleteImg";
	
	
	/**
	 * 上传token 
	 */
	public static final String URL_UPLOADTOKEN = "/sys/uploadToken";

	/**
	 * 上传照片
	 */
	public static final String URL_UPLOADIMG = "/photo/uploadImg";
	
	/**
	 * 设置默认头像
	 */
	public static final String URL_SETHEADIMG = "/photo/setHeadImg";

	/**
	 * 设置推送
	 */
	public static final String URL_PUSHSET = "/setting/pushSet";
	
	
	/**
	 * 上传个人信息
	 */
	
	public static final String URL_UPLOADMYINFO= "/setting/uploadMyInfo";

	/**
	 * 检测用户能否关注
	 */
	public static final String URL_CANFOLLOW = "/space/canFollow";

	/**
	 * 获取搜索页广告位便签
	 */
	public static final String URL_GETADVERT = "/search/getAdvert";

	/**
	 * 获取注册问题
	 */
	public static final String URL_GETREGISTERQA = "/recommend/getRegisterQA";

	/**
	 * 发送注册问题答案
	 */
	public static final String URL_SENDREGQAANSWER = "/recommend/sendRegQaAnswer";

	/**
	 * This recommend-area path is grouped by prefix with URL_GETREGISTERQA, URL_SENDREGQAANSWER
	 * and the other "/recommend/" constants.
	 */
	public static final String URL_GETMSGRECUSER = "/recommend/getMsgRecUser";

	/**
	 * 获取退出推荐
	 */
	public static final String URL_GETEXITRECOMMEND = "/recommend/getExitRecommend";
	
	/**
	 * 获取pk人的基础信息
	 */
	public static final String URL_GETPKDATA = "/recommend/getPkData";
	
	/**
	 * 用户引导的弹窗
	 */
	public static final String URL_SAYHIPOPUPDATA = "/recommend/sayHiPopupData";
	
	/**
	 * 批量搭讪
	 */
	public static final String URL_BATCHSAYHELLO = "/msg/batchSayHello";
	
	
	/**
	 * It keeps the lower-case "w" in Msgwall. Because URL paths are case-sensitive, changing it to
	 * camel case would change the requested path.
	 */
	public static final String URL_GETNEARBYMSGWALL = "/nearby/getNearbyMsgwall";
	
	
	/**
	 * 发布附近的留言
	 */
	public static final String URL_SENDLEAVEMSG = "/nearby/sendLeaveMsg";
	
	
}
