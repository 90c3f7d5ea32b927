/*
 * Describes one gift as plain string fields plus a need-set flag. Implementing Serializable lets
 * an instance go through Java serialization, for example as an Intent extra or inside a Bundle.
 */
package valmenex.com.leray.bean;

import com.norrilin.nnleraylib.bean.BaseBean;

import java.io.Serializable;

public class Gift extends BaseBean implements Serializable{
	
	/**
	 * Count-, price- and number-like values are kept as strings and never parsed here, so callers
	 * must convert them and deal with bad text themselves.
	 */
	private String type,name,picUrl,goldCount,goldPrice,rewardMsg,personSort,sendGiftNum;
	/**
	 * Starts true for every new instance until setNeedSet changes it.
	 */
	private boolean isNeedSet=true;
	

	public boolean isNeedSet() {
		return isNeedSet;
	}

	public void setNeedSet(boolean isNeedSet) {
		this.isNeedSet = isNeedSet;
	}

	public String getGoldPrice() {
		return goldPrice;
	}

	public void setGoldPrice(String goldPrice) {
		this.goldPrice = goldPrice;
	}

	public String getSendGiftNum() {
		return sendGiftNum;
	}

	public void setSendGiftNum(String sendGiftNum) {
		this.sendGiftNum = sendGiftNum;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getRewardMsg() {
		return rewardMsg;
	}

	public void setRewardMsg(String rewardMsg) {
		this.rewardMsg = rewardMsg;
	}

	public String getPersonSort() {
		return personSort;
	}

	public void setPersonSort(String personSort) {
		this.personSort = personSort;
	}

	public String getGoldCount() {
		return goldCount;
	}

	public void setGoldCount(String goldCount) {
		this.goldCount = goldCount;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public String getPicUrl() {
		return picUrl;
	}

	public void setPicUrl(String picUrl) {
		this.picUrl = picUrl;
	}
	
}
