/*
 * Runs the sound-wave pairing page as the WifiResultView of an injected SoundwavePresenter.
 * initInjectorData passes the fragment arguments to the presenter. initViews attaches the view,
 * registers with the default EventBus, disables the first button and shows a loading label on it,
 * then requests the sound wave. Playback results arrive as WifiVoiceEvent posts to VoiceHandle,
 * which reveals hints and reports back to the presenter. The first button replays the wave and the
 * second asks the presenter to go to the index. onDestroy unregisters from EventBus and cancels
 * the presenter's countdown.
 */
package com.garroren.robot.ui.fragment.device.guide;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.garroren.robot.R;
import com.garroren.robot.bean.minonix.device.guide.WifiResultBean;
import com.garroren.robot.bean.minonix.event.WifiVoiceEvent;
import com.garroren.robot.component.FragmentComponent;
import com.garroren.robot.ui.mvp.view.device.guide.WifiResultView;
import com.garroren.robot.ui.mvp.base.BaseFragment;
import com.garroren.robot.ui.mvp.guide.wifi.SoundwavePresenter;
import com.garroren.robot.utils.DialogUtils;
import com.garroren.robot.widget.dialog.ConfirmDialog;
import com.garroren.robot.widget.titlebar.AppToolBar;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import javax.inject.Inject;

public class GuideStep4Fragment extends BaseFragment implements WifiResultView{


    @BindView(R.id.guide_titlebar)
    AppToolBar mGuideTitlebar;
    @BindView(R.id.device_item4_img)
    SimpleDraweeView mDeviceItem4Img;
    @BindView(R.id.step4_title)
    TextView mStep4Title;
    @BindView(R.id.step4_hint1)
    TextView mStep4Hint1;
    @BindView(R.id.step4_hint2)
    TextView mStep4Hint2;
    @BindView(R.id.step4_hint3)
    TextView mStep4Hint3;
    @BindView(R.id.device_item4_layout)
    RelativeLayout mDeviceItem4Layout;
    @BindView(R.id.step4_but1_hint)
    TextView mStep4But1Hint;
    @BindView(R.id.step4_but1)
    Button mStep4But1;
    @BindView(R.id.but1_layout)
    LinearLayout mBut1Layout;
    @BindView(R.id.step4_but2_hint)
    TextView mStep4But2Hint;
    @BindView(R.id.step4_but2)
    Button mStep4But2;
    @BindView(R.id.but2_layout)
    LinearLayout mBut2Layout;

    /**
     * Both initViews and initInjectorData dereference this field, so it must be injected before
     * either runs.
     */
    @Inject
    SoundwavePresenter presenter;

    @Override
    protected void initViews() {

        presenter.attachView(this);
        // Matches the unregister in onDestroy; without this call VoiceHandle never receives
        // events.
        EventBus.getDefault().register(this);
        // Stays disabled until showWifiResult enables it, so a replay cannot start before the
        // presenter reports a result.
        mStep4But1.setEnabled(false);
        // Reuses the error display to put a loading label on the first button.
        showWifiResultError("正在加载声波.");
        presenter.requestSoundwave();

    }


    @Override
    protected void injectPresenter(FragmentComponent fragmentComponent) {
        fragmentComponent.inject(this);

    }

    @Override
    public void initInjectorData() {
        super.initInjectorData();
        // The arguments go to the presenter as they are, including null when the fragment was
        // created without a Bundle.
        Bundle bundle = getArguments();
        presenter.initArguments(bundle);
    }

    @Override
    protected void initListeners() {
        mGuideTitlebar.setTitleContent(getPageName());
    }

    /**
     * With no threadMode given, EventBus calls this on the posting thread, and the view updates
     * here depend on the event being posted on the main thread.
     */
    @Subscribe
    public void VoiceHandle(WifiVoiceEvent event){
        // Only states 1 and 2 are handled, and any other value is ignored; the second button row
        // is revealed only on state 1.
        if (event.getState() == 1){
            //播放成功
            mStep4But1Hint.setVisibility(View.VISIBLE);
            mStep4But1.setText("");
            mBut2Layout.setVisibility(View.VISIBLE);
            presenter.onPlaySuccess();
        }else if (event.getState() == 2){
            //播放失败
            mStep4But1Hint.setVisibility(View.VISIBLE);
            mStep4But1.setText("");
            presenter.onPlayError();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.device_guide_step4_layout;
    }

    @Override
    protected String getPageName() {
        return "";
    }

    @Override
    public void showWifiResultError(String msg) {
        // Errors and status text both go onto the first button's label rather than a separate
        // view.
        mStep4But1.setText(msg);
    }

    @Override
    public void showWifiResult(WifiResultBean bean) {
        // This is the only place the first button is enabled again after initViews disabled it.
        mStep4But1.setEnabled(true);
        mStep4But1.setText("");
        // The countdown is stopped as soon as a result arrives; onDestroy also cancels it.
        presenter.cancelCountdown();
    }

    @Override
    public void showWifiTip(String msg) {
        // The host activity finishes only when the dialog reports confirm as true; otherwise the
        // page stays open.
        DialogUtils.showConfirmDialog(getActivity(), msg, "", new ConfirmDialog.OnConfirmListener() {
            @Override
            public void onConfirmClick(boolean confirm) {
                if(confirm){
                    _mActivity.finish();
                }
            }
        });
    }

    @Override
    public void showWifiHint(String msg) {
        // INVISIBLE keeps the first row's space in the layout, so the second row does not move up.
        mBut1Layout.setVisibility(View.INVISIBLE);
        mBut2Layout.setVisibility(View.VISIBLE);
    }

    @OnClick({R.id.step4_but1, R.id.step4_but2})
    public void onViewClicked(View view) {
        // Both buttons share this handler and are told apart by id; any other id falls through
        // with no action.
        switch (view.getId()) {
            case R.id.step4_but1: //继续播放声波

                presenter.playSoundwave();
                break;
            case R.id.step4_but2: //完成
                presenter.goToIndex();
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering here stops the default EventBus from keeping this fragment after it is
        // destroyed.
        EventBus.getDefault().unregister(this);
        presenter.cancelCountdown();
    }

    @Override
    public void onLoadFinished() {

    }

    @Override
    public void onNoMoreData() {

    }
}
