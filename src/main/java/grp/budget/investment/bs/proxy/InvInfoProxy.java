/*
 * Handles InvInfo records and cascades to the prior-year fund rows (PsPfsPre) carried on any
 * InvInfo whose cons_type_id is 1. getData and getTaskData read the current record or its change
 * tasks from a PsAll's property map. initData, insertData and editData first process the InvInfo
 * list, then pass each qualifying record's PsPfsPre list to a PsPfsPreProxy obtained lazily from
 * InvestDataTypeProxyFactory. Before inserting or editing, the existing PsPfsPre rows with the
 * record's prj_code and a fixed bill_type_id are deleted, so the new list replaces them.
 */
package grp.budget.investment.bs.proxy;

import grp.budget.framework.util.CommonUtil;
import grp.budget.investment.bs.InvestDataTypeProxyFactory;
import grp.budget.investment.model.InvInfo;
import grp.budget.investment.model.InvInfoChangeTask;
import grp.budget.ps.bs.proxy.AbstractDefaultDataTypeProxy;
import grp.budget.ps.bs.proxy.PsPfsPreProxy;
import grp.budget.ps.ibs.IPsDefaultApiService;
import grp.budget.ps.model.PsAll;
import grp.budget.ps.model.PsMain;
import grp.budget.ps.model.PsPfsPre;
import grp.budget.ps.util.PsCommonUtil;
import grp.budget.ps.util.TableNameUtil;
import grp.pt.bill.ConditionObj;
import grp.pt.bill.ConditionPartObj;
import grp.pt.database.sql.Field;
import grp.pt.database.sql.In;
import grp.pt.util.model.Session;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class InvInfoProxy extends AbstractDefaultDataTypeProxy<InvInfo> {

	/**
	 * Stays null until the first call to getPrePfsProxy, which then caches it.
	 */
	private PsPfsPreProxy prePfsProxy;
	
	/**
	 * Looks the proxy up by the PsPfsPre class name. If no proxy is registered, it throws a
	 * RuntimeException and caches nothing, so every later cascade repeats the lookup and fails
	 * again.
	 */
	public PsPfsPreProxy getPrePfsProxy() {
		if (this.prePfsProxy == null) {
			this.prePfsProxy = (PsPfsPreProxy) InvestDataTypeProxyFactory
					.getDataTypeProxyByName(PsPfsPre.class.getName());
			if (this.prePfsProxy == null)
				throw new RuntimeException("未注册往年资金代理类");
		}
		return this.prePfsProxy;
	}

	public InvInfoProxy(IPsDefaultApiService iPsDefaultApiService) {
		super(iPsDefaultApiService);
	}

	public String getClassName() {
		return InvInfo.class.getName();
	}

	public String getTaskClassName() {
		return InvInfoChangeTask.class.getName();
	}

	/**
	 * Returns a one-element list when the map has an InvInfo entry, and null when the PsAll or the
	 * key is absent.
	 */
	public List<InvInfo> getData(Session se, PsAll psAll) {
		if (psAll != null) {
			Map propertyMap = psAll.getPropertyMap();
			if (propertyMap.containsKey(InvInfo.class.getName())) {
				List ls = new ArrayList();
				InvInfo oneObj = (InvInfo) CommonUtil.getObjByMap(
						propertyMap, InvInfo.class.getName());
				ls.add(oneObj);
				return ls;
			}
		}
		return null;
	}

	/**
	 * Returns null when the PsAll or the change-task key is absent.
	 */
	public List<InvInfo> getTaskData(Session se, PsAll psAll) {
		if (psAll != null) {
			Map propertyMap = psAll.getPropertyMap();
			if (propertyMap.containsKey(InvInfoChangeTask.class.getName())) {
				List ls = new ArrayList();
				// the task entry may hold a list or a single object
				Object obj = propertyMap.get(InvInfoChangeTask.class.getName());
				// A List value is converted whole, and any other value is read as one object and
				// wrapped in a new list.
				if (obj instanceof List) {
					ls = CommonUtil.getListObjByMap(propertyMap,
							InvInfoChangeTask.class.getName());
				} else {
					InvInfoChangeTask ict = (InvInfoChangeTask) CommonUtil
							.getObjByMap(propertyMap, InvInfoChangeTask.class.getName());
					ls.add(ict);
				}
				return ls;
			}
		}
		return null;
	}

	/**
	 * Builds one plain InvInfo copy per element, in the same order, so subtype instances come back
	 * as base objects. Empty input returns null, not an empty list.
	 */
	public List<InvInfo> getMainListByList(Session se,
			List<? extends InvInfo> list) {
		if (CommonUtil.isEmptyList(list))
			return null;
		List<InvInfo> mainList = new ArrayList<InvInfo>();
		for (Iterator iterator = list.iterator(); iterator.hasNext();) {
			InvInfo inv = (InvInfo) iterator.next();
			InvInfo obj = (InvInfo) CommonUtil.copy(inv, new InvInfo());
			mainList.add(obj);
		}

		return mainList;
	}

	/**
	 * The base initData runs over the whole list first. Only then are the PsPfsPre lists of
	 * cons_type_id 1 records initialised with the same PsMain.
	 */
	public void initData(Session se, List<InvInfo> data, PsMain psMain) {
		if (CommonUtil.isEmptyList(data))
			return;
		super.initData(se, data, psMain);
		for (Iterator iterator = data.iterator(); iterator.hasNext();) {
			InvInfo info = (InvInfo) iterator.next();
			if (info.getCons_type_id() == 1L) {
				List<PsPfsPre> preList = info.getPrePfsList();
				if (!CommonUtil.isEmptyList(preList))
					getPrePfsProxy().initData(se, preList, psMain);
			}
		}

	}

	/**
	 * Records with another cons_type_id, or with an empty PsPfsPre list, leave their stored
	 * prior-year rows untouched. Any exception, including one from the cascade, is printed and
	 * rethrown as a RuntimeException that carries no cause.
	 */
	public void insertData(Session se, List<InvInfo> data) {
		if (CommonUtil.isEmptyList(data))
			return;
		try {
			iPsDefaultApiService.save(se, data);
			for (Iterator iterator = data.iterator(); iterator.hasNext();) {
				InvInfo info = (InvInfo) iterator.next();
				if (info.getCons_type_id() == 1L) {
					List<PsPfsPre> preList = info.getPrePfsList();
					if (!CommonUtil.isEmptyList(preList)) {
						ConditionObj con = new ConditionObj();
						// The old rows are matched by project code, so every PsPfsPre row of that
						// project with this bill type is removed, not just the rows in preList.
						con.and("prj_code", "=", info.getPrj_code(), "");
						con.and("bill_type_id", "=", 10212L, "");
						iPsDefaultApiService.delete(se, PsPfsPre.class.getName(), con);
						getPrePfsProxy().insertData(se, preList);
					}
				}
			}

		} catch (Exception e) {
			e.printStackTrace();
			throw new RuntimeException("修改数据失败！");
		}
	}

	/**
	 * Prepares the records with the inherited initDataForBackup, then batch-inserts them into the
	 * task table that TableNameUtil derives from GFM_INV_INFO_CHANGE.
	 */
	public void insertIntoTaskData(Session se, List<InvInfo> datas) {
		if (CommonUtil.isEmptyList(datas))
			return;
		initDataForBackup(se, datas);
		getRpDAO().batchInsert(TableNameUtil.getTaskTableName("GFM_INV_INFO_CHANGE"), datas);
	}
	
	/**
	 * Replaces rows by deleting and then saving the same objects. Unlike insertData, nothing is
	 * wrapped, so exceptions propagate as thrown. The cascade calls editData on the PsPfsPre proxy
	 * after the matching delete.
	 */
	public void editData(Session se, List<InvInfo> data) {
		if (CommonUtil.isEmptyList(data))
			return;
		iPsDefaultApiService.delete(se, data);
		iPsDefaultApiService.save(se, data);
		for (Iterator iterator = data.iterator(); iterator.hasNext();) {
			InvInfo info = (InvInfo) iterator.next();
			if (info.getCons_type_id() == 1L) {
				List<PsPfsPre> preList = info.getPrePfsList();
				if (!CommonUtil.isEmptyList(preList)) {
					ConditionObj con = new ConditionObj();
					con.and("prj_code", "=", info.getPrj_code(), "");
					con.and("bill_type_id", "=", 10212L, "");
					iPsDefaultApiService.delete(se, PsPfsPre.class.getName(), con);
					getPrePfsProxy().editData(se, preList);
				}
			}
		}

	}

	/**
	 * PsCommonUtil picks the column from billType, and every row whose value in that column is in
	 * billIds goes in one delete call.
	 */
	public void deleteByBillId(Session se, long[] billIds, int billType) {
		ConditionObj obj = new ConditionObj();
		String columnName = PsCommonUtil.getBillNameByBillType(billType);
		In in = new In(new Field(columnName), billIds);
		ConditionPartObj part = CommonUtil.convertConditionByIn(in);
		obj.addConditionPartObj(part);
		iPsDefaultApiService.delete(se, getClassName(), obj);
	}

	public Set<String> getViewControlNames() {
		Set<String> controlNameSet = new HashSet();
		controlNameSet.add("uc.InvPanelBaseControl");
		return controlNameSet;
	}

	public boolean isSnapshot() {
		return true;
	}

	public String getTableName() {
		return null;
	}

}
