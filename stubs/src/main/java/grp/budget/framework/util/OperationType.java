/* Stand-in for the framework's workflow operation types. */
package grp.budget.framework.util;

public enum OperationType {
	DELETE(3);

	private final int code;

	OperationType(int code) {
		this.code = code;
	}

	public int getCode() {
		return code;
	}
}
