// Stand-in for PhotoDraweeView's OnViewTapListener (me.relex.photodraweeview): a tap anywhere on the view.
package me.relex.photodraweeview;

import android.view.View;

public interface OnViewTapListener {

    /** x and y are the tap's position in the view, in pixels. */
    void onViewTap(View view, float x, float y);
}
