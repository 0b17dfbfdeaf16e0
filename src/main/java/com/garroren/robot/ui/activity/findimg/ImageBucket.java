/*
 * Groups one album's images with its id, name, count and item list.
 */
package com.garroren.robot.ui.activity.findimg;

import java.io.Serializable;
import java.util.List;

public class ImageBucket implements Serializable{
  public int bucketId;
  public String bucketName;
  public int count = 0;
  public List<ImageItem> images;
}
