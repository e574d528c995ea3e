/*
 * Runs a press-and-hold voice prompt: pressing the control starts a wave animation, a seconds
 * counter and a GIF, and releasing it closes the dialog. initDialog binds the views, loads the GIF
 * and stops it, and installs a touch listener. That listener routes down events to beginRecording,
 * and up or cancel events to endRecording. The listener's onStart fires on press, and onRelease
 * fires on release unless setAutoStop(true) was called. Both setters take effect only if called
 * before the user touches the control. The timer subscription is shared state; endRecording
 * disposes it, and onDismiss disposes it again.
 */
package com.daltato.work.dialogfragment

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.DialogInterface
import android.view.MotionEvent
import android.view.Window
import android.view.WindowManager
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import com.base.base.BaseAppDialogFragment
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.resource.gif.GifDrawable
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.daltato.utils.LogUtils
import com.daltato.work.R
import com.daltato.work.widget.WaveView
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Predicate
import java.util.concurrent.TimeUnit

class SpeakDialogFragment : BaseAppDialogFragment() {
    private lateinit var mTvTips: TextView
    private lateinit var mTvTipsHint: TextView
    private lateinit var mivVoiceWave: AppCompatImageView
    private lateinit var mTvTimer: TextView
    private lateinit var mWaveSpeak: WaveView
    private lateinit var mIvSpeakControl: AppCompatImageView
    private val maxSeconds = 60L
    private var listener: OnActionListener? = null
    private var timerDisposable: Disposable? = null
    private var hint: String? = null
    private var autoStop = false

    interface OnActionListener {

        fun onStart()

        fun onRelease()
    }

    override fun getLayoutRes(): Int = R.layout.work_dialog_speak


    /**
     * setupWindow runs before the base class applies lp.
     */
    override fun applyWindowParams(window: Window?, lp: WindowManager.LayoutParams?) {
        setupWindow(window)
        super.applyWindowParams(window, lp)
    }

    @SuppressLint("ClickableViewAccessibility", "SetTextI18n")
    override fun initDialog(dialog: Dialog) {
        mTvTips = dialog.findViewById(R.id.tvSpeakTips)
        mTvTipsHint = dialog.findViewById(R.id.tvTips)
        mivVoiceWave = dialog.findViewById(R.id.ivVoiceWave)
        mTvTimer = dialog.findViewById(R.id.tvSpeakTimer)
        mWaveSpeak = dialog.findViewById(R.id.waveSpeak)
        mIvSpeakControl = dialog.findViewById(R.id.ivSpeakControl)
        // The hint replaces the layout's text only when it is non-null at view setup.
        hint?.let {
            mTvTipsHint.text = it
        }
        dialog.setCanceledOnTouchOutside(false)
        // This exit dismisses without calling endRecording, so onRelease is not sent; onDismiss
        // still disposes the timer.
        dialog.findViewById<AppCompatImageView>(R.id.ivSpeakCancel).setOnClickListener {
            dismiss()
        }
        Glide.with(requireContext()).asGif()
            .load(R.drawable.gif_voice_wave)
            .listener(object : RequestListener<GifDrawable> {
                override fun onResourceReady(
                    drawable: GifDrawable?,
                    model: Any?,
                    target: Target<GifDrawable>?,
                    dataSource: DataSource?,
                    isFirstResource: Boolean
                ): Boolean {
                    LogUtils.logObject("model $model")
                    mivVoiceWave.setImageDrawable(drawable)
                    (mivVoiceWave.drawable as? GifDrawable)?.stop()
                    // Returning true tells Glide the result is handled, so the drawable is set
                    // here by hand and then stopped until a press starts it.
                    return true
                }

                override fun onLoadFailed(
                    e: GlideException?,
                    model: Any?,
                    target: Target<GifDrawable>?,
                    isFirstResource: Boolean
                ): Boolean {
                    // Returning true keeps Glide from applying its own failure handling to the
                    // target.
                    return true
                }
            }).into(mivVoiceWave)
        mTvTimer.text = "00″"
        mWaveSpeak.setColor(ContextCompat.getColor(context!!, R.color.work_color_wave_blue))
        mIvSpeakControl.setOnTouchListener { _, event ->
            when (event.action) {
                MotionEvent.ACTION_DOWN -> beginRecording()
                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> endRecording()
                else -> {}
            }
            // Every event is consumed, including ACTION_DOWN, and that is what lets the later
            // ACTION_UP or ACTION_CANCEL reach this listener.
            true
        }
    }

    private fun beginRecording() {
        mWaveSpeak.start()
        startTimer()
        mTvTips.setText(R.string.work_speak_release_speak_out)
        (mivVoiceWave.drawable as? GifDrawable)?.start()
        listener?.onStart()
    }

    @SuppressLint("SetTextI18n")
    private fun endRecording() {
        // The dialog is dismissed first; the resets below then act on its views.
        dismiss()
        mTvTips.setText(R.string.work_speak_release_press_and_speak)
        mWaveSpeak.stop()
        timerDisposable?.dispose()
        (mivVoiceWave.drawable as? GifDrawable)?.stop()
        // With autoStop set, a release does not notify the listener.
        if (!autoStop)  listener?.onRelease()
    }

    @SuppressLint("SetTextI18n")
    private fun startTimer() {
        // interval emits 0, 1, 2, and so on, one second apart, starting one second after
        // subscription. takeUntil lets the value 60 through and then completes, so the last tick
        // arrives about 61 seconds after the press.
        timerDisposable = Observable.interval(1, TimeUnit.SECONDS)
            .takeUntil(Predicate { it == maxSeconds })
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { second ->
                mTvTimer.text = "${if (second + 1 < 10) "0" else ""}${second + 1}″"
                // Reaching maxSeconds ends recording without waiting for the finger to lift.
                if (second == maxSeconds)  endRecording()
            }
    }

    fun setAutoStop(autoStop: Boolean) {
        this.autoStop = autoStop
    }

    override fun onDismiss(dialog: DialogInterface) {
        // Disposing here stops ticks from touching views after any kind of dismissal, including
        // the cancel icon.
        timerDisposable?.dispose()
        super.onDismiss(dialog)
    }

    fun setOnActionListener(l: OnActionListener) {
        this.listener = l
    }
}
