package unnamed;

import java.util.ArrayList;
import java.util.List;

public class OffsetTransform extends MutableScalar {
	
	public Engine offset;

	public OffsetTransform(Engine offset, float scale) {
		super(scale);
		this.offset = offset;
	}

	@Override
	public List<Engine> computeResults(Edge packet) {
		Engine originale;
		// Difference between the position and the offset, scaled by this value
		// and the edge's factor, then combined with the position
		Engine result_output = (originale = packet.getPosition()).minus(offset)
												 .multiplyBy(this.value * packet.getFactor());
		List<Engine>
		result = new ArrayList<Engine>( 1 );
		result.add(originale.plus(result_output));
		return result;
	}
}
