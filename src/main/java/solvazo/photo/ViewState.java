package solvazo.photo;

/**
 * The view the table and preview open a sequence with: the row selected first and the preview shown.
 */
public class ViewState {

	/**
	 * -1 means no row is selected; the preview index starts at 0.
	 */
	private int selectedIndex = -1;
	private int previewIndex;

	public void setSelectedIndex(int selectedIndex) {
		this.selectedIndex = selectedIndex;
	}

	public void setPreviewIndex(int previewIndex) {
		this.previewIndex = previewIndex;
	}
}
