/*
 * Carries a contract record with an outside id, investment codes, parties, dates and amounts,
 * together with its processing status, operation types and a Timestamp version marker. It is a
 * plain serializable bean whose accessors store and return values unchanged, with no checks on the
 * status or operation codes.
 */
package grp.budget.investment.model;

import java.io.Serializable;
import java.sql.Timestamp;

public class InvContractTask  implements Serializable {


	/**
	 * Fixed at 1L; changing it makes previously serialized tasks fail to deserialize.
	 */
	private static final long serialVersionUID = 1L;

	private String code;

	private String out_id;//外域ID

	private String inv_code;//投资编号

	private String name;

	private String party_a;

	private String party_b;

	private java.sql.Timestamp sign_date;	//合同签订日期

	private java.math.BigDecimal contract_amount;	//合同金额

	private java.math.BigDecimal base_bid_amount;	//招标金额

	private java.math.BigDecimal audit_amount;//中标金额	及招标金额

	private String contract_content;

	private String inv_info_id;

	private long last_op_user;

	private java.sql.Timestamp last_op_date;

	private java.sql.Timestamp create_date;


	private int  set_year;//发放年度

	private String earnest_contract_content;//保证金合同内容

	/**
	 * Holds the source contract as a String code, while InvContract refers to its source contract
	 * by a long id, so the two cannot be copied into each other directly.
	 */
	private String source_contract_code; //源合同編号

	private String contract_affix;//合同附件

	/**
	 * Returns lastver, a Timestamp declared further down; unlike InvContract's long last_ver, this
	 * marker is a point in time and is null until set.
	 */
	public java.sql.Timestamp getLastver() {
		return lastver;
	}

	public void setLastver(Timestamp lastver) {
		this.lastver = lastver;

	}

	public int getLatestoptype() {
		return latestoptype;
	}

	/**
	 * Accepts any int; the codes 1 to 3 listed on the field are not checked, and an unset value
	 * reads 0.
	 */
	public void setLatestoptype(int latestoptype) {
		this.latestoptype = latestoptype;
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

	/**
	 * An int defaults to 0, which the field comment names as unprocessed, so a newly built task
	 * counts as unprocessed until setPro_status is called.
	 */
	private int pro_status; //合同流程状态 0:未处理

	/**
	 * When unset this reads 0, which lies outside the listed codes 1 to 3, so a task built without
	 * it matches none of them.
	 */
	private int operation_type; //合同操作类型  1：生成、2：删除、3：变更

	private java.sql.Timestamp lastver;//流水戳

	private int latestoptype;//最新操作类型  1：生成、2：删除、3：变更

	private String field1;

	private String field2;

	private String field3;

	private String field4;

	private String field5;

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
	public java.sql.Timestamp getSign_date() {
		return sign_date;
	}
	public void setSign_date(java.sql.Timestamp sign_date) {
		this.sign_date = sign_date;
	}
	public java.math.BigDecimal getContract_amount() {
		return contract_amount;
	}
	public void setContract_amount(java.math.BigDecimal contract_amount) {
		this.contract_amount = contract_amount;
	}
	public java.math.BigDecimal getBase_bid_amount() {
		return base_bid_amount;
	}
	public void setBase_bid_amount(java.math.BigDecimal base_bid_amount) {
		this.base_bid_amount = base_bid_amount;
	}
	public java.math.BigDecimal getAudit_amount() {
		return audit_amount;
	}
	public void setAudit_amount(java.math.BigDecimal audit_amount) {
		this.audit_amount = audit_amount;
	}
	public String getContract_content() {
		return contract_content;
	}
	public void setContract_content(String contract_content) {
		this.contract_content = contract_content;
	}
	public String getEarnest_contract_content() {
		return earnest_contract_content;
	}
	public void setEarnest_contract_content(String earnest_contract_content) {
		this.earnest_contract_content = earnest_contract_content;
	}
	public String getSource_contract_code() {
		return source_contract_code;
	}
	public void setSource_contract_code(String source_contract_code) {
		this.source_contract_code = source_contract_code;
	}
	public String getContract_affix() {
		return contract_affix;
	}
	public void setContract_affix(String contract_affix) {
		this.contract_affix = contract_affix;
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

	public String getCode(){
		return code;
	}

	public void setCode(String value) {
		this.code = value;
	}

	public String getName() {
		return name;
	}

	public void setName(String value) {
		this.name = value;
	}


	public String getInv_code() {
		return inv_code;
	}

	public void setInv_code(String inv_code) {
		this.inv_code = inv_code;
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

	public long getLast_op_user() {
		return last_op_user;
	}

	/**
	 * Takes a boxed Long but stores a primitive long, so passing null throws a
	 * NullPointerException during unboxing; the getter returns the primitive.
	 */
	public void setLast_op_user(Long last_op_user) {
		this.last_op_user = last_op_user;
	}

	public java.sql.Timestamp getLast_op_date() {
		return last_op_date;
	}

	/**
	 * Stores the given Timestamp reference without copying; Timestamp is mutable, so later changes
	 * by the caller show through.
	 */
	public void setLast_op_date(Timestamp last_op_date) {
		this.last_op_date = last_op_date;
	}

	public java.sql.Timestamp getCreate_date() {
		return create_date;
	}

	public void setCreate_date(Timestamp create_date) {
		this.create_date = create_date;
	}

	/**
	 * Accessors for out_id, the outside-domain id kept as a String, placed last in the class.
	 */
	public String getOut_id() {
		return out_id;
	}

	public void setOut_id(String out_id) {
		this.out_id = out_id;
	}

}
