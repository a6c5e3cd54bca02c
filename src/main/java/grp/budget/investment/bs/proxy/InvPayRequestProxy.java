/*
 * Manages pay requests linked both to a project's PsMain and to a PsTransBill. getData reads the
 * list from a PsAll's property map. initData fills each request's bill_id and prj_code from the
 * PsMain, its trans_bill_id from the PsTransBill and its inv_code from the investment info.
 * deleteByBillId removes requests by trans_bill_id. The PsAll passed to initData must carry all
 * three objects.
 */
package grp.budget.investment.bs.proxy;

import grp.budget.framework.util.CommonUtil;
import grp.budget.investment.model.InvPayRequest;
import grp.budget.ps.bs.proxy.AbstractDefaultDataTypeProxy;
import grp.budget.ps.ibs.IPsDefaultApiService;
import grp.budget.ps.model.PsAll;
import grp.budget.ps.model.PsMain;
import grp.budget.ps.model.PsTransBill;
import grp.budget.ps.util.PsCommonUtil;
import grp.budget.ps.util.SeqUtil;
import grp.pt.bill.ConditionObj;
import grp.pt.database.sql.Field;
import grp.pt.database.sql.In;
import grp.pt.util.DateTimeUtils;
import grp.pt.util.model.Session;

import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class InvPayRequestProxy extends
		AbstractDefaultDataTypeProxy<InvPayRequest> {

	public InvPayRequestProxy(IPsDefaultApiService iPsDefaultApiService) {
		super(iPsDefaultApiService);
	}

	public String getClassName() {
		return InvPayRequest.class.getName();
	}

	public List<InvPayRequest> getData(Session se, PsAll psAll) {
		if (psAll == null)
			return null;
		Map propertyMap = psAll.getPropertyMap();
		return CommonUtil.getListObjByMap(propertyMap, InvPayRequest.class.getName());
	}

	public List<InvPayRequest> getTaskData(Session se, PsAll psAll) {
		return null;
	}

	/**
	 * A missing PsTransBill throws before the loop. The PsMain and investment info, however, are
	 * dereferenced inside the loop, so their absence fails on the first record after nothing has
	 * been stamped.
	 */
	public void initData(Session se, List<InvPayRequest> data, PsAll all) {
		if (CommonUtil.isEmptyList(data))
			return;
		Map propertyMap = all.getPropertyMap();
		PsMain main = (PsMain) PsCommonUtil.getPsMainOrTask(propertyMap,
				PsMain.class.getName());
		PsTransBill bill = (PsTransBill) CommonUtil.getObjByMap(propertyMap,
				PsTransBill.class.getName());
		if (bill == null)
			throw new RuntimeException("前台未将PsTransBill传到后台");
		// When its string form is "1", every request is reissued an id and create fields.
		Object isCopy = PsCommonUtil.getValueFromSessionMap(se, "ISCOPYPRJ");
		for (Iterator iterator = data.iterator(); iterator.hasNext();) {
			InvPayRequest info = (InvPayRequest) iterator.next();
			// new records and copied projects get a fresh id
			if ((info.getId() == 0L)
					|| ((isCopy != null) && ("1".equals(isCopy.toString())))) {
				info.setId(SeqUtil.getCommonSeqId());
				info.setCreate_date(DateTimeUtils.getCurrentDatetime());
				info.setCreate_user(se.getUserId());
			}
			// With a PsMain of id 7 and a PsTransBill of id 9, a request ends with bill_id 7 and
			// trans_bill_id 9, and deletion keys on the latter.
			info.setBill_id(main.getId());
			info.setTrans_bill_id(bill.getId());
			info.setLast_op_date(DateTimeUtils.getCurrentDatetime());
			info.setLast_op_user_name(se.getUserName());
			info.setLast_op_user(se.getUserId());
			info.setPrj_code(main.getPrj_code());
			// The investment info is fetched again for each record, so every request in the list
			// gets the same inv_code.
			info.setInv_code(all.getPsInvestmentInfo().getInv_code());
		}

	}

	/**
	 * A pay bill's requests hold it in trans_bill_id, so every row of the given bills is removed by
	 * that column, whatever the bill type.
	 */
	public void deleteByBillId(Session se, long[] billIds, int billType) {
		ConditionObj obj = new ConditionObj();
		obj.addConditionPartObj(CommonUtil.convertConditionByIn(new In(new Field("trans_bill_id"), billIds)));
		iPsDefaultApiService.delete(se, getClassName(), obj);
	}

	public Set<String> getViewControlNames() {
		return null;
	}

	public String getTableName() {
		return null;
	}

}
