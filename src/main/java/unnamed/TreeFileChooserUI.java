/*
 * Replaces the standard file chooser view with a tree of folders, built from a FileTreeModel over
 * the chooser's FileSystemView and limited to directory selection. installComponents builds the
 * tree, scroll pane, toggle button and popup menu, and the other methods assume it has run. Tree
 * selections are copied into the chooser's selected files and into currentDirectory. navigateTo
 * and findNode resolve a File to its canonical form and walk the model from the root to the
 * matching node, showing a wait cursor meanwhile. Children are loaded on one ChildLoaderThread
 * shared by every instance.
 */
package unnamed;

import com.twelvemonkeys.planted.FastByteArrayOutputStream;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Cursor;
import java.awt.Image;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.MouseEvent;
import java.beans.PropertyChangeListener;
import java.io.File;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import javax.swing.Action;
import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JComponent;
import javax.swing.JFileChooser;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JScrollPane;
import javax.swing.JTree;
import javax.swing.event.TreeSelectionListener;
import javax.swing.filechooser.FileSystemView;
import javax.swing.filechooser.FileView;
import javax.swing.plaf.basic.BasicFileChooserUI;
import javax.swing.text.JTextComponent;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.TreePath;
import javax.swing.tree.TreeSelectionModel;

import solvazo.settings.LRTSettings;

public class TreeFileChooserUI extends BasicFileChooserUI implements FileChooserExtension
{
	/**
	 * Created in installComponents; installListeners attaches to it, which works because
	 * BasicFileChooserUI.installUI calls installComponents before installListeners.
	 */
	BaseTree tree;
	ImageIcon folderIcon;
	ImageIcon fileIcon;
	ImageIcon driveIcon;
	static final NoopListener noopListener = new NoopListener();

	private JScrollPane scrollPane;
	ImageIcon expandIcon;
	/**
	 * The installed chooser, cast in installComponents, so only an ExtendedFileChooser can host
	 * this UI.
	 */
	ExtendedFileChooser chooser;

	/**
	 * Set to false while findTreePath runs in findNode and navigateTo, and back to true in their
	 * finally blocks, so it reads true once either lookup ends, even by an exception.
	 */
	boolean treeBusy;

	ImageIcon collapseIcon;

	ImageIcon computerIcon;

	ImageIcon networkIcon;

	ImageIcon desktopIcon;

	private JTextComponent fileNameField;

	private final Action approveAction;

	ImageIcon homeIcon;

	ImageIcon newFolderIcon;

	ImageIcon upIcon;

	ImageIcon listIcon;

	ImageIcon deleteIcon;

	ImageIcon renameIcon;

	ImageIcon editIcon;

	/**
	 * Static, so every instance shares one loader; loadChildren starts it on first use and
	 * replaces it once it has stopped.
	 */
	private static ChildLoaderThread loaderThread;

	private final BasicFileView fileView = new FileViewImpl(this);

	public void installListeners(JFileChooser fc)
	{
		super.installListeners(fc);
		TreeSelectionListener tsl = new TreeSelectionHandler(this);
		tree.addTreeSelectionListener(tsl);
	}

	/**
	 * Tracked here rather than in the chooser; updated by setCurrentDirectory, by popup clicks in
	 * handleMouse and by updateSelectedFiles.
	 */
	private File currentDirectory = null;

	public File getCurrentDirectory()
	{
		return currentDirectory;
	}

	public ToggleHolder getButton()
	{
		return this.button;
	}

	public void setCurrentDirectory(File f)
	{
		currentDirectory = f;
	}

	public void setMultiSelection(boolean b)
	{
		if(b)
			tree.getSelectionModel().setSelectionMode(TreeSelectionModel.DISCONTIGUOUS_TREE_SELECTION);
		else
			tree.getSelectionModel().setSelectionMode(TreeSelectionModel.SINGLE_TREE_SELECTION);
	}

	private final JPopupMenu popupMenu = new JPopupMenu();

	public void handleMouse(MouseEvent me)
	{
		// Events that fall on no row are ignored, so a popup click in empty space shows no menu.
		int theRow = tree.getRowForLocation(me.getX(), me.getY());
		if (theRow == -1)
			return;
		if (me.isPopupTrigger())
		{
			popupMenu.show((JComponent) me.getSource(), me.getX(), me.getY());
			// The clicked row's file becomes currentDirectory, so menu items acting later see the
			// folder under the pointer; the closest path is the row already hit above.
			currentDirectory = ((FileNode) tree.getClosestPathForLocation(me.getX(), me.getY())
					.getLastPathComponent()).getFile();
		}

	}

	public PropertyChangeListener createPropertyChangeListener(JFileChooser jc)
	{
		return new PropertyListener(this);
	}

	public void uninstallComponents(JFileChooser fc)
	{
		fc.remove(fileNameField);
		fc.remove(scrollPane);
	}

	public void reloadTree(File selected)
	{
		// Expansion state and scroll position are read before setModel, because replacing the
		// model resets the tree's expanded paths.
		String s = TreeExpansionUtil.getExpansionState(tree, 0);
		Point p = scrollPane.getViewport().getViewPosition();
		tree.setModel(new FileTreeModel(this, chooser.getFileSystemView()));
		TreeExpansionUtil.setExpansionState(tree, 0, s);
		scrollPane.getViewport().setViewPosition(p);
		if (selected != null)
		{
			// selected is non-null here, so the resolved folder is always selected; the chooser
			// then gets the original file, not the resolved one.
			navigateTo(selected, selected != null, false);
			chooser.setSelectedFile(selected);
		}
	}

	public Action getApproveSelectionAction()
	{
		return approveAction;
	}

	public void installStrings(JFileChooser jc)
	{
		super.installStrings(jc);
	}

	public ToggleHolder button;

	public void setTreeEnabled(boolean flag)
	{
		tree.setEnabled(flag);
		button.setEnabled(flag);
	}

	public void setDefaultCursor()
	{
		solvazo.MainWindow.runOnEdt(() ->
		{
			chooser.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
		});
	}

	private TreePath findTreePath(File aFile)
	{
		File theFile = aFile;
		// Ancestors are inserted at the front, so the list runs from the top folder down to aFile:
		// for /a/b it becomes [/, /a, /a/b] when / has no parent.
		List ancestors = new ArrayList();
		ancestors.add(theFile);
		while ((theFile = chooser.getFileSystemView().getParentDirectory(theFile)) != null)
		{
			ancestors.add(0, theFile);
			// stop climbing at a restricted root folder
			if (LRTSettings.getInstance().restrictFoldersOn
					&& LRTSettings.getInstance().restrictedFolders != null
					&& LRTSettings.getInstance().restrictedFolders.size() > 0)
			{
				for (String str : LRTSettings.getInstance().restrictedFolders)
				{
					if (theFile.getPath().equals(str))
					{
						theFile = null;
						break;
					}
				}
				if (theFile == null)
					break;
			}
		}
		List treePathArr = new ArrayList();
		DefaultMutableTreeNode currentNode = (DefaultMutableTreeNode) tree.getModel().getRoot();
		treePathArr.add(currentNode);
		boolean found = true;
		// Each pass looks for the first remaining ancestor among the current node's children using
		// File.equals, which compares path strings, so the callers canonicalize first; a level
		// with no match ends the walk.
		while (ancestors.size() > 0)
		{
			if (!found)
				break;
			found = false;
			int count = currentNode.getChildCount();
			for (int i = 0; i < count; i++)
			{
				DefaultMutableTreeNode child = (DefaultMutableTreeNode) currentNode.getChildAt(i);
				File childFile = ((FileNode) child).getFile();
				if (ancestors.get(0).equals(childFile))
				{
					currentNode = child;
					treePathArr.add(currentNode);
					ancestors.remove(0);
					found = true;
					break;
				}
			}
		}
		// The result is the deepest matched prefix. If only / and /a are loaded when looking for
		// /a/b, the path ends at the node for /a; with no match at all it holds only the root.
		TreePath p = new TreePath(treePathArr.toArray());
		return p;
	}

	public void setWaitCursor()
	{
		solvazo.MainWindow.runOnEdt(() ->
		{
			chooser.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
		});
	}

	final void updateSelectedFiles()
	{
		// No selection clears the chooser's file; a selected path ending in a node that is not a
		// FileNode leaves both the chooser and currentDirectory untouched.
		TreePath[] sel = tree.getSelectionPaths();
		if (sel == null || sel.length == 0)
		{
			chooser.setSelectedFile(null);
			return;
		}
		List files = new ArrayList();
		for (int i = 0, c = sel.length; i < c; i++)
		{
			File f = null;
			if (sel[i].getLastPathComponent() instanceof FileNode)
			{
				f = ((FileNode) sel[i].getLastPathComponent()).getFile();
			}
			else
			{
				return;
			}
			files.add(f);

		}
		// currentDirectory takes the first entry of getSelectionPaths, and the chooser receives
		// all the files in that same order.
		currentDirectory = (File) files.get(0); // the folder last selected or pointed at is the current one
		chooser.setSelectedFiles((File[]) files.toArray(new File[0]));
	}

	public void uninstallListeners(JFileChooser fc)
	{
		super.uninstallListeners(fc);
	}

	public void ensureFileIsVisible(JFileChooser fc, File f)
	{
		// Skipped while two or more rows are selected, so a multi-selection is not replaced. The
		// navigation neither selects nor reloads, and super gets the resolved folder rather than
		// f.
		if (f != null && tree.getSelectionCount() < 2)
		{
			f = navigateTo(f, false, false);
			super.ensureFileIsVisible(fc, f);
		}
	}

	public DirectoryNode findNode(File aFile)
	{
		setWaitCursor();
		File theFile = aFile;
		DirectoryNode node = null;
		// Only existing directories are looked up; any other file, null included, returns null.
		if (theFile != null && theFile.isDirectory())
		{
			try
			{
				// If canonicalization fails, the exception is printed and the method returns null
				// before any lookup.
				theFile = theFile.getCanonicalFile();
			}
			catch (Exception ex)
			{
				ex.printStackTrace();
				return null;
			}
			treeBusy = false;
			try
			{
				TreePath p = findTreePath(theFile);
				// The deepest matched node is returned, so a folder not yet loaded in the tree
				// yields its nearest loaded ancestor, cast to DirectoryNode.
				node = (DirectoryNode) p.getLastPathComponent();
			}
			finally
			{
				treeBusy = true;
				setDefaultCursor();
			}
		}

		return node;
	}

	public FileView getFileView(JFileChooser fc)
	{
		return fileView;
	}

	public void rescanCurrentDirectory(JFileChooser fc)
	{
		super.rescanCurrentDirectory(fc);
	}

	public TreeFileChooserUI(ExtendedFileChooser b)
	{
		// button starts as a ToggleHolder so getButton and setTreeEnabled have a target before
		// installComponents replaces it with a ToggleButton. Every icon is a ScaledIcon built from
		// a resource lookup and a size argument.
		super(b);
		approveAction = new ApproveAction(this);
		button = new ToggleHolder();
		newFolderIcon = new ScaledIcon(FastByteArrayOutputStream.l(""), 13);
		driveIcon = new ScaledIcon(com.drew.imaging.webp.nuL.l(""), 13);
		networkIcon = new ScaledIcon(FastByteArrayOutputStream.l(""), 13);
		trashIcon = new ScaledIcon(com.drew.imaging.webp.nuL.l(""), 13);
		fileIcon = new ScaledIcon(FastByteArrayOutputStream.l(""), 13);
		closeIcon = new ScaledIcon(com.drew.imaging.webp.nuL.l(""), 13);
		editIcon = new ScaledIcon(FastByteArrayOutputStream.l(""), 13);
		desktopIcon = new ScaledIcon(com.drew.imaging.webp.nuL.l(""), 13);
		detailIcon = new ScaledIcon(FastByteArrayOutputStream.l(""), 13);
		homeIcon = new ScaledIcon(com.drew.imaging.webp.nuL.l(""), 13);
		collapseIcon = new ScaledIcon(FastByteArrayOutputStream.l(""), 13);
		folderIcon = new ScaledIcon(com.drew.imaging.webp.nuL.l(""), 13);
		computerIcon = new ScaledIcon(FastByteArrayOutputStream.l(""), 13);
		expandIcon = new ScaledIcon(com.drew.imaging.webp.nuL.l(""), 13);
		refreshIcon = new ScaledIcon(FastByteArrayOutputStream.l(""), 12);
		upIcon = new ScaledIcon(com.drew.imaging.webp.nuL.l(""), 12);
		listIcon = new ScaledIcon(FastByteArrayOutputStream.l(""), 12);
		renameIcon = new ScaledIcon(com.drew.imaging.webp.nuL.l(""), 12);
		deleteIcon = new ScaledIcon(FastByteArrayOutputStream.l(""), 12);
		buttonIcon = new ScaledIcon(com.drew.imaging.webp.nuL.l(""), 20);
		buttonDisabledIcon = new ScaledIcon(FastByteArrayOutputStream.l(""), 20);

	}

	public JPopupMenu getPopupMenu()
	{
		return popupMenu;
	}

	public File getFileAt(int x, int y)
	{
		// Only the space below the closest row is rejected: a y past that row's bottom returns
		// null, while a point above the first row still maps to it.
		TreePath tp = tree.getClosestPathForLocation(x, y);
		FileNode fn = (FileNode) tp.getLastPathComponent();
		Rectangle r = tree.getRowBounds(tree.getRowForPath(tp));
		int bottom = r.y + r.height;
		if (y > bottom)
			return null;
		return fn.getFile();
	}

	public DirectoryNode getSelectedNode()
	{
		// Uses the first selected path and expects its last node to be a DirectoryNode.
		if (tree.getSelectionPath() != null)
			return (DirectoryNode) tree.getSelectionPath().getLastPathComponent();
		return null;
	}

	public File revealFile(JFileChooser fc, File selectedFile)
	{
		// Unlike ensureFileIsVisible, this runs for any selection count and selects the resolved
		// folder; it returns that folder, or null for null input.
		if (selectedFile != null)
		{
			selectedFile = navigateTo(selectedFile, true, false);
			super.ensureFileIsVisible(fc, selectedFile);
		}

		return selectedFile;
	}

	private void addNewFolderItem(JFileChooser fc)
	{
		JPopupMenu popup = getPopupMenu();

		// The label text comes from solvazo.Messages, and the action receives this UI and the
		// chooser. installComponents adds the item only when the chooser is not read-only.
		JMenuItem item = new JMenuItem(solvazo.Messages.getString(com.drew.imaging.webp.nuL.l("")));
		item.addActionListener(new unnamed.NewFolderAction(this, fc));
		popup.add(item);
	}

	public Color colorFor(int x, String name, boolean exists, int category, int type)
	{

		// Checks run in order and the first hit wins. An existing entry with x == 0 whose name
		// lacks the prefix below gets (170, 170, 170) whatever its category or type, and type 6
		// falls through to (220, 220, 220).
		if (!exists)
			return new Color(200, 140, 140);
		if (name.startsWith(FastByteArrayOutputStream.l("")))
		{
			if (x == 0)
				return new Color(120, 130, 160);
			else
				return new Color(150, 170, 210);
		}
		if (x == 0)
			return new Color(170, 170, 170);
		if (type == 9 || name.endsWith(com.drew.imaging.webp.nuL.l("")))
		{
			return new Color(150, 150, 150);
		}
		if (category == 1)
			return new Color(150, 210, 170);
		if (type > 0 && type < 8 && type != 6)
			return new Color(250, 230, 180);
		return new Color(220, 220, 220);
	}

	public void installCellRenderer()
	{
		tree.setCellRenderer(new FileTreeCellRenderer(this));
	}

	final File navigateTo(File aFile, boolean flag, boolean flag1)
	{
		setWaitCursor();
		File theFile = aFile;
		// walk up to the nearest existing directory
		try
		{
			// The climb stops at the nearest existing directory. When the parents run out,
			// isDirectory is called on null, and the catch below turns the resulting exception
			// into the fallback.
			while ((!theFile.isDirectory() || !theFile.exists()) && theFile != null)
				theFile = theFile.getParentFile();
		}
		catch (Exception e)
		{
			theFile = null;
		}
		if (theFile == null)
			theFile = new File(System.getProperties().getProperty(FastByteArrayOutputStream.l(""), ""));
		File canonicalFile = null;
		try
		{
			// findTreePath gets the canonical path, because it matches nodes with File.equals.
			canonicalFile = theFile.getCanonicalFile();
		}
		catch (Exception e)
		{
			theFile = new File(System.getProperties().getProperty(com.drew.imaging.webp.nuL.l(""), ""));
		}
		treeBusy = false;
		try
		{
			TreePath p = findTreePath(canonicalFile);
			// flag1 reloads the target's children and flag selects it. The path is expanded and
			// scrolled to in either case, and the horizontal scroll resets to 0 so a deep folder
			// doesn't leave the view shifted right.
			if (p.getLastPathComponent() instanceof FileNode && flag1)
				((FileNode) p.getLastPathComponent()).reload();
			tree.expandPath(p);
			if (flag)
				tree.setSelectionPath(p);
			tree.scrollPathToVisible(p);
			scrollPane.getHorizontalScrollBar().setValue(0);
		}
		finally
		{
			treeBusy = true;
			setDefaultCursor();
		}
		// Returns the resolved folder before canonicalization rather than aFile, so callers get
		// the nearest existing directory.
		return theFile;
	}

	synchronized void loadChildren(FileNode fn, JTree tree)
	{
		// The check and the start sit in a synchronized method, so two calls on this instance
		// cannot both start a thread.
		if (loaderThread == null || !loaderThread.isAlive())
		{
			loaderThread = new ChildLoaderThread(this, chooser);
			loaderThread.start();
		}
		// Only nodes reporting needsLoading are queued, so expanding an already loaded folder
		// queues nothing.
		if (fn.needsLoading())
			loaderThread.enqueue(fn, tree);
		return;
	}

	public void installComponents(JFileChooser fc)
	{
		chooser = (ExtendedFileChooser) fc;

		fc.setLayout(new BorderLayout(0, 5));

		fc.setFileSelectionMode(JFileChooser.DIRECTORIES_ONLY);

		Component theAccessory = fc.getAccessory();
		if (theAccessory != null)
			fc.add(com.drew.imaging.webp.nuL.l(""), fc.getAccessory());

		tree = new FileTree(this);
		ExpansionListener el = new ExpansionListener(this);

		tree.addTreeExpansionListener(el);

		tree.setModel(new FileTreeModel(this, fc.getFileSystemView()));
		// The hidden root, shown with root handles, makes its children appear as expandable
		// top-level entries.
		tree.setRootVisible(false);
		tree.setShowsRootHandles(true);
		tree.setCellRenderer(new FileTreeCellRenderer(this));
		tree.setToolTipText(FastByteArrayOutputStream.l(""));

		tree.setUI(new NodeUI(this));
		scrollPane = new JScrollPane(tree);

		fc.add(scrollPane, BorderLayout.CENTER); // the blank layout name can't place it

		popupMenu.setOpaque(true);
		popupMenu.setLightWeightPopupEnabled(true);
		scrollPane.setBorder(BorderFactory.createEmptyBorder(5, 5, 5, 5));

		// This replaces the constructor's ToggleHolder, so a reference taken earlier from
		// getButton still points to the old object.
		button = new ToggleButton();
		button.setText(null);
		button.setIcon(buttonIcon);
		button.setDisabledIcon(buttonDisabledIcon);
		
		button.addActionListener(new ButtonActionListener(this));

		JPanel center = new JPanel();
		center.setLayout(new BoxLayout(center, BoxLayout.X_AXIS));
		center.add(Box.createHorizontalGlue());
		center.add(button);

		fc.add(center, BorderLayout.SOUTH); // the blank layout name can't place it: the button row goes under the tree

		if (!chooser.isReadOnly())
		{
			addNewFolderItem(fc);
		}
		installPlaceholder(fc);
	}

	private void installPlaceholder(JFileChooser fc)
	{

	}

	public static Icon systemIconFor(File f, boolean isSmall)
	{
		Icon result = null;
		try
		{
			// Reflection looks up a class by name and a static method on it that takes a File,
			// then a method taking a boolean on the returned object; each setAccessible call comes
			// before its invoke.
			Class c = Class.forName(FastByteArrayOutputStream.l(""));
			Method m = c.getMethod(com.drew.imaging.webp.nuL.l(""), File.class);
			m.setAccessible(true);
			Object shellFolder = m.invoke(null, f);
			Method getIcon = shellFolder.getClass().getMethod(FastByteArrayOutputStream.l(""), boolean.class);
			getIcon.setAccessible(true);
			Object icon = getIcon.invoke(shellFolder, isSmall);
			// Only an Image result is used; any other result, or any exception such as a missing
			// class or method, falls back to FileSystemView's system icon.
			if (icon instanceof Image)
			{
				result = new ImageIcon((Image) icon);
			}
		}
		catch (Exception e)
		{
		}

		if (result == null)
			result = FileSystemView.getFileSystemView().getSystemIcon(f);

		return result;
	}

	public void updateNode(File f, boolean b)
	{
		// findNode returns null for anything but an existing directory, so f must be one; the node
		// found, possibly the nearest loaded ancestor, is refreshed with b.
		final DirectoryNode node = findNode(f);
		node.refresh(b);
	}

	public BaseTree getTree()
	{
		return tree;
	}
	
	ImageIcon refreshIcon;

	ImageIcon detailIcon;

	private ImageIcon buttonIcon;

	private ImageIcon buttonDisabledIcon;

	ImageIcon trashIcon;

	ImageIcon closeIcon;

	/**
	 * Field initializers such as these run after super(b) and before the constructor body, so all
	 * icons exist once construction ends.
	 */
	ImageIcon rootIcon = new ScaledIcon(FastByteArrayOutputStream.l(""), 13);

	ImageIcon textMatchIcon = new ScaledIcon(com.drew.imaging.webp.nuL.l(""), 13);

	ImageIcon nameMatchIcon = new ScaledIcon(FastByteArrayOutputStream.l(""), 13);

	/**
	 * Seven on/off pairs, alternating between the two resource lookups.
	 */
	ImageIcon indicator1OnIcon = new ScaledIcon(com.drew.imaging.webp.nuL.l(""), 13);
	ImageIcon indicator1OffIcon = new ScaledIcon(FastByteArrayOutputStream.l(""), 13);
	ImageIcon indicator2OnIcon = new ScaledIcon(com.drew.imaging.webp.nuL.l(""), 13);
	ImageIcon indicator2OffIcon = new ScaledIcon(FastByteArrayOutputStream.l(""), 13);
	ImageIcon indicator3OnIcon = new ScaledIcon(com.drew.imaging.webp.nuL.l(""), 13);
	ImageIcon indicator3OffIcon = new ScaledIcon(FastByteArrayOutputStream.l(""), 13);
	ImageIcon indicator4OnIcon = new ScaledIcon(com.drew.imaging.webp.nuL.l(""), 13);
	ImageIcon indicator4OffIcon = new ScaledIcon(FastByteArrayOutputStream.l(""), 13);
	ImageIcon indicator5OnIcon = new ScaledIcon(com.drew.imaging.webp.nuL.l(""), 13);
	ImageIcon indicator5OffIcon = new ScaledIcon(FastByteArrayOutputStream.l(""), 13);
	ImageIcon indicator6OnIcon = new ScaledIcon(com.drew.imaging.webp.nuL.l(""), 13);
	ImageIcon indicator6OffIcon = new ScaledIcon(FastByteArrayOutputStream.l(""), 13);
	ImageIcon indicator7OnIcon = new ScaledIcon(com.drew.imaging.webp.nuL.l(""), 13);
	ImageIcon indicator7OffIcon = new ScaledIcon(FastByteArrayOutputStream.l(""), 13);

	public File getSelectedFile()
	{
		return chooser.getSelectedFile();
	}

	public void refresh()
	{
		// Reloads with the chooser's current selection, so that file is selected again after the
		// rebuild.
		reloadTree(chooser.getSelectedFile());
	}

	// the file view's base, reachable from FileViewImpl
	public class FileViewBase extends BasicFileView
	{
	}
}
