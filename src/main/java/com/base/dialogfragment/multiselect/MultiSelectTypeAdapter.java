/*
 * Binds each top-level category to a row with its title and a nested list of its children, and
 * enforces the selection limit on taps in those nested lists. Each row view keeps one
 * MultiSelectInAdapter, created on its first bind and refilled with the current category's
 * children on every bind, since row views are recycled between categories. Before deciding whether
 * a tap may toggle, the chosen count is computed from the adapter's whole top-level list, not just
 * the tapped row.
 */
package com.base.dialogfragment.multiselect;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.base.base.BaseViewHolder;
import com.base.base.adpter.BaseQuickAdapter;
import com.base.http.R;
import com.base.model.entity.SelectTypeEntity;
import com.base.util.helpers.ToastUtils2;

import java.util.List;

public class MultiSelectTypeAdapter extends BaseQuickAdapter<SelectTypeEntity, BaseViewHolder> {

    Activity activity;
    int maxCount;

    public MultiSelectTypeAdapter(Activity _activity, int max) {
        super(R.layout.item_multi_select, null);
        this.activity = _activity;
        this.maxCount = max;
    }

    @Override
    protected String getEmptyMessage() {
        return "";
    }

    @Override
    protected void convert(BaseViewHolder helper, SelectTypeEntity item) {
        helper.setText(R.id.tvTitle, item.getName());

        RecyclerView selectList = helper.getView(R.id.rvSelect);
        // This is null only the first time this row view is bound; after that the adapter set
        // below is reused.
        MultiSelectInAdapter adapter = (MultiSelectInAdapter) selectList.getAdapter();
        if (adapter == null) {
            adapter = new MultiSelectInAdapter();
            selectList.setLayoutManager(new LinearLayoutManager(getBaseActivity()));
            selectList.setAdapter(adapter);
        }

        adapter.setNewData((List<SelectTypeEntity>) item.getChildren());

        MultiSelectInAdapter finalAdapter = adapter;
        // The listener is set again on each bind; finalAdapter exists because the lambda needs an
        // effectively final reference.
        adapter.setOnItemClickListener((clickedAdapter, view, position) -> onChildItemClick(finalAdapter, clickedAdapter, view, position));
    }

    private void onChildItemClick(MultiSelectInAdapter adapter, com.chad.library.adapter.base.BaseQuickAdapter clickedAdapter,
            View view, int position) {
        // position indexes the tapped row's children, not the top-level list.
        SelectTypeEntity item = (SelectTypeEntity) adapter.getItem(position);

        int count = SelectTypeEntity.getSelectCount(getData());

        // Below the limit, any tap toggles. At or above the limit, only a chosen child can be toggled off;
        // other taps show a message. For example, with maxCount 3 and 3 chosen, tapping a chosen
        // child leaves 2.
        if (count < maxCount) {
            adapter.toggleItem(position);
        } else {
            if (item.isChoose) {
                adapter.toggleItem(position);
            } else {
                ToastUtils2 toastUtils = new ToastUtils2(mContext);
                // The message includes maxCount.
                toastUtils.showMessage("\u6700\u591a\u53ea\u80fd\u9009\u62e9" + maxCount + "\u4e2a");
            }
        }
    }
}
