/*
 * Holds one image's file path, thumbnail path, title and checked flag.
 */
package com.garroren.robot.ui.activity.findimg;

import java.io.Serializable;

/**
 * @function 图片
 */
public class ImageItem implements Serializable {
  public String path;
  public String thumbnailPath;
  public String title;
  public boolean checked = false;
}
