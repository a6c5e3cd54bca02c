/* Stand-in for the platform's file service interface. */
package grp.pt.common;

import grp.pt.common.model.AttachmentDTO;
import grp.pt.util.model.Session;

public interface IFileUpAndDownLoadService {

	long getDocId();

	void batchUpLoadFile(Session se, int len, byte[] buffer, String fileName) throws java.io.IOException;

	void saveAttachment(AttachmentDTO attachment);
}
