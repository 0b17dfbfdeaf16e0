/*
 * Wires one audio row's views to the holder's fields and sends clicks on the row, collect and add
 * views to the holder's onViewClicked, then undoes all of it on unbind. The constructor looks up
 * each view by id inside the source view and casts it to the widget type the field expects. It
 * also keeps the three clickable views in its own fields, so unbind can detach their listeners
 * after it has nulled the holder fields. unbind clears the target reference first, so a second
 * call throws IllegalStateException.
 */
package com.garroren.robot.ui.adapter.content.zhuanji;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.garroren.robot.R;

public class ZhuanJiDetailAdapter2$ZhuanJiViewHolder_ViewBinding implements Unbinder {
    /**
     * Holder whose fields are filled here; set to null by unbind, which is how a repeated unbind
     * is detected.
     */
    private ZhuanJiDetailAdapter2.ZhuanJiViewHolder target;
    /**
     * The clickable views are held apart from the holder fields because unbind nulls the holder
     * fields before it removes listeners from these views.
     */
    private View viewZhuanjiLayout;
    private View viewZjItemCollect;
    private View viewZjItemAdd;

    @UiThread
    public ZhuanJiDetailAdapter2$ZhuanJiViewHolder_ViewBinding(final ZhuanJiDetailAdapter2.ZhuanJiViewHolder target, View source) {
        this.target = target;

        View view;
        // A required lookup fails if the layout lacks the id; the quoted text names the field in
        // that failure message.
        target.mZhuanjiImg = Utils.findRequiredViewAsType(source, R.id.zhuanji_img, "field 'mZhuanjiImg'", SimpleDraweeView.class);
        target.mZhuanjiIndex = Utils.findRequiredViewAsType(source, R.id.zhuanji_index, "field 'mZhuanjiIndex'", TextView.class);
        target.mZhuanjiTitle = Utils.findRequiredViewAsType(source, R.id.zhuanji_title, "field 'mZhuanjiTitle'", TextView.class);
        target.mZhuanjiDesc = Utils.findRequiredViewAsType(source, R.id.zhuanji_desc, "field 'mZhuanjiDesc'", TextView.class);
        // Looked up as a plain View first, so the same instance is cast for the field, kept for
        // unbind and given the listener.
        view = Utils.findRequiredView(source, R.id.zhuanji_layout, "field 'mZhuanjiLayout' and method 'onViewClicked'");
        target.mZhuanjiLayout = Utils.castView(view, R.id.zhuanji_layout, "field 'mZhuanjiLayout'", RelativeLayout.class);
        this.viewZhuanjiLayout = view;
        // All three listeners call the same onViewClicked, which tells the clicked view apart by
        // its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        view = Utils.findRequiredView(source, R.id.zj_item_collect, "field 'mZjItemCollect' and method 'onViewClicked'");
        target.mZjItemCollect = Utils.castView(view, R.id.zj_item_collect, "field 'mZjItemCollect'", ImageView.class);
        this.viewZjItemCollect = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        view = Utils.findRequiredView(source, R.id.zj_item_add, "field 'mZjItemAdd' and method 'onViewClicked'");
        target.mZjItemAdd = Utils.castView(view, R.id.zj_item_add, "field 'mZjItemAdd'", ImageView.class);
        this.viewZjItemAdd = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        ZhuanJiDetailAdapter2.ZhuanJiViewHolder target = this.target;
        // Reading and clearing target before any other work makes the guard hold even if a later
        // step throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mZhuanjiImg = null;
        target.mZhuanjiIndex = null;
        target.mZhuanjiTitle = null;
        target.mZhuanjiDesc = null;
        target.mZhuanjiLayout = null;
        target.mZjItemCollect = null;
        target.mZjItemAdd = null;

        // Detaching the listeners drops the anonymous listeners, and through them the captured
        // holder, from views that may outlive this binding.
        this.viewZhuanjiLayout.setOnClickListener(null);
        this.viewZhuanjiLayout = null;
        this.viewZjItemCollect.setOnClickListener(null);
        this.viewZjItemCollect = null;
        this.viewZjItemAdd.setOnClickListener(null);
        this.viewZjItemAdd = null;
    }
}
