/* Stand-in for the budget project library's fund row service. */
package grp.budget.ps.ibs;

public interface IPsPfsService extends IPsDefaultApiService {
}
