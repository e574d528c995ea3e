package q.rorbin.badgeview;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * Stand-in for the QBadgeView library (not served): a round red badge laid over the bound target (the target is
 * wrapped in a FrameLayout in its parent). As the library: number 0 hides it, empty text (or a negative number) shows a
 * plain dot, a number above 99 shows "99+".
 * Obfuscated names: b bindTarget, t gravity, s background colour, v padding, x text size, y offset, z shadow,
 * u number, w text, k hide.
 */
public class QBadgeView extends TextView {
    private final GradientDrawable background = new GradientDrawable();
    private int badgeGravity = Gravity.END | Gravity.TOP;
    private float offsetX, offsetY;

    public QBadgeView(Context context) {
        super(context);
        background.setCornerRadius(999);
        background.setColor(0xFFE84E40);
        setBackground(background);
        setTextColor(0xFFFFFFFF);
        setGravity(Gravity.CENTER);
        setTextSize(TypedValue.COMPLEX_UNIT_DIP, 11);
        setVisibility(GONE);
    }

    private float px(float value, boolean isDp) {
        return isDp ? TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics()) : value;
    }

    public QBadgeView bindTarget(View target) {
        ViewGroup parent = (ViewGroup) target.getParent();
        if (parent != null) {
            int index = parent.indexOfChild(target);
            ViewGroup.LayoutParams lp = target.getLayoutParams();
            parent.removeView(target);
            FrameLayout container = new FrameLayout(getContext());
            container.addView(target);
            container.addView(this, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, badgeGravity));
            parent.addView(container, index, lp);
        }
        return this;
    }

    public QBadgeView setBadgeNumber(int number) {
        return setBadgeText(number == 0 ? null : number < 0 ? "" : number > 99 ? "99+" : String.valueOf(number));
    }

    public QBadgeView setBadgeText(String text) {
        setText(text);
        setVisibility(text == null ? GONE : VISIBLE);
        return this;
    }

    public QBadgeView setBadgeGravity(int gravity) {
        badgeGravity = gravity;
        if (getLayoutParams() instanceof FrameLayout.LayoutParams) ((FrameLayout.LayoutParams) getLayoutParams()).gravity = gravity;
        return this;
    }

    public QBadgeView setBadgeBackgroundColor(int color) {
        background.setColor(color);
        return this;
    }

    public QBadgeView setBadgePadding(float padding, boolean isDp) {
        int p = (int) px(padding, isDp);
        setPadding(p * 2, p, p * 2, p);
        return this;
    }

    public QBadgeView setBadgeTextSize(float size, boolean isSp) {
        setTextSize(isSp ? TypedValue.COMPLEX_UNIT_SP : TypedValue.COMPLEX_UNIT_PX, size);
        return this;
    }

    public QBadgeView setGravityOffset(float x, float y, boolean isDp) {
        offsetX = px(x, isDp);
        offsetY = px(y, isDp);
        setTranslationX((badgeGravity & Gravity.END) == Gravity.END ? -offsetX : offsetX);
        setTranslationY((badgeGravity & Gravity.BOTTOM) == Gravity.BOTTOM ? -offsetY : offsetY);
        return this;
    }

    /**
     * The flag is ignored in this stub, which never draws a shadow, unlike the library, which
     * draws one under the badge when it is on.
     */
    public QBadgeView setShowShadow(boolean show) {
        return this;
    }

    /**
     * The animate flag is ignored here, so the badge simply disappears, whereas the library plays
     * a burst animation when it is true.
     */
    public void hide(boolean animate) {
        setVisibility(GONE);
    }

    public QBadgeView b(View target) { return bindTarget(target); }

    public QBadgeView t(int gravity) { return setBadgeGravity(gravity); }

    public QBadgeView s(int color) { return setBadgeBackgroundColor(color); }

    public QBadgeView v(float padding, boolean isDp) { return setBadgePadding(padding, isDp); }

    public QBadgeView x(float size, boolean isSp) { return setBadgeTextSize(size, isSp); }

    public QBadgeView y(float x, float y, boolean isDp) { return setGravityOffset(x, y, isDp); }

    public QBadgeView z(boolean show) { return setShowShadow(show); }

    public QBadgeView u(int number) { return setBadgeNumber(number); }

    public QBadgeView w(String text) { return setBadgeText(text); }

    public void k(boolean animate) { hide(animate); }
}
