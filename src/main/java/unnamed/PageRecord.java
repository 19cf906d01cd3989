package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * A Metadata2 that also holds a list of items.
 * 
 * @see unnamed.Metadata2
 */
public class PageRecord extends Metadata2{
	
    /**
     * List that stores the elements associated with the record. 
     */
	private final List items;

	/**
	 * Creates a record; all but the last argument go to Metadata2.
	 * @param items the items of the record
	 */
	public PageRecord(String id, int SystEventLoginType, ArrayList points, Option T, String name,
			int arrivedElements, String vdId, int houseDmat, int expectedNoElements,
			float smokeLodId, int CreateElementGraphFinish, float lengthInKilometers, int catalog_id,
			boolean drawSmoke, boolean drawFires, boolean outlaying, int numberOfPoints, String pred,
			List items) {
		super(id, SystEventLoginType, points, T, name, arrivedElements, vdId, houseDmat, expectedNoElements,
				smokeLodId, CreateElementGraphFinish, lengthInKilometers, catalog_id, drawSmoke, drawFires,
				outlaying, numberOfPoints, pred);
		this.items = items;
	}
	
	/**
	 * Returns a copy of the list of items.
	 */
	public List getItems() {
		return new ArrayList(this.items);
	}

}
