/* Stand-in for the budget project library's common helpers. */
package grp.budget.ps.util;

import grp.budget.framework.util.CommonUtil;
import grp.budget.ps.model.PsMain;
import grp.budget.ps.model.PsPfs;
import grp.pt.util.model.Session;

import java.util.Map;

public class PsCommonUtil {

	/** Adds the message under the key; messages under one key are joined with ";". */
	public static void addAuditEM(Map<String, String> auditEM, String key, String message) {
		String old = auditEM.get(key);
		auditEM.put(key, old == null ? message : old + ";" + message);
	}

	/** The column that ties data to a bill of the type: 3 is the project main, others the bill itself. */
	public static String getBillNameByBillType(int billType) {
		return billType == 3 ? "main_id" : "bill_id";
	}

	@SuppressWarnings("rawtypes")
	public static Object getPsMainOrTask(Map propertyMap, String className) {
		return CommonUtil.getObjByMap(propertyMap, className);
	}

	public static Object getValueFromSessionMap(Session se, String key) {
		return se.getCustomParam().get(key);
	}

	/** Gives the fund row its project's code; without overwrite only where it has none. */
	public static void setPfsPropertyByMain(PsPfs pfs, PsMain main, boolean overwrite) {
		if (overwrite || pfs.getPrj_code() == null) {
			pfs.setPrj_code(main.getPrj_code());
		}
	}
}
