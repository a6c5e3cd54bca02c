/* Stand-in for the budget project library's fund balance service. */
package grp.budget.ps.ibs;

import grp.budget.ps.model.PsPfs;
import grp.pt.util.model.Session;

import java.util.List;

public interface IPsPfsBalanceService {

	void savePfsInputBalance(Session se, List<? extends PsPfs> pfsList);

	void deletePfsBalance(Session se, List<? extends PsPfs> pfsList);
}
