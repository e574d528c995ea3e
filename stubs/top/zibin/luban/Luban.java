/*
 * Queues image sources and, on launch, passes each to one background thread that returns it as is
 * or writes a smaller JPEG into the cache dir, posting start, success or error to the main thread.
 */
package top.zibin.luban;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Stand-in for Luban (library not served): each image at or under ignoreBy KB is handed back as it
 * is; a larger one is decoded at a power-of-two sample that keeps its long side near 1280 px and
 * written as JPEG (quality 60) into the cache dir. Work runs off the main thread; the listener is
 * called on it.
 */
public class Luban {
    private static final ExecutorService EXECUTOR = Executors.newSingleThreadExecutor();

    public static Builder with(Context context) {
        return new Builder(context);
    }

    public static class Builder {
        private final Context context;
        private final List<Object> sources = new ArrayList<>();
        private int ignoreKb = 100;
        private OnCompressListener listener;

        Builder(Context context) {
            this.context = context;
        }

        public Builder load(String path) {
            sources.add(path);
            return this;
        }

        public Builder load(File file) {
            sources.add(file);
            return this;
        }

        public Builder load(Uri uri) {
            sources.add(uri);
            return this;
        }

        public Builder ignoreBy(int size) {
            this.ignoreKb = size;
            return this;
        }

        public Builder setCompressListener(OnCompressListener listener) {
            this.listener = listener;
            return this;
        }

        public void launch() {
            final Handler main = new Handler(Looper.getMainLooper());
            for (final Object source : sources) {
                if (listener != null) main.post(listener::onStart);
                EXECUTOR.execute(() -> {
                    try {
                        final File result = compress(source);
                        if (listener != null) main.post(() -> listener.onSuccess(result));
                    } catch (final Throwable e) {
                        if (listener != null) main.post(() -> listener.onError(e));
                    }
                });
            }
        }

        private InputStream open(Object source) throws Exception {
            if (source instanceof Uri) return context.getContentResolver().openInputStream((Uri) source);
            return new java.io.FileInputStream(source instanceof File ? (File) source : new File((String) source));
        }

        private File compress(Object source) throws Exception {
            if (!(source instanceof Uri)) {
                File file = source instanceof File ? (File) source : new File((String) source);
                if (file.length() <= ignoreKb * 1024L) return file;
            }
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            try (InputStream in = open(source)) {
                BitmapFactory.decodeStream(in, null, options);
            }
            int longSide = Math.max(options.outWidth, options.outHeight);
            int sample = 1;
            while (longSide / (sample * 2) >= 1280) sample *= 2;
            options = new BitmapFactory.Options();
            options.inSampleSize = sample;
            Bitmap bitmap;
            try (InputStream in = open(source)) {
                // The bitmap is not turned by its EXIF orientation, as Luban does for JPEGs.
                bitmap = BitmapFactory.decodeStream(in, null, options);
            }
            if (bitmap == null) throw new IllegalArgumentException("not an image: " + source);
            File out = new File(context.getCacheDir(), "luban_" + System.currentTimeMillis() + "_" + sources.indexOf(source) + ".jpg");
            try (FileOutputStream os = new FileOutputStream(out)) {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 60, os);
            }
            bitmap.recycle();
            return out;
        }
    }
}
