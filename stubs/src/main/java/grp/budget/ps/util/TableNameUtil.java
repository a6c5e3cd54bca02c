/* Stand-in for the budget project library's table names. */
package grp.budget.ps.util;

public class TableNameUtil {

	/** The table that backs up a table's rows as tasks. */
	public static String getTaskTableName(String tableName) {
		return tableName + "_TASK";
	}
}
