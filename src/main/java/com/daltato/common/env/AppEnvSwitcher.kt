/*
 * Persists the selected server environment as a code string under KEY_APP_ENV in the default
 * store; nothing here reads it back.
 */
package com.daltato.common.env

import com.daltato.common.prefs.DefaultStore

object AppEnvSwitcher {
    private fun saveEnv(env: String) {
        DefaultStore.getStorage().putString("KEY_APP_ENV", env)
    }

    fun switchToTest() {
        saveEnv("0")
    }

    fun switchToFormal() {
        saveEnv("2")
    }

    fun switchToPre() {
        saveEnv("1")
    }

    fun switchToRefactor() {
        saveEnv("3")
    }
}
