/*
 * Extends LoadView for an album list screen. It receives a custom album set or a ZhuanJiListBean
 * page flagged as load-more, an error message, and a request to refresh.
 */
package com.garroren.robot.ui.mvp.view.content.album;

import com.garroren.library.ui.mvp.base.LoadView;
import com.garroren.robot.bean.minonix.content.customzj.CustomAlbumBean;
import com.garroren.robot.bean.minonix.content.zhuanji.ZhuanJiListBean;

public interface AlbumListView extends LoadView {

    void showCustomAlbumList(CustomAlbumBean customAlbums);

    void showZhuanJiList(boolean isLoadMore, ZhuanJiListBean albumList);

    void showAlbumListError(String msgError);

    void refreshAlbumList();

}
