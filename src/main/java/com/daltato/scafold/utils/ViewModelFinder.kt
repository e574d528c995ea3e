package com.daltato.scafold.utils

import java.lang.reflect.ParameterizedType

/**
 * Finds the view model type a class declares as a type argument of its superclass, and creates it.
 */
object ViewModelFinder {

    /** The first type argument of [clazz]'s generic superclass that is a [base], else null. */
    @JvmStatic
    fun findViewModelClass(clazz: Class<*>, base: Class<*>): Class<*>? {
        val type = clazz.genericSuperclass as? ParameterizedType ?: return null
        return type.actualTypeArguments.filterIsInstance<Class<*>>().firstOrNull { base.isAssignableFrom(it) }
    }

    /** A new instance by the no-argument constructor, or null when it can't be made. */
    @JvmStatic
    fun createInstance(clazz: Class<*>): Any? = try {
        clazz.getDeclaredConstructor().newInstance()
    } catch (e: Exception) {
        e.printStackTrace()
        null
    }
}
