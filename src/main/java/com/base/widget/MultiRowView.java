/*
 * Lays out a list of strings as tag chips that wrap onto a new row when the current one is full.
 * Data arrives through setItemDataString or setItemData, and width through onSizeChanged or
 * setMultiRowViewW. rebuild runs only once both are present: it creates one MultiRowItemView per
 * non-blank string and packs them into horizontal rows. Chips either report clicks by position or,
 * in select mode, toggle their own selection, which getSelectItem maps back to the ShowItem list.
 */
package com.base.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import com.base.http.R;
import com.base.util.ListUtils2;
import com.base.util.ResUtils;
import com.base.util.system.ScreenTool;
import com.daltato.utils.text.TextHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * 多行tags控件
 */
public class MultiRowView extends LinearLayout {

	private List<? extends ShowItem> items;
	private List<MultiRowItemView> itemViews = new ArrayList<>();
	/**
	 * Parallel to itemViews: the itemStrings index each view came from, since blank strings
	 * produce no view.
	 */
	private List<Integer> itemPositions = new ArrayList<>();
	private LinearLayout currentRow;
	private int rowWidth = 0;
	private int itemLayoutRes;
	private List<String> itemStrings;

	/**
	 * Set once a build has run, so later size changes do not rebuild; the data setters clear it.
	 */
	private boolean dataLoaded = false;
	private boolean layoutDone = false;
	private boolean selectMode = false;

	/**
	 * 0 and -1 mean unset, matching MultiRowItemView's defaults; the one-argument constructor
	 * keeps them.
	 */
	private int textColor = 0;
	private int textBackground = -1;
	private int itemTextSize;
	private int paddingHorizontal = -1;
	private int paddingVertical = -1;

	public MultiRowView(Context context) {
		super(context);
		itemTextSize = ScreenTool.dip2px(14.0F);
		initView(context);
	}

	public MultiRowView(Context context, @Nullable AttributeSet attrs) {
		super(context, attrs);
		readAttributes(attrs);
		initView(context);
	}

	public MultiRowView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		readAttributes(attrs);
		initView(context);
	}

	private void readAttributes(AttributeSet attrs) {
		if (attrs != null) {
			TypedArray typedArray = this.getResources().obtainAttributes(attrs, R.styleable.MultiRowView);
			selectMode = typedArray.getBoolean(R.styleable.MultiRowView_multiRowView_is_select_model, false);
			textColor = typedArray.getColor(R.styleable.MultiRowView_multiRowView_text_color, ResUtils.getColor4(R.color.colorTextBlack));
			textBackground = typedArray.getResourceId(R.styleable.MultiRowView_multiRowView_text_bg, -1);
			itemTextSize = typedArray.getDimensionPixelSize(R.styleable.MultiRowView_multiRowView_text_size, ScreenTool.dip2px(14.0F));
			paddingHorizontal = typedArray.getDimensionPixelSize(R.styleable.MultiRowView_multiRowView_text_padding_h,-1);
			paddingVertical = typedArray.getDimensionPixelSize(R.styleable.MultiRowView_multiRowView_text_padding_v,-1);
			typedArray.recycle();
		}
	}

	private void initView(Context context) {
		setOrientation(LinearLayout.VERTICAL);
	}

	private void rebuild() {

		// Needs data, no finished build of that data, and a positive width; whichever of
		// setItemData and onSizeChanged comes second triggers the build.
		if (ListUtils2.isEmpty(itemStrings) || dataLoaded || rowWidth <= 0) {
			return;
		}

		// Clears the old rows and chips so a new data set starts from one empty row.
		this.removeAllViews();
		itemViews.clear();
		itemPositions.clear();

		currentRow = createRow(false);

		int i = 0;
		int length = itemStrings.size();

		for (; i < length; i++) {
			addItem(itemStrings.get(i), i);
		}
		dataLoaded = true;
		layoutDone = false;
		layoutIfNeeded();

	}

	private void addItem(String content, final int position) {
		if (!TextHelper.INSTANCE.isNonEmpty(content)) {
			return;
		}
		// 水平内边距同时用作垂直内边距
		MultiRowItemView item = new MultiRowItemView(getContext(), textBackground, textColor, itemTextSize, paddingHorizontal, paddingHorizontal);
		item.setContent(content);
		item.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
		item.getTvMultiRow().setText(content);
		if (itemClickListener != null) {
			// The listener is chosen at build time, so setOnItemClickListener must be called
			// before the data is set; select-mode toggling applies only when there is no click
			// listener.
			item.setOnClickListener(v -> onItemClicked(position, v));
		} else if(selectMode) {
			item.setOnClickListener(v -> item.toggleSelect());
		}
		itemViews.add(item);
		itemPositions.add(position);
	}

	private LinearLayout createRow(boolean isTopPadding) {
		LinearLayout linearLayout = new LinearLayout(getContext());
		linearLayout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
		// Every row after the first gets 10dp of top padding as spacing between rows.
		if(isTopPadding) {
			linearLayout.setPadding(0, ScreenTool.dip2px(10.0F), 0, 0);
		}
		linearLayout.setOrientation(LinearLayout.HORIZONTAL);
		addView(linearLayout);
		return linearLayout;
	}

	private void layoutItems() {
		for (int i = 0, s = itemViews.size(); i < s; i++) {
			MultiRowItemView multiRowItemView = itemViews.get(i);
			// Items are placed in order and a new row opens only when the next item does not fit,
			// so earlier rows are never back-filled.
			if (!fitsInRow(multiRowItemView)) {
				currentRow = createRow(true);
			}
			currentRow.addView(multiRowItemView);

		}
	}

	private boolean fitsInRow(MultiRowItemView itemView) {
		int unspecified = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
		// UNSPECIFIED lets both views report their natural width regardless of the parent.
		itemView.measure(unspecified, unspecified);
		int viewWidth = itemView.getMeasuredWidth();

		currentRow.measure(unspecified, unspecified);
		int rowWidth = currentRow.getMeasuredWidth();
		// Strict comparison: with a 1000-pixel width, a 700-pixel row plus a 300-pixel item gives
		// 1000, not less than 1000, so the item starts a new row.
		return rowWidth + viewWidth < this.rowWidth;
	}

	public void layoutIfNeeded() {
		if (ListUtils2.isEmpty(itemStrings)) {
			return;
		}
		layoutItems();
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
		// Feeds rebuild; once a build has run, later size changes do not re-wrap the rows.
		rowWidth = w;
		rebuild();
	}

	@Override
	protected void dispatchDraw(Canvas canvas) {
		super.dispatchDraw(canvas);
	}

	public interface ItemClickListener {
		void click(int position);
	}

	private ItemClickListener itemClickListener;

	public void setOnItemClickListener(ItemClickListener itemClickListener) {
		this.itemClickListener = itemClickListener;
	}

	private void onItemClicked(int position, View view) {
		itemClickListener.click(position);
	}

	public void setItemViewLayout(@LayoutRes int itemLayoutRes) {
		this.itemLayoutRes = itemLayoutRes;
	}

	public void setMultiRowViewW(int w) {
		// Lets a caller supply the width before layout; it takes effect at the next rebuild, which
		// the data setters trigger.
		this.rowWidth = w;
	}

	public void setItemDataString(List<String> itemDataString) {
		if (ListUtils2.isEmpty(itemDataString)) {
			return;
		}
		itemStrings = itemDataString;
		// String data has no ShowItem list, so getSelectItem returns an empty list for it.
		items = null;
		dataLoaded = false;
		layoutDone = false;
		rebuild();
	}

	public void setItemData(List<ShowItem> list) {
		if(ListUtils2.isEmpty(list)) {
			return;
		}
		dataLoaded = false;
		itemStrings = ListUtils2.newArrayList();
		items = list;
		for (ShowItem item : list) {
			// Each ShowItem's display string becomes one chip; items keeps the originals for
			// getSelectItem.
			itemStrings.add(item.getShowString());
		}
		rebuild();
	}

	/**
	 * 选中部分 且是selectMode才可以选中 否则选中不了哟
	 */
	public List<ShowItem> getSelectItem() {
		List<ShowItem> search = ListUtils2.newList();
		if (items == null) {
			return search;
		}
		int i = 0;
		int length = itemViews.size();
		for (; i < length; i++) {
			if (itemViews.get(i).isItemSelected()) {
				// Maps each item view back to its itemStrings index, so skipped blank strings do
				// not shift the result.
				search.add(items.get(itemPositions.get(i)));
			}
		}
		return search;
	}

	/**
	 * selectMode 模式下
	 */
	public void selectAll(){
		for (int i = 0; i < itemViews.size(); i++) {
			itemViews.get(i).setSelect(true);
			itemViews.get(i).toggleSelect();
		}
	}
}
