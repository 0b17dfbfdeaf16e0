/*
 * Lists image buckets and opens the grid for the one tapped. It reads the limit, type and any
 * earlier picks from its intent and forwards them to ImageGridActivity under that screen's keys.
 * It registers with EventBus in onCreate and unregisters in onDestroy. While it lives, a
 * FindImgState with enabled true, posted when the grid finishes, closes this list too.
 */
package com.garroren.robot.ui.activity.findimg;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.garroren.robot.R;
import com.garroren.robot.ui.activity.findimg.state.FindImgState;
import com.garroren.robot.widget.titlebar.AppToolBar;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class SelectPicActivity extends Activity {
  List<ImageBucket> buckets;
  BucketAdapter bucketAdapter;
  ImageDataManager dataManager;
  ListView listView;
  public static Bitmap previewBitmap;
  private int maxNum;
  private boolean hasData;
  private ArrayList<String> dataList;
  private AppToolBar toolbar;
  private int type ;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.findimg_image_bucket);
    EventBus.getDefault().register(this);
    dataManager = ImageDataManager.getInstance();
    dataManager.init(getApplicationContext(), true);

    //获取上一界面传递过来的数据
    Intent intent = getIntent();
    // Read here as max_num but forwarded as max_select, the key the grid reads.
    maxNum = intent.getIntExtra("max_num",1);
    Bundle bundle = intent.getExtras();
    hasData = intent.getBooleanExtra("have_data",false);
    type = intent.getIntExtra("type",0);
    if(hasData && bundle!=null){
      // Earlier picks arrive serialized under dataList and leave as a string array list under
      // data_list.
      dataList = (ArrayList<String>) bundle.getSerializable("dataList");
    }
    loadBuckets();
    initViews();
  }

  @Subscribe
  public void finishPage(FindImgState imgState){
    // Only an enabled state closes the screen; others are ignored.
    if(imgState.enabled){
      finish();
    }
  }

  private void loadBuckets() {
    buckets = dataManager.getBucketList(true);
  }

  private void initViews() {
    toolbar = (AppToolBar) findViewById(R.id.toolbar);
    toolbar.setTitleContent("");
    bucketAdapter = new BucketAdapter(SelectPicActivity.this, buckets);
    listView = (ListView) findViewById(R.id.listview);
    listView.setAdapter(bucketAdapter);
    listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

      @Override
      public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent = new Intent(SelectPicActivity.this, ImageGridActivity.class);
        // The bucket id goes under the key the grid looks it up with; position indexes the same
        // list that was given to the adapter.
        intent.putExtra("",
                SelectPicActivity.this.buckets.get(position).bucketId);
        // Earlier picks go along only when have_data is set, matching how the grid reads them.
        if(hasData){
          Bundle bundle = new Bundle();
          bundle.putStringArrayList("data_list",dataList);
          intent.putExtras(bundle);
        }
        //需要把类型以及最大数量传到下一级界面
        intent.putExtra("type",type);
        intent.putExtra("max_select",maxNum);
        intent.putExtra("have_data",hasData);
        startActivity(intent);
      }
    });
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    // Pairs with register in onCreate so the finished activity no longer gets events.
    EventBus.getDefault().unregister(this);
  }
}
