/*
 * Holds one row of a project payment summary as a serializable bean. It has identifiers and text
 * fields plus four BigDecimal amounts, each set and returned unchanged, and the amounts are not
 * linked to one another.
 */
package grp.budget.investment.model;

import java.io.Serializable;
import java.math.BigDecimal;

//投资拨款记录表
public class InvPayReport implements Serializable
{
	/**
	 * Checked only against serialized data of this same class, so the value it shares with another
	 * class has no effect.
	 */
	private static final long serialVersionUID = -9169984245488546291L;
    private long id;
    private String prj_name;
    private String bill_code;
    private String implement_agency;
    private String project_content;
    private BigDecimal contract_amount;//合同金额
    private BigDecimal pay_amount;//已付款项
    private BigDecimal apply_amount;//正在拨付的款项
    /**
     * Not derived from the other amounts. With a contract of 1000, 600 paid and 100 being paid, a
     * consistent value would be 300, but the caller has to set that itself.
     */
    private BigDecimal confirm_amount;//尚需拨付金额
    private String pay_remark;//备注
    
	public long getId() {
		return id;
	}
	public void setId(long id) {
		this.id = id;
	}
	public String getPrj_name() {
		return prj_name;
	}
	public void setPrj_name(String prj_name) {
		this.prj_name = prj_name;
	}
	public String getBill_code() {
		return bill_code;
	}
	public void setBill_code(String bill_code) {
		this.bill_code = bill_code;
	}
	public String getImplement_agency() {
		return implement_agency;
	}
	public void setImplement_agency(String implement_agency) {
		this.implement_agency = implement_agency;
	}
	public String getProject_content() {
		return project_content;
	}
	public void setProject_content(String project_content) {
		this.project_content = project_content;
	}
	public BigDecimal getContract_amount() {
		return contract_amount;
	}
	public void setContract_amount(BigDecimal contract_amount) {
		this.contract_amount = contract_amount;
	}
	public BigDecimal getPay_amount() {
		return pay_amount;
	}
	public void setPay_amount(BigDecimal pay_amount) {
		this.pay_amount = pay_amount;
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
	public String getPay_remark() {
		return pay_remark;
	}
	public void setPay_remark(String pay_remark) {
		this.pay_remark = pay_remark;
	}
	
	
}
