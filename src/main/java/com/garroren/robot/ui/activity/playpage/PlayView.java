/*
 * Draws a spinning record on a transparent SurfaceView using its own drawing thread.
 * surfaceChanged() records the size and starts the thread. The thread redraws a fixed disc
 * background, a round cover image and the disc itself about every 10 ms. setmIsPlay() turns
 * rotation on or off, and setBgBmp() swaps the cover and resets the angle. surfaceDestroyed() or
 * stop() ends the loop and joins the thread. The UI thread and the drawing thread share the
 * matrices and bitmaps, so drawDisc() and setBgBmp() both synchronize on the view.
 */
package com.garroren.robot.ui.activity.playpage;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.graphics.PixelFormat;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.os.ConditionVariable;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.garroren.robot.R;

public class PlayView extends SurfaceView implements SurfaceHolder.Callback, Runnable {
    /**
     * 唱片已旋转的帧数
     */
    private int rotationAngle;
    /**
     * With a 2000 ms cycle and a 10 ms frame delay, degreesPerFrame is 360 / (2000 / 10) = 1.8.
     * One full turn therefore takes 200 frames, a little over 2 s once drawing time is added.
     */
    private int cycleDuration = 2000;
    private int frameDelay = 10;
    private float degreesPerFrame = 360.0f / ((float) cycleDuration / frameDelay);
    /**
     * Set from surfaceChanged(). Until then they are 0, and the matrices would be centered at the
     * origin.
     */
    private int viewWidth, viewHeight;
    /**
     * 运行状态
     */
    private volatile boolean running = false;
    /**
     * 播放状态
     */
    private boolean playing = false;

    private Thread drawThread;
    private ConditionVariable readyCondition = new ConditionVariable();
    /**
     * Created lazily in drawDisc() on the first frame, once the surface size is known.
     */
    private Matrix discMatrix;
    private Matrix bgMatrix;
    private Bitmap discBgBitmap, discBitmap;
    private Bitmap bgBitmap;
    /**
     * Rebuilt on every frame from bgBitmap as a round copy.
     */
    private Bitmap scaledBgBitmap;
    private BitmapFactory.Options decodeOptions = null;
    private boolean hasImg;


    public PlayView(Context context) {
        super(context);
        // Placing the surface above the window with a transparent pixel format lets cleared pixels
        // show whatever lies beneath the view.
        this.setZOrderOnTop(true);
        getHolder().setFormat(PixelFormat.TRANSPARENT);
        decodeOptions = new BitmapFactory.Options();
        decodeOptions.inPreferredConfig = Bitmap.Config.RGB_565; // 透明时，要设置成8888
        decodeOptions.inPurgeable = true;
        decodeOptions.inInputShareable = true;
        initBitmaps();
        getHolder().addCallback(this);
    }

    public Bitmap getBgBmp() {
        return bgBitmap;
    }

    /**
     * Synchronized with drawDisc(), so a frame never sees a new cover with half-reset matrices.
     * bmp must be non-null, because its width is read below.
     */
    public synchronized void setBgBmp(Bitmap bmp) {
        bgBitmap = bmp;

        this.rotationAngle = 0;

        // The matrices are reset to plain centering translations, with no rotation, only if a
        // frame has already created them. Otherwise drawDisc() builds them fresh.
        if (discMatrix != null && bgMatrix != null) {
            discMatrix.reset();
            bgMatrix.reset();
            discMatrix.setTranslate(viewWidth / 2 - discBitmap.getWidth() / 2f, viewHeight / 2 - discBitmap.getHeight() / 2f);
            bgMatrix.setTranslate(viewWidth / 2 - (discBitmap.getWidth() - 60) / 2f, viewHeight / 2 - (discBitmap.getHeight() - 60) / 2f);
        }

        // 将图片进行调整，最大不能以裁剪
        if (bgBitmap.getWidth() > discBitmap.getWidth() - 60) {
            // Example: with a 600 px wide disc the limit is 540. A 1080x720 cover scales to
            // 540x360, which keeps its aspect ratio. Covers already 540 px or narrower are kept as
            // they are.
            float wd = discBitmap.getWidth() - 60;
            float hd = (wd / bgBitmap.getWidth()) * bgBitmap.getHeight();
            bgBitmap = BitmapUtil.scale(bgBitmap, wd, hd);
        }

    }

    private void initBitmaps() {
        Log.i("zhjh_voice", "1===>initBmp()");
        DisplayMetrics dm = new DisplayMetrics();
        // Every bitmap is sized from the screen width. For example, at 1080 px imgSize is 864,
        // giving a disc of 834, a disc background of 864 and a default cover of 774.
        int imgSize = (int) (getResources().getDisplayMetrics().widthPixels * 4f / 5f);
        BitmapFactory.Options options = new BitmapFactory.Options();
        // Resources are decoded at half resolution before being scaled to their final square
        // sizes, which reduces decoding memory.
        options.inSampleSize = 2;
        Bitmap bmp = BitmapFactory.decodeResource(getResources(), R.mipmap.icn_play_disc, options);
        double ww = imgSize - 30;
        discBitmap = BitmapUtil.scale(bmp, ww, ww);
        bmp = BitmapFactory.decodeResource(getResources(), R.mipmap.play_disc_bg, options);
        double iw = imgSize;
        discBgBitmap = BitmapUtil.scale(bmp, iw, iw);
        bmp = BitmapFactory.decodeResource(getResources(), R.mipmap.default_play, options);
        double wwss = imgSize - 90;
        bgBitmap = BitmapUtil.scale(bmp, wwss, wwss);
    }

    /**
     * 以(x, y)为中心绘制图片
     */
    private void drawBitmapCentered(Canvas canvas, Bitmap bmp, int x, int y, Paint paint) {
        // Failures while drawing are swallowed, so one bad bitmap does not stop the frame. The
        // offsets use integer division on the bitmap size.
        try {
            canvas.drawBitmap(bmp, x - bmp.getWidth() / 2, y - bmp.getHeight() / 2, paint);
        } catch (Exception e) {
        }
    }

    private synchronized void drawDisc(Canvas canvas) {
        canvas.setDrawFilter(new PaintFlagsDrawFilter(0, Paint.FILTER_BITMAP_FLAG | Paint.ANTI_ALIAS_FLAG));

        // Every layer is centered on the middle of the surface.
        int x = viewWidth / 2;
        int y = viewHeight / 2;


        // The background is drawn without a matrix, so it never rotates.
        drawBitmapCentered(canvas, discBgBitmap, x, y, null);

        if (discMatrix == null) {
            discMatrix = new Matrix();
            discMatrix.setTranslate(viewWidth / 2 - discBitmap.getWidth() / 2f, viewHeight / 2 - discBitmap.getHeight() / 2f);
        }

        if (bgMatrix == null) {
            bgMatrix = new Matrix();
            // The cover area is the disc width minus 60. Offsetting by half of that centers a
            // square of that size, for example 540 within a 600 px disc.
            bgMatrix.setTranslate(viewWidth / 2 - (discBitmap.getWidth() - 60) / 2f, viewHeight / 2 - (discBitmap.getHeight() - 60) / 2f);
        }

        // When not playing, the matrices are left unchanged, so the disc stops at its current
        // angle instead of snapping back.
        if (playing) {
            //恢复状态，防止值过大
            if (Math.round(rotationAngle * degreesPerFrame) >= 360) {
                // The check passes when round(frames * 1.8) reaches 360, at frame 200. The
                // matrices are then rebuilt from their translations, so rotation starts again from
                // 0 without error building up over repeated postRotate calls.
                rotationAngle = 0;
                discMatrix.reset();
                bgMatrix.reset();
                discMatrix.setTranslate(viewWidth / 2 - discBitmap.getWidth() / 2f, viewHeight / 2 - discBitmap.getHeight() / 2f);
                bgMatrix.setTranslate(viewWidth / 2 - (discBitmap.getWidth() - 60) / 2f, viewHeight / 2 - (discBitmap.getHeight() - 60) / 2f);
            }
            // Both matrices rotate by the same step around the surface center, so the cover and
            // the disc turn together.
            discMatrix.postRotate(degreesPerFrame, x, y);// 设置一个旋转的角度。
            bgMatrix.postRotate(degreesPerFrame, x, y);
            rotationAngle++;
        }

        // The cover is clipped to a circle of radius (disc width - 60) / 2 and drawn before the
        // disc, so the disc image is painted over it.
        scaledBgBitmap = BitmapUtil.toRoundBitmap(bgBitmap, (discBitmap.getWidth() - 60) / 2);
        canvas.drawBitmap(scaledBgBitmap, bgMatrix, null);
        canvas.drawBitmap(discBitmap, discMatrix, null);


    }


    public void pause() {
        playing = false;
    }

    public void stop() {
        // Does nothing if no thread is running. Otherwise it clears running so the loop exits
        // after its current frame, then waits for the thread to finish.
        if (drawThread != null) {
            running = false;
            playing = false;
            try {
                drawThread.join();
            } catch (InterruptedException e) {
                // The thread's interrupt flag is restored so callers further up can still see the
                // interruption.
                Thread.currentThread().interrupt();
            }
            drawThread = null;
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        viewWidth = width;
        viewHeight = height;
        // surfaceChanged() can fire more than once. The size is updated each time, but only the
        // first call starts a thread.
        if (drawThread == null) {
            drawThread = new Thread(this);
            running = true;
            drawThread.start();
        }
        readyCondition.close();
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // Stopping here keeps the thread from locking a canvas on a surface that no longer exists.
        stop();
    }

    @Override
    public void run() {
        while (running) {
            if (!playing) {
                pause();
            }

            Canvas canvas = getHolder().lockCanvas();
            // lockCanvas() returns null while the surface is unavailable, and the loop simply
            // tries again.
            if (canvas == null) {
                continue;
            }
            //清空画布上的画
            canvas.drawColor(Color.TRANSPARENT);
            Paint paint = new Paint();
            PorterDuffXfermode mode = new PorterDuffXfermode(PorterDuff.Mode.CLEAR);
            paint.setXfermode(mode);
            // Painting with CLEAR wipes the previous frame's pixels. On a transparent surface,
            // drawing TRANSPARENT in the default blend mode would leave them in place.
            canvas.drawPaint(paint);
            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC));
            drawDisc(canvas);
            getHolder().unlockCanvasAndPost(canvas);
            try {
                // This sleep paces the loop. Rotation speed therefore depends on frameDelay plus
                // the time each frame takes to draw.
                Thread.sleep(frameDelay);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
    }

    public void setHaveImg(boolean hasImg) {
        this.hasImg = hasImg;
    }

    public void setmIsPlay(boolean mIsPlay) {
        this.playing = mIsPlay;
    }
}
