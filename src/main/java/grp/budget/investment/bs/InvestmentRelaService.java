/*
 * Loads and replaces investment relation records through InvestmentRelaDao, which must be injected
 * through the setter before either method is called.
 */
package grp.budget.investment.bs;

import grp.budget.investment.dao.InvestmentRelaDao;
import grp.budget.investment.ibs.IInvestmentRelaService;
import grp.budget.investment.model.InvRelationInfo;
import grp.pt.bill.ConditionObj;
import grp.pt.bill.Paging;
import grp.pt.database.SimpleObjectUtils;
import grp.pt.database.sql.Where;
import grp.pt.util.model.Session;

import java.util.List;

public class InvestmentRelaService implements IInvestmentRelaService {
    /** 投资关系信息操作dao */
    private InvestmentRelaDao investmentRelaDao;
    
    public InvestmentRelaService() {
    }


	public InvestmentRelaDao getInvestmentRelaDao() {
		return investmentRelaDao;
	}


	public void setInvestmentRelaDao(InvestmentRelaDao investmentRelaDao) {
		this.investmentRelaDao = investmentRelaDao;
	}


	@Override
	public List<InvRelationInfo> LoadInvRelationInfo(Session se,
			List<String> fields, ConditionObj obj, Paging page) {
			Where where = null;
		// A null condition sends a null Where to the DAO, and the fields and page arguments are
		// ignored.
		if(null != obj){
			where = SimpleObjectUtils.convertWhere(obj);
		}
		List<InvRelationInfo> invRelationInfos = investmentRelaDao.loadAllInfo(where);
		return invRelationInfos;
	}


	@Override
	public void AddInvRelationInfo(Session se, List<InvRelationInfo> obj) {
		// A null or empty list leaves stored records untouched; otherwise all of them are deleted
		// before the new ones are inserted, so the call replaces rather than appends.
		if(null!=obj&&obj.size()>0){
			investmentRelaDao.deleteInvRelationInfo();
			investmentRelaDao.addInvRelationInfo(obj);
		}
		
	}

}
