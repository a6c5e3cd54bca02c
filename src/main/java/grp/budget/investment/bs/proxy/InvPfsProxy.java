/*
 * Adapts PsPfs records for the investment bundle: it reads them from the PsAll property map under
 * DATA_KEY, stamps ids, audit fields and main-record properties on them before saving, and saves
 * or deletes them through IPsPfsService. The three-argument initData finds the InvInfo in the
 * property map, and only when one is present does it hand the PsMain found there to the
 * four-argument initData. deleteByBillId works in two steps: it turns bill ids into InvInfo
 * project codes through the default API service, then deletes PsPfs rows with those codes and bill
 * type 10212. The remaining hooks return fixed null or false values.
 */
package grp.budget.investment.bs.proxy;

import grp.budget.framework.model.PsPageData;
import grp.budget.framework.util.CommonUtil;
import grp.budget.investment.model.InvInfo;
import grp.budget.ps.bs.proxy.AbstractDefaultDataTypeProxy;
import grp.budget.ps.ibs.IPsDefaultApiService;
import grp.budget.ps.ibs.IPsPfsService;
import grp.budget.ps.model.PsAll;
import grp.budget.ps.model.PsMain;
import grp.budget.ps.model.PsPfs;
import grp.budget.ps.util.PsCommonUtil;
import grp.budget.ps.util.SeqUtil;
import grp.pt.bill.ConditionObj;
import grp.pt.bill.ConditionPartObj;
import grp.pt.database.sql.Field;
import grp.pt.database.sql.In;
import grp.pt.util.DateTimeUtils;
import grp.pt.util.model.Session;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class InvPfsProxy extends AbstractDefaultDataTypeProxy<PsPfs> {

	/**
	 * Key under which getData looks up the PsPfs list in the PsAll property map.
	 */
	public static String DATA_KEY = "InvPfs";
	private IPsPfsService psPfsService;

	public InvPfsProxy(IPsPfsService psPfsService,
			IPsDefaultApiService iPsDefaultApiService) {
		this.psPfsService = psPfsService;
		// iPsDefaultApiService is inherited from the parent proxy; deleteByBillId uses it to load
		// InvInfo rows.
		this.iPsDefaultApiService = iPsDefaultApiService;
	}

	/**
	 * Returns null for a null bundle; otherwise returns whatever CommonUtil finds under DATA_KEY.
	 */
	public List<PsPfs> getData(Session se, PsAll psAll) {
		if (psAll == null) {
			return null;
		}
		return CommonUtil.getListObjByMap(psAll.getPropertyMap(), DATA_KEY);
	}

	@Override
	public List<PsPfs> getTaskData(Session se, PsAll psAll) {
		return null;
	}

	/**
	 * insertData and editData do the same thing: they skip a list CommonUtil reports as empty and
	 * otherwise call save.
	 */
	public void insertData(Session se, List<PsPfs> data) {
		if (CommonUtil.isEmptyList(data))
			return;
		psPfsService.save(se, data);
	}

	public void editData(Session se, List<PsPfs> data) {
		if (CommonUtil.isEmptyList(data))
			return;
		psPfsService.save(se, data);
	}

	public void initData(Session se, List<PsPfs> data, PsMain psMain,
			long InvInfoId) {
		if (!CommonUtil.isEmptyList(data)) {
			List<PsPfs> totalPfs = new ArrayList<PsPfs>();
			// When the session flag ISCOPYPRJ reads "1", every record gets a fresh id and creation
			// fields, even one that already has an id.
			Object isCopy = PsCommonUtil.getValueFromSessionMap(se,
					"ISCOPYPRJ");
			for (PsPfs psPfs : data) {
				// Example: a record with id 0 gets a new sequence id and creation stamps; a record
				// with id 57 and no copy flag keeps 57 and only its last-op fields change.
				if (psPfs.getPs_pfs_id() == 0||(isCopy != null && "1".equals(isCopy.toString()))) {
					psPfs.setPs_pfs_id(SeqUtil.getPfsSeqId());
					psPfs.setCreate_date(DateTimeUtils.getCurrentDatetime());
					psPfs.setCreate_user(se.getUserId());
					psPfs.setCreate_user_name(se.getUserName());
				}
				psPfs.setLast_op_date(DateTimeUtils.getCurrentDatetime());
				psPfs.setLast_op_user(se.getUserId());
				psPfs.setLast_op_user_name(se.getUserName());
				// Main-record properties are applied after the audit fields, and then bill_id,
				// top_org_id and the fixed bill type are set.
				PsCommonUtil.setPfsPropertyByMain(psPfs, psMain, true);
				psPfs.setBill_id(psMain.getId());
				psPfs.setTop_org_id(se.getTop_org());
				psPfs.setBill_type_id(10212L);
			}
			data.addAll(totalPfs);
		}
	}

	public void initData(Session se, List<PsPfs> data, PsAll all) {
		Map propertyMap = all.getPropertyMap();
		InvInfo info = (InvInfo) CommonUtil.getObjByMap(propertyMap,
				InvInfo.class.getName());
		if (info != null) {
			this.initData(se, data,
					(PsMain) PsCommonUtil.getPsMainOrTask(all.getPropertyMap(),
							PsMain.class.getName()), info.getId());
		}
	}

	public Map<String, String> checkData(Session se, PsAll data, boolean isNew)
			throws Exception {
		return null;
	}

	/**
	 * Example: billIds {5} loads InvInfo rows whose main_id is 5, say one with prj_code "A1", then
	 * deletes the PsPfs rows whose prj_code is "A1" and whose bill_type_id is 10212.
	 */
	@Override
	public void deleteByBillId(Session se, long[] billIds, int billType) {
		ConditionObj con = new ConditionObj();
		In in = new In(new Field("main_id"), billIds);
		ConditionPartObj part = CommonUtil.convertConditionByIn(in);
		con.addConditionPartObj(part);
		PsPageData<InvInfo> invData = iPsDefaultApiService.load(se,
				InvInfo.class.getName(), null, con, null);
		List<InvInfo> invList = invData.getPageData();
		// Stops when no InvInfo matches, so the second step never builds an IN condition over an
		// empty code list.
		if(CommonUtil.isEmptyList(invList)){
			return;
		}

		List<String> prjCodeList = new ArrayList<String>();
		for(int i=0;i<invList.size();i++){
			prjCodeList.add(invList.get(i).getPrj_code());
		}
		ConditionObj invCon = new ConditionObj();
		In in2 = new In(null, "prj_code", prjCodeList);
		ConditionPartObj part2 = CommonUtil.convertConditionByIn(in2);
		invCon.addConditionPartObj(part2);
		// This is the same bill type that initData stamps, so only PsPfs rows of that type are
		// removed.
		invCon.and("bill_type_id", "=", 10212L, "");
		psPfsService.delete(se, PsPfs.class.getName(), invCon);
	}

	public String getClassName() {
		return PsPfs.class.getName();
	}

	/**
	 * The fixed answers mark this proxy as not a snapshot, with no view controls and no table
	 * name.
	 */
	public boolean isSnapshot() {
		return false;
	}

	public Set<String> getViewControlNames() {
		return null;
	}

	@Override
	public String getTableName() {
		return null;
	}

}
