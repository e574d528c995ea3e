/*
 * Shared adapter base that adds empty-state, selection and paging helpers on top of the library
 * adapter. The empty state uses customEmptyView when one is set; otherwise it inflates a fresh
 * list_empty_layout, filled from emptyMessage or the getEmptyMessage default and an optional icon.
 * setNewData decides whether to show or hide the empty view, while setDataDirect skips that step.
 * Every empty or error screen turns into a network message while offline, with a retry button tied
 * to the OnEmptyClickListener when one is set.
 */
package com.base.base.adpter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.ColorRes;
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

public abstract class BaseQuickAdapter<T, K extends BaseViewHolder> extends com.chad.library.adapter.base.BaseQuickAdapter<T, K> {
    //设置空界面
    private @Nullable
    View customEmptyView;
    private OnEmptyClickListener emptyClickListener;

    /**
     * -1 means no selection; hasSelection and notifySelected test for it.
     */
    public int selectedPosition = -1;
    /**
     * Set through setEmptyMessage; when non-empty it replaces getEmptyMessage as the text shown.
     */
    String emptyMessage;

    public BaseQuickAdapter(@LayoutRes int layoutResId, List<T> data) {
        super(layoutResId, data);
    }

    public BaseQuickAdapter(List<T> data) {
        super(data);
    }

    public BaseQuickAdapter(@LayoutRes int layoutResId) {
        super(layoutResId);
    }

    public interface OnEmptyClickListener {
        void onClick();
    }

    public interface OnPositionSelectListener {
        void onPositionSelect(int position);
    }

    public boolean hasSelection() {
        return selectedPosition != -1;
    }

    private void onRetryClick(View v) {
        emptyClickListener.onClick();
    }

    private void onEmptyButtonClick(View v) {
        emptyClickListener.onClick();
    }

    /**
     * Order of choice: custom view first, then the message without or with the subclass icon.
     */
    private void showEmptyState() {
        if (customEmptyView != null) {
            // 直接设置自定义空视图
            setEmptyView(customEmptyView);
            // 确保显示
            getEmptyView().setVisibility(View.VISIBLE);
        } else if (getEmptyImageRes() == 0) {
            // 无自定义图片
            showEmptyView(TextHelper.INSTANCE.isNonEmpty(emptyMessage) ? emptyMessage : getEmptyMessage(), 0);
        } else {
            // 有自定义图片
            showEmptyView(TextHelper.INSTANCE.isNonEmpty(emptyMessage) ? emptyMessage : getEmptyMessage(), getEmptyImageRes());
        }
    }

    /**
     * Unlike clearAndHideEmpty, this leaves the empty view's visibility as it was.
     */
    public void clearData() {
        getData().clear();
        notifyDataSetChanged();
    }

    /**
     * 清空数据并隐藏空视图
     */
    public void clearAndHideEmpty() {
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
        try {
            // A context that is not a BaseActivity throws ClassCastException and yields null.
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

    protected int getColor2(@ColorRes int id) {
        // Reads the color from the adapter context's resources.
        return mContext.getResources().getColor(id);
    }

    /** getColor2 under the name other callers use. */
    protected int getColor(@ColorRes int id) {
        return getColor2(id);
    }

    /**
     * 获取当前设置的自定义空视图
     *
     * @return 自定义的空视图（若未设置则返回null）
     */
    public @Nullable
    View getCustomEmptyView() {
        return customEmptyView;
    }

    /**
     * 通知选中的position并触发回调
     */
    public void notifySelected(OnPositionSelectListener listener) {
        // Does nothing when there is no selection or no listener; otherwise the listener runs
        // first and then the selected row is redrawn.
        if (selectedPosition != -1 && listener != null) {
            listener.onPositionSelect(selectedPosition);
            notifyItemChanged(selectedPosition);
        }
    }


    public void setSelectedPosition(int position) {
        // Only stores the index; no row is redrawn.
        this.selectedPosition = position;
    }


    public void setEmptyMessage(String message) {
        this.emptyMessage = message;
    }

    /**
     * 数据为空时显示空状态
     */
    public void showEmptyIfNeeded() {
        // Returns at once while there is data, so a filled list never gets the empty state this
        // way.
        if (!getData().isEmpty()) return;

        showEmptyState();
    }

    /**
     * 设置自定义空视图
     *
     * @param view 自定义的空视图
     */
    public void setCustomEmptyView(View view) {
        this.customEmptyView = view;
    }

    public void finishLoadMore(boolean isLast) {
        if (isLast) {
            loadMoreEnd();
        } else {
            loadMoreComplete();
        }
    }

    /**
     * 设置新数据并处理空状态
     */
    @Override
    public void setNewData(@Nullable List<T> data) {
        if (ListUtils2.isEmpty(data)) {
            // A custom view is shown even when getEmptyMessage is empty. Without one, an empty
            // default message suppresses the empty state, even if emptyMessage is set.
            if (customEmptyView != null) {
                showEmptyState();
            } else if (!getEmptyMessage().isEmpty()) {
                showEmptyState();
            }
        } else {
            if (getEmptyView() != null) {
                getEmptyView().setVisibility(View.GONE);
            }
        }
        // The empty state is arranged first and then the data is passed to the base adapter.
        super.setNewData(data);
    }

    public void setOnEmptyClickListener(OnEmptyClickListener emptyClickListener) {
        this.emptyClickListener = emptyClickListener;
    }

    /**
     * 显示网络异常状态
     */
    public void showNetworkError() {
        // Each call inflates a new layout and replaces any earlier empty view, including a custom
        // one.
        View emptyView = View.inflate(BaseApplication.getInstance2(), R.layout.list_empty_layout, null);
        setEmptyView(emptyView);
        View view = emptyView;
        getEmptyView().setVisibility(View.VISIBLE);

        AppCompatButton btn = view.findViewById(R.id.btn_empty);
        TextView title = view.findViewById(R.id.title);

        // Without a listener the button keeps the visibility set in the layout.
        if (emptyClickListener != null) {
            btn.setVisibility(View.VISIBLE);
            btn.setOnClickListener(v -> onRetryClick(v));
        }
        title.setText("网络异常，请检查网络后重试");
    }

    /**
     * 设置新数据，不触发空状态逻辑
     */
    public void setDataDirect(@Nullable List<T> data) {
        // The empty view keeps whatever visibility it had, since the empty-state branch in
        // setNewData is skipped.
        super.setNewData(data);
    }

    public void showEmptyView(String message, @DrawableRes int iconRes) {
        // Like showNetworkError, this builds a new view on every call instead of reusing the
        // current one.
        View view = View.inflate(BaseApplication.getInstance2(), R.layout.list_empty_layout, null);
        setEmptyView(view);
        getEmptyView().setVisibility(View.VISIBLE);

        View btn = view.findViewById(R.id.btn_empty);
        TextView title = view.findViewById(R.id.title);
        // Offline, the network text replaces the message, and the title keeps the layout's color.
        if (!NetworkUtils.isNetworkConnected()) {
            if (emptyClickListener != null) {
                btn.setVisibility(View.VISIBLE);
                btn.setOnClickListener(v -> onEmptyButtonClick(v));
            }
            title.setText("网络异常，请检查网络后重试");
        } else {
            title.setTextColor(BaseApplication.getInstance2().getResources().getColor(R.color.colorPrimary));
            title.setText(message);
            btn.setVisibility(View.GONE);
        }

        // 0 means no icon, so the layout's icon view is left unchanged.
        if (iconRes == 0) {
            return;
        }

        ImageView imageView = view.findViewById(R.id.icon);
        imageView.setImageResource(iconRes);
    }


}
