/*
 * Empty-state view that inflates a layout holding an icon and two single-line LRTextViews. The
 * icon comes from a static resource array shared by all instances, indexed by type modulo its
 * length. Each setter stores its field and then reapplies all three values through setValues.
 */
package com.norrilin.nnleraylib.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.norrilin.nnleraylib.R;

public class LerayNoDataView extends RelativeLayout {
    /**
     * Default holds one image; setResource replaces it for every instance, and existing views see
     * it on their next setValues.
     */
    private static Integer[] ImgResource = new Integer[]{
      R.drawable.nodata
    };

    /**
     * Null or empty input is ignored, so the array never becomes empty and the modulo in setValues
     * never divides by zero. Elements are copied into a new array, so later edits to the caller's
     * array have no effect.
     */
    public static void setResource(Integer[] numbers){
        if (numbers==null || numbers.length==0) return;
        ImgResource = new Integer[numbers.length];
        for (int i=0; i<numbers.length; i++){
            ImgResource[i] = numbers[i];
        }
    }

    public static Integer[] getResource() {
        return ImgResource;
    }

    private View rootView;
    private ImageView ivIcon;
    private LRTextView tvName;
    private LRTextView tvSubName;
    private int ndType = 0;
    private String ndName = "";
    private String ndSubName = "";

    public LerayNoDataView(Context context) {
        super(context);
        initView(context);
    }

    public LerayNoDataView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public LerayNoDataView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public LerayNoDataView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context);
    }

    /**
     * The cast to LRTextView requires the layout's text views to be declared as LRTextView. Name
     * is 14 dip and sub name 13 dip; both are one line and cut with an end ellipsis.
     */
    private void initView(Context context){
        rootView =  View.inflate(context, R.layout.weex_nulllayout, null);
        ivIcon =(ImageView) rootView.findViewById(R.id.ivNullIcon);
        tvName = (LRTextView) rootView.findViewById(R.id.tvNullName);
        tvName.setLines(1);
        tvName.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
        tvName.setEllipsize(TextUtils.TruncateAt.END);
        tvSubName = (LRTextView) rootView.findViewById(R.id.tvNullsubName);
        tvSubName.setLines(1);
        tvSubName.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 13);
        tvSubName.setEllipsize(TextUtils.TruncateAt.END);
        addView(rootView);
    }

    public void setNullImgaSize(int widht, int height) {

    }

    /**
     * 提示类型
     */
    public void setType(int ndType){
        this.ndType = ndType;
        setValues();
    }

    public void setName(String name){
        this.ndName = name;
        setValues();
    }

    public void setSubName(String name){
        this.ndSubName = name;
        setValues();
    }

    private void setValues(){
        // ndType must be non-negative; with three images, type 4 picks index 4 % 3 = 1.
        ivIcon.setImageResource(ImgResource[ndType%ImgResource.length]);
        tvName.setText(ndName);
        tvSubName.setText(ndSubName);
    }
}
