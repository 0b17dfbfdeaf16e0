/*
 * Base presenter that issues requests through the injected UserApi and feeds the results back to
 * the attached view. request binds an Observable to the lifecycle of the fragment or activity it
 * was built for, subscribes on the app scheduler and delivers on the main thread to a
 * BaseSubscriber. The subscriber shows the presenter's loading dialog on subscribe, checks the
 * BaseResultBean result code in onNext, sends failures to toasts or the login screen, and tells
 * the view when loading is done or the last page arrived. attachView must come before loading
 * calls, since it creates the dialog they use.
 */
package com.garroren.robot.ui.mvp.base;

import android.content.Context;
import android.content.Intent;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import com.garroren.library.bean.BaseResultBean;
import com.garroren.library.ui.mvp.base.BaseView;
import com.garroren.library.util.LogUtils;
import com.garroren.robot.MyApplicationLike;
import com.garroren.robot.R;
import com.garroren.robot.bean.Constants;
import com.garroren.robot.http.UserApi;
import com.garroren.robot.ui.activity.login.LoginSmsActivity;
import com.garroren.robot.utils.PreferenceHelper;
import com.garroren.robot.utils.UiUtils;
import com.garroren.robot.widget.LoadingDialog;

import fragmentation.SupportFragment;

public class BasePresenter<ActivityView extends BaseView> {

    protected UserApi httpClient;
    /**
     * Collects the Disposable of each subscription made through a BaseSubscriber.
     */
    private CompositeDisposable compositeDisposable;
    private LoadingDialog loadingDialog;
    private Context context;
    /**
     * Set by attachView; BaseSubscriber calls onLoadFinished and onNoMoreData on it.
     */
    public ActivityView view;
    private SupportFragment fragment;

    public BasePresenter( SupportFragment fragment, UserApi httpClient) {//用于fragment
        // The context is the fragment's activity at construction time, so the presenter must be
        // built while the fragment is attached; the fragment is kept for lifecycle binding in
        // request.
        this(fragment.getActivity(), httpClient);
        this.fragment = fragment;
    }

    public BasePresenter(Context context, UserApi httpClient) {
        this.httpClient = httpClient;
        this.context = context;
        this.compositeDisposable = new CompositeDisposable();
    }

    /**
     * Reads what the presenter needs from the screen's intent. Nothing by default.
     */
    public void init(Context context, Intent intent) {
    }

    /*绑定activity*/
    public void attachView(ActivityView baseView) {
        this.view = baseView;
        // A new dialog on each call, built on the context given to the constructor.
        loadingDialog = new LoadingDialog(context, R.style.loading_dialog);
        loadingDialog.setCanceledOnTouchOutside(false);
        loadingDialog.setCancelable(true);
    }

    /**
     * @param observable 被观察者 请求->接收->解析
     * @param subscriber 观察者 回调
     */
    protected <T> void request(Observable<T> observable, BaseSubscriber<T> subscriber) {
        // Requests need a BaseActivity context for lifecycle binding; otherwise a toast is shown
        // and nothing is subscribed.
        if (!(context instanceof BaseActivity)) {
            UiUtils.showToast("请求网络失败，请查询");
            return;
        }
        if (fragment != null) {
            // The fragment's lifecycle is used when set, so the stream ends with the fragment
            // rather than with the activity.
            observable.compose(fragment.bindToLifecycle())
                    .subscribeOn(MyApplicationLike.instance.getAppComponent().scheduler())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(subscriber);
        } else {
            observable.compose(((BaseActivity) context).bindToLifecycle())
                    .subscribeOn(MyApplicationLike.instance.getAppComponent().scheduler())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(subscriber);
        }
    }

    public void showLoading() {
        if (loadingDialog != null && !loadingDialog.isShowing()) {
            try {
                loadingDialog.show();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public void hideLoading() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            try {
                loadingDialog.dismiss();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Returns true when the code is handled here and false for any other code, so callers can fall
     * back to their own handling. Example: -321 shows the device-offline toast and returns true; 0
     * returns false.
     */
    public boolean handleErrorCode(int code) {
        boolean result = true;
        if (code == -102) {
            Intent intent = new Intent(context, LoginSmsActivity.class);
            // Opens the login screen in a fresh task, clearing the existing one.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            context.startActivity(intent);
        } else if (code == -321) {
            UiUtils.showToast("设备不在线，请确认设备是否开机");
        } else if (code == -314) {
            UiUtils.showToast("您已绑定该设备");
        }else {
            result = false;
        }
        return result;
    }

    /**
     * 展示 进度对话框
     */
    public void showProgress(){
        // Unlike showLoading, this needs attachView to have created the dialog first.
        if (!loadingDialog.isShowing()){
            try {
                loadingDialog.show();
            }catch (Exception e){
                e.printStackTrace();
            }
        }
    }

    /**
     * 关闭 进度对话框
     */
    public void hideProgress(){
        if (isProgressShowing()){
            try {
                loadingDialog.dismiss();
            }catch (Exception e){
                e.printStackTrace();
            }
        }
    }

    /**
     *检查 进度对话框是否正在显示
     * @return
     */
    public boolean isProgressShowing(){
        return loadingDialog != null && loadingDialog.isShowing();
    }

    /**
     * An inner class, so each subscriber uses its presenter's dialog, view and context. showDialog
     * controls the loading dialog on subscribe, showError the network toast in onError.
     */
    public abstract class BaseSubscriber<T> implements Observer<T> {

        private boolean showDialog = true;
        /**
         * No constructor changes it, so every subscriber treats results as pages.
         */
        private boolean isPaging = true;
        private boolean showError = true;

        public BaseSubscriber() {

        }

        public BaseSubscriber(boolean showDialog) {
            this.showDialog = showDialog;
        }

        public BaseSubscriber(boolean showDialog, boolean showError){
            this.showDialog = showDialog;
            this.showError = showError;
        }

        @Override
        public void onSubscribe(Disposable d) {
            LogUtils.debugHttp("onStart()...");
            // Added so the presenter's CompositeDisposable holds the subscription.
            compositeDisposable.add(d);
            try {
                if (loadingDialog == null) {
                    LogUtils.debugTest("mProgressDialog is null ... ");
                }
                if (view == null) {
                    LogUtils.debugTest("iView is null ... ");
                }
                // The loading dialog is shown only if attachView created it and showDialog is set.
                if (loadingDialog != null && !loadingDialog.isShowing() &&showDialog) {
                    loadingDialog.show();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onComplete() {
            LogUtils.debugHttp("onComplete()...");
            // The dialog is dismissed when the stream completes; onNext leaves it up.
            synchronized(LoadingDialog.class) {
                if (loadingDialog != null && loadingDialog.isShowing()) {
                    loadingDialog.dismiss();
                }
            }
        }

        @Override
        public void onError(Throwable e) {
            LogUtils.debugHttp("onError()...");
            if(showError){
                UiUtils.showToast(context, "网络异常，请稍后再试");
            }
            if (loadingDialog != null && loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
            // With null no toast appears; a subclass that overrides showErrorMessage receives null
            // for network errors.
            showErrorMessage(null);
            LogUtils.errorLog("onError() : " + e.getMessage());
            // The view learns the request is over even on failure.
            view.onLoadFinished();
            e.printStackTrace();
        }

        @Override
        public void onNext(T t) {
            LogUtils.debugHttp("onNext()...");

            // A null item shows a toast and skips every view callback.
            if (t == null) {
                UiUtils.showToast(context,"没有内容");
                return;
            }
            // Every type fed to a BaseSubscriber must extend BaseResultBean, or this throws.
            if (!(t instanceof BaseResultBean)) {
                throw new RuntimeException("t is not instanceof BaseResultBean");
            }

            BaseResultBean result = (BaseResultBean) t;

            // A result of 0 is success and any other goes to handleResultError. With paging, a
            // success whose list size is 0 or that is the last page calls onLoadFinished and
            // onNoMoreData and skips onSuccess; example: result 0, list size 5, not last page
            // reaches onSuccess.
            if (result.getResult() != 0) {
                handleResultError(result);
                view.onLoadFinished();
            } else {
                if (isPaging) {
                    if (result.getListSize() == 0 ||
                            result.isLastPage()) {
                        view.onLoadFinished();
                        view.onNoMoreData();
                    } else {
                        onSuccess(t);
                    }
                } else {
                    onSuccess(t);
                }
            }
        }

        protected abstract void onSuccess(T data);

        /**
         * 处理异常结果
         *
         * @param result
         */
        private void handleResultError(BaseResultBean result) {
            LogUtils.errorLog("errorNo: " + result.getResult() + " erroMsg : " + result.getMsg());

            // The default label comes first, but the switch still takes the matching case; only
            // HTTP_ERROR_LOGIN leads to the login screen, every other code shows the server
            // message.
            switch (result.getResult()) {

                default:
                    showErrorMessage(result);
                    break;

                case Constants.HTTP_ERROR_LOGIN:
                    Intent intent = new Intent(context, LoginSmsActivity.class);
                    PreferenceHelper.getInstance().getString("is_force_login");
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    // Clears the task so the login screen replaces every open screen, then shows
                    // the server's message.
                    context.startActivity(intent);
                    UiUtils.showToast(context, result.getMsg());
                    break;
            }
        }

        public void showErrorMessage(BaseResultBean result) {
            // Null-checked because onError passes null.
            if(result != null){
                UiUtils.showToast(context, result.getMsg());
            }
        }
    }
}
