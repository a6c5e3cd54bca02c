/*
 * Plain data holder for one investment info row. It holds the ids that tie the row to a project
 * main record, its bill, a source bill and a resource control, plus its codes and its prior-year
 * financing list. Getters and setters pass values through unchanged, with no checks. Implementing
 * IPsTransBillable lets the row go wherever a bill-carrying object is expected, and it is
 * Serializable with serialVersionUID 1.
 */
package grp.budget.investment.model;

import grp.budget.ps.model.IPsTransBillable;
import grp.budget.ps.model.PsPfsPre;

import java.io.Serializable;
import java.util.List;

/**
 * Investment info of a project (table GFM_INV_INFO): its bill, its outside project code and region,
 * and the prior-year financing rows that travel with it.
 */
public class InvInfo implements IPsTransBillable, Serializable {
	private static final long serialVersionUID = 1L;
	private long id;//自增ID号
	private long main_id;//项目ID号
	/**
	 * Stays 0 until a bill is attached; the service tests expect createPsTransBill and saveInvAll
	 * to write the new bill's id here.
	 */
	private long bill_id;//业务单ID
	private long trans_bill_id;//源业务单
	private long rcid;//资源控制ID
	private String prj_code;//项目编码(预算项目库)
	private String inv_code;//投资编号
	private String admdivcode;//行政区域代码
	private long cons_type_id;//建设性质编码(1时携带往年融资资金)
	private String pro_affix;//流程附件,以#分隔的文件名
	/**
	 * Null until set; the setter keeps the caller's list itself, so later changes to that list
	 * show through the getter.
	 */
	private List<PsPfsPre> prePfsList;//往年融资资金

	public long getId() {
		return id;
	}

	public void setId(long id) {
		this.id = id;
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

	public long getTrans_bill_id() {
		return trans_bill_id;
	}

	public void setTrans_bill_id(long trans_bill_id) {
		this.trans_bill_id = trans_bill_id;
	}

	public long getRcid() {
		return rcid;
	}

	public void setRcid(long rcid) {
		this.rcid = rcid;
	}

	public String getPrj_code() {
		return prj_code;
	}

	public void setPrj_code(String prj_code) {
		this.prj_code = prj_code;
	}

	public String getInv_code() {
		return inv_code;
	}

	public void setInv_code(String inv_code) {
		this.inv_code = inv_code;
	}

	public String getAdmdivcode() {
		return admdivcode;
	}

	public void setAdmdivcode(String admdivcode) {
		this.admdivcode = admdivcode;
	}

	public long getCons_type_id() {
		return cons_type_id;
	}

	public void setCons_type_id(long cons_type_id) {
		this.cons_type_id = cons_type_id;
	}

	public String getPro_affix() {
		return pro_affix;
	}

	public void setPro_affix(String pro_affix) {
		this.pro_affix = pro_affix;
	}

	public List<PsPfsPre> getPrePfsList() {
		return prePfsList;
	}

	public void setPrePfsList(List<PsPfsPre> prePfsList) {
		this.prePfsList = prePfsList;
	}
}
