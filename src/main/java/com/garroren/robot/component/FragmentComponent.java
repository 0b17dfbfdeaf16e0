/*
 * Declares the injection entry points for the app's fragments: one inject overload per fragment
 * class, each filling that fragment's injectable members from the component's bindings.
 */
package com.garroren.robot.component;

import com.garroren.robot.ui.fragment.ChatFragment;
import com.garroren.robot.ui.fragment.HomeFragment;
import com.garroren.robot.ui.fragment.HomeFragmentNew;
import com.garroren.robot.ui.fragment.MyFragment;
import com.garroren.robot.ui.fragment.content.zhuanji.ZhuanjiDetailFragment;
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
import com.garroren.robot.ui.fragment.login.reg.RegFragment;
import com.garroren.robot.ui.fragment.login.reg.RegSuccFragment;

public interface FragmentComponent {

  /**
   * Java picks the overload by the argument's compile-time type, so a fragment must be passed as
   * its concrete class. A variable typed as a common supertype matches none of these methods and
   * will not compile.
   */
  void inject(GuideStep1Fragment fragment);

  void inject(GuideStep2Fragment fragment);

  void inject(GuideStep3Fragment fragment);

  void inject(GuideStep4Fragment fragment);

  void inject(GuideBTStep1Fragment fragment);

  void inject(GuideBTStep2Fragment fragment);

  void inject(GuideBTStep3Fragment fragment);

  void inject(GuideBTStep4Fragment fragment);

  void inject(GuideBTStep5Fragment fragment);

  void inject(ZhuanjiDetailFragment zhuanjiDetailFragment);

  void inject(RegFragment regFragment);

  void inject(ModifyPwdFragment modifyPwdFragment);

  void inject(RegSuccFragment regSuccFragment);

  void inject(ChatFragment chatFragment);

  void inject(HomeFragment homeFragment);

  /**
   * HomeFragmentNew has its own overload apart from HomeFragment, so each can receive a different
   * presenter.
   */
  void inject(HomeFragmentNew homeFragment);

  void inject(MyFragment myFragment);
}
