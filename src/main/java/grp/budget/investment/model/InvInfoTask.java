/*
 * Holds one investment project record as a mutable, serializable bean. Each private field has a
 * plain get/set pair with no validation, conversion or derived value, so whatever a caller sets is
 * returned unchanged. The primitive fields (the int codes, year and status, and the long user ID)
 * read as 0 when never set. The BigDecimal, String and Timestamp fields read as null when never
 * set, so readers must handle null amounts and dates but cannot tell an unset code from a real 0.
 * No total is computed or kept in step with its parts; any sums are the caller's job.
 */
package grp.budget.investment.model;

import java.io.Serializable;
import java.math.BigDecimal;
import java.sql.Timestamp;

public class InvInfoTask implements Serializable{
	/**
	 * Kept fixed so serialized instances stay readable after compatible edits; changing it makes
	 * every stream written before the change fail to deserialize with InvalidClassException.
	 */
	private static final long serialVersionUID = 1L;
	/**
	 * A primitive int, so a record whose region was never set carries 0 rather than null; code
	 * that looks records up by region sees those rows under 0.
	 */
	private int admdivcode;//行政区域代码
	private int set_year;
	private String inv_info_id;
	private String inv_code;
	private String inv_name;
	private int inv_prj_type_id;//项目类别编码(引用 )
	/**
	 * Amounts and area use BigDecimal to keep exact decimals; compare them with compareTo, not
	 * equals, because equals also compares scale, so 2.0 and 2.00 are unequal under equals but
	 * equal under compareTo.
	 */
	private BigDecimal approved_area;//报建批准总面积(㎡)
	/**
	 * Going by the field comments, this amount is in yuan while the investment_amount fields are
	 * in units of ten thousand yuan, so comparing them needs a factor of 10000: 1,500,000 here
	 * matches 150 there.
	 */
	private BigDecimal budget_amount;//概算总金额（元）
	private BigDecimal investment_amount;//剩余投资规模 总投资规模（万元）
	/**
	 * The five breakdown fields are stored separately from investment_amount, and nothing here
	 * checks that they add up to it or updates it when one of them is set.
	 */
	private BigDecimal investment_amount_demolition;//投资规模(拆迁及补偿)(万元)
	private BigDecimal investment_amount_civil;//投资规模(土建)(万元)
	private BigDecimal investment_amount_equipment;//投资规模(设备)(万元)
	private BigDecimal investment_amount_installation;//投资规模(安装)(万元)
	private BigDecimal investment_amount_other;//投资规模(其他)(万元)
	private String audit_doc_no;//报建审批文号
	private int cons_type_id;//建设性质编码(引用 )
	private String plan_permit_no;//建设用地规划许可证号
	private String construction_permit_no;//建设工程规划许可证号
	/**
	 * Each date field may be null. A Timestamp also carries a time of day, so the YYYY-MM-DD in
	 * the comments describes only the date part.
	 */
	private Timestamp start_date;//计划开工日期(YYYY-MM-DD)
	private Timestamp end_date;//计划竣工日期(YYYY-MM-DD)
	private Timestamp real_start_date;//实际开工日期(YYYY-MM-DD)
	private Timestamp real_end_date;//实际竣工日期(YYYY-MM-DD)
	private String inv_content;//项目（总体）建设内容
	private String inv_remark;//项目备注
	private BigDecimal plan_budget_amount;//申请金额
	/**
	 * Stored on its own and not computed from the seven finacing_amount_* parts below, so setting
	 * a part leaves this total unchanged.
	 */
	private BigDecimal finacing_amount;//融资中的金额合计
	private BigDecimal finacing_amount_finance;//拨付财政性资金（万元）
	private BigDecimal finacing_amount_toloan;//拨付贷款资金（万元）
	private BigDecimal finacing_amount_town;//自筹资金（万元）
	private BigDecimal finacing_amount_higher;//上级拨款（万元）
	private BigDecimal finacing_amount_captial;//资本金注入（万元）
	private BigDecimal finacing_amount_assets;//经营性国有资产变现（万元）
	private BigDecimal finacing_amount_other;//其它资金（万元）
	/**
	 * A raw int with no range check; any value, including one outside the listed codes, is stored
	 * as given.
	 */
	private int operation_type;//业务状态（0：退回申报；1：保存草稿；2：提交审核）=[InvFinanceDetail]操作状态list
	/**
	 * A primitive long that reads as 0 until set; its setter takes a boxed Long.
	 */
	private long last_op_user;//最后操作人员ID
	private Timestamp create_date;//记录创建时间
	private Timestamp last_op_date;//最后操作时间
	private String pro_affix;//流程附件（最后一次上传）
	/**
	 * Any int is accepted, and no status transition is enforced here; moving from one stage to the
	 * next is up to the caller.
	 */
	private int pro_status;//当前状态(0-97)(0草稿，1待初审，2退回修改,3待审核,4退回修改..90待行文 97正常结束)
	private BigDecimal budget_total_amount;// 项目总投资（万元）
	/**
	 * Five generic string slots that this class only stores and returns.
	 */
	private String field1;
	private String field2;
	private String field3;
	private String field4;
	private String field5;
	/**
	 * Independent of plan_budget_amount; each has its own accessors, and setting one does not
	 * change the other.
	 */
	private BigDecimal plan_amount;// 申请金额
	public BigDecimal getPlan_amount() {
		return plan_amount;
	}
	public void setPlan_amount(BigDecimal plan_amount) {
		this.plan_amount = plan_amount;
	}
	public int getAdmdivcode() {
		return admdivcode;
	}
	public void setAdmdivcode(int admdivcode) {
		this.admdivcode = admdivcode;
	}
	public BigDecimal getFinacing_amount_toloan() {
		return finacing_amount_toloan;
	}
	public void setFinacing_amount_toloan(BigDecimal finacing_amount_toloan) {
		this.finacing_amount_toloan = finacing_amount_toloan;
	}
	public BigDecimal getBudget_total_amount() {
		return budget_total_amount;
	}
	public void setBudget_total_amount(BigDecimal budget_total_amount) {
		this.budget_total_amount = budget_total_amount;
	}
	
	public String getField1() {
		return field1;
	}
	public void setField1(String field1) {
		this.field1 = field1;
	}
	public String getField2() {
		return field2;
	}
	public void setField2(String field2) {
		this.field2 = field2;
	}
	public String getField3() {
		return field3;
	}
	public void setField3(String field3) {
		this.field3 = field3;
	}
	public String getField4() {
		return field4;
	}
	public void setField4(String field4) {
		this.field4 = field4;
	}
	public String getField5() {
		return field5;
	}
	public void setField5(String field5) {
		this.field5 = field5;
	}
	public int getInv_prj_type_id() {
		return inv_prj_type_id;
	}
	public void setInv_prj_type_id(int inv_prj_type_id) {
		this.inv_prj_type_id = inv_prj_type_id;
	}
	public BigDecimal getApproved_area() {
		return approved_area;
	}
	public void setApproved_area(BigDecimal approved_area) {
		this.approved_area = approved_area;
	}
	public BigDecimal getBudget_amount() {
		return budget_amount;
	}
	public void setBudget_amount(BigDecimal budget_amount) {
		this.budget_amount = budget_amount;
	}
	public BigDecimal getInvestment_amount() {
		return investment_amount;
	}
	public void setInvestment_amount(BigDecimal investment_amount) {
		this.investment_amount = investment_amount;
	}
	public BigDecimal getInvestment_amount_demolition() {
		return investment_amount_demolition;
	}
	public void setInvestment_amount_demolition(BigDecimal investment_amount_demolition) {
		this.investment_amount_demolition = investment_amount_demolition;
	}
	public BigDecimal getInvestment_amount_civil() {
		return investment_amount_civil;
	}
	public void setInvestment_amount_civil(BigDecimal investment_amount_civil) {
		this.investment_amount_civil = investment_amount_civil;
	}
	public BigDecimal getInvestment_amount_equipment() {
		return investment_amount_equipment;
	}
	public void setInvestment_amount_equipment(BigDecimal investment_amount_equipment) {
		this.investment_amount_equipment = investment_amount_equipment;
	}
	public BigDecimal getInvestment_amount_installation() {
		return investment_amount_installation;
	}
	public void setInvestment_amount_installation(BigDecimal investment_amount_installation) {
		this.investment_amount_installation = investment_amount_installation;
	}
	public BigDecimal getInvestment_amount_other() {
		return investment_amount_other;
	}
	public void setInvestment_amount_other(BigDecimal investment_amount_other) {
		this.investment_amount_other = investment_amount_other;
	}
	public String getAudit_doc_no() {
		return audit_doc_no;
	}
	public void setAudit_doc_no(String audit_doc_no) {
		this.audit_doc_no = audit_doc_no;
	}
	public int getCons_type_id() {
		return cons_type_id;
	}
	public void setCons_type_id(int cons_type_id) {
		this.cons_type_id = cons_type_id;
	}
	public String getPlan_permit_no() {
		return plan_permit_no;
	}
	public void setPlan_permit_no(String plan_permit_no) {
		this.plan_permit_no = plan_permit_no;
	}
	public String getConstruction_permit_no() {
		return construction_permit_no;
	}
	public void setConstruction_permit_no(String construction_permit_no) {
		this.construction_permit_no = construction_permit_no;
	}
	/**
	 * Returns the stored Timestamp object itself, not a copy, so calling a mutator such as setTime
	 * on the result changes this record too; the same holds for the other Timestamp getters.
	 */
	public Timestamp getStart_date() {
		return start_date;
	}
	public void setStart_date(Timestamp start_date) {
		this.start_date = start_date;
	}
	public Timestamp getEnd_date() {
		return end_date;
	}
	public void setEnd_date(Timestamp end_date) {
		this.end_date = end_date;
	}
	public Timestamp getReal_start_date() {
		return real_start_date;
	}
	public void setReal_start_date(Timestamp real_start_date) {
		this.real_start_date = real_start_date;
	}
	public Timestamp getReal_end_date() {
		return real_end_date;
	}
	public void setReal_end_date(Timestamp real_end_date) {
		this.real_end_date = real_end_date;
	}
	public String getInv_content() {
		return inv_content;
	}
	public void setInv_content(String inv_content) {
		this.inv_content = inv_content;
	}
	public String getInv_remark() {
		return inv_remark;
	}
	public void setInv_remark(String inv_remark) {
		this.inv_remark = inv_remark;
	}
	public BigDecimal getPlan_budget_amount() {
		return plan_budget_amount;
	}
	public void setPlan_budget_amount(BigDecimal plan_budget_amount) {
		this.plan_budget_amount = plan_budget_amount;
	}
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
	public BigDecimal getFinacing_amount_assets() {
		return finacing_amount_assets;
	}
	public void setFinacing_amount_assets(BigDecimal finacing_amount_assets) {
		this.finacing_amount_assets = finacing_amount_assets;
	}
	public BigDecimal getFinacing_amount_other() {
		return finacing_amount_other;
	}
	public void setFinacing_amount_other(BigDecimal finacing_amount_other) {
		this.finacing_amount_other = finacing_amount_other;
	}
	public String getPro_affix() {
		return pro_affix;
	}
	public void setPro_affix(String pro_affix) {
		this.pro_affix = pro_affix;
	}
	public int getPro_status() {
		return pro_status;
	}
	public void setPro_status(int pro_status) {
		this.pro_status = pro_status;
	}
	public int getOperation_type() {
		return operation_type;
	}
	public void setOperation_type(int operation_type) {
		this.operation_type = operation_type;
	}
	public int getSet_year() {
		return set_year;
	}
	public void setSet_year(int set_year) {
		this.set_year = set_year;
	}
	public String getInv_info_id() {
		return inv_info_id;
	}
	public void setInv_info_id(String inv_info_id) {
		this.inv_info_id = inv_info_id;
	}
	public String getInv_code() {
		return inv_code;
	}
	public void setInv_code(String inv_code) {
		this.inv_code = inv_code;
	}
	public String getInv_name() {
		return inv_name;
	}
	public void setInv_name(String inv_name) {
		this.inv_name = inv_name;
	}
	public long getLast_op_user() {
		return last_op_user;
	}
	/**
	 * Unboxes the Long argument on assignment, so passing null throws NullPointerException instead
	 * of storing a value.
	 */
	public void setLast_op_user(Long last_op_user) {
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
	
}
