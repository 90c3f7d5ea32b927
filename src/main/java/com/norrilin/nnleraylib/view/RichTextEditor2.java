/*
 * Hosts a vertical stack of text boxes and image blocks inside a scroll view, where a user types,
 * inserts images at the cursor and deletes them again. Inserting splits the focused EditText at
 * its cursor and places image blocks between the halves; removing an image, or pressing backspace
 * at the start of a box, joins the neighbouring text back together. Every EditText shares one key
 * listener, click listener, text watcher and focus listener. These keep lastFocusEdit current,
 * restyle bracketed expressions, #topics# and @mentions on each change, and record their ranges in
 * indexDel so clicks and deletes treat them as units. Each image starts an upload when inserted;
 * results come back through the Handler given to setHandlder and update that block's overlay,
 * found through editorViewsMap by the bean's viewId.
 */
package com.norrilin.nnleraylib.view;

import android.animation.LayoutTransition;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.os.Handler;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.TextWatcher;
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

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 富文本 编辑器
 *
 */
public class RichTextEditor2 extends ScrollView {

    // 最外层容器
    private LinearLayout allLayout;

    /**
     * Key of the most recent image block in editorViewsMap. createImageLayout keeps it strictly
     * increasing, and addImageViewAtIndex copies it into the bean's viewId right after that call.
     */
    private long currentTime;

    /**
     * Local paths of inserted images, one entry per insertion, so a file added twice appears
     * twice. Closing an image, or a status update that finds no holder, removes one matching
     * entry.
     */
    private ArrayList<String> imagePaths;

    private LayoutInflater inflater;

    /**
     * Shared by every EditText made in createEditText; it moves the cursor out of a styled range
     * and then reports to inputLisenter.
     */
    private OnClickListener txtClickListener;

    private static final int EDIT_PADDING = 0; // edittext常规padding值
    private LayoutTransition mTransitioner; // 只在图片View添加或remove时，触发transition动画
    private int viewTagIndex = 1; // 新生的view都会打一个tag，对每个view来说，这是唯一的。
    private EditText lastFocusEdit; // 最后聚焦的edittext
    /**
     * Left and right padding of every EditText; createEditText takes the top and bottom padding as
     * an argument instead.
     */
    private int editNormalPadding = 0;
    /**
     * Child index the removed image block held. mergeEditText reads it after the removal, when
     * index - 1 and index are the views that were on either side of the block.
     */
    private int disappearingImageIndex = 0;


    /**
     * Notified through onDone on every EditText click and on every focus change, whether focus is
     * gained or lost.
     */
    private InputLisenter inputLisenter;


    /**
     * First pattern passed to highlight when addEditTextAtIndex fills a new box; setKeywords
     * replaces it, and an empty value turns that pattern off.
     */
    private String keywords = "#([^#]+)#";
    private String keywords1 = "\\\\@[\\\\S]+?\\\\s{1}";
    /**
     * When true, afterTextChanged skips the topic pass, so #...# text is neither styled nor added
     * to indexDel.
     */
    private boolean ignoreHuati = false;
    /**
     * Raised by the key listener after a backspace key press and lowered by onTextChanged once it
     * schedules a range removal. It stays raised until a deletion at a range's last character
     * consumes it.
     */
    private boolean offOn = false;

    public boolean isIgnoreHuati() {
        return ignoreHuati;
    }

    public void setIgnoreHuati(boolean ignoreHuati) {
        this.ignoreHuati = ignoreHuati;
    }

    //自定义属性
    private int rtImageHeight = 500;//图片高度
    private int rtImageBottom = 10;//图片下面的间距
    private String rtTextInitHint = "请输入内容";//第一个输入框的hint
    private int rtTextSize = 16;//inputtext的字体大小
    /**
     * Text colour, read from the attribute with the same grey as its default.
     */
    private int rtTextColor = Color.parseColor("#757575");
    private int rtTextLineSpace = 8;//行间距
    public RichTextEditor2(Context context) {
        this(context, null);
    }

    public RichTextEditor2(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Ranges of styled topics and mentions, rebuilt by afterTextChanged on each text change. One
     * list serves every EditText but holds only the ranges of the box that changed last, so clicks
     * and deletes in another box are checked against those ranges.
     */
    private   List<XRichDeleteBean> indexDel = new ArrayList<XRichDeleteBean>();
    /**
     * Reads the styled attributes, builds the inner vertical layout, creates the four listeners
     * and only then the first EditText. The listeners must be assigned before createEditText runs,
     * because it attaches them to each new box and would otherwise attach null.
     */
    public RichTextEditor2(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        //获取自定义属性
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.RichTextEditor);
        // Image height and bottom gap are read as plain integers, while text size and line space
        // are converted to pixels, so their defaults of 16 and 8 are pixel values too.
        rtImageHeight = a.getInteger(R.styleable.RichTextEditor_rt_editor_image_height, 500);
        rtImageBottom = a.getInteger(R.styleable.RichTextEditor_rt_editor_image_bottom, 10);
        rtTextSize = a.getDimensionPixelSize(R.styleable.RichTextEditor_rt_editor_text_size, 16);
        rtTextLineSpace = a.getDimensionPixelSize(R.styleable.RichTextEditor_rt_editor_text_line_space, 8);
        rtTextColor = a.getColor(R.styleable.RichTextEditor_rt_editor_text_color, Color.parseColor("#757575"));
        // When the attribute is absent, TypedArray.getString returns null, which replaces the
        // field's default hint, and the first box then shows no hint.
        rtTextInitHint = a.getString(R.styleable.RichTextEditor_rt_editor_text_init_hint);
        // Recycled straight after the reads; the TypedArray must not be used past this point.
        a.recycle();
        //初始化
        imagePaths = new ArrayList<String>();
        inflater = LayoutInflater.from(context);
        // 1. 初始化allLayout
        allLayout = new LinearLayout(context);
        allLayout.setOrientation(LinearLayout.VERTICAL);
        // Needs allLayout to exist already, since the transition is installed on it.
        setupLayoutTransitions();
        // ScrollView takes a single direct child, so every text box and image block goes into
        // allLayout instead.
        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        addView(allLayout, params);
        // 退格
        keyListener = new OnKeyListener() {

            // Runs before the EditText handles the key. A DEL press first runs the merge or
            // image-close logic and then raises offOn; returning false lets the box still delete a
            // character, which reaches onTextChanged with offOn set.
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (event.getAction() == KeyEvent.ACTION_DOWN) {
                    if (event.getKeyCode() == KeyEvent.KEYCODE_DEL) {
                        EditText edit = (EditText) v;

                        onBackspacePress(edit);
                        offOn = true;
                    }
                }

                return false;
            }
        };

        // 点击
        txtClickListener = new OnClickListener() {

            // Keeps the cursor out of a topic or mention. A tap strictly inside a range moves it
            // to the range end, so range 5..10 with a tap at 7 gives 10. For a range starting at
            // 0, a tap at 0 stays at 0 and a tap before the end jumps to the end. Only the first
            // matching range is used.
            @Override
            public void onClick(View view) {
                try {
                    // Any exception in the range check is swallowed, so onDone is still reached.
                    if (indexDel.size() > 0) {
                        EditText edit = (EditText) view;
                        int position = edit.getSelectionStart();
                        for (XRichDeleteBean iDel : indexDel) {
                            if (iDel.getStart() != 0) {
                                if (iDel.getEnd() > position && position > iDel.getStart()) {
                                    setEtSelectPosition(edit, iDel.getEnd());
                                    break;
                                }
                            } else {
                                if (position == 0) {

                                    if (iDel.getEnd() - position > iDel.getStart()) {
                                        setEtSelectPosition(edit, 0);
                                        break;
                                    }

                                } else {
                                    if (iDel.getEnd() - position > iDel.getStart()) {
                                        setEtSelectPosition(edit, iDel.getEnd());
                                        break;
                                    }
                                }

                            }

                        }
                    }
                }catch (Exception ex){

                }
                if (inputLisenter != null) {
                    inputLisenter.onDone();
                }
            }
        };
        // 文字变化
        textWatcher = new TextWatcher() {

            // A negative count - before means fewer characters went in than came out. With offOn
            // raised, start == end - 1 picks the range whose final character was just deleted, and
            // the first such range wins.
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                if (before != 0) {
                    int i = count - before;
                    if (i < 0 && offOn) {
                        for (XRichDeleteBean iDel : indexDel) {
                            if (start == (iDel.getEnd() - 1)) {
                                offOn = false;
                                // The removal waits 100 ms and runs through handlder, or the
                                // view's own Handler when none was set. For a range 5..10,
                                // deleting index 9 leaves indexes 5..8, and replace(5, 9) then
                                // removes them.
                                (handlder != null ? handlder : getHandler()).postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        try {
                                            lastFocusEdit.getEditableText().replace(iDel.getStart(), iDel.getEnd() - 1, "");
                                        } catch (Exception e) {

                                        }
                                    }
                                }, 100);


                                break;
                            }

                        }

                    }
                }

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {

                // An empty text has nothing to style and returns before indexDel is cleared, so
                // the previous ranges stay.
                if (s.length() <= 0) {
                    return;
                }
                // All ImageSpans are stripped and the highlighting is built again on each change.
                // indexDel is rebuilt from scratch by the topic and mention passes, which receive
                // it and fill it. All three passes act on the EditText that holds s.
                EditText targetEdit = findEditFor(s);
                ImageSpan[] spans = s.getSpans(0, s.length(), ImageSpan.class);
                if (spans != null) {
                    if (spans.length > 0) {
                        for (int i = 0; i < spans.length; i++) {
                            s.removeSpan(spans[i]);
                        }
                    }
                }
                indexDel.clear();
                // Matches a bracketed token with no brackets inside, such as "[smile]" in "hi
                // [smile]". dealExpression gets the box and a size in dip derived from the box's
                // pixel text size.
                String reg = "\\[[^\\[\\]]*\\]";
                Pattern pattern = Pattern.compile(reg, Pattern.CASE_INSENSITIVE);
                try {
                    ExpressionUtil.dealExpression(getContext(), targetEdit, pattern, 0, MethodBean.px2dip(getContext(), targetEdit.getTextSize()));
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
                //匹配话题
                try {
                    // The topic pattern matches text between two hashes, such as "#news#". "##"
                    // does not match because at least one non-hash character is required.
                    if (!ignoreHuati) {
                        String regHuatiFist = "#([^#]+)#";
                        Pattern patternHuatiFist = Pattern.compile(regHuatiFist, Pattern.CASE_INSENSITIVE);
                        ExpressionUtil.dealHuatiExpression(context, targetEdit, patternHuatiFist, 0, MethodBean.px2dip(getContext(), targetEdit.getTextSize()), indexDel, R.color.color_507daf);
                    }

                } catch (Exception ex) {
                    ex.printStackTrace();
                }
                //匹配@
                try {
                    // The mention pattern is "@", then the shortest run of non-space characters,
                    // then exactly one whitespace. "@bob hi" matches "@bob ", while a mention at
                    // the very end without a trailing space is not matched. Each pass has its own
                    // try, so one failing does not stop the others.
                    String regHuatiFist = "\\@[\\S]+?\\s{1}";
                    Pattern patternHuatiFist = Pattern.compile(regHuatiFist, Pattern.CASE_INSENSITIVE);
                    ExpressionUtil.dealAiteExpression(context, targetEdit, patternHuatiFist, 0, MethodBean.px2dip(getContext(), targetEdit.getTextSize()), indexDel);
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }

        };
        // Points lastFocusEdit at the box that gained focus, which every insert method and the
        // delayed range removal act on. Losing focus leaves it unchanged.
        focusListener = new OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    lastFocusEdit = (EditText) v;
                }
                if (inputLisenter != null) {
                    inputLisenter.onDone();
                }
            }
        };
        // lastFocusEdit starts at this box so the insert methods have a target before any focus
        // event.
        LinearLayout.LayoutParams firstEditParam = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        EditText firstEdit = createEditText(rtTextInitHint, EDIT_PADDING);
        allLayout.addView(firstEdit, firstEditParam);
        lastFocusEdit = firstEdit;


    }

    /**
     * Clearing focus before moving the cursor and then asking for focus again passes through
     * focusListener twice, so inputLisenter.onDone fires from those changes as well as from the
     * click listener.
     */
    private void setEtSelectPosition(EditText edittext, int position) {
        edittext.clearFocus();
        edittext.setSelection(position);
        edittext.requestFocus();
    }

    /**
     * Compares the Editable by identity with each child's text to find the box that owns the
     * change; if none matches, it falls back to lastFocusEdit.
     */
    private EditText findEditFor(Editable s) {
        for (int i = 0; i < allLayout.getChildCount(); i++) {
            View child = allLayout.getChildAt(i);
            if (child instanceof EditText && ((EditText) child).getText() == s) {
                return (EditText) child;
            }
        }
        return lastFocusEdit;
    }

    /**
     * Adds 0.5 so the cast rounds to the nearest pixel: 10 dip at density 2.75 gives 27.5 + 0.5 =
     * 28.
     */
    private int dip2px(Context context, float dipValue) {

        float scale = context.getResources().getDisplayMetrics().density;

        return (int) (dipValue * scale + 0.5f);

    }


    /**
     * Acts only when the selection starts at position 0. If the view above is an image block, that
     * image is removed. If it is a box, this box's text is appended to it: "ab" above and "cd"
     * here give "abcd" with the cursor at 2. For the first child, getChildAt(-1) returns null and
     * nothing happens.
     */
    private void onBackspacePress(EditText edit) {
        try {
            int startSelection = edit.getSelectionStart();
            if (startSelection == 0) {
                int editIndex = allLayout.indexOfChild(edit);
                View preView = allLayout.getChildAt(editIndex - 1); // 如果光标已经在第一个位置了
                if (null != preView) {
                    if (preView instanceof RelativeLayout) {
                        onImageCloseClick(preView);
                    } else if (preView instanceof EditText) { // 光标EditText与上一个View合并
                        String str1 = edit.getText().toString();
                        EditText preEdit = (EditText) preView;
                        String str2 = preEdit.getText().toString();
                        // The transition is taken off for this removal so it is not animated and
                        // fires no CHANGE_DISAPPEARING callback, which would run mergeEditText
                        // with whatever index the last image removal left.
                        allLayout.setLayoutTransition(null);
                        allLayout.removeView(edit);
                        allLayout.setLayoutTransition(mTransitioner);
                        preEdit.setText(String.valueOf(str2 + str1));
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

    public EditText getLastEditText() {
        if (lastFocusEdit != null) {
            return lastFocusEdit;
        } else {
            return null;
        }
    }


    public void setInputClicklisenter(InputLisenter inputLisenter) {
        this.inputLisenter = inputLisenter;
    }

    /**
     * Delegates to the single-bean insertImage when the bean has a local path; defaultResId is not
     * read.
     */
    public void insertImage(UploadFiledBean filed, int defaultResId) {
        if (filed != null) {
            if (!TextUtils.isEmpty(filed.mLocalUrl)) {
                insertImage(filed);
            }
        }
    }

    /**
     * Number of entries in imagePaths, which counts a file twice when it was inserted twice.
     */
    public int getImageSize() {
        if (imagePaths != null && imagePaths.size() > 0) {
            return imagePaths.size();
        }
        return 0;
    }


    /**
     * Fired by the shared click and focus listeners, so one tap can call onDone more than once.
     */
    public interface InputLisenter {

        public void onDone();
    }

    public Handler getHandlder() {
        return handlder;
    }

    /**
     * Upload callbacks are posted to this handler. With none set, progress and results are dropped
     * and image overlays never change, while the delayed range removal falls back to the view's
     * own Handler.
     */
    public void setHandlder(Handler handlder) {
        this.handlder = handlder;
    }

    private OnKeyListener keyListener;
    private Handler handlder;
    private TextWatcher textWatcher;
    private OnFocusChangeListener focusListener;

    /**
     * Inserts text at the cursor of lastFocusEdit by rebuilding the whole text with setText, which
     * runs the text watcher and restyles it. At the start or end the cursor lands after the new
     * text; in the middle it goes to the end of the whole text, so "ab|cd" plus "X" gives "abXcd"
     * with the cursor at 5.
     */
    public void addCurrentEditTxt(String tencent) {

        try {
            String editStr1 = ""; // 光标EditText以后的文字
            String editStr2 = ""; // 光标EditText以前的文字
            String editStr = lastFocusEdit.getText().toString();
            // getSelectionStart gives -1 when there is no selection, and substring then throws
            // before setText; the catch prints it and the text is left as it was.
            int cursorIndex = lastFocusEdit.getSelectionStart();
            editStr1 = editStr.substring(cursorIndex);
            editStr2 = editStr.substring(0, cursorIndex);
            if (editStr.length() == 0) {
                lastFocusEdit.setText(tencent);
                cursorIndex = tencent.length();
            } else {
                if (editStr2.length() == 0) {
                    lastFocusEdit.setText(String.valueOf(tencent + editStr1));
                    cursorIndex = tencent.length();
                } else if (editStr1.length() == 0) {
                    lastFocusEdit.setText(editStr2 + tencent);

                    cursorIndex = editStr2.length() + tencent.length();

                } else {

                    lastFocusEdit.setText(editStr2 + tencent + editStr1);

                    cursorIndex = editStr2.length() + tencent.length() + editStr1.length();

                }
            }
            lastFocusEdit.requestFocus();
            lastFocusEdit.setSelection(cursorIndex, cursorIndex);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Inserts several images at the cursor in list order. With the box empty or the cursor at its
     * start, the images go above the box. At the end, a new empty box is added below and the
     * images go between. In the middle the text is split, so "ab|cd" becomes box "ab", the images,
     * then box "cd". The keyboard is hidden afterwards.
     */
    public void insertImages(List<UploadFiledBean> filedList) {
        if (filedList == null) {
            return;
        }
        if (filedList.size() == 0) {
            return;
        }
        try {
            String editStr = lastFocusEdit.getText().toString(); // 取出焦点EditText的全部内容
            int cursorIndex = lastFocusEdit.getSelectionStart();
            // 分割string
            String editStr1 = editStr.substring(0, cursorIndex);
            String editStr2 = editStr.substring(cursorIndex);
            int lastEditIndex = allLayout.indexOfChild(lastFocusEdit);
            // 如果此时已经有存在的imageview ，判断下一个图片要加的地方有没有EditText存在，没有则创建一个。
            if (editStr.length() == 0) {
                for (UploadFiledBean filed : filedList) {
                    // Post-increment puts the first image at the box's own index, pushing the box
                    // down, and each next image one slot lower, so the images keep list order
                    // above the box.
                    addImageViewAtIndex(lastEditIndex++, filed);
                    lastFocusEdit.requestFocus();
                }
            } else if (editStr1.length() == 0) {

                for (UploadFiledBean filed : filedList) {
                    addImageViewAtIndex(lastEditIndex++, filed);
                    lastFocusEdit.requestFocus();
                }

            } else if (editStr2.length() == 0) {

                // The new empty box becomes lastFocusEdit. Pre-increment then puts each image just
                // before it, at the old index + 1, + 2 and so on.
                addEditTextAtIndex(lastEditIndex + 1, "");
                // 创建view
                for (UploadFiledBean filed : filedList) {
                    addImageViewAtIndex(++lastEditIndex, filed);
                }

            } else {
                // The focused box keeps the text before the cursor, a new box below gets the rest,
                // and the images fill the slots between them.
                lastFocusEdit.setText(editStr1);
                addEditTextAtIndex(lastEditIndex + 1, editStr2);
                for (UploadFiledBean filed : filedList) {
                    addImageViewAtIndex(++lastEditIndex, filed);
                }

            }
            hideKeyBoard();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 显示键盘
     */
    public void showKeyBoard() {
        // Makes lastFocusEdit focusable, focuses it and toggles the soft keyboard. toggleSoftInput
        // shows the keyboard when it is hidden and hides it when it is already shown.
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            if (lastFocusEdit != null) {
                lastFocusEdit.setFocusable(true);
                lastFocusEdit.setFocusableInTouchMode(true);
                lastFocusEdit.requestFocus();
                imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
            }
        }
    }

    private OnRtImageClickListener onRtImageClickListener;

    public void setOnRtImageClickListener(OnRtImageClickListener onRtImageClickListener) {
        this.onRtImageClickListener = onRtImageClickListener;
    }

    public interface OnRtImageClickListener {
        void onRtImageClick(View view);
    }

    /**
     * Holds the views of one image block together with the bean its upload tracks.
     * createImageLayout fills in the views, and xgLinearLayoutSonView sets currentBean and
     * currentState when an upload fails.
     */
    class EditorImage {

        public RelativeLayout rlLoadLayout;

        public ImageView state;


        public ProgressBar progressBar;

        public LRTextView txtProgress;

        public ImageView del;

        public LRImageView img;

        public UploadFiledBean currentBean;


        /**
         * Stays at -100 until a failed upload sets it to 2, which arms stateListener for a retry.
         */
        public int currentState = -100;

        /**
         * Retries only in the failed state. By then xgLinearLayoutSonView has set the bean's
         * status to 1, so uploadFiled takes its default branch and restarts at status 4.
         */
        public OnClickListener stateListener = new OnClickListener() {
            @Override
            public void onClick(View view) {


                if (currentState == 2) {
                    uploadFiled(currentBean);
                }


            }
        };

        /**
         * The close button's parent is taken as the image block. onImageCloseClick looks that
         * block up in allLayout, so the button must sit directly in the block's root layout.
         */
        public OnClickListener delListener = new OnClickListener() {
            @Override
            public void onClick(View view) {

                RelativeLayout parentView = (RelativeLayout) view.getParent();

                onImageCloseClick(parentView);

            }
        };

        /**
         * Uses the same parent lookup as the close button, but opens the full image instead of
         * removing it.
         */
        public OnClickListener imgClickListener = new OnClickListener() {
            @Override
            public void onClick(View view) {

                RelativeLayout parentView = (RelativeLayout) view.getParent();
                onImageCloseBig(parentView);

            }

        };

    }

    /**
     * Maps each image block's creation key, also stored in the bean's viewId, to its views; status
     * updates find their overlay through it.
     */
    private HashMap<Long, EditorImage> editorViewsMap = new HashMap<Long, EditorImage>();

    /**
     * Inflates an image block, gives it the next shared view tag, wires the close and image
     * clicks, and registers its holder. Taking the larger of the clock and the previous key plus
     * one keeps keys unique: two blocks made at clock value 1000 get keys 1000 and 1001.
     */
    private RelativeLayout createImageLayout() {
        // Inflated without a parent, so the root's layout params from the XML are not applied, and
        // addView later gives the block default params.
        RelativeLayout imageLayout = (RelativeLayout) inflater.inflate(R.layout.edit_imageview, null);
        imageLayout.setTag(viewTagIndex++);
        // 加载layout
        RelativeLayout rlLoadLayout = (RelativeLayout) imageLayout.findViewById(R.id.rlLoadLayout);


        ProgressBar progressBar = (ProgressBar) imageLayout.findViewById(R.id.inputItem_loading);
        LRTextView txtProgress = (LRTextView) imageLayout.findViewById(R.id.inputItem_reupload);
        ImageView del = (ImageView) imageLayout.findViewById(R.id.image_close);
        ImageView state = (ImageView) imageLayout.findViewById(R.id.ivUpdateState);
        LRImageView img = (LRImageView) imageLayout.findViewById(R.id.edit_imageView);
        currentTime = Math.max(System.currentTimeMillis(), currentTime + 1);
        EditorImage editorImage = new EditorImage();
        editorImage.progressBar = progressBar;

        editorImage.del = del;


        editorImage.del.setOnClickListener(editorImage.delListener);

        editorImage.img = img;
        editorImage.img.setOnClickListener(editorImage.imgClickListener);

        editorImage.rlLoadLayout = rlLoadLayout;
        editorImage.state = state;
        editorImage.txtProgress = txtProgress;
        editorViewsMap.put(currentTime, editorImage);
        return imageLayout;
    }

    /**
     * Inserts one image at the cursor of lastFocusEdit, and does nothing without a local path.
     * With the box empty or the cursor at its start, the image goes above the box. At the end, a
     * new empty box goes below and the image is placed at index + 1, between the two. In the
     * middle, "hello|world" becomes box "hello", the image, then box "world".
     */
    public void insertImage(UploadFiledBean filedBean) {
        if (filedBean != null) {
            if (!TextUtils.isEmpty(filedBean.mLocalUrl)) {
                try {
                    String editStr1 = ""; // 光标EditText以前的文字
                    String editStr2 = ""; // 光标EditText以后的文字
                    String editStr = lastFocusEdit.getText().toString(); // 取出焦点EditText的全部内容
                    int cursorIndex = lastFocusEdit.getSelectionStart();
                    // 分割string
                    editStr1 = editStr.substring(0, cursorIndex);
                    editStr2 = editStr.substring(cursorIndex);
                    int lastEditIndex = allLayout.indexOfChild(lastFocusEdit);
                    if (editStr.length() == 0) {
                        addImageViewAtIndex(lastEditIndex, filedBean);
                        lastFocusEdit.requestFocus();
                    } else if (editStr1.length() == 0) {
                        addImageViewAtIndex(lastEditIndex, filedBean);
                    } else if (editStr2.length() == 0) {
                        addEditTextAtIndex(lastEditIndex + 1, "");
                        // 创建view
                        addImageViewAtIndex(lastEditIndex + 1, filedBean);
                    } else {
                        lastFocusEdit.setText(editStr1);
                        addEditTextAtIndex(lastEditIndex + 1, editStr2);
                        addImageViewAtIndex(lastEditIndex + 1, filedBean);
                    }
                    hideKeyBoard();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

    }

    /**
     * Hides the keyboard through the window token of lastFocusEdit.
     */
    public void hideKeyBoard() {
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            if (lastFocusEdit != null) {
                imm.hideSoftInputFromWindow(lastFocusEdit.getWindowToken(), 0);
            }
        }
    }

    /**
     * 高亮显示
     */
    public static SpannableStringBuilder highlight(String text, String don1, String don2) {
        // Colours every match of don1 and then of don2 with the same colour. Each span is
        // exclusive at both ends, so text typed at its edges stays uncoloured. A null or empty
        // pattern is skipped, and an invalid one is printed while the other pass still runs. For
        // "#([^#]+)#" on "a #t# b", characters 2 to 4 are coloured (span 2..5).
        SpannableStringBuilder ssb = new SpannableStringBuilder(text);
        if (!TextUtils.isEmpty(don1)) {
            try {
                Pattern p = Pattern.compile(don1);
                Matcher m = p.matcher(text);
                while (m.find()) {
                    ForegroundColorSpan redSpan = new ForegroundColorSpan(Color.parseColor("#507daf"));
                    ssb.setSpan(redSpan, m.start(), m.end(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
        if (!TextUtils.isEmpty(don2)) {
            try {
                Pattern p = Pattern.compile(don2);
                Matcher m = p.matcher(text);
                while (m.find()) {
                    ForegroundColorSpan redSpan = new ForegroundColorSpan(Color.parseColor("#507daf"));
                    ssb.setSpan(redSpan, m.start(), m.end(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }

        return ssb;
    }

    /**
     * Changes only boxes made afterwards by addEditTextAtIndex. Existing boxes keep their styling,
     * and afterTextChanged uses its own fixed patterns.
     */
    public void setKeywords(String key) {
        keywords = key;
    }

    /**
     * Adds a new box at index with the given text styled by highlight, focuses it and puts the
     * cursor at the text end. keywords1 is a non-empty literal that nothing here reassigns, so the
     * highlight branch is taken; a null editStr then throws before the box is added, and the catch
     * prints it.
     */
    public void addEditTextAtIndex(final int index, CharSequence editStr) {
        try {
            EditText editText2 = createEditText("插入文字", EDIT_PADDING);
            lastFocusEdit = editText2;
            if (!TextUtils.isEmpty(keywords) || !TextUtils.isEmpty(keywords1)) {
                editText2.setText(highlight(editStr.toString(), keywords, keywords1));
            } else {
                if (!TextUtils.isEmpty(editStr)) {
                    editText2.setText(editStr);
                }
            }
            editText2.setOnFocusChangeListener(focusListener);
            // The box is added with the transition off, so inserting a text box is not animated.
            allLayout.setLayoutTransition(null);
            allLayout.addView(editText2, index);
            allLayout.setLayoutTransition(mTransitioner); // remove之后恢复transition动画
            lastFocusEdit = editText2;
            editText2.requestFocus();
            lastFocusEdit.setSelection(editStr.length(), editStr.length());
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Records the local path, builds the block, links the bean to it through viewId and starts the
     * upload at once. viewId must be read right after createImageLayout, while currentTime still
     * holds the key just used. The image height is a fixed 500 pixels, with rtImageBottom as the
     * gap below.
     */
    public void addImageViewAtIndex(final int index, UploadFiledBean filed) {
        try {
            imagePaths.add(filed.mLocalUrl);
            RelativeLayout imageLayout = createImageLayout();
            filed.viewId = currentTime;
            LRImageView image = (LRImageView) imageLayout.findViewById(R.id.edit_imageView);
            final RelativeLayout.LayoutParams lp =
                    new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 500);
            lp.bottomMargin = rtImageBottom;
            image.setLayoutParams(lp);
            image.loadImageWithDefault(filed.mLocalUrl, R.drawable.img_load_fail);
            image.setCurrentImageBean(filed);
            allLayout.addView(imageLayout, index);
            uploadFiled(filed);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Animates changes in allLayout over 300 ms. When a CHANGE_DISAPPEARING animation ends and
     * nothing else in the transition is still running, mergeEditText joins the boxes around the
     * removed view.
     */
    private void setupLayoutTransitions() {
        mTransitioner = new LayoutTransition();
        allLayout.setLayoutTransition(mTransitioner);
        // 设置单个transition监听
        mTransitioner.addTransitionListener(new LayoutTransition.TransitionListener() {
            @Override
            public void startTransition(LayoutTransition transition, ViewGroup container, View view, int transitionType) {
            }

            @Override
            public void endTransition(LayoutTransition transition,
                                      ViewGroup container, View view, int transitionType) {
                if (!transition.isRunning() && transitionType == LayoutTransition.CHANGE_DISAPPEARING) {
                    // transition动画结束后，合并EditText
                    mergeEditText();
                }
            }
        });
        mTransitioner.setDuration(300);
    }

    /**
     * 关闭图片
     */
    private void onImageCloseClick(View v) {
        // Removes an image block, and is ignored while an animation is running. buildEditData
        // yields one entry per child in order, so the block's index picks its entry, and that path
        // is dropped from imagePaths. The removal animates, and mergeEditText also runs at once:
        // box "ab", the image and box "cd" become one box "abcd" with the cursor at 4.
        try {
            if (!mTransitioner.isRunning()) {
                disappearingImageIndex = allLayout.indexOfChild(v); // 删除的是哪个imageview
                List<PublishDraftBean> lstRt = buildEditData();
                PublishDraftBean imageBean = lstRt.get(disappearingImageIndex);
                if (imageBean.getImgeBean() != null) {
                    // ArrayList.remove(Object) removes only the first equal path, so a file
                    // inserted twice keeps one entry.
                    imagePaths.remove(imageBean.getImgeBean().mLocalUrl);
                }
                allLayout.removeView(v);
                mergeEditText();

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Removes every child, text boxes included; imagePaths, editorViewsMap and lastFocusEdit are
     * left as they were.
     */
    public void clearAllLayout() {
        allLayout.removeAllViews();
    }

    /**
     * The child count, which is the index that appends a view at the bottom.
     */
    public int getLastIndex() {
        int lastEditIndex = allLayout.getChildCount();
        return lastEditIndex;

    }

    /**
     * Builds a box from the layout resource and attaches the shared key, focus, click and text
     * listeners. With horizontal scrolling off and no line limit, the text wraps. Text size is in
     * pixels, and rtTextLineSpace is added between lines at a multiplier of 1. Boxes and image
     * blocks draw from the same tag counter, so each tag is used once.
     */
    public EditText createEditText(String hint, int paddingTop) {
        EditText editText = (EditText) inflater.inflate(R.layout.rich_edittext, null);
        editText.setOnKeyListener(keyListener);
        editText.setHorizontallyScrolling(false);
        editText.setMaxLines(Integer.MAX_VALUE);
        editText.setTag(viewTagIndex++);
        editText.setPadding(editNormalPadding, paddingTop, editNormalPadding, paddingTop);
        editText.setHint(hint);
        editText.setTextSize(TypedValue.COMPLEX_UNIT_PX, rtTextSize);
        editText.setTextColor(rtTextColor);
        editText.setLineSpacing(rtTextLineSpace, 1f);
        editText.setOnFocusChangeListener(focusListener);
        editText.setOnClickListener(txtClickListener);
        editText.addTextChangedListener(textWatcher);
        return editText;
    }

    /**
     * Opens the tapped block's local image in ImageActivity, using the same index lookup as the
     * close path; nothing is removed.
     */
    private void onImageCloseBig(View v) {
        try {
            if (!mTransitioner.isRunning()) {
                disappearingImageIndex = allLayout.indexOfChild(v);
                List<PublishDraftBean> lstRt = buildEditData();
                PublishDraftBean imageBean = lstRt.get(disappearingImageIndex);
                if (imageBean.getImgeBean() != null) {
                    ImageActivity.lauch(getContext(), imageBean.getImgeBean().mLocalUrl, null);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Runs after an image block is removed, with disappearingImageIndex still holding its former
     * index. If boxes sit on both sides, the lower one is removed without animation and its text
     * is appended to the upper one, which takes focus with the cursor at the end. If the image was
     * first, the box now at the top takes focus at its end; if it was last, the box above it does.
     * Between two images, nothing changes.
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
                String mergeText = str1;
                if (str2.length() > 0) {
                    mergeText = str1 + str2;
                }
                allLayout.setLayoutTransition(null);
                allLayout.removeView(nextEdit);
                preEdit.setText(mergeText);
                preEdit.requestFocus();
                preEdit.setSelection(mergeText.length(), mergeText.length());
                allLayout.setLayoutTransition(mTransitioner); // remove之后恢复transition动画
            } else if (preView == null && nextView instanceof EditText) {
                EditText nextEdit = (EditText) nextView;
                String str2 = nextEdit.getText().toString();
                nextEdit.requestFocus();
                nextEdit.setSelection(str2.length(), str2.length());
            }
            if (nextView == null && preView instanceof EditText) {
                EditText nextEdit = (EditText) preView;
                String str2 = nextEdit.getText().toString();
                nextEdit.requestFocus();
                nextEdit.setSelection(str2.length(), str2.length());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 对外提供的接口, 生成编辑数据上传
     */
    public List<PublishDraftBean> buildEditData() {
        // Returns one bean per child in layout order: type 1 holds the box text, and type 2 holds
        // the image bean with its remote URL, which uploadFiled writes on success. A block whose
        // view has no bean still adds an empty entry, so indexes keep matching children. An
        // exception stops the loop and the partial list is returned.
        List<PublishDraftBean> list = new ArrayList<PublishDraftBean>();
        try {
            int num = allLayout.getChildCount();
            for (int index = 0; index < num; index++) {
                View itemView = allLayout.getChildAt(index);
                PublishDraftBean editData = new PublishDraftBean();
                if (itemView instanceof EditText) {
                    EditText item = (EditText) itemView;
                    editData.setContent(item.getText().toString());
                    editData.setType(1);
                } else if (itemView instanceof RelativeLayout) {
                    LRImageView item = (LRImageView) itemView.findViewById(R.id.edit_imageView);
                    if (item.getCurrentImageBean() != null) {
                        editData.setImgeBean(item.getCurrentImageBean());
                        editData.setContent(item.getCurrentImageBean().mRemoteUrl);
                        editData.setType(2);
                    }
                }
                list.add(editData);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return list;
    }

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
     * Read by addImageViewAtIndex, so it applies to blocks added afterwards.
     */
    public void setRtImageBottom(int rtImageBottom) {
        this.rtImageBottom = rtImageBottom;
    }

    public String getRtTextInitHint() {
        return rtTextInitHint;
    }

    /**
     * The first box took its hint in the constructor, so this changes no existing view.
     */
    public void setRtTextInitHint(String rtTextInitHint) {
        this.rtTextInitHint = rtTextInitHint;
    }

    public int getRtTextSize() {
        return rtTextSize;
    }

    /**
     * Read by createEditText, so boxes already built keep their size; the same holds for the
     * colour and line space setters.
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

    /**
     * Does nothing for status 3, 4 or 5; success sets 3 and progress sets 4. Status 2 moves to 6
     * and any other status to 4 before the request. Each callback posts its update to handlder,
     * where the bean and the overlay are changed; with no handler, the callback is dropped.
     */
    private void uploadFiled(final UploadFiledBean uploadFiledBean) {
        if (uploadFiledBean != null) {
            if ((uploadFiledBean.mUploadStatus == 3) || (uploadFiledBean.mUploadStatus == 4) || (uploadFiledBean.mUploadStatus == 5)) {
                return;
            } else if (uploadFiledBean.mUploadStatus == 2) {
                uploadFiledBean.mUploadStatus = 6;
            } else {
                uploadFiledBean.mUploadStatus = 4;
            }
            // The file sent is mLocalOrigal, while the block displays mLocalUrl and matching
            // elsewhere uses mLocalUrl.
            FilesUpload.uploadImage(getContext(), uploadFiledBean.mLocalOrigal, new FilesUpload.UploadListener() {
                @Override
                public void onSuccess(String localUrl, final String remoteUrl) {
                    if (handlder != null) {
                        handlder.post(new Runnable() {
                            @Override
                            public void run() {
                                uploadFiledBean.mUploadStatus = 3;
                                uploadFiledBean.mRemoteUrl = remoteUrl;
                                xgUpDateType(uploadFiledBean);
                                xgLinearLayoutSonView(uploadFiledBean);
                            }
                        });
                    }
                }

                @Override
                public void onFailed(String errMsg) {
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

                //局部更新
                @Override
                public void onProcess(final long current, final long total) {
                    if (handlder != null) {

                        handlder.post(new Runnable() {
                            @Override
                            public void run() {
                                // Progress is a fraction of total: 512 of 2048 gives 0.25, shown
                                // as "25 %". A total of 0 yields NaN or infinity from the float
                                // division rather than an exception.
                                uploadFiledBean.mProgress = current / (float) total;
                                uploadFiledBean.mUploadStatus = 4;
                                // mLastUploadTimes moves only after more than 2000 ms since it was
                                // last set; the overlay refresh below runs on every progress
                                // callback.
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
    }


    /**
     * Rebuilds the child list. For each image whose local path equals the uploaded one, it sets
     * the success flag and copies the upload status onto the bean that entry holds. Matching by
     * path touches every block showing the same file, and the flag is set whatever status is
     * copied.
     */
    private void xgUpDateType(UploadFiledBean uploadFiledBean) {
        List<PublishDraftBean> lstRt = buildEditData();
        for (int i = 0; i < lstRt.size(); i++) {
            PublishDraftBean bean = lstRt.get(i);
            if (bean.getImgeBean() != null) {
                if (bean.getImgeBean().mLocalUrl.equals(uploadFiledBean.mLocalUrl)) {
                    bean.setUpLoadSuccess(true);
                    bean.getImgeBean().mUploadStatus = uploadFiledBean.mUploadStatus;
                }
            }
        }
    }

    /**
     * 单个更新
     */
    private void xgLinearLayoutSonView(UploadFiledBean currentBean) {
        // Refreshes one block's overlay from the bean's status, finding the holder by viewId. With
        // no holder, the first matching path is removed from imagePaths.
        EditorImage xgItem = editorViewsMap.get(currentBean.viewId);

        // 判断图片是否被删除

        if (xgItem == null) {
            int foundIndex = -1;
            for (int i = 0; i < imagePaths.size(); i++) {
                if (imagePaths.get(i).equals(currentBean.mLocalUrl)) {
                    foundIndex = i;
                    break;
                }
            }
            if (foundIndex != -1) {
                imagePaths.remove(foundIndex);
            }
        } else {
            // Both overlay parts start visible, and each status hides what it does not need.
            xgItem.rlLoadLayout.setVisibility(View.VISIBLE);
            xgItem.state.setVisibility(View.VISIBLE);
            switch (currentBean.mUploadStatus) {
                case 2:
                    // 上传失败
                    xgItem.rlLoadLayout.setVisibility(View.GONE);
                    xgItem.state.setImageResource(R.drawable.upload_fail);
                    // Status 2 becomes 1 here, so a retry through stateListener takes
                    // uploadFiled's default branch and restarts at 4 rather than 6.
                    currentBean.mUploadStatus = 1;
                    xgItem.currentBean = currentBean;
                    xgItem.currentState = 2;
                    xgItem.state.setOnClickListener(xgItem.stateListener);
                    break;
                case 3:

                    // 上传完成
                    xgItem.rlLoadLayout.setVisibility(View.GONE);
                    xgItem.state.setImageResource(R.drawable.upload_success);
                    xgItem.state.setOnClickListener(null);
                    break;
                case 4:
                    // The progress layout stays visible with a whole percent, truncated: progress
                    // 0.257 gives 25.
                    xgItem.state.setVisibility(View.GONE);
                    // 正在上传
                    int p = (int) (currentBean.mProgress * 100);
                    xgItem.progressBar.setProgress(p);
                    xgItem.txtProgress.setText(p + " %");
                    xgItem.state.setOnClickListener(null);
                    break;
                // Statuses 5 and 6 hide the progress layout but keep the state icon visible with
                // whatever image it last had.
                case 5:
                    xgItem.rlLoadLayout.setVisibility(View.GONE);
                    xgItem.state.setOnClickListener(null);
                    break;
                case 6:
                    xgItem.rlLoadLayout.setVisibility(View.GONE);
                    xgItem.state.setOnClickListener(null);
                    break;
                // Any other status hides both overlay parts and removes the retry listener.
                default:
                    xgItem.rlLoadLayout.setVisibility(View.GONE);
                    xgItem.state.setVisibility(View.GONE);
                    xgItem.state.setOnClickListener(null);
                    break;
            }
        }

    }


}
