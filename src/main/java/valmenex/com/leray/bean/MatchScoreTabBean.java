/*
 * Models one filter tab as a label, a selected flag and an icon flag.
 */
package valmenex.com.leray.bean;

import com.norrilin.nnleraylib.bean.LyBaseBean;

/**
 * 比分赛事筛选主赛事Bean
 *
 */
public class MatchScoreTabBean extends LyBaseBean<MatchScoreTabBean>{
	
	private String strTab;
	private boolean isClick = false;//是否点击选中
	private boolean hasPic = false;//是否显示图标
	
	/**
	 * Leaves hasPic false; the two-argument form is needed to show an icon. Both constructors
	 * start unselected.
	 */
	public MatchScoreTabBean(String strTab){
		this.strTab = strTab;
	}
	
	public MatchScoreTabBean(String strTab,boolean hasPic){
		this.strTab = strTab;
		this.hasPic = hasPic;
	}
	
	public String getStrTab() {
		return strTab;
	}
	public void setStrTab(String strTab) {
		this.strTab = strTab;
	}
	public boolean isClick() {
		return isClick;
	}
	public void setClick(boolean isClick) {
		this.isClick = isClick;
	}
	public boolean isHasPic() {
		return hasPic;
	}
	public void setHasPic(boolean hasPic) {
		this.hasPic = hasPic;
	}

}
