/*
 * Stand-in for the budget project library's PsAffix proxy: the rows are the list under the class
 * name, and the rows it initialises belong to the InvContract in the map, when there is one.
 */
package grp.budget.ps.bs.proxy;

import grp.budget.framework.util.CommonUtil;
import grp.budget.investment.model.InvContract;
import grp.budget.ps.ibs.IPsDefaultApiService;
import grp.budget.ps.model.PsAffix;
import grp.budget.ps.model.PsAll;
import grp.pt.util.model.Session;

import java.util.List;

public class PsAffixProxy extends AbstractDefaultDataTypeProxy<PsAffix> {

	public PsAffixProxy(IPsDefaultApiService iPsDefaultApiService) {
		super(iPsDefaultApiService);
	}

	@Override
	public String getClassName() {
		return PsAffix.class.getName();
	}

	@Override
	public List<PsAffix> getData(Session se, PsAll psAll) {
		return CommonUtil.getListObjByMap(psAll.getPropertyMap(), getClassName());
	}

	/** A contract's attachments are tied to it by bill_id, the contract's id. */
	@Override
	public void initData(Session se, List<PsAffix> data, PsAll all) {
		super.initData(se, data, all);
		Object contract = CommonUtil.getObjByMap(all.getPropertyMap(), InvContract.class.getName());
		if (contract instanceof InvContract) {
			for (PsAffix affix : data) {
				affix.setBill_id(((InvContract) contract).getId());
			}
		}
	}
}
