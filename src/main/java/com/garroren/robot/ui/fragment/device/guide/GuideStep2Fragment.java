/*
 * Shows the second guide page, an image with hint texts and one button. Pressing step2_but opens
 * AddDeviceActivity with "show_page" set to "guide_step_3". Setup follows the BaseFragment hooks:
 * injection goes through FragmentComponent, initListeners fills the title bar and getLayoutId
 * picks the layout. The companion binding fills the fields and sends button clicks to
 * onViewClicked.
 */
package com.garroren.robot.ui.fragment.device.guide;

import android.content.Intent;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.garroren.robot.R;
import com.garroren.robot.component.FragmentComponent;
import com.garroren.robot.ui.activity.device.guide.AddDeviceActivity;
import com.garroren.robot.ui.mvp.base.BaseFragment;
import com.garroren.robot.widget.titlebar.AppToolBar;

public class GuideStep2Fragment extends BaseFragment{

    @BindView(R.id.guide_titlebar)
    AppToolBar mGuideTitlebar;
    @BindView(R.id.device_item2_img)
    SimpleDraweeView mDeviceItem2Img;
    @BindView(R.id.step2_title)
    TextView mStep2Title;
    @BindView(R.id.step2_hint1)
    TextView mStep2Hint1;
    @BindView(R.id.step2_hint2)
    TextView mStep2Hint2;
    @BindView(R.id.step2_hint3)
    TextView mStep2Hint3;
    /**
     * Bound to device_item1_layout, the same id the first step uses for its tappable entry, but
     * here no click handler is attached to it.
     */
    @BindView(R.id.device_item1_layout)
    RelativeLayout mDeviceItem1Layout;
    @BindView(R.id.step2_but)
    Button mStep2But;



    @Override
    protected void initViews() {

    }

    @Override
    protected void injectPresenter(FragmentComponent fragmentComponent) {
        fragmentComponent.inject(this);

    }

    @Override
    protected void initListeners() {
        // Uses a fixed progress label instead of getPageName, unlike the first step.
        mGuideTitlebar.setTitleContent("1/3");
    }



    @Override
    protected int getLayoutId() {
        return R.layout.device_guide_step2_layout;
    }

    @Override
    protected String getPageName() {
        return "";
    }

    @OnClick(R.id.step2_but)
    public void onViewClicked() {
        gotoAddDevice();
    }

    /**
     * Only the "show_page" value sets this launch apart from the first step's, since both start
     * the same AddDeviceActivity class.
     */
    public void gotoAddDevice(){
        Intent intent = new Intent(getActivity(),AddDeviceActivity.class);
        intent.putExtra("show_page","guide_step_3");
        startActivity(intent);
    }
}
