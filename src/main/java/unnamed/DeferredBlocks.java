/*
 * Holds byte blocks that are either given ready-made or produced on demand. In the encoder form,
 * getBlocks writes the source tokens through the Acceptor into a LimitedOutputStream built with
 * the given length, then splits the bytes into ByteBlocks.
 */
package unnamed;

import java.io.ByteArrayOutputStream;

public final class DeferredBlocks {

	private final Layout context;
	private final Acceptor encoder;
	private ByteBlock[] blocks;
	private final TokenList source;
	private final int length;
	private final String name;

	public DeferredBlocks(Layout context, TokenList source, String name, int length, Acceptor encoder) {
		this.context = context;
		this.blocks = new ByteBlock[0];
		this.source = source;
		this.name = name;
		this.length = length;
		this.encoder = encoder;
	}

	public DeferredBlocks(Layout context, ByteBlock[] blocks) {
		this.context = context;
		// clone makes a shallow copy of the array, so later changes to the caller's array do not
		// reach this object.
		this.blocks = blocks.clone();
		this.source = null;
		this.name = null;
		this.length = -1;
		this.encoder = null;
	}

	/**
	 * With an encoder, every call runs it again and replaces blocks with the new split output.
	 * Without one, the stored array is returned as it is.
	 */
	public ByteBlock[] getBlocks() {
		if (hasData() && encoder != null) {
			ByteArrayOutputStream baos = new ByteArrayOutputStream(length);
			LimitedOutputStream sos = new LimitedOutputStream(baos, length);
			StreamWriteEvent encoderRef = new StreamWriteEvent(sos, this.source, this.name, length);
			encoder.accept(encoderRef);
			blocks = ByteBlock.splitBytes(this.context, baos.toByteArray(), length);
		}

		return blocks;
	}

	public boolean hasData() {
		// False only when there are no blocks and no encoder; an encoder alone counts as data.
		return !(blocks.length == 0 && encoder == null);
	}
}
