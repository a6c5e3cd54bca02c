/*
 * Carries one payment request line against a contract as a serializable bean with pass-through
 * getters and setters. It groups the contract and payee account details, the requested and
 * confirmed amounts, the agency and finance-department codes, and creation and last-operation
 * audit fields. No field is derived or validated. Every long or int field reads as 0 when unset,
 * while the BigDecimal, String and Timestamp fields read as null. InvPayDetailList extends this
 * class, so adding, removing or renaming a field here also changes that subclass.
 */
package grp.budget.investment.model;

import java.io.Serializable;
import java.math.BigDecimal;
import java.sql.Timestamp;

public class InvPayContractDetail implements Serializable
{
	/**
	 * A subclass stream embeds this class's descriptor and its ID. Changing this value therefore
	 * breaks deserialization of stored InvPayContractDetail data and of stored InvPayDetailList
	 * data.
	 */
	private static final long serialVersionUID = -9169984245488546291L;
	private String prj_code;	//项目编号
	private long financing_type_id;	//输入业务字典表第1级(资金类别)
	private long financing_company_id;	//融资公司编码
	private String contract_code;	//合同编号
	/**
	 * Kept apart from pfs_amount_inv; any remaining balance is left to the caller. For example,
	 * 100000 here with 40000 paid out leaves 60000.
	 */
	private BigDecimal pfs_amount_bgt;	//初始提报金额==合同含税金额
	private BigDecimal pfs_amount_inv;	//累计拨付资金
	private String payee_account_name;	//收款人账号名称
	private String payee_account_no;	//收款人银行账号
	private String payee_account_bank;	//收款人开户行
	/**
	 * A String rather than a number, so test it with "1".equals(set_mode) instead of ==. A null
	 * value matches neither code.
	 */
	private String set_mode;	//付款方式1是 0否
	private String field1;
	private String field2;
	private String field3;
	private String field4;
	private String field5;
	private long bill_id;//单据id
	private long id;	//自增ID号
	private long contract_id;	//合同id
	/**
	 * apply_amount and confirm_amount are set separately, and nothing here caps the confirmed
	 * amount at the requested one.
	 */
	private BigDecimal apply_amount;	//申请金额
	private BigDecimal confirm_amount;	//确认金额
	private long use_year;	//提款随机数
	private String last_op_user_name;	//拨付申请单位
	private long last_op_user;	// 拨付申请人ID
	private Timestamp last_op_date;	//拨付申请时间
	private long agency_id;	//代理机构ID
	private long in_mof_dep_id;	//本级财政机关编码
	private long mof_dep_id;	//上级财政机关编码
	private long in_ps_agency_id;	//本级一上经办机构编码
	private long rcid;	//上级一上经办机构编码
	private long last_ver;	//子单据个数
	private Timestamp create_date;	//创建时间
	private long create_user;	//创建者
	private int set_year;	//准备年度
	private String pay_remark;	//附言
	/**
	 * The soft-delete flag is an int, so a record never flagged reads as 0.
	 */
	private int is_deleted;//是否删除0否1是

	public String getPrj_code() {
		return prj_code;
	}
	public void setPrj_code(String prj_code) {
		this.prj_code = prj_code;
	}
	public long getFinancing_type_id() {
		return financing_type_id;
	}
	public void setFinancing_type_id(long financing_type_id) {
		this.financing_type_id = financing_type_id;
	}
	public long getFinancing_company_id() {
		return financing_company_id;
	}
	public void setFinancing_company_id(long financing_company_id) {
		this.financing_company_id = financing_company_id;
	}
	public String getContract_code() {
		return contract_code;
	}
	public void setContract_code(String contract_code) {
		this.contract_code = contract_code;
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
	public String getPayee_account_name() {
		return payee_account_name;
	}
	public void setPayee_account_name(String payee_account_name) {
		this.payee_account_name = payee_account_name;
	}
	public String getPayee_account_no() {
		return payee_account_no;
	}
	public void setPayee_account_no(String payee_account_no) {
		this.payee_account_no = payee_account_no;
	}
	public String getPayee_account_bank() {
		return payee_account_bank;
	}
	public void setPayee_account_bank(String payee_account_bank) {
		this.payee_account_bank = payee_account_bank;
	}
	public String getSet_mode() {
		return set_mode;
	}
	public void setSet_mode(String set_mode) {
		this.set_mode = set_mode;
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
	public int getIs_deleted() {
		return is_deleted;
	}
	/**
	 * The parameter is named is_delete, but it is the value stored in is_deleted.
	 */
	public void setIs_deleted(int is_delete) {
		this.is_deleted = is_delete;
	}
	public long getBill_id() {
		return bill_id;
	}
	public void setBill_id(long bill_id) {
		this.bill_id = bill_id;
	}
	public long getId() {
		return id;
	}
	public void setId(long id) {
		this.id = id;
	}
	public long getContract_id() {
		return contract_id;
	}
	public void setContract_id(long contract_id) {
		this.contract_id = contract_id;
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
	public long getUse_year() {
		return use_year;
	}
	public void setUse_year(long use_year) {
		this.use_year = use_year;
	}
	public String getLast_op_user_name() {
		return last_op_user_name;
	}
	public void setLast_op_user_name(String last_op_user_name) {
		this.last_op_user_name = last_op_user_name;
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
	public long getAgency_id() {
		return agency_id;
	}
	public void setAgency_id(long agency_id) {
		this.agency_id = agency_id;
	}
	public long getIn_mof_dep_id() {
		return in_mof_dep_id;
	}
	public void setIn_mof_dep_id(long in_mof_dep_id) {
		this.in_mof_dep_id = in_mof_dep_id;
	}
	public long getMof_dep_id() {
		return mof_dep_id;
	}
	public void setMof_dep_id(long mof_dep_id) {
		this.mof_dep_id = mof_dep_id;
	}
	public long getIn_ps_agency_id() {
		return in_ps_agency_id;
	}
	public void setIn_ps_agency_id(long in_ps_agency_id) {
		this.in_ps_agency_id = in_ps_agency_id;
	}
	public long getRcid() {
		return rcid;
	}
	public void setRcid(long rcid) {
		this.rcid = rcid;
	}
	public long getLast_ver() {
		return last_ver;
	}
	public void setLast_ver(long last_ver) {
		this.last_ver = last_ver;
	}
	public Timestamp getCreate_date() {
		return create_date;
	}
	public void setCreate_date(Timestamp create_date) {
		this.create_date = create_date;
	}
	public long getCreate_user() {
		return create_user;
	}
	public void setCreate_user(long create_user) {
		this.create_user = create_user;
	}
	public int getSet_year() {
		return set_year;
	}
	public void setSet_year(int set_year) {
		this.set_year = set_year;
	}
	public String getPay_remark() {
		return pay_remark;
	}
	public void setPay_remark(String pay_remark) {
		this.pay_remark = pay_remark;
	}

}
