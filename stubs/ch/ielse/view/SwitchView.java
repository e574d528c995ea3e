package ch.ielse.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * Stand-in for the SwitchView library (not served): a two-state switch. A tap asks the listener to turn on
 * (toggleToOn) or off (toggleToOff), and the listener switches it with toggleSwitch(state); without a listener the
 * tap switches it directly. Obfuscated names some callers use: c() = isOpened, e() = toggleSwitch, a/b = toggleToOn/Off.
 */
public class SwitchView extends View {

    public interface OnStateChangedListener {
        default void toggleToOn(SwitchView view) {
            a(view);
        }

        default void toggleToOff(SwitchView view) {
            b(view);
        }

        default void a(SwitchView view) {
            view.toggleSwitch(true);
        }

        default void b(SwitchView view) {
            view.toggleSwitch(false);
        }
    }

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private boolean opened;
    private OnStateChangedListener listener;

    public SwitchView(Context context) {
        this(context, null);
    }

    public SwitchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnClickListener(v -> {
            if (listener == null) {
                toggleSwitch(!opened);
            } else if (opened) {
                listener.toggleToOff(this);
            } else {
                listener.toggleToOn(this);
            }
        });
    }

    public boolean isOpened() {
        return opened;
    }

    public boolean c() {
        return opened;
    }

    public void setOpened(boolean opened) {
        this.opened = opened;
        invalidate();
    }

    public void toggleSwitch(boolean opened) {
        setOpened(opened);
    }

    public void e(boolean opened) {
        setOpened(opened);
    }

    public void setOnStateChangedListener(OnStateChangedListener listener) {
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
