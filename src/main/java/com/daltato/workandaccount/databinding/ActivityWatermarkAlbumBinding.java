/*
 * Holds three views of the WatermarkAlbum layout, a ReverseXRecyclerView, a LinearLayout and an
 * ImageView, together with two bindable slots, one for a WatermarkAlbumAdapter and one for a
 * WatermarkAlbumViewModel. The protected constructor only stores the views a subclass supplies.
 * Both bindable fields start null and are left to subclass setters.
 */
package com.daltato.workandaccount.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.daltato.widget.xrecyclerview.ReverseXRecyclerView;
import com.daltato.workandaccount.business.watermark.ui.adapter.WatermarkAlbumAdapter;
import com.daltato.workandaccount.business.watermark.vm.WatermarkAlbumViewModel;

public abstract class ActivityWatermarkAlbumBinding extends ViewDataBinding {
    @NonNull
    public final ReverseXRecyclerView reverseRecyclerView;
    @NonNull
    public final LinearLayout contentLayout;
    @NonNull
    public final ImageView imageView;
    @Bindable
    protected WatermarkAlbumAdapter watermarkAlbumAdapter;
    @Bindable
    protected WatermarkAlbumViewModel watermarkAlbumViewModel;
    /**
     * The int is forwarded unchanged to ViewDataBinding as the count of observed local fields.
     */
    protected ActivityWatermarkAlbumBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ReverseXRecyclerView reverseRecyclerView, LinearLayout contentLayout, ImageView imageView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.reverseRecyclerView = reverseRecyclerView;
        this.contentLayout = contentLayout;
        this.imageView = imageView;
    }
}
