// Stand-in for the horizontal fragment animator of the Fragmentation library (renamed fork, package fragmentation).
package fragmentation.anim;

import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

/**
 * A started fragment slides in from the right over the one it covers, which slides out to the
 * left; a pop plays the same backwards.
 */
public class DefaultHorizontalAnimator extends FragmentAnimator {

    private static final long DURATION = 300;

    @Override
    public Animation createAnimation(boolean push, boolean enter) {
        float from;
        float to;
        if (push) {
            from = enter ? 1f : 0f;
            to = enter ? 0f : -1f;
        } else {
            from = enter ? -1f : 0f;
            to = enter ? 0f : 1f;
        }
        TranslateAnimation animation = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, from, Animation.RELATIVE_TO_SELF, to,
                Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f);
        animation.setDuration(DURATION);
        return animation;
    }
}
