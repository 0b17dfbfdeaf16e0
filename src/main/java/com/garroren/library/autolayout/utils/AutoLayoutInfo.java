package com.garroren.library.autolayout.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.garroren.library.autolayout.AutoLayoutAttrs;

/**
 * Scaling helper of the Auto* layouts: from reads a child's px sizes while its LayoutParams are
 * built, and apply, run by the layout before each measure, scales them on every child whose
 * LayoutParams carry them (see AutoLayoutAttrs).
 */
public class AutoLayoutInfo {

    private final ViewGroup host;

    public AutoLayoutInfo(ViewGroup host) {
        this.host = host;
    }

    public static AutoLayoutAttrs from(Context context, AttributeSet attrs) {
        return new AutoLayoutAttrs(context, attrs);
    }

    public void apply() {
        for (int i = 0; i < host.getChildCount(); i++) {
            View child = host.getChildAt(i);
            ViewGroup.LayoutParams params = child.getLayoutParams();
            if (params instanceof AutoLayoutInfoProvider) {
                AutoLayoutAttrs attrs = ((AutoLayoutInfoProvider) params).getLayoutInfo();
                if (attrs != null) {
                    attrs.apply(child);
                }
            }
        }
    }

    /**
     * Implemented by the LayoutParams of the Auto* layouts.
     */
    public interface AutoLayoutInfoProvider {
        AutoLayoutAttrs getLayoutInfo();
    }
}
