/*
 * Shows the detail page of one second-hand exchange listing. onViewCreated binds the widgets,
 * shows a loading state, asks the view model to load the details, highlights the fraud warning and
 * fills one ad slot. The view model's info LiveData then drives bindInfo, which fills the fields
 * and ends the loading state. Notice items and contact text shared through CommonData feed the
 * scrolling banner and the contact notice. The view model is created in onAttach because
 * onViewCreated already calls loadDetails on it.
 */
package com.daltato.work.second;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.base.base.BaseAppFragment;
import com.base.util.IntentBuilder;
import com.base.util.ListUtils2;
import com.base.util.ResUtils;
import com.base.util.helpers.AppVersion;
import com.base.util.system.ScreenTool;
import com.base.widget.LineTextView;
import com.superluo.textbannerlibrary.TextBannerView;
import com.daltato.common.CommonData;
import com.daltato.common.entity.NoticeEntity;
import com.daltato.common.view.contact_us.ContactUsNoticeView;
import com.daltato.work.R;
import com.daltato.work.ad.AdHelper;
import com.daltato.work.helper2.AdLoader;
import com.daltato.work.model.entity.SecondExchangeInfo;
import com.daltato.work.news.NewDetailsInRollActivity;
import com.daltato.work.second.viewmodel.SecondExchangeDetailsViewModel;

import java.util.List;

/**
 * Every view field is looked up once in onViewCreated and must exist in the inflated layout,
 * because findViewByIdOrThrow is used for each of them.
 */
public class SecondExchangeDetailsFragment extends BaseAppFragment {

    SecondExchangeDetailsViewModel viewModel;

    private ContactUsNoticeView contactUsNoticeView;

    private View dividerView;

    private TextBannerView bannerView;

    private LineTextView titleView;

    private LineTextView releaseTimeView;

    private LineTextView contactsView;

    private ImageView phoneImage;

    private TextView phoneView;

    private TextView lookPhoneView;

    private TextView callView;

    private TextView complainView;

    private LineTextView areaView;

    private LineTextView classView;

    private LineTextView statusView;

    private RelativeLayout adLayout;

    private TextView fraudHintView;

    private LineTextView requirementView;

    /**
     * Static, so one helper is shared by every instance of this page for the life of the process;
     * it keeps its order and added-ad state between pages.
     */
    private static AdHelper adHelper;

    /**
     * Opens this page through IntentBuilder, passing the listing id as a string extra under
     * "KEY_RELEASE_INFO_ID".
     */
    public static void start(Activity activity, String id) {
        IntentBuilder.Builder()
                .putString("KEY_RELEASE_INFO_ID", id)
                .start(activity, SecondExchangeDetailsFragment.class);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The view model is bound to the hosting activity and is rebuilt on each attach.
        viewModel = new SecondExchangeDetailsViewModel(getBaseActivity());
        observeViewModelList(viewModel);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.work_fragment_second_exchange_details, container, false);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Guarded because bannerView is only assigned in onViewCreated; this call pairs with the
        // one in onStop.
        if (bannerView != null) bannerView.m();
    }

    @Override
    public void onStop() {
        super.onStop();
        if (bannerView != null) bannerView.n();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setTitleRes(R.string.text_second_hand_transactions_details);
        contactUsNoticeView = findViewByIdOrThrow(R.id.contactUsNoticeView);
        dividerView = findViewByIdOrThrow(R.id.viewLine);
        bannerView = findViewByIdOrThrow(R.id.tvBannerNewUserLook);
        titleView = findViewByIdOrThrow(R.id.lvTitle);
        releaseTimeView = findViewByIdOrThrow(R.id.lvReleaseTime);
        contactsView = findViewByIdOrThrow(R.id.lvContacts);
        phoneImage = findViewByIdOrThrow(R.id.imgPhoneD);
        phoneView = findViewByIdOrThrow(R.id.tvPhoneNumber);
        lookPhoneView = findViewByIdOrThrow(R.id.tvLookPhoneNumber);
        callView = findViewByIdOrThrow(R.id.tvCall);
        complainView = findViewByIdOrThrow(R.id.tvComplain);
        areaView = findViewByIdOrThrow(R.id.lvArea);
        classView = findViewByIdOrThrow(R.id.lvClass);
        statusView = findViewByIdOrThrow(R.id.lvStatus);
        adLayout = findViewByIdOrThrow(R.id.rlAd);
        fraudHintView = findViewByIdOrThrow(R.id.tvFraudHint);
        requirementView = findViewByIdOrThrow(R.id.lvRequireAndRemark);

        // The loading state stays on until the first info emission reaches bindInfo.
        setLoading(true);
        // Neither of these views is made visible again anywhere in this class.
        lookPhoneView.setVisibility(View.GONE);
        complainView.setVisibility(View.GONE);
        viewModel.loadDetails();
        phoneView.setGravity(Gravity.RIGHT);

        initFraudHint();

        // The helper is built lazily from the rotated orders on the first view creation and reused
        // after that, while loadAds below still runs on every view creation.
        if (adHelper == null) adHelper = new AdHelper(AdLoader.INSTANCE.getRotatedOrders());
        AdLoader.INSTANCE.loadAds(getBaseActivity(), adHelper, 5, ScreenTool.getScreenWidth());
        // With server ordering on, the server list wins only when it is non-empty; an empty list
        // leaves the helper with whatever order it already had. With server ordering off, a single
        // fixed group of three 1 entries is used.
        if (CommonData.useServerAdOrder) {
            if (!ListUtils2.isEmpty(CommonData.appConfig.getSecondDetailsAdOrder())) {
                adHelper.setOrder(CommonData.appConfig.getSecondDetailsAdOrder());
            }
        } else {
            adHelper.setOrder(ListUtils2.<List<Integer>>asList(ListUtils2.<Integer>asList(1, 1, 1)));
        }
        // Exactly one ad is taken per view creation: it is shown at position 0 of adLayout and
        // then recorded as added in the helper.
        int adId = adHelper.nextAdId();
        adHelper.showAd(adId, adLayout, 0);
        adHelper.markAdded(adId);
    }

    /**
     * The red spans use fixed character offsets into the text after half-width conversion and
     * normalization, so they must be kept in step with the resource text. That text must be at
     * least 97 characters long, or the last setSpan gets a start past its end and throws.
     */
    private void initFraudHint() {
        String hintText = ResUtils.normalizeText(ResUtils.toHalfWidth(ResUtils.getString3(R.string.work_fraud_hint)));
        SpannableString spanString = new SpannableString(hintText);
        //带颜色
        spanString.setSpan(new ForegroundColorSpan(Color.RED), 0, 4, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);//设置指定位置文字的颜色
        spanString.setSpan(new ForegroundColorSpan(Color.RED), 12, 16, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);//设置指定位置文字的颜色
        spanString.setSpan(new ForegroundColorSpan(Color.RED), 17, 21, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);//设置指定位置文字的颜色
        spanString.setSpan(new ForegroundColorSpan(Color.RED), 28, 35, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);//设置指定位置文字的颜色

        spanString.setSpan(new ForegroundColorSpan(Color.RED), 39, 41, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);//设置指定位置文字的颜色
        spanString.setSpan(new ForegroundColorSpan(Color.RED), 42, 45, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);//设置指定位置文字的颜色

        spanString.setSpan(new ForegroundColorSpan(Color.RED), 55, 59, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);//设置指定位置文字的颜色
        spanString.setSpan(new ForegroundColorSpan(Color.RED), 61, 65, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);//设置指定位置文字的颜色

        spanString.setSpan(new ForegroundColorSpan(Color.RED), 68, 73, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);//设置指定位置文字的颜色

        spanString.setSpan(new ForegroundColorSpan(Color.RED), 78, 82, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);//设置指定位置文字的颜色
        spanString.setSpan(new ForegroundColorSpan(Color.RED), 84, 88, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);//设置指定位置文字的颜色
        spanString.setSpan(new ForegroundColorSpan(Color.RED), 91, 95, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);//设置指定位置文字的颜色
        // This last span runs from offset 97 to whatever length the processed text has.
        spanString.setSpan(new ForegroundColorSpan(Color.RED), 97, spanString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);//设置指定位置文字的颜色

        // SPANNABLE keeps the text as a spannable buffer so the colour spans set above survive.
        fraudHintView.setText(spanString, TextView.BufferType.SPANNABLE);
    }

    /**
     * Runs on every info emission and rewrites all fields each time. Example: when isEnd() is
     * true, the status shows "已成交", the call button is hidden and the phone number set just below
     * is replaced by the not-shown message; when it is false, the call button is visible and dials
     * the number.
     */
    private void bindInfo(SecondExchangeInfo info) {
        setLoading(false);
        titleView.setRightString(info.getTitle());
        releaseTimeView.setRightString(info.getTime_str());
        contactsView.setRightString(info.getUser_name());
        phoneView.setText(info.getTel());
        areaView.setRightString(info.getArea_str());
        statusView.setRightString(info.isEnd()?"已成交":"未成交");
        requirementView.setRightString(info.getDetail());
        requirementView.hideLine();
        // The category label is built by formatting the category name and the attribute name into
        // the append_string resource.
        classView.setRightString(ResUtils.getFormattedString(R.string.append_string, info.getCategory_name(), info.getAttr_name()));

        if (info.isEnd()) {
            callView.setVisibility(View.GONE);
            phoneView.setText(ResUtils.getFormattedString(R.string.phone_not_show, ResUtils.getString3(R.string.exchange_yet)));
        } else {
            callView.setVisibility(View.VISIBLE);
            // The listener is replaced on each emission, so it always dials the number from the
            // latest info.
            callView.setOnClickListener(v -> {
                callPhone(info, v);
            });
        }
    }

    private void callPhone(SecondExchangeInfo info, View v) {
        // Dials the listing's phone number through the activity.
        AppVersion.dial(getBaseActivity(), info.getTel());
    }


    /**
     * When the extracted content is empty, the method returns early and the banner keeps its
     * previous items. A click uses the banner position as an index into the raw list, so the
     * content list and the raw list must line up index for index.
     */
    private void showNotice(List list){
        if (ListUtils2.isEmpty(NoticeEntity.getContent(list))) return;
        bannerView.setDatas(NoticeEntity.getContent(list));
        bannerView.setItemOnClickListener((data, position) -> {
            onBannerItemClick(list, data, position);
        });
    }

    private void showContent(String content){
        contactUsNoticeView.setContent(content);
    }


    /**
     * All three observers use the fragment as lifecycle owner, so updates stop when it is not
     * active.
     */
    @Override
    protected void onViewBound() {
        CommonData.noticeList.observe(this, list -> {
            showNotice(list);
        });

        CommonData.contentText.observe(this, content -> {
            showContent(content);
        });

        viewModel.infoLiveData.observe(this, info -> {
            bindInfo(info);
        });
    }

    /**
     * Casts the raw list entry to NoticeEntity and opens it with 4 as the last argument, where the
     * home list passes 3.
     */
    private void onBannerItemClick(List list, String data, int position){
        if (ListUtils2.isEmpty(list)) return;
        NewDetailsInRollActivity.Companion.start(getBaseActivity(), (NoticeEntity) list.get(position), 4);
    }

}
