package ch.ielse.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * Stand-in for the SwitchView library (not served): a two-state switch. A tap asks the listener to turn on (a) or
 * off (b), and the listener switches it with e(state); without a listener the tap switches it directly.
 * Obfuscated names: c() = isOpened, e() = toggleSwitch, b_2 = OnStateChangedListener.
 */
public class SwitchView extends View {

    public interface b_2 {
        void a(SwitchView view);

        void b(SwitchView view);
    }

    public interface OnStateChangedListener extends b_2 {
    }

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private boolean opened;
    private b_2 listener;

    public SwitchView(Context context) {
        this(context, null);
    }

    public SwitchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnClickListener(v -> {
            if (listener == null) {
                e(!opened);
            } else if (opened) {
                listener.b(this);
            } else {
                listener.a(this);
            }
        });
    }

    public boolean c() {
        return opened;
    }

    public void setOpened(boolean opened) {
        this.opened = opened;
        invalidate();
    }

    public void e(boolean opened) {
        setOpened(opened);
    }

    public void setOnStateChangedListener(b_2 listener) {
        this.listener = listener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float h = getHeight(), w = getWidth();
        paint.setColor(opened ? 0xFF1E88E5 : 0xFFDDDDDD);
        canvas.drawRoundRect(new RectF(0, 0, w, h), h / 2, h / 2, paint);
        paint.setColor(0xFFFFFFFF);
        canvas.drawCircle(opened ? w - h / 2 : h / 2, h / 2, h / 2 - 2, paint);
    }
}
