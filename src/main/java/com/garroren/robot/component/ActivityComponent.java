/*
 * Declares one inject method per activity screen; DaggerActivityComponent implements each by
 * passing the activity to a members injector that supplies a presenter built from a shared Context
 * and UserApi, or to a Dagger no-op injector that sets nothing.
 */
package com.garroren.robot.component;

import com.garroren.robot.ui.activity.IndexActivity;
import com.garroren.robot.ui.activity.LaunchActivity;
import com.garroren.robot.ui.activity.chat.ChatActivity;
import com.garroren.robot.ui.activity.content.ContentIndexActivity;
import com.garroren.robot.ui.activity.content.classify.ClassifyActivity;
import com.garroren.robot.ui.activity.content.search.ContentSearchActivity;
import com.garroren.robot.ui.activity.content.zhuanji.ZhuanjiDetailActivity;
import com.garroren.robot.ui.activity.content.zhuanji.ZhuanjiDetailActivity1;
import com.garroren.robot.ui.activity.content.zhuanji.ZhuanjiDetailActivity2;
import com.garroren.robot.ui.activity.content.zhuanji.ZhuanjiListActivity;
import com.garroren.robot.ui.activity.device.DeviceChangeNameActivity;
import com.garroren.robot.ui.activity.device.DeviceDetailActivity;
import com.garroren.robot.ui.activity.device.DeviceListActivity;
import com.garroren.robot.ui.activity.device.guide.AddDeviceActivity;
import com.garroren.robot.ui.activity.device.guide1.AddByBluetoothActivity;
import com.garroren.robot.ui.activity.device.guide1.help.HelpActivity;
import com.garroren.robot.ui.activity.device.guide2.AddDevActivity;
import com.garroren.robot.ui.activity.device.memeber.MemberActivity;
import com.garroren.robot.ui.activity.device.memeber.MemberChangeNameActivity;
import com.garroren.robot.ui.activity.login.LoginActivity;
import com.garroren.robot.ui.activity.login.LoginSmsActivity;
import com.garroren.robot.ui.activity.login.reg.PatchPhoneActivity;
import com.garroren.robot.ui.activity.login.reg.RegActivity;
import com.garroren.robot.ui.activity.my.MyBaseMsgActivity;
import com.garroren.robot.ui.activity.my.MyCollectActivity;
import com.garroren.robot.ui.activity.my.MyModifyActivity;
import com.garroren.robot.ui.activity.my.PlayRecordActivity;
import com.garroren.robot.ui.activity.my.about.AboutUsActivity;
import com.garroren.robot.ui.activity.my.baby.AddBabyActivity;
import com.garroren.robot.ui.activity.my.baby.BabyDetailActivity;
import com.garroren.robot.ui.activity.my.baby.BabyModifyActivity;
import com.garroren.robot.ui.activity.my.mymsg.MyMsgReleaseActivity;
import com.garroren.robot.ui.activity.my.setting.PersonalSettinActivity;
import com.garroren.robot.ui.activity.playpage.PlayActivity;
import com.garroren.robot.ui.activity.web.WebViewActivity;

/**
 * 一个注入器基本上就是一个桥梁，它把依赖图与消费它的类连接起来
 * 每个消费类声明一个注入方法（injectMethod），用该类的实例作为参数
 */
public interface ActivityComponent {



    //activity 注入
    void injectLaunchActivity(LaunchActivity launchActivity);
    /**
     * The generated component answers this with a LoginPresenter provider, while LoginSmsActivity
     * below gets a separate SmsLoginPresenter provider, so the two login screens share no
     * presenter provider.
     */
    void injectLoginActivity(LoginActivity loginActivity);
    void injectLoginSmsActivity(LoginSmsActivity loginSmsActivity);
    /**
     * Implemented as a no-op injection, so RegActivity gets no members set by this call.
     */
    void injectRegActivity(RegActivity regActivity);
    /**
     * Served by a BindPhonePresenter provider in the generated component.
     */
    void injectPatchPhoneActivity(PatchPhoneActivity patchPhoneActivity);


    /**
     * Served by a MainPresenter provider.
     */
    void injectIndexActivity(IndexActivity indexActivityNew);
   /**
    * Like ChatActivity and WebViewActivity below, implemented as a no-op injection.
    */
   void injectPersonalSettinActivity(PersonalSettinActivity personalSettinActivity);
    void injectChatActivity(ChatActivity chatActivity);


    void injectWebViewActivity(WebViewActivity webViewActivity);

    void injectContentIndexActivity(ContentIndexActivity contentIndexActivityNew);
    void injectContentSearchActivity(ContentSearchActivity contentSearchActivity);
    void injectClassifyActivity(ClassifyActivity classifyActivity);
    /**
     * This method and injectZhuanjiDetailActivity1 are backed by the same AlbumDetailPresenter
     * provider, while injectZhuanjiDetailActivity2 injects nothing.
     */
    void injectZhuanjiDetailActivity(ZhuanjiDetailActivity zhuanjiDetailActivity);
    void injectZhuanjiDetailActivity1(ZhuanjiDetailActivity1 zhuanjiDetail1Activity);
    void injectZhuanjiDetailActivity2(ZhuanjiDetailActivity2 zhuanjiDetail2Activity);
    void injectZhuanjiListActivity(ZhuanjiListActivity zhuanjiListActivity);



    /**
     * DeviceListActivity is served by a DeviceMemberPresenter provider, DeviceDetailActivity by a
     * DeviceInfoPresenter provider and this screen by a DeviceNamePresenter provider.
     */
    void injectDeviceChangeNameActivity(DeviceChangeNameActivity deviceChangeNameActivity);
    void injectDeviceDetailActivity(DeviceDetailActivity deviceDetailActivity);
    void injectDeviceListActivity(DeviceListActivity deviceListActivity);
    /**
     * The three guide screens from here to HelpActivity receive no injected members;
     * AddDevActivity is the only guide screen that gets a presenter, a NetConfigPresenter.
     */
    void injectAddDeviceActivity(AddDeviceActivity addDeviceActivity);
    void injectAddByBluetoothActivity(AddByBluetoothActivity addByBluetoothActivity);
    void injectHelpActivity(HelpActivity helpActivity);
    void injectAddDevActivity(AddDevActivity addDevActivity);
    /**
     * MemberActivity is served by a MemberManagePresenter provider and MemberChangeNameActivity by
     * a MemberInvitePresenter provider.
     */
    void injectMemberActivity(MemberActivity memberActivity);
    void injectMemberChangeNameActivity(MemberChangeNameActivity memberChangeNameActivity);


    /**
     * The three baby screens each get a distinct presenter type: BabyInfoPresenter,
     * BabyInfoPresenter2 and BabyInfoPresenter3, in that order.
     */
    void injectAddBabyActivity(AddBabyActivity addBabyActivity);
    void injectBabyDetailActivity(BabyDetailActivity babyDetailActivity);
    void injectBabyModifyActivity(BabyModifyActivity babyModifyActivity);
    void injectMyBaseMsgActivity(MyBaseMsgActivity myBaseMsgActivity);
    void injectMyModifyActivity(MyModifyActivity myModifyActivity);
    void injectMyCollectActivity(MyCollectActivity myCollectActivity);
    void injectPlayRecordActivity(PlayRecordActivity playRecordActivity);
    /**
     * Served by an AgreementPresenter provider in the generated component.
     */
    void injectAboutUsActivity(AboutUsActivity aboutUsActivity);
    void injectMyMsgReleaseActivity(MyMsgReleaseActivity myMsgReleaseActivity);


    //播放页面注入
    void injectPlayActivity(PlayActivity playActivity);

}
