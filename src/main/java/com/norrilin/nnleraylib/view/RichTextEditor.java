/*
 * Runs a rich-text editor made of stacked EditText boxes and image blocks in one vertical
 * LinearLayout (allLayout) inside a ScrollView. buildEditData reads the blocks back in screen
 * order. The constructor builds one set of key, click, focus, menu and text listeners, and
 * createEditText attaches that set to every box. Focus changes keep lastFocusEdit current. The
 * insert methods, the text watcher's rescans and the keyboard helpers all act on that box. Each
 * inserted image starts an upload, and its callbacks, posted through the Handler from setHandlder,
 * find the image's views in editorViewsMap by the bean's viewId and update them.
 */
package com.norrilin.nnleraylib.view;

import android.animation.LayoutTransition;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.os.Handler;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.CharacterStyle;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import com.norrilin.nnleraylib.R;
import com.norrilin.nnleraylib.bean.cache.PublishDraftBean;
import com.norrilin.nnleraylib.bean.circle.XRichDeleteBean;
import com.norrilin.nnleraylib.bean.util.MethodBean;
import com.norrilin.nnleraylib.lrbean.UploadFiledBean;
import com.norrilin.nnleraylib.lrnative.activity.ImageActivity;
import com.norrilin.nnleraylib.net.FilesUpload;
import com.norrilin.nnleraylib.utlis.ExpressionUtil;
import com.norrilin.nnleraylib.utlis.StyleNumbers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Child views of allLayout are read by type: an EditText is a text block and a RelativeLayout is
 * an image block. Index i of buildEditData's list is child i, and the image removal and preview
 * lookups depend on that.
 */
public class RichTextEditor extends ScrollView {

    /**
     * Static, so it is shared by every editor instance. It holds the text of the first clip item
     * seen after a copy, cut or select-all menu action. The next paste compares its inserted text
     * against this value.
     */
    private static String copyValue;
    /**
     * Holds the full text of the box as it was just before the latest change. It is written on
     * every change to any box.
     */
    private String beforeText;
    /**
     * Holds the ranges that the scans in afterTextChanged record in lastFocusEdit. The click and
     * selection listeners move the caret out of these ranges, and onTextChanged deletes the rest
     * of a range when a backspace hits its last character.
     */
    private List<XRichDeleteBean> indexDel = new ArrayList<>();
    /**
     * Set after every DEL key-down. It is cleared only when a deletion lands on the last character
     * of a recorded range. The key listener returns false, so the box still handles the key after
     * the flag is set.
     */
    private boolean offOn = false;
    /**
     * Upload callbacks post their view updates only through this Handler. When it is null,
     * progress and results are dropped and the bean keeps the status it had when the upload
     * started.
     */
    private Handler handlder;
    /**
     * Set when the paste menu item is chosen. The next onTextChanged checks the inserted text and
     * clears the flag.
     */
    private boolean needCompare;
    private TextChangedListener textChangedListener;

    /**
     * Delegates with no attributes, so each rt value falls back to its default from the styled
     * attributes call.
     */
    public RichTextEditor(Context context) {
        this(context, null);
    }

    public RichTextEditor(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Becomes true when text pasted into a box equals copyValue. Nothing in this class sets it
     * back to false.
     */
    public boolean isHuatiEnter;
    private View.OnKeyListener keyListener;

    /**
     * The order matters. All listeners are assigned before the last step, because createEditText
     * attaches them to the first box when it is created.
     */
    public RichTextEditor(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.RichTextEditor);
        // Image height and bottom gap are read as plain integers. Text size and line space are
        // dimension pixel sizes, so their defaults 16 and 8 are raw pixels.
        rtImageHeight = ta.getInteger(R.styleable.RichTextEditor_rt_editor_image_height, 500);
        rtImageBottom = ta.getInteger(R.styleable.RichTextEditor_rt_editor_image_bottom, 10);
        rtTextSize = ta.getDimensionPixelSize(R.styleable.RichTextEditor_rt_editor_text_size, 16);
        rtTextLineSpace = ta.getDimensionPixelSize(R.styleable
                .RichTextEditor_rt_editor_text_line_space, 8);
        rtTextColor = ta.getColor(R.styleable
                .RichTextEditor_rt_editor_text_color, Color.parseColor("#757575"));
        // getString returns null when the attribute is absent, and that replaces the field's
        // initial hint.
        rtTextInitHint = ta.getString(R.styleable.RichTextEditor_rt_editor_text_init_hint);
        ta.recycle();

        imagePaths = new ArrayList<String>();
        inflater = LayoutInflater.from(context);

        // 1. 初始化allLayout
        allLayout = new LinearLayout(context);
        allLayout.setOrientation(LinearLayout.VERTICAL);
        // Must run after allLayout exists, because it installs the LayoutTransition on it.
        setupLayoutTransitions();
        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        allLayout.setPadding(StyleNumbers.getInstance().DP_6, 0, StyleNumbers.getInstance().DP_6, 0);
        addView(allLayout, params);

        // Acts only on key-down of DEL. It first lets onBackspacePress merge a box or drop an
        // image, then arms offOn for the deletion that follows.
        keyListener = new View.OnKeyListener() {
            @Override
            public boolean onKey(View view, int i, KeyEvent keyEvent) {
                if (keyEvent.getAction() == KeyEvent.ACTION_DOWN) {
                    if (keyEvent.getKeyCode() == KeyEvent.KEYCODE_DEL) {
                        EditText editText = (EditText) view;
                        onBackspacePress(editText);
                        offOn = true;
                    }
                }
                return false;
            }
        };

        // After a tap, if the caret lands inside a recorded range it is pushed to the range end.
        // For a range with start 3 and end 8, a caret at 5 moves to 8, and a caret at 3 or 8
        // stays. A range starting at 0 is tested as caret < end, so with end 6 a caret at 2 moves
        // to 6. A caret at 0 is only re-set to 0.
        txtClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    if (indexDel.size() > 0) {
                        EditText et = (EditText) view;
                        int startPosition = et.getSelectionStart();
                        for (XRichDeleteBean sbean : indexDel) {
                            if (sbean.getStart() != 0) {
                                if (sbean.getEnd() > startPosition && startPosition > sbean.getStart()) {
                                    // setEtSelectPosition passes focus through focusListener, so
                                    // lastFocusEdit ends up as this box and inputLisenter may hear
                                    // onDone.
                                    setEtSelectPosition(et, sbean.getEnd());
                                    break;
                                }
                            } else {
                                if (startPosition == 0) {
                                    if (sbean.getEnd() - startPosition > sbean.getStart()) {
                                        setEtSelectPosition(et, 0);
                                        break;
                                    }
                                } else {
                                    if (sbean.getEnd() - startPosition > sbean.getStart()) {
                                        setEtSelectPosition(et, sbean.getEnd());
                                        break;
                                    }
                                }
                            }
                        }
                    }
                } catch (Exception e) {
                }
                // Runs on every tap, whether or not the caret was moved.
                if (inputLisenter != null) {
                    inputLisenter.onDone();
                }
            }
        };
        menuListener = new DeletableEditText.TextMenuListener() {
            @Override
            public void selectionChanged(View v, int selStart, int selEnd) {
                // Applies the same caret rule as the tap listener whenever the selection changes.
                // It moves the caret to a range end, and a caret sitting exactly at an end is left
                // alone.
                try {
                    /**
                     * 修复光标在话题中间的位置bug
                     */
                    if (indexDel.size() > 0) {
                        EditText et = (EditText) v;
                        int startPosition = et.getSelectionStart();
                        for (XRichDeleteBean sbean : indexDel) {
                            if (sbean.getStart() != 0) {
                                if (sbean.getEnd() > startPosition && startPosition > sbean.getStart()) {
                                    setEtSelectPosition(et, sbean.getEnd());
                                    break;
                                }
                            } else {
                                if (startPosition == 0) {
                                    if (sbean.getEnd() - startPosition > sbean.getStart()) {
                                        setEtSelectPosition(et, 0);
                                        break;
                                    }
                                } else {
                                    if (sbean.getEnd() - startPosition > sbean.getStart()) {
                                        setEtSelectPosition(et, sbean.getEnd());
                                        break;
                                    }
                                }
                            }
                        }
                    }
                } catch (Exception e) {
                }
            }

            @Override
            public void MenuItem(int item) {
                // Only the paste action arms the comparison; the text itself is read in
                // onTextChanged.
                if (item == android.R.id.paste) {
                    needCompare = true;
                } else if (item == android.R.id.selectAll || item == android.R.id.cut || item == android.R.id.copy) {
                    // Registers a one-shot listener that removes itself on the first clip change
                    // and stores item 0's text in copyValue. A null text stores null. If
                    // select-all does not change the clip, the listener waits for the next change
                    // from any source.
                    final ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                    clipboard.addPrimaryClipChangedListener(new ClipboardManager.OnPrimaryClipChangedListener() {
                        @Override
                        public void onPrimaryClipChanged() {
                            clipboard.removePrimaryClipChangedListener(this);
                            ClipData clipData = clipboard.getPrimaryClip();
                            if (clipData != null && clipData.getItemCount() > 0) {
                                CharSequence value = clipData.getItemAt(0).getText();
                                copyValue = value != null ? value.toString() : null;
                            }
                        }
                    });
                }
            }
        };

        // One watcher instance is shared by all boxes, so beforeText, needCompare and offOn are
        // shared across them too.
        textWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // The outside listener sees each change before beforeText is updated.
                if (textChangedListener != null) {
                    textChangedListener.beforeChange(charSequence);
                }
                beforeText = charSequence.toString();
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int count, int i2) {
                // count != 0 and i2 < count means more characters were removed than inserted, so
                // this is a net deletion. offOn means it came from a DEL key. A one-character
                // backspace gives count 1 and i2 0.
                if (count != 0 && i2 - count < 0 && offOn) {
                    for (XRichDeleteBean sbean : indexDel) {
                        // Matches only when the deleted character is the last one of a range. With
                        // start 2 and end 7, deleting offset 6 schedules removal of offsets 2 to
                        // 5, the part of the range left in front of it.
                        if (start == sbean.getEnd() - 1) {
                            offOn = false;
                            // Runs 100 ms later, outside this callback, against lastFocusEdit. It
                            // uses the Handler passed to setHandlder, or the view's own Handler
                            // when none was set.
                            (handlder != null ? handlder : getHandler()).postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        Editable editable = lastFocusEdit.getEditableText();
                                        // Uses the captured bean's offsets, even though
                                        // afterTextChanged has already cleared and rebuilt
                                        // indexDel before this runs. Any failure, such as offsets
                                        // beyond the new text, is swallowed.
                                        editable.replace(sbean.getStart(), sbean.getEnd() - 1, "");
                                    } catch (Exception e) {
                                    }

                                }
                            }, 100);
                            break;
                        }
                    }
                }

                // Reads the i2 characters inserted at start. Pasting three characters at offset 4
                // reads substring(4, 7), and that is compared with copyValue.
                if (needCompare) {
                    String content = charSequence.toString().substring(start, start + i2);
                    if (!TextUtils.isEmpty(copyValue) && copyValue.equals(content)) {
                        isHuatiEnter = true;
                    }
                    needCompare = false;
                }

                // The outside listener is told after the internal handling of the same change.
                if (textChangedListener != null) {
                    textChangedListener.textChange(charSequence, start, count, i2);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // An empty box skips the rescan, so indexDel keeps the ranges from the previous
                // scan.
                if (0 >= editable.length()) {
                    return;
                }
                // Every change removes all image spans and the recorded ranges, then rebuilds them
                // by rescanning. indexDel therefore always describes the last scan. The scans
                // run on lastFocusEdit, so code that sets the text of another box makes that box
                // lastFocusEdit first.
                ImageSpan[] spans = editable.getSpans(0, editable.length(), ImageSpan.class);
                if (spans != null && spans.length > 0) {
                    for (int i = 0; i < spans.length; i++) {
                        editable.removeSpan(spans[i]);
                    }
                }
                indexDel.clear();
                //正则检索表情
                String regTie = "\\[[^\\[\\]]*\\]";
                Pattern patternTie = Pattern.compile(regTie, Pattern.CASE_INSENSITIVE);
                try {
                    ExpressionUtil.dealExpression(getContext(), lastFocusEdit, patternTie, 0, MethodBean.px2dip(getContext(), lastFocusEdit.getTextSize()));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // With ignoreHuati set, no hash ranges are scanned, so indexDel gets only what the
                // @ scan adds.
                if (!ignoreHuati) {
                    //正则检索话题
                    String keywords = "#([^#]+)#";
                    Pattern patternHuati = Pattern.compile(keywords, Pattern.CASE_INSENSITIVE);
                    try {
                        ExpressionUtil.dealHuatiExpression(context, lastFocusEdit, patternHuati, 0, MethodBean.px2dip(getContext(), lastFocusEdit.getTextSize()), indexDel, R.color.color_507daf);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                //正则检索用户名
                String regAite = "\\@[\\S]+?\\s{1}";
                Pattern patternAcite = Pattern.compile(regAite, Pattern.CASE_INSENSITIVE);
                try {
                    ExpressionUtil.dealAiteExpression(context, lastFocusEdit, patternAcite, 0, MethodBean.px2dip(getContext(), lastFocusEdit.getTextSize()), indexDel);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };
        // Records a box only when it gains focus, so lastFocusEdit keeps the last focused box
        // after focus leaves the editor. inputLisenter is told on both gain and loss.
        focusListener = new OnFocusChangeListener() {
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    // 获得焦点的实际上是EditText

                    lastFocusEdit = (EditText) v;

                }
                if (inputLisenter != null) {
                    inputLisenter.onDone();
                }
            }
        };
        LinearLayout.LayoutParams firstEditParam = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        // The first box gets 10dp converted to pixels as top and bottom padding. Boxes added later
        // get EDIT_PADDING as raw pixels.
        EditText firstEdit = createEditText(rtTextInitHint, dip2px(context, 10));
        firstEdit.setHintTextColor(ContextCompat.getColor(context,R.color.color_c0c0c0));
        allLayout.addView(firstEdit, firstEditParam);
        // Lets insertion methods work before any box has been focused.
        lastFocusEdit = firstEdit;

    }

    /**
     * Clearing focus first makes requestFocus go through a real focus change, which fires
     * focusListener again for this box.
     */
    private void setEtSelectPosition(EditText et, int position) {
        et.clearFocus();
        et.setSelection(position);
        et.requestFocus();
    }

    public boolean isIgnoreHuati() {
        return ignoreHuati;
    }

    /**
     * Takes effect at the next text change. Ranges already in indexDel stay until that rescan.
     */
    public void setIgnoreHuati(boolean ignoreHuati) {
        this.ignoreHuati = ignoreHuati;
    }

    private boolean ignoreHuati = false;

    /**
     * Rounds to the nearest pixel. For 10dp at density 2.625 this gives 26.25 + 0.5 = 26.75, which
     * truncates to 26.
     */
    private int dip2px(Context context, float dip) {
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dip * scale + 0.5f);
    }

    public void setTextChangedListener(TextChangedListener textChangedListener) {
        this.textChangedListener = textChangedListener;
    }

    /**
     * 处理退格事件
     */
    private void onBackspacePress(EditText et) {
        try {
            int startSelection = et.getSelectionStart();
            // 只有在光标已经顶到文本开头处时，才需要进行图片和文字的合并操作
            if (startSelection == 0) {
                int editIndex = allLayout.indexOfChild(et);
                // getChildAt returns null for index -1, so the first box has no previous view and
                // nothing happens.
                View preView = allLayout.getChildAt(editIndex - 1);
                // 前一个View是图片时删除图片，是EditText时合并文本
                if (null != preView) {
                    if (preView instanceof RelativeLayout) {
                        // An image above the caret's box is removed through the same path as its
                        // close button.
                        onImageCloseClick(preView);
                    } else if (preView instanceof EditText) {
                        // Appends the current box's text to the previous box and places the caret
                        // at the join. Previous "ab" and current "cd" give "abcd" with the caret
                        // at 2.
                        String str1 = et.getText().toString();
                        EditText preEdit = (EditText) preView;
                        String str2 = preEdit.getText().toString();

                        // 合并文本view时，不需要transition动画
                        allLayout.setLayoutTransition(null);
                        allLayout.removeView(et);
                        allLayout.setLayoutTransition(mTransitioner); // 恢复transition动画
                        // 文本合并
                        lastFocusEdit = preEdit;
                        preEdit.setText(str2 + str1);
                        preEdit.requestFocus();
                        preEdit.setSelection(str2.length(), str2.length());
                        lastFocusEdit = preEdit;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * 删除图片
     */
    private void onImageCloseClick(View view) {
        try {
            if (!mTransitioner.isRunning()) { // 避免在transition动画过程中进行点击
                disappearingImageIndex = allLayout.indexOfChild(view);
                List<PublishDraftBean> list = buildEditData();
                PublishDraftBean bean = list.get(disappearingImageIndex);
                if (bean.getImgeBean() != null) {
                    imagePaths.remove(bean.getImgeBean().mLocalUrl);
                }
                allLayout.removeView(view);
                mergeEditText();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Removes every child, including all text boxes. imagePaths, editorViewsMap and lastFocusEdit
     * keep their values.
     */
    public void clearAllLayout() {
        allLayout.removeAllViews();
    }

    /**
     * The child count, which as an index appends after the last block in addEditTextAtIndex or
     * addImageViewAtIndex.
     */
    public int getLastIndex() {
        return allLayout.getChildCount();
    }

    /**
     * 生成文本输入框
     */
    public EditText createEditText(String hint, int paddingTop) {
        final DeletableEditText editText = (DeletableEditText) inflater.inflate(
                R.layout.rich_edittext, null);
        editText.setOnKeyListener(keyListener);
        // Turning off horizontal scrolling and removing the line limit makes long text wrap and
        // the box grow taller instead.
        editText.setHorizontallyScrolling(false);
        editText.setMaxLines(Integer.MAX_VALUE);
        // 添加一个新的EditText到主layout中
        editText.setTag(viewTagIndex++);

        // paddingTop is used for both top and bottom. Left and right use editNormalPadding, which
        // is 0.
        editText.setPadding(editNormalPadding, paddingTop, editNormalPadding, paddingTop);
        editText.setHint(hint);
        // rtTextSize is taken as pixels, not sp.
        editText.setTextSize(TypedValue.COMPLEX_UNIT_PX, rtTextSize);
        editText.setTextColor(rtTextColor);
        editText.setLineSpacing(rtTextLineSpace, 1f);

        editText.setOnFocusChangeListener(focusListener);

        editText.setOnClickListener(txtClickListener);

        editText.addTextChangedListener(textWatcher);
        editText.setmTextMenuListener(menuListener);
        return editText;
    }

    private View.OnClickListener txtClickListener;
    private OnFocusChangeListener focusListener;
    private TextWatcher textWatcher;
    private DeletableEditText.TextMenuListener menuListener;

    /**
     * 点击图片查看大图
     */
    private void onImageCloseBig(final RelativeLayout view) {
        try {
            if (!mTransitioner.isRunning()) { // 避免在transition动画过程中进行点击
                disappearingImageIndex = allLayout.indexOfChild(view);
                List<PublishDraftBean> list = buildEditData();
                PublishDraftBean bean = list.get(disappearingImageIndex);
                if (bean.getImgeBean() != null) {
                    ImageActivity.lauch(getContext(), bean.getImgeBean().mLocalUrl, null);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Keyed by the creation time given to each image layout. Only put is called here, so entries
     * stay after their layouts are removed.
     */
    private HashMap<Long, EditorImage> editorViewsMap = new HashMap<>();

    /**
     * Inflates one image block and builds its EditorImage holder. The close and image taps are
     * wired here. The retry tap on the state icon is wired only when an upload fails.
     */
    private RelativeLayout createImageLayout() {
        RelativeLayout layout = (RelativeLayout) inflater.inflate(R.layout.edit_imageview, null);
        layout.setTag(viewTagIndex++);
        RelativeLayout rlLoadLayout = (RelativeLayout) layout.findViewById(R.id.rlLoadLayout);
        ProgressBar pbLoading = (ProgressBar) layout.findViewById(R.id.inputItem_loading);
        LRTextView txtLoadMsg = (LRTextView) layout.findViewById(R.id.inputItem_reupload);
        ImageView del = (ImageView) layout.findViewById(R.id.image_close);
        ImageView state = (ImageView) layout.findViewById(R.id.ivUpdateState);
        LRImageView img = (LRImageView) layout.findViewById(R.id.edit_imageView);
        // The creation time, kept strictly increasing, is the key in editorViewsMap.
        // addImageViewAtIndex copies currentTime into the bean's viewId right after this call, so
        // nothing may create another layout in between.
        currentTime = Math.max(System.currentTimeMillis(), currentTime + 1);
        EditorImage image = new EditorImage();
        image.progressBar = pbLoading;
        image.del = del;
        image.del.setOnClickListener(image.delListener);
        image.img = img;
        image.img.setOnClickListener(image.imgClickListener);
        image.rlLoadLayout = rlLoadLayout;
        image.state = state;
        image.txtProgress = txtLoadMsg;
        editorViewsMap.put(currentTime, image);
        return layout;
    }

    /**
     * The last key handed out for editorViewsMap. It starts at 0 and only increases.
     */
    private long currentTime;
    private EditText lastFocusEdit;
    private LayoutInflater inflater;
    /**
     * Local paths of inserted images, one entry per insertion, so the same path can appear more
     * than once. getImageSize returns its size.
     */
    private ArrayList<String> imagePaths;
    private LayoutTransition mTransitioner; // only meaningful for
    // deletion
    private int disappearingImageIndex = 0;

    /**
     * 根据图片信息添加view
     */
    public void insertImage(UploadFiledBean bean, int imageWidth) {
        if (bean == null || TextUtils.isEmpty(bean.mLocalUrl)) {
            return;
        }
        insertImage(bean);
    }

    public int getImageSize() {
        if (imagePaths != null && imagePaths.size() > 0) {
            return imagePaths.size();
        }
        return 0;
    }

    /**
     * The runnables posted here update views, so this Handler must run on the main thread.
     */
    public void setHandlder(Handler handlder) {
        this.handlder = handlder;
    }

    public Handler getHandlder() {
        return handlder;
    }

    /**
     * Inserts the string at the caret of lastFocusEdit by rebuilding the whole text with setText,
     * which also triggers the watcher's rescan. In the last branch the caret goes to the end of
     * the full text. For "abcd" with the caret at 2, inserting "X" gives "abXcd" with the caret at
     * 5.
     */
    public void addCurrentEditTxt(String spanned) {
        try {
            String editStr1 = lastFocusEdit.getText().toString();
            int index = lastFocusEdit.getSelectionStart();
            String tatStr1 = editStr1.substring(0, index);
            String tatStr2 = editStr1.substring(index);
            if (editStr1.length() == 0) {
                lastFocusEdit.setText(spanned);
                lastFocusEdit.requestFocus();
                lastFocusEdit.setSelection(spanned.length(), spanned.length());
            } else if (tatStr1.length() == 0) {
                lastFocusEdit.setText(spanned + tatStr2);
                lastFocusEdit.requestFocus();
                lastFocusEdit.setSelection(spanned.length(), spanned.length());
            } else if (tatStr2.length() == 0) {
                lastFocusEdit.setText(tatStr1 + spanned);
                lastFocusEdit.requestFocus();
                lastFocusEdit.setSelection(tatStr1.length() + spanned.length(), tatStr1.length() + spanned.length());
            } else {
                lastFocusEdit.setText(tatStr1 + spanned + tatStr2);
                lastFocusEdit.requestFocus();
                lastFocusEdit.setSelection(tatStr1.length() + spanned.length() + tatStr2.length(), tatStr1.length() + spanned.length() + tatStr2.length());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Inserts images around the caret of lastFocusEdit in the order given. The index of the box is
     * read before any change, and each new block shifts the later children down by one.
     */
    public void insertImages(List<UploadFiledBean> paths) {
        if (paths == null || paths.size() == 0)
            return;
        try {
            String editStr1 = lastFocusEdit.getText().toString();
            final int index = lastFocusEdit.getSelectionStart();
            String tatStr1 = editStr1.substring(0, index);
            String tatStr2 = editStr1.substring(index);
            int curIndex = allLayout.indexOfChild(lastFocusEdit);
            // With empty text, or the caret at the start, the images are inserted above the
            // current box. Each image takes the next index, so they keep the order given.
            if (editStr1.length() == 0) {
                for (UploadFiledBean bean : paths) {
                    addImageViewAtIndex(curIndex++, bean);
                    lastFocusEdit.requestFocus();
                }
            } else if (tatStr1.length() == 0) {
                for (UploadFiledBean bean : paths) {
                    addImageViewAtIndex(curIndex++, bean);
                    lastFocusEdit.requestFocus();
                }
            } else if (tatStr2.length() == 0) {
                // 防止插入时重叠
                curIndex++;
                addEditTextAtIndex(curIndex, "");
                for (UploadFiledBean bean : paths) {
                    addImageViewAtIndex(curIndex++, bean);
                }
            } else {
                // Splits the box at the caret. For "abcd" with the caret at 2 this gives "ab", the
                // images, then a new box holding "cd", which becomes lastFocusEdit.
                lastFocusEdit.setText(tatStr1);
                curIndex++;
                addEditTextAtIndex(curIndex, tatStr2);
                for (UploadFiledBean bean : paths) {
                    addImageViewAtIndex(curIndex++, bean);
                }
            }
            hideKeyBoard();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private LinearLayout allLayout;

    /**
     * Makes lastFocusEdit focusable and focuses it before asking for the keyboard. toggleSoftInput
     * flips the keyboard's state, so calling this while the keyboard is shown hides it.
     */
    public void showKeyBoard() {
        InputMethodManager imm = ((InputMethodManager) RichTextEditor.this
                .getContext().getSystemService(
                        Context.INPUT_METHOD_SERVICE));
        if (imm != null) {
            if (lastFocusEdit != null) {
                lastFocusEdit.setFocusable(true);
                lastFocusEdit.setFocusableInTouchMode(true);
                lastFocusEdit.requestFocus();
                imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
            }
        }
    }

    /**
     * Toggles the keyboard like showKeyBoard, but without touching focus. It still requires
     * lastFocusEdit to be non-null.
     */
    public void showKeyBoardFocus() {
        InputMethodManager imm = ((InputMethodManager) RichTextEditor.this
                .getContext().getSystemService(
                        Context.INPUT_METHOD_SERVICE));
        if (imm != null) {
            if (lastFocusEdit != null) {
                imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
            }
        }
    }

    public EditText getLastEditText() {
        if (lastFocusEdit != null) {
            return lastFocusEdit;
        }
        return null;
    }

    /**
     * Receives the changes of every box from the shared watcher. textChange gets the start offset,
     * how many characters were replaced and how many were inserted.
     */
    public interface TextChangedListener {

        void beforeChange(CharSequence s);

        void textChange(CharSequence s, int start, int cont, int after);
    }

    /**
     * Told on every tap of a box and on every focus gain or loss of a box.
     */
    public interface InputLisenter {
        void onDone();
    }

    private InputLisenter inputLisenter;

    public void setInputClicklisenter(InputLisenter inputLisenter) {
        this.inputLisenter = inputLisenter;
    }

    /**
     * 在特定位置插入EditText
     */
    public void addEditTextAtIndex(final int index, CharSequence editStr) {
        try {
            EditText editText2 = createEditText("插入文字", EDIT_PADDING);
            lastFocusEdit = editText2;
            if (TextUtils.isEmpty(keywords) && TextUtils.isEmpty(keywords1)) {
                if (!TextUtils.isEmpty(editStr)) {
                    editText2.setText(editStr);
                }
            } else {
                editText2.setText(highlight(editStr.toString(), keywords, keywords1));
            }

            // 请注意此处，EditText添加、或删除不触动Transition动画
            editText2.setOnFocusChangeListener(focusListener);
            // Adding a text box is kept out of the transition, so it is not animated.
            allLayout.setLayoutTransition(null);

            allLayout.addView(editText2, index);
            allLayout.setLayoutTransition(mTransitioner); // 恢复transition动画

            lastFocusEdit = editText2; // 获得焦点
            editText2.requestFocus();
            lastFocusEdit.setSelection(editStr.length(), editStr.length());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 在特定位置添加ImageView
     */
    public void addImageViewAtIndex(final int index, final UploadFiledBean imagePath) {
        try {
            imagePaths.add(imagePath.mLocalUrl);
            RelativeLayout imageLayout = createImageLayout();
            imagePath.viewId = currentTime;
            LRImageView zoomImageView = (LRImageView) imageLayout.findViewById(
                    R.id.edit_imageView);
            // Height is a fixed 500 px; rtImageHeight is not read here.
            RelativeLayout.LayoutParams relLayoutParam = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, 500);
            relLayoutParam.bottomMargin = rtImageBottom;
            zoomImageView.setLayoutParams(relLayoutParam);
            zoomImageView.loadImageWithDefault(imagePath.mLocalUrl, R.drawable.img_load_fail);
            zoomImageView.setCurrentImageBean(imagePath);
            allLayout.addView(imageLayout, index);
            uploadFiled(imagePath);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public interface OnRtImageClickListener {
        void onRtImageClick(View v);
    }

    private OnRtImageClickListener onRtImageClickListener;

    public void setOnRtImageClickListener(OnRtImageClickListener onRtImageClickListener) {
        this.onRtImageClickListener = onRtImageClickListener;
    }

    /**
     * Holds the views of one image block plus its retry state. It is stored in editorViewsMap
     * under the block's creation time.
     */
    class EditorImage {
        public ImageView del;
        public LRImageView img;
        public ProgressBar progressBar;
        public RelativeLayout rlLoadLayout;
        public ImageView state;
        public LRTextView txtProgress;
        public UploadFiledBean currentBean;
        /**
         * -100 until a failed upload sets it to 2. Only 2 lets stateListener retry.
         */
        public int currentState = -100;
        public OnClickListener stateListener = new OnClickListener() {
            @Override
            public void onClick(View v) {
                // On retry the bean carries status 1, set when the failure was shown, so
                // uploadFiled sets it to 4 and starts again. Further taps then find status 4 and
                // return early.
                if (currentState == 2) {
                    uploadFiled(currentBean);
                }
            }
        };

        public OnClickListener delListener = new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The close button must be a direct child of the inflated root. Otherwise
                // indexOfChild returns -1 and the bean lookup throws, which onImageCloseClick
                // catches.
                RelativeLayout layout = (RelativeLayout) v.getParent();
                onImageCloseClick(layout);
            }
        };

        public OnClickListener imgClickListener = new OnClickListener() {
            @Override
            public void onClick(View v) {
                RelativeLayout layout = (RelativeLayout) v.getParent();
                onImageCloseBig(layout);
            }
        };

    }

    /**
     * 初始化并监听
     */
    private void setupLayoutTransitions() {
        mTransitioner = new LayoutTransition();
        allLayout.setLayoutTransition(mTransitioner);
        mTransitioner.addTransitionListener(new LayoutTransition.TransitionListener() {

            @Override
            public void startTransition(LayoutTransition transition,
                                        ViewGroup container, View view, int transitionType) {

            }

            @Override
            public void endTransition(LayoutTransition transition,
                                      ViewGroup container, View view, int transitionType) {
                if (!transition.isRunning()
                        && transitionType == LayoutTransition.CHANGE_DISAPPEARING) {
                    // transition动画结束，合并EditText
                    mergeEditText();
                }
            }
        });
        mTransitioner.setDuration(300);
    }

    /**
     * Same placement cases as insertImages for one image. Empty text or a caret at 0 puts the
     * image above the current box. A caret at the end gives box, image, new empty box. A caret in
     * the middle splits the text around the image.
     */
    public void insertImage(UploadFiledBean bean) {
        if (bean == null || TextUtils.isEmpty(bean.mLocalUrl)) {
            return;
        }
        try {
            String editStr1 = lastFocusEdit.getText().toString();
            final int index = lastFocusEdit.getSelectionStart();
            String tatStr1 = editStr1.substring(0, index);
            String tatStr2 = editStr1.substring(index);
            int curIndex = allLayout.indexOfChild(lastFocusEdit);
            if (editStr1.length() == 0) {
                addImageViewAtIndex(curIndex, bean);
                lastFocusEdit.requestFocus();
            } else if (tatStr1.length() == 0) {
                addImageViewAtIndex(curIndex, bean);
            } else if (tatStr2.length() == 0) {
                // 防止插入时重叠
                curIndex++;
                addEditTextAtIndex(curIndex, "");
                addImageViewAtIndex(curIndex, bean);
            } else {
                lastFocusEdit.setText(tatStr1);
                curIndex++;
                addEditTextAtIndex(curIndex, tatStr2);
                addImageViewAtIndex(curIndex, bean);
            }
            hideKeyBoard();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Uses the window token of lastFocusEdit. The keyboard is hidden only if that box is attached
     * to the window the keyboard serves.
     */
    public void hideKeyBoard() {
        InputMethodManager imm = ((InputMethodManager) RichTextEditor.this
                .getContext().getSystemService(
                        Context.INPUT_METHOD_SERVICE));
        if (imm != null) {
            if (lastFocusEdit != null) {
                imm.hideSoftInputFromWindow(lastFocusEdit.getWindowToken(), 0);
            }
        }
    }

    /**
     * Colours every match of each non-empty pattern. A new span is made for each match, because
     * setting the same span object again would move it to the last match. An invalid pattern is
     * caught on its own, so the other pattern still applies.
     */
    public static SpannableStringBuilder highlight(String text, String target, String target1) {
        SpannableStringBuilder spannable = new SpannableStringBuilder(text);
        CharacterStyle span = null;

        Pattern p = null;
        Matcher m = null;

        if (!TextUtils.isEmpty(target)) {
            try {
                p = Pattern.compile(target);
                m = p.matcher(text);
                while (m.find()) {
                    span = new ForegroundColorSpan(Color.parseColor("#507daf"));// 需要重复！
                    spannable.setSpan(span, m.start(), m.end(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }


        }


        if (!TextUtils.isEmpty(target1)) {
            try {
                p = Pattern.compile(target1);
                m = p.matcher(text);
                while (m.find()) {
                    span = new ForegroundColorSpan(Color.parseColor("#507daf"));// 需要重复！
                    spannable.setSpan(span, m.start(), m.end(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        }

        return spannable;
    }

    /**
     * Pattern that addEditTextAtIndex passes to highlight. setKeywords replaces it for boxes added
     * afterwards.
     */
    private String keywords = "#([^#]+)#";
    private String keywords1 = "\\\\@[\\\\S]+?\\\\s{1}";

    public void setKeywords(String keywords) {
        this.keywords = keywords;
    }

    /**
     * 将两个EditText合并为1个EditText
     * 前提是两个EditText之间只插入了1个被删除的view
     */
    private void mergeEditText() {
        try {
            View preView = allLayout.getChildAt(disappearingImageIndex - 1);
            View nextView = allLayout.getChildAt(disappearingImageIndex);
            if (preView instanceof EditText && nextView instanceof EditText) {
                EditText preEdit = (EditText) preView;
                EditText nextEdit = (EditText) nextView;
                String str1 = preEdit.getText().toString();
                String str2 = nextEdit.getText().toString();
                if (str2.length() > 0) {
                    str1 += str2;
                }

                // 合并文本view时，不需要transition动画
                allLayout.setLayoutTransition(null);
                allLayout.removeView(nextEdit);
                // 文字合并
                lastFocusEdit = preEdit;
                preEdit.setText(str1);
                preEdit.requestFocus();
                preEdit.setSelection(str1.length(), str1.length());
                allLayout.setLayoutTransition(mTransitioner); // 恢复transition动画
            } else if (preView == null && nextView instanceof EditText) {
                EditText nextEdit = (EditText) nextView;
                String str2 = nextEdit.getText().toString();

                nextEdit.requestFocus();
                nextEdit.setSelection(str2.length(), str2.length());
            }
            // Kept as a separate check. When both neighbours were boxes, nextView is not null here
            // and this is skipped.
            if (nextView == null && preView instanceof EditText) {
                EditText preEdit = (EditText) preView;
                String str1 = preEdit.getText().toString();
                preEdit.requestFocus();
                preEdit.setSelection(str1.length(), str1.length());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 统计所有文本框中的文字长度
     */
    public int getTextLength() {
        int length = 0;
        try {
            int count = allLayout.getChildCount();
            for (int i = 0; i < count; i++) {
                View itemView = allLayout.getChildAt(i);
                if (itemView instanceof EditText) {
                    EditText item = (EditText) itemView;
                    length += item.getText().length();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return length;
    }

    /**
     * 对外提供的接口, 生成编辑数据上传
     */
    public List<PublishDraftBean> buildEditData() {
        List<PublishDraftBean> dataList = new ArrayList<>();
        try {
            int num = allLayout.getChildCount();
            for (int index = 0; index < num; index++) {
                View itemView = allLayout.getChildAt(index);
                PublishDraftBean itemData = new PublishDraftBean();
                if (itemView instanceof EditText) {
                    EditText item = (EditText) itemView;
                    itemData.setContent(item.getText().toString());
                    itemData.setType(1);
                } else if (itemView instanceof RelativeLayout) {
                    LRImageView imageView = (LRImageView) itemView.findViewById(R.id.edit_imageView);
                    if (imageView.getCurrentImageBean() != null) {
                        itemData.setImgeBean(imageView.getCurrentImageBean());
                        itemData.setContent(imageView.getCurrentImageBean().mRemoteUrl);
                        itemData.setType(2);
                    }
                }
                dataList.add(itemData);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return dataList;

    }

    /**
     * Raw pixels, used as top and bottom padding for boxes created by addEditTextAtIndex.
     */
    private static final int EDIT_PADDING = 10; // edittext常规padding
    /**
     * One counter for both text boxes and image blocks, so every created view gets a different
     * tag.
     */
    private int viewTagIndex = 1; // 新生成的view的tag，不能与初始化的已有view的tag重复

    private int rtImageHeight = 500; // 图片的高度

    public int getRtImageHeight() {
        return rtImageHeight;
    }

    public void setRtImageHeight(int rtImageHeight) {
        this.rtImageHeight = rtImageHeight;
    }

    public int getRtImageBottom() {
        return rtImageBottom;
    }

    /**
     * Read by addImageViewAtIndex, so only images added afterwards use the new gap.
     */
    public void setRtImageBottom(int rtImageBottom) {
        this.rtImageBottom = rtImageBottom;
    }

    public String getRtTextInitHint() {
        return rtTextInitHint;
    }

    public void setRtTextInitHint(String rtTextInitHint) {
        this.rtTextInitHint = rtTextInitHint;
    }

    public int getRtTextSize() {
        return rtTextSize;
    }

    /**
     * Like the colour and line-space setters, this only affects boxes made by createEditText
     * afterwards. Existing boxes keep their values.
     */
    public void setRtTextSize(int rtTextSize) {
        this.rtTextSize = rtTextSize;
    }

    public int getRtTextColor() {
        return rtTextColor;
    }

    public void setRtTextColor(int rtTextColor) {
        this.rtTextColor = rtTextColor;
    }

    public int getRtTextLineSpace() {
        return rtTextLineSpace;
    }

    public void setRtTextLineSpace(int rtTextLineSpace) {
        this.rtTextLineSpace = rtTextLineSpace;
    }

    private int rtImageBottom = 10; // 图片之间的间隔
    private String rtTextInitHint = "请输入内容"; // 正文的hint
    private int editNormalPadding = 0; // editText的左右padding
    private int rtTextSize = 16;
    private int rtTextColor = Color.parseColor("#757575"); // 正文颜色
    private int rtTextLineSpace = 8; // 行间距

    /**
     * Returns early for status 3, 4 or 5. Otherwise 2 becomes 6 and anything else becomes 4,
     * before the original local file is sent through FilesUpload. Every callback posts through
     * handlder and changes the bean only inside the posted runnable.
     */
    private void uploadFiled(final UploadFiledBean uploadFiledBean) {
        if (uploadFiledBean == null || uploadFiledBean.mUploadStatus == 3 || uploadFiledBean.mUploadStatus == 4 || uploadFiledBean.mUploadStatus == 5) {
            return;
        }

        if (uploadFiledBean.mUploadStatus == 2)
            uploadFiledBean.mUploadStatus = 6;
        else
            uploadFiledBean.mUploadStatus = 4;

        FilesUpload.uploadImage(getContext(), uploadFiledBean.mLocalOrigal, new FilesUpload.UploadListener() {
            @Override
            public void onSuccess(final String tag, final String fileurl) {
                if (handlder != null) {
                    handlder.post(new Runnable() {
                        @Override
                        public void run() {
                            uploadFiledBean.mUploadStatus = 3;
                            uploadFiledBean.mRemoteUrl = fileurl;
                            xgUpDateType(uploadFiledBean);
                            xgLinearLayoutSonView(uploadFiledBean);
                        }
                    });
                }
            }

            @Override
            public void onFailed(String errorCode) {
                if (handlder != null) {
                    handlder.post(new Runnable() {
                        @Override
                        public void run() {
                            uploadFiledBean.mUploadStatus = 2;
                            xgUpDateType(uploadFiledBean);
                            xgLinearLayoutSonView(uploadFiledBean);
                        }
                    });
                }
            }

            @Override
            public void onProcess(final long current, final long total) {
                if (handlder != null) {
                    handlder.post(new Runnable() {
                        @Override
                        public void run() {
                            uploadFiledBean.mProgress = (float) current / total;
                            uploadFiledBean.mUploadStatus = 4;
                            if (System.currentTimeMillis() - uploadFiledBean.mLastUploadTimes > 2000) {
                                uploadFiledBean.mLastUploadTimes = System.currentTimeMillis();
                            }
                            xgLinearLayoutSonView(uploadFiledBean);
                        }
                    });
                }
            }
        });
    }

    //修改状态
    private void xgUpDateType(UploadFiledBean bean) {
        List<PublishDraftBean> list = buildEditData();
        for (PublishDraftBean beanDra : list) {
            if (beanDra.getImgeBean() != null) {
                if (beanDra.getImgeBean().mLocalUrl.equals(bean.mLocalUrl)) {
                    beanDra.setUpLoadSuccess(true);
                    beanDra.getImgeBean().mUploadStatus = bean.mUploadStatus;
                }
            }
        }
    }

    //修改view上子类的状态
    private void xgLinearLayoutSonView(UploadFiledBean currentBean) {
        EditorImage cache = editorViewsMap.get(currentBean.viewId);
        if (cache == null) {
            //未查询到该标识则异常处理，移除imagePaths中的图片
            int index = -1;
            for (int i = 0; i < imagePaths.size(); i++) {
                String localUrl = imagePaths.get(i);
                if (localUrl.equals(currentBean.mLocalUrl)) {
                    index = i;
                    break;
                }
            }
            if (index != -1)
                imagePaths.remove(index);
            return;
        }
        cache.rlLoadLayout.setVisibility(View.VISIBLE);
        cache.state.setVisibility(View.VISIBLE);
        switch (currentBean.mUploadStatus) {
            case 2://失败
                cache.rlLoadLayout.setVisibility(View.GONE);
                cache.state.setImageResource(R.drawable.upload_fail);
                // Moves the bean from 2 to 1, so a tap on the state icon passes uploadFiled's
                // guard and sets status 4.
                currentBean.mUploadStatus = 1;
                cache.currentBean = currentBean;
                cache.currentState = 2;
                cache.state.setOnClickListener(cache.stateListener);
                break;
            case 3://成功
                cache.rlLoadLayout.setVisibility(View.GONE);
                cache.state.setImageResource(R.drawable.upload_success);
                cache.state.setOnClickListener(null);
                break;
            case 4://进行中
                cache.state.setVisibility(View.GONE);
                // Converts the 0 to 1 ratio to a whole percent. For example, 0.257 becomes 25.
                int progress = (int) (currentBean.mProgress * 100);
                cache.progressBar.setProgress(progress);
                cache.txtProgress.setText(progress + " %");
                cache.state.setOnClickListener(null);
                break;
            case 5://已取消
                cache.rlLoadLayout.setVisibility(View.GONE);
                cache.state.setOnClickListener(null);
                break;
            case 6://待重发
                cache.rlLoadLayout.setVisibility(View.GONE);
                cache.state.setOnClickListener(null);
                break;
            default:
                cache.rlLoadLayout.setVisibility(View.GONE);
                cache.state.setVisibility(View.GONE);
                cache.state.setOnClickListener(null);
                break;
        }
    }
}
