package com.app.model;

/**
 * The pages where the user buys beans, monthly letters, VIP, insurance or the service.
 */
public class PayUrlCfg {

	/**
	 * Field names are the JSON keys of payUrlCfg; any URL is null when the server leaves it out.
	 */
	private String buyBeanUrl;
	private String buyMonthlyUrl;
	private String buyVipUrl;
	private String buyInsuranceUrl;
	private String buyServiceUrl;

	public String getBuyBeanUrl() {
		return buyBeanUrl;
	}

	public String getBuyMonthlyUrl() {
		return buyMonthlyUrl;
	}

	public String getBuyVipUrl() {
		return buyVipUrl;
	}

	public String getBuyInsuranceUrl() {
		return buyInsuranceUrl;
	}

	public String getBuyServiceUrl() {
		return buyServiceUrl;
	}
}
