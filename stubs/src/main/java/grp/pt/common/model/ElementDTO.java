/* Stand-in for the platform's element value: id, code and name. */
package grp.pt.common.model;

public class ElementDTO {
	private long id;
	private String code;
	private String name;

	public long getId() {
		return id;
	}

	public void setId(long id) {
		this.id = id;
	}

	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}
}
