/*
 * Connects the four category tiles of a CategoryViewHolder. For each slot it looks up the image,
 * the name and the clickable RelativeLayout. Clicks on every layout go to the holder's single
 * onViewClicked together with the clicked view, which tells the tiles apart by id. The tile views
 * are also kept here so that unbind can detach their listeners. The constructor runs once per
 * holder, and unbind may run only once afterwards.
 */
package com.garroren.robot.ui.adapter.content;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.garroren.robot.R;

public class ContentIndexAdapter$CategoryViewHolder_ViewBinding implements Unbinder {
    private ContentIndexAdapter.CategoryViewHolder target;

    /**
     * Each categoryViewN is kept only so unbind can detach the click listener set on tile N,
     * because the holder's own field for the same view is cleared there as well.
     */
    private View categoryView1;
    private View categoryView2;
    private View categoryView3;
    private View categoryView4;

    @UiThread
    public ContentIndexAdapter$CategoryViewHolder_ViewBinding(final ContentIndexAdapter.CategoryViewHolder target, View source) {
        this.target = target;

        // Reused for each tile in turn. It holds the untyped view found by id, which is both cast
        // into the holder's field and given the click listener.
        View view;
        target.mCategory1Img = Utils.findRequiredViewAsType(source, R.id.category1_img, "field 'mCategory1Img'", SimpleDraweeView.class);
        target.mCategory1Name = Utils.findRequiredViewAsType(source, R.id.category1_name, "field 'mCategory1Name'", TextView.class);
        // Looked up untyped first so the same instance can be stored, cast and given a listener.
        // The description string names both the field and the method in the error thrown when the
        // id is missing.
        view = Utils.findRequiredView(source, R.id.category1, "field 'mCategory1' and method 'onViewClicked'");
        target.mCategory1 = Utils.castView(view, R.id.category1, "field 'mCategory1'", RelativeLayout.class);
        this.categoryView1 = view;
        // DebouncingOnClickListener drops rapid repeat clicks. The clicked view is passed on
        // because all four tiles call the same holder method, which switches on its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mCategory2Img = Utils.findRequiredViewAsType(source, R.id.category2_img, "field 'mCategory2Img'", SimpleDraweeView.class);
        target.mCategory2Name = Utils.findRequiredViewAsType(source, R.id.category2_name, "field 'mCategory2Name'", TextView.class);
        view = Utils.findRequiredView(source, R.id.category2, "field 'mCategory2' and method 'onViewClicked'");
        target.mCategory2 = Utils.castView(view, R.id.category2, "field 'mCategory2'", RelativeLayout.class);
        this.categoryView2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mCategory3Img = Utils.findRequiredViewAsType(source, R.id.category3_img, "field 'mCategory3Img'", SimpleDraweeView.class);
        target.mCategory3Name = Utils.findRequiredViewAsType(source, R.id.category3_name, "field 'mCategory3Name'", TextView.class);
        view = Utils.findRequiredView(source, R.id.category3, "field 'mCategory3' and method 'onViewClicked'");
        target.mCategory3 = Utils.castView(view, R.id.category3, "field 'mCategory3'", RelativeLayout.class);
        this.categoryView3 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mCategory4Img = Utils.findRequiredViewAsType(source, R.id.category4_img, "field 'mCategory4Img'", SimpleDraweeView.class);
        target.mCategory4Name = Utils.findRequiredViewAsType(source, R.id.category4_name, "field 'mCategory4Name'", TextView.class);
        view = Utils.findRequiredView(source, R.id.category4, "field 'mCategory4' and method 'onViewClicked'");
        target.mCategory4 = Utils.castView(view, R.id.category4, "field 'mCategory4'", RelativeLayout.class);
        this.categoryView4 = view;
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
        ContentIndexAdapter.CategoryViewHolder target = this.target;
        // unbind may run only once; a repeat call throws because target was nulled by the first
        // call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mCategory1Img = null;
        target.mCategory1Name = null;
        target.mCategory1 = null;
        target.mCategory2Img = null;
        target.mCategory2Name = null;
        target.mCategory2 = null;
        target.mCategory3Img = null;
        target.mCategory3Name = null;
        target.mCategory3 = null;
        target.mCategory4Img = null;
        target.mCategory4Name = null;
        target.mCategory4 = null;

        // Removing the listeners drops the anonymous listeners' captured reference to the holder,
        // which would otherwise stay reachable from the tile views.
        categoryView1.setOnClickListener(null);
        categoryView1 = null;
        categoryView2.setOnClickListener(null);
        categoryView2 = null;
        categoryView3.setOnClickListener(null);
        categoryView3 = null;
        categoryView4.setOnClickListener(null);
        categoryView4 = null;
    }
}
