/* Stand-in for the budget project library's common service: bill codes. */
package grp.budget.ps.ibs;

import grp.budget.ps.model.PsTransBill;
import grp.pt.util.model.Session;

public interface IPsNormalService {

	String getBillCode(Session se, long bizTypeId, PsTransBill bill);
}
