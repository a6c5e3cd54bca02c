/*
 * Manages pay-contract detail rows tied to a PsTransBill. getData reads the list from a PsAll's
 * property map, and initData stamps ids, audit fields and the bill id onto each row. insertData
 * and editData save the rows, and deleteByBillId removes them by bill. initData throws when the
 * same property map holds no PsTransBill, so callers must supply the bill before storing details.
 */
package grp.budget.investment.bs.proxy;

import grp.budget.framework.util.CommonUtil;
import grp.budget.investment.model.InvPayContractDetail;
import grp.budget.ps.bs.proxy.AbstractDefaultDataTypeProxy;
import grp.budget.ps.ibs.IPsDefaultApiService;
import grp.budget.ps.model.PsAll;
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

public class InvPayContractDetailProxy extends
		AbstractDefaultDataTypeProxy<InvPayContractDetail> {

	public InvPayContractDetailProxy(IPsDefaultApiService iPsDefaultApiService) {
		super(iPsDefaultApiService);
	}

	public String getClassName() {
		return InvPayContractDetail.class.getName();
	}

	public List<InvPayContractDetail> getData(Session se, PsAll psAll) {
		if (psAll == null)
			return null;
		Map propertyMap = psAll.getPropertyMap();
		return CommonUtil.getListObjByMap(propertyMap, InvPayContractDetail.class.getName());
	}

	public List<InvPayContractDetail> getTaskData(Session se, PsAll psAll) {
		return null;
	}

	public Set<String> getViewControlNames() {
		return null;
	}

	/**
	 * The bill is checked before the loop, so a missing bill fails before any record is changed.
	 * bill_id is taken from the PsTransBill, not from a PsMain. With a PsTransBill of id 9, every
	 * detail gets bill_id 9, matching the column deleteByBillId filters on.
	 */
	public void initData(Session se, List<InvPayContractDetail> data, PsAll all) {
		if (CommonUtil.isEmptyList(data))
			return;
		Map propertyMap = all.getPropertyMap();
		PsTransBill bill = (PsTransBill) CommonUtil.getObjByMap(propertyMap,
				PsTransBill.class.getName());
		if (bill == null)
			throw new RuntimeException("前台未将PsTransBill传到后台");
		// When its string form is "1", every detail gets a new id and new create fields, even one
		// already stored.
		Object isCopy = PsCommonUtil.getValueFromSessionMap(se, "ISCOPYPRJ");
		for (Iterator iterator = data.iterator(); iterator.hasNext();) {
			InvPayContractDetail info = (InvPayContractDetail) iterator
					.next();
			// new records and copied projects get a fresh id
			if ((info.getId() == 0L)
					|| ((isCopy != null) && ("1".equals(isCopy.toString())))) {
				info.setId(SeqUtil.getCommonSeqId());
				info.setCreate_date(DateTimeUtils.getCurrentDatetime());
				info.setCreate_user(se.getUserId());
			}
			info.setBill_id(bill.getId());
			info.setLast_op_date(DateTimeUtils.getCurrentDatetime());
			info.setLast_op_user_name(se.getUserName());
			info.setLast_op_user(se.getUserId());
		}

	}

	/**
	 * A pay bill's details hold it in bill_id, so every row of the given bills is removed by that
	 * column, whatever the bill type.
	 */
	public void deleteByBillId(Session se, long[] billIds, int billType) {
		ConditionObj obj = new ConditionObj();
		obj.addConditionPartObj(CommonUtil.convertConditionByIn(new In(new Field("bill_id"), billIds)));
		iPsDefaultApiService.delete(se, getClassName(), obj);
	}

	/**
	 * Any failure from save is printed and rethrown as a RuntimeException without its cause.
	 */
	public void insertData(Session se, List<InvPayContractDetail> data) {
		if (CommonUtil.isEmptyList(data))
			return;
		try {
			iPsDefaultApiService.save(se, data);
		} catch (Exception e) {
			e.printStackTrace();
			throw new RuntimeException("修改数据失败！");
		}
	}

	/**
	 * Calls the same save as insertData, with no delete first and no wrapping, so exceptions reach
	 * the caller unchanged.
	 */
	public void editData(Session se, List<InvPayContractDetail> data) {
		if (CommonUtil.isEmptyList(data))
			return;
		iPsDefaultApiService.save(se, data);
	}

	public String getTableName() {
		return null;
	}

}
