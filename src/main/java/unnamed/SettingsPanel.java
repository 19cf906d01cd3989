/*
 * Settings panel for the main window. The constructor creates the frame, filter, exposure and
 * preview sub-panels and adds each as a row. It then fills row panels 0 and 1 with check boxes,
 * buttons and labels, and each toggle gets its own listener built with this panel and the window.
 * Getters hand out the created controls and sub-panels. buildRows resets the view by hiding all
 * rows and unchecking all five boxes.
 */
package unnamed;

import javax.swing.Box;
import javax.swing.JLabel;
import solvazo.IconResources;
import solvazo.MainWindow;
import solvazo.Messages;

public class SettingsPanel extends RowPanel {

	SelectableItem loopBox;
	SelectableItem reverseBox;

	SelectableItem autoStartBox;

	SelectableItem dateBox;
	private SelectableItem overlayBox;

	/**
	 * Icon set taken from the parent window; it supplies the icon slots used by the boxes and
	 * buttons built in the constructor.
	 */
	private IconResources settings;

	/**
	 * Each sub-panel field stays null until its create method runs, or, for previewPanel, until
	 * the constructor assigns it; the constructor does both, so the getters return non-null after
	 * construction.
	 */
	private FramePanel framePanel = null;
	private TimelapsePanel exposurePanel = null;
	private DeflickerPanel2 previewPanel = null;
	AdjustmentPanel filterPanel = null;

	public SelectableItem getAutoStartBox() {
		return autoStartBox;
	}

	public PanelBase createExposurePanel() {
		exposurePanel = new TimelapsePanel(parent);
		return exposurePanel;
	}

	public PanelBase createFramePanel() {
		framePanel = new FramePanel(parent, true, false);
		return framePanel;
	}

	public FramePanel getFramePanel() {
		return framePanel;
	}

	public SelectableItem getDateBox() {
		return dateBox;
	}

	/**
	 * Unlike the other create methods, this one does not store its panel. A later call returns a
	 * new panel that getPreviewPanel never sees.
	 */
	public DeflickerPanel2 createPreviewPanel() {
		DeflickerPanel2 panel = new DeflickerPanel2(parent);
		return panel;
	}

	public TimelapsePanel getExposurePanel() {
		return exposurePanel;
	}

	public PanelBase createFilterPanel() {
		filterPanel = new AdjustmentPanel(parent);
		return filterPanel;
	}

	/**
	 * Returns the same box as getDateBox, not its selected state.
	 */
	public SelectableItem getDateBoxState() {
		return dateBox;
	}

	public SelectableItem getLoopBox() {
		return loopBox;
	}

	@Override
	public void buildRows() {
		hideAllRows();
		dateBox.setSelected(false);
		loopBox.setSelected(false);
		overlayBox.setSelected(false);
		reverseBox.setSelected(false);
		autoStartBox.setSelected(false);

	}

	public SettingsPanel(MainWindow parentWindow) {
		super(parentWindow, 2);

		// Must be assigned before the icon slots are read by the controls built below.
		settings = parentWindow.iconResources;

		PanelBase tmp = createFramePanel();
		addRow(AbstractSettings.unscramble(""), tmp, 0);
		tmp = createFilterPanel();
		addRow(Offsets.unscramble(""),
				tmp, 0);

		autoStartBox = new SelectableItem(parentWindow.actions.autoStartAction,
				Messages
						.getMessage(AbstractSettings.unscramble("")),
				settings.iconSlot92);
		// The listener is built with this panel and the parent window; the loop, date, overlay and
		// reverse boxes follow the same pattern with their own listener classes.
		autoStartBox.addItemListener(new CheckBoxItemListener(this,
				parentWindow));
		getRowPanel(0).add(autoStartBox);
		// A label holding the inherited icon sits between neighbouring controls as a separator;
		// the same pattern repeats throughout both rows.
		getRowPanel(0).add(new JLabel(icon));
		loopBox = new SelectableItem(parentWindow.actions.loopAction,
				Messages.getMessage(Offsets.unscramble("")),
				settings.iconSlot66);
		loopBox.addItemListener(new LoopListener(this, parentWindow));
		getRowPanel(0).add(loopBox);
		getRowPanel(0).add(new JLabel(icon));

		FixedSizeButton button = new FixedSizeButton(
				parentWindow.actions.toolAction,
				Messages
						.getMessage(AbstractSettings.unscramble("")),
				settings.iconSlot64);
		button.addActionListener(new ButtonListener(this));
		getRowPanel(0).add(button);
		getRowPanel(0).add(new JLabel(icon));
		getRowPanel(0).add(parentWindow.toolbarComponent);
		getRowPanel(0).add(new JLabel(icon));

		JLabel custom = new TooltipLabel(
				Messages
						.getMessage(Offsets.unscramble("")));
		custom
				.setToolTipText(Messages
						.getMessage(AbstractSettings.unscramble("")));
		getRowPanel(0).add(custom);
		// Glue closes row 0 by taking up the spare horizontal space after its controls.
		getRowPanel(0).add(Box.createHorizontalGlue());

		tmp = createExposurePanel();
		addRow(Offsets.unscramble(""), tmp, 0);

		dateBox = new SelectableItem(parentWindow.actions.dateAction,
				Messages
						.getMessage(AbstractSettings.unscramble("")),
				settings.iconSlot48);
		// Replaces the text given to the constructor with a second message.
		dateBox.setText(""
				+ Messages.getMessage(Offsets.unscramble("")) + "");

		dateBox.addItemListener(new CheckBoxToggleListener(this,
				parentWindow));
		// The date box goes on row panel 0, added after the exposure row has been created.
		getRowPanel(0).add(dateBox);

		// Row panel 1 opens with a fixed 20-pixel gap.
		getRowPanel(1).add(Box.createHorizontalStrut(20));
		getRowPanel(1).add(
				new TooltipLabel(Messages
						.getMessage(AbstractSettings.unscramble("")),
						Messages
								.getMessage(Offsets.unscramble(""))));
		getRowPanel(1).add(new JLabel(icon));

		button = new FixedSizeButton(
				parentWindow.actions.previewAction,
				Messages
						.getMessage(AbstractSettings.unscramble("")),
				settings.iconSlot22);
		button.addActionListener(new ClickListener(this, parentWindow));
		getRowPanel(1).add(button);
		getRowPanel(1).add(new JLabel(icon));
		// Kept in the field here because createPreviewPanel does not store its result.
		previewPanel = createPreviewPanel();
		addRow(Offsets.unscramble(""), previewPanel, 1);
		overlayBox = new SelectableItem(parentWindow.actions.overlayAction,
				Messages
						.getMessage(AbstractSettings.unscramble("")),
				settings.iconSlot05);
		// Normal and rollover share one icon, and selected and rollover-selected share another.
		// Hovering therefore never changes the look; only the selection state does.
		overlayBox.setIcon(settings.iconSlot87);
		overlayBox.setRolloverIcon(settings.iconSlot87);
		overlayBox.setSelectedIcon(settings.iconSlot105);
		overlayBox.setRolloverSelectedIcon(settings.iconSlot105);
		overlayBox.addItemListener(new ToggleStateListener(this,
				parentWindow));

		reverseBox = new SelectableItem(parentWindow.actions.reverseAction,
				Messages.getMessage(Offsets.unscramble("")),
				settings.iconSlot23);
		reverseBox.addItemListener(new ItemSelectionListener(this,
				parentWindow));

		getRowPanel(1).add(overlayBox);
		getRowPanel(1).add(new JLabel(icon));
		getRowPanel(1).add(reverseBox);
		getRowPanel(1).add(new JLabel(icon));
		custom = new TooltipLabel(Messages
				.getMessage(AbstractSettings.unscramble("")));
		custom
				.setToolTipText(Messages.getMessage(Offsets.unscramble("")));

		getRowPanel(1).add(custom);
		// The label text is upper-cased and padded with two spaces on each side.
		getRowPanel(1).add(new TooltipLabel("  "
				+ Messages
						.getMessage(AbstractSettings.unscramble(""))
						.toUpperCase() + "  "));

		getRowPanel(1).add(
				new FixedSizeButton(parentWindow.actions.captionAction, Messages
						.getMessage(Offsets.unscramble(""))));

		// Glue before the last button takes the spare width, so that button comes after all free
		// space in row 1.
		getRowPanel(1).add(Box.createHorizontalGlue());
		getRowPanel(1).add(
				new FixedSizeButton(parentWindow.actions.trailingAction, Messages
						.getMessage(AbstractSettings.unscramble("")),
						settings.iconSlot15));

	}

	public SelectableItem getOverlayBox() {
		return overlayBox;
	}

	public SelectableItem getReverseBox() {
		return reverseBox;
	}

	public DeflickerPanel2 getPreviewPanel() {
		return previewPanel;
	}

}
