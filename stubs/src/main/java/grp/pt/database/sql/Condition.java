/* Stand-in for the platform's SQL condition: a term of a where clause, as " and <term>". */
package grp.pt.database.sql;

public interface Condition {

	String toSql();
}
