/* Stand-in for the budget project library's attachment row (table GFM_PS_AFFIX). */
package grp.budget.ps.model;

public class PsAffix implements java.io.Serializable {
	private long id;
	private long main_id;
	private long bill_id;
	private long trans_bill_id;
	private String prj_code;
	private int affix_type_id;
	private String affix_file_name;
	private String affix_file_type;
	private long file_id;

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

	public String getPrj_code() {
		return prj_code;
	}

	public void setPrj_code(String prj_code) {
		this.prj_code = prj_code;
	}

	public int getAffix_type_id() {
		return affix_type_id;
	}

	public void setAffix_type_id(int affix_type_id) {
		this.affix_type_id = affix_type_id;
	}

	public String getAffix_file_name() {
		return affix_file_name;
	}

	public void setAffix_file_name(String affix_file_name) {
		this.affix_file_name = affix_file_name;
	}

	public String getAffix_file_type() {
		return affix_file_type;
	}

	public void setAffix_file_type(String affix_file_type) {
		this.affix_file_type = affix_file_type;
	}

	public long getFile_id() {
		return file_id;
	}

	public void setFile_id(long file_id) {
		this.file_id = file_id;
	}
}
