/*
 * Swing panel that edits the deflicker settings: a 0 to 50 slider, nudge buttons and a checkbox
 * write into the LRTSettings singleton and redraw the main frame's deflickerPreview. Slider and
 * checkbox changes are ignored while the main frame's deflickerTask is unfinished. refreshEnabled
 * keeps the slider controls disabled while the checkbox is selected. buildUi reads owner.icons, so
 * owner must be set before it runs.
 */
package unnamed;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.MouseEvent;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.GroupLayout;
import javax.swing.GroupLayout.Alignment;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JSlider;
import javax.swing.LayoutStyle.ComponentPlacement;
import javax.swing.SwingConstants;
import javax.swing.event.ChangeEvent;

import solvazo.SolvaZoMain;
import solvazo.settings.LRTSettings;

public class DeflickerPanel
extends PanelBase
{
    private JLabel titleLabel;

	private JLabel hintLabel;

	private JSlider slider;

	private JCheckBox deflickerBox;

	private JButton applyButton;

	private Box.Filler spacer;

	private JButton leftButton;

	private JButton rightButton;

	public solvazo.MainWindow owner;

	/**
	 * Last slider value pushed to the settings; -1 cannot be a slider value, so the first settled
	 * value always gets through.
	 */
	public int lastSliderValue=-1;
	/**
	 * Create the panel.
	 * @param mainWindowFrame 
	 */
	public DeflickerPanel(final solvazo.MainWindow mainWindowFrame)
	{
	    // Must precede buildUi, which reads owner.icons for the arrow buttons; swapping the two
	    // lines would throw a NullPointerException.
	    this.owner = mainWindowFrame;
		this.buildUi();
	}
	public JSlider getSlider()
	{
		return slider;
	}

	public void refreshEnabled()
	{
		boolean running = SolvaZoMain.mainFrame.getProject().isRunning();

		// The arrows, slider and hint are disabled whenever the checkbox is selected and
		// re-enabled when it is cleared.
		this.rightButton.setEnabled(!this.deflickerBox.isSelected());
		this.leftButton.setEnabled(!this.deflickerBox.isSelected());
		this.slider.setEnabled(!this.deflickerBox.isSelected());
		this.hintLabel.setEnabled(!this.deflickerBox.isSelected());

		// The toolbar deflicker button follows isRunning only, independent of the checkbox.
		this.owner.toolbar.deflickerButton.setEnabled( running);
	}

	public JCheckBox getDeflickerBox()
	{
		return deflickerBox;
	}
	public boolean isDeflickerSelected()
	{
		// The null check lets this be called before buildUi has created the checkbox.
		return deflickerBox != null && deflickerBox.isSelected();
	}

	@Override
	public void refresh()
	{
		SolvaZoMain.mainFrame.deflickerPreview.update(deflickerBox.isSelected(), true);
		refreshEnabled();
	}

	@Override
	public void reset()
	{
		SolvaZoMain.mainFrame.getProject().resetDeflicker();
		SolvaZoMain.mainFrame.refreshView();
	}

	final void applyButtonActionPerformed(ActionEvent event)
	{
		SolvaZoMain.mainFrame.applyDeflicker();
		refreshEnabled();
	}

	void hintLabelMouseClicked(MouseEvent event)
	{
		// a double click resets the slider to its default value
		if (event.getClickCount() > 1)
		{
			// 10 matches the initial value set in buildUi, giving a smoothing factor of 10 / 80 =
			// 0.125.
			slider.setValue(10);
		}
	}

	@SuppressWarnings("deprecation")
	final void leftButtonActionPerformed(ActionEvent event)
	{
		JSlider target = slider;
		int step = 1;
		// ActionEvent modifiers use the old-style masks
		if ((event.getModifiers() & Toolkit.getDefaultToolkit().getMenuShortcutKeyMask()) != 0)
		{
			step = 5;
		}
		else if ((event.getModifiers() & ActionEvent.SHIFT_MASK) != 0)
		{
			step = 10;
		}
		// setValue clamps to the slider range, so from 3 a Shift-click lands on 0 rather than -7.
		target.setValue(target.getValue() - step);
	}

	final void deflickerBoxActionPerformed(ActionEvent event)
	{
		// Runs before the busy check so the controls follow the checkbox even when the setting is
		// not stored.
		refreshEnabled();
		if (SolvaZoMain.mainFrame.deflickerTask != null && !SolvaZoMain.mainFrame.deflickerTask.isDone())
		{
			// While a deflicker task is unfinished, the new checkbox state is not written to the
			// settings.
			return;
		}
		// The settings write and preview update are handed to MainWindow.runAsync rather than done
		// inline.
		solvazo.MainWindow.runAsync(() -> {
			LRTSettings.getInstance().deflickerConstant = deflickerBox.isSelected();
			SolvaZoMain.mainFrame.deflickerPreview.update(deflickerBox.isSelected(), true);
		});
	}

	void sliderStateChanged(ChangeEvent event)
	{
		JSlider source = (JSlider) event.getSource();
		// Ignores intermediate drag positions and repeats of the last stored value, so a drag
		// produces one update when released.
		if (!source.getValueIsAdjusting() && lastSliderValue != source.getValue())
		{
			if (SolvaZoMain.mainFrame.deflickerTask != null && !SolvaZoMain.mainFrame.deflickerTask.isDone())
			{
				// Returning before lastSliderValue is updated means the same value is tried again
				// on the next change event.
				return;
			}
			lastSliderValue = source.getValue();
			solvazo.MainWindow.runAsync(() -> source.setToolTipText("" + source.getValue()));
			// Maps the 0 to 50 slider onto 0 to 0.625: for example 10 gives 0.125 and 40 gives
			// 0.5.
			LRTSettings.getInstance().deflickerSmoothingFactor = source.getValue() / 80.0;
			SolvaZoMain.mainFrame.deflickerPreview.update(deflickerBox.isSelected(), true);
			return;
		}
	}

	@SuppressWarnings("deprecation")
	void rightButtonActionPerformed(ActionEvent event)
	{
		JSlider target = slider;
		int step = 1;
		// ActionEvent modifiers use the old-style masks
		if ((event.getModifiers() & Toolkit.getDefaultToolkit().getMenuShortcutKeyMask()) != 0)
		{
			step = 5;
		}
		else if ((event.getModifiers() & ActionEvent.SHIFT_MASK) != 0)
		{
			step = 10;
		}
		target.setValue(target.getValue() + step);
	}

	private void buildUi()
	{

		titleLabel = new JLabel();
		hintLabel = new JLabel();
		slider = new JSlider();
		deflickerBox = new JCheckBox();
		// Filler fixed at 0 by 10 pixels for its minimum, preferred and maximum size.
		spacer = new Box.Filler(new Dimension(0, 10), new Dimension(0, 10), new Dimension(0, 10));
		applyButton = new JButton();
		leftButton = new javax.swing.JButton();
		rightButton = new javax.swing.JButton();

		this.setBorder(BorderFactory.createEmptyBorder(10, 10, 10, 10));
		this.setAlignmentX(0.2f);

		// Bold title two points smaller than the default label font, in mid grey.
		titleLabel.setFont(titleLabel.getFont().deriveFont(
				titleLabel.getFont().getStyle() | Font.BOLD,
				titleLabel.getFont().getSize() - 2));
		titleLabel.setForeground(new Color(120, 120, 120));
		titleLabel.setHorizontalAlignment(SwingConstants.LEFT);
		titleLabel.setText(solvazo.Messages.get(Descriptor.decodeXor( "")));

		hintLabel.setFont(hintLabel.getFont().deriveFont(hintLabel.getFont().getSize() - 2.0F));
		hintLabel.setText(solvazo.Messages.get(Formatter2.decode( (Object) "")));
		hintLabel.addMouseListener(new HintLabelMouseListener(this));

		slider.setFont(titleLabel.getFont().deriveFont(solvazo.UiScale.getInstance().getSmallSize()));
		slider.setMajorTickSpacing(10);
		slider.setMaximum(50);
		slider.setPaintLabels(true);
		slider.setPaintTicks(true);
		// Default 10 with maximum 50 and ticks every 10; the minimum stays at JSlider's default of
		// 0.
		slider.setValue(10);
        slider.setMaximumSize(new Dimension(450, 41));
        slider.setMinimumSize(new Dimension(300, 41));
		// Keeps mouse clicks on the slider from taking keyboard focus.
		slider.setRequestFocusEnabled( false );
		slider.addChangeListener(new DeflickerSliderListener(
				this));

		deflickerBox.setFont(deflickerBox.getFont().deriveFont(deflickerBox.getFont().getSize() - 2.0F));
		deflickerBox.setText(solvazo.Messages.get(Descriptor.decodeXor( "")));
		deflickerBox.setRolloverIcon(solvazo.UiDefaultsSetup.font16c);
		deflickerBox.setRolloverSelectedIcon(solvazo.UiDefaultsSetup.font16j);
		deflickerBox.addActionListener(new ActionForwarder11(
				this));

		applyButton.setText(solvazo.Messages.get(Formatter2.decode( (Object) "")));
		applyButton.addActionListener(new ActionForwarder8(
				this));


        // Borderless icon buttons without a filled background; the layout fixes them at 40 by 40
        // regardless of the 16 by 16 preferred size.
        leftButton.setIcon(owner.icons.leftIcon); // NOI18N
        leftButton.setBorder(null);
        leftButton.setBorderPainted(false);
        leftButton.setContentAreaFilled(false);
        leftButton.setDefaultCapable(false);
        leftButton.setDisabledIcon(owner.icons.leftDisabledIcon); // NOI18N
        leftButton.setHorizontalTextPosition(javax.swing.SwingConstants.CENTER);
        leftButton.setIconTextGap(0);
        leftButton.setMargin(new java.awt.Insets(0, 0, 0, 0));
        leftButton.setPreferredSize(new java.awt.Dimension(16, 16));
        leftButton.addActionListener(new DecreaseActionListener(this));

		rightButton.setIcon(owner.icons.rightIcon); // NOI18N
		rightButton.setBorder(null);
		rightButton.setBorderPainted(false);
		rightButton.setContentAreaFilled(false);
		rightButton.setDefaultCapable(false);
		rightButton.setDisabledIcon(owner.icons.rightDisabledIcon); // NOI18N
		rightButton.setHorizontalTextPosition(javax.swing.SwingConstants.CENTER);
		rightButton.setIconTextGap(0);
		rightButton.setMargin(new java.awt.Insets(0, 0, 0, 0));
		rightButton.setPreferredSize(new java.awt.Dimension(16, 16));
		rightButton.addActionListener(new RightButtonListener(
				this));

		GroupLayout groupLayout = new GroupLayout(this);
		this.setLayout(groupLayout);
		groupLayout.setHorizontalGroup(
				groupLayout.createParallelGroup(Alignment.LEADING)
				.addGroup(groupLayout.createSequentialGroup()
						.addGroup(groupLayout.createParallelGroup(Alignment.LEADING)
								.addComponent(titleLabel)
								.addGroup(groupLayout.createSequentialGroup()
										.addContainerGap(50, Short.MAX_VALUE)
										.addComponent(hintLabel)
										.addPreferredGap(ComponentPlacement.RELATED)
										.addComponent(leftButton, GroupLayout.PREFERRED_SIZE, 40, GroupLayout.PREFERRED_SIZE)
										.addPreferredGap(ComponentPlacement.RELATED)
										.addComponent(slider, GroupLayout.DEFAULT_SIZE, 347, Short.MAX_VALUE)
										.addGroup(groupLayout.createParallelGroup(Alignment.LEADING)
												.addComponent(spacer, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
												.addGroup(groupLayout.createSequentialGroup()
														.addPreferredGap(ComponentPlacement.RELATED)
														.addComponent(rightButton, GroupLayout.PREFERRED_SIZE, 40, GroupLayout.PREFERRED_SIZE)
														.addGap(40)
														.addComponent(deflickerBox)))))
										.addContainerGap())
										.addGroup(Alignment.TRAILING, groupLayout.createSequentialGroup()
												.addGap(0, 0, Short.MAX_VALUE)
												.addComponent(applyButton)
												.addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
				);
			// Gives the checkbox and hint label one shared width, the larger of their preferred
			// widths.
			groupLayout.linkSize(SwingConstants.HORIZONTAL, new Component[] {deflickerBox, hintLabel});
		// Two parallel sequences set the height: the controls column, and an 83 + 10 + 56 = 149
		// pixel column around the spacer, so the content area is at least 149 pixels tall.
		groupLayout.setVerticalGroup(
			groupLayout.createParallelGroup(Alignment.LEADING).addGroup(
				groupLayout
			.createSequentialGroup()
					.addComponent(titleLabel)
					.addPreferredGap(ComponentPlacement.UNRELATED)
					.addGroup(groupLayout.createParallelGroup(Alignment.CENTER)
					.addComponent(rightButton, GroupLayout.PREFERRED_SIZE, 40, GroupLayout.PREFERRED_SIZE)
					.addComponent(hintLabel)
					.addComponent(deflickerBox)
					.addComponent(slider, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
					.addComponent(leftButton, GroupLayout.PREFERRED_SIZE, 40, GroupLayout.PREFERRED_SIZE))
					.addPreferredGap(ComponentPlacement.UNRELATED)
					.addComponent(applyButton).addGap(12))
					.addGroup(
					groupLayout
					.createSequentialGroup()
					.addGap(83)
					.addComponent(spacer, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
					.addGap(56))
		);
		// The arrow buttons share one height, as do the checkbox and hint label.
		groupLayout.linkSize(SwingConstants.VERTICAL, new Component[] {leftButton, rightButton});
		groupLayout.linkSize(SwingConstants.VERTICAL, new Component[] {deflickerBox, hintLabel});

	}
}
