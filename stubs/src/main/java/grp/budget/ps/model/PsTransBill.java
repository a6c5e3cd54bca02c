/* Stand-in for the budget project library's trans bill (table GFM_PS_TRANS_BILL). */
package grp.budget.ps.model;

import java.math.BigDecimal;

public class PsTransBill implements java.io.Serializable {
	private long id;
	private long rcid;
	private String code;
	private String prj_code;
	private long bill_type_id;
	private long ps_main_level_id;
	private BigDecimal apply_amount;
	private BigDecimal confirm_amount;

	public PsTransBill() {
	}

	/** A bill for the billable data: it takes the data's project code. */
	public PsTransBill(IPsTransBillable transData) {
		this.prj_code = transData.getPrj_code();
	}

	public long getId() {
		return id;
	}

	public void setId(long id) {
		this.id = id;
	}

	public long getRcid() {
		return rcid;
	}

	public void setRcid(long rcid) {
		this.rcid = rcid;
	}

	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public String getPrj_code() {
		return prj_code;
	}

	public void setPrj_code(String prj_code) {
		this.prj_code = prj_code;
	}

	public long getBill_type_id() {
		return bill_type_id;
	}

	public void setBill_type_id(long bill_type_id) {
		this.bill_type_id = bill_type_id;
	}

	public long getPs_main_level_id() {
		return ps_main_level_id;
	}

	public void setPs_main_level_id(long ps_main_level_id) {
		this.ps_main_level_id = ps_main_level_id;
	}

	public BigDecimal getApply_amount() {
		return apply_amount;
	}

	public void setApply_amount(BigDecimal apply_amount) {
		this.apply_amount = apply_amount;
	}

	public BigDecimal getConfirm_amount() {
		return confirm_amount;
	}

	public void setConfirm_amount(BigDecimal confirm_amount) {
		this.confirm_amount = confirm_amount;
	}
}
