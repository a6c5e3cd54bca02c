/* Stand-in for the platform's SQL text generator: values are written as quoted, escaped literals. */
package grp.pt.database.sql;

public class SqlGenerator {

	/** " where 1 = 1 and ... " */
	public static String generateSql(Where where) {
		StringBuilder sql = new StringBuilder(" where 1 = 1");
		for (Condition condition : where.getConditions()) {
			sql.append(condition.toSql());
		}
		return sql.append(" ").toString();
	}

	public static String literal(Object value) {
		if (value == null) {
			return "NULL";
		}
		if (value instanceof Number) {
			return value.toString();
		}
		return "'" + value.toString().replace("'", "''") + "'";
	}
}
