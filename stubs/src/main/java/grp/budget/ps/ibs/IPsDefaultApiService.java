/* Stand-in for the budget project library's default data API: model objects loaded, saved and deleted in their tables. */
package grp.budget.ps.ibs;

import grp.budget.framework.ibs.IDefaultApiService;
import grp.pt.bill.ConditionObj;
import grp.pt.database.sql.Set;
import grp.pt.database.sql.Where;
import grp.pt.util.model.Session;

import java.util.List;

public interface IPsDefaultApiService extends IDefaultApiService {

	<T> List<T> loadByBillIds(Session se, String className, long[] billIds);

	/** Inserts the objects, or updates those whose row exists; an id of 0 gets one from the sequence. */
	void save(Session se, List<?> data);

	/** Updates the named columns, or all columns when fields is null, of the objects' rows. */
	void modify(Session se, List<String> fields, List<?> data);

	void delete(Session se, List<?> data);

	void delete(Session se, String className, ConditionObj cond);

	void deleteByBillIds(Session se, String className, long[] billIds, int billType);

	void update(Session se, Class<?> clz, Set set, Where where);
}
