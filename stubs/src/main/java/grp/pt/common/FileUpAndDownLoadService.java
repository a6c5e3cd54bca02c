/*
 * Stand-in for the platform's file service: doc ids from a sequence, uploaded chunks appended to a
 * file in the upload folder, attachments recorded in GFM_PT_ATTACHMENT.
 */
package grp.pt.common;

import grp.pt.common.model.AttachmentDTO;
import grp.pt.util.BaseDAO;
import grp.pt.util.model.Session;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.Collections;

public class FileUpAndDownLoadService implements IFileUpAndDownLoadService {
	private BaseDAO baseDAO;
	private File uploadDir;

	public void setBaseDAO(BaseDAO baseDAO) {
		this.baseDAO = baseDAO;
	}

	public void setUploadDir(File uploadDir) {
		this.uploadDir = uploadDir;
	}

	@Override
	public long getDocId() {
		return baseDAO.getJdbcTemplate().queryForObject("select SEQ_GFM_DOC.nextval from dual", Long.class);
	}

	@Override
	public void batchUpLoadFile(Session se, int len, byte[] buffer, String fileName) throws IOException {
		uploadDir.mkdirs();
		try (OutputStream out = new FileOutputStream(new File(uploadDir, fileName), true)) {
			out.write(buffer, 0, len);
		}
	}

	@Override
	public void saveAttachment(AttachmentDTO attachment) {
		baseDAO.batchInsert("GFM_PT_ATTACHMENT", Collections.singletonList(attachment));
	}
}
