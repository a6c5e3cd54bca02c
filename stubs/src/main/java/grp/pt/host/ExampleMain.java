/*
 * Stand-in for the host platform's start: loads the platform's and the module's beans, runs one job
 * of the module (createPsTransBill) on investment infos it makes, and prints the result.
 */
package grp.pt.host;

import grp.budget.investment.ibs.IInvestmentService;
import grp.budget.investment.model.InvInfo;
import grp.budget.ps.ibs.IPsDefaultApiService;
import grp.budget.ps.model.PsTransBill;
import grp.pt.util.model.Session;

import java.util.ArrayList;
import java.util.List;

import org.springframework.context.support.ClassPathXmlApplicationContext;

public class ExampleMain {

	public static void main(String[] args) {
		try (ClassPathXmlApplicationContext context = new ClassPathXmlApplicationContext("platform-context.xml",
				"investment-context.xml")) {
			Session se = new Session(1L, "example", 1L);
			IPsDefaultApiService api = context.getBean("budget.ps.psDefaultApiService", IPsDefaultApiService.class);
			List<InvInfo> infos = new ArrayList<InvInfo>();
			for (String code : new String[] { "P-001", "P-002" }) {
				InvInfo info = new InvInfo();
				info.setPrj_code(code);
				info.setInv_code("INV-" + code);
				infos.add(info);
			}
			api.save(se, infos);

			IInvestmentService service = context.getBean("budget.investment.investmentService", IInvestmentService.class);
			List<PsTransBill> bills = service.createPsTransBill(se, infos);
			for (int i = 0; i < bills.size(); i++) {
				InvInfo stored = (InvInfo) api.loadByKey(se, InvInfo.class.getName(), infos.get(i).getId());
				System.out.println("project " + bills.get(i).getPrj_code() + ": bill " + bills.get(i).getId()
						+ ", stored investment info " + stored.getId() + " has bill_id " + stored.getBill_id());
			}
		}
	}
}
