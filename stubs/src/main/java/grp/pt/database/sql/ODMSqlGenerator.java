/* Stand-in for the platform's condition SQL generator: a ConditionObj as " and ..." terms. */
package grp.pt.database.sql;

import grp.pt.bill.ConditionObj;
import grp.pt.bill.ConditionPartObj;

public class ODMSqlGenerator {

	public static String generateSql(ConditionObj obj) {
		StringBuilder sql = new StringBuilder();
		for (ConditionPartObj part : obj.getParts()) {
			sql.append(part.toSql());
		}
		return sql.toString();
	}
}
