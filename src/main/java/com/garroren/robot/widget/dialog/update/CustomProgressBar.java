/*
 * A ProgressBar that paints a white percentage label centred on top of the bar. setProgress
 * rebuilds the label from the new value before the bar updates, and onDraw draws the label after
 * the bar so the text sits above it.
 */
package com.garroren.robot.widget.dialog.update;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.widget.ProgressBar;

import com.garroren.library.util.ScreenUtils;

/**
 * Class Description 自定义ProgressBar，能够在中间显示进度
 */

public class CustomProgressBar extends ProgressBar {
  String text;
  Paint paint;

  public CustomProgressBar(Context context) {
    super(context);
    initPaint(context);
  }

  public CustomProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    initPaint(context);
  }

  public CustomProgressBar(Context context, AttributeSet attrs) {
    super(context, attrs);
    initPaint(context);
  }

  @Override public synchronized void setProgress(int progress) {
    setText(progress);
    super.setProgress(progress);
  }

  @Override protected synchronized void onDraw(Canvas canvas) {
    super.onDraw(canvas);
    Rect rect = new Rect();
    paint.getTextBounds(this.text, 0, text.length(), rect);
    // getTextBounds measures relative to the baseline origin, so subtracting the bounds' centre
    // centres the text. For example, with a width of 300 and bounds from 0 to 60, x = 150 − 30 =
    // 120.
    int x = getWidth() / 2 - rect.centerX();
    int y = getHeight() / 2 - rect.centerY();
    canvas.drawText(this.text, x, y, paint);
  }

  private void initPaint(Context context) {
    paint = new Paint();
    // The text size is 10 sp, converted to pixels for this context.
    paint.setTextSize(ScreenUtils.spToPx(context, 10));
    paint.setAntiAlias(true);
    paint.setStyle(Paint.Style.FILL_AND_STROKE);
    paint.setColor(Color.WHITE);
  }

  private void setText(int progress) {
    // Integer division truncates: a progress of 37 with a max of 200 gives 3700 / 200 = 18, and
    // 199 out of 200 shows 99.
    int i = (progress * 100) / getMax();
    text = "已下载" + String.valueOf(i) + "%";
  }
}
