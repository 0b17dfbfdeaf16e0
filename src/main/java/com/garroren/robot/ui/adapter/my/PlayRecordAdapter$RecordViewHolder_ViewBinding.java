/*
 * Connects a PlayRecordAdapter.RecordViewHolder to the views of a play record row. The constructor
 * finds nine views by id and stores them in the holder's fields: the index, image, title and
 * description, the collect and add icons, the main row layout, the delete layout and the
 * SwipeMenuLayout. Four of them (collect, add, the row layout and delete) get click listeners that
 * call the holder's onViewClicked, which tells them apart by view id. unbind clears all nine
 * fields, detaches the four listeners and throws IllegalStateException if called again.
 */
package com.garroren.robot.ui.adapter.my;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.mcxtzhang.swipemenulib.SwipeMenuLayout;
import com.garroren.robot.R;

public class PlayRecordAdapter$RecordViewHolder_ViewBinding implements Unbinder {
  private PlayRecordAdapter.RecordViewHolder target;

  /**
   * Only the clickable views are kept here, because unbind needs them to remove their listeners
   * after the holder's fields have been cleared.
   */
  private View collectView;
  private View addView;
  private View zhuanJiView;
  private View delView;

  @UiThread
  public PlayRecordAdapter$RecordViewHolder_ViewBinding(final PlayRecordAdapter.RecordViewHolder target,
      View source) {
    this.target = target;

    View view;
    target.mRecordItemIndex = Utils.findRequiredViewAsType(source, R.id.record_item_index, "field 'mRecordItemIndex'", TextView.class);
    target.mZhuanjiImg = Utils.findRequiredViewAsType(source, R.id.zhuanji_img, "field 'mZhuanjiImg'", SimpleDraweeView.class);
    target.mZhuanjiTitle = Utils.findRequiredViewAsType(source, R.id.zhuanji_title, "field 'mZhuanjiTitle'", TextView.class);
    target.mZhuanjiDesc = Utils.findRequiredViewAsType(source, R.id.zhuanji_desc, "field 'mZhuanjiDesc'", TextView.class);
    view = Utils.findRequiredView(source, R.id.zj_item_collect, "field 'mZjItemCollect' and method 'onViewClicked'");
    target.mZjItemCollect = Utils.castView(view, R.id.zj_item_collect, "field 'mZjItemCollect'", ImageView.class);
    collectView = view;
    // Each listener passes the clicked view itself, so one onViewClicked handles all four and
    // branches on getId.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.zj_item_add, "field 'mZjItemAdd' and method 'onViewClicked'");
    target.mZjItemAdd = Utils.castView(view, R.id.zj_item_add, "field 'mZjItemAdd'", ImageView.class);
    addView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.zhuanji_layout, "field 'mZhuanjiLayout' and method 'onViewClicked'");
    target.mZhuanjiLayout = Utils.castView(view, R.id.zhuanji_layout, "field 'mZhuanjiLayout'", RelativeLayout.class);
    zhuanJiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.play_record_del_layout, "field 'mPlayRecordDelLayout' and method 'onViewClicked'");
    target.mPlayRecordDelLayout = Utils.castView(view, R.id.play_record_del_layout, "field 'mPlayRecordDelLayout'", RelativeLayout.class);
    delView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The swipe menu layout gets no listener of its own; the holder passes it to onDelete along
    // with the record id.
    target.mPlayRecordMenuLayout = Utils.findRequiredViewAsType(source, R.id.play_record_menu_layout, "field 'mPlayRecordMenuLayout'", SwipeMenuLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PlayRecordAdapter.RecordViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes a repeated unbind throw at the check above rather than call
    // setOnClickListener on views that are already null.
    this.target = null;

    target.mRecordItemIndex = null;
    target.mZhuanjiImg = null;
    target.mZhuanjiTitle = null;
    target.mZhuanjiDesc = null;
    target.mZjItemCollect = null;
    target.mZjItemAdd = null;
    target.mZhuanjiLayout = null;
    target.mPlayRecordDelLayout = null;
    target.mPlayRecordMenuLayout = null;

    collectView.setOnClickListener(null);
    collectView = null;
    addView.setOnClickListener(null);
    addView = null;
    zhuanJiView.setOnClickListener(null);
    zhuanJiView = null;
    delView.setOnClickListener(null);
    delView = null;
  }
}
