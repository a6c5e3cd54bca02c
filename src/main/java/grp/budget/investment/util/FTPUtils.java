/*
 * One lazily created shared instance loads the FTP settings from /ftp.properties once. Each
 * retrieveFile call then opens its own connection, logs in, downloads the whole file in binary
 * passive mode into memory and closes the connection before it returns.
 */
package grp.budget.investment.util;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

import org.apache.commons.net.ftp.FTP;
import org.apache.commons.net.ftp.FTPClient;

/**
 * Fetches attachments from the file server of the outside investment system. Host, port, user and
 * password come from ftp.properties on the class path.
 */
public class FTPUtils {
	private static FTPUtils instance;
	private final Properties settings = new Properties();

	private FTPUtils() {
		// A read failure is rethrown unchecked, so getInstance throws and instance stays null,
		// which lets a later call try the load again.
		try (InputStream in = FTPUtils.class.getResourceAsStream("/ftp.properties")) {
			settings.load(in);
		} catch (IOException e) {
			throw new RuntimeException("读取FTP配置失败", e);
		}
	}

	public static synchronized FTPUtils getInstance() {
		if (instance == null) {
			instance = new FTPUtils();
		}
		return instance;
	}

	/**
	 * @param fileName 服务器上的文件路径
	 * @return 文件内容; 服务器上没有该文件时返回null
	 */
	public InputStream retrieveFile(String fileName) {
		FTPClient client = new FTPClient();
		try {
			client.connect(settings.getProperty("ftp.host"), Integer.parseInt(settings.getProperty("ftp.port")));
			if (!client.login(settings.getProperty("ftp.user"), settings.getProperty("ftp.password"))) {
				throw new IOException("FTP登录失败");
			}
			client.enterLocalPassiveMode();
			client.setFileType(FTP.BINARY_FILE_TYPE);
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			// false means the server did not send the file; null is returned and the finally block
			// still logs out and disconnects.
			if (!client.retrieveFile(fileName, out)) {
				return null;
			}
			// The whole file is held in memory, so the returned stream stays readable after the
			// connection is closed.
			return new ByteArrayInputStream(out.toByteArray());
		} catch (IOException e) {
			throw new RuntimeException("从FTP获取文件失败：" + fileName, e);
		} finally {
			try {
				if (client.isConnected()) {
					client.logout();
					client.disconnect();
				}
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}
}
