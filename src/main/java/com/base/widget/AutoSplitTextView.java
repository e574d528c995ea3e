/*
 * A TextView that rewrites its own text with hard line breaks so each line fits the width inside
 * the padding, breaking between characters rather than at word boundaries. onMeasure runs the
 * split only when both specs are exact and the view already has a size. It then replaces the text
 * with the result, so later splits start from the already broken text.
 */
package com.base.widget;

import android.content.Context;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import com.daltato.utils.text.TextHelper;

public class AutoSplitTextView extends AppCompatTextView {


    /**
     * Turning this off stops future splits but keeps any text that was already rewritten.
     */
    private boolean autoSplitEnabled  = true;
    public AutoSplitTextView(Context context) {
        super(context);
    }

    public AutoSplitTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AutoSplitTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    private String autoSplitText(final TextView tv) {
        final String rawText = tv.getText().toString(); //原始文本

        final Paint tvPaint = tv.getPaint(); //paint，包含字体等信息

        final float tvWidth = tv.getWidth() - tv.getPaddingLeft() - tv.getPaddingRight(); //控件可用宽度

        //将原始文本按行拆分
        final String[] rawTextLines = rawText.replaceAll("\r", "").split("\n");

        final StringBuilder sbNewText = new StringBuilder();

        for (final String rawTextLine : rawTextLines) {

            if (tvPaint.measureText(rawTextLine) <= tvWidth) {
                //如果整行宽度在控件可用宽度之内，就不处理了
                sbNewText.append(rawTextLine);

            } else {
                //如果整行宽度超过控件可用宽度，则按字符测量，在超过可用宽度的前一个字符处手动换行
                float lineWidth = 0;

                // Example with a width of 100 and every character 30 wide: a, b and c reach 90 and
                // are kept; d reaches 120, so a newline is added, the width is reset and cnt steps
                // back so d is measured again on the new line, giving abc\nd.
                for (int cnt = 0; cnt != rawTextLine.length(); ++cnt) {
                    char ch = rawTextLine.charAt(cnt);

                    final float prevWidth = lineWidth;
                    lineWidth += tvPaint.measureText(String.valueOf(ch));

                    // A character at the start of a line is always kept, even if it is wider than
                    // the line.
                    if (lineWidth <= tvWidth || prevWidth == 0) {
                        sbNewText.append(ch);
                    } else {
                        sbNewText.append("\n");
                        lineWidth = 0;
                        // The same character is read again on the fresh line; since it then starts
                        // the line it is appended, so the loop cannot stall.
                        --cnt;
                    }
                }
            }
            sbNewText.append("\n");
        }

        //把结尾多余的\n去掉
        if (!rawText.endsWith("\n")) {
            // Removes the newline appended after the last line; for empty text this turns the
            // single \n back into an empty string.
            sbNewText.deleteCharAt(sbNewText.length() - 1);
        }

        return sbNewText.toString();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // getWidth and getHeight come from the previous layout, so the first pass with exact specs
        // leaves the text unsplit.
        if (View.MeasureSpec.getMode(widthMeasureSpec) == View.MeasureSpec.EXACTLY &&
                View.MeasureSpec.getMode(heightMeasureSpec) == View.MeasureSpec.EXACTLY) {
            //在layout时候需要拆行，否则view大小还没生成，无法正确拆行
            if (getWidth() > 0 && getHeight() > 0) {
                if(autoSplitEnabled){
                    final String newText = autoSplitText(this);
                    // Empty results are not written back, so empty text is never replaced.
                    if (TextHelper.INSTANCE.isNonEmpty(newText)) {
                        setText(newText);
                    }
                }

            }
        }


        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

    }
    public void  setAutoSplitEnabled(boolean autoSplitEnabled){
        this.autoSplitEnabled = autoSplitEnabled;
    }
}
