/*
 * Saves and queries government investment project data: investment info, contracts with
 * attachments, payment bills with contract payment details, and previous-year financing. It works
 * through services injected by setters, and through per-type data proxies from
 * InvestDataTypeProxyFactory that are looked up by class name. Saves validate first, then create
 * or update the transaction bill, initialise the rows and write them. Saving a payment bill
 * reverses the contract paying amounts already stored for that bill before adding the new ones,
 * then records fund balances. The project queries combine field conditions with raw SQL fragments.
 */
package grp.budget.investment.bs;

import grp.budget.framework.model.PsPageData;
import grp.budget.framework.util.CommonUtil;
import grp.budget.investment.ibs.IInvDao;
import grp.budget.investment.ibs.IInvestmentService;
import grp.budget.investment.model.InvContract;
import grp.budget.investment.model.InvInfo;
import grp.budget.investment.model.InvPayContractDetail;
import grp.budget.investment.model.InvPayRequest;
import grp.budget.ps.ibs.IDataTypeProxy;
import grp.budget.ps.ibs.IPsDefaultApiService;
import grp.budget.ps.ibs.IPsMainService;
import grp.budget.ps.ibs.IPsNormalService;
import grp.budget.ps.ibs.IPsPfsBalanceService;
import grp.budget.ps.ibs.IPsTransBillService;
import grp.budget.ps.model.PsAffix;
import grp.budget.ps.model.PsAll;
import grp.budget.ps.model.PsMain;
import grp.budget.ps.model.PsMainLevel;
import grp.budget.ps.model.PsPfsPre;
import grp.budget.ps.model.PsTransBill;
import grp.pt.bill.BizType;
import grp.pt.bill.BizTypes;
import grp.pt.bill.ConditionObj;
import grp.pt.bill.ConditionPartObj;
import grp.pt.common.model.ElementDTO;
import grp.pt.database.sql.Field;
import grp.pt.database.sql.In;
import grp.pt.util.BeanFactoryUtil;
import grp.pt.util.model.Session;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class InvestmentService implements IInvestmentService {
	/**
	 * These stay null until their setters run, so a call that uses an unwired service fails with a
	 * NullPointerException.
	 */
	private IPsTransBillService psTransBillService = null;
	private IPsDefaultApiService psDefaultApiService = null;
	private IPsMainService psMainService;//项目

	public void setPsMainService(IPsMainService psMainService) {
		this.psMainService = psMainService;
	}

	public void setInvDao(IInvDao invDao) {
		this.invDao = invDao;
	}
	private IInvDao invDao;//数据库操作器

	private IPsNormalService psNormalService = null;//普通实现







	public void setPsTransBillService(IPsTransBillService psTransBillService) {
		this.psTransBillService = psTransBillService;
	}

	public void setPsDefaultApiService(IPsDefaultApiService psDefaultApiService) {
		this.psDefaultApiService = psDefaultApiService;
	}

	public void setPsNormalService(IPsNormalService psNormalService) {
		this.psNormalService = psNormalService;
	}

	/**
	 * 创建业务单
	 *
	 * @param se
	 * @param info
	 * @return: List<PsTransBill>
	 */
	public List<PsTransBill> createPsTransBill(Session se, List<InvInfo> info) {
		// An empty or null input gives an empty list, not null, and nothing is written.
		List<PsTransBill> invTransBills = new ArrayList<PsTransBill>();
		if (!CommonUtil.isEmptyList(info)) {	//判断是否为空
			for (InvInfo item : info) {
				// Each investment info item gets its own bill, and the bills keep the input order.
				PsTransBill bill = psTransBillService.createPsTransBill(se, item, 0, true);
				// The bill id goes onto the item before the batch modify below, which then
				// persists it for every item.
				item.setBill_id(bill.getId());	//设置业务单id
				invTransBills.add(bill);
			}
			try {
				List<String> field = new ArrayList<String>();
				field.add("bill_id");
				psDefaultApiService.modify(se, field, info);	//批量更新
			} catch (Exception e) {
				e.printStackTrace();
				// Any failure of the batch update becomes a RuntimeException; the bills created
				// above are not removed here.
				throw new RuntimeException("修改数据失败！");
			}
		}
		return invTransBills;
	}

	/**
	 * 根据项目Id获得子项目信息
	 *
	 * @param se
	 * @param mainList
	 * @return: List<InvInfo>
	 */
	public List<InvInfo> getInvInfoById(Session se, List<PsMain> mainList) {
		// Returns null rather than an empty list, so callers must check for null.
		if (CommonUtil.isEmptyList(mainList)) {	//判断是否为空
			return null;
		}
		// Ids are copied in list order; for example, projects with ids 7 and 9 give the condition
		// main_id in (7, 9).
		long[] mainId = new long[mainList.size()];
		for (int i = 0; i < mainList.size(); i++) {	//获得id
			mainId[i] = mainList.get(i).getId();
		}
		In in = new In(new Field("main_id"), mainId);	//main_id的in条件
		ConditionObj con = new ConditionObj();	//定义条件
		con.addConditionPartObj(CommonUtil.convertConditionByIn(in));	//添加条件
		PsPageData<InvInfo> invInfoData = psDefaultApiService.load(se, getInvInfoClass().getName(), null, con, null);	//按条件加载投资信息
		return invInfoData.getPageData();
	}


	@Override
	public void saveInvAll(Session se, PsAll all, boolean isNew) throws Exception {
		// Validation runs before the branch, so both new and existing data are checked before
		// anything is written.
		invDao.checkPsAll(se, all, isNew);
		if (isNew) {
			insertData(se, all);
		} else {
			modifyData(se, all);
		}
	}

	@SuppressWarnings("DuplicatedCode")
	private void modifyData(Session se, PsAll all) throws Exception {

		// initData runs before the write on both paths, so the rows are prepared the same way for
		// modify and insert.
		invDao.initData(se, all);
		invDao.modifyPsAll(se, all);
	}

	@SuppressWarnings("DuplicatedCode")
	private void insertData(Session se, PsAll all) throws Exception {
		// The bill is created from the project even when the property map holds no investment
		// info; it is then left unlinked.
		PsTransBill bill = psTransBillService.createPsTransBill(se, all.getPsMain(), 0, true);
		InvInfo invInfo = this.getInvByPsAll(all);
		if (invInfo != null) {
			// These are set on the object held in the property map, before initData and
			// insertPsAll, so the inserted row carries the new bill id and rcid.
			invInfo.setBill_id(bill.getId());
			invInfo.setRcid(bill.getRcid());
		}
		invDao.initData(se, all);
		invDao.insertPsAll(se, all);
	}

	/*从传过来的信息中获取子项目*/
	@SuppressWarnings("DuplicatedCode")
	private InvInfo getInvByPsAll(PsAll all) {
		Map<String, Object> map = all.getPropertyMap();
		// The property map is keyed by fully qualified class name, the same key used for the
		// proxies.
		if (map != null && map.containsKey(getInvInfoClass().getName())) {
			InvInfo info = (InvInfo) CommonUtil.getObjByMap(map, getInvInfoClass().getName());
			return info;
		}
		return null;
	}

	@Override
	public void saveInvContract(Session se, PsAll all, boolean isNew) throws Exception {
		// A missing proxy aborts the save before any data is read or written.
		IDataTypeProxy contractProxy = InvestDataTypeProxyFactory.getDataTypeProxyByName(getInvContractClass().getName());
		if (contractProxy == null) {
			throw new RuntimeException("未注册合同信息代理类");
		}
		IDataTypeProxy affixProxy = InvestDataTypeProxyFactory.getDataTypeProxyByName(getPsAffixClass().getName());
		if (affixProxy == null) {
			throw new RuntimeException("未注册合同支付详细代理类");
		}
		List<InvContract> invContractList = contractProxy.getData(se, all);
		List<PsAffix> affixList = affixProxy.getData(se, all);
		// Exactly one contract is required; both checks run after the data is gathered but before
		// any write.
		if (CommonUtil.isEmptyList(invContractList)) {
			throw new RuntimeException("合同信息不能为空！");
		}
		if (invContractList.size() > 1) {
			throw new RuntimeException("合同信息不能多于一个！");
		}
		if (isNew) {
			contractProxy.initData(se, invContractList, all);
			affixProxy.initData(se, affixList, all);
			contractProxy.insertData(se, invContractList);
			affixProxy.insertData(se, affixList);
		} else {
			// On edit, the stored contract is deleted, and so are the attachments whose bill id is
			// that contract's id; both are then initialised again and written through editData.
			psDefaultApiService.delete(se, invContractList);
			long[] contractIds = new long[invContractList.size()];
			for (int i = 0; i < invContractList.size(); i++) {
				contractIds[i] = invContractList.get(i).getId();
			}
			psDefaultApiService.deleteByBillIds(se, getPsAffixClass().getName(), contractIds, 0);
			contractProxy.initData(se, invContractList, all);
			affixProxy.initData(se, affixList, all);
			contractProxy.editData(se, invContractList);
			affixProxy.editData(se, affixList);
		}
	}

	@Override
	public void saveInvBill(Session se, PsAll all, boolean isNew) throws Exception {
		// The bill is cast from the property map; if the map has none, the next line fails with a
		// NullPointerException.
		Map propertyMap = all.getPropertyMap();
		PsTransBill bill = (PsTransBill) CommonUtil.getObjByMap(propertyMap, getPsTransBillClass().getName());
		// The bill type is set before the branch, so create and update store the same type.
		bill.setBill_type_id(10214L);
		if (isNew) {
			// With no business type for this bill type the method returns silently: no bill,
			// payment rows or balances are saved.
			List<BizType> bizTypeList = BizTypes.getInstance().getBizTypes(se, 10214L);
			if (CommonUtil.isEmptyList(bizTypeList)) {
				return;
			}
			// The bill code is generated from the first business type found.
			String code = psNormalService.getBillCode(se, bizTypeList.get(0).getBizTypeId(), bill);
			bill.setCode(code);
			psTransBillService.createPsTransBill(se, bill);
		} else {
			psTransBillService.updatePsTransBill(se, bill);
		}
		IDataTypeProxy payRequest = InvestDataTypeProxyFactory.getDataTypeProxyByName(getInvPayRequestClass().getName());
		if (payRequest == null) {
			throw new RuntimeException("未注册支付资金代理类");
		}
		IDataTypeProxy payContractDetail = InvestDataTypeProxyFactory.getDataTypeProxyByName(getInvPayContractDetailClass().getName());
		if (payContractDetail == null) {
			throw new RuntimeException("未注册合同支付详细代理类");
		}
		// Both lists are read and initialised before the branch, so insert and edit write the same
		// prepared rows.
		List<InvPayRequest> payList = payRequest.getData(se, all);
		List<InvPayContractDetail> payContractList = payContractDetail.getData(se, all);
		payRequest.initData(se, payList, all);
		payContractDetail.initData(se, payContractList, all);
		if (isNew) {
			// This must run before the details are written: it reads the bill's stored details by
			// bill id. On edit, running after deleteByBillId would find nothing to reverse.
			// Example: a stored detail of 100 and a new one of 150 on the same contract change its
			// paying amount by -100 and then +150, a net +50.
			handlePayingAmount(se, bill.getId(), payContractList);
			payRequest.insertData(se, payList);
			payContractDetail.insertData(se, payContractList);
		} else {
			handlePayingAmount(se, bill.getId(), payContractList);
			payRequest.deleteByBillId(se, new long[]{bill.getId()}, 3);
			payContractDetail.deleteByBillId(se, new long[]{bill.getId()}, 3);
			payRequest.editData(se, payList);
			payContractDetail.editData(se, payContractList);
		}
		//保存支付资金余额
		if (!CommonUtil.isEmptyList(payList)) {
			for (InvPayRequest request : payList) {
				// These values are set after the requests were written above, so they reach the
				// balance service rather than the insert or edit calls.
				request.setPfs_amount(new BigDecimal(0));
				request.setBill_type_id(10214L);
				request.setBiz_type_id(10215L);
				request.setCtrl_type_id(102006L);
			}
			// The balance service is fetched by bean name at call time, not injected by a setter.
			IPsPfsBalanceService balanceService = (IPsPfsBalanceService) BeanFactoryUtil.getBean("budget.ps.psPfsBalanceService");	//找到这个bean返回Object对象
			balanceService.savePfsInputBalance(se, payList);
		}
	}

	/*处理合同支付金额*/
	@SuppressWarnings("DuplicatedCode")
	public void handlePayingAmount(Session se, long bill_id, List<InvPayContractDetail> data) {
		// The bill's stored details are read by the given bill id, so they are reversed even when
		// the bill no longer has any details; only then are the given details added.
		ConditionObj billCon = new ConditionObj();
		billCon.and("bill_id", "=", bill_id, "");
		PsPageData<InvPayContractDetail> detailData = psDefaultApiService.load(se, getInvPayContractDetailClass().getName(), null, billCon, null);	//合同支付
		List<InvPayContractDetail> oldDetailList = detailData.getPageData();
		if (!CommonUtil.isEmptyList(oldDetailList)) {
			for (InvPayContractDetail oldDetail : oldDetailList) {
				// The loaded objects are negated in place. For example, a confirm amount of 80
				// becomes -80, which addContractPayingAmount then subtracts from the contract.
				oldDetail.setConfirm_amount(oldDetail.getConfirm_amount().negate());	//旧明细金额取反，冲减原支付金额
			}
			addContractPayingAmount(se, oldDetailList);
		}
		if (!CommonUtil.isEmptyList(data)) {
			addContractPayingAmount(se, data);
		}
	}

	/*累计合同正在支付的金额*/
	@SuppressWarnings("DuplicatedCode")
	private void addContractPayingAmount(Session se, List<InvPayContractDetail> data) {
		// Keyed by contract id, with the amounts of all its details added up, so every detail counts
		// and each contract is loaded and written once per call.
		Map<Long, BigDecimal> map = new HashMap<Long, BigDecimal>();
		for (InvPayContractDetail detail : data) {	//遍历data
			map.merge(detail.getContract_id(), detail.getConfirm_amount(), BigDecimal::add);
		}
		if (map == null || map.keySet().size() == 0) {
			return;
		}
		List<Long> ls = new ArrayList<Long>();
		for (Long id : map.keySet()) {
			ls.add(id);
		}
		// The condition matches contracts whose id is any key in the map.
		In in = new In(null, "id", ls);	//条件
		ConditionPartObj part = CommonUtil.convertConditionByIn(in); //将in条件转换为查询对象条件
		ConditionObj contractCon = new ConditionObj(); //条件对象
		contractCon.addConditionPartObj(part);
		PsPageData<InvContract> contractData = psDefaultApiService.load(se, getInvContractClass().getName(), null, contractCon, null);//服务加载：条件是contractCon，查找“合同”
		List<InvContract> contractList = contractData.getPageData();
		if (!CommonUtil.isEmptyList(contractList)) {
			for (InvContract contract : contractList) {
				if (map.containsKey(contract.getId())) {
					// For example, a contract with paying amount 200 and details of 30 and 20 in
					// the same call ends at 250.
					contract.setPaying_amount(contract.getPaying_amount().add(map.get(contract.getId())));
				}
			}
			// The modify call writes back the whole loaded contract list, passing null instead of
			// a field list.
			psDefaultApiService.modify(se, null, contractList);
		}
	}


	@Override
	@SuppressWarnings("DuplicatedCode")
	public void saveInvPrePfs(Session se, List<PsPfsPre> preList, String prj_code) {
		// An empty list is rejected, so the replace below never ends with every row for the
		// project removed.
		if (CommonUtil.isEmptyList(preList)) {
			throw new RuntimeException("传入的往年融资资金不能为空！");
		}
		ConditionObj con = new ConditionObj();
		// The same prj_code condition is used again below to delete the existing previous-year
		// rows.
		con.and("prj_code", "=", prj_code, "");
		PsPageData<PsMain> mainData = psDefaultApiService.load(se, getPsMainClass().getName(), null, con, null);
		List<PsMain> mainList = mainData.getPageData();
		if (CommonUtil.isEmptyList(mainList)) {
			throw new RuntimeException("根据项目编码【" + prj_code + "】查找不到相应的项目!");
		}
		IDataTypeProxy prePfsProxy = InvestDataTypeProxyFactory.getDataTypeProxyByName(getPsPfsPreClass().getName());
		if (prePfsProxy == null) {
			throw new RuntimeException("未注册往年资金代理类");
		}
		// When several projects share the code, the first one loaded is used.
		PsMain psMain = mainList.get(0);
		PsAll all = new PsAll();
		all.setPsMain(psMain);
		// A minimal PsAll holding only the project, under its class-name key, is built so the
		// proxy's initData can read the project.
		Map<String, Object> map = new HashMap<String, Object>();
		map.put(getPsMainClass().getName(), psMain);	//放入查到的项目
		all.setPropertyMap(map);
		prePfsProxy.initData(se, preList, all);
		// Delete-then-save replaces every previous-year row for this project code with the given
		// list.
		psDefaultApiService.delete(se, getPsPfsPreClass().getName(), con);
		psDefaultApiService.save(se, preList);
	}

	@Override
	public List<PsMain> selectPsMain(Session se, long orgId) {
		ConditionObj con = new ConditionObj();
		// Only flagged projects of the given agency are selected. The raw SQL below further limits
		// them to status 2, 3 or 5, and drops projects with undeleted investment info linked to a
		// bill that is not ended.
		con.and("zftz_flag", "=", 1, "");
		con.and("in_ps_agency_id", "=", orgId, "");
		StringBuffer sqlBuf = new StringBuffer();
		/*项目*/
		sqlBuf.append(" and prj_sta_id in (")
				.append(2)
				.append(", ")
				.append(3)
				.append(", ")
				.append(5)
				.append(") ")
		/*排除已有未终结业务单的投资信息*/
				.append(" and not exists (SELECT 1 from GFM_INV_INFO v WHERE v.main_id=")//投资信息属于该项目
				.append(CommonUtil.getTableAlias(getPsMainClass().getName()))
				.append(".id and v.is_deleted=0 ")//并且投资信息没有删除
				.append("and v.bill_id<>0")//并且业务单Id不为0
				.append(" and exists(select 1 from gfm_ps_trans_bill b where b.id=v.bill_id and b.is_end=0)")//并且对应业务单未终结
				.append(")");
		// The fragment starts with "and" so it joins the field conditions above. Its subquery
		// refers to the outer project row through the table alias taken from the PsMain class.
		ConditionPartObj partObj = CommonUtil.getSpecialConditionPartObj(sqlBuf.toString());
		con.addConditionPartObj(partObj);//条件存入
		PsPageData<PsMain> mainData = psMainService.load(se, this.getPsMainClass().getName(), null, con, null);//条件加载
		return mainData.getPageData();
	}

	@Override
	public List<ElementDTO> selectPsDepPro(Session se, long in_ps_agency_id) {
		ConditionObj con = new ConditionObj();
		StringBuffer sqlBuf = new StringBuffer();
		// Selects project-level elements whose code belongs to a flagged project of the agency
		// with status 2, 3 or 5 or manager type 3. The agency id is written straight into the SQL
		// text.
		sqlBuf.append(" and code in ( select prj_code from gfm_ps_main where zftz_flag =1 ")
				.append(" and in_ps_agency_id = ")
				.append(in_ps_agency_id)
				.append(" and ( prj_sta_id in (")
				.append(2)
				.append(", ")
				.append(3)
				.append(", ")
				.append(5)
				.append(") ")
				.append(" or prj_manager_type_id=3 ))");
		ConditionPartObj partObj = CommonUtil.getSpecialConditionPartObj(sqlBuf.toString());
		con.addConditionPartObj(partObj);
		// Rows are loaded as PsMainLevel but returned under the ElementDTO element type.
		PsPageData<ElementDTO> data = psMainService.load(se, this.getPsMainLevelClass().getName(), null, con, null);
		return data.getPageData();
	}


	//实体类
	private static Class getPsTransBillClass() {
		return PsTransBill.class;//业务单
	}

	/**
	 * These Class objects supply the names used as proxy keys, load targets and property map keys.
	 */
	private static Class getPsPfsPreClass() {
		return PsPfsPre.class;//往年融资资金
	}

	private static Class getPsMainClass() {
		return PsMain.class;//项目
	}

	private static Class getInvPayRequestClass() {
		return InvPayRequest.class;//资金支付申请单
	}

	private static Class getPsAffixClass() {
		return PsAffix.class;//附件
	}

	private static Class getInvContractClass() {
		return InvContract.class;//合同
	}

	private static Class getInvInfoClass() {
		return InvInfo.class;//投资信息
	}

	private static Class getPsMainLevelClass() {
		return PsMainLevel.class;//项目层级
	}
	/**
	 * Contract payment details are loaded and written under this class name by handlePayingAmount
	 * and saveInvBill.
	 */
	private static Class getInvPayContractDetailClass() {
		return InvPayContractDetail.class;//合同支付
	}
}
