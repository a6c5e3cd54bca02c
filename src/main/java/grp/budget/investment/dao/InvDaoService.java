/*
 * Runs a PsAll bundle through an ordered list of data-type proxies: each proxy pulls its own list
 * from the bundle, and the service hands it the init, check, insert or modify step. Proxies are
 * called in the order they were registered through addDataTypeProxy. Every entry point rejects a
 * null or empty property map. modifyPsAll replaces data rather than merging it: for each proxy
 * except PsMainProxy that has data, it deletes the rows for the main id before saving.
 */
package grp.budget.investment.dao;

import grp.budget.framework.util.CommonUtil;
import grp.budget.investment.ibs.IInvDao;
import grp.budget.ps.bs.proxy.PsMainProxy;
import grp.budget.ps.ibs.IDataTypeProxy;
import grp.budget.ps.ibs.IPsDefaultApiService;
import grp.budget.ps.ibs.IPsMainService;
import grp.budget.ps.model.PsAll;
import grp.budget.ps.model.PsMain;
import grp.budget.ps.util.PsCommonUtil;
import grp.pt.database.DaoSupport;
import grp.pt.util.model.Session;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class InvDaoService implements IInvDao {

	private IPsMainService psMainService = null;
	IPsDefaultApiService psDefaultApiService;

	protected DaoSupport daoSupport;


	public IPsMainService getPsMainService() {
		return psMainService;
	}

	public void setPsMainService(IPsMainService psMainService) {
		this.psMainService = psMainService;
	}

	public void setPsDefaultApiService(IPsDefaultApiService psDefaultApiService) {
		this.psDefaultApiService = psDefaultApiService;
	}

	public void setDaoSupport(DaoSupport daoSupport) {
		this.daoSupport = daoSupport;
	}

	/**
	 * Registration order is call order, and a proxy already present by equals is not added twice.
	 * Both getProxyList overloads return this live list.
	 */
	private List<IDataTypeProxy> proxyList = new ArrayList<IDataTypeProxy>();

	@Override
	public void addDataTypeProxy(IDataTypeProxy dataTypeProxy) {
		if (!proxyList.contains(dataTypeProxy)) {
			proxyList.add(dataTypeProxy);
		}
	}

	@Override
	public List<IDataTypeProxy> getProxyList() {
		return proxyList;
	}

	@Override
	public void initData(Session se, PsAll psAll) {
		// psAll itself must be non-null; only its property map is checked.
		if (psAll.getPropertyMap() == null || psAll.getPropertyMap().size() == 0)
			throw new RuntimeException("未传入修改数据");
		List<? extends Object> dataLs = null;
		for (IDataTypeProxy dataTypeProxy : proxyList) {
			dataLs = dataTypeProxy.getData(se, psAll);
			// Proxies with nothing in this bundle are skipped; for example, InvPfsProxy is only
			// initialised when the "InvPfs" list is present.
			if (!CommonUtil.isEmptyList(dataLs)) {
				dataTypeProxy.initData(se, dataLs, psAll);
			}
		}

	}

	@Override
	public void checkPsAll(Session se, PsAll psAll, boolean isNew) {
		if (psAll.getPropertyMap() == null || psAll.getPropertyMap().size() == 0)
			throw new RuntimeException("未传入修改数据");
		// Every non-null proxy is checked whether it has data or not. The returned map is
		// discarded, so a proxy must throw to stop the operation; its exception is wrapped
		// unchecked and ends the loop.
		for (IDataTypeProxy dataTypeProxy : proxyList) {
			try {
				if (dataTypeProxy != null)
					dataTypeProxy.checkData(se, psAll, isNew);
			} catch (Exception e) {
				throw new RuntimeException(e);
			}
		}
	}

	@Override
	public void insertPsAll(Session se, PsAll psAll) throws Exception {
		if (psAll.getPropertyMap() == null || psAll.getPropertyMap().size() == 0)
			throw new RuntimeException("未传入修改数据");
		List<? extends Object> dataLs = null;
		// Insert only saves; unlike modifyPsAll it deletes nothing first.
		for (IDataTypeProxy dataTypeProxy : proxyList) {
			dataLs = dataTypeProxy.getData(se, psAll);
			if (!CommonUtil.isEmptyList(dataLs)) {
				dataTypeProxy.insertData(se, dataLs);
			}
		}

	}

	@Override
	public void modifyPsAll(Session se, PsAll psAll) throws Exception {
		if (psAll.getPropertyMap() == null || psAll.getPropertyMap().size() == 0)
			throw new RuntimeException("未传入修改数据");
		Map propertyMap = psAll.getPropertyMap();
		PsMain main = (PsMain) PsCommonUtil.getPsMainOrTask(propertyMap,
				PsMain.class.getName());
		List<? extends Object> dataLs = null;
		// The main record is required before the loop because its id is the key used for deletion.
		if (main == null)
			throw new RuntimeException("未传入项目主信息");
		for (IDataTypeProxy dataTypeProxy : proxyList) {
			dataLs = dataTypeProxy.getData(se, psAll);
			if (!CommonUtil.isEmptyList(dataLs)) {
				// PsMainProxy is left out so the main row is edited in place instead of being
				// deleted.
				if (!(dataTypeProxy instanceof PsMainProxy)) {
					// 除主信息外 删除历史信息
					dataTypeProxy.deleteByBillId(se,
							new long[] { main.getId() }, 3);
				}
				// Deleting must come before saving; in the other order the freshly saved rows
				// would be removed. Example: for main id 42, each other proxy runs
				// deleteByBillId(se, {42}, 3) and then editData.
				dataTypeProxy.editData(se, dataLs);
			}
		}
	}

	@Override
	public List<IDataTypeProxy> getProxyList(Session se) {
		return proxyList;
	}

}
