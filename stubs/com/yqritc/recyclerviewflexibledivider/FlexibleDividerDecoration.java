package com.yqritc.recyclerviewflexibledivider;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Stand-in for the flexible-divider library (not served): a divider of one colour and size between the items,
 * optionally after the last one, with a visibility provider. Obfuscated builder names are kept beside the real ones.
 */
public abstract class FlexibleDividerDecoration extends RecyclerView.ItemDecoration {

    public interface VisibilityProvider {
        boolean shouldHideDivider(int position, RecyclerView parent);
    }

    /** size provider (obfuscated name) */
    public interface e_2 {
        int a(int position, RecyclerView parent);
    }

    /** colour provider (obfuscated name) */
    public interface i {
        int b(int position, RecyclerView parent);
    }

    protected final Paint paint = new Paint();
    protected final int size;
    protected final int marginStart;
    protected final int marginEnd;
    protected final boolean showLast;
    protected final VisibilityProvider visibility;

    protected FlexibleDividerDecoration(Builder<?> b) {
        paint.setColor(b.color);
        size = b.size;
        marginStart = b.marginStart;
        marginEnd = b.marginEnd;
        showLast = b.showLast;
        visibility = b.visibility;
    }

    protected boolean skip(int position, RecyclerView parent) {
        if (position == RecyclerView.NO_POSITION) return true;
        int count = parent.getAdapter() == null ? 0 : parent.getAdapter().getItemCount();
        // Only the adapter's last item counts as last here, whereas with a GridLayoutManager the
        // library also hides the dividers of the whole last row.
        if (!showLast && position >= count - 1) return true;
        return visibility != null && visibility.shouldHideDivider(position, parent);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        if (skip(position, parent)) return;
        setOffset(outRect);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        for (int k = 0; k < parent.getChildCount(); k++) {
            View child = parent.getChildAt(k);
            if (skip(parent.getChildAdapterPosition(child), parent)) continue;
            Rect r = bounds(child); // the part on the canvas (Robolectric's legacy canvas fails on a rect beyond it)
            if (r.intersect(0, 0, c.getWidth(), c.getHeight())) c.drawRect(r, paint);
        }
    }

    protected abstract void setOffset(Rect outRect);

    protected abstract Rect bounds(View child);

    @SuppressWarnings("unchecked")
    public static class Builder<T extends Builder<T>> {
        private final Context context;
        /**
         * When no colour is set, this stub paints a fixed light grey, unlike the library, which
         * then draws the theme's android.R.attr.listDivider drawable.
         */
        int color = 0xFFE0E0E0;
        int size = 2;
        int marginStart;
        int marginEnd;
        boolean showLast;
        VisibilityProvider visibility;

        public Builder(Context context) {
            this.context = context;
        }

        public T color(int color) { this.color = color; return (T) this; }

        public T colorResId(int id) { return color(ContextCompat.getColor(context, id)); }

        public T size(int size) { this.size = size; return (T) this; }

        public T sizeResId(int id) { return size(context.getResources().getDimensionPixelSize(id)); }

        public T margin(int margin) { marginStart = margin; marginEnd = margin; return (T) this; }

        public T marginResId(int id) { return margin(context.getResources().getDimensionPixelSize(id)); }

        public T showLastDivider() { showLast = true; return (T) this; }

        public T visibilityProvider(VisibilityProvider provider) { visibility = provider; return (T) this; }

        public T j(int color) { return color(color); }

        public T l(int id) { return colorResId(id); }

        public T n(int size) { return size(size); }

        public T p(int id) { return sizeResId(id); }

        public T t(int margin) { return margin(margin); }

        public T w(int id) { return marginResId(id); }

        public T m() { return showLastDivider(); }
    }
}
