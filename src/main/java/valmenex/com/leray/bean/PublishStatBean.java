/*
 * Maps a pushed statistics message: an Action, a numeric server time and a list of PushStatBean
 * entries from the nnleraylib match package.
 */
package valmenex.com.leray.bean;
import com.norrilin.nnleraylib.bean.match.PushStatBean;

import java.util.List;

public class PublishStatBean extends LyBaseBean {

	private String Action;
	private long SeverTime;
	private List<PushStatBean> Data;

	public String getAction() {
		return Action;
	}

	public void setAction(String Action) {
		this.Action = Action;
	}

	public long getSeverTime() {
		return SeverTime;
	}

	public void setSeverTime(long SeverTime) {
		this.SeverTime = SeverTime;
	}

	public List<PushStatBean> getData() {
		return Data;
	}

	public void setData(List<PushStatBean> Data) {
		this.Data = Data;
	}

}
