/*
 * Holds one investment contract record as a plain serializable bean. It carries identifiers tying
 * the contract to the investment library, the project and business bills, along with the two
 * parties, the dates and a set of BigDecimal amounts. It also holds operator and version
 * bookkeeping and the list of child payment requests. Fields are private and reached through
 * getters and setters that store or return the value unchanged, with no validation and no derived
 * values. Primitive id, flag and year fields read 0 until set, while String, BigDecimal, Timestamp
 * and list fields read null.
 */
package grp.budget.investment.model;

import java.io.Serializable;
import java.util.List;

public class InvContract implements Serializable {

	/**
	 * The fixed value keeps serialized contracts readable while it stays unchanged; altering it
	 * makes Java reject previously serialized instances with an InvalidClassException.
	 */
	private static final long serialVersionUID = -5974596275559697550L;
	private String contract_affix;
	private String voucherno; //合同凭证号
	private String out_id;//外域ID
	/**
	 * Kept as a String, although this class stores its own id, main_id and bill_id as long values,
	 * so values moving between them need an explicit conversion.
	 */
	private String inv_info_id;//投资库ID
	private String inv_code;//投资编号
	private String admdivcode;//预算单位
	/**
	 * field1 to field5 are free String slots; this class gives them no meaning and only stores
	 * what the setters receive.
	 */
	private String field1;
	private String field2;
	private String field3;
	private String field4;
	private String field5;
	//关联子表的存储
	private List<InvPayRequest> invPayRequestList;

	/**
	 * Returns the stored list itself, not a copy, so adding or removing payment requests through
	 * it changes this contract; it is null until setInvPayRequestList is called.
	 */
	public List<InvPayRequest> getInvPayRequestList() {
		return invPayRequestList;
	}

	/**
	 * Keeps the caller's list reference, so later changes the caller makes to that list show up
	 * here too.
	 */
	public void setInvPayRequestList(List<InvPayRequest> invPayRequestList) {
		this.invPayRequestList = invPayRequestList;
	}

	public String getContract_affix() {
		return contract_affix;
	}

	public void setContract_affix(String contract_affix) {
		this.contract_affix = contract_affix;
	}

	/**
	 * Reads source_contract_id, which is declared further down; Java resolves fields anywhere in
	 * the class. An unset value reads 0, the same as an explicit 0.
	 */
	public long getSource_contract_id() {
		return source_contract_id;
	}

	public void setSource_contract_id(long source_contract_id) {
		this.source_contract_id = source_contract_id;
	}

	/**
	 * A primitive long, so a contract that was never assigned an id reads 0 rather than null, and
	 * 0 is the only sign that no id was set.
	 */
	private long id;
	/**
	 * 合同编号
	 */
	private String code;
	/**
	 * 合同名称
	 */
	private String name;
	/**
	 * 关联政府投资下达项目
	 */
	private long prj_std_id;
	/**
	 * a方
	 */
	private String party_a;
	/**
	 * b方
	 */
	private String party_b;
	/**
	 * 合同种类
	 */
	private long contract_kind_id;
	/**
	 * 合同双方单位
	 */
	private String contracting_units;
	/**
	 * 合同签订日期
	 */
	private java.sql.Timestamp sign_date;
	/**
	 * 合同有效起始日期
	 */
	private java.sql.Timestamp start_date;
	/**
	 * 合同有效截止日期
	 */
	private java.sql.Timestamp end_date;
	/**
	 * 保证金状态
	 */
	private long earnest_status_id;
	/**
	 * 合同金额
	 */
	private java.math.BigDecimal contract_amount;
	/**
	 * 补充合同金额
	 */
	private java.math.BigDecimal sup_contract_amount;
	/**
	 * 标底金额
	 */
	private java.math.BigDecimal base_bid_amount;
	/**
	 * 已缴纳保证金金额
	 */
	private java.math.BigDecimal earnest_amount;
	/**
	 * 审计金额
	 */
	private java.math.BigDecimal audit_amount;
	/**
	 * 不足保证金额
	 */
	private java.math.BigDecimal civil_earnest_amount;
	/**
	 * 已执行金额(实际支付金额)
	 */
	private java.math.BigDecimal executed_amount;
	/**
	 * 累计开票金额（开具开票通知单金额累计）
	 */
	private java.math.BigDecimal invoiced_amount;
	/**
	 * 合同简要内容
	 */
	private String contract_content;
	/**
	 * main_id and bill_id carry no description here; both are primitive longs and read 0 when
	 * unset.
	 */
	private long main_id;
	private long bill_id;
	/**
	 * 源业务单
	 */
	private long trans_bill_id;
	/**
	 * 删除标识
	 */
	private int is_deleted;
	/**
	 * 是否入账
	 */
	private int is_end;
	/**
	 * 项目编号(预算项目库）
	 */
	private String prj_code;

	/**
	 * 退还保证金额
	 */
	private java.math.BigDecimal earnest_return;
	/**
	 * 保证金合同名称
	 */
	private String earnest_contract_name;
	/**
	 * 保证金合同内容
	 */
	private String earnest_contract_content;
	/**
	 * 累计支付金额（开具支付申请金额累计）
	 */
	private java.math.BigDecimal pay_amount;

	/**
	 * The operator's name is held apart from the numeric last_op_user below; the setters change
	 * them independently, so nothing keeps the two consistent.
	 */
	private String last_op_user_name;

	/**
	 * 最后操作人
	 */
	private long last_op_user;
	/**
	 * 最后操作时间
	 */
	private java.sql.Timestamp last_op_date;
	/**
	 * 资源控制ID
	 */
	private long rcid;
	/**
	 * 最后有效版本
	 */
	private long last_ver;
	/**
	 * 创建时间
	 */
	private java.sql.Timestamp create_date;
	/**
	 * 创建人
	 */
	private long create_user;

	// 发放年度
	private int set_year;

	/**
	 * 已付款金额
	 */
	private java.math.BigDecimal paying_amount;

	/**
	 * 源合同ID(后补合同使用)
	 */
	private long source_contract_id;

	public long getId() {
		return id;
	}

	public void setId(long id) {
		this.id = id;
	}

	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public long getPrj_std_id() {
		return prj_std_id;
	}

	public void setPrj_std_id(long prj_std_id) {
		this.prj_std_id = prj_std_id;
	}

	public String getParty_a() {
		return party_a;
	}

	public void setParty_a(String party_a) {
		this.party_a = party_a;
	}

	public String getParty_b() {
		return party_b;
	}

	public void setParty_b(String party_b) {
		this.party_b = party_b;
	}

	public long getContract_kind_id() {
		return contract_kind_id;
	}

	public void setContract_kind_id(long contract_kind_id) {
		this.contract_kind_id = contract_kind_id;
	}

	public String getContracting_units() {
		return contracting_units;
	}

	public void setContracting_units(String contracting_units) {
		this.contracting_units = contracting_units;
	}

	/**
	 * Returns the stored Timestamp instance, which is mutable, so a caller calling setTime on it
	 * changes this contract's sign date; the same holds for the other date getters.
	 */
	public java.sql.Timestamp getSign_date() {
		return sign_date;
	}

	public void setSign_date(java.sql.Timestamp sign_date) {
		this.sign_date = sign_date;
	}

	public java.sql.Timestamp getStart_date() {
		return start_date;
	}

	public void setStart_date(java.sql.Timestamp start_date) {
		this.start_date = start_date;
	}

	public java.sql.Timestamp getEnd_date() {
		return end_date;
	}

	public void setEnd_date(java.sql.Timestamp end_date) {
		this.end_date = end_date;
	}

	public long getEarnest_status_id() {
		return earnest_status_id;
	}

	public void setEarnest_status_id(long earnest_status_id) {
		this.earnest_status_id = earnest_status_id;
	}

	/**
	 * BigDecimal is immutable, so returning the stored amount lets no caller alter it. It is null
	 * until set, so sums over amounts have to handle null: for example,
	 * contract_amount.add(sup_contract_amount) throws a NullPointerException if either one is
	 * missing.
	 */
	public java.math.BigDecimal getContract_amount() {
		return contract_amount;
	}

	public void setContract_amount(java.math.BigDecimal contract_amount) {
		this.contract_amount = contract_amount;
	}

	public java.math.BigDecimal getSup_contract_amount() {
		return sup_contract_amount;
	}

	public void setSup_contract_amount(java.math.BigDecimal sup_contract_amount) {
		this.sup_contract_amount = sup_contract_amount;
	}

	public java.math.BigDecimal getBase_bid_amount() {
		return base_bid_amount;
	}

	public void setBase_bid_amount(java.math.BigDecimal base_bid_amount) {
		this.base_bid_amount = base_bid_amount;
	}

	public java.math.BigDecimal getEarnest_amount() {
		return earnest_amount;
	}

	public void setEarnest_amount(java.math.BigDecimal earnest_amount) {
		this.earnest_amount = earnest_amount;
	}

	public java.math.BigDecimal getAudit_amount() {
		return audit_amount;
	}

	public void setAudit_amount(java.math.BigDecimal audit_amount) {
		this.audit_amount = audit_amount;
	}

	public java.math.BigDecimal getCivil_earnest_amount() {
		return civil_earnest_amount;
	}

	public void setCivil_earnest_amount(
			java.math.BigDecimal civil_earnest_amount) {
		this.civil_earnest_amount = civil_earnest_amount;
	}

	public java.math.BigDecimal getExecuted_amount() {
		return executed_amount;
	}

	public void setExecuted_amount(java.math.BigDecimal executed_amount) {
		this.executed_amount = executed_amount;
	}

	public java.math.BigDecimal getInvoiced_amount() {
		return invoiced_amount;
	}

	public void setInvoiced_amount(java.math.BigDecimal invoiced_amount) {
		this.invoiced_amount = invoiced_amount;
	}

	public String getContract_content() {
		return contract_content;
	}

	public void setContract_content(String contract_content) {
		this.contract_content = contract_content;
	}

	public long getMain_id() {
		return main_id;
	}

	public void setMain_id(long main_id) {
		this.main_id = main_id;
	}

	public long getBill_id() {
		return bill_id;
	}

	public void setBill_id(long bill_id) {
		this.bill_id = bill_id;
	}

	/**
	 * is_deleted and is_end are int flags; the setters accept any int, so no range is enforced
	 * here.
	 */
	public int getIs_deleted() {
		return is_deleted;
	}

	public void setIs_deleted(int is_deleted) {
		this.is_deleted = is_deleted;
	}

	public int getIs_end() {
		return is_end;
	}

	public void setIs_end(int is_end) {
		this.is_end = is_end;
	}

	public String getPrj_code() {
		return prj_code;
	}

	public void setPrj_code(String prj_code) {
		this.prj_code = prj_code;
	}

	public java.math.BigDecimal getEarnest_return() {
		return earnest_return;
	}

	public void setEarnest_return(java.math.BigDecimal earnest_return) {
		this.earnest_return = earnest_return;
	}

	public String getEarnest_contract_name() {
		return earnest_contract_name;
	}

	public void setEarnest_contract_name(String earnest_contract_name) {
		this.earnest_contract_name = earnest_contract_name;
	}

	public String getEarnest_contract_content() {
		return earnest_contract_content;
	}

	public void setEarnest_contract_content(String earnest_contract_content) {
		this.earnest_contract_content = earnest_contract_content;
	}

	/**
	 * pay_amount and paying_amount further down are separate fields with separate accessors;
	 * setting one never updates the other.
	 */
	public java.math.BigDecimal getPay_amount() {
		return pay_amount;
	}

	public void setPay_amount(java.math.BigDecimal pay_amount) {
		this.pay_amount = pay_amount;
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

	public java.sql.Timestamp getLast_op_date() {
		return last_op_date;
	}

	public void setLast_op_date(java.sql.Timestamp last_op_date) {
		this.last_op_date = last_op_date;
	}

	/**
	 * rcid and last_ver are plain longs stored as given; nothing here increments the version or
	 * compares it.
	 */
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

	public java.sql.Timestamp getCreate_date() {
		return create_date;
	}

	public void setCreate_date(java.sql.Timestamp create_date) {
		this.create_date = create_date;
	}

	public long getCreate_user() {
		return create_user;
	}

	public void setCreate_user(long create_user) {
		this.create_user = create_user;
	}

	/**
	 * set_year is an int with no bounds check; an unset year reads 0.
	 */
	public int getSet_year() {
		return set_year;
	}

	public void setSet_year(int set_year) {
		this.set_year = set_year;
	}

	public java.math.BigDecimal getPaying_amount() {
		return paying_amount;
	}

	public void setPaying_amount(java.math.BigDecimal paying_amount) {
		this.paying_amount = paying_amount;
	}

	public String getVoucherno() {
		return voucherno;
	}

	public void setVoucherno(String voucherno) {
		this.voucherno = voucherno;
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

	public String getAdmdivcode() {
		return admdivcode;
	}

	public void setAdmdivcode(String admdivcode) {
		this.admdivcode = admdivcode;
	}

	public String getInv_code() {
		return inv_code;
	}

	public void setInv_code(String inv_code) {
		this.inv_code = inv_code;
	}

	/**
	 * Returns the investment library id as the String it was set with, unparsed.
	 */
	public String getInv_info_id() {
		return inv_info_id;
	}

	public void setInv_info_id(String inv_info_id) {
		this.inv_info_id = inv_info_id;
	}

	public String getOut_id() {
		return out_id;
	}

	public void setOut_id(String out_id) {
		this.out_id = out_id;
	}
	/**
	 * Accessors for the source business bill id, placed last; trans_bill_id reads 0 until set.
	 */
	public long getTrans_bill_id() {
		return trans_bill_id;
	}

	public void setTrans_bill_id(long trans_bill_id) {
		this.trans_bill_id = trans_bill_id;
	}
}
