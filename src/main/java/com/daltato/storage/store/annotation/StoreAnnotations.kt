package com.daltato.storage.store.annotation

/*
 * Annotations of the key-value service interfaces (StorageFactory.getService), read by
 * MethodInvocation: one per method says what it does, the parameter ones say which argument is
 * the value, the default value, or a part of the key.
 */

/** Saves the [SaveParam] argument under the method's key. */
@Target(AnnotationTarget.FUNCTION)
@Retention(AnnotationRetention.RUNTIME)
annotation class SaveAnnotation

/** Reads the value under the method's key; the [GetParam] argument is the default. */
@Target(AnnotationTarget.FUNCTION)
@Retention(AnnotationRetention.RUNTIME)
annotation class GetAnnotation

/** Removes the value under the method's key. */
@Target(AnnotationTarget.FUNCTION)
@Retention(AnnotationRetention.RUNTIME)
annotation class RemoveAnnotation

/** Clears the whole store. */
@Target(AnnotationTarget.FUNCTION)
@Retention(AnnotationRetention.RUNTIME)
annotation class ClearAllAnnotation

/** Drops the store's memory cache. */
@Target(AnnotationTarget.FUNCTION)
@Retention(AnnotationRetention.RUNTIME)
annotation class ClearMemoryCacheAnnotation

@Target(AnnotationTarget.VALUE_PARAMETER)
@Retention(AnnotationRetention.RUNTIME)
annotation class SaveParam

@Target(AnnotationTarget.VALUE_PARAMETER)
@Retention(AnnotationRetention.RUNTIME)
annotation class GetParam

/** A String argument appended to the key ("<Interface>_<arg>"). */
@Target(AnnotationTarget.VALUE_PARAMETER)
@Retention(AnnotationRetention.RUNTIME)
annotation class PartKeyAnnotation
