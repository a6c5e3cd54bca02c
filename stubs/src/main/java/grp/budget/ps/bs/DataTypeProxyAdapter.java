/*
 * Stand-in for the budget project library's proxy factory base: the services the proxies are made
 * with, and the built proxy list, handed on to the registered part once every bean is ready.
 */
package grp.budget.ps.bs;

import grp.budget.ps.ibs.IDataTypeProxy;
import grp.budget.ps.ibs.IPsDefaultApiService;
import grp.budget.ps.ibs.IPsPfsService;
import grp.budget.ps.ibs.IRegistProxy;
import grp.pt.util.BeanFactoryUtil;

import java.util.List;

import org.springframework.beans.factory.SmartInitializingSingleton;

public class DataTypeProxyAdapter implements SmartInitializingSingleton {
	protected List<IDataTypeProxy> dataTypeProxyList;
	private IRegistProxy registProxy;

	public static IPsDefaultApiService getPsDefaultApiService() {
		return (IPsDefaultApiService) BeanFactoryUtil.getBean("budget.ps.psDefaultApiService");
	}

	public static IPsPfsService getPsPfsService() {
		return (IPsPfsService) BeanFactoryUtil.getBean("budget.ps.psPfsService");
	}

	public void setRegistProxy(IRegistProxy registProxy) {
		this.registProxy = registProxy;
	}

	@Override
	public void afterSingletonsInstantiated() {
		if (registProxy != null && dataTypeProxyList != null) {
			for (IDataTypeProxy proxy : dataTypeProxyList) {
				registProxy.addDataTypeProxy(proxy);
			}
		}
	}
}
