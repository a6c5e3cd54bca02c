/* Stand-in for the platform's user session: the user, the top org and the custom parameters. */
package grp.pt.util.model;

import java.util.HashMap;
import java.util.Map;

public class Session {
	private final long userId;
	private final String userName;
	private final long top_org;
	private final Map<Object, Object> customParam = new HashMap<Object, Object>();

	public Session(long userId, String userName, long top_org) {
		this.userId = userId;
		this.userName = userName;
		this.top_org = top_org;
	}

	public long getUserId() {
		return userId;
	}

	public String getUserName() {
		return userName;
	}

	public long getTop_org() {
		return top_org;
	}

	public Map<Object, Object> getCustomParam() {
		return customParam;
	}
}
