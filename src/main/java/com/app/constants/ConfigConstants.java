/*
 * Picks the server host from build metadata and derives the log upload and uninstall addresses
 * from it while the class initialises. Static fields initialise in textual order, so URL_HOST must
 * stay above every field that concatenates it; if it moved below them, they would read null and
 * hold text like "null/sys/log.gy...". The derived fields are plain statics computed once, so
 * reassigning URL_HOST later leaves them unchanged.
 */
package com.app.constants;

import android.text.TextUtils;

import com.app.util.Tools;
import com.yy.util.string.StringUtils;

public class ConfigConstants
{
	/**
	 * 正式地址
	 */
	public static final String URL_OFFICAL = "http://app.example";

	/**
	 * 测试正式地址
	 */
	public static final String URL_YW_TEST = "http://staging-a.example";

	/**
	 * 发布地址
	 */
	public static final String URL_PREP = "http://staging-b.example";

	/**
	 * 测试地址
	 */
	public static final String URL_TEST = "http://staging-c.example";

	/**
	 * 广州测试地址
	 */
	public static final String URL_GZ_TEST = "http://staging-d.example";

	/**
	 * 测试地址
	 */
	public static final String URL_DQ_TEST = "http://staging-e.example";

	/**
	 * 开发地址
	 */
	public static final String URL_DEV = "http://192.168.3.73:9093";

	/**
	 * UGC 地址
	 */
	public static final String URL_UGC_TEST = "http://staging-f.example";

	public static String rootActivityName = "com.app.ui.activity.HomeActivity";
	public static String umsAppName = "gourdApp";
	public static String authVersion = "0.1";
	
	/**
	 * It is read once from the logFlag metadata entry through isOpenLog, and as a final field it
	 * cannot be switched at run time.
	 */
	public static final boolean IS_LOG_DEBUG = isOpenLog();
	
	/**
	 * 数据库是否存入sd卡
	 */
	public static boolean IS_DB_TO_SDCARD = false;
	
	/**
	 * 服务器地址
	 */
	public static String URL_HOST = getHost();

	/**
	 * With URL_HOST set to URL_TEST, this yields URL_TEST +
	 * "/sys/log.gy?app=gourdApp&log_version=2.3".
	 */
	public static String umsUploadUrl = URL_HOST + "/sys/log" + ".gy" + "?app=" + umsAppName + "&log_version=" + "2.3";
	
	/**
	 * 卸载服务器地址
	 */
	public static String UNINSTALL_DEST_REQ_HOST=StringUtils.getHost(URL_HOST);
	
	/**
	 * 卸载URL
	 */
	public static String UNINSTALL_DEST_REQ_URL="netsend/app/uninstallStat.jsp";
	
	
	/**
	 * 是否弹出卸载URL
	 */
	public static boolean UNINSTALL_SHOW_BROWSER=false;
	
	/**
	 * 卸载URL
	 */
	public static String UNINSTALL_BROWSER_URL=URL_HOST+"/"+UNINSTALL_DEST_REQ_URL;
	
	/**
	 * 卸载服务器ip地址
	 */
	public static String UNINSTALL_DEST_IP="203.0.113.10";

	/**
	 * 客户端激活
	 */
	public static String URL_CLIENT_ACTIVATION = "/sys/clientActivation";

	/**
	 * It starts from URL_OFFICAL and changes only on an exact, case-sensitive match of the
	 * api_host entry. For example, "test" selects URL_TEST, while "TEST", an unknown value, null
	 * or an empty entry keep the default.
	 */
	private static String getHost()
	{
		String buildVersion = Tools.getMeta(Constants.META_API_HOST);

		String result = URL_OFFICAL;
		if (!TextUtils.isEmpty(buildVersion))
		{
            if (buildVersion.equals("prep"))
            {
                result = URL_PREP;
            } else if (buildVersion.equals("dev")) {
                result = URL_DEV;
            } else if (buildVersion.equals("test")) {
                result = URL_TEST;
            } else if (buildVersion.equals("gztest")) {
                result = URL_GZ_TEST;
            } else if (buildVersion.equals("dqtest")) {
                result = URL_DQ_TEST;
            } else if (buildVersion.equals("ugctest")) {
                result = URL_UGC_TEST;
            }

        }


        return result;
    }

	private static boolean isOpenLog()
	{
		boolean result = Tools.getMetaBoolean(Constants.META_LOG_FLAG);
		return result;
	}

}
