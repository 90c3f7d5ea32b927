/*
 * Plain data holder for one match line-up screen: a list of players, a formation description and a
 * list of competition situation entries, each stored and returned by reference through its setter
 * and getter. Nothing is copied or checked, so all three fields stay null until set and callers
 * share the very lists they pass in.
 */
package com.norrilin.nnleraylib.view.match.model;

import com.norrilin.nnleraylib.bean.LyBaseBean;
import com.norrilin.nnleraylib.bean.data.ChangePlayer;
import com.norrilin.nnleraylib.bean.match.LiveDetailDataBean;

import java.util.List;

public class LineUpModel extends LyBaseBean {
    /**
     * Same list object that was passed to setPlayers; changes made through either reference show
     * up in both.
     */
    private List<ChangePlayer> players;
    private LiveDetailDataBean.TeamsFromBothSidesDataBean.FormationDemonstrationBean formationDemonstration;
    /**
     * Null until setCompetetionSituation is called; an empty list passed in is stored as is.
     */
    private List<LiveDetailDataBean.CompetetionSituationBean> competetionSituation;

    public List<ChangePlayer> getPlayers() {
        return players;
    }

    public void setPlayers(List<ChangePlayer> players) {
        this.players = players;
    }

    public LiveDetailDataBean.TeamsFromBothSidesDataBean.FormationDemonstrationBean getFormationDemonstration() {
        return formationDemonstration;
    }

    public void setFormationDemonstration(LiveDetailDataBean.TeamsFromBothSidesDataBean.FormationDemonstrationBean formationDemonstration) {
        this.formationDemonstration = formationDemonstration;
    }

    public List<LiveDetailDataBean.CompetetionSituationBean> getCompetetionSituation() {
        return competetionSituation;
    }

    public void setCompetetionSituation(List<LiveDetailDataBean.CompetetionSituationBean> competetionSituation) {
        this.competetionSituation = competetionSituation;
    }
}
