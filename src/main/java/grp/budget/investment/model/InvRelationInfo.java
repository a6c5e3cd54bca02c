/*
 * Links an outer code to an inner code for one project. It carries the inner agency id, the
 * project code and name, ten numbered ele_hold ids and five numbered c_fifld text slots. It is a
 * plain serializable holder: each accessor stores or returns its field unchanged, with no checks
 * between fields.
 */
package grp.budget.investment.model;

import java.io.Serializable;

public class InvRelationInfo implements Serializable {

	/**
	 * Kept at 1L; changing it stops earlier serialized instances from loading.
	 */
	private static final long serialVersionUID = 1L;
	private String out_code;
	private String in_code;
	/**
	 * Primitive long, so it is 0 until set and can never be null; callers cannot tell an unset
	 * value from an id of 0.
	 */
	private long in_ps_agency_id;
	private String prj_code;
	private String prj_name;
	/**
	 * The ten ele_hold ids are separate primitive longs numbered 1 to 10, each defaulting to 0.
	 * There is no array or loop behind them, so adding an eleventh means a new field plus its own
	 * getter and setter.
	 */
	private long ele_hold1_id;
	private long ele_hold2_id;
	private long ele_hold3_id;
	private long ele_hold4_id;
	private long ele_hold5_id;
	private long ele_hold6_id;
	private long ele_hold7_id;
	private long ele_hold8_id;
	private long ele_hold9_id;
	private long ele_hold10_id;
	/**
	 * The five c_fifld values are Strings that start as null. The spelling c_fifld is the property
	 * name the bean-style accessors expose, so any mapping by name must match it as written.
	 */
	private String c_fifld1;
	private String c_fifld2;
	private String c_fifld3;
	private String c_fifld4;
	private String c_fifld5;

	public String getOut_code() {
		return out_code;
	}

	public void setOut_code(String out_code) {
		this.out_code = out_code;
	}

	public String getIn_code() {
		return in_code;
	}

	public void setIn_code(String in_code) {
		this.in_code = in_code;
	}

	public long getIn_ps_agency_id() {
		return in_ps_agency_id;
	}

	public void setIn_ps_agency_id(long in_ps_agency_id) {
		this.in_ps_agency_id = in_ps_agency_id;
	}

	public long getEle_hold1_id() {
		return ele_hold1_id;
	}

	public void setEle_hold1_id(long ele_hold1_id) {
		this.ele_hold1_id = ele_hold1_id;
	}

	public long getEle_hold2_id() {
		return ele_hold2_id;
	}

	public void setEle_hold2_id(long ele_hold2_id) {
		this.ele_hold2_id = ele_hold2_id;
	}

	public long getEle_hold3_id() {
		return ele_hold3_id;
	}

	public void setEle_hold3_id(long ele_hold3_id) {
		this.ele_hold3_id = ele_hold3_id;
	}

	public long getEle_hold4_id() {
		return ele_hold4_id;
	}

	public void setEle_hold4_id(long ele_hold4_id) {
		this.ele_hold4_id = ele_hold4_id;
	}

	public long getEle_hold5_id() {
		return ele_hold5_id;
	}

	public void setEle_hold5_id(long ele_hold5_id) {
		this.ele_hold5_id = ele_hold5_id;
	}

	public long getEle_hold6_id() {
		return ele_hold6_id;
	}

	public void setEle_hold6_id(long ele_hold6_id) {
		this.ele_hold6_id = ele_hold6_id;
	}

	public long getEle_hold7_id() {
		return ele_hold7_id;
	}

	public void setEle_hold7_id(long ele_hold7_id) {
		this.ele_hold7_id = ele_hold7_id;
	}

	public long getEle_hold8_id() {
		return ele_hold8_id;
	}

	public void setEle_hold8_id(long ele_hold8_id) {
		this.ele_hold8_id = ele_hold8_id;
	}

	public long getEle_hold9_id() {
		return ele_hold9_id;
	}

	public void setEle_hold9_id(long ele_hold9_id) {
		this.ele_hold9_id = ele_hold9_id;
	}

	public long getEle_hold10_id() {
		return ele_hold10_id;
	}

	public void setEle_hold10_id(long ele_hold10_id) {
		this.ele_hold10_id = ele_hold10_id;
	}

	public String getC_fifld1() {
		return c_fifld1;
	}

	public void setC_fifld1(String c_fifld1) {
		this.c_fifld1 = c_fifld1;
	}

	public String getC_fifld2() {
		return c_fifld2;
	}

	public void setC_fifld2(String c_fifld2) {
		this.c_fifld2 = c_fifld2;
	}

	public String getC_fifld3() {
		return c_fifld3;
	}

	public void setC_fifld3(String c_fifld3) {
		this.c_fifld3 = c_fifld3;
	}

	public String getC_fifld4() {
		return c_fifld4;
	}

	public void setC_fifld4(String c_fifld4) {
		this.c_fifld4 = c_fifld4;
	}

	public String getC_fifld5() {
		return c_fifld5;
	}

	public void setC_fifld5(String c_fifld5) {
		this.c_fifld5 = c_fifld5;
	}

	/**
	 * prj_code and prj_name are set separately; nothing here checks that the name belongs to the
	 * code.
	 */
	public String getPrj_code() {
		return prj_code;
	}

	public void setPrj_code(String prj_code) {
		this.prj_code = prj_code;
	}

	public String getPrj_name() {
		return prj_name;
	}

	public void setPrj_name(String prj_name) {
		this.prj_name = prj_name;
	}

}
