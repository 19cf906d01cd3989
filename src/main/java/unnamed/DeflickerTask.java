package unnamed;

/** Runs the deflicker of the selected frames in the background and shows the result when it is done. */
public class DeflickerTask extends BackgroundTask<String, Void> {
    public final DeflickerOperation operation;

    public DeflickerTask(DeflickerOperation operation, String title, String message, boolean indeterminate) {
        super(title, message, indeterminate);
        this.operation = operation;
    }

    @Override
    public String doInBackground() {
        // Runs off the event thread; its empty-string result is not used by done.
        operation.configure(false, true);
        return "";
    }

    @Override
    public void done() {
        // Refreshes the view whether the run succeeded or threw, since done does not check the
        // result.
        operation.refreshView();
    }
}
