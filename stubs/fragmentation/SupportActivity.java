// Stand-in for SupportActivity of the Fragmentation library (renamed fork, package fragmentation): fragment stack on the support FragmentManager.
package fragmentation;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import java.util.List;

import fragmentation.anim.FragmentAnimator;

/**
 * Activity that holds SupportFragments. Root fragments are added under their class name as tag,
 * so findFragment finds them again after the activity is recreated. bindToLifecycle() comes from
 * RxAppCompatActivity.
 */
public class SupportActivity extends RxAppCompatActivity {

    private FragmentAnimator fragmentAnimator;

    /**
     * Adds the fragment to the container as the root of its stack.
     */
    public void loadRootFragment(int containerId, SupportFragment toFragment) {
        getSupportFragmentManager().beginTransaction()
                .add(containerId, toFragment, toFragment.getClass().getName())
                .commit();
    }

    /**
     * Adds all fragments to the container and shows only the one at showPosition.
     */
    public void loadMultipleRootFragment(int containerId, int showPosition, SupportFragment... toFragments) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        for (int i = 0; i < toFragments.length; i++) {
            SupportFragment fragment = toFragments[i];
            transaction.add(containerId, fragment, fragment.getClass().getName());
            if (i != showPosition) {
                transaction.hide(fragment);
            }
        }
        transaction.commit();
    }

    /**
     * The added fragment of this class, or null.
     */
    @SuppressWarnings("unchecked")
    public <T extends SupportFragment> T findFragment(Class<T> fragmentClass) {
        return (T) getSupportFragmentManager().findFragmentByTag(fragmentClass.getName());
    }

    /**
     * Shows showFragment and hides hideFragment (if it is another one), and tells both whether
     * the user sees them (setUserVisibleHint), as a pager would.
     */
    public void showHideFragment(SupportFragment showFragment, SupportFragment hideFragment) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction().show(showFragment);
        if (hideFragment != null && hideFragment != showFragment) {
            transaction.hide(hideFragment);
            hideFragment.setUserVisibleHint(false);
        }
        transaction.commit();
        showFragment.setUserVisibleHint(true);
    }

    /**
     * Animator for start and pop transitions of this activity's fragments. The default has none.
     */
    public FragmentAnimator onCreateFragmentAnimator() {
        return new FragmentAnimator();
    }

    FragmentAnimator getFragmentAnimator() {
        if (fragmentAnimator == null) {
            fragmentAnimator = onCreateFragmentAnimator();
        }
        return fragmentAnimator;
    }

    /**
     * Back goes first to the top visible fragment, then pops the fragment stack, and only with an
     * empty stack to onBackPressedDelegate().
     */
    @Override
    public void onBackPressed() {
        FragmentManager manager = getSupportFragmentManager();
        SupportFragment top = null;
        List<Fragment> fragments = manager.getFragments();
        for (int i = fragments.size() - 1; i >= 0; i--) {
            Fragment fragment = fragments.get(i);
            if (fragment instanceof SupportFragment && fragment.isAdded() && !fragment.isHidden()) {
                top = (SupportFragment) fragment;
                break;
            }
        }
        if (top != null && top.onBackPressed()) {
            return;
        }
        if (manager.getBackStackEntryCount() > 0) {
            manager.popBackStack();
            return;
        }
        onBackPressedDelegate();
    }

    /**
     * Back with no fragment left to pop; by default the activity finishes.
     */
    public void onBackPressedDelegate() {
        super.onBackPressed();
    }
}
