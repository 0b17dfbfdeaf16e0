// Stand-in for the guide page view of NewbieGuide (com.app.hubert.guide): dims the window except the highlights.
package com.app.hubert.guide.core;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.app.hubert.guide.model.GuidePage;
import com.app.hubert.guide.model.HighLight;

/**
 * One page: the page's layout over a dimmed window with a clear circle around each highlighted
 * view.
 */
class GuideLayout extends FrameLayout {

    private static final int DIM_COLOR = 0xB2000000;

    private final GuidePage page;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    private final int[] location = new int[2];
    private final int[] highlightLocation = new int[2];

    GuideLayout(Context context, GuidePage page) {
        super(context);
        this.page = page;
        setWillNotDraw(false);
        setClickable(true);
        paint.setColor(DIM_COLOR);
        if (page.getLayoutRes() != 0) {
            LayoutInflater.from(context).inflate(page.getLayoutRes(), this, true);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        path.reset();
        getLocationOnScreen(location);
        for (HighLight highLight : page.getHighLights()) {
            View view = highLight.getView();
            view.getLocationOnScreen(highlightLocation);
            float cx = highlightLocation[0] - location[0] + view.getWidth() / 2f;
            float cy = highlightLocation[1] - location[1] + view.getHeight() / 2f;
            // Every highlight becomes a circle of half the view's longer side (80 by 40 gives
            // radius 40); the library also draws rectangle, oval and rounded shapes, which this
            // stub lacks.
            path.addCircle(cx, cy, Math.max(view.getWidth(), view.getHeight()) / 2f, Path.Direction.CW);
        }
        path.setFillType(Path.FillType.INVERSE_WINDING);
        canvas.drawPath(path, paint);
        super.onDraw(canvas);
    }
}
