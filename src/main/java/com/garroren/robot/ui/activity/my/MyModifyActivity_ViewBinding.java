/*
 * Binds the views of a MyModifyActivity layout into its fields and sends clicks on the commit
 * button to onViewClicked, following ButterKnife's Unbinder pattern. The constructor looks up
 * every view in the source view and fails if one is missing or of the wrong type; unbind later
 * clears those fields and the listener, and may be called only once.
 */
package com.garroren.robot.ui.activity.my;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garroren.robot.R;
import com.garroren.robot.widget.input.DeletableEditTextNoLine;
import com.garroren.robot.widget.titlebar.AppToolBar;

public class MyModifyActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which is how a second unbind call is detected.
     */
    private MyModifyActivity target;

    /**
     * Kept only so unbind can remove the click listener it set.
     */
    private View commitView;

    @UiThread
    public MyModifyActivity_ViewBinding(final MyModifyActivity target, View source) {
        this.target = target;

        target.mMyNicknameTitlebar = Utils.findRequiredViewAsType(source, R.id.my_nickname_titlebar, "field 'mMyNicknameTitlebar'", AppToolBar.class);
        target.mMyHintStr = Utils.findRequiredViewAsType(source, R.id.my_hint_str, "field 'mMyHintStr'", TextView.class);
        target.mMyNickname = Utils.findRequiredViewAsType(source, R.id.my_nickname, "field 'mMyNickname'", DeletableEditTextNoLine.class);
        target.mMyNicknameLayout = Utils.findRequiredViewAsType(source, R.id.my_nickname_layout, "field 'mMyNicknameLayout'", LinearLayout.class);
        // The view is fetched once and used both as the typed field and as the click source; the
        // description string names both uses for the error message if the id is missing.
        View view = Utils.findRequiredView(source, R.id.my_nickname_commit, "field 'mMyNicknameCommit' and method 'onViewClicked'");
        target.mMyNicknameCommit = Utils.castView(view, R.id.my_nickname_commit, "field 'mMyNicknameCommit'", Button.class);
        commitView = view;
        // DebouncingOnClickListener drops rapid repeat clicks, so a double tap calls onViewClicked
        // once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked();
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        MyModifyActivity target = this.target;
        // Guards against a second unbind, which would otherwise dereference the cleared
        // commitView.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mMyNicknameTitlebar = null;
        target.mMyHintStr = null;
        target.mMyNickname = null;
        target.mMyNicknameLayout = null;
        target.mMyNicknameCommit = null;

        // Removing the listener drops the anonymous class's reference to the activity, so a view
        // outliving the activity does not keep it alive.
        commitView.setOnClickListener(null);
        commitView = null;

    }
}
