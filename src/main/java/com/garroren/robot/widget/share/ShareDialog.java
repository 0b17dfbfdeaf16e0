/*
 * Bottom sheet dialog that shares to WeChat friends or moments, or copies a link. onCreate reads
 * every share field from the fragment arguments, ButterKnife binds the four buttons in
 * onCreateView, and onStart sizes and positions the window each time it is shown. onClick routes
 * each button: both WeChat branches first check that WeChat is installed and record a statistics
 * event, then send either the prepared image list or a web page built from the URL, title,
 * description and image URL.
 */
package com.garroren.robot.widget.share;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garroren.library.util.ContextHolder;
import com.garroren.library.util.TextUtils2;
import com.garroren.library.util.ScreenUtils;
import com.garroren.library.util.StringUtils;
import com.garroren.library.util.EventUtils;
import com.garroren.robot.R;
import com.garroren.robot.bean.Constants;
import com.garroren.robot.utils.UserHelper;
import com.garroren.robot.utils.UiUtils;
import com.garroren.robot.utils.WeChatShare;
import com.garroren.robot.widget.LoadingDialog;

import java.util.ArrayList;

public class ShareDialog extends DialogFragment {

    @BindView(R.id.share_btn_cancel) Button shareBtnCancel;
    @BindView(R.id.share_tv_wchat_friend) LinearLayout shareTvWchatFriend;
    @BindView(R.id.share_tv_wchat_quan) LinearLayout shareTvWchatQuan;
    @BindView(R.id.linear_copy_url) LinearLayout mLinearCopyUrl;

    private String shareUrl;  //详情展示的地址
    private String imageUrl;  //一张代表图片地址
    private String description;  //内容说明
    private String title;   //内容标题
    private ArrayList<String> imageList; //多图分享（程序生成好的图片集路径）
    private boolean copyToClipboard;   //是否添加剪切板

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // The style is set before super.onCreate so the dialog is created with the full-screen
        // theme.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.dialog_full_screen);
        // Arguments are required here; missing string keys simply leave the matching fields null.
        Bundle bundle = getArguments();
        shareUrl = bundle.getString("showUrl");
        imageUrl = bundle.getString("imgUrl");
        imageList = bundle.getStringArrayList("mutil_image");   //程序生成好的图片集
        description = bundle.getString("desc");
        title = bundle.getString("title");
        copyToClipboard = bundle.getBoolean("startclipboard", false);
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.dialog_share, container);
        ButterKnife.bind(this, rootView);
        // The copy-link row stays hidden unless the type argument is exactly "1".
        if ("1".equals(getArguments().getString("type"))) {
            mLinearCopyUrl.setVisibility(View.VISIBLE);
        }
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onResume() {
        refresh();
        super.onResume();
    }

    @OnClick({R.id.share_btn_cancel, R.id.share_tv_wchat_friend, R.id.share_tv_wchat_quan, R.id.linear_copy_url})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.share_btn_cancel:
                dismiss();
                break;

            case R.id.linear_copy_url:
                // An empty or missing URL shows a failure toast instead of copying; both outcomes
                // close the dialog.
                if (StringUtils.isEmpty(shareUrl)) {
                    UiUtils.showToast("\u590d\u5236\u94fe\u63a5\u5730\u5740\u5931\u8d25\uff0c\u672a\u627e\u5230\u5730\u5740");
                    dismiss();
                } else {
                    TextUtils2.copyToClipboard(getContext(), shareUrl);
                    UiUtils.showToast("\u590d\u5236\u6210\u529f!");
                    dismiss();
                }
                break;
            //分享微信好友
            case R.id.share_tv_wchat_friend:
                // Returning here leaves the dialog open, because dismiss is not reached.
                if (!WeChatShare.getInstance().checkWeChatInstalled()) {
                    return;
                }
                trackStarAppraise();  //代码统计--分享
                //有图片通道
                if (imageList != null && imageList.size() != 0) {
                    WeChatShare.getInstance().shareImagesToFriends(imageList, description);
                } else {
                    //外链分享通道
                    LoadingDialog.getInstance(getContext()).show();
                    // The last argument is 0 here and 1 in the moments branch; that is the only
                    // difference between the two web-page calls.
                    WeChatShare.getInstance().shareWebpage(shareUrl, title, description, imageUrl, 120, 120, 0);
                    UserHelper.tracker.record("wechat_operate", "wechat_share");

                    dismiss();
                }
                break;

            case R.id.share_tv_wchat_quan:
                if (!WeChatShare.getInstance().checkWeChatInstalled()) {
                    return;
                }
                trackStarAppraise();  //代码统计--分享

                //将内容放入剪切板
                if (copyToClipboard) {
                    // The literal text "null" is treated as no description, so an empty string is
                    // copied and shared instead.
                    if ("null".equals(description)) {
                        description = "";
                    }
                    UserHelper.copyToClipboard(ContextHolder.getInstance().getContext(), description);
                }

                //有图片通道
                if (imageList != null && imageList.size() != 0) {
                    WeChatShare.getInstance().shareImagesToMoments(imageList, description);
                } else {
                    //外链分享通道
                    LoadingDialog.getInstance(getContext()).show();
                    WeChatShare.getInstance().shareWebpage(shareUrl, title, description, imageUrl, 120, 120, 1);
                    UserHelper.tracker.record("wechat_operate", "wechat_share");

                    dismiss();
                }
                break;
        }
    }

    // 刷新
    public void refresh() {}

    @Override
    public void onStart() {
        // Applied in onStart so that each showing spans the full screen width and sits at the
        // bottom edge, with its own background and enter/exit animation.
        WindowManager.LayoutParams params = getDialog().getWindow().getAttributes();
        params.width = ScreenUtils.screenWidth;
        params.gravity = Gravity.BOTTOM;
        getDialog().getWindow().setAttributes(params);
        getDialog().getWindow().setBackgroundDrawableResource(R.mipmap.grid_blank);
        getDialog().getWindow().setWindowAnimations(R.style.dialog_enter_exit);
        super.onStart();
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        // Skips showing when this fragment already carries the same tag, so calling show twice
        // with one tag doesn't add it again; the tag passed in must be non-null.
        if (tag.equals(getTag())) {
            return;
        }
        super.show(manager, tag);
    }

    private void trackStarAppraise() {//统计统计事件
        // Any failure while reporting is printed and ignored so that sharing goes on.
        try {
            if (Constants.WX_SHARE_TYPE == "9") {
                long currentTimeMillis = System.currentTimeMillis();
                EventUtils.reportEvent(getActivity(), "star_appraise", "\u661f\u8bc4\u5361", currentTimeMillis + "");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
