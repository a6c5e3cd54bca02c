/*
 * Builds an outside project with one info row, two contracts, a pay request and a fund row. It
 * marks all of them as taken except the second contract. It then checks that
 * InvestmentTaskDao.loadInvTaskByID returns one row under each task key. Finally it checks that
 * saveInvTask copies those rows into the four task tables with their dates and values.
 */
package grp.budget.investment;

import static grp.budget.investment.ModuleFixture.*;
import static org.junit.Assert.*;

import grp.budget.investment.dao.InvestmentTaskDao;

import java.util.List;
import java.util.Map;

import org.junit.Test;

public class InvestmentTaskDaoTest {
	private final InvestmentTaskDao dao = bean("budget.investment.investmentTaskDao");
	private static final String[] KEYS = { "InvInfoTask", "InvContractTask", "InvPayRequestTask", "InvPsPfsTask" };

	@SuppressWarnings("rawtypes")
	@Test
	public void loadsATakenProjectsOutsideRowsAndBacksThemUp() throws Exception {
		String code = unique("TASK-");
		outsideInfo(code, "plan.pdf");
		outsideContract(code + "K1", code);
		outsideContract(code + "K2", code);
		outsideRequest(code + "R", code, code + "K1", 100);
		outsidePfs(code + "F", code, 100, 0);
		jdbc().update("update DC_BD_GFM_PS_PFS_B set finacing_amount_to_loan = 40 where id = ?", code + "F");
		jdbc().update("update DC_BD_GFM_INV_B set real_end_date = null, plan_permit_no = 'PP-1' where pro_code = ?", code);
		for (String table : new String[] { "DC_BD_GFM_INV_B", "DC_BD_GFM_INV_COT_B", "DC_BD_GFM_INV_PAYREQ_B", "DC_BD_GFM_PS_PFS_B" }) {
			// Every row of the code gets status 1 except contract K2, an id no other table has.
			// Two contracts are stored, but only the status-1 one is expected to load.
			jdbc().update("update " + table + " set pro_status = 1 where pro_code = ? and id <> ?", code, code + "K2");
		}

		Map<String, List> task = dao.loadInvTaskByID(session(), code);
		for (String key : KEYS) {
			assertEquals(key, 1, task.get(key).size());
		}
		assertNull(dao.loadInvTaskByID(session(), ""));

		dao.saveInvTask(session(), task);

		String[] tables = { "gfm_inv_info_task", "gfm_inv_contract_task", "gfm_inv_pay_request_task", "GFM_INV_PS_PFS_TASK" };
		for (String table : tables) {
			// The timestamp is the fixture's fixed date, so create_date is expected to be copied
			// from the outside rows rather than set at save time.
			assertEquals(table, Long.valueOf(1), jdbc().queryForObject("select count(*) from " + table
					+ " where inv_code = ? and create_date = timestamp '2024-03-01 08:00:00'", Long.class, code));
		}
		assertEquals("plan.pdf", jdbc().queryForObject("select pro_affix from gfm_inv_info_task where inv_code = ?",
				String.class, code));
		// count(column) skips nulls, so 0 means real_end_date stayed null in the backup.
		assertEquals(0, count("select count(real_end_date) from gfm_inv_info_task where inv_code = ?", code));
		assertEquals("PP-1", jdbc().queryForObject("select plan_permit_no from gfm_inv_info_task where inv_code = ?",
				String.class, code));
		// count() only reads one number here: the 40 set on the source fund row, whose column
		// there is named finacing_amount_to_loan.
		assertEquals(40, count("select finacing_amount_toloan from GFM_INV_PS_PFS_TASK where inv_code = ?", code));
	}
}
