/*
 * Binds image items to grid cells, loads thumbnails through a bitmap cache, and toggles selection
 * when a cell's image is tapped. It keeps selectedCount, selectedMap and selectedPaths in step for
 * picks made here. existingCount holds picks made before, and the two counts together are checked
 * against maxCount. Each change is pushed to the OnSelectListener set by the activity. A tap that
 * would go over the limit sends message 0 to the given handler instead.
 */
package com.garroren.robot.ui.activity.findimg;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garroren.robot.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ImageGridAdapter extends BaseAdapter {
  final String                tag          = getClass().getSimpleName();
  Activity activity;
  List<ImageItem>             items;
  /**
   * Path-to-path entries mirroring selectedPaths; the click handler adds to and removes from both
   * together.
   */
  Map<String, String>         selectedMap=new HashMap<>();
  /**
   * New picks in tap order; the activity reads this list when it builds the result.
   */
  ArrayList<String> selectedPaths=new ArrayList<>();
  BitmapCache                 bitmapCache;
  private OnSelectListener listener=null;
  /**
   * Counts only picks made in this adapter, not existingCount.
   */
  private int selectedCount=0;
  private int existingCount=0;// 之前已选择的图片数量
  private int maxCount=1;
  private Handler handler;

  public void setListener(OnSelectListener listener) {
    this.listener = listener;
  }

  public ImageGridAdapter(Activity activity, List<ImageItem> dataList,Handler handler,int existingCount,int maxCount) {
    this.activity = activity;
    items = dataList;
    this.existingCount = existingCount;
    this.bitmapCache = new BitmapCache();
    this.handler = handler;
    this.maxCount = maxCount;
  }

  @Override
  public int getCount() {
    if (items != null) {
      return items.size();
    }
    return 0;
  }

  @Override
  public Object getItem(int position) {
    return null;
  }

  @Override
  public long getItemId(int position) {
    return position;
  }

  /**
   * Sets the bitmap only when the first extra param equals the path tag on the view. A recycled
   * cell may have been rebound to another item before loading ends, and this keeps the old image
   * off it.
   */
  BitmapCache.ImageCallback imageCallback = new BitmapCache.ImageCallback() {
    @Override
    public void imageLoad(ImageView imageView, Bitmap bitmap, Object... params) {
      if (imageView != null && bitmap != null) {
        String url = (String) params[0];
        if (url != null && url.equals(imageView.getTag())) {
          ((ImageView) imageView).setImageBitmap(bitmap);
        } else {
          Log.e(tag, "callback, bmp not match");
        }
      } else {
        Log.e(tag, "callback, bmp null");
      }
    }
  };


  /**
   * Caches a cell's child views in the row tag so recycled rows skip findViewById.
   */
  static class ViewHolder {
    private ImageView imageView;
    private ImageView checkIcon;
    private TextView nameView;
    private LinearLayout maskView;

  }

  @Override
  public View getView(final int position, View convertView, ViewGroup parent) {
    ViewHolder holder = null;
    if (convertView == null) {
      holder = new ViewHolder();
      convertView = View.inflate(activity, R.layout.findimg_image_grid_item, null);
      holder.imageView = (ImageView) convertView.findViewById(R.id.image);
      holder.maskView = (LinearLayout) convertView.findViewById(R.id.ll_mask);
      holder.checkIcon = ((ImageView) convertView.findViewById(R.id.isselected_iv));
      holder.nameView = ((TextView) convertView.findViewById(R.id.item_image_grid_text));
      convertView.setTag(holder);
    } else {
      holder = ((ViewHolder) convertView.getTag());
    }
    // Position and item are captured as finals so the click listener acts on the item bound by
    // this call.
    final ImageItem item = items.get(position);
    final ViewHolder itemHolder = holder;
    // The tag is written before the load starts so imageCallback can compare against it.
    holder.imageView.setTag(item.path);
    bitmapCache.displayBitmap(holder.imageView, item.thumbnailPath, item.path,
            imageCallback);
    // The cell's look follows item.checked so a recycled view doesn't keep the previous item's
    // state.
    if (item.checked) {
      holder.checkIcon.setImageResource(R.mipmap.check_box_bg_dj);
      holder.nameView.setBackgroundResource(R.drawable.bgd_relatly_line);
      holder.maskView.setVisibility(View.VISIBLE);
    } else {
      holder.checkIcon.setImageResource(-1);
      holder.nameView.setBackgroundColor(0x00000000);
      holder.maskView.setVisibility(View.GONE);
    }

    holder.imageView.setOnClickListener(new View.OnClickListener() {

      @Override
      public void onClick(View v) {
        String path = items.get(position).path;
          // Below the limit a tap toggles the item either way. Example: max 3 with 1 prior and 1
          // new gives 2 < 3, so an unchecked image gets checked and the total becomes 3.
          if(selectedCount+existingCount<maxCount) {
            item.checked=!item.checked;
            Log.i("",""+item.path);
            if (item.checked) {
              itemHolder.checkIcon.setImageResource(R.mipmap.check_box_bg_dj);
              itemHolder.nameView.setBackgroundResource(R.drawable.bgd_relatly_line);
              itemHolder.maskView.setVisibility(View.VISIBLE);
            selectedCount++;
            if(listener!=null){
              listener.onSelectedCountChanged(selectedCount);
            }
            selectedMap.put(path, path);
            selectedPaths.add(path);
          } else if (!item.checked) {
              itemHolder.checkIcon.setImageResource(-1);
              itemHolder.nameView.setBackgroundColor(0x00000000);
              itemHolder.maskView.setVisibility(View.GONE);
            // On uncheck the count drops first, then the listener learns both the new count and
            // which path went, so the activity can drop it from its prior list.
            selectedCount--;
            if(listener!=null){
              listener.onSelectedCountChanged(selectedCount);
                listener.onImageDeselected(path);
            }
            selectedMap.remove(path);
            selectedPaths.remove(path);
          }
        } else if(selectedCount+existingCount>=maxCount) {
            if (item.checked) {
            item.checked=!item.checked;
              itemHolder.checkIcon.setImageResource(-1);
              itemHolder.nameView.setBackgroundColor(0x00000000);
              itemHolder.maskView.setVisibility(View.GONE);
            selectedCount--;
            selectedMap.remove(path);
            selectedPaths.remove(path);
            if(listener!=null){
              listener.onSelectedCountChanged(selectedCount);
                listener.onImageDeselected(path);
            }
          } else {
              // Message what 0 asks the activity's handler for the limit toast; arg1 carries
              // maxCount.
              Message message = Message.obtain(handler, 0);
              message.arg1 = maxCount;
              message.sendToTarget();
          }
        }
      }
    });

    return convertView;
  }

  /**
   * Implemented by the activity; onSelectedCountChanged gets selectedCount alone, without
   * existingCount.
   */
  public interface OnSelectListener {
    public void onSelectedCountChanged(int count);
    public void onImageDeselected(String deselectedItem);
  }

}
