/*
 * Limits the folder tree to a temporary folder that holds subfolders, a hidden folder and a plain
 * file. The tests then check how the tree in a TreeFileChooserUI lists and counts folders:
 * children are listed only when asked for, expanding a node counts its children's subfolders in
 * the background, and a folder chosen through the UI reaches the chooser's property and action
 * listeners. The settings come from one shared LRTSettings instance, so each test restores them
 * afterwards.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import javax.swing.JFileChooser;
import javax.swing.SwingUtilities;
import javax.swing.tree.TreeNode;
import javax.swing.tree.TreePath;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import solvazo.settings.LRTSettings;

// The folder tree of the main window (opening a folder, the tree's extras): TreeFileChooserUI in an ExtendedFileChooser.
class FolderTreeTest {
    @TempDir
    Path dir;
    private final LRTSettings settings = LRTSettings.getInstance();

    @BeforeEach
    void restrictTreeToTestFolder() throws Exception {
        // Gives the tree a nested folder (shots/day1), two names that sort differently as numbers
        // than as text, a hidden folder, and a file that must never appear.
        Files.createDirectories(dir.resolve("shots/day1"));
        Files.createDirectories(dir.resolve("shots10"));
        Files.createDirectories(dir.resolve("shots9"));
        Files.createDirectories(dir.resolve(".cache"));
        Files.createFile(dir.resolve("notes.txt"));
        settings.restrictFoldersOn = true;
        // Restricts the tree to this single folder, so the root has exactly one child.
        settings.restrictedFolders = new ArrayList<>(List.of(dir.toFile().getCanonicalPath()));
        settings.showHiddenFolders = false;
    }

    @AfterEach
    void reset() {
        settings.restrictFoldersOn = false;
        settings.restrictedFolders = new ArrayList<>();
        settings.showHiddenFolders = false;
    }

    /**
     * getChildCount and getChildAt on a FileNode can trigger its listing, so calling this helper
     * loads the node.
     */
    private static List<String> names(TreeNode node) {
        List<String> result = new ArrayList<>();
        for (int i = 0; i < node.getChildCount(); i++)
            result.add(((FileNode) node.getChildAt(i)).getFile().getName());
        return result;
    }

    @Test
    void modelListsSubfoldersLazilyAndLeavesHiddenOnesOutAsTheSettingsSay() throws Exception {
        SwingUtilities.invokeAndWait(() -> {
            ExtendedFileChooser chooser = new ExtendedFileChooser(RestrictedFileSystemView.getInstance());
            TreeFileChooserUI ui = (TreeFileChooserUI) chooser.getUI();
            TreeNode root = (TreeNode) ui.getTree().getModel().getRoot();
            assertEquals(1, root.getChildCount());
            FileNode top = (FileNode) root.getChildAt(0);
            assertFalse(top.loaded, "nothing listed before the tree asks");
            assertFalse(top.isLeaf());
            // shots9 comes before shots10, so names are compared by number rather than by plain
            // text order. notes.txt and .cache are missing because only folders are listed and
            // hidden ones are off.
            assertEquals(List.of("shots", "shots9", "shots10"), names(top));
            FileNode shots = (FileNode) top.getChildAt(0);
            assertFalse(shots.loaded, "grandchildren wait for their own turn");
            assertTrue(shots.needsLoading());
            assertEquals(List.of("day1"), names(shots));
            FileNode day1 = (FileNode) shots.getChildAt(0);
            // An unlisted node reports itself as a non-leaf, so the tree shows an expand handle
            // until its children are counted.
            assertFalse(day1.isLeaf(), "not counted yet: keeps its handle");
            assertEquals(0, day1.getChildCount());
            // Once getChildCount has listed day1 and found no subfolders, it becomes a leaf.
            assertTrue(day1.isLeaf());

            settings.showHiddenFolders = true;
            // reload lists the folder again with the current settings, which now include hidden
            // folders.
            top.reload();
            assertEquals(List.of(".cache", "shots", "shots9", "shots10"), names(top));
        });
    }

    @Test
    void openingAFolderCountsItsSubfoldersInTheBackground() throws Exception {
        AtomicReference<FileNode> top = new AtomicReference<>();
        SwingUtilities.invokeAndWait(() -> {
            ExtendedFileChooser chooser = new ExtendedFileChooser(RestrictedFileSystemView.getInstance());
            BaseTree tree = ((TreeFileChooserUI) chooser.getUI()).getTree();
            top.set((FileNode) ((TreeNode) tree.getModel().getRoot()).getChildAt(0));
            tree.expandPath(new TreePath(new Object[] {tree.getModel().getRoot(), top.get()}));
        });
        FileNode shots = (FileNode) top.get().getChildAt(0);
        FileNode shots9 = (FileNode) top.get().getChildAt(1);
        // A childCount of −1 means not counted yet. The loop polls for up to 100 × 50 ms = 5 s for
        // the background count.
        for (int i = 0; i < 100 && (shots.childCount == -1 || shots9.childCount == -1); i++)
            Thread.sleep(50);
        assertEquals(1, shots.childCount);
        assertEquals(0, shots9.childCount);
        // Counting zero subfolders also turns shots9 into a leaf, with no need to list it.
        assertTrue(shots9.isLeaf());
    }

    @Test
    void selectingAFolderInTheTreeReachesTheChoosersListeners() throws Exception {
        File day1 = dir.resolve("shots/day1").toFile().getCanonicalFile();
        AtomicReference<Object> selected = new AtomicReference<>();
        AtomicReference<String> approved = new AtomicReference<>();
        SwingUtilities.invokeAndWait(() -> {
            ExtendedFileChooser chooser = new ExtendedFileChooser(RestrictedFileSystemView.getInstance());
            chooser.addPropertyChangeListener(JFileChooser.SELECTED_FILE_CHANGED_PROPERTY, e -> selected.set(e.getNewValue()));
            chooser.addActionListener(e -> approved.set(e.getActionCommand()));
            TreeFileChooserUI ui = (TreeFileChooserUI) chooser.getUI();
            // navigateTo selects day1 in the tree. The assertions then check that this single call
            // reached the tree's selection, the chooser's selected-file property and the UI, and
            // enabled approve.
            ui.navigateTo(day1, true, false);
            TreePath path = ui.getTree().getSelectionPath();
            assertEquals(day1, ((FileNode) path.getLastPathComponent()).getFile());
            assertEquals(day1, selected.get());
            assertEquals(day1, ui.getSelectedFile());
            assertTrue(ui.getApproveSelectionAction().isEnabled());
            // activate ends in an action event whose command is APPROVE_SELECTION.
            chooser.activate();
            assertEquals(JFileChooser.APPROVE_SELECTION, approved.get());
        });
    }
}
