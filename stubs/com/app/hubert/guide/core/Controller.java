// Stand-in for the guide controller of NewbieGuide (com.app.hubert.guide): shows the pages over the activity's window.
package com.app.hubert.guide.core;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.view.ViewGroup;

/**
 * Puts the pages one after another over the activity's window; a tap on a page goes to the next,
 * after the last one the guide is removed. The times shown are counted per label in the app's
 * preferences.
 */
public class Controller {

    private static final String PREFS = "NewbieGuide";

    private final Builder builder;
    private ViewGroup decor;
    private View current;
    private int index;

    Controller(Builder builder) {
        this.builder = builder;
    }

    void show() {
        if (builder.pages.isEmpty()) {
            return;
        }
        SharedPreferences prefs = builder.activity.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        int shown = prefs.getInt(builder.label, 0);
        if (shown >= builder.showCounts) {
            return;
        }
        prefs.edit().putInt(builder.label, shown + 1).apply();
        decor = (ViewGroup) builder.activity.getWindow().getDecorView();
        index = 0;
        showPage();
        if (builder.listener != null) {
            builder.listener.onShowed(this);
        }
    }

    private void showPage() {
        current = new GuideLayout(builder.activity, builder.pages.get(index));
        current.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                next();
            }
        });
        decor.addView(current, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
    }

    private void next() {
        decor.removeView(current);
        current = null;
        index++;
        if (index < builder.pages.size()) {
            showPage();
        } else if (builder.listener != null) {
            builder.listener.onRemoved(this);
        }
    }
}
