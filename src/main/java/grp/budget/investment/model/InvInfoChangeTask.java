/*
 * Extends InvInfo with a version number that can be read but has no setter.
 */
package grp.budget.investment.model;

public class InvInfoChangeTask extends InvInfo {
	private static final long serialVersionUID = 1L;
	
	private long ver_no;

	public long getVer_no() {
		return ver_no;
	}

}
