package grp.budget.investment.model;

import grp.budget.framework.util.CommonUtil;

import java.io.Serializable;
import java.sql.Timestamp;

/**
 * One audit record for a project bill: result, auditor, opinion and time.
 */
public class IpAudit implements Serializable {
    private static final long serialVersionUID = 1L;
    private String prj_code;    //项目标识码
    private long bill_id;// 数据库data_code
    private long job_id; //任务ID
    private int data_type;// 数据类型(表示主管部门与行政区域)；1：为项目库；2：为计划库。    
    /**
     * An int default of 0 cannot be told apart from an explicit 0.
     */
    private int audit_result   ;  //审核结果
    private long user_id;  //审核人
    private String  audit_yj ;        //审核意见
    private Timestamp audit_date   ;  //审核时间

    
    public String getPrj_code() {
		return prj_code;
	}
	public void setPrj_code(String prj_code) {
		this.prj_code = prj_code;
	}
	public int getAudit_result() {
        return audit_result;
    }
    public void setAudit_result(int audit_result) {
        this.audit_result = audit_result;
    }
    public long getUser_id() {
        return user_id;
    }
    public void setUser_id(long user_id) {
        this.user_id = user_id;
    }
    public String getAudit_yj() {
        return audit_yj;
    }
    public void setAudit_yj(String audit_yj) {
        this.audit_yj = audit_yj;
    }
    public Timestamp getAudit_date() {
        return audit_date;
    }
    public void setAudit_date(Timestamp audit_date) {
        this.audit_date = audit_date;
    }
    public long getBill_id() {
        return bill_id;
    }
    public void setBill_id(long bill_id) {
        this.bill_id = bill_id;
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
	
    /**
     * 审批意见是否写好
     * @return 如果审核意见为空或空字符串返回true
     */
    public boolean isEmpty() {
        // Text made only of blanks counts as empty too; "  " returns true.
        return audit_yj == null || audit_yj.trim().equals("");
    }
    
    /**
     * @param source 传入的实体
     * @return 拷贝IpAudit中的字段到当前创建的实体中
     */
    public static IpAudit create(long bill_id,String prj_code, IpAudit source) {
        // Starts from a new instance, so source is never changed.
        IpAudit audit = new IpAudit();
        CommonUtil.copy(source, audit);
        // Set after the copy so the given bill_id and prj_code take the place of any values copied
        // from source.
        audit.bill_id = bill_id;
        audit.prj_code = prj_code;
        return audit;
    }
}
