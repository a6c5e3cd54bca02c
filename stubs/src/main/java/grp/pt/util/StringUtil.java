/* Stand-in for the platform's string helpers. */
package grp.pt.util;

public class StringUtil {

	public static boolean isEmpty(String str) {
		return str == null || str.trim().length() == 0;
	}
}
