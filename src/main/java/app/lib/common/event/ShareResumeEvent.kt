package app.lib.common.event

/** 分享找活名片 */
class ShareResumeEvent
