/*
 * Reads zip archives entry by entry with ZipInputStream. findEntry returns the name of the first
 * file entry whose name starts with the given prefix, or null if none does. unzip resolves each
 * entry path against the canonical export directory, and only then creates the directory or copies
 * the bytes.
 */
package unnamed;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

public class ZipUtil {

	public static  String findEntry( String zipPath, String prefix) throws IOException {
		try ( FileInputStream inStr = new FileInputStream(zipPath);
				ZipInputStream  zis = new ZipInputStream(inStr)) {
			ZipEntry zipEntry = zis.getNextEntry();
			while (zipEntry != null) {
				String listItem = zipEntry.getName();
				// Directory entries are skipped even when their names match the prefix.
				if ( !zipEntry.isDirectory() && listItem.startsWith(prefix)) {
					return listItem;
				}
				zis.closeEntry();
				zipEntry = zis.getNextEntry();
			}
			return null;
		} catch (IOException exc) {
			throw exc;
		}
	}
	private static void extractEntry(ZipInputStream zipStream, String destPath) throws IOException {
		try ( BufferedOutputStream bos = new BufferedOutputStream(new FileOutputStream(destPath)) ) {
			byte[] bytesIn = new byte[4096];
			int read = 0;
			// Copies the stream in chunks of 4096 bytes until the current entry's data reaches -1.
			while ((read = zipStream.read(bytesIn)) != -1) {
				bos.write(bytesIn, 0, read);
			}
		}
	}
	private static String resolveEntryPath(File baseDir, String exportDir, String entryName) throws IOException {
		String fullPath = exportDir + File.separator + entryName;
		String basePath = baseDir.getPath();
		String prefix = basePath.endsWith(File.separator) ? basePath : basePath + File.separator;
		String targetPath = new File(fullPath).getCanonicalPath();
		// Compares the canonical form of the joined path with the base directory. An entry name
		// such as "../x" that resolves outside the base throws an IOException before anything is
		// written.
		if (!targetPath.equals(basePath) && !targetPath.startsWith(prefix)) {
			throw new IOException("Entry is outside of the target directory: " + entryName);
		}
		return fullPath;
	}
	public static void unzip( String zipPath, String exportDir) throws IOException {
		// Made canonical once, so the prefix check compares it with canonical entry paths.
		File baseDir = new File(exportDir + File.separator).getCanonicalFile();
		try ( FileInputStream inStr = new FileInputStream(zipPath);
				ZipInputStream  zis = new ZipInputStream(inStr)) {
			ZipEntry zipEntry = zis.getNextEntry();
			while (zipEntry != null) {
				String fullPath = resolveEntryPath(baseDir, exportDir, zipEntry.getName());
				if (!zipEntry.isDirectory()) {
					extractEntry(zis, fullPath);
				} else {
					File dir = new File(fullPath);
					// Uses mkdir rather than mkdirs, so the directory is created only if its
					// parent already exists.
					dir.mkdir();
				}
				zis.closeEntry();
				zipEntry = zis.getNextEntry();
			}
		} catch (IOException exc) {
			throw exc;
		}
	}
}
