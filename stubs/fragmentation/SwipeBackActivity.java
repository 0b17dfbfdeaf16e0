// Stand-in for SwipeBackActivity of the Fragmentation library (renamed fork, package fragmentation); no swipe gesture.
package fragmentation;

/**
 * SupportActivity that could be closed by an edge swipe. This stand-in has no swipe gesture, so
 * the switch below is only declared for subclasses.
 */
public class SwipeBackActivity extends SupportActivity {

    /**
     * Whether the edge swipe may close this activity.
     */
    public boolean isSwipeEnabled() {
        return true;
    }
}
