/*
 * Keeps one ViewModelStore for as long as the process lives, so view models obtained through it
 * are shared app-wide. It also exposes the application through static getters.
 */
package com.daltato.scafold

import android.app.Application
import android.content.Context
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

/**
 * Application that owns the app-wide ViewModelStore (app-scoped view models) and keeps the instance.
 */
open class MvvmBaseApplication : Application(), ViewModelStoreOwner {

    private val appViewModelStore = ViewModelStore()

    override fun getViewModelStore(): ViewModelStore = appViewModelStore

    override fun onCreate() {
        super.onCreate()
        instance = this
    }

    companion object {
        /**
         * Set only in onCreate; any getter called before that throws
         * UninitializedPropertyAccessException.
         */
        private lateinit var instance: MvvmBaseApplication

        @JvmStatic
        fun getInstance(): MvvmBaseApplication = instance

        @JvmStatic
        fun getApplication(): MvvmBaseApplication = instance

        @JvmStatic
        fun getAppContext(): Context = instance.applicationContext
    }
}
