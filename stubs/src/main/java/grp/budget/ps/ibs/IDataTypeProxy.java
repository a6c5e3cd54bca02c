/* Stand-in for the budget project library's data type proxy: how one kind of a project's data is read, checked and saved. */
package grp.budget.ps.ibs;

import grp.budget.ps.model.PsAll;
import grp.pt.util.model.Session;

import java.util.List;
import java.util.Map;

public interface IDataTypeProxy<T> {

	List<T> getData(Session se, PsAll psAll);

	Map<String, String> checkData(Session se, PsAll data, boolean isNew) throws Exception;

	void initData(Session se, List<T> data, PsAll all);

	void insertData(Session se, List<T> data);

	void editData(Session se, List<T> data);

	void deleteByBillId(Session se, long[] billIds, int billType);
}
