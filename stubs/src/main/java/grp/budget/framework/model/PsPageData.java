/* Stand-in for the framework's page of loaded rows. */
package grp.budget.framework.model;

import java.util.List;

public class PsPageData<T> {
	private final List<T> pageData;

	public PsPageData(List<T> pageData) {
		this.pageData = pageData;
	}

	public List<T> getPageData() {
		return pageData;
	}
}
