/*
 * Implements the fragment injection entry points as a child of an AppDependencies component. The
 * Builder takes a FragmentModule, defaulted if absent, and a required AppDependencies. initialize
 * then builds a SupportFragment provider and a Context provider from the module, plus a UserApi
 * provider that calls back into the parent. It feeds these into presenter providers and builds a
 * MembersInjector for each fragment that has a presenter to receive. Each inject call only hands
 * the fragment to its injector, or to the no-op injector when the fragment has no members.
 */
package com.garroren.robot.component;

import android.content.Context;

import com.garroren.robot.di.FragmentModule;
import com.garroren.robot.di.FragmentModule_ProvideContextFactory;
import com.garroren.robot.di.FragmentModule_ProvideSupportFragmentFactory;
import com.garroren.robot.http.UserApi;
import com.garroren.robot.ui.fragment.ChatFragment;
import com.garroren.robot.ui.fragment.ChatFragment_MembersInjector;
import com.garroren.robot.ui.fragment.HomeFragment;
import com.garroren.robot.ui.fragment.HomeFragmentNew;
import com.garroren.robot.ui.fragment.HomeFragmentNew_MembersInjector;
import com.garroren.robot.ui.fragment.HomeFragment_MembersInjector;
import com.garroren.robot.ui.fragment.MyFragment;
import com.garroren.robot.ui.fragment.MyFragment_MembersInjector;
import com.garroren.robot.ui.fragment.content.zhuanji.ZhuanjiDetailFragment;
import com.garroren.robot.ui.fragment.content.zhuanji.ZhuanjiDetailFragment_MembersInjector;
import com.garroren.robot.ui.fragment.device.guide.GuideStep1Fragment;
import com.garroren.robot.ui.fragment.device.guide.GuideStep2Fragment;
import com.garroren.robot.ui.fragment.device.guide.GuideStep3Fragment;
import com.garroren.robot.ui.fragment.device.guide.GuideStep4Fragment;
import com.garroren.robot.ui.fragment.device.guide1.GuideBTStep1Fragment;
import com.garroren.robot.ui.fragment.device.guide1.GuideBTStep2Fragment;
import com.garroren.robot.ui.fragment.device.guide1.GuideBTStep3Fragment;
import com.garroren.robot.ui.fragment.device.guide1.GuideBTStep4Fragment;
import com.garroren.robot.ui.fragment.device.guide1.GuideBTStep5Fragment;
import com.garroren.robot.ui.fragment.login.reg.ModifyPwdFragment;
import com.garroren.robot.ui.fragment.login.reg.ModifyPwdFragment_MembersInjector;
import com.garroren.robot.ui.fragment.login.reg.RegFragment;
import com.garroren.robot.ui.fragment.login.reg.RegFragment_MembersInjector;
import com.garroren.robot.ui.fragment.login.reg.RegSuccFragment;
import com.garroren.robot.ui.fragment.login.reg.RegSuccFragment_MembersInjector;
import com.garroren.robot.ui.mvp.chat.ChatPresenter;
import com.garroren.robot.ui.mvp.chat.ChatPresenterFactory;
import com.garroren.robot.ui.mvp.album.detail.AlbumDetailFragmentPresenter;
import com.garroren.robot.ui.mvp.bluetooth.BluetoothDevicePresenter;
import com.garroren.robot.ui.mvp.bluetooth.BluetoothDevicePresenterFactory;
import com.garroren.robot.ui.mvp.bluetooth.BluetoothEnablePresenter;
import com.garroren.robot.ui.mvp.bluetooth.BluetoothEnablePresenterFactory;
import com.garroren.robot.ui.mvp.bluetooth.BluetoothPairPresenter;
import com.garroren.robot.ui.mvp.bluetooth.BluetoothPairPresenterFactory;
import com.garroren.robot.ui.mvp.bluetooth.WifiConfigPresenter;
import com.garroren.robot.ui.mvp.bluetooth.WifiConfigPresenterFactory;
import com.garroren.robot.ui.mvp.guide.wifi.SoundwavePresenter;
import com.garroren.robot.ui.mvp.guide.wifi.SoundwavePresenterFactory;
import com.garroren.robot.ui.mvp.guide.wifi.WifiPasswordPresenter;
import com.garroren.robot.ui.mvp.guide.wifi.WifiPasswordPresenterFactory;
import com.garroren.robot.ui.mvp.device.settings.ContentPresenterFactory;
import com.garroren.robot.ui.mvp.device.settings.DetailPresenterFactory;
import com.garroren.robot.ui.mvp.device.settings.DeviceSettingsPresenter;
import com.garroren.robot.ui.mvp.device.settings.HomePresenter;
import com.garroren.robot.ui.mvp.device.settings.HomePresenterFactory;
import com.garroren.robot.ui.mvp.device.settings.PlayPresenter;
import com.garroren.robot.ui.mvp.account.AccountPresenter;
import com.garroren.robot.ui.mvp.account.AccountPresenterFactory;
import com.garroren.robot.ui.mvp.account.MobilePresenter;
import com.garroren.robot.ui.mvp.account.MobilePresenterFactory;
import com.garroren.robot.ui.mvp.account.WeixinLoginPresenter;
import com.garroren.robot.ui.mvp.account.WeixinLoginPresenterFactory;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import fragmentation.SupportFragment;

import javax.inject.Provider;

public final class FragmentComponentImpl implements FragmentComponent {
  /**
   * This provider is memoized with DoubleCheck, so every presenter created by this component sees
   * the same SupportFragment.
   */
  private Provider<SupportFragment> supportFragmentProvider;

  /**
   * It is not memoized here; each get() asks the parent again, and the parent supplies the
   * UserApi.
   */
  private Provider<UserApi> userApiProvider;

  /**
   * Presenter providers like this one are not wrapped in DoubleCheck, so this component caches
   * none of the presenters.
   */
  private Provider<WifiPasswordPresenter> wifiPasswordPresenterProvider;

  /**
   * Each injector field pairs with the provider declared just above it and is used only by the
   * matching inject method.
   */
  private MembersInjector<GuideStep3Fragment> guideStep3FragmentMembersInjector;

  private Provider<SoundwavePresenter> soundwavePresenterProvider;

  private MembersInjector<GuideStep4Fragment> guideStep4FragmentMembersInjector;

  private Provider<BluetoothEnablePresenter> bluetoothEnablePresenterProvider;

  private MembersInjector<GuideBTStep2Fragment> guideBTStep2FragmentMembersInjector;

  private Provider<BluetoothPairPresenter> bluetoothPairPresenterProvider;

  private MembersInjector<GuideBTStep3Fragment> guideBTStep3FragmentMembersInjector;

  private Provider<BluetoothDevicePresenter> bluetoothDevicePresenterProvider;

  private MembersInjector<GuideBTStep4Fragment> guideBTStep4FragmentMembersInjector;

  private Provider<WifiConfigPresenter> wifiConfigPresenterProvider;

  private MembersInjector<GuideBTStep5Fragment> guideBTStep5FragmentMembersInjector;

  /**
   * Filled from SupportFragmentPresenterFactory in the album detail package, and injected into
   * ZhuanjiDetailFragment.
   */
  private Provider<AlbumDetailFragmentPresenter> albumDetailPresenterProvider;

  private MembersInjector<ZhuanjiDetailFragment> zhuanjiDetailFragmentMembersInjector;

  /**
   * It feeds only MobilePresenter; every other presenter takes the SupportFragment provider
   * instead.
   */
  private Provider<Context> contextProvider;

  private Provider<MobilePresenter> mobilePresenterProvider;

  private MembersInjector<RegFragment> regFragmentMembersInjector;

  private Provider<AccountPresenter> accountPresenterProvider;

  private MembersInjector<ModifyPwdFragment> modifyPwdFragmentMembersInjector;

  private Provider<WeixinLoginPresenter> weixinLoginPresenterProvider;

  private MembersInjector<RegSuccFragment> regSuccFragmentMembersInjector;

  private Provider<ChatPresenter> chatPresenterProvider;

  private MembersInjector<ChatFragment> chatFragmentMembersInjector;

  /**
   * Filled from ContentPresenterFactory, and injected into HomeFragment.
   */
  private Provider<PlayPresenter> playPresenterProvider;

  private MembersInjector<HomeFragment> homeFragmentMembersInjector;

  private Provider<HomePresenter> homePresenterProvider;

  private MembersInjector<HomeFragmentNew> homeFragmentNewMembersInjector;

  /**
   * Filled from DetailPresenterFactory, and injected into MyFragment.
   */
  private Provider<DeviceSettingsPresenter> deviceSettingsPresenterProvider;

  private MembersInjector<MyFragment> myFragmentMembersInjector;

  /**
   * Reached only through Builder.build(), which has already checked that appDependencies is set.
   */
  private FragmentComponentImpl(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Steps are ordered so each provider is assigned before any factory that takes it. The
   * SupportFragment and UserApi providers come first, contextProvider comes before
   * MobilePresenterFactory, and each presenter provider comes before its fragment injector. A
   * factory given a field that is not yet assigned would receive null.
   */
  private void initialize(final Builder builder) {
    this.supportFragmentProvider =
        DoubleCheck.provider(FragmentModule_ProvideSupportFragmentFactory.create(builder.fragmentModule));
    // Hands the API service of the parent component to this component's bindings.
    this.userApiProvider =
        new Factory<UserApi>() {
          // This is read once when the Factory is created, so later changes to the builder do not
          // reach it.
          private final AppDependencies dependencies = builder.appDependencies;

          @Override
          public UserApi get() {
            // If the parent returns a null UserApi, this fails with NullPointerException when a
            // presenter is requested, not at build time.
            return Preconditions.checkNotNull(
                dependencies.apiService(), "Cannot return null from a non-@Nullable component method");
          }
        };
    // noOp() is passed as the presenter's own members injector, so no fields of the presenter are
    // injected after construction; the same holds for every presenter factory below.
    this.wifiPasswordPresenterProvider =
        WifiPasswordPresenterFactory.create(
            MembersInjectors.noOp(), supportFragmentProvider, userApiProvider);
    // GuideStep3Fragment receives the WifiPasswordPresenter through this injector.
    this.guideStep3FragmentMembersInjector =
        com.garroren.robot.ui.fragment.device.guide.GuideStep3Fragment_MembersInjector.create(
            wifiPasswordPresenterProvider);
    this.soundwavePresenterProvider =
        SoundwavePresenterFactory.create(
            MembersInjectors.noOp(), supportFragmentProvider, userApiProvider);
    this.guideStep4FragmentMembersInjector =
        com.garroren.robot.ui.fragment.device.guide.GuideStep4Fragment_MembersInjector.create(
            soundwavePresenterProvider);
    this.bluetoothEnablePresenterProvider =
        BluetoothEnablePresenterFactory.create(
            MembersInjectors.noOp(), supportFragmentProvider, userApiProvider);
    this.guideBTStep2FragmentMembersInjector =
        com.garroren.robot.ui.fragment.device.guide1.GuideBTStep2Fragment_MembersInjector.create(
            bluetoothEnablePresenterProvider);
    this.bluetoothPairPresenterProvider =
        BluetoothPairPresenterFactory.create(
            MembersInjectors.noOp(), supportFragmentProvider, userApiProvider);
    this.guideBTStep3FragmentMembersInjector =
        com.garroren.robot.ui.fragment.device.guide1.GuideBTStep3Fragment_MembersInjector.create(
            bluetoothPairPresenterProvider);
    this.bluetoothDevicePresenterProvider =
        BluetoothDevicePresenterFactory.create(
            MembersInjectors.noOp(), supportFragmentProvider, userApiProvider);
    this.guideBTStep4FragmentMembersInjector =
        com.garroren.robot.ui.fragment.device.guide1.GuideBTStep4Fragment_MembersInjector.create(
            bluetoothDevicePresenterProvider);
    this.wifiConfigPresenterProvider =
        WifiConfigPresenterFactory.create(
            MembersInjectors.noOp(), supportFragmentProvider, userApiProvider);
    this.guideBTStep5FragmentMembersInjector =
        com.garroren.robot.ui.fragment.device.guide1.GuideBTStep5Fragment_MembersInjector.create(
            wifiConfigPresenterProvider);
    this.albumDetailPresenterProvider =
        com.garroren.robot.ui.mvp.album.detail.SupportFragmentPresenterFactory.create(
            MembersInjectors.noOp(), supportFragmentProvider, userApiProvider);
    this.zhuanjiDetailFragmentMembersInjector =
        ZhuanjiDetailFragment_MembersInjector.create(albumDetailPresenterProvider);
    // It is assigned after the presenters that do not need it and just before
    // MobilePresenterFactory, which does.
    this.contextProvider =
        DoubleCheck.provider(FragmentModule_ProvideContextFactory.create(builder.fragmentModule));
    // This is the only presenter built from the Context provider instead of the SupportFragment
    // provider.
    this.mobilePresenterProvider =
        MobilePresenterFactory.create(MembersInjectors.noOp(), contextProvider, userApiProvider);
    this.regFragmentMembersInjector = RegFragment_MembersInjector.create(mobilePresenterProvider);
    this.accountPresenterProvider =
        AccountPresenterFactory.create(
            MembersInjectors.noOp(), supportFragmentProvider, userApiProvider);
    this.modifyPwdFragmentMembersInjector =
        ModifyPwdFragment_MembersInjector.create(accountPresenterProvider);
    this.weixinLoginPresenterProvider =
        WeixinLoginPresenterFactory.create(
            MembersInjectors.noOp(), supportFragmentProvider, userApiProvider);
    this.regSuccFragmentMembersInjector =
        RegSuccFragment_MembersInjector.create(weixinLoginPresenterProvider);
    this.chatPresenterProvider =
        ChatPresenterFactory.create(
            MembersInjectors.noOp(), supportFragmentProvider, userApiProvider);
    this.chatFragmentMembersInjector = ChatFragment_MembersInjector.create(chatPresenterProvider);
    this.playPresenterProvider =
        ContentPresenterFactory.create(
            MembersInjectors.noOp(), supportFragmentProvider, userApiProvider);
    this.homeFragmentMembersInjector = HomeFragment_MembersInjector.create(playPresenterProvider);
    this.homePresenterProvider =
        HomePresenterFactory.create(
            MembersInjectors.noOp(), supportFragmentProvider, userApiProvider);
    this.homeFragmentNewMembersInjector =
        HomeFragmentNew_MembersInjector.create(homePresenterProvider);
    this.deviceSettingsPresenterProvider =
        DetailPresenterFactory.create(
            MembersInjectors.noOp(), supportFragmentProvider, userApiProvider);
    this.myFragmentMembersInjector =
        MyFragment_MembersInjector.create(deviceSettingsPresenterProvider);
  }

  /**
   * GuideStep1Fragment has no injected members, so nothing is set on it.
   */
  @Override
  public void inject(GuideStep1Fragment fragment) {
    MembersInjectors.noOp().injectMembers(fragment);
  }


  /**
   * This is the same no-op as for step 1.
   */
  @Override
  public void inject(GuideStep2Fragment fragment) {
    MembersInjectors.noOp().injectMembers(fragment);
  }


  /**
   * The fragment goes to the injector built from wifiPasswordPresenterProvider. Since that
   * provider is not cached here, each inject call asks the presenter factory again.
   */
  @Override
  public void inject(GuideStep3Fragment fragment) {
    guideStep3FragmentMembersInjector.injectMembers(fragment);
  }


  @Override
  public void inject(GuideStep4Fragment fragment) {
    guideStep4FragmentMembersInjector.injectMembers(fragment);
  }


  /**
   * This is a no-op like the first two guide steps; the Bluetooth guide starts injecting at step
   * 2.
   */
  @Override
  public void inject(GuideBTStep1Fragment fragment) {
    MembersInjectors.noOp().injectMembers(fragment);
  }


  @Override
  public void inject(GuideBTStep2Fragment fragment) {
    guideBTStep2FragmentMembersInjector.injectMembers(fragment);
  }


  @Override
  public void inject(GuideBTStep3Fragment fragment) {
    guideBTStep3FragmentMembersInjector.injectMembers(fragment);
  }


  @Override
  public void inject(GuideBTStep4Fragment fragment) {
    guideBTStep4FragmentMembersInjector.injectMembers(fragment);
  }


  @Override
  public void inject(GuideBTStep5Fragment fragment) {
    guideBTStep5FragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(ZhuanjiDetailFragment fragment) {
    // The presenter comes from SupportFragmentPresenterFactory through
    // albumDetailPresenterProvider.
    zhuanjiDetailFragmentMembersInjector.injectMembers(fragment);
  }


  @Override
  public void inject(RegFragment fragment) {
    // RegFragment receives the MobilePresenter, the one built with a Context.
    regFragmentMembersInjector.injectMembers(fragment);
  }


  @Override
  public void inject(ModifyPwdFragment fragment) {
    modifyPwdFragmentMembersInjector.injectMembers(fragment);
  }


  @Override
  public void inject(RegSuccFragment fragment) {
    regSuccFragmentMembersInjector.injectMembers(fragment);
  }



  @Override
  public void inject(ChatFragment fragment) {
    // ChatFragment receives the presenter built by ChatPresenterFactory.
    chatFragmentMembersInjector.injectMembers(fragment);
  }


  @Override
  public void inject(HomeFragment fragment) {
    // HomeFragment receives the presenter built by ContentPresenterFactory.
    homeFragmentMembersInjector.injectMembers(fragment);
  }


  @Override
  public void inject(HomeFragmentNew hfn) {
    // HomeFragmentNew receives the presenter built by HomePresenterFactory.
    homeFragmentNewMembersInjector.injectMembers(hfn);
  }


  @Override
  public void inject(MyFragment fragment) {
    // MyFragment receives the presenter built by DetailPresenterFactory.
    myFragmentMembersInjector.injectMembers(fragment);
  }


  public static final class Builder {
    private FragmentModule fragmentModule;

    private AppDependencies appDependencies;

    private Builder() {}

    /**
     * FragmentModule defaults to a new instance. appDependencies has no default, so it must be set
     * first or build() throws IllegalStateException.
     */
    public FragmentComponent build() {
      if (fragmentModule == null) {
        this.fragmentModule = new FragmentModule();
      }
      if (appDependencies == null) {
        throw new IllegalStateException(AppDependencies.class.getCanonicalName() + " must be set");
      }
      return new FragmentComponentImpl(this);
    }

    public Builder fragmentModule(FragmentModule fragmentModule) {
      // Passing null throws NullPointerException at once.
      this.fragmentModule = Preconditions.checkNotNull(fragmentModule);
      return this;
    }

    public Builder appDependencies(AppDependencies appDependencies) {
      // Any AppDependencies works here, such as the object AppComponentImpl.Builder.build()
      // returns; its apiService() backs userApiProvider.
      this.appDependencies = Preconditions.checkNotNull(appDependencies);
      return this;
    }
  }
}
