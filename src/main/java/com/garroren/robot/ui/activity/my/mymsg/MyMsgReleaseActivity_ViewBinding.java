/*
 * Connects MyMsgReleaseActivity to its layout. The constructor finds each required view by id,
 * casts it to the field's type, stores it on the activity, and wires the name row and the release
 * button to onViewClicked. unbind reverses this by clearing the activity fields, removing the two
 * click listeners and dropping the activity reference, and it may be called only once. The two
 * clickable views are kept in their own fields because unbind still needs them after the activity
 * fields are nulled.
 */
package com.garroren.robot.ui.activity.my.mymsg;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garroren.robot.R;
import com.garroren.robot.widget.input.DeletableEditTextNoLine;
import com.garroren.robot.widget.titlebar.AppToolBar;

public class MyMsgReleaseActivity_ViewBinding implements Unbinder {
    private MyMsgReleaseActivity target;

    @UiThread
    public MyMsgReleaseActivity_ViewBinding(MyMsgReleaseActivity target, View source) {
        this.target = target;

        // Fields are filled in layout order, each using the same id as the @BindView annotation on
        // that field.
        target.mMymsgReleaseTitlebar = Utils.findRequiredViewAsType(source, R.id.mymsg_release_titlebar, "field 'mMymsgReleaseTitlebar'", AppToolBar.class);
        target.mMymsgReleaseTitleDesc = Utils.findRequiredViewAsType(source, R.id.mymsg_release_title_desc, "field 'mMymsgReleaseTitleDesc'", TextView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.mymsg_release_name_layout1, "field 'mMymsgReleaseNameLayout1' and method 'onViewClicked'");
        target.mMymsgReleaseNameLayout1 = Utils.castView(view, R.id.mymsg_release_name_layout1, "field 'mMymsgReleaseNameLayout1'", RelativeLayout.class);
        // Stored so unbind can remove this listener later.
        nameLayoutView = view;
        // DebouncingOnClickListener drops a click that arrives while an earlier one is still
        // pending, so a quick double tap calls onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mMymsgReleaseContent = Utils.findRequiredViewAsType(source, R.id.mymsg_release_content, "field 'mMymsgReleaseContent'", EditText.class);
        target.mMymsgReleaseWordNumHint = Utils.findRequiredViewAsType(source, R.id.mymsg_release_word_num_hint, "field 'mMymsgReleaseWordNumHint'", TextView.class);
        target.mMymsgReleaseContentLayout = Utils.findRequiredViewAsType(source, R.id.mymsg_release_content_layout, "field 'mMymsgReleaseContentLayout'", LinearLayout.class);
        target.mMymsgReleaseImgList = Utils.findRequiredViewAsType(source, R.id.mymsg_release_img_list, "field 'mMymsgReleaseImgList'", RecyclerView.class);
        target.mMymsgReleaseImgLayout = Utils.findRequiredViewAsType(source, R.id.mymsg_release_img_layout, "field 'mMymsgReleaseImgLayout'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.mymsg_release_but, "field 'mMymsgReleaseBut' and method 'onViewClicked'");
        target.mMymsgReleaseBut = Utils.castView(view, R.id.mymsg_release_but, "field 'mMymsgReleaseBut'", Button.class);
        releaseButView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mMymsgReleaseLayout = Utils.findRequiredViewAsType(source, R.id.mymsg_release_layout, "field 'mMymsgReleaseLayout'", LinearLayout.class);
        target.mCallbackPhone = Utils.findRequiredViewAsType(source, R.id.callback_phone, "field 'mCallbackPhone'", DeletableEditTextNoLine.class);
        target.mCallbackPhoneLayout = Utils.findRequiredViewAsType(source, R.id.callback_phone_layout, "field 'mCallbackPhoneLayout'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MyMsgReleaseActivity target = this.target;
        // A second unbind finds target null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields so the binding no longer refers to the activity.
        this.target = null;

        target.mMymsgReleaseTitlebar = null;
        target.mMymsgReleaseTitleDesc = null;
        target.mMymsgReleaseNameLayout1 = null;
        target.mMymsgReleaseContent = null;
        target.mMymsgReleaseWordNumHint = null;
        target.mMymsgReleaseContentLayout = null;
        target.mMymsgReleaseImgList = null;
        target.mMymsgReleaseImgLayout = null;
        target.mMymsgReleaseBut = null;
        target.mMymsgReleaseLayout = null;
        target.mCallbackPhone = null;
        target.mCallbackPhoneLayout = null;

        // The listeners hold the activity, so they are cleared to stop taps from reaching
        // onViewClicked after unbind.
        nameLayoutView.setOnClickListener(null);
        nameLayoutView = null;
        releaseButView.setOnClickListener(null);
        releaseButView = null;
    }

    /**
     * Set in the constructor and read only by unbind.
     */
    private View nameLayoutView;
    private View releaseButView;
}
