/* Stand-in for the platform's query condition: its parts, joined with and. */
package grp.pt.bill;

import grp.pt.database.sql.SqlGenerator;

import java.util.ArrayList;
import java.util.List;

public class ConditionObj {
	private final List<ConditionPartObj> parts = new ArrayList<ConditionPartObj>();

	/** field op value; the alias, when given, qualifies the field. */
	public void and(String field, String op, Object value, String alias) {
		String name = alias == null || alias.isEmpty() ? field : alias + "." + field;
		parts.add(new ConditionPartObj(" and " + name + " " + op + " " + SqlGenerator.literal(value)));
	}

	public void addConditionPartObj(ConditionPartObj part) {
		parts.add(part);
	}

	public List<ConditionPartObj> getParts() {
		return parts;
	}
}
