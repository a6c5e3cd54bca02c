/* Stand-in for the framework's default data API: model objects loaded from their tables. */
package grp.budget.framework.ibs;

import grp.budget.framework.model.PsPageData;
import grp.pt.bill.ConditionObj;
import grp.pt.bill.Paging;
import grp.pt.util.model.Session;

import java.util.List;

public interface IDefaultApiService {

	/** Whole rows, all of them: the stand-in applies neither a field list nor paging. */
	<T> PsPageData<T> load(Session se, String className, List<String> fields, ConditionObj cond, Paging page);

	Object loadByKey(Session se, String className, long id);
}
