package com.norrilin.nnleraylib.lrnative.activity.viewmodel;

import android.support.v7.widget.RecyclerView;

import com.norrilin.nnleraylib.bean.match.MatchBean;

import java.util.Arrays;
import java.util.List;

/**
 * player is never assigned here; a subclass must initialise it before any add, clear or count
 * call.
 */
public abstract class PlayerStickyAdapter <VH extends RecyclerView.ViewHolder>  extends RecyclerView.Adapter<VH> {

    public List<MatchBean> player;

    public PlayerStickyAdapter(){
        // Stable ids come from getItemId, which uses each MatchBean's hashCode, so two
        // equal-hashing items share an id.
        setHasStableIds(true);
    }

    public void add(MatchBean object){
        player.add(object);
        notifyDataSetChanged();
    }

    public void add(int index,MatchBean object){
        player.add(index, object);
        notifyDataSetChanged();
    }

    /**
     * Despite its name, this replaces the list contents; a null collection leaves the list
     * unchanged.
     */
    public void addAll(List<MatchBean> collection){
        if(collection!=null){
            player.clear();
            player.addAll(collection);
            notifyDataSetChanged();
        }
    }

    public void addAll(MatchBean item) {
        addAll(Arrays.asList(new MatchBean[]{item}));
    }

    public void clear(){
        player.clear();
        notifyDataSetChanged();
    }

    /**
     * Removes by equals with a String, so it only removes anything if MatchBean equality accepts a
     * String.
     */
    public void remove(String object){
        player.remove(object);
        notifyDataSetChanged();
    }

    public MatchBean getItem(int position){
        return player.get(position);
    }

    @Override
    public long getItemId(int position){
        return getItem(position).hashCode();
    }

    @Override
    public int getItemCount(){
        return player.size();
    }

}
