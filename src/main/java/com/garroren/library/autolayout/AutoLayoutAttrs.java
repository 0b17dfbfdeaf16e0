/*
 * The constructor reads each px-valued attribute once and stores it in values, with a present flag
 * for each slot. apply later scales those stored design values by the ratio of screen to design
 * size. It then writes them into the view's LayoutParams, padding and text size. Because apply
 * always starts from the stored design px and never from the view's current sizes, running it
 * again on the same view gives the same result. The design size is read from the package meta-data
 * once per process and shared by every instance.
 */
package com.garroren.library.autolayout;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * The sizes of one child view that its layout XML gives in px (layout_width, layout_height,
 * margins, paddings, textSize). They are taken as px of a design screen whose size the
 * application declares with the meta-data design_width and design_height, and apply scales them
 * to the real screen: horizontal sizes and text by the width ratio, vertical sizes by the height
 * ratio. Without that meta-data apply leaves the view as inflated.
 */
public class AutoLayoutAttrs {

    /**
     * Slot indices into values and present; both arrays are sized 11 to hold slots 0 to 10.
     */
    private static final int WIDTH = 0;
    private static final int HEIGHT = 1;
    private static final int MARGIN_LEFT = 2;
    private static final int MARGIN_TOP = 3;
    private static final int MARGIN_RIGHT = 4;
    private static final int MARGIN_BOTTOM = 5;
    private static final int PADDING_LEFT = 6;
    private static final int PADDING_TOP = 7;
    private static final int PADDING_RIGHT = 8;
    private static final int PADDING_BOTTOM = 9;
    private static final int TEXT_SIZE = 10;

    /** Read once: {width, height} of the design screen, or null when none is declared. */
    private static int[] designSize;
    /**
     * Set on the first lookup even when it finds nothing, so missing or invalid meta-data is not
     * read again and designSize stays null for the rest of the process.
     */
    private static boolean designSizeRead;

    private final float[] values = new float[11];
    /**
     * present[i] records that a px value was given for slot i, so a stored 0px is told apart from
     * a slot that was never set.
     */
    private final boolean[] present = new boolean[11];

    public AutoLayoutAttrs(Context context, AttributeSet attrs) {
        // With no attributes every slot stays unset, and apply then keeps every current size.
        if (attrs == null) {
            return;
        }
        // -1 marks "not given"; a 0px layout_margin or padding is a real value and still overrides
        // all four sides.
        float margin = -1;
        float padding = -1;
        for (int i = 0; i < attrs.getAttributeCount(); i++) {
            float px = parsePx(attrs.getAttributeValue(i));
            // Values that are not px, and negative px values, are skipped, so the view keeps what
            // the inflater set for them.
            if (px < 0) {
                continue;
            }
            // Matching uses the attribute's resource id, so only the android: attributes listed
            // below are read.
            switch (attrs.getAttributeNameResource(i)) {
                case android.R.attr.layout_width:
                    put(WIDTH, px);
                    break;
                case android.R.attr.layout_height:
                    put(HEIGHT, px);
                    break;
                case android.R.attr.layout_margin:
                    margin = px;
                    break;
                case android.R.attr.layout_marginLeft:
                    put(MARGIN_LEFT, px);
                    break;
                case android.R.attr.layout_marginTop:
                    put(MARGIN_TOP, px);
                    break;
                case android.R.attr.layout_marginRight:
                    put(MARGIN_RIGHT, px);
                    break;
                case android.R.attr.layout_marginBottom:
                    put(MARGIN_BOTTOM, px);
                    break;
                case android.R.attr.padding:
                    padding = px;
                    break;
                case android.R.attr.paddingLeft:
                    put(PADDING_LEFT, px);
                    break;
                case android.R.attr.paddingTop:
                    put(PADDING_TOP, px);
                    break;
                case android.R.attr.paddingRight:
                    put(PADDING_RIGHT, px);
                    break;
                case android.R.attr.paddingBottom:
                    put(PADDING_BOTTOM, px);
                    break;
                case android.R.attr.textSize:
                    put(TEXT_SIZE, px);
                    break;
                default:
                    break;
            }
        }
        // As in Android itself, layout_margin and padding win over the single sides.
        if (margin >= 0) {
            put(MARGIN_LEFT, margin);
            put(MARGIN_TOP, margin);
            put(MARGIN_RIGHT, margin);
            put(MARGIN_BOTTOM, margin);
        }
        if (padding >= 0) {
            put(PADDING_LEFT, padding);
            put(PADDING_TOP, padding);
            put(PADDING_RIGHT, padding);
            put(PADDING_BOTTOM, padding);
        }
    }

    /**
     * A value such as "12px" or "12.0px" gives 12; any other value (dp, sp, match_parent,
     * references) gives -1.
     */
    private static float parsePx(String value) {
        if (value == null || !value.endsWith("px")) {
            return -1;
        }
        try {
            // Strips the two suffix characters; text that is not a number, such as "px" alone,
            // throws and gives -1.
            return Float.parseFloat(value.substring(0, value.length() - 2));
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    private void put(int index, float px) {
        values[index] = px;
        present[index] = true;
    }

    private int scaled(int index, float scale, int current) {
        // Example: 40px with scale 1.6875 gives Math.round(67.5) = 68; an unset slot returns
        // current unchanged.
        return present[index] ? Math.round(values[index] * scale) : current;
    }

    public void apply(View view) {
        int[] design = getDesignSize(view.getContext());
        // No declared design size: the view keeps its inflated sizes.
        if (design == null) {
            return;
        }
        DisplayMetrics metrics = view.getResources().getDisplayMetrics();
        // Example: a 720x1280 design on a 1080x2160 screen gives scaleX 1.5 and scaleY 1.6875.
        float scaleX = metrics.widthPixels / (float) design[0];
        float scaleY = metrics.heightPixels / (float) design[1];

        ViewGroup.LayoutParams lp = view.getLayoutParams();
        lp.width = scaled(WIDTH, scaleX, lp.width);
        lp.height = scaled(HEIGHT, scaleY, lp.height);
        // Margins are written only when the LayoutParams hold them; otherwise the margin slots are
        // ignored.
        if (lp instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams mlp = (ViewGroup.MarginLayoutParams) lp;
            mlp.leftMargin = scaled(MARGIN_LEFT, scaleX, mlp.leftMargin);
            mlp.topMargin = scaled(MARGIN_TOP, scaleY, mlp.topMargin);
            mlp.rightMargin = scaled(MARGIN_RIGHT, scaleX, mlp.rightMargin);
            mlp.bottomMargin = scaled(MARGIN_BOTTOM, scaleY, mlp.bottomMargin);
        }
        // setPadding runs every time, passing the current padding for the sides that were not
        // given in px.
        view.setPadding(scaled(PADDING_LEFT, scaleX, view.getPaddingLeft()),
                scaled(PADDING_TOP, scaleY, view.getPaddingTop()),
                scaled(PADDING_RIGHT, scaleX, view.getPaddingRight()),
                scaled(PADDING_BOTTOM, scaleY, view.getPaddingBottom()));
        // Text follows the width ratio and is kept as a float, not rounded; 28px becomes 42px at
        // scaleX 1.5.
        if (present[TEXT_SIZE] && view instanceof TextView) {
            ((TextView) view).setTextSize(TypedValue.COMPLEX_UNIT_PX, values[TEXT_SIZE] * scaleX);
        }
    }

    /**
     * Synchronized so that concurrent first calls read the meta-data only once.
     */
    private static synchronized int[] getDesignSize(Context context) {
        if (!designSizeRead) {
            designSizeRead = true;
            try {
                ApplicationInfo info = context.getPackageManager().getApplicationInfo(
                        context.getPackageName(), PackageManager.GET_META_DATA);
                Bundle metaData = info.metaData;
                // getInt gives 0 for a missing key, so requiring both values to be positive keeps
                // apply from dividing by a zero design size.
                if (metaData != null && metaData.getInt("design_width") > 0
                        && metaData.getInt("design_height") > 0) {
                    designSize = new int[]{metaData.getInt("design_width"),
                            metaData.getInt("design_height")};
                }
            } catch (PackageManager.NameNotFoundException e) {
                // If the package lookup fails, there is no design size and apply does nothing.
                designSize = null;
            }
        }
        return designSize;
    }
}
