package com.daltato.common.env

import com.daltato.common.prefs.DefaultStore

object AppEnvSwitcher {
    private fun saveEnv(env: String) {
        DefaultStore.get().putString("KEY_APP_ENV", env)
    }

    fun switchToTest() {
        saveEnv("")
    }

    fun switchToFormal() {
        saveEnv("")
    }

    fun switchToPre() {
        saveEnv("")
    }

    fun switchToRefactor() {
        saveEnv("")
    }
}
