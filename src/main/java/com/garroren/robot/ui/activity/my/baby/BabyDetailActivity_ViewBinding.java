/*
 * Connects BabyDetailActivity's fields to views in an inflated layout and routes clicks back to
 * it. The constructor looks up each id in source, casts the view to the field's type and assigns
 * it to the activity. The four item rows and the save button also get a debounced listener that
 * calls target.onViewClicked with the clicked view, and those five views are kept in fields here.
 * unbind reverses both steps and works only once.
 */
package com.garroren.robot.ui.activity.my.baby;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.garroren.robot.R;
import com.garroren.robot.widget.titlebar.AppToolBar;

public class BabyDetailActivity_ViewBinding implements Unbinder {
    /**
     * Set until unbind and null afterwards, which is how a second unbind is detected.
     */
    private BabyDetailActivity target;

    /**
     * The clickable views are kept here so unbind can still remove their listeners after the
     * activity's own fields are cleared.
     */
    private View item1View;
    private View item2View;
    private View item3View;
    private View item4View;
    private View saveBabyView;

    /**
     * Must run on the UI thread. Every lookup is required: a missing id or a view of another class
     * throws immediately, with the quoted field description in the message. A layout that drops
     * one of these ids therefore fails here rather than later.
     */
    @UiThread
    public BabyDetailActivity_ViewBinding(final BabyDetailActivity target, View source) {
        this.target = target;

        target.mMyBabyDetailTitlebar = Utils.findRequiredViewAsType(source, R.id.my_baby_detail_titlebar, "field 'mMyBabyDetailTitlebar'", AppToolBar.class);
        target.mMyBabyDetailItem1Img = Utils.findRequiredViewAsType(source, R.id.my_baby_detail_item1_img, "field 'mMyBabyDetailItem1Img'", SimpleDraweeView.class);
        // One local is reused for each clickable view, so the same instance is both cast into the
        // field and given the listener.
        View view;
        view = Utils.findRequiredView(source, R.id.my_baby_detail_item1, "field 'mMyBabyDetailItem1' and method 'onViewClicked'");
        target.mMyBabyDetailItem1 = Utils.castView(view, R.id.my_baby_detail_item1, "field 'mMyBabyDetailItem1'", RelativeLayout.class);
        item1View = view;
        // A rapid repeat tap is dropped. The clicked view is passed on, so one activity method
        // serves all five clickable views.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mMyBabyDetailItem2Name = Utils.findRequiredViewAsType(source, R.id.my_baby_detail_item2_name, "field 'mMyBabyDetailItem2Name'", TextView.class);
        view = Utils.findRequiredView(source, R.id.my_baby_detail_item2, "field 'mMyBabyDetailItem2' and method 'onViewClicked'");
        target.mMyBabyDetailItem2 = Utils.castView(view, R.id.my_baby_detail_item2, "field 'mMyBabyDetailItem2'", RelativeLayout.class);
        item2View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mMyBabyDetailItem3Name = Utils.findRequiredViewAsType(source, R.id.my_baby_detail_item3_name, "field 'mMyBabyDetailItem3Name'", TextView.class);
        view = Utils.findRequiredView(source, R.id.my_baby_detail_item3, "field 'mMyBabyDetailItem3' and method 'onViewClicked'");
        target.mMyBabyDetailItem3 = Utils.castView(view, R.id.my_baby_detail_item3, "field 'mMyBabyDetailItem3'", RelativeLayout.class);
        item3View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mMyBabyDetailItem4Name = Utils.findRequiredViewAsType(source, R.id.my_baby_detail_item4_name, "field 'mMyBabyDetailItem4Name'", TextView.class);
        view = Utils.findRequiredView(source, R.id.my_baby_detail_item4, "field 'mMyBabyDetailItem4' and method 'onViewClicked'");
        target.mMyBabyDetailItem4 = Utils.castView(view, R.id.my_baby_detail_item4, "field 'mMyBabyDetailItem4'", RelativeLayout.class);
        item4View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mMyBabyDetailLayout = Utils.findRequiredViewAsType(source, R.id.my_baby_detail_layout, "field 'mMyBabyDetailLayout'", LinearLayout.class);
        target.mGuideHintStr = Utils.findRequiredViewAsType(source, R.id.guide_hint_str, "field 'mGuideHintStr'", TextView.class);
        // The save button shares the item rows' onViewClicked handler.
        view = Utils.findRequiredView(source, R.id.save_baby_but, "field 'mSaveBabyBut' and method 'onViewClicked'");
        target.mSaveBabyBut = Utils.castView(view, R.id.save_baby_but, "field 'mSaveBabyBut'", Button.class);
        saveBabyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        BabyDetailActivity target = this.target;
        // A second call finds target null and throws instead of touching cleared fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared first, so the binding counts as unbound even if a later step throws.
        this.target = null;

        // Dropping the activity's view references lets those views be collected even if the
        // activity object lives on.
        target.mMyBabyDetailTitlebar = null;
        target.mMyBabyDetailItem1Img = null;
        target.mMyBabyDetailItem1 = null;
        target.mMyBabyDetailItem2Name = null;
        target.mMyBabyDetailItem2 = null;
        target.mMyBabyDetailItem3Name = null;
        target.mMyBabyDetailItem3 = null;
        target.mMyBabyDetailItem4Name = null;
        target.mMyBabyDetailItem4 = null;
        target.mMyBabyDetailLayout = null;
        target.mGuideHintStr = null;
        target.mSaveBabyBut = null;

        // The anonymous listeners capture target, so they are detached before the view references
        // are dropped.
        item1View.setOnClickListener(null);
        item1View = null;
        item2View.setOnClickListener(null);
        item2View = null;
        item3View.setOnClickListener(null);
        item3View = null;
        item4View.setOnClickListener(null);
        item4View = null;
        saveBabyView.setOnClickListener(null);
        saveBabyView = null;
    }
}
