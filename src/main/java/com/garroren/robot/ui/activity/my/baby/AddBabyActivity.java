/*
 * A form screen that passes a name, a birthday and a gender to a BabyInfoPresenter and shows that
 * presenter's answers. initViews binds the fields before it attaches and initialises the
 * presenter, so a prefill through showBaby finds them ready. The listeners set in initListeners
 * send gender changes and the add tap. showBabyFlag reports the result and can close the screen.
 */
package com.garroren.robot.ui.activity.my.baby;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioGroup;

import com.garroren.library.util.StringUtils;
import com.garroren.robot.R;
import com.garroren.robot.bean.minonix.my.BabyMsg;
import com.garroren.robot.component.ActivityComponent;
import com.garroren.robot.ui.mvp.baby.info.edit.BabyInfoPresenter;
import com.garroren.robot.ui.mvp.base.BaseActivity;
import com.garroren.robot.ui.mvp.view.my.baby.BabyInfoView;
import com.garroren.robot.utils.UiUtils;
import com.garroren.robot.widget.titlebar.AppToolBar;

import javax.inject.Inject;

/**
 * Debug screen (opened from MainActivity): adds a baby from a name, a birthday ("2008-08-08") and
 * a gender. A "baby_bean" extra fills the form in.
 */
public class AddBabyActivity extends BaseActivity implements BabyInfoView {

    @Inject
    BabyInfoPresenter presenter;

    private AppToolBar mAddBabyTitlebar;
    private EditText mAddBabyName;
    private EditText mAddBabyBirthday;
    private RadioGroup mAddBabyGender;
    private Button mAddBabyBut;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_baby_layout;
    }

    @Override
    protected void injectPresenter(ActivityComponent component) {
        component.injectAddBabyActivity(this);
    }

    @Override
    protected void initViews() {
        mAddBabyTitlebar = (AppToolBar) findViewById(R.id.add_baby_titlebar);
        mAddBabyName = (EditText) findViewById(R.id.add_baby_name);
        mAddBabyBirthday = (EditText) findViewById(R.id.add_baby_birthday);
        mAddBabyGender = (RadioGroup) findViewById(R.id.add_baby_gender);
        mAddBabyBut = (Button) findViewById(R.id.add_baby_but);

        // Attach before init, so that any view callback made during init already has a view to
        // reach.
        presenter.attachView(this);
        presenter.init(this, getIntent());
    }

    @Override
    protected void initListeners() {
        mAddBabyTitlebar.setTitleContent(getPageName());
        mAddBabyGender.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // The girl button maps to 2 and any other checked button maps to 1. For example,
                // checking add_baby_boy sends 1.
                presenter.setGender(checkedId == R.id.add_baby_girl ? 2 : 1);
            }
        });
        mAddBabyBut.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both texts are trimmed before sending, so " Tom " goes out as "Tom".
                presenter.addBaby(mAddBabyName.getText().toString().trim(),
                        mAddBabyBirthday.getText().toString().trim());
            }
        });
    }

    @Override
    public String getPageName() {
        return "添加宝宝";
    }

    @Override
    public void showBaby(BabyMsg babyMsg) {
        // A null baby leaves the form as it is.
        if (babyMsg == null) {
            return;
        }
        mAddBabyName.setText(babyMsg.getNickname());
        mAddBabyBirthday.setText(babyMsg.getBirthday());
        // Only the exact text "girl" checks the girl button. Any other sex text, including null,
        // checks the boy button.
        if ("girl".equals(babyMsg.getSex())) {
            mAddBabyGender.check(R.id.add_baby_girl);
        } else {
            mAddBabyGender.check(R.id.add_baby_boy);
        }
    }

    @Override
    public void showBabyFlag(String message, boolean isFinish) {
        // An empty message shows no toast.
        if (StringUtils.isNotEmpty(message)) {
            UiUtils.showToast(message);
        }
        // With isFinish the screen closes after any toast.
        if (isFinish) {
            finish();
        }
    }

    public Context getContext() {
        return this;
    }
}
