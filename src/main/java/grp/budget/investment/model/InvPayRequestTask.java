/*
 * Carries one payment-request task: business and project identifiers, fund amounts split across
 * budget, self-raised, quota and loan money, the payment stage, the operation type, and audit
 * fields for the last operator and times. It is a plain serializable holder whose accessors copy
 * values in and out without checks, so every BigDecimal and Timestamp is null and every number is
 * 0 until a caller sets it.
 */
package grp.budget.investment.model;

import java.io.Serializable;
import java.math.BigDecimal;
import java.sql.Timestamp;

public class InvPayRequestTask implements Serializable {

	/**
	 * Kept at 1L; changing it stops instances serialized earlier from being read back.
	 */
	private static final long serialVersionUID = 1L;
	/*
	 * 业务ID
	 */
	private String out_id;
	/*
	 * 绩效项目代码
	 */
	private String inv_code;
	/*
	 * 绩效项目信息ID
	 */
	private String inv_info_id;
	/*
	 * 财政资金总金额
	 */
	
	private BigDecimal pfs_amount_bgt;
	/*
	 * 自筹资产申请总金额
	 */
	private BigDecimal pfs_amount_inv;
	/**
	 * Unlike the long schedule on InvPayRequest, this one is an int, so values moved over from
	 * there must fit the int range.
	 */
	private int schedule;
	/*
	 * 属性新信息-最后操作人
	 */
	private long last_op_user;
	/*
	 * 属性新信息-最后操作时间
	 */
	private Timestamp last_op_date;
	/*
	 * 属性新信息-创建时间
	 */
	private Timestamp create_date;
	/*
	 * 年度
	 */
	private int set_year;
	/**
	 * The status is free text and operation_type is an int, and neither setter limits the values;
	 * callers decide which values are valid.
	 */
	private String pro_status;
	private int operation_type;

	/**
	 * Reads contract_id, which is declared near the end of the class; Java lets methods use a
	 * field declared further down.
	 */
	public String getContract_id() {
		return contract_id;
	}

	public void setContract_id(String contract_id) {
		this.contract_id = contract_id;
	}

	public String getPro_status() {
		return pro_status;
	}

	public void setPro_status(String pro_status) {
		this.pro_status = pro_status;
	}

	public BigDecimal getPfs_amount_bgt() {
		return pfs_amount_bgt;
	}

	public void setPfs_amount_bgt(BigDecimal pfs_amount_bgt) {
		this.pfs_amount_bgt = pfs_amount_bgt;
	}

	public BigDecimal getPfs_amount_inv() {
		return pfs_amount_inv;
	}

	public void setPfs_amount_inv(BigDecimal pfs_amount_inv) {
		this.pfs_amount_inv = pfs_amount_inv;
	}

	public int getOperation_type() {
		return operation_type;
	}

	public void setOperation_type(int operation_type) {
		this.operation_type = operation_type;
	}

	public String getOut_id() {
		return out_id;
	}

	public void setOut_id(String out_id) {
		this.out_id = out_id;
	}

	public String getInv_code() {
		return inv_code;
	}

	public void setInv_code(String inv_code) {
		this.inv_code = inv_code;
	}

	public String getInv_info_id() {
		return inv_info_id;
	}

	public void setInv_info_id(String inv_info_id) {
		this.inv_info_id = inv_info_id;
	}

	
	public int getSchedule() {
		return schedule;
	}

	public void setSchedule(int schedule) {
		this.schedule = schedule;
	}

	public long getLast_op_user() {
		return last_op_user;
	}

	public void setLast_op_user(long last_op_user) {
		this.last_op_user = last_op_user;
	}

	public Timestamp getLast_op_date() {
		return last_op_date;
	}

	public void setLast_op_date(Timestamp last_op_date) {
		this.last_op_date = last_op_date;
	}

	public Timestamp getCreate_date() {
		return create_date;
	}

	public void setCreate_date(Timestamp create_date) {
		this.create_date = create_date;
	}

	public int getSet_year() {
		return set_year;
	}

	public void setSet_year(int set_year) {
		this.set_year = set_year;
	}

	/**
	 * Declared after the accessors that use it; its position has no effect on behavior.
	 */
	private String contract_id; // 合同Id
	
	private BigDecimal pfs_amount_quota; // 申请中配额资金
	private BigDecimal pfs_amount_financial; // 申请中贷款资金
	
	public BigDecimal getPfs_amount_quota() {
		return pfs_amount_quota;
	}

	public void setPfs_amount_quota(BigDecimal pfs_amount_quota) {
		this.pfs_amount_quota = pfs_amount_quota;
	}

	public BigDecimal getPfs_amount_financial() {
		return pfs_amount_financial;
	}

	public void setPfs_amount_financial(BigDecimal pfs_amount_financial) {
		this.pfs_amount_financial = pfs_amount_financial;
	}

}
