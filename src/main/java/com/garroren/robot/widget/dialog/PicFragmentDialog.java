/*
 * Shows a full-screen pager of zoomable images on a black background, starting at a given page,
 * and closes on any tap. onCreateView reads position, urls and show_menu from the arguments. It
 * builds the pager adapter with the caller's ImageLoader or a Fresco-based default, and links the
 * page indicator when there is more than one image. When the menu is enabled, a long press opens
 * an action sheet whose single item saves the pressed view's drawing cache as a file and asks the
 * media scanner to index it. setListener must be called before the view is created for the loader
 * to take effect.
 */
package com.garroren.robot.widget.dialog;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garroren.library.util.ImageSaver;
import com.garroren.library.util.ScreenUtils;
import com.garroren.robot.R;
import com.garroren.robot.utils.FrescoImageLoader2;
import com.garroren.robot.utils.StorageDirs;
import com.garroren.robot.utils.UiUtils;
import com.garroren.robot.widget.pageIndicator.CirclePageIndicator;
import com.garroren.robot.widget.zoomimage.HackyViewPager;
import com.garroren.robot.widget.zoomimage.ZoomImagePagerAdapter;

import java.io.File;
import java.util.List;

public class PicFragmentDialog extends DialogFragment {

    @BindView(R.id.view_pager)
    HackyViewPager mViewPager;
    @BindView(R.id.material_indicator)
    CirclePageIndicator mMaterialIndicator;

    /**
     * Defaults to true when the show_menu argument is absent.
     */
    private boolean showMenu;

    /**
     * Read only in onCreateView; when it is null, FrescoImageLoader2 is used instead.
     */
    private ImageLoader listener;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // setStyle has to run before super.onCreate, before the dialog is built, for the
        // full-screen theme to apply.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.ActionBarFullScreen);
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_fragment_pic, container);
        ButterKnife.bind(this, view);
        // This works here because DialogFragment puts this view into the dialog only after
        // onCreateView returns. Requesting a window feature after content has been added throws.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);

        int position = getArguments().getInt("position");
        // "urls" may hold either parcelables or plain strings
        List urls = getArguments().getParcelableArrayList("urls");
        // A null result from the parcelable lookup falls back to the string-list lookup under the
        // same key.
        if (urls == null) {
            urls = getArguments().getStringArrayList("urls");
        }
        showMenu = getArguments().getBoolean("show_menu", true);
        ZoomImagePagerAdapter mAdapter = new ZoomImagePagerAdapter(getActivity(), urls);
        mAdapter.setImageLoader(listener == null ? new FrescoImageLoader2() :  listener);
        mViewPager.setAdapter(mAdapter);
        mViewPager.setCurrentItem(position);
        // With zero or one image the indicator is hidden instead of being attached to the pager.
        if (urls.size() <= 1) {
            mMaterialIndicator.setVisibility(View.GONE);
        } else {
            mMaterialIndicator.setViewPager(mViewPager);
        }
        // A tap on the photo or on the area around it closes the dialog.
        mAdapter.setOnPhotoTapListener((v, x, y) -> onPhotoTap(v, x, y));
        mAdapter.setOnViewTapListener((v, x, y) -> onViewTap(v, x, y));
        // The save menu's long-press handler is attached only when showMenu is true.
        if (showMenu) {
            mAdapter.setOnLongClickListener(v -> showSaveMenu(v));
        }
        return view;
    }

    private void onPhotoTap(View view, float x, float y) {
        dismiss();
    }

    private void onViewTap(View view, float x, float y) {
        dismiss();
    }

    private boolean showSaveMenu(View sender) {
        new ActionSheetDialog(getActivity())
                .build()
                .setCanceledOnTouchOutside(true)
                .setCancelTextColor(R.color.c_44444)
                .addItem("保存至本地", ActionSheetDialog.SheetColor.BLACK, (which) -> {
                    saveImageToLocal(sender, which);
                })
                .showWithItems();
        // Returning false reports the long press as not consumed.
        return false;
    }

    private void saveImageToLocal(View sender, int which) {
        // The drawing cache must be enabled for getDrawingCache to return a bitmap of the view. It
        // is destroyed and disabled afterwards whether or not the save succeeded, and the file
        // name is the current time in milliseconds.
        sender.setDrawingCacheEnabled(true);
        File file = ImageSaver.saveBitmap(sender.getDrawingCache(),
                StorageDirs.pictureDir,
                String.valueOf(System.currentTimeMillis()));
        if (file == null) {
            UiUtils.showToast(getActivity(), "保存失败");
        } else {
            // The scan broadcast asks the media scanner to index the saved file so that media apps
            // can list it.
            Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
            Uri contentUri = Uri.fromFile(file);
            mediaScanIntent.setData(contentUri);
            getActivity().sendBroadcast(mediaScanIntent);
            UiUtils.showToast(getActivity(), "保存成功");
        }
        sender.destroyDrawingCache();
        sender.setDrawingCacheEnabled(false);
    }

    public PicFragmentDialog setListener(ImageLoader listener) {
        this.listener = listener;
        return this;
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        // Does nothing when this instance already carries the requested tag, for example after an
        // earlier show with the same tag. A null tag throws NullPointerException here.
        if(tag.equals(getTag())){
            return;
        }
        super.show(manager, tag);
    }

    @Override
    public void onStart() {
        // Sets the width to ScreenUtils.screenWidth and fills the parent's height. This happens in
        // onStart because the dialog window exists by then, and it runs before super.onStart shows
        // the dialog.
        getDialog().getWindow().setLayout(ScreenUtils.screenWidth, ViewGroup.LayoutParams.MATCH_PARENT);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.BLACK));
        super.onStart();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
    }

    @Override
    public void onDestroyView() {

        super.onDestroyView();
    }
}
