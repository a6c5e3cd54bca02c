/*
 * Reads investment projects, contracts, fund-matching records and payment requests from tables
 * reached over the database link db_link, and writes status values back to them. Each list method
 * builds a SELECT from an optional Where, turns every result map into a model object, and looks up
 * relation rows through InvestmentRelaDao to fill in the local id that the record is linked to.
 * When flag is 1, records with no resolved link are left out. The update methods append
 * caller-built SQL fragments to fixed UPDATE statements run through baseDAO. All three
 * collaborators are injected through setters and must be set before any query runs.
 */
package grp.budget.investment.dao;

import grp.budget.framework.util.CommonUtil;
import grp.budget.investment.model.InvContract;
import grp.budget.investment.model.InvInfo;
import grp.budget.investment.model.InvPayRequest;
import grp.budget.investment.model.InvRelationInfo;
import grp.budget.ps.model.PsMain;
import grp.budget.ps.model.PsPfs;
import grp.pt.database.DaoSupport;
import grp.pt.database.sql.Eq;
import grp.pt.database.sql.SqlGenerator;
import grp.pt.database.sql.Where;
import grp.pt.util.BaseDAO;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
* 类名: InvestmentTCDao </br>
* 描述: 接口对应的dao  </br>
 */
public class InvestmentTCDao  {
	/**
	 * Used for the queries that return raw row maps and for every UPDATE, while daoSupport handles
	 * the queries that map straight into model classes.
	 */
	private BaseDAO baseDAO; // 有些查询还是需要sql语句的
	/**
	 * Resolves an external project code, with or without an administrative division code, into the
	 * relation rows that carry the local in_code.
	 */
	private InvestmentRelaDao investmentRelaDao;
	public BaseDAO getBaseDAO() {
		return baseDAO;
	}
	public void setBaseDAO(BaseDAO baseDAO) {
		this.baseDAO = baseDAO;
	}
	public InvestmentRelaDao getInvestmentRelaDao() {
		return investmentRelaDao;
	}
	public void setInvestmentRelaDao(InvestmentRelaDao investmentRelaDao) {
		this.investmentRelaDao = investmentRelaDao;
	}
	protected DaoSupport daoSupport;
	public DaoSupport getDaoSupport() {
		return daoSupport;
	}
	public void setDaoSupport(DaoSupport daoSupport) {
		this.daoSupport = daoSupport;
	}

	
	
	/**
	 * 描述：获取关联的项目信息
	 * @return
	 */
	public List<InvInfo> getRelationInvInfo(){
		// The inner join keeps only external projects that have a relation row, and aliases the
		// relation's in_code as main_id so it fills InvInfo's main_id. A project with two relation
		// rows comes back twice.
		String sqlStr = " select b.in_code as main_id,a.* from gfm_inv_info_out@db_link  a  "  
		+" inner join  GFM_INV_RELATION_OUT b on a.inv_code=b.out_code "
		;
		return (List<InvInfo>) daoSupport.query(sqlStr,InvInfo.class);
	}
	
	
	/**
	 * 描述：获取未关联到项目库的 基建类项目库信息 
	 * @param where
	 * @return
	 */
	@SuppressWarnings("unchecked")
	public List<PsMain> getNotExtractMain(Where where) {
		// A null Where gets the condition Eq("1", 1), which keeps every row, so the generated
		// clause is never empty and the "and not exists" appended below has a condition to follow.
		if(where ==null ){
			where = new Where();
			where.add(new Eq("1", 1));
		}
		String whereSql = SqlGenerator.generateSql(where);
		
		StringBuffer strSql = new StringBuffer(" select * from VW_GFM_PS_MAIN  m  ");
		strSql.append(whereSql); // VW_GFM_PS_MAIN
		// Excludes any main row whose id is already the main_id of a gfm_inv_info record, leaving
		// only projects not yet extracted.
		strSql.append("and not exists (select 1 from gfm_inv_info i where i.main_id=m.id) ");
		return (List<PsMain>) daoSupport.query(strSql.toString(),PsMain.class);
	}
	
	
	/**
	 * 描述：获取所有的项目库信息
	 * @param flag（传入1 ，只返回关联到项目库的记录）
	 * @param where 可以传入null
	 * @return
	 */
	@SuppressWarnings({ "unused", "unchecked" })
	public List<InvInfo> getAllInvInfo(Where where,int flag) {
		if (where == null) {
            where = new Where();
            where.add(new Eq("1", 1));
        }
        String whereSql = SqlGenerator.generateSql(where);
        StringBuffer sqlStr = new StringBuffer();
        sqlStr.append("select * from gfm_inv_info_out@db_link ").append(whereSql);
        // Rows come back as maps rather than typed objects, because each one is converted and then
        // given a relation lookup before it is kept.
        List<Map> invInfoMap = baseDAO.queryForList(sqlStr.toString()); //根据条件从外部表中
        List<InvInfo > invInfos = new ArrayList<>();
        if(null != invInfoMap && invInfoMap.size() > 0) {
        	for(Map inv :invInfoMap) {
        		InvInfo invInfo = (InvInfo)CommonUtil.ConvertMapToObj( inv,InvInfo.class);
        		
        		// The lookup uses only inv_code. The contract, fund and payment methods also pass
        		// admdivcode.
        		List<InvRelationInfo> list =investmentRelaDao.loadInvRelationByOutCode(inv.get("inv_code").toString(),null);
        		// main_id is set only when exactly one relation row exists and its in_code is not
        		// null. For zero or two matches it keeps its default, so the record is treated as
        		// unlinked. in_code must be numeric text for parseInt to succeed.
        		if(list!=null&&list.size()==1&&list.get(0).getIn_code() != null){
        			invInfo.setMain_id(Integer.parseInt(list.get(0).getIn_code()));
        		}
        		
        		// With flag 1, an unlinked record (main_id still 0) is dropped. Any other flag
        		// value keeps every converted record.
        		if(flag == 1) {
        			if(invInfo.getMain_id() != 0) {
        				invInfos.add(invInfo);
        			}
        		}else {
        			invInfos.add(invInfo);
        		}
        	}
        }
        return invInfos;
    }
	
	/**
	 * 描述：获取所有的项目合同信息
	 * @param flag（传入1 ，只返回关联到项目库的记录）
	 * @param where 可以传入null
	 * @return
	 */
	@SuppressWarnings("unused")
	public List<InvContract> getInvConstract(Where where,int flag) {
		if (where == null) {
            where = new Where();
            where.add(new Eq("1", 1));
        }
        String whereSql = SqlGenerator.generateSql(where);
        StringBuffer sqlStr = new StringBuffer();
        sqlStr.append("select * from gfm_inv_contract_out@db_link ").append(whereSql);
        
        List<Map> invContractMap = baseDAO.queryForList(sqlStr.toString()); //根据条件从外部表中
        List<InvContract > invContracts = new ArrayList<>();
        if(null != invContractMap && invContractMap.size() > 0) {
        	for(Map invCon :invContractMap) {
        		InvContract invContract = (InvContract)CommonUtil.ConvertMapToObj( invCon,InvContract.class);
        		
        		// Contracts are matched on both the project code and the administrative division
        		// code, so the same inv_code in two divisions resolves separately.
        		List<InvRelationInfo> list =investmentRelaDao.loadInvRelationByProDivCode(invCon.get("inv_code").toString(),invCon.get("admdivcode").toString(),null);
        		if(list!=null&&list.size()==1&&list.get(0).getIn_code() != null){
        			invContract.setMain_id(Integer.parseInt(list.get(0).getIn_code()));
        		}
        		if(flag == 1) {
        			if(invContract.getMain_id() != 0) {
        				invContracts.add(invContract);
        			}
        		}else {
        			invContracts.add(invContract);
        		}
        	}
        }
        return invContracts;
    }
	
	// 此处需要特别注意,导入 对应字段 会有多个关联信息  --   资金配套
	/**
	 * 描述：获取所有的项目资金配套信息
	 * @param flag（传入1 ，只返回关联到项目库的记录）
	 * @param where 可以传入null
	 * @return
	 */
	@SuppressWarnings("unused")
	public List<PsPfs> getPsPfs(Where where,int flag) {
		if (where == null) {
            where = new Where();
            where.add(new Eq("1", 1));
        }
        String whereSql = SqlGenerator.generateSql(where);
        StringBuffer sqlStr = new StringBuffer();
        // One source row carries several financing columns, so it can produce up to seven PsPfs
        // records, one for each nonzero funding source.
        sqlStr.append("select * from gfm_ps_pfs_out@db_link ").append(whereSql);
        List<Map> psPfsMap = baseDAO.queryForList(sqlStr.toString()); //根据条件从外部表中
        List<PsPfs> psPfss = new ArrayList<>();
        if(null != psPfsMap && psPfsMap.size() > 0) {
        	for(Map ps :psPfsMap) {
        		PsPfs psPfs = (PsPfs)CommonUtil.ConvertMapToObj( ps,PsPfs.class);
        		
	            // The type ids passed here are 1 through 6 and 99. The same psPfs template is
	            // overwritten by each call, which is why the callee copies it before adding.
	            addPsPfsByFinacing(psPfs,"FINACING_AMOUNT_FINANCE",1L,ps,psPfss,flag);
	            addPsPfsByFinacing(psPfs,"FINACING_AMOUNT_TO_LOAN",2L,ps,psPfss,flag);
	            addPsPfsByFinacing(psPfs,"FINACING_AMOUNT_TOWN",3L,ps,psPfss,flag);
	            addPsPfsByFinacing(psPfs,"FINACING_AMOUNT_HIGHER",4L,ps,psPfss,flag);
	            addPsPfsByFinacing(psPfs,"FINACING_AMOUNT_CAPTIAL",5L,ps,psPfss,flag);
	            addPsPfsByFinacing(psPfs,"FINACING_AMOUNT_ASSETS",6L,ps,psPfss,flag);
	            addPsPfsByFinacing(psPfs,"FINACING_AMOUNT_OTHER",99L,ps,psPfss,flag);
        	}
        }
        return psPfss;
    }

	/**
	 * Adds one PsPfs for the given financing column when either its actual amount or its "_plan"
	 * amount is nonzero. For example, FINACING_AMOUNT_TOWN = 0 with FINACING_AMOUNT_TOWN_plan =
	 * 500 adds a type 3 record with plan 500. If both are zero or missing, nothing is added.
	 */
	public void addPsPfsByFinacing(PsPfs psPfs, String property, long typeId, Map map,List<PsPfs> psPfss,int flag) {
		BigDecimal financingAmountFinance = map.get(property) == null ? BigDecimal.ZERO : new BigDecimal(map.get(property).toString());
		// 计划金额只在实际金额为0时才解析
		if (financingAmountFinance.signum() != 0 || (map
				.get(property + "_plan") == null ? BigDecimal.ZERO : new BigDecimal(map.get(property + "_plan").toString())).signum()!=0) {
		    		psPfs.setFinancing_type_id(typeId);
		    		// The stored amounts are the raw map values, not the parsed ones, so a missing
		    		// actual amount stays null in the record even though the test above treated it
		    		// as zero.
		    		psPfs.setFinacing_amount((BigDecimal) map.get(property));
		    		psPfs.setFinacing_amount_plan((BigDecimal) map.get(property + "_plan"));
		    		PsPfs pfs = new PsPfs();
		    		// Copying into a new object keeps this record's type and amounts fixed when
		    		// the template is overwritten for the next financing column.
		    		CommonUtil.copy(psPfs,pfs);
		    		// The relation lookup runs again for every financing type of the same row, and
		    		// always gives the same result for that row.
		    		List<InvRelationInfo> list =investmentRelaDao.loadInvRelationByProDivCode(map.get("inv_code").toString(),map.get("admdivcode").toString(),null);
	        		if(list!=null&&list.size()==1&&list.get(0).getIn_code() != null){
	        			// For fund records the resolved in_code goes into bill_id rather than
	        			// main_id. The flag filter below therefore tests bill_id.
	        			pfs.setBill_id(Integer.parseInt(list.get(0).getIn_code()));
	        		}
	        		if(flag == 1) {
	        			if(pfs.getBill_id() != 0) {
	        				psPfss.add(pfs);
	        			}
	        		}else {
	        			psPfss.add(pfs);
	        		}
		    	}
	}
	
	
	/**
	 * 描述：获取所有的项目合同付款申请信息
	 * @param flag（传入1 ，只返回关联到项目库的记录）
	 * @param where 可以传入null
	 * @return
	 */
	@SuppressWarnings("unused")
	public List<InvPayRequest> getInvPayRequest(Where where,int flag) {
		if (where == null) {
            where = new Where();
            where.add(new Eq("1", 1));
        }
        String whereSql = SqlGenerator.generateSql(where);
        StringBuffer sqlStr = new StringBuffer();
        sqlStr.append("select * from gfm_inv_pay_request_out@db_link ").append(whereSql);
        List<Map> invPayRequestMap = baseDAO.queryForList(sqlStr.toString()); //根据条件从外部表中
        List<InvPayRequest> invPayRequests = new ArrayList<>();
        if(null != invPayRequestMap && invPayRequestMap.size() > 0) {
        	for(Map invPay :invPayRequestMap) {
        		InvPayRequest invPayRequest = (InvPayRequest)CommonUtil.ConvertMapToObj( invPay,InvPayRequest.class);
        		
        		// Payment requests resolve their link the same way as contracts, using the project
        		// code and the administrative division code.
        		List<InvRelationInfo> list =investmentRelaDao.loadInvRelationByProDivCode(invPay.get("inv_code").toString(),invPay.get("admdivcode").toString(),null);
        		if(list!=null&&list.size()==1&&list.get(0).getIn_code() != null){
        			invPayRequest.setMain_id(Integer.parseInt(list.get(0).getIn_code()));
        		}
        		if(flag == 1) {
        			if(invPayRequest.getMain_id() != 0) {
        				invPayRequests.add(invPayRequest);
        			}
        		}else {
        			invPayRequests.add(invPayRequest);
        		}
        	}
        }
        return invPayRequests;
    }
	
	
	
	/**
	 * 描述：更新外部项目信息表中的状态值
	 * @param whereSql
	 * @param status
	 */
	public void updateInvInfoOutInvStatus(String whereSql,String status) {
		StringBuffer sqlStr = new StringBuffer();
        // status is concatenated as-is, so the caller must pass it in SQL literal form. whereSql
        // is appended directly and must include its own WHERE keyword.
        sqlStr.append("update DC_BD_GFM_INV_B@db_link set pro_status = "+status+" ")
        .append(whereSql);
        baseDAO.execute(sqlStr.toString());
	}
	
	
	/**
	 * 描述：更新外部合同表中的状态值
	 * @param whereSql
	 * @param status
	 */
	public void updateInvConstractOutInvStatus(String whereSql,String status) {
		StringBuffer sqlStr = new StringBuffer();
        // Same pattern as the project status update. whereSql must begin with WHERE and apply to
        // the contract table.
        sqlStr.append("update DC_BD_GFM_INV_COT_B@db_link set pro_status = "+status+" ")
        .append(whereSql);
        baseDAO.execute(sqlStr.toString());
	}
	
	
	/**
	 * 描述：更新外部资金配套表中的状态值
	 * @param whereSql
	 * @param status
	 */
	public void updatePsPfsOutInvStatus(String whereSql,String status) {
		StringBuffer sqlStr = new StringBuffer();
        // Same pattern. whereSql must begin with WHERE and apply to the fund-matching table.
        sqlStr.append("update DC_BD_GFM_PS_PFS_B@db_link set pro_status = "+status+" ")
        .append(whereSql);
        baseDAO.execute(sqlStr.toString());
	}
	
	
	/**
	 * 描述：更新合同付款申请表中的状态值 注意现在是根据合同表中的字段值进行不相关性的更新
	 * @param whereSql
	 * @param status
	 */
	public void updateInvPayRequestOutStatus(String whereSql,String status) {
		StringBuffer sqlStr = new StringBuffer();
        // A payment request is updated only when a contract shares its pro_code and has the id
        // given by contract_id. Those matched contracts are narrowed further by whereSql.
        sqlStr.append("update DC_BD_GFM_INV_PAYREQ_B@db_link p set pro_status = "+status+" ")
        .append("where  exists (select 1 from DC_BD_GFM_INV_COT_B@db_link c where c.pro_code=p.pro_code and c.id=p.contract_id ")
        .append(whereSql).append(") ");
        baseDAO.execute(sqlStr.toString());
	}
	
	
	/**
	 * 描述：按传入条件直接更新合同付款申请表中的状态值
	 * @param whereSql
	 * @param status
	 */
	public void updateInvPayRequestOutInvStatus(String whereSql,String status) {
		StringBuffer sqlStr = new StringBuffer();
        // Unlike the method above, whereSql here filters payment request rows directly and must
        // begin with WHERE.
        sqlStr.append("update DC_BD_GFM_INV_PAYREQ_B@db_link set pro_status = "+status+" ")
        .append(whereSql);
        baseDAO.execute(sqlStr.toString());
	}
	
}
