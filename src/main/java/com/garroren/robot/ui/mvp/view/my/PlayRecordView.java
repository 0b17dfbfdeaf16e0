/*
 * Callbacks for a play-record list: loading with a more-data flag, record pages that may clear the
 * list, and play state per position.
 */
package com.garroren.robot.ui.mvp.view.my;

import com.garroren.library.ui.mvp.base.BaseView;
import com.garroren.robot.bean.my.PlayRecordBean;

public interface PlayRecordView extends BaseView {

    void showLoading(boolean hasMore);

    void showRecord(boolean clear, PlayRecordBean.PlayRecordData data);

    void showPlayState(int pos, boolean isPlaying);

}
