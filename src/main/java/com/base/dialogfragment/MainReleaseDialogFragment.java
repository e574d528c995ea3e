/*
 * Full-screen, undimmed menu dialog with three entries: find workers, the find-work card and
 * second-hand exchange. On open, the entries spring up from 500 pixels below, starting at 300 ms
 * and 100 ms apart. The close icon appears after 100 ms and turns 45 degrees. Every delay is added
 * to disposables. Each entry tracks an event, checks login and routes elsewhere. When logged in
 * with pendingFlag false, the card entry shows loading and asks CoreUserViewModel for
 * quick-release info. The observer set up in onAttach then opens the quick-release screen with
 * that info and dismisses the dialog.
 */
package com.base.dialogfragment;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.dynamicanimation.animation.DynamicAnimation;
import androidx.dynamicanimation.animation.SpringAnimation;
import androidx.dynamicanimation.animation.SpringForce;

import com.base.base.BaseDialogFragment;
import com.base.http.R;
import com.base.model.entity.QuickReleaseFindJobInfo;
import com.base.util.DelayedTask;
import com.base.util.ListUtils2;
import com.base.util.net.JsonUtils;
import com.base.util.track.Tracker;
import com.base.viewmodel.CoreUserViewModel;
import com.base.widget.SimpleTitleView;
import com.daltato.common.UserManager;
import com.daltato.router.core.login.LoginNavigator;
import com.daltato.router.router.work.QuickReleaseRouter;
import com.daltato.router.router.work.WorkNavigator;

import java.util.List;

import router.work.ReleaseResultRouter;

public class MainReleaseDialogFragment extends BaseDialogFragment {

    private SimpleTitleView findWorkerTitle;
    private SimpleTitleView findWorkCardTitle;
    private SimpleTitleView exchangeTitle;
    private ImageView closeImage;

    /**
     * Selects the card entry's event and route: when true it tracks 1238 and opens the card screen
     * directly; when false it tracks 1236 and fetches quick-release info.
     */
    private boolean pendingFlag;
    private String cardTitle;
    private final CoreUserViewModel userViewModel = new CoreUserViewModel();

    @Override
    protected int getLayoutRes() {
        return R.layout.dialog_main_release;
    }

    @Override
    protected void applyWindowParams(Window window, WindowManager.LayoutParams params) {
        setupWindow(window);
        // Zero dim leaves the screen behind fully visible. MATCH_PARENT in both directions lets
        // llRoot fill the window and catch taps outside the entries.
        params.dimAmount = 0;
        params.gravity = Gravity.CENTER;
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(params);
    }

    @Override
    protected void initDialog(Dialog dialog) {
        // llRoot fills the window, so a tap anywhere outside the entries dismisses the dialog.
        dialog.findViewById(R.id.llRoot).setOnClickListener(this::onBackgroundClick);
        findWorkerTitle = dialog.findViewById(R.id.simpleTvFindWorker);
        findWorkCardTitle = dialog.findViewById(R.id.simpleTvFindWorkCard);
        exchangeTitle = dialog.findViewById(R.id.simpleTvSecondExChange);
        closeImage = dialog.findViewById(R.id.imgClose);

        findWorkCardTitle.setTitleText(cardTitle);

        findWorkerTitle.setOnClickListener(this::onFindWorkerClick);
        findWorkCardTitle.setOnClickListener(this::onFindWorkCardClick);
        exchangeTitle.setOnClickListener(this::onExchangeClick);
        closeImage.setOnClickListener(this::onCloseClick);

        // A target of 0 is the laid-out TRANSLATION_Y, so each entry settles where the layout
        // placed it. The spring must exist before the loop below, because animateIn reads this
        // field.
        spring = new SpringForce(0)
                .setDampingRatio(SpringForce.DAMPING_RATIO_MEDIUM_BOUNCY)
                .setStiffness(SpringForce.STIFFNESS_MEDIUM);

        List<View> views = ListUtils2.listOf(findWorkerTitle, findWorkCardTitle, exchangeTitle);

        // stagger the entry animation of each entry
        for (int i = 0; i < views.size(); i++) {
            final View view = views.get(i);

            // The three entries get delays of 300, 400 and 500 ms.
            animateIn(view, i * 100 + 300);
        }
        disposables.add(DelayedTask.delay(100, this::rotateCloseIcon));
    }

    private SpringForce spring;

    private void animateIn(View view, int delay) {
        // The view is hidden until its delay passes so it does not show at its final spot before
        // sliding in.
        view.setVisibility(View.GONE);
        SpringAnimation anim = new SpringAnimation(view, DynamicAnimation.TRANSLATION_Y)
                .setSpring(spring);

        // Each entry starts 500 pixels below its laid-out position.
        anim.setStartValue(500);

        disposables.add(DelayedTask.delay(delay, l -> {
            view.setVisibility(View.VISIBLE);
            anim.cancel();
            anim.start();
        }));
    }

    private void onBackgroundClick(View view) {
        dismissSafely();

    }

    private void onFindWorkerClick(View view) {
        Tracker.Companion.getInstance().track("1235");
        WorkNavigator.INSTANCE.openWork();
        dismissSafely();
    }

    private void onFindWorkCardClick(View view) {
        if (pendingFlag) {
            Tracker.Companion.getInstance().track("1238");
        } else {
            Tracker.Companion.getInstance().track("1236");
        }
        if (UserManager.getInstance().isLoggedIn()) {
            // Only the fetch branch leaves the dialog open; onJobInfoChanged dismisses it once the
            // info arrives.
            if (pendingFlag) {
                ReleaseResultRouter.INSTANCE.openFindWorkCard(getBaseActivity());
                dismissSafely();
            } else {
                setLoadingVisible(true);
                userViewModel.fetchQuickRelease(true);
            }
        } else {
            // Dismisses first, then starts login with 4; the exchange entry passes 5.
            dismissSafely();
            LoginNavigator.FACTORY.startLogin(getBaseActivity(), 4);
        }
    }

    private void onExchangeClick(View view) {
        // Dismisses before either branch, unlike the card entry, which may stay open while
        // loading.
        dismissSafely();
        if (UserManager.getInstance().isLoggedIn()) {
            Tracker.Companion.getInstance().track("1237");
            ReleaseResultRouter.INSTANCE.openSecondExchange(getBaseActivity());
        } else {
            LoginNavigator.FACTORY.startLogin(getBaseActivity(), 5);
        }
    }

    private void onCloseClick(View view) {
        dismissSafely();
    }

    /**
     * DelayedTask passes a Long here, which is not used.
     */
    private void rotateCloseIcon(Long time) throws Exception {
        closeImage.setVisibility(View.VISIBLE);
        closeImage.animate().rotation(45).setDuration(300).start();
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        bindViewModel(userViewModel);
        // This fragment is the lifecycle owner here, so the observer is removed when the fragment
        // is destroyed after dismissal.
        userViewModel.getQuickReleaseInfo().observe(this, this::onJobInfoChanged);
    }

    private void onJobInfoChanged(QuickReleaseFindJobInfo info) {
        // Hides the loading shown by onFindWorkCardClick, then passes the area and work-type info
        // as pretty JSON strings.
        setLoadingVisible(false);
        QuickReleaseRouter.INSTANCE.openQuickRelease(JsonUtils.toPrettyJson(info.getAreaInfo()), JsonUtils.toPrettyJson(info.getWorkTypeInfo()));
        dismissSafely();
    }
}
