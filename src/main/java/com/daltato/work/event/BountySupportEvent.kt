package com.daltato.work.event

/**
 * DES: 是否支持赏金
 */
class BountySupportEvent(var value: String?)
