package grp.budget.investment;

import grp.budget.investment.ibs.IInvestmentTCService;
import grp.budget.ps.ibs.IPsDefaultApiService;
import grp.budget.ps.util.SeqUtil;
import grp.pt.util.BaseDAO;
import grp.pt.bill.ConditionObj;
import grp.pt.util.model.Session;

import java.sql.Timestamp;
import java.util.Collections;

import org.springframework.context.support.ClassPathXmlApplicationContext;
import org.springframework.jdbc.core.JdbcTemplate;

/** The module and the platform stand-in as the host wires them, shared by all tests. */
public final class ModuleFixture {
	public static final String ADMDIV = "110000";
	/**
	 * Every outside row is dated DAY, and tests compare create_date against this same literal.
	 */
	private static final Timestamp DAY = Timestamp.valueOf("2024-03-01 08:00:00");
	private static ClassPathXmlApplicationContext context;

	private ModuleFixture() {
	}

	@SuppressWarnings("unchecked")
	public static synchronized <T> T bean(String id) {
		if (context == null) {
			context = new ClassPathXmlApplicationContext("platform-context.xml", "investment-context.xml");
		}
		return (T) context.getBean(id);
	}

	public static JdbcTemplate jdbc() {
		// This is the platform DAO's own template, so test SQL sees and changes the rows the
		// module works on.
		return ModuleFixture.<BaseDAO>bean("grp.pt.baseDAO").getJdbcTemplate();
	}

	/** The single number the query gives. */
	public static long count(String sql, Object... args) {
		return jdbc().queryForObject(sql, Long.class, args);
	}

	public static IPsDefaultApiService api() {
		return bean("budget.ps.psDefaultApiService");
	}

	public static Session session() {
		// The session is the same in every call, so rows written by the module carry the same
		// user.
		return new Session(7L, "tester", 1L);
	}

	/** A code no other test uses. */
	public static String unique(String prefix) {
		// Starts the shared context before the sequence is read.
		bean("grp.pt.baseDAO");
		return prefix + SeqUtil.getCommonSeqId();
	}

	/** A government-investment project (zftz_flag 1) of the agency, with the status; returns its id. */
	public static long project(String prjCode, long agencyId, int status) {
		// The id comes from the same sequence as the codes, so it does not clash with ids of other
		// tests.
		long id = SeqUtil.getCommonSeqId();
		jdbc().update("insert into GFM_PS_MAIN (id, prj_code, zftz_flag, prj_sta_id, in_ps_agency_id) values (?, ?, 1, ?, ?)",
				id, prjCode, status, agencyId);
		return id;
	}

	public static IInvestmentTCService tcService() {
		return bean("budget.investment.investmentTCService");
	}

	/** Condition: column = value. */
	public static ConditionObj where(String column, Object value) {
		ConditionObj cond = new ConditionObj();
		cond.and(column, "=", value, "");
		return cond;
	}

	/** An outside project, with an info row whose id is code + "I". */
	public static void outsideInfo(String code, String affix) {
		jdbc().update("insert into DC_BD_GFM_INV_B (id, pro_code, pro_name, admdivcode, pro_affix, start_date, end_date, "
				+ "real_start_date, real_end_date, last_op_date, create_date, last_op_user) values (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, 1)",
				code + "I", code, "project " + code, ADMDIV, affix, DAY, DAY, DAY, DAY, DAY, DAY);
	}

	public static void outsideContract(String id, String code) {
		jdbc().update("insert into DC_BD_GFM_INV_COT_B (id, pro_code, admdivcode, code, name, sign_date, last_op_date, "
				+ "create_date, last_op_user) values (?, ?, ?, ?, ?, ?, ?, ?, 1)", id, code, ADMDIV, "C" + id, "contract " + id, DAY, DAY, DAY);
	}

	/** A pay request of amount, of which 10 is the project's own money. */
	public static void outsideRequest(String id, String code, String contractId, int amount) {
		// The budget part is amount - 10 and the own part is 10; for example, 100 gives 90 and 10.
		// An amount below 10 gives a negative budget part.
		jdbc().update("insert into DC_BD_GFM_INV_PAYREQ_B (id, pro_code, admdivcode, contract_id, pfs_amount, pfs_amount_bgt, "
				+ "pfs_amount_inv, last_op_date, create_date) values (?, ?, ?, ?, ?, ?, ?, ?, ?)", id, code, ADMDIV,
				contractId, amount, amount - 10, 10, DAY, DAY);
	}

	/** A fund row with finance (type 1) and town (type 3) amounts. */
	public static void outsidePfs(String id, String code, int finance, int town) {
		jdbc().update("insert into DC_BD_GFM_PS_PFS_B (id, pro_code, admdivcode, finacing_amount_finance, "
				+ "finacing_amount_town, last_op_date, create_date) values (?, ?, ?, ?, ?, ?, ?)", id, code, ADMDIV, finance,
				town, DAY, DAY);
	}

	/**
	 * An inner project and a linked outside project with the affix, a contract code + "K", a pay
	 * request code + "R" of 100 on it, after it a contract code + "K" + i for each contract affix,
	 * and a fund row code + "F", taken in as loadInvAll finds it; returns the new project bill's id.
	 */
	public static long takeIn(String code, String affix, String... contractAffixes) throws Exception {
		// The inner project belongs to agency 1 and has status 2.
		long mainId = project(code, 1, 2);
		outsideInfo(code, affix);
		// Contract code + "K" comes before the numbered ones, so the ids K, K0, K1 … stay
		// distinct, and the pay request hangs on the unnumbered one.
		outsideContract(code + "K", code);
		for (int i = 0; i < contractAffixes.length; i++) {
			outsideContract(code + "K" + i, code);
			jdbc().update("update DC_BD_GFM_INV_COT_B set contract_affix = ? where id = ?", contractAffixes[i], code + "K" + i);
		}
		outsideRequest(code + "R", code, code + "K", 100);
		outsidePfs(code + "F", code, 100, 0);
		relate(code, mainId);
		// The project is loaded by inv_code and saved as loaded, which is the step that sets
		// trans_bill_id on the main row.
		tcService().saveInvAllList(session(), tcService().loadInvAll(session(), null, where("inv_code", code), null, 1));
		// The bill id is read back from the main row, as the save returns nothing.
		return jdbc().queryForObject("select trans_bill_id from GFM_PS_MAIN where id = ?", Long.class, mainId);
	}

	public static void relate(String code, long mainId) throws Exception {
		// A single link, from the outside code to the main row's id.
		tcService().updateInvRelation(session(), Collections.singletonMap(code, mainId), null);
	}
}
