/* Stand-in for the budget project library's proxy registration: a part that saves through registered proxies. */
package grp.budget.ps.ibs;

import grp.pt.util.model.Session;

import java.util.List;

public interface IRegistProxy {

	void addDataTypeProxy(IDataTypeProxy dataTypeProxy);

	List<IDataTypeProxy> getProxyList();

	List<IDataTypeProxy> getProxyList(Session se);
}
