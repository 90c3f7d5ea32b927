/*
 * Builds styled text for display and editing. It turns emoji keywords found by a caller-supplied
 * regex into image spans, colours `#...#` runs and `@...` runs, makes them clickable, and can redo
 * the whole text through a Chinese character converter. The static EMOJIS map is filled lazily
 * from two parallel resource arrays and is shared by every emoji method. The static OrignalMaps
 * map keeps, for each converted key, the first spelling seen, so click handlers can launch with
 * that spelling. Each deal* method styles one match at or after start, recurses from that match's
 * end and then stops, so one call covers every later match with one stack frame per match.
 */
package com.norrilin.nnleraylib.utlis;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;
import android.util.Base64;
import android.view.View;
import android.widget.EditText;

import com.norrilin.nnleraylib.R;
import com.norrilin.nnleraylib.bean.circle.XRichDeleteBean;
import com.norrilin.nnleraylib.bean.util.MethodBean;
import com.norrilin.nnleraylib.extend.WxApplication;
import com.norrilin.nnleraylib.lrnative.activity.BaseActivity;
import com.norrilin.nnleraylib.lrnative.activity.circle.HuatiDetailActivity;
import com.norrilin.nnleraylib.lrnative.activity.user.PersonalActivity;
import com.norrilin.nnleraylib.view.ExpandableTextView;

import java.io.IOException;
import java.lang.ref.WeakReference;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import taobe.tec.jcc.JChineseConvertor;

public class ExpressionUtil {
    public final static int EMOJI = 1001;
    public final static int IMAGE = 1002;

    /**
     * Keyword to drawable resource id, built by position: the i-th name in R.array.leray_emoji
     * pairs with the i-th entry of R.array.rc_emoji_res, and a missing resource entry stores 0. It
     * is filled only while empty, so the first Context to arrive loads it for the process.
     */
    private static HashMap<String, Integer> EMOJIS = new HashMap<>();
    /**
     * Keyed by changeJ2F(key), valued by the first key that produced it. Entries are only added
     * when absent or empty, so later spellings never overwrite the first one.
     */
    public static HashMap<String, String> OrignalMaps = new HashMap<>();

    /**
     * Returns the shared map itself, loading it first if it is empty; callers that change the
     * returned map change what every dealExpression overload sees.
     */
    public static HashMap<String, Integer> getEMOJIS(Context mContext) {
        if(EMOJIS.size()==0){
            String[] facesName = mContext.getResources().getStringArray(R.array.leray_emoji);
            TypedArray typedArray = mContext.getResources().obtainTypedArray(R.array.rc_emoji_res);
            for (int i = 0; i < facesName.length; i++) {
                EMOJIS.put(facesName[i],  typedArray.getResourceId(i,0));
            }
        }

        return EMOJIS;
    }

    /**
     * Puts an ImageSpan over the first pattern match starting at or after start whose changeF2J
     * form is a known emoji, then recurses from that match's end. The break after the recursion
     * stops this frame's loop, because the deeper call has already handled the rest.
     */
    public static void dealExpression(Context context, SpannableString spannableString, Pattern patten, int start, float imagesize) throws SecurityException, NoSuchFieldException,
            IllegalAccessException {
        if(EMOJIS.size()==0){
            String[] facesName = context.getResources().getStringArray(R.array.leray_emoji);
            TypedArray typedArray = context.getResources().obtainTypedArray(R.array.rc_emoji_res);
            for (int i = 0; i < facesName.length; i++) {
                EMOJIS.put(facesName[i],  typedArray.getResourceId(i,0));
            }
        }

        Matcher matcher = patten.matcher(spannableString);
        while (matcher.find()) {
            String key = matcher.group();
            // Matches that begin before start were handled by an outer frame, so they are skipped
            // rather than styled twice.
            if (matcher.start() < start) {
                continue;
            }

            // The lookup uses the t2s-converted key, so text that went through changeJ2F still
            // finds its emoji entry.
            key=ExpressionUtil.changeF2J(key);
            Integer resId = 0;
            resId=EMOJIS.get(key);
            if(resId==null){
                resId=0;
            }
            // A key that is absent from the map, or whose resource entry was 0, leaves its text
            // unchanged and the search moves on.
            if (resId == 0) {
                continue;
            }

            // The span length comes from the converted key, not from the matched text.
            int end = matcher.start() + key.length();
            ImageSpan span = getImageSpan(context,resId,imagesize);
            spannableString.setSpan(span, matcher.start(), end, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            // Recursing only while text remains keeps a match that ends the string from starting
            // an empty search.
            if (end < spannableString.length()) {
                dealExpression(context ,spannableString,  patten, end, imagesize);
            }
            break;
        }
    }

    /**
     * Scans every match at or after start without setting any spans and reports an adjusted
     * character total to the callback. The length and count arguments are starting values that get
     * added to.
     */
    public static void dealExpression(Context context, String msg, Pattern patten, int start, float imagesize,int  length
    ,int count, ExpandableTextView.ExpressionCallBack expressionCallBack  ) throws SecurityException, NoSuchFieldException,
            IllegalAccessException {
        if(EMOJIS.size()==0){
            String[] facesName = context.getResources().getStringArray(R.array.leray_emoji);
            TypedArray typedArray = context.getResources().obtainTypedArray(R.array.rc_emoji_res);
            for (int i = 0; i < facesName.length; i++) {
                EMOJIS.put(facesName[i],  typedArray.getResourceId(i,0));
            }
        }

        Matcher matcher = patten.matcher(msg);
        while (matcher.find()) {
            String key = matcher.group();
            if (matcher.start() < start) {
                continue;
            }

            key=ExpressionUtil.changeF2J(key);
            // Adds the length of each converted key, so the total counts emoji keyword characters
            // and not the other text.
            length+=key.length();
            count++;
        }

        if(expressionCallBack!=null){
            // One or two matches subtract two per match, any other count subtracts one per match.
            // For example, two 4-character keys give 8-2*2=4, three give 12-3=9, and no matches
            // pass length through unchanged.
            if(count>0&&count<3){
                expressionCallBack.expressionCount(length-count*2);
            }else{
                expressionCallBack.expressionCount(length-count);
            }
        }
    }


    /**
     * Same recursive scheme as the SpannableString overload, but spans go straight onto the
     * EditText's Editable. Keys are looked up exactly as matched, without changeF2J.
     */
    public static void dealExpression(Context context, EditText editText, Pattern patten, int start, float imagesize) throws SecurityException, NoSuchFieldException,
            IllegalAccessException {
        if(EMOJIS.size()==0){
            String[] facesName = context.getResources().getStringArray(R.array.leray_emoji);
            TypedArray typedArray = context.getResources().obtainTypedArray(R.array.rc_emoji_res);
            for (int i = 0; i < facesName.length; i++) {
                EMOJIS.put(facesName[i],  typedArray.getResourceId(i,0));
            }
        }

        Matcher matcher = patten.matcher(editText.getText());
        while (matcher.find()) {
            String key = matcher.group();
            if (matcher.start() < start) {
                continue;
            }

            Integer resId = 0;
            resId=EMOJIS.get(key);
            if(resId==null){
                resId=0;
            }
            if (resId == 0) {
                continue;
            }

            int end = matcher.start() + key.length();
            ImageSpan span = getImageSpan(context,resId,imagesize);
            editText.getEditableText().setSpan(span, matcher.start(), end, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            if (end < editText.length()) {
                dealExpression(context ,editText,  patten, end, imagesize);
            }
            break;
        }
    }


    /**
     * Loads the drawable, scales it to imagesize dp and wraps the result in a
     * CenterAlignImageSpan. When the drawable is null or not a BitmapDrawable, the span receives a
     * null bitmap.
     */
    public static ImageSpan getImageSpan(Context context,int resId, float imagesize){
        Drawable d = ContextCompat.getDrawable(context, resId);
        Bitmap bitmap =null;
        if(d!=null) {
            int imgsize =MethodBean.dip2px(context,imagesize);
            // Height is fixed at imgsize and width keeps the drawable's aspect ratio. For example,
            // imgsize 40 with a 60x30 drawable gives bounds of 80x40.
            d.setBounds(new Rect(0, 0, (int) (imgsize * 1f * d.getIntrinsicWidth() / d.getIntrinsicHeight()), imgsize));
            if (d instanceof BitmapDrawable) {
                bitmap = ((BitmapDrawable) d).getBitmap();
            }
            if (bitmap != null) {
                // The bitmap passed to the span is zoomed to a square of imgsize on each side.
                bitmap = BitmapUtil.zoomImage(bitmap, imgsize, imgsize);
            }
        }
        return new CenterAlignImageSpan(context,bitmap,ImageSpan.ALIGN_BASELINE);//居中对齐
    }

    /**
     * Colours each match at or after start in the EditText and appends an XRichDeleteBean holding
     * its start, end and text to list. The list grows in text order, one entry per match, across
     * the recursive calls.
     */
    public static void dealHuatiExpression(Context context, EditText editText, Pattern patten, int start, float imagesize, List<XRichDeleteBean> list,int type) {
        Matcher matcher = patten.matcher(editText.getText());
        String text=editText.getText().toString();
        while (matcher.find()) {
            String key = matcher.group();
            if (matcher.start() < start) {
                continue;
            }
            int startIndex=matcher.start();
            int end =startIndex + key.length();
            XRichDeleteBean richDeleteBean=new XRichDeleteBean(startIndex,end,text.substring(startIndex,end));
            list.add(richDeleteBean);
            SpannableStringBuilder spansb=new SpannableStringBuilder(key) ;
            // A type of -1 selects R.color.ff8600. Any other value is itself passed to
            // ContextCompat.getColor as a colour resource id.
            if(type==-1){
                editText.getEditableText().setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.ff8600)),startIndex , end,Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }else{
                editText.getEditableText().setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, type)),startIndex , end,Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            // This is the number of characters left after the match. Recursion continues only when
            // it is positive, as with the end < length checks elsewhere.
            int length=editText.getText().length()-(startIndex+spansb.length());
            if(length>0){
                dealHuatiExpression(context ,editText,  patten, end, imagesize,list,type);
            }
            break;
        }
    }

    /**
     * Same as dealHuatiExpression but always uses R.color.color_507daf. Each match is also
     * recorded in list.
     */
    public static void dealAiteExpression(Context context, EditText editText, Pattern patten, int start, float imagesize, List<XRichDeleteBean> list) {
        Matcher matcher = patten.matcher(editText.getText());
        String text=editText.getText().toString();
        while (matcher.find()) {
            String key = matcher.group();
            if (matcher.start() < start) {
                continue;
            }
            int startIndex=matcher.start();
            int end =startIndex + key.length();
            XRichDeleteBean richDeleteBean=new XRichDeleteBean(startIndex,end,text.substring(startIndex,end));
            list.add(richDeleteBean);
            SpannableStringBuilder spansb=new SpannableStringBuilder(key) ;
            editText.getEditableText().setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.color_507daf)),startIndex , end,Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            int length=editText.getText().length()-(startIndex+spansb.length());
            if(length>0){
                dealAiteExpression(context ,editText,  patten, end, imagesize,list);
            }
            break;
        }
    }


    /**
     * Applies only the emoji pass, always from index 0, so the start argument has no effect.
     * Exceptions from the pass are printed and the spans set before the failure are kept.
     */
    public static SpannableString getExpressionString(Context context,String str, String zhengze, int start, float imagesize){
        SpannableString spannableString = new SpannableString(str);

        Pattern sinaPatten = Pattern.compile(zhengze, Pattern.CASE_INSENSITIVE);
        try {
            dealExpression(context,spannableString,sinaPatten,0,imagesize);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return spannableString;
    }

    /**
     * For each `#...#` match, sets a colour chosen by WxApplication.isXQM and a ClickableSpan with
     * no underline, and records the match in OrignalMaps. It then recurses from the match end.
     */
    private static void dealHuati(final Context context, SpannableString spannableString, Pattern patten, int start, float imagesize) {
        Matcher matcher = patten.matcher(spannableString);
        while (matcher.find()) {
            final String key = matcher.group();
            if (matcher.start() < start) {
                continue;
            }
            int startNum=matcher.start();
            int end=startNum + key.length();
            if(WxApplication.isXQM){
                spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.color_39b09a)),startNum, end,Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }else{
                spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.ff8600)),startNum, end,Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            // The converted key is recorded before the click span is created. A later click on
            // either the original or the converted text resolves to the first spelling stored for
            // that form.
            if(TextUtils.isEmpty(OrignalMaps.get(ExpressionUtil.changeJ2F(key)))){
                OrignalMaps.put(ExpressionUtil.changeJ2F(key),key);
            }
            spannableString.setSpan(new ClickableSpan() {
                @Override
                public void onClick(View view) {
                    // When WxApplication.isXQM is set, the span still draws without an underline
                    // but a click does nothing.
                    if (!WxApplication.isXQM) {
                        String orig=OrignalMaps.get(ExpressionUtil.changeJ2F(key));
                        if(TextUtils.isEmpty(orig)) {
                            orig = key;
                        }
                        HuatiDetailActivity.lauch(context, orig);
                    }
                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    ds.setUnderlineText(false);
                }
            },startNum, end,Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

            if (end < spannableString.length()) {
                dealHuati(context ,spannableString,  patten, end, imagesize);
            }
            break;
        }
    }

    /**
     * Runs three passes in order over one SpannableString: emoji images, then `#...#` colour and
     * click spans, then `@` colour and click spans. Each pass is wrapped in its own try, so a
     * failure in one still lets the later passes run.
     */
    public static SpannableString getExpressionString(Context context,CharSequence str, String zhengze, int start, float imagesize){
        SpannableString spannableString = new SpannableString(str);

        Pattern sinaPatten = Pattern.compile(zhengze, Pattern.CASE_INSENSITIVE);
        try {
            dealExpression(context,spannableString,sinaPatten,0,imagesize);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The pattern needs at least one non-`#` character between two `#` marks, and the span
        // includes both marks. For example, `#abc#` matches, but `##` does not.
        String regex="#([^#]+)#";
        Pattern huatiPatten = Pattern.compile(regex, Pattern.CASE_INSENSITIVE);

        try {
            dealHuati(context,spannableString,huatiPatten,0,imagesize);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The lazy `+?` plus exactly one whitespace character ends each match at the first
        // whitespace, and that whitespace is part of the span. For example, `@bob hi` styles `@bob
        // `, while an `@name` at the very end of the text with no trailing whitespace is not
        // matched.
        String aiteRegex="\\@[\\S]+?\\s{1}";

        Pattern aitePatten = Pattern.compile(aiteRegex, Pattern.CASE_INSENSITIVE);

        try {
            dealAite(context,spannableString,aitePatten,0,imagesize);
        } catch (Exception e) {
            e.printStackTrace();
        }

        if(context instanceof BaseActivity) {
            ((BaseActivity)context).mShareUtil.getValue("textType", 1);
        }

        return spannableString;
    }


    /**
     * Does the same three passes as the overload above. When the Context is a BaseActivity whose
     * "textType" preference is 2 and isFansi is false, it then converts the whole text with
     * changeJ2F and rebuilds every span on a new SpannableString, discarding the first result.
     */
    public static SpannableString getExpressionString(Context context,CharSequence str, String zhengze, int start, float imagesize,boolean isFansi){
        SpannableString spannableString = new SpannableString(str);

        Pattern sinaPatten = Pattern.compile(zhengze, Pattern.CASE_INSENSITIVE);
        try {
            dealExpression(context,spannableString,sinaPatten,0,imagesize);
        } catch (Exception e) {
            e.printStackTrace();
        }
        String regex="#([^#]+)#";
        Pattern huatiPatten = Pattern.compile(regex, Pattern.CASE_INSENSITIVE);

        try {
            dealHuati(context,spannableString,huatiPatten,0,imagesize);
        } catch (Exception e) {
            e.printStackTrace();
        }
        String aiteRegex="\\@[\\S]+?\\s{1}";

        Pattern aitePatten = Pattern.compile(aiteRegex, Pattern.CASE_INSENSITIVE);

        try {
            dealAite(context,spannableString,aitePatten,0,imagesize);
        } catch (Exception e) {
            e.printStackTrace();
        }


        // A null Context skips the preference read and returns the first-pass result.
        if(context==null){
            return spannableString;
        }
        // Defaults to 1 for any Context that is not a BaseActivity, so only activities of that
        // type can trigger conversion.
        int type =1;
        if(context instanceof BaseActivity) {
            type =new SharePreUtil(context).getValue("textType", 1);
        }
        // type=2 时转繁体
        if(type==2&&!isFansi){
            // Spans cannot be carried across the conversion because it produces a new string, so
            // all three passes run again on the converted text.
            str =ExpressionUtil.changeJ2F(str.toString());
            spannableString = new SpannableString(str);

            sinaPatten = Pattern.compile(zhengze, Pattern.CASE_INSENSITIVE);
            try {
                dealExpression(context, spannableString, sinaPatten, 0, imagesize);
            } catch (Exception e) {
                e.printStackTrace();
            }

            huatiPatten = Pattern.compile(regex, Pattern.CASE_INSENSITIVE);
            try {
                dealHuati(context, spannableString, huatiPatten, 0, imagesize);
            } catch (Exception e) {
                e.printStackTrace();
            }

            aitePatten = Pattern.compile(aiteRegex, Pattern.CASE_INSENSITIVE);
            try {
                dealAite(context,spannableString,aitePatten,0,imagesize);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return spannableString;
    }

    /**
     * For each `@` match, records the key in OrignalMaps, colours it with R.color.color_507daf and
     * adds a non-underlined ClickableSpan. It then recurses from the match end.
     */
    private static void dealAite(final Context context, SpannableString spannableString, Pattern patten, int start, float imagesize) {

        Matcher matcher = patten.matcher(spannableString);
        while (matcher.find()) {
            final String key = matcher.group();
            if (matcher.start() < start) {
                continue;
            }
            int startNum=matcher.start();
            int end=startNum + key.length();

            // The same first-spelling rule as in dealHuati applies. Clicks therefore pass
            // PersonalActivity the key as first seen, including the trailing whitespace the
            // pattern captured.
            if(TextUtils.isEmpty(OrignalMaps.get(ExpressionUtil.changeJ2F(key)))){
                OrignalMaps.put(ExpressionUtil.changeJ2F(key),key);
            }
            spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.color_507daf)),startNum, end,Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

            spannableString.setSpan(new ClickableSpan() {
                @Override
                public void onClick(View view) {
                    if (!WxApplication.isXQM) {
                        String orig=OrignalMaps.get(ExpressionUtil.changeJ2F(key));
                        if(TextUtils.isEmpty(orig)) {
                            orig = key;
                        }
                        PersonalActivity.lauch(context, orig);
                    }
                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    ds.setUnderlineText(false);
                }
            },startNum, end,Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            if (end < spannableString.length()) {
                dealAite(context ,spannableString,  patten, end, imagesize);
            }
            break;
        }
    }

    /**
     * An ImageSpan that centres its drawable on the font's vertical middle rather than resting it
     * on the baseline, whatever alignment the constructor receives.
     */
    public static class CenterAlignImageSpan extends ImageSpan {

        /**
         * Holds the drawable weakly, so draw can reuse it without keeping it alive after it is
         * collected.
         */
        private WeakReference<Drawable> mDrawableRef;

        public CenterAlignImageSpan(Context context, Bitmap b, int verticalAlignment) {
            super(context, b, verticalAlignment);
        }

        public CenterAlignImageSpan(Context context, int resourceId, int verticalAlignment) {
            super(context, resourceId, verticalAlignment);
        }

        /**
         * Returns the drawable's right edge as the width. When metrics are requested, it widens
         * the line so the drawable fits around the font's centre line.
         */
        @Override
        public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
            Drawable drawable = getDrawable();
            Rect rect = drawable.getBounds();
            if (fm != null) {
                Paint.FontMetricsInt fmPaint = paint.getFontMetricsInt();
                int fontHeight = fmPaint.descent - fmPaint.ascent;
                int drHeight = rect.bottom - rect.top;
                // For example, with ascent -30 and descent 10, fontHeight is 40 and centerY is
                // -10. A 40-pixel drawable then sets the ascent and top to -30 and the bottom and
                // descent to 10.
                int centerY = fmPaint.ascent + fontHeight / 2;

                fm.ascent = centerY - drHeight / 2;
                fm.top = fm.ascent;
                fm.bottom = centerY + drHeight / 2;
                fm.descent = fm.bottom;
            }
            // Using rect.right as the width assumes the bounds start at x 0, as getImageSpan sets
            // them.
            return rect.right;
        }

        /**
         * Positions the drawable by the baseline y and this paint's metrics, ignoring top and
         * bottom. Canvas save and restore keep the translate from affecting later drawing.
         */
        @Override
        public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
            Drawable b = getCachedDrawable();
            canvas.save();
            Paint.FontMetricsInt fmPaint = paint.getFontMetricsInt();
            int fontHeight = fmPaint.descent - fmPaint.ascent;
            // With baseline y, descent 10 and fontHeight 40, centerY is y-10. A 40-pixel drawable
            // then has its top at y-30.
            int centerY = y + fmPaint.descent - fontHeight / 2;
            int offsetY = centerY - (b.getBounds().bottom - b.getBounds().top) / 2;
            canvas.translate(x, offsetY);
            b.draw(canvas);
            canvas.restore();
        }

        /**
         * Returns the cached drawable if it is still reachable. Otherwise it fetches one from
         * getDrawable and caches it again.
         */
        private Drawable getCachedDrawable() {
            WeakReference<Drawable> wr = mDrawableRef;
            Drawable d = null;

            if (wr != null)
                d = wr.get();

            if (d == null) {
                d = getDrawable();
                mDrawableRef = new WeakReference<Drawable>(d);
            }

            return d;
        }
    }


    /**
     * pattern is a SimpleDateFormat pattern applied to the current time in the default locale and
     * time zone.
     */
    public static String getHourAndSeconds(String pattern) {
        // A new formatter is built on each call, so calls share no formatter state.
        Date date = new Date();
        SimpleDateFormat sdf = new SimpleDateFormat(pattern);
        return sdf.format(date);
    }

    /**
     * Decodes a Base64 string with DEFAULT flags into image bytes and returns a null Bitmap for
     * malformed Base64. BitmapFactory also returns null when the bytes are not a decodable image.
     */
    public static Bitmap string2Bitmap(String st) {
        Bitmap bitmap = null;
        try {
            byte[] bitmapArray;
            bitmapArray = Base64.decode(st, Base64.DEFAULT);
            bitmap = BitmapFactory.decodeByteArray(bitmapArray, 0,
                    bitmapArray.length);
            return bitmap;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Runs the same three passes as getExpressionString, but the `#` and `@` passes only colour
     * their matches. They add no click spans and write nothing to OrignalMaps.
     */
    public static SpannableString getEtString(Context context,CharSequence str, String zhengze, int start, float imagesize) {
        SpannableString spannableString = new SpannableString(str);

        Pattern sinaPatten = Pattern.compile(zhengze, Pattern.CASE_INSENSITIVE);
        try {
            dealExpression(context,spannableString,sinaPatten,0,imagesize);
        } catch (Exception e) {
            e.printStackTrace();
        }
        String regex="#([^#]+)#";
        Pattern huatiPatten = Pattern.compile(regex, Pattern.CASE_INSENSITIVE);

        try {
            dealEtHuati(context,spannableString,huatiPatten,0,imagesize);
        } catch (Exception e) {
            e.printStackTrace();
        }
        String aiteRegex="\\@[\\S]+?\\s{1}";

        Pattern aitePatten = Pattern.compile(aiteRegex, Pattern.CASE_INSENSITIVE);

        try {
            dealEtAite(context,spannableString,aitePatten,0,imagesize);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return spannableString;
    }

    /**
     * Colours each `@` match at or after start with R.color.color_507daf, recursing from each
     * match end.
     */
    private static void dealEtAite(Context context, SpannableString spannableString, Pattern patten, int start, float imagesize) {
        Matcher matcher = patten.matcher(spannableString);
        while (matcher.find()) {
            String key = matcher.group();
            if (matcher.start() < start) {
                continue;
            }
            int startNum=matcher.start();
            int end=startNum + key.length();
            spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.color_507daf)),startNum, end,Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            if (end < spannableString.length()) {
                dealEtAite(context ,spannableString,  patten, end, imagesize);
            }
            break;
        }
    }

    /**
     * Colours each `#...#` match with the same R.color.color_507daf used for `@` matches, so the
     * two cannot be told apart by colour in this output.
     */
    private static void dealEtHuati(Context context, SpannableString spannableString, Pattern patten, int start, float imagesize) {
        Matcher matcher = patten.matcher(spannableString);
        while (matcher.find()) {
            String key = matcher.group();
            if (matcher.start() < start) {
                continue;
            }
            int startNum=matcher.start();
            int end=startNum + key.length();
            spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.color_507daf)),startNum, end,Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            if (end < spannableString.length()) {
                dealEtHuati(context ,spannableString,  patten, end, imagesize);
            }
            break;
        }
    }

    /**
     * Runs the text through JChineseConvertor's s2t. If the converter's instance cannot load, the
     * IOException is printed and the input is returned unchanged.
     */
    public static String changeJ2F(String str){
        try {
            str= JChineseConvertor.getInstance().s2t(str);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return str;
    }

    /**
     * The reverse direction using t2s, with the same fallback of returning the input when loading
     * fails.
     */
    public static String changeF2J(String str){
        try {
            str= JChineseConvertor.getInstance().t2s(str);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return str;
    }
}
