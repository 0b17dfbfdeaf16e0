/*
 * Runs a paging banner driven by a single posted Runnable, turnPage, which advances the ViewPager
 * and then reposts itself. Every call that resumes play removes any pending copy before posting,
 * so at most one turn is queued. Nothing in this class clears the playing flag once start sets it,
 * which lets a finished touch or reattaching the view resume the cycle.
 */
package com.garroren.library.widget.banner_mz;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.garroren.library.widget.banner_mz.holder.MZHolderCreator;
import com.garroren.library.widget.banner_mz.holder.MZViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * Banner built on a ViewPager. setPages gives it its data and the holders that draw each page;
 * start turns the pages every few seconds (not while a finger is down) and wraps from the last
 * page to the first. A tap on a page reports the page's position.
 */
public class MZBannerView extends FrameLayout {

    /**
     * Delay between page turns, and also the wait before play resumes after a touch or after
     * reattaching.
     */
    private static final long DELAY_MILLIS = 3000;

    private final ViewPager viewPager;
    private OnBannerPageClickListener pageClickListener;
    private boolean playing;

    private final Runnable turnPage = new Runnable() {
        @Override
        public void run() {
            PagerAdapter adapter = viewPager.getAdapter();
            // With no adapter or at most one page, the turn ends without reposting, so play waits
            // for start, a finished touch or reattachment.
            if (!playing || adapter == null || adapter.getCount() <= 1) {
                return;
            }
            // With 4 pages, item 3 gives (3 + 1) % 4 = 0, and that wrap jumps without animation
            // while every other step scrolls smoothly.
            int next = (viewPager.getCurrentItem() + 1) % adapter.getCount();
            viewPager.setCurrentItem(next, next != 0);
            postDelayed(this, DELAY_MILLIS);
        }
    };

    public MZBannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        viewPager = new ViewPager(context);
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setBannerPageClickListener(OnBannerPageClickListener listener) {
        pageClickListener = listener;
    }

    /**
     * Replaces the pages with one page per entry of datas, starting again at the first page.
     */
    public <T> void setPages(List<T> datas, MZHolderCreator<? extends MZViewHolder<T>> creator) {
        // The list is copied, so later changes to the caller's list are not shown until setPages
        // is called again.
        viewPager.setAdapter(new BannerAdapter<T>(new ArrayList<T>(datas), creator));
    }

    public void start() {
        // Removing the pending turn first keeps repeated start calls from queuing two loops.
        removeCallbacks(turnPage);
        playing = true;
        postDelayed(turnPage, DELAY_MILLIS);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (playing) {
            int action = ev.getAction();
            // Reposting on up or cancel restarts the full delay, so a page does not turn just
            // after a touch.
            if (action == MotionEvent.ACTION_DOWN) {
                removeCallbacks(turnPage);
            } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                removeCallbacks(turnPage);
                postDelayed(turnPage, DELAY_MILLIS);
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (playing) {
            removeCallbacks(turnPage);
            postDelayed(turnPage, DELAY_MILLIS);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // playing stays set, so onAttachedToWindow restarts the loop.
        removeCallbacks(turnPage);
        super.onDetachedFromWindow();
    }

    public interface OnBannerPageClickListener {
        void onBannerPageClick(View view, int position);
    }

    private class BannerAdapter<T> extends PagerAdapter {
        private final List<T> datas;
        private final MZHolderCreator<? extends MZViewHolder<T>> creator;

        BannerAdapter(List<T> datas, MZHolderCreator<? extends MZViewHolder<T>> creator) {
            this.datas = datas;
            this.creator = creator;
        }

        @Override
        public int getCount() {
            return datas.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, final int position) {
            // A fresh holder and view are built whenever the pager instantiates a position, and
            // destroyItem removes that view again.
            MZViewHolder<T> holder = creator.createViewHolder();
            View view = holder.createView(container.getContext());
            holder.bindView(container.getContext(), position, datas.get(position));
            view.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (pageClickListener != null) {
                        pageClickListener.onBannerPageClick(v, position);
                    }
                }
            });
            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }
}
