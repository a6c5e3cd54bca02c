/*
 * Exercises the investment service's save, load and list operations against the database. Small
 * builders make InvInfo, PsMain, linkmen, attachments, pay requests and contract details. all
 * packs them into a PsAll whose property map is keyed by class name, the form the save methods
 * read. Saves take a flag, true for a new record and false for a change, and the tests check that
 * a change replaces child rows and recomputes amounts rather than adding to them.
 */
package grp.budget.investment;

import static grp.budget.investment.ModuleFixture.*;
import static org.junit.Assert.*;

import grp.budget.investment.ibs.IInvestmentService;
import grp.budget.investment.model.InvContract;
import grp.budget.investment.model.InvInfo;
import grp.budget.investment.model.InvLinkman;
import grp.budget.investment.model.InvPayContractDetail;
import grp.budget.investment.model.InvPayRequest;
import grp.budget.ps.model.PsAffix;
import grp.budget.ps.model.PsAll;
import grp.budget.ps.model.PsMain;
import grp.budget.ps.model.PsPfsPre;
import grp.budget.ps.model.PsTransBill;
import grp.budget.ps.util.SeqUtil;
import grp.pt.common.model.ElementDTO;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;

public class InvestmentServiceTest {
	private final IInvestmentService service = bean("budget.investment.investmentService");

	private static InvInfo info(String prjCode, long mainId) {
		InvInfo info = new InvInfo();
		info.setPrj_code(prjCode);
		info.setMain_id(mainId);
		return info;
	}

	private static PsMain main(String prjCode, long id) {
		PsMain main = new PsMain();
		main.setId(id);
		main.setPrj_code(prjCode);
		return main;
	}

	/**
	 * Keys each entry by its class name, or a list by its first element's class. An empty list
	 * therefore fails at get(0), and a later entry of the same class replaces an earlier one. The
	 * main is stored both as psMain and in the map.
	 */
	private static PsAll all(PsMain main, Object... entries) {
		PsAll all = new PsAll();
		all.setPsMain(main);
		all.getPropertyMap().put(PsMain.class.getName(), main);
		for (Object entry : entries) {
			Object first = entry instanceof List ? ((List<?>) entry).get(0) : entry;
			all.getPropertyMap().put(first.getClass().getName(), entry);
		}
		return all;
	}

	private static InvLinkman linkman(String name) {
		InvLinkman linkman = new InvLinkman();
		linkman.setContact_name(name);
		return linkman;
	}

	private static PsAffix affix(String name) {
		PsAffix affix = new PsAffix();
		affix.setAffix_file_name(name);
		return affix;
	}

	@Test
	public void createPsTransBillGivesEachInfoItsBill() {
		List<InvInfo> infos = Arrays.asList(info(unique("INFO-"), 0), info(unique("INFO-"), 0));
		// Both infos are saved with main_id 0 so that they have ids before bills are created for
		// them.
		api().save(session(), infos);

		List<PsTransBill> bills = service.createPsTransBill(session(), infos);

		assertEquals(2, bills.size());
		for (int i = 0; i < 2; i++) {
			long billId = bills.get(i).getId();
			// Bills come back in the order of the infos: each bill carries its info's project
			// code, and the info row's bill_id is updated to that bill's id.
			assertEquals(infos.get(i).getPrj_code(), jdbc().queryForObject(
					"select prj_code from GFM_PS_TRANS_BILL where id = ?", String.class, billId));
			assertEquals(billId, count("select bill_id from GFM_INV_INFO where id = ?", infos.get(i).getId()));
		}
	}

	@Test
	public void getInvInfoByIdLoadsTheInfosOfTheGivenProjectsOnly() {
		long[] mains = { project(unique("BYMAIN-"), 1, 2), project(unique("BYMAIN-"), 1, 2), project(unique("BYMAIN-"), 1, 2) };
		for (long mainId : mains) {
			// All three infos share the project code BYMAIN, so only main_id tells them apart.
			api().save(session(), Collections.singletonList(info("BYMAIN", mainId)));
		}

		List<InvInfo> infos = service.getInvInfoById(session(), Arrays.asList(main("BYMAIN", mains[0]), main("BYMAIN", mains[1])));

		assertEquals(2, infos.size());
		// The ids are summed so the check does not depend on the order of results; a null list
		// gives null.
		assertEquals(mains[0] + mains[1], infos.get(0).getMain_id() + infos.get(1).getMain_id());
		assertNull(service.getInvInfoById(session(), null));
	}

	@Test
	public void saveInvAllStoresANewProjectThenReplacesItsChildRows() throws Exception {
		String code = unique("ALL-");
		PsMain main = main(code, project(code, 1, 2));
		// The info starts without a project code; the check below expects the save to give it the
		// main's code.
		InvInfo info = info(null, 0);
		info.setCons_type_id(1);
		info.setPrePfsList(Arrays.asList(new PsPfsPre(), new PsPfsPre()));
		// true marks a new project: the new bill id is written both to GFM_PS_MAIN.trans_bill_id
		// and to the info's bill_id.
		service.saveInvAll(session(), all(main, info, Arrays.asList(linkman("Li"), linkman("Wang")),
				Collections.singletonList(affix("plan"))), true);

		long billId = count("select trans_bill_id from GFM_PS_MAIN where id = ?", main.getId());
		assertEquals(billId, count("select bill_id from GFM_INV_INFO where main_id = ? and prj_code = ?", main.getId(), code));
		assertEquals(2, count("select count(*) from GFM_INV_LINKMAN where main_id = ?", main.getId()));
		assertEquals(1, count("select count(*) from GFM_PS_AFFIX where main_id = ?", main.getId()));

		info.setPrePfsList(Arrays.asList(new PsPfsPre()));
		// false marks a change: the info stays one row, the prior-year rows drop from two to one,
		// and the linkmen are replaced by Zhao alone.
		service.saveInvAll(session(), all(main, info, Collections.singletonList(linkman("Zhao"))), false);

		assertEquals(1, count("select count(*) from GFM_INV_INFO where main_id = ?", main.getId()));
		assertEquals(1, count("select count(*) from GFM_PS_PFS_PRE where prj_code = ?", code));
		assertEquals("Zhao", jdbc().queryForObject("select contact_name from GFM_INV_LINKMAN where main_id = ?",
				String.class, main.getId()));
		PsAll empty = new PsAll();
		empty.setPsMain(main);
		// A PsAll with no InvInfo entry throws.
		assertThrows(RuntimeException.class, () -> service.saveInvAll(session(), empty, true));
	}

	@Test
	public void saveInvContractStoresOneContractAndReplacesItsAttachments() throws Exception {
		String code = unique("CONTRACT-");
		PsMain main = main(code, project(code, 1, 2));
		InvContract contract = new InvContract();
		// The id is set in advance so that the attachment's bill_id can be looked up below.
		contract.setId(SeqUtil.getCommonSeqId());
		contract.setName("road");
		service.saveInvContract(session(), all(main, contract, Collections.singletonList(affix("v1"))), true);

		contract.setName("bridge");
		service.saveInvContract(session(), all(main, contract, Collections.singletonList(affix("v2"))), false);

		// queryForObject needs exactly one row, so this also shows that the change updated the
		// contract instead of adding one, and that v2 replaced v1.
		assertEquals("bridge", jdbc().queryForObject("select name from GFM_INV_CONTRACT where main_id = ?", String.class,
				main.getId()));
		assertEquals("v2", jdbc().queryForObject("select affix_file_name from GFM_PS_AFFIX where bill_id = ?",
				String.class, contract.getId()));
		// Exactly one contract is required: passing none or two both throw.
		assertThrows(RuntimeException.class, () -> service.saveInvContract(session(), all(main), true));
		assertThrows(RuntimeException.class, () -> service.saveInvContract(session(),
				all(main, Arrays.asList(new InvContract(), new InvContract())), true));
	}

	private static long contract() {
		InvContract contract = new InvContract();
		api().save(session(), Collections.singletonList(contract));
		// The id read here is the one that the save assigns to the object.
		return contract.getId();
	}

	private static InvPayRequest request(int amount) {
		InvPayRequest request = new InvPayRequest();
		request.setPfs_amount(new BigDecimal(amount));
		return request;
	}

	private static InvPayContractDetail detail(long contractId, int amount) {
		InvPayContractDetail detail = new InvPayContractDetail();
		detail.setContract_id(contractId);
		detail.setConfirm_amount(new BigDecimal(amount));
		return detail;
	}

	/** A new pay bill of a new project, with the requests and details. */
	private static PsAll payBill(List<InvPayRequest> requests, List<InvPayContractDetail> details) {
		String code = unique("PAYBILL-");
		PsMain main = main(code, project(code, 1, 2));
		PsTransBill bill = new PsTransBill();
		bill.setPrj_code(code);
		// The bill, requests and details go in under their class names, and the info goes in
		// through setPsInvestmentInfo.
		PsAll all = all(main, bill, requests, details);
		all.setPsInvestmentInfo(info(code, main.getId()));
		return all;
	}

	private static long billId(PsAll all) {
		// Reads back the bill object, whose id is set by the save.
		return ((PsTransBill) all.getPropertyMap().get(PsTransBill.class.getName())).getId();
	}

	@Test
	public void saveInvBillCodesTheBillAndKeepsTheContractsPayingAmount() throws Exception {
		long contract = contract();
		InvPayRequest request = request(300);
		InvPayContractDetail second = detail(contract, 200);
		PsAll all = payBill(Collections.singletonList(request), Arrays.asList(detail(contract, 100), second));

		service.saveInvBill(session(), all, true);

		long billId = billId(all);
		// The code of a new pay bill starts with 10215-.
		assertTrue(jdbc().queryForObject("select code from GFM_PS_TRANS_BILL where id = ?", String.class, billId)
				.startsWith("10215-"));
		assertEquals(billId, count("select trans_bill_id from GFM_INV_PAY_REQUEST where id = ?", request.getId()));
		// Both details point at one contract, so paying_amount is 100 + 200 = 300.
		assertEquals(300, count("select paying_amount from GFM_INV_CONTRACT where id = ?", contract));
		assertEquals(102006, count("select ctrl_type_id from GFM_PS_PFS_BALANCE where trans_bill_id = ?", billId));

		second.setConfirm_amount(new BigDecimal(400));
		// Raising the second detail to 400 gives 100 + 400 = 500, not 800, so the paying amount is
		// recomputed from the current details rather than added to.
		service.saveInvBill(session(), all, false);

		assertEquals(500, count("select paying_amount from GFM_INV_CONTRACT where id = ?", contract));
		assertEquals(500, count("select sum(confirm_amount) from GFM_INV_PAY_CONTRACT_DETAIL where bill_id = ?", billId));
	}

	@Test
	public void saveInvBillModifyDropsTheRowsLeftOut() throws Exception {
		long kept = contract(), dropped = contract();
		PsAll all = payBill(Arrays.asList(request(300), request(200)), Arrays.asList(detail(kept, 300), detail(dropped, 200)));
		service.saveInvBill(session(), all, true);
		for (String className : new String[] { InvPayRequest.class.getName(), InvPayContractDetail.class.getName() }) {
			// Each list is cut to its first element, which drops the second request and the detail
			// on contract dropped.
			all.getPropertyMap().put(className, ((List<?>) all.getPropertyMap().get(className)).subList(0, 1));
		}

		service.saveInvBill(session(), all, false);
		// Saving the same trimmed bill twice must give the same rows and amounts as saving it
		// once.
		service.saveInvBill(session(), all, false);

		assertEquals(1, count("select count(*) from GFM_INV_PAY_REQUEST where trans_bill_id = ?", billId(all)));
		assertEquals(1, count("select count(*) from GFM_INV_PAY_CONTRACT_DETAIL where bill_id = ?", billId(all)));
		assertEquals(0, count("select paying_amount from GFM_INV_CONTRACT where id = ?", dropped));
		assertEquals(300, count("select paying_amount from GFM_INV_CONTRACT where id = ?", kept));

		all.getPropertyMap().remove(InvPayContractDetail.class.getName());
		// With no detail entry at all, every detail of the bill is deleted and the kept contract's
		// paying amount falls to 0.
		service.saveInvBill(session(), all, false);

		assertEquals(0, count("select count(*) from GFM_INV_PAY_CONTRACT_DETAIL where bill_id = ?", billId(all)));
		assertEquals(0, count("select paying_amount from GFM_INV_CONTRACT where id = ?", kept));
	}

	@Test
	public void saveInvBillWithoutABusinessTypeSavesNothing() throws Exception {
		String code = unique("PAYBILL-");
		PsTransBill bill = new PsTransBill();
		bill.setPrj_code(code);
		// Without a GFM_BIZ_TYPE row for bill type 10214 the save stores no bill; the finally
		// block inserts a row back even when the save throws.
		jdbc().update("delete from GFM_BIZ_TYPE where bill_type_id = 10214");
		try {
			service.saveInvBill(session(), all(main(code, 1), bill), true);
		} finally {
			jdbc().update("insert into GFM_BIZ_TYPE values (10215, 10214)");
		}
		assertEquals(0, count("select count(*) from GFM_PS_TRANS_BILL where prj_code = ?", code));
	}

	@Test
	public void saveInvPrePfsReplacesTheProjectsPriorYearRows() {
		String code = unique("PREPFS-");
		project(code, 1, 2);
		service.saveInvPrePfs(session(), Arrays.asList(new PsPfsPre(), new PsPfsPre()), code);
		// The second call replaces the two rows with one.
		service.saveInvPrePfs(session(), Arrays.asList(new PsPfsPre()), code);

		assertEquals(1, count("select count(*) from GFM_PS_PFS_PRE where prj_code = ?", code));
		assertThrows(RuntimeException.class, () -> service.saveInvPrePfs(session(), new ArrayList<PsPfsPre>(), code));
		// An empty list and an unknown project code both throw.
		assertThrows(RuntimeException.class, () -> service.saveInvPrePfs(session(), Arrays.asList(new PsPfsPre()), "none"));
	}

	@Test
	public void selectPsMainListsTheAgencysOpenProjectsWithoutAnOpenBill() {
		long agency = SeqUtil.getCommonSeqId();
		long free = project(unique("AGENCY-"), agency, 2);
		long billed = project(unique("AGENCY-"), agency, 3);
		project(unique("AGENCY-"), agency, 4);
		long ended = project(unique("AGENCY-"), agency, 5);
		for (long mainId : new long[] { billed, ended }) {
			long billId = SeqUtil.getCommonSeqId();
			// billed gets an open bill (is_end 0), and ended gets a finished one (is_end 1).
			jdbc().update("insert into GFM_PS_TRANS_BILL (id, is_end) values (?, ?)", billId, mainId == ended ? 1 : 0);
			InvInfo info = info("AGENCY", mainId);
			info.setBill_id(billId);
			api().save(session(), Collections.singletonList(info));
		}

		List<PsMain> mains = service.selectPsMain(session(), agency);

		// Only free and ended are listed: billed has an open bill, and the project made with 4 is
		// left out as well.
		assertEquals(2, mains.size());
		assertEquals(free + ended, mains.get(0).getId() + mains.get(1).getId());
	}

	@Test
	public void selectPsDepProListsTheLevelsOfTheAgencysProjects() {
		long agency = SeqUtil.getCommonSeqId();
		String[] codes = { unique("LEVEL-"), unique("LEVEL-"), unique("LEVEL-") };
		project(codes[0], agency, 2);
		// codes[1] is made with 4 but given prj_manager_type_id 3; it is listed, while codes[2],
		// made with 4 alone, is not.
		jdbc().update("update GFM_PS_MAIN set prj_manager_type_id = 3 where id = ?", project(codes[1], agency, 4));
		project(codes[2], agency, 4);
		for (String code : codes) {
			jdbc().update("insert into GFM_PS_MAIN_LEVEL values (?, ?, ?)", SeqUtil.getCommonSeqId(), code, code);
		}

		List<ElementDTO> levels = service.selectPsDepPro(session(), agency);

		assertEquals(2, levels.size());
		// The concatenation also checks the order: codes[0] comes first.
		assertEquals(codes[0] + codes[1], levels.get(0).getCode() + levels.get(1).getCode());
	}
}
