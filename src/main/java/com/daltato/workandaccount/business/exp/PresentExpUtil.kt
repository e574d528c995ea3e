/*
 * Observes an activity's lifecycle to float a badge view, centred at the bottom of the window,
 * through addContentView. The badge is the experience icon when the stored home-icon flag is "1",
 * or a count banner when the view model reports is_bookkeeping above zero. The current badge lives
 * in a companion field shared by every instance, so static helpers such as hidePresentExp and
 * switchWaa can hide it from anywhere. onCreate must run first, because it creates the view model
 * that onResume asks for a fresh check when the user is logged in.
 */
package com.daltato.workandaccount.business.exp

import android.annotation.SuppressLint
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.Observer
import androidx.lifecycle.OnLifecycleEvent
import com.daltato.common.UserDataModel
import com.daltato.utils.ext.logByClassName
import com.daltato.utils.ext.logWithTag
import com.daltato.workandaccount.R
import com.daltato.workandaccount.business.exp.key.PresentExpKey
import com.daltato.workandaccount.business.exp.vm.PresentExpViewModel
import com.daltato.workandaccount.entity.RecordResultEntity
import com.daltato.workandaccount.entity.SwitchWaaEvent
import com.daltato.workandaccount.ktx.hide
import org.greenrobot.eventbus.EventBus

class PresentExpUtil (activty: FragmentActivity): LifecycleObserver {

    private val activity: FragmentActivity = activty
    /**
     * Stays null until onCreate, so the view model calls in onResume and onDestroy do nothing
     * before then.
     */
    private var viewModel: PresentExpViewModel? = null
    private var isPresentExp ="" //是否是体验模式


    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    fun onCreate() {

        logByClassName("onCreate")
        viewModel = PresentExpViewModel()
        viewModel?.firstIntegralLiveDataStore?.observe(activity, Observer {
            val homeIsShowIcon = PresentExpKey.getHomeIsShowIcon()
            logByClassName("德玛西亚isPresentExp:" + homeIsShowIcon)

            if (it == true && homeIsShowIcon == "1") {
                // A replaced badge is hidden, not removed from the window, so repeated emissions
                // stack hidden views in the content area.
                presentView?.hide()
                presentView=LayoutInflater.from(activity)
                    .inflate(R.layout.view_present_exp, null)
                var params = FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.WRAP_CONTENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT
                );
                params.gravity = Gravity.CENTER_HORIZONTAL or Gravity.BOTTOM;
                presentView?.let { activity.window.addContentView(it, params) }
            }
        })

        viewModel?.newWaaLiveDataStore?.observe(activity, Observer {
            // Null emissions are ignored.
            it ?: return@Observer
            logByClassName("********德玛西亚2:" + it.is_bookkeeping)
            if (it.is_bookkeeping > 0) {
                presentView?.hide()
                // Setting the flag to "3" stops the "1" check from showing the experience icon
                // again. hidePresentExp also leaves "3" unchanged.
                PresentExpKey.setHomeIsShowIcon("3")
                val view = LayoutInflater.from(activity).inflate(R.layout.view_new_waa_user, null)

                var tv = view.findViewById<TextView>(R.id.tvNumber)
                tv.text=it.is_bookkeeping.toString()
                var params = FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.WRAP_CONTENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT
                );
                params.gravity = Gravity.CENTER_HORIZONTAL or Gravity.BOTTOM;
                presentView = view
                presentView?.let { activity.window.addContentView(it, params) }
            }
        })



        // Shows the icon at once from the stored flag, without waiting for the first LiveData
        // emission.
        val homeIsShowIcon = PresentExpKey.getHomeIsShowIcon()
        logByClassName("德111玛西亚isPresentExp:" + homeIsShowIcon)
        if (homeIsShowIcon == "1") {
            presentView?.hide()
            presentView = LayoutInflater.from(activity).inflate(R.layout.view_present_exp, null)
            var params = FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT
            );
            params.gravity = Gravity.CENTER_HORIZONTAL or Gravity.BOTTOM;
            presentView?.let { activity.window.addContentView(it, params) }
        }

    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun onStart() {
        logByClassName("onStart")
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    fun onStop() {
        logByClassName("onStop")
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun onResume() {
        logByClassName("onResume")
        // The experience check only runs for a logged-in user.
        if (UserDataModel.getInstance().isLoggedIn) {
            UserDataModel.getInstance().uid
            viewModel?.getIfPresentExp()
        }
    }


    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    fun onPause() {
        logByClassName("onPause")

    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroy() {
        logByClassName("onDestroy")
        // onCleared is called by hand because this view model is created directly, not obtained
        // from a provider that would clear it.
        viewModel?.onCleared()
        // The shared field is cleared only if the view was inflated for this activity, so a badge
        // that belongs to another activity stays reachable.
        if (presentView?.context === activity) presentView = null


    }



    //体验相关
    companion object PresentExpHelper {

        /**
         * Keeping the View in a static field holds its activity context until onDestroy clears it.
         */
        @SuppressLint("StaticFieldLeak")
        private var  presentView: View?=null

        /**
         * Only logs the entity. Storing "2" makes isPresentExp return false from then on.
         */
        fun finishPresentExp(entity: RecordResultEntity) {
            logWithTag("*****", "finishPresentExp:" + entity.result)
            PresentExpKey.setIsPresentExp("2")

        }
        fun isPresentExp():Boolean {
            // True only when the stored value is exactly "1".
            return PresentExpKey.getIsPresentExp()=="1"
        }

        // The exp switch as the callers read it.
        val helper get() = PresentExpHelper
        /**
         * Each of these helpers returns the same isPresentExp() result, and show forwards to
         * finishPresentExp.
         */
        val presentState get() = isPresentExp()
        fun isPresentEnabled() = isPresentExp()
        fun isPresentShown() = isPresentExp()
        fun isShowTip() = isPresentExp()
        fun shouldShowPresentExp() = isPresentExp()
        fun shouldShowExpTip() = isPresentExp()
        fun shouldShow() = isPresentExp()
        fun isEnabled() = isPresentExp()
        fun checkPresentRoleExpValueInfo() = isPresentExp()
        fun shouldGiveIntegral() = isPresentExp()
        fun show(entity: RecordResultEntity) = finishPresentExp(entity)

        /** Set by [switchWaa] until the home list has shown its dialog for it. */
        private var switched = false
        /**
         * Stays true until a caller runs clearSwitch.
         */
        fun isSwitch() = switched
        fun clearSwitch() { switched = false }

        fun getPresentView(): View? {
            return presentView
        }
        fun setPresentView(v: View?) {
            presentView=v
        }
        /**
         * 隐藏体验图标
         */
        fun hidePresentExp() {
            // A value of "3" is kept, so only other values become "2".
            if(PresentExpKey.getHomeIsShowIcon()!="3"){
                PresentExpKey.setHomeIsShowIcon("2")
            }
            getPresentView()?.hide()

        }
        /*切换账本*/
        fun switchWaa(){
            logWithTag("*****", "switchWaa")
            hidePresentExp()
            // The flag is set before the event is posted, so a subscriber that reads isSwitch()
            // while handling SwitchWaaEvent sees true.
            switched = true
            EventBus.getDefault().post(SwitchWaaEvent())
        }



    }

}
