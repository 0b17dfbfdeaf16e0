/*
 * Shows one bucket's images as a grid and returns the user's choice. onCreate finds the bucket by
 * the id in the intent and clears every item's checked flag. It then re-checks the paths passed in
 * from the previous screen before the adapter is built, so the grid opens with them marked. The
 * adapter reports count changes and deselections back through OnSelectListener. The done button
 * merges prior and new paths, posts them over EventBus and closes both picker screens.
 */
package com.garroren.robot.ui.activity.findimg;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.GridView;

import com.garroren.robot.R;
import com.garroren.robot.bean.event.ImageSelectEvent;
import com.garroren.robot.ui.activity.findimg.state.FindImgState;
import com.garroren.robot.utils.UiUtils;
import com.garroren.robot.widget.titlebar.AppToolBar;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ImageGridActivity extends Activity {
  List<ImageBucket> buckets;
  List<ImageItem> images;
  GridView gridView;
  ImageGridAdapter adapter;
  ImageDataManager dataManager;
  Button doneButton;
  private int maxSelect;
  private boolean hasData;
  private ArrayList<String> dataList;
  private boolean submitted;
  private AppToolBar toolbar;
  private int type;
  private int bucketId;
  /**
   * Receives message 0 from the adapter when a tap would go over the limit, and shows the limit as
   * a toast.
   */
  Handler handler = new Handler() {

    @Override
    public void handleMessage(Message msg) {
      if (msg.what == 0) {
        UiUtils.showToast(maxSelect + "");
      }
    }
  };

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.findimg_image_grid);
    // Reset on each create; the done button checks it so the result event is posted at most once
    // per screen.
    submitted = false;
    dataManager = ImageDataManager.getInstance();
    dataManager.init(getApplicationContext(), false);

    images = new ArrayList<ImageItem>();
    buckets = dataManager.getBucketList(false);
    Intent intent = getIntent();
    // The bucket id is read under the same key SelectPicActivity writes it with; -1 means no id
    // was passed, which leaves images as the empty list.
    bucketId = intent.getIntExtra("", -1);
    if (bucketId != -1) {
      // There is no break, so if several buckets share the id the last one wins; with no match
      // images stays empty.
      for (int i = 0; i < buckets.size(); i++) {
        if (buckets.get(i).bucketId == bucketId) {
          images = buckets.get(i).images;
        }
      }
    }
    // Must run before restoreSelection: it clears the flags on the bucket's items so only paths
    // handed in through dataList come out checked.
    resetSelection();

    type = intent.getIntExtra("type", 0);
    // Defaults to one image when the caller gives no limit.
    maxSelect = intent.getIntExtra("max_select", 1);

    Bundle bundle = intent.getExtras();
    hasData = intent.getBooleanExtra("have_data", false);
    if (hasData && bundle != null) {
      dataList = bundle.getStringArrayList("data_list");
    }
    //如果有传过来的数据需要回显
    if (hasData) {
      restoreSelection();
    }
    // 初始化views
    initViews();

    doneButton = (Button) findViewById(R.id.bt);
    doneButton.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        if (submitted) {
          return;
        }
        // Previously chosen paths go first, then new picks in the order they were tapped, e.g.
        // prior [a] plus taps on b and c gives [a, b, c].
        ArrayList<String> params = new ArrayList<String>();
        //之前选择的图片需要先添加
        if (hasData && dataList != null && dataList.size() > 0) {
          for (int i = 0; i < dataList.size(); i++) {
            params.add(dataList.get(i));
          }
        }
        for (String p : adapter.selectedPaths) {
          params.add(p);
        }
        // 通知选图界面返回图片
        EventBus.getDefault().post(new ImageSelectEvent(params, type));
        // Set before finishing so a second tap during teardown returns early.
        submitted = true;
        // 通知关闭选图界面
        EventBus.getDefault().post(new FindImgState(true));
        ImageGridActivity.this.finish();
      }
    });
    //初始化数量
    if (doneButton != null && dataList != null) {
      // The label starts at the count handed in, since nothing has been picked in this grid yet.
      doneButton.setText(dataList.size() + ")");
    }
  }

  /**
   * 清除所有图片的选中状态
   */
  public void resetSelection() {
    for (int i = 0; i < images.size(); i++) {
      images.get(i).checked = false;
    }
  }

  /**
   * 恢复之前的选择
   */
  public void restoreSelection() {
    //如果有传过来的数据需要回显
    if (dataList != null && dataList.size() > 0) {
      // For each passed path, marks only the first image with an equal path; paths not in this
      // bucket are ignored.
      for (int i = 0; i < dataList.size(); i++) {
        for (int j = 0; j < images.size(); j++) {
          if (dataList.get(i).equals(images.get(j).path)) {
            images.get(j).checked = true;
            break;
          }
        }
      }
    }
  }

  private void initViews() {
    toolbar = (AppToolBar) findViewById(R.id.toolbar);
    toolbar.setTitleContent("");
    gridView = (GridView) findViewById(R.id.gridview);
    gridView.setSelector(new ColorDrawable(Color.TRANSPARENT));
    // The adapter is told how many were chosen before, so its limit covers both; without passed
    // data that count is zero. Example: max 3 with 2 prior paths allows one more pick.
    if (hasData) {
      int existingCount = 0;
      if (dataList != null) {
        existingCount = dataList.size();
      }
      adapter = new ImageGridAdapter(ImageGridActivity.this, images, handler, existingCount, maxSelect);
    } else {
      adapter = new ImageGridAdapter(ImageGridActivity.this, images, handler, 0, maxSelect);
    }
    gridView.setAdapter(adapter);
    adapter.setListener(new ImageGridAdapter.OnSelectListener() {
      @Override
      public void onSelectedCountChanged(int count) {
        // Shows the adapter's new-pick count plus what remains in dataList, e.g. 2 new with 1
        // prior shows 3.
        if (hasData) {
          int size = 0;
          if (dataList != null) {
            size = dataList.size();
          }
          count += size;
          doneButton.setText(count + ")");
        } else {
          doneButton.setText(count + ")");
        }
      }

      @Override
      public void onImageDeselected(String path) {
        // Keeps dataList in step when a prior path is unchecked, so the done button doesn't return
        // it.
        if (dataList != null && dataList.contains(path)) {
          dataList.remove(path);
        }
      }
    });

    gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(android.widget.AdapterView<?> parent, View view, int position, long id) {
        // Only refreshes the grid; the selection itself is toggled by the image's own click
        // listener in the adapter.
        adapter.notifyDataSetChanged();
      }
    });

  }

}
