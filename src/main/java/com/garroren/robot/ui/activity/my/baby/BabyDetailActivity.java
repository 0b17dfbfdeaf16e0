/*
 * Shows one baby's profile rows and lets each be changed, passing every change to a
 * BabyInfoPresenter2 that holds the values and does the saving. initViews builds the gender
 * dialog, attaches and initialises the presenter, registers with EventBus and asks for a Qiniu
 * upload token. The presenter answers through the BabyListView methods. Nickname and birthday
 * edits arrive as StringEvents and album picks as ImageSelectEvents. Camera and crop results come
 * through onActivityResult, where a photo is cropped, shown and compressed for upload. Each row's
 * text is updated here at once, together with the presenter's copy.
 */
package com.garroren.robot.ui.activity.my.baby;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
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
import com.garroren.robot.bean.event.ImageSelectEvent;
import com.garroren.robot.bean.event.StringEvent;
import com.garroren.robot.bean.minonix.my.BabyMsg;
import com.garroren.robot.component.ActivityComponent;
import com.garroren.robot.ui.activity.findimg.SelectPicActivity;
import com.garroren.robot.ui.mvp.baby.info.edit.BabyInfoPresenter2;
import com.garroren.robot.ui.mvp.base.BaseActivity;
import com.garroren.robot.ui.mvp.view.my.baby.BabyListView;
import com.garroren.robot.utils.FrescoImageUtils;
import com.garroren.robot.utils.UiUtils;
import com.garroren.robot.widget.RadioDialog;
import com.garroren.robot.widget.dialog.ActionSheetDialog;
import com.garroren.robot.widget.titlebar.AppToolBar;

import java.util.ArrayList;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * The baby's profile: avatar, nickname, gender and birthday, saved together with the save button.
 * Opened from the profile page (extra "add_baby_msg") or, after the first robot was bound, as a
 * guide step ("guide_add_msg"), which ends on the index screen.
 */
public class BabyDetailActivity extends BaseActivity implements BabyListView, RadioDialog.OnItemSelectedListener {

    /**
     * ImageSelectEvent type of this screen's album pick; the profile page (type 1) stays open
     * beneath and must not take the picture for the user's avatar.
     */
    private static final int IMAGE_SELECT_TYPE = 3;
    /**
     * Request codes that onActivityResult uses to tell the camera result from the crop result. Any
     * other code is ignored there.
     */
    private static final int REQUEST_CROP = 5;
    private static final int REQUEST_CAMERA = 6;

    /**
     * ButterKnife binds these views by id. item1 to item4 are the avatar, nickname, gender and
     * birthday rows, each with its value view.
     */
    @BindView(R.id.my_baby_detail_titlebar)
    AppToolBar mMyBabyDetailTitlebar;
    @BindView(R.id.my_baby_detail_item1_img)
    SimpleDraweeView mMyBabyDetailItem1Img;
    @BindView(R.id.my_baby_detail_item1)
    RelativeLayout mMyBabyDetailItem1;
    @BindView(R.id.my_baby_detail_item2_name)
    TextView mMyBabyDetailItem2Name;
    @BindView(R.id.my_baby_detail_item2)
    RelativeLayout mMyBabyDetailItem2;
    @BindView(R.id.my_baby_detail_item3_name)
    TextView mMyBabyDetailItem3Name;
    @BindView(R.id.my_baby_detail_item3)
    RelativeLayout mMyBabyDetailItem3;
    @BindView(R.id.my_baby_detail_item4_name)
    TextView mMyBabyDetailItem4Name;
    @BindView(R.id.my_baby_detail_item4)
    RelativeLayout mMyBabyDetailItem4;
    @BindView(R.id.my_baby_detail_layout)
    LinearLayout mMyBabyDetailLayout;
    @BindView(R.id.guide_hint_str)
    TextView mGuideHintStr;
    @BindView(R.id.save_baby_but)
    Button mSaveBabyBut;

    @Inject
    BabyInfoPresenter2 presenter;

    /**
     * Built once in initViews with the items "1" (男) and "2" (女). showBabyItem and removeBaby move
     * its selection to match the loaded baby.
     */
    RadioDialog genderDialog;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_baby_detail_layout;
    }

    @Override
    protected void injectPresenter(ActivityComponent component) {
        component.injectBabyDetailActivity(this);
    }

    @Override
    protected void initViews() {
        // The dialog exists before presenter.init, because showBabyItem, which the load started by
        // init leads to, calls selectIndex on it.
        genderDialog = new RadioDialog(this);
        genderDialog.setOnItemSelectedListener(this);
        genderDialog.setItems("性别", new RadioDialog.RadioItem("1", "男"), new RadioDialog.RadioItem("2", "女"));

        presenter.attachView(this);
        // init loads the baby list, whose answer fills the rows (showBabyItem).
        presenter.init(this, this, getIntent());
        // Registering lets the two onEvent methods receive pictures picked and texts edited on
        // other screens.
        EventBus.getDefault().register(this);
        presenter.requestQiniuToken();

        // The hint line shows only on the guide path.
        mGuideHintStr.setVisibility(presenter.isFromGuide() ? View.VISIBLE : View.GONE);
    }

    @Override
    protected void initListeners() {
        applyToolbarStyle(null, R.color.title_layout_bg);
        mMyBabyDetailTitlebar.setTitleContent(getPageName());
    }

    @Override
    public String getPageName() {
        return "宝宝信息";
    }

    /**
     * In the guide the way back leads on to the index screen, as saving does.
     */
    @Override
    public void onBackPressedDelegate() {
        if (presenter.isFromGuide()) {
            presenter.finishAndGoBack();
        } else {
            super.onBackPressedDelegate();
        }
    }

    @OnClick({R.id.my_baby_detail_item1, R.id.my_baby_detail_item2, R.id.my_baby_detail_item3,
            R.id.my_baby_detail_item4, R.id.save_baby_but})
    public void onViewClicked(View view) {
        // Rows 1 to 4 each start their own editor. Only the save button sends the values gathered
        // so far, through presenter.saveBaby.
        switch (view.getId()) {
            case R.id.my_baby_detail_item1:
                showAvatarDialog();
                break;
            case R.id.my_baby_detail_item2:
                presenter.openNicknameEdit();
                break;
            case R.id.my_baby_detail_item3:
                genderDialog.show();
                break;
            case R.id.my_baby_detail_item4:
                presenter.pickBirthday();
                break;
            case R.id.save_baby_but:
                presenter.saveBaby();
                break;
        }
    }

    private void showAvatarDialog() {
        // A two-item sheet: the first item takes a photo and the second opens the album picker.
        // Tapping outside the sheet dismisses it.
        new ActionSheetDialog(this).build().setCanceledOnTouchOutside(true)
                .setCancelTextColor(R.color.c_44444)
                .addItem(TextUtils2.getFormattedString(getContext(), R.string.my_base_msg_item_1), ActionSheetDialog.SheetColor.BLACK, new ActionSheetDialog.SheetItemClickListener() {
                    @Override
                    public void onClick(int which) {
                        // When REQUEST_CAMERA comes back, onActivityResult sends the photo on to
                        // cropping.
                        presenter.openCamera();
                    }
                })
                .addItem(TextUtils2.getFormattedString(getContext(), R.string.my_base_msg_item_2), ActionSheetDialog.SheetColor.BLACK, new ActionSheetDialog.SheetItemClickListener() {
                    @Override
                    public void onClick(int which) {
                        // The picked image comes back as an ImageSelectEvent.
                        Intent intent = new Intent(BabyDetailActivity.this, SelectPicActivity.class);
                        Bundle b = new Bundle();
                        // No preselected pictures are passed: the dataList extra holds a null
                        // list.
                        ArrayList<String> selList = null;
                        b.putStringArrayList("dataList", selList);
                        intent.putExtras(b);
                        intent.putExtra("type", IMAGE_SELECT_TYPE);
                        startActivity(intent);
                    }
                })
                .showWithItems();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled camera or crop, meaning any result other than RESULT_OK, leaves the avatar
        // unchanged.
        if (resultCode != RESULT_OK) {
            return;
        }
        switch (requestCode) {
            case REQUEST_CAMERA:
                // The path to crop comes from the presenter, not from the result Intent, whose
                // data is not read here.
                presenter.cropImage(presenter.getPendingPath());
                break;
            case REQUEST_CROP:
                String path = presenter.getCroppedPath();
                LogUtils.debug("宝宝头像裁剪图片路径：" + path);
                FrescoImageUtils.loadCircleImageWithPlaceholder(mMyBabyDetailItem1Img, "file://" + path, R.mipmap.pro_empty_icon);
                // Compressing ends with the upload, whose address becomes the avatar.
                presenter.compressImage(path);
                break;
            default:
                break;
        }
    }

    @Subscribe
    public void onEvent(ImageSelectEvent event) {
        // Only the first picture of a pick is used, and an empty list is ignored.
        if (event.getType() == IMAGE_SELECT_TYPE && event.getList().size() > 0) {
            presenter.cropImage(event.getList().get(0));
        }
    }

    /**
     * Type 4 (nickname, from BabyModifyActivity) and type 5 (birthday, from the birthday picker or
     * BabyModifyActivity) carry the new value.
     */
    @Subscribe
    public void onEvent(StringEvent event) {
        // A failed edit changes neither the row nor the presenter.
        if (!event.isSuccess()) {
            return;
        }
        if (event.getType() == 4) {
            // The row and the presenter get the same value, so the screen matches what the
            // presenter holds.
            mMyBabyDetailItem2Name.setText(event.getStr());
            presenter.setNickname(event.getStr(), true);
        } else if (event.getType() == 5) {
            mMyBabyDetailItem4Name.setText(event.getStr());
            presenter.setBirthday(event.getStr(), true);
        }
    }

    @Override
    public void onItemSelected(String selectId) {
        // The ids are the RadioItem ids "1" and "2" set in initViews. Any other number is ignored,
        // and a non-numeric id would throw NumberFormatException.
        switch (Integer.parseInt(selectId)) {
            case 1:
                mMyBabyDetailItem3Name.setText("男");
                // The presenter gets the words "boy" and "girl", the same ones showBabyItem reads
                // from BabyMsg.
                presenter.updateGender("boy", true);
                break;
            case 2:
                mMyBabyDetailItem3Name.setText("女");
                presenter.updateGender("girl", true);
                break;
        }
    }

    @Override
    public void showBabyItem(BabyMsg babyMsg) {
        // A null baby leaves the rows as they are.
        if (babyMsg == null) {
            return;
        }
        FrescoImageUtils.loadCircleImageWithPlaceholder(mMyBabyDetailItem1Img, babyMsg.getImg(), R.mipmap.pro_empty_icon);
        // An empty nickname or birthday keeps whatever text the row already shows, such as
        // removeBaby's placeholder.
        if (StringUtils.isNotEmpty(babyMsg.getNickname())) {
            mMyBabyDetailItem2Name.setText(babyMsg.getNickname());
        }
        // Only "boy" and "girl" change the gender row. Boy selects dialog index 1 and girl index
        // 2, matching the item order 男 then 女.
        if ("boy".equals(babyMsg.getSex())) {
            mMyBabyDetailItem3Name.setText("男");
            genderDialog.selectIndex(1);
        } else if ("girl".equals(babyMsg.getSex())) {
            mMyBabyDetailItem3Name.setText("女");
            genderDialog.selectIndex(2);
        }
        if (StringUtils.isNotEmpty(babyMsg.getBirthday())) {
            mMyBabyDetailItem4Name.setText(babyMsg.getBirthday());
        }
        // The raw sex text goes to the presenter even when it matched neither branch above, for
        // example null.
        presenter.setGender(babyMsg.getSex());
    }

    /**
     * Gets the uploaded avatar's address while no baby exists yet.
     */
    @Override
    public void showBabyName(String avatarUrl) {
        FrescoImageUtils.loadCircleImageWithPlaceholder(mMyBabyDetailItem1Img, avatarUrl, R.mipmap.pro_empty_icon);
    }

    @Override
    public void showBabyState(String message, boolean isFinish) {
        if (StringUtils.isNotEmpty(message)) {
            UiUtils.showToast(message);
        }
        // With isFinish the screen closes after any toast.
        if (isFinish) {
            finish();
        }
    }

    /**
     * Before the (re)loaded baby is shown the rows go back to their empty texts.
     */
    @Override
    public void removeBaby(BabyMsg babyMsg) {
        // An empty URL leaves only the placeholder avatar showing.
        FrescoImageUtils.loadCircleImageWithPlaceholder(mMyBabyDetailItem1Img, "", R.mipmap.pro_empty_icon);
        mMyBabyDetailItem2Name.setText("填写宝宝昵称");
        mMyBabyDetailItem3Name.setText("选择宝宝性别");
        mMyBabyDetailItem4Name.setText("填写宝宝生日");
        // Index 0 is neither of the gender indexes used in showBabyItem (1 for boy, 2 for girl).
        genderDialog.selectIndex(0);
    }

    /**
     * After a baby was added it is loaded again, so that further changes edit it.
     */
    @Override
    public void updateBabyState(String message, boolean added) {
        if (StringUtils.isNotEmpty(message)) {
            UiUtils.showToast(message);
        }
        if (added) {
            // When added is false, only the message is shown and nothing is reloaded.
            presenter.loadBabyList();
        }
    }

    public Context getContext() {
        return this;
    }
}
