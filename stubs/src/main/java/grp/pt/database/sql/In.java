/* Stand-in for the platform's SQL in term; an empty value list matches nothing. */
package grp.pt.database.sql;

import java.util.ArrayList;
import java.util.List;

public class In implements Condition {
	private final String field;
	private final List<?> values;

	public In(Field field, long[] values) {
		List<Long> list = new ArrayList<Long>();
		for (long value : values) {
			list.add(value);
		}
		this.field = field.getName();
		this.values = list;
	}

	public In(String table, String field, List<?> values) {
		this.field = table == null ? field : table + "." + field;
		this.values = values;
	}

	@Override
	public String toSql() {
		if (values == null || values.isEmpty()) {
			return " and 1 = 0";
		}
		List<String> literals = new ArrayList<String>();
		for (Object value : values) {
			literals.add(SqlGenerator.literal(value));
		}
		return " and " + field + " in (" + String.join(", ", literals) + ")";
	}
}
