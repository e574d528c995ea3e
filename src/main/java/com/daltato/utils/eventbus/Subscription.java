/*
 * Holds one subscriber object together with a reflected method, its event type, code and thread
 * mode, and invokes that method on the subscriber with or without the event argument.
 */
package com.daltato.utils.eventbus;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * 订阅的总类，每一个事件都会有一个订阅
 */
public class Subscription {
    public Subscription(Object subscriber, Method method, Class<?> eventType, int code, ThreadMode threadMode) {
        this.method = method;
        this.threadMode = threadMode;
        this.eventType = eventType;
        this.subscriber = subscriber;
        this.code = code;
    }

    /**
     * 订阅方法
     */
    public Method method;
    /**
     * 响应的线程模式
     */
    public ThreadMode threadMode;
    /**
     * 方法的参数类型
     */
    public Class<?> eventType;
    /**
     * 订阅者本身
     */
    public Object subscriber;
    /**
     * 订阅code
     */
    public int code;

    /**
     * 方法执行
     *
     * @param eventObj 参数对象，即事件对象
     */
    public void invoke(Object eventObj) {
        try {
            //获取方法中声明的参数
            Class[] eventType = method.getParameterTypes();
            // The call form follows the declared parameter count: one parameter receives eventObj,
            // zero receives nothing, and a method with two or more parameters is not called at
            // all.
            if (eventType != null && eventType.length == 1) {
                method.invoke(subscriber, eventObj);
            } else if (eventType == null || eventType.length == 0) {
                method.invoke(subscriber);
            }
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        }
    }


}
