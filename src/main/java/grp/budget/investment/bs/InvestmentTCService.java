/*
 * Pulls investment project data (project info, contracts, fund rows and fund requests) out of
 * InvestmentTCDao, groups it into PsAll objects, writes it into the PS tables, and then flags the
 * source rows as extracted. The load methods turn a ConditionObj into a Where and pass it to the
 * DAO with a flag. loadInvAll and loadInvPayRequestList build PsAll results from those loads.
 * saveInvAll needs an existing PsMain and a new transaction bill, and inserts the project, its
 * attachments, its contracts and its fund rows through proxies registered in
 * InvestDataTypeProxyFactory. saveInvBillList later reloads that saved project, PsMain and bill to
 * insert fund requests through saveInvBill, so a project and its contracts must be saved before
 * its requests. Attachments are read through FTPUtils and uploaded in chunks through
 * fileUpAndDownLoadService.
 */
package grp.budget.investment.bs;

import grp.budget.framework.ibs.IDefaultApiService;
import grp.budget.framework.model.PsPageData;
import grp.budget.framework.util.CommonUtil;
import grp.budget.investment.bs.proxy.InvPfsProxy;
import grp.budget.investment.dao.InvestmentTCDao;
import grp.budget.investment.dao.InvestmentTaskDao;
import grp.budget.investment.ibs.IInvestmentRelaService;
import grp.budget.investment.ibs.IInvestmentService;
import grp.budget.investment.ibs.IInvestmentTCService;
import grp.budget.investment.model.InvContract;
import grp.budget.investment.model.InvInfo;
import grp.budget.investment.model.InvPayContractDetail;
import grp.budget.investment.model.InvPayRequest;
import grp.budget.investment.model.InvRelationInfo;
import grp.budget.investment.util.FTPUtils;
import grp.budget.ps.bs.proxy.PsAffixProxy;
import grp.budget.ps.ibs.IDataTypeProxy;
import grp.budget.ps.ibs.IPsMainService;
import grp.budget.ps.ibs.IPsNormalService;
import grp.budget.ps.ibs.IPsTransBillService;
import grp.budget.ps.model.PsAffix;
import grp.budget.ps.model.PsAll;
import grp.budget.ps.model.PsMain;
import grp.budget.ps.model.PsPfs;
import grp.budget.ps.model.PsTransBill;
import grp.pt.bill.BizType;
import grp.pt.bill.BizTypes;
import grp.pt.bill.ConditionObj;
import grp.pt.bill.ConditionPartObj;
import grp.pt.bill.Paging;
import grp.pt.common.IFileUpAndDownLoadService;
import grp.pt.common.model.AttachmentDTO;
import grp.pt.database.SimpleObjectUtils;
import grp.pt.database.sql.Eq;
import grp.pt.database.sql.In;
import grp.pt.database.sql.ODMSqlGenerator;
import grp.pt.database.sql.SqlGenerator;
import grp.pt.database.sql.Where;
import grp.pt.util.model.Session;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;

/**
 * 资金计划提取Service
 */
public class InvestmentTCService implements IInvestmentTCService {
	/**
	 * 附件上传下载服务
	 */
	private IFileUpAndDownLoadService fileUpAndDownLoadService;

	/**
	 * 资金计划提取Dao
	 */
	private InvestmentTCDao investmentTCDao;

	/**
	 * 项目查询接口
	 */
	private IInvestmentService investService;

	/**
	 * 资金信息Dao
	 */
	private InvestmentTaskDao investmentTaskDao;
	/**
	 * PS主服务
	 */
	private IPsMainService ipsMainService;

	/**
	 * 默认业务接口
	 */
	private IDefaultApiService defaultApiService;

	/**
	 * 投标关系接口
	 */
	private IInvestmentRelaService investmentRelaService;

	/**
	 * 账单业务接口 service
	 */
	private IPsTransBillService psTransBillService;

	/**
	 * 单据编码service
	 */
	private IPsNormalService psNormalService;

	/**
	 * Each collaborator is assigned only through its setter, and the methods below call these
	 * fields directly, so every one they use must be set before those methods run.
	 */
	@Override
	public void setFileUpAndDownLoadService(IFileUpAndDownLoadService fileUpAndDownLoadService) {
		this.fileUpAndDownLoadService = fileUpAndDownLoadService;
	}

	@Override
	public void setInvestmentTCDao(InvestmentTCDao investmentTCDao) {
		this.investmentTCDao = investmentTCDao;
	}

	@Override
	public void setInvestmentTaskDao(InvestmentTaskDao investmentTaskDao) {
		this.investmentTaskDao = investmentTaskDao;
	}

	@Override
	public void setInvestService(IInvestmentService investService) {
		this.investService = investService;
	}

	@Override
	public void setIpsMainService(IPsMainService ipsMainService) {
		this.ipsMainService = ipsMainService;
	}

	@Override
	public void setDefaultApiService(IDefaultApiService defaultApiService) {
		this.defaultApiService = defaultApiService;
	}

	@Override
	public void setInvestmentRelaService(IInvestmentRelaService investmentRelaService) {
		this.investmentRelaService = investmentRelaService;
	}

	/**
	 * 注入账单业务接口服务
	 * 
	 * @param psTransBillService
	 */
	public void setPsTransBillService(IPsTransBillService psTransBillService) {
		this.psTransBillService = psTransBillService;
	}

	/**
	 * 注入单据编码service
	 * 
	 * @param psNormalService
	 */
	public void setPsNormalService(IPsNormalService psNormalService) {
		this.psNormalService = psNormalService;
	}

	/**
	 * @Description：判断是否存在关联关系
	 */
	@Override
	public List<InvInfo> getRelationInvInfo() {
		// Delegates straight to the DAO with no condition, session or paging.
		return investmentTCDao.getRelationInvInfo();
	}

	/**
	 * 
	 * @Description:提取资金数据
	 */
	@Override
	public List<PsAll> loadInvAll(Session se, List<String> fields, ConditionObj obj, Paging page, int flag) {
		// 查询数据
		List<InvPayRequest> invPayRequestList = loadInvPayRequest(se, fields, obj, page, flag);
		// All four loads share the caller's condition and flag. The load methods use only obj and
		// flag, so fields and page have no effect on the result.
		List<InvContract> invContractList = loadInvContract(se, fields, obj, page, flag);
		List<PsPfs> psPfsList = loadPsPfs(se, fields, obj, page, flag);
		List<InvInfo> invInfoList = loadInvInfo(se, fields, obj, page, flag);
		List<PsAll> psAllList = new ArrayList<>();
		String pro_code;
		String voucherNo;
		String admdivcode;
		// Builds one PsAll per loaded project. Contracts and fund rows join a project only when
		// both inv_code and admdivcode match, so a contract with the same inv_code under another
		// admdivcode stays out.
		for (InvInfo info : invInfoList) {
			PsAll psAll = new PsAll();
			// 基本信息
			pro_code = info.getInv_code();
			admdivcode = info.getAdmdivcode();
			psAll.getPropertyMap().put(InvInfo.class.getName(), info);
			psAll.setPsInvestmentInfo(info);

			// 合同信息
			List<InvContract> invContracts = new ArrayList<InvContract>();
			if (null != invContractList && invContractList.size() > 0) {
				for (InvContract invContract : invContractList) {
					// Pay requests attach to each contract by voucherno == contract_id, whether or
					// not the contract belongs to the current project. This runs again for every
					// project, and each pass gives the contract a fresh list.
					voucherNo = invContract.getVoucherno();
					// 是否属于该项目的
					if (pro_code.equals(invContract.getInv_code()) && admdivcode.equals(invContract.getAdmdivcode())) {
						invContracts.add(invContract);
					}
					List<InvPayRequest> invPayRequests = new ArrayList<InvPayRequest>();
					if (null != invPayRequestList && invPayRequestList.size() > 0) {
						for (InvPayRequest invPayRequest : invPayRequestList) {
							if (voucherNo.equals(invPayRequest.getContract_id())) {
								invPayRequests.add(invPayRequest);
							}
						}
					}
					invContract.setInvPayRequestList(invPayRequests);
				}
			}
			// Each list is stored under its class name in the property map and also set on the
			// typed field. saveInvAll reads contracts and fund rows back from the map, not from
			// the fields.
			psAll.getPropertyMap().put(InvContract.class.getName(), invContracts);
			psAll.setInvContractList(invContracts);

			// 资金信息
			List<PsPfs> psPfss = new ArrayList<PsPfs>();
			if (null != psPfsList && psPfsList.size() > 0) {
				for (PsPfs pfs : psPfsList) {
					// 是否属于该项目的
					if (pro_code.equals(pfs.getInv_code()) && admdivcode.equals(pfs.getAdmdivcode())) {
						psPfss.add(pfs);
					}
				}
			}
			psAll.getPropertyMap().put(PsPfs.class.getName(), psPfss);
			psAll.setPsPfsList(psPfss);
			psAllList.add(psAll);
		}

		return psAllList;
	}

	/**
	 * @Description：提取资金申请相关数据
	 */
	@Override
	public List<PsAll> loadInvPayRequestList(Session se, List<String> fields, ConditionObj obj, Paging page, int flag, int isExtract) {
		// The result always holds exactly one PsAll, whose request list holds the selected
		// requests.
		List<PsAll> psAllList = new ArrayList<>();
		PsAll newPsAll = new PsAll();
		// 查询数据
		List<InvPayRequest> invPayRequestList = loadInvPayRequest(se, fields, obj, page, flag);
		List<InvPayRequest> invPayRequestExtracts = new ArrayList<>();
		// 不提取重复的
		for (InvPayRequest payItem : invPayRequestList) {
			String inv_code = payItem.getInv_code();
			String admdivcode = payItem.getAdmdivcode();
			String contract_id = payItem.getContract_id();

			// Each request's lookups take the caller's condition plus this request's own inv_code,
			// admdivcode and out_id terms; obj itself is left as the caller gave it.
			ConditionObj itemObj = new ConditionObj();
			itemObj.addConditionPartObj(CommonUtil.getSpecialConditionPartObj(ODMSqlGenerator.generateSql(obj)));
			itemObj.and("inv_code", "=", inv_code, "");
			itemObj.and("admdivcode", "=", admdivcode, "");
			List<InvInfo> invInfoList = loadInvInfo(se, fields, itemObj, page, flag);
			// out_id is added after the project lookup, so only the contract lookup is narrowed by
			// the request's contract_id.
			itemObj.and("out_id", "=", contract_id, "");
			List<InvContract> invContractList = loadInvContract(se, fields, itemObj, page, flag);
			// Without forcing (isExtract 0) and with flag 1, a request is kept only when neither
			// its project nor its contract is found. For example, a request whose project already
			// loads is dropped.
			if (isExtract == 0 && flag == 1 && CommonUtil.isEmptyList(invInfoList) && CommonUtil.isEmptyList(invContractList)) {
				invPayRequestExtracts.add(payItem);
			}
		}
		// Forcing replaces the selection with every loaded request. Any combination with flag
		// other than 1 leaves the list empty, since neither branch adds anything.
		if (isExtract == 1 && flag == 1) { // 强制提取
			invPayRequestExtracts = invPayRequestList;
		}
		newPsAll.getPropertyMap().put(InvPayRequest.class.getName(), invPayRequestExtracts);
		newPsAll.setInvPayRequestList(invPayRequestExtracts);
		psAllList.add(newPsAll);
		return psAllList;
	}

	/**
	 * 更新是否抽取的状态
	 */
	@Override
	public void updateInvStatus(Session se, ConditionObj obj, String status) throws Exception {
		// Turns the caller's condition into a Where and renders it as SQL text, which the DAO
		// applies with the given status.
		Where where = SimpleObjectUtils.convertWhere(obj);
		// When the condition converts to no Where, a Where holding only Eq("1", 1) is used
		// instead, so SQL text is still generated from a Where.
		if (null == where) {
			where = new Where();
			where.add(new Eq("1", 1));
		}
		String whereSql = SqlGenerator.generateSql(where);
		investmentTCDao.updateInvInfoOutInvStatus(whereSql, status);
	}

	/**
	 * 更新合同信息
	 */
	@Override
	public void updateInvConstractStatus(Session se, ConditionObj obj, String status) throws Exception {
		// Follows the same steps as updateInvStatus, but against the contract rows.
		Where where = SimpleObjectUtils.convertWhere(obj);
		if (null == where) {
			where = new Where();
			where.add(new Eq("1", 1));
		}
		String whereSql = SqlGenerator.generateSql(where);
		investmentTCDao.updateInvConstractOutInvStatus(whereSql, status);
	}

	/**
	 * 更新ps_pfs表信息
	 */
	@Override
	public void updatePsPfsStatus(Session se, ConditionObj obj, String status) throws Exception {
		// Follows the same steps as updateInvStatus, but against the fund rows.
		Where where = SimpleObjectUtils.convertWhere(obj);
		if (null == where) {
			where = new Where();
			where.add(new Eq("1", 1));
		}
		String whereSql = SqlGenerator.generateSql(where);
		investmentTCDao.updatePsPfsOutInvStatus(whereSql, status);
	}

	/**
	 * 更新提取资金申请状态
	 */
	@Override
	public void updateInvPayRequestStatus(Session se, ConditionObj obj, String status) throws Exception {
		// Follows the same steps as updateInvStatus, but against the fund request rows.
		// saveInvBill narrows the condition by project code and contract ids.
		Where where = SimpleObjectUtils.convertWhere(obj);
		if (null == where) {
			where = new Where();
			where.add(new Eq("1", 1));
		}
		String whereSql = SqlGenerator.generateSql(where);
		investmentTCDao.updateInvPayRequestOutInvStatus(whereSql, status);
	}

	/**
	 * 更新投标关系
	 */
	public void updateInvRelation(Session se, Map<String, Long> relationMap, ConditionObj obj) throws Exception {
		Where where = SimpleObjectUtils.convertWhere(obj);
		List<InvRelationInfo> invRelationInfos = new ArrayList<InvRelationInfo>();

		// Each entry maps an outside project code to an internal main id. A null id becomes 0, and
		// the id is stored as its decimal string, so ("P01", 42) gives out "P01", in "42". A null
		// or empty map still passes an empty list on.
		if (null != relationMap && relationMap.size() > 0) {
			for (Map.Entry<String, Long> entryRel : relationMap.entrySet()) {
				String out_pro_code = entryRel.getKey();
				Long in_main_id = entryRel.getValue();
				if (null == in_main_id) {
					in_main_id = Long.valueOf(0);
				}
				InvRelationInfo invrelationinfo = new InvRelationInfo();
				invrelationinfo.setOut_code(out_pro_code);
				invrelationinfo.setIn_code(in_main_id + "");
				invRelationInfos.add(invrelationinfo);
			}
		}
		// 新增已建立关系项目
		investmentRelaService.AddInvRelationInfo(se, invRelationInfos);
	}

	/**
	 * 保存投资计划的所有相关信息
	 */
	@Override
	public void saveInvAll(Session se, PsAll all) throws Exception {
		// Every check up to the PsMain lookup runs before any bill or row is written, so a failure
		// there leaves nothing saved.
		if (null == all) {
			throw new RuntimeException("没有传入要保存的数据");
		}
		// 附件
		PsAffixProxy affixProxy = (PsAffixProxy) InvestDataTypeProxyFactory.getDataTypeProxyByName(PsAffix.class.getName());
		// All four proxies must be registered in InvestDataTypeProxyFactory. The fund proxy is
		// looked up by InvPfsProxy.DATA_KEY rather than by a class name.
		if (affixProxy == null) {
			throw new RuntimeException("未注册附件信息代理类");
		}
		// 项目基本信息代理类
		IDataTypeProxy invInfoProxy = InvestDataTypeProxyFactory.getDataTypeProxyByName(InvInfo.class.getName());
		if (invInfoProxy == null) {
			throw new RuntimeException("未注册项目信息代理类");
		}
		// 合同信息代理类
		IDataTypeProxy contractProxy = InvestDataTypeProxyFactory.getDataTypeProxyByName(InvContract.class.getName());
		if (contractProxy == null) {
			throw new RuntimeException("未注册合同信息代理类");
		}
		// 资金信息代理类
		IDataTypeProxy pfsProxy = InvestDataTypeProxyFactory.getDataTypeProxyByName(InvPfsProxy.DATA_KEY);
		if (pfsProxy == null) {
			throw new RuntimeException("未注册资金信息代理类");
		}
		// The project info must be present, because its main_id selects the PsMain that everything
		// below hangs from.
		long mainId = all.getPsInvestmentInfo().getMain_id();
		ConditionObj obj = new ConditionObj();
		obj.and("ID", "=", mainId, "");
		List<Object> pageData = ipsMainService.load(se, PsMain.class.getName(), null, obj, null).getPageData();
		PsMain psMain = null;
		// Only the first matching PsMain is used. When none is found, the save stops before a bill
		// is created.
		if (null != pageData && pageData.size() > 0) {
			psMain = (PsMain) pageData.get(0);
		} else {
			throw new RuntimeException("不存在PSMainId无法保存数据");
		}
		// PsMain goes into both the property map and the field, because the proxies and the
		// attachment savers read it from there.
		all.getPropertyMap().put(PsMain.class.getName(), psMain);
		all.setPsMain(psMain);

		InvInfo psInvestmentInfo = all.getPsInvestmentInfo();
		all.getPropertyMap().put(InvInfo.class.getName(), psInvestmentInfo);

		// 初始化账单
		PsTransBill bill = psTransBillService.createPsTransBill(se, all.getPsMain(), 0, true);
		// The new bill takes the PsMain level id and bill type 10212. After the update, its id and
		// rcid are stamped onto the project, the contracts and the fund rows.
		bill.setPs_main_level_id(all.getPsMain().getPs_main_level_id());
		bill.setBill_type_id(10212L);
		psTransBillService.updatePsTransBill(se, bill);
		// One condition on pro_code = the project's inv_code serves all three status updates, so
		// each marks every row with that code as "1", not only the rows just inserted.
		ConditionObj updateobj = new ConditionObj();
		updateobj.and("pro_code", "=", psInvestmentInfo.getInv_code(), "");
		if (null != psInvestmentInfo) {
			psInvestmentInfo.setRcid(bill.getRcid());
			psInvestmentInfo.setBill_id(bill.getId());
			List<InvInfo> invInfoList = new ArrayList<InvInfo>();
			invInfoList.add(psInvestmentInfo);
			// Each data type follows the same order: checkData on the whole PsAll, initData, then
			// insertData. The attachments and the status flag come after the insert.
			invInfoProxy.checkData(se, all, true);
			invInfoProxy.initData(se, invInfoList, all);
			invInfoProxy.insertData(se, invInfoList);
			// 保存附件
			saveInvInfoAffix(se, all, affixProxy, psInvestmentInfo);

			// 更新标识
			updateInvStatus(se, updateobj, "1");
		}
		// 获取合同列表
		List<InvContract> invContractList = CommonUtil.getListObjByMap(all.getPropertyMap(), InvContract.class.getName());
		// Contracts come from the property map entry. All of them get the bill id and rcid before
		// the proxy checks and inserts them.
		if (null != invContractList && invContractList.size() > 0) {
			for (InvContract invContract : invContractList) {
				invContract.setBill_id(bill.getId());
				invContract.setRcid(bill.getRcid());
			}
			contractProxy.checkData(se, all, true);
			contractProxy.initData(se, invContractList, all);
			contractProxy.insertData(se, invContractList);
			saveInvContractAffix(se, all, affixProxy, invContractList);

			updateInvConstractStatus(se, updateobj, "1");
		}

		// 获取资金列表
		List<PsPfs> psPfsList = CommonUtil.getListObjByMap(all.getPropertyMap(), PsPfs.class.getName());
		// Fund rows get the bill id as trans_bill_id, not bill_id, along with the bill's rcid.
		if (null != psPfsList && psPfsList.size() > 0) {
			for (PsPfs pp : psPfsList) {
				pp.setTrans_bill_id(bill.getId());
				pp.setRcid(bill.getRcid());
			}
			pfsProxy.checkData(se, all, true);
			pfsProxy.initData(se, psPfsList, all);
			pfsProxy.insertData(se, psPfsList);

			updatePsPfsStatus(se, updateobj, "1");
		}
	}

	@Override
	public void saveInvBill(Session se, PsAll all) throws Exception {
		// Both proxies and a PsMain must be present before anything else happens.
		IDataTypeProxy payRequestProxy = InvestDataTypeProxyFactory.getDataTypeProxyByName(InvPayRequest.class.getName());
		IDataTypeProxy payContractDetail = InvestDataTypeProxyFactory.getDataTypeProxyByName(InvPayContractDetail.class.getName());
		if (payRequestProxy == null) {
			throw new RuntimeException("未注册资金申请信息代理类");
		}
		if (payContractDetail == null) {
			throw new RuntimeException("未注册合同支付详细代理类");
		}
		if (all.getPsMain() == null) {
			throw new RuntimeException("不存在PSMainId无法保存数据");
		}

		// 初始化账单
		PsTransBill bill = (PsTransBill) CommonUtil.getObjByMap(all.getPropertyMap(), PsTransBill.class.getName());
		// The bill comes from the property map, where saveInvBillList puts the one loaded from the
		// project's trans_bill_id. Here it is retyped to 10214 and saved later as a new bill.
		bill.setBill_type_id(10214L);
		// 获取资金申请信息列表
		List<InvPayRequest> payList = payRequestProxy.getData(se, all);
		// 获取对应资金申请信息
		List<InvPayContractDetail> payContractList = new ArrayList<InvPayContractDetail>();
		// The apply amount is the sum of pfs_amount_bgt + pfs_amount_inv over all requests. For
		// example, requests (100, 50) and (30, 0) give 180.
		BigDecimal applyAmount = new BigDecimal(0);
		List<String> cids = new ArrayList<String>();
		for (InvPayRequest invPay : payList) {
			// Each request is copied into a contract detail with confirm_amount = pfs_amount and
			// apply_amount 0. Its contract_id is then swapped for the internal id of the contract
			// extracted under that outside id.
			InvPayContractDetail invPayDetail = (InvPayContractDetail) CommonUtil.copy(invPay, new InvPayContractDetail());
			invPayDetail.setPay_remark(invPay.getRemark());
			invPayDetail.setConfirm_amount(invPay.getPfs_amount());
			invPayDetail.setApply_amount(new BigDecimal(0));
			List<InvContract> outContracts = loadDataByOutContractID(se, invPay.getContract_id());
			// The contract must already have been extracted under the request's contract_id as
			// out_id; otherwise nothing is saved. get(0) takes the first match.
			if (CommonUtil.isEmptyList(outContracts)) {
				throw new RuntimeException("该合同未提取，无法提取资金申请！");
			}
			InvContract payContract = outContracts.get(0);
			invPayDetail.setContract_id(payContract.getId());
			payContractList.add(invPayDetail);
			applyAmount = applyAmount.add(invPay.getPfs_amount_bgt());
			applyAmount = applyAmount.add(invPay.getPfs_amount_inv());
			cids.add(invPay.getContract_id());
		}
		// 计算申请金额
		bill.setApply_amount(applyAmount);
		List<BizType> bizTypeList = BizTypes.getInstance().getBizTypes(se, 10214L);
		// When no biz type is found for 10214, the method returns without creating the bill or
		// inserting any request or detail.
		if (CommonUtil.isEmptyList(bizTypeList)) {
			return;
		}
		// The bill code is generated from the first biz type and must be set before the bill is
		// created.
		String code = psNormalService.getBillCode(se, bizTypeList.get(0).getBizTypeId(), bill);
		bill.setCode(code);
		// Both proxies run initData, and only then insertData, after the bill has been created.
		psTransBillService.createPsTransBill(se, bill);
		payRequestProxy.initData(se, payList, all);
		payContractDetail.initData(se, payContractList, all);
		payRequestProxy.insertData(se, payList);
		payContractDetail.insertData(se, payContractList);
		// The status update is limited to this project's code and an IN over the requests'
		// contract ids, which may repeat when several requests share a contract.
		ConditionObj updateobj = new ConditionObj();
		updateobj.and("pro_code", "=", all.getPsInvestmentInfo().getInv_code(), "");
		// 更新状态
		ConditionPartObj part = CommonUtil.convertConditionByIn(getInForList("contract_id", cids));
		updateobj.addConditionPartObj(part);
		updateInvPayRequestStatus(se, updateobj, "1");
	}

	/**
	 * 保存合同附件
	 * 
	 * @param se
	 * @param all
	 * @param affixProxy
	 * @param invContractList
	 * @throws Exception
	 */
	private void saveInvContractAffix(Session se, PsAll all, IDataTypeProxy affixProxy, List<InvContract> invContractList) throws Exception {
		// Each contract gets its own batch of attachment rows, inserted before the next contract
		// is handled.
		for (InvContract invContract : invContractList) {
			List<PsAffix> psAffixList = new ArrayList<PsAffix>();
			String proAffix = invContract.getContract_affix();
			// The affix string holds '#'-separated file names and blank entries are skipped. A
			// contract with no affix string is passed over and the next one is processed.
			if (null != proAffix && proAffix != "") {
				String[] proAffixs = proAffix.split("#");
				for (String affix : proAffixs) {
					if (CommonUtil.isNullString(affix)) {
						continue;
					}
					// 1.从文件服务器找到
					FTPUtils instance = FTPUtils.getInstance();
					InputStream iStream = instance.retrieveFile(affix);
					// A missing file stream aborts the whole save, including attachments of later
					// contracts.
					if (iStream == null) {
						throw new RuntimeException("输入流为NULL");
					}
					// 2.保存
					long docId = fileUpAndDownLoadService.getDocId();
					AttachmentDTO attachmentDTO = new AttachmentDTO();
					attachmentDTO.setDoc_id(docId);
					attachmentDTO.setDoc_name(affix);
					// The extension is everything after the first '.', and the stored path is
					// "\<docId>.<ext>". For example, "plan.v2.pdf" with docId 7 gives ext "v2.pdf"
					// and path "\7.v2.pdf". A name without a dot gets the whole name as its
					// extension and as its file name.
					attachmentDTO.setDoc_ext(affix.substring(affix.indexOf(".") + 1));
					attachmentDTO.setDoc_path("\\" + attachmentDTO.getDoc_id() + "." + attachmentDTO.getDoc_ext());
					attachmentDTO.setSource_name(affix);
					int len = 0;
					// The buffer holds 55296 bytes (1024 * 54). Each read sends only its len
					// bytes, in one upload call per chunk, under the name "<docId>.<ext>". The try
					// closes the stream after reading.
					byte[] buffer = new byte[1024 * 54];
					try (iStream) {
						while ((len = iStream.read(buffer, 0, buffer.length)) > 0) {
							fileUpAndDownLoadService.batchUpLoadFile(se, len, buffer, attachmentDTO.getDoc_id() + "." + attachmentDTO.getDoc_ext());
						}
					}
					// The attachment record is saved only after all chunks are uploaded.
					fileUpAndDownLoadService.saveAttachment(attachmentDTO);

					// 3.保存附件信息数据库
					PsAffix psAffix = new PsAffix();
					// The affix name is the part before the first '.', and the type is the part
					// after it. "plan.v2.pdf" gives "plan" and "v2.pdf", and a name without a dot
					// gives the whole name for both.
					psAffix.setAffix_file_name(affix.indexOf(".") < 0 ? affix : affix.substring(0, affix.indexOf(".")));
					psAffix.setAffix_file_type(affix.substring(affix.indexOf(".") + 1));
					psAffix.setAffix_type_id(9);// 类型9为合同附件
					psAffix.setFile_id(docId);
					psAffixList.add(psAffix);
				}

				// A fresh PsAll carrying just this contract and the PsMain tells the affix proxy
				// which contract these rows belong to.
				PsAll psAll = new PsAll();
				psAll.getPropertyMap().put(InvContract.class.getName(), invContract);
				psAll.setPsMain(all.getPsMain());
				affixProxy.initData(se, psAffixList, psAll);
				affixProxy.insertData(se, psAffixList);
			} else {
				continue;
			}
		}
	}

	/** 保存项目附件
	 * @param se
	 * @param all
	 * @param affixProxy
	 * @param psInvestmentInfo
	 * @throws Exception
	 */
	private void saveInvInfoAffix(Session se, PsAll all, IDataTypeProxy affixProxy, InvInfo psInvestmentInfo) throws Exception {
		// Does the same as saveInvContractAffix for the project's pro_affix string, with
		// '#'-separated names and affix type 8.
		List<PsAffix> psAffixList = new ArrayList<PsAffix>();
		String proAffix = psInvestmentInfo.getPro_affix();
		if (null != proAffix && proAffix != "") {
			String[] proAffixs = proAffix.split("#");
			for (String affix : proAffixs) {
				if (CommonUtil.isNullString(affix)) {
					continue;
				}
				// 1.从文件服务器找到
				FTPUtils instance = FTPUtils.getInstance();
				InputStream iStream = instance.retrieveFile(affix);
				// 2.保存
				long docId = fileUpAndDownLoadService.getDocId();
				AttachmentDTO attachmentDTO = new AttachmentDTO();
				attachmentDTO.setDoc_id(docId);
				attachmentDTO.setDoc_name(affix);
				attachmentDTO.setDoc_ext(affix.substring(affix.indexOf(".") + 1));
				attachmentDTO.setDoc_path("\\" + attachmentDTO.getDoc_id() + "." + attachmentDTO.getDoc_ext());
				attachmentDTO.setSource_name(affix);
				int len = 0;
				byte[] buffer = new byte[1024 * 54];
				try (iStream) {
					while ((len = iStream.read(buffer)) > 0) {
						fileUpAndDownLoadService.batchUpLoadFile(se, len, buffer, attachmentDTO.getDoc_id() + "." + attachmentDTO.getDoc_ext());
					}
				}
				fileUpAndDownLoadService.saveAttachment(attachmentDTO);

				// 3.保存附件信息数据库
				PsAffix psAffix = new PsAffix();
				// The name and type are split at the first '.' exactly as in saveInvContractAffix.
				psAffix.setAffix_file_name(affix.indexOf(".") < 0 ? affix : affix.substring(0, affix.indexOf(".")));
				psAffix.setAffix_file_type(affix.substring(affix.indexOf(".") + 1));
				psAffix.setAffix_type_id(8);// 类型8为项目附件
				psAffix.setFile_id(docId);
				psAffixList.add(psAffix);
			}

			// Here the PsMain goes into the property map, whereas the contract version sets it
			// through setPsMain.
			PsAll psAll = new PsAll();
			psAll.getPropertyMap().put(InvInfo.class.getName(), psInvestmentInfo);
			psAll.getPropertyMap().put(PsMain.class.getName(), all.getPsMain());
			affixProxy.initData(se, psAffixList, psAll);
			affixProxy.insertData(se, psAffixList);
		} else {
			return;
		}
	}

	/**
	 * @Description：批量保存PsAll
	 */
	@Override
	public void saveInvAllList(Session se, List<PsAll> allList) throws Exception {
		// Saves projects in list order. An exception propagates at once, and later projects are
		// not attempted.
		for (PsAll all : allList) {
			saveInvAll(se, all);
		}
	}

	@Override
	public void saveInvBillList(Session se, Hashtable<String, List<InvPayRequest>> allList) throws Exception {
		// 保存提取单据
		for (String key : allList.keySet()) {
			ConditionObj obj = new ConditionObj();
			obj.and("inv_code", "=", key, null);
			PsPageData<InvInfo> invInfos = defaultApiService.load(se, InvInfo.class.getName(), null, obj, null);
			InvInfo invInfo = null;
			// The project must already be extracted. The first match supplies main_id and
			// trans_bill_id, and no match aborts the loop.
			if (null != invInfos && !CommonUtil.isEmptyList(invInfos.getPageData())) {
				invInfo = (InvInfo) invInfos.getPageData().get(0);
			} else {
				throw new RuntimeException("该项目基本信息未提取，无法提取资金申请！");
			}
			// The bill is loaded by the project's trans_bill_id, which saveInvBill then copies,
			// retypes and saves as a new bill.
			PsMain psMain = (PsMain) defaultApiService.loadByKey(se, PsMain.class.getName(), invInfo.getMain_id());
			PsTransBill psTransBill = psTransBillService.loadByKey(se, invInfo.getTrans_bill_id(), 0);
			PsAll psAll = new PsAll();
			// A raw map replaces the property map and holds exactly PsMain, PsTransBill and the
			// request list. saveInvBill reads the bill from it and gets the requests through the
			// proxy.
			Map map = new HashMap();
			map.put(PsMain.class.getName(), psMain);
			map.put(PsTransBill.class.getName(), psTransBill);
			map.put(InvPayRequest.class.getName(), allList.get(key));
			psAll.setPsInvestmentInfo(invInfo);
			psAll.setPropertyMap(map);
			psAll.setPsMain(psMain);
			psAll.setInvPayRequestList(allList.get(key));

			// 保存数据
			saveInvBill(se, psAll);
		}
	}

	@Override
	public List<InvInfo> loadInvInfo(Session se, List<String> fields, ConditionObj obj, Paging page, int flag) {
		// Only obj and flag reach the DAO. The session, fields and paging are ignored, and the
		// same holds for the other three loads below.
		Where where = SimpleObjectUtils.convertWhere(obj);
		List<InvInfo> invInfos = investmentTCDao.getAllInvInfo(where, flag);
		return invInfos;
	}

	@Override
	public List<InvContract> loadInvContract(Session se, List<String> fields, ConditionObj obj, Paging page, int flag) {
		Where where = SimpleObjectUtils.convertWhere(obj);
		List<InvContract> invContracts = investmentTCDao.getInvConstract(where, flag);
		return invContracts;
	}

	@Override
	public List<InvPayRequest> loadInvPayRequest(Session se, List<String> fields, ConditionObj obj, Paging page, int flag) {
		Where where = SimpleObjectUtils.convertWhere(obj);
		List<InvPayRequest> invPayRequests = investmentTCDao.getInvPayRequest(where, flag);
		return invPayRequests;
	}

	@Override
	public List<PsPfs> loadPsPfs(Session se, List<String> fields, ConditionObj obj, Paging page, int flag) {
		Where where = SimpleObjectUtils.convertWhere(obj);
		List<PsPfs> psPfs = investmentTCDao.getPsPfs(where, flag);
		return psPfs;
	}

	/**
	 * @Description：下载文件
	 */
	@Override
	public void downLoadAffix(Session se, String fileNames, String code) {
		// Both arguments must be non-empty. The names are ';'-separated, and each is written under
		// a fixed local base directory, in a subfolder named by code.
		if (null != fileNames && null != code && !"".equals(fileNames) && !"".equals(code)) {
			String[] fileName = fileNames.split(";");
			for (String name : fileName) {
				File baseDir = new File("C:\\investment_project");
				File file = new File("C:\\investment_project" + File.separator + code + File.separator + name);
				try {
					// A name that resolves outside the base directory, such as "..\x", is skipped.
					// A name whose canonical path cannot be computed is also skipped, after its
					// trace is printed.
					if (!isInsideDirectory(baseDir, file)) {
						continue;
					}
				} catch (IOException e) {
					e.printStackTrace();
					continue;
				}
				FTPUtils instance = FTPUtils.getInstance();
				// The remote path joins code and name with a backslash.
				InputStream iStream = instance.retrieveFile(code + "\\" + name);
				File parentFile = file.getParentFile();
				// Missing parent folders are created before the file is opened for writing.
				if (null != parentFile && !parentFile.exists()) {
					parentFile.mkdirs();
				}
				try (iStream) {
					if (!file.exists()) {
						file.createNewFile();
					}
					int len = 0;
					byte[] buffer = new byte[1024 * 56];
					// Only the len bytes actually read are written, so the final partial chunk
					// does not carry stale buffer bytes. Both streams are closed whatever happens;
					// if a read or write throws, the partial file is removed and the error raised.
					try (OutputStream oStream = new FileOutputStream(file)) {
						while ((len = iStream.read(buffer)) != -1) {
							oStream.write(buffer, 0, len);
						}
					}
				} catch (IOException e) {
					file.delete();
					throw new RuntimeException("下载文件失败：" + name, e);
				}
			}
		}
	}

	@Override
	public List<InvContract> loadDataByCode(Session se, String code) {
		// Returns null for a null or empty code. Otherwise it returns the page data of contracts
		// whose code matches.
		if (null == code || "".equals(code)) {
			return null;
		}
		ConditionObj obj = new ConditionObj();
		obj.and("code", "=", code, "");
		PsPageData<InvContract> result = defaultApiService.load(se, InvContract.class.getName(), null, obj, null);
		if (null != result) {
			return result.getPageData();
		}
		return null;
	}

	@Override
	public List<InvContract> loadDataByOutContractID(Session se, String out_contract_id) {
		// Returns null for an empty id. saveInvBill refuses a request whose contract_id finds no
		// contract here.
		if (null == out_contract_id || "".equals(out_contract_id)) {
			return null;
		}
		ConditionObj obj = new ConditionObj();
		obj.and("out_id", "=", out_contract_id, "");
		PsPageData<InvContract> result = defaultApiService.load(se, InvContract.class.getName(), null, obj, null);
		if (null != result) {
			return result.getPageData();
		}
		return null;
	}

	@Override
	public List<PsMain> getNotExtractMain(ConditionObj obj) {
		// Converts the condition and lets the DAO pick the PsMain rows it counts as not extracted.
		Where where = SimpleObjectUtils.convertWhere(obj);
		return investmentTCDao.getNotExtractMain(where);
	}

	private In getInForList(String fieldName, List<String> ids) {
		// Builds an In over fieldName with the given ids. saveInvBill uses it for contract_id.
		In in = new In(null, fieldName, ids);
		return in;
	}

	private static boolean isInsideDirectory(File baseDir, File file) throws IOException {
		// Canonical paths resolve ".." and links before the comparison. The trailing separator
		// keeps a sibling such as "<base>2" from passing the prefix test.
		String basePath = baseDir.getCanonicalPath();
		if (!basePath.endsWith(File.separator)) {
			basePath = basePath + File.separator;
		}
		return file.getCanonicalPath().startsWith(basePath);
	}

}
