/*
 * Adds five display values to the contract payment line: a company name, party B, the contract
 * amount, and the paid and in-progress amounts. It inherits every parent field and accessor
 * unchanged.
 */
package grp.budget.investment.model;

import java.math.BigDecimal;

public class InvPayDetailList extends  InvPayContractDetail {
	/**
	 * Has its own version ID, but a serialized instance also writes the parent's fields under the
	 * parent's ID.
	 */
	private static final long serialVersionUID = 1L;
	private String name;	//公司名称
	private String party_b;	 //乙方名称
	private BigDecimal contract_amount;	//合同金额
	/**
	 * pay_amount and paying_amount are stored as given; neither is summed from the inherited
	 * apply_amount or confirm_amount.
	 */
	private BigDecimal pay_amount;	//已付款金额
	private BigDecimal paying_amount;	//正在付款金额
	public BigDecimal getPaying_amount() {
		return paying_amount;
	}
	public void setPaying_amount(BigDecimal paying_amount) {
		this.paying_amount = paying_amount;
	}
	public BigDecimal getPay_amount() {
		return pay_amount;
	}
	public void setPay_amount(BigDecimal pay_amount) {
		this.pay_amount = pay_amount;
	}
	public String getName() {
		return name;
	}
	public void setName(String name) {
		this.name = name;
	}
	public String getParty_b() {
		return party_b;
	}
	public void setParty_b(String party_b) {
		this.party_b = party_b;
	}
	public BigDecimal getContract_amount() {
		return contract_amount;
	}
	public void setContract_amount(BigDecimal contract_amount) {
		this.contract_amount = contract_amount;
	}
	
}
