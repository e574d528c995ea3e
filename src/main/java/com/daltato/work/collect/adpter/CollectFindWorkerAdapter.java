/*
 * Binds one saved worker-search post per list row. Each row shows an avatar with a default head,
 * the detail, the time and a location text, plus a thickened title, a finished badge and
 * verification badges. The cancel button is registered as a child click, so the owning screen
 * handles removal through the adapter's child-click listener rather than here.
 */
package com.daltato.work.collect.adpter;

import android.graphics.Paint;
import android.text.TextPaint;
import android.view.View;
import android.widget.TextView;

import com.amap.api.maps.model.LatLng;
import com.base.BaseFragment;
import com.base.base.BaseViewHolder;
import com.base.base.adpter.BaseQuickAdapter;
import com.daltato.utils.text.TextHelper;
import com.daltato.work.R;
import com.daltato.work.model.entity.FindWorkerCollectInfo;

public class CollectFindWorkerAdapter extends BaseQuickAdapter<FindWorkerCollectInfo, BaseViewHolder> {


    LatLng location = null;

    public CollectFindWorkerAdapter(BaseFragment context) {
        super(R.layout.work_fragment_collect_find_worker_info);
    }

    @Override
    protected void convert(BaseViewHolder helper, FindWorkerCollectInfo item) {
        helper.setImage(getBaseActivity(), R.id.civHead, item.getHeader_img(), R.mipmap.work_ic_default_head);

        helper.setText2(R.id.tvContent, item.getDetail());

        helper.setText2(R.id.tvTime, item.getTime());

        // Prefers show_address; only when it is empty does the row fall back to area_str.
        if (TextHelper.INSTANCE.isNonEmpty(item.getShow_address())) {
            helper.setText2(R.id.tvArea, item.getShow_address());

        } else {
            helper.setText2(R.id.tvArea, item.getArea_str());
        }
        helper.setText2(R.id.tvTitle, item.getTitle());
        TextView tvTitle = helper.getView(R.id.tvTitle);
        // The paint belongs to this row's TextView, so the fill-and-stroke style with a 0.8 stroke
        // gives the title a bolder look on every bind.
        final TextPaint paint = tvTitle.getPaint();
        paint.setStyle(Paint.Style.FILL_AND_STROKE);
        paint.setStrokeWidth(0.8f);

        helper.addOnClickListener(R.id.tvCancelCollect);

        // The finished badge follows isFindYet on each bind, so a recycled row never keeps the
        // previous item's badge.
        if (item.isFindYet()) {
            helper.setVisible(R.id.ivRecruitmentFinished, View.VISIBLE);
        } else {
            helper.setVisible(R.id.ivRecruitmentFinished, View.GONE);
        }
        helper.setGone(R.id.ivKownAlready, false);
        // The branch below settles the final tag state. Company auth leaves only the company tag,
        // personal auth alone leaves only the personal tag, and neither hides both.
        helper.setVisible(R.id.ivPersonalAuthTag, item.isPersonalAuth() || item.isCompanyAuth());
        helper.setVisible(R.id.ivCompanyAuthTag, item.isCompanyAuth());
        if (item.isCompanyAuth()) {
            //营业执照
            helper.setGone(R.id.ivCompanyAuthTag, true);
            helper.setGone(R.id.ivPersonalAuthTag, false);
        } else if (item.isPersonalAuth()) {
            /*个人认证*/
            helper.setGone(R.id.ivCompanyAuthTag, false);

            helper.setGone(R.id.ivPersonalAuthTag, true);
        } else {
            helper.setGone(R.id.ivCompanyAuthTag, false);

            helper.setGone(R.id.ivPersonalAuthTag, false);
        }


    }


}
