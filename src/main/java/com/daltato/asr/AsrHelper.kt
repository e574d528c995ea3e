/*
 * Wraps the NativeNui singleton. startRecognizer initializes it with this object as its callback,
 * and NUI answers through the INativeNuiCallback methods. Those are turned into
 * RecognitionListener calls. Results are taken from the JSON text in AsrResult, and volume comes
 * from the RMS callback. stopRecognizer releases the singleton.
 */
package com.daltato.asr

import android.content.Context
import com.alibaba.idst.nui.AsrResult
import com.alibaba.idst.nui.CommonUtils
import com.alibaba.idst.nui.Constants
import com.alibaba.idst.nui.INativeNuiCallback
import com.alibaba.idst.nui.KwsResult
import com.alibaba.idst.nui.NativeNui
import com.google.gson.JsonObject
import org.json.JSONObject

/**
 * 语音识别：阿里云 NUI 听写，开始、音量、结果和错误经 RecognitionListener 回调
 */
class AsrHelper(private val context: Context) : INativeNuiCallback {

    interface RecognitionListener {
        fun onBeginOfSpeech()
        fun onVolumeChanged(volume: Int)
        fun onResult(result: String?)
        fun onError(code: Int, msg: String)
    }

    /**
     * Callbacks that arrive before setListener are dropped.
     */
    private var listener: RecognitionListener? = null

    fun setListener(listener: RecognitionListener) {
        this.listener = listener
    }

    fun startRecognizer() {
        val params = JsonObject()
        params.addProperty("workspace", CommonUtils.getModelPath(context))
        params.addProperty("sample_rate", "16000")
        params.addProperty("format", "opus")
        val ret = NativeNui.GetInstance().initialize(this, params.toString(), Constants.LogLevel.LOG_LEVEL_ERROR, false)
        // A nonzero return counts as failure. The code goes to onError, and onBeginOfSpeech
        // follows only on 0.
        if (ret != 0) {
            listener?.onError(ret, "语音识别初始化失败")
            return
        }
        listener?.onBeginOfSpeech()
    }

    fun stopRecognizer() {
        NativeNui.GetInstance().release()
    }

    override fun onNuiEventCallback(event: Constants.NuiEvent?, resultCode: Int, arg2: Int, kwsResult: KwsResult?, asrResult: AsrResult?) {
        when (event) {
            // Partial and final results both go to onResult. {"payload":{"result":"hi"}} gives
            // "hi". No payload gives null, and a payload without "result" gives "".
            Constants.NuiEvent.EVENT_ASR_PARTIAL_RESULT, Constants.NuiEvent.EVENT_ASR_RESULT ->
                listener?.onResult(asrResult?.asrResult?.let { JSONObject(it).optJSONObject("payload")?.optString("result") })
            // The message is the raw result text, or "" when there is none.
            Constants.NuiEvent.EVENT_ASR_ERROR -> listener?.onError(resultCode, asrResult?.asrResult ?: "")
            else -> {}
        }
    }

    override fun onNuiNeedAudioData(buffer: ByteArray?, len: Int): Int = 0

    override fun onNuiAudioStateChanged(state: Constants.AudioState?) {}

    override fun onNuiAudioRMSChanged(rms: Float) {
        // The RMS value is truncated toward zero, so 42.7 becomes 42.
        listener?.onVolumeChanged(rms.toInt())
    }

    override fun onNuiVprEventCallback(event: Constants.NuiVprEvent?) {}
}
