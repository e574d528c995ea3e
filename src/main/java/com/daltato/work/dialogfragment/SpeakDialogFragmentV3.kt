/*
 * Shows a bottom dialog that feeds speech recognition into a host EditText. showDialog wires in
 * the activity, the field, the view model and an optional anchor view, then calls startRecognition
 * to create or reuse the shared AsrHelper and attach this instance's listener, and only then shows
 * the dialog. show starts the recognizer and lifts the anchor by 180dp, and both dismiss paths
 * return it to its resting position. Volume callbacks drive the wave view and post delayed
 * stateHandler messages that swap the hint text. The finish button, a recognizer error and onPause
 * each end the session, and a success or failure voice log is uploaded.
 */
package com.daltato.work.dialogfragment

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import com.daltato.asr.AsrHelper
import com.daltato.scafold.baseui.BaseBottomDialogDialog
import com.daltato.utils.LogUtils
import com.daltato.utils.system.ScreenUtil
import com.daltato.work.R
import com.daltato.work.findworker.viewmodel.ReleaseFindWorkerNewViewModel
import com.daltato.work.model.entity.AliYunVoiceLogEntity
import com.daltato.work.widget.AudioView

class SpeakDialogFragmentV3 : BaseBottomDialogDialog() {

    private lateinit var voiceWaveView: AudioView
    private lateinit var finishView: TextView
    private lateinit var hintView: TextView

    /**
     * These four fields are set only by showDialog, before the dialog is shown. If activity is
     * null, startRecognition returns without doing anything.
     */
    private var activity: AppCompatActivity? = null
    private var inputEditText: EditText? = null
    private var anchorView: View? = null
    //1小-》大 2大-》小
    private var recognitionState: Int = 0

    /**
     * initialText is a snapshot of the field taken when recognition starts. Each result is written
     * as initialText plus that result, so it replaces the previous result instead of piling up.
     * For example, a field holding "abc" that receives "he" and then "hello" ends as "abchello".
     */
    private var initialText = ""
    private var recognizedText = ""
    private var viewModel: ReleaseFindWorkerNewViewModel? = null

    private fun submitVoiceLog(log: AliYunVoiceLogEntity) {
        viewModel?.let { viewModel ->
            viewModel.uploadVoiceLog(log)
        }
    }

    fun getRecognitionState() = recognitionState

    fun startRecognition() {
        val hostActivity = activity ?: return
        initialText = inputEditText?.text?.toString() ?: ""

        // Each call adds another observer to the host activity, and every one of them nulls the
        // shared helper when the activity is destroyed.
        hostActivity.lifecycle.addObserver(DestoryCallback())
        // The helper is created once and reused by later dialogs until it is cleared. setListener
        // then points its callbacks at this instance.
        if (asrHelper == null) {
            asrHelper = AsrHelper(hostActivity)
        }
        asrHelper?.let { asrHelper ->
            asrHelper.setListener(object : AsrHelper.RecognitionListener {
                override fun onBeginOfSpeech() {

                }

                override fun onVolumeChanged(volume: Int) {
                    voiceWaveView.setVolume(volume)
                    // A volume above 2 means sound, and 2 or below means quiet. A message is
                    // posted only when the state changes, and the opposite pending message is
                    // cancelled. For example, a reading of 5 after quiet posts message 1 after 50
                    // ms. A reading of 1 after sound posts message 2 after 5000 ms. Further quiet
                    // readings do not restart that 5000 ms timer.
                    if (volume > 2) {
                        if (getRecognitionState() != 1) { // 小-》大
                            stateHandler.removeMessages(2)
                            stateHandler.sendEmptyMessageDelayed(1, 50)
                        }
                        setRecognitionState(1)
                    } else {
                        if (getRecognitionState() != 2) {// 大-》小
                            stateHandler.removeMessages(1)
                            stateHandler.sendEmptyMessageDelayed(2, 5000)
                        }
                        setRecognitionState(2)
                    }
                }

                // A null result is ignored. The cursor is moved to the end of the rebuilt text.
                override fun onResult(result: String?) {
                    result?.let {
                        recognizedText = it
                        inputEditText?.setText(initialText + it)
                        inputEditText?.setSelection(inputEditText?.text?.length ?: 0)
                    }
                }

                override fun onError(code: Int, msg: String) {
                    // The dialog is dismissed only if it is still showing, but the failure log
                    // with the code and message is always uploaded.
                    if (isDialogShowing()) {
                        dismissAllowingStateLoss()
                    }
                    submitVoiceLog(
                        AliYunVoiceLogEntity(
                            is_success = 0,
                            result_code = code,
                            result = msg,
                            is_type = 1
                        )
                    )
                }

            })
        }
    }

    fun isDialogShowing(): Boolean {
        // This returns false before the dialog is created and after it is torn down.
        return if (dialog == null) false else dialog!!.isShowing
    }

    fun setRecognitionState(recognitionState: Int) {
        this.recognitionState = recognitionState
    }


    override fun dismiss() {
        super.dismiss()
        // This undoes the -180dp lift from show by animating the anchor back to the translation
        // computed for 0dp.
        anchorView?.let {
            it.animate().translationY(ScreenUtil.dpToPx(activity as Context, 0f).toFloat()).start()
        }
    }

    override fun dismissAllowingStateLoss() {
        super.dismissAllowingStateLoss()
        anchorView?.let {
            it.animate().translationY(ScreenUtil.dpToPx(activity as Context, 0f).toFloat()).start()
        }
    }

    override fun onPause() {
        super.onPause()
        // dismissAllowingStateLoss is used so the dialog can still close after instance state has
        // been saved, where a plain dismiss would fail.
        if (isDialogShowing()) {
            asrHelper?.stopRecognizer()
            dismissAllowingStateLoss()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        dialog?.window?.setDimAmount(0.0f)
        initWindow()
        // The view lookups below come after the base window and data setup.
        initData()

        voiceWaveView = view.findViewById(R.id.ivVoiceWave)
        finishView = view.findViewById(R.id.tvFinish)
        hintView = view.findViewById(R.id.tvHint)

        finishView.setOnClickListener {
            // recognizedText holds only the latest result, without initialText. The log is
            // uploaded only when that result is non-empty.
            dismiss()
            asrHelper?.stopRecognizer()
            if (recognizedText.isNotEmpty()) {
                submitVoiceLog(
                    AliYunVoiceLogEntity(
                        is_success = 1,
                        result_code = 0,
                        result = recognizedText,
                        is_type = 1
                    )
                )

            }
        }
    }

    override fun show(manager: FragmentManager, tag: String?) {
        super.show(manager, tag)
        // The recognizer starts first, then the anchor slides up 180dp.
        asrHelper?.startRecognizer()
        anchorView?.let {
            it.animate().translationY(ScreenUtil.dpToPx(activity as Context, -180f).toFloat()).start()
        }
    }

    override fun getLayoutResId(): Int {
        return R.layout.work_dialog_speak_frgament_v3
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    class DestoryCallback : LifecycleObserver {

        @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
        fun onDestory() {
            LogUtils.logObject("sdf destory")
            asrHelper = null
        }
    }

    companion object {
        @SuppressLint("StaticFieldLeak")
        private var asrHelper: AsrHelper? = null

        /**
         * The fields are assigned before startRecognition because it reads activity and
         * inputEditText. startRecognition runs before show, so the listener is attached before
         * show starts the recognizer.
         */
        fun showDialog(activity: AppCompatActivity, anchorEditText: EditText, viewModel: ReleaseFindWorkerNewViewModel?, anchorView: View? = null) {
            val dialog = SpeakDialogFragmentV3().apply {
                this.activity = activity
                this.inputEditText = anchorEditText
                this.viewModel = viewModel
                this.anchorView = anchorView

                startRecognition()
            }

            activity.supportFragmentManager.let {
                dialog.show(it, null)
            }
        }
    }

    /**
     * A Handler created without a looper is bound to the thread that builds the dialog. Message 1
     * selects the speaking-tip hint, and any other message selects the no-speech hint.
     */
    private val stateHandler = object : Handler() {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            hintView.text = when(msg.what) {
                1 -> "用普通话，识别更精准哦~"
                else -> "未识别到内容，好像还没说话哦"
            }
        }
    }
}
