/* Stand-in for the platform's business type registry: reads the business types of a bill type from GFM_BIZ_TYPE. */
package grp.pt.bill;

import grp.budget.ps.ibs.IPsDefaultApiService;
import grp.pt.util.BeanFactoryUtil;
import grp.pt.util.model.Session;

import java.util.List;

public class BizTypes {
	private static final BizTypes INSTANCE = new BizTypes();

	public static BizTypes getInstance() {
		return INSTANCE;
	}

	public List<BizType> getBizTypes(Session se, long billTypeId) {
		ConditionObj con = new ConditionObj();
		con.and("bill_type_id", "=", billTypeId, "");
		IPsDefaultApiService api = (IPsDefaultApiService) BeanFactoryUtil.getBean("budget.ps.psDefaultApiService");
		return api.<BizType>load(se, BizType.class.getName(), null, con, null).getPageData();
	}
}
