/*
 * Reads and writes photo metadata documents, either as a standalone sidecar file or embedded in
 * the photo file, and serves template documents loaded from classpath resources. A static
 * initializer registers one namespace and fills the public string fields from the shared
 * NamespaceRegistry, so those fields are set once the class is loaded. saveSidecar either
 * overwrites a sidecar directly or rewrites a photo through a temporary file and a backup swap.
 * readMetadata uses a sidecar when allowed and otherwise merges every embedded XMP directory.
 * loadDocument keeps one cached template per mode and photo variant.
 */
package unnamed;

import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLConnection;

import solvazo.AppLogger;
import solvazo.LightroomLauncher;
import solvazo.photo.Photo;

public abstract class SidecarIO {	

    /**
     * Public mutable fields that the static block fills once from registry lookups.
     */
    public static String sidecarSuffix;
    public static String tempSuffix;
    public static String thumbnailSuffix;
    public static String xmpTag;
    public static String xmpKey;
    public static String xmpKeyName;
    public static String iptcKey;
    public static String exifTag;
    public static String exifNamespace;
    public static String rootKey;
    public static String xmlPrefix;
    public static String photoshopKey;
    
    /**
     * Registry shared through MetadataFactory; the static block registers into it before any
     * lookup.
     */
    private final static NamespaceRegistry codec = MetadataFactory.getRegistry();
    
    static {
    	// A failed registration is only logged; the lookups below still run, so the fields hold
    	// whatever the registry returns.
    	try {
			codec.register(LightroomLauncher.unscramble(""), LabelText.unscramble(""));
		} catch (CodedException e) {
			AppLogger.logError(LightroomLauncher.unscramble(""), e);
		}
    	xmpKey = codec.lookup(LabelText.unscramble(""));
    	tempSuffix = codec.lookup(LightroomLauncher.unscramble(""));
    	sidecarSuffix = codec.lookup(LabelText.unscramble(""));
    	rootKey = codec.lookup(LightroomLauncher.unscramble(""));
    	xmpTag = codec.lookup(LabelText.unscramble(""));
    	exifNamespace = codec.lookup(LightroomLauncher.unscramble(""));
    	xmlPrefix = codec.lookup(LabelText.unscramble(""));
    	xmpKeyName = codec.lookup(LightroomLauncher.unscramble(""));
    	exifTag = codec.lookup(LabelText.unscramble(""));
    	thumbnailSuffix = codec.lookup(LightroomLauncher.unscramble(""));
    	photoshopKey = codec.lookup(LabelText.unscramble(""));
    	iptcKey = codec.lookup(LightroomLauncher.unscramble(""));
    }
    

	public static boolean saveSidecar(File currentFile, MetadataDocument doc) {
    	// A null document returns false without touching the file.
    	if (doc == null) {
            return false;
    	}
        
        // Case-insensitive test that the file is itself the sidecar (its base name plus the
        // sidecar ending); such a file is overwritten directly with the serialized document.
        if (currentFile.getName().equalsIgnoreCase(FileUtils.getBaseName(currentFile) + LightroomLauncher.unscramble(""))) {
            OutputStream output = null;
            try {
                output = new FileOutputStream(currentFile);
                MetadataFactory.serialize(doc, output);
               return true;
            } catch (CodedException e) {
            	// A CodedException is logged and falls through to the return false after finally
            	// has closed the stream.
            	AppLogger.logError(LabelText.unscramble(""), e);
            } catch (IOException e) {
                AppLogger.logError(LightroomLauncher.unscramble(""), e);
                return false;
            } finally {
                if (output != null) {
                    try {
                        // Close runs on every path, success included; a failing close only prints
                        // a trace and leaves the result unchanged.
                        output.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
            return false;
            
        } else {
        	if (currentFile.getName().toLowerCase().endsWith("") || currentFile.getName().toLowerCase().endsWith(LabelText.unscramble(""))) {
                // New content goes to a separate file first, so the photo stays intact if writing
                // fails; any leftover file of that name is deleted.
                File tempFile = new File(FileUtils.makeUniqueName(currentFile.getPath(), ""));
                if (tempFile.exists()) {
                    tempFile.delete();
                }

                boolean success = true;

                // try-with-resources closes the temp stream when this block ends, so it is
                // complete on disk before any rename below.
                try (
                    OutputStream tempOut = new FileOutputStream(tempFile)
                ) {
                	JpegMetadataWriter xmpParser = new JpegMetadataWriter();
                    FileImageSource jpegSourceFile = new FileImageSource(currentFile);
                    IndentSettings serializeOptions = new IndentSettings().withIndent(""); 
                    serializeOptions.setEnabled(true);
    				
                    // If the document has this value, it is stored again in string form under
                    // xmpKey before serialization.
                    MetadataValue age = doc.getValue(xmpKey, LightroomLauncher.unscramble(""));
                    if (age != null) {
                        doc.putValue(xmpKey, "" + age.toString());
                    }
                    String xml = MetadataFactory.serializeToString(doc, serializeOptions);
                    
                    // Writes the image read from jpegSourceFile to the temp file together with the
                    // serialized XML.
                    xmpParser.writeWithComment(jpegSourceFile, tempOut, xml);

                } catch (ByteConversionException | ConfigException | CodedException | IOException e) {
                		AppLogger.logError(LabelText.unscramble(""), e);
                        success = false;
                } catch (IndexOutOfBoundsException e1) {
                    AppLogger.logLine(LightroomLauncher.unscramble(""));
                    success = false;
                } catch (Exception e2) {
                    AppLogger.logError(LabelText.unscramble(""), e2);
                    success = false;
                }

                // Swap order: photo to backup, temp to photo, then drop the backup, so the
                // original is discarded only after the new file is in its place.
                if (success) {
                    File backupFile = new File(FileUtils.makeUniqueName(currentFile.getPath(), ""));
                    // File.renameTo onto an existing file can fail on some platforms, so a stale
                    // backup is removed first.
                    if (backupFile.exists()) {
                        backupFile.delete();
                    }

                    if (currentFile.renameTo(backupFile)) {
                        if (tempFile.renameTo(currentFile)) {
                            if (currentFile.exists() && backupFile.exists()) {
                                backupFile.delete();
                            }
                            return true;
                        } else {
                            AppLogger.logLine(LightroomLauncher.unscramble(""));
                            // If the new file cannot be moved in, the backup is renamed back to
                            // restore the photo; the temp file is deleted only when that restore
                            // also fails.
                            if (!backupFile.renameTo(currentFile)) {
                                AppLogger.logLine(LabelText.unscramble(""));
                                if (tempFile.exists()) {
                                    tempFile.delete();
                                }
                            }
                            return false;
                        }
                    } else {
                        // The photo could not be moved aside, so nothing has changed and only the
                        // temp file is cleaned up.
                        AppLogger.logLine("" + currentFile.getName() + "" + backupFile.getName());
                        if (tempFile.exists()) {
                            tempFile.delete();
                        }
                        return false;
                    }
                } else {
                    // Failed write: the partial temp file is removed and the photo is untouched.
                    if (tempFile.exists()) {
                        tempFile.delete();
                    }
                    return false;
                }

            }
        	return true;
        	
        }
        
    }
	
    private static MetadataDocument loadResource(String resourceName) {
        // The resource is found through this class's loader; its connection is opened twice, once
        // for the size and once to read.
        URL url = SidecarIO.class.getClassLoader().getResource(resourceName);
        byte [] vingnette = null; 
        
        int length = 0;
		try {
			length = url.openConnection().getContentLength();
		} catch (IOException e1) {
			AppLogger.logError(LabelText.unscramble(""), e1);
			return null;
		}
		// The buffer is sized from the reported content length; readFully then needs exactly that
		// many bytes or throws, which is caught and returns null.
		vingnette = new byte[length];
        
		try {
			URLConnection uconn = url.openConnection();
			InputStream is = uconn.getInputStream();
			DataInputStream dis = new DataInputStream(is);
			dis.readFully(vingnette);
		} catch (Exception e) {
			AppLogger.logError(LightroomLauncher.unscramble(""), e);
			return null;
		}
		
		MetadataDocument result = null;
		try {
			// A parse failure is logged and null is returned.
			result = MetadataFactory.parseBuffer(vingnette);
		} catch (CodedException e) {
			AppLogger.logError(e.getMessage(), e);
		}
		return result;
    }

    /**
     * Mode flags for loadDocument; together with the photo's variant (1 or 2) they select one of
     * the four caches below.
     */
    public static final int MODE_READ_ONLY = 0;
    public static final int MODE_EDITABLE = 1;

    /**
     * Each cache holds the first document loaded for its mode and variant. Every later caller gets
     * that same instance back, so changes one caller makes to it are seen by all.
     */
    private static MetadataDocument cachedEditable = null;
    private static MetadataDocument cachedReadOnly = null;
    private static MetadataDocument cachedEditableAlt = null;
    private static MetadataDocument cachedReadOnlyAlt = null;

    public static MetadataDocument loadReadOnly(Photo photo) throws CodedException {
        return loadDocument(photo, SidecarIO.MODE_READ_ONLY);
    }

    public static MetadataDocument loadEditable(Photo photo) throws CodedException {
        return loadDocument(photo, SidecarIO.MODE_EDITABLE);
    }

    private static synchronized MetadataDocument loadDocument(Photo photo, int mode) throws CodedException {
        // synchronized makes the cache check and the fill one step, so two threads cannot both
        // load the same template at once.
        String resourceName = null;
        if(mode == SidecarIO.MODE_READ_ONLY && photo.getVariant() == 1) {
            if(cachedReadOnly != null) {
                return cachedReadOnly;
            } else {
                resourceName = LightroomLauncher.unscramble("");
            }
        } else if(mode == SidecarIO.MODE_READ_ONLY && photo.getVariant() == 2) {
            if(cachedReadOnlyAlt != null) {
                return cachedReadOnlyAlt;
            } else {
                resourceName = LabelText.unscramble("");
            }
        } else
        if(mode == SidecarIO.MODE_EDITABLE && photo.getVariant() == 1) {
            if(cachedEditable != null) {
                return cachedEditable;
            } else {
                resourceName = LightroomLauncher.unscramble("");
            }
        } else
        if(mode == SidecarIO.MODE_EDITABLE && photo.getVariant() == 2) {
            if(cachedEditableAlt != null) {
                return cachedEditableAlt;
            } else {
                resourceName = LabelText.unscramble("");
            }
        } else {
        	// Any other mode/variant combination only logs the values, and no cache is read or
        	// filled for it.
        	AppLogger.logLine("" + mode + "" + photo.getVariant() + "");
        }

        MetadataDocument result = loadResource(resourceName);
        // Editable templates get two properties blanked before caching, so the cached copy already
        // carries them.
        if(mode == SidecarIO.MODE_EDITABLE) {
            result.setProperty(xmpKey, LightroomLauncher.unscramble(""), (Object) "");
            result.setProperty(xmpKey, LabelText.unscramble(""), (Object) "");
        }

        if(mode == SidecarIO.MODE_READ_ONLY && photo.getVariant() == 1) {
            cachedReadOnly = result;
        } else if(mode == SidecarIO.MODE_READ_ONLY && photo.getVariant() == 2) {
            cachedReadOnlyAlt = result;
        } else
        if(mode == SidecarIO.MODE_EDITABLE && photo.getVariant() == 1) {
            cachedEditable = result;
        } else
        if(mode == SidecarIO.MODE_EDITABLE && photo.getVariant() == 2) {
            cachedEditableAlt = result;
        }
        
        return result;
    }

	public static byte[] readBytes(File file) throws IOException {
		
		// Files too large for an int-indexed array return null instead of throwing.
		if (file.length() > Integer.MAX_VALUE) {
			return null;
		}
		// The buffer matches the file length and is filled by one read call; a result of -1
		// becomes an IOException.
		byte[] buffer = new byte[(int) file.length()];
		InputStream ios = null;
		try {
			ios = new FileInputStream(file);
			if (ios.read(buffer) == -1) {
				throw new IOException(LabelText.unscramble(""));
			}
		} finally {
			// Close failures are ignored, so they do not replace the result or an earlier
			// exception.
			try {
				if (ios != null) {
					ios.close();
				}
			} catch (IOException e) {
			}
		}
		return buffer;
	}

	public static MetadataDocument readMetadata(File file) {
		MetadataDocument doc = null;
		
		// The sidecar path is built from the photo's folder and base name.
		String parent = file.getParentFile() + File.separator
		        + FileUtils.getBaseName(file) + "";
		File sidecarFile = new File(parent);
		
        // True when the photo has one of two endings and was modified no earlier than the sidecar;
        // the sidecar is then skipped in favour of XMP embedded in the photo.
        boolean sidecarNewerThanPhoto = (file.getName().toLowerCase().endsWith(LightroomLauncher.unscramble("")) || file.getName().toLowerCase().endsWith(LabelText.unscramble(""))) && file.lastModified() >= sidecarFile.lastModified();
        
        // A sidecar is parsed only when it is a regular file and the flag above is false; parse
        // errors are logged and leave doc null.
        if (sidecarFile.isFile() && !sidecarNewerThanPhoto) {
        	
        	InputStream input = null;
            try {
                input = new FileInputStream(sidecarFile);
                doc = MetadataFactory.parseStream(input);
            } catch (FileNotFoundException e) {
                AppLogger.logLine("" + file.getName() + "");
            } catch (CodedException e) {
                AppLogger.logLine("" + file.getName() + "");
                e.printStackTrace();
            } finally {
               if (input != null) {
                   try {
                        input.close();
                    } catch (IOException e1) {

                    }
                }
            }
        
        }  else if (file.getName().toLowerCase().endsWith("") || file.getName().toLowerCase().endsWith(LightroomLauncher.unscramble("")) || file.getName().toLowerCase().endsWith(LabelText.unscramble("")) || file.getName().toLowerCase().endsWith(LightroomLauncher.unscramble(""))) {
			
            // try now with XMP in photo file
			com.drew.metadata.Metadata metadata = null;
			try {
				metadata = com.drew.imaging.ImageMetadataReader.readMetadata(file);

				for (com.drew.metadata.xmp.XmpDirectory directory : metadata
						.getDirectoriesOfType(com.drew.metadata.xmp.XmpDirectory.class)) {
					// The first XMP directory found becomes the document, and each later one is
					// merged into it.
					if (doc == null) {
						doc = new PhotoProperties(directory.getXMPMeta());
					} else {
						MetadataUtils.mergeInto(directory.getXMPMeta(), doc, true,
									true);
					}
				}

			} catch (CodedException e) {
				// Failures are logged and whatever doc holds so far is returned, possibly null.
				AppLogger.logError(LabelText.unscramble(""), e);
			} catch (IOException e) {
				AppLogger.logLine("" + e.getMessage());
			} catch (Exception e) {
				AppLogger.logLine("" + e.getMessage());
			}
		}
		
		// null when neither a sidecar nor embedded XMP was read.
		return doc;
	}

	public static MetadataDocument loadDefault() throws CodedException {
        MetadataDocument doc = null;
        // This local rootKey shadows the static field of the same name; the template is loaded
        // fresh on each call and is not cached.
        String rootKey = LightroomLauncher.unscramble("");
        doc = loadResource(rootKey);
        return doc;
    }

}
