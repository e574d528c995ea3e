/*
 * Shows the user's message list and sends each tapped message to another screen chosen by its
 * type. The list, its reload and its empty state live in MyMessageViewModel. The adapter is built
 * from that view model, and getBindingConfig binds both to the layout. onCreate makes the first
 * refresh, after showing a notification hint when notifications are off. onReady then adds more
 * triggers: an app-wide integer event and a tagged EventHub value both reload the list, and status
 * messages show as toasts.
 */
package com.daltato.usercenternew.message

import android.os.Bundle
import com.alibaba.android.arouter.facade.annotation.Route
import com.daltato.common.dialog.NotificationHintDialogFragment
import com.daltato.common.eventlivedata.EventViewModel
import com.daltato.router.core.FragmentLauncher
import com.daltato.router.core.tagged.TaggedValue
import com.daltato.router.router.usercenter.UserCenterRouter
import com.daltato.router.router.work.WorkRouterFacade
import com.daltato.scafold.BaseError
import com.daltato.scafold.basebinding.BindingConfig
import com.daltato.usercenter.BindingVariables
import com.daltato.usercenter.R
import com.daltato.usercenternew.base.BaseUserCenterNewActivity
import com.daltato.usercenternew.viewmodel.MyMessageViewModel
import com.daltato.utils.ActivityUtils
import com.daltato.utils.event.EventHub

@Route(path = "/usercenternew/server-message-v2")
class MyMessageActivity : BaseUserCenterNewActivity() {

    val viewModel: MyMessageViewModel by lazy {
        obtainViewModel(MyMessageViewModel::class.java)
    }

    val eventViewModel: EventViewModel by lazy {
        getAppViewModel(EventViewModel::class.java)
    }


    /**
     * The click listener reads data[position] from this adapter's own list, so the position must
     * index its current data.
     */
    private val adapter: MyMessageAdapter by lazy {
        MyMessageAdapter(viewModel).apply {

            setOnItemClickListener { _, _, position ->
                val item = data[position]
                // Type "1" branches further on type_name. A type_name that matches neither case,
                // or a type outside "1" to "10", makes the tap do nothing.
                when (item.type) {
                    "1"
                    -> {
                        when (item.type_name) {
                            "实名认证" -> {
                                UserCenterRouter.openRealName(this@MyMessageActivity)
                            }
                            "积分管理" -> {
                                UserCenterRouter.openScoreLog(this@MyMessageActivity)
                            }
                        }
                    }
                    "2"
                    -> {
                        // job_id is passed on as it is, with no check that it is present.
                        WorkRouterFacade.impl.openFindWorkerDetails(item.job_id)
                    }
                    "3",
                    "4",
                    "5"
                    -> {
                        // Types "3", "4" and "5" all open the same screen by its route path.
                        FragmentLauncher.FACTORY.launch("/work/MyFindJobHomeFragment")
                    }
                    "6",
                    "8",
                    "10"
                    -> {
                        // These types open the same score log as the second type_name case under
                        // type "1".
                        UserCenterRouter.openScoreLog(this@MyMessageActivity)
                    }
                    "7"
                    -> {
                        FragmentLauncher.FACTORY.launchFragment("/usercenter/FeedBackListFragment")
                    }
                    "9"
                    -> {
                        UserCenterRouter.openRealNameDegree5(this@MyMessageActivity)
                    }
                }

            }

        }
    }

    override fun onReady() {
        super.onReady()
        // The event's value is ignored, so any integer posted on this shared event reloads the
        // list.
        eventViewModel.integerEvent.observeEvent(this) { _ ->
            viewModel.refresh()
        }
        viewModel.getModifyStatusMessage().observe(this) {
            showToast(it)
        }
        // Only the KEY_HAVE_NEW_MSG_TIPS tag acts here, and it reloads the list from the start.
        // Other tagged values are ignored.
        EventHub.forOwner(this).ofType(TaggedValue::class.java).subscribe { s ->
            if ("KEY_HAVE_NEW_MSG_TIPS" == (s?.key)) {
                viewModel.refresh()
            }
        }
    }

    override fun getBindingConfig(): BindingConfig {
        return BindingConfig(R.layout.usercenternew_activity_my_message, BindingVariables.vm, viewModel)
            .addExtraBinding(BindingVariables.messageAdapter, adapter)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTitle("我的消息")
        // The hint is shown each time onCreate runs while notifications are disabled. The list
        // still refreshes whatever the user chooses.
        if (!ActivityUtils.isNotificationEnabled(this)) {
            val dialogFragment = NotificationHintDialogFragment()
            dialogFragment.showDialog(supportFragmentManager)
        }
        viewModel.refresh()
    }

    /**
     * Errors reach the user only as a toast of their message; the list is left as it was.
     */
    override fun handleUiEvent(error: BaseError?) {
        showToast(error?.msg)
    }
}
