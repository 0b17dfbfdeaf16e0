/*
 * Extends LoadView with the same pushes as MainView (content index, version update, play state and
 * loading). It adds a visibility setter, a favorite flag and a refresh request where MainView has
 * a playing flag.
 */
package com.garroren.robot.ui.mvp.view.main;

import com.garroren.library.ui.mvp.base.LoadView;
import com.garroren.robot.bean.VersionUpdate;
import com.garroren.robot.bean.minonix.content.ContentIndexBean;
import com.garroren.robot.bean.minonix.play.PlayStateBean;

public interface MainExtraView extends LoadView {

    void showExtraContent(ContentIndexBean indexData);

    void showExtraUpdate(VersionUpdate versionBean);

    void showExtraPlayState(PlayStateBean playStateBean);

    void showExtraLoading(String msgLoading, boolean isFinishRefresh);

    void setExtraVisible(boolean extraVisible);

    void setExtraFavorite(boolean isFavorite);

    void refreshExtra();

}
