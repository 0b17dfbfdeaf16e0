/*
 * Runs the feedback form: the user picks a feedback type, writes up to 500 characters, adds up to
 * nine images and an optional callback phone, and MyMsgReleasePresenter is asked to load types,
 * compress images and submit. imagePaths is the shared image model. The grid adapter reads it, and
 * the picker, camera, crop and delete paths rewrite it in place. While it holds fewer than nine
 * real paths it ends with a "camera_img" placeholder that the grid shows as an add tile. Image
 * results arrive through onActivityResult or as type 2 ImageSelectEvent posts on EventBus, and
 * showImages replaces the list. The type sheet opens only after showReleased has stored the types,
 * and leaving with unsent content asks for confirmation first.
 */
package com.garroren.robot.ui.activity.my.mymsg;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.Selection;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garroren.library.util.LogUtils;
import com.garroren.library.util.StringUtils;
import com.garroren.library.util.TextUtils2;
import com.garroren.library.widget.pullwidget.xrecycleview.SpaceItemDecoration;
import com.garroren.robot.R;
import com.garroren.robot.bean.event.ImageSelectEvent;
import com.garroren.robot.bean.my.mymsg.MyMsgReleaseBean;
import com.garroren.robot.component.ActivityComponent;
import com.garroren.robot.ui.activity.findimg.SelectPicActivity;
import com.garroren.robot.ui.adapter.my.mymsg.MyMsgReleaseImgAdapter;
import com.garroren.robot.ui.mvp.base.BaseActivity;
import com.garroren.robot.ui.mvp.mymsg.release.MyMsgReleasePresenter;
import com.garroren.robot.ui.mvp.view.my.message.MyMsgReleaseView;
import com.garroren.robot.utils.DialogUtils;
import com.garroren.robot.utils.FrescoImageLoader2;
import com.garroren.robot.utils.OptionPopupWindow;
import com.garroren.robot.utils.UiUtils;
import com.garroren.robot.utils.list_popwin.SpinerPopWindow;
import com.garroren.robot.widget.LoadingDialog;
import com.garroren.robot.widget.dialog.ActionSheetDialog;
import com.garroren.robot.widget.dialog.ActionSheetNewDialog;
import com.garroren.robot.widget.dialog.ConfirmDialog;
import com.garroren.robot.widget.dialog.PicFragmentDialog;
import com.garroren.robot.widget.input.DeletableEditTextNoLine;
import com.garroren.robot.widget.titlebar.AppToolBar;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 功能：意见反馈页面
 */
public class MyMsgReleaseActivity extends BaseActivity implements MyMsgReleaseImgAdapter.ImageActionListener, MyMsgReleaseView, SpinerPopWindow.OnSelectListener, OptionPopupWindow.OnItemSelectedListener {
    @BindView(R.id.mymsg_release_titlebar)
    AppToolBar mMymsgReleaseTitlebar;
    @BindView(R.id.mymsg_release_title_desc)
    TextView mMymsgReleaseTitleDesc;
    @BindView(R.id.mymsg_release_name_layout1)
    RelativeLayout mMymsgReleaseNameLayout1;
    @BindView(R.id.mymsg_release_content)
    EditText mMymsgReleaseContent;
    @BindView(R.id.mymsg_release_word_num_hint)
    TextView mMymsgReleaseWordNumHint;
    @BindView(R.id.mymsg_release_content_layout)
    LinearLayout mMymsgReleaseContentLayout;
    @BindView(R.id.mymsg_release_img_list)
    RecyclerView mMymsgReleaseImgList;
    @BindView(R.id.mymsg_release_img_layout)
    LinearLayout mMymsgReleaseImgLayout;
    @BindView(R.id.mymsg_release_but)
    Button mMymsgReleaseBut;
    @BindView(R.id.mymsg_release_layout)
    LinearLayout mMymsgReleaseLayout;
    @BindView(R.id.callback_phone)
    DeletableEditTextNoLine mCallbackPhone;
    @BindView(R.id.callback_phone_layout)
    LinearLayout mCallbackPhoneLayout;
    /**
     * Filled by MyMsgReleaseActivityMembersInjector.injectMembers; initViews attaches this
     * activity to it before making any other call on it.
     */
    @Inject
    MyMsgReleasePresenter presenter;
    /**
     * Chosen image paths plus, while fewer than nine are chosen, one trailing "camera_img"
     * placeholder. It is handed to the adapter once, then only mutated in place and followed by
     * notify calls.
     */
    private ArrayList<String> imagePaths;
    private MyMsgReleaseImgAdapter imgAdapter;
    /**
     * Shows the same two labels as pictureDialog; its choices come back through onItemSelected.
     */
    private OptionPopupWindow actionSheet;
    /**
     * Dismissed after each photo or picker choice; its own selections go to onSelect.
     */
    private SpinerPopWindow listPopWindow;
    private GridLayoutManager layoutManager;
    private LoadingDialog loadingDialog;

    /**
     * Kept in a field so the confirm callback can dismiss the dialog it belongs to.
     */
    private ConfirmDialog confirmDialog2;
    /**
     * Reset to false on every back press and set to true only after the user confirms leaving with
     * unsent content.
     */
    boolean confirmedExit = false;
    /**
     * Built on first use and reused afterwards, like typeDialog.
     */
    private ActionSheetDialog pictureDialog;
    private ActionSheetNewDialog typeDialog;

    @Override
    protected void injectPresenter(ActivityComponent activityComponent) {
        activityComponent.injectMyMsgReleaseActivity(this);
    }

    @Override
    protected void initViews() {
        // attachView comes first so the presenter has its view before init and the two load calls
        // at the end of this method.
        presenter.attachView(this);
        presenter.init(this, this, getIntent());
        if (loadingDialog == null)
            loadingDialog = new LoadingDialog(getContext(), R.style.loading_dialog);
        imagePaths = new ArrayList<>();
        EventBus.getDefault().register(this);
        // Starts with only the placeholder, so an empty form shows just the add tile.
        imagePaths.add("camera_img");
        imgAdapter = new MyMsgReleaseImgAdapter(this, imagePaths);
        imgAdapter.setItemListener(this);
        mMymsgReleaseImgList.setAdapter(imgAdapter);
        mMymsgReleaseImgList.setItemAnimator(new DefaultItemAnimator());
        if (null == layoutManager) {
            layoutManager = new GridLayoutManager(MyMsgReleaseActivity.this, 3);
            layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    return layoutManager.getSpanCount();
                }
            });
        }
        // Lays the images out three per row.
        mMymsgReleaseImgList.setLayoutManager(new GridLayoutManager(MyMsgReleaseActivity.this, 3));
        mMymsgReleaseImgList.addItemDecoration(new SpaceItemDecoration(5, 3));

        listPopWindow = new SpinerPopWindow(getContext(), this);
        listPopWindow.setOnSelectListener(this);

        actionSheet = new OptionPopupWindow(getContext(), this);
        actionSheet.showOptions(
                null,
                TextUtils2.getFormattedString(getContext(), R.string.my_base_msg_item_1),
                TextUtils2.getFormattedString(getContext(), R.string.my_base_msg_item_2),
                null, null);
        actionSheet.setListener(this);
        mCallbackPhone.setHint("输入可回访电话");
        // Caps the content at 500 characters and keeps the counter in step. setText below fires
        // this watcher again, but that second pass finds exactly 500 characters and only updates
        // the count.
        mMymsgReleaseContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                Editable editable2 = mMymsgReleaseContent.getText();
                int len = editable2.length();
                // Example: pasting into 490 characters to make 520, with the cursor at the end,
                // gives selEndIndex 520. The text is cut to its first 500 characters and the
                // cursor clamps to 500.
                if (len > 500) {
                    int selEndIndex = Selection.getSelectionEnd(editable2);
                    String str = editable2.toString();
                    //截取新字符串
                    String newStr = str.substring(0, 500);
                    mMymsgReleaseContent.setText(newStr);
                    // setText installs new text, so the Editable is fetched again before the
                    // cursor is placed on it.
                    editable2 = mMymsgReleaseContent.getText();
                    //新字符串的长度
                    int newLen = editable2.length();
                    //旧光标位置超过字符串长度
                    if (selEndIndex > newLen) {
                        selEndIndex = editable2.length();
                    }
                    //设置新光标所在的位置
                    Selection.setSelection(editable2, selEndIndex);

                }
                // Runs on every change, including after truncation, so the counter reads at most
                // 500.
                updateWordCount(editable2.length());
            }
        });
        // Both loads start as soon as the screen is set up; the type sheet cannot open until
        // showReleased has stored the types.
        presenter.loadFeedbackTypes();
        presenter.loadQiniuToken();
    }


    @Override
    protected void initListeners() {
        applyToolbarStyle(mMymsgReleaseTitlebar, R.color.white);
        mMymsgReleaseTitlebar.setTitleContent(getPageName());
        // Uses the same unsent-content check as handleBackPressed, so the toolbar arrow and the
        // system back key behave alike.
        mMymsgReleaseTitlebar.setBackClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // needsUpload judges from the image list and the content text only; the phone
                // field is not passed in.
                if (presenter.needsUpload(imagePaths, mMymsgReleaseContent.getText().toString())) {
                    //弹出提示框，询问是否退出编辑状态
                    confirmDialog2 = DialogUtils.showSimpleConfirmDialog(MyMsgReleaseActivity.this, "意见未提交，确认要退出吗？", new ConfirmDialog.OnConfirmListener() {
                        @Override
                        public void onConfirmClick(boolean confirmed) {
                            if (confirmed) {
                                // Only a confirmed answer closes the screen; a declined answer
                                // does nothing here, so editing continues.
                                confirmDialog2.dismiss();
                                finish();
                            }
                        }
                    });
                } else {
                    finish();
                }
            }
        });
    }

    @Override
    public void handleBackPressed() {
        confirmedExit = false;
        if (presenter.needsUpload(imagePaths, mMymsgReleaseContent.getText().toString())) {
            //弹出提示框，询问是否退出编辑状态
            confirmDialog2 = DialogUtils.showSimpleConfirmDialog(this, "留言未提交，确认要退出吗？", new ConfirmDialog.OnConfirmListener() {
                @Override
                public void onConfirmClick(boolean confirmed) {
                    if (confirmed) {
                        confirmDialog2.dismiss();
                        confirmedExit = true;
                        finish();
                    }
                }
            });
        } else {
            // Nothing would be lost, so the base class handles back as usual.
            super.handleBackPressed();
        }
    }

    @Override
    public void showMsgState(String msg, boolean isSuccess) {
        UiUtils.showToast(msg);
        if (isSuccess) {
            finish();
        }
    }

    /**
     * Stays null until the presenter delivers the feedback types; onViewClicked uses this to
     * choose between reloading and showing the sheet.
     */
    private MyMsgReleaseBean releaseBean;

    @Override
    public void showReleased(MyMsgReleaseBean data) {
        releaseBean = data;
    }

    @Override
    public void showMsgError(String msg) {
        // Errors are written into the type label rather than toasted, so they replace whatever
        // type text was shown.
        mMymsgReleaseTitleDesc.setText(msg);
    }

    @Override
    public void showImages(ArrayList<String> list) {
        // Closes the loading dialog that onEvent opens before compressing picked images.
        if (loadingDialog != null && loadingDialog.isShowing())
            loadingDialog.dismiss();
        refreshImageList(list);
        imgAdapter.notifyDataSetChanged();
    }

    /**
     * Rebuilds the shared list in place from list and restores the trailing placeholder when fewer
     * than nine paths arrive, e.g. four paths give five entries and nine give nine. It does
     * nothing while imagePaths is null.
     */
    public void refreshImageList(ArrayList<String> list) {
        //清空上次选择的图片
        if (imagePaths != null) {
            imagePaths.clear();
            imagePaths.addAll(list);
            if (imagePaths.size() < 9) imagePaths.add("camera_img");
        }
    }

    /**
     * Shows the count against the 500 limit, e.g. 37 becomes "37/500".
     */
    public void updateWordCount(int num) {
        mMymsgReleaseWordNumHint.setText(String.valueOf(num) + "/500");
    }

    @OnClick({R.id.mymsg_release_name_layout1,
            R.id.mymsg_release_but})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.mymsg_release_name_layout1:
                // A tap before the types arrive retries the load instead of opening an empty
                // sheet.
                if (releaseBean == null)
                    presenter.loadFeedbackTypes();
                else
                    showTypeSelector(releaseBean.getData().getTypes());
                break;
            case R.id.mymsg_release_but:
                // imagePaths still contains the placeholder when handed over; the content and
                // phone go as raw strings.
                presenter.submit(imagePaths, mMymsgReleaseContent.getText().toString(), mCallbackPhone.getText().toString());
                break;
        }
    }

    /**
     * The sheet is built once, from the rows of the first call, and is reused on later calls.
     */
    private void showTypeSelector(final List<MyMsgReleaseBean.MyMsgReleaseRow> rows) {
        if (typeDialog == null) {
            typeDialog = new ActionSheetNewDialog(this).build().setTitle("意见类型").setCanceledOnTouchOutside(true);
            for (int i = 0; i < rows.size(); i++) {
                // Copied into a final local so each click listener keeps its own row index.
                final int index = i;
                typeDialog.addItem(rows.get(i).getContent(), rows.get(i).getTypeSubName(), ActionSheetNewDialog.NewSheetColor.Blue,
                        new ActionSheetNewDialog.NewSheetItemClickListener() {
                            @Override
                            public void onItemClick(int which) {
                                mMymsgReleaseTitleDesc.setText(rows.get(index).getContent());
                                // Updates the visible label and gives the presenter the chosen
                                // type's id and text.
                                presenter.setType(rows.get(index).getId(), rows.get(index).getContent());
                            }
                        });
            }
            typeDialog.addItemViews();
        }
        typeDialog.show();
    }

    @Subscribe
    public void onEvent(ImageSelectEvent event) {
        // Only type 2 events are handled, the same type this screen passes to SelectPicActivity
        // and posts from onActivityResult.
        if (event.getType() == 2) {
            // A crop result carries one path in its list, as posted by onActivityResult for
            // request code 1.
            if (event.isCrop()) {//裁剪图片回调
                if (event.getList().size() > 0) {
                    String filePath = event.getList().get(0);
                    presenter.setContactPhone(filePath);
                    LogUtils.debugLog("显示裁剪图片路径：" + "file://" + filePath);
                    // The placeholder exists only while fewer than nine images are chosen, so a
                    // crop that arrives with the grid full is not added.
                    if (hasCameraItem()) {
                        addImagePath(filePath);
                        imgAdapter.notifyDataSetChanged();
                    }
                }
            } else {//选择图片回调
                if (event.getList() != null && event.getList().size() > 0) {
                    LogUtils.debugLog("选中的图片路径，大小：" + event.getList().size() + " toString : " + event.getList().toString());
                    if (event.getList() != null && event.getList().size() > 0) {
                        // The loading dialog stays up until showImages closes it.
                        if (loadingDialog != null && !loadingDialog.isShowing()) loadingDialog.show();
                        presenter.compressImages(event.getList());
                    }
                }
            }
        }
    }

    /**
     * Returns true if any entry contains "camera_img" as a substring; an empty or null list gives
     * false.
     */
    public boolean hasCameraItem(){
        boolean hasCamera = false;
        if (imagePaths != null) {
            for (int i = 0; i < imagePaths.size(); i++) {
                if (imagePaths.get(i).contains("camera_img"))
                    hasCamera = true;
            }
        }
        return hasCamera;
    }

    /**
     * Inserts a path just before the trailing placeholder, e.g. [a, camera_img] becomes [a, b,
     * camera_img]. With eight real paths plus the placeholder (size 9), the placeholder at index 8
     * is removed and the ninth path appended, so a full grid has no add tile.
     */
    public void addImagePath(String filePath) {
        //如果已经添加了9张图片，并且集合中添加了占位图，则删除占位图
        if (imagePaths != null) {
            if (imagePaths.size() <= 8) {
                // An empty list has no placeholder to insert before, so the path goes at index 0.
                if (imagePaths.size() == 0) {
                    imagePaths.add(imagePaths.size(), filePath);
                } else {
                    imagePaths.add(imagePaths.size() - 1, filePath);
                }
            } else {
                if (imagePaths.get(8).contains("camera_img")) {
                    imagePaths.remove(8);
                    imagePaths.add(filePath);
                }
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result that carries data first passes presenter.getPathText() to setContactPhone,
        // whatever the request code.
        if (data != null)
            presenter.setContactPhone(presenter.getPathText());
        switch (requestCode) {
            // The cropped path is posted as an ImageSelectEvent with isCrop true, so onEvent adds
            // it through its crop branch.
            case 1://从裁剪页面返回，显示选中的图片
                if (data != null) {
                    String path = presenter.getPathText();
                    ArrayList<String> list = new ArrayList<>();
                    if (StringUtils.isNotEmpty(path)) list.add(path);
                    EventBus.getDefault().post(new ImageSelectEvent(list, true, 2));
                }
                break;
            case 2://从相机拍照，压缩图片然后显示
                LogUtils.debugLog("拍照图片路径：" + presenter.getPhotoPath());
                final File photoFile = new File(presenter.getPhotoPath());
                // A missing or zero-length photo file is ignored and the grid is left as it is.
                if (!photoFile.exists() || photoFile.length() == 0)
                    return;
                // All current real images are compressed again together with the new photo, e.g.
                // two chosen images plus the photo sends three paths.
                ArrayList<String> photoList = removePlaceholder(imagePaths);
                photoList.add(presenter.getPhotoPath());
                presenter.compressImages(photoList);
                break;
            case 3://从选择图片页面返回，显示选中的所有图片
                // The returned list replaces the current images; as in refreshImageList, a
                // placeholder is appended only below nine entries.
                if (resultCode == RESULT_OK) {
                    ArrayList<String> dataList = (ArrayList<String>) data.getExtras().getSerializable("dataList");
                    if (dataList != null) {
                        if (dataList.size() < 9) dataList.add("camera_img");
                        imagePaths.clear();
                        imagePaths.addAll(dataList);
                        imgAdapter.notifyDataSetChanged();
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * Returns a new list of every entry not containing "camera_img"; the input list is left
     * unchanged.
     */
    public ArrayList<String> removePlaceholder(ArrayList<String> list) {
        ArrayList<String> newList = new ArrayList<>();
        for (String path : list) {
            if (!path.contains("camera_img")) {
                newList.add(path);
            }
        }
        return newList;
    }

    //删除图片
    @Override
    public void onDeleteClick(String imagePath, int position) {
        boolean hasCamera = false;
        // An out-of-range position removes nothing but still reaches the placeholder check below.
        if (position < imagePaths.size()) {
            imagePaths.remove(position);//删除本地集合数据
            imgAdapter.notifyItemRemoved(position);//删除后，刷新界面
            // Rebinds the remaining rows so their positions match after the shift.
            imgAdapter.notifyItemRangeChanged(0, imagePaths.size());
        }
        for (int i = 0; i < imagePaths.size(); i++) {
            if ("camera_img".equals(imagePaths.get(i))) hasCamera = true;
        }
        // Deleting from a full grid of nine leaves eight paths and no placeholder, so one is
        // appended to bring back the add tile, e.g. nine paths minus one gives eight plus
        // camera_img.
        if (!hasCamera) imagePaths.add("camera_img");
        imgAdapter.notifyDataSetChanged();
    }

    //点击图片，放大预览
    @Override
    public void onItemClick(String imagePath, int position) {
        // Paths that StringUtils treats as empty are ignored.
        if (!StringUtils.isNotEmpty(imagePath)) return;
        if (imagePath.contains("camera_img")) {
            showImagePicker();
        } else {
            //弹出图片预览框
            PicFragmentDialog picFragmentDialog = new PicFragmentDialog();
            Bundle bundle = new Bundle();
            // The placeholder always sits last, so a real image's grid position equals its index
            // in the getImageUrls list, and the preview opens on the tapped image.
            bundle.putInt("position", position);
            bundle.putStringArrayList("urls", getImageUrls());
            bundle.putBoolean("show_menu", false);
            picFragmentDialog.setArguments(bundle);
            picFragmentDialog.setListener(new FrescoImageLoader2());
            // getContext returns this activity, so the cast reaches this activity's own fragment
            // manager.
            picFragmentDialog.show(((FragmentActivity) getContext()).getSupportFragmentManager(), "PicFragmentDialog");
        }
    }

    /**
     * Builds the two-item sheet once and reuses it: showWithItems runs only on the first build,
     * and later opens call show.
     */
    public void showImagePicker() {
        if (pictureDialog == null) {
            pictureDialog = new ActionSheetDialog(this);
            pictureDialog.build();
            pictureDialog.setCanceledOnTouchOutside(true);
            pictureDialog.setCancelTextColor(R.color.c_44444);
            pictureDialog.addItem(TextUtils2.getFormattedString(getContext(), R.string.my_base_msg_item_1), ActionSheetDialog.SheetColor.BLACK,
                    new ActionSheetDialog.SheetItemClickListener() {
                        @Override
                        public void onClick(int which) {
                            presenter.takePhoto();
                            listPopWindow.dismiss();
                        }
                    });
            pictureDialog.addItem(TextUtils2.getFormattedString(getContext(), R.string.my_base_msg_item_2), ActionSheetDialog.SheetColor.BLACK, new ActionSheetDialog.SheetItemClickListener() {
                        @Override
                        public void onClick(int which) {
                            Intent intent = new Intent(MyMsgReleaseActivity.this, SelectPicActivity.class);
                            Bundle bundle = new Bundle();
                            // The picker receives the current real images, without the
                            // placeholder, as its preselection, together with a limit of nine and
                            // type 2.
                            bundle.putStringArrayList("dataList", getSelectedImagePaths());
                            intent.putExtras(bundle);
                            intent.putExtra("max_num", 9);
                            intent.putExtra("have_data", true);
                            intent.putExtra("type", 2);
                            startActivity(intent);
                            listPopWindow.dismiss();

                        }
                    });
            pictureDialog.showWithItems();
        } else {
            pictureDialog.show();
        }
    }

    /**
     * Keeps entries that are not exactly "camera_img", whereas removePlaceholder and getImageUrls
     * drop any entry that merely contains it.
     */
    public ArrayList<String> getSelectedImagePaths() {
        ArrayList<String> list = new ArrayList<>();
        for (int i = 0; i < imagePaths.size(); i++) {
            if (!"camera_img".equals(imagePaths.get(i)))
                list.add(imagePaths.get(i));
        }
        return list;
    }

    public ArrayList<String> getImageUrls() {
        ArrayList<String> list = new ArrayList<>();
        for (int i = 0; i < imagePaths.size(); i++) {
            if (!imagePaths.get(i).contains("camera_img"))
                list.add("file://" + imagePaths.get(i));
        }
        return list;
    }

    @Override
    public void onSelect(int position) {
        presenter.selectType(position);
    }

    @Override
    public void onItemSelected(int position) {
        // 1 takes a photo and 2 opens the picker; other positions are ignored.
        switch (position) {
            case 1:
                presenter.takePhoto();
                listPopWindow.dismiss();
                break;
            case 2:
                Intent intent = new Intent(MyMsgReleaseActivity.this, SelectPicActivity.class);
                Bundle bundle = new Bundle();
                // Unlike showImagePicker, this passes no current images and no max_num.
                bundle.putStringArrayList("dataList", null);
                intent.putExtras(bundle);
                intent.putExtra("type", 2);
                startActivity(intent);
                listPopWindow.dismiss();
                break;
            default:
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_mymsg_release_layout;
    }

    @Override
    public void onLoadFinished() {

    }

    @Override
    public void onNoMoreData() {

    }

    @Override
    public String getPageName() {
        return "意见反馈";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields and the @OnClick handler of this class to the layout's views.
        ButterKnife.bind(this);
    }

    @Override
    public Context getContext() {
        // onItemClick casts this value to FragmentActivity to reach the fragment manager.
        return this;
    }
}
