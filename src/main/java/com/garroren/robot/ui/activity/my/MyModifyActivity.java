/*
 * Lets the user edit one profile value, either the nickname or the birthday, in a single text
 * field chosen by presenter.getType() (1 or 2). The presenter is attached and initialised from the
 * launching intent, then fills the hint label and the current value through showSettingItem. The
 * commit button checks the input and asks the presenter to save it. The result comes back through
 * showSettingDetail, which shows messages, records a nickname change, posts an event and closes
 * the screen on success.
 */
package com.garroren.robot.ui.activity.my;

import android.content.Context;
import android.text.Editable;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.garroren.library.util.StringUtils;
import com.garroren.robot.R;
import com.garroren.robot.bean.event.StringEvent;
import com.garroren.robot.component.ActivityComponent;
import com.garroren.robot.ui.mvp.base.BaseActivity;
import com.garroren.robot.ui.mvp.mine.ProfileEditPresenter;
import com.garroren.robot.ui.mvp.view.my.MySettingsView;
import com.garroren.robot.utils.UiUtils;
import com.garroren.robot.utils.UserHelper;
import com.garroren.robot.widget.input.DeletableEditTextNoLine;
import com.garroren.robot.widget.titlebar.AppToolBar;

import org.greenrobot.eventbus.EventBus;

import javax.inject.Inject;

/**
 * 昵称/生日
 */

public class MyModifyActivity extends BaseActivity implements MySettingsView {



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

    @Inject
    ProfileEditPresenter presenter;


    @Override
    protected void injectPresenter(ActivityComponent activityComponent) {
        activityComponent.injectMyModifyActivity(this);
    }

    @Override
    protected void initViews() {
        presenter.attachView(this);
        presenter.init(this, getIntent());
        // Caps input at 50 characters. Pasting 60 characters makes the listener replace the text
        // with its first 50; the change event that follows sees length 50 and does nothing, so
        // only one extra call happens.
        mMyNickname.setTextChangeListener(new DeletableEditTextNoLine.OnEditableChangeListener() {
            @Override
            public void onEditableChanged(Editable s) {
                if (s.length() > 50) {
                    mMyNickname.setText(s.toString().substring(0, 50));
                }
            }
        });
    }


    @Override
    protected void initListeners() {
        // The title text comes from the presenter and is the same value that getPageName returns.
        mMyNicknameTitlebar.setTitleContent(presenter.getTitle());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_modify_layout;
    }

    @Override
    public String getPageName() {
        return presenter.getTitle();
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public void onLoadFinished() {
    }

    @Override
    public void onNoMoreData() {

    }

    @Override
    public void showSwitch(String msg, boolean isSuc) {
        // Any non-empty message is shown first; the screen closes only on success.
        if (StringUtils.isNotEmpty(msg)) {
            UiUtils.showToast(msg);
        }
        if (isSuc) {
            finish();
        }
    }

    @Override
    public void showSettingDetail(String msg, boolean isSuc, boolean needToast, String nickname) {
        if (StringUtils.isNotEmpty(msg)) {
            UiUtils.showToast(msg);
        }
        if (isSuc) {
            UiUtils.showToast("修改成功");
        }
        if (needToast) {
            if (1 == presenter.getType()) {
                UserHelper.prefs.putString("user_nickname", nickname);
                EventBus.getDefault().post(new StringEvent(true, 2, ""));
            } else if (2 == presenter.getType()) {
                EventBus.getDefault().post(new StringEvent(true, 3, ""));
            }
        }
        if (isSuc) {
            finish();
        }
    }


    @Override
    public void showSettingItem(int type, String msg) {
        // One field holds either value, and only the hint label differs between types 1 and 2. Any
        // other type leaves the label unchanged but still sets the text.
        if (1 == type) {
            mMyHintStr.setText("修改昵称：");
        } else if (2 == type) {
            mMyHintStr.setText("修改生日：");
        }
        mMyNickname.setText(msg);
    }

    @OnClick(R.id.my_nickname_commit)
    public void onViewClicked() {
        if (1 == presenter.getType()) {
            if (null != mMyNickname && StringUtils.isNotEmpty(mMyNickname.getText())) {
                if (null != presenter) {
                    if (presenter.checkNickname(mMyNickname.getText())) {
                        presenter.modifyNickname(mMyNickname.getText());
                    }
                }
            } else {
                UiUtils.showToast(this, "请先输入昵称");
            }
        } else if (2 == presenter.getType()) {
            if (null != mMyNickname && StringUtils.isNotEmpty(mMyNickname.getText())) {
                if (presenter.checkBirthday(mMyNickname.getText())) {
                    presenter.modifyAge(mMyNickname.getText());
                }
            } else {
                UiUtils.showToast(this, "请先输入生日");
            }
        }
    }
}
