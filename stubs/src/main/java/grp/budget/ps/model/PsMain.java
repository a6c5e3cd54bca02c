/* Stand-in for the budget project library's project main record (table GFM_PS_MAIN). */
package grp.budget.ps.model;

public class PsMain implements IPsTransBillable, java.io.Serializable {
	private long id;
	private String prj_code;
	private long trans_bill_id;
	private long ps_main_level_id;
	private int zftz_flag;

	public long getId() {
		return id;
	}

	public void setId(long id) {
		this.id = id;
	}

	public String getPrj_code() {
		return prj_code;
	}

	public void setPrj_code(String prj_code) {
		this.prj_code = prj_code;
	}

	public long getTrans_bill_id() {
		return trans_bill_id;
	}

	public void setTrans_bill_id(long trans_bill_id) {
		this.trans_bill_id = trans_bill_id;
	}

	public long getPs_main_level_id() {
		return ps_main_level_id;
	}

	public void setPs_main_level_id(long ps_main_level_id) {
		this.ps_main_level_id = ps_main_level_id;
	}

	public int getZftz_flag() {
		return zftz_flag;
	}

	public void setZftz_flag(int zftz_flag) {
		this.zftz_flag = zftz_flag;
	}
}
