package unnamed;

import java.io.File;

import javax.swing.filechooser.FileFilter;

/** Shows folders and colour profile files in the ICC profile chooser of the preferences. */
public class ProfileFileFilter extends FileFilter {
    public final PreferencesPanel owner;

    public ProfileFileFilter(PreferencesPanel owner) {
        this.owner = owner;
    }

    @Override
    public boolean accept(File file) {
        // Lowercased so the extension match ignores case.
        String name = file.getName().toLowerCase();
        // Folders always pass, so the user can browse into them.
        return file.isDirectory() || name.endsWith(PathCipher.decode("")) || name.endsWith(LabelCipher.decode(""));
    }

    @Override
    public String getDescription() {
        return solvazo.Messages.get(PathCipher.decode(""));
    }
}
