/*
 * Draws a row of vertical bars that bounce with a volume level, on a transparent SurfaceView
 * placed on top. When the surface is created, it measures the view, builds bars with alternating
 * base heights to fill the width, and starts a background thread that redraws every 150 ms.
 * setVolume may be called from another thread, and the next frame picks up the new value.
 * Destroying the surface stops that thread and joins it.
 */
package com.daltato.work.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import androidx.core.content.ContextCompat;

import com.daltato.work.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 * 音量值
 */
public class AudioView extends SurfaceView implements SurfaceHolder.Callback {

    private static int barWidth = 8;
    private static int barGap = 15;

    /**
     * These are static, so all instances share the bar count and base heights, and the most
     * recently created surface sets them.
     */
    private static int barCount;

    private static int evenBarHeight;

    private static int oddBarHeight;

    private Canvas canvas;
    private Paint paint;

    private int viewWidth;
    private int viewHeight;
    private int availableWidth;

    /**
     * Volatile because the render thread reads running and volume while another thread writes
     * them.
     */
    private volatile boolean running = false;
    private RenderThread renderThread = new RenderThread();
    private volatile int volume = 0;
    private List<Bar> bars;

    private SurfaceHolder holder;

    public AudioView(Context context, AttributeSet attrs) {
        super(context, attrs);
        holder = getHolder();
        holder.addCallback(this);
        setZOrderOnTop(true);
        holder.setFormat(PixelFormat.TRANSPARENT);
    }

    class RenderThread extends Thread {
        @Override
        public void run() {
            super.run();
            // The do-while draws at least one frame, and a frame drawn while running is false only
            // clears the canvas.
            do {
                drawBars();
                try {
                    Thread.sleep(150);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } while (running && !isInterrupted());
        }
    }

    private void createBars() {
        // For example, a 460 px wide view gives 460 / (8 + 15) = 20 bars, alternating between the
        // even and odd base heights.
        barCount = availableWidth / (barWidth + barGap);
        for (int i = 0; i < barCount; i++) {
            if (i % 2 == 0) {
                bars.add(new Bar(barWidth, evenBarHeight));
            } else {
                bars.add(new Bar(barWidth, oddBarHeight));
            }
        }
    }

    private void drawBars() {
        try {
            canvas = holder.lockCanvas();
            canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
            if (running) {
                int size = bars.size();
                Random random = new Random();

                for (int i = 0; i < size; i++) {
                    int delta;
                    // A random delta below the volume, or below 10 when the volume is under 2
                    // (nextInt needs a positive bound), makes the bars jitter.
                    if(volume<2){
                        delta = random.nextInt(10);
                    }else {
                        delta = random.nextInt(volume);
                    }
                    canvas.drawRect(barRect(i, bars.get(i), volume + delta), paint);
                }

            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // lockCanvas returns null once the surface is gone
            if (canvas != null) {
                holder.unlockCanvasAndPost(canvas);
            }
        }
    }

    private Rect barRect(int position, Bar bar, int value) {

        // Height grows with value: for a 200 px tall view, a value of 30 adds 200 / 20 * 30 / 3.75
        // = 80 px to the base height.
        bar.height = (int) (bar.baseHeight + ((float) viewHeight / 20 * value / 3.75f));
        int start = (int) ((viewWidth - availableWidth) / 2f);
        // The half-height is clamped to at least 5 px, and the bar is centered vertically on
        // viewHeight / 2.
        int barHeight = bar.height / 2 > 5 ? bar.height / 2 : 5;
        // Bar i spans from start + i * (width + gap) to that point plus the width; start is 0 here
        // because availableWidth equals viewWidth.
        int l = start + position * barWidth + position * barGap;
        int t = (viewHeight) / 2 - barHeight;
        int r = start + (position + 1) * barWidth + position * barGap;
        int b = (viewHeight) / 2 + barHeight;
        return new Rect(l, t, r, b);
    }

    private void startRendering() {
        running = true;
        renderThread = new RenderThread();
        renderThread.start();
    }

    private void stopRendering() {
        running = false;
        // running is set false before the interrupt because the sleep's catch clears the interrupt
        // flag, which leaves running as the check that ends the loop. join then waits, so no frame
        // touches the surface after it is destroyed.
        renderThread.interrupt();
        try {
            renderThread.join();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    public void setVolume(int volume) {
        this.volume = volume;
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        bars = new ArrayList<>();
        viewWidth = getWidth();
        viewHeight = getHeight();
        availableWidth = viewWidth;
        evenBarHeight = (int) ((float) viewHeight / 30);
        oddBarHeight = (int) ((float) viewHeight / 20 * 2);
        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setStrokeWidth(3f);
        paint.setColor(ContextCompat.getColor(getContext(), R.color.colorPrimary));
        paint.setStyle(Paint.Style.FILL);
        createBars();
        startRendering();
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {

    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        stopRendering();
    }

    class Bar {
        int width;
        int height;
        int color;
        int baseHeight;

        public Bar(int width, int height) {
            this.width = width;
            this.height = height;
            this.color = Color.parseColor("#0099ff");
            baseHeight = height;
        }
    }
}
