/* Stand-in for the budget project library's PsAffix proxy: the rows are the list under the class name. */
package grp.budget.ps.bs.proxy;

import grp.budget.framework.util.CommonUtil;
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
}
