/*
 * Looks up the dialog's two views by id and assigns them to MatchingDialog's bound fields. unbind
 * clears those fields and can run only once per instance.
 */
package com.garroren.robot.widget.device;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.garroren.robot.R;

public class MatchingDialog_ViewBinding implements Unbinder {
    private MatchingDialog target;

    @UiThread
    public MatchingDialog_ViewBinding(MatchingDialog target, View source) {
        this.target = target;

        // Throws when the id is missing or the view has a different type, so the layout must
        // contain both views.
        target.mMappingImg = Utils.findRequiredViewAsType(source, R.id.mapping_img, "field 'mMappingImg'", SimpleDraweeView.class);
        target.mMappingText = Utils.findRequiredViewAsType(source, R.id.mapping_text, "field 'mMappingText'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MatchingDialog target = this.target;
        // A second unbind call fails fast instead of clearing fields that are already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mMappingImg = null;
        target.mMappingText = null;
    }
}
