/*
 * Shows chat history entries in a RecyclerView, one row per HxHistoryList item, with the sender's
 * nickname followed by " : " and then the message text. The adapter keeps the caller's list
 * reference as given. If the caller changes that list, it must notify the adapter. Each holder
 * looks up its two text views once and sizes them through MethodBean_2. initData then fills them
 * for each bound entry.
 */
package valmenex.com.leray.match.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.List;

import valmenex.com.leray.R;
import com.norrilin.nnleraylib.bean.user.HxHistoryList;
import valmenex.com.leray_new.cachepack.UserDataManager;
import valmenex.com.leray_new.util.MethodBean_2;

public class ChatRoomItemAdapter extends RecyclerView.Adapter<ChatRoomItemAdapter.ConversionListHolder> {

    private List<HxHistoryList> mList;
    private Context mContext;

    public ChatRoomItemAdapter(Context context, List<HxHistoryList> list){
        this.mContext = context;
        this.mList = list;
    }

    @NonNull
    @Override
    public ConversionListHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // View.inflate is passed no parent, so the row's root is created unattached and
        // RecyclerView adds it itself.
        View view = View.inflate(mContext, R.layout.chatroom_itemlayout, null);
        return new ConversionListHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ConversionListHolder holder, int position) {
        holder.initData(mList.get(position));
    }

    @Override
    public int getItemCount() {
        // Reads the list size on every call, so a null list passed to the constructor fails here.
        return mList.size();
    }

    class ConversionListHolder extends RecyclerView.ViewHolder {

        private TextView tvUserName;
        private TextView tvContent;

        public ConversionListHolder(@NonNull View view) {
            super(view);
            initView();
        }

        /**
         * Runs once per holder, so the font sizes are applied only when the view is created, not
         * on every bind.
         */
        private void initView() {
            tvUserName = (TextView) itemView.findViewById(R.id.tvUserName);
            MethodBean_2.setTextViewSize_24(tvUserName);
            tvContent = (TextView) itemView.findViewById(R.id.tvContent);
            MethodBean_2.setTextViewSize_26(tvContent);
        }

        public void initData(HxHistoryList hxHistoryList) {
            // The name colour is changed only when a user is logged in. It turns to the highlight
            // colour when the entry's userId equals the current user's id, and to black otherwise.
            if (UserDataManager.isLogin()) {
                if (UserDataManager.getInstance().getUserData().getUserId().equals(hxHistoryList.getUserId())) {//我自己的发出的消息
                    tvUserName.setTextColor(ContextCompat.getColor(mContext, R.color.color_FFD100));
                } else {
                    tvUserName.setTextColor(ContextCompat.getColor(mContext, R.color.black));
                }
            }
            tvUserName.setText(hxHistoryList.getNickName() + " : ");
            // MethodBean_2.setLRTextView sets the content text rather than a direct setText call.
            MethodBean_2.setLRTextView(hxHistoryList.getChatMsg(), tvContent);
        }
    }
}
