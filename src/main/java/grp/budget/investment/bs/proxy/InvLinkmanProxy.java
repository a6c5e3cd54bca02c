/*
 * Exposes InvLinkman records to the default proxy. getData returns the list stored in a PsAll's
 * property map under the InvLinkman class name, or null when no PsAll is given. The other hooks
 * return null, and no storage method is overridden.
 */
package grp.budget.investment.bs.proxy;

import grp.budget.framework.util.CommonUtil;
import grp.budget.investment.model.InvLinkman;
import grp.budget.ps.bs.proxy.AbstractDefaultDataTypeProxy;
import grp.budget.ps.ibs.IPsDefaultApiService;
import grp.budget.ps.model.PsAll;
import grp.pt.util.model.Session;

import java.util.List;
import java.util.Map;
import java.util.Set;

public class InvLinkmanProxy extends
		AbstractDefaultDataTypeProxy<InvLinkman> {

	public InvLinkmanProxy(IPsDefaultApiService iPsDefaultApiService) {
		super(iPsDefaultApiService);
	}

	public String getClassName() {
		return InvLinkman.class.getName();
	}

	public List<InvLinkman> getData(Session se, PsAll psAll) {
		if (psAll == null)
			return null;
		Map propertyMap = psAll.getPropertyMap();
		// The result is whatever getListObjByMap yields for that key, with no wrapping or
		// filtering here.
		return CommonUtil.getListObjByMap(propertyMap, InvLinkman.class.getName());
	}

	public List<InvLinkman> getTaskData(Session se, PsAll psAll) {
		return null;
	}

	public Set<String> getViewControlNames() {
		return null;
	}

	public String getTableName() {
		return null;
	}

}
