/*
 * Builds and runs the Swing panel for deflicker settings: an accuracy mode (negative, neutral or
 * positive, read back as -1, 0 or 1), a multipass switch with a pass count, a smoothing slider
 * from 0 to 50, a constant toggle, rating and finished options, and run, apply and cancel buttons.
 * refresh copies stored LRTSettings values into the widgets and reset writes them back, while the
 * event handlers push changes into LRTSettings, the main window's deflicker preview and the
 * controller. The panel has an editable state and a read-only state; in read-only, most handlers
 * return early and the action buttons give way to a progress label. The constructor must assign
 * the controller before building the widgets, because the +/- buttons take their icons from it.
 */
package unnamed;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Insets;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.util.ResourceBundle;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.GroupLayout;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JSlider;
import javax.swing.JSpinner;
import javax.swing.LayoutStyle;
import javax.swing.SpinnerNumberModel;
import javax.swing.SwingConstants;
import javax.swing.border.TitledBorder;
import javax.swing.event.ChangeEvent;

import solvazo.SolvaZoMain;
import solvazo.MainWindow;
import solvazo.Messages;
import solvazo.UiDefaultsSetup;
import solvazo.UiScale;
import solvazo.settings.LRTSettings;

/**
 * The public setters pass widget changes to MainWindow.runOnEdt, while the getters read widget
 * state directly on the calling thread.
 */
public class DeflickerPanel2 extends PanelBase {
    
    private JRadioButton neutralRadio;
    private JLabel multipassLabel;
    private JCheckBox multipassCheckBox;
    private JRadioButton negativeRadio;
    private JCheckBox markFinishedCheckBox;
    /**
     * Read through isReadOnly by most handlers; setReadOnly updates it at once, before the widget
     * changes it schedules.
     */
    public boolean readOnly = false;
    private JButton applyButton;
    private ButtonGroup radioGroup;
    private JButton cancelButton;
    private JCheckBox increaseRatingCheckBox;
    private JButton decreaseButton;
    private JLabel titleLabel;
    private JLabel progressLabel;
    private JPanel buttonPanel;
    private JPanel optionsPanel;
    private JSpinner passesSpinner;
    private JButton increaseButton;
    private JCheckBox constantCheckBox;
    /**
     * Sentinel for onSmoothingChanged; the slider range starts at 0, so the initial -1 never
     * matches and the first settled value is always handled.
     */
    public int lastSliderValue = -1;
    private JSlider smoothingSlider;
    private JPanel modePanel;
    private JRadioButton positiveRadio;
    /**
     * Used in initComponents for button icons, so it must be non-null before initComponents runs.
     */
    public MainWindow controller;
    private JButton runButton;
    private JPanel sliderPanel;

    /**
     * Ticks the mark-as-finished box; reset later copies its state into LRTSettings.
     */
    public void setMarkAsFinished(boolean markAsFinished) {
        MainWindow.runOnEdt(() -> markFinishedCheckBox.setSelected(markAsFinished));
    }

    /**
     * Maps -1 to negative and 1 to positive, and any other value to neutral, so setMode(7) gives
     * getMode() == 0. The ButtonGroup clears the previously selected radio.
     */
    public void setMode(int mode) {
        MainWindow.runOnEdt(() -> {
            switch (mode) {
                case -1:
                    negativeRadio.setSelected(true);
                    break;
                case 1:
                    positiveRadio.setSelected(true);
                    break;
                default:
                    neutralRadio.setSelected(true);
                    break;
            }
        });
    }
    
    /**
     * Loads the stored settings into the widgets and reevaluates which controls are enabled. It
     * does not reload the accuracy mode, which only setMode changes.
     */
    @Override
    public void refresh() {

        // Applies the pass rules against the multipass box as it stands at this point, before the
        // box is reloaded further down.
        syncPasses();

        refreshEnabled();

        // Restores the two option boxes from the values that reset stored.
        markFinishedCheckBox.setSelected(LRTSettings.getInstance().deflickerMarkAsFinished);
        increaseRatingCheckBox.setSelected(LRTSettings.getInstance().deflickerIncreaseRating);

        // Inside this branch isReadOnly() is false, so the second updatePreview argument reduces
        // to whether the table's preview is inactive.
        if (!isReadOnly()) {
            SolvaZoMain.mainWindow.deflicker.updatePreview(false, isReadOnly()
                    || !controller.getTable().isPreviewActive());
            // Multipass is restored only when editable; in read-only the box keeps whatever
            // setMultipass last set.
            multipassCheckBox.setSelected(LRTSettings.getInstance().deflickerMultipass);
        }
    }

    /**
     * Enforces the rule that multipass means at least 2 passes and single pass means at most 1.
     * With passes at 3, clearing multipass sets 1; with passes at 1, ticking it sets 2. Values
     * already on the right side are left alone.
     */
    private void syncPasses() {
        if (multipassCheckBox.isSelected()) {
            if (getPasses() < 2) setPasses(2);
        } else {
            if (getPasses() > 1) setPasses(1);
        }
    }

    /**
     * Creates every widget, styles it, attaches a listener object built with this panel, and
     * arranges everything with nested GroupLayouts. Several fonts are derived from titleLabel's
     * font, so that label has to be styled first.
     */
    private void initComponents() {

        radioGroup = new ButtonGroup();
        titleLabel = new JLabel();
        modePanel = new JPanel();
        neutralRadio = new JRadioButton();
        positiveRadio = new JRadioButton();
        negativeRadio = new JRadioButton();
        optionsPanel = new JPanel();
        passesSpinner = new JSpinner();
        multipassCheckBox = new JCheckBox();
        multipassLabel = new JLabel();
        increaseRatingCheckBox = new JCheckBox();
        markFinishedCheckBox = new JCheckBox();
        sliderPanel = new JPanel();
        smoothingSlider = new JSlider();
        decreaseButton = new JButton();
        increaseButton = new JButton();
        buttonPanel = new JPanel();
        runButton = new JButton();
        applyButton = new JButton();
        cancelButton = new JButton();
        progressLabel = new JLabel();
        constantCheckBox = new JCheckBox();

        // Leaves a 10-pixel empty margin on every side of the panel.
        setBorder(BorderFactory
                .createEmptyBorder(10, 10, 10, 10));
        setAlignmentX(0.2F);

        // OR-ing the existing style with BOLD keeps any italic already present; the size drops by
        // 2 points.
        titleLabel.setFont(
                titleLabel.getFont().deriveFont(
                titleLabel.getFont().getStyle()
                | Font.BOLD,
                titleLabel.getFont().getSize() - 2)
        );
        titleLabel.setForeground(
                new Color(120, 120, 120));
        titleLabel.setHorizontalAlignment(
                SwingConstants.LEFT);
        // Captions throughout are looked up through Messages.
        titleLabel.setText(
                Messages.get(StringDecoder.decode("")));

        // The line border has thickness 0, so only the title is drawn. The title font comes from
        // the already bolded titleLabel font, resized to the UiScale font size, because
        // deriveFont(float) changes only the size.
        modePanel.setBorder(BorderFactory.createTitledBorder(
                BorderFactory.createLineBorder(new Color(0, 0, 0), 0),
                Messages.get(TextDecoder.decode("")),
                TitledBorder.DEFAULT_JUSTIFICATION,
                TitledBorder.DEFAULT_POSITION,
                titleLabel.getFont().deriveFont(UiScale.getInstance().getFontSize()),
                new Color(204, 255, 102)));
        modePanel.setOpaque(false);

        // All three radios share radioGroup, so exactly one stays selected.
        radioGroup.add(neutralRadio);
        // The float overload of deriveFont is used, so only the size changes, 2 points below the
        // radio's default.
        neutralRadio.setFont(
                neutralRadio.getFont().deriveFont(
                        neutralRadio.getFont().getSize() - 2f));
        // Neutral starts selected, which matches the default 0 that getMode returns.
        neutralRadio.setSelected(true);
        neutralRadio.setText(
                Messages.get(StringDecoder.decode("")));
        neutralRadio.setRolloverIcon(UiDefaultsSetup.radioRolloverIcon);
        neutralRadio.setRolloverSelectedIcon(UiDefaultsSetup.radioRolloverSelectedIcon);

        radioGroup.add(positiveRadio);
        positiveRadio.setFont(positiveRadio.getFont()
                .deriveFont(positiveRadio.getFont().getSize() - 2f));
        positiveRadio.setText(
                Messages.get(TextDecoder.decode("")));
        positiveRadio.setRolloverIcon(UiDefaultsSetup.radioRolloverIcon);
        positiveRadio.setRolloverSelectedIcon(UiDefaultsSetup.radioRolloverSelectedIcon);

        radioGroup.add(negativeRadio);
        negativeRadio.setFont(
                negativeRadio.getFont().deriveFont(
                        negativeRadio.getFont().getSize() - 2f));
        negativeRadio.setText(
                Messages.get(StringDecoder.decode("")));
        negativeRadio.setRolloverIcon(UiDefaultsSetup.radioRolloverIcon);
        negativeRadio.setRolloverSelectedIcon(UiDefaultsSetup.radioRolloverSelectedIcon);
        // Only the negative radio gets a change listener attached.
        negativeRadio.addChangeListener(new AccuracyChangeListener(this));

        GroupLayout modeLayout =
                new GroupLayout(modePanel);
        modePanel.setLayout(modeLayout);
        // Lays the radios out left to right as negative, neutral and positive, with a trailing gap
        // that starts at 176 and can stretch.
        modeLayout.setHorizontalGroup(modeLayout
                .createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(modeLayout
                        .createSequentialGroup()
                        .addGap(0, 0, 0)
                        .addComponent(negativeRadio)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                        .addComponent(neutralRadio)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(positiveRadio)
                        .addContainerGap(176,
                                Short.MAX_VALUE))
        );
        // Gives the three radios one shared width so they line up as equal cells.
        modeLayout.linkSize(SwingConstants.HORIZONTAL, new Component[]{neutralRadio,
                positiveRadio, negativeRadio});

        modeLayout.setVerticalGroup(modeLayout
                .createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(modeLayout
                        .createSequentialGroup()
                        .addGap(0, 0, 0)
                        .addGroup(modeLayout
                                .createParallelGroup(GroupLayout.Alignment.CENTER)
                                .addComponent(positiveRadio)
                                .addComponent(neutralRadio)
                                .addComponent(negativeRadio))
                        .addGap(0, 0, 0))
        );
        // Also shares their height, so the CENTER-aligned row stays even.
        modeLayout.linkSize(SwingConstants.VERTICAL, new Component[]{neutralRadio,
                positiveRadio, negativeRadio});

        optionsPanel.setOpaque(false);

        // Takes the default label font from a throwaway JLabel so the spinner text matches plain
        // labels.
        passesSpinner.setFont(new JLabel().getFont());
        // Starts at 3 passes, with a lower bound of 2, an upper bound of 50 and a step of 1. The
        // bounds limit the arrow buttons, and the constructor later makes the text field
        // read-only.
        passesSpinner.setModel(
                new SpinnerNumberModel(3, 2, 50, 1));
        passesSpinner.setEditor(
                new JSpinner.NumberEditor(passesSpinner, ""));

        multipassCheckBox.setFont(titleLabel.getFont().deriveFont(
                UiScale.getInstance().getFontSize()));
        multipassCheckBox.setForeground(
                new Color(0, 153, 255));
        // Starts ticked, which agrees with the initial 3 passes under the syncPasses rule.
        multipassCheckBox.setSelected(true);
        multipassCheckBox.setText(
                Messages.get(TextDecoder.decode("")));
        // The preferred size is a fixed 140 by 23 and is not passed through UiScale, unlike the
        // slider sizes.
        multipassCheckBox.setPreferredSize(
                new Dimension(140, 23));
        multipassCheckBox.setRolloverIcon(UiDefaultsSetup.checkBoxRolloverIcon);
        multipassCheckBox.setRolloverSelectedIcon(UiDefaultsSetup.checkBoxRolloverSelectedIcon);
        multipassCheckBox.addChangeListener(new MultipassChangeListener(this));

        multipassLabel.setText(Messages.get(StringDecoder.decode("")) + "");

        increaseRatingCheckBox.setText(
                Messages.get(TextDecoder.decode("")));
        increaseRatingCheckBox.setRolloverIcon(UiDefaultsSetup.checkBoxRolloverIcon);
        increaseRatingCheckBox.setRolloverSelectedIcon(UiDefaultsSetup.checkBoxRolloverSelectedIcon);

        markFinishedCheckBox.setText(
                Messages.get(StringDecoder.decode("")));
        markFinishedCheckBox.setRolloverIcon(UiDefaultsSetup.checkBoxRolloverIcon);
        markFinishedCheckBox.setRolloverSelectedIcon(UiDefaultsSetup.checkBoxRolloverSelectedIcon);

        GroupLayout optionsLayout =
                new GroupLayout(optionsPanel);
        optionsPanel.setLayout(optionsLayout);
        // Lays out two rows: multipass box, label and spinner with a fixed 78-pixel gap after
        // them, then the rating and finished boxes 18 pixels apart.
        optionsLayout.setHorizontalGroup(optionsLayout
                .createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(optionsLayout
                        .createSequentialGroup()
                        .addContainerGap()
                        .addGroup(optionsLayout
                                .createParallelGroup(GroupLayout.Alignment.LEADING)
                                .addGroup(optionsLayout
                                        .createSequentialGroup()
                                        .addComponent(multipassCheckBox,
                                                GroupLayout.DEFAULT_SIZE,
                                                GroupLayout.DEFAULT_SIZE,
                                                Short.MAX_VALUE)
                                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                        .addComponent(multipassLabel,
                                                GroupLayout.DEFAULT_SIZE,
                                                GroupLayout.DEFAULT_SIZE,
                                                Short.MAX_VALUE)
                                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                        .addComponent(passesSpinner)
                                        .addGap(78, 78, 78))
                                .addGroup(optionsLayout
                                        .createSequentialGroup()
                                        .addComponent(increaseRatingCheckBox)
                                        .addGap(18, 18, 18)
                                        .addComponent(markFinishedCheckBox)
                                        .addContainerGap(GroupLayout.DEFAULT_SIZE,
                                                Short.MAX_VALUE))
                        ))
        );
        optionsLayout.setVerticalGroup(optionsLayout
                .createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(optionsLayout
                        .createSequentialGroup()
                        .addContainerGap(GroupLayout.DEFAULT_SIZE,
                                Short.MAX_VALUE)
                        .addGroup(optionsLayout
                                .createParallelGroup(GroupLayout.Alignment.LEADING)
                                .addComponent(multipassCheckBox,
                                        GroupLayout.Alignment.TRAILING,
                                        GroupLayout.PREFERRED_SIZE,
                                        GroupLayout.DEFAULT_SIZE,
                                        GroupLayout.PREFERRED_SIZE)
                                .addComponent(multipassLabel,
                                        GroupLayout.Alignment.TRAILING)
                                .addComponent(passesSpinner,
                                        GroupLayout.Alignment.TRAILING,
                                        GroupLayout.PREFERRED_SIZE,
                                        GroupLayout.DEFAULT_SIZE,
                                        GroupLayout.PREFERRED_SIZE))
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED,
                                GroupLayout.DEFAULT_SIZE,
                                Short.MAX_VALUE)
                        .addGroup(optionsLayout
                                .createParallelGroup(GroupLayout.Alignment.BASELINE)
                                .addComponent(increaseRatingCheckBox)
                                .addComponent(markFinishedCheckBox)))
        );
        // Links the first-row components to one height so the checkbox, label and spinner line up.
        optionsLayout.linkSize(SwingConstants.VERTICAL, new Component[]{multipassCheckBox,
                multipassLabel, passesSpinner});

        // Uses the same borderless titled style as the mode panel but places the title at TOP,
        // with its own colour.
        sliderPanel.setBorder(BorderFactory.createTitledBorder(
                BorderFactory.createLineBorder(new Color(0, 0, 0), 0),
                Messages.get(TextDecoder.decode("")),
                TitledBorder.DEFAULT_JUSTIFICATION,
                TitledBorder.TOP,
                titleLabel.getFont().deriveFont(UiScale.getInstance().getFontSize()),
                new Color(255, 153, 153)));
        sliderPanel.setOpaque(false);

        smoothingSlider.setFont(titleLabel.getFont().deriveFont(
                UiScale.getInstance().getSmallSize()));
        // With the default minimum of 0, a maximum of 50 and major ticks every 10, the slider
        // draws labels at 0, 10, 20, 30, 40 and 50.
        smoothingSlider.setMajorTickSpacing(10);
        smoothingSlider.setMaximum(50);
        smoothingSlider.setPaintLabels(true);
        smoothingSlider.setPaintTicks(true);
        // Starts at 10, which onSmoothingChanged would turn into a factor of 0.125.
        smoothingSlider.setValue(10);
        // Width can grow up to 32767, but height is capped at 100 so the slider does not stretch
        // vertically.
        smoothingSlider.setMaximumSize(
                new Dimension(32767, 100));
        // The minimum and preferred sizes of 300 by 41 go through UiScale, so they grow with the
        // display scale.
        smoothingSlider.setMinimumSize(
                new Dimension(UiScale.getInstance().scaleInt(300),
                        UiScale.getInstance().scaleInt(41)));
        smoothingSlider.setPreferredSize(
                new Dimension(UiScale.getInstance().scaleInt(300),
                        UiScale.getInstance().scaleInt(41)));
        // A mouse click on the slider does not request keyboard focus.
        smoothingSlider.setRequestFocusEnabled(false);
        smoothingSlider.addChangeListener(new SmoothingChangeListener(this));

        // Reads icons from the controller, which is why the constructor assigns controller before
        // this method runs.
        decreaseButton.setIcon(controller.icons.minusIcon);
        // No border and no filled content area, so only the icon is drawn.
        decreaseButton.setBorder(null);
        decreaseButton.setBorderPainted(false);
        decreaseButton.setContentAreaFilled(false);
        decreaseButton.setDefaultCapable(false);
        decreaseButton.setDisabledIcon(controller.icons.minusDisabledIcon);
        decreaseButton.setHorizontalTextPosition(SwingConstants.CENTER);
        decreaseButton.setIconTextGap(0);
        decreaseButton.setMargin(new Insets(0, 0, 0, 0));
        // This 16 by 16 preferred size is overridden in sliderLayout, which pins the button to 40
        // in both directions.
        decreaseButton.setPreferredSize(
                new Dimension(UiScale.getInstance().scaleInt(16),
                        UiScale.getInstance().scaleInt(16)));
        decreaseButton.addActionListener(new DecreaseSmoothingListener(this));

        increaseButton.setIcon(controller.icons.plusIcon);
        increaseButton.setBorder(null);
        increaseButton.setBorderPainted(false);
        increaseButton.setContentAreaFilled(false);
        increaseButton.setDefaultCapable(false);
        increaseButton.setDisabledIcon(controller.icons.plusDisabledIcon);
        increaseButton.setHorizontalTextPosition(SwingConstants.CENTER);
        increaseButton.setIconTextGap(0);
        increaseButton.setMargin(new Insets(0, 0, 0, 0));
        increaseButton.setPreferredSize(
                new Dimension(UiScale.getInstance().scaleInt(16),
                        UiScale.getInstance().scaleInt(16)));
        increaseButton.addActionListener(new IncreaseSmoothingListener(this));

        GroupLayout sliderLayout =
                new GroupLayout(sliderPanel);
        sliderPanel.setLayout(sliderLayout);
        // Passing PREFERRED_SIZE as minimum and maximum with 40 as preferred fixes each button at
        // 40 pixels. The slider starts at 398 and absorbs extra width.
        sliderLayout.setHorizontalGroup(sliderLayout
                .createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(sliderLayout
                        .createSequentialGroup()
                        .addContainerGap()
                        .addComponent(decreaseButton, GroupLayout.PREFERRED_SIZE, 40, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(smoothingSlider, GroupLayout.DEFAULT_SIZE,
                                398, Short.MAX_VALUE)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                        .addComponent(increaseButton, GroupLayout.PREFERRED_SIZE, 40, GroupLayout.PREFERRED_SIZE)
                        .addContainerGap())
        );
        sliderLayout.setVerticalGroup(sliderLayout
                .createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(sliderLayout
                        .createSequentialGroup()
                        .addContainerGap()
                        .addGroup(sliderLayout
                                .createParallelGroup(GroupLayout.Alignment.LEADING)
                                .addComponent(decreaseButton, GroupLayout.PREFERRED_SIZE,
                                        40, GroupLayout.PREFERRED_SIZE)
                                .addComponent(increaseButton, GroupLayout.PREFERRED_SIZE,
                                        40, GroupLayout.PREFERRED_SIZE)
                                .addComponent(smoothingSlider, GroupLayout.PREFERRED_SIZE,
                                        GroupLayout.DEFAULT_SIZE,
                                        GroupLayout.PREFERRED_SIZE))
                        .addContainerGap(10, Short.MAX_VALUE))
        );
        // Linking vertical size gives both buttons and the slider one common height, the largest
        // of their preferred heights.
        sliderLayout.linkSize(SwingConstants.VERTICAL, new Component[]{decreaseButton,
                increaseButton, smoothingSlider});

        buttonPanel.setOpaque(false);

        runButton.setText(
                Messages.get(StringDecoder.decode("")));
        runButton.addActionListener(new StartActionListener(this));

        applyButton.setText(
                Messages.get(TextDecoder.decode("")));
        applyButton.addActionListener(new ApplyActionListener(this));

        cancelButton.setText(
                Messages.get(StringDecoder.decode("")));
        cancelButton.addActionListener(new DeflickerCancelListener(this));

        GroupLayout buttonLayout =
                new GroupLayout(buttonPanel);
        buttonPanel.setLayout(buttonLayout);
        // A stretchable leading gap of at least 242 pushes run and apply right, and another
        // stretchable gap separates them from cancel at the far edge.
        buttonLayout.setHorizontalGroup(buttonLayout
                .createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(buttonLayout
                        .createSequentialGroup()
                        .addContainerGap(242, Short.MAX_VALUE)
                        .addComponent(runButton)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                        .addComponent(applyButton)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, 242, Short.MAX_VALUE)
                        .addComponent(cancelButton)
                        .addContainerGap())
        );
        // The three buttons get equal widths regardless of caption length.
        buttonLayout.linkSize(SwingConstants.HORIZONTAL, new Component[]{runButton,
                applyButton, cancelButton});

        buttonLayout.setVerticalGroup(buttonLayout
                .createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(buttonLayout
                        .createSequentialGroup()
                        .addContainerGap()
                        .addGroup(buttonLayout
                                .createParallelGroup(GroupLayout.Alignment.BASELINE)
                                .addComponent(runButton)
                                .addComponent(applyButton)
                                .addComponent(cancelButton))
                        .addContainerGap())
        );

        // Adds ITALIC to the existing style rather than replacing it.
        progressLabel.setFont(
                progressLabel.getFont().deriveFont(
                progressLabel.getFont().getStyle()
                | Font.ITALIC));
        progressLabel.setForeground(
                new Color(255, 204, 0));
        // Unlike the other captions, the progress text comes from a ResourceBundle; getString
        // throws MissingResourceException if the key is absent.
        ResourceBundle bundle = solvazo.SolvaZoMain.getBundle(
                TextDecoder.decode(""));
        progressLabel.setText(
                bundle.getString(StringDecoder.decode("")));

        constantCheckBox.setText(
                Messages.get(TextDecoder.decode("")));
        constantCheckBox.setRolloverIcon(UiDefaultsSetup.checkBoxRolloverIcon);
        constantCheckBox.setRolloverSelectedIcon(UiDefaultsSetup.checkBoxRolloverSelectedIcon);
        constantCheckBox.addActionListener(new ConstantActionListener(this));

        // The outer layout puts the title on its own row, then, indented by 60, the slider panel
        // and constant box on the left, 12 pixels from the mode and options panels on the right.
        // The progress label and button panel run underneath.
        GroupLayout panelLayout = new GroupLayout(this);
        setLayout(panelLayout);
        panelLayout.setHorizontalGroup(panelLayout
                .createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(GroupLayout.Alignment.TRAILING, panelLayout
                        .createSequentialGroup()
                        .addGroup(panelLayout
                                .createParallelGroup(GroupLayout.Alignment.TRAILING)
                                .addGroup(GroupLayout.Alignment.LEADING,
                                        panelLayout
                                                .createSequentialGroup()
                                                .addComponent(titleLabel)
                                                .addGap(0, 0, Short.MAX_VALUE))
                                .addGroup(panelLayout
                                        .createSequentialGroup()
                                        .addGap(60, 60, 60)
                                        .addGroup(panelLayout
                                                .createParallelGroup(GroupLayout.Alignment.TRAILING)
                                                .addGroup(panelLayout
                                                        .createSequentialGroup()
                                                        .addGroup(panelLayout
                                                                .createParallelGroup(GroupLayout.Alignment.LEADING)
                                                                .addComponent(sliderPanel, GroupLayout.PREFERRED_SIZE,
                                                                        GroupLayout.DEFAULT_SIZE,
                                                                        GroupLayout.PREFERRED_SIZE)
                                                                .addGroup(panelLayout
                                                                        .createSequentialGroup()
                                                                        .addGap(6, 6, 6)
                                                                        .addComponent(constantCheckBox)))
                                                        .addGap(12, 12, 12)
                                                        .addGroup(panelLayout
                                                                .createParallelGroup(GroupLayout.Alignment.LEADING)
                                                                .addComponent(modePanel,
                                                                        GroupLayout.PREFERRED_SIZE,
                                                                        GroupLayout.DEFAULT_SIZE,
                                                                        GroupLayout.PREFERRED_SIZE)
                                                                .addComponent(optionsPanel, GroupLayout.DEFAULT_SIZE,
                                                                        GroupLayout.DEFAULT_SIZE,
                                                                        Short.MAX_VALUE)))
                                                .addComponent(progressLabel,
                                                        GroupLayout.Alignment.LEADING,
                                                        GroupLayout.DEFAULT_SIZE,
                                                        GroupLayout.DEFAULT_SIZE,
                                                        Short.MAX_VALUE)
                                                .addComponent(buttonPanel,
                                                        GroupLayout.Alignment.LEADING,
                                                        GroupLayout.PREFERRED_SIZE,
                                                        GroupLayout.DEFAULT_SIZE,
                                                        GroupLayout.PREFERRED_SIZE))))
                        .addContainerGap())
        );
        // Vertically, the two columns sit side by side and grow independently below the title,
        // followed by the progress label and then the button row.
        panelLayout.setVerticalGroup(panelLayout
                .createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(panelLayout
                        .createSequentialGroup()
                        .addComponent(titleLabel)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                        .addGroup(panelLayout
                                .createParallelGroup(GroupLayout.Alignment.LEADING)
                                .addGroup(panelLayout
                                        .createSequentialGroup()
                                        .addComponent(modePanel, GroupLayout.PREFERRED_SIZE,
                                                GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                        .addComponent(optionsPanel, GroupLayout.PREFERRED_SIZE,
                                                GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                                .addGroup(panelLayout
                                        .createSequentialGroup()
                                        .addComponent(sliderPanel, GroupLayout.PREFERRED_SIZE,
                                                GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                        .addComponent(constantCheckBox)))
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(progressLabel)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(buttonPanel, GroupLayout.PREFERRED_SIZE,
                                GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
        );
    }

    /**
     * Casts the event source to JCheckBox, so a source of any other type throws
     * ClassCastException. This handler is not called from within this class.
     */
    void onMultipassChanged(ChangeEvent evt) {
        JCheckBox b = (JCheckBox) evt.getSource();
        boolean v = b.isSelected();

        // Hides the spinner and its label whenever multipass is off, so a single pass never shows
        // a count.
        passesSpinner.setVisible(v);
        multipassLabel.setVisible(v);

        // Passes are corrected even in read-only mode; only the saved setting is skipped.
        // Unticking with 3 passes hides the spinner and sets 1.
        syncPasses();

        if (isReadOnly()) return;

        LRTSettings.getInstance()
                .deflickerMultipass = v;
    }

    /**
     * Reads the box directly, without going through runOnEdt.
     */
    public boolean isMarkAsFinished() {
        return markFinishedCheckBox.isSelected();
    }

    /**
     * Unboxes the spinner's Number value; the SpinnerNumberModel is created with int arguments, so
     * the value is an Integer.
     */
    public int getPasses() {
        return (int) passesSpinner.getValue();
    }

    /**
     * Steps the slider down by 1, by 5 when the event modifiers share a bit with the toolkit's
     * menu-shortcut mask, or else by 10 when SHIFT_MASK is set. The first check wins when both
     * match.
     */
    void decreaseSmoothing(ActionEvent evt) {
        JSlider slide = smoothingSlider;
        int inc = 1;
        if ((evt.getModifiers() &
                Toolkit.getDefaultToolkit().getMenuShortcutKeyMaskEx()) != 0) {
            inc = 5;
        } else if ((evt.getModifiers() & ActionEvent.SHIFT_MASK) != 0) {
            inc = 10;
        }

        // JSlider clamps to its range, so from 3 a step of 10 lands on 0 rather than -7.
        slide.setValue(slide.getValue() - inc);
    }

    /**
     * Positive selects the smallest threshold, 0.0005, neutral 0.001, and negative 0.005, ten
     * times the positive one. The chosen value is written to the controller.
     */
    void onModeChanged(ChangeEvent evt) {
        // In read-only the controller threshold is left as it was.
        if (isReadOnly()) return;

        // each accuracy mode uses its own deflicker threshold
        if (positiveRadio.isSelected())
            controller.accuracyThreshold = 0.0005F;
        else if (negativeRadio.isSelected())
            controller.accuracyThreshold = 0.005F;
        else
            controller.accuracyThreshold = 0.001F;
    }

    /**
     * Switches between editable and read-only presentation.
     */
    public void setReadOnly(boolean b) {
        // The field changes immediately on the calling thread, so isReadOnly reports the new state
        // before the scheduled widget updates run.
        readOnly = b;
        // Read-only hides run, apply, cancel and the title, and shows progressLabel instead;
        // leaving read-only reverses this.
        MainWindow.runOnEdt(() -> {
            runButton.setVisible(!b);
            applyButton.setVisible(!b);
            cancelButton.setVisible(!b);
            multipassCheckBox.setEnabled(!b);
            titleLabel.setVisible(!b);
            if (b) {
                multipassCheckBox.setEnabled(true);
            }
            progressLabel.setVisible(b);
        });
    }

    /**
     * Ticking or clearing the box through this setter changes its selected state just as a user
     * click would.
     */
    public void setMultipass(boolean multipass) {
        MainWindow.runOnEdt(() -> multipassCheckBox.setSelected(multipass));
    }

    /**
     * Stores the constant choice and redraws the preview with it. This is skipped in read-only
     * mode.
     */
    void onConstantToggled(
            ActionEvent evt) {
        if (!readOnly) {
            // While a background task is running and not done, the method returns before
            // refreshEnabled, so the enabled states stay as they were until a later refresh.
            if (SolvaZoMain.mainWindow.backgroundTask != null
                    && !SolvaZoMain.mainWindow.backgroundTask.isDone()) {
                return;
            }
            // The settings write and preview update are grouped in one runOnEdt call, so they
            // happen together and in this order.
            MainWindow.runOnEdt(() -> {
                LRTSettings.getInstance()
                        .deflickerConstant = constantCheckBox.isSelected();
                SolvaZoMain.mainWindow.deflicker.updatePreview(
                        constantCheckBox.isSelected(), true);
            });
        }
        // Runs in both modes, so the slider and +/- buttons follow the constant box even when
        // read-only.
        refreshEnabled();
    }

    /**
     * Commits the deflicker result through the controller and leaves deflicker mode; nothing
     * happens in read-only except refreshEnabled.
     */
    void onApplyClicked(ActionEvent evt) {
        if (!isReadOnly()) {
            controller.deflicker.apply();
            // The curve panel is refreshed after apply, not before.
            controller.curvePanel.refresh();
            controller.setDeflickerMode(false);
            // Save is enabled only when the table has rows, so an empty table leaves it disabled.
            controller.toolbar.saveButton
                    .setEnabled(controller.getTable().hasRows());
        }
        // Reevaluates the run, apply and cancel buttons against the table's preview state after
        // the mode change.
        refreshEnabled();
    }

    public boolean isMultipass() {
        return multipassCheckBox.isSelected();
    }

    /**
     * Returns the raw slider position from 0 to 50, not the divided factor that onSmoothingChanged
     * stores.
     */
    public int getSmoothingValue() {
        return getSmoothingSlider().getValue();
    }

    /**
     * setValue on JSlider clamps, so 80 becomes 50.
     */
    public void setSmoothingValue(int smoothing) {
        MainWindow.runOnEdt(() -> getSmoothingSlider().setValue(smoothing));
    }

    /**
     * The controller must be set before initComponents, which reads controller.icons.
     */
    public DeflickerPanel2(MainWindow controller) {
        this.controller = controller;
        initComponents();
        // Hidden until setReadOnly(true) shows it.
        progressLabel.setVisible(false);
        ((JSpinner.NumberEditor)passesSpinner.getEditor()).getTextField().setEditable(false);
        ((JSpinner.NumberEditor)passesSpinner.getEditor()).getTextField().setHorizontalAlignment(SwingConstants.CENTER);

    }
    
    /**
     * Copies the mark-finished, increase-rating and mode widgets into LRTSettings in both modes,
     * then clears the table preview and refreshes the table only when editable. refresh later
     * reads the two boxes back; the mode is written as -1, 0 or 1 from getMode.
     */
    @Override
    public void reset() {

        LRTSettings.getInstance()
                .deflickerMarkAsFinished = markFinishedCheckBox.isSelected();
        LRTSettings.getInstance()
                .deflickerIncreaseRating = increaseRatingCheckBox.isSelected();
        LRTSettings.getInstance()
                .deflickerAccuracy = getMode();

        // In read-only the table and its preview are left untouched.
        if (!isReadOnly()) {
            SolvaZoMain.mainWindow.getTable().clearPreview();
            SolvaZoMain.mainWindow.refreshTable();
        }
    }

    public boolean isIncreaseRating() {
        return increaseRatingCheckBox.isSelected();
    }

    public boolean isReadOnly() {
        return readOnly;
    }

    /**
     * With no bounds check in this setter, the value goes straight into the spinner model.
     */
    public void setPasses(int passes) {
        MainWindow.runOnEdt(() ->passesSpinner.setValue(passes));
    }

    private void onMultipassToggled(ActionEvent evt) {
        if (isReadOnly()) return;

        SolvaZoMain.mainWindow.rerunDeflicker(
                multipassCheckBox.isSelected());

        refreshEnabled();
    }

    /**
     * Mirrors decreaseSmoothing upward with the same 1, 5 and 10 step rules.
     */
    void increaseSmoothing(ActionEvent evt) {
        JSlider slide = smoothingSlider;
        int inc = 1;
        if ((evt.getModifiers() &
                Toolkit.getDefaultToolkit().getMenuShortcutKeyMaskEx()) != 0) {
            inc = 5;
        } else if ((evt.getModifiers() & ActionEvent.SHIFT_MASK) != 0) {
            inc = 10;
        }

        // Clamping stops at 50, so from 48 a step of 5 gives 50.
        slide.setValue(slide.getValue() + inc);
    }

    /**
     * Turns a settled slider value into the stored smoothing factor and refreshes the preview. It
     * is not called from within this class.
     */
    void onSmoothingChanged(
            ChangeEvent evt) {

        if (isReadOnly()) return;

        JSlider s = (JSlider) evt.getSource();
        // Ignores events while the thumb is being dragged and repeats of the last handled value,
        // so each settled position triggers at most one preview update.
        if (s.getValueIsAdjusting()
                || lastSliderValue == s.getValue()) return;

        // While a background task runs, the value is dropped without updating lastSliderValue, so
        // the same value is handled again once the task is done.
        if (SolvaZoMain.mainWindow.backgroundTask != null
                && !SolvaZoMain.mainWindow.backgroundTask.isDone()) return;

        lastSliderValue = s.getValue();

        // The tooltip shows the raw 0 to 50 position.
        MainWindow.runOnEdt(() ->s.setToolTipText("" + s.getValue()));

        // Dividing by 80.0 keeps the division in floating point: 10 gives 0.125 and 50 gives
        // 0.625, whereas integer division would give 0 for both.
        LRTSettings.getInstance()
                .deflickerSmoothingFactor = s.getValue() / 80.0;

        // Passes false as the first argument, where onConstantToggled passes the constant state.
        SolvaZoMain.mainWindow.deflicker.updatePreview(false, true);
    }

    public boolean isConstant() {
        return getConstantCheckBox().isSelected();
    }

    /**
     * All enabled-state decisions are made together in one runOnEdt call.
     */
    public void refreshEnabled() {
        MainWindow.runOnEdt(() -> {
            // Read-only only gates smoothing: the slider and both step buttons are enabled unless
            // constant is ticked.
            if (isReadOnly()) {
                smoothingSlider.setEnabled(!constantCheckBox.isSelected());

                decreaseButton.setEnabled(!constantCheckBox.isSelected());
                increaseButton.setEnabled(!constantCheckBox.isSelected());
            } else {
                // v records whether a preview is showing.
                boolean v = SolvaZoMain.mainWindow.getTable().isPreviewActive();
                boolean hasRows = SolvaZoMain.mainWindow.getTable().hasRows();
                // Run is offered only before a preview exists, and apply and cancel only while one
                // does, all requiring rows. With a preview and 10 rows, run is disabled while
                // apply and cancel are enabled.
                runButton.setEnabled(!v && hasRows);
                cancelButton.setEnabled(v && hasRows);
                applyButton.setEnabled(v && hasRows);
                // With an empty table, multipass, smoothing and the step buttons are all disabled.
                multipassCheckBox.setEnabled(hasRows);

                smoothingSlider.setEnabled(hasRows && !constantCheckBox.isSelected());

                decreaseButton.setEnabled(hasRows && !constantCheckBox.isSelected());
                increaseButton.setEnabled(hasRows && !constantCheckBox.isSelected());
                // The toolbar preview button simply follows whether a preview is active, whether
                // or not the table has rows.
                controller.toolbar.previewButton.setEnabled(v);
            }
        });
    }
    
    public JSlider getSmoothingSlider() {
        return smoothingSlider;
    }
    
    public JCheckBox getConstantCheckBox() {
        return constantCheckBox;
    }

    /**
     * Like the other setters, this only changes the widget; reset stores it in LRTSettings.
     */
    public void setIncreaseRating(boolean increaseRatingOnGood) {
        MainWindow.runOnEdt(() -> increaseRatingCheckBox.setSelected(increaseRatingOnGood));

    }

    /**
     * Starts a deflicker run with the current multipass choice, except in read-only mode.
     */
    void onStartClicked(ActionEvent evt) {
        if (isReadOnly()) return;

        // The pass count is not passed here, only the multipass flag.
        SolvaZoMain.mainWindow.startDeflicker(multipassCheckBox.isSelected());
        refreshEnabled();
    }

    /**
     * Inverse of setMode: positive gives 1, negative gives -1, and neutral gives 0.
     */
    public int getMode() {
        if (positiveRadio.isSelected())
            return 1;

        if (negativeRadio.isSelected()) return -1;

        // Neutral is the fallback, so 0 is returned even if no radio is selected.
        return 0;
    }
}
