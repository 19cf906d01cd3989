package unnamed;

/**
 * A group of tag definitions.
 */
public class ItemGroup {

	private Item[] items = new Item[0];

	public void setItems(Item[] items) {
		// Keeps the caller's array itself, so later changes to it show here.
		this.items = items;
	}
}
