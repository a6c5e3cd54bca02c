/* Stand-in for the platform's condition converter: a ConditionObj as a Where. */
package grp.pt.database;

import grp.pt.bill.ConditionObj;
import grp.pt.bill.ConditionPartObj;
import grp.pt.database.sql.Where;

public class SimpleObjectUtils {

	/** Null for a missing or empty condition. */
	public static Where convertWhere(ConditionObj obj) {
		if (obj == null || obj.getParts().isEmpty()) {
			return null;
		}
		Where where = new Where();
		for (ConditionPartObj part : obj.getParts()) {
			where.add(part);
		}
		return where;
	}
}
