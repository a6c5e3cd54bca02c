/*
 * Prepares InvContract records for the default data-type proxy. getData pulls at most one contract
 * out of a PsAll's property map. initData stamps ids, audit fields and project links onto records
 * before they are stored, taking them from the PsMain in the same map and the session's ISCOPYPRJ
 * value. The remaining hooks return null.
 */
package grp.budget.investment.bs.proxy;

import grp.budget.framework.util.CommonUtil;
import grp.budget.investment.model.InvContract;
import grp.budget.ps.bs.proxy.AbstractDefaultDataTypeProxy;
import grp.budget.ps.ibs.IPsDefaultApiService;
import grp.budget.ps.model.PsAll;
import grp.budget.ps.model.PsMain;
import grp.budget.ps.util.PsCommonUtil;
import grp.budget.ps.util.SeqUtil;
import grp.pt.util.DateTimeUtils;
import grp.pt.util.model.Session;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class InvContractProxy extends
		AbstractDefaultDataTypeProxy<InvContract> {

	public InvContractProxy(IPsDefaultApiService iPsDefaultApiService) {
		super(iPsDefaultApiService);
	}

	public String getClassName() {
		return InvContract.class.getName();
	}

	/**
	 * Returns null without a PsAll, an empty list when the map lookup yields no contract, and
	 * otherwise a one-element list.
	 */
	public List<InvContract> getData(Session se, PsAll psAll) {
		if (psAll == null)
			return null;
		List<InvContract> ls = new ArrayList<InvContract>();
		Map propertyMap = psAll.getPropertyMap();
		InvContract con = (InvContract) CommonUtil.getObjByMap(propertyMap,
				InvContract.class.getName());
		if (con != null)
			ls.add(con);
		return ls;
	}

	public List<InvContract> getTaskData(Session se, PsAll psAll) {
		return null;
	}

	/**
	 * Updates records in place. The create fields are set only together with a new id, while the
	 * last-op fields are refreshed on every call. A non-empty list requires a PsMain in the map,
	 * because main is dereferenced for each record.
	 */
	public void initData(Session se, List<InvContract> data, PsAll all) {
		if (CommonUtil.isEmptyList(data))
			return;
		Map propertyMap = all.getPropertyMap();
		PsMain main = (PsMain) PsCommonUtil.getPsMainOrTask(propertyMap,
				PsMain.class.getName());
		// Read once per call. When its string form is "1", every record is reissued an id, so a
		// record holding id 42 gets a fresh sequence id and a new create date.
		Object isCopy = PsCommonUtil.getValueFromSessionMap(se, "ISCOPYPRJ");
		for (Iterator iterator = data.iterator(); iterator.hasNext();) {
			InvContract info = (InvContract) iterator.next();
			// new records and copied projects get a fresh id
			if ((info.getId() == 0L)
					|| ((isCopy != null) && ("1".equals(isCopy.toString())))) {
				info.setId(SeqUtil.getCommonSeqId());
				info.setCreate_date(DateTimeUtils.getCurrentDatetime());
				info.setCreate_user(se.getUserId());
			}
			info.setLast_op_date(DateTimeUtils.getCurrentDatetime());
			info.setLast_op_user_name(se.getUserName());
			info.setLast_op_user(se.getUserId());
			// main_id and bill_id both take the PsMain id, and trans_bill_id is copied from the
			// PsMain rather than from a PsTransBill.
			info.setPrj_code(main.getPrj_code());
			info.setMain_id(main.getId());
			info.setBill_id(main.getId());
			info.setTrans_bill_id(main.getTrans_bill_id());
		}

	}

	public Set<String> getViewControlNames() {
		return null;
	}

	public String getTableName() {
		return null;
	}

}
