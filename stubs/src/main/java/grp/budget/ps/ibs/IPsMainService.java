/* Stand-in for the budget project library's project service. */
package grp.budget.ps.ibs;

import grp.budget.framework.ibs.IDefaultApiService;

public interface IPsMainService extends IDefaultApiService {
}
