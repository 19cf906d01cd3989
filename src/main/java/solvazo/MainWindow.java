/*
 * Builds the program's main frame and serves as the hub that menus, key bindings, listeners and
 * background tasks call back into. The table model's PhotoList is the one sequence that the table,
 * slider, preview and jobs all read. Loading a folder empties it and a queued task fills it again,
 * and most edits end in refreshTable, which fires the model change and repaints the table and the
 * preview. Many public fields and methods are aliases that share one object or delegate to one
 * another. Swing work from other threads goes through runOnUiThread, runLater or runAndWait, and
 * long jobs go onto the static queues and executors. initFolderTree and initializeUi are separate
 * public steps that the constructor does not run.
 */
package solvazo;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Cursor;
import java.awt.Desktop;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.Frame;
import java.awt.GraphicsDevice;
import java.awt.GraphicsEnvironment;
import java.awt.Rectangle;
import java.awt.color.ICC_ColorSpace;
import java.awt.color.ICC_Profile;
import java.awt.event.ActionEvent;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.FileFilter;
import java.io.FileInputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URI;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Scanner;
import java.util.Set;
import java.util.Vector;
import java.util.WeakHashMap;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.imageio.ImageIO;
import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JProgressBar;
import javax.swing.JRadioButtonMenuItem;
import javax.swing.JScrollPane;
import javax.swing.JSlider;
import javax.swing.JSplitPane;
import javax.swing.JTabbedPane;
import javax.swing.JTable;
import javax.swing.JToggleButton;
import javax.swing.JToolBar;
import javax.swing.KeyStroke;
import javax.swing.ListSelectionModel;
import javax.swing.SwingUtilities;
import javax.swing.WindowConstants;
import javax.swing.table.TableCellEditor;
import javax.swing.table.TableColumn;

import solvazo.photo.Photo;
import solvazo.photo.Photo2;
import solvazo.photo.PhotoList;
import solvazo.photo.PreviewPanel;
import solvazo.settings.LRTSettings;
import solvazo.version.ChannelVersion;
import solvazo.version.Version;

import unnamed.AdjustmentPanel;
import unnamed.BackgroundTask;
import unnamed.ColumnHeaderRenderer;
import unnamed.CompositeWorker;
import unnamed.DeflickerOperation;
import unnamed.DeflickerPanel;
import unnamed.DeflickerPanel2;
import unnamed.DeflickerTask;
import unnamed.DialogHelper;
import unnamed.ExposureEditorPanel;
import unnamed.ExtendedFileChooser;
import unnamed.ImageList;
import unnamed.ImportDialog;
import unnamed.LinearSpaceGenerator;
import unnamed.ListProperties;
import unnamed.Metric;
import unnamed.NamedComboBoxModel;
import unnamed.PanelBase;
import unnamed.ParameterRegistry;
import unnamed.ProgressWorker;
import unnamed.RangeCellEditor;
import unnamed.RenderDialog;
import unnamed.SettingsPanel;
import unnamed.TaskQueue;
import unnamed.ToggleItem;
import unnamed.TreeFileChooserUI;

/**
 * The main window: the folder tree on the left, the frame table with the preview, the slider and the side panels
 * on the right, the title label, the toolbar and the status and progress line. It holds the program's queues and
 * hands the jobs of its menus, toolbar and listeners on to {@link SolvaZoMain}, {@link ControlPanel}, the panels
 * and the tasks.
 */
public class MainWindow extends JFrame {

	// ---- the program's queues and shared state ----

	public static MainWindow instance;
	/**
	 * Set in the constructor to the same window as instance.
	 */
	public static MainWindow frame;

	/** The frames a folder holds. */
	public static final FileFilter PHOTO_FILTER = new solvazo.photo.ExtensionFileFilter();

	/**
	 * Six separate queues. A job submitted to one does not wait for the jobs of another.
	 */
	public static TaskQueue activeTasks = new TaskQueue();
	public static TaskQueue backgroundTasks = new TaskQueue();
	public static TaskQueue scheduledTasks = new TaskQueue();
	public static TaskQueue taskQueue = new TaskQueue();
	public static TaskQueue taskRunner = new TaskQueue();
	public static TaskQueue backgroundQueue = new TaskQueue();
	/**
	 * Each single-thread executor runs its jobs one at a time, in the order they were submitted.
	 */
	public static ExecutorService workerQueue = Executors.newSingleThreadExecutor();
	public static ExecutorService renderExecutor = Executors.newSingleThreadExecutor();
	/**
	 * A cached pool runs each runAsync job on an idle or new thread, so these jobs have no order
	 * between them.
	 */
	public static ExecutorService taskExecutor = Executors.newCachedThreadPool();
	public static ProgressWorker progressWorker;

	public static BackgroundTask currentTask;
	public static Thread previewLoader;
	public static Thread exporter;
	public static Thread thumbnailLoader;
	public static Thread renderThread;
	public static Thread ioThread;
	public static Scanner reader;

	public static ImportDialog importDialog;
	public static boolean autoApply;
	public static boolean playbackFinished;
	/**
	 * The model index of the column picked in the header, or -1. It is read only when a column job
	 * runs, and every column job returns early for an index below
	 * PhotoTableModel.fixedColumnCount.
	 */
	public static int selectedColumn = -1;
	public static BusyFlags busyFlag = new BusyFlags();
	public static PhotoRegistry photoRegistry;

	// ---- the program and its helpers ----

	public SolvaZoMain main;
	/**
	 * The same object as main. The four IconResources fields below also share one instance, as do
	 * controls and actions.
	 */
	public SolvaZoMain controller;
	public IconResources icons;
	public IconResources iconResources;
	public IconResources iconSet;
	public IconResources resources;
	public Controls controls;
	public Controls actions;
	public TaskQueue jobQueue = new TaskQueue();
	public FolderProcessor batchProcessor;
	public Calculator calculator = new Calculator();
	public DeflickerControl deflicker = new DeflickerControl();
	/**
	 * Aliases like this one share the object, so a change made through either name shows through
	 * the other.
	 */
	public DeflickerControl deflickerPreview = deflicker;
	public RenderSettings renderSettings = new RenderSettings();
	public RenderSettings exportSettingsPanel = renderSettings;
	public Map<String, Object> exportOptions = new ConcurrentHashMap<>();
	public PhotoIndex photoIndex = new PhotoIndex();
	public FolderNavigator refresher = new FolderNavigator();
	public NameList fileNames = new NameList();
	public RecentFolders recentFolders = new RecentFolders();

	// ---- the folder tree ----

	public ExtendedFileChooser folderChooser;
	public ExtendedFileChooser treeChooser;
	public ExtendedFileChooser fileChooser;
	public String folderPath;
	public File currentFolderFile;
	public Photo currentSequence;
	public File lastProjectFolder;

	// ---- the frame table ----

	public PhotoTableModel tableModel;
	public PhotoTable photoTable;
	public PhotoTable frameTable;
	public PhotoTable dataTable;
	public PhotoTable table;
	public JScrollPane tableScroller;
	public JPopupMenu columnMenu = new JPopupMenu();
	public JPopupMenu popupMenu = new JPopupMenu();
	public RowSelection rowSelection = new RowSelection();

	// ---- the slider and the playback ----

	public FrameSlider frameSlider;
	public FrameSlider positionSlider;
	public FrameSlider slider;
	public JSlider smoothingSlider = new JSlider(0, 100, 50);
	public SliderBar sliderHost;
	public SliderBar secondaryView;
	public PlayButton playButton = new PlayButton();
	public JToggleButton playToggle = playButton;
	public JButton stopButton = new JButton();
	public PlaybackTask playbackTask;
	public boolean keyframePanelWasEnabled;

	// ---- the preview ----

	public PreviewPanel previewPanel;
	public JPanel navigator = new JPanel();
	public JDialog previewWindow;
	public GraphOptions graphOptions = new GraphOptions();
	public GraphOptions previewControls = graphOptions;
	public MetricList metricList = new MetricList(ParameterRegistry.getInstance().toVector());
	/**
	 * The combo box uses metricList as its model, so its selected index is also the index into
	 * metricList in getMainMetric.
	 */
	public javax.swing.JComboBox metricBox = new javax.swing.JComboBox(metricList);
	public CurvePanel curvePanel = new CurvePanel();
	public Map<String, BufferedImage> previewCache = new ConcurrentHashMap<>();
	/**
	 * The same map as previewCache: clearing either one clears both.
	 */
	public Map<String, BufferedImage> thumbnailCache = previewCache;
	/** Per frame, its exposure before the adjustment and the one shown. */
	private final Map<Photo, double[]> adjustedExposures = new WeakHashMap<>();
	public File previewFile;
	public long previewRequestTime;
	public Object hoverPhoto;
	public int pressedKey;
	public ICC_ColorSpace workingColorSpace;
	public ICC_ColorSpace displayColorSpace;

	// ---- the side panels ----

	public SidePanel toolPanel = new SidePanel();
	/**
	 * sidePanel, panelContainer and panelRegistry are all the toolPanel, which toolScroller wraps.
	 */
	public SidePanel sidePanel = toolPanel;
	public SidePanel panelContainer = toolPanel;
	public SidePanel panelRegistry = toolPanel;
	public JScrollPane toolScroller = new JScrollPane(toolPanel);
	public TablePanel tablePanel;
	public ExposureEditorPanel keyframePanel;
	public JPanel markerPanel = new JPanel();
	public JComponent infoComponent = new JLabel();
	public JComponent toolbarComponent = new JPanel(new FlowLayout(FlowLayout.LEFT, 2, 0));
	public JComponent toggledComponent;
	public JDialog controlWindow;

	// ---- title, toolbar, status and progress ----

	public JLabel titleLabel = new JLabel();
	public ToolBar toolbar;
	public ToolBar toolBar;
	public ButtonPanel buttonPanel = new ButtonPanel();
	public ButtonPanel actionPanel = buttonPanel;
	public ButtonPanel controlPanel = buttonPanel;
	public StatusBar statusBar = new StatusBar();
	public StatusBar progressDisplay = statusBar;
	/**
	 * These are the status bar's own labels, so text set here shows in its line.
	 */
	public JLabel statusLabel = statusBar.statusLabel;
	public JLabel statusIcon = statusBar.statusIcon;
	public JPanel infoPanel = new JPanel(new BorderLayout());
	public JLabel previewReminder = new JLabel();
	public JLabel modeLabel = new JLabel();
	public JLabel detailLabel = new JLabel();
	public JLabel extraLabel = new JLabel();
	public JLabel valueLabel = new JLabel();
	public JCheckBox checkBox = new JCheckBox();
	public JCheckBox autoCheck = new JCheckBox();
	public JCheckBox compatibilityCheckBox = new JCheckBox();
	public JCheckBox skipRefreshCheckBox = new JCheckBox();
	public JCheckBox previewCheckBox = new JCheckBox();
	public JCheckBox toggleCheckBox = new JCheckBox();
	public JToggleButton modeToggle = new JToggleButton();
	public JButton refreshButton = new JButton();
	public JButton wizardButton = new JButton();
	public Font spinnerFont = new Font(Font.MONOSPACED, Font.PLAIN, 12);
	public Font headerFont;
	public Font cellFont;
	public MenuBar menuBar = new MenuBar();
	public JRadioButtonMenuItem[] workflowItems = new JRadioButtonMenuItem[0];
	public JTabbedPane tabs = new JTabbedPane();
	public SettingsPanel settingsPanel;
	/**
	 * -1 until onTabChanged first runs, so that first call only activates the shown tab.
	 */
	private int lastTabIndex = -1;
	public MainPanel mainPanel;
	public JSplitPane splitPane;

	// ---- running work ----

	public BackgroundTask activeWorker;
	public BackgroundTask backgroundTask;
	public BackgroundTask deflickerTask;
	public BackgroundTask refreshTask;
	public BackgroundTask loadTask;
	public BackgroundTask renderWorker;
	public CompositeWorker compositeWorker;
	public Importer importer = new Importer();

	// ---- modes ----

	public boolean refreshing;
	public boolean filterEnabled = true;
	public boolean modeActive;
	public float accuracyThreshold = 0.001F;
	public String storedOption;
	public String storedSetting;

	private boolean busy;
	private boolean previewEnabled;
	private boolean loading;
	private boolean saving;
	private boolean processing;
	private boolean working;
	private boolean playing;
	private boolean loopMode;
	private boolean editing;
	private boolean markerMode;
	private boolean hidden;
	private boolean filterMode;
	private boolean compactMode;
	private boolean fullPreview;
	private boolean compatibilityMode;
	private boolean interactive = true;
	private boolean modified;
	private boolean toggled;
	private boolean timelapseEnabled = true;
	private boolean firstOption = true;
	private boolean secondOption = true;
	private boolean usingMasks = true;
	private int viewMode;
	private int mode;
	private int choice = 0;
	private int currentIndex;
	private int busyState;
	/**
	 * Synchronized, because folders are marked and cleared from worker threads as well as the
	 * event thread.
	 */
	private Set<File> busyFolders = Collections.synchronizedSet(new HashSet<File>());
	/**
	 * Each entry holds the column's model index followed by the value of every row in row order;
	 * see rememberColumn.
	 */
	private List<Object[]> undoStack = new ArrayList<>();
	private List<Object[]> redoStack = new ArrayList<>();
	private Object[] copiedValues;
	/**
	 * The bounds from before toggleFullScreen filled the screen; they are put back when it is
	 * switched off.
	 */
	private Rectangle normalBounds;
	private String outputPath;
	private int lastExported;
	private String exportMessage;

	public MainWindow(SolvaZoMain main) {
		this.main = main;
		this.controller = main;
		// The static references are set before any part is built, so the parts created below can
		// already reach the window through them.
		instance = this;
		frame = this;
		SolvaZoMain.flags = SolvaZoMain.fonts = this;
		SolvaZoMain.config = main;
		photoRegistry = new PhotoRegistry();
		// The frame does not close itself; closing goes through CloseWindowListener.
		setDefaultCloseOperation(WindowConstants.DO_NOTHING_ON_CLOSE);
		addWindowListener(new CloseWindowListener(this));

		this.icons = new IconResources();
		this.iconResources = icons;
		this.iconSet = icons;
		this.resources = icons;
		this.controls = new Controls(icons);
		this.actions = controls;
		this.batchProcessor = new FolderProcessor(this);

		try {
			// Both colour spaces are the same sRGB instance. If creating it fails the error is
			// logged and both fields stay null.
			workingColorSpace = new ICC_ColorSpace(ICC_Profile.getInstance(java.awt.color.ColorSpace.CS_sRGB));
			displayColorSpace = workingColorSpace;
		} catch (RuntimeException e) {
			AppLogger.logError("", e);
		}

		// One column label per registry entry. PhotoTableModel adds its fixed columns to these.
		Vector<String> columns = new Vector<>();
		ParameterRegistry registry = ParameterRegistry.getInstance();
		for (int i = 0; i < registry.getCount(); i++) columns.add(registry.getLabel(i));
		this.tableModel = new PhotoTableModel(columns);
		this.photoTable = new PhotoTable(tableModel);
		// Only the data columns, from dataColumnOffset on, get the custom header renderer.
		for (int i = PhotoTableModel.dataColumnOffset; i < tableModel.getColumnCount(); i++) {
			photoTable.getColumnModel().getColumn(i).setHeaderRenderer(new ColumnHeaderRenderer());
		}
		this.frameTable = photoTable;
		this.dataTable = photoTable;
		this.table = photoTable;
		photoTable.setSelectionMode(ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);
		photoTable.setRowHeight(PhotoTableModel.rowHeight);
		photoTable.getTableHeader().addMouseListener(new HeaderClickListener(this));
		photoTable.addMouseListener(new TableMouseListener(this));
		// Waiting until the selection stops adjusting means a drag across rows runs
		// onSelectionChanged once, at the end, not for every row passed.
		photoTable.getSelectionModel().addListSelectionListener(e -> {
			if (!e.getValueIsAdjusting()) {
				onSelectionChanged();
			}
		});
		this.tableScroller = new JScrollPane(photoTable);
		this.headerFont = photoTable.getTableHeader().getFont();
		this.cellFont = photoTable.getFont();
		this.keyframePanel = new ExposureEditorPanel(this);

		this.frameSlider = new FrameSlider(this, JSlider.HORIZONTAL, 0, 0, 0);
		this.positionSlider = frameSlider;
		this.slider = frameSlider;
		// This listener and onSelectionChanged keep slider and table in step without looping.
		// Dragging to 5 selects row 5, onSelectionChanged finds the slider already at 5 and leaves
		// it alone, and the row check below then stops the cycle.
		frameSlider.addChangeListener(e -> {
			int v = frameSlider.getValue();
			if (v < getPhotos().size()) previewPanel.showSeries(getPhotos(), v);
			// With two or more rows selected the slider does not change the selection, so a
			// multi-row selection survives scrubbing.
			if (!frameSlider.getValueIsAdjusting() && v < photoTable.getRowCount() && photoTable.getSelectedRowCount() <= 1
					&& photoTable.getSelectedRow() != v) {
				photoTable.getSelectionModel().setSelectionInterval(v, v);
			}
		});
		this.sliderHost = new SliderBar(frameSlider);
		this.secondaryView = new SliderBar(new JSlider(0, 0, 0));
		frameSlider.addChangeListener(new SliderSyncListener2(this));
		secondaryView.getSlider().addChangeListener(new SliderLinkListener(this));
		secondaryView.getSlider().addChangeListener(new PreviewSliderListener(this));
		secondaryView.getSlider().addChangeListener(new SliderSyncListener(this));

		// The preview is given the table's own list in both places, so it shows the rows the table
		// holds.
		this.previewPanel = new PreviewPanel(getPhotos(), getPhotos(), main);
		new java.awt.dnd.DropTarget(this, new FileDropListener(this));

		this.toolbar = new ToolBar();
		this.toolBar = toolbar;
		// ToolBar creates this button disabled, so the listener only does something once the
		// button has been enabled.
		toolbar.openButton.addActionListener(e -> importDialog.setVisible(true));

		// The order fixes the toolbar's buttons: open from ToolBar, then refresh from
		// layoutWindow, then the command icons from createMenus, then the toggles from addToggles.
		layoutWindow();
		createMenus();
		addToggles();
		createTableMenus();
		bindShortcuts();
	}

	// ---- layout ----

	private void layoutWindow() {
		JPanel header = new JPanel(new BorderLayout());
		header.add(titleLabel, BorderLayout.WEST);
		// The refresh button takes its action from RefreshAction; the Shortcuts.reload binding
		// presses this button.
		refreshButton.setAction(new RefreshAction(this, Messages.get("")));
		toolbar.add(refreshButton);
		header.add(toolbar, BorderLayout.CENTER);

		JPanel sliderPanel = new JPanel(new BorderLayout());
		sliderPanel.add(playButton, BorderLayout.WEST);
		sliderPanel.add(sliderHost, BorderLayout.CENTER);
		sliderPanel.add(stopButton, BorderLayout.EAST);
		// The play toggle's own state decides: selecting it starts playback and deselecting it
		// stops playback.
		playButton.addActionListener(e -> {
			if (playButton.isSelected()) startPlayback(); else stopPlayback();
		});
		stopButton.addActionListener(e -> stopPlayback());

		graphOptions.add(metricBox);
		metricBox.addActionListener(e -> repaintPreview());

		JPanel previewArea = new JPanel(new BorderLayout());
		previewArea.add(graphOptions, BorderLayout.NORTH);
		previewArea.add(previewPanel, BorderLayout.CENTER);
		previewArea.add(sliderPanel, BorderLayout.SOUTH);

		// The preview sits left of the scrolled side panels, and resize weight 0.5 shares any
		// change in width equally between them.
		JSplitPane right = new JSplitPane(JSplitPane.HORIZONTAL_SPLIT, previewArea, toolScroller);
		right.setResizeWeight(0.5);

		this.tablePanel = new TablePanel(this, new BorderLayout());
		tablePanel.add(tableScroller, BorderLayout.CENTER);

		JSplitPane content = new JSplitPane(JSplitPane.VERTICAL_SPLIT, right, tablePanel);
		content.setResizeWeight(0.6);
		// setViewMode and setHidden later show a hidden table again at this split pane's resize
		// weight, taken as a fraction of its height.
		content.setDividerLocation(LRTSettings.DEFAULT_PREVIEW_HEIGHT); // the table takes the room left below the preview

		this.mainPanel = new MainPanel();
		mainPanel.add(content, BorderLayout.CENTER);
		mainPanel.add(markerPanel, BorderLayout.NORTH);
		// Hidden until setMarkerMode switches it on.
		markerPanel.setVisible(false);

		// The left side starts as an empty panel, which initFolderTree later fills with the folder
		// tree.
		this.splitPane = new JSplitPane(JSplitPane.HORIZONTAL_SPLIT, new JPanel(new BorderLayout()), mainPanel);
		splitPane.setDividerLocation(300);

		infoPanel.add(previewReminder, BorderLayout.CENTER);
		infoPanel.add(infoComponent, BorderLayout.EAST);
		statusBar.add(infoPanel, BorderLayout.EAST);

		getContentPane().setLayout(new BorderLayout());
		getContentPane().add(header, BorderLayout.NORTH);
		getContentPane().add(splitPane, BorderLayout.CENTER);
		getContentPane().add(statusBar, BorderLayout.SOUTH);
	}

	/** Puts the commands of {@link Controls} into the menus, and those with an icon into the toolbar. */
	private void createMenus() {
		// Collects every public ActionCommand field of Controls by reflection. A command that two
		// fields refer to gets only one menu item.
		List<ActionCommand> commands = new ArrayList<>();
		for (Field field : Controls.class.getFields()) {
			if (field.getType() != ActionCommand.class) continue;
			try {
				ActionCommand command = (ActionCommand) field.get(controls);
				if (command != null && !commands.contains(command)) commands.add(command);
			} catch (IllegalAccessException e) {
				AppLogger.logError("", e);
			}
		}
		JMenu menu = null;
		for (int i = 0; i < commands.size(); i++) {
			// A new menu starts at every twentieth command, so 45 commands make three menus of 20,
			// 20 and 5.
			if (i % 20 == 0) {
				menu = new JMenu(Messages.get(""));
				menuBar.add(menu);
			}
			ActionCommand command = commands.get(i);
			menu.add(new JMenuItem(command));
			// Only commands with a small icon also get a toolbar button, and that button shows the
			// icon alone.
			if (command.getValue(Action.SMALL_ICON) != null) {
				JButton button = toolbar.add(command);
				button.setHideActionText(true);
			}
		}
		JMenu workflowMenu = new JMenu(Messages.get(""));
		ButtonGroup group = new ButtonGroup();
		String[] names = { "", "" };
		workflowItems = new JRadioButtonMenuItem[names.length];
		for (int i = 0; i < names.length; i++) {
			workflowItems[i] = new JRadioButtonMenuItem(Messages.get(names[i]));
			workflowItems[i].setName(names[i]);
			// The button group allows only one workflow to be selected at a time.
			group.add(workflowItems[i]);
			workflowMenu.add(workflowItems[i]);
		}
		workflowMenu.addSeparator();
		JMenuItem exportItem = new JMenuItem(Messages.get(""));
		// This path copies the selected frames, or all of them, to a chosen folder through
		// exportFrames.
		exportItem.addActionListener(e -> chooseExportFolder());
		workflowMenu.add(exportItem);
		workflowMenu.add(new ProjectAction(this, Messages.get("")));
		JMenuItem compositeItem = new JMenuItem(Messages.get(""));
		compositeItem.addActionListener(e -> showCompositeDialog());
		workflowMenu.add(compositeItem);
		JMenuItem timeItem = new JMenuItem(Messages.get(""));
		timeItem.addActionListener(e -> showTimeOffsetDialog());
		workflowMenu.add(timeItem);
		workflowMenu.add(menuBar.defaultModeItem);
		workflowMenu.add(menuBar.settingItem);
		JMenuItem lightroomItem = new JMenuItem(Messages.get(""));
		lightroomItem.addActionListener(e -> {
			if (currentFolderFile != null) LightroomLauncher.openInLightroom(this, currentFolderFile);
		});
		workflowMenu.add(lightroomItem);
		menuBar.defaultModeItem.addActionListener(e -> setMode(0));
		int selected = LRTSettings.getInstance().manualWorkflowSelection;
		// A stored selection outside the list, such as the -1 that resetWorkflow writes, falls
		// back to the first workflow.
		workflowItems[selected >= 0 && selected < names.length ? selected : 0].setSelected(true);
		menuBar.add(workflowMenu);
		setJMenuBar(menuBar);
	}

	/** The view's toggles and buttons in the toolbar, and the sync toggles of the two slider bars. */
	private void addToggles() {
		toolbar.overlayToggle.addItemListener(new ViewModeListener(this));
		toolbar.filterToggle.addItemListener(new ItemToggleListener(this));
		modeToggle.addItemListener(new ToggleStateListener(this));
		modeToggle.addActionListener(new ToggleSyncListener2(this));
		toggleCheckBox.addItemListener(new ToggleTooltipListener(this));
		toggleCheckBox.addItemListener(new ToggleEnabler(this));
		JButton windowButton = new JButton(icons.hideIcon);
		windowButton.addActionListener(new PanelToggleListener(this, windowButton));
		JButton controlsButton = new JButton(Messages.get(""));
		controlsButton.addActionListener(new ToggleVisibilityListener(this));
		sliderHost.syncToggle.addActionListener(new ToggleSyncListener(this));
		secondaryView.syncToggle.addActionListener(new ToggleSyncListener3(this));
		menuBar.settingItem.addItemListener(new SettingToggleListener(this));
		for (JComponent c : new JComponent[] { modeToggle, toolbar.overlayToggle, toolbar.filterToggle, toggleCheckBox, windowButton, controlsButton }) {
			toolbar.add(c);
		}
	}

	/** The row popup of the table (TablePopupAdapter) and the menu of a data column's header (HeaderClickListener). */
	private void createTableMenus() {
		// The popup's items follow this order. A job runs only when its item is chosen, so
		// selectedColumn is read at that moment, not when the menu is built.
		addItem(popupMenu, () -> createKeyframes());
		addItem(popupMenu, () -> removeKeyframes());
		addItem(popupMenu, () -> activeTasks.submit(new ApplyMaskTask(this, "", Messages.get(""), true)));
		addItem(popupMenu, () -> activeTasks.submit(new ApplyMaskTask2(this, "", Messages.get(""), true)));
		addItem(popupMenu, () -> deleteSelectedRows());
		addItem(columnMenu, () -> copyColumnValues());
		addItem(columnMenu, () -> pasteColumnValues());
		// false fills only the selected rows and true fills every row, both from the value of the
		// first selected row.
		addItem(columnMenu, () -> fillColumn(selectedColumn, false));
		addItem(columnMenu, () -> fillColumn(selectedColumn, true));
		addItem(columnMenu, () -> clearColumn(selectedColumn));
		addItem(columnMenu, () -> showColumnChooser());
	}

	private void addItem(JPopupMenu menu, Runnable job) {
		// JPopupMenu.add returns the item it was given, so the listener is attached to the item
		// now in the menu.
		menu.add(new JMenuItem(Messages.get(""))).addActionListener(e -> job.run());
	}

	/** Binds the key strokes of {@link Shortcuts} to the window's jobs. */
	private void bindShortcuts() {
		// These bindings go on the root pane for WHEN_IN_FOCUSED_WINDOW, so they act wherever in
		// the window the focus is.
		bind(Shortcuts.open, () -> openFolder());
		// save writes only the selected rows when there are any; saveAs below always writes every
		// frame.
		bind(Shortcuts.save, () -> saveMetadata(main.getCurrentPhoto()));
		bind(Shortcuts.saveAs, () -> saveMetadataAll(main.getCurrentPhoto(), false));
		bind(Shortcuts.reload, () -> refreshButton.doClick());
		bind(Shortcuts.reloadAll, () -> TaskQueue.getInstance().submit(new ReloadTask(this, "", Messages.get(""), true)));
		bind(Shortcuts.selectAll, () -> photoTable.selectAll());
		bind(photoTable, JComponent.WHEN_FOCUSED, Shortcuts.copy, () -> copyColumnValues()); // before the table's own copy
		// Like copy, paste is bound only while the table itself has focus.
		bind(photoTable, JComponent.WHEN_FOCUSED, Shortcuts.paste, () -> pasteColumnValues());
		// Delete and backspace both clear the chosen column, in the selected rows or, with none
		// selected, in every row.
		bind(Shortcuts.delete, () -> clearColumn(selectedColumn));
		bind(Shortcuts.backspace, () -> clearColumn(selectedColumn));
		bind(Shortcuts.info, () -> showStatistics());
		bind(Shortcuts.markers, () -> setMarkerMode(!isMarkerMode()));
		bind(Shortcuts.keyK, () -> createKeyframes());
		bind(Shortcuts.reset, () -> resetKeyframes());
		bind(Shortcuts.print, () -> openRenderDialog());
		bind(Shortcuts.loadList, () -> main.controlPanel.openProject());
		bind(Shortcuts.newTab, () -> main.controlPanel.saveProject());
		bind(Shortcuts.reopenTab, () -> {
			// Does nothing until lastProjectFolder has been set.
			if (lastProjectFolder != null) openFolder(lastProjectFolder);
		});
		bind(Shortcuts.altF4, () -> exitApplication());
		bind(Shortcuts.rename, () -> editRow(photoTable.getSelectedRow()));
		KeyStroke[] rates = { Shortcuts.rate0, Shortcuts.rate1, Shortcuts.rate2, Shortcuts.rate3, Shortcuts.rate4, Shortcuts.rate5 };
		for (int i = 0; i < rates.length; i++) {
			// A copy of the loop index is taken because the lambda needs an effectively final
			// value; the six strokes set ratings 0 to 5.
			int rating = i;
			bind(photoTable, JComponent.WHEN_FOCUSED, rates[i], () -> rateRows(rating)); // typed into the table, not its editor
		}
		getRootPane().addKeyListener(new KeyAdapter() {
			@Override
			public void keyPressed(KeyEvent e) {
				// pressedKey holds the code of the key that is down and goes back to 0 on release,
				// so other code can ask which key is held.
				pressedKey = e.getKeyCode();
			}

			@Override
			public void keyReleased(KeyEvent e) {
				pressedKey = 0;
			}
		});
	}

	private void bind(KeyStroke stroke, Runnable job) {
		bind(getRootPane(), JComponent.WHEN_IN_FOCUSED_WINDOW, stroke, job);
	}

	private void bind(JComponent target, int condition, KeyStroke stroke, Runnable job) {
		// The stroke's string form is the key in both the input map and the action map, so binding
		// the same stroke on the same component again replaces the earlier job.
		String key = stroke.toString();
		target.getInputMap(condition).put(stroke, key);
		target.getActionMap().put(key, new AbstractAction() {
			@Override
			public void actionPerformed(ActionEvent e) {
				job.run();
			}
		});
	}

	// ---- the EDT family ----

	/** Runs the job on the event thread later. */
	public static void runLater(Runnable job) {
		SwingUtilities.invokeLater(job);
	}

	/** Runs the job on the event thread and waits for it. */
	public static void runAndWait(Runnable job) {
		// On the event thread the job runs at once, since SwingUtilities.invokeAndWait must not be
		// called from that thread.
		if (SwingUtilities.isEventDispatchThread()) {
			job.run();
			return;
		}
		try {
			SwingUtilities.invokeAndWait(job);
		} catch (InterruptedException e) {
			// The wait is given up, not the job, and the interrupt flag is set again so that a
			// caller such as updatePhotos can see it and stop.
			Thread.currentThread().interrupt();
		} catch (java.lang.reflect.InvocationTargetException e) {
			// An exception thrown by the job is unwrapped and logged, not rethrown, so the caller
			// carries on as if the job had finished.
			AppLogger.logError("", e.getCause() instanceof Exception ? (Exception) e.getCause() : e);
		}
	}

	/**
	 * invokeLater and runWhenReady never run at once. invokeAndWait, invokeNow, runNow and
	 * runOnEventThread wait for the job. invokeOnEDT, runInUiThread and runOnEdt behave like
	 * runOnUiThread.
	 */
	public static void invokeLater(Runnable job) {
		runLater(job);
	}

	public static void invokeAndWait(Runnable job) {
		runAndWait(job);
	}

	public static void invokeNow(Runnable job) {
		runAndWait(job);
	}

	public static void runNow(Runnable job) {
		runAndWait(job);
	}

	public static void invokeOnEDT(Runnable job) {
		runOnUiThread(job);
	}

	public static void runInUiThread(Runnable job) {
		runOnUiThread(job);
	}

	public static void runOnEdt(Runnable job) {
		runOnUiThread(job);
	}

	public static void runOnEventThread(Runnable job) {
		runAndWait(job);
	}

	/** Runs the job at once on the event thread, or later from another thread. */
	public static void runOnUiThread(Runnable job) {
		// On the event thread the job's effects are visible as soon as this returns. From any
		// other thread it returns before the job has run.
		if (SwingUtilities.isEventDispatchThread()) job.run(); else runLater(job);
	}

	public static void runWhenReady(Runnable job) {
		runLater(job);
	}

	/** Runs the job off the event thread. */
	public static void runAsync(Runnable job) {
		taskExecutor.execute(job);
	}

	/** Queues a job under a title and message on the shared task queue. */
	public static void submit(String title, String message, Runnable job) {
		// The job is wrapped in a task on the shared TaskQueue. The task's result is the title.
		TaskQueue.getInstance().submit(new BackgroundTask<String, Void>(title, message, true) {
			@Override
			protected String doInBackground() {
				job.run();
				return title;
			}
		});
	}

	// ---- the sequence ----

	/** The sequence of the table. */
	public PhotoList getPhotos() {
		// getSequence, getCatalog, getPhotoList, getPhotoModel and getPhotoSequence all return
		// this same list.
		return tableModel.getPhotos();
	}

	public PhotoList getSequence() {
		return getPhotos();
	}

	public PhotoList getCatalog() {
		return getPhotos();
	}

	public PhotoList getPhotoList() {
		return getPhotos();
	}

	public PhotoList getPhotoModel() {
		return getPhotos();
	}

	public PhotoList getPhotoSequence() {
		return getPhotos();
	}

	/** Replaces the frames of the table with those of the list. */
	public void setPhotoList(PhotoList photos) {
		PhotoList current = getPhotos();
		// Given a different list, its frames replace the table's rows one at a time from the
		// front. With null or the table's own list nothing is copied, but the refresh below still
		// runs.
		if (photos != null && photos != current) {
			while (current.size() > 0) tableModel.removePhoto(0);
			for (int i = 0; i < photos.size(); i++) tableModel.addPhoto(photos.get(i));
		}
		// The model change is fired on the event thread, because the rows may have been replaced
		// from a worker thread.
		runOnUiThread(() -> tableModel.fireTableDataChanged());
		refreshView();
	}

	public List<Photo2> getSelectedItems() {
		List<Photo2> items = new ArrayList<>();
		for (int row : photoTable.getSelectedRows()) {
			// Rows beyond the list are skipped; the view can still show them until the model's
			// change event has been handled.
			if (row < getPhotos().size()) items.add(getPhotos().get(row));
		}
		return items;
	}

	// ---- the table ----

	public PhotoTable getTable() {
		return photoTable;
	}

	public PhotoTable getPhotoTable() {
		return photoTable;
	}

	public PhotoTable getTableView() {
		return photoTable;
	}

	public PhotoTableModel getTableModel() {
		return tableModel;
	}

	public JScrollPane getTableContainer() {
		return tableScroller;
	}

	public TableColumn getColumn(int modelIndex) {
		// A column that is not displayed has view index -1 and yields null.
		int view = photoTable.convertColumnIndexToView(modelIndex);
		if (view < 0) return null;
		return photoTable.getColumnModel().getColumn(view);
	}

	public RowSelection getSelection() {
		return rowSelection;
	}

	public RowSelection getRowSelection() {
		return rowSelection;
	}

	public RowScroller getScroller() {
		return new RowScroller();
	}

	public int getCurrentIndex() {
		return currentIndex;
	}

	public void setCurrentIndex(int index) {
		currentIndex = index;
	}

	public void selectRow(int row) {
		// An out-of-range row, including -1 and any row of an empty table, is ignored, so callers
		// need not check.
		if (row < 0 || row >= photoTable.getRowCount()) return;
		photoTable.getSelectionModel().setSelectionInterval(row, row);
		// Scrolls the table so the newly selected row is in view.
		photoTable.scrollRectToVisible(photoTable.getCellRect(row, 0, true));
	}

	public void selectFirstPhoto(boolean selectFirst) {
		if (selectFirst && getPhotos().size() > 0) runOnUiThread(() -> selectRow(0));
	}

	public void selectNext(boolean wrap) {
		int row = photoTable.getSelectedRow() + 1;
		// With nothing selected the search starts from -1, so the next row is 0. At the end of 10
		// rows, wrap goes to 0 and no wrap stays on 9.
		if (row >= photoTable.getRowCount()) row = wrap ? 0 : photoTable.getRowCount() - 1;
		selectRow(row);
	}

	public void selectPrevious(boolean wrap) {
		int row = photoTable.getSelectedRow() - 1;
		// With nothing selected the row becomes -2, which wraps to the last row or, without wrap,
		// goes to 0.
		if (row < 0) row = wrap ? photoTable.getRowCount() - 1 : 0;
		selectRow(row);
	}

	/** Selects the page of frames with the given index (a block of 100 rows). */
	public void selectPage(int index) {
		// Page 3 selects row 300. A page beyond the end selects nothing, as selectRow ignores the
		// row.
		selectRow(index * 100);
	}

	public void loadPage(int pageIndex) {
		selectPage(pageIndex);
		refreshView();
	}

	public void onSelectionChanged() {
		// getSelectedRow gives the lowest selected row. With no selection, currentIndex, the
		// slider and the preview keep what they had.
		int row = photoTable.getSelectedRow();
		if (row >= 0) {
			currentIndex = row;
			// The slider is set only when it differs, which ends the round trip with the slider's
			// change listener.
			if (frameSlider.getValue() != row) frameSlider.setValue(row);
			if (row < getPhotos().size()) previewPanel.showSeries(getPhotos(), row);
		}
		updateSelection();
	}

	public void updateSelection() {
		// A copy of the selected rows is taken before the keyframe panel is updated.
		rowSelection.rows = photoTable.getSelectedRows();
		keyframePanel.update(rowSelection);
		statusBar.refresh();
	}

	public void refreshSelection() {
		updateSelection();
		repaintPreview();
	}

	/**
	 * Asks for the frames' new name and renames all frames to it, numbered in their order; the boxes put the
	 * first frame's date in front and the selected frame's name behind.
	 */
	public void editRow(int row) {
		PhotoList photos = getPhotos();
		// Nothing happens for a negative row or an empty sequence.
		if (row < 0 || photos.size() == 0) return;
		File first = photos.get(0).getFile();
		java.util.Date taken = unnamed.FileUtils.readDateTaken(first);
		// The prefix is built from the first frame's capture time, or from its file's modification
		// time when none can be read, as year, month, day, underscore, hour, underscore.
		String prefix = new java.text.SimpleDateFormat("yyyyMMdd_HH_").format(taken != null ? taken : new java.util.Date(first.lastModified()));
		// The field starts with the current folder's name, or empty when there is no folder.
		javax.swing.JTextField field = new javax.swing.JTextField(currentFolderFile == null ? "" : currentFolderFile.getName(), 30);
		JCheckBox dateBox = new JCheckBox(Messages.get(""));
		dateBox.addItemListener(new TextSyncListener(this, field, prefix));
		JCheckBox nameBox = new JCheckBox(Messages.get(""));
		nameBox.addItemListener(new SelectionTextListener(this, field, new int[] { row }));
		JPanel panel = new JPanel(new java.awt.GridLayout(0, 1));
		panel.add(field);
		panel.add(dateBox);
		panel.add(nameBox);
		// Cancelling, or confirming a blank name, leaves every file as it is.
		if (DialogHelper.showOptionDialog(this, panel, Messages.get(""), JOptionPane.OK_CANCEL_OPTION, JOptionPane.QUESTION_MESSAGE,
				null, null, null) != JOptionPane.OK_OPTION || field.getText().trim().isEmpty()) return;
		// With the name box ticked, the typed text first goes through FileNameUtils.stripName, and
		// each frame's own name is later combined with the numbered name by appendName.
		String name = nameBox.isSelected() ? unnamed.FileNameUtils.stripName(field.getText().trim()) : field.getText().trim();
		// At least four digits, more for longer sequences: 250 frames give name_0001 to name_0250,
		// and 12000 frames give five digits.
		String digits = "%0" + Math.max(4, String.valueOf(photos.size()).length()) + "d";
		// fileNames holds one new name per frame in table order, filled before ProcessPhotosTask
		// is queued with the window.
		fileNames.clear();
		for (int i = 0; i < photos.size(); i++) {
			String numbered = name + "_" + String.format(digits, i + 1);
			fileNames.add(nameBox.isSelected() ? unnamed.FileNameUtils.appendName(photos.get(i).getFileName(), numbered) : numbered);
		}
		setBusy(true);
		TaskQueue.getInstance().submit(new ProcessPhotosTask(this, "", Messages.get(""), false));
	}

	/** Deletes the files of the selected frames, once confirmed, and reloads the folder (LoadTask2). */
	public void deleteSelectedRows() {
		int[] rows = photoTable.getSelectedRows();
		// The question includes the number of rows. Only the first of the two buttons, index 0,
		// deletes.
		if (rows.length > 0 && DialogHelper.confirm(this, Messages.get("") + " " + rows.length, Messages.get(""), JOptionPane.YES_NO_OPTION,
				JOptionPane.WARNING_MESSAGE, null, new String[] { Messages.get("YES"), Messages.get("") }, Messages.get("")) == 0) {
			// The rows are captured now, so selection changes made before the task runs do not
			// change what is deleted.
			activeTasks.submit(new LoadTask2(this, "", Messages.get(""), true, rows));
		}
	}

	/** Deletes the frames' files and drops their rows. */
	public void deleteRows(int[] rows) {
		// Working from the last row back keeps the earlier indexes valid. For rows {2, 5}, row 5
		// is removed first and row 2 is still row 2. This relies on the rows being in ascending
		// order, as getSelectedRows returns them.
		for (int i = rows.length - 1; i >= 0; i--) {
			File file = getPhotos().get(rows[i]).getSourceFile();
			// A file that cannot be deleted is logged, and its row is removed all the same.
			if (file != null && !file.delete()) AppLogger.logWarning("Could not delete " + file.getPath());
			tableModel.removePhoto(rows[i]);
		}
		runOnUiThread(() -> tableModel.fireTableDataChanged());
		updateSummary();
	}

	public void updateTableModel() {
		runOnUiThread(() -> tableModel.fireTableDataChanged());
	}

	public void updateSummary() {
		statusBar.setTitle(getMainTitle());
		updateStatus();
	}

	public void refreshTable() {
		// Firing the change and repainting both happen on the event thread, so this may be called
		// from worker threads; the preview is repainted after them.
		runOnUiThread(() -> {
			tableModel.fireTableDataChanged();
			photoTable.repaint();
		});
		repaintPreview();
	}

	public void updateAfterEdit() {
		refreshTable();
		setModified(true);
	}

	public void afterRowsUpdated() {
		refreshTable();
	}

	public void showColumnChooser() {
		JPopupMenu chooser = new JPopupMenu();
		for (int i = 0; i < photoTable.getColumnModel().getColumnCount(); i++) {
			TableColumn column = photoTable.getColumnModel().getColumn(i);
			// A column counts as shown while its width is above zero.
			JMenuItem item = new javax.swing.JCheckBoxMenuItem(String.valueOf(column.getHeaderValue()), column.getWidth() > 0);
			item.addActionListener(e -> {
				boolean show = ((javax.swing.JCheckBoxMenuItem) e.getSource()).isSelected();
				// Hiding shrinks the column to zero width instead of removing it, so model and
				// view indexes stay the same. Showing it again sets a third of columnWidth as its
				// preferred width.
				column.setMinWidth(0);
				column.setMaxWidth(show ? Integer.MAX_VALUE : 0);
				column.setPreferredWidth(show ? PhotoTableModel.columnWidth / 3 : 0);
			});
			chooser.add(item);
		}
		chooser.show(photoTable, 0, 0);
	}

	// ---- column values ----

	public void copyColumnValues() {
		// Fixed columns cannot be copied. Every row's value is copied, not only the selected rows.
		if (selectedColumn < PhotoTableModel.fixedColumnCount) return;
		PhotoList photos = getPhotos();
		copiedValues = new Object[photos.size()];
		for (int i = 0; i < photos.size(); i++) copiedValues[i] = tableModel.getValueAt(i, selectedColumn);
	}

	public void pasteColumnValues() {
		if (copiedValues == null || selectedColumn < PhotoTableModel.fixedColumnCount) return;
		// The column's current values are saved for undo before anything is pasted over them.
		rememberColumn(selectedColumn);
		// Values are pasted by row position. Copying 10 rows into a table of 8 fills rows 0 to 7,
		// and rows past a shorter copy keep their values.
		for (int i = 0; i < copiedValues.length && i < getPhotos().size(); i++) {
			tableModel.setValueAt(copiedValues[i], i, selectedColumn);
		}
		updateAfterEdit();
	}

	/** Sets the value of the first selected row into the column for the other selected rows, or all rows. */
	public void fillColumn(int column, boolean allRows) {
		if (column < PhotoTableModel.fixedColumnCount) return;
		int[] rows = allRows ? allRows() : photoTable.getSelectedRows();
		if (rows.length == 0) return;
		rememberColumn(column);
		// The source is the first selected row, or rows[0] when nothing is selected. With rows 3,
		// 4 and 7 selected, row 3's value goes to all three; with allRows and no selection, row
		// 0's value goes to every row.
		Object value = tableModel.getValueAt(photoTable.getSelectedRow() >= 0 ? photoTable.getSelectedRow() : rows[0], column);
		for (int row : rows) tableModel.setValueAt(value, row, column);
		updateAfterEdit();
	}

	public void clearColumn(int column) {
		if (column < PhotoTableModel.fixedColumnCount) return;
		rememberColumn(column);
		// With no selection every row is cleared; each cell is set to null.
		int[] rows = photoTable.getSelectedRowCount() > 0 ? photoTable.getSelectedRows() : allRows();
		for (int row : rows) tableModel.setValueAt(null, row, column);
		updateAfterEdit();
	}

	public void applyColumnToPhoto(Photo photo, int column, boolean silent) {
		main.applyColumnValues(photo, column, silent);
		refreshTable();
	}

	private int[] allRows() {
		int[] rows = new int[tableModel.getRowCount()];
		for (int i = 0; i < rows.length; i++) rows[i] = i;
		return rows;
	}

	private void rememberColumn(int column) {
		// Element 0 holds the column index, and element i holds row i - 1. For 3 rows of column 7
		// that gives [7, a, b, c].
		Object[] values = new Object[tableModel.getRowCount() + 1];
		values[0] = column;
		for (int i = 1; i < values.length; i++) values[i] = tableModel.getValueAt(i - 1, column);
		undoStack.add(values);
		// A new edit empties the redo stack, so redo only repeats steps undone since the last
		// edit.
		redoStack.clear();
	}

	private void restoreColumn(List<Object[]> from, List<Object[]> to) {
		if (from.isEmpty()) return;
		Object[] values = from.remove(from.size() - 1);
		// The entry popped is the most recent one, and the values it replaces are saved on the
		// other stack. Undoing [7, a, b, c] over x, y, z pushes [7, x, y, z] to redo, so redo can
		// bring them back.
		int column = (Integer) values[0];
		Object[] current = new Object[values.length];
		current[0] = column;
		// Rows added since the snapshot keep their values, and snapshot rows beyond the current
		// end are skipped.
		for (int i = 1; i < values.length && i - 1 < tableModel.getRowCount(); i++) {
			current[i] = tableModel.getValueAt(i - 1, column);
			tableModel.setValueAt(values[i], i - 1, column);
		}
		to.add(current);
		refreshTable();
	}

	public void undo() {
		restoreColumn(undoStack, redoStack);
	}

	public void redo() {
		restoreColumn(redoStack, undoStack);
	}

	// ---- keyframes ----

	public void createKeyframes() {
		// Sets the keyframe flag on every selected row. removeKeyframes below clears only that bit
		// with & ~ and keeps the other flags.
		for (int row : photoTable.getSelectedRows()) getPhotos().get(row).setFlag(Photo.FLAG_KEYFRAME);
		refreshTable();
	}

	public void removeKeyframes() {
		for (int row : photoTable.getSelectedRows()) {
			Photo2 photo = getPhotos().get(row);
			photo.setFlags(photo.getFlags() & ~Photo.FLAG_KEYFRAME);
		}
		refreshTable();
	}

	/** Sets the rating of the selected frames. */
	public void rateRows(int rating) {
		// Marks the sequence modified, so the save button and the quit question both see the
		// change.
		for (int row : photoTable.getSelectedRows()) getPhotos().get(row).setRating(rating);
		updateAfterEdit();
	}

	public void resetKeyframes() {
		PhotoList photos = getPhotos();
		for (int i = 0; i < photos.size(); i++) {
			Photo2 photo = photos.get(i);
			photo.setFlags(photo.getFlags() & ~Photo.FLAG_KEYFRAME);
		}
		refreshTable();
	}

	/**
	 * Fills the blanks of the columns, then interpolates them between the keyframes; with several rows selected,
	 * from the first selected frame to the last.
	 */
	public void autoTransition() {
		PhotoList photos = getPhotos();
		// Fewer than two frames leave nothing to interpolate between.
		if (photos.size() < 2) return;
		// The recalculation is queued first, so on the shared queue it comes ahead of the
		// interpolation queued below.
		TaskQueue.getInstance().submit(new RecalculationTask(this, "", Messages.get(""), true));
		if (photoTable.getSelectedRowCount() > 1) {
			// With several rows selected only those rows are interpolated, by PhotoUpdateTask with
			// a LinearSpaceGenerator, and the full pass below is skipped.
			TaskQueue.getInstance().submit(new PhotoUpdateTask(this, "", Messages.get(""), true, photos.selectRows(photoTable.getSelectedRows()), new LinearSpaceGenerator()));
			return;
		}
		// Busy is set before the task is queued, and the task's finally clears it again even if
		// applying the values throws.
		setBusy(true);
		TaskQueue.getInstance().submit(new BackgroundTask<String, Void>("", Messages.get(""), true) {
			@Override
			protected String doInBackground() {
				try {
					main.applyColumnValues(photos, -1, false); // every column switched on
				} finally {
					setBusy(false);
					refreshTable();
				}
				return "";
			}
		});
	}

	/**
	 * Hands the exposure offsets of the adjustment panel (already in stops) to the frames: each frame shows its
	 * value before the adjustment plus the offset. A value changed elsewhere in between keeps its offset.
	 */
	public void applyAdjustments(double small, double medium, double wide, double lock) {
		// The panel is found by its name and is used only for the repaint at the end.
		AdjustmentPanel panel = (AdjustmentPanel) panelRegistry.findComponent("");
		PhotoList photos = getPhotos();
		if (photos.size() == 0) return;
		int size = photos.size();
		for (int i = 0; i < size; i++) {
			// The position runs from 0 at the first frame to 1 at the last; a single frame gets 0.
			double position = size > 1 ? (double) i / (size - 1) : 0;
			// small fades out along the sequence, wide fades in, medium peaks in the middle
			// through sin(πp), and lock applies everywhere. With 5 frames, small 1, medium 2, wide
			// 0 and lock 0.5, frame 2 (p = 0.5) gets 0.5 + 0 + 2 + 0.5 = 3.0.
			double offset = small * (1 - position) + wide * position + medium * Math.sin(Math.PI * position) + lock;
			Double value = photos.get(i).getExposure();
			// A frame with no exposure is treated as 0.
			double exposure = value == null ? 0 : value;
			// On a frame's first adjustment both the base and the shown value equal its current
			// exposure.
			double[] state = adjustedExposures.computeIfAbsent(photos.get(i), p -> new double[] { exposure, exposure }); // before, shown
			// A value changed elsewhere since the last call moves the base by the same amount.
			// Base 1.0, shown 1.5 and a new value of 2.0 give base 1.5.
			if (exposure != state[1]) state[0] += exposure - state[1];
			// The shown value is always base plus offset, so repeating a call with the same
			// offsets does not stack them: base 1.0 with offset 0.5 stays at 1.5.
			state[1] = state[0] + offset;
			photos.get(i).setExposure(state[1]);
		}
		if (panel != null) panel.repaint();
		refreshTable();
	}

	public void copySettings(Photo from, Photo to, boolean all) {
		if (from == null || to == null) return;
		Object[] values = from.getValues();
		for (int i = 0; i < values.length; i++) {
			// The values in the fixed columns' range are copied only with all; the other values
			// are always copied.
			if (all || i >= PhotoTableModel.fixedColumnCount) to.setValue(i, values[i]);
		}
		refreshTable();
	}

	public void editFields(Photo photo, Object editor) {
		editCell((TableCellEditor) editor);
	}

	public void editProfile(Photo photo, Object editor) {
		editCell((TableCellEditor) editor);
	}

	/** Edits the selected row's cell of the column chosen by its header with the editor given. */
	private void editCell(TableCellEditor editor) {
		// The chosen column keeps the editor it is given for later edits too. A column that is not
		// displayed is left alone.
		TableColumn column = getColumn(selectedColumn);
		if (column == null) return;
		column.setCellEditor(editor);
		int row = photoTable.getSelectedRow();
		if (row >= 0) photoTable.editCellAt(row, photoTable.convertColumnIndexToView(selectedColumn));
	}

	public void processRows(int[] rows, boolean all) {
		// With all, or with no rows given, every row is processed, each with a fresh list for the
		// frames that fail.
		int[] target = all || rows.length == 0 ? allRows() : rows;
		for (int row : target) {
			main.processPhoto(getPhotos(), row, new ArrayList<Photo2>());
		}
		refreshTable();
	}

	/** Renames the frame's file to the given name, and its sidecar with it; the frame goes on with the new file. */
	public void process(Photo2 photo, String newName, boolean keepExtension, boolean withSidecar) {
		File file = photo.getFile();
		if (file == null || newName == null) return;
		String name = file.getName();
		// The extension is kept only when the name has a dot after its first character, so
		// IMG_1.CR2 keeps .CR2 and a name like .hidden gets none.
		String extension = keepExtension && name.lastIndexOf('.') > 0 ? name.substring(name.lastIndexOf('.')) : "";
		File target = new File(file.getParentFile(), newName + extension);
		// Renaming to the current name does nothing.
		if (target.equals(file)) return;
		// If the rename fails, the frame keeps its old file and the sidecar is not touched.
		if (!file.renameTo(target)) {
			AppLogger.logWarning("Could not rename " + file.getPath());
			return;
		}
		photo.setSourceFile(target);
		if (withSidecar) {
			// The sidecar is found by the old base name plus the sidecar suffix and renamed to the
			// new name plus the same suffix; a sidecar that cannot be renamed leaves the frame
			// renamed.
			String base = name.lastIndexOf('.') > 0 ? name.substring(0, name.lastIndexOf('.')) : name;
			File sidecar = new File(file.getParentFile(), base + LightroomLauncher.unscramble(""));
			if (sidecar.exists()) sidecar.renameTo(new File(file.getParentFile(), newName + LightroomLauncher.unscramble("")));
		}
	}

	public void recalculate() {
		main.processSequence(getPhotos(), true);
	}

	public void recompute() {
		recalculate();
	}

	/** Re-reads the develop settings of the frames from their sidecars. */
	public void updateMetadata(Photo photos, boolean silent) {
		main.updateMetadata(photos);
		// Silent skips the repaint and only fires the model change.
		if (!silent) refreshTable(); else updateTableModel();
	}

	public void setPreview(boolean on) {
		previewEnabled = on;
		runOnUiThread(() -> toolbar.previewToggle.setSelected(on));
		repaintPreview();
	}

	public void updateAfterCalculation() {
		refreshTable();
		updateCharts(getPhotos());
	}

	public double[] computeCurve(int kind, double from, double to) {
		PhotoList photos = getPhotos();
		double[] curve = new double[photos.size()];
		for (int i = 0; i < curve.length; i++) {
			Double exposure = photos.get(i).getExposure();
			double value = exposure == null ? 0 : exposure;
			// Kind 1 shifts the exposure by from; every other kind also scales it by 1 + to. An
			// exposure of 0.5 with from 0.2 and to 0.1 gives 0.7 for kind 1 and 0.75 otherwise; a
			// missing exposure counts as 0.
			curve[i] = kind == 1 ? value + from : value * (1 + to) + from;
		}
		return curve;
	}

	/** The mean luminance of the image, on the unit scale (0 black, 1 white). */
	public double computeMean(BufferedImage image) {
		double sum = 0;
		int w = image.getWidth(), h = image.getHeight();
		for (int y = 0; y < h; y++) {
			for (int x = 0; x < w; x++) sum += luminance(image.getRGB(x, y));
		}
		// An image with no pixels gives 0 instead of dividing by zero.
		return w * h == 0 ? 0 : (double) sum / (w * h);
	}

	/** The variance of the image's luminance, on the unit scale. */
	public double computeVariance(BufferedImage image) {
		// Takes a second pass over the pixels after the mean and divides by the pixel count, which
		// gives the population variance.
		double mean = computeMean(image);
		double sum = 0;
		int w = image.getWidth(), h = image.getHeight();
		for (int y = 0; y < h; y++) {
			for (int x = 0; x < w; x++) {
				double d = luminance(image.getRGB(x, y)) - mean;
				sum += d * d;
			}
		}
		return w * h == 0 ? 0 : sum / (w * h);
	}

	private static double luminance(int rgb) {
		// Weights the channels 0.299, 0.587 and 0.114 (Rec. 601) and ignores alpha. White gives
		// 1.0 and pure red gives 0.299.
		return (0.299 * ((rgb >> 16) & 0xff) + 0.587 * ((rgb >> 8) & 0xff) + 0.114 * (rgb & 0xff)) / 255;
	}

	// ---- the folder tree and loading ----

	/** Lays out the folder tree and hands a folder selected in it on to the loading. */
	public void initFolderTree() {
		// The tree starts at the folder saved by applyFolder, or at the user's home folder when
		// none is saved.
		File start = new File(LRTSettings.getInstance().startpath == null ? System.getProperty("user.home") : LRTSettings.getInstance().startpath);
		folderChooser = new ExtendedFileChooser(start);
		if (!start.isDirectory()) folderPath = folderChooser.getCurrentDirectory().getPath(); // no folder to load: the tree's clicks load one
		folderChooser.setFileSelectionMode(JFileChooser.DIRECTORIES_ONLY);
		// Folder selections in the tree arrive through property changes, which
		// FileSelectionListener hands on.
		folderChooser.addPropertyChangeListener(new FileSelectionListener(this));
		TreeFileChooserUI ui = (TreeFileChooserUI) folderChooser.getUI();
		ui.getTree().addMouseMotionListener(new MouseHoverListener(this));
		JMenuItem filesItem = new JMenuItem(Messages.get(""));
		filesItem.addActionListener(new FileListActionListener(this));
		ui.getPopupMenu().add(filesItem);
		folderChooser.addActionListener(new FileChooserListener(this)); // the button under the tree
		JPopupMenu treeMenu = ui.getPopupMenu();
		treeMenu.add(new JMenuItem(Messages.get(""))).addActionListener(new OpenFolderListener2(this));
		treeMenu.add(new JMenuItem(Messages.get(""))).addActionListener(new OpenFileListener(this));
		treeMenu.add(new JMenuItem(Messages.get(""))).addActionListener(new OpenFolderListener(this));
		treeMenu.add(new JMenuItem(Messages.get(""))).addActionListener(new OpenFilesAction(this));
		treeChooser = folderChooser;
		previewPanel.addMouseListener(new PreviewMouseListener(this)); // it enables the tree, built only now
		fileChooser = folderChooser;
		// Replaces the placeholder that layoutWindow left on the split pane's left, so this must
		// run after the constructor.
		JPanel left = (JPanel) splitPane.getLeftComponent();
		left.removeAll();
		left.add(folderChooser, BorderLayout.CENTER);
		left.revalidate();
	}

	public ExtendedFileChooser getFileChooser() {
		return folderChooser;
	}

	public ExtendedFileChooser getFolderChooser() {
		return folderChooser;
	}

	public void selectFolder(File folder) {
		selectFolder(folder, false);
	}

	/** Selects the folder in the tree and loads it (with force also when it is the current folder). */
	public void selectFolder(File folder, boolean force) {
		// A null folder, or anything that is not a directory, is ignored.
		if (folder == null || !folder.isDirectory()) return;
		File old = folderPath == null ? null : new File(folderPath);
		if (folderChooser != null) {
			// The tree is moved on the event thread; the load below does not wait for it.
			runOnUiThread(() -> folderChooser.setSelectedFile(folder));
		}
		// A folder is loaded when forced, when none was loaded before, or when its path differs.
		// Choosing the current folder again without force does nothing.
		if (force || old == null || !old.getPath().equals(folder.getPath())) applyFolder(old, folder);
	}

	public void openFolder() {
		JFileChooser chooser = new JFileChooser(folderPath);
		chooser.setFileSelectionMode(JFileChooser.DIRECTORIES_ONLY);
		// The chooser opens at the current folder, and the folder chosen is always loaded, even
		// when it is the current one.
		if (chooser.showOpenDialog(this) == JFileChooser.APPROVE_OPTION) openFolder(chooser.getSelectedFile());
	}

	public void openFolder(File folder) {
		selectFolder(folder, true);
	}

	public void openFolder(String folder, boolean force) {
		if (folder != null) selectFolder(new File(folder), force);
	}

	/** The folder chosen in the tree becomes the sequence of the table. */
	public void applyFolder(File oldFolder, File newFolder) {
		if (newFolder == null) return;
		// The folder is recorded before anything else, because updateIndex below reads folderPath.
		folderPath = newFolder.getPath();
		currentFolderFile = newFolder;
		// Saving the path as startpath makes the next initFolderTree open the tree at this folder.
		LRTSettings.getInstance().startpath = folderPath;
		updateIndex();
		setTitle(newFolder.getName());
		// The rows are emptied at once, and the frames are read again by the queued task.
		PhotoList photos = getPhotos();
		while (photos.size() > 0) tableModel.removePhoto(0);
		runOnUiThread(() -> tableModel.fireTableDataChanged());
		// Keeping the task in loadTask lets cancelPending cancel it while it runs.
		loadTask = new BackgroundTask<String, Void>("", Messages.get(""), true) {
			@Override
			protected String doInBackground() {
				try {
					// The folder is listed first, then the folder's project properties are applied
					// to the new frames, and then RefreshTask2 is queued on the same queue after
					// this task.
					main.loadDirectory();
					SolvaZoMain.loadProjectProperties(newFolder, getPhotos(), false);
					activeTasks.submit(new RefreshTask2(MainWindow.this, "", Messages.get(""), true, Messages.get(""), true));
				} finally {
					setBusy(false);
					setControlsEnabled(true);
				}
				return "";
			}
		};
		activeTasks.submit(loadTask);
	}

	public String getFolderPath() {
		return folderPath;
	}

	public String getCurrentFolderPath() {
		return getFolderPath();
	}

	public String getDefaultPath() {
		return folderPath != null ? folderPath : System.getProperty("user.home");
	}

	public FolderLoader getFolderLoader() {
		return new FolderLoader();
	}

	public void loadFolder(File folder) {
		applyFolder(folderPath == null ? null : new File(folderPath), folder);
	}

	/** Re-reads the sidecars of the current folder. */
	public void reloadFolder() {
		reloadFolder(true);
	}

	/** Re-reads the frames' sidecars (UpdateMetadataTask); frames whose file is gone leave the table. */
	public void reloadFolder(boolean keepSelection) {
		// Nothing happens before a folder has been loaded.
		if (folderPath == null) return;
		int row = photoTable.getSelectedRow();
		activeTasks.submit(new UpdateMetadataTask(this, "", Messages.get(""), true, getPhotos(), null));
		// The row is selected again when the event thread reaches the request, which can be before
		// the queued task has finished.
		if (keepSelection && row >= 0) runLater(() -> selectRow(row));
	}

	public void reload(boolean keepSelection) {
		reloadFolder(keepSelection);
	}

	public void refreshFolder() {
		reloadFolder(false);
	}

	public void reloadPhotoList() {
		reloadFolder(true);
	}

	public void refreshSequence(Photo photos, boolean silent) {
		updatePhotos(silent, photos);
	}

	public void showSequence(Photo photos, boolean silent) {
		updatePhotos(silent, photos);
	}

	public void loadPhotos(Photo photos, boolean silent) {
		updatePhotos(silent, photos);
	}

	public void loadPhoto(Photo photo) {
		showPhoto(photo);
	}

	public void showPhoto(Photo photo) {
		// A frame that is not in the table is ignored.
		int index = photo == null ? -1 : getPhotos().indexOf(photo);
		if (index >= 0) selectRow(index);
	}

	/** Shows the frames of the sequence in the table, unless it is the table's own. */
	public void updatePhotos(boolean silent, Photo photos) {
		// Frames are copied only when a different sequence is given; with null or the table's own
		// list only the refresh below runs.
		if (photos != null && photos != getPhotos()) {
			PhotoList current = getPhotos();
			while (current.size() > 0) tableModel.removePhoto(0);
			for (Photo2 photo : photos) tableModel.addPhoto(photo);
		}
		if (!silent) refreshTable(); else updateTableModel();
	}

	/** From a worker thread: updates the table on the event thread and waits for it. */
	public void updatePhotos(boolean silent, boolean refresh, Photo photos, boolean select) throws InterruptedException {
		// The update, the refresh and the selection all run on the event thread, and the worker
		// waits until they are done.
		runAndWait(() -> {
			updatePhotos(silent, photos);
			if (refresh) refreshView();
			if (select) selectFirstPhoto(true);
		});
		// Thread.interrupted also clears the flag that runAndWait may have set again, so a batch
		// loop stops with this exception.
		if (Thread.interrupted()) throw new InterruptedException();
	}

	/** One pass of a batch: waits for the pass's tasks in the queue, then shows the frames. */
	public void updatePhotoPass(String title, String message, Photo photos, boolean silent, TaskQueue queue, int pass, int passes) throws InterruptedException {
		// Passes are counted from zero, so pass 0 of 3 shows as 1 of 3.
		setProgress(title, message, pass + 1, passes);
		// When waitAll(true) returns false, the pass ends with InterruptedException and the frames
		// are not shown.
		if (queue != null && !queue.waitAll(true)) throw new InterruptedException();
		updatePhotos(silent, false, photos, false);
	}

	public ListProperties loadProperties(File folder) {
		ListProperties properties = new ListProperties();
		File file = new File(folder.getPath() + File.separator + ""); // where SolvaZoMain.saveProperties keeps them
		// A folder without the file gives empty properties. A read error is logged, and whatever
		// was read before it is kept.
		if (file.isFile()) {
			try (FileInputStream in = new FileInputStream(file)) {
				properties.load(in);
			} catch (IOException e) {
				AppLogger.logError("", e);
			}
		}
		return properties;
	}

	public boolean convertSequence(Photo2 first) throws com.drew.imaging.ImageProcessingException, IOException {
		// True only for a first frame whose file name ends in .dng in any letter case; a null
		// frame or file gives false.
		return first != null && first.getFile() != null && first.getFile().getName().toLowerCase().endsWith(".dng");
	}

	public void resetAll() {
		getPhotos().resetProperties();
		refreshTable();
	}

	public void resetPhotos() {
		resetAll();
	}

	public void resetWorkflow() {
		if (workflowItems.length > 0) workflowItems[0].setSelected(true);
		// Writing -1 makes the next createMenus fall back to the first workflow.
		LRTSettings.getInstance().manualWorkflowSelection = -1;
	}

	public void clearAll() {
		PhotoList photos = getPhotos();
		while (photos.size() > 0) tableModel.removePhoto(0);
		// Also empties thumbnailCache, which is the same map.
		previewCache.clear();
		updateTableModel();
		repaintPreview();
	}

	public void clearPanels() {
		runOnUiThread(() -> {
			markerPanel.setVisible(false);
			statusBar.clear();
			previewPanel.clearSeries();
		});
	}

	public void clearCache() {
		previewCache.clear();
		repaintPreview();
	}

	public void finishLoading() {
		loading = false;
		runOnUiThread(() -> {
			// The slider's maximum is the last row index, so 120 frames give 119 and an empty
			// sequence gives 0.
			frameSlider.setMaximum(Math.max(0, getPhotos().size() - 1));
			updateSummary();
			if (toolPanel.getDeflickerPanel() != null) toolPanel.getDeflickerPanel().refresh();
		});
	}

	public void finishStartup() {
		statusBar.setTitle(getMainTitle());
		setControlsEnabled(true);
	}

	/** Puts the side panels in place (the adjustment panel first: it is found by its name). */
	public void initializeUi() {
		// The side panels are created only on the first call, so later calls do not add them
		// twice.
		if (toolPanel.getComponentCount() == 0) {
			toolPanel.addPanel("", new AdjustmentPanel(this));
			toolPanel.addPanel("", new DeflickerPanel2(this));
			toolPanel.addPanel("", new DeflickerPanel(this));
			settingsPanel = new SettingsPanel(this);
			tabs.addTab(Messages.get(""), settingsPanel);
			tabs.addTab(Messages.get(""), keyframePanel);
			tabs.addChangeListener(new TabChangeListener(this));
			toolPanel.addPanel("", tabs);
			// The adjustment panel is added first; applyAdjustments finds it by name.
			new InitWorker(this).execute();
		}
		runOnUiThread(() -> {
			// The preview window holds the secondary slider bar, which getSecondaryView and
			// getViewer return.
			previewWindow = new JDialog(this, false);
			previewWindow.getContentPane().add(secondaryView, BorderLayout.SOUTH);
			previewWindow.setSize(640, 480);
			updateLayout();
		});
	}

	// ---- saving ----

	public void saveMetadata(Photo photo) {
		saveMetadataAll(photo, true);
	}

	/** Writes the sidecars and the sequence properties; with selectedOnly only those of the selected rows. */
	public void saveMetadataAll(Photo photo, boolean selectedOnly) {
		PhotoList photos = getPhotos();
		// Nothing is written for an empty sequence. setSaving is set before the task is queued and
		// cleared in its finally.
		if (photos.size() == 0) return;
		setSaving(true);
		TaskQueue.getInstance().submit(new BackgroundTask<String, Void>("", Messages.get(""), false) {
			@Override
			protected String doInBackground() {
				try {
					// Only the selected rows are written, with progress, and only when something
					// is selected; otherwise every frame goes through reportSkippedPhotos.
					if (selectedOnly && photoTable.getSelectedRowCount() > 0) {
						int[] rows = photoTable.getSelectedRows();
						for (int i = 0; i < rows.length; i++) {
							showProgress("", Messages.get(""), i, rows.length);
							main.processPhoto(photos, rows[i], new ArrayList<>());
						}
					} else {
						main.reportSkippedPhotos(photos); // writes each frame and reports those it could not
					}
					// The sequence properties are written to the current folder either way.
					if (folderPath != null) main.saveProperties(photos, new File(folderPath));
					// written stays true only while no frame reports needsRewrite.
					boolean written = true;
					for (Photo2 frame : photos) written &= !frame.needsRewrite();
					if (written) setModified(false); // a frame not written keeps the sequence unsaved
				} finally {
					// 0 of 0 hides the progress bar, even when writing threw.
					showProgress("", "", 0, 0);
					setSaving(false);
				}
				return "";
			}
		});
	}

	public void saveRows(Photo photos, boolean silent) {
		ArrayList<Photo2> failed = new ArrayList<>();
		for (int i = 0; i < photos.size(); i++) {
			// Frames are looked up in the table; frames of the given sequence that the table does
			// not hold are skipped.
			int index = getPhotos().indexOf(photos.get(i));
			if (index >= 0) main.processPhoto(getPhotos(), index, failed);
		}
		if (!silent) refreshTable();
	}

	public void saveAll() {
		saveMetadataAll(main.getCurrentPhoto(), false);
	}

	public void saveSettings() {
		if (folderPath != null) main.saveProperties(getPhotos(), new File(folderPath));
	}

	public void prepareSave() {
		stopPlayback();
		cancelPending();
	}

	public void writeMetadata(boolean selectedOnly, Photo photos) {
		saveRows(photos, true);
	}

	// ---- deflicker ----

	/** In each pass the smoothed luminance, the frames' deviations from it and their corrections; then the preview. */
	public void startDeflicker(boolean multipass) {
		DeflickerPanel2 panel = toolPanel.getDeflickerPanel();
		// Several passes only with multipass and a deflicker panel present to ask; otherwise one
		// pass.
		int passes = multipass && panel != null ? panel.getPasses() : 1;
		DeflickerOperation operation = new DeflickerOperation(this, false);
		// The task is kept under both deflickerTask and backgroundTask, so rerunDeflicker and
		// ProjectState can cancel it.
		deflickerTask = new BackgroundTask<String, Void>("", Messages.get(""), true) {
			@Override
			protected String doInBackground() {
				for (Photo2 photo : getPhotos()) photo.setCorrection(0.0); // a start corrects afresh: a frame within the threshold keeps none
				// Cancellation is checked only between passes, so a pass that has started runs to
				// its end.
				for (int pass = 0; pass < passes && !isCancelled(); pass++) {
					showProgress("", Messages.get(""), pass, passes);
					new DeflickerTask(operation, "", Messages.get(""), true).run(); // what operation.applyPending queues
					operation.applyToSelection();
				}
				// 0 of 0 hides the progress bar before the preview is switched on and repainted.
				showProgress("", "", 0, 0);
				deflicker.updatePreview(true, true);
				if (panel != null) panel.refreshEnabled();
				return "";
			}
		};
		backgroundTask = deflickerTask;
		activeTasks.submit(deflickerTask);
	}

	public void rerunDeflicker(boolean multipass) {
		// A run still in progress is cancelled with an interrupt before the new run is queued.
		if (deflickerTask != null && !deflickerTask.isDone()) deflickerTask.cancel(true);
		startDeflicker(multipass);
	}

	/** The deflicker's corrections of the frames (DeflickerAction.applyToSelection) go into the exposure column. */
	public void applyDeflicker() {
		// The operation first applies its corrections to the selection, and then the loop moves
		// them into the exposures.
		new DeflickerOperation(this, false).applyToSelection();
		for (Photo2 photo : getPhotos()) {
			Double correction = photo.getCorrection(), exposure = photo.getExposure();
			// Frames with no correction or a zero correction are left as they are.
			if (correction == null || correction == 0) continue;
			// An exposure of 0.3 with a correction of -0.1 becomes 0.2. Resetting the correction
			// to 0 means a second apply adds nothing.
			photo.setExposure((exposure == null ? 0 : exposure) + correction);
			photo.setCorrection(0.0);
		}
		// Leaves the deflicker preview off without repainting; updateAfterEdit repaints and marks
		// the sequence modified.
		deflicker.updatePreview(false, false);
		updateAfterEdit();
	}

	public void setDeflickerMode(boolean on) {
		deflicker.preview = on;
		repaintPreview();
	}

	public void showDeflicker() {
		DeflickerPanel2 panel = toolPanel.getDeflickerPanel();
		if (panel != null) panel.setVisible(true);
	}

	// ---- projects, export, import ----

	public ProjectState getProject() {
		return new ProjectState();
	}

	public void applyState(boolean initialized) {
		setControlsEnabled(initialized);
		toolbar.saveButton.setEnabled(initialized);
	}

	public void updatePhotoView() {
		refreshTable();
		// When nothing is selected the first row is selected, if the table has rows.
		if (photoTable.getRowCount() > 0 && photoTable.getSelectedRow() < 0) selectRow(0);
	}

	public void exportSequence(Photo photo, Map<String, Object> options) {
		openRenderDialog();
	}

	public void exportVideo() {
		openRenderDialog();
	}

	public void openRenderDialog() {
		new RenderDialog(this).setVisible(true);
	}

	public void startRendering(boolean all) {
		openRenderDialog();
	}

	public void finishRendering() {
		setRenderEnabled(true);
		updateStatus();
	}

	public void notifyFinished() {
		java.awt.Toolkit.getDefaultToolkit().beep();
		updateStatus();
	}

	public void showExportProgress(Photo photos, boolean indeterminate) {
		statusBar.setProgress(Messages.get(""), 0, indeterminate ? 0 : photos.size());
	}

	public String getOutputPath() {
		// Set once, from the current folder or home plus a render folder, until resolveFolder
		// picks another.
		if (outputPath == null) outputPath = getDefaultPath() + File.separator + "render";
		return outputPath;
	}

	public String formatDuration(long millis) {
		long seconds = millis / 1000;
		// 3,725,000 ms is 3725 s, which shows as 1:02:05. Hours do not wrap, so 100 hours show as
		// 100:00:00.
		return String.format("%d:%02d:%02d", seconds / 3600, (seconds / 60) % 60, seconds % 60);
	}

	public File resolveFolder(File folder) {
		JFileChooser chooser = new JFileChooser(folder);
		chooser.setFileSelectionMode(JFileChooser.DIRECTORIES_ONLY);
		if (chooser.showSaveDialog(this) != JFileChooser.APPROVE_OPTION) return null;
		// The chosen folder becomes the output path that getOutputPath returns from then on.
		outputPath = chooser.getSelectedFile().getPath();
		return chooser.getSelectedFile();
	}

	public StringBuilder buildFileList(File[] files) {
		StringBuilder list = new StringBuilder();
		// Each name is preceded by a line break for HTML text. Only the first 10 are listed, and
		// an ellipsis follows when there are more, so 12 files show 10 names and an ellipsis.
		for (int i = 0; i < files.length && i < 10; i++) list.append("<br>").append(files[i].getName());
		if (files.length > 10) list.append("<br>…");
		return list;
	}

	public void setFolderBusy(File folder, boolean isBusy) {
		if (isBusy) busyFolders.add(folder); else busyFolders.remove(folder);
	}

	/** Copies the frames (and their sidecars) into the folder. */
	public boolean exportFiles(Vector files, File folder, boolean withSidecars, boolean move, boolean lowercase, boolean keepOriginals, int quality, boolean overwrite) {
		// A folder that cannot be created ends the export before any file is copied.
		if (!folder.exists() && !folder.mkdirs()) return false;
		// lastExported counts the files copied and is what showExportResult reports after a
		// success.
		lastExported = 0;
		for (int i = 0; i < files.size(); i++) {
			// Entries that are not File objects are taken as paths through their string form.
			File source = files.get(i) instanceof File ? (File) files.get(i) : new File(String.valueOf(files.get(i)));
			String name = lowercase ? source.getName().toLowerCase() : source.getName();
			File target = new File(folder, name);
			// Without overwrite an existing target is skipped and not counted.
			if (target.exists() && !overwrite) continue;
			try {
				// REPLACE_EXISTING lets overwrite take effect when the target exists.
				java.nio.file.Files.copy(source.toPath(), target.toPath(), java.nio.file.StandardCopyOption.REPLACE_EXISTING);
				if (withSidecars) {
					String base = source.getName().lastIndexOf('.') > 0 ? source.getName().substring(0, source.getName().lastIndexOf('.')) : source.getName();
					// The sidecar is found by the source's base name plus the sidecar suffix and
					// is copied under its own name.
					File sidecar = new File(source.getParentFile(), base + LightroomLauncher.unscramble(""));
					if (sidecar.exists()) java.nio.file.Files.copy(sidecar.toPath(), new File(folder, sidecar.getName()).toPath(), java.nio.file.StandardCopyOption.REPLACE_EXISTING);
				}
				// The original is deleted only after its copy succeeded, and only when moving
				// without keeping originals.
				if (move && !keepOriginals) source.delete();
				lastExported++;
			} catch (IOException e) {
				AppLogger.logError("", e);
				exportMessage = e.getMessage();
				return false;
			}
			// Progress is zero-based, so the last file shows n - 1 of n.
			showProgress("", Messages.get(""), i, files.size());
		}
		exportMessage = null;
		return true;
	}

	/** Asks for a folder and copies the selected frames (all, when none is selected) into it. */
	public void chooseExportFolder() {
		JFileChooser chooser = new JFileChooser(folderPath);
		chooser.setFileSelectionMode(JFileChooser.DIRECTORIES_ONLY);
		if (chooser.showSaveDialog(this) == JFileChooser.APPROVE_OPTION) exportFrames(chooser.getSelectedFile());
	}

	public void exportFrames(File folder) {
		Vector<File> files = new Vector<>();
		for (int row : photoTable.getSelectedRowCount() > 0 ? photoTable.getSelectedRows() : allRows()) files.add(getPhotos().get(row).getFile());
		TaskQueue.getInstance().submit(new SaveTask(this, "", Messages.get(""), false, files, folder, true, false, false, true, 100, false));
	}

	public void finishExport() {
		showProgress("", "", 0, 0);
	}

	public void showExportResult() {
		showMessage(Messages.get(""), exportMessage == null ? "" + lastExported : exportMessage, exportMessage != null);
	}

	/**
	 * Copies the images into the folder and opens it. With toDng the DNG converter converts them (to reduced
	 * size with resize: the width given with lockWidth, the default size without); with convert an image of another
	 * type that ImageIO reads becomes a JPEG (scaled with resize). With filter the images of the sub folders came too:
	 * a name that one of them took already gets its folder's name in front. A file that fails is reported at the end.
	 */
	public BackgroundTask importImages(Vector files, String destination, boolean toDng, boolean convert, boolean resize, boolean lockWidth, int width, boolean filter) {
		BackgroundTask task = new BackgroundTask<String, Void>("", Messages.get(""), false) {
			@Override
			protected String doInBackground() throws Exception {
				File dest = new File(destination);
				dest.mkdirs();
				// Either the width given with lockWidth or the default size from the settings; it
				// serves both the DNG converter and the scaling.
				int size = lockWidth ? width : LRTSettings.DEFAULT_LOSSY_DNG_SIZE;
				Set<String> names = new HashSet<>();
				List<String> failed = new ArrayList<>();
				for (int i = 0; i < files.size() && !isCancelled(); i++) {
					File source = (File) files.get(i);
					setStatus("", Messages.get(""), i, files.size());
					// With filter, a name already taken gets its folder's name in front: a second
					// IMG_1.jpg from folder b becomes b_IMG_1.jpg. Without filter names are not
					// checked, and a later file replaces an earlier one of the same name.
					String name = filter && !names.add(source.getName()) ? source.getParentFile().getName() + "_" + source.getName() : source.getName();
					String base = unnamed.FileUtils.getBaseName(new File(name));
					String type = unnamed.FileUtils.getExtension(source).toLowerCase();
					try {
						// A missing source is raised as FileNotFoundException, an IOException, so
						// it ends up in the failure list.
						if (!source.isFile()) throw new java.io.FileNotFoundException(source.getPath());
						if (toDng) {
							// A non-zero exit of the converter counts as a failure. After a
							// success, continue skips the copy below.
							if (solvazo.photo.RawConverter.runConverterProcess(new File(dest, base + ".dng"), source, false, resize, size, false) != 0) throw new IOException(source.getPath());
							continue;
						}
						// An image is decoded only when resizing, or when converting a type other
						// than jpg or jpeg, and only if ImageIO has a reader for the suffix.
						// Otherwise the file is copied unchanged.
						BufferedImage image = (resize || convert && !type.matches("jpe?g")) && ImageIO.getImageReadersBySuffix(type).hasNext() ? ImageIO.read(source) : null;
						if (image != null) {
							int w = resize ? size : image.getWidth();
							// The height keeps the aspect ratio in integer arithmetic: 6000 by
							// 4000 scaled to 1600 wide gives 1066.
							int h = image.getHeight() * w / image.getWidth();
							// TYPE_INT_RGB drops any alpha, which JPEG cannot hold.
							BufferedImage scaled = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
							scaled.getGraphics().drawImage(image.getScaledInstance(w, h, java.awt.Image.SCALE_SMOOTH), 0, 0, null);
							ImageIO.write(scaled, "jpg", new File(dest, base + ".jpg"));
						} else {
							java.nio.file.Files.copy(source.toPath(), new File(dest, name).toPath(), java.nio.file.StandardCopyOption.REPLACE_EXISTING);
						}
					} catch (IOException e) {
						AppLogger.logError(source.getPath(), e);
						failed.add(source.getPath());
					}
				}
				setStatus("", "", 0, 0);
				// Failures are listed one per line after the loop, so one bad file does not stop
				// the others.
				if (!failed.isEmpty()) showError(Messages.get(""), String.join("\n", failed));
				// The destination is opened on the event thread as the folder to show.
				runLater(() -> openFolder(dest));
				return "";
			}
		};
		// The task is also returned, so the caller can watch or cancel it.
		taskQueue.submit(task);
		return task;
	}

	/**
	 * Extracts the frames of the video with ffmpeg (its path setting, else the one on the PATH) into the folder
	 * and opens it: as JPEGs with convert, else as PNGs, scaled to the import width with resize; with toDng the DNG
	 * converter then converts each frame. When ffmpeg fails (a missing video too) the user is told.
	 */
	public BackgroundTask importVideo(File video, String destination, boolean toDng, boolean convert, boolean resize) {
		BackgroundTask task = new BackgroundTask<String, Void>("", Messages.get(""), true) {
			@Override
			protected String doInBackground() throws Exception {
				File dest = new File(destination);
				dest.mkdirs();
				int size = LRTSettings.getInstance().importConvertToDNGWidth;
				String ffmpeg = LRTSettings.getInstance().pathToFFMPEG;
				List<String> command = new ArrayList<>();
				// An empty path setting falls back to ffmpeg as found on the PATH.
				command.add(ffmpeg == null || ffmpeg.isEmpty() ? "ffmpeg" : ffmpeg);
				// -y lets ffmpeg overwrite existing frames without asking.
				command.add("-y");
				command.add("-i");
				command.add(video.getPath());
				// Scaling happens here only when no DNG conversion follows; otherwise the
				// converter resizes. A height of -2 keeps the aspect ratio with an even height, so
				// 3840 by 2160 becomes 1920 by 1080.
				if (resize && !toDng) {
					command.add("-vf");
					command.add("scale=" + size + ":-2");
				}
				// For a single video the prefix is its name up to the last _ or -, so clip_01.mp4
				// gives clip_ and frames named clip_00001.jpg and so on.
				String prefix = getFolderPrefix(new Vector<>(Collections.singletonList(video)));
				command.add(new File(dest, prefix + (convert ? "%05d.jpg" : "%05d.png")).getPath());
				Process process = new ProcessBuilder(command).redirectErrorStream(true).start();
				// All output is read before waitFor, with errors merged in, so ffmpeg cannot stall
				// on a full pipe.
				String output = new String(process.getInputStream().readAllBytes());
				// On failure the output is logged, the user is told, and the folder is not opened.
				if (process.waitFor() != 0) {
					AppLogger.logWarning("ffmpeg: " + output);
					showError(Messages.get(""), video.getPath());
					return "";
				}
				// only the frames just extracted: other files in the folder are neither converted nor deleted
				String framePattern = java.util.regex.Pattern.quote(prefix) + "\\d{5,}\\." + (convert ? "jpg" : "png");
				// The quoted prefix makes characters in it match literally: clip_00001.png
				// matches, and clip_x.png and other files do not.
				File[] frames = dest.listFiles((folder, fileName) -> fileName.matches(framePattern));
				// The loop runs only with toDng.
				for (int i = 0; toDng && frames != null && i < frames.length && !isCancelled(); i++) {
					setStatus("", Messages.get(""), i, frames.length);
					File converted = new File(dest, unnamed.FileUtils.getBaseName(frames[i]) + ".dng");
					// A frame is deleted only after the converter reports success, so a failed
					// conversion keeps it.
					if (solvazo.photo.RawConverter.runConverterProcess(converted, frames[i], false, resize, size, false) == 0) frames[i].delete();
				}
				setStatus("", "", 0, 0);
				runLater(() -> openFolder(dest));
				return "";
			}
		};
		taskQueue.submit(task);
		return task;
	}

	/** The common name prefix of the files (up to and with the last separator). */
	public String getFolderPrefix(Vector files) {
		// A null or empty list gives no prefix.
		if (files == null || files.isEmpty()) return "";
		String prefix = ((File) files.get(0)).getName();
		for (Object o : files) {
			String name = ((File) o).getName();
			int i = 0;
			while (i < prefix.length() && i < name.length() && prefix.charAt(i) == name.charAt(i)) i++;
			prefix = prefix.substring(0, i);
		}
		// The cut is made after the last _ or -, so tl_000 becomes tl_. With neither character the
		// result is empty.
		int cut = Math.max(prefix.lastIndexOf('_'), prefix.lastIndexOf('-'));
		return cut >= 0 ? prefix.substring(0, cut + 1) : "";
	}

	/** The time-slice composite dialog. */
	public void showCompositeDialog() {
		unnamed.ActionTarget dialog = new unnamed.ActionTarget(this, false);
		dialog.setLocationRelativeTo(this);
		dialog.setVisible(true);
	}

	/** Asks for the offset, from the capture time of the selected (or first) frame. */
	public void showTimeOffsetDialog() {
		if (getPhotos().size() == 0) return;
		// With no row selected Math.max turns -1 into row 0, the first frame.
		File file = getPhotos().get(Math.max(0, photoTable.getSelectedRow())).getFile();
		// The dialog shows the capture time, or the file's modification time when none can be
		// read, in the medium date and time format.
		java.util.Date taken = unnamed.FileUtils.readDateTaken(file);
		unnamed.DurationDialog dialog = new unnamed.DurationDialog(this, java.text.DateFormat.getDateTimeInstance(java.text.DateFormat.MEDIUM,
				java.text.DateFormat.MEDIUM).format(taken != null ? taken : new java.util.Date(file.lastModified())));
		dialog.setLocationRelativeTo(this);
		dialog.setVisible(true);
	}

	/** Shifts the capture times of the frames by the duration ("[-]h:m:s" or seconds) with exiftool. */
	public void applyTimeOffset(String duration, boolean selectedOnly) {
		// Without selectedOnly, or with nothing selected, every frame is shifted.
		int[] rows = selectedOnly && photoTable.getSelectedRowCount() > 0 ? photoTable.getSelectedRows() : allRows();
		String shift = duration.trim();
		// A leading minus becomes -= and anything else +=, so -1:30:00 moves the dates back by one
		// and a half hours.
		boolean negative = shift.startsWith("-");
		if (negative) shift = shift.substring(1);
		List<String> command = new ArrayList<>();
		String tool = LRTSettings.getInstance().pathToExifTool; // the setting where it names a file, as ExifToolClient takes it
		// The setting is used only when it names an existing file; otherwise exiftool is run from
		// the PATH.
		command.add(!tool.isEmpty() && new File(tool).exists() ? tool : "exiftool");
		// -overwrite_original makes exiftool change the files in place without leaving backup
		// copies; -AllDates covers its main date tags.
		command.add("-overwrite_original");
		command.add("-AllDates" + (negative ? "-=" : "+=") + shift);
		for (int row : rows) {
			File file = getPhotos().get(row).getFile();
			if (file != null) command.add(file.getPath());
		}
		try {
			Process process = new ProcessBuilder(command).redirectErrorStream(true).start();
			// The output is drained so the process cannot block on a full pipe.
			process.getInputStream().transferTo(java.io.OutputStream.nullOutputStream());
			process.waitFor();
		} catch (IOException e) {
			AppLogger.logError("", e);
		} catch (InterruptedException e) {
			Thread.currentThread().interrupt();
		}
		// The folder is read again afterwards so the table shows the new times.
		reloadFolder(true);
	}

	// ---- dialogs and windows ----

	public void showPreferences() {
		unnamed.PreferencesPanel panel = new unnamed.PreferencesPanel();
		JDialog dialog = new JDialog(this, Messages.get(""), true);
		dialog.getContentPane().add(panel);
		dialog.pack();
		dialog.setLocationRelativeTo(this);
		dialog.setVisible(true);
	}

	/** Lets the user choose a licence file for the licence check. */
	public void showLicenseDialog() {
		JFileChooser chooser = new JFileChooser();
		chooser.setDialogTitle(Messages.get(""));
		if (chooser.showOpenDialog(this) == JFileChooser.APPROVE_OPTION) {
			boolean loaded = SolvaZoMain.environment.loadLicense(chooser.getSelectedFile().getPath());
			// The licence text is shown only when the file loads and verifies. Otherwise the
			// environment's error is shown, or an empty message when it reports none.
			if (loaded && SolvaZoMain.environment.verify()) {
				showInfo(Messages.get(""), SolvaZoMain.environment.buildLicenseHtml());
			} else {
				showError(Messages.get(""), SolvaZoMain.environment.getError() == null ? "" : SolvaZoMain.environment.getError());
			}
		}
	}

	/** The composite of the time-slice dialog is done. */
	public void finish() {
		showProgress("", "", 0, 0);
		updateStatus();
	}

	public void reveal(String path) {
		revealInFileBrowser(path);
	}

	public void showAboutDialog() {
		showInfo(Messages.get(""), main.getVersionInfo());
	}

	public void showHelp() {
		openUrl(Messages.get(""));
	}

	/** Shows the lines of the program's log file in a window. */
	public void showLog() {
		javax.swing.JTextArea text = new javax.swing.JTextArea(30, 100);
		try {
			text.setText(new String(java.nio.file.Files.readAllBytes(new File(SolvaZoMain.documentsLogPath).toPath()), java.nio.charset.StandardCharsets.UTF_8));
		} catch (IOException e) {
			AppLogger.logError("", e);
		}
		text.setEditable(false);
		JDialog dialog = new JDialog(this, Messages.get(""), false);
		dialog.getContentPane().add(new JScrollPane(text));
		dialog.pack();
		dialog.setLocationRelativeTo(this);
		dialog.setVisible(true);
	}

	public void showStatistics() {
		PhotoList photos = getPhotos();
		// Shows all frames and keyframes as total / keyframes, for example 250 / 4.
		showInfo(Messages.get(""), "" + photos.size() + " / " + photos.countMatching(Photo.FLAG_KEYFRAME));
	}

	public void showAssistant() {
		showWizard();
	}

	public void showWizard() {
		// The selected rows become keyframes before the transition is computed between them.
		createKeyframes();
		autoTransition();
	}

	public void showTools() {
		// Hides the side panels when they are visible and shows them when they are hidden.
		setHidden(toolPanel.isVisible());
		revalidate();
	}

	public void showPlayer() {
		getPreviewWindow().setVisible(true);
	}

	/** The previews, then each frame's luminance measured on them. */
	public void showVisualPreview() {
		// The previews are queued first, so the measurement tasks come after them on the same
		// queue.
		backgroundTasks.submit(new PreviewTask(this, "", Messages.get(""), true));
		measureLuminance(getPhotos());
	}

	/** Queues the measure of each frame's luminance over its reference area (PreviewLoadTask), then the curves. */
	public void measureLuminance(Photo photos) {
		ImageList measured = new ImageList();
		for (int i = 0; i < photos.size(); i++) {
			// Each frame gets its own task, and all of them fill the one shared list.
			backgroundTasks.submit(new PreviewLoadTask(this, "", Messages.get(""), true, measured, photos.get(i), i));
		}
		// Queued after all the measurements, this task hides the progress and updates the curves.
		backgroundTasks.submit(new BackgroundTask<String, Void>("", "", true) {
			@Override
			protected String doInBackground() {
				showProgress("", "", 0, 0);
				updateCharts(photos);
				return "";
			}
		});
	}

	public void showBatchDialog() {
		new ExportActionListener(this).actionPerformed(null);
	}

	public void createControlWindow() {
		controlWindow = new JDialog(this, false);
		controlWindow.getContentPane().add(toolbarComponent);
		controlWindow.pack();
	}

	public void showControlWindow() {
		// The control window is built on first use.
		if (controlWindow == null) createControlWindow();
		controlWindow.setVisible(true);
	}

	public void hideControlWindow() {
		if (controlWindow != null) controlWindow.setVisible(false);
	}

	public void openUrl(String url) {
		try {
			// Without desktop support nothing happens; failures are only logged.
			if (Desktop.isDesktopSupported()) Desktop.getDesktop().browse(new URI(url));
		} catch (Exception e) {
			AppLogger.logError("", e);
		}
	}

	public void revealInFileBrowser(String path) {
		try {
			// Opens the folder that contains the path, not the file itself.
			if (Desktop.isDesktopSupported()) Desktop.getDesktop().open(new File(path).getParentFile());
		} catch (IOException e) {
			AppLogger.logError("", e);
		}
	}

	// ---- the update check ----

	/** Checks for a newer build now, then every versionCheckMainEveryMins minutes (versionCheckBetaEveryMins for betas). */
	public void startVersionCheck() {
		// The first check runs on the calling thread.
		main.setVersion(main.checkForNewVersion());
		offerUpdate(main.getAppVersion());
		LRTSettings settings = LRTSettings.getInstance();
		// The beta interval applies when beta notifications are 1; otherwise the main one does.
		int mins = settings.betaVersionNotifications == 1 ? settings.versionCheckBetaEveryMins
				: settings.versionCheckMainEveryMins;
		// An interval of 0 or less means only the check above is made.
		if (mins > 0) {
			// The Swing timer repeats every mins minutes, 30 giving 1,800,000 ms. It fires on the
			// event thread, so each check starts its own thread to keep the network off it.
			new javax.swing.Timer(mins * 60000, e -> new Thread(() -> {
				main.setVersion(main.checkForNewVersion());
				offerUpdate(main.getAppVersion());
			}).start()).start();
		}
	}

	/**
	 * Offers a build newer than this one (a beta build too with beta notifications) and downloads it: at once with
	 * autoDownloadUpdates, else when the user agrees. DownloadTask then offers the restart that installs it.
	 */
	public void offerUpdate(Version version) {
		LRTSettings settings = LRTSettings.getInstance();
		ChannelVersion channel = version.getChannel(ChannelVersion.MAIN);
		// The beta channel replaces the main one only with beta notifications on and a higher beta
		// build number.
		if (settings.betaVersionNotifications == 1 && version.getChannel(ChannelVersion.BETA).getBuildNo() > channel.getBuildNo()) {
			channel = version.getChannel(ChannelVersion.BETA);
		}
		// Nothing is offered while workFile is set, when the channel is inactive, or when its
		// build is not above this bundle's.
		if (SolvaZoMain.workFile != null || !channel.isActive() || channel.getBuildNo() <= SolvaZoMain.getBundleInt()) return;
		// With automatic downloads there is no question; otherwise only the first button, index 0,
		// goes on.
		if (!settings.autoDownloadUpdates && DialogHelper.showOptionDialog(this,
				"<html>" + channel.getVersion() + "<br>" + channel.getDescription() + "</html>", Messages.get(""), JOptionPane.YES_NO_OPTION,
				JOptionPane.QUESTION_MESSAGE, null, new String[] { Messages.get("YES"), Messages.get("") }, Messages.get("YES")) != 0) return;
		try {
			// The installer's file name, chosen per platform, is resolved against the channel's
			// download URL.
			URL url = new URL(new URL(channel.getDownloadUrl()),
					SolvaZoMain.isMacOs() ? channel.getDownloadFileMac() : channel.getDownloadFileWin());
			HttpURLConnection connection = (HttpURLConnection) url.openConnection();
			// The download goes to the temporary folder, under the last part of the URL's path.
			File file = new File(SolvaZoMain.getTempDirectory2(), new File(url.getPath()).getName());
			// getContentLengthLong opens the connection here, on the calling thread, before the
			// task is queued.
			TaskQueue.getInstance().submit(new DownloadTask(this, "", Messages.get(""), false, connection, file,
					connection.getContentLengthLong(), false));
		} catch (IOException e) {
			AppLogger.logError("", e);
		}
	}

	public void detectDngConverter() {
		SolvaZoMain.setDngConverterPath(SolvaZoMain.resolveDngConverterPath());
	}

	/** The version as one number, each part in three digits ("10.2.1" → 10002001). */
	public long parseVersion(String version) {
		if (version == null) return 0;
		long value = 0;
		String[] parts = version.trim().split("\\.");
		for (int i = 0; i < 3; i++) {
			long part = 0;
			if (i < parts.length) {
				try {
					// Non-digits are stripped first, so 2b reads as 2. A part with no digits fails
					// to parse and counts as 0.
					part = Long.parseLong(parts[i].replaceAll("[^0-9]", ""));
				} catch (NumberFormatException e) {
					part = 0;
				}
			}
			// Missing parts count as 0, so 10.2 gives 10002000, and parts after the third are
			// ignored. Each part needs to stay below 1000 to keep its own three digits.
			value = value * 1000 + part;
		}
		return value;
	}

	public void reportExifToolProblem(String result) {
		showWarning(Messages.get(""), result);
	}

	public void showMessage(String message, boolean error) {
		showMessage(Messages.get(""), message, error);
	}

	public void showMessage(String title, String message) {
		showMessage(title, message, false);
	}

	public void showMessage(String title, String message, boolean error) {
		// A null message is shown as empty text. The caller waits until the dialog is closed.
		runAndWait(() -> DialogHelper.showMessage(this, message == null ? "" : message, title,
				error ? JOptionPane.ERROR_MESSAGE : JOptionPane.INFORMATION_MESSAGE));
	}

	public void showError(String title, String message) {
		showMessage(title, message, true);
	}

	public void showError(String title, String message, boolean quit) {
		showMessage(title, message, true);
	}

	public void showWarning(String title, String message) {
		runAndWait(() -> DialogHelper.showMessage(this, message, title, JOptionPane.WARNING_MESSAGE));
	}

	public void showWarning(String title, String message, boolean wait) {
		// Without wait the warning is queued and the caller goes on.
		if (wait) showWarning(title, message); else runLater(() -> DialogHelper.showMessage(this, message, title, JOptionPane.WARNING_MESSAGE));
	}

	public void showInfo(String title, String message) {
		runAndWait(() -> DialogHelper.showInfo(this, message, title, JOptionPane.INFORMATION_MESSAGE));
	}

	public void showAlert(String message, String title, boolean error) {
		showMessage(title == null ? Messages.get("") : title, message, error);
	}

	public void showDialog(String title, String message, boolean error) {
		showMessage(title, message, error);
	}

	public void showStatus(String title, String message) {
		statusBar.setTitle(title);
		statusLabel.setText(message);
	}

	public void setStatusDialog(String title, String message) {
		showStatus(title, message);
	}

	/** The quit path's question when the sequence holds unsaved changes: 1 save first, 0 quit without saving, -1 cancel. */
	public int getChoice() {
		choice = 0;
		// A clean sequence gives 0 without asking.
		if (getPhotos().isDirty()) {
			int n = DialogHelper.showOptionDialog(this, Messages.get(""), Messages.get(""), JOptionPane.YES_NO_OPTION,
					JOptionPane.WARNING_MESSAGE, null, new String[] { Messages.get("YES"), Messages.get("") }, Messages.get("YES"));
			// The first button maps to 1 and the second to 0; closing the dialog, -1, stays -1.
			choice = n == 0 ? 1 : n == 1 ? 0 : -1;
		}
		return choice;
	}

	public boolean confirmExit() {
		return DialogHelper.showOptionDialog(this, Messages.get(""), Messages.get(""), JOptionPane.YES_NO_OPTION,
				JOptionPane.WARNING_MESSAGE, null, new String[] { Messages.get("YES"), Messages.get("") }, Messages.get("YES")) == 0;
	}

	public boolean hasRunningTasks() {
		return activeTasks.isBusy() || backgroundTasks.isBusy() || scheduledTasks.isBusy() || taskQueue.isProcessing();
	}

	/** The program's own quit path. */
	public void exitApplication() {
		main.onStart();
	}

	public void cancelPending() {
		// The folder load is cancelled with an interrupt, and then every task of activeTasks is
		// cancelled.
		if (loadTask != null && !loadTask.isDone()) loadTask.cancel(true);
		activeTasks.cancelAll();
	}

	public boolean canRefresh() {
		return !refreshing && !busy;
	}

	public boolean canApply() {
		return !busy && getPhotos().size() > 0;
	}

	// ---- progress and status ----

	/** Shows the progress of a job in the status line; 0 of 0 ends it. */
	public void showProgress(String title, String message, int value, int maximum) {
		// The title is not shown. A maximum of 0 or less hides the bar.
		runOnUiThread(() -> statusBar.setProgress(message, value, maximum));
	}

	public void setProgress(String title, String message, int value, int maximum) {
		showProgress(title, message, value, maximum);
	}

	public void updateProgress(String title, String message, int value, int maximum) {
		showProgress(title, message, value, maximum);
	}

	public void reportProgress(String title, String message, int value, int maximum) {
		showProgress(title, message, value, maximum);
	}

	public void updateProgressSilently(String title, String message, int value, int maximum) {
		// Sets the bar directly, on the calling thread, without changing its text or its
		// visibility.
		statusBar.bar.setMaximum(maximum);
		statusBar.bar.setValue(value);
	}

	public void setStatus(String title, String message, int value, int maximum) {
		showProgress(title, message, value, maximum);
	}

	public void setStatus(String message) {
		runOnUiThread(() -> statusLabel.setText(message));
	}

	public void updateStatus(String title, String message, int value, int maximum) {
		showProgress(title, message, value, maximum);
	}

	public void updateStatus() {
		runOnUiThread(() -> statusBar.refresh());
	}

	public void refreshStatus() {
		updateStatus();
	}

	public JProgressBar getProgressBar() {
		return statusBar.bar;
	}

	public StatusBar getStatusBar() {
		return statusBar;
	}

	public StatusBar getStatusPanel() {
		return statusBar;
	}

	public String getMainTitle() {
		// A folder named tl holding 250 frames gives tl (250); with no folder the title is empty.
		return folderPath == null ? "" : new File(folderPath).getName() + " (" + getPhotos().size() + ")";
	}

	// ---- views and refreshes ----

	public void refresh() {
		refreshTable();
	}

	public void refresh(String title, String message, boolean restart) {
		showMessage(title, message, false);
		refreshAll();
	}

	public void refreshAll() {
		refreshTable();
		updateCharts(getPhotos());
	}

	public void refreshDisplay() {
		refreshTable();
		updateStatus();
	}

	public void refreshView() {
		repaintPreview();
		runOnUiThread(() -> photoTable.repaint());
	}

	public void refreshView(boolean table, boolean preview, Photo photos, boolean select) {
		if (table) refreshTable();
		if (preview) repaintPreview();
		if (select) selectFirstPhoto(true);
	}

	public void refreshLayout() {
		updateLayout();
	}

	public void refreshPhotos() {
		refreshTable();
	}

	/** The reference area changed: the frames are shown again, the selection kept, and their luminance measured again. */
	public void refreshPhotos(boolean repaint, Photo photos) {
		// The selection is saved before the rows are replaced and is selected again row by row
		// afterwards.
		int[] rows = photoTable.getSelectedRows();
		updatePhotos(!repaint, photos);
		for (int row : rows) photoTable.addRowSelectionInterval(row, row);
		measureLuminance(photos);
	}

	public void refreshPreview() {
		previewCache.clear();
		repaintPreview();
	}

	public void reloadPreview() {
		// The time of the request is recorded before the repaint.
		previewRequestTime = System.currentTimeMillis();
		repaintPreview();
	}

	public void repaintPreview() {
		runOnUiThread(() -> {
			previewPanel.repaint();
			navigator.repaint();
		});
	}

	public void refreshChart() {
		curvePanel.refresh();
	}

	public void updateChart() {
		curvePanel.refresh();
	}

	public void updateCharts(Photo photos) {
		curvePanel.refresh();
	}

	public void updateView() {
		refreshView();
	}

	public void updateUi() {
		updateControls();
		refreshView();
	}

	public void updateIndex() {
		photoIndex.folderPath = folderPath;
		photoIndex.catalog = getPhotos();
	}

	public void updateLayout() {
		runOnUiThread(() -> {
			revalidate();
			repaint();
		});
	}

	public void updateButtons() {
		updateControls();
	}

	/** Enables the controls that need frames. */
	public void updateControls() {
		// The frames are counted on the calling thread, and the result is applied on the event
		// thread.
		boolean hasPhotos = getPhotos().size() > 0;
		runOnUiThread(() -> {
			toolbar.saveButton.setEnabled(hasPhotos);
			toolbar.renderButton.setEnabled(hasPhotos);
			toolbar.exportButton.setEnabled(hasPhotos);
			toolbar.deflickerButton.setEnabled(hasPhotos);
			toolbar.transitionButton.setEnabled(hasPhotos);
			playButton.setEnabled(hasPhotos);
			menuBar.settingItem.setEnabled(hasPhotos);
		});
	}

	public void expandPanels() {
		toolPanel.setVisible(true);
		updateLayout();
	}

	public void applyPreviewSettings() {
		previewPanel.setShowGraph(graphOptions.allCurvesToggle.isSelected());
		repaintPreview();
	}

	/** The panels of the tab left are deactivated, those of the tab shown activated. */
	public void onTabChanged(JTabbedPane pane) {
		int index = pane.getSelectedIndex();
		// The panels of the tab being left are deactivated only while that index is still a valid
		// tab.
		if (lastTabIndex >= 0 && lastTabIndex < pane.getTabCount() && lastTabIndex != index) {
			for (PanelBase panel : panelsOf(pane.getComponentAt(lastTabIndex))) panel.onDeactivated();
		}
		// Selecting the same tab again does nothing. The first call only activates, since
		// lastTabIndex starts at -1.
		if (index >= 0 && index != lastTabIndex) {
			for (PanelBase panel : panelsOf(pane.getComponentAt(index))) panel.onActivated();
		}
		lastTabIndex = index;
	}

	private static List<PanelBase> panelsOf(Component component) {
		List<PanelBase> panels = new ArrayList<>();
		// Depth first: an outer panel comes before the PanelBase panels nested in it, and both are
		// included.
		if (component instanceof PanelBase) panels.add((PanelBase) component);
		if (component instanceof java.awt.Container) {
			for (Component child : ((java.awt.Container) component).getComponents()) panels.addAll(panelsOf(child));
		}
		return panels;
	}

	public void handleToolbarAction(ActionEvent e) {
		// A toggle button sets the mode from its own state; any other source, or no event, only
		// refreshes the view.
		Object source = e == null ? null : e.getSource();
		if (source instanceof JToggleButton) setModeSelected(((JToggleButton) source).isSelected());
		else refreshView();
	}

	public void update(boolean force) {
		if (force || !busy) refreshView();
	}

	public void toggleFullScreen() {
		// The screen is the one the window is on, or the default screen before the window has one.
		GraphicsDevice device = getGraphicsConfiguration() != null ? getGraphicsConfiguration().getDevice()
				: GraphicsEnvironment.getLocalGraphicsEnvironment().getDefaultScreenDevice();
		// When maximised, the window goes back to normal and to the bounds saved before full
		// screen.
		if ((getExtendedState() & Frame.MAXIMIZED_BOTH) == Frame.MAXIMIZED_BOTH) {
			setExtendedState(Frame.NORMAL);
			if (normalBounds != null) setBounds(normalBounds);
		} else {
			// The current bounds are saved before the window is set to the screen's bounds.
			normalBounds = getBounds();
			setBounds(device.getDefaultConfiguration().getBounds());
			setExtendedState(Frame.MAXIMIZED_BOTH);
		}
	}

	// ---- parts ----

	public MainPanel getMainPanel() {
		return mainPanel;
	}

	public JPanel getMarkerPanel() {
		return markerPanel;
	}

	public ExposureEditorPanel getKeyframePanel() {
		return keyframePanel;
	}

	public PreviewPanel getPreviewPanel() {
		return previewPanel;
	}

	public BufferedImage getPreviewContext() {
		// Null while the preview panel has no size yet, for example before layout.
		return previewPanel.getWidth() > 0 && previewPanel.getHeight() > 0
				? new BufferedImage(previewPanel.getWidth(), previewPanel.getHeight(), BufferedImage.TYPE_INT_RGB) : null;
	}

	/** Whether the sequence is locked against edits. */
	public boolean isLocked() {
		return getPhotos().isLocked();
	}

	public JDialog getPreviewWindow() {
		return previewWindow;
	}

	public GraphOptions getGraphOptions() {
		return graphOptions;
	}

	public JSlider getSmoothingControl() {
		return smoothingSlider;
	}

	public FrameSlider getFrameSlider() {
		return frameSlider;
	}

	public FrameSlider getTimeline() {
		return frameSlider;
	}

	public SliderBar getControlPanel() {
		return sliderHost;
	}

	public SliderBar getMainView() {
		return sliderHost;
	}

	public SliderBar getSecondaryView() {
		return secondaryView;
	}

	/** The slider bar of the preview window, whose sync toggle follows the main one's. */
	public SliderBar getViewer() {
		return secondaryView;
	}

	public ToolBar getToolbar() {
		return toolbar;
	}

	public ToolBar getToolBar() {
		return toolbar;
	}

	public OptionBox getOptions() {
		return new OptionBox(checkBox);
	}

	public OptionBox getTabs() {
		return new OptionBox(autoCheck);
	}

	public RecentFolders getSettings() {
		return recentFolders;
	}

	public RecentFolders getEntries() {
		return recentFolders;
	}

	public int getCount() {
		return recentFolders.size();
	}

	/**
	 * Entries are dropped from the end: 8 folders with setCount(5) keep the first 5.
	 */
	public void setCount(int count) {
		while (recentFolders.size() > count) recentFolders.remove(recentFolders.size() - 1);
	}

	/** The name of the current folder, for the titles of dialogs. */
	public String getPreferences() {
		return folderPath == null ? "" : new File(folderPath).getName();
	}

	public JRadioButtonMenuItem getWorkflow() {
		for (JRadioButtonMenuItem item : workflowItems) if (item.isSelected()) return item;
		// With no item selected the first workflow is returned.
		return workflowItems[0];
	}

	public int getWorkflowIndex() {
		for (int i = 0; i < workflowItems.length; i++) if (workflowItems[i].isSelected()) return i;
		return -1;
	}

	public int getSelectedWorkflow() {
		return getWorkflowIndex();
	}

	public int getDividerLocation() {
		return splitPane.getDividerLocation();
	}

	public void setDividerLocation(int location) {
		splitPane.setDividerLocation(location);
	}

	public boolean isWindows() {
		return SolvaZoMain.isWindows();
	}

	// ---- playback ----

	public void startPlayback() {
		// A second start while playing does nothing.
		if (playing) return;
		playButton.setSelected(true);
		// Runs PlayActionListener directly with an event from the play button, as if the button
		// had been pressed.
		new PlayActionListener(this).actionPerformed(new ActionEvent(playButton, ActionEvent.ACTION_PERFORMED, ""));
	}

	public void stopPlayback() {
		// The flag is cleared first, and the playback task is then cancelled with an interrupt.
		playing = false;
		if (playbackTask != null && !playbackTask.isDone()) playbackTask.cancel(true);
		runOnUiThread(() -> {
			playButton.setSelected(false);
			stopButton.setEnabled(false);
			// The keyframe panel is enabled again if it was enabled before playback, and stays
			// enabled if it is now.
			keyframePanel.setEnabled(keyframePanelWasEnabled || keyframePanel.isEnabled());
		});
	}

	public boolean isPlaying() {
		// Playback counts as running while the task is still running, even after the flag is
		// cleared.
		return playing || (playbackTask != null && !playbackTask.isDone());
	}

	public void setLoopMode(boolean loop) {
		loopMode = loop;
	}

	// ---- modes and flags ----

	public boolean isBusy() {
		return busy;
	}

	/** The previews are refreshed after an export unless the skip box is ticked. */
	public boolean isRefreshEnabled() {
		return !skipRefreshCheckBox.isSelected();
	}

	/** The settings' preview reminder: ask before leaving a folder whose previews need a refresh. */
	public boolean isRefreshPromptEnabled() {
		return LRTSettings.getInstance().showPreviewReminder;
	}

	/** The program's window is open (QueueWatcher waits for it). */
	public boolean isLRTOpen() {
		return isShowing();
	}

	public void setBusy(boolean busy) {
		// The flag changes at once; the cursor follows on the event thread.
		this.busy = busy;
		runOnUiThread(() -> setCursor(Cursor.getPredefinedCursor(busy ? Cursor.WAIT_CURSOR : Cursor.DEFAULT_CURSOR)));
	}

	public void setBusyState(int state) {
		busyState = state;
		// Any non-zero state counts as busy.
		setBusy(state != 0);
	}

	public void setWorking(boolean working) {
		this.working = working;
		setBusy(working);
	}

	public void setProcessing(boolean processing) {
		this.processing = processing;
		setBusy(processing);
	}

	public void setRunning(boolean running) {
		setProcessing(running);
		// Stopping also cancels the folder load and every active task.
		if (!running) cancelPending();
	}

	public boolean isRunning() {
		return processing;
	}

	public void startProcessing(boolean start) {
		setProcessing(start);
	}

	public void enableProcessing(boolean enable) {
		setControlsEnabled(enable);
	}

	public void endTask() {
		setProcessing(false);
		showProgress("", "", 0, 0);
	}

	public boolean isReady() {
		return !busy && !loading;
	}

	public boolean isLoading() {
		return loading;
	}

	public void setLoading(boolean loading) {
		this.loading = loading;
		setBusy(loading);
	}

	public void setSaving(boolean saving) {
		this.saving = saving;
	}

	public void setInteractive(boolean interactive) {
		this.interactive = interactive;
		setControlsEnabled(interactive);
	}

	public void setControlsEnabled(boolean enabled) {
		runOnUiThread(() -> {
			toolbar.setEnabled(enabled);
			frameSlider.setEnabled(enabled);
			playButton.setEnabled(enabled);
			buttonPanel.setButtonsEnabled(enabled);
		});
	}

	public void setOptionsEnabled(boolean enabled) {
		runOnUiThread(() -> {
			graphOptions.setActive(enabled);
			compatibilityCheckBox.setEnabled(enabled);
		});
	}

	public void setRenderEnabled(boolean enabled) {
		runOnUiThread(() -> toolbar.renderButton.setEnabled(enabled));
	}

	public void setSaveEnabled(boolean enabled) {
		runOnUiThread(() -> toolbar.saveButton.setEnabled(enabled));
	}

	public void setModified(boolean modified) {
		this.modified = modified;
		// The list's dirty flag follows the same value, and getChoice reads it before quitting.
		getPhotos().setDirty(modified);
		// The save button stays enabled whenever there are frames, modified or not.
		setSaveEnabled(modified || getPhotos().size() > 0);
	}

	public boolean isEditing() {
		return editing || photoTable.isEditing();
	}

	public boolean isEditingEnabled() {
		return !busy && !isPlaying();
	}

	public boolean isModeActive() {
		return modeActive;
	}

	public void setModeSelected(boolean selected) {
		modeActive = selected;
		runOnUiThread(() -> modeToggle.setSelected(selected));
	}

	public void prepareModeChange() {
		stopPlayback();
		cancelPending();
	}

	public int getMode() {
		return mode;
	}

	public void setMode(int mode) {
		this.mode = mode;
		refreshView();
	}

	public void setViewMode(int viewMode) {
		this.viewMode = viewMode;
		// Mode 2 is compact, 3 and 5 are the full preview, 4 is selection mode and 1 suppresses
		// thumbnails.
		compactMode = viewMode == 2;
		fullPreview = viewMode == 3 || viewMode == 5;
		runOnUiThread(() -> { // the full preview fills the window; the compact view leaves the side panels out
			// The casts depend on layoutWindow having put toolScroller and tablePanel directly
			// into split panes.
			JSplitPane panels = (JSplitPane) toolScroller.getParent(), rows = (JSplitPane) tablePanel.getParent();
			// A pane that comes back is placed at the resize weight taken as a fraction: 0.5 puts
			// the side panels at the middle, and 0.6 gives the preview 60% of the height.
			if (!toolScroller.isVisible() && !compactMode && !fullPreview) panels.setDividerLocation(panels.getResizeWeight());
			if (!tablePanel.isVisible() && !fullPreview) rows.setDividerLocation(rows.getResizeWeight());
			toolScroller.setVisible(!compactMode && !fullPreview);
			tablePanel.setVisible(!fullPreview);
			mainPanel.revalidate();
		});
		refreshView();
	}

	public boolean isFullPreview() {
		return fullPreview;
	}

	public boolean isFullPreviewMode() {
		return fullPreview;
	}

	public boolean isCompactMode() {
		return compactMode;
	}

	public boolean isSelectionMode() {
		return viewMode == 4;
	}

	/** The develop parameters whose curves the preview draws. */
	public MetricList getMetricList() {
		return metricList;
	}

	/** The parameter chosen for the single curve. */
	public Metric getMainMetric() {
		int index = metricBox.getSelectedIndex();
		return metricList.getMetric(index < 0 ? 0 : index);
	}

	public boolean isSingleCurveMode() {
		return !graphOptions.allCurvesToggle.isSelected();
	}

	public boolean isThumbnailSuppressed() {
		return viewMode == 1;
	}

	public boolean isFilterMode() {
		return filterMode && filterEnabled;
	}

	public void setFilterMode(boolean filterMode) {
		this.filterMode = filterMode;
		repaintPreview();
	}

	public void prepareFilter() {
		stopPlayback();
		cancelPending();
	}

	public void clearFilter() {
		setFilterMode(false);
		refreshTable();
	}

	public boolean isMarkerMode() {
		return markerMode;
	}

	public void setMarkerMode(boolean markerMode) {
		this.markerMode = markerMode;
		runOnUiThread(() -> markerPanel.setVisible(markerMode));
	}

	public void setHidden(boolean hidden) {
		this.hidden = hidden;
		runOnUiThread(() -> {
			JSplitPane panels = (JSplitPane) toolScroller.getParent(); // hidden panels leave the preview their room
			// Panels that come back get half the width, as the resize weight of 0.5 read as a
			// fraction.
			if (!toolScroller.isVisible() && !hidden) panels.setDividerLocation(panels.getResizeWeight());
			toolPanel.setVisible(!hidden);
			// Hiding wins over the view mode: the scroller shows only when the panels are not
			// hidden and the view is neither compact nor the full preview.
			toolScroller.setVisible(!hidden && !compactMode && !fullPreview);
		});
	}

	public void setActive(boolean active) {
		setControlsEnabled(active);
	}

	public void setCompatibilityMode(boolean on) {
		compatibilityMode = on;
	}

	public boolean isUsingMasks() {
		return usingMasks && getPhotos().isMaskEnabled();
	}

	public void setAutoApply(boolean auto) {
		autoApply = auto;
	}

	public boolean isToggled() {
		return toggled;
	}

	public void setToggled(boolean toggled) {
		this.toggled = toggled;
	}

	public void setToggleState(boolean state) {
		setToggled(state);
		if (toggledComponent != null) toggledComponent.setEnabled(state);
	}

	public void setTimelapseEnabled(boolean enabled) {
		timelapseEnabled = enabled;
		toolPanel.setVisible(enabled);
	}

	public boolean isFirstOptionEnabled() {
		return firstOption;
	}

	public void setFirstOption(boolean on) {
		firstOption = on;
	}

	public boolean isSecondOptionEnabled() {
		return secondOption;
	}

	public void setSecondOption(boolean on) {
		secondOption = on;
	}

	public void setCaptureTimeText(String text) {
		previewReminder.setText(text);
	}

	public void setTimecodeText(String text) {
		valueLabel.setText(text);
	}

	// ---- parts of the window ----

	/** The frame table: a table of the sequence whose columns can be refreshed. */
	public class PhotoTable extends TablePopupAdapter {
		public PhotoTable(PhotoTableModel model) {
			super(MainWindow.this, model);
		}

		/** A develop column takes the range of its ParameterRegistry entry into its editor when first edited. */
		@Override
		public TableCellEditor getCellEditor(int row, int column) {
			TableColumn tableColumn = getColumnModel().getColumn(column);
			// The column's model index minus dataColumnOffset gives the registry entry; with an
			// offset of 3, model column 5 uses entry 2. Fixed columns give a negative index and
			// keep their editor.
			int index = tableColumn.getModelIndex() - PhotoTableModel.dataColumnOffset;
			// Only a column with no editor yet gets one, so an editor installed by editCell is
			// kept.
			if (tableColumn.getCellEditor() == null && index >= 0) {
				Metric metric = ParameterRegistry.getInstance().getEntry(index);
				tableColumn.setCellEditor(new RangeCellEditor(metric.getMin(), metric.getMax(), metric.getType(), tableColumn.getModelIndex()));
			}
			return super.getCellEditor(row, column);
		}

		public void refreshColumn(int column) {
			((PhotoTableModel) getModel()).refreshColumn(column);
			repaint();
		}

		public boolean isPreviewActive() {
			return deflicker.preview;
		}

		public boolean hasRows() {
			return getRowCount() > 0;
		}

		/** Drops the deflicker's preview and its corrections, not applied. */
		public void clearPreview() {
			deflicker.preview = false;
			// The corrections are reset without touching the exposures, which leaves
			// applyDeflicker nothing to apply.
			for (Photo2 photo : getPhotos()) photo.setCorrection(0.0);
			repaintPreview();
		}
	}

	/** The main area right of the folder tree. */
	public class MainPanel extends JPanel {
		MainPanel() {
			super(new BorderLayout());
		}

		public void initialize() {
			int location = LRTSettings.getInstance().dividerlocation;
			if (location >= 250) splitPane.setDividerLocation(location);
			revalidate();
		}
	}

	/** The toolbar with the buttons the jobs enable. */
	public static class ToolBar extends JToolBar {
		public JButton openButton = new JButton();
		public JButton exportButton = new JButton();
		public JButton saveButton = new JButton();
		public JButton renderButton = new JButton();
		public JButton analyzeButton = new JButton();
		public JButton deflickerButton = new JButton();
		public JButton transitionButton = new JButton();
		public JButton reopenButton = new JButton();
		public JButton previewButton = new JButton();
		public JButton applyButton = new JButton();
		public JToggleButton modeButton = new JToggleButton();
		public JToggleButton defaultModeButton = new JToggleButton();
		public JToggleButton dotsToggle = new JToggleButton();
		public JToggleButton referenceToggle = new JToggleButton();
		public JToggleButton previewToggle = new JToggleButton();
		/**
		 * The overlay and filter toggles start selected.
		 */
		public JToggleButton overlayToggle = new JToggleButton("", true);
		public JToggleButton filterToggle = new JToggleButton("", true);
		public StatusBar progressPanel = new StatusBar();

		public ToolBar() {
			setFloatable(false);
			// The open button starts disabled; the window only gives it its listener.
			openButton.setEnabled(false);
			add(openButton);
		}

		public JToggleButton getModeButton() {
			return modeButton;
		}

		public JToggleButton getDefaultModeButton() {
			return defaultModeButton;
		}

		public JButton getApplyButton() {
			return applyButton;
		}

		public JButton getRenderButton() {
			return renderButton;
		}

		public JToggleButton getDotsToggle() {
			return dotsToggle;
		}

		public JToggleButton getReferenceToggle() {
			return referenceToggle;
		}

		public JToggleButton getPreviewToggle() {
			return previewToggle;
		}

		public JToggleButton getOverlayToggle() {
			return overlayToggle;
		}

		public StatusBar getProgressPanel() {
			return progressPanel;
		}
	}

	/** The buttons under the side panels. */
	public static class ButtonPanel extends JPanel {
		public JButton cancelButton = new JButton();
		public JButton processButton = new JButton();
		public JButton previewButton = new JButton();
		public JButton renderButton = new JButton();
		public JButton exportButton = new JButton();
		public JButton saveButton = new JButton();
		public JButton applyButton = new JButton();

		public void setButtonsEnabled(boolean enabled) {
			// cancelButton is not changed here.
			processButton.setEnabled(enabled);
			previewButton.setEnabled(enabled);
			renderButton.setEnabled(enabled);
			exportButton.setEnabled(enabled);
			saveButton.setEnabled(enabled);
			applyButton.setEnabled(enabled);
		}
	}

	/** The status and progress line. */
	public static class StatusBar extends JPanel {
		public JLabel titleLabel = new JLabel();
		public JLabel statusLabel = new JLabel();
		public JLabel statusIcon = new JLabel();
		public JProgressBar bar = new JProgressBar();
		private int mode;

		public StatusBar() {
			super(new BorderLayout(6, 0));
			JPanel left = new JPanel(new FlowLayout(FlowLayout.LEFT, 4, 0));
			left.add(statusIcon);
			left.add(titleLabel);
			left.add(statusLabel);
			add(left, BorderLayout.WEST);
			add(bar, BorderLayout.CENTER);
			// The bar stays hidden until setProgress gets a positive maximum.
			bar.setVisible(false);
		}

		public void setTitle(String title) {
			titleLabel.setText(title);
		}

		public void setMode(int mode) {
			this.mode = mode;
			refresh();
		}

		/** Shows the progress; 0 of 0 ends it. */
		public void setProgress(String message, int value, int maximum) {
			statusLabel.setText(message);
			// A negative maximum is clamped to 0 and hides the bar, just as 0 of 0 does.
			bar.setVisible(maximum > 0);
			bar.setMaximum(Math.max(0, maximum));
			bar.setValue(value);
		}

		public void clear() {
			setProgress("", 0, 0);
		}

		public void reset() {
			clear();
			titleLabel.setText("");
		}

		public void refresh() {
			revalidate();
			repaint();
		}
	}

	/** The graph options over the preview. */
	public static class GraphOptions extends JPanel {
		public CurveSelector curveSelector = new CurveSelector();
		public JToggleButton allCurvesToggle = new JToggleButton();

		public GraphOptions() {
			super(new FlowLayout(FlowLayout.LEFT, 2, 0));
			add(curveSelector);
			add(allCurvesToggle);
			// All curves are shown at first, so isSingleCurveMode starts out false.
			allCurvesToggle.setSelected(true);
		}

		public CurveSelector getCurveSelector() {
			return curveSelector;
		}

		public JToggleButton getAllCurvesToggle() {
			return allCurvesToggle;
		}

		public void setActive(boolean active) {
			// The curve check boxes sit inside curveSelector, not directly in this panel, so they
			// are switched through it.
			for (Component c : getComponents()) c.setEnabled(active);
			curveSelector.setActive(active);
		}
	}

	/** Which curves the preview draws. */
	public static class CurveSelector extends JPanel {
		public JCheckBox primary = new JCheckBox("", true);
		public JCheckBox secondary = new JCheckBox("", true);
		public JCheckBox tertiary = new JCheckBox("", true);

		public CurveSelector() {
			super(new FlowLayout(FlowLayout.LEFT, 2, 0));
			add(primary);
			add(secondary);
			add(tertiary);
		}

		public boolean showsPrimaryCurves() {
			return primary.isSelected();
		}

		public boolean showsSecondaryCurves() {
			return secondary.isSelected();
		}

		public boolean showsTertiaryCurves() {
			return tertiary.isSelected();
		}

		public void setActive(boolean active) {
			primary.setEnabled(active);
			secondary.setEnabled(active);
			tertiary.setEnabled(active);
		}
	}

	/** The curve of the preview. */
	public class CurvePanel {
		public void refresh() {
			repaintPreview();
		}
	}

	/** The side panels, found by name. */
	public static class SidePanel extends JPanel {
		public SidePanel() {
			// The panels stack from top to bottom in the order they are added.
			setLayout(new javax.swing.BoxLayout(this, javax.swing.BoxLayout.Y_AXIS));
		}

		public void addPanel(String name, JComponent panel) {
			panel.setName(name);
			add(panel);
		}

		/** The first panel of the name. */
		public Component getPanel(String name) {
			for (Component c : getComponents()) {
				// Components without a name never match. Only the direct children are searched, so
				// panels inside the tabs cannot be found this way.
				if (name.equals(c.getName())) return c;
			}
			return null;
		}

		public Component findComponent(String name) {
			return getPanel(name);
		}

		public DeflickerPanel2 getDeflickerPanel() {
			// The first DeflickerPanel2 among the direct children, or null.
			for (Component c : getComponents()) if (c instanceof DeflickerPanel2) return (DeflickerPanel2) c;
			return null;
		}

		public DeflickerPanel getDeflickerSettings() {
			for (Component c : getComponents()) if (c instanceof DeflickerPanel) return (DeflickerPanel) c;
			return null;
		}
	}

	/** The parameters of the curves, shown by their short names. */
	public static class MetricList extends NamedComboBoxModel {
		public MetricList(java.util.Vector<Metric> metrics) {
			super(metrics);
		}

		public Metric getMetric(int index) {
			return getItem(index);
		}
	}

	/** The menu bar, with the item of the default mode. */
	public static class MenuBar extends JMenuBar {
		public JRadioButtonMenuItem defaultModeItem = new JRadioButtonMenuItem(Messages.get(""));
		public ToggleItem settingItem = new ToggleItem(Messages.get(""));

		public JRadioButtonMenuItem getDefaultModeItem() {
			return defaultModeItem;
		}
	}

	/** A slider bar with its sync toggle. */
	public static class SliderBar extends JPanel {
		public JSlider slider;
		public JToggleButton syncToggle = new JToggleButton();

		public SliderBar(JSlider slider) {
			super(new BorderLayout());
			this.slider = slider;
			add(slider, BorderLayout.CENTER);
			add(syncToggle, BorderLayout.EAST);
		}

		public JSlider getSlider() {
			return slider;
		}

		public JToggleButton getSyncToggle() {
			return syncToggle;
		}

		public SliderBar getTimelinePanel() {
			return this;
		}

		public SliderBar getControlPanel() {
			return this;
		}

		public SliderBar getSelector() {
			return this;
		}
	}

	/** The play button: state 0 plays, 1 is idle. */
	public static class PlayButton extends JToggleButton {
		public void setState(int state) {
			// State 0 selects the button; any other state deselects it.
			setSelected(state == 0);
		}
	}

	/** An option with its check box. */
	public static class OptionBox {
		private final JCheckBox box;

		OptionBox(JCheckBox box) {
			this.box = box;
		}
	}

	/** The folders last used. */
	public static class RecentFolders extends ArrayList<String> {
	}

	/** Opens the folders queued by the Lightroom plug-in. */
	public class Importer {
		public void importFolder(File folder, String projectName, boolean autoSetup, boolean force) {
			// The project name sets the title only when one is given.
			if (projectName != null && !projectName.isEmpty()) setTitle(projectName);
			openFolder(folder);
			// The wizard runs later on the event thread, once the folder's load has been queued.
			if (autoSetup) runLater(() -> showWizard());
		}
	}

	/** The rows a job takes: the selected ones, or all when fewer than two are selected. */
	public class RowSelection {
		int[] rows = new int[0];

		public int[] getRows() {
			// Two or more selected rows give those rows. One or none gives every row, so with row
			// 4 of 10 selected a job still takes all 10.
			return photoTable.getSelectedRowCount() > 1 ? photoTable.getSelectedRows() : allRows();
		}

		@Override
		public String toString() {
			return "" + getRows().length;
		}
	}

	/** Scrolls the table by rows. */
	public class RowScroller {
		public void scrollBy(int rows) {
			Rectangle view = photoTable.getVisibleRect();
			// The view moves by whole rows: 3 rows of height 20 scroll 60 pixels, and a negative
			// count scrolls up.
			view.translate(0, rows * photoTable.getRowHeight());
			photoTable.scrollRectToVisible(view);
		}
	}

	/** Loads folders for the commands. */
	public class FolderLoader {
		public void load(File from, String path, boolean force, boolean select) {
			if (path != null) selectFolder(new File(path), force);
			if (select) selectFirstPhoto(true);
		}

		public void loadWithOptions(File from, String path, boolean force, boolean select, boolean dialog, boolean previews) {
			load(from, path, force, select);
			if (previews && !dialog) showVisualPreview();
		}

		public void applyState(boolean initialized) {
			MainWindow.this.applyState(initialized);
		}
	}

	/** The state of the deflicker of the sequence. */
	public class ProjectState {
		public boolean isRunning() {
			return deflickerTask != null && !deflickerTask.isDone();
		}

		public void resetDeflicker() {
			if (isRunning()) deflickerTask.cancel(true);
			deflicker.preview = false;
			repaintPreview();
		}

		public boolean isLoaded() {
			return getPhotos().size() > 0;
		}
	}

	/** Runs the deflicker and its preview. */
	public class DeflickerControl {
		boolean preview;

		public void updatePreview(boolean show, boolean repaint) {
			preview = show;
			if (repaint) repaintPreview();
			if (toolPanel.getDeflickerPanel() != null) toolPanel.getDeflickerPanel().refreshEnabled(); // its buttons follow the preview
		}

		public void update(boolean show, boolean repaint) {
			updatePreview(show, repaint);
		}

		public void apply() {
			applyDeflicker();
		}
	}

	/** Recomputes the sequence. */
	public class Calculator {
		public void calculate(Photo photos, boolean silent) {
			main.processSequence(photos, silent);
		}
	}

	/** The last render settings. */
	public static class RenderSettings {
		final Map<String, Object> values = new ConcurrentHashMap<>();

		public void reset() {
			values.clear();
		}
	}

	/** Names of running jobs. */
	public static class BusyFlags {
		private final Set<String> names = Collections.synchronizedSet(new HashSet<String>());

		public boolean check(String name) {
			return names.contains(name);
		}
	}

	/** The frames of the sequence with unsaved changes. */
	public class PhotoRegistry {
		public int count() {
			int count = 0;
			for (Photo2 photo : getPhotos()) if (photo.isChanged()) count++;
			return count;
		}
	}

	/** The folder of the indexed sequence. */
	public static class PhotoIndex {
		String folderPath;
		Photo catalog;

		public String getFolderPath() {
			return folderPath;
		}

		public void setCatalog(Photo catalog) {
			this.catalog = catalog;
		}

		public void store(Photo catalog) {
			setCatalog(catalog);
		}
	}

	/** Moves the tree to a folder. */
	public class FolderNavigator {
		public void navigateTo(File folder, boolean force, boolean select) {
			if (folder == null) return;
			// The tree is moved directly here, and selectFolder moves it again on the event
			// thread.
			if (treeChooser != null) treeChooser.setSelectedFile(folder);
			selectFolder(folder, force);
			if (select) selectFirstPhoto(true);
		}

		public void navigateWithOptions(String title, File folder, boolean force, boolean select, boolean reload, boolean previews) {
			navigateTo(folder, force, select);
			// Previews are built after the navigation whether or not the folder was reloaded.
			if (previews) showVisualPreview();
		}
	}

	/** The new file names of the frames. */
	public static class NameList extends ArrayList<String> {
		public int getCount() {
			return size();
		}
	}
}
