/*
 * create returns a new, empty, insertion-ordered LinkedHashSet on each call; source is only stored
 * in a public field.
 */
package unnamed;

import java.util.LinkedHashSet;

public class SetFactory implements ObjectFactory {

	public final FactoryOwner source;

	public SetFactory( FactoryOwner source ) {
		this.source = source;
	}

	@Override
	public Object create() {
		return new LinkedHashSet();
	}
}
