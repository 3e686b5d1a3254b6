package com.app.api;

/**
 * @Description: 供JavaScript调用的接口
 */
public interface YouYuanJavaScripInterface
{
	/**
	 * Page script reaches every method below through this name, so renaming it breaks each page
	 * that calls it. All parameters and results are String, int, boolean or void. Anything
	 * structured therefore crosses as a string, as with getNoticeTime's json argument.
	 */
	public static final String JS_INTERFACE_NAME = "youyuan";// JS接口名称

	/**
	 * This is the key text itself, not a value. As an interface constant it is inlined into its
	 * users, so a change needs them rebuilt. Note that wxpay below returns an int but alipay
	 * returns nothing, so a page can read a result only from wxpay.
	 */
	public static final String ENV_KEY_ALIPAY_TYPE = "alipay_type";

	/**
	 * 微信支付
	 * @param code
	 */
	public int wxpay(String code);
	
	/**
	 * 支付宝支付
	 * @param code
	 */
	public void alipay(String code);
	
	
	
	/**
	 * 是否可用支付宝
	 */
	public boolean hasAlipay();

	/**
	 * 
	 * @Title: 刷新
	 * @return void 返回类型
	 */
	void refresh();

	/**
	 * 
	 * @Title: 关闭页面
	 * @return void 返回类型
	 */
	void onClosePage();

	/**
	 * 
	 * @Title: 获取打招呼数量
	 * @return int 返回类型
	 */
	int getSayhelloNum();

	/**
	 * 
	 * @Title: 获取客户端存储数据
	 * @return String 返回类型
	 */
	String getClientData();

	/**
	 * 
	 * @Title: 显示360frame
	 * @return void 返回类型
	 */
	void show360();

	/**
	 * 
	 * @Title: 显示弹窗
	 * @param strUrl
	 * @return void 返回类型
	 */
	void showPopup(String strUrl);

	/**
	 * 
	 * @Title: 跳转tab
	 * @param tabIndex
	 * @param isJs
	 * @return void 返回类型
	 */
	void jump2tab(int tabIndex, boolean isJs);

	/**
	 * 
	 * @Title: 关闭弹窗
	 * @return void 返回类型
	 */
	void closePopup();

	void hideNotice();

	/**
	 * @Title: showNote
	 * @Description: 短提示
	 * @param strMessage
	 * @param time
	 * @return void
	 */
	void showNote(String strMessage, int time);

	/**
	 * @Title: setAudio
	 * @Description: 声音控制
	 * @param isEnabled
	 * @return void
	 */
	void setAudio(boolean isEnabled);

	/**
	 * @Title: onSayHello
	 * @Description: 弹出指定用户的打招呼
	 * @param uid
	 * @return void
	 */
	void onSayHello(String uid);

	/**
	 * @Title: refreshFunction
	 * @Description: 刷新功能tab
	 * @param strName
	 * @return void
	 */
	void refreshFunction(String strName);

	String getLastId();

	/**
	 * @Title: getLoaclUserInfo
	 * @Description: 通过类型来获取用户信息
	 * @param type
	 *            1: 头像(type图片) 2: 姓名 3: 年龄，单位是岁, 范围：0~150 4: 用户图片，返回的将是number 5:身高 itemInDisplayedValues 6:月收入 itemInDisplayedValues
	 *            7:学历 itemInDisplayedValues
	 * @return String
	 */
	String getLoaclUserInfo(int type);

	/**
	 * @Title: getNextMail
	 * @param mailId
	 *            列表的id
	 * @param type
	 *            -1:前一封（后翻） 1:后一封（前翻）
	 * @return String 返回类型
	 */
	String getNextMail(String mailId, int type);

	/**
	 * 
	 * @Title: getMailList
	 * @param lastId
	 * @param page
	 * @param type 1:前翻 2:后翻
	 * @return String 返回类型
	 */
	String getMailList(String lastId, int page, int type);

	int getUnreadMailListNum(int num);

	/**
	 * @Title: mailRead
	 * @Description: 信件已读
	 * @param mailId
	 * @return void
	 */
	void mailRead(String mailId);

	/**
	 * The index counts tabs the same way as jump2tab's tabIndex. This form also takes a URL and
	 * has no isJs flag.
	 */
	void jump2tabWithUrl(int index, String url);

	void setBackFlag(boolean isflag);

	void freshPage();

	/**
	 * The local* and temp* groups each offer get, put, del and add on string keys and values. Keep
	 * the two sets matching when one of them changes.
	 */
	String localGet(String key);

	void localPut(String key, String value);

	void localDel(String key);

	void localAdd(String key, String value);

	String tempGet(String key);

	void tempPut(String key, String value);

	void tempDel(String key);

	void tempAdd(String key, String value);

	void showInputBox(String placeholder);

	void verifyIdentity();

	void switch2RegisterPage();

	/**
	 * @Title: clientGoBack
	 * @Description: 客户端返回
	 * @return void
	 */
	void clientGoBack();

	/**
	 * @Title: clientGoBack
	 * @Description: 客户端返回
	 * @param flag
	 * @return void
	 */
	void clientGoBack(boolean flag);

	/**
	 * @Title: destUid
	 * @Description: 目的UID
	 * @param uid
	 * @return void
	 */
	void destUid(String uid);

	/**
	 * 
	 * @Title: forbidBack
	 * @Description: 禁止或允许返回
	 * @param forbid
	 * @return void
	 */
	void forbidBack(boolean forbid);

	/**
	 * 
	 * @Title: hideLoadingArea
	 * @Description: 隐藏Loading区域
	 * @return void
	 */
	void hideLoadingArea();

	/**
	 * 
	 * @Title: showLoading
	 * @Description: 显示Loading区域
	 * @param string
	 * @return void
	 */
	void showLoading(String string);

	/**
	 * 
	 * @Title: postEvent
	 * @Description: 事件
	 * @param postEvent
	 * @return void
	 */
	void postEvent(String postEvent);

	/**
	 * 
	 * @Title: logOut
	 * @Description: 退出帐号
	 * @return void
	 */
	void logOut();

	/**
	 * 
	 * @Title: event
	 * @Description: 事件
	 * @param postEvent
	 * @return void
	 */
	void event(String postEvent);

	/**
	 * 
	 * @Title: showNote2
	 * @Description: 显示标题头
	 * @param strTitle
	 * 			 标题头
	 * @param strBody
	 * 			 内容
	 * @param time
	 * 			 持续时间
	 * @return void 返回类型
	 */
	void showNote2(String strTitle, String strBody, int time);

	/**
	 * 
	 * @Title: nextPersonBtnClickable
	 * @Description: 设置下一个人按钮是否可点击
	 * @param text
	 * @return void
	 */
	void nextPersonBtnClickable(String text);

	/**
	 * 
	 * @Title: enterMessageList
	 * @Description: 跳转信件列表
	 * @return void
	 */
	void enterMessageList();

	/**
	 * 
	 * @Title: enterUserSpace
	 * @Description: 跳转到用户空间
	 * @param uid
	 *            用户ID
	 * @param place
	 *            跳转至哪
	 * @param text
	 *            用户名
	 * @param isFromAvoid
	 *            是否来自躲避
	 * @return void
	 */
	void enterUserSpace(String uid, String place, String text,
			boolean isFromAvoid);

	/**
	 * 
	 * @Title: getSayHellos
	 * @Description: 获取打招呼列表
	 * @param i
	 * @param id
	 * @return String
	 */
	String getSayHellos(String i, int id);

	/**
	 * 
	 * @Title: enterAdminMessage
	 * @Description: 跳转客服
	 * @param uid
	 *            用户Uid
	 * @return void
	 */
	void enterAdminMessage(String uid);

	/**
	 * 
	 * @Title: isPop
	 * @Description: 是否压栈
	 * @return int
	 */
	int isPop();

	/**
	 * 
	 * @Title: sayHello
	 * @Description: 打招呼
	 * @param arrClickedUid
	 *            Uid数组
	 * @return void
	 */
	void sayHello(String arrClickedUid);

	/**
	 * 
	 * @Title: getNum2
	 * @Description: 后台取数据
	 * @param key
	 *            取值key
	 * @return int
	 */
	int getNum2(String key);

	/**
	 * @Title: isFreshing
	 * @Description: 是否刷新中
	 * @return boolean
	 */
	public boolean isFreshing();

	/**
	 * @Title: loadPage
	 * @Description: 重载url
	 * @param url
	 * @param time
	 * @return void
	 */
	public void loadPage(String url, int time);

	/**
	 * @Title: showPage
	 * @Description: 显示页面
	 * @param url
	 * @return void
	 */
	public void showPage(String url);

	/**
	 * @Title: getDistance
	 * @Description: 获取距离
	 * @param latlonA
	 * @param latlonB
	 * @return String
	 */
	public String getDistance(String latlonA, String latlonB);

	/**
	 * @Title: getEnv
	 * @Description: 获取环境变量
	 * @param key
	 * @return String
	 */
	public String getEnv(String key);

	/**
	 * @Title: uploadImg
	 * @Description: 上传图片
	 * @param DataSrc
	 * @return void
	 */
	public void uploadImg(final int DataSrc);

	/**
	 * @Title: recordVoice
	 * @Description: 录音
	 * @return void
	 */
	public void recordVoice();

	/**
	 * @Title: stopRecordVoice
	 * @Description: 停止录音
	 * @return void
	 */
	public void stopRecordVoice();

	/**
	 * @Title: playVoice
	 * @Description: 播放声音
	 * @return void
	 */
	public void playVoice();

	/**
	 * @Title: uploadUserPortrait
	 * @Description: 上传用户头像
	 * @return void
	 */
	public void uploadUserPortrait();

	/**
	 * @Title: getWelcome
	 * @Description: 欢迎信
	 * @return String
	 */
	public String getWelcome();

	/**
	 * @Title: imageGet
	 * @Description: 取图片
	 * @param strUrl
	 * @return String
	 */
	public String imageGet(String strUrl);

	/**
	 * 跳转修改密码
	 */
	public void switch2ChangePassword();

	/***
	 * 启动短信界面
	 * 
	 * @param number
	 * @param body
	 */

	public boolean startSmsActivity(String number, String body);

	/***
	 * 发送短信
	 * 
	 * @param number
	 * @param body
	 */
	public void sendSMS(String number, String body);

	/**
	 * The audio* calls name their target by a URL string, except audioStop, which takes nothing.
	 * recordVoice, stopRecordVoice and playVoice take no URL at all.
	 */
	public void audioUpload(String strUrl);
	public void audioStop();
	public void audioPlay(String strUrl);
	public void audioDownload(String strUrl);

	
	/***
	 * 显示带编辑框的提示
	 */
	public void showAudioInputBox(boolean isText,String splaceholder,String sDefault);
	
	/***
	 * 下载文件
	 */
	public void download(String src,String saveDir,String saveName);
	
	/***
	 * 下载图片
	 */
	public void imageDownload(String saveName);
	
	/***
	 * 获取time
	 */
	public String getNoticeTime(String json);

	
	
}
