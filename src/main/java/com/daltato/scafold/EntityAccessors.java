package com.daltato.scafold;

/**
 * The accessors of {@link BaseEntity}, declared in Java so that Kotlin code can both override them as
 * getCode()/getMsg()/getData() and read them as code/msg/data.
 */
public interface EntityAccessors<T> {
    String getCode();

    String getMsg();

    T getData();
}
