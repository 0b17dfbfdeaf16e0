/*
 * Screen that edits a single baby field, either the nickname or the birthday, through one text
 * input. initViews attaches the injected presenter and hands it the launching intent. getType then
 * picks the mode, and the presenter supplies the title, fills the input through showActionResult
 * and reports outcomes through showActionState. The commit click asks the presenter to validate
 * the text before it updates.
 */
package com.garroren.robot.ui.activity.my.baby;

import android.content.Context;
import android.text.Editable;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.garroren.library.util.StringUtils;
import com.garroren.robot.R;
import com.garroren.robot.component.ActivityComponent;
import com.garroren.robot.ui.mvp.view.my.baby.BabyActionView;
import com.garroren.robot.ui.mvp.baby.info.edit.BabyInfoPresenter3;
import com.garroren.robot.ui.mvp.base.BaseActivity;
import com.garroren.robot.utils.UiUtils;
import com.garroren.robot.widget.input.DeletableEditTextNoLine;
import com.garroren.robot.widget.titlebar.AppToolBar;

public class BabyModifyActivity extends BaseActivity implements BabyActionView {

    @BindView(R.id.my_nickname_titlebar)
    AppToolBar mMyNicknameTitlebar;

    @BindView(R.id.my_hint_str)
    TextView mMyHintStr;
    @BindView(R.id.my_nickname)
    DeletableEditTextNoLine mMyNickname;
    @BindView(R.id.my_nickname_commit)
    Button mMyNicknameCommit;
    @BindView(R.id.my_nickname_layout)
    LinearLayout mMyNicknameLayout;

    /**
     * Null until injectPresenter runs component.injectBabyModifyActivity. Most methods here
     * dereference it without a check.
     */
    BabyInfoPresenter3 presenter;

    @Override
    protected void injectPresenter(ActivityComponent component) {
        component.injectBabyModifyActivity(this);
    }

    @Override
    protected void initViews() {
        // The view is attached before init, so the presenter already holds its view when it starts
        // from the intent.
        presenter.attachView(this);
        presenter.init(this, getIntent());

        mMyNickname.setTextChangeListener(new DeletableEditTextNoLine.OnEditableChangeListener() {
            @Override
            public void onEditableChanged(Editable editable) {
                // Limit the input to 50 characters
                if (50 < editable.length()) {
                    // Example: pasting 60 characters keeps the first 50. If setText fires this
                    // listener again, a length of 50 fails the check, so it does not loop.
                    mMyNickname.setText(editable.toString().substring(0, 50));
                }
            }
        });
    }

    @Override
    protected void initListeners() {
        mMyNicknameTitlebar.setTitleContent(presenter.getTypeTitle());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_baby_modify_layout;
    }

    @Override
    public String getPageName() {
        return presenter.getTypeTitle();
    }

    @Override
    public void showActionState(String message, boolean isPushActivity) {
        // An empty message shows no toast. A true isPushActivity still closes the screen.
        if (StringUtils.isNotEmpty(message)) {
            UiUtils.showToast(message);
        }
        if (isPushActivity) {
            finish();
        }
    }

    @Override
    public void showActionResult(int type, String data) {
        // Type 1 labels the input for a nickname and type 2 for a birthday. Any other type keeps
        // the existing label but still puts data into the input.
        if (1 == type) {
            mMyHintStr.setText("修改昵称：");
        } else if (2 == type) {
            mMyHintStr.setText("修改生日：");
        }
        mMyNickname.setText(data);
    }


    @OnClick(R.id.my_nickname_commit)
    public void onViewClicked() {
        // Both modes read the same input field. The presenter's check runs before the update, so
        // text it rejects never reaches updateNickname or updateBirthday. Any type other than 1 or
        // 2 makes the button do nothing.
        if (1 == presenter.getType()) {//修改名称
            if (null != mMyNickname && StringUtils.isNotEmpty(mMyNickname.getText())) {
                if (null != presenter && presenter.checkNickname(mMyNickname.getText())) {
                    presenter.updateNickname(mMyNickname.getText());
                }
            } else {
                UiUtils.showToast(this, "请先输入昵称");
            }
        } else if (2 == presenter.getType()) {//修改生日
            if (null != mMyNickname && StringUtils.isNotEmpty(mMyNickname.getText())) {
                if (presenter.checkBirthday(mMyNickname.getText())) {
                    presenter.updateBirthday(mMyNickname.getText());
                }
            } else {
                UiUtils.showToast(this, "请先输入生日");
            }
        }

    }


    @Override
    public void onNoMoreData() {

    }

    @Override
    public void onLoadFinished() {

    }

    /**
     * Returns the activity itself as the Context for callers of the view interface.
     */
    @Override
    public Context getContext() {
        return this;
    }
}
