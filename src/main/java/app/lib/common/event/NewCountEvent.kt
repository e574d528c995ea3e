package app.lib.common.event

/** 新信息条数 ("12", "+99") */
class NewCountEvent(val count: String)
