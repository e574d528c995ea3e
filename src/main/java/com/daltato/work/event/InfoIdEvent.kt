package com.daltato.work.event

/**
 * 名片分享
 */
class InfoIdEvent(var infoId: String)
