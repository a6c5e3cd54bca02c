/*
 * Stand-in for the budget project library's default data API. A model class is stored in the table
 * GFM_ + its name in upper snake case (InvInfo -> GFM_INV_INFO), key column id; an object's
 * properties are written to the columns of the same name.
 */
package grp.budget.ps.bs;

import grp.budget.framework.model.PsPageData;
import grp.budget.framework.util.CommonUtil;
import grp.budget.ps.ibs.IPsDefaultApiService;
import grp.budget.ps.ibs.IPsMainService;
import grp.budget.ps.ibs.IPsPfsService;
import grp.budget.ps.util.PsCommonUtil;
import grp.budget.ps.util.SeqUtil;
import grp.pt.bill.ConditionObj;
import grp.pt.bill.Paging;
import grp.pt.database.SimpleObjectUtils;
import grp.pt.database.sql.Field;
import grp.pt.database.sql.In;
import grp.pt.database.sql.Set;
import grp.pt.database.sql.SqlGenerator;
import grp.pt.database.sql.Where;
import grp.pt.util.BaseDAO;
import grp.pt.util.ComplexMapper;
import grp.pt.util.model.Session;

import java.util.Collections;
import java.util.List;

import org.springframework.beans.BeanWrapper;
import org.springframework.beans.PropertyAccessorFactory;
import org.springframework.util.ClassUtils;

public class PsDefaultApiService implements IPsDefaultApiService, IPsMainService, IPsPfsService {
	private BaseDAO baseDAO;

	public void setBaseDAO(BaseDAO baseDAO) {
		this.baseDAO = baseDAO;
	}

	private static String tableName(Class<?> clz) {
		return "GFM_" + clz.getSimpleName().replaceAll("([a-z0-9])([A-Z])", "$1_$2").toUpperCase();
	}

	private static String from(Class<?> clz) {
		return tableName(clz) + " " + CommonUtil.getTableAlias(clz);
	}

	private static String where(ConditionObj cond) {
		Where where = SimpleObjectUtils.convertWhere(cond);
		return where == null ? "" : SqlGenerator.generateSql(where);
	}

	@SuppressWarnings("unchecked")
	private static <T> Class<T> classOf(String className) {
		return (Class<T>) ClassUtils.resolveClassName(className, PsDefaultApiService.class.getClassLoader());
	}

	private static long idOf(Object obj) {
		return ((Number) PropertyAccessorFactory.forBeanPropertyAccess(obj).getPropertyValue("id")).longValue();
	}

	@Override
	public <T> PsPageData<T> load(Session se, String className, List<String> fields, ConditionObj cond, Paging page) {
		Class<T> clz = classOf(className);
		String sql = "select " + CommonUtil.getTableAlias(clz) + ".* from " + from(clz) + where(cond);
		return new PsPageData<T>(baseDAO.queryForList(sql, new ComplexMapper<T>(clz)));
	}

	@Override
	public Object loadByKey(Session se, String className, long id) {
		Class<Object> clz = classOf(className);
		List<Object> rows = baseDAO.getJdbcTemplate().query("select * from " + tableName(clz) + " where id = ?",
				new ComplexMapper<Object>(clz), id);
		return rows.isEmpty() ? null : rows.get(0);
	}

	@Override
	public <T> List<T> loadByBillIds(Session se, String className, long[] billIds) {
		ConditionObj cond = new ConditionObj();
		cond.addConditionPartObj(CommonUtil.convertConditionByIn(new In(new Field("bill_id"), billIds)));
		return this.<T>load(se, className, null, cond, null).getPageData();
	}

	@Override
	public void save(Session se, List<?> data) {
		for (Object obj : data) {
			BeanWrapper bw = PropertyAccessorFactory.forBeanPropertyAccess(obj);
			if (idOf(obj) == 0) {
				bw.setPropertyValue("id", SeqUtil.getCommonSeqId());
			}
			String table = tableName(obj.getClass());
			if (baseDAO.updateById(table, obj, null) == 0) {
				baseDAO.batchInsert(table, Collections.singletonList(obj));
			}
		}
	}

	@Override
	public void modify(Session se, List<String> fields, List<?> data) {
		for (Object obj : data) {
			baseDAO.updateById(tableName(obj.getClass()), obj, fields);
		}
	}

	@Override
	public void delete(Session se, List<?> data) {
		for (Object obj : data) {
			baseDAO.getJdbcTemplate().update("delete from " + tableName(obj.getClass()) + " where id = ?", idOf(obj));
		}
	}

	@Override
	public void delete(Session se, String className, ConditionObj cond) {
		baseDAO.execute("delete from " + from(classOf(className)) + where(cond));
	}

	@Override
	public void deleteByBillIds(Session se, String className, long[] billIds, int billType) {
		ConditionObj cond = new ConditionObj();
		In in = new In(new Field(PsCommonUtil.getBillNameByBillType(billType)), billIds);
		cond.addConditionPartObj(CommonUtil.convertConditionByIn(in));
		delete(se, className, cond);
	}

	@Override
	public void update(Session se, Class<?> clz, Set set, Where where) {
		baseDAO.execute("update " + from(clz) + set.toSql() + SqlGenerator.generateSql(where));
	}
}
