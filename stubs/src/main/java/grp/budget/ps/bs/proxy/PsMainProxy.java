/* Stand-in for the budget project library's project main proxy: the row is the PsMain under its class name. */
package grp.budget.ps.bs.proxy;

import grp.budget.ps.ibs.IPsDefaultApiService;
import grp.budget.ps.model.PsAll;
import grp.budget.ps.model.PsMain;
import grp.budget.ps.util.PsCommonUtil;
import grp.pt.util.model.Session;

import java.util.ArrayList;
import java.util.List;

public class PsMainProxy extends AbstractDefaultDataTypeProxy<PsMain> {

	public PsMainProxy(IPsDefaultApiService iPsDefaultApiService) {
		super(iPsDefaultApiService);
	}

	@Override
	public String getClassName() {
		return PsMain.class.getName();
	}

	@Override
	public List<PsMain> getData(Session se, PsAll psAll) {
		List<PsMain> data = new ArrayList<PsMain>();
		PsMain main = (PsMain) PsCommonUtil.getPsMainOrTask(psAll.getPropertyMap(), getClassName());
		if (main != null) {
			data.add(main);
		}
		return data;
	}
}
