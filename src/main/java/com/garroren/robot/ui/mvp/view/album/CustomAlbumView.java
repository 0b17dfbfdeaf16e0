/*
 * Callbacks through which a presenter updates a custom-album screen, from single fields such as
 * the name, a bitmap and per-id play flags up to the whole CustomAlbumBean.
 */
package com.garroren.robot.ui.mvp.view.album;

import android.graphics.Bitmap;

import com.garroren.library.ui.mvp.base.BaseView;
import com.garroren.robot.bean.minonix.content.customzj.CustomAlbumBean;
import com.garroren.robot.bean.minonix.play.PlayStateBean;

public interface CustomAlbumView extends BaseView {

    void showBitmap(Bitmap bitmap);

    void showAlbumEmpty(boolean empty);

    void showAlbumLoading(boolean loading);

    void showAlbumName(String albumName);

    void showAlbumState(String id, boolean isPlay);

    void showAlbumPair(String k, String v);

    void showAlbumPlayState(PlayStateBean state);

    void showAlbum(CustomAlbumBean album);


}
