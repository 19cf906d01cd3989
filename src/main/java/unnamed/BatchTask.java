package unnamed;

import solvazo.AppLogger;
import solvazo.Messages;
import solvazo.UiExecutor;

/**
 * Background task that runs every item of the view's item list and reports
 * the progress to the view.
 */
public class BatchTask extends BackgroundTask<String, Void> {

	public final BatchOwner owner;
	public boolean hadItems;

	/**
	 * Called when the background task is complete.
	 */
	@Override
	public void done() {
		if (this.hadItems) {
			this.owner.setBusy( true );
		}
		UiExecutor.invokeLater( () -> {
			this.owner.view.getProgress().setValue( 3 );
		});
		this.owner.view.refresh();
	}

	public BatchTask( BatchOwner owner, String msgKey, String args, boolean indeterminate ) {
		super( msgKey, args, indeterminate );
		this.owner = owner;
		this.hadItems = owner.view.getItems().hasItems();
	}

	/**
	 * The background worker, running the items and handling progress
	 * updates.
	 * 
	 * @return the value to return after background task is complete
	 */
	@Override
	public String doInBackground() {
		try {
			// runs all items of the list one after another, updating the
			// progress and refreshing the view after each item
			for (int i = 0;
				i < this.owner.view.getItems()
				.size() && !Thread.currentThread()
				.isInterrupted() && !this.isCancelled(); i++) {
				final int myI = i;
				this.owner.view.getItems()
					.get( myI )
					.run();
				this.owner.view.update( StatusText.get(""), Messages.get(MessageKey.get("")),
					myI, this.owner.view.getItems()
					.size() - 1 );
				this.owner.view.refresh();
			}
			this.owner.view.update( StatusText.get(""), "", 0, 0 );
		} catch (Throwable t) {
			AppLogger.logError(MessageKey.get(""), t);
		}
		return StatusText.get("");
	}
}
