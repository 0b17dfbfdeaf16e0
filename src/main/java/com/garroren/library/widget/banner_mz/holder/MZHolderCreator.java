package com.garroren.library.widget.banner_mz.holder;

/**
 * Called by MZBannerView once for every page it builds, so each page gets its own holder.
 */
public interface MZHolderCreator<VH extends MZViewHolder> {

    VH createViewHolder();
}
