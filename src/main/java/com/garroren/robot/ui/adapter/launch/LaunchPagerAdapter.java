/*
 * Shows the images stored under the "welcome" assets folder as ViewPager pages, one page per file.
 * The constructor decodes every asset into a Bitmap up front and keeps them in pages, so getCount
 * and instantiateItem only read that list. Each page inflates a layout whose image background is
 * the bitmap at its position. Only the last page shows the jump image and makes the main image
 * clickable. The click listener is read when a page is instantiated, so setPageClickListener must
 * be called before the pager builds its pages.
 */
package com.garroren.robot.ui.adapter.launch;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.garroren.robot.R;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

public class LaunchPagerAdapter extends PagerAdapter {
    private List<Bitmap> pages = new ArrayList<Bitmap>();
    private Context context;
    private View.OnClickListener pageClickListener;

    private final String assetDir = "welcome";

    public LaunchPagerAdapter(Context context) {
        this.context = context;
        try {
            // An IOException from listing or opening any file ends the loop. Bitmaps decoded
            // before it are kept, so the pager can show fewer pages, or none.
            String assetFiles [] = context.getAssets().list(assetDir);
            for (String fileName: assetFiles) {
                InputStream in = context.getAssets().open(assetDir+"/"+fileName);
                try {
                    pages.add(BitmapFactory.decodeStream(in));
                } finally {
                    in.close();
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getCount() {
        return pages.size();
    }
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object o) {
        // instantiateItem returns the inflated layout itself as the page key, so a view belongs to
        // a page exactly when it is that object.
        return view.equals(o);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View layout = LayoutInflater.from(context).inflate(R.layout.wight_imageview, container, false);
        ImageView mImageView = (ImageView) layout.findViewById(R.id.imageview);
        ImageView jumpImageView = (ImageView) layout.findViewById(R.id.image_jump);
        jumpImageView.setOnClickListener(pageClickListener);
        // With three assets getCount is 3, so only position 2 gets the visible jump image and a
        // clickable main image.
        if (position == getCount()-1) {
            mImageView.setClickable(true);
            jumpImageView.setVisibility(View.VISIBLE);
        } else {
            mImageView.setClickable(false);
            jumpImageView.setVisibility(View.GONE);
        }
        mImageView.setBackground(new BitmapDrawable(context.getResources(), pages.get(position)));
        container.addView(layout);
        return layout;
    }

    public void setPageClickListener(View.OnClickListener pageClickListener) {
        this.pageClickListener = pageClickListener;
    }
}
