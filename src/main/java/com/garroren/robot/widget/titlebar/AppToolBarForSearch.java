/*
 * A search version of the title bar: it inflates a layout holding a back text, a search input, a
 * right icon and a right text, and binds them through ButterKnife before wiring up the input.
 * After every edit, the input's text goes to the text-change listener, and the keyboard's search
 * action passes the current input to the search listener. Taps on the back text, right icon and
 * right text are dispatched by view id, each to an optional listener that the caller stores
 * through a setter. Setters that touch views assume the layout was inflated, which edit-mode
 * previews skip.
 */
package com.garroren.robot.widget.titlebar;

import android.app.Instrumentation;
import android.content.Context;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garroren.library.util.ScreenUtils;
import com.garroren.library.autolayout.widget.AutoToolbar;
import com.garroren.robot.R;
import com.garroren.robot.widget.input.DeletableEditTextNoLine;

/**
 * 类描述： 顶部搜索栏
 */
public class AppToolBarForSearch extends AutoToolbar {

  @BindView(R.id.relative) LinearLayout mRelativeLayout;
  @BindView(R.id.title_left_image_icon) TextView mTitleLeftImageIcon;
  @BindView(R.id.titlebar_et_search) DeletableEditTextNoLine titlebarEtSearch;
  @BindView(R.id.title_iv_right) ImageView titleIvRight;
  @BindView(R.id.title_right_text) TextView titleRightText;

  private Context context;

  public AppToolBarForSearch(Context context) {
    this(context, null);
  }

  public AppToolBarForSearch(Context context, @Nullable AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public AppToolBarForSearch(Context context, @Nullable AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
    init(context);
  }

  public void init(Context context) {
    // Previews in the layout editor skip inflation, binding and input wiring.
    if (!isInEditMode()) {
      setContentInsetsAbsolute(0, 0);
      setMinimumHeight(ScreenUtils.dpToPx(50.0F));
      this.context = context;
      LayoutInflater inflater = LayoutInflater.from(context);
      inflater.inflate(R.layout.titlebar_layout_for_search, this);
      this.setBackgroundColor(getResources().getColor(R.color.white));
      ButterKnife.bind(this);
      // Runs after bind because it reads the bound titlebarEtSearch field.
      setupSearchEditText();
    }
  }

  private void setupSearchEditText() {
    titlebarEtSearch.setSearchIcon();
    // afterTextChanged reports the whole current text once per edit; the other two callbacks do
    // nothing.
    titlebarEtSearch.getSearchEditText().addTextChangedListener(new TextWatcher() {
      @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {

      }

      @Override public void onTextChanged(CharSequence s, int start, int before, int count) {
      }

      @Override public void afterTextChanged(Editable s) {
        if (textChangeListener != null) textChangeListener.onTextChanged2(s.toString());
      }
    });

    // Only the keyboard search action is consumed: it returns true whether or not a search
    // listener is set, while other actions return false and keep their default handling.
    titlebarEtSearch.getSearchEditText().setOnEditorActionListener((v, actionId, event) -> {
      if (actionId == EditorInfo.IME_ACTION_SEARCH) {
        if (searchListener != null) {
          searchListener.onSearchSubmit(getSearchInputText());
        }
        return true;
      }
      return false;
    });
  }

  /**
   * Read on each edit, so a listener set after init still receives later changes.
   */
  private OnTextChangeListener textChangeListener;

  public interface OnTextChangeListener {
    void onTextChanged2(String str);
  }

  public void setETTextChangeListener(OnTextChangeListener changeListener) {
    this.textChangeListener = changeListener;
  }

  public interface OnEditClickListener {
    void onEditClick();
  }

  /**
   * With focus in touch mode turned off, a tap no longer places the cursor or takes focus and is
   * delivered as a click instead, so the field acts as a button that calls editClickListener.
   */
  public void setTitlebarEtSearchClickListener(OnEditClickListener editClickListener) {
    titlebarEtSearch.getSearchEditText().setFocusableInTouchMode(false);
    titlebarEtSearch.getSearchEditText().setOnClickListener(new OnClickListener() {
      @Override public void onClick(View v) {
        if (editClickListener != null) {
          editClickListener.onEditClick();
        }
      }
    });
  }

  public void setTitleLeftImageVisible(int visible) {
    mTitleLeftImageIcon.setVisibility(visible);
  }

  public void setLeftText(String str) {
    mTitleLeftImageIcon.setText(str);
  }

  /**
   * Colours both the toolbar and the inner layout bound to R.id.relative, so both show the same
   * colour.
   */
  public void setTitleLinearBackColor(int drawableResourceId) {
    this.setBackgroundColor(context.getResources().getColor(drawableResourceId));
    mRelativeLayout.setBackgroundColor(context.getResources().getColor(drawableResourceId));
  }

  private OnClickListener backClickListener;

  /**
   * With no back listener, the tap falls back to a simulated system back key press.
   */
  @OnClick({ R.id.title_left_image_icon }) public void onClick(View view) {
    switch (view.getId()) {
      case R.id.title_left_image_icon:
        if (backClickListener != null) {
          backClickListener.onClick(view);
        } else {
          // no custom handler: simulate the system back key
          new Thread(new Runnable() {
            @Override public void run() {
              Instrumentation inst = new Instrumentation();
              try {
                inst.sendKeyDownUpSync(KeyEvent.KEYCODE_BACK);
              } catch (SecurityException ignored) {
                // focus is in a window this app does not own; the key cannot be sent there
              }
            }
          }).start();
        }
        break;
      default:
    }
  }

  public void setBackClick(OnClickListener listener) {
    this.backClickListener = listener;
  }

  public void setSearchInputHint(String str) {
    titlebarEtSearch.setHint(str);
  }

  public void setSearchInputContent(String str) {
    titlebarEtSearch.setText(str);
  }

  public String getSearchInputText() {
    return titlebarEtSearch.getText();
  }

  /**
   * Each id forwards to its own optional listener, and a tap with no listener set does nothing;
   * the right text listener gets the label read from the view at click time.
   */
  @OnClick({ R.id.title_iv_right, R.id.title_right_text }) public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.title_iv_right:
        if (rightIconListener != null) {
          rightIconListener.onIconClick();
        }
        break;
      case R.id.title_right_text:
        if (rightTextListener != null) {
          rightTextListener.onRightTextClick(titleRightText.getText().toString());
        }
        break;
      default:
    }
  }

  private OnSearchListener searchListener;

  public interface OnSearchListener {
    void onSearchSubmit(String str);
  }

  public void setOnSearchListener(OnSearchListener listener) {
    searchListener = listener;
  }

  private OnRightIconClickListener rightIconListener;

  public interface OnRightIconClickListener {
    void onIconClick();
  }

  public DeletableEditTextNoLine getTitlebarEtSearch() {
    return titlebarEtSearch;
  }

  private OnRightTextClickListener rightTextListener;

  public interface OnRightTextClickListener {
    void onRightTextClick(String str);
  }


  /**
   * Shows the right text and replaces any earlier listener, whereas setTitleRightText changes only
   * the text and visibility.
   */
  public void setRightTextWithListener(String text, OnRightTextClickListener rightTextClickListener) {
    titleRightText.setVisibility(VISIBLE);
    titleRightText.setText(text);
    this.rightTextListener = rightTextClickListener;
  }

  public void setTitleRightText(String str) {
    titleRightText.setVisibility(VISIBLE);
    titleRightText.setText(str);
  }
}
