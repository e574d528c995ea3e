/*
 * Binds a list of image path strings into single-image rows, loading each with the holder's
 * round-image helper. Tapping a row opens a preview of the whole list at that row, then tells an
 * optional listener. When built with a size, every image gets one shared square layout centred in
 * its parent; otherwise each image keeps the size from its layout file.
 */
package com.base.base.adpter;

import android.app.Activity;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;

import com.base.base.BaseViewHolder;
import com.base.http.R;
import com.base.util.ListUtils2;
import com.base.util.pictureselect.PictureSelectUtil;

public class ImagesAdapter extends BaseQuickAdapter<String, BaseViewHolder> {


    /**
     * Last tapped adapter position, used as the preview's start index.
     */
    int position = 0;
    private OnImageClickListener clickListener;
    int imageSize = 0;
    RelativeLayout.LayoutParams layoutParams;

    public ImagesAdapter() {
        super(R.layout.item_one_image_layout, ListUtils2.newArrayList());
    }

    public interface OnImageClickListener {
        void onClick(int position);
    }

    @Override
    protected void convert(BaseViewHolder holder, String images) {
        AppCompatImageView imageView = holder.getView(R.id.icon);
        holder.setRoundImage(mContext, R.id.icon, images, 0);

        // With the no-argument constructor imageSize stays 0 and layoutParams stays null, so this
        // check keeps a null layout from being applied.
        if (imageSize != 0) {
            imageView.setLayoutParams(layoutParams);
        }
        imageView.setOnClickListener(view -> {
            onImageClicked(holder, view);
        });

    }

    private void onImageClicked(BaseViewHolder holder, View view) {
        // The position is read when the tap happens, not when the row is bound, so the preview
        // starts at the row's current place.
        setPosition(holder.getAdapterPosition());
        // Casts the context to Activity, so the adapter needs an Activity context.
        PictureSelectUtil.previewImages((Activity) mContext, null, getData(), position);
        if (clickListener != null) {
            clickListener.onClick(holder.getAdapterPosition());
        }
    }

    public void setOnImageClickListener(OnImageClickListener listener) {
        this.clickListener = listener;
    }


    public void setPosition(int position) {
        this.position = position;
    }

    public void reset() {
    }

    public ImagesAdapter(float imageSize) {
        super(R.layout.item_one_image_layout, ListUtils2.newArrayList());
        // The cast truncates, so 88.9f becomes 88 pixels. Any size below 1 becomes 0, and convert
        // then skips the custom layout.
        this.imageSize = (int) imageSize;

        layoutParams = new RelativeLayout.LayoutParams(this.imageSize, this.imageSize);
        layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
    }
}
