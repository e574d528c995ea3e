/*
 * Shows a list of categories, each with tickable children, and hands the ticked children to a
 * listener when the confirm view is tapped. Data, pre-ticked ids and the limit come from
 * arguments, or from the setters when there are no arguments. initDialog sets isChoose on each
 * child whose id is in selectedKeys, then passes those same entity objects to
 * MultiSelectTypeAdapter, which toggles them within the limit. Because the selection lives on
 * those shared entities, onSureClick reads it before dismissing, and onDismiss then clears every
 * child's flag so the list can be shown again unticked.
 */
package com.base.dialogfragment.multiselect;

import android.app.Dialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.base.base.BaseDialogFragment;
import com.base.http.R;
import com.base.model.entity.SelectTypeEntity;
import com.base.util.ListUtils2;

import java.util.List;

/**
 * 用于多选二级选择框
 */
public class MultiSelectDialogFragment extends BaseDialogFragment {

    @Override
    protected int getLayoutRes() {
        return R.layout.dailog_multi_select;
    }

    private MultiSelectTypeAdapter typeAdapter;
    private RecyclerView typeList;

    private TextView timeView, sureView, titleView;

    private int maxSelect; // 最多只能选择多少个
    private List<? extends SelectTypeEntity> data;
    private List<String> selectedKeys;
    private OnSureClickListener sureListener;

    @Override
    protected void initDialog(Dialog dialog) {
        if (getArguments() != null) {
            this.data = getArguments().getParcelableArrayList("KEY_DATA");
            this.selectedKeys = getArguments().getStringArrayList("KEY_DATA_TWO");
            // When arguments exist they replace setter values; a missing key gives null for the
            // lists and 1 for the limit.
            this.maxSelect = getArguments().getInt("KEY_DATA_THREE", 1);
        }
        typeList = dialog.findViewById(R.id.rvSelectType);
        timeView = dialog.findViewById(R.id.tvTime);
        sureView = dialog.findViewById(R.id.tvSure);
        titleView = dialog.findViewById(R.id.tvTitle);
        typeList.setLayoutManager(new LinearLayoutManager(getBaseActivity()));

        // The limit is copied into the adapter here, so setMaxSelect only has an effect if it is
        // called before the dialog is set up.
        typeAdapter = new MultiSelectTypeAdapter(getBaseActivity(), maxSelect);
        typeList.setAdapter(typeAdapter);

        // Only second-level children are matched against the keys, by equals on their id;
        // top-level items are never pre-ticked.
        if (!ListUtils2.isEmpty(selectedKeys)) {
            int length = this.data.size();
            for (int i = 0; i < length; i++) {
                SelectTypeEntity item = data.get(i);
                List<? extends SelectTypeEntity> childrenList = item.getChildren();
                if (!ListUtils2.isEmpty(childrenList)) {
                    for (SelectTypeEntity children : childrenList) {
                        if (selectedKeys.contains(children.getId())) {
                            children.isChoose = true;
                        }
                    }
                }
            }
        }

        // The adapter holds this same list, so its ticks land on the entities that onSureClick and
        // onDismiss later read.
        typeAdapter.setNewData((List<SelectTypeEntity>) this.data);

        timeView.setOnClickListener(this::onCancelClick);
        sureView.setOnClickListener(this::onSureClick);
    }

    private void onCancelClick(View view) {
        dismiss();
    }

    private void onSureClick(View view) {
        // This is called before dismiss because onDismiss resets isChoose on every child, and the
        // selection would be gone after that.
        sureListener.onSure((List) SelectTypeEntity.getSelectItem(this.data));
        dismiss();
    }

    public void setData(List<? extends SelectTypeEntity> data) {
        this.data = data;
    }

    public void setMaxSelect(int maxSelect) {
        this.maxSelect = maxSelect;
    }

    public void setSelectedKeys(List<String> selectedKeys) {
        this.selectedKeys = selectedKeys;
    }

    /**
     * User dismisses the dialog
     */
    @Override
    public void onDismiss(DialogInterface dialog) {
        // Resets every child, ticked or not; top-level items are left as they are.
        if (!ListUtils2.isEmpty(data)) {
            int size = data.size();
            for (int i = 0; i < size; i++) {
                SelectTypeEntity typeEntity = data.get(i);
                if (!ListUtils2.isEmpty(typeEntity.getChildren())) {
                    for (SelectTypeEntity entity : typeEntity.getChildren()) {
                        entity.isChoose = false;
                    }
                }
            }
        }

        super.onDismiss(dialog);
    }

    public void setOnSureClickListener(OnSureClickListener sureClickListener) {
        this.sureListener = sureClickListener;
    }

    public interface OnSureClickListener {
        void onSure(List<SelectTypeEntity> selectList);
    }
}
