package com.garroren.robot.widget.dialog;

import android.content.Context;

import com.facebook.drawee.view.SimpleDraweeView;

import java.io.Serializable;

/**
 * Extends Serializable, so every implementation and its fields must be serializable.
 */
public interface ImageLoader extends Serializable {
    /**
     * 加载图片的方法
     *  @param context 上下文
     * @param path    图片路径
     * @param  imageView 图片IV
     */
  void load(Context context, Object path, SimpleDraweeView imageView);
}
