/*
 * Describes one attachment tied to a project and a task: its year, bill and job ids, data type,
 * sort position, title, draft-or-final type, file name, file type, size and raw bytes. Values pass
 * through plain accessors without validation, so the numeric codes can hold any int.
 */
package grp.budget.investment.model;

import java.io.Serializable;

public class IpAffix implements Serializable {

	private static final long serialVersionUID = 1L;
	private int intobudget_year;
	private String prj_code; // 项目标识码
	private long bill_id; // 数据库data_code
	private long job_id; // 任务ID
	private int data_type; // 数据类型(表示主管部门与行政区域)；1：为项目库；2：为计划库。
	/**
	 * Defaults to 0; the order among attachments depends on callers assigning distinct numbers.
	 */
	private int affix_sort_number;
	private String affix_title;
	private int affix_type; // 0:资料草稿；1:正式附件；
	private String affix_file_type;
	private String affix_file_name;
	/**
	 * Set separately from affix_content, and nothing here keeps it equal to the content length, so
	 * callers must set both.
	 */
	private long affix_file_size;
	private byte[] affix_content;

	public int getIntobudget_year() {
		return intobudget_year;
	}

	public void setIntobudget_year(int intobudget_year) {
		this.intobudget_year = intobudget_year;
	}

	public String getPrj_code() {
		return prj_code;
	}

	public void setPrj_code(String prj_code) {
		this.prj_code = prj_code;
	}

	public long getBill_id() {
		return bill_id;
	}

	public void setBill_id(long bill_id) {
		this.bill_id = bill_id;
	}

	public int getAffix_sort_number() {
		return affix_sort_number;
	}

	public void setAffix_sort_number(int affix_sort_number) {
		this.affix_sort_number = affix_sort_number;
	}

	public String getAffix_title() {
		return affix_title;
	}

	public void setAffix_title(String affix_title) {
		this.affix_title = affix_title;
	}

	public int getAffix_type() {
		return affix_type;
	}

	public void setAffix_type(int affix_type) {
		this.affix_type = affix_type;
	}

	public String getAffix_file_type() {
		return affix_file_type;
	}

	public void setAffix_file_type(String affix_file_type) {
		this.affix_file_type = affix_file_type;
	}

	public String getAffix_file_name() {
		return affix_file_name;
	}

	public void setAffix_file_name(String affix_file_name) {
		this.affix_file_name = affix_file_name;
	}

	/**
	 * Returns the stored array itself, not a copy, so writing into the returned bytes changes this
	 * attachment's content; the setter likewise keeps the caller's array.
	 */
	public byte[] getAffix_content() {
		return affix_content;
	}

	public void setAffix_content(byte[] affix_content) {
		this.affix_content = affix_content;
	}

	public long getAffix_file_size() {
		return affix_file_size;
	}

	public void setAffix_file_size(long affix_file_size) {
		this.affix_file_size = affix_file_size;
	}

	public long getJob_id() {
		return job_id;
	}

	public void setJob_id(long job_id) {
		this.job_id = job_id;
	}

	public int getData_type() {
		return data_type;
	}

	public void setData_type(int data_type) {
		this.data_type = data_type;
	}
}
