/*
 * Wires the banner row's MZBannerView from an inflated item view into BannerViewHolder, and unbind
 * clears that reference again so the holder no longer points at the view.
 */
package com.garroren.robot.ui.adapter.content;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garroren.library.widget.banner_mz.MZBannerView;
import com.garroren.robot.R;

public class ContentIndexAdapter$BannerViewHolder_ViewBinding implements Unbinder {
    private ContentIndexAdapter.BannerViewHolder target;

    @UiThread
    public ContentIndexAdapter$BannerViewHolder_ViewBinding(ContentIndexAdapter.BannerViewHolder target, View source) {
        this.target = target;

        target.mIndexBanner = Utils.findRequiredViewAsType(source, R.id.index_banner, "field 'mIndexBanner'", MZBannerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ContentIndexAdapter.BannerViewHolder target = this.target;
        // A second unbind call fails here, because the first call already set the target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mIndexBanner = null;
    }
}
