/*
 * Collects parser-output pairs and parser groups. writeAll reads each parser's current level,
 * encodes the levels with FIELD_TYPE_LONG.toBytes using the caller's parent value, and writes the
 * bytes to the matching output, pairs before groups.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class FunctionBatch implements Renderable2 {

	private List pairs = new ArrayList();
	private List groups = new ArrayList();
	public final EntryDirectory context;
	public final Map bindings;

	/**
	 * Holds the constructor's arity argument; writeAll does not read it.
	 */
	public final int byteOrder;

	public FunctionBatch(final int arity, final EntryDirectory context, final Map bindings) {
		this.byteOrder = arity;
		this.context = context;
		this.bindings = bindings;
	}

	public void addGroup(final ParserGroup group) {
		groups.add(group);
	}

	/**
	 * Encodes the levels of each pair's parser and of each group's parsers
	 * together with the given value and writes the bytes to their outputs.
	 */
	public void writeAll(final int parent) throws ByteConversionException {
		for(int i = 0; i < pairs.size();i++) {
			HandlePair arg = (HandlePair)pairs.get(i);
			final int childIndex = arg.first.getLevel();
			// Each pair encodes a one-element array, so every pair produces its own write.
			final byte[] input = FIELD_TYPE_LONG.toBytes((Object) new int[]{childIndex}, parent);

			arg.second.write(input);
		}
		for (int i = 0; i < groups.size(); i++) {
			ParserGroup packets = (ParserGroup)groups.get(i);

			for (int index = 0; index < packets.parsers.length; index++) {
				final LevelledParser packet = packets.parsers[index];

				// The group's levels array is overwritten in place, so it must be at least as long
				// as parsers, and it is reused on every call.
				packets.levels[index] = packet.getLevel();
			}
			
			packets.output.write(FIELD_TYPE_LONG.toBytes((Object) packets.levels, parent));
		}
	}

	public void addPair(LevelledParser arg, DirectoryField out) {
		pairs.add(new HandlePair(arg, out));
	}
}
