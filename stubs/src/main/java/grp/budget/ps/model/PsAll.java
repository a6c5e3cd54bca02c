/* Stand-in for the budget project library's project bundle: the project and its data, keyed by class name. */
package grp.budget.ps.model;

import grp.budget.investment.model.InvContract;
import grp.budget.investment.model.InvInfo;
import grp.budget.investment.model.InvPayRequest;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PsAll implements java.io.Serializable {
	private PsMain psMain;
	private Map<String, Object> propertyMap = new HashMap<String, Object>();
	private InvInfo psInvestmentInfo;
	private List<InvContract> invContractList;
	private List<InvPayRequest> invPayRequestList;
	private List<PsPfs> psPfsList;

	public PsMain getPsMain() {
		return psMain;
	}

	public void setPsMain(PsMain psMain) {
		this.psMain = psMain;
	}

	public Map<String, Object> getPropertyMap() {
		return propertyMap;
	}

	public void setPropertyMap(Map<String, Object> propertyMap) {
		this.propertyMap = propertyMap;
	}

	public InvInfo getPsInvestmentInfo() {
		return psInvestmentInfo;
	}

	public void setPsInvestmentInfo(InvInfo psInvestmentInfo) {
		this.psInvestmentInfo = psInvestmentInfo;
	}

	public void setInvContractList(List<InvContract> invContractList) {
		this.invContractList = invContractList;
	}

	public void setInvPayRequestList(List<InvPayRequest> invPayRequestList) {
		this.invPayRequestList = invPayRequestList;
	}

	public void setPsPfsList(List<PsPfs> psPfsList) {
		this.psPfsList = psPfsList;
	}
}
