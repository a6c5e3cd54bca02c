/* Stand-in for the budget project library's common service: a bill code is the business type and a serial from the sequence. */
package grp.budget.ps.bs;

import grp.budget.ps.ibs.IPsNormalService;
import grp.budget.ps.model.PsTransBill;
import grp.budget.ps.util.SeqUtil;
import grp.pt.util.model.Session;

public class PsNormalService implements IPsNormalService {

	@Override
	public String getBillCode(Session se, long bizTypeId, PsTransBill bill) {
		return bizTypeId + "-" + SeqUtil.getCommonSeqId();
	}
}
