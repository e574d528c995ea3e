/*
 * Text view that, when measured with exact width and height after it already has a size, rewrites
 * its own text by inserting line breaks wherever a line would overflow the available width.
 * onMeasure drives autoSplitText, which measures each character with the view's Paint;
 * setAutoSplitEnabled turns this off.
 */
package com.daltato.widget;

import android.content.Context;
import android.graphics.Paint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

public class AutoSplitTextView extends AppCompatTextView {

    private boolean mEnabled = true;

    public AutoSplitTextView(Context context) {
        super(context);
    }

    public AutoSplitTextView(Context context, AttributeSet attr) {
        super(context, attr);
    }

    public AutoSplitTextView(Context context, AttributeSet attr, int defStyle) {
        super(context, attr, defStyle);
    }

    private String autoSplitText(final TextView tv) {
        final String rawText = tv.getText().toString(); // 原始文本
        final Paint tvPaint = tv.getPaint(); // paint，包含字体等信息
        // Available width excludes horizontal padding; getWidth is the last laid-out width, which
        // is why onMeasure requires it to be positive.
        final float tvWidth = tv.getWidth() - tv.getPaddingLeft() - tv.getPaddingRight(); // TextView可用宽度
        // 将原始文本按行拆分
        String[] rawTextLines = rawText.replaceAll("\r", "").split("\n");
        StringBuilder sbNewText = new StringBuilder();
        for (String rawTextLine : rawTextLines) {
            if (tvPaint.measureText(rawTextLine) <= tvWidth) {
                // 如果整行宽度在控件可用宽度之内，就不处理了
                sbNewText.append(rawTextLine);
            } else {
                // 如果整行宽度超过控件可用宽度，则按字符测量，在超过可用宽度的前一个字符处手动换行
                float lineWidth = 0;
                int cnt = 0;
                while (cnt != rawTextLine.length()) {
                    char ch = rawTextLine.charAt(cnt);
                    final float prevWidth = lineWidth;
                    lineWidth += tvPaint.measureText(String.valueOf(ch));
                    // prevWidth == 0 forces at least one character onto each new line even if it
                    // alone is wider than the view, so the loop always advances.
                    if (lineWidth <= tvWidth || prevWidth == 0) {
                        sbNewText.append(ch);
                    } else {
                        sbNewText.append("\n");
                        lineWidth = 0;
                        // Decrementing before cnt++ retries the same character on the new line:
                        // with width 100 and characters 40 wide, the third reaches 120, so a
                        // newline goes in and it is appended after it.
                        --cnt;
                    }
                    cnt++;
                }
            }
            sbNewText.append("\n");
        }

        // 把结尾多余的\n去掉
        if (!rawText.endsWith("\n")) {
            sbNewText.deleteCharAt(sbNewText.length() - 1);
        }
        return sbNewText.toString();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (View.MeasureSpec.getMode(widthMeasureSpec) ==  MeasureSpec.EXACTLY  && View.MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.EXACTLY && getWidth() > 0 && getHeight() > 0 && mEnabled) {
            String  newText = autoSplitText(this);
            if (!TextUtils.isEmpty(newText)){
                // The inserted newlines become part of the text, so later passes measure already
                // split lines.
                setText(newText);
            }
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    /**
     * 自动换行开关
     */
    public void setAutoSplitEnabled(boolean enable) {
        mEnabled = enable;
    }
}
