/*
 * One tag chip for MultiRowView: a LinearLayout holding a single one-line, centred TextView styled
 * from the constructor arguments, plus a selected flag whose look toggleSelect switches.
 */
package com.base.widget;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.base.http.R;
import com.base.util.ResUtils;

public class MultiRowItemView extends LinearLayout {

	private TextView textView;
	private String content;
	private boolean selected = false;
	/**
	 * Set in onMeasure to the size part of the width spec, not the measured width.
	 */
	int measuredWidth;

	public MultiRowItemView(Context context, int textBackground, int textColor, int itemTextSize, int paddingHorizontal, int paddingVertical) {
		super(context);
		setupTextView(context, textBackground, textColor, itemTextSize, paddingHorizontal, paddingVertical);
	}


	private void setupTextView(Context context, int textBackground, int textColor, int itemTextSize, int paddingHorizontal, int paddingVertical) {
		textView = new TextView(context);
		textView.setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
		textView.setGravity(Gravity.CENTER);
		textView.setMaxLines(1);
		// -1 means "unset" for padding and background, 0 for the colour, so opaque white (-1) can be
		// set. Padding is applied only when both values are set.
		if (paddingHorizontal != -1 && paddingVertical != -1) {
			textView.setPadding(paddingHorizontal, paddingVertical, paddingHorizontal, paddingVertical);
		}
		if (textColor != 0) {
			textView.setTextColor(textColor);
		} else {
			textView.setTextColor(ResUtils.getColor4(R.color.colorTextBlack));
		}
		if (textBackground != -1) {
			textView.setBackgroundResource(textBackground);
		} else {
			textView.setBackgroundResource(R.drawable.bg_common_dark_gray);
		}
		// itemTextSize is taken as pixels, matching the pixel dimension MultiRowView passes.
		textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, itemTextSize);
		addView(textView);
	}

	public boolean isItemSelected() {
		return selected;
	}

	public void setSelect(boolean selected) {
		// Changes only the flag; the colours stay as they are until toggleSelect runs.
		this.selected = selected;
	}

	public void toggleSelect() {
		// Flips the flag and restyles it: selected means white text on the orange shape,
		// unselected means gray text on the gray shape, both differing from the starting style.
		selected = !selected;
		if (selected) {
			textView.setTextColor(ResUtils.getColor4(R.color.white));
			textView.setBackgroundResource(R.drawable.shape_btn_orange);
		} else {
			textView.setTextColor(ResUtils.getColor4(R.color.colorTextGray));
			textView.setBackgroundResource(R.drawable.shape_bg_gray);
		}

	}

	public void setContent(String content) {
		// Stored only; the shown text is set separately through getTvMultiRow.
		this.content = content;
	}

	public TextView getTvMultiRow() {
		return textView;
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		measuredWidth = MeasureSpec.getSize(widthMeasureSpec);
	}

}
