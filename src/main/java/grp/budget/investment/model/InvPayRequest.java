/*
 * Holds one payment request record. It inherits the base fields of PsPfs and adds budget and
 * applied amounts, payee bank details, contract and stage data, and a link to a parent request
 * through main_id. Every field is read and written through a plain getter and setter with no
 * checks, so values are stored exactly as given. Both id accessors read the single inherited id
 * field.
 */
package grp.budget.investment.model;

import grp.budget.ps.model.PsPfs;

import java.io.Serializable;
import java.math.BigDecimal;

public class InvPayRequest extends PsPfs implements Serializable{

	
  /**
   * The fixed value lets serialized instances keep deserializing after the class changes; altering
   * it makes previously serialized objects fail to load with an InvalidClassException.
   */
  private static final long serialVersionUID = 8217689996637702792L;
	
	/**
	 * The BigDecimal amount fields start as null, not zero, so callers must check for null before
	 * adding or comparing them.
	 */
	private BigDecimal budget_amount;
	
	private BigDecimal appling_amount;
	
	private BigDecimal applied_amount;
    
    /**
     * As a primitive int it defaults to 0, so a freshly built request counts as not deleted until
     * it is set to 1.
     */
    private int  is_deleted;// 数据状态：为0没有删除，为1已删除
    
    private BigDecimal pfs_amount_bgt; // 已申请的财政资金
    
    private BigDecimal  pfs_amount_inv; // 已申请的自筹资金
    
    /**
     * Primitive long, so it reads 0 when no parent has been set; nothing here tells 0 apart from a
     * real id.
     */
    private long main_id; // 挂接主申请单
    
    private String remark;
    
    private String payee_account_name;
     
    private String payee_account_no;
     
    private String  payee_account_bank;
     
    private String set_mode;

	public long getMain_id() {
		return main_id;
	}

	public void setMain_id(long main_id) {
		this.main_id = main_id;
	}

	public String getRemark() {
		return remark;
	}

	public void setRemark(String remark) {
		this.remark = remark;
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

	public int getIs_deleted() {
		return is_deleted;
	}

	public void setIs_deleted(int is_deleted) {
		this.is_deleted = is_deleted;
	}

	public BigDecimal getBudget_amount() {
		return budget_amount;
	}

	public void setBudget_amount(BigDecimal budget_amount) {
		this.budget_amount = budget_amount;
	}

	public BigDecimal getApplied_amount() {
		return applied_amount;
	}

	public void setApplied_amount(BigDecimal applied_amount) {
		this.applied_amount = applied_amount;
	}

	public BigDecimal getAppling_amount() {
		return appling_amount;
	}

	public void setAppling_amount(BigDecimal appling_amount) {
		this.appling_amount = appling_amount;
	}

	/**
	 * Returns the inherited id field directly rather than going through any accessor of the
	 * parent.
	 */
	public long getId() {
		return super.id;
	}

	/**
	 * Reads the same inherited id as getId, so the voucher id and the record id are always equal
	 * for this class; no separate field stands behind it.
	 */
	public long getVoucher_id() {
		return super.id;
	}

	
	private String contract_code; // 合同编号
	private String contract_id; // 合同Id
	/**
	 * Stored as a long here, while InvPayRequestTask keeps schedule as an int, so copying a value
	 * from this class to that one needs a narrowing cast.
	 */
	private long schedule;      // 阶段:1对应支付为进度款 2对应支付为竣工款 3对应支付为尾款
	private BigDecimal pfs_amount_quota;     // 申请款中配额资金
	private BigDecimal pfs_amount_financial;  // 申请款中贷款资金  
	public String getContract_code() {
		return contract_code;
	}

	public void setContract_code(String contract_code) {
		this.contract_code = contract_code;
	}

	public String getContract_id() {
		return contract_id;
	}

	public void setContract_id(String contract_id) {
		this.contract_id = contract_id;
	}

	public long getSchedule() {
		return schedule;
	}

	public void setSchedule(long schedule) {
		this.schedule = schedule;
	}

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

	/**
	 * Like the other String fields added here, it stays null until set, and no setter trims or
	 * checks its value.
	 */
	private String admdivcode;

	public String getAdmdivcode() {
		return admdivcode;
	}

	public void setAdmdivcode(String admdivcode) {
		this.admdivcode = admdivcode;
	}

	private String out_id;

	public String getOut_id() {
		return out_id;
	}

	public void setOut_id(String out_id) {
		this.out_id = out_id;
	}
	
}
