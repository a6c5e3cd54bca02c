/* Stand-in for the budget project library's billable data: what a trans bill is made for. */
package grp.budget.ps.model;

public interface IPsTransBillable {

	String getPrj_code();

	void setTrans_bill_id(long trans_bill_id);
}
