package grp.budget.investment.ibs;

import grp.budget.ps.ibs.IRegistProxy;
import grp.budget.ps.model.PsAll;
import grp.pt.util.model.Session;

/**
 * Registration contract from IRegistProxy plus the save steps for a PsAll; callers pass the
 * session so each step runs for the current user.
 */
public interface IInvDao extends IRegistProxy{

	public void initData(Session session, PsAll psAll);

	/**
	 * isNew says whether the PsAll is checked as new data or as a modify.
	 */
	public void checkPsAll(Session session, PsAll psAll, boolean isNew);

	public void insertPsAll(Session session, PsAll psAll)throws Exception;

	public void modifyPsAll(Session session, PsAll psAll)throws Exception;

}
