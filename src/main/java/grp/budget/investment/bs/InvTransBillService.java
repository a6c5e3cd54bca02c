/*
 * Runs the investment-project hooks around the audit and delete steps of transfer bills, on top of
 * the shared transfer-bill service whose psDefaultApiService does all loading and saving. Before
 * audit, each bill's project code and government-investment flag are checked. When the session's
 * ZFTZ_QUOTA_TYPE is "2", the summed request amounts must also equal the bill's confirmed amount.
 * Caught problems are gathered into a key-to-message map instead of being thrown. After audit the
 * same parameter chooses between adding budget balances ("1") and updating contracts plus
 * recording cost balances ("2"). The delete methods remove dependent rows, reset status through
 * the DAO, run the workflow delete and remove bill rows last.
 */
package grp.budget.investment.bs;

import grp.budget.framework.model.PsPageData;
import grp.budget.framework.util.CommonUtil;
import grp.budget.framework.util.OperationType;
import grp.budget.investment.dao.InvestmentTCDao;
import grp.budget.investment.ibs.IInvTransBillService;
import grp.budget.investment.model.InvContract;
import grp.budget.investment.model.InvInfo;
import grp.budget.investment.model.InvPayContractDetail;
import grp.budget.investment.model.InvPayRequest;
import grp.budget.ps.bs.PsTransBillService;
import grp.budget.ps.exception.AuditErrorMessageException;
import grp.budget.ps.ibs.IPsPfsBalanceService;
import grp.budget.ps.model.IPsTransBillable;
import grp.budget.ps.model.PsMain;
import grp.budget.ps.model.PsPfs;
import grp.budget.ps.model.PsTransBill;
import grp.budget.ps.util.PsCommonUtil;
import grp.pt.bill.ConditionObj;
import grp.pt.bill.ConditionPartObj;
import grp.pt.database.sql.Field;
import grp.pt.database.sql.In;
import grp.pt.database.sql.ODMSqlGenerator;
import grp.pt.database.sql.Set;
import grp.pt.database.sql.Where;
import grp.pt.util.BeanFactoryUtil;
import grp.pt.util.StringUtil;
import grp.pt.util.model.Session;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/*
 * 投资项目流转单业务方法实现类
 */
public class InvTransBillService extends PsTransBillService implements IInvTransBillService {
    /**
     * DAO used only by the two delete methods to reset out-status flags from raw SQL fragments; it
     * is filled by the setter below and must be set before either delete runs.
     */
    private InvestmentTCDao investmentTCDao;

    public void setInvestmentTCDao(InvestmentTCDao investmentTCDao) {
        this.investmentTCDao = investmentTCDao;
    }

    @Override
    public PsTransBill newBill(IPsTransBillable transData, int billType) {

        // The billType argument is ignored; every call wraps transData in a new PsTransBill.
        return new PsTransBill(transData);
    }

    @Override
    public List<PsMain> getPsMainByBillIds(Session se, List<Long> billIds) {
        return null;
    }

    @Override
    public void doAfterAudit(Session se, List<Long> billIds, int billType) {
        // The session's custom parameters decide which post-audit work runs; the ids are copied
        // into a long[] for the array-based In conditions, and a null element would fail when
        // unboxed.
        Map<Object, Object> paraMap = se.getCustomParam();
        long[] arr = new long[billIds.size()];
        for (int i = 0; i < billIds.size(); i++) {
            arr[i] = billIds.get(i);
        }
        // Only the values "1" and "2" do work; a missing key or any other value skips the balance
        // step. For "2", contract amounts are updated before the cost balances are saved.
        if (paraMap != null && paraMap.containsKey("ZFTZ_QUOTA_TYPE")) {
            if (paraMap.get("ZFTZ_QUOTA_TYPE").equals("1")) {
                zftzAddBudget(se, arr);
            } else if (paraMap.get("ZFTZ_QUOTA_TYPE").equals("2")) {
                updateContractPayAmount(se, arr);
                zftzCostAmount(se, arr);
            }
        }
        
        /*标记项目是否结束*/
        if (paraMap != null && paraMap.containsKey("IS_END")) {
            Where where = new Where();
            where.add(new In(null, "id", billIds));
            Set set = new Set();
            set.add("is_end", 1);
            updateBill(se, PsTransBill.class, set, where);
        }
    }

	/**
	 * Thin wrapper so bill updates go through the shared default API service with a Set clause and
	 * a Where condition.
	 */
	private void updateBill(Session se, Class<?> clz, Set set, Where condition) {
		psDefaultApiService.update(se, clz, set, condition);
	}

    /**
     * 支付申请审核后，修改安排资金表的分配金额
     *
     * @param se
     * @param arr
     */
    private void zftzCostAmount(Session se, long[] arr) {

        // Loads the pay requests whose trans_bill_id is among the audited bills; an empty result
        // aborts with an error naming the ids, so a "2" audit needs at least one request.
        ConditionObj detailCon = new ConditionObj();
        In in = new In(new Field("trans_bill_id"), arr);
        ConditionPartObj part = CommonUtil.convertConditionByIn(in);
        detailCon.addConditionPartObj(part);

        PsPageData<InvPayRequest> requestData =
                psDefaultApiService.load(se, InvPayRequest.class.getName(), null, detailCon, null);
        List<InvPayRequest> requestList = requestData.getPageData();
        if (CommonUtil.isEmptyList(requestList)) {
            throw new RuntimeException("申请单" + Arrays.toString(arr) + " 没有核定安排的资金");
        }

        for (InvPayRequest request : requestList) {
            // The fixed control, business and bill type ids are set on the in-memory objects only,
            // right before they are handed to the balance service; they are not written back
            // through modify here.
            request.setCtrl_type_id(102006L);
            request.setBiz_type_id(10215L);
            request.setBill_type_id(10214L);
        }

        // The balance service is fetched by bean name on each call rather than injected.
        IPsPfsBalanceService balanceService = (IPsPfsBalanceService) BeanFactoryUtil.getBean("budget.ps.psPfsBalanceService");

        balanceService.savePfsInputBalance(se, requestList);
    }

    /**
     * 批复后，给项目编码下的项目添加预算
     *
     * @param se
     * @param arr
     */
    private void zftzAddBudget(Session se, long[] arr) {
        // Collects the project codes of the audited bills' InvInfo rows, duplicates kept, to find
        // their PsPfs rows of bill type 10212.
        List<InvInfo> mainList = psDefaultApiService.loadByBillIds(se, InvInfo.class.getName(), arr);
        List<String> strList = new ArrayList<String>();
        for (int i = 0; i < mainList.size(); i++) {
            strList.add(mainList.get(i).getPrj_code());
        }
        In in = new In(null, "prj_code", strList);
        ConditionPartObj part = CommonUtil.convertConditionByIn(in);
        ConditionObj obj = new ConditionObj();
        obj.addConditionPartObj(part);
        obj.and("bill_type_id", "=", 10212L, "");
        PsPageData<PsPfs> pfsData =
                psDefaultApiService.load(se, PsPfs.class.getName(), null, obj, null);

        List<PsPfs> pfsList = pfsData.getPageData();
        // Unlike the cost path, finding no matching PsPfs rows is not an error; the method simply
        // saves nothing.
        if (CommonUtil.isEmptyList(pfsList)) {
            return;
        }

        for (PsPfs pfs : pfsList) {
            pfs.setCtrl_type_id(102005L);
            pfs.setBiz_type_id(10201L);
        }
        IPsPfsBalanceService balanceService = (IPsPfsBalanceService) BeanFactoryUtil.getBean("budget.ps.psPfsBalanceService");

        balanceService.savePfsInputBalance(se, pfsList);
    }

    /**
     * 支付申请审核后，更新合同列表的已支付、预计支付金额
     *
     * @param se
     * @param arr
     */
    private void updateContractPayAmount(Session se, long[] arr) {
        // Finds the contract pay details of the audited bills, loads their contracts and moves
        // each detail's amounts between the contract's paying and paid totals.
        ConditionObj detailCon = new ConditionObj();
        In in = new In(new Field("bill_id"), arr);
        ConditionPartObj part = CommonUtil.convertConditionByIn(in);
        detailCon.addConditionPartObj(part);
        PsPageData<InvPayContractDetail> contractDetailData =
                psDefaultApiService.load(se, InvPayContractDetail.class.getName(), null, detailCon,
                        null);
        List<InvPayContractDetail> contractDetailList = contractDetailData.getPageData();
        if (CommonUtil.isEmptyList(contractDetailList)) {
            throw new RuntimeException("申请单" + Arrays.toString(arr) + "没有合同支付详细！");
        }

        // Holds one contract id per detail, so a contract paid by several details appears more
        // than once; the In condition still returns it once.
        long[] contractIds = new long[contractDetailList.size()];
        int i = 0;
        for (InvPayContractDetail detail : contractDetailList) {
            contractIds[i++] = detail.getContract_id();
        }

        ConditionObj contractCon = new ConditionObj();
        In contractIn = new In(new Field("id"), contractIds);
        ConditionPartObj contractPart = CommonUtil.convertConditionByIn(contractIn);
        contractCon.addConditionPartObj(contractPart);
        PsPageData<InvContract> contractData =
                psDefaultApiService.load(se, InvContract.class.getName(), null, contractCon, null);
        List<InvContract> contractList = contractData.getPageData();
        if (CommonUtil.isEmptyList(contractList)) {
            throw new RuntimeException("未找到合同" + Arrays.toString(arr) + "列表");
        }

        // Each contract is matched against every detail, so several details on one contract add
        // up. Example: pay_amount 100 and paying_amount 50 with a detail of confirm 30 and apply
        // 40 give pay_amount 130 and paying_amount 10.
        for (InvContract conData : contractList) {
            for (InvPayContractDetail payDetail : contractDetailList) {
                if (conData.getId() == payDetail.getContract_id()) {
                    conData.setPay_amount(conData.getPay_amount().add(
                            payDetail.getConfirm_amount()));
                    conData.setPaying_amount(conData.getPaying_amount().subtract(
                            payDetail.getApply_amount()));
                }
            }
        }

        // All changed contracts are written back in a single modify call after every detail has
        // been applied.
        psDefaultApiService.modify(se,null,contractList);
    }

    @Override
    public Map<String, String> doBeforeAudit(Session se, List<Long> billIds, int billType) {
        // An empty map means the audit may go ahead; each entry pairs a key, usually a bill or
        // project code, with an error message.
        Map<String, String> auditEM = new HashMap<String, String>();
        if (CommonUtil.isEmptyList(billIds)) {
            return auditEM;
        }
        // Each bill is loaded by id; a bill that does not exist throws at once instead of being
        // added to the map.
        for (long billId : billIds) {
            ConditionObj transObj = new ConditionObj();
            transObj.and("id", "=", billId, "");
            PsPageData<PsTransBill> transBillData =
                    psDefaultApiService.load(se, PsTransBill.class.getName(), null, transObj, null);
            List<PsTransBill> transBillsList = transBillData.getPageData();
            if (CommonUtil.isEmptyList(transBillsList)) {
                throw new RuntimeException("不存在政府投资项目流转单");
            }
            for (PsTransBill bill : transBillsList) {

                try {
                    // A blank project code is filled from the first InvInfo row of the bill, in
                    // memory only, so the project lookup below can use it.
                    if (StringUtil.isEmpty(bill.getPrj_code())) {
                        ConditionObj invCon = new ConditionObj();
                        invCon.and("bill_id", "=", bill.getId(), "");
                        PsPageData<InvInfo> invData =
                                psDefaultApiService.load(se, InvInfo.class.getName(), null, invCon,
                                        null);
                        List<InvInfo> invList = invData.getPageData();
                        if (CommonUtil.isEmptyList(invList)) {
                            throw new AuditErrorMessageException("流转单上的PRJ_CODE不能为空！");
                        }
                        bill.setPrj_code(invList.get(0).getPrj_code());
                    }
                } catch (AuditErrorMessageException e) {
                    // The missing-code message is stored under a fixed key, and processing goes on
                    // with the still-blank code.
                    e.printStackTrace();
                    PsCommonUtil.addAuditEM(auditEM, "系统错误信息",
                            "流转单上的PRJ_CODE不能为空！");
                }

                ConditionObj mainObj = new ConditionObj();
                mainObj.and("prj_code", "=", bill.getPrj_code(), "");
                PsPageData<PsMain> mainData =
                        psDefaultApiService.load(se, PsMain.class.getName(), null, mainObj, null);
                List<PsMain> mainList = mainData.getPageData();

                // When no project matches, the message is added and the method returns at once,
                // skipping the remaining bills and the amount check.
                if (CommonUtil.isEmptyList(mainList)) {
                    PsCommonUtil.addAuditEM(auditEM, bill.getCode(), "不存在项目信息");
                    return auditEM;
                }
                try {
                    // Only the first matching project's zftz_flag is checked; 0 gives a message
                    // keyed by the bill code, and the broad catch turns any other exception here
                    // into a message too.
                    int zftzFlag = mainList.get(0).getZftz_flag();

                    if (zftzFlag == 0) {
                        String code = mainList.get(0).getPrj_code();
                        throw new AuditErrorMessageException("项目编码为【" + code + "】不是政府投资项目！");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    PsCommonUtil.addAuditEM(auditEM, bill.getCode(), e.getMessage());
                }
            }
        }
        
        // The amount check runs only for quota type "2", after every bill has passed the project
        // check.
        Map<Object, Object> paraMap = se.getCustomParam();
        if (paraMap != null && paraMap.containsKey("ZFTZ_QUOTA_TYPE")
                && paraMap.get("ZFTZ_QUOTA_TYPE").equals("2")) {

            for (long billId : billIds) {
                PsTransBill transBill = null;
                try {
                    ConditionObj requestCon = new ConditionObj();
                    requestCon.and("trans_bill_id", "=", billId, "");
                    PsPageData<InvPayRequest> requestData =
                            psDefaultApiService.load(se, InvPayRequest.class.getName(), null, requestCon,
                                    null);
                    List<InvPayRequest> requestList = requestData.getPageData();
                    // Example: requests with pfs_amount 100 and 50 give 150, which must equal the
                    // bill's confirm_amount; compareTo ignores scale, so 150.00 matches 150.
                    BigDecimal confAmountTotal = new BigDecimal(0);
                    for (InvPayRequest inv : requestList) {
                        confAmountTotal =
                                confAmountTotal.add(inv.getPfs_amount());
                    }
                    transBill = loadByKey(se, billId, 0);
                    if (transBill == null) {
                        throw new AuditErrorMessageException("数据库中不存在单据");
                    }
                    // A null confirmed amount counts as zero, so a bill with no requests and no
                    // confirmed amount passes.
                    if (transBill.getConfirm_amount() == null) {
                        transBill.setConfirm_amount(new BigDecimal(0));
                    }
                    boolean isEqual =
 confAmountTotal.compareTo(transBill
                            .getConfirm_amount()) == 0;
                    if (!isEqual) {
                        throw new AuditErrorMessageException(
                                "本次核定金额总计与申请单号为【" + billId + "】的核定金额不相等！");
                    }
                } catch (AuditErrorMessageException e) {
                    e.printStackTrace();
                    // 单据不存在时以单据 id 作为错误信息的键
                    String key = transBill != null ? transBill.getPrj_code() : String.valueOf(billId);
                    PsCommonUtil.addAuditEM(auditEM, key,
                            e.getMessage());
                }
            }
        }

        return auditEM;
    }

    /**
     * Cancel, back and delete hooks do nothing for investment bills.
     */
    @Override
    public void doBeforeCancelAudit(Session se, List<Long> billIds, int billType) {

    }

    @Override
    public void doAfterCancelAudit(Session se, List<Long> billIds, int billType) {

    }

    @Override
    public void doAfterBackAudit(Session se, List<Long> billIds, int billType) {

    }

    @Override
    public void doBeforeDelete(Session se, List<Long> billIds, int billType) {
        
    }
    
    @Override
    public void doAfterDelete(Session se, List<Long> billIds, int billType) {
        
    }

    /**
     * Throws if any contract has a non-deleted pay-contract detail and also meets the extra SQL
     * generated from codeCon; the outer contract table alias ties the EXISTS subquery to each
     * contract row.
     */
    private void checkContractDetail(Session se, ConditionObj codeCon) {
        String codeSql = ODMSqlGenerator.generateSql(codeCon);
        ConditionObj detailCon = new ConditionObj();
        StringBuffer sqlBuf = new StringBuffer();
        sqlBuf.append(" and  exists (select 1 from GFM_INV_PAY_CONTRACT_DETAIL p WHERE ");
        sqlBuf.append( CommonUtil.getTableAlias(InvContract.class) + ".id=p.contract_id and (p.is_deleted=0 or p.is_deleted is null))").append(codeSql);
        ConditionPartObj partObj = CommonUtil.getSpecialConditionPartObj(sqlBuf.toString());
        detailCon.addConditionPartObj(partObj);

        PsPageData<InvContract> contractData =
                psDefaultApiService.load(se, InvContract.class.getName(), null, detailCon, null);
        List<InvContract> contractList = contractData.getPageData();
        if (!CommonUtil.isEmptyList(contractList)) {
            throw new RuntimeException("该项目已经在支付申请单中申报，不能删除！");
        }
    }

    /**
     * Deletes the investment info, contracts and PsPfs rows of the given bills, resets their
     * out-status flags, runs the workflow delete and then removes the bills. Any pay request for
     * one of the investment codes blocks the whole delete.
     */
    public void deletePureFinancePrj(Session se, List<Long> billIds) {
        if (CommonUtil.isEmptyList(billIds)) {
            return;
        }
        ConditionObj con = new ConditionObj();
        ConditionObj conBill = new ConditionObj();
        ConditionObj conPay = new ConditionObj();
        // Child rows are matched by trans_bill_id and the bills themselves by id.
        In in = new In(null, "trans_bill_id", billIds);
        In inBill = new In(null, "id", billIds);
        con.addConditionPartObj(CommonUtil.convertConditionByIn(in));
        conBill.addConditionPartObj(CommonUtil.convertConditionByIn(inBill));
        PsPageData<InvInfo> invData =
                psDefaultApiService.load(se, InvInfo.class.getName(), null, con, null);
        List<InvInfo> invList = invData.getPageData();
        if (invList == null || invList.size() == 0) {
            throw new RuntimeException("要删除的政府投资项目信息不存在！");
        }
        List<String> invCodeList = new ArrayList<>();
        // Builds the clause used by the DAO status updates. Example: codes A and O'K give "where
        // pro_code  in ('A','O''K'" before the closing bracket.
        StringBuffer sbIn = new StringBuffer("where pro_code  in (");
        for (InvInfo info : invList) {
            sbIn.append(toSqlLiteral(info.getInv_code()) + ",");
            invCodeList.add(info.getInv_code());
        }
        // The buffer always holds its prefix, and invList is non-empty here, so this always
        // removes the trailing comma.
        if (sbIn.length() != 0) {
            sbIn.deleteCharAt(sbIn.length() - 1);
        }
        sbIn.append(")");
        //判断投资项目是否对应有资金申请数据，若有，不允许删除
        In inPay = new In(null, "inv_code", invCodeList);
        conPay.addConditionPartObj(CommonUtil.convertConditionByIn(inPay));
        PsPageData<InvPayRequest> payRequestData =
                psDefaultApiService.load(se, InvPayRequest.class.getName(), null, conPay, null);
        if(payRequestData.getPageData().size()>0){
            StringBuffer sbMsg = new StringBuffer("政府投资项目");
            for (InvPayRequest pay : payRequestData.getPageData()) {
                if(invCodeList.contains(pay.getInv_code())){
                    sbMsg.append("["+pay.getInv_code()+"],");
                }
            }
            // Drops the trailing comma after the last listed code before the closing text is
            // appended.
            sbMsg.deleteCharAt(sbMsg.length()-1);
            sbMsg.append("对应的资金申请已提取，不允许删除！");
            throw new RuntimeException(sbMsg.toString());
        }
        // Child rows go first, then status resets, the workflow delete and the bill rows; any
        // failure is printed and replaced by a generic "delete failed" exception, so the original
        // cause is not passed to the caller.
        try {
            psDefaultApiService.delete(se, InvInfo.class.getName(), con);
            psDefaultApiService.delete(se, InvContract.class.getName(), con);
            psDefaultApiService.delete(se, PsPfs.class.getName(), con);
            investmentTCDao.updateInvInfoOutInvStatus(sbIn.toString(), "0");
            investmentTCDao.updateInvConstractOutInvStatus(sbIn.toString(), "0");
            investmentTCDao.updatePsPfsOutInvStatus(sbIn.toString(),
                    "0");
            doWorkflow(se, PsTransBill.class, billIds, OperationType.DELETE.getCode(), "");
            psDefaultApiService.delete(se, PsTransBill.class.getName(), conBill);
        } catch (Exception e) {
            e.printStackTrace();
            throw new RuntimeException("删除失败！");
        }
    }

    /**
     * Deletes the pay requests of the given bills with their balances, resets their contracts'
     * out-status, runs the workflow delete and removes the bills. Missing requests or bills abort
     * before anything changes.
     */
    @Override
    public void deleteInvBill(Session se, List<Long> billIds) {
        if (CommonUtil.isEmptyList(billIds)) {
            return;
        }
        In in = new In(null, "id", billIds);
        In billIn = new In(null, "trans_bill_id", billIds);
        ConditionObj idCon = new ConditionObj();
        ConditionObj billCon = new ConditionObj();
        idCon.addConditionPartObj(CommonUtil.convertConditionByIn(in));
        billCon.addConditionPartObj(CommonUtil.convertConditionByIn(billIn));

        PsPageData<InvPayRequest> payRequestData =
                psDefaultApiService.load(se, InvPayRequest.class.getName(), null, billCon, null);
        List<InvPayRequest> payRequestList = payRequestData.getPageData();
        if (payRequestList == null || payRequestList.size() == 0) {
            throw new RuntimeException("要删除的政府投资资金申请信息不存在！");
        }
        // Example: contract ids 7 and 9 give " and c.id  in ('7','9')".
        StringBuffer sbIn = new StringBuffer(" and c.id  in (");
        for (InvPayRequest info : payRequestList) {
            sbIn.append("'" + info.getContract_id() + "',");
        }
        if (sbIn.length() != 0) {
            sbIn.deleteCharAt(sbIn.length() - 1);
        }
        sbIn.append(")");
        // The bills are checked for existence after the clause is built but before any row is
        // deleted.
        PsPageData<PsTransBill> billData =
                psDefaultApiService.load(se, PsTransBill.class.getName(), null, idCon, null);
        List<PsTransBill> billList = billData.getPageData();
        if (CommonUtil.isEmptyList(billList)) {
            throw new RuntimeException("传入的billIds：" + billIds + "找不到相应的流转单！");
        }

        // The pay requests' balances and the pay requests are removed and the contract status is
        // reset before the workflow delete and the removal of the trans bill row.
        deletePayRequestBalance(se, billCon);
        psDefaultApiService.delete(se, InvPayRequest.class.getName(), billCon);
        investmentTCDao.updateInvPayRequestOutStatus(sbIn.toString(), "0");
        doWorkflow(se, PsTransBill.class, billIds, OperationType.DELETE.getCode(), "");
        psDefaultApiService.delete(se, PsTransBill.class.getName(), idCon);
    }

    /**
     * Doubles single quotes and wraps the value in quotes; null becomes the unquoted NULL keyword.
     */
    private static String toSqlLiteral(String value) {
        if (value == null) {
            return "NULL";
        }
        return "'" + value.replace("'", "''") + "'";
    }

    /**
     * Reloads the pay requests with the caller's condition, so it must run before those request
     * rows are deleted; when none are found the balance service is not called.
     */
    private void deletePayRequestBalance(Session se, ConditionObj billCon) {
        PsPageData<InvPayRequest> payData =
                psDefaultApiService.load(se, InvPayRequest.class.getName(), null, billCon, null);
        List<InvPayRequest> payList = payData.getPageData();
        IPsPfsBalanceService balanceService = (IPsPfsBalanceService) BeanFactoryUtil.getBean("budget.ps.psPfsBalanceService");
        if (!CommonUtil.isEmptyList(payList)) {
            balanceService.deletePfsBalance(se, payList);
        }
    }
}
