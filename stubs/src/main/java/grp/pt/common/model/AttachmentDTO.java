/* Stand-in for the platform's attachment record (table GFM_PT_ATTACHMENT). */
package grp.pt.common.model;

public class AttachmentDTO {
	private long doc_id;
	private String doc_name;
	private String doc_ext;
	private String doc_path;
	private String source_name;

	public long getDoc_id() {
		return doc_id;
	}

	public void setDoc_id(long doc_id) {
		this.doc_id = doc_id;
	}

	public String getDoc_name() {
		return doc_name;
	}

	public void setDoc_name(String doc_name) {
		this.doc_name = doc_name;
	}

	public String getDoc_ext() {
		return doc_ext;
	}

	public void setDoc_ext(String doc_ext) {
		this.doc_ext = doc_ext;
	}

	public String getDoc_path() {
		return doc_path;
	}

	public void setDoc_path(String doc_path) {
		this.doc_path = doc_path;
	}

	public String getSource_name() {
		return source_name;
	}

	public void setSource_name(String source_name) {
		this.source_name = source_name;
	}
}
