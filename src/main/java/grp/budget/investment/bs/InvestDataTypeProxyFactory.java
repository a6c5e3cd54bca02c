/*
 * Maps model class names, plus one pfs data key, to data-type proxies that are built once when the
 * class loads and that share the adapter's default API service. Lookups fall back to
 * PsDataTypeProxyFactory for names not registered here. Each instance holds a configured list of
 * proxy names, and initDataTypeProxyList resolves that list, in order, into the inherited
 * dataTypeProxyList.
 */
package grp.budget.investment.bs;

import grp.budget.framework.util.CommonUtil;
import grp.budget.investment.bs.proxy.InvContractProxy;
import grp.budget.investment.bs.proxy.InvInfoProxy;
import grp.budget.investment.bs.proxy.InvLinkmanProxy;
import grp.budget.investment.bs.proxy.InvPayContractDetailProxy;
import grp.budget.investment.bs.proxy.InvPayRequestProxy;
import grp.budget.investment.bs.proxy.InvPfsProxy;
import grp.budget.investment.model.InvContract;
import grp.budget.investment.model.InvInfo;
import grp.budget.investment.model.InvLinkman;
import grp.budget.investment.model.InvPayContractDetail;
import grp.budget.investment.model.InvPayRequest;
import grp.budget.ps.bs.DataTypeProxyAdapter;
import grp.budget.ps.bs.PsDataTypeProxyFactory;
import grp.budget.ps.ibs.IDataTypeProxy;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class InvestDataTypeProxyFactory extends DataTypeProxyAdapter {

	/**
	 * This map is public, static and mutable, and every instance shares it.
	 */
	public static Map<String, IDataTypeProxy> proxyMap = new HashMap<String, IDataTypeProxy>();

	private List<String> dataTypeProxyName;

	static {
		proxyMap.put(InvInfo.class.getName(), new InvInfoProxy(getPsDefaultApiService()));
		proxyMap.put(InvContract.class.getName(), new InvContractProxy(getPsDefaultApiService()));
		proxyMap.put(InvPayContractDetail.class.getName(),
				new InvPayContractDetailProxy(getPsDefaultApiService()));
		proxyMap.put(InvPayRequest.class.getName(), new InvPayRequestProxy(getPsDefaultApiService()));
		proxyMap.put(InvLinkman.class.getName(), new InvLinkmanProxy(getPsDefaultApiService()));

		/** pfs服务代理 */
		proxyMap.put(InvPfsProxy.DATA_KEY,
				new InvPfsProxy(getPsPfsService(), getPsDefaultApiService()));
	}

	public InvestDataTypeProxyFactory() {

	}

	public List<String> getDataTypeProxyName() {
		return dataTypeProxyName;
	}

	/**
	 * 功能说明：<br/>
	 * 可随意定义成任意的数，对应的dataTypeProxyList就是组成代理的顺序
	 * 
	 * @param dataTypeProxyName
	 */
	public void setDataTypeProxyName(List<String> dataTypeProxyName) {
		this.dataTypeProxyName = dataTypeProxyName;
	}

	/**
	 * A name missing here is passed on to PsDataTypeProxyFactory, so the result can still be null
	 * when neither factory knows the name.
	 */
	public static IDataTypeProxy getDataTypeProxyByName(String name) {
		if (proxyMap.containsKey(name) == false)
			return PsDataTypeProxyFactory.getDataTypeProxyByName(name);
		return proxyMap.get(name);
	}

	public void initDataTypeProxyList() {
		// The list is reset before the names are checked, so a null or empty name list leaves an
		// empty list rather than null or stale proxies.
		dataTypeProxyList = new ArrayList<IDataTypeProxy>();

		if (CommonUtil.isEmptyList(dataTypeProxyName))
			return;

		IDataTypeProxy proxy = null;
		for (String proxyName : dataTypeProxyName) {
			proxy = getDataTypeProxyByName(proxyName);
			// Unresolved names are skipped without error, while a name repeated in the list adds
			// its proxy again.
			if (proxy != null)
				dataTypeProxyList.add(proxy);
		}
	}

}
