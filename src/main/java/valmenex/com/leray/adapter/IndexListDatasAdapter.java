/*
 * Lists Answer entries, showing each entry's title and count in one row. A listener set through
 * setItemClickListener is handed to each holder when the holder is created, so it has to be set
 * before rows are first created; holders built earlier get no click handler. Tapping a row
 * refreshes the whole list and then reports the row's position to the listener.
 */
package valmenex.com.leray.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.List;

import valmenex.com.leray.R;
import com.norrilin.nnleraylib.bean.user.Answer;
import com.norrilin.nnleraylib.lrnative.adapter.MyItemClickListener;

public class IndexListDatasAdapter extends RecyclerView.Adapter {
    private List<Answer> list;
    private Context context;

    private MyItemClickListener listener;




    public IndexListDatasAdapter(Context context,List<Answer> list){
      this.list = list;
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating against parent with attachToRoot false keeps the layout's parameters without
        // adding the view; RecyclerView attaches it itself.
        View v = LayoutInflater.from(context).inflate(R.layout.wenda_layoutitem,parent,false);
        return new ViewHodler(v,listener);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHodler hodler = (ViewHodler) holder;
        if(position <= list.size())
        hodler.setDatas(list.get(position));
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public void setItemClickListener(MyItemClickListener listener) {
        this.listener = listener;
    }


    class ViewHodler extends RecyclerView.ViewHolder implements View.OnClickListener{
        private RelativeLayout answer_layout;
        private TextView answer_title;
        private TextView answer_nums;
        private MyItemClickListener onclick;

        public ViewHodler(View itemView,MyItemClickListener onclick) {
            super(itemView);
            answer_layout = (RelativeLayout)itemView.findViewById(R.id.answer_layout);
            answer_title = (TextView)itemView.findViewById(R.id.answer_titles);
            answer_nums = (TextView)itemView.findViewById(R.id.answer_nums);
            this.onclick = onclick;
            // The click handler is attached only when a listener exists, so onClick can call
            // onclick without a null check.
            if(this.onclick != null){
                itemView.setOnClickListener(this);
            }
        }

        @Override
        public void onClick(View v) {
            // The list is refreshed before the listener runs, so any state change the listener
            // makes is drawn in the next layout pass.
            IndexListDatasAdapter.this.notifyDataSetChanged();
            onclick.onItemClick(v,getPosition());
        }

        public void setDatas(Answer datas) {
            answer_title.setText(datas.getTitle());
            answer_nums.setText(datas.getNums());
        }
    }
}
