/*
 * Binds BabyModifyActivity's five fields to views in the layout and sends commit-button clicks to
 * its no-argument onViewClicked. The constructor looks up and casts each required view and keeps
 * the commit button so unbind can remove its listener. unbind clears the activity's fields, works
 * once and throws on a second call.
 */
package com.garroren.robot.ui.activity.my.baby;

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

public class BabyModifyActivity_ViewBinding implements Unbinder {
    private BabyModifyActivity target;

    /**
     * Kept separately because unbind clears target.mMyNicknameCommit before it detaches the
     * listener.
     */
    private View nicknameCommitView;

    /**
     * A missing id or wrong view class throws here, naming the quoted field.
     */
    @UiThread
    public BabyModifyActivity_ViewBinding(final BabyModifyActivity target, View source) {
        this.target = target;

        target.mMyNicknameTitlebar = Utils.findRequiredViewAsType(source, R.id.my_nickname_titlebar, "field 'mMyNicknameTitlebar'", AppToolBar.class);
        target.mMyHintStr = Utils.findRequiredViewAsType(source, R.id.my_hint_str, "field 'mMyHintStr'", TextView.class);
        target.mMyNickname = Utils.findRequiredViewAsType(source, R.id.my_nickname, "field 'mMyNickname'", DeletableEditTextNoLine.class);
        target.mMyNicknameLayout = Utils.findRequiredViewAsType(source, R.id.my_nickname_layout, "field 'mMyNicknameLayout'", LinearLayout.class);
        View view;
        view = Utils.findRequiredView(source, R.id.my_nickname_commit, "field 'mMyNicknameCommit' and method 'onViewClicked'");
        target.mMyNicknameCommit = Utils.castView(view, R.id.my_nickname_commit, "field 'mMyNicknameCommit'", Button.class);
        nicknameCommitView = view;
        // Debounced, and the view is not passed on, because this is the only click binding and
        // onViewClicked takes no argument.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        BabyModifyActivity target = this.target;
        // this.target is nulled right after, so unbind cannot run twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mMyNicknameTitlebar = null;
        target.mMyHintStr = null;
        target.mMyNickname = null;
        target.mMyNicknameLayout = null;
        target.mMyNicknameCommit = null;

        nicknameCommitView.setOnClickListener(null);
        nicknameCommitView = null;
    }
}
