package unnamed;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.Iterator;
import java.util.List;

/**
 * The base class for all containers.
 *
 */
public abstract class AbstractContainer 
{
	private static final Logger	LOG	= ServiceRegistry.getInstanceForClass(AbstractContainer.class);

	/**
	 * The source of the contents.
	 */
	public Source3 source;

	/**
	 * The "primary" top level entry, if any.
	 */
	private ClassModel primary;

	/**
	 * The "secondary" top level entry, if any.
	 */
	private ImageDirectory	secondary;

	public ArchiveConverter target;

	/**
	 * This flag is set to <code>true</code> once the top level entries
	 * have been loaded.
	 */
	private boolean			loaded	= false;

	/**
	 * Deserializes and returns the contained entry with the given name, or
	 * <code>null</code> if this container has no such entry.
	 * 
	 * @param name The name of the entry to return.
	 * @return The deserialized entry.
	 */
	public StreamReader readEntry (final String name) {
		if (source == null)
			return null;

		EntryInputStream input;
		try {
			input = source.openStream(name);
		} catch (final IOException ex) {
			LOG.log(Logger.WARN, LogTextDecoder.decode((Object) "") + name + "\n" + ex); 
			return null;
		}

		StreamReader xmlio;
		try {
			xmlio = ParserFactory.readStream(input);
		} catch (final IOException ex) {
			LOG.log(Logger.WARN, de.schlichtherle.xml.aux.l("") + name + "\n" + ex); 
			return null;
		} catch (final EntryFormatException ex) {
			LOG.log(Logger.WARN, LogTextDecoder.decode((Object) "") + name + "\n" + ex); 
			return null;
		}

		return xmlio;
	}

	/**
	 * Loads the top level entries from the source.
	 */
	public void load () {
		StreamReader root = readEntry (""); 

		if (root != null && root instanceof ClassModel)
			primary = (ClassModel) root;
		else if (root != null)
			LOG.logWithArgument(Logger.WARN, LogTextDecoder.decode((Object) ""), root.getClass()); 

		root = readEntry (""); 
		if (root instanceof ImageDirectory )
			secondary = (ImageDirectory) root;
		else if (root != null)
			LOG.logWithArgument(Logger.WARN, de.schlichtherle.xml.aux.l(""), root.getClass()); 

		loaded = true;
	}

	/**
	 * Serializes the top level entries within this container to the given
	 * output container.
	 *
	 * @param out The container to write the entries to.
	 * @param exclude If not <code>null</code>, the names of the written
	 *        entries are added to this list.
	 */
	public void writeTo (final ArchiveConverter out, final List exclude) throws IOException {
		ImageDirectory secondary = getSecondary ();
		if (secondary != null) {
			writeEntry ("", secondary, out);
			if (exclude != null)
				exclude.add (""); 
		}

		ClassModel primary = getPrimary ();
		if (primary != null) {
			writeEntry ("", primary, out); 
			if (exclude != null)
				exclude.add (""); 
		}
	}

	/**
	 * Returns true if, and only if the given list contains the given
	 * name.
	 */
	private boolean contains (final String name, final List exclude) {
		for (int i = 0; i < exclude.size (); i++)
			if (exclude.get (i).equals (name))
				return true;
		return false;
	}

	/**
	 * Copies the given source entry to the given target folder. If the
	 * source entry is a folder, then it is recursively copied to the
	 * target folder.
	 */
	private void writeNode (final Source2 source, final Archive target) throws IOException {
		if (source.isReady ()) {
			final Archive folder = target.openChild (source.getName ());
			final Iterator<Source2> i= ((Archive) source).iterateSources();
			while (i.hasNext())
				writeNode (i.next(), folder);
		} else {
			final LabeledNamed file = (LabeledNamed) source;
			final EntryInputStream out = new EntryInputStream(file);
			target.add (file.getName (), out);
			out.close ();
		}
	}

	/**
	 * Copies all entries from input to output, except those named in the
	 * exclude parameter.
	 */
	public void copyEntries (final ArchiveConverter in, final ArchiveConverter out, final List exclude) throws IOException {
		final Archive root = in.getRoot ();
		final Archive target = out.getRoot ();
		final Iterator<Source2> i=root.iterateSources();

		while (i.hasNext()) {
			final Source2 node = i.next();
			if (contains (node.getName (), exclude))
				continue;

			writeNode (node, target);
		}
	}

	/**
	 * Loads the top level entries if needed and creates defaults for the
	 * missing ones.
	 */
	public void initDefaults () {
		if (!loaded)
			load ();
		if (secondary == null)
			secondary = ParserFactory.createBlankImageDirectory ();
		if (primary == null)
			primary =  ParserFactory.createBlankClassModel ();
	}

	/**
	 * Returns the secondary top level object. If no such object has been
	 * loaded yet, an attempt is made to load it.
	 *
	 * @return The {@link SecondaryEntry}, if any.
	 */
	public ImageDirectory getSecondary () {
		if (!loaded)
			load ();
		return secondary;
	}

	/**
	 * Returns the primary top level object. If no such object has been
	 * loaded yet, an attempt is made to load it.
	 *
	 * @return The {@link PrimaryEntry}, if any.
	 */
	public ClassModel getPrimary () {
		if (!loaded)
			load ();
		return primary;
	}

	/**
	 * Serializes the given entry to the given output container.
	 */
	public void writeEntry (final String name, final StreamReader xmlio,
       final ArchiveConverter  target)
   throws IOException {
		try {
			final ArchiveBuilder converter = new ArchiveBuilder (xmlio);
			final ByteArrayOutputStream out = new ByteArrayOutputStream();
			converter.writeTo (out);
			final byte[] data = out.toByteArray ();
			final ByteArrayInputStream in = new ByteArrayInputStream (data);
			target.createEntryFromStream (in, name);
			LOG.log(Logger.INFO, de.schlichtherle.xml.aux.l("") + name + LogTextDecoder.decode((Object) "") + data.length); 
		} catch (final TaggedLong ex) {
			System.err.println (de.schlichtherle.xml.aux.l("") + name + LogTextDecoder.decode((Object) ""));
		}
	}

	/**
	 * Writes all entries within this container to the given output container.
	 */
	public void writeTo (final ArchiveConverter out) throws IOException {
		writeTo (out, null);
	}

	/**
	 * Serializes all entries within this container to the given output stream.
	 */
	public abstract void serialize (final OutputStream out) throws IOException;

	/**
	 * @param source The container whose root is used as the source.
	 */
	public AbstractContainer (final ArchiveConverter source) {
		this (source.getRoot (), source);
	}

	/**
	 * @param source The source of the contents.
	 * @param target The target container.
	 */
	public AbstractContainer (final Source3 source, final ArchiveConverter target) {
		this.target = target;
		this.source = source;
	}
}
