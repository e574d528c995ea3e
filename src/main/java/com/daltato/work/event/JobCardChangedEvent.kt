package com.daltato.work.event

/**
 * DESC: 职位卡片的变化
 */
class JobCardChangedEvent
