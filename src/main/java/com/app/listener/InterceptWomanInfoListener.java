package com.app.listener;

/**
 * What a profile step hands to its host: the answers, and the request for the next step.
 */
public interface InterceptWomanInfoListener {

	/**
	 * Asks the host to show the step named by nextFragmentTag.
	 */
	void replaceFragment(int nextFragmentTag);

	void upLoadUserInfo();

	void setNickName(String nickName);

	void setJob(String job);

	void setStature(String stature);

	void setIncome(String income);

	void setHobby(String hobby);

	void setCharacter(String charater);

	void setLikeType(int type);

	void setOption(int option);
}
