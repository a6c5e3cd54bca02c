/* Stand-in for the budget project library's id sequences. */
package grp.budget.ps.util;

import grp.pt.util.BaseDAO;
import grp.pt.util.BeanFactoryUtil;

public class SeqUtil {

	public static long getCommonSeqId() {
		return next("SEQ_GFM_COMMON");
	}

	public static long getPfsSeqId() {
		return next("SEQ_GFM_PS_PFS");
	}

	private static long next(String sequence) {
		BaseDAO baseDAO = (BaseDAO) BeanFactoryUtil.getBean("grp.pt.baseDAO");
		return baseDAO.getJdbcTemplate().queryForObject("select " + sequence + ".nextval from dual", Long.class);
	}
}
