/*
 * Shows a list of strings in a bottom sheet dialog and reports the position of the tapped row.
 * showBottomSheet inflates the dialog layout, binds a new adapter to its RecyclerView, clears the
 * sheet container's background and shows the dialog. Tapping a row dismisses the dialog and calls
 * the ItemClickListener, while the btn view dismisses it with no callback. The adapter also
 * implements two FlexibleDividerDecoration interfaces through a and b.
 */
package com.base.widget;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.base.base.BaseViewHolder;
import com.base.base.adpter.BaseRecyclerViewAdapter;
import com.base.http.R;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.yqritc.recyclerviewflexibledivider.FlexibleDividerDecoration;

import java.util.List;

public class BottomSheetAdapter extends BaseRecyclerViewAdapter<String>
        implements FlexibleDividerDecoration.e_2, FlexibleDividerDecoration.i {
    ItemClickListener itemClickListener;
    /**
     * Static, so it holds the dialog from the most recent showBottomSheet call, and a row click in
     * any adapter dismisses that one.
     */
    static BottomSheetDialog dialog;

    public BottomSheetAdapter(Context context) {
        super(context);
    }

    public static BottomSheetDialog showBottomSheet(Context context, List<String> data,
                                                    ItemClickListener itemClickListener) {
        View dialogView = View.inflate(context, R.layout.dailog_botton_layout, null);
        RecyclerView recyclerView = (RecyclerView) dialogView.findViewById(R.id.list);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        BottomSheetAdapter bottomSheetAdapter = new BottomSheetAdapter(context);
        bottomSheetAdapter.setData(data);
        bottomSheetAdapter.setOnItemClickListener(itemClickListener);
        recyclerView.setAdapter(bottomSheetAdapter);
        dialog = new BottomSheetDialog(context);
        dialog.setContentView(dialogView);
        // The Material sheet container's background is made transparent so it does not cover the
        // background of the inflated layout.
        View bottomSheet = dialog.getWindow().findViewById(R.id.design_bottom_sheet);
        bottomSheet.setBackgroundResource(android.R.color.transparent);

        dialog.getWindow();
        dialogView.findViewById(R.id.btn).setOnClickListener(v -> dialog.dismiss());
        dialog.show();
        return dialog;
    }


    private void onItemClicked(int position, View v) {
        if (itemClickListener != null) {
            // The dialog is dismissed before the listener runs; with no listener set, a tap
            // neither dismisses the dialog nor reports the row.
            dialog.dismiss();
            itemClickListener.onItemClick(position);
        }
    }

    @Override
    public int getItemCount() {
        return super.getItemCount();
    }

    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        ItemViewHolder vh = (ItemViewHolder) holder;
        vh.textView.setText(getItem(position));
        // The position is captured at bind time and passed to the listener unchanged.
        holder.itemView.setOnClickListener((v) -> onItemClicked(position, v));
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflateItemView(R.layout.item_single_text_layout, parent);
        return new ItemViewHolder(view);
    }

    private class ItemViewHolder extends BaseViewHolder {

        public ImageView icon;
        public TextView textView;

        public ItemViewHolder(View itemView) {
            super(itemView);
            icon = (ImageView) itemView.findViewById(R.id.image);
            textView = (TextView) itemView.findViewById(R.id.text_view);
            // Rows show centred text only; the icon view is hidden.
            textView.setGravity(Gravity.CENTER);
            icon.setVisibility(View.GONE);
        }

    }

    public void setOnItemClickListener(ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public interface ItemClickListener {
        void onItemClick(int position);
    }


    /**
     * Returns 1 for every position.
     */
    @Override
    public int a(int position, RecyclerView parent) {
        return 1;
    }

    /**
     * Returns the gray colour resource for every row.
     */
    @Override
    public int b(int position, RecyclerView parent) {
        return getColor(R.color.gray);
    }
}
