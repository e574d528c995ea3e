/*
 * Shows the ways to earn points (recharge, invite coworkers, play a game) and sends each button to
 * its own flow. onAttach creates and registers the view models. onViewCreated reads the source
 * extras from the host activity's intent, builds the highlighted texts and wires the buttons.
 * onViewBound subscribes to share info, game-over status and GameOverEvent. Invite and play clicks
 * turn loading on; it is turned off by the share info, the config result or an error message.
 */
package com.daltato.usercenter.score;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.base.base.BaseActivity;
import com.base.base.BaseAppFragment;
import com.base.event.UserEvent;
import com.base.model.entity.BaseErrCodeEntity;
import com.base.util.IntentBuilder;
import com.base.util.ResUtils;
import com.base.util.SpanUtils;
import com.base.util.track.Tracker;
import com.base.util.helpers.AppVersion;
import com.base.viewmodel.AppConfigViewModel;
import com.daltato.common.CommonData;
import com.daltato.common.RegionUtils;
import com.daltato.common.entity.AppConfigDataEntity;
import com.daltato.common.event.GameOverEvent;
import com.daltato.common.share.BaseShareDialogFragment;
import com.daltato.common.share.ShareDialogFragment;
import com.daltato.common.share.ShareInfoEntity;
import com.daltato.common.share.ShareViewModel;
import com.daltato.push.jpush.JPushHelper;
import com.daltato.router.core.game.GameNavigator;
import com.daltato.router.core.login.LoginNavigator;
import com.daltato.usercenter.R;
import com.daltato.usercenter.score.viewmodel.GetScoreViewModel;
import com.daltato.utils.event.EventHub;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.greenrobot.eventbus.EventBus;

@Route(path = "/usercenter/score/GetScoreFragment")
public class GetScoreFragment extends BaseAppFragment {
    /**
     * Created at declaration, unlike getScoreViewModel, and observed as a scaffold view model. Its
     * share info drives showShareDialog.
     */
    private final ShareViewModel shareViewModel = new ShareViewModel();
    private AppConfigViewModel appConfigViewModel = new AppConfigViewModel();
    /**
     * Filled in onViewCreated from intent extras. It stays null when the extra is absent, which
     * sends recharge clicks down the plain start branch.
     */
    private String sourceType = null;//本页面的来源类型
    private String sourceId = null;//本页面的来源类型对应的id
    private String sourcePushToken = null;//获取积分来源的推送ID
    private String sourcePushType = null;//获取积分来源的推送类型

    private TextView rechargeScoreText;//充值赠送积分内容
    private TextView inviteText;//邀请工友内容
    private TextView playGameText;//玩游戏赚积分内容
    private TextView tipsText;//温馨提示内容
    private AppCompatButton rechargeButton;//去充值按钮
    private AppCompatButton inviteButton;//立即邀请按钮
    private AppCompatButton playButton;//开始游戏按钮
    /**
     * Shown in place of playButton whenever overStatus reports true.
     */
    private AppCompatButton gameOverButton;//游戏结束了按钮
    /**
     * Created in onAttach rather than at declaration, so it is non-null only from attachment
     * onward; onViewCreated relies on that.
     */
    private GetScoreViewModel getScoreViewModel;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        getScoreViewModel = new GetScoreViewModel();
        // getScoreViewModel is assigned on the line above, so both view models are non-null when
        // registered.
        observeViewModelList(
                getScoreViewModel,
                appConfigViewModel
        );
        observeScaffoldViewModels(shareViewModel);
        shareViewModel.setSharePage("toGetScore");

        // This back listener only records a tracker event and returns false. onViewCreated
        // registers another one with a different event.
        getBaseActivity().setOnActivityFinishListener(new BaseActivity.ActivityFinishListener() {
            @Override
            public boolean consumeBack() {
                Tracker.Companion.getInstance().track("1216");
                return false;
            }
        });
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.usercenter_fragment_get_score, container, false);
    }

    @Override
    public void onPause() {
        // Reports this fragment to the push helper under its canonical class name. onResume uses
        // the same key, so pause and resume pair up.
        JPushHelper.INSTANCE.pauseFragment(requireActivity().getApplicationContext(), getClass().getCanonicalName());
        super.onPause();
    }

    @Override
    public void onResume() {
        JPushHelper.INSTANCE.resumeFragment(requireActivity().getApplicationContext(), getClass().getCanonicalName());
        super.onResume();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Any missing extra stays null and is forwarded as null by onRechargeClick.
        sourceType = getActivityIntent().getStringExtra("KEY_TYPE");
        sourceId = getActivityIntent().getStringExtra("SOURCE_ID");
        sourcePushToken = getActivityIntent().getStringExtra("SOURCE_PUSH_TOKEN");
        sourcePushType = getActivityIntent().getStringExtra("SOURCE_PUSH_TYPE");
        Tracker.Companion.getInstance().track("1212");
        getBaseActivity().setOnActivityFinishListener(() -> {
            Tracker.Companion.getInstance().track("1213");
            return false;
        });

        setTitleRes(R.string.get_score);
        rechargeScoreText = findViewByIdOrThrow(R.id.tvRechargePointsContent);
        // The text is plain part 1, then part 2 in the marked color and style, then plain part 3.
        // The invite and play texts below alternate the same way.
        SpannableStringBuilder rechargeBuilder = new SpannableStringBuilder();
        rechargeBuilder.append(ResUtils.getString3(R.string.usercenter_obtain_points_recharge_hint_1));
        rechargeBuilder.append(SpanUtils.styleText(SpanUtils.colorText(ResUtils.getString3(R.string.usercenter_obtain_points_recharge_hint_2), R.color.usercenter_obtain_points_body_marked, null)));
        rechargeBuilder.append(ResUtils.getString3(R.string.usercenter_obtain_points_recharge_hint_3));
        rechargeScoreText.setText(rechargeBuilder);

        inviteText = findViewByIdOrThrow(R.id.tvInviteWorkMatesContent);
        SpannableStringBuilder inviteBuilder = new SpannableStringBuilder();
        inviteBuilder.append(ResUtils.getString3(R.string.usercenter_obtain_points_invite_hint_1));
        inviteBuilder.append(SpanUtils.styleText(SpanUtils.colorText(ResUtils.getString3(R.string.usercenter_obtain_points_invite_hint_2), R.color.usercenter_obtain_points_body_marked, null)));
        inviteBuilder.append(ResUtils.getString3(R.string.usercenter_obtain_points_invite_hint_3));
        inviteBuilder.append(SpanUtils.styleText(SpanUtils.colorText(ResUtils.getString3(R.string.usercenter_obtain_points_invite_hint_4), R.color.usercenter_obtain_points_body_marked, null)));
        inviteText.setText(inviteBuilder);

        playGameText = findViewByIdOrThrow(R.id.tvPlayGameContent);
        SpannableStringBuilder playBuilder = new SpannableStringBuilder();
        playBuilder.append(ResUtils.getString3(R.string.usercenter_obtain_points_play_hint_1));
        playBuilder.append(SpanUtils.styleText(SpanUtils.colorText(ResUtils.getString3(R.string.usercenter_obtain_points_play_hint_2), R.color.usercenter_obtain_points_body_marked, null)));
        playGameText.setText(playBuilder);

        // Hides the whole play-game card when the region has games disabled.
        findViewByIdOrThrow(R.id.cardPlayGame).setVisibility(RegionUtils.INSTANCE.isGameEnabled() ? View.VISIBLE : View.GONE);

        tipsText = findViewByIdOrThrow(R.id.tvTipsContent);
        SpannableStringBuilder tipsBuilder = new SpannableStringBuilder();
        tipsBuilder.append(ResUtils.getString3(R.string.usercenter_obtain_points_tips_content));
        // The phone-number part gets the button text color but no extra style. A tap anywhere on
        // the tips text dials the service number.
        tipsBuilder.append(SpanUtils.colorText(ResUtils.getString3(R.string.usercenter_obtain_points_tips_tel), R.color.usercenter_obtain_points_btn_text_color, null));
        tipsText.setText(tipsBuilder, TextView.BufferType.SPANNABLE);
        tipsText.setOnClickListener(this::onServiceTelClick);

        rechargeButton = findViewByIdOrThrow(R.id.btnGoRecharge);
        // setStateListAnimator exists only from API 21, hence the guard. Passing null removes the
        // default press elevation animation.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            rechargeButton.setStateListAnimator(null);
        }
        rechargeButton.setOnClickListener(this::onRechargeClick);

        inviteButton = findViewByIdOrThrow(R.id.btnInvite);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            inviteButton.setStateListAnimator(null);
        }
        inviteButton.setOnClickListener(this::onInviteClick);

        playButton = findViewByIdOrThrow(R.id.btnPlay);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            playButton.setStateListAnimator(null);
        }
        playButton.setOnClickListener(this::onPlayGameClick);
        gameOverButton = findViewByIdOrThrow(R.id.btnGameOver);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            gameOverButton.setStateListAnimator(null);
        }

        // Its result arrives through overStatus, and updatePlayButtons then toggles the play and
        // game-over buttons.
        getScoreViewModel.loadOverStatus();
    }

    @Override
    public boolean isFullScreenMode() {
        // Every call posts a new UserEvent on the default EventBus before returning the base
        // class's answer.
        EventBus.getDefault().post(new UserEvent());
        return super.isFullScreenMode();
    }

    private void onServiceTelClick(View v) {
        AppVersion.callPhone(getActivity(), CommonData.SERVICE_PHONE);
    }

    /**
     * 去充值按钮点击事件
     */
    private void onRechargeClick(View v) {

        // Putting the literal first keeps a null sourceType safe. Example: for
        // SOURCE_PAGE_LOOK_FIND_JOB_TEL, the recharge page starts for result with code 101, so a
        // successful recharge returns to onActivityResult. Any other value, including null, starts
        // it without expecting a result.
        if ("SOURCE_PAGE_LOOK_FIND_WORKER_TEL".equals(sourceType) || "SOURCE_PAGE_LOOK_FIND_JOB_TEL".equals(sourceType)) {//详情查看电话后
            // Both branches record the same event and forward the same four extras; only the start
            // mode differs.
            Tracker.Companion.getInstance().track("1215");
            IntentBuilder
                    .create()
                    .putString("KEY_TYPE", sourceType)
                    .putString("SOURCE_ID", sourceId)//需要回调的页面ID
                    .putString("SOURCE_PUSH_TOKEN", sourcePushToken)//获取积分来源的推送ID
                    .putString("SOURCE_PUSH_TYPE", sourcePushType)//获取积分来源的推送类型
                    .startFragmentForResult(getBaseActivity(), RechargeScoreFragmentOld.class, 101);
        } else {
            Tracker.Companion.getInstance().track("1215");
            IntentBuilder
                    .create()
                    .putString("KEY_TYPE", sourceType)
                    .putString("SOURCE_ID", sourceId)//需要回调的页面ID
                    .putString("SOURCE_PUSH_TOKEN", sourcePushToken)//获取积分来源的推送ID
                    .putString("SOURCE_PUSH_TYPE", sourcePushType)//获取积分来源的推送类型
                    .startFragment(getBaseActivity(), RechargeScoreFragmentOld.class);
        }
    }

    /**
     * 立即邀请按钮点击事件
     */
    private void onInviteClick(View v) {
        Tracker.Companion.getInstance().track("1214");
        // Loading stays on until showShareDialog receives share info or an error reaches
        // showTitledMessage.
        setLoading(true);
        shareViewModel.setSharePath("getScore/inviteWorkmate");
        shareViewModel.fetchShareData();
    }

    /**
     * 开始游戏按钮点击事件
     */
    private void onPlayGameClick(View v) {
        Tracker.Companion.getInstance().track("1224");

        setLoading(true);
        String group = "is_formal";
        appConfigViewModel.fetchConfig(group, new GetScoreConfigListener(this));
    }

    private Unit handleAppConfig(AppConfigDataEntity entity) {
        // The entity's contents are not read: any delivered result ends loading and opens the
        // turntable game.
        setLoading(false);
        GameNavigator.INSTANCE.openTurntable(getBaseActivity());
        return null;
    }

    private void showShareDialog(ShareInfoEntity infoEntity) {
        // Ends the loading started in onInviteClick, then shows a new dialog for each share info
        // delivered.
        setLoading(false);
        ShareDialogFragment dialogFragment = new ShareDialogFragment();
        dialogFragment.setShareInfo(infoEntity);
        dialogFragment.setOnShareResultListener(new BaseShareDialogFragment.OnShareResultListener() {
            @Override
            public void onShareResult(BaseShareDialogFragment dialog) {
                // Only onShareResult acts, committing through the dialog's own view model when the
                // dialog is non-null.
                if (dialog != null) {
                    dialog.getViewModel().commitShareResult();
                }
            }

            @Override
            public void onShareSuccess(BaseShareDialogFragment dialog) {

            }

            @Override
            public void onShareStart(BaseShareDialogFragment dialog) {

            }

            @Override
            public void onShareError(BaseShareDialogFragment dialog) {

            }
        });
        dialogFragment.showDialog(getBaseActivity().getSupportFragmentManager());
    }

    /**
     * Shows exactly one of the two buttons. A null value would throw when unboxed in the if test.
     */
    private void updatePlayButtons(Boolean gameOver) {
        if (gameOver) {
            gameOverButton.setVisibility(View.VISIBLE);
            playButton.setVisibility(View.GONE);
        } else {
            gameOverButton.setVisibility(View.GONE);
            playButton.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Delegates to handleAppConfig, which ends loading and opens the turntable.
     */
    public Unit onAppConfigResult(AppConfigDataEntity appConfigDataEntity) {
        handleAppConfig(appConfigDataEntity);
        return null;
    }

    @Override
    public void showTitledMessage(String title, String message) {
        setLoading(false);
        // A login-timeout code in the title opens the login page instead of a message; every other
        // title goes to the base dialog. Loading is cleared either way, so an error ends a pending
        // invite or play request.
        if (BaseErrCodeEntity.CODE_LOGIN_OVER_TIME.equals(title)) {
            LoginNavigator.FACTORY.openLogin(getBaseActivity(), -1);
        } else {
            super.showTitledMessage(title, message);
        }
    }

    @Override
    protected void onViewBound() {
        // Both observers use this fragment as lifecycle owner, so delivery stops once it is
        // destroyed.
        shareViewModel.getShareInfo().observe(this, this::showShareDialog);
        getScoreViewModel.overStatus.observe(this, this::updatePlayButtons);

        // Each GameOverEvent reloads the over status, which then flows to updatePlayButtons.
        EventHub.INSTANCE
                .forOwner(this)
                .ofType(GameOverEvent.class)
                .subscribe(new Function1<GameOverEvent, Unit>() {
                    @Override
                    public Unit invoke(GameOverEvent gameOverEvent) {
                        getScoreViewModel.loadOverStatus();
                        return null;
                    }
                });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //用于接收充值返回结果
        if (101 == requestCode && resultCode == Activity.RESULT_OK) {
            getBaseActivity().setResult(Activity.RESULT_OK);
            getBaseActivity().finish();
        }
    }
}
