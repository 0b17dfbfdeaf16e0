/*
 * Implements ActivityComponent by wiring, once per instance, a provider graph from the two inputs
 * the Builder requires: an ActivityModule that yields the Context and an AppDependencies that
 * yields the UserApi. The private constructor runs initialize(), which builds the Context and
 * UserApi providers first, then for each injectable screen a presenter provider fed by both and a
 * members injector holding that provider. Each inject method then only forwards its activity to
 * the stored injector, or to a Dagger no-op injector for screens that get nothing. Fields are
 * written only in initialize() and only read afterwards.
 */
package com.garroren.robot.component;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import com.garroren.robot.di.ActivityModule;
import com.garroren.robot.di.ActivityModule_ProvideContextFactory;
import com.garroren.robot.http.UserApi;
import com.garroren.robot.ui.activity.IndexActivity;
import com.garroren.robot.ui.activity.IndexActivity_MembersInjector;
import com.garroren.robot.ui.activity.LaunchActivity;
import com.garroren.robot.ui.activity.LaunchActivity_MembersInjector;
import com.garroren.robot.ui.activity.chat.ChatActivity;
import com.garroren.robot.ui.activity.content.ContentIndexActivity;
import com.garroren.robot.ui.activity.content.ContentIndexActivity_MembersInjector;
import com.garroren.robot.ui.activity.content.classify.ClassifyActivity;
import com.garroren.robot.ui.activity.content.classify.ClassifyActivity_MembersInjector;
import com.garroren.robot.ui.activity.content.search.ContentSearchActivity;
import com.garroren.robot.ui.activity.content.search.ContentSearchActivity_MembersInjector;
import com.garroren.robot.ui.activity.content.zhuanji.ZhuanjiDetailActivity;
import com.garroren.robot.ui.activity.content.zhuanji.ZhuanjiDetailActivity1;
import com.garroren.robot.ui.activity.content.zhuanji.ZhuanjiDetailActivity1_MembersInjector;
import com.garroren.robot.ui.activity.content.zhuanji.ZhuanjiDetailActivity2;
import com.garroren.robot.ui.activity.content.zhuanji.ZhuanjiDetailActivity_MembersInjector;
import com.garroren.robot.ui.activity.content.zhuanji.ZhuanjiListActivity;
import com.garroren.robot.ui.activity.content.zhuanji.ZhuanjiListActivity_MembersInjector;
import com.garroren.robot.ui.activity.device.DeviceChangeNameActivity;
import com.garroren.robot.ui.activity.device.DeviceChangeNameActivity_MembersInjector;
import com.garroren.robot.ui.activity.device.DeviceDetailActivity;
import com.garroren.robot.ui.activity.device.DeviceDetailActivity_MembersInjector;
import com.garroren.robot.ui.activity.device.DeviceListActivity;
import com.garroren.robot.ui.activity.device.DeviceListActivity_MembersInjector;
import com.garroren.robot.ui.activity.device.guide.AddDeviceActivity;
import com.garroren.robot.ui.activity.device.guide1.AddByBluetoothActivity;
import com.garroren.robot.ui.activity.device.guide1.help.HelpActivity;
import com.garroren.robot.ui.activity.device.guide2.AddDevActivity;
import com.garroren.robot.ui.activity.device.guide2.AddDevActivity_MembersInjector;
import com.garroren.robot.ui.activity.device.memeber.MemberActivity;
import com.garroren.robot.ui.activity.device.memeber.MemberActivity_MembersInjector;
import com.garroren.robot.ui.activity.device.memeber.MemberChangeNameActivity;
import com.garroren.robot.ui.activity.device.memeber.MemberChangeNameActivity_MembersInjector;
import com.garroren.robot.ui.activity.login.LoginActivity;
import com.garroren.robot.ui.activity.login.LoginActivity_MembersInjector;
import com.garroren.robot.ui.activity.login.LoginSmsActivity;
import com.garroren.robot.ui.activity.login.LoginSmsActivity_MembersInjector;
import com.garroren.robot.ui.activity.login.reg.PatchPhoneActivity;
import com.garroren.robot.ui.activity.login.reg.PatchPhoneActivity_MembersInjector;
import com.garroren.robot.ui.activity.login.reg.RegActivity;
import com.garroren.robot.ui.activity.my.MyBaseMsgActivity;
import com.garroren.robot.ui.activity.my.MyBaseMsgActivity_MembersInjector;
import com.garroren.robot.ui.activity.my.MyCollectActivity;
import com.garroren.robot.ui.activity.my.MyCollectActivity_MembersInjector;
import com.garroren.robot.ui.activity.my.MyModifyActivity;
import com.garroren.robot.ui.activity.my.MyModifyActivity_MembersInjector;
import com.garroren.robot.ui.activity.my.PlayRecordActivity;
import com.garroren.robot.ui.activity.my.PlayRecordActivity_MembersInjector;
import com.garroren.robot.ui.activity.my.about.AboutUsActivity;
import com.garroren.robot.ui.activity.my.about.AboutUsActivity_MembersInjector;
import com.garroren.robot.ui.activity.my.baby.AddBabyActivity;
import com.garroren.robot.ui.activity.my.baby.AddBabyActivity_MembersInjector;
import com.garroren.robot.ui.activity.my.baby.BabyDetailActivity;
import com.garroren.robot.ui.activity.my.baby.BabyDetailActivity_MembersInjector;
import com.garroren.robot.ui.activity.my.baby.BabyModifyActivity;
import com.garroren.robot.ui.activity.my.baby.BabyModifyActivity_MembersInjector;
import com.garroren.robot.ui.activity.my.mymsg.MyMsgReleaseActivity;
import com.garroren.robot.ui.activity.my.mymsg.MyMsgReleaseActivityMembersInjector;
import com.garroren.robot.ui.activity.my.setting.PersonalSettinActivity;
import com.garroren.robot.ui.activity.playpage.PlayActivity;
import com.garroren.robot.ui.activity.playpage.PlayActivityMembersInjector;
import com.garroren.robot.ui.activity.web.WebViewActivity;
import com.garroren.robot.ui.mvp.presenter.MainPresenter;
import com.garroren.robot.ui.mvp.presenter.MainPresenterFactory;
import com.garroren.robot.ui.mvp.presenter.SplashPresenter;
import com.garroren.robot.ui.mvp.presenter.SplashPresenterFactory;
import com.garroren.robot.ui.mvp.content.ContentPresenter;
import com.garroren.robot.ui.mvp.content.ContentPresenterFactory;
import com.garroren.robot.ui.mvp.album.detail.AlbumDetailPresenter;
import com.garroren.robot.ui.mvp.album.detail.ContextPresenterFactory;
import com.garroren.robot.ui.mvp.album.detail.ZhuanJiAlbumPresenter;
import com.garroren.robot.ui.mvp.album.detail.ZhuanJiAlbumPresenterFactory;
import com.garroren.robot.ui.mvp.album.AlbumListPresenter;
import com.garroren.robot.ui.mvp.album.AlbumListPresenter_Factory;
import com.garroren.robot.ui.mvp.search.SearchPresenter;
import com.garroren.robot.ui.mvp.search.SearchPresenter_Factory;
import com.garroren.robot.ui.mvp.device.DeviceInfoPresenter;
import com.garroren.robot.ui.mvp.device.DeviceInfoPresenterFactory;
import com.garroren.robot.ui.mvp.device.DeviceMemberPresenter;
import com.garroren.robot.ui.mvp.device.DeviceMemberPresenterFactory;
import com.garroren.robot.ui.mvp.device.DeviceNamePresenter;
import com.garroren.robot.ui.mvp.device.DeviceNamePresenterFactory;
import com.garroren.robot.ui.mvp.presenter.member.MemberInvitePresenter;
import com.garroren.robot.ui.mvp.presenter.member.MemberInvitePresenterFactory;
import com.garroren.robot.ui.mvp.presenter.member.MemberManagePresenter;
import com.garroren.robot.ui.mvp.presenter.member.MemberManagePresenterFactory;
import com.garroren.robot.ui.mvp.netconfig.DevicePresenterFactory;
import com.garroren.robot.ui.mvp.netconfig.NetConfigPresenter;
import com.garroren.robot.ui.mvp.presenter.login.LoginPresenter;
import com.garroren.robot.ui.mvp.presenter.login.LoginPresenterFactory;
import com.garroren.robot.ui.mvp.presenter.login.SmsLoginPresenter;
import com.garroren.robot.ui.mvp.presenter.login.SmsLoginPresenterFactory;
import com.garroren.robot.ui.mvp.account.BindPhonePresenter;
import com.garroren.robot.ui.mvp.account.BindPhonePresenterFactory;
import com.garroren.robot.ui.mvp.mine.CollectPresenter;
import com.garroren.robot.ui.mvp.mine.CollectPresenter_Factory;
import com.garroren.robot.ui.mvp.mine.MyInfoPresenter;
import com.garroren.robot.ui.mvp.mine.MyInfoPresenter_Factory;
import com.garroren.robot.ui.mvp.mine.PlayHistoryPresenter;
import com.garroren.robot.ui.mvp.mine.PlayHistoryPresenterFactory;
import com.garroren.robot.ui.mvp.mine.ProfileEditPresenter;
import com.garroren.robot.ui.mvp.mine.ProfileEditPresenterFactory;
import com.garroren.robot.ui.mvp.agreement.AgreementPresenter;
import com.garroren.robot.ui.mvp.agreement.AgreementPresenterFactory;
import com.garroren.robot.ui.mvp.baby.info.edit.BabyInfoPresenter;
import com.garroren.robot.ui.mvp.baby.info.edit.BabyInfoPresenter2;
import com.garroren.robot.ui.mvp.baby.info.edit.BabyInfoPresenter3;
import com.garroren.robot.ui.mvp.baby.info.edit.BabyInfoPresenterFactory;
import com.garroren.robot.ui.mvp.baby.info.edit.BabyInfoPresenter_Factory;
import com.garroren.robot.ui.mvp.baby.info.edit.BabyInfoPresenter_Factory2;
import com.garroren.robot.ui.mvp.mymsg.release.MyMsgReleasePresenter;
import com.garroren.robot.ui.mvp.mymsg.release.MyMsgReleasePresenter_Factory;
import com.garroren.robot.ui.mvp.player.PlayerPresenter;
import com.garroren.robot.ui.mvp.player.PlayerPresenter_Factory;

import javax.inject.Provider;

public final class DaggerActivityComponent implements ActivityComponent {
    /**
     * Members injectors created in initialize() and kept for the component's lifetime; each inject
     * method that has one reuses that same injector for every activity instance passed to it.
     */
    private MembersInjector<LaunchActivity> launchActivityMembersInjector;
    private MembersInjector<LoginActivity> loginActivityMembersInjector;
    private MembersInjector<LoginSmsActivity> loginSmsActivityMembersInjector;
    private MembersInjector<PatchPhoneActivity> patchPhoneActivityMembersInjector;
    private MembersInjector<IndexActivity> indexActivityMembersInjector;
    private MembersInjector<ContentIndexActivity> contentIndexActivityMembersInjector;
    private MembersInjector<ContentSearchActivity> contentSearchActivityMembersInjector;
    private MembersInjector<ZhuanjiDetailActivity> zhuanjiDetailActivityMembersInjector;
    private MembersInjector<ZhuanjiDetailActivity1> zhuanjiDetailActivity1MembersInjector;
    private MembersInjector<ZhuanjiListActivity> zhuanjiListActivityMembersInjector;
    private MembersInjector<ClassifyActivity> classifyActivityMembersInjector;
    private MembersInjector<AddBabyActivity> addBabyActivityMembersInjector;
    private MembersInjector<BabyDetailActivity> babyDetailActivityMembersInjector;
    private MembersInjector<BabyModifyActivity> babyModifyActivityMembersInjector;
    private MembersInjector<MyBaseMsgActivity> myBaseMsgActivityMembersInjector;
    private MembersInjector<MyModifyActivity> myModifyActivityMembersInjector;
    private MembersInjector<MyCollectActivity> myCollectActivityMembersInjector;
    private MembersInjector<PlayRecordActivity> playRecordActivityMembersInjector;
    private MembersInjector<MemberActivity> memberActivityMembersInjector;
    private MembersInjector<MemberChangeNameActivity> memberChangeNameActivityMembersInjector;
    private MembersInjector<DeviceListActivity> deviceListActivityMembersInjector;
    private MembersInjector<DeviceDetailActivity> deviceDetailActivityMembersInjector;
    private MembersInjector<DeviceChangeNameActivity> deviceChangeNameActivityMembersInjector;
    private MembersInjector<MyMsgReleaseActivity> myMsgReleaseActivityMembersInjector;
    private MembersInjector<PlayActivity> playActivityMembersInjector;
    private MembersInjector<AboutUsActivity> aboutUsActivityMembersInjector;
    private MembersInjector<AddDevActivity> addDevActivityMembersInjector;
    /**
     * Like every presenter provider field below, built in initialize() from provideContextProvider
     * and httpApiProvider; none is wrapped in DoubleCheck, so this component adds no caching of
     * presenters of its own.
     */
    private Provider<SplashPresenter> launchPresenterProvider;
    /**
     * Wrapped in DoubleCheck in initialize(), so the module's Context is produced at most once per
     * component and that one instance reaches every presenter factory.
     */
    private Provider<Context> provideContextProvider;
    /**
     * Not wrapped in DoubleCheck: each get() calls AppDependencies.apiService() again, so whether
     * the same UserApi comes back depends on apiService() itself.
     */
    private Provider<UserApi> httpApiProvider;
    private Provider<LoginPresenter> loginPresenterProvider;
    private Provider<SmsLoginPresenter> loginSmsPresenterProvider;
    private Provider<BindPhonePresenter> patchPhonePresenterProvider;
    private Provider<MainPresenter> indexPresenterProvider;
    private Provider<ContentPresenter> contentIndexPresenterProvider;
    private Provider<SearchPresenter> contentSearchPresenterProvider;
    /**
     * Shared by the injectors of ZhuanjiDetailActivity and ZhuanjiDetailActivity1, so a change to
     * how this provider is built affects both screens.
     */
    private Provider<AlbumDetailPresenter> zhuanjiDetailPresenterProvider;
    private Provider<ZhuanJiAlbumPresenter> zhuanjiListPresenterProvider;
    private Provider<AlbumListPresenter> classifyPresenterProvider;
    private Provider<BabyInfoPresenter> addBabyPresenterProvider;
    /**
     * Fed by BabyInfoPresenter_Factory, while babyModifyPresenterProvider below comes from
     * BabyInfoPresenter_Factory2 and addBabyPresenterProvider above from BabyInfoPresenterFactory;
     * keep each factory paired with its presenter type when editing.
     */
    private Provider<BabyInfoPresenter2> babyDetailPresenterProvider;
    private Provider<BabyInfoPresenter3> babyModifyPresenterProvider;
    private Provider<MyInfoPresenter> myBaseMsgPresenterProvider;
    private Provider<ProfileEditPresenter> myModifyPresenterProvider;
    private Provider<CollectPresenter> myCollectPresenterProvider;
    private Provider<PlayHistoryPresenter> playRecordPresenterProvider;
    private Provider<MemberManagePresenter> memberPresenterProvider;
    private Provider<MemberInvitePresenter> memberChangeNamePresenterProvider;
    private Provider<DeviceMemberPresenter> deviceListPresenterProvider;
    private Provider<DeviceInfoPresenter> deviceDetailPresenterProvider;
    private Provider<DeviceNamePresenter> deviceChangeNamePresenterProvider;
    private Provider<MyMsgReleasePresenter> myMsgReleasePresenterProvider;
    private Provider<PlayerPresenter> playPresenterProvider;
    private Provider<AgreementPresenter> aboutUsPresenterProvider;
    /**
     * Built by DevicePresenterFactory and read only when creating AddDevActivity's injector.
     */
    private Provider<NetConfigPresenter> addDevPresenterProvider;

    /**
     * Private so that only Builder.build() creates instances, after both inputs are checked; the
     * assert is evaluated only when Java assertions are enabled, and initialize() must finish here
     * because every inject method dereferences a field it sets.
     */
    private DaggerActivityComponent(Builder builder) {
        assert builder != null;
        initialize(builder);
    }

    /**
     * Returns a new, empty Builder; build() fails unless setAppModule and setAppComponent have
     * both been called on it.
     */
    public static Builder builder() {
        return new Builder();
    }

    /**
     * Order matters: each create() call receives the current value of the provider fields passed
     * to it, so assigning a presenter provider after the injector that uses it, or the Context and
     * UserApi providers after the presenter factories, would leave null captured inside those
     * objects.
     */
    private void initialize(final Builder builder) {
        // DoubleCheck memoizes the module factory's result on the first get(), so every presenter
        // built by this component receives the same Context.
        this.provideContextProvider =
                DoubleCheck.provider(ActivityModule_ProvideContextFactory.create(builder.appModule));
        // Anonymous Factory adapting AppDependencies.apiService() to a Provider, so the presenter
        // factories can take the UserApi the same way they take the Context.
        this.httpApiProvider =
                new Factory<UserApi>() {
                    // Reads builder.appComponent once, here during initialize(); a later
                    // setAppComponent call on the same Builder does not reach this component.
                    private final AppDependencies appComponent = builder.appComponent;

                    @Override
                    public UserApi get() {
                        // A null from apiService() makes checkNotNull throw NullPointerException
                        // with this message on that get(), so no presenter factory is handed a
                        // null UserApi.
                        return Preconditions.checkNotNull(
                                appComponent.apiService(),
                                "Cannot return null from a non-@Nullable component method");
                    }
                };
        // Every presenter factory gets a no-op members injector, so no fields of the presenter are
        // injected after creation; this call passes it only the Context and UserApi providers.
        this.launchPresenterProvider =
                SplashPresenterFactory.create(
                        MembersInjectors.<SplashPresenter>noOp(),
                        provideContextProvider,
                        httpApiProvider);
        // LaunchActivity's injector is handed the presenter provider, not a presenter, and so
        // depends on launchPresenterProvider having been assigned in the statement above.
        this.launchActivityMembersInjector =
                LaunchActivity_MembersInjector.create(launchPresenterProvider);
        // Login, SMS login and phone binding each get their own presenter provider, all fed by the
        // same two shared providers.
        this.loginPresenterProvider =
                LoginPresenterFactory.create(
                        MembersInjectors.<LoginPresenter>noOp(),
                        provideContextProvider,
                        httpApiProvider);
        this.loginActivityMembersInjector =
                LoginActivity_MembersInjector.create(loginPresenterProvider);
        this.loginSmsPresenterProvider =
                SmsLoginPresenterFactory.create(
                        MembersInjectors.<SmsLoginPresenter>noOp(),
                        provideContextProvider,
                        httpApiProvider);
        this.loginSmsActivityMembersInjector =
                LoginSmsActivity_MembersInjector.create(loginSmsPresenterProvider);
        this.patchPhonePresenterProvider =
                BindPhonePresenterFactory.create(
                        MembersInjectors.<BindPhonePresenter>noOp(),
                        provideContextProvider,
                        httpApiProvider);
        this.patchPhoneActivityMembersInjector =
                PatchPhoneActivity_MembersInjector.create(patchPhonePresenterProvider);
        // IndexActivity's presenter comes from MainPresenterFactory.
        this.indexPresenterProvider =
                MainPresenterFactory.create(
                        MembersInjectors.<MainPresenter>noOp(),
                        provideContextProvider,
                        httpApiProvider);
        this.indexActivityMembersInjector =
                IndexActivity_MembersInjector.create(indexPresenterProvider);
        // ContentIndexActivity and ContentSearchActivity below use separate presenter types,
        // ContentPresenter and SearchPresenter.
        this.contentIndexPresenterProvider =
                ContentPresenterFactory.create(
                        MembersInjectors.<ContentPresenter>noOp(),
                        provideContextProvider,
                        httpApiProvider);
        this.contentIndexActivityMembersInjector =
                ContentIndexActivity_MembersInjector.create(contentIndexPresenterProvider);
        this.contentSearchPresenterProvider =
                SearchPresenter_Factory.create(
                        MembersInjectors.<SearchPresenter>noOp(),
                        provideContextProvider,
                        httpApiProvider);
        this.contentSearchActivityMembersInjector =
                ContentSearchActivity_MembersInjector.create(contentSearchPresenterProvider);
        // ClassifyActivity is served by an AlbumListPresenter provider.
        this.classifyPresenterProvider =
                AlbumListPresenter_Factory.create(
                        MembersInjectors.<AlbumListPresenter>noOp(),
                        provideContextProvider,
                        httpApiProvider);
        this.classifyActivityMembersInjector =
                ClassifyActivity_MembersInjector.create(classifyPresenterProvider);
        // ContextPresenterFactory produces AlbumDetailPresenter here; this provider is assigned
        // before both injectors that take it.
        this.zhuanjiDetailPresenterProvider =
                ContextPresenterFactory.create(
                        MembersInjectors.<AlbumDetailPresenter>noOp(),
                        provideContextProvider,
                        httpApiProvider);
        this.zhuanjiDetailActivityMembersInjector =
                ZhuanjiDetailActivity_MembersInjector.create(zhuanjiDetailPresenterProvider);
        // Reuses zhuanjiDetailPresenterProvider instead of building a second provider, so both
        // detail screens draw presenters from one source.
        this.zhuanjiDetailActivity1MembersInjector =
                ZhuanjiDetailActivity1_MembersInjector.create(zhuanjiDetailPresenterProvider);
        // ZhuanjiListActivity uses ZhuanJiAlbumPresenter, a different presenter type from the two
        // detail screens above.
        this.zhuanjiListPresenterProvider =
                ZhuanJiAlbumPresenterFactory.create(
                        MembersInjectors.<ZhuanJiAlbumPresenter>noOp(),
                        provideContextProvider,
                        httpApiProvider);
        this.zhuanjiListActivityMembersInjector =
                ZhuanjiListActivity_MembersInjector.create(zhuanjiListPresenterProvider);
        // The add, detail and modify baby screens get three distinct presenter types from three
        // factories, each provider assigned before its injector.
        this.addBabyPresenterProvider =
                BabyInfoPresenterFactory.create(
                        MembersInjectors.<BabyInfoPresenter>noOp(),
                        provideContextProvider,
                        httpApiProvider);
        this.addBabyActivityMembersInjector =
                AddBabyActivity_MembersInjector.create(addBabyPresenterProvider);
        // BabyInfoPresenter_Factory yields BabyInfoPresenter2 for the detail screen.
        this.babyDetailPresenterProvider =
                BabyInfoPresenter_Factory.create(
                        MembersInjectors.<BabyInfoPresenter2>noOp(),
                        provideContextProvider,
                        httpApiProvider);
        this.babyDetailActivityMembersInjector =
                BabyDetailActivity_MembersInjector.create(babyDetailPresenterProvider);
        // BabyInfoPresenter_Factory2 yields BabyInfoPresenter3 for the modify screen.
        this.babyModifyPresenterProvider =
                BabyInfoPresenter_Factory2.create(
                        MembersInjectors.<BabyInfoPresenter3>noOp(),
                        provideContextProvider,
                        httpApiProvider);
        this.babyModifyActivityMembersInjector =
                BabyModifyActivity_MembersInjector.create(babyModifyPresenterProvider);
        // MyBaseMsgActivity uses MyInfoPresenter, and MyModifyActivity below uses
        // ProfileEditPresenter.
        this.myBaseMsgPresenterProvider =
                MyInfoPresenter_Factory.create(
                        MembersInjectors.<MyInfoPresenter>noOp(),
                        provideContextProvider,
                        httpApiProvider);
        this.myBaseMsgActivityMembersInjector =
                MyBaseMsgActivity_MembersInjector.create(myBaseMsgPresenterProvider);
        this.myModifyPresenterProvider =
                ProfileEditPresenterFactory.create(
                        MembersInjectors.<ProfileEditPresenter>noOp(),
                        provideContextProvider,
                        httpApiProvider);
        this.myModifyActivityMembersInjector =
                MyModifyActivity_MembersInjector.create(myModifyPresenterProvider);
        // MyCollectActivity uses CollectPresenter; PlayRecordActivity below uses
        // PlayHistoryPresenter.
        this.myCollectPresenterProvider =
                CollectPresenter_Factory.create(
                        MembersInjectors.<CollectPresenter>noOp(),
                        provideContextProvider,
                        httpApiProvider);
        this.myCollectActivityMembersInjector =
                MyCollectActivity_MembersInjector.create(myCollectPresenterProvider);
        this.playRecordPresenterProvider =
                PlayHistoryPresenterFactory.create(
                        MembersInjectors.<PlayHistoryPresenter>noOp(),
                        provideContextProvider,
                        httpApiProvider);
        this.playRecordActivityMembersInjector =
                PlayRecordActivity_MembersInjector.create(playRecordPresenterProvider);
        // MemberActivity uses MemberManagePresenter, while MemberChangeNameActivity below uses
        // MemberInvitePresenter.
        this.memberPresenterProvider =
                MemberManagePresenterFactory.create(
                        MembersInjectors.<MemberManagePresenter>noOp(),
                        provideContextProvider,
                        httpApiProvider);
        this.memberActivityMembersInjector =
                MemberActivity_MembersInjector.create(memberPresenterProvider);
        this.memberChangeNamePresenterProvider =
                MemberInvitePresenterFactory.create(
                        MembersInjectors.<MemberInvitePresenter>noOp(),
                        provideContextProvider,
                        httpApiProvider);
        this.memberChangeNameActivityMembersInjector =
                MemberChangeNameActivity_MembersInjector.create(memberChangeNamePresenterProvider);
        // DeviceListActivity is served by DeviceMemberPresenter, DeviceDetailActivity by
        // DeviceInfoPresenter and DeviceChangeNameActivity by DeviceNamePresenter.
        this.deviceListPresenterProvider =
                DeviceMemberPresenterFactory.create(
                        MembersInjectors.<DeviceMemberPresenter>noOp(),
                        provideContextProvider,
                        httpApiProvider);
        this.deviceListActivityMembersInjector =
                DeviceListActivity_MembersInjector.create(deviceListPresenterProvider);
        this.deviceDetailPresenterProvider =
                DeviceInfoPresenterFactory.create(
                        MembersInjectors.<DeviceInfoPresenter>noOp(),
                        provideContextProvider,
                        httpApiProvider);
        this.deviceDetailActivityMembersInjector =
                DeviceDetailActivity_MembersInjector.create(deviceDetailPresenterProvider);
        this.deviceChangeNamePresenterProvider =
                DeviceNamePresenterFactory.create(
                        MembersInjectors.<DeviceNamePresenter>noOp(),
                        provideContextProvider,
                        httpApiProvider);
        this.deviceChangeNameActivityMembersInjector =
                DeviceChangeNameActivity_MembersInjector.create(deviceChangeNamePresenterProvider);
        this.myMsgReleasePresenterProvider =
                MyMsgReleasePresenter_Factory.create(
                        MembersInjectors.<MyMsgReleasePresenter>noOp(),
                        provideContextProvider,
                        httpApiProvider);
        // This injector comes from MyMsgReleaseActivityMembersInjector, named without the
        // underscore that most injector classes here use; PlayActivity's injector below is named
        // the same way.
        this.myMsgReleaseActivityMembersInjector =
                MyMsgReleaseActivityMembersInjector.create(myMsgReleasePresenterProvider);
        this.playPresenterProvider =
                PlayerPresenter_Factory.create(
                        MembersInjectors.<PlayerPresenter>noOp(),
                        provideContextProvider,
                        httpApiProvider);
        this.playActivityMembersInjector =
                PlayActivityMembersInjector.create(playPresenterProvider);
        // AboutUsActivity is served by AgreementPresenter.
        this.aboutUsPresenterProvider =
                AgreementPresenterFactory.create(
                        MembersInjectors.<AgreementPresenter>noOp(),
                        provideContextProvider,
                        httpApiProvider);
        this.aboutUsActivityMembersInjector =
                AboutUsActivity_MembersInjector.create(aboutUsPresenterProvider);
        // DevicePresenterFactory builds NetConfigPresenter for AddDevActivity.
        this.addDevPresenterProvider =
                DevicePresenterFactory.create(
                        MembersInjectors.<NetConfigPresenter>noOp(),
                        provideContextProvider,
                        httpApiProvider);
        // Last assignment; once it runs, every injector field that an inject method reads is set.
        this.addDevActivityMembersInjector =
                AddDevActivity_MembersInjector.create(addDevPresenterProvider);
    }

    /**
     * Forwards LaunchActivity to the injector built in initialize(); every inject method below
     * that reads a field follows the same pattern.
     */
    @Override
    public void injectLaunchActivity(LaunchActivity launchActivity) {
        launchActivityMembersInjector.injectMembers(launchActivity);
    }

    @Override
    public void injectLoginActivity(LoginActivity loginActivity) {
        loginActivityMembersInjector.injectMembers(loginActivity);
    }

    @Override
    public void injectLoginSmsActivity(LoginSmsActivity loginSmsActivity) {
        loginSmsActivityMembersInjector.injectMembers(loginSmsActivity);
    }

    @Override
    public void injectRegActivity(RegActivity regActivity) {
        // No injector field exists for RegActivity; Dagger's no-op injector sets no members, so
        // this call leaves the fields of regActivity as they were.
        MembersInjectors.<RegActivity>noOp().injectMembers(regActivity);
    }

    @Override
    public void injectPatchPhoneActivity(PatchPhoneActivity patchPhoneActivity) {
        patchPhoneActivityMembersInjector.injectMembers(patchPhoneActivity);
    }

    @Override
    public void injectIndexActivity(IndexActivity indexActivity) {
        indexActivityMembersInjector.injectMembers(indexActivity);
    }

    @Override
    public void injectPersonalSettinActivity(PersonalSettinActivity personalSettinActivity) {
        // PersonalSettinActivity likewise gets a no-op injection.
        MembersInjectors.<PersonalSettinActivity>noOp().injectMembers(personalSettinActivity);
    }

    @Override
    public void injectChatActivity(ChatActivity chatActivity) {
        // ChatActivity gets a no-op injection.
        MembersInjectors.<ChatActivity>noOp().injectMembers(chatActivity);
    }

    @Override
    public void injectWebViewActivity(WebViewActivity webViewActivity) {
        // WebViewActivity gets a no-op injection.
        MembersInjectors.<WebViewActivity>noOp().injectMembers(webViewActivity);
    }

    @Override
    public void injectContentIndexActivity(ContentIndexActivity contentIndexActivity) {
        contentIndexActivityMembersInjector.injectMembers(contentIndexActivity);
    }

    @Override
    public void injectContentSearchActivity(ContentSearchActivity contentSearchActivity) {
        contentSearchActivityMembersInjector.injectMembers(contentSearchActivity);
    }

    @Override
    public void injectClassifyActivity(ClassifyActivity classifyActivity) {
        classifyActivityMembersInjector.injectMembers(classifyActivity);
    }

    @Override
    public void injectZhuanjiDetailActivity(ZhuanjiDetailActivity zhuanjiDetailActivity) {
        zhuanjiDetailActivityMembersInjector.injectMembers(zhuanjiDetailActivity);
    }

    @Override
    public void injectZhuanjiDetailActivity1(ZhuanjiDetailActivity1 zhuanjiDetailActivity1) {
        // Uses its own injector, but that injector holds the same AlbumDetailPresenter provider as
        // ZhuanjiDetailActivity's injector.
        zhuanjiDetailActivity1MembersInjector.injectMembers(zhuanjiDetailActivity1);
    }

    @Override
    public void injectZhuanjiDetailActivity2(ZhuanjiDetailActivity2 zhuanjiDetailActivity2) {
        // ZhuanjiDetailActivity2 has no injector field and gets a no-op injection, unlike the
        // other two detail screens.
        MembersInjectors.<ZhuanjiDetailActivity2>noOp().injectMembers(zhuanjiDetailActivity2);
    }

    @Override
    public void injectZhuanjiListActivity(ZhuanjiListActivity zhuanjiListActivity) {
        zhuanjiListActivityMembersInjector.injectMembers(zhuanjiListActivity);
    }

    /**
     * The three guide screens from here to HelpActivity get no-op injections; AddDevActivity,
     * whose method ends this class, is the only guide screen with a presenter.
     */
    @Override
    public void injectAddDeviceActivity(AddDeviceActivity addDeviceActivity) {
        MembersInjectors.<AddDeviceActivity>noOp().injectMembers(addDeviceActivity);
    }

    @Override
    public void injectAddByBluetoothActivity(AddByBluetoothActivity addByBluetoothActivity) {
        MembersInjectors.<AddByBluetoothActivity>noOp().injectMembers(addByBluetoothActivity);
    }

    @Override
    public void injectHelpActivity(HelpActivity helpActivity) {
        MembersInjectors.<HelpActivity>noOp().injectMembers(helpActivity);
    }

    @Override
    public void injectAddBabyActivity(AddBabyActivity addBabyActivity) {
        addBabyActivityMembersInjector.injectMembers(addBabyActivity);
    }

    @Override
    public void injectBabyDetailActivity(BabyDetailActivity babyDetailActivity) {
        babyDetailActivityMembersInjector.injectMembers(babyDetailActivity);
    }

    /**
     * Uses the injector built on the BabyInfoPresenter3 provider.
     */
    @Override
    public void injectBabyModifyActivity(BabyModifyActivity babyModifyActivity) {
        babyModifyActivityMembersInjector.injectMembers(babyModifyActivity);
    }

    @Override
    public void injectMyBaseMsgActivity(MyBaseMsgActivity myBaseMsgActivity) {
        myBaseMsgActivityMembersInjector.injectMembers(myBaseMsgActivity);
    }

    @Override
    public void injectMyModifyActivity(MyModifyActivity myModifyActivity) {
        myModifyActivityMembersInjector.injectMembers(myModifyActivity);
    }

    @Override
    public void injectMyCollectActivity(MyCollectActivity myCollectActivity) {
        myCollectActivityMembersInjector.injectMembers(myCollectActivity);
    }

    @Override
    public void injectPlayRecordActivity(PlayRecordActivity playRecordActivity) {
        playRecordActivityMembersInjector.injectMembers(playRecordActivity);
    }

    @Override
    public void injectMemberActivity(MemberActivity memberActivity) {
        memberActivityMembersInjector.injectMembers(memberActivity);
    }

    @Override
    public void injectMemberChangeNameActivity(MemberChangeNameActivity memberChangeNameActivity) {
        memberChangeNameActivityMembersInjector.injectMembers(memberChangeNameActivity);
    }

    /**
     * Uses the injector built on the DeviceMemberPresenter provider.
     */
    @Override
    public void injectDeviceListActivity(DeviceListActivity deviceListActivity) {
        deviceListActivityMembersInjector.injectMembers(deviceListActivity);
    }

    @Override
    public void injectDeviceDetailActivity(DeviceDetailActivity deviceDetailActivity) {
        deviceDetailActivityMembersInjector.injectMembers(deviceDetailActivity);
    }

    @Override
    public void injectDeviceChangeNameActivity(DeviceChangeNameActivity deviceChangeNameActivity) {
        deviceChangeNameActivityMembersInjector.injectMembers(deviceChangeNameActivity);
    }

    @Override
    public void injectMyMsgReleaseActivity(MyMsgReleaseActivity myMsgReleaseActivity) {
        myMsgReleaseActivityMembersInjector.injectMembers(myMsgReleaseActivity);
    }

    /**
     * Uses the injector built on the PlayerPresenter provider.
     */
    @Override
    public void injectPlayActivity(PlayActivity playActivity) {
        playActivityMembersInjector.injectMembers(playActivity);
    }

    @Override
    public void injectAboutUsActivity(AboutUsActivity aboutUsActivity) {
        aboutUsActivityMembersInjector.injectMembers(aboutUsActivity);
    }

    /**
     * Uses the injector built on the NetConfigPresenter provider from DevicePresenterFactory.
     */
    @Override
    public void injectAddDevActivity(AddDevActivity addDevActivity) {
        addDevActivityMembersInjector.injectMembers(addDevActivity);
    }

    /**
     * Collects the component's two inputs; each setter rejects null at once and returns the
     * Builder for chaining, and build() rejects any input that was never set.
     */
    public static final class Builder {
        private ActivityModule appModule;

        private AppDependencies appComponent;

        private Builder() {
        }

        /**
         * Checks appModule before appComponent, so a Builder with neither set fails with
         * IllegalStateException naming ActivityModule's canonical name; the component is
         * constructed only once both checks pass.
         */
        public ActivityComponent build() {
            if (appModule == null) {
                throw new IllegalStateException(
                        ActivityModule.class.getCanonicalName() + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(
                        AppDependencies.class.getCanonicalName() + " must be set");
            }
            // Each call builds a new component with its own DoubleCheck, so two components built
            // from the same Builder do not share a cached Context.
            return new DaggerActivityComponent(this);
        }

        public Builder setAppModule(ActivityModule appModule) {
            // Preconditions.checkNotNull throws NullPointerException on null, so a null module
            // fails here instead of later at build().
            this.appModule = Preconditions.checkNotNull(appModule);
            return this;
        }

        public Builder setAppComponent(AppDependencies appComponent) {
            // Same null rule as setAppModule; the stored value is read when initialize() builds
            // httpApiProvider.
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }
}
