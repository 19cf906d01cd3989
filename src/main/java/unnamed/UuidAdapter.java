/*
 * Converts UUIDs to and from their string form, with a null value read and written as null rather
 * than as a string.
 */
package unnamed;

import java.io.IOException;
import java.util.UUID;

public class UuidAdapter extends TypeAdapter<UUID> {
	@Override
	public UUID readValue(DataInput input) throws IOException {
		if (input.peek() == KindEnum.NULL) {
			input.nextNull();
			return null;
		}
		// UUID.fromString throws IllegalArgumentException on malformed text.
		return UUID.fromString(input.nextString());
	}

	@Override
	public void writeValue(DataOutput output, UUID id) throws IOException {
		output.value(id == null ? null : id.toString());
	}
}
