/* Stand-in for the platform's condition part: one " and ..." term of a condition. */
package grp.pt.bill;

import grp.pt.database.sql.Condition;

public class ConditionPartObj implements Condition {
	private final String sql;

	public ConditionPartObj(String sql) {
		this.sql = sql;
	}

	@Override
	public String toSql() {
		return sql;
	}
}
