/*
 * A title bar widget that inflates a shared layout into itself. onFinishInflate then finds its
 * child views, sizes and spaces them from StyleNumbers values through MethodBean, and routes
 * clicks on the left and right areas back to this object. A left click finishes the hosting
 * Activity. A right click is passed to a RightClickListener stored in a field. Most setters use
 * fields that onFinishInflate assigns, so it must run before they are called. The setters also
 * switch which left widget (back image or cancel text) and which right widget (text or image) is
 * visible.
 */
package valmenex.com.leray.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import valmenex.com.leray.R;
import com.norrilin.nnleraylib.bean.util.MethodBean;
import valmenex.com.leray_new.operationmanagetools.StyleNumbers;

public class CustomTitleBar extends RelativeLayout implements View.OnClickListener{


    private ImageView ivBack;
    private TextView tvTitle;
    private TextView tvCancel;
    private TextView tvRight;

	private RelativeLayout lyRight;
	private ImageLoadView ivOther;
	private RelativeLayout rootView = null;
	private ImageLoadView ivLeyu;
	private StyleNumbers style = StyleNumbers.getInstance();

	private RightClickListener mRightClickListener  = null;


	private LinearLayout mainLayout;
	private RelativeLayout rlLeft;
	private Context context;

    public CustomTitleBar(Context context) {
        super(context);
		this.context = context;
		LayoutInflater.from(context).inflate(R.layout.layout_titlebar, this, true);
		// When the bar is built from code, nothing else calls onFinishInflate, so it is called
		// here. Without it the view fields stay null and the setters throw NullPointerException.
		// The XML constructors leave this call to the inflater.
		onFinishInflate();
	}

    public CustomTitleBar(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
		this.context = context;
		LayoutInflater.from(context).inflate(R.layout.layout_titlebar, this, true);
	}

    public CustomTitleBar(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
		this.context = context;
		LayoutInflater.from(context).inflate(R.layout.layout_titlebar, this, true);
	}

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
		rootView = (RelativeLayout)findViewById(R.id.rootView);
		mainLayout = (LinearLayout)findViewById(R.id.mainlayout);
		MethodBean.setViewMarginWithRelative(true,mainLayout,0,style.actionHeight_90,0
				,style.statusBarHeight,0,0);

        ivBack = (ImageView)findViewById(R.id.ivBack);
		MethodBean.setViewMarginWithRelative(true,ivBack,style.actionleftImgWidth_21,style.actionleftImgHight_39,style.margins_36,0,0,0);

		tvCancel = (TextView) findViewById(R.id.tvTitleCancel);
        tvCancel.setTextSize(style.textsize_28px);
		MethodBean.setViewMarginWithRelative(false,tvCancel,0,0,style.margins_36,0,0,0);

        tvTitle = (TextView) findViewById(R.id.tvTitle);
        tvTitle.setTextSize(style.textsize_32px);


        lyRight = (RelativeLayout) findViewById(R.id.rightLayout);
        tvRight = (TextView) findViewById(R.id.tvRight);
        tvRight.setTextSize(style.textsize_32px);
        // Listeners are set on the containers, not on the children, so onClick matches the
        // container ids rightLayout and rlLeft.
        lyRight.setOnClickListener(this);

		rlLeft = (RelativeLayout)findViewById(R.id.rlLeft);
		rlLeft.setOnClickListener(this);

		ivOther = (ImageLoadView) findViewById(R.id.ivOther);
		MethodBean.setViewMarginWithRelative(false,ivOther, MethodBean.calWidth(47), MethodBean.calWidth(10),0,0,style.margins_36,0);


		ivLeyu = (ImageLoadView) findViewById(R.id.ivLeyu);


	}

	@Override
	public void onClick(View v) {
		switch (v.getId()){
			case R.id.rightLayout:{
				if(null != mRightClickListener){
					// The right TextView is passed so the listener can read or change it. With no
					// listener set, a right click does nothing.
					mRightClickListener.OnRightClickListener(tvRight);
				}
				break;
			}
			case R.id.rlLeft:{
				((Activity)getContext()).finish();
				break;
			}
		}

	}

	/**
     * 设置标题栏左上方文本
     */
    public void setLeftText(String text) {
        // The back image and the cancel text are shown one at a time. INVISIBLE keeps the hidden
        // view's layout space, unlike GONE.
        ivBack.setVisibility(View.INVISIBLE);
		tvCancel.setVisibility(View.VISIBLE);
        tvCancel.setText(text);
    }

	public void setLeftStatus(int visibility){
		rlLeft.setVisibility(visibility);
	}

	public void setLeftLeyuVisibility(int visibility){
		ivLeyu.setVisibility(visibility);
	}

    /**
     * 设置标题栏中间文本
     */
    public void setTitle(String title) {
        tvTitle.setText(title);
    }

	/**
	 * 设置标题栏文本与底部距离
     */
	public void setTitleBottom(int bottomMargin){
		// The cast to RelativeLayout.LayoutParams holds only while tvTitle's parent is a
		// RelativeLayout. Setting the params again makes the view lay out anew.
		LayoutParams layoutParams = (LayoutParams) tvTitle.getLayoutParams();
		layoutParams.bottomMargin = bottomMargin;
		tvTitle.setLayoutParams(layoutParams);
	}

    public void setTitleColor(int color) {
        tvTitle.setTextColor(color);
    }

	public void setTitleSize(int size) {
		 // TextView.setTextSize with a plain number uses scaled sp units, so 18 means 18sp, not 18
		 // pixels.
		 tvTitle.setTextSize(size);
	}

    /**
     * 设置标题栏右上方文本
     */
    public void setTvRightText(String text , RightClickListener onClick) {
        tvRight.setText(text);
        tvRight.setVisibility(VISIBLE);
        // This replaces any earlier listener, the same field setOnRightClickListener writes;
        // passing null stops right clicks from reaching a listener.
        mRightClickListener = onClick;
    }

    public TextView getTvRightText() {
        return tvRight;
    }

    /**
     * 设置 back图标
     */
    public void setBackImg(Drawable drawable) {
        tvCancel.setVisibility(View.INVISIBLE);
        ivBack.setVisibility(View.VISIBLE);
        ivBack.setImageDrawable(drawable);
    }

	public void setIsShowLeftReturn(boolean isShow){
		if(isShow){
			ivBack.setVisibility(View.VISIBLE);
		}else{
			ivBack.setVisibility(View.INVISIBLE);
		}
	}

	public void setBackground(int color){
		rootView.setBackgroundColor(color);
	}

	public void setRightBackground(Drawable drawable, int width, int height) {
		tvRight.setBackground(drawable);
		// The width and height arguments are dp values; dip2px turns them into pixels before they
		// go into tvRight's existing params object.
		LayoutParams layoutParams = (LayoutParams) tvRight.getLayoutParams();
		layoutParams.width = MethodBean.dip2px(tvRight.getContext(), width);
		layoutParams.height = MethodBean.dip2px(tvRight.getContext(), height);
		lyRight.setVisibility(VISIBLE);
	}

    public TextView getTitle() {
        return tvTitle;
    }

	/**
	 * 设置标题栏点击事件
	 */
	public void setOnRightClickListener(RightClickListener onClickListener) {
		mRightClickListener = onClickListener;
	}

	/**
	 * 设置标题栏右侧图标
	 * @param imgRes 图标资源id
	 */
	public void setRightFunction(int imgRes) {
		// The right icon and the right text are shown one at a time; the text is made INVISIBLE
		// while the icon is shown.
		ivOther.loadImageWithDefault("",imgRes);
		ivOther.setVisibility(View.VISIBLE);
		tvRight.setVisibility(View.INVISIBLE);
	}

	public void setRightVisible(int visible){
		lyRight.setVisibility(visible);
	}

	public void setDetailTitle(){
		setLeftStatus(View.VISIBLE);
		// The detail preset gives the right text a 24 by 5 dp drawable background and shows the
		// left area and the ivLeyu icon.
		setRightBackground(ContextCompat.getDrawable(context,R.drawable.function),24,5);
		setLeftLeyuVisibility(View.VISIBLE);
	}


	/**
	 * A single callback that receives the right TextView when the right area is clicked.
	 */
	public interface RightClickListener {
		void OnRightClickListener(TextView tvRight);
	}

	public void autoSize(){
		// This resets the main layout's height and top margin from StyleNumbers.I() and keeps its
		// left, right and bottom margins. It also sets the title back to the default size, undoing
		// any earlier setTitleSize call.
		LayoutParams p = (LayoutParams) mainLayout.getLayoutParams();
		p.height = StyleNumbers.I().tabHeight;
		p.setMargins(p.leftMargin,StyleNumbers.I().statusBarHeight,p.rightMargin,p.bottomMargin);
		mainLayout.setLayoutParams(p);
		tvTitle.setTextSize(StyleNumbers.I().textsize_32px);
	}

}
