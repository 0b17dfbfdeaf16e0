// Stand-in for SwipeBackFragment of the Fragmentation library (renamed fork, package fragmentation); no swipe gesture.
package fragmentation;

import android.view.View;

/**
 * SupportFragment whose view could be closed by an edge swipe. This stand-in has no swipe
 * gesture.
 */
public class SwipeBackFragment extends SupportFragment {

    /**
     * Wraps the fragment's view for the swipe; without the gesture the view is returned as is.
     */
    protected View attachToSwipeBack(View view) {
        return view;
    }
}
