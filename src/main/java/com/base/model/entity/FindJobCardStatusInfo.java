/*
 * Resume status holder read through getters and fixed-code tests. check_status "1", "2" and "0"
 * map to isChecking, isPass and isNotPass; any other value, null included, makes all three false;
 * setHaveResume sets has_resume to "1".
 */
package com.base.model.entity;

public class FindJobCardStatusInfo {

	//		1 审核中（提示审核中，可修改）、2 审核通过（可修改）、0 审核未通过（显示原因和修改）
	private String check_status;
	private String resume_tips_string;
	private String resume_id;
	private String has_resume;

	public String getCheck_status() {
		return check_status;
	}

	public String getResume_id() {
		return resume_id;
	}

	public String getResume_tips_string() {
		return resume_tips_string;
	}

	public boolean isChecking() {
		return "1".equals(check_status);
	}

	public boolean isPass() {
		return "2".equals(check_status);
	}

	public boolean isNotPass() {
		return "0".equals(check_status);
	}

	public boolean isHasResume() {
		return "1".equals(has_resume);
	}

	public void setHaveResume() {
		has_resume = "1";
	}
}
