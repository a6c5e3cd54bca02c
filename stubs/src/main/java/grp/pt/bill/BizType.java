/* Stand-in for the platform's business type of a bill type (table GFM_BIZ_TYPE). */
package grp.pt.bill;

public class BizType {
	private long biz_type_id;

	public long getBizTypeId() {
		return biz_type_id;
	}

	public void setBiz_type_id(long biz_type_id) {
		this.biz_type_id = biz_type_id;
	}
}
