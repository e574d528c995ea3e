/*
 * Lays out text items in wrapped horizontal rows stacked inside a vertical layout. Labels arrive
 * through setItemData or setItemDataString, but nothing is built until the width is known:
 * onSizeChanged stores it and calls setItemView. setItemView creates one item view per non-empty
 * label and records each label's source index in positionList. addViews then puts each item in the
 * current row, or starts a new row when the item would not fit. Items either report clicks by
 * position or toggle selection, and getSelectItem maps the selected views back to the data.
 */
package com.daltato.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import com.daltato.widget.utils.DensityUtils;
import com.daltato.widget.utils.ListUtils;
import com.daltato.widget.utils.Utils;

import java.util.ArrayList;
import java.util.List;

public class MultiRowView extends LinearLayout {

    /**
     * The row being filled; addViews appends to it and replaces it with a fresh row when an item
     * does not fit.
     */
    private LinearLayout cAddRoot;
    private List<MultiRowItemView> viewList = new ArrayList<>();
    /**
     * Parallel to viewList: entry i is the dataString index of view i, which differs from i once
     * empty labels have been skipped.
     */
    private List<Integer> positionList = new ArrayList<>();
    private List<String> dataString;
    private List<? extends MultiRowContent> data;
    private int itemLayout;
    /**
     * Zero until the first size change, and setItemView does nothing while it is not positive.
     */
    private int multiRowViewW = 0;//用于计算显示item数量
    /**
     * Set once the rows are built so later size changes do not rebuild them; setItemData and
     * setItemDataString clear it to force a rebuild.
     */
    private boolean isInitView = false;//防止一直重绘
    private boolean isDrawView = false;//防止一直重绘
    private OnItemClickListener onItemClickListener;
    private boolean isSelectModel = false;//是否为选择模式(与onItemClickListener冲突 只能存活一个)
    private int textColor = 0;
    private int textSize;
    private int textBg = -1;
    private int textPaddingH = -1;
    private int textPaddingV = -1;

    public MultiRowView(Context context) {
        super(context);
        // Without attributes the text size falls back to 14dp, while the colour stays 0 and the
        // background and paddings stay -1.
        textSize = DensityUtils.INSTANCE.dp2px(context, 14);
        initView(context);
    }

    public MultiRowView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initAttrs(context, attrs);
        initView(context);
    }

    public MultiRowView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttrs(context, attrs);
        initView(context);
    }

    private void addViews(Context context) {
        for (int i = 0; i < viewList.size(); i++) {
            MultiRowItemView view = viewList.get(i);
            // When the item would overflow, a new row with top padding is started, and the item
            // goes into it even if it alone is wider than the view.
            if (!isCanAddCRoot(view)) {
                cAddRoot = initRootView(context, true);
            }
            cAddRoot.addView(view);
        }
    }

    private void initAttrs(Context context, AttributeSet attrs) {
        if (attrs != null) {
            TypedArray array = getResources().obtainAttributes(attrs, R.styleable.MultiRowView);
            isSelectModel = array.getBoolean(R.styleable.MultiRowView_multiRowView_is_select_model, false);
            // When attributes are present, the text colour defaults to colorTextBlack instead of
            // 0.
            textColor = array.getColor(R.styleable.MultiRowView_multiRowView_text_color, Utils.INSTANCE.getColor(context, R.color.colorTextBlack));
            textBg = array.getResourceId(R.styleable.MultiRowView_multiRowView_text_bg, -1);
            textSize = array.getDimensionPixelSize(R.styleable.MultiRowView_multiRowView_text_size, DensityUtils.INSTANCE.dp2px(context, 14));
            textPaddingH = array.getDimensionPixelSize(R.styleable.MultiRowView_multiRowView_text_padding_h, -1);
            textPaddingV = array.getDimensionPixelSize(R.styleable.MultiRowView_multiRowView_text_padding_v, -1);
            array.recycle();
        }
    }

    private void initItemView(String content, int position) {
        // Empty labels produce no view, so view indices and data positions can diverge;
        // positionList keeps the mapping.
        if (TextUtils.isEmpty(content)) {
            return;
        }
        MultiRowItemView view = new MultiRowItemView(getContext(), textBg, textColor, textSize, textPaddingH, textPaddingV);
        view.setContent(content);
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        view.getTvMultiRow().setText(content);
        // The listener and the select mode are read when the item is created, so they must be set
        // before the items are built to take effect; the click listener wins when both are set.
        if (onItemClickListener != null) {
            view.setOnClickListener((v) -> {
                onItemClickListener.click(position);
            });
        } else if (isSelectModel) {
            view.setOnClickListener((v) -> {
                view.switchSelect(getContext());
            });
        }
        viewList.add(view);
        positionList.add(position);
    }

    private LinearLayout initRootView(Context context, boolean isHaveMarginTop) {
        LinearLayout view = new LinearLayout(getContext());
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        if (isHaveMarginTop) {
            view.setPadding(0, DensityUtils.INSTANCE.dp2px(context, 10), 0, 0);
        }
        view.setOrientation(HORIZONTAL);
        addView(view);
        return view;
    }

    private void initView(Context context) {
        setOrientation(VERTICAL);
    }

    private boolean isCanAddCRoot(MultiRowItemView view) {
        // Measures the item and the current row with UNSPECIFIED specs to get their natural
        // widths, and reports a fit only when the sum is strictly below multiRowViewW. Example: a
        // 200px row plus a 120px item gives 320, which is not below a 300px width, so the item
        // starts a new row.
        int ws = MeasureSpec.makeMeasureSpec(0,
                MeasureSpec.UNSPECIFIED);
        int hs = MeasureSpec.makeMeasureSpec(0,
                MeasureSpec.UNSPECIFIED);
        view.measure(ws, hs);
        int width = view.getMeasuredWidth();
        cAddRoot.measure(ws, hs);
        return (cAddRoot.getMeasuredWidth() + width) < multiRowViewW;
    }

    private void setItemView(Context context) {
        // Returns when there is no data, the rows are already built, or the width is not yet
        // known; onSizeChanged retries once the width arrives.
        if (ListUtils.INSTANCE.isEmpty(dataString) || isInitView || multiRowViewW <= 0) {
            return;
        }
        // Everything is cleared, so a rebuild replaces the previous rows instead of adding to
        // them.
        removeAllViews();
        viewList.clear();
        positionList.clear();
        // The first row gets no top padding, so only wrapped rows get the 10dp spacing.
        cAddRoot = initRootView(context, false);
        for (int i = 0, size = dataString.size(); i < size; i++) {
            initItemView(dataString.get(i), i);
        }
        isInitView = true;
        isDrawView = false;
        setViews(context);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
    }

    /**
     * Takes entries of data at the original positions of selected item views, so it needs data supplied
     * through setItemData.
     */
    public List<MultiRowContent> getSelectItem() {
        List<MultiRowContent> selectItems = ListUtils.INSTANCE.newArrayList();
        if (data == null) {
            return selectItems;
        }
        for (int i = 0, size = viewList.size(); i < size; i++) {
            if (viewList.get(i).isSelect()) {
                // Maps the view index back to the data index; if label 1 was empty, view 1 reads
                // data entry 2.
                selectItems.add(data.get(positionList.get(i)));
            }
        }
        return selectItems;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Stores the width first, because setItemView skips building while the width is zero.
        multiRowViewW = w;
        setItemView(getContext());
    }

    public void setAllItemNotSelect() {
        for (int i = 0, size = viewList.size(); i < size; i++) {
            // Each item is first set to selected, so the following switchSelect starts from the
            // same state for every item.
            viewList.get(i).setSelect(true);
            viewList.get(i).switchSelect(getContext());
        }
    }

    public void setItemData(Context context, List<MultiRowContent> data) {
        // An empty list is ignored and the current rows stay.
        if (ListUtils.INSTANCE.isEmpty(data)) {
            return;
        }
        isInitView = false;
        // Labels come from getShowString, while the original list is kept so getSelectItem can
        // return the entries.
        dataString = ListUtils.INSTANCE.newTestArrayList();
        this.data = data;
        for (int i = 0, size = data.size(); i < size; i++) {
            dataString.add(data.get(i).getShowString());
        }
        setItemView(context);
    }

    /**
     * Replaces labels only; data is cleared, so getSelectItem returns nothing for these items.
     */
    public void setItemDataString(Context context, List<String> dataString) {
        if (ListUtils.INSTANCE.isEmpty(dataString)) {
            return;
        }
        this.dataString = dataString;
        this.data = null;
        isInitView = false;
        isDrawView = false;
        setItemView(context);
    }

    public void setItemViewLayout(@LayoutRes int layout) {
        itemLayout = layout;
    }

    public void setMultiRowViewW(int multiRowViewW) {
        // Only stores the width; it triggers no rebuild, and the next onSizeChanged overwrites it.
        this.multiRowViewW = multiRowViewW;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void setViews(Context context) {
        if (ListUtils.INSTANCE.isEmpty(dataString)) {
            return;
        }
        addViews(context);
    }

    public interface OnItemClickListener {
        void click(int position);
    }
}
