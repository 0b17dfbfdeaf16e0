/*
 * Builds a bottom navigation strip: a one-pixel gray divider above a white horizontal row that
 * holds BottomBarTab children with equal weight. addTab numbers each tab by its index in that row
 * and wires its click handler, which compares the tab's index with currentPosition and reports to
 * the TabSelectedListener. currentPosition is the shared selection state, and the click handler,
 * setSelect and state restore all update it. Tabs must be added before setCurrentItem, setSelect
 * or restore run, because each of these looks tabs up by index in tabContainer.
 */
package com.garroren.robot.widget.bottombar;

import android.content.Context;
import android.graphics.Color;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Interpolator;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garroren.library.util.LogUtils;
import com.garroren.robot.R;

public class BottomBar extends LinearLayout {
    /**
     * Holds the tabs, so a tab's child index equals its tab position.
     */
    private LinearLayout tabContainer;
    /**
     * One shared instance for every tab: width 0 with weight 1 splits the row evenly, e.g. four
     * tabs each get a quarter.
     */
    private LinearLayout.LayoutParams tabLayoutParams;
    /**
     * Starts at -1, set in initView; the click handler does not read this field.
     */
    private int noChangePos; //不能改变选择的项的位置
    private TabSelectedListener listener;
    private final Interpolator interpolator = new AccelerateDecelerateInterpolator();
    private boolean animEnabled = true;
    /**
     * Starts at 0, which matches BottomBarTab marking the tab at position 0 selected when it is
     * numbered.
     */
    private int currentPosition = 0;

    public BottomBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs);
    }

    public BottomBar(Context context) {
        this(context, null);
    }

    public BottomBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    private void initView(Context context, AttributeSet attrs) {
        // The vertical orientation stacks the divider above the tab row.
        setOrientation(VERTICAL);
        TextView border = new TextView(context);
        border.setBackgroundColor(context.getResources().getColor(R.color.gray));
        // The divider is exactly 1 px tall, not 1 dp.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 1);
        addView(border, params);
        tabContainer = new LinearLayout(context);
        tabContainer.setBackgroundColor(Color.WHITE);
        tabContainer.setOrientation(HORIZONTAL);
        addView(tabContainer, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        tabLayoutParams = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT);
        tabLayoutParams.weight = 1;
        noChangePos = -1;
    }

    public int getNoChangePos() {
        return noChangePos;
    }

    /**
     * 设置不能改变状态的位置的位置
     */
    public void setNoChangePos(int noChangePos) {
        this.noChangePos = noChangePos;
    }

    /**
     * Returns this so calls can be chained, e.g. bar.addTab(a).addTab(b).
     */
    public BottomBar addTab(final BottomBarTab tab) {
        tab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // With no listener set, clicks do nothing at all, including the highlight change,
                // so set the listener before relying on taps or setCurrentItem.
                if (listener == null)
                    return;

                int position = tab.getTabPosition();

                // Three cases: tapping the current tab reports a reselect; tapping another nonzero
                // tab moves the highlight; tapping tab 0 from another tab reports onTabSelected
                // and then onNoChangeTab, but leaves the highlight and currentPosition unchanged.
                if (currentPosition == position) {
                    listener.onTabReselected(position);
                } else {
                    // This is called before the position-0 check, so listeners see onTabSelected
                    // even when the selection then does not change.
                    listener.onTabSelected(position, currentPosition);
                    if (position != 0) {
                        tab.setSelected(true);
                        listener.onTabUnselected(currentPosition);
                        // Clears the old tab by looking it up at its index before currentPosition
                        // is overwritten.
                        tabContainer.getChildAt(currentPosition).setSelected(false);
                        currentPosition = position;
                    } else
                        listener.onNoChangeTab(position);
                }
            }
        });
        // The position is the child count before adding, so tabs are numbered 0, 1, 2 in the order
        // they are added.
        tab.setTabPosition(tabContainer.getChildCount());
        tab.setLayoutParams(tabLayoutParams);
        tabContainer.addView(tab);
        return this;
    }

    public void setOnTabSelectedListener(TabSelectedListener listener) {
        this.listener = listener;
    }

    /**
     * Selects by simulating a click, so the listener callbacks fire exactly as for a user tap.
     */
    public void setCurrentItem(final int position) {
        // Posting defers the click until the view's message queue runs it, so it can be called
        // before the bar is attached or laid out.
        tabContainer.post(new Runnable() {
            @Override
            public void run() {
                tabContainer.getChildAt(position).performClick();
            }
        });
    }

    /**
     * Changes only the highlight and currentPosition, with no listener callbacks, unlike
     * setCurrentItem.
     */
    public void setSelect(final int selPosi) {
        // Returns early on the current position so a tab is never selected and then deselected in
        // the same call.
        if (currentPosition == selPosi)
            return;
        tabContainer.getChildAt(selPosi).setSelected(true);
        tabContainer.getChildAt(currentPosition).setSelected(false);
        LogUtils.debug("selposi : " + selPosi + " mCurrentPosition : " + currentPosition);
        this.currentPosition = selPosi;
    }


    @Override
    protected Parcelable onSaveInstanceState() {
        Parcelable superState = super.onSaveInstanceState();
        // Only the selected index is saved; the tabs themselves must be added again by the owner.
        SavedState ss = new SavedState(superState, currentPosition);
        return ss;
    }

    @Override
    protected void onRestoreInstanceState(Parcelable state) {
        // Assumes the state is the SavedState produced by onSaveInstanceState.
        SavedState ss = (SavedState) state;
        super.onRestoreInstanceState(ss.getSuperState());
        // Moves the highlight only when the saved index differs, e.g. current 0 and saved 2 clears
        // tab 0 and selects tab 2.
        if (currentPosition != ss.position) {
            tabContainer.getChildAt(currentPosition).setSelected(false);
            tabContainer.getChildAt(ss.position).setSelected(true);
        }
        currentPosition = ss.position;
    }

    public int getCurrentPosition() {
        return currentPosition;
    }

    /**
     * Stores the selected index after the parent's view state in the same Parcel.
     */
    static class SavedState extends BaseSavedState {

        private int position;

        public SavedState(Parcel source) {
            super(source);
            // Reads the int after super(source), matching the order in writeToParcel, where it is
            // written after the parent state.
            position = source.readInt();
        }

        public SavedState(Parcelable superState, int position) {
            super(superState);
            this.position = position;
        }

        public static final Parcelable.Creator<SavedState> CREATOR = new Parcelable
                .Creator<SavedState>() {

            @Override
            public SavedState createFromParcel(Parcel source) {
                return new SavedState(source);
            }

            @Override
            public SavedState[] newArray(int size) {
                return new SavedState[size];
            }
        };

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            super.writeToParcel(dest, flags);
            dest.writeInt(position);
        }
    }

    /**
     * Callbacks from the tab click handler; prevPosition in onTabSelected is the index selected
     * before the tap.
     */
    public interface TabSelectedListener {

        void onTabUnselected(int position);

        void onTabSelected(int position, int prevPosition);

        void onTabReselected(int position);

        void onNoChangeTab(int position);

    }
}
