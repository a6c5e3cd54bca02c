/* Stand-in for the budget project library's trans bill service: bills and the hooks the platform calls around audits and deletes. */
package grp.budget.ps.ibs;

import grp.budget.ps.model.IPsTransBillable;
import grp.budget.ps.model.PsTransBill;
import grp.pt.util.model.Session;

import java.util.List;
import java.util.Map;

public interface IPsTransBillService {

	/** A new bill for the data; with updateTransData its trans_bill_id is written to the data's row too. */
	PsTransBill createPsTransBill(Session se, IPsTransBillable transData, int billType, boolean updateTransData);

	/** Stores the bill as a new bill, with its own id and rcid. */
	void createPsTransBill(Session se, PsTransBill bill);

	void updatePsTransBill(Session se, PsTransBill bill);

	PsTransBill loadByKey(Session se, long id, int billType);

	Map<String, String> doBeforeAudit(Session se, List<Long> billIds, int billType);

	void doAfterAudit(Session se, List<Long> billIds, int billType);

	void doBeforeCancelAudit(Session se, List<Long> billIds, int billType);

	void doAfterCancelAudit(Session se, List<Long> billIds, int billType);

	void doAfterBackAudit(Session se, List<Long> billIds, int billType);

	void doBeforeDelete(Session se, List<Long> billIds, int billType);

	void doAfterDelete(Session se, List<Long> billIds, int billType);
}
