/*
 * Stand-in for the budget project library's PsPfsPre proxy: the rows are the list under the class
 * name, and the rows it initialises are prior-year rows of bill type 10212.
 */
package grp.budget.ps.bs.proxy;

import grp.budget.framework.util.CommonUtil;
import grp.budget.ps.ibs.IPsDefaultApiService;
import grp.budget.ps.model.PsPfsPre;
import grp.budget.ps.model.PsAll;
import grp.budget.ps.model.PsMain;
import grp.pt.util.model.Session;

import java.util.List;

public class PsPfsPreProxy extends AbstractDefaultDataTypeProxy<PsPfsPre> {

	public PsPfsPreProxy(IPsDefaultApiService iPsDefaultApiService) {
		super(iPsDefaultApiService);
	}

	@Override
	public String getClassName() {
		return PsPfsPre.class.getName();
	}

	@Override
	public List<PsPfsPre> getData(Session se, PsAll psAll) {
		return CommonUtil.getListObjByMap(psAll.getPropertyMap(), getClassName());
	}

	@Override
	public void initData(Session se, List<PsPfsPre> data, PsMain main) {
		super.initData(se, data, main);
		for (PsPfsPre pre : data) {
			pre.setBill_type_id(10212L);
		}
	}
}
