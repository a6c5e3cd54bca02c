/*
 * Exercises the bill service's audit hooks and its two delete operations against the database. The
 * helpers insert bare GFM_PS_TRANS_BILL and GFM_INV_PAY_REQUEST rows with fresh sequence ids.
 * quota builds a session whose ZFTZ_QUOTA_TYPE custom parameter chooses the audit path. Each test
 * then calls the service and checks the rows that remain or the exception thrown.
 */
package grp.budget.investment;

import static grp.budget.investment.ModuleFixture.*;
import static org.junit.Assert.*;

import grp.budget.investment.ibs.IInvTransBillService;
import grp.budget.investment.model.InvInfo;
import grp.budget.investment.model.InvPayRequest;
import grp.budget.ps.util.SeqUtil;
import grp.pt.util.model.Session;

import java.util.Arrays;
import java.util.Collections;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;

import org.junit.Test;

public class InvTransBillServiceTest {
	private final IInvTransBillService service = bean("budget.investment.invTransBillService");

	/** A bill with the code, project code and confirm amount; returns its id. */
	private static long bill(String code, String prjCode, int confirmAmount) {
		long id = SeqUtil.getCommonSeqId();
		jdbc().update("insert into GFM_PS_TRANS_BILL (id, code, prj_code, confirm_amount) values (?, ?, ?, ?)", id, code,
				prjCode, confirmAmount);
		return id;
	}

	private static void request(long billId, String invCode, int pfsAmount) {
		jdbc().update("insert into GFM_INV_PAY_REQUEST (id, trans_bill_id, inv_code, pfs_amount) values (?, ?, ?, ?)",
				SeqUtil.getCommonSeqId(), billId, invCode, pfsAmount);
	}

	private static Session quota(String type) {
		Session se = session();
		se.getCustomParam().put("ZFTZ_QUOTA_TYPE", type);
		return se;
	}

	@Test
	public void doBeforeAuditNamesTheBillsThatMayNotBeAudited() {
		// doBeforeAudit returns a map keyed by a code of each bill that fails its checks; an empty
		// map means all the given bills may be audited.
		String good = unique("AUDIT-"), plain = unique("AUDIT-");
		project(good, 1, 2);
		jdbc().update("update GFM_PS_MAIN set zftz_flag = 0 where id = ?", project(plain, 1, 2));
		// Bill NC has no project code of its own, but an InvInfo ties it to project good, and the
		// test expects it to pass.
		long noCode = bill("NC", null, 0);
		InvInfo info = new InvInfo();
		info.setBill_id(noCode);
		info.setPrj_code(good);
		api().save(session(), Collections.singletonList(info));

		assertTrue(service.doBeforeAudit(session(), Arrays.asList(bill("G", good, 0), noCode), 0).isEmpty());
		assertTrue(service.doBeforeAudit(session(), Collections.<Long>emptyList(), 0).isEmpty());
		// Bill P is reported because its project has zftz_flag 0, and bill M because project code
		// none has no main record.
		assertEquals(Collections.singleton("P"), service.doBeforeAudit(session(), Arrays.asList(bill("P", plain, 0)), 0).keySet());
		assertEquals(Collections.singleton("M"), service.doBeforeAudit(session(), Arrays.asList(bill("M", "none", 0)), 0).keySet());
		// A confirm amount of 100 against requests of 60 + 30 = 90 under quota type 2 is reported,
		// keyed by the code good.
		long unequal = bill("U", good, 100);
		request(unequal, good, 60);
		request(unequal, good, 30);
		Map<String, String> messages = service.doBeforeAudit(quota("2"), Arrays.asList(unequal), 0);
		assertEquals(Collections.singleton(good), messages.keySet());
		// An id with no bill throws instead of giving a message.
		assertThrows(RuntimeException.class, () -> service.doBeforeAudit(session(), Arrays.asList(-1L), 0));
	}

	@Test
	public void doAfterAuditWithQuotaType1RecordsTheProjectsBudget() {
		String code = unique("AFTER-");
		long billId = bill("B", code, 0);
		InvInfo info = new InvInfo();
		info.setBill_id(billId);
		info.setPrj_code(code);
		api().save(session(), Collections.singletonList(info));
		long pfsId = SeqUtil.getCommonSeqId();
		// A financing row of bill type 10212 for 80; after an audit under quota type 1, a balance
		// row with ctrl type 102005 and biz type 10201 must carry the same 80.
		jdbc().update("insert into GFM_PS_PFS (id, prj_code, bill_type_id, finacing_amount) values (?, ?, 10212, 80)", pfsId, code);

		service.doAfterAudit(quota("1"), Arrays.asList(billId), 0);

		assertEquals(80, count("select finacing_amount from GFM_PS_PFS_BALANCE where pfs_id = ? and ctrl_type_id = 102005 "
				+ "and biz_type_id = 10201", pfsId));
	}

	@Test
	public void doAfterAuditWithQuotaType2PaysTheContractsOfEveryBill() {
		String code = unique("AFTER-");
		long contractId = SeqUtil.getCommonSeqId();
		// One contract with 150 paying feeds two bills of 100 and 50. After the audit, pay_amount
		// must be 0 + 100 + 50 = 150 and paying_amount 150 - 100 - 50 = 0.
		jdbc().update("insert into GFM_INV_CONTRACT (id, pay_amount, paying_amount) values (?, 0, 150)", contractId);
		List<Long> bills = Arrays.asList(bill("BILL1", code, 100), bill("BILL2", code, 50));
		for (int i = 0; i < 2; i++) {
			int amount = i == 0 ? 100 : 50;
			jdbc().update("insert into GFM_INV_PAY_CONTRACT_DETAIL (id, bill_id, contract_id, confirm_amount, apply_amount) "
					+ "values (?, ?, ?, ?, ?)", SeqUtil.getCommonSeqId(), bills.get(i), contractId, amount, amount);
			request(bills.get(i), code, amount);
		}
		Session se = quota("2");
		// IS_END 1 in the session must set is_end on both bills, so their sum is 2.
		se.getCustomParam().put("IS_END", "1");

		service.doAfterAudit(se, bills, 0);

		assertEquals(150, count("select pay_amount from GFM_INV_CONTRACT where id = ?", contractId));
		assertEquals(0, count("select paying_amount from GFM_INV_CONTRACT where id = ?", contractId));
		assertEquals(2, count("select count(*) from GFM_PS_PFS_BALANCE where prj_code is null and ctrl_type_id = 102006 "
				+ "and trans_bill_id in (?, ?)", bills.get(0), bills.get(1)));
		assertEquals(2, count("select sum(is_end) from GFM_PS_TRANS_BILL where id in (?, ?)", bills.get(0), bills.get(1)));
	}

	@Test
	public void deletePureFinancePrjDeletesATakenProjectAndResetsTheOutsideRows() throws Exception {
		String code = unique("DELPRJ-");
		long billId = takeIn(code, null);

		service.deletePureFinancePrj(session(), Arrays.asList(billId));

		// The four counts are added, so any leftover info, contract, financing or bill row fails
		// the check.
		assertEquals(0, count("select count(*) from GFM_INV_INFO where inv_code = ?", code)
				+ count("select count(*) from GFM_INV_CONTRACT where trans_bill_id = ?", billId)
				+ count("select count(*) from GFM_PS_PFS where trans_bill_id = ?", billId)
				+ count("select count(*) from GFM_PS_TRANS_BILL where id = ?", billId));
		// The outside rows' pro_status values must all be back to 0, so their sum is 0.
		assertEquals(0, count("select i.pro_status + c.pro_status + f.pro_status from DC_BD_GFM_INV_B i, "
				+ "DC_BD_GFM_INV_COT_B c, DC_BD_GFM_PS_PFS_B f where i.pro_code = ? and c.pro_code = i.pro_code "
				+ "and f.pro_code = i.pro_code", code));
		// A second delete throws, since the bill no longer exists.
		assertThrows(RuntimeException.class, () -> service.deletePureFinancePrj(session(), Arrays.asList(billId)));
	}

	@Test
	public void deletePureFinancePrjIsRefusedWhilePayRequestsExist() throws Exception {
		String code = unique("DELPRJ-");
		long billId = takeIn(code, null);
		// A request on the project's code blocks the delete even with trans_bill_id 0, and the
		// info row stays.
		request(0, code, 10);

		assertThrows(RuntimeException.class, () -> service.deletePureFinancePrj(session(), Arrays.asList(billId)));
		assertEquals(1, count("select count(*) from GFM_INV_INFO where inv_code = ?", code));
	}

	@Test
	public void deleteInvBillDeletesThePayBillAndResetsTheOutsideRequests() throws Exception {
		String code = unique("DELBILL-");
		takeIn(code, null);
		Hashtable<String, List<InvPayRequest>> invoices = new Hashtable<String, List<InvPayRequest>>();
		invoices.put(code, tcService().loadInvPayRequest(session(), null, where("inv_code", code), null, 1));
		tcService().saveInvBillList(session(), invoices);
		long payBill = count("select trans_bill_id from GFM_INV_PAY_REQUEST where inv_code = ?", code);
		// Auditing under quota type 2 first leaves balance rows for the pay bill, which the delete
		// must also remove.
		service.doAfterAudit(quota("2"), Arrays.asList(payBill), 0);

		service.deleteInvBill(session(), Arrays.asList(payBill));

		assertEquals(0, count("select count(*) from GFM_INV_PAY_REQUEST where trans_bill_id = ?", payBill)
				+ count("select count(*) from GFM_PS_TRANS_BILL where id = ?", payBill)
				+ count("select count(*) from GFM_PS_PFS_BALANCE where trans_bill_id = ?", payBill));
		// The outside request row code + R must be reset to status 0.
		assertEquals(0, count("select pro_status from DC_BD_GFM_INV_PAYREQ_B where id = ?", code + "R"));
		assertThrows(RuntimeException.class, () -> service.deleteInvBill(session(), Arrays.asList(payBill)));
		long missing = SeqUtil.getCommonSeqId();
		request(missing, code, 10);
		// A request that points at an id with no bill makes the delete throw.
		assertThrows(RuntimeException.class, () -> service.deleteInvBill(session(), Arrays.asList(missing)));
	}
}
