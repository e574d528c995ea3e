/*
 * Shows a screen for buying points (积分): it loads a price list into a three-column grid, lets the
 * user pick a package and a pay mode, creates an order and hands it to the Wx pay helper or
 * AlipayUtils. A successful payment can arrive two ways: an AlipayUtils callback string
 * (onPayResult) or a ResultCode posted on EventBus (OnEvent). Both run the same follow-up: reload
 * prices, refresh job and release status, upload a pending recharge record and send cancel-pay
 * tracking. Status updates from findWorkerViewModel then open a success dialog whose buttons
 * depend on the sourcePage extra and on the user's job card and releases. Back presses are caught
 * to show a leave-or-continue dialog.
 */
package com.daltato.usercenter.score;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.base.base.BaseActivity;
import com.base.event.UserEvent;
import com.base.util.ResUtils;
import com.base.util.track.Tracker;
import com.daltato.common.storage.userscoped.UserScopedStore;
import com.daltato.common.viewmodel.CancelPayStatisticsViewModel;
import com.daltato.usercenter.R;
import com.daltato.usercenter.model.entity.FindWorkerRefreshREntity;
import com.daltato.usercenter.model.entity.RefreshEntity;
import com.daltato.usercenter.result.ResultCode;
import com.daltato.usercenter.score.viewmodel.FindWorkerAndResumeStatusViewModel;
import com.daltato.usercenter.score.viewmodel.RechargeScoreViewModel;
import com.daltato.usercenter.score.viewmodel.RechargeSuccessPromptStatisticsViewModel;
import com.daltato.utils.text.TextHelper;

import kotlin.Unit;

import org.greenrobot.eventbus.EventBus;

@com.alibaba.android.arouter.facade.annotation.Route(path = "/usercenter/score/RechargeScoreFragment")
public class RechargeScoreFragmentOld extends com.base.base.BaseAppFragment {
    /**
     * View references are assigned only in onViewCreated, so any code touching them must run after
     * the view is created.
     */
    private android.widget.TextView tvOk;
    private android.widget.TextView tvResidueScore;
    private android.widget.TextView tvScorePrice;
    private android.widget.TextView tvRechargePrice;
    private android.widget.TextView tvRechargeScore;
    private android.widget.ImageView imgWxSelect;
    private android.widget.ImageView imgAliSelect;
    private android.widget.TextView tvMoney;
    private androidx.recyclerview.widget.RecyclerView rvList;

    private com.daltato.usercenter.adapter.RechargeScoreAdapter mAdapter;
    /**
     * Package-private, unlike the other view models. Created in onAttach and observed from
     * onViewBound; its priceList and selectedPriceIndex are read directly by refreshPriceView.
     */
    com.daltato.usercenter.score.viewmodel.RechargeScoreViewModel rechargeViewModel;
    /**
     * Supplies the job card, the user's releases and the refresh calls that the success dialog
     * reads and triggers.
     */
    private com.daltato.usercenter.score.viewmodel.FindWorkerAndResumeStatusViewModel findWorkerViewModel;

    /**
     * Only records which success-dialog button was pressed, using the numeric codes passed to
     * recordButtonClick.
     */
    private com.daltato.usercenter.score.viewmodel.RechargeSuccessPromptStatisticsViewModel promptStatisticsViewModel;
    @Nullable
    private com.daltato.common.eventlivedata.EventViewModel eventViewModel;

    /**
     * The package currently shown as selected. It is set by refreshPriceView after each price load
     * and by onItemSelected after a tap. requestOrder reads its id and uploadRechargeRecord reads
     * its price, so both assume a price list has loaded first.
     */
    private com.daltato.usercenter.model.entity.PriceEntity mPriceEntity;

    /**
     * Becomes true after the user taps any package. onPaymentCancelled uses it to decide whether
     * choosing "继续充值" should place an order straight away.
     */
    private java.lang.Boolean mListChange = false;

    /**
     * Taken from the KEY_TYPE intent extra. It picks the success-dialog branch and the tracking
     * code sent after payment; null is treated like an unknown value.
     */
    private java.lang.String sourcePage = null;

    /**
     * Set when the user chooses to keep recharging from the back-press dialog. A later successful
     * payment reads it to send tracking "0033" and then clears it, so each cancel-then-pay
     * sequence is counted once.
     */
    private java.lang.Boolean cancelPay = false;
    /**
     * sourceId comes from the SOURCE_ID extra and is the release id refreshed in the
     * SOURCE_PAGE_REFRESH_FIND_WORKER branch. The two push extras are passed unchanged to the
     * resume refresh calls.
     */
    private java.lang.String sourceId = null;
    private java.lang.String pushToken = null;
    private java.lang.String pushType = null;
    /**
     * Parsed from the activity intent's action at the end of onViewCreated. It stays 0 when the
     * action is null or not a number.
     */
    private java.lang.Integer actionType = 0;

    /**
     * Switches the main screen to its "find_job" tab. The success-dialog buttons labelled with
     * worker information (工人信息) lead here.
     */
    private void openFindJob() {
        com.daltato.router.core.main.MainNavigator.FACTORY.openMainTab(requireActivity(), "find_job");
    }

    /**
     * Switches to the "find_worker" tab, then posts a RefreshLocationAndWorkTypeEvent naming that
     * tab so listeners can refresh it. The location and work-type arguments are null.
     */
    private void openFindWorker() {
        com.daltato.router.core.main.MainNavigator.FACTORY.openMainTab(requireActivity(), "find_worker");
        org.greenrobot.eventbus.EventBus.getDefault().post(new com.daltato.common.event.RefreshLocationAndWorkTypeEvent(null, null, "find_worker", false));
    }


    /**
     * Starts an order for the selected package, but only when the adapter already holds prices.
     * Loading is shown here and cleared in launchWxPay or handleAliPayResult, which onViewBound
     * wires to wxPayRequest and aliPayUrl. When the list is empty, a dialog offers to fetch it
     * again.
     */
    private void requestOrder() {
        if (!com.base.util.ListUtils2.isEmpty(mAdapter.getData())) {
            setLoading(true);
            // The selected package's id is written into the view model's userId field before
            // createOrder. mPriceEntity must therefore be non-null, which holds once
            // refreshPriceView has run.
            String device = mPriceEntity.getId();
            rechargeViewModel.userId = device;
            // 获取微信id
            String id = com.daltato.common.prefs.DefaultStore.INSTANCE.getStorage().getString("KEY_WX_APP_ID", "");
            rechargeViewModel.createOrder(id);
        } else {
            com.base.util.DialogExtKt.showCommonDialog(getBaseActivity(), (final com.base.util.dialog.CommonDialogBuilder it) -> {
                it.setMessage("订单信息获取失败，是否重新获取？");
                // The confirm button only closes the dialog. The retry work is done by the cancel
                // callback below, which shows loading and reloads the price list.
                it.setConfirmCallback(() ->
                        null
                );
                it.setCancelCallback(() -> {
                    setLoading(true);
                    rechargeViewModel.loadPriceList();
                    return null;
                });
                return null;
            });
        }

    }

    public RechargeScoreFragmentOld() {

    }

    /**
     * Runs each time priceListLoaded emits; the Boolean value is not read. It refills the grid,
     * restores the selection index chosen by the view model and fills in the price labels. It also
     * posts a UserEvent so other screens can refresh user data, for example the new balance after
     * a payment.
     */
    private void refreshPriceView(Boolean event) {
        setLoading(false);
        EventBus.getDefault().post(new UserEvent());
        mAdapter.setNewData(rechargeViewModel.priceList);
        mAdapter.setSelectedPosition(rechargeViewModel.selectedPriceIndex);
        tvResidueScore.setText(rechargeViewModel.member.getIntegral());
        // get(selectedPriceIndex) requires the index to lie inside priceList. For example, index 1
        // with three packages picks the second package, and an empty list would throw here. Any
        // earlier pick made through onItemSelected is replaced by the view model's selection on
        // every reload.
        mPriceEntity = rechargeViewModel.priceList.get(rechargeViewModel.selectedPriceIndex);
        tvRechargePrice.setText(com.base.util.ResUtils.getFormattedString(R.string.content_price, mPriceEntity.getPrice()));
        tvRechargeScore.setText(com.base.util.ResUtils.getFormattedString(R.string.content_recharge_score, mPriceEntity.getIntegral()));
        tvMoney.setText("¥:" + mPriceEntity.getPrice());
        // The unit price is shown with the suffix "元/个", per point, without any formatting of the
        // number.
        tvScorePrice.setText(mPriceEntity.getUnitPrice() + "元/个");
    }

    /**
     * Clears loading before passing the PayReq to the Wx pay helper. The result of this path comes
     * back through the ResultCode EventBus event handled in OnEvent, not through a callback here.
     */
    private void launchWxPay(final com.tencent.mm.opensdk.modelpay.PayReq query) {
        setLoading(false);
        (new com.base.util.WxPayHelper(getBaseActivity())).pay(query);

    }

    /**
     * The aliPayUrl value is handed to AlipayUtils as the order string. Its result string is
     * passed back to onPayResult.
     */
    private void handleAliPayResult(final String response) {
        setLoading(false);
        com.base.util.AlipayUtils.payWithAlipay(getActivity(), response, result -> onPayResult(result));
    }

    /**
     * Runs whenever payModeChanged emits, and swaps the select and cancel icons on the two pay
     * rows according to isAliPayMode(). The emitted Boolean is not read.
     */
    private void updatePaySelection(final Boolean event) {
        if (rechargeViewModel.isAliPayMode()) {
            imgWxSelect.setImageResource(R.mipmap.user_center_recharge_pay_select);
            imgAliSelect.setImageResource(R.mipmap.user_center_recharge_pay_cancel);
        } else {
            imgWxSelect.setImageResource(R.mipmap.user_center_recharge_pay_cancel);
            imgAliSelect.setImageResource(R.mipmap.user_center_recharge_pay_select);
        }
    }

    /**
     * The Alipay result is matched against the localized message_pay_success string; anything else
     * is shown as a toast. This success branch and the one in OnEvent do the same steps, so a
     * change to one usually needs the same change in the other.
     */
    private void onPayResult(String value) throws Exception {
        if (getString(R.string.message_pay_success).equals(value)) {
            UserScopedStore userScoped = com.daltato.storage.StorageFactory.Companion.getService(UserScopedStore.class);
            // Saves false under the current uid in the user-scoped store. releaseAndFinish saves
            // true under the same key when the user leaves without paying.
            userScoped.putValue(com.daltato.common.UserManager.getInstance().getUid(), false);
            rechargeViewModel.loadPriceList();
            EventBus.getDefault().post(new UserEvent());
            // Loading is shown here and hidden by the findWorkerViewModel status observer, which
            // also opens the success dialog.
            setLoading(true);
            findWorkerViewModel.loadJobAndRelease();
            uploadRechargeRecord();
            // Tracking rule: sourcePage "SOURCE_PAGE_NON_PAY_TIPS_SHOW" always sends "0036". Any
            // other or empty source sends "0033" only if the user had earlier chosen to continue
            // from the back-press dialog.
            if (TextHelper.INSTANCE.isNonEmpty(sourcePage)) {
                switch (sourcePage) {
                    case "SOURCE_PAGE_NON_PAY_TIPS_SHOW":
                        CancelPayStatisticsViewModel.Companion.getInstance().trackClick("0036");
                        break;
                    default:
                        if (cancelPay) {
                            CancelPayStatisticsViewModel.Companion.getInstance().trackClick("0033");
                        }
                        break;
                }
            } else {
                if (cancelPay) {
                    CancelPayStatisticsViewModel.Companion.getInstance().trackClick("0033");
                }
            }
            // Reset after each success so that a later payment in the same screen is not counted
            // again as a post-cancel payment.
            cancelPay = false;
        } else {
            new com.base.util.helpers.ToastUtils2(getBaseActivity()).showMessage(value);
        }
    }

    /**
     * The Wx row's click handler calls selectAliPay. The view model then emits on payModeChanged,
     * and updatePaySelection redraws the icons.
     */
    private void clickWxPay(final View event) {
        rechargeViewModel.selectAliPay();
    }

    /**
     * The Ali row's click handler calls selectWxPay; the icons are then redrawn through
     * payModeChanged.
     */
    private void clickAliPay(final View event) {
        rechargeViewModel.selectWxPay();
    }

    /**
     * Handles a tap on a package: it marks the list as changed, moves the highlight and updates
     * the price labels from the tapped item. It returns before the labels and tracking if the
     * adapter has no item at that position.
     */
    private void onItemSelected(com.chad.library.adapter.base.BaseQuickAdapter adapter, final View view, int position) {
        mListChange = true;
        mAdapter.setSelectedPosition(position);
        mPriceEntity = mAdapter.getItem(position);
        if (mPriceEntity == null) {
            return;
        }
        tvRechargePrice.setText(com.base.util.ResUtils.getFormattedString(R.string.content_price, mPriceEntity.getPrice()));
        tvRechargeScore.setText(com.base.util.ResUtils.getFormattedString(R.string.content_recharge_score, mPriceEntity.getIntegral()));
        tvMoney.setText("¥：" + mPriceEntity.getPrice());
        tvScorePrice.setText(mPriceEntity.getUnitPrice() + "元/个");
        String id = "";
        // Only positions 0 to 5 map to tracking ids "1217" to "1222". For example, position 2
        // sends "1219", while position 6 or higher leaves id empty and nothing is tracked.
        switch (position) {
            case 0:
                id = "1217";
                break;
            case 1:
                id = "1218";
                break;
            case 2:
                id = "1219";
                break;
            case 3:
                id = "1220";
                break;
            case 4:
                id = "1221";
                break;
            case 5:
                id = "1222";
                break;
        }
        if (!TextUtils.isEmpty(id)) {
            Tracker.Companion.getInstance().track(id);
        }
    }

    /**
     * Sends tracking "1223" for the pay button and then starts the order.
     */
    private void onPayClick(final View event) {
        Tracker.Companion.getInstance().track("1223");
        requestOrder();
    }

    /**
     * Builds the dialog shown after a successful recharge. Its text and buttons depend on
     * sourcePage and on the job card and releases last loaded into findWorkerViewModel. Every
     * branch keeps the title "支付成功" and a close button that only dismisses the dialog.
     */
    private void showRechargeSuccessDialog() {

        RechargeSuccessPromptDialogFragment fragment = new RechargeSuccessPromptDialogFragment();
        fragment.setTitle("支付成功");
        fragment.setCloseable(true);
        fragment.setCloseListener((final RechargeSuccessPromptDialogFragment it) -> {
            it.dismissAllowingStateLoss();
            return null;
        });
        // A null sourcePage is mapped to "" so the switch does not throw and falls into the
        // default branch.
        switch (sourcePage == null ? "" : sourcePage) {
            case "SOURCE_PAGE_REFRESH_FIND_WORKER":
                fragment.setContent("立即刷新招工信息，助您快速招到优质工人！");
                fragment.setPositiveText("立即刷新招工信息");
                fragment.setPositiveListener((final RechargeSuccessPromptDialogFragment it) -> {
                    it.dismissAllowingStateLoss();
                    promptStatisticsViewModel.recordButtonClick("0064");
                    setLoading(true);
                    // Refreshes the release whose id came in through the SOURCE_ID extra. The
                    // result is reported by the findWorkerRefresh observer in onViewBound.
                    findWorkerViewModel.refreshFindWorker(sourceId);
                    return null;
                });
                break;
            case "SOURCE_PAGE_REFRESH_RESUME":
                // Without job card info the branch exits early, and the dialog is shown with only
                // its title and close button.
                if (findWorkerViewModel.getJobCard() == null || findWorkerViewModel.getJobCard().getInfo() == null) {
                    break;
                }
                fragment.setContent("立即刷新找活名片可以让更多老板看到您！");
                fragment.setPositiveText("立即刷新找活名片");
                fragment.setPositiveListener((final RechargeSuccessPromptDialogFragment it) -> {
                    it.dismissAllowingStateLoss();
                    promptStatisticsViewModel.recordButtonClick("0063");
                    // Job cards flagged isFindJob use refreshPushResume and the others use
                    // refreshResume. Their results arrive on pushRefreshLiveData and
                    // refreshLiveData, and each opens its own "刷新成功" dialog.
                    if (findWorkerViewModel.getJobCard().getInfo().isFindJob()) {
                        findWorkerViewModel.refreshPushResume(pushType, pushToken);
                    } else {
                        findWorkerViewModel.refreshResume(pushType, pushToken);
                    }
                    return null;
                });
                break;
            case "SOURCE_PAGE_LOOK_FIND_JOB_TEL":
                // Refresh is offered only when the user has exactly one release that is not
                // checking, not rejected and not ended. For example, two releases, or one that is
                // still being checked, lead to a single button that sets RESULT_OK and closes the
                // activity.
                if (findWorkerViewModel.getMyRelease() == null || findWorkerViewModel.getMyRelease().getLists() == null || findWorkerViewModel.getMyRelease().getLists().size() != 1 || findWorkerViewModel.getMyRelease().getLists().get(0).isChecking() || findWorkerViewModel.getMyRelease().getLists().get(0).isNotPass() || findWorkerViewModel.getMyRelease().getLists().get(0).isEnd()) {
                    fragment.setContent("立即查看工人信息，快速招到优质工人！");
                    fragment.setPositiveText("返回查看工人信息");
                    fragment.setPositiveListener((final RechargeSuccessPromptDialogFragment it) -> {
                        it.dismissAllowingStateLoss();
                        promptStatisticsViewModel.recordButtonClick("0062");
                        getBaseActivity().setResult(Activity.RESULT_OK);
                        getBaseActivity().finish();
                        return null;
                    });
                    break;
                }
                int expendIntegral = findWorkerViewModel.getMyRelease().getRefreshExpendIntegral();
                // -1 is the value for which the cost is left out of the text. For example, 5 gives
                // "消耗5积分刷新招工信息…".
                if (expendIntegral == -1) {
                    fragment.setContent("消耗积分刷新招工信息，助您快速招到优质工人！");
                } else {
                    fragment.setContent("消耗" + expendIntegral + "积分刷新招工信息，助您快速招到优质工人！");
                }
                fragment.setNegativeText("返回查看工人信息");
                fragment.setNegativeListener((final RechargeSuccessPromptDialogFragment it) -> {
                    it.dismissAllowingStateLoss();
                    promptStatisticsViewModel.recordButtonClick("0062");
                    getBaseActivity().setResult(Activity.RESULT_OK);
                    getBaseActivity().finish(); // 直接结束本次
                    return null;
                });
                fragment.setPositiveText("刷新招工信息");
                fragment.setPositiveListener((final RechargeSuccessPromptDialogFragment it) -> {
                    it.dismissAllowingStateLoss();
                    promptStatisticsViewModel.recordButtonClick("0064");
                    // The release list is checked again inside the click handler because it is
                    // read when the button is pressed, not when the dialog was built.
                    if (findWorkerViewModel.getMyRelease() == null || findWorkerViewModel.getMyRelease().getLists() == null || findWorkerViewModel.getMyRelease().getLists().size() <= 0) {
                        return null;
                    }
                    setLoading(true);
                    findWorkerViewModel.refreshFindWorker(findWorkerViewModel.getMyRelease().getLists().get(0).getId());
                    return null;
                });
                break;
            case "SOURCE_PAGE_LOOK_FIND_WORKER_TEL":
                // Offers a paid job-card refresh only when the card exists, is not checking, has
                // not been rejected and is complete. Otherwise there is one button that returns
                // RESULT_OK to the caller.
                if (findWorkerViewModel.getJobCard() == null || findWorkerViewModel.getJobCard().getInfo() == null || findWorkerViewModel.getJobCard().getInfo().isChecking() || findWorkerViewModel.getJobCard().getInfo().isNotPass() || !findWorkerViewModel.getJobCard().getInfo().isComplete()) {
                    fragment.setContent("立即查看招工信息，找活快人一步！");
                    fragment.setPositiveText("返回查看招工信息");
                    fragment.setPositiveListener((final RechargeSuccessPromptDialogFragment it) -> {
                        it.dismissAllowingStateLoss();
                        promptStatisticsViewModel.recordButtonClick("0061");
                        getBaseActivity().setResult(Activity.RESULT_OK);
                        getBaseActivity().finish();
                        return null;
                    });
                    break;
                }
                // The cost shown comes from the job card's getIntegral(). Unlike the release
                // branch, there is no -1 case.
                fragment.setContent("消耗" + findWorkerViewModel.getJobCard().getIntegral() + "积分刷新找活名片可以让更多老板看到您！");
                fragment.setNegativeText("返回查看招工信息");
                fragment.setNegativeListener((final RechargeSuccessPromptDialogFragment it) -> {
                    it.dismissAllowingStateLoss();
                    promptStatisticsViewModel.recordButtonClick("0061");
                    getBaseActivity().setResult(Activity.RESULT_OK);
                    getBaseActivity().finish();
                    return null;
                });
                fragment.setPositiveText("刷新找活名片");
                fragment.setPositiveListener((final RechargeSuccessPromptDialogFragment it) -> {
                    it.dismissAllowingStateLoss();
                    promptStatisticsViewModel.recordButtonClick("0063");
                    setLoading(true);
                    if (findWorkerViewModel.getJobCard().getInfo().isFindJob()) {
                        findWorkerViewModel.refreshPushResume(pushType, pushToken);
                    } else {
                        findWorkerViewModel.refreshResume(pushType, pushToken);
                    }
                    return null;
                });
                break;
            default:
                // Unknown or empty source: an incomplete or missing job card leads to the
                // "find_worker" tab when the user has no releases and to the "find_job" tab when
                // they have at least one. A complete job card always leads to "find_worker".
                if (findWorkerViewModel.getJobCard() == null || findWorkerViewModel.getJobCard().getInfo() == null || !findWorkerViewModel.getJobCard().getInfo().isComplete()) {
                    if (findWorkerViewModel.getMyRelease() == null || findWorkerViewModel.getMyRelease().getLists() == null || findWorkerViewModel.getMyRelease().getLists().size() <= 0) {
                        fragment.setContent("立即查看招工信息，找活快人一步！");
                        fragment.setPositiveText("查看招工信息");
                        fragment.setPositiveListener((final RechargeSuccessPromptDialogFragment it) -> {
                            it.dismissAllowingStateLoss();
                            promptStatisticsViewModel.recordButtonClick("0065");
                            openFindWorker();
                            return null;
                        });
                        break;
                    }
                    fragment.setContent("立即查看工人信息，快速招到优质工人！");
                    fragment.setPositiveText("查看工人信息");
                    fragment.setPositiveListener((final RechargeSuccessPromptDialogFragment it) -> {
                        it.dismissAllowingStateLoss();
                        promptStatisticsViewModel.recordButtonClick("0066");
                        openFindJob();
                        return null;
                    });
                    break;
                }

                fragment.setContent("立即查看招工信息，找活快人一步！");
                fragment.setPositiveText("查看招工信息");
                fragment.setPositiveListener((final RechargeSuccessPromptDialogFragment it) -> {
                    it.dismissAllowingStateLoss();
                    promptStatisticsViewModel.recordButtonClick("0065");
                    openFindWorker();
                    return null;
                });
                break;
        }
        // Shown through getFragmentManager(), so the dialog belongs to the fragment manager that
        // hosts this fragment.
        fragment.showDialog(getFragmentManager());
    }


    /**
     * Sends a statistics push once per pending record. The id stored under key "10" is removed
     * before the request, so a second successful payment does not send it again. The amount is the
     * selected package's price, so mPriceEntity must already be set.
     */
    private void uploadRechargeRecord() {
        com.daltato.common.storage.keyedstore.KeyedStore keyedStore = com.daltato.common.storage.keyedstore.KeyedStore.Companion.getStore();
        String id = com.daltato.common.storage.keyedstore.KeyedStore.Companion.getStore().get("10", "");
        if (!TextUtils.isEmpty(id)) {
            keyedStore.remove("10");
            com.daltato.common.api.EventStatisticsRepository repository = new com.daltato.common.api.EventStatisticsRepository();
            repository.statisticsPush(com.daltato.common.UserManager.getInstance().getUid(), id, "10", "", "", mPriceEntity.getPrice());
        }
    }

    /**
     * Receives pay results posted on EventBus and runs on the main thread because it updates
     * views. FAILURE_CODE shows the you_cancel_pay toast, SUCCESS_CODE runs the same follow-up as
     * onPayResult, and any other value is ignored.
     */
    @org.greenrobot.eventbus.Subscribe(threadMode = org.greenrobot.eventbus.ThreadMode.MAIN)
    public void OnEvent(final ResultCode event) {
        if (ResultCode.FAILURE_CODE.equals(event.getValue())) {
            new com.base.util.helpers.ToastUtils2(getBaseActivity()).showMessage(ResUtils.getString3(R.string.you_cancel_pay));

        } else if (ResultCode.SUCCESS_CODE.equals(event.getValue())) {
            UserScopedStore userScoped = com.daltato.storage.StorageFactory.Companion.getService(UserScopedStore.class);
            userScoped.putValue(com.daltato.common.UserManager.getInstance().getUid(), false);
            rechargeViewModel.loadPriceList();
            EventBus.getDefault().post(new UserEvent());
            setLoading(true);

            findWorkerViewModel.loadJobAndRelease();
            uploadRechargeRecord();
            if (TextHelper.INSTANCE.isNonEmpty(sourcePage)) {
                switch (sourcePage) {
                    case "SOURCE_PAGE_NON_PAY_TIPS_SHOW":
                        CancelPayStatisticsViewModel.Companion.getInstance().trackClick("0036");
                        break;
                    default:
                        if (cancelPay) {
                            CancelPayStatisticsViewModel.Companion.getInstance().trackClick("0033");
                        }
                        break;
                }
            } else {
                if (cancelPay) {
                    CancelPayStatisticsViewModel.Companion.getInstance().trackClick("0033");
                }
            }
            cancelPay = false;

        }

    }

    /**
     * Connects the view-model streams to UI handlers. The fragment itself is the lifecycle owner,
     * so the observers stay registered until the fragment is destroyed, not only while its view
     * exists.
     */
    @Override
    protected void onViewBound() {
        rechargeViewModel.priceListLoaded.observe(this, value -> refreshPriceView(value));
        rechargeViewModel.wxPayRequest.observe(this, params -> launchWxPay(params));
        rechargeViewModel.aliPayUrl.observe(this, url -> handleAliPayResult(url));
        rechargeViewModel.payModeChanged.observe(this, value -> updatePaySelection(value));

        // Every status emission hides loading and opens the success dialog. The dialog reads the
        // job card and release data that the emission follows.
        findWorkerViewModel.getStatusLiveData().observe(this, new Observer<String>() {
            @Override
            public void onChanged(@Nullable String changeStatus) {
                setLoading(false);
                showRechargeSuccessDialog();
            }

        });

        // Reports a successful resume refresh. Its only button runs the cancel callback, which
        // records "0065" and opens the "find_worker" tab.
        findWorkerViewModel.getRefreshLiveData().observe(this, new Observer<RefreshEntity>() {
            @Override
            public void onChanged(@Nullable RefreshEntity refreshEntity) {
                setLoading(false);
                com.base.util.dialog.CommonDialogBuilder dialogBuilder = new com.base.util.dialog.CommonDialogBuilder(requireContext());
                dialogBuilder.setCancelable(true);
                dialogBuilder.setOnShowListener(it -> {
                    it.dismissAllowingStateLoss();
                    return null;
                });
                dialogBuilder.setTitle("刷新成功");
                dialogBuilder.setMessage("您的名片已刷新，立即查看招工信息，找活快人一步");
                dialogBuilder.setShowCancel(false);
                dialogBuilder.setShowPositive(true);
                dialogBuilder.setPositiveText("查看招工信息");
                dialogBuilder.setCancelCallback(() -> {
                    promptStatisticsViewModel.recordButtonClick("0065");
                    openFindWorker();
                    return null;
                });
                dialogBuilder.build().showDialog(getFragmentManager());
            }

        });

        // Same flow as the resume refresh above, but the message says the card was switched to
        // "正在找工作" before the refresh.
        findWorkerViewModel.getPushRefreshLiveData().observe(this, new Observer<RefreshEntity>() {
            @Override
            public void onChanged(@Nullable RefreshEntity refreshEntity) {
                setLoading(false);
                com.base.util.dialog.CommonDialogBuilder dialogBuilder = new com.base.util.dialog.CommonDialogBuilder(requireContext());
                dialogBuilder.setCancelable(true);
                dialogBuilder.setOnShowListener(it -> {
                    it.dismissAllowingStateLoss();
                    return null;
                });
                dialogBuilder.setTitle("刷新成功");
                dialogBuilder.setMessage("您的名片已改为<正在找工作>并刷新成功！立即查看招工信息，找活快人一步！");
                dialogBuilder.setShowCancel(false);
                dialogBuilder.setShowPositive(true);
                dialogBuilder.setPositiveText("查看招工信息");
                dialogBuilder.setCancelCallback(() -> {
                    promptStatisticsViewModel.recordButtonClick("0065");
                    openFindWorker();
                    return null;
                });
                dialogBuilder.build().showDialog(getFragmentManager());
            }

        });

        // Reports a refreshed release. Its button records "0066" and opens the "find_job" tab.
        findWorkerViewModel.getFindWorkerRefreshLiveData().observe(this, new Observer<FindWorkerRefreshREntity>() {
            @Override
            public void onChanged(@Nullable FindWorkerRefreshREntity refreshEntity) {
                setLoading(false);
                com.base.util.dialog.CommonDialogBuilder dialogBuilder = new com.base.util.dialog.CommonDialogBuilder(requireContext());
                dialogBuilder.setCancelable(true);
                dialogBuilder.setOnShowListener(it -> {
                    it.dismissAllowingStateLoss();
                    return null;
                });
                dialogBuilder.setTitle("刷新成功");
                dialogBuilder.setMessage("您的招工信息已刷新，立即查看工人信息，快速招到优质工人！");
                dialogBuilder.setShowCancel(false);
                dialogBuilder.setShowPositive(true);
                dialogBuilder.setPositiveText("查看工人信息");
                dialogBuilder.setCancelCallback(() -> {
                    promptStatisticsViewModel.recordButtonClick("0066");
                    openFindJob();
                    return null;
                });
                dialogBuilder.build().showDialog(getFragmentManager());
            }

        });

    }

    /**
     * Registers for EventBus here and unregisters in onDestroy, so pay results can reach OnEvent
     * while the fragment exists. The view models are built with plain constructors, so each attach
     * gets fresh instances that are handed to observeViewModelList.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        EventBus.getDefault().register(this);
        rechargeViewModel = new RechargeScoreViewModel();
        findWorkerViewModel = new FindWorkerAndResumeStatusViewModel();
        promptStatisticsViewModel = new RechargeSuccessPromptStatisticsViewModel();
        eventViewModel = getApplicationViewModel(com.daltato.common.eventlivedata.EventViewModel.class);
        observeViewModelList(rechargeViewModel, findWorkerViewModel);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflates the old recharge layout. Every view looked up in onViewCreated must exist in
        // it, or findViewByIdOrThrow fails.
        return inflater.inflate(R.layout.user_center_fragment_recharte_score_old, container, false);
    }

    @Override
    public void onDestroy() {
        // Drops any pending recharge record under key "10" when the screen goes away, so it cannot
        // be uploaded by a later screen.
        com.daltato.common.storage.keyedstore.KeyedStore.Companion.getStore().remove("10");
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onPause() {
        // JPushHelper is told that this fragment is being paused, identified by its canonical
        // class name, before the base pause runs. onResume below reports the matching resume.
        com.daltato.push.jpush.JPushHelper.INSTANCE.pauseFragment(requireActivity().getApplicationContext(), RechargeScoreFragmentOld.this.getClass().getCanonicalName());
        super.onPause();
    }

    @Override
    public void onResume() {
        com.daltato.push.jpush.JPushHelper.INSTANCE.resumeFragment(requireActivity().getApplicationContext(), RechargeScoreFragmentOld.this.getClass().getCanonicalName());
        super.onResume();
    }

    /**
     * Reads the intent extras, binds the views and click handlers, then starts loading prices. The
     * adapter must be created before loadPriceList is called because refreshPriceView writes into
     * mAdapter. It also installs the back-press dialog.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setTitleRes(R.string.recharge_score);
        sourceId = getActivityIntent().getStringExtra("SOURCE_ID");
        sourcePage = getActivityIntent().getStringExtra("KEY_TYPE");
        pushToken = getActivityIntent().getStringExtra("SOURCE_PUSH_TOKEN");
        pushType = getActivityIntent().getStringExtra("SOURCE_PUSH_TYPE");
        tvOk = (android.widget.TextView) findViewByIdOrThrow(R.id.tvOk);
        tvResidueScore = (android.widget.TextView) findViewByIdOrThrow(R.id.tvResidueScore);
        tvRechargePrice = (android.widget.TextView) findViewByIdOrThrow(R.id.tvRechargePrice);
        tvRechargeScore = (android.widget.TextView) findViewByIdOrThrow(R.id.tvRechargeScore);
        tvScorePrice = (android.widget.TextView) findViewByIdOrThrow(R.id.tvScorePrice);
        rvList = (androidx.recyclerview.widget.RecyclerView) findViewByIdOrThrow(R.id.rvList);
        imgWxSelect = (android.widget.ImageView) findViewByIdOrThrow(R.id.imgWxSelect);
        imgAliSelect = (android.widget.ImageView) findViewByIdOrThrow(R.id.imgAliSelect);
        tvMoney = (android.widget.TextView) findViewByIdOrThrow(R.id.tvMoney);
        android.view.View llWx = findViewByIdOrThrow(R.id.llWxPay);
        android.view.View llAli = findViewByIdOrThrow(R.id.llAliPay);
        llWx.setOnClickListener(it -> {
            clickWxPay(it);
        });
        llAli.setOnClickListener(it -> {
            clickAliPay(it);
        });
        mAdapter = new com.daltato.usercenter.adapter.RechargeScoreAdapter();
        // Three columns laid out vertically. For example, six packages fill two rows.
        rvList.setLayoutManager(new androidx.recyclerview.widget.StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL));
        rvList.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener((adapter, view1, position) -> onItemSelected(adapter, view1, position));
        tvOk.setOnClickListener(it -> onPayClick(it));

        setLoading(true);
        rechargeViewModel.loadPriceList();
        // consumeBack returns true, so a back press only opens the confirm dialog and sends
        // tracking "0031". The activity itself is finished only through releaseAndFinish.
        getBaseActivity().setOnActivityFinishListener(new BaseActivity.ActivityFinishListener() {
            @Override
            public boolean consumeBack() {
                com.base.util.dialog.CommonDialogBuilder dialogBuilder = new com.base.util.dialog.CommonDialogBuilder(requireContext());
                dialogBuilder.setTitle("温馨提示");
                dialogBuilder.setMessage("确认离开吗？充值获取积分，帮您快速找活招工！");
                dialogBuilder.setNegativeText("确定");
                dialogBuilder.setConfirmCallback(
                        this::onExitConfirmed
                );
                dialogBuilder.setPositiveText("继续充值");
                dialogBuilder.setCancelCallback(
                        this::onContinueConfirmed
                );
                dialogBuilder.build().showDialog(getFragmentManager());
                CancelPayStatisticsViewModel.Companion.getInstance().trackClick("0031");
                return true;
            }

            public Unit onExitConfirmed() {
                releaseAndFinish();
                return null;
            }

            public Unit onContinueConfirmed() {
                onPaymentCancelled();
                return null;
            }

            // Saves true for the current uid in the user-scoped store, the opposite of what a
            // successful payment saves, and then closes the activity.
            private Unit releaseAndFinish() {
                UserScopedStore userScoped = com.daltato.storage.StorageFactory.Companion.getService(UserScopedStore.class);
                userScoped.putValue(com.daltato.common.UserManager.getInstance().getUid(), true);
                getBaseActivity().finish();
                return null;
            }

            // Sends tracking "0032" and sets cancelPay so that a later success sends "0033". An
            // order is placed at once only if the user has already tapped a package; otherwise the
            // user stays on the screen.
            private Unit onPaymentCancelled() {
                CancelPayStatisticsViewModel.Companion.getInstance().trackClick("0032");
                cancelPay = true;
                if (mListChange) {
                    requestOrder();
                }
                return null;
            }
        });
        String action = getBaseActivity().getIntent().getAction();
        try {
            // Integer.parseInt throws NumberFormatException for a null or non-numeric action; the
            // empty catch keeps actionType at 0.
            actionType = Integer.parseInt(action);
        } catch (Exception e) {
        }
    }

    /** The two buttons of a dialog (RechargeScoreCancelAction / RechargeScoreConfirmAction). */
    public interface DialogActions {
        void onCancel();

        void onConfirm();
    }
}
