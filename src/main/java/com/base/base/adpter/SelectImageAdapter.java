/*
 * Shows picked images as square thumbnails, followed by one add tile while fewer than maxCount
 * images are held. Item count and view type are both worked out from the images list and maxCount,
 * so the add tile appears or vanishes as images come and go. Images are added through addImage or
 * addImages and removed with each thumbnail's delete button, and every change redraws the whole
 * list. The add tile and the delete buttons report to an optional OnSelectImageListener. Tapping a
 * thumbnail opens a preview of all images at that index.
 */
package com.base.base.adpter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.base.base.BaseActivity;
import com.base.base.BaseViewHolder;
import com.base.http.R;
import com.base.util.ListUtils2;
import com.base.util.pictureselect.PictureSelectUtil;
import com.daltato.utils.image.ImageLoader;

import java.util.List;

public class SelectImageAdapter extends RecyclerView.Adapter<BaseViewHolder> {


    private BaseActivity activity;

    /**
     * Side length in pixels, used for both the thumbnail containers and the add button.
     */
    private int imageSize = 0;
    private List<String> images = ListUtils2.newArrayList();
    /**
     * The constructor always overwrites this default.
     */
    private int maxCount = 6;
    private OnSelectImageListener selectListener;

    public SelectImageAdapter(BaseActivity activity, int maxCount, int imageSize) {
        this.activity = activity;
        this.imageSize = imageSize;
        this.maxCount = maxCount;
    }

    private List<String> getImages() {
        return images;
    }

    public interface OnSelectImageListener {
        void onAddImage();

        void onDeleteImage(int index);
    }

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // View type 1 is the add tile from getItemViewType; any other value means a thumbnail.
        if (viewType == 1) {
            View v = LayoutInflater.from(activity).inflate(R.layout.item_selecte_image_add_image, parent, false);
            return new AddImageViewHolder(v);
        } else {
            View view = LayoutInflater.from(activity).inflate(R.layout.item_selecte_image_show, parent, false);
            return new ImageViewHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        if (getItemViewType(position) == 1) {
            AddImageViewHolder addImageViewHolder = (AddImageViewHolder) holder;
        } else {
            ImageViewHolder imageViewHolder = (ImageViewHolder) holder;
            imageViewHolder.bind(position);
        }
    }


    @Override
    public int getItemCount() {
        // With maxCount 6 and 4 images this returns 5, and the last row is the add tile. With 6
        // images it returns 6 and there is no add tile. If addImages pushed the list past
        // maxCount, every image is still counted.
        if (images.size() < maxCount) {
            return images.size() + 1;
        }
        return images.size();
    }

    @Override
    public int getItemViewType(int position) {
        if (images.size() < maxCount) {
            // The add tile always comes right after the last image, at index images.size().
            if (position == images.size()) {
                return 1;
            }
        }
        // Image rows get the default view type, which is 0.
        return super.getItemViewType(position);
    }

    public void addImage(String imgData) {
        images.add(imgData);
        notifyDataSetChanged();
    }

    public void addImages(List<String> images) {
        // Appends all given paths without checking maxCount.
        this.images.addAll(images);
        notifyDataSetChanged();
    }

    protected class ImageViewHolder extends BaseViewHolder {
        private ImageView image;
        private ImageView deleteButton;
        private RelativeLayout container;

        void bind(int position) {
            // The listeners capture this position. Because every add or delete calls
            // notifyDataSetChanged, all rows are bound again and the captured indexes match the
            // list again.
            ImageLoader.load(activity, images.get(position), 0, image);
            deleteButton.setVisibility(View.VISIBLE);
            deleteButton.setOnClickListener(view -> onDeleteClicked(position, view));
            image.setOnClickListener(view -> onPreviewClicked(position, view));
        }

        private void onDeleteClicked(int index, View view) {
            // The image is removed before notifying so rebinding sees the shorter list. The
            // listener gets the removed index after the list has already changed.
            images.remove(index);
            notifyDataSetChanged();
            if (selectListener != null) {
                selectListener.onDeleteImage(index);
            }
        }

        private void onPreviewClicked(int index, View view) {
            PictureSelectUtil.previewImages(activity, view, images, index);
        }

        private ImageViewHolder(@NonNull View itemView) {
            super(itemView);
            container = itemView.findViewById(R.id.rlImg);
            image = itemView.findViewById(R.id.img);
            image.setVisibility(View.VISIBLE);
            deleteButton = itemView.findViewById(R.id.imgDel);
            // Replaces the inflated container layout with an imageSize square.
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(imageSize, imageSize);
            container.setLayoutParams(layoutParams);
        }
    }

    class AddImageViewHolder extends BaseViewHolder {
        ImageView addButton;

        private AddImageViewHolder(@NonNull View itemView) {
            super(itemView);
            addButton = itemView.findViewById(R.id.imgAdd);
            // The add button is sized to the same square as the thumbnails so the tile lines up
            // with them.
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(imageSize, imageSize);
            addButton.setLayoutParams(layoutParams);
            setupClick();
        }

        private void setupClick() {
            addButton.setOnClickListener(view -> onAddClicked(view));
        }

        private void onAddClicked(View view) {
            if (selectListener != null) {
                selectListener.onAddImage();
            }
        }

    }


    public void setOnSelectImageClickListener(OnSelectImageListener listener) {
        this.selectListener = listener;
    }
}
