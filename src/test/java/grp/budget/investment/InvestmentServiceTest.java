package grp.budget.investment;

import static grp.budget.investment.ModuleFixture.*;
import static org.junit.Assert.*;

import grp.budget.investment.ibs.IInvestmentService;
import grp.budget.investment.model.InvInfo;
import grp.budget.ps.model.PsTransBill;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;

public class InvestmentServiceTest {
	private final IInvestmentService service = bean("budget.investment.investmentService");

	private InvInfo info(String prjCode, long mainId) {
		InvInfo info = new InvInfo();
		info.setPrj_code(prjCode);
		info.setMain_id(mainId);
		return info;
	}

	@Test
	public void createPsTransBillGivesEachInfoItsBill() {
		List<InvInfo> infos = Arrays.asList(info(unique("A1-"), 0), info(unique("A1-"), 0));
		api().save(session(), infos);

		List<PsTransBill> bills = service.createPsTransBill(session(), infos);

		assertEquals(2, bills.size());
		for (int i = 0; i < 2; i++) {
			long billId = bills.get(i).getId();
			assertEquals(infos.get(i).getPrj_code(), jdbc().queryForObject(
					"select prj_code from GFM_PS_TRANS_BILL where id = ?", String.class, billId));
			assertEquals(Long.valueOf(billId), jdbc().queryForObject(
					"select bill_id from GFM_INV_INFO where id = ?", Long.class, infos.get(i).getId()));
		}
	}
}
