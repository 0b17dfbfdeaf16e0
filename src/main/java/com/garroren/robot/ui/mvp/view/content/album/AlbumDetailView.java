/*
 * Extends LoadView for an album detail screen. Album data arrives either as a CustomAlbumBean or
 * as a ZhuanJiDetailBean.ZhuanJiData page with a load-more flag. Separate callbacks report album
 * state by int type, subscribe actions with an error message, errors, and loading text.
 */
package com.garroren.robot.ui.mvp.view.content.album;

import com.garroren.library.ui.mvp.base.LoadView;
import com.garroren.robot.bean.minonix.content.customzj.CustomAlbumBean;
import com.garroren.robot.bean.minonix.content.zhuanji.ZhuanJiDetailBean;

public interface AlbumDetailView extends LoadView {

    void showCustomAlbum(CustomAlbumBean customAlbum);

    void showZhuanJiDetail(boolean isLoadMore, ZhuanJiDetailBean.ZhuanJiData albumDetail);

    void showAlbumState(int type, boolean isError);

    void showAlbumAction(int action, boolean isUnSubscribe, String msgError);

    void showAlbumError(String msgError);

    void showAlbumLoading(String msgLoading, boolean isFinishRefresh);

}
