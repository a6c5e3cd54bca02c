package grp.budget.investment.ibs;

import grp.budget.investment.model.InvRelationInfo;
import grp.pt.bill.ConditionObj;
import grp.pt.bill.Paging;
import grp.pt.util.model.Session;

import java.util.List;

/**
 * Queries and replaces investment relation records that come from an outside domain.
 */
public interface IInvestmentRelaService {

	/**
	 * 外域投资关联查询
	 */
	public List<InvRelationInfo> LoadInvRelationInfo(Session session,List<String> fieldList,ConditionObj condition ,Paging paging); 
	
	/**
	 * 外域增加关联数据
	 */
	public void AddInvRelationInfo(Session session,List<InvRelationInfo> invRelaList); 
}
