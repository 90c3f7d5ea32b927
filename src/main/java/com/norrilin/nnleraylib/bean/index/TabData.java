/*
 * Holds three in-memory flags for a tab: hot, in my channel, and locked against dragging. It
 * builds on LrLitePalSupport.
 */
package com.norrilin.nnleraylib.bean.index;

import com.norrilin.nnleraylib.bean.LrLitePalSupport;

import java.io.Serializable;

public class TabData extends LrLitePalSupport implements Serializable {

    public boolean isHot() {
        return isHot;
    }

    public void setHot(boolean hot) {
        isHot = hot;
    }
    /**
     * Explicitly false. The other two flags are also false by default, through Java field
     * initialisation.
     */
    private boolean isHot=false;


    public boolean isMyChannel() {
        return isMyChannel;
    }

    public void setMyChannel(boolean myChannel) {
        isMyChannel = myChannel;
    }
    private boolean isMyChannel;

    public boolean isCantDrag() {
        return cantDrag;
    }

    public void setCantDrag(boolean cantDrag) {
        this.cantDrag = cantDrag;
    }
    private boolean cantDrag;
}
