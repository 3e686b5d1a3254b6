/*
 * The config reply, parsed by Gson into nested sections for disturb settings, QA, payment pages
 * and voice replies, plus int flags, a template string and recommended members. YYApplication
 * stores the whole object and reads isShowService, leaveTemplate and listRecommendMember from it.
 * Only the disturb and QA sections have setters, so only they can be swapped in the stored copy.
 */
package com.app.model.response;

import com.app.model.DisturbCfg;
import com.app.model.PayUrlCfg;
import com.app.model.QACfg;
import com.app.model.ReplyCfg;
import com.app.model.UserBase;

import java.util.ArrayList;

/**
 * The server's settings for this user, loaded at start.
 */
public class GetConfigInfoResponse {

	private DisturbCfg disturbCfg;
	private QACfg qaCfg;
	private PayUrlCfg payUrlCfg;
	private ReplyCfg replyCfg;
	private int isFormalStrategy;
	private int isRealNameVerify;
	private int isShowService;
	private String leaveTemplate;
	private ArrayList<UserBase> listRecommendMember;

	public DisturbCfg getDisturbCfg() {
		return disturbCfg;
	}

	public void setDisturbCfg(DisturbCfg disturbCfg) {
		this.disturbCfg = disturbCfg;
	}

	public QACfg getQaCfg() {
		return qaCfg;
	}

	public void setQaCfg(QACfg qaCfg) {
		this.qaCfg = qaCfg;
	}

	public PayUrlCfg getPayUrlCfg() {
		return payUrlCfg;
	}

	public ReplyCfg getReplyCfg() {
		return replyCfg;
	}

	public int getIsFormalStrategy() {
		return isFormalStrategy;
	}

	public int getIsRealNameVerify() {
		return isRealNameVerify;
	}

	public int getIsShowService() {
		return isShowService;
	}

	public String getLeaveTemplate() {
		return leaveTemplate;
	}

	public ArrayList<UserBase> getListRecommendMember() {
		return listRecommendMember;
	}
}
