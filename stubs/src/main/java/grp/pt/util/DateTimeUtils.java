/* Stand-in for the platform's date helpers. */
package grp.pt.util;

import java.sql.Timestamp;

public class DateTimeUtils {

	public static Timestamp getCurrentDatetime() {
		return new Timestamp(System.currentTimeMillis());
	}
}
