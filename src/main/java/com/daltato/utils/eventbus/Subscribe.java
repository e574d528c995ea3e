/*
 * Marks methods with an integer code and a ThreadMode; RUNTIME retention keeps both readable
 * through reflection at run time, and the METHOD target rejects use on fields or classes.
 */
package com.daltato.utils.eventbus;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface Subscribe {
    /**
     * 默认为 -1
     */
    public int code() default -1;

    /**
     * 线程模式 默认为CURRENT_THREAD
     */
    public ThreadMode threadMode() default ThreadMode.CURRENT_THREAD;
}
