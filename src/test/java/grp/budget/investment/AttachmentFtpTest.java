/*
 * Checks that attachments of outside projects and contracts are fetched over FTP and that the file
 * service stores them byte for byte, and that downLoadAffix writes fetched files into a local
 * folder. Before each test an in-memory FTP server starts on port 2121 with user investment and
 * root c:\, and put places generated files in it. After each test the server stops and
 * C:\investment_project is deleted. The tests then compare the stored or written bytes with the
 * generated ones.
 */
package grp.budget.investment;

import static grp.budget.investment.ModuleFixture.*;
import static org.junit.Assert.*;

import grp.pt.common.FileUpAndDownLoadService;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.mockftpserver.fake.FakeFtpServer;
import org.mockftpserver.fake.UserAccount;
import org.mockftpserver.fake.filesystem.DirectoryEntry;
import org.mockftpserver.fake.filesystem.FileEntry;
import org.mockftpserver.fake.filesystem.WindowsFakeFileSystem;
import org.springframework.util.FileSystemUtils;
import org.springframework.util.ReflectionUtils;

/** An FTP server on this machine at the settings of ftp.properties. */
public class AttachmentFtpTest {
	private static final File LOCAL = new File("C:\\investment_project");
	private final FakeFtpServer server = new FakeFtpServer();
	private final WindowsFakeFileSystem files = new WindowsFakeFileSystem();

	@Before
	public void startServer() {
		// Added first so that the account's home directory and the files that put adds below it
		// have a parent.
		files.add(new DirectoryEntry("c:\\"));
		server.setFileSystem(files);
		server.addUserAccount(new UserAccount("investment", "investment", "c:\\"));
		server.setServerControlPort(2121);
		server.start();
	}

	@After
	public void stopServer() {
		server.stop();
		FileSystemUtils.deleteRecursively(LOCAL);
	}

	private byte[] put(String path, int size) {
		byte[] bytes = new byte[size];
		for (int i = 0; i < size; i++) {
			// The content depends on both the index and the size, so no two files match: with size
			// 300 and i = 1 the value is 331, which is stored as byte 75.
			bytes[i] = (byte) (i * 31 + size);
		}
		FileEntry entry = new FileEntry("c:\\" + path);
		entry.setContents(bytes);
		files.add(entry);
		return bytes;
	}

	@Test
	public void takingAProjectInStoresItsAttachments() throws Exception {
		String code = unique("F1-");
		byte[] plan = put("plan.pdf", 120000);
		byte[] site = put("site.jpg", 300);

		takeIn(code, "plan.pdf#site.jpg");

		List<Map<String, Object>> affixes = jdbc().queryForList("select a.affix_file_name, a.affix_file_type, t.doc_path "
				+ "from GFM_PS_AFFIX a, GFM_PT_ATTACHMENT t where a.file_id = t.doc_id and a.prj_code = ? and a.affix_type_id = 8 "
				+ "order by a.affix_file_name", code);
		assertEquals(2, affixes.size());
		// Names are stored without the extension and the type is kept apart: plan.pdf gives the
		// name plan, and site.jpg gives the type jpg.
		assertEquals("plan", affixes.get(0).get("affix_file_name"));
		assertEquals("jpg", affixes.get(1).get("affix_file_type"));
		assertArrayEquals(plan, uploaded(affixes.get(0)));
		assertArrayEquals(site, uploaded(affixes.get(1)));
	}

	/** The bytes that the file service stored under the attachment's doc_path. */
	private static byte[] uploaded(Map<String, Object> attachment) throws Exception {
		java.lang.reflect.Field field = ReflectionUtils.findField(FileUpAndDownLoadService.class, "uploadDir");
		ReflectionUtils.makeAccessible(field);
		// Reads the private upload folder of the file service bean; the first character of
		// doc_path is dropped so the path resolves under that folder.
		File uploads = (File) field.get(bean("grp.pt.fileUpAndDownLoadService"));
		return Files.readAllBytes(new File(uploads, attachment.get("doc_path").toString().substring(1)).toPath());
	}

	@Test
	public void takingAProjectInStoresTheAttachmentsOfEachContract() throws Exception {
		String code = unique("F2-");
		byte[] a = put("contract-a.pdf", 300);
		byte[] b = put("contract-b.doc", 70000);

		takeIn(code, null, "contract-a.pdf#contract-b.doc");

		List<Map<String, Object>> affixes = jdbc().queryForList("select t.doc_path from GFM_PS_AFFIX a, GFM_PT_ATTACHMENT t, "
				+ "GFM_INV_CONTRACT c where a.file_id = t.doc_id and a.bill_id = c.id and c.out_id = ? and a.affix_type_id = 9 "
				+ "order by a.affix_file_name", code + "K0");
		assertEquals(2, affixes.size());
		assertArrayEquals(a, uploaded(affixes.get(0)));
		assertArrayEquals(b, uploaded(affixes.get(1)));
	}

	@Test
	public void aMissingAttachmentFailsTheSave() throws Exception {
		String code = unique("F1-");

		// The server has no such file, so the save must fail with an unchecked exception.
		assertThrows(RuntimeException.class, () -> takeIn(code, "missing.pdf"));
	}

	@Test
	public void downLoadAffixWritesTheFilesUnderTheLocalFolder() throws Exception {
		files.add(new DirectoryEntry("c:\\DOWN"));
		byte[] a = put("DOWN\\a.txt", 10);
		byte[] b = put("DOWN\\b.txt", 70000);

		// Names are separated by ';'. The ../../x.txt entry must not create x.txt in the working
		// directory, and the other two land under C:\investment_project\DOWN.
		tcService().downLoadAffix(session(), "a.txt;../../x.txt;b.txt", "DOWN");

		assertArrayEquals(a, Files.readAllBytes(new File(LOCAL, "DOWN/a.txt").toPath()));
		assertArrayEquals(b, Files.readAllBytes(new File(LOCAL, "DOWN/b.txt").toPath()));
		assertFalse(new File("x.txt").exists());
		FileSystemUtils.deleteRecursively(LOCAL);
		// An empty name list must not create the local folder at all.
		tcService().downLoadAffix(session(), "", "DOWN");
		assertFalse(LOCAL.exists());
	}
}
