/*
 * Two-choice radio dialog with a title and two labelled rows, each with a check image, bound
 * through ButterKnife from dialog_radio_layout. Callers fill it with setItems and mark the current
 * choice with selectIndex. A tap on a row goes through onViewClicked to onItemClicked. If that row
 * is already selected, the dialog closes at once; otherwise the row is marked, its RadioItem value
 * is reported to the listener and the dialog closes. Indices are 1 and 2; any other value changes
 * no image.
 */
package com.garroren.robot.widget;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garroren.robot.R;

public class RadioDialog extends Dialog {

    public interface OnItemSelectedListener {
        void onItemSelected(String value);
    }

    /**
     * Pairs the value reported to the listener with the label shown on the row.
     */
    public static class RadioItem {
        private String value;
        private String label;

        public RadioItem() {

        }

        public RadioItem(String value, String label) {
            this.value = value;
            this.label = label;
        }

        public String getValue() {
            return value;
        }

        public String getLabel() {
            return label;
        }
    }

    private Context context;


    @BindView(R.id.dialog_radio_title)
    TextView mDialogRadioTitle;
    @BindView(R.id.dialog_radio_item1_name)
    TextView mDialogRadioItem1Name;
    @BindView(R.id.dialog_radio_item1_img)
    ImageView mDialogRadioItem1Img;


    @BindView(R.id.dialog_radio_item2_name)
    TextView mDialogRadioItem2Name;
    @BindView(R.id.dialog_radio_item2_img)
    ImageView mDialogRadioItem2Img;
    @BindView(R.id.dialog_radio_item2)
    RelativeLayout mDialogRadioItem2;

    @BindView(R.id.dialog_radio_item1)
    RelativeLayout mDialogRadioItem1;
    private RadioItem item1;
    private RadioItem item2;
    /**
     * Holds 1 or 2 for the chosen row and starts at 0, which matches neither row, so the first tap
     * on either row counts as a change.
     */
    private int selectedIndex;

    private OnItemSelectedListener listener;

    /**
     * Writes to bound views, so call it only after construction. Both items must be non-null:
     * their labels are read here and their values on click.
     */
    public void setItems(String title, RadioItem item1, RadioItem item2) {
        mDialogRadioTitle.setText(title);
        this.item1 = item1;
        this.item2 = item2;
        mDialogRadioItem1Name.setText(item1.getLabel());
        mDialogRadioItem2Name.setText(item2.getLabel());
    }

    /**
     * Swaps the check_box_bg_dj and check_box_bg backgrounds between the two images and sets their
     * selected state. onItemClicked, by contrast, only changes the selected state.
     */
    public void updateSelection(int index) {
        if(index == 1){
            mDialogRadioItem1Img.setBackgroundResource(R.mipmap.check_box_bg_dj);
            mDialogRadioItem2Img.setBackgroundResource(R.mipmap.check_box_bg);
            mDialogRadioItem1Img.setSelected(true);
            mDialogRadioItem2Img.setSelected(false);
        } else if(index == 2){
            mDialogRadioItem1Img.setBackgroundResource(R.mipmap.check_box_bg);
            mDialogRadioItem2Img.setBackgroundResource(R.mipmap.check_box_bg_dj);
            mDialogRadioItem1Img.setSelected(false);
            mDialogRadioItem2Img.setSelected(true);
        }
    }

    public RadioDialog(@NonNull Context context) {
        this(context, R.style.dailog_base_style);
    }

    /**
     * Cancelable by back and by touching outside. Views are bound inside initView, so the fields
     * are ready when the constructor returns.
     */
    private RadioDialog(Context context, int theme) {
        super(context, theme);
        this.context = context;
        setCancelable(true);
        setCanceledOnTouchOutside(true);
        initView();
    }

    private void initView() {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_radio_layout, null);
        setContentView(view);
        // Binding must follow setContentView, because the ids are looked up in the dialog's
        // content.
        ButterKnife.bind(this);

        mDialogRadioItem1Img.setSelected(false);
        mDialogRadioItem2Img.setSelected(false);
        resetSelection();
    }


    public void setSelectedIndex(int index) {
        selectedIndex = index;

    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        this.listener = listener;
    }

    /**
     * Updates the stored index and the images together; setSelectedIndex alone changes no image.
     */
    public void selectIndex(int index) {
        this.setSelectedIndex(index);
        this.updateSelection(index);
    }

    @OnClick({R.id.dialog_radio_item1, R.id.dialog_radio_item2})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.dialog_radio_item1:
                onItemClicked(1);
                break;
            case R.id.dialog_radio_item2:
                onItemClicked(2);
                break;
        }
    }

    public void onItemClicked(int index) {
        // Tapping the already-selected row closes the dialog without notifying anyone. Example:
        // after selectIndex(2), tapping row 2 only dismisses. Tapping row 1 clears both images,
        // selects image 1, reports item1's value and dismisses.
        if (selectedIndex == index) {
            dismiss();
            return;
        }

        resetSelection();

        switch (index) {
            case 1:
                mDialogRadioItem1Img.setSelected(true);
                break;
            case 2:
                mDialogRadioItem2Img.setSelected(true);
                break;
        }

        // The stored index is updated only inside this listener check, so without a listener a tap
        // never changes selectedIndex.
        if (listener != null) {
            selectedIndex = index;
            switch (index) {
                case 1:
                    listener.onItemSelected(item1.getValue());
                    break;
                case 2:
                    listener.onItemSelected(item2.getValue());
                    break;
            }
        }


        dismiss();
    }

    /**
     * The null checks allow this to run before the views are bound.
     */
    public void resetSelection() {
        if (mDialogRadioItem1Img != null)
            mDialogRadioItem1Img.setSelected(false);
        if (mDialogRadioItem2Img != null)
            mDialogRadioItem2Img.setSelected(false);
    }
}
