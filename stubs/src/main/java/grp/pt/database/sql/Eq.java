/* Stand-in for the platform's SQL equality term. */
package grp.pt.database.sql;

public class Eq implements Condition {
	private final String field;
	private final Object value;

	public Eq(String field, Object value) {
		this.field = field;
		this.value = value;
	}

	@Override
	public String toSql() {
		return " and " + field + " = " + SqlGenerator.literal(value);
	}
}
