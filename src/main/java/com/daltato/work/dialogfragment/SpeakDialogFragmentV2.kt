/*
 * Runs a full-screen, undimmed dialog that plays a voice-wave GIF and an optional hint while
 * speech recognition runs through an AsrHelper kept in the companion object. show starts the
 * recognizer after the fragment is shown. The finish button dismisses the dialog, stops the GIF
 * and the recognizer, and uploads a success log when recognizedText is non-empty. Every instance
 * shares the one helper, and DestoryCallback nulls it when an observed lifecycle is destroyed.
 * Every use of the helper is skipped while it is null.
 */
package com.daltato.work.dialogfragment

import android.annotation.SuppressLint
import android.app.Dialog
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import com.base.base.BaseAppDialogFragment
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.resource.gif.GifDrawable
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.daltato.asr.AsrHelper
import com.daltato.utils.LogUtils
import com.daltato.work.R
import com.daltato.work.findworker.viewmodel.ReleaseFindWorkerNewViewModel
import com.daltato.work.model.entity.AliYunVoiceLogEntity

class SpeakDialogFragmentV2 : BaseAppDialogFragment() {

    private lateinit var voiceWaveView: AppCompatImageView
    private lateinit var finishView: TextView
    private lateinit var hintView: TextView

    /**
     * hintVisible and hintType are read only in initDialog, so they must be set before the dialog
     * is built. A hintType of 1 or 2 selects one of two fixed hint strings, and any other value,
     * null included, leaves the hint empty.
     */
    private var hintVisible = false
    private var hintType: Int? = null

    private var draftText = ""
    private var recognizedText = ""

    companion object {
        /**
         * A companion property is shared by all instances, so the helper outlives any single
         * dialog until DestoryCallback clears it.
         */
        @SuppressLint("StaticFieldLeak")
        private var asrHelper: AsrHelper? = null
    }

    private var viewModel: ReleaseFindWorkerNewViewModel? = null


    /**
     * When viewModel is null the log is dropped without an error.
     */
    private fun submitVoiceLog(log: AliYunVoiceLogEntity) {
        viewModel?.let { viewModel ->
            viewModel.uploadVoiceLog(log)
        }
    }

    override fun getLayoutRes(): Int {
        return R.layout.work_dialog_speak_frgament_v2
    }

    override fun applyWindowParams(window: Window?, lp: WindowManager.LayoutParams?) {
        super.applyWindowParams(window, lp)
        // A dim amount of 0 keeps the screen behind the dialog at full brightness.
        window?.setDimAmount(0.0f)
        setTransparentBackground(window)


    }

    override fun initDialog(dialog: Dialog?) {
        // Back presses and outside taps cannot close this dialog, which leaves the finish button
        // as the way this class closes itself.
        setCancelable(false)
        dialog?.let {
            dialog.setCanceledOnTouchOutside(false)

            voiceWaveView = dialog.findViewById(R.id.ivVoiceWave)
            finishView = dialog.findViewById(R.id.tvFinish)
            hintView = dialog.findViewById(R.id.tvHint)

            finishView.setOnClickListener {
                dismiss()

                val dw = voiceWaveView.drawable
                if (dw is GifDrawable) {
                    dw.stop()
                }
                asrHelper?.stopRecognizer()

                // When no text was recognized, nothing is uploaded.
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

            hintView.visibility = if (hintVisible) View.VISIBLE else View.GONE
            hintView.text = when (hintType) {
                1 -> {
                    "试试这么说：急招绑扎钢筋工，有意电话联系"
                }
                2 -> {
                    "试试这么说：从事电焊多年，经验丰富"
                }
                else -> {
                    ""
                }
            }



            // Both listener callbacks return true, which tells Glide the event is handled and the
            // target is not updated. On success the GIF is therefore set and started by hand. On
            // failure no error drawable appears and the view keeps its current image.
            Glide.with(dialog.context).asGif().load(R.drawable.gif_voice_wave).listener(object : RequestListener<GifDrawable> {
                override fun onLoadFailed(
                    e: GlideException?,
                    model: Any?,
                    target: Target<GifDrawable>?,
                    isFirstResource: Boolean,
                ): Boolean {
                    return true
                }

                override fun onResourceReady(
                    resource: GifDrawable?,
                    model: Any?,
                    target: Target<GifDrawable>?,
                    dataSource: DataSource?,
                    isFirstResource: Boolean,
                ): Boolean {
                    LogUtils.logObject("model $model")
                    voiceWaveView.setImageDrawable(resource)
                    (voiceWaveView.drawable as? GifDrawable)?.start()
                    return true
                }

            })
                .into(voiceWaveView)

        }
    }

    override fun show(manager: FragmentManager, tag: String?) {
        super.show(manager, tag)

        // super.show only schedules the fragment transaction, so recognition can begin before
        // initDialog has built the views.
        asrHelper?.startRecognizer()

    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Once registered on a lifecycle, this observer clears the shared asrHelper at ON_DESTROY, so
     * the next user starts without the old helper.
     */
    class DestoryCallback : LifecycleObserver {

        @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
        fun onDestory() {
            LogUtils.logObject("sdf destory")
            asrHelper = null
        }
    }
}
