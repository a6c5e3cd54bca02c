/*
 * Extends InvInfo with extra amount, flag and id fields, each behind a plain getter and setter
 * that stores the value without any check.
 */
package grp.budget.investment.model;

import java.math.BigDecimal;

public class InvInfoList extends InvInfo {
	private static final long serialVersionUID = 1L;
	private String c_field1;//项目归口部门
	/**
	 * Stays null until set, while the primitive fields below default to 0.
	 */
	private BigDecimal debt_amount;//预计负债金额
	private BigDecimal cz_amount;//上一年度暂列的投资
	/**
	 * Held as an int, so the setter accepts any value, not only 0 or 1.
	 */
	private int zftz_flag;//是否政府投资
	private long prj_manager_type_id;//项目管理分类
	/**
	 * Like the other long id, it defaults to 0 when never set.
	 */
	private long task_id;
	public String getC_field1() {
		return c_field1;
	}
	public void setC_field1(String c_field1) {
		this.c_field1 = c_field1;
	}
	public BigDecimal getDebt_amount() {
		return debt_amount;
	}
	public void setDebt_amount(BigDecimal debtAmount) {
		debt_amount = debtAmount;
	}
	public BigDecimal getCz_amount() {
		return cz_amount;
	}
	public void setCz_amount(BigDecimal czAmount) {
		cz_amount = czAmount;
	}
	public int getZftz_flag() {
		return zftz_flag;
	}
	public void setZftz_flag(int zftzFlag) {
		zftz_flag = zftzFlag;
	}
	public long getPrj_manager_type_id() {
		return prj_manager_type_id;
	}
	public void setPrj_manager_type_id(long prjManagerTypeId) {
		prj_manager_type_id = prjManagerTypeId;
	}
	public long getTask_id() {
		return task_id;
	}
	public void setTask_id(long task_id) {
		this.task_id = task_id;
	}
}
