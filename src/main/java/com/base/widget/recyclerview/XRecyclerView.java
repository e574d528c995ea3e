/*
 * Wraps a RecyclerView inside a pull-to-refresh layout inflated from a configurable XML layout,
 * and sets up a BaseQuickAdapter on it with a load-more footer. Each constructor reads the XML
 * attributes before inflating, because inflation and list setup use the layout ids and paddings
 * just read. Scroll events reach the caller through one internal listener that forwards to a
 * replaceable field. Refresh stays off until a refresh listener is set or the view is enabled.
 * Calls that use the stored adapter, such as item clicks and dividers, need setAdapter to have
 * received a BaseQuickAdapter first.
 */
package com.base.widget.recyclerview;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.ColorRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.base.http.R;
import com.base.util.helpers.FloatUtils;
import com.base.util.system.ScreenTool;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.loadmore.LoadMoreView;
import com.yqritc.recyclerviewflexibledivider.FlexibleDividerDecoration;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

public class XRecyclerView extends FrameLayout {
    protected View emptyView;
    protected View progressView;
    protected RecyclerView recyclerView;
    protected SwipeRefreshLayout swipeRefreshLayout;
    protected int mainLayoutId;
    protected int emptyLayoutId;
    protected int progressLayoutId;
    /**
     * Holds -1 when the XML gives no uniform padding, which tells initRecyclerView to use the four
     * per-side values instead.
     */
    protected int padding;
    protected int paddingTop;
    protected int paddingBottom;
    protected int paddingLeft;
    protected int paddingRight;
    protected boolean clipToPadding;
    protected int scrollbarStyle;
    /**
     * The internal listener reads this field on every event, so it can be swapped without
     * registering anything again on the list.
     */
    protected RecyclerView.OnScrollListener onScrollListener;
    protected RecyclerView.OnScrollListener internalScrollListener;

    /**
     * Set only when setAdapter receives a BaseQuickAdapter. The divider visibility check and
     * setOnXItemClickListener read it, so such an adapter must be bound first.
     */
    private BaseQuickAdapter adapter;
    private OnRefreshListener2 refreshListener;
    /**
     * Read only while an adapter is being bound, so a custom footer must be set before setAdapter
     * to take effect.
     */
    private LoadMoreView loadMoreView;

    /**
     * Receives item clicks forwarded from the bound adapter, with the clicked view and its
     * position.
     */
    public interface OnItemClickListener2 {

        void onItemClick(BaseQuickAdapter adapter, View view, int i);
    }

    /** Supplies a page's own view holder to the list. */
    public interface ViewHolderProvider {
    }

    /**
     * Called when the user pulls to refresh, once setRefreshListener has registered it with the
     * refresh layout.
     */
    public interface OnRefreshListener2 {
        void onRefresh();
    }

    /** OnRefreshListener2 under the name other callers use. */
    public interface OnRefreshListener extends OnRefreshListener2 {
    }

    public XRecyclerView(@NonNull Context context) {
        super(context);
        // With null attributes, every value falls back to the defaults written in readAttributes.
        readAttributes(null);
        initView();
    }

    public XRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // Attributes must be read before initView, which inflates mainLayoutId and applies the
        // paddings and scrollbar style.
        readAttributes(attrs);
        initView();
    }

    public XRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        readAttributes(attrs);
        initView();
    }

    /**
     * 读取布局xml属性
     *
     * @param attrs
     */
    private void readAttributes(AttributeSet attrs) {
        Context context = getContext();

        // Layout ids fall back to the library's own layouts, and per-side paddings fall back to
        // zero when the XML omits them.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.superrecyclerview);
        try {
            mainLayoutId = a.getResourceId(R.styleable.superrecyclerview_mainLayoutId, R.layout.layout_progress_recyclerview);
            clipToPadding = a.getBoolean(R.styleable.superrecyclerview_recyclerClipToPadding, false);
            // getDimension returns pixels, which are truncated to int here; the -1 default marks
            // that no uniform padding was given.
            padding = (int) a.getDimension(R.styleable.superrecyclerview_recyclerPadding, -1.0f);
            paddingLeft = (int) a.getDimension(R.styleable.superrecyclerview_recyclerPaddingLeft, 0.0f);
            paddingTop = (int) a.getDimension(R.styleable.superrecyclerview_recyclerPaddingTop, 0.0f);
            paddingRight = (int) a.getDimension(R.styleable.superrecyclerview_recyclerPaddingRight, 0.0f);
            paddingBottom = (int) a.getDimension(R.styleable.superrecyclerview_recyclerPaddingBottom, 0.0f);
            scrollbarStyle = a.getInt(R.styleable.superrecyclerview_scrollbarStyle, 0);
            emptyLayoutId = a.getResourceId(R.styleable.superrecyclerview_layout_empty, R.layout.layout_more_progress);
            progressLayoutId = a.getResourceId(R.styleable.superrecyclerview_layout_progress, R.layout.recyclerview_loading_layout);
        } finally {
            // Recycling sits in finally so the TypedArray is returned even if a lookup throws.
            a.recycle();
        }

    }

    /**
     * 初始化RecyclerView
     */
    private void initRecyclerView(View contentView) {

        // The inflated layout must contain a RecyclerView tagged "inList"; any other view, or
        // none, fails fast with IllegalArgumentException.
        View listView = contentView.findViewWithTag("inList");
        if(listView instanceof RecyclerView){
            recyclerView = (RecyclerView) listView;
        }
        else {
            throw new IllegalArgumentException("SuperRecyclerView works with a RecyclerView!");
        }

        // Starts as a vertical linear list; setLayoutManager replaces this layout manager.
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        ((DefaultItemAnimator) recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);

        //setup internal scroll listener
        internalScrollListener = new RecyclerView.OnScrollListener() {
            // Forwards state changes to the caller's listener; the null check drops events until
            // setOnScrollListener is called.
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (onScrollListener != null) {
                    onScrollListener.onScrollStateChanged(recyclerView, newState);
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if (onScrollListener != null) {
                    onScrollListener.onScrolled(recyclerView, dx, dy);
                }
            }
        };
        recyclerView.addOnScrollListener(internalScrollListener);

        // Tests against the -1 sentinel. For example, a recyclerPadding of 8px gives 8 on all four
        // sides, and the per-side attributes are then ignored.
        if (!FloatUtils.isEqual(padding, -1.0f)) {
            recyclerView.setPadding(padding, padding, padding, padding);
        } else {
            recyclerView.setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom);
        }
        int scrollbarStyle = this.scrollbarStyle;
        // scrollbarStyle defaults to 0 in readAttributes, so a style is always applied unless the
        // XML sets -1.
        if (scrollbarStyle != -1) {
            recyclerView.setScrollBarStyle(scrollbarStyle);
        }
    }


    /**
     * 初始化View
     */
    private void initView() {
        // The layout editor preview gets an empty frame, because nothing is inflated there.
        if (isInEditMode()) {
            return;
        }
        // Inflating with this view as the root makes the main layout's views children of this
        // frame.
        View contentView = LayoutInflater.from(getContext()).inflate(mainLayoutId, this);
        swipeRefreshLayout = contentView.findViewById(R.id.ptr_layout);
        // Pull-to-refresh starts disabled; setRefreshListener or setEnabled(true) turns it on.
        swipeRefreshLayout.setEnabled(false);
        swipeRefreshLayout.setColorSchemeResources(R.color.green_light, R.color.orange_light, R.color.blue_light, R.color.red_light);

        // A zero layout id means that view is not created; otherwise the view is inflated with no
        // parent.
        if (progressLayoutId != 0) {
            progressView = FrameLayout.inflate(getContext(), progressLayoutId, null);
        }
        if (emptyLayoutId != 0) {
            emptyView = FrameLayout.inflate(getContext(), emptyLayoutId, null);
        }

        // Runs last because it searches the content that was just inflated for the tagged list.
        initRecyclerView(contentView);
    }


    private void bindAdapter(RecyclerView.Adapter adapter, boolean shouldSetEmpty, boolean shouldSetProgress) {
        // Only a BaseQuickAdapter is stored and configured; any other adapter only causes the
        // refresh indicator to be cleared.
        if (adapter instanceof BaseQuickAdapter) {
            this.adapter = (BaseQuickAdapter) adapter;
            // An exception from bindToRecyclerView is swallowed, and the setup continues.
            try {
                ((BaseQuickAdapter) adapter).bindToRecyclerView(getRecyclerView());
            } catch (Exception ignored) {
            }
            this.adapter.setHeaderFooterEmpty(true, true);
            // Falls back to DefaultLoadMoreView when no custom footer was set before binding.
            this.adapter.setLoadMoreView(loadMoreView == null ? new DefaultLoadMoreView() : loadMoreView);
            // Every full data-set change marks the current load-more as complete, so a
            // notifyDataSetChanged after a page arrives resets the footer.
            this.adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
                @Override
                public void onChanged() {
                    super.onChanged();
                    XRecyclerView.this.adapter.loadMoreComplete();
                }
            });
        }
        // Clears any refresh indicator left over from an earlier pull.
        swipeRefreshLayout.setRefreshing(false);
    }

    public void addDefaultDivider() {
        // Draws a half-dp line in the shared line color, with a zero inset.
        addItemDivider(R.color.color_line, ScreenTool.dip2px(0.5f), 0);
    }

    public void addItemDivider(@ColorRes int color, int size, int paddingInDip) {
        recyclerView.addItemDecoration(new HorizontalDividerItemDecoration.Builder(recyclerView.getContext())
                .visibilityProvider(new FlexibleDividerDecoration.VisibilityProvider() {
                    @Override
                    public boolean shouldHideDivider(int position, RecyclerView parent) {
                        // Hides the divider at position 0 only when the adapter has a header. For
                        // example, with one header, position 0's divider is hidden and position
                        // 1's divider is shown.
                        int headerCount = adapter.getHeaderLayoutCount();
                        return headerCount >= 1 && position == 0;
                    }
                })
                .t(ScreenTool.dip2px(paddingInDip))
                .l(color)
                .n(size)
                .build());
    }

    public RecyclerView.Adapter getAdapter() {
        // Reads the adapter from the inner list, not from the stored field.
        return recyclerView.getAdapter();
    }

    public RecyclerView getRecyclerView() {
        return recyclerView;
    }

    public void setRecyclerPadding(float left,float top,float right,float bottom) {
        // These arguments are in dp and are converted here, unlike the XML padding attributes,
        // which arrive already in pixels.
        recyclerView.setPadding(ScreenTool.dip2px(left),ScreenTool.dip2px(top),ScreenTool.dip2px(right),ScreenTool.dip2px(bottom));
    }

    public void setAdapter(RecyclerView.Adapter adapter) {
        bindAdapter(adapter, false, true);
    }

    @Override
    public void setEnabled(boolean enabled) {
        swipeRefreshLayout.setEnabled(enabled);
        swipeRefreshLayout.setRefreshing(false);
    }

    public void setLayoutManager(RecyclerView.LayoutManager manager) {
        recyclerView.setLayoutManager(manager);
    }

    /**
     * true ends paging and shows the end view, while false marks the page as loaded so more can
     * follow. Adapters that are not a BaseQuickAdapter are ignored.
     */
    public void setLoadMore(boolean isLoaded) {
        if (getAdapter() instanceof BaseQuickAdapter) {
            BaseQuickAdapter qAdapter = (BaseQuickAdapter) getAdapter();
            if (isLoaded) {
                qAdapter.loadMoreEnd();
            } else {
                qAdapter.loadMoreComplete();
            }
        }
    }

    public void setLoadMoreView(LoadMoreView loadMoreView) {
        this.loadMoreView = loadMoreView;
    }

    public void setOnScrollListener(RecyclerView.OnScrollListener onScrollListener) {
        this.onScrollListener = onScrollListener;
    }

    /**
     * 设置recyclerView的每个item被点击时触发
     *
     * @param onXItemClickListener
     */
    public void setOnXItemClickListener(@Nullable OnItemClickListener2 onXItemClickListener) {
        // A null listener is ignored rather than clearing one that is already set.
        if (onXItemClickListener == null) {
            return;
        }

        adapter.setOnItemClickListener((adapter, view, position) -> onXItemClickListener.onItemClick(adapter, view, position));
    }

    public void setOnXRefreshListener(OnRefreshListener2 onXRefreshListener) {
        refreshListener = onXRefreshListener;
    }

    public void setRefreshListener(OnRefreshListener2 onXRefreshListener) {
        // Registering a listener also enables pull-to-refresh, which initView turned off.
        swipeRefreshLayout.setEnabled(true);
        swipeRefreshLayout.setOnRefreshListener(onXRefreshListener::onRefresh);
    }

    public void setRefreshing(boolean isRefreshing) {
        swipeRefreshLayout.setRefreshing(isRefreshing);
    }

}
