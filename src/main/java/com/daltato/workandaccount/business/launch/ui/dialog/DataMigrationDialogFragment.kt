/*
 * Shows a dialog that polls for data migration and then swaps its progress section for a success
 * or failure result. Every UI change goes through one main-looper Handler with three message
 * kinds: a poll counts a retry and calls vm.fetchDataMigration, while complete and error both
 * cancel vm.job and fill in the result section. Polling starts one second after the view exists.
 * Each error with code "-10" schedules another poll three seconds later until ten polls have run.
 * Observers registered in onViewModelReady post completion and move the progress bar.
 */
package com.daltato.workandaccount.business.launch.ui.dialog

import android.os.Bundle
import android.os.Handler
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.fragment.app.FragmentManager
import com.daltato.scafold.BaseError
import com.daltato.workandaccount.R
import com.daltato.workandaccount.business.launch.vm.DataTransferViewModel
import com.daltato.workandaccount.component.BaseAppDialogFragment
import com.daltato.workandaccount.ktx.hide
import com.daltato.workandaccount.ktx.show

class DataMigrationDialogFragment : BaseAppDialogFragment<DataTransferViewModel>() {
    companion object Factory {
        /**
         * A null manager shows nothing; the dialog is added with an empty tag.
         */
        fun show(manager: FragmentManager?) {
            if (manager == null) {
                return
            }
            DataMigrationDialogFragment().show(manager, "")
        }
    }

    /**
     * Number of polls sent so far, compared with maxRetryCount in handleError.
     */
    private var retryCount = 0
    private val pollMessage = 1
    private val completeMessage = 2
    private val errorMessage = 3
    private val maxRetryCount = 10

    /**
     * Lazy, so requireActivity is first called from onViewCreated, when the fragment is attached;
     * returning true at the end marks every message as handled.
     */
    private val handler by lazy {
        Handler(requireActivity().mainLooper) {
            when(it.what){
                pollMessage -> {
                    // Counting before the fetch means the tenth poll leaves retryCount at 10, so
                    // the error that follows it goes to the failure branch.
                    retryCount++
                    vm.fetchDataMigration()
                }
                completeMessage -> {
                    vm.job?.cancel()
                    (requireView().findViewById<ProgressBar>(R.id.progressBar)).progress = 100
                    requireView().findViewById<LinearLayout>(R.id.llProgress).hide()
                    (requireView().findViewById<ImageView>(R.id.ivResult)).setImageResource(R.mipmap.workandaccount_ic_completed)
                    (requireView().findViewById<TextView>(R.id.tvResultText)).text = "低版本数据已转移完成"
                    requireView().findViewById<LinearLayout>(R.id.llResult).show()
                    (requireView().findViewById<TextView>(R.id.tvConfirm)).text = "知道了，去记工"
                    requireView().findViewById<TextView>(R.id.tvConfirm).show()
                }
                errorMessage -> {
                    vm.job?.cancel()
                    (requireView().findViewById<ProgressBar>(R.id.progressBar)).progress = 0
                    requireView().findViewById<LinearLayout>(R.id.llProgress).hide()
                    (requireView().findViewById<ImageView>(R.id.ivResult)).setImageResource(R.mipmap.workandaccount_ic_error)
                    (requireView().findViewById<TextView>(R.id.tvResultText)).text = "低版本数据转移失败"
                    requireView().findViewById<LinearLayout>(R.id.llResult).show()
                    (requireView().findViewById<TextView>(R.id.tvConfirm)).text = "重新转移"
                    requireView().findViewById<TextView>(R.id.tvConfirm).show()
                }
            }
            true
        }
    }

    override fun getLayoutId() = R.layout.dialog_data_migration

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        vm.reset()
        // The first poll runs 1000 ms after the view is created; later polls come only from
        // handleError.
        handler.sendEmptyMessageDelayed(pollMessage,1000)
    }

    override fun onViewModelReady() {
        super.onViewModelReady()
        // Any emission, whatever its value, posts completeMessage, so the result view is built on
        // the same handler queue as the polls.
        vm.resultData.observe(this) {
            handler.sendEmptyMessage(completeMessage)
        }
        // Each count is written straight into the progress bar.
        vm.countData.observe(this) {
            (requireView().findViewById<ProgressBar>(R.id.progressBar)).progress = it
        }
    }


    override fun handleError(baseError: BaseError): Boolean {
        if(baseError == null){
            return false
        }
        return when(baseError.code){
            // Keep polling on code "-10" until the retry limit is reached, then show the failure state
            "-10" -> {
                // Example: the first poll makes retryCount 1, and each "-10" error below 10 queues
                // another poll; after the tenth poll's error retryCount is 10, so the failure view
                // is shown.
                if(retryCount < maxRetryCount) {
                    handler.sendEmptyMessageDelayed(pollMessage,3000)
                }else{
                    handler.sendEmptyMessage(errorMessage)
                }
                true
            }
            else -> super.handleError(baseError)
        }
    }
}
