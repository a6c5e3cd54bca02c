/* Stand-in for the platform's where clause: its terms, joined with and. */
package grp.pt.database.sql;

import java.util.ArrayList;
import java.util.List;

public class Where {
	private final List<Condition> conditions = new ArrayList<Condition>();

	public void add(Condition condition) {
		conditions.add(condition);
	}

	List<Condition> getConditions() {
		return conditions;
	}
}
