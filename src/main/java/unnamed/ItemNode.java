package unnamed;

/**
 * Wraps a {@link SourceEntry} of a {@link FieldKey} model, optionally together
 * with a {@link NameDefinition}.
 */
public final class ItemNode implements Settings {
	private SourceEntry node;
	private FieldKey model;
	private NameDefinition metadata;
	
	/**
	 * Creates a new wrapper without metadata.
	 * 
	 * @param model		the owning model.
	 * @param node		the wrapped entry.
	 */
	public ItemNode(final FieldKey model, final SourceEntry node) {
		this(model, node, null);
	}
	
	/**
	 * Creates a new wrapper.
	 * 
	 * @param model		the owning model.
	 * @param node		the wrapped entry.
	 * @param metadata	the metadata, may be {@code null}.
	 */
	public ItemNode(final FieldKey model, final SourceEntry node, final NameDefinition metadata) {
		this.model = model;
		this.node = node;
		this.metadata = metadata;
	}
	
	/**
	 * Sets the index of the wrapped entry.
	 * The index must lie between {@code -1} and the model's count minus one.
	 * 
	 * @param index		the new index.
	 * @throws IllegalArgumentException if the index is not in range.
	 */
	public void setSelectedIndex(final int index) {
		final int count = this.model.getEntryCount() - 1;
		if (index >= -1 && index <= count) {
			this.node.setPosition(index + 1);
		} else {
			throw new IllegalArgumentException(solvazo.photo.ByteHolder.decode("") + index + CountingOutputStream2.decode("") + (count == -1 ? "" : solvazo.photo.ByteHolder.decode("") + count + CountingOutputStream2.decode("")));
		}
	}
	
	/**
	 * Rejects empty names, names that do not start with a letter or an underscore,
	 * and names that contain a space.
	 * @param name		the name to check.
	 */
	private static void checkName(final String name) {
		if (name.length() == 0) {
			throw new IllegalArgumentException(solvazo.photo.ByteHolder.decode(""));
		} else {
			final char c = name.charAt(0);
			if (!(c == '_' || Character.isLetter(c)) || name.indexOf(' ') != -1) {
				throw new IllegalArgumentException(CountingOutputStream2.decode("") + name + solvazo.photo.ByteHolder.decode(""));
			}
		}
	}
	
	/**
	 * {@inheritDoc}
	 */
	@Override
	public String getItemName() {
		final int index = this.node.getSourceIndex();
		return this.model.getEntries().getName(index);
	}
	
	/**
	 * {@inheritDoc}
	 */
	@Override
	public String getFullPath() {
		if (this.node.isRoot()) {
			throw new IllegalStateException(CountingOutputStream2.decode(""));
		} else {
			final Item2[] path = this.node.getRecords();
			return path.length < 1 ? null : ChoiceLabel.formatRecords(this.model, path);
		}
	}
	
	/**
	 * {@inheritDoc}
	 */
	@Override
	public int getIndex() {
		return this.node.getPosition() - 1;
	}
	
	/**
	 * {@inheritDoc}
	 */
	@Override
	public void setPath(final String path) {
		updatePath(path);
	}
	
	/**
	 * {@inheritDoc}
	 */
	@Override
	public void setExpanded(final boolean expanded) {
		this.node.setExpanded(expanded);
	}
	
	/**
	 * {@inheritDoc}
	 */
	@Override
	public String getLabel() {
		return this.node.getName();
	}
	
	/**
	 * {@inheritDoc}
	 */
	@Override
	public boolean isRoot() {
		return this.node.isRoot();
	}
	
	/**
	 * {@inheritDoc}
	 */
	@Override
	public String getDisplayName() {
		if (this.metadata != null && this.metadata.getText() != null && this.metadata.getText().length() > 0) {
			return this.metadata.getText();
		} else {
			return this.node.getDisplayName();
		}
	}
	
	/**
	 * {@inheritDoc}
	 */
	@Override
	public void updatePath(final String path) {
        final Item2[] _path = ChoiceLabel.parseRecordsRange(path, this.model, 4, this.getIndex());
        this.node.setRecords(_path);
	}
	
	/**
	 * {@inheritDoc}
	 */
	@Override
	public void rename(final String name) {
		checkName(name);
		final Source4 sct = this.model.getEntries();
		this.node.setName(name);
		final int root = this.node.getPosition();
		for (int i = sct.size() - 1; i >= 0; i--) {
			final SourceEntry node = sct.getEntry(i);
			if (node != this.node && (node.getName().equalsIgnoreCase(name) && root == node.getPosition())) {
				final String msg = CountingOutputStream2.decode("") + (root == 0 ? solvazo.photo.ByteHolder.decode("") : CountingOutputStream2.decode("")) + solvazo.photo.ByteHolder.decode("") + name;
				this.node.setName(name + CountingOutputStream2.decode(""));
				throw new IllegalArgumentException(msg);
			}
		}
		if (this.metadata != null) {
			this.metadata.reset();
			this.metadata.setName(name);
			this.model.getEntries().updateDefinition(this.metadata);
		}
	}
	
	/**
	 * {@inheritDoc}
	 */
	@Override
	public void setLabel(final String text) {
		this.node.setText(text);
		if (this.metadata != null) {
			this.metadata.setText(text);
		}
	}
	
	/**
	 * {@inheritDoc}
	 */
	@Override
	public String getPath() {
		return getFullPath();
	}
	
	/**
	 * {@inheritDoc}
	 */
	@Override
	public String toString() {
		final StringBuffer sb = new StringBuffer(64);
		sb.append(this.getClass().getName()).append(solvazo.photo.ByteHolder.decode(""));
		sb.append(this.node.getName());
		sb.append(CountingOutputStream2.decode(""));
		return sb.toString();
	}
	
	/**
	 * {@inheritDoc}
	 */
	@Override
	public boolean isValid() {
		final Item2[] cells = this.node.getRecords();
		return Item2.hasBranch(cells);
	}
}
