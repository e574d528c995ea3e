/*
 * Adapter base that drives an empty-state view built from list_mac_empty_layout. When an empty
 * view already exists it is reused and made visible rather than inflated again. setNewData shows
 * the empty state for an empty list and hides the empty view otherwise. Whenever the network is
 * down, the title shows the network text in red, and the button calls the OnEmptyClickListener if
 * one is set.
 */
package com.base.base.adpter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;

import com.base.base.BaseActivity;
import com.base.base.BaseApplication;
import com.base.http.R;
import com.base.util.ListUtils2;
import com.base.util.net.NetworkUtils;
import com.chad.library.adapter.base.BaseViewHolder;
import com.daltato.utils.text.TextHelper;

import java.util.List;

public abstract class BaseMacQuickAdapter<T, K extends BaseViewHolder> extends com.chad.library.adapter.base.BaseQuickAdapter<T, K> {
    //设置空界面
    private OnEmptyClickListener emptyClickListener;
    /**
     * Package-private; when non-empty it replaces getEmptyMessage, but nothing in this class
     * assigns it.
     */
    String emptyMessage;
    /**
     * -1 means no row is selected; this class never reads or changes it.
     */
    public int selectedPosition = -1;

    public BaseMacQuickAdapter(@LayoutRes int layoutResId) {
        super(layoutResId);
    }

    public interface OnEmptyClickListener {
        void onClick();
    }

    private void onRetryClick(View v) {
        // Only reached through buttons that get this handler while a listener is set.
        emptyClickListener.onClick();
    }

    private void onEmptyButtonClick(View v) {
        emptyClickListener.onClick();
    }

    /**
     * Both branches pass the same text, and the icon argument of 0 leaves the layout's own icon in
     * place.
     */
    private void showEmptyMessage() {
        if (getEmptyImageRes() == 0) {
            showEmptyView(TextHelper.INSTANCE.isNonEmpty(emptyMessage) ? emptyMessage : getEmptyMessage(), 0);
        } else {
            showEmptyView(TextHelper.INSTANCE.isNonEmpty(emptyMessage) ? emptyMessage : getEmptyMessage(), getEmptyImageRes());
        }
    }

    /**
     * The empty view is hidden as well, so a cleared list shows no empty state until one is
     * requested.
     */
    public void clearData() {
        getData().clear();
        if (getEmptyView() != null) {
            getEmptyView().setVisibility(View.GONE);
        }
        notifyDataSetChanged();
    }

    /**
     * 得到当前界面
     *
     * @return 有可能为空
     */
    @Nullable
    protected BaseActivity getBaseActivity() {
        // If the context is not a BaseActivity, the cast throws ClassCastException and null is
        // returned.
        try {
            return (BaseActivity) mContext;
        } catch (Exception e) {
            return null;
        }

    }

    protected
    @DrawableRes
    int getEmptyImageRes() {
        return 0;
    }

    protected String getEmptyMessage() {
        return "暂时没有数据";
    }

    /**
     * isLast true ends paging with loadMoreEnd; otherwise loadMoreComplete keeps loading more
     * enabled.
     */
    public void finishLoadMore(boolean isLast) {
        if (isLast) {
            loadMoreEnd();
        } else {
            loadMoreComplete();
        }
    }


    public void showNetworkError() {
        View view = null;
        if (getEmptyView() != null) {
            view = getEmptyView();
            getEmptyView().setVisibility(View.VISIBLE);
        } else {
            // Inflated with the application context and registered as the adapter's empty view, so
            // later calls reuse it.
            view = View.inflate(BaseApplication.getInstance2(), R.layout.list_mac_empty_layout, null);
            setEmptyView(view);
        }

        AppCompatButton btn = view.findViewById(R.id.btn_empty);
        TextView title = view.findViewById(R.id.title);
        // Without a listener the button keeps whatever visibility the layout or an earlier call
        // gave it.
        if (emptyClickListener != null) {
            btn.setVisibility(View.VISIBLE);
            btn.setOnClickListener(v -> onRetryClick(v));
        }

        title.setTextColor(BaseApplication.getInstance2().getResources().getColor(R.color.colorRed));
        title.setText("网络不好");

    }


    public void showEmptyView(String message, @DrawableRes int iconRes) {
        View view = null;
        if (getEmptyView() != null) {
            view = getEmptyView();
            getEmptyView().setVisibility(View.VISIBLE);
        } else {
            view = View.inflate(BaseApplication.getInstance2(), R.layout.list_mac_empty_layout, null);
            setEmptyView(view);
        }

        AppCompatButton btn = view.findViewById(R.id.btn_empty);
        TextView title = view.findViewById(R.id.title);
        // Connectivity wins over the message: while offline, the passed message is not shown at
        // all.
        if (!NetworkUtils.isNetworkConnected()) {
            if (emptyClickListener != null) {
                btn.setVisibility(View.VISIBLE);
                btn.setOnClickListener(v -> onEmptyButtonClick(v));
            }

            title.setTextColor(BaseApplication.getInstance2().getResources().getColor(R.color.colorRed));
            title.setText("网络不好");

        } else {
            title.setTextColor(BaseApplication.getInstance2().getResources().getColor(R.color.colorMacPrimary));
            title.setText(message);
            btn.setVisibility(View.GONE);
        }

        // 0 means no icon, leaving the icon view unchanged.
        if (iconRes == 0) {
            return;
        }

        ImageView imageView = view.findViewById(R.id.icon);
        imageView.setImageResource(iconRes);
    }

    @Override
    public void setNewData(@Nullable List<T> data) {
        if (ListUtils2.isEmpty(data)) {
            // Tests the subclass default rather than emptyMessage, so a subclass returning ""
            // turns the empty state off.
            if (!getEmptyMessage().isEmpty()) {
                showEmptyMessage();
            }
        } else {
            if (getEmptyView() != null) {
                getEmptyView().setVisibility(View.GONE);
            }
        }

        // The empty state is arranged first and then the data is handed to the base adapter.
        super.setNewData(data);
    }

    public void setOnEmptyClickListener(OnEmptyClickListener emptyClickListener) {
        this.emptyClickListener = emptyClickListener;
    }

}
