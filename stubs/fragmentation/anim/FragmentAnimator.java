// Stand-in for the fragment transition animator of the Fragmentation library (renamed fork, package fragmentation).
package fragmentation.anim;

import android.view.animation.Animation;

/**
 * Animations for the fragments of a start (push) or pop transition. This base gives none; the
 * host activity returns its animator from SupportActivity.onCreateFragmentAnimator().
 */
public class FragmentAnimator {

    /**
     * @param push  true for a start, false for a pop
     * @param enter true for the fragment coming in, false for the one going out
     * @return the animation, or null for none
     */
    public Animation createAnimation(boolean push, boolean enter) {
        return null;
    }
}
