package com.daltato.work.event

/**
 * DESC: 刷新招聘需求列表
 */
class RefreshRecruitmentListEvent
