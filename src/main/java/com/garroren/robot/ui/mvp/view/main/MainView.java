/*
 * Extends LoadView for the main screen: a ContentIndexBean, a VersionUpdate, a PlayStateBean and a
 * loading message with a finish-refresh flag. It also has setters for visibility and playing
 * state.
 */
package com.garroren.robot.ui.mvp.view.main;

import com.garroren.library.ui.mvp.base.LoadView;
import com.garroren.robot.bean.VersionUpdate;
import com.garroren.robot.bean.minonix.content.ContentIndexBean;
import com.garroren.robot.bean.minonix.play.PlayStateBean;

public interface MainView extends LoadView {

    void showMainContent(ContentIndexBean indexBean);

    void showMainUpdate(VersionUpdate versionBean);

    void showMainPlayState(PlayStateBean playStateBean);

    void showMainLoading(String msgLoading, boolean isFinishRefresh);

    void setMainVisible(boolean mainVisible);

    void setMainPlaying(boolean isPlaying);

}
