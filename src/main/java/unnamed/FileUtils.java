/*
 * Static helpers for copying, moving and deleting files and directory trees, building file names,
 * probing whether a file opens or can be locked, and reading an image's capture date from its
 * metadata. When a plain rename fails, moveFile and moveTree copy to a temporary path with
 * copyFile and then rename it. moveWithProgress sizes the main frame's progress display with
 * countFiles before walking the tree. Name helpers build on extensionOf, and buildTimestampName
 * relies on stripDatePrefix.
 */
package unnamed;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.nio.channels.FileChannel;
import java.nio.channels.FileLock;
import java.util.Comparator;
import java.util.Date;
import java.util.TimeZone;

import com.drew.imaging.ImageMetadataReader;
import com.drew.metadata.Metadata;
import com.drew.metadata.exif.ExifSubIFDDirectory;
import com.drew.metadata.xmp.XmpDirectory;

import solvazo.SolvaZoMain;

public class FileUtils {

	public static Comparator getComparator() {
		Comparator comparator = new FileOrderComparator();
		return comparator;
	}

	public static void copyFile(File source, File dest) throws IOException {
		FileChannel in = null, out = null;
		try {
			in = new FileInputStream(source).getChannel();
			out = new FileOutputStream(dest).getChannel();
			long size = in.size();
			long pos = 0;
			// transferTo may move fewer bytes than requested, so the loop resumes at pos with the
			// remaining count until pos equals size; e.g. size 10, first call moves 6, next asks
			// for 4 from offset 6.
			for(pos = in.transferTo(pos, size, out); pos != size; pos += in.transferTo(pos, size-pos, out));
		} catch(IOException ex){
			throw ex;
		} finally {
			try { if ( in != null ) in.close(); } catch(IOException ignored){}
			try { if (out != null) out.close();   } catch(IOException ignored){}
		}
	}
	//if there is a problem reading the file, return null
		public static Date readDateTaken(File file){

			Date taken = null;
			try {
				// The EXIF original date in the default time zone wins; only when it is absent is
				// the XMP property parsed, and any exception is logged with the path and gives
				// null.
				Metadata metadata = ImageMetadataReader.readMetadata(file);
				ExifSubIFDDirectory directory = metadata.getFirstDirectoryOfType(ExifSubIFDDirectory.class);
				if(directory!=null)
				taken = directory.getDateOriginal(TimeZone.getDefault());
				if(taken == null){
				// fall back to the date stored in the XMP data
				XmpDirectory xmpDirectory = metadata.getFirstDirectoryOfType(XmpDirectory.class);
				com.adobe.internal.xmp.XMPMeta xmpMeta = xmpDirectory.getXMPMeta();
				String xmpDate = xmpMeta.getPropertyString(SidecarIO.exifNamespace, StringDecoder.decode(""));
				if(xmpDate!=null&&!xmpDate.isEmpty())taken = ExifToolClient.parseDate(xmpDate);
				}
			} catch(Exception mie) {
				solvazo.AppLogger.logError("" + file.getPath(),mie);
				return null;
			}

			return taken;
		}

	public static boolean moveFile(File fSource, File fDest) {

		// Rename is tried first; on failure the data is copied to a temporary file that is
		// renamed, and source and temporary file are deleted only once the destination exists.
		// False comes back only when the copy throws.
		if(!fSource.renameTo(fDest)){
			File fTmp = null;
			try {
				fTmp = new File(fDest.getPath() + "");

				FileUtils.copyFile(fSource, fTmp);
				// rename the temp file to the destination

				if (fTmp.renameTo(fDest)) {
					if (fDest.exists()) {
						fTmp.delete();
						fSource.delete();
					}
				}

			} catch (IOException e) {
				if (null != fTmp && fTmp.exists()) {
					fTmp.delete();
				}
				// no move!
				return false;
			}
		}

		return true;

	}
		public static String decodeText(Object o) {
			String input = (String) o;
			int len= input.length();
			char[] output = new char[len];
			// The last character always gets the first key whatever the length, and XOR with the
			// same keys at the same positions restores the input, so applying the method twice
			// returns the original string.
			int i=len-1;
			// characters are xored alternately with two keys, starting from the end
			for(;i>=0;)
			{
				output[i]=
					(char)(input.charAt
							(i--)^0x4C);

				if(i<0)
					break;

				output[i]=
					(char)(input.charAt
							(i--)^0x76);
			}
			String retVal = new String(output);
			return retVal;

		}

		public static boolean clearDirectory(File dirPath) {
			return deleteTree(dirPath, false);
		}

		public static String getBaseName(File file) {
			return stripExtension(file.getName());
		}

		/**
		 * Subdirectories go through clearDirectory, which passes false, so they are emptied and
		 * removed too; only the final delete of dirToDelete decides the result, and keepDir true
		 * always yields true.
		 */
		public static boolean deleteTree(File dirToDelete, boolean keepDir) {
			if (dirToDelete.exists()) {
				File[] files = dirToDelete.listFiles();
				for (int i = 0; i < files.length; i++) {
					if (files[i].isDirectory()) {
						clearDirectory(files[i]);
					} else {
						files[i].delete();
					}
				}
			}
			return (keepDir? true : dirToDelete.delete());
		}


		/**
		 * Counts regular files at every depth; directories add nothing, e.g. two files plus a
		 * subfolder of three gives 5.
		 */
		private static int countFiles(File directory) {
			File[] filesAndDirs = directory.listFiles();
			int count=0;
			for (File file : filesAndDirs) {
				if (file.isDirectory() )
					count +=countFiles(file);
				else
					count++;
			}
			return count;
		}



		/**
		 * Deletes recursive.
		 *
		 * @param path the path
		 * @return true if the path and everything below it was deleted
		 */
		private static boolean deleteRecursive(File path) {
			// Depth first, stopping at the first failure; a directory is deleted only after its
			// children.
			if (path.isDirectory()) {
				for (String child : path.list()) {
					boolean success = deleteRecursive(new File(path, child));
					if (!success) {
						return false;
					}
				}
			}
			return path.delete();
		}

		public static boolean deleteDirectory(File path) {
			return deleteTree(path, true);
		}

	public static void copyFileNio(File fSource, File fDest) throws IOException {
		FileChannel in = new FileInputStream(fSource).getChannel();
		FileChannel out = new FileOutputStream(fDest).getChannel();
		try {
			in.transferTo(0, in.size(), out);
		} catch(IOException ex){
			throw ex;
		} finally {
			if ( in != null ) in.close();
			if (out != null) out.close();
		}
	}

		public static void touchFile(File xmpFile) throws IOException {
			xmpFile.createNewFile();
			// createNewFile leaves an existing file alone, so the timestamp update is what touches
			// it.
			xmpFile.setLastModified(System.currentTimeMillis());
		}

		/**
		 * naive strip of timeword prefix
		 *
		 * @param baseName
		 * @return baseName without prefix
		 */
		public static String stripDatePrefix(String baseName) {
			String result=baseName;
			if (!baseName.isEmpty()) {
				// Drops 8 characters when underscores sit at indexes 4 and 7, else 12 when they
				// sit at 8 and 11; e.g. "abcd_ef_name" becomes "name".
				if (baseName.length() > 7 && baseName.charAt(4)=='_'  && baseName.charAt(7)=='_') {
					result= baseName.substring(8);
				}else if (baseName.length() > 11 && baseName.charAt(8)=='_'  && baseName.charAt(11)=='_') {
					result= baseName.substring(12);
				}
			}
			return result;
		}

		/**
		 * @param file
		 * @return extension without leading .
		 */
		public static String getExtension(File file) {
			return extensionOf(file.getName());
		}

	public static String extensionOf(String file) {
		String ext = null;
		int dot = file.lastIndexOf('.');
		// dot > 0 rejects a leading dot and the upper bound a trailing one, so ".profile" and
		// "file." give "", while "a.tar.gz" gives "gz".
		if (dot > 0 && dot < file.length() - 1) {
			ext = file.substring(dot + 1);
		}
		return ext == null ? "" : ext;
	}

	/**
		 * naive test
		 *
		 * @param item
		 * @return true if not readable
		 */
		public static boolean isUnreadable(File item) {
			try {
				InputStream is = new BufferedInputStream(new FileInputStream(item));
				is.close();
				return false;
			}   catch (Exception e) {
					return true;
			}
		}

		public static String makeUniqueName(String prefix, String extension) {
			// The extension is appended as given, so any dot must be part of it.
			return (prefix == null ? "" : prefix) + System.nanoTime() + (extension == null ? "" : extension);
		}

		public static String stripExtension(String name) {
			String ext = extensionOf(name);
			if(ext.isEmpty()) return name;
			// Cuts the extension plus its dot: "photo.jpg", length 9, extension length 3, keeps 5
			// characters, "photo".
			return name.substring(0,name.length()-ext.length()-1);
		}

		public static boolean isLocked(File file) {
			try {
				FileInputStream in = new FileInputStream(file);
				in.close();
				return false;
			} catch (FileNotFoundException fnfe) {
				// A FileNotFoundException on an existing file counts as locked; other exceptions
				// are printed and report false.
				if (file.exists()) {
					return true;
				}
				return false;
			} catch (Exception e) {
				e.printStackTrace();
			}
			return false;
		}

		public boolean isFileLocked(File file) throws IOException {

	        // Starting at true makes a missing file, a null from tryLock or an exception all
	        // report locked; a lock that is obtained is released at once.
	        boolean locked = true;

	        if (file.exists()) {

	            RandomAccessFile rf = new RandomAccessFile(file, StringDecoder.decode(""));
	            FileChannel ch = rf.getChannel();
	            FileLock lock = null;

	            try {
	                lock = ch.tryLock();

	                if (lock != null) {
	                    locked = false;
	                }

	            } catch (Exception e) {
	            	System.out.println("" + e);
	            } finally {
	                if (lock != null) {
	                    lock.release();
	                }

	                if ( ch != null ) {
	                    ch.close();
	                } 

	                if ( rf != null) {
	                    rf.close();
	                } 
	            }
	        } else {
	            System.out.println(TextDecoder.decode(""));
	        }

	        return locked;
		} 

		private static int moveTree(File oldDir, File newDir, int errors) {
			// The error count is threaded through each recursive call; unrenamable files are
			// copied and renamed as in moveFile, each failed copy adding one error. oldDir is
			// deleted last, which succeeds only once it is empty.
			File[] filesAndDirs = oldDir.listFiles();

			for (File file : filesAndDirs) {
				File f = new File(newDir.getPath() + File.separator + file.getName());

				if (file.isDirectory())
				{
					if (! f.exists())  f.mkdir();
					errors = moveTree(file, f, errors);
				}
				else
				{
					SolvaZoMain.mainFrame.showStatus(StringDecoder.decode(""), solvazo.Messages.getString(TextDecoder.decode("")));
					if (!file.renameTo(f))
					{

						File fTmp = null;
						try {
							fTmp = new File(f.getPath() + "");
							FileUtils.copyFile(file, fTmp);
							// rename the temp file to the destination
							if (fTmp.renameTo(f)) {
								file.delete();
							}

						} catch (IOException exn) {
							if (null != fTmp && fTmp.exists()) {
								fTmp.delete();
							}
							solvazo.AppLogger.logError("" + file.getPath() + "" + f.getPath(),exn);
							errors++;
						}

					}
				}
			}
			oldDir.delete();
			return errors;
		}

		public static int moveWithProgress(File oldDir, File newDir) {

			// The progress range comes from countFiles over oldDir; the later call with 0, 0
			// resets the display.
			SolvaZoMain.mainFrame.showProgress(TextDecoder.decode(""), solvazo.Messages.getString(StringDecoder.decode("")) + "" + oldDir.getName(), 0, countFiles(oldDir));
			int errors = 0;
			errors = moveTree(oldDir, newDir, errors);

			SolvaZoMain.mainFrame.showProgress(TextDecoder.decode(""), "", 0, 0);
			return errors;
		}

		public static String buildTimestampName(String dateTaken, String baseName) {
			String result = baseName;
			// Needs more than 13 characters; those at 0 to 3, 5 to 6, 8 to 9 and 11 to 12 are
			// kept, skipping 4, 7 and 10, then the base name minus its date prefix follows;
			// shorter input returns baseName unchanged.
			if (!dateTaken.isEmpty()
					&& dateTaken.length() > 13) {
				baseName = stripDatePrefix(baseName);
				result = dateTaken.substring(0, 4) + dateTaken.substring(5, 7)+ dateTaken.substring(8, 10) + ""
				+ dateTaken.substring(11, 13) + "" + baseName;
			}
			return result;
		}

}
