/*
 * Shows and edits the user's profile page: avatar, nickname, gender, birthday, a baby summary,
 * phone and WeChat binding. Clicks on the bound rows go to onViewClicked, which either opens a
 * local dialog or picker or hands the work to the injected MyInfoPresenter. The presenter reports
 * back through the MyInfoView callbacks such as showMsg, showPair, showCount and showLogin, which
 * redraw rows from the presenter's cached profile and baby. Events from other screens (baby edits,
 * image picks, WeChat auth codes) arrive through EventBus in the @Subscribe methods. An avatar
 * change goes from a camera shot or gallery pick, through cropping, to onEvent, which shows the
 * file and asks the presenter to compress it.
 */
package com.garroren.robot.ui.activity.my;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.garroren.library.util.LogUtils;
import com.garroren.library.util.StringUtils;
import com.garroren.library.util.TextUtils2;
import com.garroren.robot.R;
import com.garroren.robot.bean.Constants;
import com.garroren.robot.bean.event.ImageSelectEvent;
import com.garroren.robot.bean.event.StringEvent;
import com.garroren.robot.bean.event.WeChatCodeEvent;
import com.garroren.robot.bean.login.LoginResult;
import com.garroren.robot.bean.my.MyBaseMsgBean;
import com.garroren.robot.bean.minonix.event.AddBabyEvent;
import com.garroren.robot.bean.minonix.my.BabyMsg;
import com.garroren.robot.component.ActivityComponent;
import com.garroren.robot.ui.activity.findimg.SelectPicActivity;
import com.garroren.robot.ui.mvp.base.BaseActivity;
import com.garroren.robot.ui.mvp.view.my.MyInfoView;
import com.garroren.robot.ui.mvp.mine.MyInfoPresenter;
import com.garroren.robot.utils.FrescoImageUtils;
import com.garroren.robot.utils.UserHelper;
import com.garroren.robot.utils.WeChatShare;
import com.garroren.robot.utils.UiUtils;
import com.garroren.robot.utils.WheelPickerDialog;
import com.garroren.robot.widget.RadioDialog;
import com.garroren.robot.widget.dialog.ActionSheetDialog;
import com.garroren.robot.widget.titlebar.AppToolBar;
import com.garroren.robot.widget.wheel.picker.WheelPickerHolder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 包含：孩子角色管理
 */

public class MyBaseMsgActivity extends BaseActivity implements MyInfoView, RadioDialog.OnItemSelectedListener {

    /**
     * The rows are numbered 1 to 7: avatar, nickname, gender, birthday, baby summary, phone and
     * WeChat nickname, as showMsg fills them. Each row has a clickable layout, a value view and an
     * arrow.
     */
    @BindView(R.id.my_base_msg_titlebar)
    AppToolBar mMyBaseMsgTitlebar;
    @BindView(R.id.my_base_msg_item1_img)
    SimpleDraweeView mMyBaseMsgItem1Img;
    @BindView(R.id.my_base_msg_item1_arrow)
    ImageView mMyBaseMsgItem1Arrow;
    @BindView(R.id.my_base_msg_item2_name)
    TextView mMyBaseMsgItem2Name;
    @BindView(R.id.my_base_msg_item3_name)
    TextView mMyBaseMsgItem3Name;
    @BindView(R.id.my_base_msg_item4_name)
    TextView mMyBaseMsgItem4Name;
    @BindView(R.id.my_base_msg_item5_img)
    SimpleDraweeView mMyBaseMsgItem5Img;
    @BindView(R.id.my_base_msg_item5_name)
    TextView mMyBaseMsgItem5Name;
    @BindView(R.id.my_base_msg_item6_value)
    TextView mMyBaseMsgItem6Value;
    @BindView(R.id.my_base_msg_item2_arrow)
    ImageView mMyBaseMsgItem2Arrow;
    @BindView(R.id.my_base_msg_item3_arrow)
    ImageView mMyBaseMsgItem3Arrow;
    @BindView(R.id.my_base_msg_item4_arrow)
    ImageView mMyBaseMsgItem4Arrow;
    @BindView(R.id.my_base_msg_item5_arrow)
    ImageView mMyBaseMsgItem5Arrow;
    @BindView(R.id.my_base_msg_item6_arrow)
    ImageView mMyBaseMsgItem6Arrow;
    @BindView(R.id.my_base_msg_item1)
    RelativeLayout mMyBaseMsgItem1;
    @BindView(R.id.my_base_msg_item2)
    RelativeLayout mMyBaseMsgItem2;
    @BindView(R.id.my_base_msg_item3)
    RelativeLayout mMyBaseMsgItem3;
    @BindView(R.id.my_base_msg_item4)
    RelativeLayout mMyBaseMsgItem4;
    @BindView(R.id.my_base_msg_item5)
    RelativeLayout mMyBaseMsgItem5;
    @BindView(R.id.my_base_msg_item6)
    RelativeLayout mMyBaseMsgItem6;
    @BindView(R.id.my_base_msg_layout)
    LinearLayout mMyBaseMsgLayout;
    @BindView(R.id.my_base_msg_item7)
    RelativeLayout mMyBaseMsgItem7;
    @BindView(R.id.my_base_msg_item7_value)
    TextView mMyBaseMsgItem7Value;
    @BindView(R.id.my_base_msg_item7_arrow)
    ImageView mMyBaseMsgItem7Arrow;

    /**
     * Filled by component.injectMyBaseMsgActivity. initViews uses it at once, so injection must
     * have happened before initViews runs.
     */
    @Inject
    MyInfoPresenter presenter;

    /**
     * Built in initViews with ids "1" and "2". showMsg and showGender set its checked index from
     * the profile gender, and onItemSelected turns the chosen id back into gender text.
     */
    RadioDialog genderDialog;

    @Override
    public void onNoMoreData() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_base_msg_layout;
    }

    @Override
    protected void injectPresenter(ActivityComponent component) {
        component.injectMyBaseMsgActivity(this);
    }

    @Override
    protected void initViews() {
        // The presenter is attached and given the intent before this page registers for events, so
        // any subscriber that calls the presenter finds it ready.
        presenter.attachView(this);
        presenter.init(this, this, getIntent());
        EventBus.getDefault().register(this);
        presenter.loadQiniuToken();

        // This must exist before any showMsg or showGender call, because both select an index on
        // it.
        genderDialog = new RadioDialog(this);
        genderDialog.setOnItemSelectedListener(this);
        // Item ids must be numeric strings, because onItemSelected parses them with
        // Integer.parseInt.
        genderDialog.setItems("性别", new RadioDialog.RadioItem("1", "男"), new RadioDialog.RadioItem("2", "女"));
    }

    @Override
    protected void initListeners() {
        applyToolbarStyle(null, R.color.title_layout_bg);
        mMyBaseMsgTitlebar.setTitleContent(getPageName());
    }

    @Override
    public void onLeave() {
        // When the page was reached from registration, UserHelper.loginMinonix runs with the saved
        // phone and third code before the page is left.
        if (Constants.FROM_REG) {
            UserHelper.loginMinonix(MyBaseMsgActivity.this, UserHelper.getPhone(), UserHelper.getThirdCode(),false);
        }
        super.onLeave();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloaded on every resume, not only at creation, so edits made on screens opened from
        // here show up when the user returns.
        presenter.loadUserInfo();//用户信息
    }

    /**
     * 微信授权
     */
    public void reportWeChatBind(boolean hasBind) {
        // The stored wechat_operate value is "wechat_newbind" for true and "wechat_bind" for
        // false. bindWeChat accepts exactly these two strings as event channels.
        if (hasBind) {
            UserHelper.prefs.put("wechat_operate", "wechat_newbind");
        } else {
            UserHelper.prefs.put("wechat_operate", "wechat_bind");
        }
        // This only starts authorization. The code comes back later as a WeChatCodeEvent.
        WeChatShare.getInstance().sendAuthRequest();
    }

    @Subscribe
    public void updateAddBaby(AddBabyEvent event) {
        // Only successful type 1 events change the baby row, and they put the event string in as
        // it is, without the formatting that refreshBabyInfo applies.
        if (event.isSuccess() && event.getType() == 1) {
            mMyBaseMsgItem5Name.setText(event.getStr());
        }

    }

    @Subscribe
    public void updateBabyMsg(StringEvent event) {
        // Types 2 and 3 reload the whole profile even when they failed. Every other type is
        // applied only on success. Types 7, 4, 8 and 5 patch sex, nickname, image and birthday on
        // the cached baby without redrawing, and are skipped when there is no cached baby. Type 9
        // reloads the baby list.
        if (2 == event.getType() || 3 == event.getType()) {
            presenter.loadUserInfo();
            return;
        }
        if (!event.isSuccess()) {
            return;
        }

        if (event.getType() == 7) {
            if (null != presenter.getBaby()) {
                presenter.getBaby().setSex(event.getStr());
            }
        } else if (event.getType() == 4) {
            if (null != presenter.getBaby()) {
                presenter.getBaby().setNickname(event.getStr());
            }
        } else if (event.getType() == 8) {
            if (null != presenter.getBaby()) {
                presenter.getBaby().setImg(event.getStr());
            }
        } else if (event.getType() == 5) {
            if (null != presenter.getBaby()) {
                presenter.getBaby().setBirthday(event.getStr());
            }
        } else if (event.getType() == 9) {
            presenter.loadBabyList();
        }


    }



    //账号微信绑定、切换成功

    @Subscribe
    public void bindWeChat(WeChatCodeEvent event) {
        // Only the two channels that reportWeChatBind stores are handled. The auth code and the
        // app id go to the presenter as one map.
        if (event.channel.equals("wechat_bind") || event.channel.equals("wechat_newbind")) {
            Map<String, String> map = new HashMap<>();
            map.put("code", event.code);
            map.put("appId", "YOUR_WECHAT_APP_ID");
            presenter.updateInfo(map);
        }
    }

    @OnClick({R.id.save_peo_but, R.id.my_base_msg_item1, R.id.my_base_msg_item2,
            R.id.my_base_msg_item3, R.id.my_base_msg_item4, R.id.my_base_msg_item5, R.id.my_base_msg_item6, R.id.my_base_msg_item7})
    public void onViewClicked(View view) {
        // Gender and birthday are edited in local dialogs, and nickname and baby detail through
        // the presenter. The phone row only shows a toast.
        switch (view.getId()) {
            case R.id.save_peo_but:
                presenter.exitPage();
                break;
            case R.id.my_base_msg_item1:
                showAvatarDialog();
                break;
            case R.id.my_base_msg_item2:
                presenter.editNickname();
                break;
            case R.id.my_base_msg_item3:
                genderDialog.show();
                break;
            case R.id.my_base_msg_item4:
                showBirthdayPicker();
                break;
            case R.id.my_base_msg_item5:
                presenter.openBabyDetail();
                break;
            case R.id.my_base_msg_item6:
                UiUtils.showToast("暂不支持修改手机号");
                break;
            case R.id.my_base_msg_item7:
                // A non-empty WeChat nickname means the account is already bound, so a toast is
                // shown and authorization is not started again.
                if (StringUtils.isNotEmpty(presenter.getWeixinNickname())) {
                    showToast("已绑定微信");
                    return;
                }
                reportWeChatBind(false);
                break;
        }
    }


    public void showBirthdayPicker() {
        // The wheel starts from an empty value when the profile or its data has not loaded.
        String birthday = "";
        if (presenter.getBaseMsg() != null && presenter.getBaseMsg().getData() != null) {
            birthday = presenter.getBaseMsg().getData().getBirthday();
        }

        WheelPickerDialog.showWheelDialog(this, 0, birthday, new WheelPickerDialog.OnWheelConfirmListener() {
            // The picked value is only sent to presenter.updateAge. The page itself is not changed
            // here.
            @Override
            public void onConfirm(WheelPickerHolder holder) {
                //更新出生日期
                presenter.updateAge(holder.getValue());
            }
        });
    }


    @Override
    public String getPageName() {
        return "个人信息";
    }


    /**
     * 显示个人信息
     */
    @Override
    public void showMsg(MyBaseMsgBean info) {
        // info.getData() must be non-null, because its fields are read without checks.
        final MyBaseMsgBean.MyBaseMsgData data = info.getData();
        FrescoImageUtils.loadCircleImageWithPlaceholder(mMyBaseMsgItem1Img, data.getAvatar(), R.mipmap.pro_empty_icon);
        if (StringUtils.isNotEmpty(data.getNickname())) {
            mMyBaseMsgItem2Name.setText(data.getNickname());
        } else {
            mMyBaseMsgItem2Name.setText("取个你喜欢的名字吧");
        }

        // The dialog index follows the RadioItem ids: male selects 1, female 2, and anything else
        // 0, the same mapping as showGender.
        if ("male".equals(data.getGender())) {
            genderDialog.selectIndex(1);
        } else if ("female".equals(data.getGender())) {
            genderDialog.selectIndex(2);
        } else {
            genderDialog.selectIndex(0);
        }


        // For a gender other than male or female, the row keeps whatever text it had before.
        if ("male".equals(data.getGender())) {
            mMyBaseMsgItem3Name.setText("男");
        } else if ("female".equals(data.getGender())) {
            mMyBaseMsgItem3Name.setText("女");
        }


        if (StringUtils.isNotEmpty(data.getBirthday())) {
            mMyBaseMsgItem4Name.setText(data.getBirthday());
        } else {
            mMyBaseMsgItem4Name.setText("填写你的生日");
        }

        // The baby row is drawn from the presenter's cached baby, not from info.
        refreshBabyInfo();

        if (StringUtils.isNotEmpty(data.getMobile())) {
            mMyBaseMsgItem6Value.setText(data.getMobile());
        } else {
            mMyBaseMsgItem6Value.setText("填写手机号");
        }

        //去绑定微信号
        if (StringUtils.isNotEmpty(data.getWeixin_nickname())) {
            mMyBaseMsgItem7.setVisibility(View.VISIBLE);
            mMyBaseMsgItem7Value.setText(data.getWeixin_nickname());
        } else {
            mMyBaseMsgItem7.setVisibility(View.VISIBLE);
            mMyBaseMsgItem7Value.setText("去绑定微信号");
        }
        // While the user comes from registration, the baby row is hidden.
        if (Constants.FROM_REG) {
            mMyBaseMsgItem5.setVisibility(View.GONE);
        } else {
            mMyBaseMsgItem5.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public void showTitle(String url) {
        // Swaps the avatar image for the given url, using the same circle crop and placeholder as
        // showMsg.
        FrescoImageUtils.loadCircleImageWithPlaceholder(mMyBaseMsgItem1Img, url, R.mipmap.pro_empty_icon);
    }


    public void refreshBabyInfo() {
        if (presenter.getBaby() != null) {
            BabyMsg data = presenter.getBaby();
            String name = data.getNickname();
            String birth = data.getBirthday();
            String sex = "";
            // Any sex other than "boy", null included, shows as 女. So sex is never empty here, and
            // the check below always appends it.
            if ("boy".equals(data.getSex())) {
                sex = "男";
            } else {
                sex = "女";
            }

            // Example: nickname "A", sex "boy" and an empty birthday give "A/男/". With no
            // nickname, sex "girl" and no birthday, the result is "女/".
            String babyName = "";
            if (StringUtils.isNotEmpty(data.getNickname())) {
                babyName = data.getNickname() + "/";
            }

            if (StringUtils.isNotEmpty(sex)) {
                babyName += sex + "/";
            }

            if (StringUtils.isNotEmpty(birth)) {
                babyName += birth;
            }
            mMyBaseMsgItem5Name.setText(babyName);

        } else {
            // With no cached baby, the row becomes an invitation to add one.
            mMyBaseMsgItem5Name.setText("添加宝宝");
        }

    }

    @Override
    public void showCount(int count) {
        // Redraws only the gender dialog and row from the cached profile. getBaseMsg() and its
        // data must be non-null here, because neither is checked.
        showGender(presenter.getBaseMsg().getData());
    }

    @Override
    public void showToast(String msg) {
        // Messages that StringUtils.isNotEmpty rejects produce no toast.
        if (StringUtils.isNotEmpty(msg)) {
            UiUtils.showToast(msg);
        }
    }

    @Override
    public void showLogin(LoginResult loginResult) {
        UiUtils.showToast(getContext(), "绑定成功");
        // Marks the account as WeChat-bound and logged in, then reloads the profile so the rows
        // reflect the binding.
        UserHelper.prefs.put("is_bind_wechat", "1");
        UserHelper.prefs.put("is_login", "1");
        presenter.loadUserInfo();
    }

    @Override
    public void showPair(String msg, String birth) {
        showToast(msg);
        // The new birthday is written into the cached profile first, so the full redraw below
        // shows it. Without a loaded profile there is nothing to redraw.
        if (presenter.getBaseMsg() != null && presenter.getBaseMsg().getData() != null) {
            presenter.getBaseMsg().getData().setBirthday(birth);
            showMsg(presenter.getBaseMsg());
        }
    }

    /**
     * For an unknown gender, the index goes to 0 but the row text is left as it was.
     */
    public void showGender(MyBaseMsgBean.MyBaseMsgData data) {
        if ("male".equals(data.getGender())) {
            genderDialog.selectIndex(1);
        } else if ("female".equals(data.getGender())) {
            genderDialog.selectIndex(2);
        } else {
            genderDialog.selectIndex(0);
        }


        if ("male".equals(data.getGender())) {
            mMyBaseMsgItem3Name.setText("男");
        } else if ("female".equals(data.getGender())) {
            mMyBaseMsgItem3Name.setText("女");
        }
    }

    @Override
    public Context getContext() {
        return this;
    }


    @Override
    public void onLoadFinished() {

    }


    private void showAvatarDialog() {
        // Both entries start an avatar change. The first asks the presenter to take a photo, and
        // its result is handled in onActivityResult. The second opens SelectPicActivity with type
        // 1, the only type onEvent acts on, and passes no preselected images.
        new ActionSheetDialog(this).build().setCanceledOnTouchOutside(true)
                .setCancelTextColor(R.color.c_44444)
                .addItem(TextUtils2.getFormattedString(getContext(), R.string.my_base_msg_item_1), ActionSheetDialog.SheetColor.BLACK, new ActionSheetDialog.SheetItemClickListener() {
                    @Override
                    public void onClick(int which) {
                        presenter.takePhoto();
                    }
                })
                .addItem(TextUtils2.getFormattedString(getContext(), R.string.my_base_msg_item_2), ActionSheetDialog.SheetColor.BLACK, new ActionSheetDialog.SheetItemClickListener() {
                    @Override
                    public void onClick(int which) {
                        Intent intent = new Intent(MyBaseMsgActivity.this, SelectPicActivity.class);
                        Bundle b = new Bundle();
                        ArrayList<String> selList = null;
                        b.putStringArrayList("dataList", selList);
                        intent.putExtras(b);
                        intent.putExtra("type", 1);
                        startActivity(intent);
                    }
                })
                .showWithItems();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 0 is Activity.RESULT_CANCELED, so a cancelled camera or crop screen changes nothing.
        if (resultCode == 0) {
            return;
        }

        if (data != null) {
            // When an intent comes back, the image path is reset to the cropped path before any
            // request-specific handling.
            presenter.setImagePath(presenter.getCroppedPath());
            handleIntent(data);
        }
        switch (requestCode) {
            case 1:
                // Request 1 wraps the cropped file in an ImageSelectEvent with crop flag true and
                // type 1 and posts it. onEvent then shows and compresses it the same way as any
                // other crop result.
                photoPath = presenter.getCroppedPath();
                ArrayList<String> selList = new ArrayList<>();
                selList.add(photoPath);
                EventBus.getDefault().post(new ImageSelectEvent(selList, true, 1));
                break;
            case 2:
                // Request 2 sends a successful capture to cropImage. A failed capture does nothing
                // here.
                if (resultCode == RESULT_OK) {
                    LogUtils.debug("拍照图片路径：" + presenter.getPhotoPath());
                    presenter.cropImage(presenter.getPhotoPath());
                }
                break;
            default:
                break;
        }
    }

    private String photoPath;

    private void handleIntent(Intent data) {
        data.getExtras();
    }


    /**
     * 用于选择图片回调
     */

    @Subscribe
    public void onEvent(ImageSelectEvent event) {
        // Only type 1 events are handled, and only the first path in the list is used. Empty lists
        // are ignored.
        if (event.getType() == 1) {
            if (event.isCrop()) {
                if (event.getList().size() > 0) {
                    String url = event.getList().get(0);
                    presenter.setImagePath(url);
                    LogUtils.debug("显示裁剪图片路径：file://" + url);
                    FrescoImageUtils.loadCircleImageWithPlaceholder(mMyBaseMsgItem1Img, "file://" + url, R.mipmap.pro_empty_icon);
                    presenter.compressImage(url);
                }
            } else {
                if (event.getList().size() > 0) {
                    String url = event.getList().get(0);
                    LogUtils.debug("选中的图片路径：" + url);
                    //弹出裁剪框
                    presenter.cropImage(url);
                }
            }
        }
    }

    @Override
    public void onItemSelected(String selectId) {
        // Ids come from the RadioItems built in initViews. Integer.parseInt throws on a
        // non-numeric id, and any id other than 1 or 2 is ignored.
        switch (Integer.parseInt(selectId)) {
            case 1:
                presenter.updateGender("男");
                break;
            case 2:
                presenter.updateGender("女");
                break;
        }
    }
}
