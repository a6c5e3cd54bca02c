/* Stand-in for the budget project library's fund row (table GFM_PS_PFS). */
package grp.budget.ps.model;

import java.math.BigDecimal;
import java.sql.Timestamp;

public class PsPfs implements java.io.Serializable {
	protected long id;
	private long ps_pfs_id;
	private long bill_id;
	private long trans_bill_id;
	private long rcid;
	private long top_org_id;
	private long bill_type_id;
	private long biz_type_id;
	private long ctrl_type_id;
	private String prj_code;
	private String inv_code;
	private String admdivcode;
	private long financing_type_id;
	private BigDecimal finacing_amount;
	private BigDecimal finacing_amount_plan;
	private BigDecimal pfs_amount;
	private Timestamp create_date;
	private long create_user;
	private String create_user_name;
	private Timestamp last_op_date;
	private long last_op_user;
	private String last_op_user_name;

	public long getId() {
		return id;
	}

	public void setId(long id) {
		this.id = id;
	}

	public long getPs_pfs_id() {
		return ps_pfs_id;
	}

	public void setPs_pfs_id(long ps_pfs_id) {
		this.ps_pfs_id = ps_pfs_id;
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

	public long getTop_org_id() {
		return top_org_id;
	}

	public void setTop_org_id(long top_org_id) {
		this.top_org_id = top_org_id;
	}

	public long getBill_type_id() {
		return bill_type_id;
	}

	public void setBill_type_id(long bill_type_id) {
		this.bill_type_id = bill_type_id;
	}

	public long getBiz_type_id() {
		return biz_type_id;
	}

	public void setBiz_type_id(long biz_type_id) {
		this.biz_type_id = biz_type_id;
	}

	public long getCtrl_type_id() {
		return ctrl_type_id;
	}

	public void setCtrl_type_id(long ctrl_type_id) {
		this.ctrl_type_id = ctrl_type_id;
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

	public long getFinancing_type_id() {
		return financing_type_id;
	}

	public void setFinancing_type_id(long financing_type_id) {
		this.financing_type_id = financing_type_id;
	}

	public BigDecimal getFinacing_amount() {
		return finacing_amount;
	}

	public void setFinacing_amount(BigDecimal finacing_amount) {
		this.finacing_amount = finacing_amount;
	}

	public BigDecimal getFinacing_amount_plan() {
		return finacing_amount_plan;
	}

	public void setFinacing_amount_plan(BigDecimal finacing_amount_plan) {
		this.finacing_amount_plan = finacing_amount_plan;
	}

	public BigDecimal getPfs_amount() {
		return pfs_amount;
	}

	public void setPfs_amount(BigDecimal pfs_amount) {
		this.pfs_amount = pfs_amount;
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

	public String getCreate_user_name() {
		return create_user_name;
	}

	public void setCreate_user_name(String create_user_name) {
		this.create_user_name = create_user_name;
	}

	public Timestamp getLast_op_date() {
		return last_op_date;
	}

	public void setLast_op_date(Timestamp last_op_date) {
		this.last_op_date = last_op_date;
	}

	public long getLast_op_user() {
		return last_op_user;
	}

	public void setLast_op_user(long last_op_user) {
		this.last_op_user = last_op_user;
	}

	public String getLast_op_user_name() {
		return last_op_user_name;
	}

	public void setLast_op_user_name(String last_op_user_name) {
		this.last_op_user_name = last_op_user_name;
	}
}
