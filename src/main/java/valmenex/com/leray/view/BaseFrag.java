/*
 * Base for fragments whose root view is built before the framework asks for it. The host activity
 * calls setmContext, which stores the activity, creates the preference helper and runs the
 * subclass's setView and initView; onCreateView then just returns that view. The stored view and
 * activity also back the overridden getView and getContext, which the title-bar lookups, progress
 * dialog, double-back exit handler, toasts and pull-to-refresh header and footer builders all rely
 * on. The header and footer parts are kept in protected fields for subclasses to update.
 */
package valmenex.com.leray.view;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.norrilin.nnleraylib.lrnative.activity.BaseActivity;
import com.norrilin.nnleraylib.utlis.SharePreUtil;
import com.norrilin.nnleraylib.utlis.StyleNumbers;
import com.norrilin.nnleraylib.view.LRImageView;
import com.norrilin.nnleraylib.view.LRTextView;

import valmenex.com.leray.R;

public abstract class BaseFrag extends Fragment {
    public LayoutInflater inflater;
    protected View view;
    protected BaseActivity mContext;
    public Handler myHandler = new Handler();
    private LRTextView titleView;
    private RelativeLayout baselayout;
    protected StyleNumbers style = StyleNumbers.getInstance();
    protected ImageView headerImageView;
    protected ImageView footerImageView;
    protected LRTextView headerTextView;
    protected LRTextView footerTextView;
    protected ProgressBar headerProgressBar;
    protected ProgressBar footerProgressBar;
    protected RelativeLayout rlNotInternet, rlNull;
    protected LinearLayout llLoading;

    /**
     * Must run before onCreateView, which only returns what is built here. The activity and
     * mShareUtil are set first so subclasses can use them inside setView and initView.
     */
    public void setmContext(BaseActivity mContext) {
        this.mContext = mContext;
        this.mShareUtil = new SharePreUtil(mContext);
        view = setView();
        initView();
    }

    /**
     * Nothing is inflated here; the result is null if setmContext has not been called.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.inflater = inflater;
        return view;
    }

    public abstract View setView();

    public SharePreUtil mShareUtil;

    public abstract void initView();

    protected void setFixAtionSize() {
    }

    /**
     * back_layout is found once in the root view and cached for setRightText and leftImgShow. The
     * root must contain it, with a title child, or the lookup chain fails.
     */
    public LRTextView setTitles(String titles) {
        if (baselayout == null) {
            baselayout = (RelativeLayout) view.findViewById(R.id.back_layout);
        }
        titleView = baselayout.findViewById(R.id.title);
        titleView.setText(titles);
        return titleView;
    }

    private LRTextView rightTextView;

    public LRTextView setRightText(String texts) {
        if (baselayout == null) {
            baselayout = (RelativeLayout) view.findViewById(R.id.back_layout);
        }
        rightTextView = baselayout.findViewById(R.id.righttext);
        rightTextView.setText(texts);
        return rightTextView;
    }

    private LRImageView leftImg;

    public LRImageView leftImgShow() {
        if (baselayout == null) {
            baselayout = (RelativeLayout) view.findViewById(R.id.back_layout);
        }
        leftImg = baselayout.findViewById(R.id.action_bar_leftimg);
        leftImg.setVisibility(View.VISIBLE);
        return leftImg;
    }

    /**
     * Returns the view built in setmContext, so it is usable even before onCreateView runs.
     */
    @Override
    public View getView() {
        return view;
    }

    private ProgressDialog dialog;

    /**
     * Each call creates a new dialog and keeps only the latest, which is the only one hideDilog
     * can dismiss.
     */
    public void showDialog() {
        dialog = new ProgressDialog(getContext());
        dialog.show();
    }

    public void hideDilog() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    public static void setEmptyView() {

    }

    /**
     * The root view is made focusable and given focus so its key listener receives the back key. A
     * first back press sets EXIT, shows a toast and consumes the key; a second press within 3000
     * ms ends the process. Other keys and key releases return false and are handled normally.
     */
    public void setFock() {
        getView().setFocusable(true);
        getView().setFocusableInTouchMode(true);
        getView().requestFocus();
        getView().setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (event.getAction() == KeyEvent.ACTION_DOWN) {
                    if (keyCode == KeyEvent.KEYCODE_BACK) {
                        if (EXIT) {
                            System.exit(0);
                        }
                        EXIT = true;
                        Toast.makeText(getContext(), "再次点击退出程序", Toast.LENGTH_SHORT).show();
                        Handler handler = new Handler();
                        Runnable run = new Runnable() {
                            @Override
                            public void run() {
                                EXIT = false;
                            }
                        };
                        handler.postDelayed(run, 3000);
                        return true;
                    }
                }
                return false;
            }
        });

    }

    /**
     * Returns the activity given to setmContext rather than the attached host; dialogs, toasts and
     * the header and footer builders all use this context.
     */
    @Override
    public Context getContext() {
        return mContext;
    }

    /**
     * Static, so the pending-exit state is shared by every instance of every subclass.
     */
    public static boolean EXIT = false;

    /**
     * toast
     */
    protected void showToast(final String msg) {
        // The toast is posted to myHandler, bound to the thread that constructed the fragment, so
        // callers on other threads can use it. Any Exception or Error raised while posting is
        // swallowed.
        try {
            if (this.myHandler != null) {
                this.myHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        myHandler.removeCallbacks(this);
                        Toast.makeText(getContext(), msg, Toast.LENGTH_SHORT).show();
                    }
                });
            }
        } catch (Exception pE) {
        } catch (Error pE) {
        }
    }

    /**
     * Stores the header's progress bar, text and image in the protected fields in the idle state:
     * logo shown, progress bar gone. Uses getActivity(), so the fragment must be attached.
     */
    public View createHeadView() {
        View contentView = View.inflate(getActivity(), R.layout.layout_head, null);

        headerProgressBar = (ProgressBar) contentView.findViewById(R.id.pb_view);
        headerTextView = (LRTextView) contentView.findViewById(R.id.text_view);
        headerTextView.setText("下拉刷新");
        headerImageView = (ImageView) contentView.findViewById(R.id.image_view);
        headerImageView.setVisibility(View.VISIBLE);
        headerImageView.setImageResource(R.drawable.company_logo);
        headerProgressBar.setVisibility(View.GONE);
        return contentView;
    }

    public View createFooterView() {
        View footView = LayoutInflater.from(getActivity()).inflate(R.layout.layout_footer, null);
        footerProgressBar = (ProgressBar) footView.findViewById(R.id.footer_pb_view);
        footerImageView = (ImageView) footView.findViewById(R.id.footer_image_view);
        footerTextView = (LRTextView) footView.findViewById(R.id.footer_text_view);
        footerProgressBar.setVisibility(View.GONE);
        footerImageView.setVisibility(View.VISIBLE);
        footerImageView.setImageResource(R.drawable.company_logo);
        footerTextView.setText("上拉加载更多...");
        return footView;
    }

    /**
     * Hides the no-network, empty and loading panels; each is null-checked because subclasses may
     * assign only some of them.
     */
    protected void closeRefresh() {
        if (rlNotInternet != null) {
            rlNotInternet.setVisibility(View.GONE);
        }
        if (rlNull != null) {
            rlNull.setVisibility(View.GONE);
        }
        if (llLoading != null) {
            llLoading.setVisibility(View.GONE);
        }
    }
}
