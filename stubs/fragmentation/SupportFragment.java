// Stand-in for SupportFragment of the Fragmentation library (renamed fork, package fragmentation): fragment stack on the support FragmentManager.
package fragmentation;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.animation.Animation;

import com.trello.rxlifecycle2.components.support.RxFragment;

import java.util.List;

import fragmentation.anim.FragmentAnimator;

/**
 * Fragment of a SupportActivity. start pushes a fragment over this one in the same container,
 * pop goes back one. bindToLifecycle() comes from RxFragment.
 */
public class SupportFragment extends RxFragment {

    protected SupportActivity _mActivity;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof SupportActivity) {
            _mActivity = (SupportActivity) context;
        }
    }

    /**
     * A fragment that comes up shown (not hidden, not a pager's other page) is told that the user
     * sees it (setUserVisibleHint), as SupportActivity.showHideFragment does when one is shown later.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (!isHidden() && getUserVisibleHint()) {
            setUserVisibleHint(true);
        }
    }

    /**
     * Adds toFragment over this one in the same container and hides this one; back (or pop)
     * returns here.
     */
    public void start(SupportFragment toFragment) {
        String tag = toFragment.getClass().getName();
        getFragmentManager().beginTransaction()
                .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN)
                .add(getId(), toFragment, tag)
                .hide(this)
                .addToBackStack(tag)
                .commit();
    }

    /**
     * Goes back one step of the fragment stack.
     */
    public void pop() {
        getFragmentManager().popBackStack();
    }

    /**
     * The fragment below this one in its container, or null when this one is the root.
     */
    public SupportFragment getPreFragment() {
        if (getFragmentManager() == null) {
            return null;
        }
        List<Fragment> fragments = getFragmentManager().getFragments();
        int index = fragments.indexOf(this);
        for (int i = index - 1; i >= 0; i--) {
            Fragment fragment = fragments.get(i);
            if (fragment instanceof SupportFragment && fragment.getId() == getId()) {
                return (SupportFragment) fragment;
            }
        }
        return null;
    }

    /**
     * Back pressed while this is the top fragment. Return true to consume it; false lets the
     * activity pop the stack or finish.
     */
    public boolean onBackPressed() {
        return false;
    }

    /**
     * Called by the host when the tab of this fragment is selected. Nothing by default.
     */
    public void onTabSelected(Object data) {
    }

    /**
     * Called by the host when the tab of this fragment is selected again. Nothing by default.
     */
    public void onTabReselected(Object data) {
    }

    @Override
    public Animation onCreateAnimation(int transit, boolean enter, int nextAnim) {
        if (_mActivity != null && (transit == FragmentTransaction.TRANSIT_FRAGMENT_OPEN
                || transit == FragmentTransaction.TRANSIT_FRAGMENT_CLOSE)) {
            FragmentAnimator animator = _mActivity.getFragmentAnimator();
            if (animator != null) {
                return animator.createAnimation(transit == FragmentTransaction.TRANSIT_FRAGMENT_OPEN, enter);
            }
        }
        return super.onCreateAnimation(transit, enter, nextAnim);
    }
}
