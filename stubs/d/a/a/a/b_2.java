package d.a.a.a;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

/**
 * Stand-in for the keyboard-visibility library (not served), under the names the code calls:
 * c(activity, listener) reports whether the soft keyboard shows, each time that changes while the
 * activity lives (the keyboard counts as shown when it hides more than 15% of the window). The layout
 * listener is dropped once the activity is finishing or destroyed, or its window's view detaches.
 */
public final class b_2 {

    public interface Listener {
        void a(boolean isOpen);
    }

    public static void c(final Activity activity, final Listener listener) {
        if (activity == null || listener == null) return;
        final View root = ((ViewGroup) activity.findViewById(android.R.id.content)).getRootView();
        final ViewTreeObserver.OnGlobalLayoutListener layout = new ViewTreeObserver.OnGlobalLayoutListener() {
            private boolean wasOpen;

            @Override
            public void onGlobalLayout() {
                if (activity.isFinishing() || activity.isDestroyed()) {
                    root.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    return;
                }
                Rect r = new Rect();
                root.getWindowVisibleDisplayFrame(r);
                int height = root.getRootView().getHeight();
                boolean open = height > 0 && (height - r.height()) > height * 0.15;
                if (open != wasOpen) {
                    wasOpen = open;
                    listener.a(open);
                }
            }
        };
        root.getViewTreeObserver().addOnGlobalLayoutListener(layout);
        root.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                v.getViewTreeObserver().removeOnGlobalLayoutListener(layout);
                v.removeOnAttachStateChangeListener(this);
            }
        });
    }
}
