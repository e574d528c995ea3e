package com.daltato.utils.eventbus;

/**
 * 方法模式，主要是用于在哪个线程中接收处理结果
 */
public enum ThreadMode {
    /**
     * CURRENT_THREAD
     *      表示在哪个线程中发送通知，就在哪个线程中响应订阅方法
     */
    CURRENT_THREAD,
    /**
     * MAIN
     *      在主线程中响应订阅方法
     */
    MAIN,
    /**
     * NEW_THREAD
     *      在一个新线程中响应订阅方法
     */
    NEW_THREAD;
}
