// Stand-in for PhotoDraweeView's OnPhotoTapListener (me.relex.photodraweeview): a tap on the photo.
package me.relex.photodraweeview;

import android.view.View;

public interface OnPhotoTapListener {

    /** x and y are the tap's position as a fraction (0..1) of the photo's width and height. */
    void onPhotoTap(View view, float x, float y);
}
