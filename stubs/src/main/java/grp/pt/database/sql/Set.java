/* Stand-in for the platform's SQL set clause. */
package grp.pt.database.sql;

import java.util.ArrayList;
import java.util.List;

public class Set {
	private final List<String> assignments = new ArrayList<String>();

	public void add(String field, Object value) {
		assignments.add(field + " = " + SqlGenerator.literal(value));
	}

	public String toSql() {
		return " set " + String.join(", ", assignments);
	}
}
