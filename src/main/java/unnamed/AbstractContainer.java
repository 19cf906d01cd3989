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
	private static final LogSink	LOG	= LogSinkFactory.forClass(AbstractContainer.class);

	/**
	 * The source of the contents.
	 */
	public EntrySource source;

	/**
	 * The "primary" top level entry, if any.
	 */
	private PrimaryEntry primary;

	/**
	 * The "secondary" top level entry, if any.
	 */
	private SecondaryEntry	secondary;

	public EntryStore target;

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
	public ContainerEntry readEntry (final String name) {
		if (source == null)
			return null;

		EntryInputStream input;
		try {
			input = source.openEntry(name);
		} catch (final IOException ex) {
			LOG.log(LogSink.WARNING, LogTextDecoder.decode((Object) "") + name + "\n" + ex); 
			return null;
		}

		ContainerEntry xmlio;
		try {
			xmlio = EntryCodec.parse(input);
		} catch (final IOException ex) {
			LOG.log(LogSink.WARNING, de.schlichtherle.xml.aux.l("") + name + "\n" + ex); 
			return null;
		} catch (final EntryFormatException ex) {
			LOG.log(LogSink.WARNING, LogTextDecoder.decode((Object) "") + name + "\n" + ex); 
			return null;
		}

		return xmlio;
	}

	/**
	 * Loads the top level entries from the source.
	 */
	public void load () {
		ContainerEntry root = readEntry (""); 

		if (root != null && root instanceof PrimaryEntry)
			primary = (PrimaryEntry) root;
		else if (root != null)
			LOG.logWithArgument(LogSink.WARNING, LogTextDecoder.decode((Object) ""), root.getClass()); 

		root = readEntry (""); 
		if (root instanceof SecondaryEntry )
			secondary = (SecondaryEntry) root;
		else if (root != null)
			LOG.logWithArgument(LogSink.WARNING, de.schlichtherle.xml.aux.l(""), root.getClass()); 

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
	public void writeTo (final EntryStore out, final List exclude) throws IOException {
		SecondaryEntry secondary = getSecondary ();
		if (secondary != null) {
			writeEntry ("", secondary, out);
			if (exclude != null)
				exclude.add (""); 
		}

		PrimaryEntry primary = getPrimary ();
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
	private void writeNode (final ContainerNode source, final ContainerFolder target) throws IOException {
		if (source.isFolder ()) {
			final ContainerFolder folder = target.createFolder (source.getName ());
			final Iterator<ContainerNode> i= ((ContainerFolder) source).children();
			while (i.hasNext())
				writeNode (i.next(), folder);
		} else {
			final LabeledNamed file = (LabeledNamed) source;
			final EntryInputStream out = new EntryInputStream(file);
			target.addFile (file.getName (), out);
			out.close ();
		}
	}

	/**
	 * Copies all entries from input to output, except those named in the
	 * exclude parameter.
	 */
	public void copyEntries (final EntryStore in, final EntryStore out, final List exclude) throws IOException {
		final ContainerFolder root = in.getRoot ();
		final ContainerFolder target = out.getRoot ();
		final Iterator<ContainerNode> i=root.children();

		while (i.hasNext()) {
			final ContainerNode node = i.next();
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
			secondary = EntryCodec.createSecondary ();
		if (primary == null)
			primary =  EntryCodec.createPrimary ();
	}

	/**
	 * Returns the secondary top level object. If no such object has been
	 * loaded yet, an attempt is made to load it.
	 *
	 * @return The {@link SecondaryEntry}, if any.
	 */
	public SecondaryEntry getSecondary () {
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
	public PrimaryEntry getPrimary () {
		if (!loaded)
			load ();
		return primary;
	}

	/**
	 * Serializes the given entry to the given output container.
	 */
	public void writeEntry (final String name, final ContainerEntry xmlio,
       final EntryStore  target)
   throws IOException {
		try {
			final EntrySerializer converter = new EntrySerializer (xmlio);
			final ByteArrayOutputStream out = new ByteArrayOutputStream();
			converter.writeTo (out);
			final byte[] data = out.toByteArray ();
			final ByteArrayInputStream in = new ByteArrayInputStream (data);
			target.put (in, name);
			LOG.log(LogSink.INFO, de.schlichtherle.xml.aux.l("") + name + LogTextDecoder.decode((Object) "") + data.length); 
		} catch (final SerializationException ex) {
			System.err.println (de.schlichtherle.xml.aux.l("") + name + LogTextDecoder.decode((Object) ""));
		}
	}

	/**
	 * Writes all entries within this container to the given output container.
	 */
	public void writeTo (final EntryStore out) throws IOException {
		writeTo (out, null);
	}

	/**
	 * Serializes all entries within this container to the given output stream.
	 */
	public abstract void serialize (final OutputStream out) throws IOException;

	/**
	 * @param source The container whose root is used as the source.
	 */
	public AbstractContainer (final EntryStore source) {
		this (source.getRoot (), source);
	}

	/**
	 * @param source The source of the contents.
	 * @param target The target container.
	 */
	public AbstractContainer (final EntrySource source, final EntryStore target) {
		this.target = target;
		this.source = source;
	}
}
