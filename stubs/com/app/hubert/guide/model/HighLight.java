// Stand-in for HighLight of NewbieGuide (com.app.hubert.guide.model): a view a guide page leaves clear.
package com.app.hubert.guide.model;

import android.view.View;

public class HighLight {

    /**
     * Shape of the clear area around the view; the circle is the only one.
     */
    public enum Shape {
        CIRCLE
    }

    private final View view;

    HighLight(View view, Shape shape) {
        this.view = view;
    }

    public View getView() {
        return view;
    }
}
