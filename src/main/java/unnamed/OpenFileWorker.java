package unnamed;

import java.io.File;

public class OpenFileWorker extends BackgroundTask<String, Void>
{
    /**
     * Owner.
     */
    public final ImportDialog owner;

    /**
     * Creates new OpenFileWorker.
     * @param owner owner
     * @param resourcecs resourcecs
     * @param command command
     * @param resizable resizable
     */
    public OpenFileWorker(ImportDialog owner, String resourcecs, String command, boolean resizable)
    {
        super(resourcecs, command, resizable);
        this.owner = owner;
    }

    @Override
    public String doInBackground()
    {
        owner.startButton.setEnabled(false); // disable button
        owner.previewFile(new File(owner.sourcePathField.getText()));

        return LabelStrings.unscramble("");
    }

    @Override
    public void done()
    {
        // nothing
    }
}
