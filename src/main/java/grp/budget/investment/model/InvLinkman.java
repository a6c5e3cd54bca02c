/*
 * Holds one contact person attached to a project as a serializable bean whose getters and setters
 * pass values straight through. Every numeric field is a primitive that reads as 0 when unset, so
 * an unsaved id or an unlinked main_id looks the same as 0.
 */
package grp.budget.investment.model;

import java.io.Serializable;

public class InvLinkman implements Serializable {
	/**
	 * Changing this value makes previously serialized InvLinkman data fail to deserialize.
	 */
	private static final long serialVersionUID = 8354372505035397475L;
	//id 自增ID号
	private long id;
	//main_id 项目ID号
	private long main_id;
	//prj_code 项目编码pms指定
	private String prj_code;
	//contact_name 联系人名称
	private String contact_name;
	//fixed_phone 固定电话
	private String fixed_phone;
	//mobile_phone 手机号码
	private String mobile_phone;
	//is_deleted 删除标识（0-未删除1-已删除）
	private int is_deleted;
	//bill_id 单据ID
	private long bill_id;
	
	public long getBill_id()
	{
		return this.bill_id;
	}
	public void setBill_id(long bill_id)
	{
		this.bill_id = bill_id;
	}
	public long getId()
	{
		return this.id;
	}
	public void setId(long id)
	{
		this.id = id;
	}
	public long getMain_id()
	{
		return this.main_id;
	}
	public void setMain_id(long main_id)
	{
		this.main_id = main_id;
	}
	public String getPrj_code()
	{
		return this.prj_code;
	}
	public void setPrj_code(String prj_code)
	{
		this.prj_code = prj_code;
	}
	public String getContact_name()
	{
		return this.contact_name;
	}
	public void setContact_name(String contact_name)
	{
		this.contact_name = contact_name;
	}
	public String getFixed_phone()
	{
		return this.fixed_phone;
	}
	public void setFixed_phone(String fixed_phone)
	{
		this.fixed_phone = fixed_phone;
	}
	public String getMobile_phone()
	{
		return this.mobile_phone;
	}
	public void setMobile_phone(String mobile_phone)
	{
		this.mobile_phone = mobile_phone;
	}
	public int getIs_deleted()
	{
		return this.is_deleted;
	}
	/**
	 * The soft-delete flag is an int with no check, so values other than 0 and 1 are stored as
	 * given.
	 */
	public void setIs_deleted(int is_deleted)
	{
		this.is_deleted = is_deleted;
	}
}
