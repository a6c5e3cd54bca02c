/*
 * Drives the TC service over the outside DC_BD_* tables. It covers loading outside rows, linking
 * them to inner projects through relation rows, taking projects and pay requests in under new
 * bills, and marking the outside rows' status. The helpers create outside info, contract, request
 * and financing rows under a unique code with the suffixes K, R and F, and relate ties a code to a
 * main id. Each test then checks rows in both the inner and the outside tables.
 */
package grp.budget.investment;

import static grp.budget.investment.ModuleFixture.*;
import static org.junit.Assert.*;

import grp.budget.framework.util.CommonUtil;
import grp.budget.investment.ibs.IInvestmentRelaService;
import grp.budget.investment.ibs.IInvestmentTCService;
import grp.budget.investment.model.InvContract;
import grp.budget.investment.model.InvInfo;
import grp.budget.investment.model.InvPayRequest;
import grp.budget.investment.model.InvRelationInfo;
import grp.budget.ps.model.PsAll;
import grp.budget.ps.model.PsMain;
import grp.budget.ps.model.PsPfs;
import grp.budget.ps.util.SeqUtil;
import grp.pt.bill.ConditionObj;
import grp.pt.database.sql.In;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;

import org.junit.Test;

public class InvestmentTCServiceTest {
	private final IInvestmentTCService service = tcService();

	private static ConditionObj codes(String... codes) {
		ConditionObj cond = new ConditionObj();
		// An IN condition on inv_code over the given codes.
		cond.addConditionPartObj(CommonUtil.convertConditionByIn(new In(null, "inv_code", Arrays.asList(codes))));
		return cond;
	}

	@Test
	public void updateInvRelationReplacesTheRelationRows() throws Exception {
		Map<String, Long> relation = new HashMap<String, Long>();
		relation.put("REL-X", 5L);
		// A null inner id is stored as in_code 0, and the relation rows afterwards are exactly
		// these two.
		relation.put("REL-Y", null);
		service.updateInvRelation(session(), relation, null);

		IInvestmentRelaService relaService = bean("budget.investment.investmentRelaService");
		assertEquals(2, relaService.LoadInvRelationInfo(session(), null, null, null).size());
		List<InvRelationInfo> y = relaService.LoadInvRelationInfo(session(), null, where("out_code", "REL-Y"), null);
		assertEquals("0", y.get(0).getIn_code());
	}

	@Test
	public void loadsLinkOutsideRowsToTheirInnerProject() throws Exception {
		String code = unique("LOAD-"), other = unique("LOAD-");
		long mainId = project(code, 1, 2);
		outsideInfo(code, null);
		outsideInfo(other, null);
		outsideContract(code + "K", code);
		outsideRequest(code + "R", code, code + "K", 100);
		outsidePfs(code + "F", code, 100, 50);
		// Plan and town amounts are set on the outside financing row to check how they reach the
		// inner rows below.
		jdbc().update("update DC_BD_GFM_PS_PFS_B set finacing_amount_finance_plan = 120, finacing_amount_town = 50.5 where id = ?",
				code + "F");
		relate(code, mainId);

		// With the last argument 1, only rows linked to an inner project come back, here code with
		// its main id; with 0 both come back.
		List<InvInfo> linked = service.loadInvInfo(session(), null, codes(code, other), null, 1);
		assertEquals(1, linked.size());
		assertEquals(mainId, linked.get(0).getMain_id());
		assertEquals(2, service.loadInvInfo(session(), null, codes(code, other), null, 0).size());
		assertEquals(mainId, service.loadInvContract(session(), null, codes(code), null, 1).get(0).getMain_id());
		assertEquals(mainId, service.loadInvPayRequest(session(), null, codes(code), null, 1).get(0).getMain_id());
		// One outside financing row yields two PsPfs rows with financing types 1 and 3. The first
		// takes the plan amount 120; the second has none and takes the town amount 50.5. bill_id
		// holds the main id.
		List<PsPfs> pfs = service.loadPsPfs(session(), null, codes(code), null, 1);
		assertEquals(2, pfs.size());
		assertEquals(1 + 3, pfs.get(0).getFinancing_type_id() + pfs.get(1).getFinancing_type_id());
		assertEquals(120, pfs.get(0).getFinacing_amount_plan().intValue());
		assertNull(pfs.get(1).getFinacing_amount_plan());
		assertEquals(50.5, pfs.get(1).getFinacing_amount().doubleValue(), 0);
		assertEquals(mainId, pfs.get(0).getBill_id());
		assertTrue(service.getRelationInvInfo().stream().anyMatch(i -> code.equals(i.getInv_code()) && i.getMain_id() == mainId));
	}

	@Test
	public void getNotExtractMainSkipsProjectsWithAnInvestmentInfo() {
		String taken = unique("NOTTAKEN-"), open = unique("NOTTAKEN-");
		InvInfo info = new InvInfo();
		info.setMain_id(project(taken, 1, 2));
		api().save(session(), Collections.singletonList(info));
		project(open, 1, 2);

		ConditionObj cond = new ConditionObj();
		cond.addConditionPartObj(CommonUtil.convertConditionByIn(new In(null, "prj_code", Arrays.asList(taken, open))));
		// taken already has an InvInfo, so only open is returned.
		List<PsMain> mains = service.getNotExtractMain(cond);

		assertEquals(1, mains.size());
		assertEquals(open, mains.get(0).getPrj_code());
	}

	@Test
	public void loadInvAllBundlesEachProjectsOwnRows() throws Exception {
		String code = unique("LOADALL-");
		outsideInfo(code, null);
		outsideContract(code + "K1", code);
		outsideContract(code + "K2", code);
		outsideRequest(code + "R1", code, code + "K1", 100);
		outsideRequest(code + "R2", code, code + "K2", 100);
		outsidePfs(code + "F", code, 100, 50);
		relate(code, project(code, 1, 2));

		// One bundle per project: each of the two contracts carries only its own request, and both
		// financing rows are included.
		List<PsAll> all = service.loadInvAll(session(), null, codes(code), null, 1);

		assertEquals(1, all.size());
		List<InvContract> contracts = CommonUtil.getListObjByMap(all.get(0).getPropertyMap(), InvContract.class.getName());
		assertEquals(2, contracts.size());
		assertEquals(code + "R1", contracts.get(0).getInvPayRequestList().get(0).getOut_id());
		assertEquals(1, contracts.get(0).getInvPayRequestList().size());
		assertEquals(2, CommonUtil.getListObjByMap(all.get(0).getPropertyMap(), PsPfs.class.getName()).size());
	}

	@Test
	public void saveInvAllListTakesAProjectInUnderANewBill() throws Exception {
		String code = unique("TAKE-");

		long billId = takeIn(code, null);

		assertEquals(billId, count("select trans_bill_id from GFM_INV_INFO where inv_code = ?", code));
		assertEquals(billId, count("select trans_bill_id from GFM_INV_CONTRACT where out_id = ?", code + "K"));
		assertEquals(billId, count("select trans_bill_id from GFM_PS_PFS where prj_code = ?", code));
		// The project is taken in under a bill of type 10212, and 3 means the outside info,
		// contract and financing rows are each marked 1.
		assertEquals(10212, count("select bill_type_id from GFM_PS_TRANS_BILL where id = ?", billId));
		assertEquals(3, count("select i.pro_status + c.pro_status + f.pro_status from DC_BD_GFM_INV_B i, DC_BD_GFM_INV_COT_B c, "
				+ "DC_BD_GFM_PS_PFS_B f where i.pro_code = ? and c.pro_code = i.pro_code and f.pro_code = i.pro_code", code));
	}

	@Test
	public void saveInvAllRefusesAProjectWithoutItsMainRecord() throws Exception {
		String code = unique("TAKE-");
		outsideInfo(code, null);
		// The relation points at an id with no GFM_PS_MAIN row, so the take-in throws and no info
		// row is left.
		relate(code, SeqUtil.getCommonSeqId());
		List<PsAll> all = service.loadInvAll(session(), null, codes(code), null, 1);

		assertThrows(RuntimeException.class, () -> service.saveInvAllList(session(), all));
		assertEquals(0, count("select count(*) from GFM_INV_INFO where inv_code = ?", code));
	}

	@Test
	public void statusUpdatesMarkOnlyTheMatchingOutsideRows() throws Exception {
		String code = unique("STATUS-"), other = unique("STATUS-");
		for (String c : new String[] { code, other }) {
			outsideInfo(c, null);
			outsideContract(c + "K", c);
			outsideRequest(c + "R", c, c + "K", 100);
			outsidePfs(c + "F", c, 100, 0);
		}
		// Each update is filtered by pro_code, so only code's rows in the four outside tables get
		// status 1, and other stays at 0.
		service.updateInvStatus(session(), where("pro_code", code), "1");
		service.updateInvConstractStatus(session(), where("pro_code", code), "1");
		service.updatePsPfsStatus(session(), where("pro_code", code), "1");
		service.updateInvPayRequestStatus(session(), where("pro_code", code), "1");

		for (String table : new String[] { "DC_BD_GFM_INV_B", "DC_BD_GFM_INV_COT_B", "DC_BD_GFM_PS_PFS_B", "DC_BD_GFM_INV_PAYREQ_B" }) {
			assertEquals(1, count("select pro_status from " + table + " where pro_code = ?", code));
			assertEquals(0, count("select pro_status from " + table + " where pro_code = ?", other));
		}
	}

	@Test
	public void loadInvPayRequestListKeepsRequestsWhoseProjectWasTakenIn() throws Exception {
		String taken = unique("REQUEST-"), open = unique("REQUEST-");
		Map<String, Long> relation = new HashMap<String, Long>();
		for (String c : new String[] { taken, open }) {
			outsideInfo(c, null);
			outsideContract(c + "K", c);
			outsideRequest(c + "R", c, c + "K", 100);
			relation.put(c, project(c, 1, 2));
		}
		service.updateInvRelation(session(), relation, null);
		// Only taken has its info and contract marked; with the last argument 0 just its request
		// is kept, and with 1 both are returned.
		service.updateInvStatus(session(), where("pro_code", taken), "1");
		service.updateInvConstractStatus(session(), where("pro_code", taken), "1");
		ConditionObj cond = codes(taken, open);
		cond.and("pro_status", "=", 0, "");

		List<InvPayRequest> ready = CommonUtil.getListObjByMap(service.loadInvPayRequestList(session(), null, cond, null, 1, 0)
				.get(0).getPropertyMap(), InvPayRequest.class.getName());
		List<InvPayRequest> all = CommonUtil.getListObjByMap(service.loadInvPayRequestList(session(), null, cond, null, 1, 1)
				.get(0).getPropertyMap(), InvPayRequest.class.getName());

		assertEquals(1, ready.size());
		assertEquals(taken + "R", ready.get(0).getOut_id());
		assertEquals(2, all.size());
	}

	@Test
	public void saveInvBillListStoresATakenProjectsRequestsUnderANewPayBill() throws Exception {
		String code = unique("REQLIST-");
		long projectBill = takeIn(code, null);
		Hashtable<String, List<InvPayRequest>> invoices = new Hashtable<String, List<InvPayRequest>>();
		invoices.put(code, service.loadInvPayRequest(session(), null, codes(code), null, 1));

		service.saveInvBillList(session(), invoices);

		long billId = count("select trans_bill_id from GFM_INV_PAY_REQUEST where inv_code = ?", code);
		assertNotEquals(projectBill, billId);
		// The new pay bill, not the project's bill, holds the request: its code starts with
		// 10215-, its apply amount is 100, it has one detail on the taken contract with confirm
		// amount 100, and the outside request is marked 1.
		assertEquals(100, count("select apply_amount from GFM_PS_TRANS_BILL where id = ? and code like '10215-%'", billId));
		assertEquals(count("select id from GFM_INV_CONTRACT where out_id = ?", code + "K"),
				count("select contract_id from GFM_INV_PAY_CONTRACT_DETAIL where bill_id = ? and confirm_amount = 100", billId));
		assertEquals(1, count("select pro_status from DC_BD_GFM_INV_PAYREQ_B where id = ?", code + "R"));
		invoices.clear();
		// A key that is not the code of a taken project throws.
		invoices.put("none", service.loadInvPayRequest(session(), null, codes(code), null, 1));
		assertThrows(RuntimeException.class, () -> service.saveInvBillList(session(), invoices));
		// A request on contract code + N, which was never taken in, fails with the message checked
		// below.
		outsideRequest(code + "RN", code, code + "N", 50);
		invoices.clear();
		invoices.put(code, service.loadInvPayRequest(session(), null, where("out_id", code + "RN"), null, 1));
		assertEquals("该合同未提取，无法提取资金申请！",
				assertThrows(RuntimeException.class, () -> service.saveInvBillList(session(), invoices)).getMessage());
	}

	@Test
	public void loadContractsByCodeAndByOutsideId() {
		InvContract contract = new InvContract();
		contract.setCode(unique("CODE-"));
		contract.setOut_id(unique("CODE-"));
		api().save(session(), Collections.singletonList(contract));

		assertEquals(contract.getId(), service.loadDataByCode(session(), contract.getCode()).get(0).getId());
		assertEquals(contract.getId(), service.loadDataByOutContractID(session(), contract.getOut_id()).get(0).getId());
		// An empty code or a null id gives null, not an empty list.
		assertNull(service.loadDataByCode(session(), ""));
		assertNull(service.loadDataByOutContractID(session(), null));
	}
}
