/*
 * Bundles a list of row maps and two lists of IpAffix attachments. The lists are stored and
 * returned by reference, not copied.
 */
package grp.budget.investment.model;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

public class IpAll implements Serializable{

	private static final long serialVersionUID = 1L;
	 
	/**
	 * Uses the raw Map type, so keys and values are unchecked and readers must cast whatever they
	 * take out.
	 */
	private List<Map> talbeMap;
	private List<IpAffix> affixList;
	private List<IpAffix> resultAffixlist;
	public List<Map> getTalbeMap() {
		return talbeMap;
	}
	public void setTalbeMap(List<Map> talbeMap) {
		this.talbeMap = talbeMap;
	}
	public List<IpAffix> getAffixList() {
		return affixList;
	}
	public void setAffixList(List<IpAffix> affixList) {
		this.affixList = affixList;
	}
	public List<IpAffix> getResultAffixlist() {
		return resultAffixlist;
	}
	public void setResultAffixlist(List<IpAffix> resultAffixlist) {
		this.resultAffixlist = resultAffixlist;
	}
	
}
