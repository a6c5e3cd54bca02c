/*
 * Copies the investment-project records for one project code from four remote source tables into
 * matching local task tables. loadInvTaskByID queries each source table for rows with the given
 * inv_code and PRO_STATUS = 1. It returns the four result lists in a map under fixed keys.
 * saveInvTask reads those same keys and passes each non-empty list to a per-table insert method.
 * Each insert method builds one literal INSERT per object and runs them all as one batch through
 * the shared baseDAO, which must be set before any load or save is called.
 */
package grp.budget.investment.dao;

import grp.budget.investment.model.InvContractTask;
import grp.budget.investment.model.InvInfoTask;
import grp.budget.investment.model.InvPayRequestTask;
import grp.budget.investment.model.InvPsPfsTask;
import grp.pt.util.BaseDAO;
import grp.pt.util.ComplexMapper;
import grp.pt.util.model.Session;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class InvestmentTaskDao {
	/**
	 * Every query and batch goes through this field; it stays null until setBaseDAO is called, so
	 * any load or save before then throws a NullPointerException.
	 */
	private BaseDAO baseDAO;
	
	public BaseDAO getBaseDAO() {
		return baseDAO;
	}
	public void setBaseDAO(BaseDAO baseDAO) {
		this.baseDAO = baseDAO;
	}
	
	//转义字符串字面量中的单引号
	private static String escapeSql(Object value) {
		// Doubling each single quote keeps the value inside its quoted SQL literal, e.g. O'Neil
		// becomes O''Neil. Because String.valueOf(Object) is used, a null argument becomes the
		// four-letter text null.
		return String.valueOf(value).replace("'", "''");
	}
	
	//按项目编码  批量加载对象
	public Map<String,List> loadInvTaskByID(Session se,String pro_code){
		// Only the empty string is rejected, and then the result is null rather than an empty map.
		// A null code passes this check, and each loader then searches for the text null. The keys
		// match the ones saveInvTask looks up, so this map can be passed straight to it.
		if (!"".equals(pro_code) ) {
			Map<String,List> invtaskdata = new HashMap<String,List>();
			//封装项目信息表数据集合
			invtaskdata.put("InvInfoTask",this.loadInvInfoTaskByID(se, pro_code));
			//封装项目合同表数据集合
			invtaskdata.put("InvContractTask",this.loadInvContractTaskByID(se, pro_code));
			//封装支付申请表数据集合
			invtaskdata.put("InvPayRequestTask",this.loadInvPayRequestTaskByID(se, pro_code));
			//封装人工费/政府购买政策表数据集合
			invtaskdata.put("InvPsPfsTask",this.loadInvPsPfsTaskByID(se, pro_code));

			return invtaskdata;
		}	
		return null;
	}
	
	//按项目编码  加载项目信息表
	@SuppressWarnings("unchecked")
	public List<InvInfoTask> loadInvInfoTaskByID(Session se,String pro_code){
		if(!"".equals(pro_code)){
			StringBuffer sqlStr = new StringBuffer();
			// The code is quoted and its quotes doubled inline, the same way escapeSql does it.
			// The @db_link suffix is Oracle database-link syntax, so rows are read from the linked
			// database. Only rows with PRO_STATUS 1 are returned.
			sqlStr.append("select * from gfm_inv_info_out@db_link where inv_code = ")
			.append("'"+String.valueOf(pro_code).replace("'", "''")+"'")
			.append(" and PRO_STATUS = 1");
			// queryForList returns a raw list that is assigned to a typed list, which is why the
			// unchecked warning is suppressed.
			List<InvInfoTask> invinfotasks= baseDAO.queryForList(sqlStr.toString(), new ComplexMapper(InvInfoTask.class));
			return invinfotasks;					
		}	
		return null;
	}
	
	//按项目编码  加载项目合同表
	@SuppressWarnings("unchecked")
	public List<InvContractTask> loadInvContractTaskByID(Session se,String pro_code){
		if (!"".equals(pro_code) ) {
			StringBuffer sqlStr = new StringBuffer();
			// Same code filter and status filter as loadInvInfoTaskByID, applied to the contract
			// source table.
			sqlStr.append("select * from gfm_inv_contract_out@db_link where inv_code = ")
			.append("'"+String.valueOf(pro_code).replace("'", "''")+"'")
			.append(" and PRO_STATUS = 1");
			List<InvContractTask> invcontracttasks= baseDAO.queryForList(sqlStr.toString(), new ComplexMapper(InvContractTask.class));
			return invcontracttasks;							
		}	
		return null;
	}
	
	//按项目编码  加载支付申请表
	@SuppressWarnings("unchecked")
	public List<InvPayRequestTask> loadInvPayRequestTaskByID(Session se,String pro_code){
		if (!"".equals(pro_code) ) {
			StringBuffer sqlStr = new StringBuffer();
			// Same filters, applied to the payment-request source table.
			sqlStr.append("select * from gfm_inv_pay_request_out@db_link where inv_code = ")
			.append("'"+String.valueOf(pro_code).replace("'", "''")+"'")
			.append(" and PRO_STATUS = 1");
			List<InvPayRequestTask> invpayrequesttasks= baseDAO.queryForList(sqlStr.toString(), new ComplexMapper(InvPayRequestTask.class));
			return invpayrequesttasks;						
	
		}	
		return null;
	}
	
	//按项目编码  加载人工费/政府购买政策表
	@SuppressWarnings("unchecked")
	public List<InvPsPfsTask> loadInvPsPfsTaskByID(Session se,String pro_code){
		if (!"".equals(pro_code) ) {
			StringBuffer sqlStr = new StringBuffer();
			// Same filters, applied to the labour-cost / government-purchase source table.
			sqlStr.append("select * from gfm_ps_pfs_out@db_link where inv_code = ")
			.append("'"+String.valueOf(pro_code).replace("'", "''")+"'")
			.append(" and PRO_STATUS = 1");
			List<InvPsPfsTask> invpspfstasks= baseDAO.queryForList(sqlStr.toString(), new ComplexMapper(InvPsPfsTask.class));
			return invpspfstasks;			
		
		}	
		return null;
	}
	

	//批量保存Task集合
	public void saveInvTask(Session se,Map<String,List> invtaskdata){
		// A null or empty map does nothing. Each list is saved only when its key is present and
		// the list is non-empty, so a missing key is skipped without error. Tables are written in
		// a fixed order: info, contract, pay request, then PsPfs. A failure in one save throws
		// before the later saves run.
		if (invtaskdata != null && invtaskdata.size() !=0) {			
			//保存项目信息表
			if (invtaskdata.get("InvInfoTask")!= null && invtaskdata.get("InvInfoTask").size() !=0) { 
				this.savaInvInfoTask(se, invtaskdata.get("InvInfoTask"));
			}
			//保存 项目合同表
			if (invtaskdata.get("InvContractTask")!= null && invtaskdata.get("InvContractTask").size() !=0) {
				this.savaInvContractTask(se, invtaskdata.get("InvContractTask"));
			}			
			//保存 支付申请表
			if (invtaskdata.get("InvPayRequestTask")!= null && invtaskdata.get("InvPayRequestTask").size() !=0) {
				this.savaInvPayRequestTask(se, invtaskdata.get("InvPayRequestTask"));
			} 
			//保存 人工费/政府购买政策表
			if (invtaskdata.get("InvPsPfsTask")!= null && invtaskdata.get("InvPsPfsTask").size() !=0) {
				this.savaInvPsPfsTask(se, invtaskdata.get("InvPsPfsTask"));
			}		

		}
	}

	//保存 项目信息表  Task
	public void savaInvInfoTask(Session se,List<InvInfoTask> invinfotasks){
		// One statement per object is collected here so that all rows for this table go to the
		// database in a single batch call.
		List<String> sqlList = new ArrayList<String>();
		for(InvInfoTask invinfotask: invinfotasks){
			// Each date is written as to_date(substr('text',1,19), 'yyyy-MM-dd hh24:mi:ss').
			// Keeping the first 19 characters, the length of that mask, lets a string that ends in
			// an extra fraction such as ".0" still parse. A null date becomes an empty quoted
			// literal instead of the text null. For last_op_user, 0 means absent: the ternary
			// yields a null Integer, which concatenates as the bare SQL word null, so 0 gives
			// "null," while 42 gives "42,".
			StringBuffer sqlStr = new StringBuffer();
			// The VALUES list names no columns, so the order of appends must match the column
			// order of gfm_inv_info_task exactly. Adding or moving a field means changing the
			// table and this list together. Text fields are quoted and passed through escapeSql;
			// numbers are appended bare. Null-guarded text becomes '', but inv_code, inv_info_id
			// and inv_name are not guarded and would be stored as the text null.
			sqlStr.append("insert into gfm_inv_info_task values ( ")
			.append("'"+escapeSql(invinfotask.getInv_code())+"',")						//inv_code
			.append("'"+escapeSql(invinfotask.getInv_info_id())+"',")					//inv_info_id
			.append("'"+escapeSql(invinfotask.getInv_name())+"',")						//inv_name
			.append(invinfotask.getInv_prj_type_id()+",")					//inv_prj_type_id
			.append(invinfotask.getApproved_area()+",")						//approved_area
			.append(invinfotask.getBudget_amount()+",")						//budget_amount
			.append(invinfotask.getInvestment_amount()+",")					//investment_amount
			.append(invinfotask.getInvestment_amount_demolition()+",")		//investment_amount_demolition
			.append(invinfotask.getInvestment_amount_civil()+",")			//investment_amount_civil
			.append(invinfotask.getInvestment_amount_equipment()+",")		//investment_amount_equipment
			.append(invinfotask.getInvestment_amount_installation()+",")	//investment_amount_installation
			.append(invinfotask.getInvestment_amount_other()+",")			//investment_amount_other 
			.append("'"+escapeSql(invinfotask.getAudit_doc_no()== null ? "" :invinfotask.getAudit_doc_no())+"',") 	//audit_doc_no
			.append(invinfotask.getCons_type_id()+",")						//cons_type_id
			.append("'"+escapeSql(invinfotask.getPlan_permit_no()== null ? "" :invinfotask.getPlan_permit_no())+"',")					//plan_permit_no
			.append("'"+escapeSql(invinfotask.getConstruction_permit_no()== null ? "" :invinfotask.getConstruction_permit_no())+"',")			//construction_permit_no
			.append(" to_date(substr('"+escapeSql(invinfotask.getStart_date()== null ? "" :invinfotask.getStart_date())+"',1,19),'yyyy-MM-dd hh24:mi:ss'),")			//start_date
			.append(" to_date(substr('"+escapeSql(invinfotask.getEnd_date()== null ? "" :invinfotask.getEnd_date())+"',1,19),'yyyy-MM-dd hh24:mi:ss'),")				//end_date
			.append(" to_date(substr('"+escapeSql(invinfotask.getReal_start_date()== null ? "" :invinfotask.getReal_start_date())+"',1,19),'yyyy-MM-dd hh24:mi:ss'),")		//real_start_date
			.append(" to_date(substr('"+escapeSql(invinfotask.getReal_end_date()== null ? "" :invinfotask.getReal_end_date())+"',1,19),'yyyy-MM-dd hh24:mi:ss'),")			//real_end_date	
			.append("'"+escapeSql(invinfotask.getInv_content()== null ? "" :invinfotask.getInv_content())+"',")				//inv_content	
			.append("'"+escapeSql(invinfotask.getInv_remark()== null ? "" :invinfotask.getInv_remark())+"',")					//inv_remark			
			.append(invinfotask.getPlan_budget_amount()+",")					//plan_budget_amount
			.append(invinfotask.getFinacing_amount()+",")					//finacing_amount 项目总金额 
			.append(invinfotask.getFinacing_amount_finance()+",")			//finacing_amount_finance 财政资金
			.append(invinfotask.getFinacing_amount_toloan()+",")			//finacing_amount_toloan  财政借款
			.append(invinfotask.getFinacing_amount_town()+",")				//finacing_amount_town    乡镇自筹
			.append(invinfotask.getFinacing_amount_higher()+",")			//finacing_amount_higher  上级补助
			.append(invinfotask.getFinacing_amount_captial()+",")			//finacing_amount_captial
			.append(invinfotask.getFinacing_amount_assets()+",")			//finacing_amount_assets  经营资产
			.append(invinfotask.getFinacing_amount_other()+",")			    //finacing_amount_other
			.append((invinfotask.getLast_op_user()== 0 ?  null :invinfotask.getLast_op_user())+",") 	//last_op_user
			.append(" to_date(substr('"+escapeSql(invinfotask.getLast_op_date()== null ? "" :invinfotask.getLast_op_date())+"',1,19),'yyyy-MM-dd hh24:mi:ss'),")				//last_op_date
			.append(" to_date(substr('"+escapeSql(invinfotask.getCreate_date()== null ? "" :invinfotask.getCreate_date())+"',1,19),'yyyy-MM-dd hh24:mi:ss'),")				//create_date
			.append(invinfotask.getSet_year()+",")							//set_year
			.append("'"+escapeSql(invinfotask.getPro_affix()== null ? "" :invinfotask.getPro_affix())+"',")					//pro_affix
			.append(invinfotask.getPro_status()+",")						//pro_status
			.append(invinfotask.getOperation_type())						//operation_type
			.append(")");		
			sqlList.add(sqlStr.toString());
		}
		try {
			// On any exception the stack trace is printed and replaced by a RuntimeException with
			// a fixed message, without the original attached as its cause. In saveInvTask this
			// stops the remaining tables from being written.
			baseDAO.batchExcuteSql(sqlList.toArray(new String[sqlList.size()]));
		} catch (Exception e) {
			e.printStackTrace();
			throw new RuntimeException("数据备份失败!");
		}			
	}
	
	//保存 项目合同表 Task
	public void savaInvContractTask(Session se,List<InvContractTask> invcontracttasks){
		List<String> sqlList = new ArrayList<String>();
		// Uses the same literal-building rules for dates, last_op_user and quoting as
		// savaInvInfoTask.
		for(InvContractTask invcontracttask: invcontracttasks){
			StringBuffer sqlStr = new StringBuffer();
			// Column order must match gfm_inv_contract_task. Here inv_code is null-guarded, while
			// out_id, name and inv_info_id are not. operation_type is appended with no trailing
			// comma because it is the last value before the closing parenthesis.
			sqlStr.append("insert into gfm_inv_contract_task values ( ")
			.append("'"+escapeSql(invcontracttask.getOut_id())+"',")						//out_id
			.append("'"+escapeSql(invcontracttask.getInv_code()== null ? "" :invcontracttask.getInv_code())+"',")	//inv_code			
			.append("'"+escapeSql(invcontracttask.getName())+"',")							//name
			.append("'"+escapeSql(invcontracttask.getParty_a()== null ? "" :invcontracttask.getParty_a())+"',")		//party_a
			.append("'"+escapeSql(invcontracttask.getParty_b()== null ? "" :invcontracttask.getParty_b())+"',")		//party_b
			.append(" to_date(substr('"+escapeSql(invcontracttask.getSign_date()== null ? "" :invcontracttask.getSign_date())+"',1,19),'yyyy-MM-dd hh24:mi:ss'),")	//sign_date
			.append(invcontracttask.getContract_amount()+",")					//contract_amount
			.append(invcontracttask.getBase_bid_amount()+",")					//base_bid_amount
			.append(invcontracttask.getAudit_amount()+",")						//audit_amount
			.append("'"+escapeSql(invcontracttask.getContract_content()== null ? "" :invcontracttask.getContract_content())+"',")	//contract_content
			.append("'"+escapeSql(invcontracttask.getInv_info_id())+"',")						//inv_info_id
			.append((invcontracttask.getLast_op_user()== 0 ?  null :invcontracttask.getLast_op_user())+",") 	//last_op_user
			.append(" to_date(substr('"+escapeSql(invcontracttask.getLast_op_date()== null ? "" :invcontracttask.getLast_op_date())+"',1,19),'yyyy-MM-dd hh24:mi:ss'),")		//last_op_date
			.append(" to_date(substr('"+escapeSql(invcontracttask.getCreate_date()== null ? "" :invcontracttask.getCreate_date())+"',1,19),'yyyy-MM-dd hh24:mi:ss'),")		//create_date
			.append(invcontracttask.getSet_year()+",")							//set_year
			.append("'"+escapeSql(invcontracttask.getEarnest_contract_content()== null ? "" :invcontracttask.getEarnest_contract_content())+"',")	//earnest_contract_content
			.append("'"+escapeSql(invcontracttask.getSource_contract_code()== null ? "" :invcontracttask.getSource_contract_code())+"',")	//source_contract_code
			.append("'"+escapeSql(invcontracttask.getContract_affix()== null ? "" :invcontracttask.getContract_affix())+"',")			//contract_affix
			.append(invcontracttask.getPro_status()+",")						//pro_status
			.append(invcontracttask.getOperation_type()+"")						//operation_type
			.append(")");		
			sqlList.add(sqlStr.toString());
		}
		try {
			// Same batch-and-rethrow handling as savaInvInfoTask.
			baseDAO.batchExcuteSql(sqlList.toArray(new String[sqlList.size()]));
		} catch (Exception e) {
			e.printStackTrace();
			throw new RuntimeException("数据备份失败!");
		}			
	}

	//保存 人工费/政府购买政策表 Task
	public void savaInvPsPfsTask(Session se,List<InvPsPfsTask> invpspfstasks){
		List<String> sqlList = new ArrayList<String>();
		for(InvPsPfsTask invpspfstask: invpspfstasks){
			StringBuffer sqlStr = new StringBuffer();
			// Column order must match GFM_INV_PS_PFS_TASK. Unlike the other three tables,
			// pro_status is written as a quoted, null-guarded text value rather than a bare
			// number. financing_company_id and every amount are appended bare.
			sqlStr.append("insert into GFM_INV_PS_PFS_TASK values ( ")
			.append("'"+escapeSql(invpspfstask.getOut_id())+"',")									//out_id
			.append("'"+escapeSql(invpspfstask.getInv_code()== null ? "" :invpspfstask.getInv_code())+"',")	//inv_code						
			.append("'"+escapeSql(invpspfstask.getInv_info_id())+"',")								//inv_info_id
			.append("'"+escapeSql(invpspfstask.getInv_name())+"',")								//inv_name
			.append(invpspfstask.getFinacing_amount()+",")								//finacing_amount			
			.append(invpspfstask.getFinacing_amount_finance()+",")						//finacing_amount_finance
			.append(invpspfstask.getFinacing_amount_toloan()+",")						//finacing_amount_toloan
			.append(invpspfstask.getFinacing_amount_town()+",")							//finacing_amount_town
			.append(invpspfstask.getFinacing_amount_higher()+",")						//finacing_amount_higher
			.append(invpspfstask.getFinacing_amount_captial()+",")						//finacing_amount_captial
			.append(invpspfstask.getFinacing_amount_assets()+",")						//finacing_amount_assets
			.append(invpspfstask.getFinacing_amount_other()+",")						//finacing_amount_other
			.append(invpspfstask.getFinacing_amount_plan()+",")							//finacing_amount_plan
			.append(invpspfstask.getFinacing_amount_finance_plan()+",")					//finacing_amount_finance_plan
			.append(invpspfstask.getFinacing_amount_to_loan_plan()+",")					//finacing_amount_to_loan_plan
			.append(invpspfstask.getFinacing_amount_town_plan()+",")					//finacing_amount_town_plan
			.append(invpspfstask.getFinacing_amount_higher_plan()+",")					//finacing_amount_higher_plan
			.append(invpspfstask.getFinacing_amount_captial_plan()+",")					//finacing_amount_captial_plan
			.append(invpspfstask.getFinacing_amount_assets_plan()+",")					//finacing_amount_assets_plan
			.append(invpspfstask.getFinacing_amount_other_plan()+",")					//finacing_amount_other_plan
			.append(invpspfstask.getFinancing_company_id()+",")							//financing_company_id																																											
			.append((invpspfstask.getLast_op_user()== 0 ?  null :invpspfstask.getLast_op_user())+",") 	//last_op_user
			.append(" to_date(substr('"+escapeSql(invpspfstask.getLast_op_date()== null ? "" :invpspfstask.getLast_op_date())+"',1,19),'yyyy-MM-dd hh24:mi:ss'),")			//last_op_date
			.append(" to_date(substr('"+escapeSql(invpspfstask.getCreate_date()== null ? "" :invpspfstask.getCreate_date())+"',1,19),'yyyy-MM-dd hh24:mi:ss'),")			//create_date
			.append(invpspfstask.getSet_year()+",")								//set_year
			.append("'"+escapeSql(invpspfstask.getPro_status()== null ? "" :invpspfstask.getPro_status())+"',")				//pro_status												
			.append(invpspfstask.getOperation_type()+"")								//operation_type	
			.append(")");		
			sqlList.add(sqlStr.toString());
		}
		try {
			// Same batch-and-rethrow handling as savaInvInfoTask.
			baseDAO.batchExcuteSql(sqlList.toArray(new String[sqlList.size()]));
		} catch (Exception e) {
			e.printStackTrace();
			throw new RuntimeException("数据备份失败!");
		}			
	}

	//保存 支付申请表
	public void savaInvPayRequestTask(Session se,List<InvPayRequestTask> invpayrequesttasks){
		List<String> sqlList = new ArrayList<String>();
		for(InvPayRequestTask invpayrequesttask: invpayrequesttasks){
			StringBuffer sqlStr = new StringBuffer();
			// Column order must match gfm_inv_pay_request_task. The four identifier fields are
			// quoted but not null-guarded, so a null identifier would be stored as the text null.
			// schedule and the pfs amounts are written as bare numbers.
			sqlStr.append("insert into gfm_inv_pay_request_task values ( ")
			.append("'"+escapeSql(invpayrequesttask.getOut_id())+"',")										//out_id
			.append("'"+escapeSql(invpayrequesttask.getInv_code())+"',")									//inv_code
			.append("'"+escapeSql(invpayrequesttask.getContract_id())+"',")								//contract_id
			.append("'"+escapeSql(invpayrequesttask.getInv_info_id())+"',")								//inv_info_id
			.append(invpayrequesttask.getPfs_amount_bgt()+",")									//pfs_amount_bgt
			.append(invpayrequesttask.getPfs_amount_inv()+",")									//pfs_amount_inv
			.append(invpayrequesttask.getPfs_amount_quota()+",")								//pfs_amount_quota
			.append(invpayrequesttask.getPfs_amount_financial()+",")							//pfs_amount_financial
			.append(invpayrequesttask.getSchedule()+",") 										//schedule
			.append((invpayrequesttask.getLast_op_user()== 0 ?  null :invpayrequesttask.getLast_op_user())+",") 	//last_op_user
			.append(" to_date(substr('"+escapeSql(invpayrequesttask.getLast_op_date()== null ? "" :invpayrequesttask.getLast_op_date())+"',1,19),'yyyy-MM-dd hh24:mi:ss'),")		//last_op_date
			.append(" to_date(substr('"+escapeSql(invpayrequesttask.getCreate_date()== null ? "" :invpayrequesttask.getCreate_date())+"',1,19),'yyyy-MM-dd hh24:mi:ss'),")	//create_date
			.append(invpayrequesttask.getSet_year()+",")										//set_year
			.append(invpayrequesttask.getPro_status()+",")										//pro_status
			.append(invpayrequesttask.getOperation_type()+"")									//operation_type																													
			.append(")");		
			sqlList.add(sqlStr.toString());
		}
		try {
			// Same batch-and-rethrow handling as savaInvInfoTask; a failure here stops saveInvTask
			// before the PsPfs table is written.
			baseDAO.batchExcuteSql(sqlList.toArray(new String[sqlList.size()]));
		} catch (Exception e) {
			e.printStackTrace();
			throw new RuntimeException("数据备份失败!");
		}			
	}	
}
