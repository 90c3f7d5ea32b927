/*
 * Lists the matches of one schedule group in a ListView, each row with a date, two team names and
 * two round team logos. The caller fills the schedule list returned by getDatas and the team map
 * passed to setTeamDatas. setKeyDatas then chooses which group's values to show. Each row reads
 * its two team ids from its id list, looks up their names in the team map and builds logo URLs
 * from Apiconst.ImageURL.
 */
package valmenex.com.leray.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.norrilin.nnleraylib.view.NaImageView;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import valmenex.com.leray.R;
import com.norrilin.nnleraylib.bean.util.MethodBean;
import valmenex.com.leray.bean.SaichengLv_Bean;
import valmenex.com.leray.net.Apiconst;

public class SaiChengLvAdapter extends BaseAdapter {
    /**
     * Starts empty and has no setter; callers fill it through the reference that getDatas returns,
     * and setKeyDatas searches it.
     */
    private List<SaichengLv_Bean.DataBean.ScheduleBean> schedule = new ArrayList<>();
    /**
     * The rows currently shown; the constructor sets it and setKeyDatas replaces it.
     */
    private List<SaichengLv_Bean.DataBean.ScheduleBean.ValueBean> valuedatas;
    private int key;
    /**
     * Maps a team id to its team entry; setTeamDatas replaces the whole map.
     */
    private Map<Integer, SaichengLv_Bean.DataBean.TeamBean.ValueBeanXX> teamMap;


    public SaiChengLvAdapter(List<SaichengLv_Bean.DataBean.ScheduleBean.ValueBean> valuedatas) {
        this.valuedatas = valuedatas;
        teamMap = new LinkedHashMap<>();
    }


    @Override
    public int getCount() {
        return valuedatas.size();
    }

    @Override
    public Object getItem(int position) {
        return valuedatas.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Each call inflates and binds a new row and ignores convertView. The holder is stored as
        // the view's tag.
        View inflate = View.inflate(parent.getContext(), R.layout.saicheng_item, null);
        Viewholder holder = new Viewholder(inflate);
        inflate.setTag(holder);
        holder.setDatas(valuedatas.get(position));

        return inflate;
    }

    public List<SaichengLv_Bean.DataBean.ScheduleBean> getDatas() {
        return schedule;
    }

    public void setTeamDatas(Map<Integer, SaichengLv_Bean.DataBean.TeamBean.ValueBeanXX> datas) {
        teamMap = datas;

    }

    public void setKeyDatas(int key) {
        this.key = key;
        if (schedule.size() == 0 && schedule == null) {
            return;
        }
        // Every group whose key matches replaces valuedatas, so with duplicate keys the last one
        // wins. With no match, the current rows stay as they are.
        for (SaichengLv_Bean.DataBean.ScheduleBean bean : schedule
                ) {
            if (key == bean.getKey()) {
                valuedatas = bean.getValue();
            }


        }
        // Runs whether or not a group matched, so the list redraws either way.
        notifyDataSetChanged();

    }

    public int getKey() {
        return key;
    }

    class Viewholder {
        TextView time;
        TextView team1;
        TextView team2;
        TextView score;
        NaImageView teamImg1;
        NaImageView teamImg2;

        public Viewholder(View inflate) {

            time = (TextView) inflate.findViewById(R.id.saichengItem_time);
            team1 = (TextView) inflate.findViewById(R.id.saichengItem_teamName1);
            team2 = (TextView) inflate.findViewById(R.id.saichengItem_teamName2);
            score = (TextView) inflate.findViewById(R.id.saichengItem_score);
            teamImg1 = (NaImageView) inflate.findViewById(R.id.saichengItem_teamImg1);
            teamImg2 = (NaImageView) inflate.findViewById(R.id.saichengItem_teamImg2);
        }

        public void setDatas(SaichengLv_Bean.DataBean.ScheduleBean.ValueBean valueBean) {
            // MethodBean.getDate formats the raw date value for display.
            time.setText(MethodBean.getDate(valueBean.getDate()));

            // Entries 2 and 3 of getId() give the two team ids, so the list needs at least four
            // entries. Each id must be a key in teamMap for its name to be found.
            team1.setText(teamMap.get(valueBean.getId().get(2).getValue()).getName());
            team2.setText(teamMap.get(valueBean.getId().get(3).getValue()).getName());
            // The same ids are appended to Apiconst.ImageURL to form each logo URL.
            teamImg1.loadRoundImageQuickly(Apiconst.ImageURL + valueBean.getId().get(2).getValue());
            teamImg2.loadRoundImageQuickly(Apiconst.ImageURL + valueBean.getId().get(3).getValue());


        }
    }
}
