/* Stand-in for the platform's SQL field name. */
package grp.pt.database.sql;

public class Field {
	private final String name;

	public Field(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}
}
