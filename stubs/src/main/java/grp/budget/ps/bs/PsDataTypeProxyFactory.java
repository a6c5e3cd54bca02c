/* Stand-in for the budget project library's proxy factory: the PsMain, PsAffix and PsPfsPre proxies under their class names. */
package grp.budget.ps.bs;

import grp.budget.ps.bs.proxy.PsAffixProxy;
import grp.budget.ps.bs.proxy.PsMainProxy;
import grp.budget.ps.bs.proxy.PsPfsPreProxy;
import grp.budget.ps.ibs.IDataTypeProxy;
import grp.budget.ps.model.PsAffix;
import grp.budget.ps.model.PsMain;
import grp.budget.ps.model.PsPfsPre;

import java.util.HashMap;
import java.util.Map;

public class PsDataTypeProxyFactory {
	private static final Map<String, IDataTypeProxy> proxyMap = new HashMap<String, IDataTypeProxy>();

	static {
		proxyMap.put(PsMain.class.getName(), new PsMainProxy(DataTypeProxyAdapter.getPsDefaultApiService()));
		proxyMap.put(PsAffix.class.getName(), new PsAffixProxy(DataTypeProxyAdapter.getPsDefaultApiService()));
		proxyMap.put(PsPfsPre.class.getName(), new PsPfsPreProxy(DataTypeProxyAdapter.getPsDefaultApiService()));
	}

	/** Null for a name with no proxy. */
	public static IDataTypeProxy getDataTypeProxyByName(String name) {
		return proxyMap.get(name);
	}
}
