/*
 * A test launcher screen: each button either opens another screen or posts a play or pause event
 * on the default EventBus. The player service is started while the views are set up. Clicks reach
 * onViewClicked through the listeners that MainActivity_ViewBinding attaches, and the switch there
 * picks the action by view id.
 */
package com.garroren.robot;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.garroren.robot.bean.PlayConstant;
import com.garroren.robot.bean.event.play.PlayStateEvent;
import com.garroren.robot.component.ActivityComponent;
import com.garroren.robot.http.playservice.CPlayerService;
import com.garroren.robot.ui.activity.IndexActivity;
import com.garroren.robot.ui.activity.content.ContentIndexActivity;
import com.garroren.robot.ui.activity.content.classify.ClassifyActivity;
import com.garroren.robot.ui.activity.content.search.ContentSearchActivity;
import com.garroren.robot.ui.activity.content.zhuanji.ZhuanjiDetailActivity;
import com.garroren.robot.ui.activity.device.DeviceListActivity;
import com.garroren.robot.ui.activity.device.guide.AddDeviceActivity;
import com.garroren.robot.ui.activity.device.guide1.AddByBluetoothActivity;
import com.garroren.robot.ui.activity.login.LoginSmsActivity;
import com.garroren.robot.ui.activity.my.MyBaseMsgActivity;
import com.garroren.robot.ui.activity.my.MyCollectActivity;
import com.garroren.robot.ui.activity.my.PlayRecordActivity;
import com.garroren.robot.ui.activity.my.baby.AddBabyActivity;
import com.garroren.robot.ui.activity.my.mymsg.MyMsgReleaseActivity;
import com.garroren.robot.ui.activity.playpage.PlayActivity;
import com.garroren.robot.ui.mvp.base.BaseActivity;

import org.greenrobot.eventbus.EventBus;

/**
 * Screen with no presenter and an empty page name; its buttons are bound by
 * MainActivity_ViewBinding and handled in one click method.
 */
public class MainActivity extends BaseActivity {
    @BindView(R.id.reg_page)
    TextView mRegPage;//注册
    @BindView(R.id.page2)
    TextView mPage2;
    @BindView(R.id.index)
    TextView mIndex;
    @BindView(R.id.page3)
    TextView mPage3;
    @BindView(R.id.page4)
    TextView mPage4;
    @BindView(R.id.page5)
    TextView mPage5;
    @BindView(R.id.page6)
    TextView mPage6;
    @BindView(R.id.page7)
    TextView mPage7;
    @BindView(R.id.t_page1)
    TextView mTPage1;
    @BindView(R.id.t_page2)
    TextView mTPage2;
    @BindView(R.id.t_page3)
    TextView mTPage3;

    /**
     * Starting an already running service does not create a second instance; Android only delivers
     * the new intent to the existing one, so repeated calls are harmless.
     */
    public void startPlayerService() {
        Intent intent = new Intent(this, CPlayerService.class);
        startService(intent);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void injectPresenter(ActivityComponent activityComponent) {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected void initViews() {
        // Runs as part of view setup, so the player service is started before the user can press
        // any of the play or pause buttons.
        startPlayerService();
    }

    @Override
    protected void initListeners() {
    }
    @Override
    public void onResumeBase() {
        super.onResumeBase();
    }
    /**
     * Every id here must also be bound in MainActivity_ViewBinding, which is where the listeners
     * that call this method are actually attached.
     */
    @OnClick({R.id.reg_page, R.id.page2, R.id.index, R.id.page3, R.id.t_page1, R.id.t_page2, R.id.t_page3, R.id.page9, R.id.t_page4, R.id.page4, R.id.page5, R.id.t_page5, R.id.page6, R.id.t_page6, R.id.t_page7, R.id.page7, R.id.t_page8, R.id.page8})
    public void onViewClicked(View view) {
        Intent intent;
        // Each case builds its own Intent; ids that match no case fall through the switch and do
        // nothing.
        switch (view.getId()) {
            case R.id.reg_page:
                    intent = new Intent(this, LoginSmsActivity.class);
                    // CLEAR_TOP finishes any activities above an existing LoginSmsActivity in the
                    // task and brings that instance forward instead of stacking a new one.
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                break;
            case R.id.t_page1:
                // Posts synchronously to the default EventBus, so only subscribers already
                // registered receive it; the event carries the play state and a URL.
                EventBus.getDefault().post(new PlayStateEvent(PlayConstant.PLAY_STATE_PLAY, "http://url"));
                break;
            case R.id.t_page2:
                EventBus.getDefault().post(new PlayStateEvent(PlayConstant.PLAY_STATE_PAUSE, "http://url1111"));
                break;
            case R.id.page2:
                intent = new Intent(this, AddByBluetoothActivity.class);
                // Both device-adding screens receive the same show_page value, so each opens at
                // its first guide step.
                intent.putExtra("show_page", "guide_step_1");
                startActivity(intent);
                break;
            case R.id.t_page3:
                intent = new Intent(this, AddDeviceActivity.class);
                intent.putExtra("show_page", "guide_step_1");
                startActivity(intent);
                break;
            case R.id.index:
                startActivity(new Intent(this, IndexActivity.class));
                break;
            case R.id.page3:
                startActivity(new Intent(this, MyBaseMsgActivity.class));
                break;
            case R.id.t_page4:
                startActivity(new Intent(this, ContentIndexActivity.class));
                break;
            case R.id.page4:
                startActivity(new Intent(this, MyCollectActivity.class));
                break;

            case R.id.page5:
                startActivity(new Intent(this, MyMsgReleaseActivity.class));
                break;
            case R.id.t_page5:
                // id and title are passed as String extras, so the receiving screen has to read
                // them with getStringExtra.
                Intent intent1 = new Intent(this, ClassifyActivity.class);
                intent1.putExtra("id", "6088");
                intent1.putExtra("title", "儿歌");
                startActivity(intent1);
                break;
            case R.id.page6:
                startActivity(new Intent(this, PlayActivity.class));
                break;
            case R.id.t_page6:
                startActivity(new Intent(this, ContentSearchActivity.class));
                break;
            case R.id.page7:
                startActivity(new Intent(this, PlayRecordActivity.class));
                break;
            case R.id.t_page7:
                Intent zhuanjiIntent = new Intent(this, ZhuanjiDetailActivity.class);
                zhuanjiIntent.putExtra("id", "402803");
                zhuanjiIntent.putExtra("title", "启蒙英语");
                // is_custom is an int extra while id is a String, so the receiver must read them
                // with getIntExtra and getStringExtra respectively.
                zhuanjiIntent.putExtra("is_custom", 1);
                startActivity(zhuanjiIntent);
                break;
            case R.id.t_page8:
                startActivity(new Intent(this, AddBabyActivity.class));
                break;
            case R.id.page8:
                startActivity(new Intent(this, DeviceListActivity.class));
                break;
        }
    }

    @Override
    public String getPageName() {
        return "";
    }
}
