package grp.budget.investment.ibs;

import grp.budget.framework.ibs.IDefaultApiService;
import grp.budget.investment.dao.InvestmentTCDao;
import grp.budget.investment.dao.InvestmentTaskDao;
import grp.budget.investment.model.InvContract;
import grp.budget.investment.model.InvInfo;
import grp.budget.investment.model.InvPayRequest;
import grp.budget.ps.ibs.IPsMainService;
import grp.budget.ps.model.PsAll;
import grp.budget.ps.model.PsMain;
import grp.budget.ps.model.PsPfs;
import grp.pt.bill.ConditionObj;
import grp.pt.bill.Paging;
import grp.pt.common.IFileUpAndDownLoadService;
import grp.pt.util.model.Session;

import java.util.Hashtable;
import java.util.List;
import java.util.Map;

/**
 * 投资相关的前台控件
 */

public interface IInvestmentTCService {

	public void setFileUpAndDownLoadService(IFileUpAndDownLoadService fileUpAndDownLoadService);

	public void setInvestmentTCDao(InvestmentTCDao investmentTCDao);

	public void setInvestmentTaskDao(InvestmentTaskDao investmentTaskDao);

	public void setInvestService(IInvestmentService investService);

	public void setIpsMainService(IPsMainService ipsMainService);

	public void setDefaultApiService(IDefaultApiService defaultApiService);

	public void setInvestmentRelaService(IInvestmentRelaService investmentRelaService);

	/**
	 * 按合同编号获取合同, 编号为空时返回null
	 */
	public List<InvContract> loadDataByCode(Session session, String code);

	/**
	 * 按外域合同ID获取合同, ID为空时返回null
	 */
	public List<InvContract> loadDataByOutContractID(Session session, String out_contract_id);

	/**
	 * 获取未提取过数预库的项目主信息
	 * 
	 * @param conditionObj
	 * @return
	 */
	public List<PsMain> getNotExtractMain(ConditionObj conditionObj);

	/**
	 * 获取包含投资信息的关联数据
	 * 
	 * @return
	 */
	public List<InvInfo> getRelationInvInfo();

	// ================================ 数据查询接口 begin
	// ================================//

	/**
	 * 获取投资下达
	 * 
	 * @param session
	 *            用户会话参数
	 * @param fieldNames
	 *            请求的字段参数，七类不变字段+资金性质等TC Grid中的可变字段
	 * @param cond
	 *            返回数据的过滤条件
	 * @param page
	 *            返回数据的分页情况
	 * @param flag
	 *            传入1，只返回关联到项目库的记录
	 * @return 返回的投资下达数据
	 */
	public List<PsAll> loadInvAll(Session session, List<String> fieldNames,
			ConditionObj cond, Paging page, int flag);

	/**
	 * 获取投资主信息数据
	 * 
	 * @param session
	 *            用户会话参数
	 * @param fieldNames
	 *            请求的字段参数，七类不变字段+资金性质等TC Grid中的可变字段
	 * @param cond
	 *            返回数据的过滤条件
	 * @param page
	 *            返回数据的分页情况
	 * @param flag
	 *            传入1，只返回关联到项目库的记录
	 * @return 返回的投资主信息数据
	 */
	public List<InvInfo> loadInvInfo(Session session, List<String> fieldNames,
			ConditionObj cond, Paging page, int flag);

	/**
	 * 获取合同数据
	 * 
	 * @param session
	 *            用户会话参数
	 * @param fieldNames
	 *            请求的字段参数，七类不变字段+资金性质等TC Grid中的可变字段
	 * @param cond
	 *            返回数据的过滤条件
	 * @param page
	 *            返回数据的分页情况
	 * @param flag
	 *            传入1，只返回关联到项目库的记录
	 * @return 返回的合同数据
	 */
	public List<InvContract> loadInvContract(Session session,
			List<String> fieldNames, ConditionObj cond, Paging page, int flag);

	/**
	 * 通过合同获取支付申请单数据
	 * 
	 * @param session
	 *            用户会话参数
	 * @param fieldNames
	 *            请求的字段参数，七类不变字段+资金性质等TC Grid中的可变字段
	 * @param cond
	 *            返回数据的过滤条件
	 * @param page
	 *            返回数据的分页情况
	 * @param flag
	 *            传入1，只返回关联到项目库的记录
	 * @return 返回的支付申请单数据
	 */
	public List<InvPayRequest> loadInvPayRequest(Session session,
			List<String> fieldNames, ConditionObj cond, Paging page, int flag);

	/**
	 * 通过支付申请单获取项目明细单数据
	 * 
	 * @param session
	 *            用户会话参数
	 * @param fieldNames
	 *            请求的字段参数，七类不变字段+资金性质等TC Grid中的可变字段
	 * @param cond
	 *            返回数据的过滤条件
	 * @param page
	 *            返回数据的分页情况
	 * @param flag
	 *            传入1，只返回关联到项目库的记录
	 * @return 返回的项目明细单数据
	 */
	public List<PsPfs> loadPsPfs(Session session, List<String> fieldNames,
			ConditionObj cond, Paging page, int flag);

	// =============================== 数据查询接口 end
	// ==========================================//

	public void updateInvStatus(Session session, ConditionObj cond,
			String status) throws Exception;

	/**
	 * Sets the given status code on every contract row that matches cond.
	 */
	public void updateInvConstractStatus(Session session, ConditionObj cond,
			String status) throws Exception;

	/**
	 * Sets the given status code on every project detail row that matches cond.
	 */
	public void updatePsPfsStatus(Session session, ConditionObj cond,
			String status) throws Exception;

	/**
	 * Sets the given status code on every payment request row that matches cond.
	 */
	public void updateInvPayRequestStatus(Session session, ConditionObj cond,
			String status) throws Exception;

	/**
	 * relationMap maps each outside project code to the inner project's main id; the relation rows
	 * are replaced by these.
	 */
	public void updateInvRelation(Session session, Map<String, Long> relationMap,
			ConditionObj cond) throws Exception;

	/**
	 * 下载附件
	 */
	public void downLoadAffix(Session session, String fileNames,String code);

	/**
	 * 项目投资下达
	 * 
	 * @param session
	 *            会话参数
	 * @param psAll
	 *            项目投资主数据
	 * @throws Exception
	 *             异常
	 */
	public void saveInvAll(Session session, PsAll psAll) throws Exception;

	/**
	 * 保存选中的项目投资下达
	 * 
	 * @param session
	 *            会话参数
	 * @param listPsAll
	 *            项目投资主数据列表
	 * @throws Exception
	 *             异常
	 */
	public void saveInvAllList(Session session, List<PsAll> listPsAll)
			throws Exception;

	/**
	 * 保存一个项目的支付申请, 生成新的支付业务单
	 */
	public void saveInvBill(Session session, PsAll psAll) throws Exception;

	/**
	 * 保存选中支付
	 * 
	 * @param session
	 *            会话参数
	 * @param invoices
	 *            支付申请数据
	 * @throws Exception
	 *             异常
	 */
	public void saveInvBillList(Session session,
			Hashtable<String, List<InvPayRequest>> invoices) throws Exception;

	/**
	 * 获取支付申请数据
	 * 
	 * @param session
	 *            用户会话参数
	 * @param fieldNames
	 *            请求的字段参数，七类不变字段+资金性质等TC Grid中的可变字段
	 * @param cond
	 *            返回数据的过滤条件
	 * @param page
	 *            返回数据的分页情况
	 * @param flag
	 *            传入1，只返回关联到项目库的记录
	 * @param isExtract
	 *            0：只返回未提取的，1：强制提取，返回全部
	 * @return 返回的支付申请数据
	 */
	public List<PsAll> loadInvPayRequestList(Session session,
			List<String> fieldNames, ConditionObj cond, Paging page,
			int flag, int isExtract);
}
