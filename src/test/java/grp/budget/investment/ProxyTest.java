/*
 * Exercises the investment data-type proxies. The info proxy writes task copies to the change-task
 * table and reads them back from a PsAll property map. The factory looks proxies up by class name
 * and wires them into the Spring-built InvDaoService in a set order. A hand-made factory registers
 * only the names it knows.
 */
package grp.budget.investment;

import static grp.budget.investment.ModuleFixture.*;
import static org.junit.Assert.*;

import grp.budget.investment.bs.InvestDataTypeProxyFactory;
import grp.budget.investment.bs.proxy.InvContractProxy;
import grp.budget.investment.bs.proxy.InvInfoProxy;
import grp.budget.investment.bs.proxy.InvLinkmanProxy;
import grp.budget.investment.dao.InvDaoService;
import grp.budget.investment.model.InvInfo;
import grp.budget.investment.model.InvInfoChangeTask;
import grp.budget.investment.model.InvLinkman;
import grp.budget.ps.bs.proxy.PsAffixProxy;
import grp.budget.ps.bs.proxy.PsPfsPreProxy;
import grp.budget.ps.ibs.IDataTypeProxy;
import grp.budget.ps.model.PsAffix;
import grp.budget.ps.model.PsAll;
import grp.budget.ps.model.PsPfsPre;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;

public class ProxyTest {
	private final InvDaoService wiredDao = bean("budget.investment.invDao");

	@Test
	public void invInfoProxyBacksInfosUpAndReadsThemBack() {
		InvInfoProxy proxy = (InvInfoProxy) InvestDataTypeProxyFactory.getDataTypeProxyByName(InvInfo.class.getName());
		String code = unique("BACKUP-");
		InvInfoChangeTask task = new InvInfoChangeTask();
		task.setPrj_code(code);
		task.setId(9);

		// The hand-set id 9 is expected to be stored as given, not replaced from the sequence.
		proxy.insertIntoTaskData(session(), Collections.<InvInfo>singletonList(task));

		assertEquals(Long.valueOf(9), jdbc().queryForObject("select id from GFM_INV_INFO_CHANGE_TASK where prj_code = ?",
				Long.class, code));
		PsAll all = new PsAll();
		// The map is keyed by the task class name; a single object there is expected back as a
		// one-element list.
		all.getPropertyMap().put(InvInfoChangeTask.class.getName(), task);
		assertEquals(Collections.singletonList(task), proxy.getTaskData(session(), all));
		all.getPropertyMap().put(InvInfoChangeTask.class.getName(), Arrays.asList(task, task));
		// Two entries of the same task are expected to give two separate plain InvInfo copies.
		List<InvInfo> copies = proxy.getMainListByList(session(), proxy.getTaskData(session(), all));
		assertEquals(2, copies.size());
		assertEquals(InvInfo.class, copies.get(0).getClass());
		assertEquals(code, copies.get(0).getPrj_code());
	}

	@Test
	public void factoryFindsOwnProxiesFirstThenThePsOnes() {
		assertTrue(InvestDataTypeProxyFactory.getDataTypeProxyByName(InvInfo.class.getName()) instanceof InvInfoProxy);
		// PsAffix and PsPfsPre have no investment proxy, so these lookups are expected to fall
		// through to the budget project library's factory.
		assertTrue(InvestDataTypeProxyFactory.getDataTypeProxyByName(PsAffix.class.getName()) instanceof PsAffixProxy);
		assertTrue(InvestDataTypeProxyFactory.getDataTypeProxyByName(PsPfsPre.class.getName()) instanceof PsPfsPreProxy);
		assertNull(InvestDataTypeProxyFactory.getDataTypeProxyByName("unknown"));

		List<IDataTypeProxy> wired = wiredDao.getProxyList();
		assertEquals(Arrays.asList(InvInfoProxy.class, InvContractProxy.class, InvLinkmanProxy.class, PsAffixProxy.class),
				Arrays.asList(wired.get(0).getClass(), wired.get(1).getClass(), wired.get(2).getClass(), wired.get(3).getClass()));

		InvestDataTypeProxyFactory factory = new InvestDataTypeProxyFactory();
		// The unknown name is expected to be skipped and the order kept, leaving PsAffix and then
		// InvLinkman.
		factory.setDataTypeProxyName(Arrays.asList(PsAffix.class.getName(), "unknown", InvLinkman.class.getName()));
		InvDaoService dao = new InvDaoService();
		factory.setRegistProxy(dao);
		// init builds the list and must come first. afterSingletonsInstantiated, called here by
		// hand as Spring would, then hands the list to the fresh InvDaoService, which holds only
		// these proxies.
		factory.initDataTypeProxyList();
		factory.afterSingletonsInstantiated();
		assertEquals(2, dao.getProxyList().size());
		assertTrue(dao.getProxyList().get(1) instanceof InvLinkmanProxy);
	}
}
