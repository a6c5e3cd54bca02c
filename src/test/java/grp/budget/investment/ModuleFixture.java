package grp.budget.investment;

import grp.budget.ps.ibs.IPsDefaultApiService;
import grp.budget.ps.util.SeqUtil;
import grp.pt.util.BaseDAO;
import grp.pt.util.model.Session;

import org.springframework.context.support.ClassPathXmlApplicationContext;
import org.springframework.jdbc.core.JdbcTemplate;

/** The module and the platform stand-in as the host wires them, shared by all tests. */
public final class ModuleFixture {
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
		return ModuleFixture.<BaseDAO>bean("grp.pt.baseDAO").getJdbcTemplate();
	}

	public static IPsDefaultApiService api() {
		return bean("budget.ps.psDefaultApiService");
	}

	public static Session session() {
		return new Session(7L, "tester", 1L);
	}

	/** A code no other test uses. */
	public static String unique(String prefix) {
		bean("grp.pt.baseDAO");
		return prefix + SeqUtil.getCommonSeqId();
	}

	/** A government-investment project (zftz_flag 1) of the agency, with the status; returns its id. */
	public static long project(String prjCode, long agencyId, int status) {
		long id = SeqUtil.getCommonSeqId();
		jdbc().update("insert into GFM_PS_MAIN (id, prj_code, zftz_flag, prj_sta_id, in_ps_agency_id) values (?, ?, 1, ?, ?)",
				id, prjCode, status, agencyId);
		return id;
	}
}
