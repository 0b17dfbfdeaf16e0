/*
 * A toolbar that inflates a fixed title-bar layout into itself and offers setters for its back
 * area, centred title, right search icon, right text and right image. All three constructors lead
 * into init, which inflates the layout and then binds the views through ButterKnife, so setters
 * that touch views assume init ran outside edit mode. Callers store listeners through the setters,
 * and the one onClick method sends each tap, by view id, to whichever listener is stored. Only the
 * back area has a fallback: with no back listener it injects a system back key press.
 */
package com.garroren.robot.widget.titlebar;

import android.app.Instrumentation;
import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garroren.library.util.ScreenUtils;
import com.garroren.library.util.StringUtils;
import com.garroren.library.util.TextUtils2;
import com.garroren.library.autolayout.widget.AutoToolbar;
import com.garroren.robot.R;

public class AppToolBar extends AutoToolbar {

  @BindView(R.id.relative) RelativeLayout mRelativeLayout;
  @BindView(R.id.title_left_image_icon) TextView mTitleLeftImageIcon;
  @BindView(R.id.iv_back) ImageView mIvBack;
  @BindView(R.id.title_content) TextView mTitleContent;
  @BindView(R.id.title_right_search) ImageView mTitleSearchImage;
  @BindView(R.id.title_right_text) TextView mTitleRightText;
  @BindView(R.id.imageview_right) ImageView mIvRight;

  private Context context;
  private String rightTextContent = "";

  public AppToolBar(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    init(context);
  }

  public AppToolBar(Context context) {
    this(context, null);
  }

  public AppToolBar(Context context, @Nullable AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public void init(Context context) {
    // Layout editor previews skip inflation and binding, so the view fields stay null there.
    if (!isInEditMode()) {
      // Clears the Toolbar's default start and end content insets so the inflated layout can reach
      // both edges.
      setContentInsetsAbsolute(0, 0);
      setMinimumHeight(ScreenUtils.dpToPx(50.0F));
      this.context = context;
      LayoutInflater inflater = LayoutInflater.from(context);
      // Inflation must come before ButterKnife.bind, because binding looks up the required ids
      // among this view's children and fails on any that are absent.
      inflater.inflate(R.layout.titlebar_layout, this);
      this.setBackgroundColor(getResources().getColor(R.color.title_layout_bg));
      ButterKnife.bind(this);
      postInit();
    }
  }

  @Override
  public void addView(View v) {
    super.addView(v);
  }

  private void postInit() {
  }

  public void setTitleLinearBackColor(int drawableResourceId) {
    this.setBackgroundColor(context.getResources().getColor(drawableResourceId));
  }

  @OnClick({ R.id.title_left_image_icon, R.id.title_right_search,
      R.id.title_right_text, R.id.iv_back, R.id.imageview_right }) public void onClick(View view) {
    // The left text and the back arrow share one back behaviour; each of the other three ids
    // forwards to its own optional listener and does nothing when that listener is null.
    switch (view.getId()) {
      case R.id.title_left_image_icon:
      case R.id.iv_back:
        if (backClickListener != null) {
          backClickListener.onClick(view);
        } else {
          // no custom handler: simulate the system back key
          new Thread(new Runnable() {
            @Override public void run() {
              try {
                Instrumentation inst = new Instrumentation();
                inst.sendKeyDownUpSync(KeyEvent.KEYCODE_BACK);
              } catch (Exception e) {
                e.printStackTrace();
              }
            }
          }).start();
        }
        break;
      case R.id.title_right_search:
        if (rightSearchListener != null) {
          rightSearchListener.onSearchClick();
        }
        break;
      case R.id.title_right_text:
        if (rightTextListener != null) {
          // The label is read from the view at click time, so it reflects the latest setRightText
          // or setRightTextWithListener call.
          rightTextListener.onTextClick(mTitleRightText.getText().toString());
        }
        break;
      case R.id.imageview_right:
        if (rightImageListener != null) {
          rightImageListener.onImageClick();
        }
        break;
      default:
    }
  }

  @Override
  public void addView(View v, int pos, ViewGroup.LayoutParams attrs) {
    super.addView(v, pos, attrs);
  }

  public void setBackText(String text) {
    mTitleLeftImageIcon.setText(text);
  }

  public void setLeftVisible(int visible) {
    mTitleLeftImageIcon.setVisibility(visible);
    mIvBack.setVisibility(visible);
  }

  /**
   * Sets the back arrow image from resId and turns the title text to the white colour resource;
   * the background is left as it is.
   */
  public void setWhite(int resId) {
    mIvBack.setImageResource(resId);
    mTitleContent.setTextColor(TextUtils2.getColorValue(context, R.color.white));
  }

  public void setRightSearchImage(int visibility, int drawableId) {
    mTitleSearchImage.setVisibility(visibility);
    // A drawableId of -1 keeps the current image, so setRightSearchImage(View.VISIBLE, -1) only
    // shows the icon.
    if (drawableId != -1) {
      mTitleSearchImage.setImageResource(drawableId);
    }
  }

  /**
   * 右边图标监听
   */
  private OnRightSearchClickListener rightSearchListener;

  public interface OnRightSearchClickListener {
    void onSearchClick();
  }

  /**
   * Registering a listener also shows the search icon; passing null still shows it, and onClick
   * then ignores taps on it.
   */
  public void setOnRightSearchClickListener(OnRightSearchClickListener rightSearchClickListener) {
    mTitleSearchImage.setVisibility(VISIBLE);
    this.rightSearchListener = rightSearchClickListener;
  }

  private OnRightImageClickListener rightImageListener;

  public interface OnRightImageClickListener {
    void onImageClick();
  }

  public void setRightImage(int resId, OnRightImageClickListener listener) {
    mIvRight.setVisibility(VISIBLE);
    mIvRight.setImageResource(resId);
    rightImageListener = listener;
  }

  private OnClickListener backClickListener;

  /**
   * A non-null listener replaces the simulated back key for both the left text and the back arrow;
   * passing null brings the simulated key back.
   */
  public void setBackClick(OnClickListener listener) {
    this.backClickListener = listener;
  }

  private OnRightTextClickListener rightTextListener;

  public interface OnRightTextClickListener {
    void onTextClick(String str);
  }

  /**
   * color is an ARGB colour value passed straight to setTextColor, not a resource id; the text and
   * listener are set first through setRightTextWithListener.
   */
  public void setRightTextWithColor(String text, int color,
      OnRightTextClickListener rightTextClickListener) {
    setRightTextWithListener(text, rightTextClickListener);
    mTitleRightText.setTextColor(color);
  }

  public void setRightTextVisible(boolean visible) {
    if (visible) {
      mTitleRightText.setVisibility(VISIBLE);
    } else {
      mTitleRightText.setVisibility(GONE);
    }
  }

  public void setRightTextWithListener(String text, OnRightTextClickListener rightTextClickListener) {
    mTitleRightText.setVisibility(VISIBLE);
    mTitleRightText.setText(text);
    this.rightTextListener = rightTextClickListener;
  }

  public void setRightText(String text) {
    // Empty text returns before touching the view, so the earlier text and visibility stay as they
    // were.
    if (StringUtils.isEmpty(text)) {
      return;
    }
    mTitleRightText.setVisibility(VISIBLE);
    mTitleRightText.setText(text);
  }

  public String getRightTextContent() {
    return mTitleRightText.getText().toString();
  }

  public TextView getTitleRightText() {
    return mTitleRightText;
  }

  public void setTitleContent(String content) {
    mTitleContent.setText(content);
  }

  public String getTitleContent() {
    return mTitleContent.getText().toString();
  }

}
