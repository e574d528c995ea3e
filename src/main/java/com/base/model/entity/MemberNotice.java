/*
 * Notice state with four string fields and plain getters and setters; only hasNoticeMsg decides
 * isHaveNotice.
 */
package com.base.model.entity;

public class MemberNotice {
	private String hasNoticeMsg;
	private String tipsMsg;
	private String infoType;
	private String infoTypeWord;
	//		有新消息 '1'：有消息 '0'：无消息
	public boolean isHaveNotice() {
		// Any value other than "1", null included, reads as no notice.
		return "1".equals(hasNoticeMsg);
	}

	public String getHasNoticeMsg() {
		return hasNoticeMsg;
	}

	public String getInfoType() {
		return infoType;
	}

	public String getInfoTypeWord() {
		return infoTypeWord;
	}

	public String getTipsMsg() {
		return tipsMsg;
	}

	public void setHasNoticeMsg(String hasNoticeMsg) {
		this.hasNoticeMsg = hasNoticeMsg;
	}

	public void setInfoType(String infoType) {
		this.infoType = infoType;
	}

	public void setInfoTypeWord(String infoTypeWord) {
		this.infoTypeWord = infoTypeWord;
	}

	public void setTipsMsg(String tipsMsg) {
		this.tipsMsg = tipsMsg;
	}
}
