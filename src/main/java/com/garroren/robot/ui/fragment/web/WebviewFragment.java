/*
 * Shows a web page inside a fragment: the URL comes from the fragment arguments and, unless that
 * is turned off, gets device, token, sign and timesp query parameters before loading. A chrome
 * client drives the progress bar, title, JS alerts, fullscreen custom views and file choosing. A
 * web client hands certain URLs to other apps or to phone or SMS dialogs, or reloads them with a
 * Referer header, and after each page asks the page whether to show a share icon. Page scripts
 * reach the app through the JsInterface bridge, and EventBus events reload the page or call named
 * page functions. Back presses first ask the page's goback() before stepping through history, and
 * file picks pass through showFileChooser, onActivityResult and cancelFileChooser, which share the
 * pending-callback fields.
 */
package com.garroren.robot.ui.fragment.web;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.JavascriptInterface;
import android.webkit.JsResult;
import android.webkit.SslErrorHandler;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.garroren.library.util.LogUtils;
import com.garroren.library.util.StringUtils;
import com.garroren.robot.R;
import com.garroren.robot.bean.Constants;
import com.garroren.robot.bean.event.webview.RefreshEvent;
import com.garroren.robot.bean.event.webview.WebViewJsEvent;
import com.garroren.robot.component.FragmentComponent;
import com.garroren.robot.ui.mvp.base.BaseFragment;
import com.garroren.robot.utils.PermissionUtils;
import com.garroren.robot.utils.PhotoUtils;
import com.garroren.robot.utils.PreferenceHelper;
import com.garroren.robot.utils.UserHelper;
import com.garroren.robot.widget.DialogUtils;
import com.garroren.robot.widget.dialog.ActionSheetDialog;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class WebviewFragment extends BaseFragment {

    /**
     * Settings handle taken from mWebView in initWebView; all configuration is done there before
     * the first load.
     */
    private WebSettings webSettings;



    @OnClick({R.id.close_tv, R.id.title_left_back_tv})
    public void onClick(View view) {
        // The close button leaves the page entirely, while the back arrow hands over to the
        // activity's back handling instead of touching WebView history directly.
        switch (view.getId()) {
            case R.id.close_tv:
                // With a fragment beneath this one, only this fragment is popped; with none, the
                // host activity is finished.
                if (getPreFragment() != null) {
                    pop();
                } else {
                    _mActivity.finish();
                }
                break;
            case R.id.title_left_back_tv:
                getActivity().onBackPressed();
                break;
        }
    }

    @BindView(R.id.title_left_back_tv)
    TextView title_left_back_tv;

    @BindView(R.id.webview_ProgressBar)
    ProgressBar webview_ProgressBar;

    @BindView(R.id.webView)
    WebView mWebView;

    @BindView(R.id.close_tv)
    TextView closeTv;
    @BindView(R.id.title_content)
    TextView titleContent;
    @BindView(R.id.title_right_image_icon)
    ImageView titleRightImageIcon;
    @BindView(R.id.titlebar)
    RelativeLayout mTitleBar;
    /**
     * URLs are matched with contains, not startsWith, in array order, and the first hit wins; each
     * string here must equal a case label in shouldOverrideUrlLoading, or a match falls into the
     * default branch and the WebView loads the URL itself.
     */
    private final String[] interceptPrefixes = new String[] {
            "garroren://wanseshangcheng", "weixin://", "alipays://",
            "tel:", "sms:",
            "garroren://apppay", "garroren://shixidianzhuRegister", "garroren://wangshangRegister",
            "tuniu.com"
    };

    @Override
    public int getLayoutId() {
        return R.layout.fragment_webview;
    }

    @Override
    protected void injectPresenter(FragmentComponent component) {
    }

    @Override
    protected void initViews() {
        // The title bar's text colour (c_33333).
        String titleRightImageIconColor = "#333333";
        int iconColor = Color.parseColor(titleRightImageIconColor);
        // SRC_IN keeps the icon's shape but paints it entirely in this colour.
        titleRightImageIcon.getDrawable().setColorFilter(iconColor, PorterDuff.Mode.SRC_IN);
        Drawable[] leftBackDrawables = title_left_back_tv.getCompoundDrawables();
        // Index 0 is the left compound drawable; the back text view needs one set in the layout,
        // or the next line dereferences null.
        Drawable leftBackDrawable = leftBackDrawables[0];
        leftBackDrawable.setColorFilter(iconColor,PorterDuff.Mode.SRC_IN);
    }
    @Override
    protected void initListeners() {

    }
    @Override
    protected String getPageName() {
        return "";
    }
    @Override
    public void onViewCreated(Bundle savedInstanceState) {
        super.onViewCreated(savedInstanceState);
        // initWebView applies the settings and starts the load; setupWebViewClients then installs
        // the chrome, web and download handlers.
        initWebView();
        setupWebViewClients();
    }
    @SuppressLint("JavascriptInterface")
    public void initWebView() {
        // register this fragment with the event bus
        EventBus.getDefault().register(this);
        Bundle arguments = getArguments();
        String url = null;
        // Defaults to true both when there are no arguments and when the key is missing, so the
        // auth parameters are appended unless the caller turns them off.
        boolean needExtperm = true;
        if (null != arguments) {
            url = arguments.getString("webUrl");
            needExtperm = arguments.getBoolean("need_extra_parameter", true);
        }
        webSettings = mWebView.getSettings();

        webSettings.setDomStorageEnabled(true);
        // Appends a platform marker and the app version to the default user agent, which served
        // pages can read to recognise the app.
        String useragent = webSettings.getUserAgentString() + " android/garroren/"+UserHelper.getAppVersion(_mActivity);
        webSettings.setUserAgentString(useragent);

        webSettings.setJavaScriptEnabled(true);
        //设置自适应屏幕，两者合用
        webSettings.setUseWideViewPort(true);//将图片调整到适合webView的大小
        // API 21
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // On API 21 and up, HTTP resources inside an HTTPS page are blocked; older versions
            // keep the platform default.
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        }
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);//支持内容重新布局
        webSettings.setLoadWithOverviewMode(true);
        // 加入兼容的js接口参数
        mWebView.addJavascriptInterface(new JsInterface(), "");

        // With no URL, the WebView is configured but nothing is loaded and no parameters are
        // built.
        if (StringUtils.isEmpty(url)) {
            return;
        }
        if (needExtperm) {
            if (url.contains("?")){
                url = url + "&device=android&token="+ UserHelper.getToken()+"&sign="+ UserHelper.getSign(UserHelper.getTimestamp())+"&timesp="+UserHelper.getTimestamp();
            }else{
                url = url + "?device=android&token="+ UserHelper.getToken()+"&sign="+ UserHelper.getSign(UserHelper.getTimestamp())+"&timesp="+UserHelper.getTimestamp();
            }
        }
        LogUtils.debug(url+"");
        mWebView.loadUrl(url);
    }

    @Subscribe
    public void refreshPage(RefreshEvent event) {
        mWebView.reload();
    }

    public void setupWebViewClients() {
        mWebView.setWebChromeClient(new WebChromeClient() {

            // Both fields are non-null only while a fullscreen custom view has replaced the
            // WebView; onHideCustomView uses them to undo the swap.
            private View customView = null;
            private WebChromeClient.CustomViewCallback customViewCallback = null;

            @Override
            public boolean onJsAlert(WebView view, String url, String message, final JsResult result) {
                // Returning true tells the WebView the app shows the alert itself; the page's
                // script stays blocked until confirmJsAlert confirms the result when the dialog
                // button is pressed.
                DialogUtils.showAlert(_mActivity, message, "", (d, i) -> confirmJsAlert(result, d, i));
                return true;
            }

            private void confirmJsAlert(JsResult result, DialogInterface dialogInterface, int i) {
                result.confirm();
            }

            @Override
            public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
                // Returning true obliges the app to call filePathCallback once; onActivityResult
                // or cancelFileChooser does that later and clears the field.
                mUploadMessageArray = filePathCallback;
                showFileChooser();
                return true;
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                titleContent.setText(title);
            }

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // Each new load shows a hidden bar again: after one page reaches 100 and hides it,
                // the next page's first report of, say, 10 makes it visible and sets the progress
                // to 10.
                if ((newProgress == 100)) {
                    //加载完毕进度条消失
                    webview_ProgressBar.setVisibility(View.GONE);
                } else {
                    //开始加载
                    if (View.GONE == webview_ProgressBar.getVisibility()) {
                        webview_ProgressBar.setVisibility(View.VISIBLE);
                    }
                    //设置进度值
                    webview_ProgressBar.setProgress(newProgress);
                }
                super.onProgressChanged(view, newProgress);
            }


            @Override
            public void onShowCustomView(View view, CustomViewCallback callback) {
                super.onShowCustomView(view, callback);

                // A show request that arrives while a callback is still held tells the held view
                // to hide, clears only the callback, and returns without displaying the new view.
                if (customViewCallback != null) {
                    customViewCallback.onCustomViewHidden();
                    customViewCallback = null;
                    return;
                }
                // Forces landscape, hides the title bar and puts the custom view into the
                // WebView's slot in its parent; both the view and the callback are saved so
                // onHideCustomView can reverse every step.
                getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                mTitleBar.setVisibility(View.GONE);
                Log.e("asdasd","onShowCustomView");
                ViewGroup parent = (ViewGroup) mWebView.getParent();
                parent.removeView(mWebView);
                parent.addView(view);
                customView = view;
                customViewCallback = callback;
            }


            @Override
            public void onShowCustomView(View view, int requestedOrientation, CustomViewCallback callback) {
                super.onShowCustomView(view, requestedOrientation, callback);

                // The requested orientation is ignored; both show paths end in the two-argument
                // handler and force landscape.
                onShowCustomView(view, callback);
            }


            @Override
            public void onHideCustomView() {
                super.onHideCustomView();
                Log.e("asdasd","onHideCustomView");
                // Restores portrait and the title bar, tells the saved callback that the view is
                // gone, then swaps the WebView back into the parent that held the custom view.
                getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                mTitleBar.setVisibility(View.VISIBLE);
                    if (customView != null && customViewCallback != null) {
                        customViewCallback.onCustomViewHidden();
                        customViewCallback = null;
                    }

                    if (customView != null) {
                        ViewGroup parent = (ViewGroup) customView.getParent();
                        parent.removeView(customView);
                        parent.addView(mWebView);
                        customView = null;

                }
            }
        });

        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                try {
                    // Returning false lets the WebView load the URL itself.
                    if (StringUtils.isEmpty(url)) {
                        return false;
                    }

                    String intercepted = "";
                    // intercepted stays empty when no prefix is contained, so the switch takes the
                    // default branch; for "tel:123" it becomes "tel:" and the phone dialog opens.
                    for (String prefix : interceptPrefixes) {
                        if (url.contains(prefix)) {
                            intercepted = prefix;
                            break;
                        }
                    }

                    switch (intercepted) {
                        case "garroren://wanseshangcheng":
                        case "weixin://":
                        case "alipays://":
                            // External-app schemes go to whichever activity handles ACTION_VIEW;
                            // returning true stops the WebView from loading them.
                            Intent webIntent = new Intent("android.intent.action.VIEW", Uri.parse(url));
                            startActivity(webIntent);
                            return true;
                        case "tel:":
                            callPhone(_mActivity, url);
                            return true;
                        case "sms:":
                            sendSms(_mActivity, url);
                            return true;
                        // Same hand-off, but the host activity is finished afterwards, so the web
                        // page closes once the other screen starts.
                        case "garroren://apppay":
                        case "garroren://shixidianzhuRegister":
                        case "garroren://wangshangRegister":
                            Intent appIntent = new Intent("android.intent.action.VIEW", Uri.parse(url));
                            startActivity(appIntent);
                            getActivity().finish();
                            return true;
                        case "tuniu.com":
                            // Loads the same URL again with a fixed Referer header; returning true
                            // drops the WebView's own load, which has no such header.
                            Map<String, String> headerMap = new HashMap<>();
                            headerMap.put("Referer", "https://cashier.tuniu.com");
                            view.loadUrl(url, headerMap);
                            return true;
                        default:
                            break;
                    }

                } catch (ActivityNotFoundException e) {
                    e.printStackTrace();
                }
                return false;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);

                // The close button appears only when there is history to step back through;
                // INVISIBLE keeps its layout space.
                if (mWebView.canGoBack()){
                    closeTv.setVisibility(View.VISIBLE);
                }else {
                    closeTv.setVisibility(View.INVISIBLE);
                }
                 // Calls the page's needShare(); the share icon hidden in onPageStarted comes back
                 // only if the bridge's needShare(true) is then invoked.
                 mWebView.loadUrl("javascript:needShare()");
            }
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                titleRightImageIcon.setVisibility(View.GONE);
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
                LogUtils.debug("");
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // Every SSL error cancels the load rather than proceeding.
                handler.cancel();
            }
        });
        // Downloads are only logged; nothing is fetched or handed to another app.
        mWebView.setDownloadListener((url, userAgent, contentDisposition, mimetype, contentLength) -> logDownload(url, userAgent, contentDisposition, mimetype, contentLength));
    }

    private static void logDownload(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
        Log.i("tag", "url=" + url);
        Log.i("tag", "userAgent=" + userAgent);
        Log.i("tag", "contentDisposition=" + contentDisposition);
        Log.i("tag", "mimetype=" + mimetype);
        Log.i("tag", "contentLength=" + contentLength);
    }

    public void callPhone(Activity context, String url) {
        // Splitting on ':' gives the number only when there is exactly one colon: "tel:123" yields
        // "123", while "tel:" splits to ["tel"] because trailing empty strings are dropped, which
        // gives "".
        String[] split = url.split(":");
        String sellerTel = split.length == 2 ? split[1] : "";
        DialogUtils.showConfirmDialog(context, null, "" + sellerTel, new DialogUtils.ConfirmListener() {
            @Override
            public void onConfirm() {
                // The number is saved under SELLER_INFO_PHONE_NO before PermissionUtils is asked
                // to dial on behalf of this fragment.
                PreferenceHelper.getInstance().putString(Constants.SELLER_INFO_PHONE_NO, sellerTel);
                PermissionUtils.getInstance().dialPhoneNumber(WebviewFragment.this, sellerTel);
            }
        });
    }

    @Override
    public void logPermissionResult(String[] permissions) {
        // Permission results are forwarded to PermissionUtils.dialSellerPhone together with the
        // fragment's context.
        PermissionUtils.getInstance().dialSellerPhone(getContext(), permissions);
    }

    public void sendSms(Activity context, String smsUrl) {
        String[] split = smsUrl.split(":");
        String sellerTel = "";
        if (split.length == 2) {
            sellerTel = split[1];
        }
        // A final copy is needed because the anonymous listener can capture only effectively final
        // locals, and sellerTel is reassigned above.
        String finalSellerTel = sellerTel;
        DialogUtils.showConfirmDialog(context, null, "" + sellerTel, new DialogUtils.ConfirmListener() {
            @Override
            public void onConfirm() {
                // Opens an SMS composer for the parsed number with an empty body; an empty number
                // gives just "smsto:".
                Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:" + finalSellerTel));
                intent.putExtra("sms_body", "");
                startActivity(intent);
            }
        });
    }

    @Subscribe
    public void onJsEvent(WebViewJsEvent event){
        // Builds a call to a named page function with one quoted string argument: method "foo"
        // with params "x" gives "javascript:foo('x')"; it runs on the posting thread.
        String jsEventStr = "javascript:"+event.getMethodName()+"('"+event.getParams()+"')";
        mWebView.loadUrl(jsEventStr);
    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The null check covers the case where the binding was never made or has already been
        // cleared; destroy releases the WebView's resources.
        if (mWebView != null) {
            mWebView.setVisibility(View.GONE);
            mWebView.removeAllViews();
            mWebView.destroy();
        }
    }
    /**
     * Set when the page declines a back press, so the call that re-enters below steps through
     * history instead of asking the page again.
     */
    private boolean goBackPending = false;
    @Override
    public boolean onBackPressed() {
        // evaluateJavascript needs API 19, so older devices only step back through history, and
        // return false to let the activity handle the press when there is no history.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            if (mWebView.canGoBack()) {
                mWebView.goBack();
                return true;
            }
            return false;
        } else {
            // Second pass: the page has already declined, so go back in history, or return false
            // when there is none so the activity proceeds.
            if (goBackPending) {
                goBackPending = false;
                if (mWebView.canGoBack()) {
                    mWebView.goBack();
                    return true;
                }
                return false;
            } else {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                    // the page answers "true" when it handles the back press itself
                    mWebView.evaluateJavascript("goback()", result -> {
                        if (StringUtils.isNotEmpty(result) && result.equals("true")) {
                            //blockback
                            Log.e("asdasd","");
                        } else {
                            goBackPending = true;
                            getActivity().onBackPressed();
                        }
                    });
                }
            }
        }
        // The first pass always consumes the press, because the page's answer arrives later and
        // triggers a second press itself.
        return true;
    }
    @Override
    public void onPause() {
        super.onPause();
        if (mWebView != null) {
            // Keeps the WebView's paused state in step with the fragment's lifecycle.
            mWebView.onPause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mWebView != null) {
            mWebView.onResume();
        }
    }

    /**
     * Pending file chooser callbacks; each must receive exactly one value, a Uri or null, which
     * onActivityResult and cancelFileChooser deliver.
     */
    private ValueCallback<Uri> mUploadMessage;
    private ValueCallback<Uri[]> mUploadMessageArray;

    private void showFileChooser() {
        // fileChoiceMade is reset for each sheet; an item that starts a picker sets it, and
        // dismissing the sheet without one cancels the chooser so the pending callback still gets
        // null.
        fileChoiceMade = false;
        ActionSheetDialog sheetDialog = new ActionSheetDialog(getActivity())
                .build()
                .setCanceledOnTouchOutside(true)

                .addItem("从手机相册中选择", ActionSheetDialog.SheetColor.Blue,
                        new ActionSheetDialog.SheetItemClickListener() {
                            @Override
                            public void onClick(int which) {
                                fileChoiceMade = true;
                                PhotoUtils.openAlbum(WebviewFragment.this);
                            }
                        })
                .addItem("", ActionSheetDialog.SheetColor.Blue,
                        new ActionSheetDialog.SheetItemClickListener() {
                            @Override
                            public void onClick(int which) {
                                // A photo is taken only when this call returns false; otherwise
                                // fileChoiceMade stays false and dismissing the sheet cancels the
                                // chooser.
                                boolean granted = PermissionUtils.getInstance().requestFirstMissingPermission(_mActivity, Manifest.permission.CAMERA);
                                if (!granted) {
                                    fileChoiceMade = true;
                                    // The camera target Uri is kept so onActivityResult can return
                                    // it for request code 3.
                                    cameraImageUri = PhotoUtils.takePhoto(WebviewFragment.this);
                                }
                            }
                        });
        sheetDialog.getDialog().setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        if (!fileChoiceMade) {
                            cancelFileChooser();
                        }
                    }
                });
        sheetDialog.showWithItems();
    }





    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        Log.e("asdasd","onActivityResult:"+cameraImageUri);
        // result stays null for OK results with any other request code, and that null is what gets
        // delivered.
        Uri result = null;
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 3: // photo taken with the camera
                    addImageToGallery();
                    result = cameraImageUri;
                    break;
                case 4: // image picked from the album
                    // An album result without a data Uri returns early, before either callback or
                    // getFileBack is reached.
                    if (data.getData() == null) {
                        return;
                    }
                    result = PhotoUtils.getImageUri(getActivity(), data);
                    break;
            }
            // The single-Uri callback takes precedence and returns before getFileBack; the array
            // callback is cleared after delivery so cancelFileChooser cannot deliver a second
            // value.
            if (mUploadMessage != null) {
                mUploadMessage.onReceiveValue(result);
                return;
            } else if (mUploadMessageArray != null) {
                mUploadMessageArray.onReceiveValue(new Uri[]{ result });
                mUploadMessageArray = null;
            }
            // For files the page requested through openFile, the Uri's string form goes to the
            // page's getFileBack; a null result becomes the text 'null'.
            if (awaitingFileBack) {
                mWebView.loadUrl("javascript:getFileBack('"+ result +"')");
            }
        } else {
            // Any result other than OK, such as the user backing out of the camera or album,
            // delivers null.
            cancelFileChooser();
        }
    }

    private void addImageToGallery() {
        if (cameraImageUri == null) {
            return;
        }
        // Passes the camera file's path to PhotoUtils.scanImageFile before its Uri is returned.
        PhotoUtils.scanImageFile(getActivity(), cameraImageUri.getPath());
    }

    public void cancelFileChooser() {
        // Both callbacks get null; only the array callback is cleared here.
        if (mUploadMessage != null) {
            mUploadMessage.onReceiveValue(null);
        }
        if (mUploadMessageArray != null) {
            mUploadMessageArray.onReceiveValue(null);
            mUploadMessageArray = null;
        }
    }

    /**
     * Shared by the chooser flow: cameraImageUri is written by the camera item and read in
     * onActivityResult, fileChoiceMade decides whether dismissal cancels, and awaitingFileBack,
     * set by openFile, makes onActivityResult report to getFileBack.
     */
    private Uri cameraImageUri;
    private boolean fileChoiceMade;
    private boolean awaitingFileBack = false;

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Paired with the custom-view handlers: landscape adds FLAG_FULLSCREEN to the window and
        // portrait clears it.
        int orientation = getResources().getConfiguration().orientation;
        if (orientation == Configuration.ORIENTATION_PORTRAIT) {
            getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        } else if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            getActivity().getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
    }

    /**
     * Bridge object exposed to page scripts; its methods run off the UI thread, so the view work
     * in videoClick, needShare and shareInfo is posted with runOnUiThread.
     */
    private final class JsInterface {

        /**
         * 点击播放指定的视频
         *
         * @param index 视频的index
         */
        @JavascriptInterface
        public void videoClick(String index) {
            WebviewFragment.this._mActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // index is pasted into the script unchanged, so "2" selects the third video
                    // element on the page before fullscreen is requested.
                    String hackVideoTag = "javascript: var v=document.getElementsByTagName('video')[" + index
                            + "]; v.webkitRequestFullScreen(); ";
                    mWebView.loadUrl(hackVideoTag);
                }
            });
        }

        @JavascriptInterface
        public void finishPage() {
            WebviewFragment.this._mActivity.finish();
        }

        @JavascriptInterface
        public void needShare(boolean needShare) {
            LogUtils.info("是否显示分享："+needShare);
            // Only true shows the icon; false leaves it hidden as set in onPageStarted. Its click
            // runs the page's getAndriodShareInfoJqr(), and shareInfo below is the bridge entry
            // for share data.
            if (needShare){

                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        titleRightImageIcon.setVisibility(View.VISIBLE);
                        titleRightImageIcon.setOnClickListener(view -> onShareClicked(view));
                    }
                    private void onShareClicked(View gridView) {
                        mWebView.loadUrl("javascript:getAndriodShareInfoJqr()");
                    }
                });
            }
        }

        @JavascriptInterface
        public void shareInfo(String shareInfo) {
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    LogUtils.info("得到的分享数据："+shareInfo);
                    // Expects a JSON object with url, img, desc and title; a missing key becomes
                    // the string "null" through the "" + concatenation.
                    Map<String, String> shareMap = UserHelper.jsonToMap(shareInfo);
                    // Sets the shared static Constants.WX_SHARE_TYPE before the dialog opens.
                    Constants.WX_SHARE_TYPE = "8";
                    Bundle bundle = new Bundle();
                    bundle.putBoolean("startclipboard",true);
                    bundle.putString("showUrl",""+shareMap.get("url"));
                    bundle.putString("imgUrl",""+shareMap.get("img"));
                    bundle.putString("desc",""+shareMap.get("desc"));
                    bundle.putString("title",""+shareMap.get("title"));
                    bundle.putString("type","1");
                    UserHelper.showShareDialog(_mActivity.getSupportFragmentManager(),bundle);

                }
            });
        }

        @JavascriptInterface
        public void openFile() {
            // Page-initiated choice: with no WebView callback pending, the chosen Uri reaches the
            // page only through getFileBack.
            awaitingFileBack= true;
            showFileChooser();
        }




    }
}
