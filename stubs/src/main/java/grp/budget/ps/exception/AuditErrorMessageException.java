/* Stand-in for the budget project library's audit error: a message that stops a bill's audit. */
package grp.budget.ps.exception;

public class AuditErrorMessageException extends Exception {
	private static final long serialVersionUID = 1L;

	public AuditErrorMessageException(String message) {
		super(message);
	}
}
