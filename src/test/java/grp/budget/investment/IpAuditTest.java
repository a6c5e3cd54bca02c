/*
 * Checks that IpAudit.create gives a new audit under the bill id and project code passed in,
 * carrying the given audit's opinion and result. The given audit must be left unchanged, and an
 * opinion of only spaces must count as empty.
 */
package grp.budget.investment;

import static org.junit.Assert.*;

import grp.budget.investment.model.IpAudit;

import org.junit.Test;

public class IpAuditTest {

	@Test
	public void createCopiesTheAuditUnderItsOwnBillAndProject() {
		IpAudit given = new IpAudit();
		given.setBill_id(1);
		given.setPrj_code("P1");
		given.setAudit_yj("ok");
		given.setAudit_result(2);

		IpAudit audit = IpAudit.create(5, "P5", given);

		assertEquals(5, audit.getBill_id());
		assertEquals("P5", audit.getPrj_code());
		assertEquals("ok", audit.getAudit_yj());
		assertEquals(2, audit.getAudit_result());
		assertEquals(1, given.getBill_id());
		assertFalse(audit.isEmpty());
		given.setAudit_yj("  ");
		assertTrue(given.isEmpty());
	}
}
