/*
 * Stand-in for the budget project library's trans bill service: bills get ids and rcids from the
 * sequence and are stored through the default API. The workflow engine is not here: doWorkflow is
 * a plain stand-in that does nothing.
 */
package grp.budget.ps.bs;

import grp.budget.ps.ibs.IPsDefaultApiService;
import grp.budget.ps.ibs.IPsTransBillService;
import grp.budget.ps.model.IPsTransBillable;
import grp.budget.ps.model.PsMain;
import grp.budget.ps.model.PsTransBill;
import grp.budget.ps.util.SeqUtil;
import grp.pt.util.model.Session;

import java.util.Collections;
import java.util.List;

public abstract class PsTransBillService implements IPsTransBillService {
	protected IPsDefaultApiService psDefaultApiService;

	public void setPsDefaultApiService(IPsDefaultApiService psDefaultApiService) {
		this.psDefaultApiService = psDefaultApiService;
	}

	public abstract PsTransBill newBill(IPsTransBillable transData, int billType);

	public abstract List<PsMain> getPsMainByBillIds(Session se, List<Long> billIds);

	@Override
	public PsTransBill createPsTransBill(Session se, IPsTransBillable transData, int billType, boolean updateTransData) {
		PsTransBill bill = newBill(transData, billType);
		createPsTransBill(se, bill);
		transData.setTrans_bill_id(bill.getId());
		if (updateTransData) {
			psDefaultApiService.modify(se, Collections.singletonList("trans_bill_id"), Collections.singletonList(transData));
		}
		return bill;
	}

	@Override
	public void createPsTransBill(Session se, PsTransBill bill) {
		bill.setId(SeqUtil.getCommonSeqId());
		bill.setRcid(SeqUtil.getCommonSeqId());
		psDefaultApiService.save(se, Collections.singletonList(bill));
	}

	@Override
	public void updatePsTransBill(Session se, PsTransBill bill) {
		psDefaultApiService.modify(se, null, Collections.singletonList(bill));
	}

	@Override
	public PsTransBill loadByKey(Session se, long id, int billType) {
		return (PsTransBill) psDefaultApiService.loadByKey(se, PsTransBill.class.getName(), id);
	}

	/** Plain stand-in: there is no workflow engine here, so nothing is done. */
	protected void doWorkflow(Session se, Class<?> clz, List<Long> billIds, int operation, String remark) {
	}
}
