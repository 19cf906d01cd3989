/*
 * Builds a Swing panel with three adjustment sliders and a lock slider switched on by a check box,
 * and sends every change to the owning MainWindow. Each slider holds whole hundredths. The get
 * methods divide by 100, and the set methods multiply by 100 and truncate, so a wide slider at
 * -250 reads as -2.5f. Step buttons and double-clicks on labels move the sliders through setValue,
 * which raises the same change events as dragging. Each change handler passes all four current
 * values to owner.applyAdjustments together, so the owner sees the whole state on every event.
 */
package unnamed;

import java.awt.Component;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.MouseEvent;

import javax.swing.GroupLayout;
import javax.swing.GroupLayout.Alignment;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JSlider;
import javax.swing.LayoutStyle;
import javax.swing.SwingConstants;
import javax.swing.event.ChangeEvent;

import solvazo.MainWindow;
import solvazo.Messages;
import solvazo.UiDefaultsSetup;
import solvazo.UiScale;

/**
 * Panel whose sliders hold integer hundredths; the public float getters and setters convert at the
 * factor of 100, and initComponents gives each control a listener object that receives this panel.
 */
public class AdjustmentPanel extends PanelBase
{
	/**
	 * Keeps the JSlider default range of 0 to 100, so getLockValue spans 0.0 to 1.0; it starts
	 * disabled and is enabled only by onCheckChanged.
	 */
	private JSlider lockSlider;
	private JLabel smallLabel;
	private JLabel wideLabel;
	/**
	 * Read by restoreValues; being static, these belong to the class, so every panel instance
	 * restores the same positions.
	 */
	public static int savedSmallValue = 0;
	public static int savedWideValue = 0;
	public static int savedMediumValue= 0;
	public static final float DEFAULT_PRIMARY = 0f, DEFAULT_SECONDARY = 0f;
	private JLabel mediumLabel;
	private JSlider smallSlider;
	/**
	 * Receives applyAdjustments calls and supplies the button icons; set by the constructor that
	 * takes an owner.
	 */
	public MainWindow owner = null;
	private JSlider wideSlider;
	private JSlider mediumSlider;
	private JButton smallToggleButton;
	private JButton mediumToggleButton;
	private JButton wideToggleButton;
	private JButton lockToggleButton;
	private JButton wideStepButton;
	private JButton wideResetButton;
	/**
	 * Its selection follows whether the lock value is nonzero, as kept by setLockValue.
	 */
	private JCheckBox enableCheckBox;

	/** Creates new form AdjustmentPanel */
	public AdjustmentPanel(MainWindow owner)
	{
		// Assigned before initComponents because the button setup reads owner.icons.
		this.owner = owner;
		initComponents();
		// Runs after initComponents so the sliders exist when the saved values are applied.
		restoreValues();

		// The small row and the lock button are hidden
		smallSlider.setVisible(false);
		// getSmallValue still reads the hidden slider, so applyAdjustments keeps receiving its
		// value.
		smallToggleButton.setVisible(false);
		lockToggleButton.setVisible(false);
		smallLabel.setVisible(false);
	}

	/** Creates new form AdjustmentPanel */
	public AdjustmentPanel()
	{
		initComponents();
	}

	/**
	 * Creates every control and sets its range, font, size and listener, then lays everything out
	 * in three rows with GroupLayout.
	 */
	private void initComponents() {//GEN-BEGIN:initComponents
		smallLabel = new javax.swing.JLabel();
		smallSlider = new javax.swing.JSlider();
		wideLabel = new javax.swing.JLabel();
		wideSlider = new javax.swing.JSlider();
		mediumLabel = new javax.swing.JLabel();
		mediumSlider = new javax.swing.JSlider();
		smallToggleButton = new javax.swing.JButton();
		wideToggleButton = new javax.swing.JButton();
		mediumToggleButton = new javax.swing.JButton();
		lockToggleButton = new javax.swing.JButton();
		wideStepButton = new javax.swing.JButton();
		wideResetButton = new javax.swing.JButton();
		enableCheckBox = new javax.swing.JCheckBox();
		lockSlider = new JSlider();
		setAlignmentX(0.2F);
		setFocusable(false);
		setRequestFocusEnabled(false);
		// Labels use a font 2 points smaller than their default, and sliders one 3 points smaller.
		smallLabel.setFont(smallLabel.getFont().deriveFont(smallLabel.getFont().getSize() - 2f));
		smallLabel.setText(Messages.getString(Offsets.unscramble(""))); // NOI18N
		smallLabel.setName(""); // NOI18N
		smallLabel.addMouseListener(new SmallLabelMouseListener(this));
		smallSlider.setFont(smallSlider.getFont().deriveFont(smallSlider.getFont().getSize() - 3f));
		// Minor ticks of 1 with snapping keep values on whole hundredths; major ticks every 10
		// mark steps of 0.1 in getter units.
		smallSlider.setMajorTickSpacing(10);
		// Only the minimum is set, so the JSlider default maximum of 100 applies and the range is
		// -100 to 100, i.e. -1.0 to 1.0.
		smallSlider.setMinimum(-100);
		smallSlider.setMinorTickSpacing(1);
		smallSlider.setSnapToTicks(true);
		smallSlider.setValue(0);
		// Minimum and maximum widths are fixed at 350 while the preferred width is scaled by
		// UiScale; the wide and medium sliders copy all three.
		smallSlider.setMaximumSize(new java.awt.Dimension(350, 23));
		smallSlider.setMinimumSize(new java.awt.Dimension(350, 23));
		smallSlider.setPreferredSize(new java.awt.Dimension(UiScale.getInstance().scaleInt(400), UiScale.getInstance().scaleInt(23)));
		smallSlider.addChangeListener(new SmallSliderChangeListener(this));
		wideLabel.setFont(wideLabel.getFont().deriveFont(wideLabel.getFont().getSize() - 2f));
		wideLabel.setText(Messages.getString(UiStrings.unscramble(""))); // NOI18N
		wideLabel.setToolTipText(Messages.getString(Offsets.unscramble(""))); // NOI18N
		wideLabel.addMouseListener(new WideLabelMouseListener(this));
		wideSlider.setFont(wideSlider.getFont().deriveFont(wideSlider.getFont().getSize() - 3f));
		wideSlider.setMajorTickSpacing(10);
		// The range of -400 to 400 gives -4.0 to 4.0 through getWideValue.
		wideSlider.setMaximum(400);
		wideSlider.setMinimum(-400);
		wideSlider.setMinorTickSpacing(1);
		wideSlider.setSnapToTicks(true);
		wideSlider.setValue(0);
		// Copies the small slider's sizes as they stand at this point, so any size change to
		// smallSlider must come before these lines to carry over.
		wideSlider.setMaximumSize(smallSlider.getMaximumSize());
		wideSlider.setMinimumSize(smallSlider.getMinimumSize());
		wideSlider.setPreferredSize(smallSlider.getPreferredSize());
		wideSlider.addChangeListener(new WideSliderChangeListener(this));
		mediumLabel.setFont(mediumLabel.getFont().deriveFont(mediumLabel.getFont().getSize() - 2f));
		mediumLabel.setText(Messages.getString(UiStrings.unscramble("")));
		mediumLabel.setToolTipText(Messages.getString(Offsets.unscramble("")));
		mediumLabel.setMaximumSize(smallLabel.getMaximumSize());
		mediumLabel.addMouseListener(new MediumLabelMouseListener(this));
		mediumSlider.setFont(mediumSlider.getFont().deriveFont(mediumSlider.getFont().getSize() - 3f));
		mediumSlider.setMajorTickSpacing(10);
		// The range of -150 to 150 gives -1.5 to 1.5 through getMediumValue.
		mediumSlider.setMaximum(150);
		mediumSlider.setMinimum(-150);
		mediumSlider.setMinorTickSpacing(1);
		mediumSlider.setSnapToTicks(true);
		mediumSlider.setValue(0);
		mediumSlider.setMaximumSize(smallSlider.getMaximumSize());
		mediumSlider.setMinimumSize(smallSlider.getMinimumSize());
		mediumSlider.setPreferredSize(smallSlider.getPreferredSize());
		mediumSlider.addChangeListener(new MediumSliderChangeListener(this));
		// Needs owner to be non-null. Toggle buttons use the leftButtonIcon set, while the lock,
		// step and reset buttons use the rightButtonIcon set.
		smallToggleButton.setIcon(owner.icons.leftButtonIcon);
		// Border, fill and margin are cleared so only the icon shows, at the scaled 20 by 20
		// preferred size.
		smallToggleButton.setBorder(null);
		smallToggleButton.setBorderPainted(false);
		smallToggleButton.setContentAreaFilled(false);
		smallToggleButton.setDefaultCapable(false);
		smallToggleButton.setDisabledIcon(owner.icons.leftButtonDisabledIcon);
		smallToggleButton.setHorizontalTextPosition(javax.swing.SwingConstants.CENTER);
		smallToggleButton.setIconTextGap(0);
		smallToggleButton.setMargin(new java.awt.Insets(0, 0, 0, 0));
		smallToggleButton.setPreferredSize(new java.awt.Dimension(UiScale.getInstance().scaleInt(20), UiScale.getInstance().scaleInt(20)));
		smallToggleButton.addActionListener(new SmallToggleButtonListener(this));
		wideToggleButton.setIcon(owner.icons.leftButtonIcon);
		wideToggleButton.setBorder(null);
		wideToggleButton.setBorderPainted(false);
		wideToggleButton.setContentAreaFilled(false);
		wideToggleButton.setDefaultCapable(false);
		wideToggleButton.setDisabledIcon(owner.icons.leftButtonDisabledIcon);
		wideToggleButton.setHorizontalTextPosition(javax.swing.SwingConstants.CENTER);
		wideToggleButton.setIconTextGap(0);
		wideToggleButton.setMargin(new java.awt.Insets(0, 0, 0, 0));
		wideToggleButton.setPreferredSize(new java.awt.Dimension(UiScale.getInstance().scaleInt(20), UiScale.getInstance().scaleInt(20)));
		wideToggleButton.addActionListener(new WideToggleButtonListener(this));
		mediumToggleButton.setIcon(owner.icons.leftButtonIcon);
		mediumToggleButton.setBorder(null);
		mediumToggleButton.setBorderPainted(false);
		mediumToggleButton.setContentAreaFilled(false);
		mediumToggleButton.setDefaultCapable(false);
		mediumToggleButton.setDisabledIcon(owner.icons.leftButtonDisabledIcon);
		mediumToggleButton.setHorizontalTextPosition(javax.swing.SwingConstants.CENTER);
		mediumToggleButton.setIconTextGap(0);
		mediumToggleButton.setMargin(new java.awt.Insets(0, 0, 0, 0));
		mediumToggleButton.setPreferredSize(new java.awt.Dimension(UiScale.getInstance().scaleInt(20), UiScale.getInstance().scaleInt(20)));
		mediumToggleButton.addActionListener(new MediumToggleButtonListener(this));
		lockToggleButton.setIcon(owner.icons.rightButtonIcon);
		lockToggleButton.setBorder(null);
		lockToggleButton.setBorderPainted(false);
		lockToggleButton.setContentAreaFilled(false);
		lockToggleButton.setDefaultCapable(false);
		lockToggleButton.setDisabledIcon(owner.icons.rightButtonDisabledIcon);
		lockToggleButton.setHorizontalTextPosition(javax.swing.SwingConstants.CENTER);
		lockToggleButton.setIconTextGap(0);
		lockToggleButton.setMargin(new java.awt.Insets(0, 0, 0, 0));
		lockToggleButton.setPreferredSize(new java.awt.Dimension(UiScale.getInstance().scaleInt(20), UiScale.getInstance().scaleInt(20)));
		lockToggleButton.addActionListener(new LockToggleButtonListener(this));
		wideStepButton.setIcon(owner.icons.rightButtonIcon);
		wideStepButton.setToolTipText(""); // NOI18N
		wideStepButton.setBorder(null);
		wideStepButton.setBorderPainted(false);
		wideStepButton.setContentAreaFilled(false);
		wideStepButton.setDefaultCapable(false);
		wideStepButton.setDisabledIcon(owner.icons.rightButtonDisabledIcon);
		wideStepButton.setHorizontalTextPosition(javax.swing.SwingConstants.CENTER);
		wideStepButton.setIconTextGap(0);
		wideStepButton.setMargin(new java.awt.Insets(0, 0, 0, 0));
		wideStepButton.setPreferredSize(new java.awt.Dimension(UiScale.getInstance().scaleInt(20), UiScale.getInstance().scaleInt(20)));
		wideStepButton.addActionListener(new WideStepButtonListener(this));
		wideResetButton.setIcon(owner.icons.rightButtonIcon);
		wideResetButton.setBorder(null);
		wideResetButton.setBorderPainted(false);
		wideResetButton.setContentAreaFilled(false);
		wideResetButton.setDefaultCapable(false);
		wideResetButton.setDisabledIcon(owner.icons.rightButtonDisabledIcon);
		wideResetButton.setHorizontalTextPosition(javax.swing.SwingConstants.CENTER);
		wideResetButton.setIconTextGap(0);
		wideResetButton.setMargin(new java.awt.Insets(0, 0, 0, 0));
		wideResetButton.setPreferredSize(new java.awt.Dimension(UiScale.getInstance().scaleInt(20), UiScale.getInstance().scaleInt(20)));
		wideResetButton.addActionListener(new WideResetButtonListener(this));
		enableCheckBox.setText(Messages.getString(UiStrings.unscramble("")));
		enableCheckBox.setToolTipText(Messages.getString(Offsets.unscramble(""))); // NOI18N
		// Rollover icons from UiDefaultsSetup cover the unselected and selected states.
		enableCheckBox.setRolloverIcon(UiDefaultsSetup.font16c);
		enableCheckBox.setRolloverSelectedIcon(UiDefaultsSetup.font16j);
		enableCheckBox.addChangeListener(new EnableCheckBoxListener(this));
		// Disabled at start; onCheckChanged enables it from the check box selection.
		lockSlider.setValue(0);
		lockSlider.setEnabled(false);
		lockSlider.addChangeListener(new LockSliderChangeListener(this));

		// Horizontal layout: a column of labels, a 2-pixel gap, the toggle buttons, the sliders
		// with the step and reset buttons beside them, an 18-pixel gap, then the lock slider and
		// check box; the lock toggle sits in its own sequence 647 pixels in.
		GroupLayout layout = new GroupLayout(this);
		this.setLayout(layout);
		layout.setHorizontalGroup(
				layout.createParallelGroup(Alignment.LEADING)
				.addGroup(layout.createSequentialGroup()
						.addGroup(layout.createParallelGroup(Alignment.LEADING)
								// First Row
								.addGroup(layout.createSequentialGroup()
										.addContainerGap()
										.addGroup(layout.createParallelGroup(Alignment.LEADING, false)
												.addComponent(wideLabel, GroupLayout.DEFAULT_SIZE, 84, Short.MAX_VALUE)
												.addComponent(mediumLabel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
												.addComponent(smallLabel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
										.addGap(2, 2, 2)
										.addGroup(layout.createParallelGroup(Alignment.TRAILING)
												.addComponent(wideToggleButton, GroupLayout.PREFERRED_SIZE, 38, GroupLayout.PREFERRED_SIZE)
												.addComponent(smallToggleButton, GroupLayout.PREFERRED_SIZE, 38, GroupLayout.PREFERRED_SIZE)
												.addComponent(mediumToggleButton, GroupLayout.PREFERRED_SIZE, 38, GroupLayout.PREFERRED_SIZE))
										.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
										.addGroup(layout.createParallelGroup(Alignment.LEADING)
												.addGroup(layout.createSequentialGroup()
														.addComponent(mediumSlider, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
														.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
														.addComponent(wideStepButton, GroupLayout.PREFERRED_SIZE, 38, GroupLayout.PREFERRED_SIZE))
												.addGroup(layout.createSequentialGroup()
														.addGroup(layout.createParallelGroup(Alignment.LEADING)
																.addComponent(wideSlider, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
																.addComponent(smallSlider, GroupLayout.PREFERRED_SIZE, 32, GroupLayout.PREFERRED_SIZE))
														.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
														.addComponent(wideResetButton, GroupLayout.PREFERRED_SIZE, 38, GroupLayout.PREFERRED_SIZE)
														)
												)
										.addGap(18, 18, 18)
										.addGroup(layout.createParallelGroup(Alignment.LEADING)
												.addComponent(lockSlider, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
												.addComponent(enableCheckBox)
												)
										)									
								// Second Row
								.addGroup(layout.createSequentialGroup()
										.addGap(647)
										.addComponent(lockToggleButton, GroupLayout.PREFERRED_SIZE, 38, GroupLayout.PREFERRED_SIZE)
										)
								)	
						.addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)));

		// Linking gives the three sliders one shared width and the three labels another, each the
		// largest in its set.
		layout.linkSize(SwingConstants.HORIZONTAL, new Component[] {smallSlider, wideSlider, mediumSlider});
		layout.linkSize(SwingConstants.HORIZONTAL, new Component[] {smallLabel, wideLabel, mediumLabel});

		// After a 10-pixel top gap the rows stack small, wide, medium, each centred; the lock
		// toggle shares the small row, the reset button and check box share the wide row, and the
		// step button and lock slider share the medium row.
		layout.setVerticalGroup(layout.createParallelGroup(Alignment.LEADING)
				.addGroup(layout.createSequentialGroup()
						.addGap(10)
						.addGroup(layout.createParallelGroup(Alignment.CENTER)
								.addComponent(smallLabel)
								.addComponent(smallToggleButton, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
								.addComponent(smallSlider, GroupLayout.PREFERRED_SIZE, 32, GroupLayout.PREFERRED_SIZE)
								.addComponent(lockToggleButton, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
								)
						.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
						.addGroup(layout.createParallelGroup(Alignment.CENTER)
								.addComponent(wideToggleButton, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
								.addComponent(wideSlider, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
								.addComponent(wideResetButton, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
								.addComponent(wideLabel)
								.addComponent(enableCheckBox)
								)
						.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
						.addGroup(layout.createParallelGroup(Alignment.CENTER)
								.addComponent(mediumLabel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
								.addComponent(mediumToggleButton, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
								.addComponent(mediumSlider, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
								.addComponent(wideStepButton, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
								.addComponent(lockSlider, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
								)
						.addContainerGap(16, Short.MAX_VALUE)));

		// Labels share one height, and all buttons and the three main sliders share another, so
		// the rows line up.
		layout.linkSize(SwingConstants.VERTICAL, new Component[] { smallLabel, wideLabel, mediumLabel});
		layout.linkSize(SwingConstants.VERTICAL, new Component[] { smallToggleButton, lockToggleButton, wideToggleButton, wideResetButton, mediumToggleButton, wideStepButton, smallSlider, wideSlider, mediumSlider});
	}//GEN-END:initComponents

	/**
	 * Applies the static saved values to the three sliders, zeroes the lock slider and refreshes
	 * the tooltips, all inside MainWindow.runOnUiThread; each setValue that changes a value
	 * reaches the sliders' change listeners.
	 */
	public void restoreValues(){
		MainWindow.runOnUiThread(() -> {
			mediumSlider.setValue(savedMediumValue);
			smallSlider.setValue(savedSmallValue);
			wideSlider.setValue(savedWideValue);
			// The lock slider is always zeroed, not restored.
			lockSlider.setValue(0);

			updateTooltip(mediumSlider);
			updateTooltip(smallSlider);
			updateTooltip(wideSlider);
		});
	}

	/**
	 * Shows the raw slider integer, e.g. -35 rather than -0.35.
	 */
	private void updateTooltip(JSlider source){
		source.setToolTipText(source.getValue() + "");

	}

	/**
	 * Both overrides do nothing; the panel's values change only through its controls and the set
	 * methods.
	 */
	@Override
	public void refresh()
	{
	}
	@Override
	public void reset()
	{
	}

	/**
	 * Updates the tooltip of the slider that fired, then sends all four converted values to the
	 * owner.
	 */
	void onSliderChanged(ChangeEvent source) {
		// The cast expects the event to come from a JSlider; any other source would throw
		// ClassCastException.
		JSlider slider = (JSlider) source.getSource();
		slider.setToolTipText(slider.getValue() + "");
		owner.applyAdjustments(getSmallValue(), getMediumValue(), getWideValue(), getLockValue());
	}

	/**
	 * Converts hundredths to a float, e.g. a slider at 37 gives 0.37f.
	 */
	public float getSmallValue(){
		return (smallSlider.getValue()/100f);
	}
	
	public float getMediumValue(){
		return (mediumSlider.getValue()/100f);
	}
	
	/**
	 * At the ends of its range the wide slider gives -4.0f and 4.0f.
	 */
	public float getWideValue(){
		return wideSlider.getValue()/100f;
	}
	
	public float getLockValue(){
		return lockSlider.getValue()/100f;
	}

	/**
	 * The cast truncates toward zero, so 0.456f gives 45 and -0.456f gives -45; JSlider clamps
	 * values outside its range, so 2.0f ends at 100.
	 */
	public void setSmallRange(float value) {
		int converted = (int) (100f * value);
		// Calls setValue only when the converted value differs from the slider's current value.
		if (converted != smallSlider.getValue()) {
			smallSlider.setValue((int) (100f * value));
		}
		// Here both the setValue and the tooltip update run on the calling thread.
		updateTooltip(smallSlider);
	}
	
	public void setMediumRange(float value) {
		int converted = (int) (100f * value);
		
		// The comparison runs on the calling thread before the set is passed to runOnUiThread.
		if (converted != mediumSlider.getValue()) {
			MainWindow.runOnUiThread(() -> {
				mediumSlider.setValue((int) (100f * value));
			});
		}
		updateTooltip(mediumSlider);
	}
	
	public void setWideRange(float value) {
		int converted = (int) (100f * value);
		// Values beyond 4.0 in either direction are clamped by the slider, so 5.0f ends at 400.
		if (converted != wideSlider.getValue()) {
			MainWindow.runOnUiThread(() -> {
				wideSlider.setValue((int) (100f * value));
			});
		}
		updateTooltip(wideSlider);
	}
	
	/**
	 * Sets the lock slider and keeps the check box selected exactly when the converted value is
	 * nonzero: 0.004f converts to 0 and clears the tick, while 0.25f gives 25 and sets it.
	 */
	public void setLockValue(float value) {
		int converted = (int) (100f * value);
		
		MainWindow.runOnUiThread(() -> {
			// Both the comparison and the set run inside the runOnUiThread block.
			if (converted != lockSlider.getValue()) {
				lockSlider.setValue((int) (100f * value));
			}
			
			if (converted == 0) { // Remove tickmark
				// Selection is changed only when it differs from the state wanted.
				if (enableCheckBox.isSelected()) enableCheckBox.setSelected(false);
			} else {
				if (!enableCheckBox.isSelected()) enableCheckBox.setSelected(true);
			}
		});
	}


	/**
	 * Resets only on a double-click or more; a single click does nothing, and the setValue to 0
	 * raises a change event like any other move.
	 */
	void onSmallReset(MouseEvent source) {

		if (source.getClickCount() > 1) {
			MainWindow.runOnUiThread(() -> smallSlider.setValue(0));
		}
	}

	/**
	 * Enables the lock slider exactly when the check box is selected. Check box change events also
	 * fire on rollover and press, so this handler must stay repeatable; with an unchanged
	 * selection it changes nothing.
	 */
	void onCheckChanged(ChangeEvent source) {

		lockSlider.setEnabled(enableCheckBox.isSelected());
		// Only positive values are reset, which covers the lock slider's whole 0 to 100 range
		// apart from 0.
		if (!enableCheckBox.isSelected() && lockSlider.getValue() > 0) {
			MainWindow.runOnUiThread(() -> lockSlider.setValue(0));
		}

	}

	/**
	 * Follows the same steps as onSliderChanged: tooltip of the firing slider, then all four
	 * values to the owner.
	 */
	void onMediumChanged(ChangeEvent source) {
		JSlider slider = (JSlider) source.getSource();
		slider.setToolTipText(slider.getValue() + "");
		owner.applyAdjustments(getSmallValue(), getMediumValue(), getWideValue(), getLockValue());
	}

	/**
	 * The step comes from the event's modifiers: 5 when they include the toolkit's menu shortcut
	 * mask, otherwise 10 with Shift, otherwise 1. The shortcut test comes first, so both keys
	 * together give 5. From 98, a Shift step asks for 108 and the slider clamps it to 100.
	 */
	void onSmallIncrement(ActionEvent source) {
		JSlider slider = smallSlider;

		Toolkit toolKit = Toolkit.getDefaultToolkit();
		int modifierKey = toolKit.getMenuShortcutKeyMaskEx();

		final int increment;

		if ((source.getModifiers() & modifierKey) != 0) {
			increment = 5; //cmd key
		} else if ((source.getModifiers() & ActionEvent.SHIFT_MASK) != 0) {
			increment = 10;  //shift key
		} else {
			increment = 1;
		}

		// The slider is read inside the runOnUiThread block, so the step is added to its value at
		// that time.
		MainWindow.runOnUiThread(() -> slider.setValue(slider.getValue() + increment));
	}

	/**
	 * The tooltip update goes through runOnUiThread, while applyAdjustments is called on the
	 * current thread.
	 */
	void onSmallChanged(ChangeEvent source) {
		JSlider slider = (JSlider) source.getSource();
		MainWindow.runOnUiThread(() -> {
			slider.setToolTipText(slider.getValue() + "");
		});

		owner.applyAdjustments(getSmallValue(), getMediumValue(), getWideValue(), getLockValue());
	}

	/**
	 * Double-click reset for the wide slider, with the same click-count rule as onSmallReset.
	 */
	void onWideReset(MouseEvent source) {

		if (source.getClickCount() > 1) {
			MainWindow.runOnUiThread(() -> wideSlider.setValue(0));
		}
	}
	/**
	 * The getters read every slider, so the owner receives all four values, not just the wide one.
	 */
	void onWideChanged(ChangeEvent source) {
		JSlider slider = (JSlider) source.getSource();
		MainWindow.runOnUiThread(() -> {
			slider.setToolTipText(slider.getValue() + "");
		});

		owner.applyAdjustments(getSmallValue(), getMediumValue(), getWideValue(), getLockValue());
	}

	/**
	 * Double-click reset for the medium slider.
	 */
	void onMediumReset(MouseEvent source) {

		if (source.getClickCount() > 1) {
			MainWindow.runOnUiThread(() -> mediumSlider.setValue(0));
		}
	}

	/**
	 * Steps the wide slider down by the shared 5/10/1 modifier rule; from -395, a Shift step asks
	 * for -405 and clamps at -400.
	 */
	void onWideDecrement(ActionEvent source) {
		JSlider slider = wideSlider;

		Toolkit toolKit = Toolkit.getDefaultToolkit();
		int modifierKey = toolKit.getMenuShortcutKeyMaskEx();

		final int increment;

		if ((source.getModifiers() & modifierKey) != 0) {
			increment = 5; //cmd key
		} else if ((source.getModifiers() & ActionEvent.SHIFT_MASK) != 0) {
			increment = 10;  //shift key
		} else {
			increment = 1;
		}

		MainWindow.runOnUiThread(() -> slider.setValue(slider.getValue() - increment));
	}

	/**
	 * Steps the medium slider down by the same modifier rule, calling setValue directly on the
	 * current thread; overshoot clamps at -150.
	 */
	void onMediumDecrement(ActionEvent source) {
		JSlider slider = mediumSlider;

		Toolkit toolKit = Toolkit.getDefaultToolkit();
		int modifierKey = toolKit.getMenuShortcutKeyMaskEx();

		final int increment;

		if ((source.getModifiers() & modifierKey) != 0) {
			increment = 5; //cmd key
		} else if ((source.getModifiers() & ActionEvent.SHIFT_MASK) != 0) {
			increment = 10;  //shift key
		} else {
			increment = 1;
		}

		slider.setValue(slider.getValue() - increment);
	}

	/**
	 * Steps the medium slider up; from 145, a Shift step clamps at 150.
	 */
	void onMediumIncrement(ActionEvent source) {
		JSlider slider = mediumSlider;

		Toolkit toolKit = Toolkit.getDefaultToolkit();
		int modifierKey = toolKit.getMenuShortcutKeyMaskEx();

		final int increment;

		if ((source.getModifiers() & modifierKey) != 0) {
			increment = 5; //cmd key
		} else if ((source.getModifiers() & ActionEvent.SHIFT_MASK) != 0) {
			increment = 10;  //shift key
		} else {
			increment = 1;
		}

		MainWindow.runOnUiThread(() -> slider.setValue(slider.getValue() + increment));
	}

	/**
	 * Steps the small slider down; any overshoot clamps at the lower bound of -100.
	 */
	void onSmallDecrement(ActionEvent source) {
		JSlider slider = smallSlider;

		Toolkit toolKit = Toolkit.getDefaultToolkit();
		int modifierKey = toolKit.getMenuShortcutKeyMaskEx();

		final int increment;

		if ((source.getModifiers() & modifierKey) != 0) {
			increment = 5; //cmd key
		} else if ((source.getModifiers() & ActionEvent.SHIFT_MASK) != 0) {
			increment = 10;  //shift key
		} else {
			increment = 1;
		}

		MainWindow.runOnUiThread(() -> slider.setValue(slider.getValue() - increment));
	}

	/**
	 * Steps the wide slider up by the shared modifier rule, up to its maximum of 400.
	 */
	void onWideIncrement(ActionEvent source) {
		JSlider slider = wideSlider;

		Toolkit toolKit = Toolkit.getDefaultToolkit();
		int modifierKey = toolKit.getMenuShortcutKeyMaskEx();

		final int increment;

		if ((source.getModifiers() & modifierKey) != 0) {
			increment = 5; //cmd key
		} else if ((source.getModifiers() & ActionEvent.SHIFT_MASK) != 0) {
			increment = 10;  //shift key
		} else {
			increment = 1;
		}

		MainWindow.runOnUiThread(() -> slider.setValue(slider.getValue() + increment));
	}
}
