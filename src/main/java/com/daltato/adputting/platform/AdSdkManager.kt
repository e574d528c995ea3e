/*
 * Runs the attribution flow for one provider type on GlobalScope coroutines. onStartApp fetches
 * config from the server's start path. On an "ok" errcode it saves that config, sends the
 * provider's start call, and may trigger registration. onResister writes stage "2", registers
 * through loadConfig, reports the outcome to the server and retries on failure; stage "3" marks
 * success. Example: if a first registration fails for good, the key stays "2", and the next
 * launch's onStartApp resumes registration.
 */
package com.daltato.adputting.platform

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.Log
import com.daltato.net.utils.RequestUtils
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

internal class AdSdkManager private constructor() {
    companion object {
        /**
         * A synchronized lazy yields one shared instance, so oaid and retryCount are process-wide.
         */
        private val instanceLazy = lazy(LazyThreadSafetyMode.SYNCHRONIZED) { AdSdkManager() }
        val instance: AdSdkManager by instanceLazy
    }

    private val shareFileName = "KS_AD_PUTTING_SHARE_FILE_NAME"
    private val shareKeyName = "KS_AD_PUTTING_SHARE_KEY_NAME"
    /**
     * Uses the "app.server" system property when it is set, otherwise the literal default.
     */
    private val baseUrl = System.getProperty("app.server", "https://callback.example")

    private val mainHandler: Handler = Handler(Looper.getMainLooper())
    /**
     * Shared across every type and call and never reset, so at most five delayed retries are
     * posted per process.
     */
    private var retryCount: Int = 0
    private val maxRetry = 5

    var oaid:String? = null

    private fun hasRegisteredFlag(context: Context): Boolean {
        val sp = context.getSharedPreferences(shareFileName, Context.MODE_PRIVATE)
        // Stage "3" is written only after isSuccess accepts a registration result.
        return sp.getString(shareKeyName, "") == "3"
    }

    private fun hasStartedFlag(context: Context): Boolean {
        val sp = context.getSharedPreferences(shareFileName, Context.MODE_PRIVATE)
        return sp.getString(shareKeyName, "") == "2"
    }

    private fun scheduleRegister(context: Context, type: Int) {
        // Example: on the sixth failure retryCount is already 5, so nothing is posted, yet the
        // count still increases.
        if (retryCount < maxRetry) {
            // The retry runs on the main looper after 3 seconds, and onResister then launches a
            // fresh coroutine.
            mainHandler.postDelayed({
                onResister(context, type)
            }, 3 * 1000)
        }
        retryCount++
    }

    private fun saveRegisteredFlag(context: Context) {
        val sp = context.getSharedPreferences(shareFileName, Context.MODE_PRIVATE)
        val editor = sp.edit()
        editor.putString(shareKeyName, "3")
        editor.apply()
    }

    private fun saveStartedFlag(context: Context) {
        val sp = context.getSharedPreferences(shareFileName, Context.MODE_PRIVATE)
        val editor = sp.edit()
        editor.putString(shareKeyName, "2")
        editor.apply()
    }


    /**
     * 回调机制
     */
    internal suspend fun onCallBackDaltaTo(code: String, type: Int, message: String) {
        Log.e("TurboLog", "onCallBackDaltaTo: $message")
        try {
            val url = "$baseUrl${AdProviderRegistry.getProvider(type)?.getRegisterPath()}"
            // For a type with no provider the !! throws, and the catch below swallows it, so no
            // callback is sent.
            val params = AdProviderRegistry.getProvider(type)!!.buildParams(code, message)
            // The stored oaid overrides any "oaid" the provider built; a null becomes an empty
            // form value.
            params["oaid"] = oaid
            RequestUtils.doPostForm<Any>(url = url, params = params.mapValues { it.value.orEmpty() }, type = Map::class.java)
        } catch (e: Exception) {
        }
    }

    internal fun onResister(context: Context, type: Int) {
        // Writing stage "2" before the attempt lets a later launch's onStartApp resume
        // registration if this attempt never succeeds.
        saveStartedFlag(context)
        GlobalScope.launch {
            try {
                // A null provider or null config ends the coroutine with no callback and no retry.
                val ksResult = AdProviderRegistry.getProvider(type)?.loadConfig(context) ?: return@launch

                if (AdProviderRegistry.getProvider(type)?.isSuccess(ksResult) == true) {
                    saveRegisteredFlag(context)
                    // Code "7" reports success and "8" failure, each carrying the result map as
                    // text.
                    onCallBackDaltaTo("7", type, ksResult.toString())
                } else {
                    onCallBackDaltaTo("8", type, ksResult.toString())
                    // retry later while registration has not succeeded
                    scheduleRegister(context, type)
                }
            } catch (e: Exception) {
                Log.e("TurboLog", e.toString(), e)
                // Sends the exception's cause when there is one, otherwise the exception itself.
                onCallBackDaltaTo("8", type, "${e.cause ?: e}")
                scheduleRegister(context, type)
            }
        }
    }

    internal fun onStart(context: Context, type: Int) {
        GlobalScope.launch {
            try {
                // The result is discarded; only the provider's start call matters here.
                AdProviderRegistry.getProvider(type)?.sendStart(context) ?: return@launch
            }
            catch (e:Exception) {

            }
        }
    }

    internal fun onStartApp(context: Context, type: Int) {
        GlobalScope.launch {
            try {
                val params: MutableMap<String, String?> = mutableMapOf()
                params["oaid"] = oaid
                // The same oaid fills all three identifiers; the imei stored by AdPutting.start is
                // not used on this path.
                params["imei"] = oaid
                params["oaid_imei"] = oaid
                val url = "$baseUrl${AdProviderRegistry.getProvider(type)?.getStartPath()}"
                val result = RequestUtils.doGet<Any>(url, params.mapValues { it.value.orEmpty() }, type = Map::class.java) as Map<String, String>
                // Only an errcode of exactly "ok" counts; any other reply leaves config unsaved,
                // and neither start nor registration runs.
                val success = result["errcode"] == "ok"
                if (success) {
                    AdProviderRegistry.getProvider(type)?.saveConfig(result)
                    onStart(context, type)
                    // Registration resumes only at stage "2". A fresh install (empty key) waits
                    // for AdPutting.register, and stage "3" never registers again from here.
                    if (hasStartedFlag(context) && !hasRegisteredFlag(context)) onResister(context, type)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }


}
