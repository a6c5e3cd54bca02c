/*
 * Holds the financing setup of one investment project task. For each funding source it keeps a
 * requested amount and a matching planned amount, along with project identifiers, the financing
 * company id, status, operation type and audit fields. All amounts are BigDecimal and start as
 * null, so an unset source is null rather than zero and any sum needs null checks. The accessors
 * pass values straight through with no validation, so nothing keeps a planned amount in step with
 * its requested amount.
 */
package grp.budget.investment.model;

import java.io.Serializable;
import java.math.BigDecimal;
import java.sql.Timestamp;

public class InvPsPfsTask implements Serializable {

	/**
	 * Kept at 1L; changing it makes previously serialized instances unreadable.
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
	 * 融资配置--自筹资产申请总金额
	 */
	private BigDecimal finacing_amount;
	/*
	 * 金融贷款申请金额
	 */
	private BigDecimal finacing_amount_finance;
	/*
	 * 同级政府借款申请金额
	 */
	private BigDecimal finacing_amount_toloan;
	/*
	 * 可利用的城投公司资金情况
	 */
	private BigDecimal finacing_amount_town;
	/*
	 * 高层次社会资金情况
	 */
	private BigDecimal finacing_amount_higher;
	/*
	 * 社会资本出资情况
	 */
	private BigDecimal finacing_amount_captial;
	/*
	 * 社会资本出资抵押国有情况
	 */
	private BigDecimal finacing_amount_assets;
	/*
	 * 融资配置--其它情况
	 */
	private BigDecimal finacing_amount_other;

	/* 计划投入资金情况 */
	/**
	 *  类型：融资配置--自筹资产申请总金额
	 */
	private BigDecimal finacing_amount_plan;
	/**
	 *  类型：融资配置--金融贷款申请总金额
	 */
	private  BigDecimal finacing_amount_finance_plan;
	/**
	 *  类型：融资配置--同级政府借款总金额
	 */
	private  BigDecimal finacing_amount_to_loan_plan;
	/**
	 *  类型：融资配置--可利用的城投公司资金情况
	 */
	private BigDecimal finacing_amount_town_plan;
	/**
	 *  类型：融资配置--高层次资金情况
	 */
	private BigDecimal finacing_amount_higher_plan;
	/**
	 *  类型：融资配置--社会资金投入情况
	 */
	private BigDecimal finacing_amount_captial_plan;
	/**
	 *  类型：融资配置--社会资金抵押国有资产情况
	 */
	private BigDecimal finacing_amount_assets_plan;
	/**
	 *  类型：融资配置--其它情况
	 */
	private BigDecimal finacing_amount_other_plan;
	
	/***
	 * 融资公司ID
	 */
	private long financing_company_id;

	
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
	 * The status is a String and operation_type an int, and no allowed values are enforced here;
	 * what each value means is decided by the code that sets and reads them.
	 */
	private String pro_status;
	private int operation_type;

	
	/**
	 * The bean property here is finacing_amount_toloan, while its planned counterpart is
	 * finacing_amount_to_loan_plan; code that maps fields or columns by property name must use
	 * each spelling exactly as written.
	 */
	public BigDecimal getFinacing_amount_toloan() {
		return finacing_amount_toloan;
	}

	public void setFinacing_amount_toloan(BigDecimal finacing_amount_toloan) {
		this.finacing_amount_toloan = finacing_amount_toloan;
	}

	public String getPro_status() {
		return pro_status;
	}

	public void setPro_status(String pro_status) {
		this.pro_status = pro_status;
	}

	/**
	 * Pairs with finacing_amount_plan. The requested and planned amounts are separate fields, and
	 * setting one never updates the other.
	 */
	public BigDecimal getFinacing_amount() {
		return finacing_amount;
	}

	public void setFinacing_amount(BigDecimal finacing_amount) {
		this.finacing_amount = finacing_amount;
	}

	public BigDecimal getFinacing_amount_finance() {
		return finacing_amount_finance;
	}

	public void setFinacing_amount_finance(BigDecimal finacing_amount_finance) {
		this.finacing_amount_finance = finacing_amount_finance;
	}

	public BigDecimal getFinacing_amount_town() {
		return finacing_amount_town;
	}

	public void setFinacing_amount_town(BigDecimal finacing_amount_town) {
		this.finacing_amount_town = finacing_amount_town;
	}

	public BigDecimal getFinacing_amount_higher() {
		return finacing_amount_higher;
	}

	public void setFinacing_amount_higher(BigDecimal finacing_amount_higher) {
		this.finacing_amount_higher = finacing_amount_higher;
	}

	public BigDecimal getFinacing_amount_captial() {
		return finacing_amount_captial;
	}

	public void setFinacing_amount_captial(BigDecimal finacing_amount_captial) {
		this.finacing_amount_captial = finacing_amount_captial;
	}

	public BigDecimal getFinacing_amount_other() {
		return finacing_amount_other;
	}

	public void setFinacing_amount_other(BigDecimal finacing_amount_other) {
		this.finacing_amount_other = finacing_amount_other;
	}

	/**
	 * Starts the planned-amount group. Each planned amount mirrors one requested field above, but
	 * the pairing exists only in the names; no method adds them up or compares them.
	 */
	public BigDecimal getFinacing_amount_plan() {
		return finacing_amount_plan;
	}

	public void setFinacing_amount_plan(BigDecimal finacing_amount_plan) {
		this.finacing_amount_plan = finacing_amount_plan;
	}

	public BigDecimal getFinacing_amount_finance_plan() {
		return finacing_amount_finance_plan;
	}

	public void setFinacing_amount_finance_plan(
			BigDecimal finacing_amount_finance_plan) {
		this.finacing_amount_finance_plan = finacing_amount_finance_plan;
	}

	public BigDecimal getFinacing_amount_to_loan_plan() {
		return finacing_amount_to_loan_plan;
	}

	public void setFinacing_amount_to_loan_plan(
			BigDecimal finacing_amount_to_loan_plan) {
		this.finacing_amount_to_loan_plan = finacing_amount_to_loan_plan;
	}

	public BigDecimal getFinacing_amount_town_plan() {
		return finacing_amount_town_plan;
	}

	public void setFinacing_amount_town_plan(BigDecimal finacing_amount_town_plan) {
		this.finacing_amount_town_plan = finacing_amount_town_plan;
	}

	public BigDecimal getFinacing_amount_higher_plan() {
		return finacing_amount_higher_plan;
	}

	public void setFinacing_amount_higher_plan(
			BigDecimal finacing_amount_higher_plan) {
		this.finacing_amount_higher_plan = finacing_amount_higher_plan;
	}

	public BigDecimal getFinacing_amount_captial_plan() {
		return finacing_amount_captial_plan;
	}

	public void setFinacing_amount_captial_plan(
			BigDecimal finacing_amount_captial_plan) {
		this.finacing_amount_captial_plan = finacing_amount_captial_plan;
	}

	public BigDecimal getFinacing_amount_assets_plan() {
		return finacing_amount_assets_plan;
	}

	public void setFinacing_amount_assets_plan(
			BigDecimal finacing_amount_assets_plan) {
		this.finacing_amount_assets_plan = finacing_amount_assets_plan;
	}

	public BigDecimal getFinacing_amount_other_plan() {
		return finacing_amount_other_plan;
	}

	public void setFinacing_amount_other_plan(BigDecimal finacing_amount_other_plan) {
		this.finacing_amount_other_plan = finacing_amount_other_plan;
	}

	/**
	 * Primitive long, so it reads 0 until a company is set; a caller cannot tell an unset company
	 * from an id of 0.
	 */
	public long getFinancing_company_id() {
		return financing_company_id;
	}

	public void setFinancing_company_id(long financing_company_id) {
		this.financing_company_id = financing_company_id;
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

	/**
	 * Reads inv_name, which is declared at the bottom of the class; where the declaration sits
	 * makes no difference in Java.
	 */
	public String getInv_name() {
		return inv_name;
	}

	public void setInv_name(String inv_name) {
		this.inv_name = inv_name;
	}

	public BigDecimal getFinacing_amount_assets() {
		return finacing_amount_assets;
	}

	public void setFinacing_amount_assets(BigDecimal finacing_amount_assets) {
		this.finacing_amount_assets = finacing_amount_assets;
	}

	/**
	 * The audit fields are filled only by callers. Nothing in this class stamps last_op_date or
	 * create_date automatically, and both stay null until set.
	 */
	public long getLast_op_user() {
		return last_op_user;
	}

	public void setLast_op_user(long last_op_user) {
		this.last_op_user = last_op_user;
	}

	public Timestamp getLast_op_date() {
		return last_op_date;
	}

	/**
	 * Stores the caller's Timestamp object itself, since Timestamp is mutable; changing that
	 * object later also changes the value held here.
	 */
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
	 * Declared last but used by the getter and setter above; like the other String fields it is
	 * null until set.
	 */
	private String inv_name;

}
