package com.garroren.library.widget.banner_mz.holder;

import android.content.Context;
import android.view.View;

/**
 * One banner page: createView builds the page's view once, bindView then fills it with the data
 * at position.
 */
public interface MZViewHolder<T> {

    View createView(Context context);

    void bindView(Context context, int position, T data);
}
