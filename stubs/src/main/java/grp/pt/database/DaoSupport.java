/* Stand-in for the platform's object query support: runs a query and maps its rows onto a class. */
package grp.pt.database;

import grp.pt.util.BaseDAO;
import grp.pt.util.ComplexMapper;

import java.util.List;

public class DaoSupport {
	private BaseDAO baseDAO;

	public void setBaseDAO(BaseDAO baseDAO) {
		this.baseDAO = baseDAO;
	}

	public <T> List<T> query(String sql, Class<T> clz) {
		return baseDAO.queryForList(sql, new ComplexMapper<T>(clz));
	}
}
