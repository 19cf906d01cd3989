/*
 * Swing panel that narrows a set of photo-row indices using three band filters and a weekday and
 * time-of-day schedule. Each band row smooths one per-photo value, either with a smoothing slider
 * or with a fixed offset, and removes indices whose value-minus-reference falls outside a lower
 * and an upper bound slider. Ticking a row's band checkbox holds the upper slider at 100 minus the
 * lower one, which makes the band symmetric. Slider, checkbox and toggle handlers lead to refresh,
 * which submits a background task with a fresh concurrent index set. Enable and visibility changes
 * made from the filter passes are posted back through MainWindow.runOnEventThread. onActivated and
 * onDeactivated switch the main window into and out of filter mode around the panel's use.
 */
package unnamed;

import com.twelvemonkeys.io.CompoundReader;
import com.twelvemonkeys.planted.FilenameMaskFilter;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Insets;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ItemEvent;
import java.awt.event.MouseEvent;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.ResourceBundle;
import java.util.Set;
import java.util.concurrent.ConcurrentSkipListSet;

import javax.swing.GroupLayout;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JSlider;
import javax.swing.JToggleButton;
import javax.swing.LayoutStyle;
import javax.swing.event.ChangeEvent;

import solvazo.SolvaZoMain;
import solvazo.LoessSmoother;
import solvazo.Log;
import solvazo.MainWindow;
import solvazo.Messages;
import solvazo.UiDefaultsSetup;
import solvazo.UiScale;
import solvazo.photo.Photo2;

/**
 * Extends PanelBase and overrides its reset, onActivated and onDeactivated hooks at the end of the
 * class; all filter state lives in the public schedule fields and in the slider values themselves.
 */
public class TimelapsePanel extends PanelBase
{

    /**
     * Sets the schedule to the whole day on every weekday, builds the controls, then fixes their
     * starting states. controller must be assigned before initComponents, because initComponents
     * reads controller.icons for every arrow button. resetSettings must run after initComponents,
     * because it relies on the item listeners installed there.
     */
    public TimelapsePanel(MainWindow mainWindow)
    {
        startHour = 0;
        startMinute = 0;
        endHour = 24;
        endMinute = 0;
        monday = true;
        tuesday = true;
        wednesday = true;
        thursday = true;
        friday = true;
        saturday = true;
        sunday = true;
        ready = false;
        controller = mainWindow;
        // ready is computed only here in this class. It gates the apply, select, smoothing and
        // photos controls, and it is ANDed into every later enable call for the next, day and
        // weekend rows, so false keeps those rows off permanently.
        ready = SolvaZoMain.checker.verify() && SolvaZoMain.checker.isNotValid();
        initComponents();
        // The upper band sliders nextSlider and daySlider, the third row's upper bound
        // weekendOffsetSlider, and the buttons that step them start disabled. This matches the
        // band checkboxes that resetSettings ticks a few lines below.
        nextSlider.setEnabled(false);
        nextSliderLeftButton.setEnabled(false);
        nextSliderRightButton.setEnabled(false);
        daySlider.setEnabled(false);
        dayOffsetUpButton.setEnabled(false);
        dayOffsetDownButton.setEnabled(false);
        weekendOffsetSlider.setEnabled(false);
        weekendOffsetUpButton.setEnabled(false);
        weekendOffsetDownButton.setEnabled(false);
        // Offset sliders and their buttons are only visible while the matching fixed-offset
        // checkbox is ticked. They start hidden because previousCheckBox, smoothingCheckBox and
        // thirdCheckBox start cleared.
        previousOffsetSlider.setVisible(false);
        previousOffsetUpButton.setVisible(false);
        previousOffsetDownButton.setVisible(false);
        smoothingOffsetSlider.setVisible(false);
        smoothingOffsetUpButton.setVisible(false);
        smoothingOffsetDownButton.setVisible(false);
        thirdOffsetSlider.setVisible(false);
        thirdOffsetUpButton.setVisible(false);
        thirdOffsetDownButton.setVisible(false);
        // resetSettings ticks nextCheckBox, dayCheckBox and weekendCheckBox, which start cleared,
        // so each fires an ItemEvent. Each handler locks its coupled upper slider and sets it to
        // 100 minus the lower one. That value is already 100 here (100 minus 0), so no change
        // event and no refresh result from it.
        resetSettings();
        applyButton.setEnabled(ready);
        selectButton.setEnabled(ready);
        previousCheckBox.setEnabled(ready);
        smoothingCheckBox.setEnabled(ready);
        thirdCheckBox.setEnabled(ready);
        previousSlider.setEnabled(ready);
        previousLeftButton.setEnabled(ready);
        previousRightButton.setEnabled(ready);
        // The next, day and weekend rows start disabled whatever ready is. A smoothing pass
        // enables them later once it finds its own row active.
        setNextControlsEnabled(false);
        smoothingSlider.setEnabled(ready);
        smoothingUpButton.setEnabled(ready);
        smoothingDownButton.setEnabled(ready);
        setDayControlsEnabled(false);
        thirdSmoothingSlider.setEnabled(ready);
        thirdLeftButton.setEnabled(ready);
        thirdRightButton.setEnabled(ready);
        setWeekendControlsEnabled(false);
        photosButton.setEnabled(ready);
        // The hint is visible exactly when ready is false, next to the select button in the bottom
        // row.
        hintLabel.setVisible(!ready);
        // The three toggles show only icons. The off and on icons are used for both the plain and
        // the rollover states, so hovering does not change the look. The text set in
        // initComponents is cleared afterwards.
        weekdayToggle.setIcon(mainWindow.icons.toggleOffIcon);
        weekdayToggle.setRolloverIcon(mainWindow.icons.toggleOffIcon);
        weekdayToggle.setSelectedIcon(mainWindow.icons.toggleOnIcon);
        weekdayToggle.setRolloverSelectedIcon(mainWindow.icons.toggleOnIcon);
        weekdayToggle.setText("");
        dayToggle.setIcon(mainWindow.icons.toggleOffIcon);
        dayToggle.setRolloverIcon(mainWindow.icons.toggleOffIcon);
        dayToggle.setSelectedIcon(mainWindow.icons.toggleOnIcon);
        dayToggle.setRolloverSelectedIcon(mainWindow.icons.toggleOnIcon);
        dayToggle.setText("");
        weekendToggle.setIcon(mainWindow.icons.toggleOffIcon);
        weekendToggle.setRolloverIcon(mainWindow.icons.toggleOffIcon);
        weekendToggle.setSelectedIcon(mainWindow.icons.toggleOnIcon);
        weekendToggle.setRolloverSelectedIcon(mainWindow.icons.toggleOnIcon);
        weekendToggle.setText("");
    }

    /**
     * Creates every control and sets its font, text, size and listener, then lays everything out
     * with GroupLayout. The grid has six filter rows in three pairs, an apply row and a select
     * row. Each control's listener object receives this panel.
     */
    private void initComponents()
    {
        selectionLabel = new JLabel();
        photosButton = new JButton();
        hintLabel = new JLabel();
        selectButton = new JButton();
        previousLabel = new JLabel();
        previousSlider = new JSlider();
        previousCheckBox = new JCheckBox();
        nextOffsetSlider = new JSlider();
        nextLabel = new JLabel();
        nextCheckBox = new JCheckBox();
        nextSlider = new JSlider();
        previousOffsetSlider = new JSlider();
        previousLeftButton = new JButton();
        previousRightButton = new JButton();
        nextLeftButton = new JButton();
        nextRightButton = new JButton();
        previousOffsetUpButton = new JButton();
        previousOffsetDownButton = new JButton();
        nextSliderLeftButton = new JButton();
        nextSliderRightButton = new JButton();
        dayToggle = new JToggleButton();
        dayOffsetSlider = new JSlider();
        dayLabel = new JLabel();
        dayCheckBox = new JCheckBox();
        daySlider = new JSlider();
        smoothingLabel = new JLabel();
        smoothingSlider = new JSlider();
        smoothingCheckBox = new JCheckBox();
        smoothingOffsetSlider = new JSlider();
        smoothingUpButton = new JButton();
        dayUpButton = new JButton();
        smoothingDownButton = new JButton();
        dayDownButton = new JButton();
        smoothingOffsetDownButton = new JButton();
        dayOffsetDownButton = new JButton();
        smoothingOffsetUpButton = new JButton();
        dayOffsetUpButton = new JButton();
        weekdayToggle = new JToggleButton();
        weekendSlider = new JSlider();
        weekendLabel = new JLabel();
        weekendCheckBox = new JCheckBox();
        weekendOffsetSlider = new JSlider();
        thirdLabel = new JLabel();
        thirdSmoothingSlider = new JSlider();
        thirdCheckBox = new JCheckBox();
        thirdOffsetSlider = new JSlider();
        thirdLeftButton = new JButton();
        thirdRightButton = new JButton();
        weekendLeftButton = new JButton();
        weekendRightButton = new JButton();
        thirdOffsetUpButton = new JButton();
        thirdOffsetDownButton = new JButton();
        weekendOffsetUpButton = new JButton();
        weekendOffsetDownButton = new JButton();
        weekendToggle = new JToggleButton();
        blueLabel = new JLabel();
        yellowLabel = new JLabel();
        redLabel = new JLabel();
        summaryLabel = new JLabel();
        bundleButton = new JButton();
        applyButton = new JButton();
        greenLabel = new JLabel();
        // Labels and checkboxes get a font two points smaller than the default. Alignment 4 is
        // SwingConstants.RIGHT, so the row labels sit against their left arrow buttons.
        selectionLabel.setFont(selectionLabel.getFont().deriveFont(selectionLabel.getFont().getSize() - 2F));
        selectionLabel.setHorizontalAlignment(4);
        selectionLabel.setText(FilenameMaskFilter.l(""));
        photosButton.setText(Messages.translate(CompoundReader.l("")));
        photosButton.addActionListener(new PhotosButtonListener(this));
        // Style bit 2 is Font.ITALIC, ORed into the existing style. Alignment 0 centres the hint
        // in its fixed 286-pixel slot in the layout.
        hintLabel.setFont(hintLabel.getFont().deriveFont(hintLabel.getFont().getStyle() | 2));
        hintLabel.setForeground(new Color(51, 204, 255));
        hintLabel.setHorizontalAlignment(0);
        hintLabel.setText(Messages.translate(FilenameMaskFilter.l("")));
        selectButton.setText(Messages.translate(CompoundReader.l("")));
        selectButton.addActionListener(new SelectButtonListener(this));
        previousLabel.setFont(previousLabel.getFont().deriveFont(previousLabel.getFont().getSize() - 2F));
        previousLabel.setHorizontalAlignment(4);
        previousLabel.setText(Messages.translate(FilenameMaskFilter.l("")));
        // The previous label's width, scaled by UiScale from 70, is the reference size.
        // previousCheckBox, smoothingLabel and thirdLabel copy it, and nextLabel copies its
        // minimum size. The later horizontal linkSize then equalises all six labels.
        previousLabel.setPreferredSize(new Dimension(UiScale.getInstance().scaleInt(70), previousLabel.getPreferredSize().height));
        previousLabel.addMouseListener(new PreviousLabelMouseListener(this));
        // Smoothing sliders run from 0 to 50 instead of the JSlider default of 0 to 100. The
        // smoothing passes divide the value by 80, so the span they pass on reaches at most 0.625,
        // for example 40 gives 0.5.
        previousSlider.setMaximum(50);
        previousSlider.setValue(0);
        previousSlider.setName("");
        previousSlider.setPreferredSize(new Dimension(UiScale.getInstance().scaleInt(200), UiScale.getInstance().scaleInt(16)));
        previousSlider.addChangeListener(new PreviousSliderListener(this));
        previousCheckBox.setFont(previousCheckBox.getFont().deriveFont(previousCheckBox.getFont().getSize() - 2F));
        previousCheckBox.setText(Messages.translate(CompoundReader.l("")));
        previousCheckBox.setPreferredSize(previousLabel.getPreferredSize());
        previousCheckBox.setRolloverIcon(UiDefaultsSetup.checkBoxRolloverIcon);
        previousCheckBox.setRolloverSelectedIcon(UiDefaultsSetup.checkBoxRolloverSelectedIcon);
        previousCheckBox.addActionListener(new PreviousCheckBoxListener(this));
        // nextOffsetSlider keeps the default 0 to 100 range and is the lower bound of the first
        // band: 0 gives -0.2 and 100 gives 0, through -(2 - v/50)/10.
        nextOffsetSlider.setValue(0);
        nextOffsetSlider.setPreferredSize(new Dimension(UiScale.getInstance().scaleInt(200), UiScale.getInstance().scaleInt(16)));
        nextOffsetSlider.addChangeListener(new NextOffsetSliderListener(this));
        nextLabel.setFont(nextLabel.getFont().deriveFont(nextLabel.getFont().getSize() - 2F));
        nextLabel.setHorizontalAlignment(4);
        nextLabel.setText(Messages.translate(FilenameMaskFilter.l("")));
        nextLabel.setMinimumSize(previousLabel.getMinimumSize());
        nextLabel.addMouseListener(new NextLabelMouseListener(this));
        // nextCheckBox uses an ItemListener rather than an ActionListener, so it also reacts to
        // programmatic setSelected calls such as those in resetSettings, not only to clicks.
        nextCheckBox.setText(CompoundReader.l(""));
        nextCheckBox.setRolloverIcon(UiDefaultsSetup.checkBoxRolloverIcon);
        nextCheckBox.setRolloverSelectedIcon(UiDefaultsSetup.checkBoxRolloverSelectedIcon);
        nextCheckBox.addItemListener(new NextCheckBoxItemListener(this));
        nextCheckBox.addChangeListener(new NextCheckBoxChangeListener(this));
        // nextSlider starts at 100 and is the upper bound of the first band: 100 gives +0.2 and 0
        // gives 0, through (2 - (100 - v)/50)/10. With the defaults the band is therefore -0.2 to
        // +0.2.
        nextSlider.setValue(100);
        nextSlider.setPreferredSize(new Dimension(UiScale.getInstance().scaleInt(200), UiScale.getInstance().scaleInt(16)));
        nextSlider.addChangeListener(new NextSliderListener(this));
        // Offset sliders run from -100 to 100. The passes divide the value by 150, so the fixed
        // offset ranges from about -0.67 to +0.67, for example 30 gives 0.2.
        previousOffsetSlider.setMinimum(-100);
        previousOffsetSlider.setValue(0);
        previousOffsetSlider.setPreferredSize(new Dimension(UiScale.getInstance().scaleInt(200), UiScale.getInstance().scaleInt(16)));
        previousOffsetSlider.addChangeListener(new PreviousOffsetSliderListener(this));
        // Arrow buttons are drawn by their icon alone: no border, no filled background, no
        // default-button role, a zero margin and a scaled 20 by 20 size. The disabled icon appears
        // whenever ready or a band checkbox turns the button off.
        previousLeftButton.setIcon(controller.icons.leftIcon);
        previousLeftButton.setBorder(null);
        previousLeftButton.setBorderPainted(false);
        previousLeftButton.setContentAreaFilled(false);
        previousLeftButton.setDefaultCapable(false);
        previousLeftButton.setDisabledIcon(controller.icons.leftDisabledIcon);
        previousLeftButton.setHorizontalTextPosition(0);
        previousLeftButton.setIconTextGap(0);
        previousLeftButton.setMargin(new Insets(0, 0, 0, 0));
        previousLeftButton.setPreferredSize(new Dimension(UiScale.getInstance().scaleInt(20), UiScale.getInstance().scaleInt(20)));
        previousLeftButton.addActionListener(new PreviousLeftButtonListener(this));
        previousRightButton.setIcon(controller.icons.rightIcon);
        previousRightButton.setBorder(null);
        previousRightButton.setBorderPainted(false);
        previousRightButton.setContentAreaFilled(false);
        previousRightButton.setDefaultCapable(false);
        previousRightButton.setDisabledIcon(controller.icons.rightDisabledIcon);
        previousRightButton.setHorizontalTextPosition(0);
        previousRightButton.setIconTextGap(0);
        previousRightButton.setMargin(new Insets(0, 0, 0, 0));
        previousRightButton.setPreferredSize(new Dimension(UiScale.getInstance().scaleInt(20), UiScale.getInstance().scaleInt(20)));
        previousRightButton.addActionListener(new PreviousRightButtonListener(this));
        nextLeftButton.setIcon(controller.icons.leftIcon);
        nextLeftButton.setBorder(null);
        nextLeftButton.setBorderPainted(false);
        nextLeftButton.setContentAreaFilled(false);
        nextLeftButton.setDefaultCapable(false);
        nextLeftButton.setDisabledIcon(controller.icons.leftDisabledIcon);
        nextLeftButton.setHorizontalTextPosition(0);
        nextLeftButton.setIconTextGap(0);
        nextLeftButton.setMargin(new Insets(0, 0, 0, 0));
        nextLeftButton.setPreferredSize(new Dimension(UiScale.getInstance().scaleInt(20), UiScale.getInstance().scaleInt(20)));
        nextLeftButton.addActionListener(new NextLeftButtonListener(this));
        nextRightButton.setIcon(controller.icons.rightIcon);
        nextRightButton.setToolTipText("");
        nextRightButton.setBorder(null);
        nextRightButton.setBorderPainted(false);
        nextRightButton.setContentAreaFilled(false);
        nextRightButton.setDefaultCapable(false);
        nextRightButton.setDisabledIcon(controller.icons.rightDisabledIcon);
        nextRightButton.setHorizontalTextPosition(0);
        nextRightButton.setIconTextGap(0);
        nextRightButton.setMargin(new Insets(0, 0, 0, 0));
        nextRightButton.setPreferredSize(new Dimension(UiScale.getInstance().scaleInt(20), UiScale.getInstance().scaleInt(20)));
        nextRightButton.addActionListener(new NextRightButtonListener(this));
        // The offset step buttons reuse the left and right arrow icons. Which slider each button
        // moves, and in which direction, is decided in handleAction, not here.
        previousOffsetUpButton.setIcon(controller.icons.leftIcon);
        previousOffsetUpButton.setBorder(null);
        previousOffsetUpButton.setBorderPainted(false);
        previousOffsetUpButton.setContentAreaFilled(false);
        previousOffsetUpButton.setDefaultCapable(false);
        previousOffsetUpButton.setDisabledIcon(controller.icons.leftDisabledIcon);
        previousOffsetUpButton.setHorizontalTextPosition(0);
        previousOffsetUpButton.setIconTextGap(0);
        previousOffsetUpButton.setMargin(new Insets(0, 0, 0, 0));
        previousOffsetUpButton.setPreferredSize(new Dimension(UiScale.getInstance().scaleInt(20), UiScale.getInstance().scaleInt(20)));
        previousOffsetUpButton.addActionListener(new PreviousOffsetUpButtonListener(this));
        previousOffsetDownButton.setIcon(controller.icons.rightIcon);
        previousOffsetDownButton.setBorder(null);
        previousOffsetDownButton.setBorderPainted(false);
        previousOffsetDownButton.setContentAreaFilled(false);
        previousOffsetDownButton.setDefaultCapable(false);
        previousOffsetDownButton.setDisabledIcon(controller.icons.rightDisabledIcon);
        previousOffsetDownButton.setHorizontalTextPosition(0);
        previousOffsetDownButton.setIconTextGap(0);
        previousOffsetDownButton.setMargin(new Insets(0, 0, 0, 0));
        previousOffsetDownButton.setPreferredSize(new Dimension(UiScale.getInstance().scaleInt(20), UiScale.getInstance().scaleInt(20)));
        previousOffsetDownButton.addActionListener(new PreviousOffsetDownButtonListener(this));
        nextSliderLeftButton.setIcon(controller.icons.leftIcon);
        nextSliderLeftButton.setBorder(null);
        nextSliderLeftButton.setBorderPainted(false);
        nextSliderLeftButton.setContentAreaFilled(false);
        nextSliderLeftButton.setDefaultCapable(false);
        nextSliderLeftButton.setDisabledIcon(controller.icons.leftDisabledIcon);
        nextSliderLeftButton.setHorizontalTextPosition(0);
        nextSliderLeftButton.setIconTextGap(0);
        nextSliderLeftButton.setMargin(new Insets(0, 0, 0, 0));
        nextSliderLeftButton.setPreferredSize(new Dimension(UiScale.getInstance().scaleInt(20), UiScale.getInstance().scaleInt(20)));
        nextSliderLeftButton.addActionListener(new NextSliderLeftButtonListener(this));
        nextSliderRightButton.setIcon(controller.icons.rightIcon);
        nextSliderRightButton.setBorder(null);
        nextSliderRightButton.setBorderPainted(false);
        nextSliderRightButton.setContentAreaFilled(false);
        nextSliderRightButton.setDefaultCapable(false);
        nextSliderRightButton.setDisabledIcon(controller.icons.rightDisabledIcon);
        nextSliderRightButton.setHorizontalTextPosition(0);
        nextSliderRightButton.setIconTextGap(0);
        nextSliderRightButton.setMargin(new Insets(0, 0, 0, 0));
        nextSliderRightButton.setPreferredSize(new Dimension(UiScale.getInstance().scaleInt(20), UiScale.getInstance().scaleInt(20)));
        nextSliderRightButton.addActionListener(new NextSliderRightButtonListener(this));
        // The three toggles start selected. handleAction answers any toggle click with refresh,
        // and the toggle state is read through the isDayToggleSelected, isWeekdayToggleSelected
        // and isWeekendToggleSelected getters.
        dayToggle.setSelected(true);
        dayToggle.setText(FilenameMaskFilter.l(""));
        dayToggle.setBorder(null);
        dayToggle.setBorderPainted(false);
        dayToggle.setContentAreaFilled(false);
        dayToggle.addActionListener(new DayToggleListener(this));
        dayOffsetSlider.setValue(0);
        dayOffsetSlider.setPreferredSize(new Dimension(UiScale.getInstance().scaleInt(200), UiScale.getInstance().scaleInt(16)));
        dayOffsetSlider.addChangeListener(new DayOffsetSliderListener(this));
        dayLabel.setFont(dayLabel.getFont().deriveFont(dayLabel.getFont().getSize() - 2F));
        dayLabel.setHorizontalAlignment(4);
        dayLabel.setText(Messages.translate(CompoundReader.l("")));
        dayLabel.addMouseListener(new DayLabelMouseListener(this));
        dayCheckBox.setText(FilenameMaskFilter.l(""));
        dayCheckBox.setRolloverIcon(UiDefaultsSetup.checkBoxRolloverIcon);
        dayCheckBox.setRolloverSelectedIcon(UiDefaultsSetup.checkBoxRolloverSelectedIcon);
        dayCheckBox.addItemListener(new DayCheckBoxItemListener(this));
        // daySlider is the upper bound of the second band and starts at 100 (+0.2), like
        // nextSlider.
        daySlider.setValue(100);
        daySlider.setPreferredSize(new Dimension(UiScale.getInstance().scaleInt(200), UiScale.getInstance().scaleInt(16)));
        daySlider.addChangeListener(new DaySliderListener(this));
        smoothingLabel.setFont(smoothingLabel.getFont().deriveFont(smoothingLabel.getFont().getSize() - 2F));
        smoothingLabel.setHorizontalAlignment(4);
        smoothingLabel.setText(Messages.translate(CompoundReader.l("")));
        smoothingLabel.setPreferredSize(previousLabel.getPreferredSize());
        smoothingLabel.addMouseListener(new SmoothingLabelMouseListener(this));
        smoothingSlider.setMaximum(50);
        smoothingSlider.setValue(0);
        smoothingSlider.setName("");
        smoothingSlider.setPreferredSize(new Dimension(UiScale.getInstance().scaleInt(200), UiScale.getInstance().scaleInt(16)));
        smoothingSlider.addChangeListener(new SmoothingSliderListener(this));
        smoothingCheckBox.setFont(smoothingCheckBox.getFont().deriveFont(smoothingCheckBox.getFont().getSize() - 2F));
        smoothingCheckBox.setText(Messages.translate(FilenameMaskFilter.l("")));
        smoothingCheckBox.setRolloverIcon(UiDefaultsSetup.checkBoxRolloverIcon);
        smoothingCheckBox.setRolloverSelectedIcon(UiDefaultsSetup.checkBoxRolloverSelectedIcon);
        smoothingCheckBox.addActionListener(new SmoothingCheckBoxListener(this));
        smoothingOffsetSlider.setMinimum(-100);
        smoothingOffsetSlider.setValue(0);
        smoothingOffsetSlider.setPreferredSize(new Dimension(UiScale.getInstance().scaleInt(200), UiScale.getInstance().scaleInt(16)));
        smoothingOffsetSlider.addChangeListener(new SmoothingOffsetSliderListener(this));
        smoothingUpButton.setIcon(controller.icons.leftIcon);
        smoothingUpButton.setBorder(null);
        smoothingUpButton.setBorderPainted(false);
        smoothingUpButton.setContentAreaFilled(false);
        smoothingUpButton.setDefaultCapable(false);
        smoothingUpButton.setDisabledIcon(controller.icons.leftDisabledIcon);
        smoothingUpButton.setHorizontalTextPosition(0);
        smoothingUpButton.setIconTextGap(0);
        smoothingUpButton.setMargin(new Insets(0, 0, 0, 0));
        smoothingUpButton.setPreferredSize(new Dimension(UiScale.getInstance().scaleInt(20), UiScale.getInstance().scaleInt(20)));
        // Alignment 1 is SwingConstants.TOP, and it is set only on the second-row pair's arrow
        // buttons.
        smoothingUpButton.setVerticalAlignment(1);
        smoothingUpButton.addActionListener(new SmoothingUpButtonListener(this));
        dayUpButton.setIcon(controller.icons.leftIcon);
        dayUpButton.setBorder(null);
        dayUpButton.setBorderPainted(false);
        dayUpButton.setContentAreaFilled(false);
        dayUpButton.setDefaultCapable(false);
        dayUpButton.setDisabledIcon(controller.icons.leftDisabledIcon);
        dayUpButton.setHorizontalTextPosition(0);
        dayUpButton.setIconTextGap(0);
        dayUpButton.setMargin(new Insets(0, 0, 0, 0));
        dayUpButton.setPreferredSize(new Dimension(UiScale.getInstance().scaleInt(20), UiScale.getInstance().scaleInt(20)));
        dayUpButton.setVerticalAlignment(1);
        dayUpButton.addActionListener(new DayUpButtonListener(this));
        smoothingDownButton.setIcon(controller.icons.rightIcon);
        smoothingDownButton.setBorder(null);
        smoothingDownButton.setBorderPainted(false);
        smoothingDownButton.setContentAreaFilled(false);
        smoothingDownButton.setDefaultCapable(false);
        smoothingDownButton.setDisabledIcon(controller.icons.rightDisabledIcon);
        smoothingDownButton.setHorizontalTextPosition(0);
        smoothingDownButton.setIconTextGap(0);
        smoothingDownButton.setMargin(new Insets(0, 0, 0, 0));
        smoothingDownButton.setPreferredSize(new Dimension(UiScale.getInstance().scaleInt(20), UiScale.getInstance().scaleInt(20)));
        smoothingDownButton.setVerticalAlignment(1);
        smoothingDownButton.addActionListener(new SmoothingDownButtonListener(this));
        dayDownButton.setIcon(controller.icons.rightIcon);
        dayDownButton.setBorder(null);
        dayDownButton.setBorderPainted(false);
        dayDownButton.setContentAreaFilled(false);
        dayDownButton.setDefaultCapable(false);
        dayDownButton.setDisabledIcon(controller.icons.rightDisabledIcon);
        dayDownButton.setHorizontalTextPosition(0);
        dayDownButton.setIconTextGap(0);
        dayDownButton.setMargin(new Insets(0, 0, 0, 0));
        dayDownButton.setPreferredSize(new Dimension(UiScale.getInstance().scaleInt(20), UiScale.getInstance().scaleInt(20)));
        dayDownButton.setVerticalAlignment(1);
        dayDownButton.addActionListener(new DayDownButtonListener(this));
        smoothingOffsetDownButton.setIcon(controller.icons.rightIcon);
        smoothingOffsetDownButton.setBorder(null);
        smoothingOffsetDownButton.setBorderPainted(false);
        smoothingOffsetDownButton.setContentAreaFilled(false);
        smoothingOffsetDownButton.setDefaultCapable(false);
        smoothingOffsetDownButton.setDisabledIcon(controller.icons.rightDisabledIcon);
        smoothingOffsetDownButton.setHorizontalTextPosition(0);
        smoothingOffsetDownButton.setIconTextGap(0);
        smoothingOffsetDownButton.setMargin(new Insets(0, 0, 0, 0));
        smoothingOffsetDownButton.setPreferredSize(new Dimension(UiScale.getInstance().scaleInt(20), UiScale.getInstance().scaleInt(20)));
        smoothingOffsetDownButton.setVerticalAlignment(1);
        smoothingOffsetDownButton.addActionListener(new SmoothingOffsetDownButtonListener(this));
        dayOffsetDownButton.setIcon(controller.icons.rightIcon);
        dayOffsetDownButton.setBorder(null);
        dayOffsetDownButton.setBorderPainted(false);
        dayOffsetDownButton.setContentAreaFilled(false);
        dayOffsetDownButton.setDefaultCapable(false);
        dayOffsetDownButton.setDisabledIcon(controller.icons.rightDisabledIcon);
        dayOffsetDownButton.setHorizontalTextPosition(0);
        dayOffsetDownButton.setIconTextGap(0);
        dayOffsetDownButton.setMargin(new Insets(0, 0, 0, 0));
        dayOffsetDownButton.setPreferredSize(new Dimension(UiScale.getInstance().scaleInt(20), UiScale.getInstance().scaleInt(20)));
        dayOffsetDownButton.setVerticalAlignment(1);
        dayOffsetDownButton.addActionListener(new DayOffsetDownButtonListener(this));
        smoothingOffsetUpButton.setIcon(controller.icons.leftIcon);
        smoothingOffsetUpButton.setBorder(null);
        smoothingOffsetUpButton.setBorderPainted(false);
        smoothingOffsetUpButton.setContentAreaFilled(false);
        smoothingOffsetUpButton.setDefaultCapable(false);
        smoothingOffsetUpButton.setDisabledIcon(controller.icons.leftDisabledIcon);
        smoothingOffsetUpButton.setHorizontalTextPosition(0);
        smoothingOffsetUpButton.setIconTextGap(0);
        smoothingOffsetUpButton.setMargin(new Insets(0, 0, 0, 0));
        smoothingOffsetUpButton.setPreferredSize(new Dimension(UiScale.getInstance().scaleInt(20), UiScale.getInstance().scaleInt(20)));
        smoothingOffsetUpButton.setVerticalAlignment(1);
        smoothingOffsetUpButton.addActionListener(new SmoothingOffsetUpButtonListener(this));
        dayOffsetUpButton.setIcon(controller.icons.leftIcon);
        dayOffsetUpButton.setBorder(null);
        dayOffsetUpButton.setBorderPainted(false);
        dayOffsetUpButton.setContentAreaFilled(false);
        dayOffsetUpButton.setDefaultCapable(false);
        dayOffsetUpButton.setDisabledIcon(controller.icons.leftDisabledIcon);
        dayOffsetUpButton.setHorizontalTextPosition(0);
        dayOffsetUpButton.setIconTextGap(0);
        dayOffsetUpButton.setMargin(new Insets(0, 0, 0, 0));
        dayOffsetUpButton.setPreferredSize(new Dimension(UiScale.getInstance().scaleInt(20), UiScale.getInstance().scaleInt(20)));
        dayOffsetUpButton.setVerticalAlignment(1);
        dayOffsetUpButton.addActionListener(new DayOffsetUpButtonListener(this));
        weekdayToggle.setSelected(true);
        weekdayToggle.setText(CompoundReader.l(""));
        weekdayToggle.setBorder(null);
        weekdayToggle.setBorderPainted(false);
        weekdayToggle.setContentAreaFilled(false);
        weekdayToggle.addActionListener(new WeekdayToggleListener(this));
        // weekendSlider is the lower bound of the third band and starts at 0, which gives -0.2.
        weekendSlider.setValue(0);
        weekendSlider.setPreferredSize(new Dimension(UiScale.getInstance().scaleInt(200), UiScale.getInstance().scaleInt(16)));
        weekendSlider.addChangeListener(new WeekendSliderListener(this));
        weekendLabel.setFont(weekendLabel.getFont().deriveFont(weekendLabel.getFont().getSize() - 2F));
        weekendLabel.setHorizontalAlignment(4);
        weekendLabel.setText(Messages.translate(FilenameMaskFilter.l("")));
        weekendLabel.addMouseListener(new WeekendLabelMouseListener(this));
        weekendCheckBox.setText(CompoundReader.l(""));
        weekendCheckBox.setRolloverIcon(UiDefaultsSetup.checkBoxRolloverIcon);
        weekendCheckBox.setRolloverSelectedIcon(UiDefaultsSetup.checkBoxRolloverSelectedIcon);
        weekendCheckBox.addItemListener(new WeekendCheckBoxItemListener(this));
        // weekendOffsetSlider is the upper bound of the third band and starts at 100, like
        // nextSlider and daySlider. While weekendCheckBox is ticked it follows 100 minus
        // weekendSlider.
        weekendOffsetSlider.setValue(100);
        weekendOffsetSlider.setPreferredSize(new Dimension(UiScale.getInstance().scaleInt(200), UiScale.getInstance().scaleInt(16)));
        weekendOffsetSlider.addChangeListener(new WeekendOffsetSliderListener(this));
        thirdLabel.setFont(thirdLabel.getFont().deriveFont(thirdLabel.getFont().getSize() - 2F));
        thirdLabel.setHorizontalAlignment(4);
        thirdLabel.setText(Messages.translate(FilenameMaskFilter.l("")));
        thirdLabel.setPreferredSize(previousLabel.getPreferredSize());
        thirdLabel.addMouseListener(new ThirdLabelMouseListener(this));
        thirdSmoothingSlider.setMaximum(50);
        thirdSmoothingSlider.setValue(0);
        thirdSmoothingSlider.setName("");
        thirdSmoothingSlider.setPreferredSize(new Dimension(UiScale.getInstance().scaleInt(200), UiScale.getInstance().scaleInt(16)));
        thirdSmoothingSlider.addChangeListener(new ThirdSmoothingSliderListener(this));
        thirdCheckBox.setFont(thirdCheckBox.getFont().deriveFont(thirdCheckBox.getFont().getSize() - 2F));
        thirdCheckBox.setText(Messages.translate(CompoundReader.l("")));
        thirdCheckBox.setRolloverIcon(UiDefaultsSetup.checkBoxRolloverIcon);
        thirdCheckBox.setRolloverSelectedIcon(UiDefaultsSetup.checkBoxRolloverSelectedIcon);
        thirdCheckBox.addActionListener(new ThirdCheckBoxListener(this));
        thirdOffsetSlider.setMinimum(-100);
        thirdOffsetSlider.setValue(0);
        thirdOffsetSlider.setPreferredSize(new Dimension(UiScale.getInstance().scaleInt(200), UiScale.getInstance().scaleInt(16)));
        thirdOffsetSlider.addChangeListener(new ThirdOffsetSliderListener(this));
        thirdLeftButton.setIcon(controller.icons.leftIcon);
        thirdLeftButton.setBorder(null);
        thirdLeftButton.setBorderPainted(false);
        thirdLeftButton.setContentAreaFilled(false);
        thirdLeftButton.setDefaultCapable(false);
        thirdLeftButton.setDisabledIcon(controller.icons.leftDisabledIcon);
        thirdLeftButton.setHorizontalTextPosition(0);
        thirdLeftButton.setIconTextGap(0);
        thirdLeftButton.setMargin(new Insets(0, 0, 0, 0));
        thirdLeftButton.setPreferredSize(new Dimension(UiScale.getInstance().scaleInt(20), UiScale.getInstance().scaleInt(20)));
        thirdLeftButton.addActionListener(new ThirdLeftButtonListener(this));
        thirdRightButton.setIcon(controller.icons.rightIcon);
        thirdRightButton.setBorder(null);
        thirdRightButton.setBorderPainted(false);
        thirdRightButton.setContentAreaFilled(false);
        thirdRightButton.setDefaultCapable(false);
        thirdRightButton.setDisabledIcon(controller.icons.rightDisabledIcon);
        thirdRightButton.setHorizontalTextPosition(0);
        thirdRightButton.setIconTextGap(0);
        thirdRightButton.setMargin(new Insets(0, 0, 0, 0));
        thirdRightButton.setPreferredSize(new Dimension(UiScale.getInstance().scaleInt(20), UiScale.getInstance().scaleInt(20)));
        thirdRightButton.addActionListener(new ThirdRightButtonListener(this));
        weekendLeftButton.setIcon(controller.icons.leftIcon);
        weekendLeftButton.setBorder(null);
        weekendLeftButton.setBorderPainted(false);
        weekendLeftButton.setContentAreaFilled(false);
        weekendLeftButton.setDefaultCapable(false);
        weekendLeftButton.setDisabledIcon(controller.icons.leftDisabledIcon);
        weekendLeftButton.setHorizontalTextPosition(0);
        weekendLeftButton.setIconTextGap(0);
        weekendLeftButton.setMargin(new Insets(0, 0, 0, 0));
        weekendLeftButton.setPreferredSize(new Dimension(UiScale.getInstance().scaleInt(20), UiScale.getInstance().scaleInt(20)));
        weekendLeftButton.addActionListener(new WeekendLeftButtonListener(this));
        weekendRightButton.setIcon(controller.icons.rightIcon);
        weekendRightButton.setBorder(null);
        weekendRightButton.setBorderPainted(false);
        weekendRightButton.setContentAreaFilled(false);
        weekendRightButton.setDefaultCapable(false);
        weekendRightButton.setDisabledIcon(controller.icons.rightDisabledIcon);
        weekendRightButton.setHorizontalTextPosition(0);
        weekendRightButton.setIconTextGap(0);
        weekendRightButton.setMargin(new Insets(0, 0, 0, 0));
        weekendRightButton.setPreferredSize(new Dimension(UiScale.getInstance().scaleInt(20), UiScale.getInstance().scaleInt(20)));
        weekendRightButton.addActionListener(new WeekendRightButtonListener(this));
        thirdOffsetUpButton.setIcon(controller.icons.leftIcon);
        thirdOffsetUpButton.setBorder(null);
        thirdOffsetUpButton.setBorderPainted(false);
        thirdOffsetUpButton.setContentAreaFilled(false);
        thirdOffsetUpButton.setDefaultCapable(false);
        thirdOffsetUpButton.setDisabledIcon(controller.icons.leftDisabledIcon);
        thirdOffsetUpButton.setHorizontalTextPosition(0);
        thirdOffsetUpButton.setIconTextGap(0);
        thirdOffsetUpButton.setMargin(new Insets(0, 0, 0, 0));
        thirdOffsetUpButton.setPreferredSize(new Dimension(UiScale.getInstance().scaleInt(20), UiScale.getInstance().scaleInt(20)));
        thirdOffsetUpButton.addActionListener(new ThirdOffsetUpButtonListener(this));
        thirdOffsetDownButton.setIcon(controller.icons.rightIcon);
        thirdOffsetDownButton.setBorder(null);
        thirdOffsetDownButton.setBorderPainted(false);
        thirdOffsetDownButton.setContentAreaFilled(false);
        thirdOffsetDownButton.setDefaultCapable(false);
        thirdOffsetDownButton.setDisabledIcon(controller.icons.rightDisabledIcon);
        thirdOffsetDownButton.setHorizontalTextPosition(0);
        thirdOffsetDownButton.setIconTextGap(0);
        thirdOffsetDownButton.setMargin(new Insets(0, 0, 0, 0));
        thirdOffsetDownButton.setPreferredSize(new Dimension(UiScale.getInstance().scaleInt(20), UiScale.getInstance().scaleInt(20)));
        thirdOffsetDownButton.addActionListener(new ThirdOffsetDownButtonListener(this));
        weekendOffsetUpButton.setIcon(controller.icons.leftIcon);
        weekendOffsetUpButton.setBorder(null);
        weekendOffsetUpButton.setBorderPainted(false);
        weekendOffsetUpButton.setContentAreaFilled(false);
        weekendOffsetUpButton.setDefaultCapable(false);
        weekendOffsetUpButton.setDisabledIcon(controller.icons.leftDisabledIcon);
        weekendOffsetUpButton.setHorizontalTextPosition(0);
        weekendOffsetUpButton.setIconTextGap(0);
        weekendOffsetUpButton.setMargin(new Insets(0, 0, 0, 0));
        weekendOffsetUpButton.setPreferredSize(new Dimension(UiScale.getInstance().scaleInt(20), UiScale.getInstance().scaleInt(20)));
        weekendOffsetUpButton.addActionListener(new WeekendOffsetUpButtonListener(this));
        weekendOffsetDownButton.setIcon(controller.icons.rightIcon);
        weekendOffsetDownButton.setBorder(null);
        weekendOffsetDownButton.setBorderPainted(false);
        weekendOffsetDownButton.setContentAreaFilled(false);
        weekendOffsetDownButton.setDefaultCapable(false);
        weekendOffsetDownButton.setDisabledIcon(controller.icons.rightDisabledIcon);
        weekendOffsetDownButton.setHorizontalTextPosition(0);
        weekendOffsetDownButton.setIconTextGap(0);
        weekendOffsetDownButton.setMargin(new Insets(0, 0, 0, 0));
        weekendOffsetDownButton.setPreferredSize(new Dimension(UiScale.getInstance().scaleInt(20), UiScale.getInstance().scaleInt(20)));
        weekendOffsetDownButton.addActionListener(new WeekendOffsetDownButtonListener(this));
        weekendToggle.setSelected(true);
        weekendToggle.setText(FilenameMaskFilter.l(""));
        weekendToggle.setBorder(null);
        weekendToggle.setBorderPainted(false);
        weekendToggle.setContentAreaFilled(false);
        weekendToggle.addActionListener(new WeekendToggleListener(this));
        // The four coloured labels fill the left column beside the previous, smoothing, third and
        // apply rows respectively, as the vertical groups below place them.
        blueLabel.setFont(blueLabel.getFont().deriveFont(blueLabel.getFont().getSize() - 2F));
        blueLabel.setForeground(new Color(102, 204, 255));
        blueLabel.setText(Messages.translate(CompoundReader.l("")));
        yellowLabel.setFont(yellowLabel.getFont().deriveFont(yellowLabel.getFont().getSize() - 2F));
        yellowLabel.setForeground(new Color(255, 204, 51));
        yellowLabel.setText(Messages.translate(FilenameMaskFilter.l("")));
        redLabel.setFont(redLabel.getFont().deriveFont(redLabel.getFont().getSize() - 2F));
        redLabel.setForeground(new Color(255, 153, 153));
        redLabel.setText(Messages.translate(CompoundReader.l("")));
        // summaryLabel and bundleButton are shown only while the photo model reports no photos;
        // updateApplyState toggles both.
        summaryLabel.setFont(getFont().deriveFont(UiScale.getInstance().getSmallerSize()));
        summaryLabel.setForeground(new Color(255, 204, 51));
        summaryLabel.setHorizontalAlignment(4);
        summaryLabel.setText("" + solvazo.SolvaZoMain.getBundle(FilenameMaskFilter.l("")).getString(CompoundReader.l("")));
        bundleButton.setFont(bundleButton.getFont().deriveFont(bundleButton.getFont().getSize() - 2F));
        ResourceBundle resourceBundle = solvazo.SolvaZoMain.getBundle(FilenameMaskFilter.l(""));
        bundleButton.setText(resourceBundle.getString(CompoundReader.l("")));
        bundleButton.addActionListener(new BundleButtonListener(this));
        applyButton.setText(Messages.translate(FilenameMaskFilter.l("")));
        // Equal minimum and maximum widths keep applyButton at a scaled 200 pixels, whatever
        // schedule text updateSummaryText writes into it.
        applyButton.setMaximumSize(new Dimension(UiScale.getInstance().scaleInt(200), applyButton.getPreferredSize().height));
        applyButton.setMinimumSize(new Dimension(UiScale.getInstance().scaleInt(200), applyButton.getPreferredSize().height));
        applyButton.addActionListener(new ApplyButtonListener(this));
        greenLabel.setFont(greenLabel.getFont().deriveFont(greenLabel.getFont().getSize() - 2F));
        greenLabel.setForeground(new Color(153, 204, 0));
        greenLabel.setText(Messages.translate(CompoundReader.l("")));
        // In the GroupLayout calls, -2 is PREFERRED_SIZE, -1 is DEFAULT_SIZE and 0x7fff is
        // Short.MAX_VALUE. Sliders are therefore allowed to stretch, while arrow buttons and
        // checkboxes keep their preferred size.
        GroupLayout layout = new GroupLayout(this);
        setLayout(layout);
        // Horizontally, the select row spans the top group, and below it the colour-label column
        // sits beside the apply row and the band grid. Each grid row reads: label, left button,
        // slider, right button, checkbox, offset up button, second slider, offset down button,
        // toggle.
        layout.setHorizontalGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(layout.createSequentialGroup().addContainerGap()
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(GroupLayout.Alignment.TRAILING,
                layout.createSequentialGroup().addComponent(selectButton).addGap(18, 18, 18).addComponent(hintLabel, -2, 286, -2)
                .addGap(18, 18, 18).addComponent(selectionLabel, -1, -1, 0x7fff)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addComponent(photosButton))
                .addGroup(layout.createSequentialGroup()
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING).addComponent(blueLabel).addComponent(yellowLabel)
                .addComponent(redLabel).addComponent(greenLabel, GroupLayout.Alignment.TRAILING))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(layout.createSequentialGroup().addComponent(applyButton, -2, -1, -2)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, -1, 0x7fff).addComponent(summaryLabel, -2, 313, -2)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addComponent(bundleButton))
                .addGroup(layout.createSequentialGroup()
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(layout.createSequentialGroup().addComponent(previousLabel, -2, -1, -2)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addComponent(previousLeftButton, -2, 20, -2))
                .addGroup(layout.createSequentialGroup().addComponent(nextLabel, -2, -1, -2)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addComponent(nextLeftButton, -2, 20, -2))
                .addGroup(layout.createSequentialGroup()
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING).addComponent(dayLabel)
                .addComponent(smoothingLabel, -2, -1, -2)).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING).addComponent(smoothingUpButton, -2, 20, -2)
                .addComponent(dayUpButton, -2, 20, -2)))
                .addGroup(layout.createSequentialGroup()
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING).addComponent(weekendLabel)
                .addComponent(thirdLabel, -2, -1, -2)).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING).addComponent(thirdLeftButton, -2, 20, -2)
                .addComponent(weekendLeftButton, -2, 20, -2)))).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING).addComponent(previousSlider, -1, 201, 0x7fff)
                .addComponent(nextOffsetSlider, -1, 201, 0x7fff).addComponent(smoothingSlider, -1, 201, 0x7fff).addComponent(dayOffsetSlider, -1, 201, 0x7fff)
                .addComponent(thirdSmoothingSlider, -1, 201, 0x7fff).addComponent(weekendSlider, -1, 201, 0x7fff))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(layout.createSequentialGroup()
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING).addComponent(previousRightButton, -2, 20, -2)
                .addComponent(nextRightButton, -2, 20, -2)).addGap(18, 18, 18)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING).addComponent(previousCheckBox, -2, -1, -2)
                .addComponent(nextCheckBox, -2, -1, -2)).addGap(18, 18, 18)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING).addComponent(nextSliderLeftButton, -2, 20, -2)
                .addComponent(previousOffsetUpButton, -2, 20, -2)))
                .addGroup(layout.createSequentialGroup()
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(layout.createSequentialGroup().addComponent(dayDownButton, -2, 20, -2).addGap(18, 18, 18)
                .addComponent(dayCheckBox, -2, -1, -2))
                .addGroup(layout.createSequentialGroup().addComponent(smoothingDownButton, -2, 20, -2).addGap(18, 18, 18).addComponent(smoothingCheckBox)))
                .addGap(18, 18, 18)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING).addComponent(dayOffsetUpButton, -2, 20, -2)
                .addComponent(smoothingOffsetUpButton, -2, 20, -2)))
                .addGroup(layout.createSequentialGroup().addComponent(thirdRightButton, -2, 20, -2).addGap(18, 18, 18).addComponent(thirdCheckBox)
                .addGap(18, 18, 18).addComponent(thirdOffsetUpButton, -2, 20, -2))
                .addGroup(layout.createSequentialGroup().addComponent(weekendRightButton, -2, 20, -2).addGap(18, 18, 18)
                .addComponent(weekendCheckBox, -2, -1, -2).addGap(18, 18, 18).addComponent(weekendOffsetUpButton, -2, 20, -2)))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING).addComponent(previousOffsetSlider, -1, 201, 0x7fff)
                .addComponent(nextSlider, -1, 201, 0x7fff).addComponent(smoothingOffsetSlider, -1, 201, 0x7fff).addComponent(daySlider, -1, 201, 0x7fff)
                .addComponent(thirdOffsetSlider, -1, 201, 0x7fff).addComponent(weekendOffsetSlider, -1, 201, 0x7fff))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING).addComponent(nextSliderRightButton, -2, -1, -2)
                .addComponent(previousOffsetDownButton, -2, -1, -2).addComponent(smoothingOffsetDownButton, -2, -1, -2).addComponent(dayOffsetDownButton, -2, -1, -2)
                .addComponent(thirdOffsetDownButton, -2, -1, -2).addComponent(weekendOffsetDownButton, -2, -1, -2))
                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addComponent(dayToggle, GroupLayout.Alignment.TRAILING).addComponent(weekdayToggle, GroupLayout.Alignment.TRAILING)
                .addComponent(weekendToggle, GroupLayout.Alignment.TRAILING)))))).addGap(8, 8, 8)));
        // Axis 0 is horizontal: the six row labels share one width so that the slider columns line
        // up across rows.
        layout.linkSize(0, new Component[] {
            nextLabel, dayLabel, weekendLabel, previousLabel, smoothingLabel, thirdLabel
        });
        // All twenty-four arrow buttons share one width, the largest preferred width among them.
        layout.linkSize(0, new Component[] {
            smoothingOffsetUpButton, smoothingOffsetDownButton, dayOffsetUpButton, dayOffsetDownButton, dayUpButton, dayDownButton, smoothingUpButton, smoothingDownButton, thirdOffsetUpButton, thirdOffsetDownButton,
            weekendOffsetUpButton, weekendOffsetDownButton, weekendLeftButton, weekendRightButton, thirdLeftButton, thirdRightButton, previousOffsetUpButton, previousOffsetDownButton, nextSliderLeftButton, nextSliderRightButton,
            nextLeftButton, nextRightButton, previousLeftButton, previousRightButton
        });
        // The six band and smoothing checkboxes share one width, so the second slider column
        // starts at the same x in every row.
        layout.linkSize(0, new Component[] {
            previousCheckBox, smoothingCheckBox, thirdCheckBox, dayCheckBox, weekendCheckBox, nextCheckBox
        });
        // The three toggles share one width in the rightmost column.
        layout.linkSize(0, new Component[] {
            weekdayToggle, weekendToggle, dayToggle
        });
        // Vertically, the rows stack in pairs (previous and next, smoothing and day, third and
        // weekend) separated by 18-pixel gaps, then come the apply row and the select row.
        // Components in each row are centred on a common line.
        layout.setVerticalGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(layout.createSequentialGroup()
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.CENTER).addComponent(previousLabel, -2, -1, -2)
                .addComponent(previousLeftButton, -2, -1, -2).addComponent(previousSlider, -2, -1, -2).addComponent(previousCheckBox, -2, -1, -2)
                .addComponent(previousRightButton, -2, -1, -2).addComponent(previousOffsetUpButton, -2, -1, -2).addComponent(previousOffsetSlider, -2, -1, -2)
                .addComponent(previousOffsetDownButton, -2, -1, -2).addComponent(dayToggle).addComponent(blueLabel))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.CENTER).addComponent(nextLabel, -2, -1, -2)
                .addComponent(nextLeftButton, -2, -1, -2).addComponent(nextOffsetSlider, -2, -1, -2).addComponent(nextRightButton, -2, -1, -2)
                .addComponent(nextCheckBox, -2, -1, -2).addComponent(nextSliderLeftButton, -2, -1, -2).addComponent(nextSlider, -2, -1, -2)
                .addComponent(nextSliderRightButton, -2, -1, -2)).addGap(18, 18, 18)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.CENTER).addComponent(smoothingLabel, -2, -1, -2)
                .addComponent(smoothingSlider, -2, -1, -2).addComponent(smoothingCheckBox).addComponent(smoothingOffsetUpButton, -2, -1, -2).addComponent(smoothingOffsetSlider, -2, -1, -2)
                .addComponent(smoothingDownButton, -2, -1, -2).addComponent(smoothingUpButton, -2, -1, -2).addComponent(smoothingOffsetDownButton, -2, -1, -2).addComponent(weekdayToggle)
                .addComponent(yellowLabel)).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.CENTER).addComponent(dayLabel)
                .addComponent(dayUpButton, -2, -1, -2).addComponent(dayOffsetSlider, -2, -1, -2).addComponent(dayDownButton, -2, -1, -2)
                .addComponent(dayCheckBox, -2, -1, -2).addComponent(dayOffsetUpButton, -2, -1, -2).addComponent(daySlider, -2, -1, -2)
                .addComponent(dayOffsetDownButton, -2, -1, -2)).addGap(18, 18, 18)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.CENTER).addComponent(thirdLabel, -2, -1, -2)
                .addComponent(thirdSmoothingSlider, -2, -1, -2).addComponent(thirdCheckBox).addComponent(thirdRightButton, -2, -1, -2).addComponent(thirdLeftButton, -2, -1, -2)
                .addComponent(thirdOffsetUpButton, -2, -1, -2).addComponent(thirdOffsetSlider, -2, -1, -2).addComponent(thirdOffsetDownButton, -2, -1, -2).addComponent(weekendToggle)
                .addComponent(redLabel)).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.CENTER).addComponent(weekendLabel)
                .addComponent(weekendLeftButton, -2, -1, -2).addComponent(weekendSlider, -2, -1, -2).addComponent(weekendRightButton, -2, -1, -2)
                .addComponent(weekendCheckBox, -2, -1, -2).addComponent(weekendOffsetSlider, -2, -1, -2).addComponent(weekendOffsetUpButton, -2, -1, -2)
                .addComponent(weekendOffsetDownButton, GroupLayout.Alignment.LEADING, -2, 16, -2))
                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.CENTER).addComponent(applyButton, -2, -1, -2)
                .addComponent(summaryLabel).addComponent(bundleButton).addComponent(greenLabel))
                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.CENTER).addComponent(selectButton).addComponent(hintLabel)
                .addComponent(selectionLabel).addComponent(photosButton)).addGap(13, 13, 13)));
        // Axis 1 is vertical: the labels and checkboxes of the smoothing and day rows share one
        // height.
        layout.linkSize(1, new Component[] {
            smoothingCheckBox, dayCheckBox, dayLabel, smoothingLabel
        });
        // The same for the third and weekend rows.
        layout.linkSize(1, new Component[] {
            thirdCheckBox, weekendCheckBox, weekendLabel, thirdLabel
        });
        // The same for the previous and next rows.
        layout.linkSize(1, new Component[] {
            previousCheckBox, nextCheckBox, nextLabel, previousLabel
        });
        // Every slider and arrow button of the first row pair shares the largest height among
        // them. The scaled 16-pixel sliders and 20-pixel buttons thus get equal heights.
        layout.linkSize(1, new Component[] {
            previousOffsetUpButton, previousOffsetDownButton, nextSliderLeftButton, nextSliderRightButton, nextLeftButton, nextRightButton, previousLeftButton, previousRightButton, previousOffsetSlider, nextSlider,
            nextOffsetSlider, previousSlider
        });
        // The same height link for the second row pair.
        layout.linkSize(1, new Component[] {
            smoothingOffsetUpButton, smoothingOffsetDownButton, dayOffsetUpButton, dayOffsetDownButton, dayUpButton, dayDownButton, smoothingUpButton, smoothingDownButton, smoothingOffsetSlider, daySlider,
            dayOffsetSlider, smoothingSlider
        });
        // The same height link for the third row pair.
        layout.linkSize(1, new Component[] {
            thirdOffsetUpButton, thirdOffsetDownButton, weekendOffsetUpButton, weekendLeftButton, weekendRightButton, thirdLeftButton, thirdRightButton, thirdOffsetSlider, weekendOffsetSlider, weekendSlider,
            thirdSmoothingSlider
        });
    }

    /**
     * Ticking switches the first row from LOESS-style smoothing to a fixed offset. The smoothing
     * slider and its buttons are disabled and the offset slider and its buttons are shown;
     * clearing the box reverses both. refresh then recomputes with the new mode.
     */
    final void onPreviousCheckToggled(ActionEvent event)
    {
        previousSlider.setEnabled(!((JCheckBox) event.getSource()).isSelected());
        previousLeftButton.setEnabled(!((JCheckBox) event.getSource()).isSelected());
        previousRightButton.setEnabled(!((JCheckBox) event.getSource()).isSelected());
        previousOffsetSlider.setVisible(((JCheckBox) event.getSource()).isSelected());
        previousOffsetUpButton.setVisible(((JCheckBox) event.getSource()).isSelected());
        previousOffsetDownButton.setVisible(((JCheckBox) event.getSource()).isSelected());
        refresh();
    }

    /**
     * With zero or one selected table rows a fixed text is shown. With more, the text combines the
     * unselected count, the selected count and the model size, for example 3 of 10 selected gives
     * 7, 3 and 10.
     */
    public void updateSelectionLabel()
    {
        if(controller.getPhotoTable().getSelectedRowCount() <= 1)
        {
            selectionLabel.setText(Messages.translate(FilenameMaskFilter.l("")));
        } else
        {
            selectionLabel.setText(Messages.translate(CompoundReader.l("")) + "" + (controller.getPhotoModel().size() - controller.getPhotoTable().getSelectedRowCount()) + "" + Messages.translate(FilenameMaskFilter.l("")) + "" + controller.getPhotoTable().getSelectedRowCount() + "" + controller.getPhotoModel().size());
        }
    }

    /**
     * Copies the set into an array in its iteration order, which is ascending for a
     * ConcurrentSkipListSet like the one refresh creates. The array is sized from size() before
     * the copy, so the set must not grow while this loop runs.
     */
    public int[] toIntArray(Set<Integer> set)
    {
        int[] result = new int[set.size()];
        int position = 0;
        for(Integer value : set)
        {
            result[position] = value;
            position++;
        }

        return result;
    }

    /**
     * Runs the first band row. It smooths each photo's first value over the given indices and
     * stores the result as the first smoothed value. It then removes from the set every index
     * whose first value minus first reference lies outside the band set by nextOffsetSlider and
     * nextSlider. When the row is inactive or the set is empty, it only calls clearFirstSmoothed.
     */
    void applyPreviousSmoothing(Set<Integer> set)
    {
        int[] indices = toIntArray(set);
        // The row is active when the fixed-offset box is ticked or the smoothing slider is above
        // 0. The next row's band controls follow this flag, still gated by ready.
        boolean active = previousCheckBox.isSelected() || previousSlider.getValue() > 0;
        setNextControlsEnabled(active);
        if(active && indices.length != 0)
        {
            double[] values = new double[indices.length];
            for(int i = 0; i < indices.length; i++)
            {
                // A photo with no first value leaves 0.0 in its slot, because a new double array
                // starts zeroed.
                Double value = controller.getPhotoModel().get(indices[i]).getFirstValue();
                if(value != null)
                    values[i] = value.doubleValue();
            }

            // Three cases. A ticked box applies offsetAndClamp with slider/150, so 30 gives 0.2.
            // Fewer than 8 values go to fillLinear. Otherwise loessSmooth receives the model size,
            // the indices, the values and a span of slider/80.
            if(previousCheckBox.isSelected())
                values = LoessSmoother.offsetAndClamp(values, (double)previousOffsetSlider.getValue() / 150D);
            else
            if(values.length < 8)
                values = LoessSmoother.fillLinear(values);
            else
                values = LoessSmoother.loessSmooth(controller.getPhotoModel().size(), indices, values, (double)previousSlider.getValue() / 80D);
            controller.getPhotoModel().clearFirstSmoothed();
            // values[i] belongs to indices[i], because both arrays come from the same iteration of
            // the set, so each smoothed value goes back to the photo it came from.
            for(int i = 0; i < indices.length; i++)
                controller.getPhotoModel().get(indices[i]).setFirstSmoothed(Double.valueOf(values[i]));

            // This loop removes entries from the set it iterates. That needs an iterator that
            // tolerates removal, as the ConcurrentSkipListSet from refresh has; a HashSet iterator
            // would throw ConcurrentModificationException.
            for(Integer index : set)
            {
                // Progress is reported only for models above 1000 photos. This pass covers 0 to
                // size out of a total of 3 × size.
                if(controller.getPhotoModel().size() > 1000)
                    controller.showProgress(CompoundReader.l(""), Messages.translate(FilenameMaskFilter.l("")), index.intValue(), controller.getPhotoModel().size() * 3);
                Photo2 photo = controller.getPhotoModel().get(index);
                // Indices whose photo or first value is missing are left in the set untouched.
                if(photo != null && photo.getFirstValue() != null)
                {
                    // Worked example: nextOffsetSlider 30 gives -(2 - 0.6) = -1.4, and nextSlider
                    // 70 gives 2 - 30/50 = 1.4. After the division by 10 below, the kept band is
                    // -0.14 to +0.14.
                    Float lowerLimit = Float.valueOf(-1F * (2.0F - (float)nextOffsetSlider.getValue() / 50F));
                    Float upperLimit = Float.valueOf(2.0F - (float)(100 - nextSlider.getValue()) / 50F);
                    double difference = active ? photo.getFirstValue().doubleValue() - photo.getFirstReference().doubleValue() : 0.0D;
                    // Both comparisons include the bound, so a difference exactly at -0.14 or
                    // +0.14 is removed. The add for a kept index changes nothing if the index is
                    // already present.
                    if(difference <= (double)(lowerLimit.floatValue() / 10F))
                    {
                        set.remove(index);
                        continue;
                    }
                    if(difference >= (double)(upperLimit.floatValue() / 10F))
                    {
                        set.remove(index);
                        continue;
                    }
                    set.add(index);
                }
            }

        } else
        {
            controller.getPhotoModel().clearFirstSmoothed();
        }
    }

    /**
     * Runs the third band row with the same steps as applyPreviousSmoothing. It uses third values
     * and references; thirdCheckBox, thirdOffsetSlider and thirdSmoothingSlider choose the
     * smoothing; weekendSlider (lower) and weekendOffsetSlider (upper) set the band.
     */
    public void applyThirdSmoothing(Set<Integer> set)
    {
        int[] indices = toIntArray(set);
        boolean active = thirdCheckBox.isSelected() || thirdSmoothingSlider.getValue() > 0;
        // The weekend row's band controls are enabled only while this row is active and ready is
        // true.
        setWeekendControlsEnabled(active);
        if(active && indices.length != 0)
        {
            double[] values = new double[indices.length];
            for(int i = 0; i < indices.length; i++)
            {
                Double value = controller.getPhotoModel().get(indices[i]).getThirdValue();
                if(value != null)
                {
                    values[i] = value.doubleValue();
                } else
                {
                    // A missing third value is logged with its index and left as 0.0 in the array
                    // that is smoothed.
                    Log.debugMessage("" + indices[i]);
                }
            }

            if(thirdCheckBox.isSelected())
                values = LoessSmoother.offsetAndClamp(values, (double)thirdOffsetSlider.getValue() / 150D);
            else
            if(values.length < 8)
                values = LoessSmoother.fillLinear(values);
            else
                values = LoessSmoother.loessSmooth(controller.getPhotoModel().size(), indices, values, (double)thirdSmoothingSlider.getValue() / 80D);
            controller.getPhotoModel().clearThirdSmoothed();
            for(int i = 0; i < indices.length; i++)
                controller.getPhotoModel().get(indices[i]).setThirdSmoothed(Double.valueOf(values[i]));

            for(Integer index : set)
            {
                // Progress for this pass is reported from 2 × size plus the index, out of a total
                // of 3 × size.
                if(controller.getPhotoModel().size() > 1000)
                    controller.showProgress(CompoundReader.l(""), Messages.translate(FilenameMaskFilter.l("")), controller.getPhotoModel().size() * 2 + index.intValue(), controller.getPhotoModel().size() * 3);
                Photo2 photo = controller.getPhotoModel().get(index);
                if(photo != null && photo.getFirstValue() != null)
                {
                    // With weekendSlider 0 and weekendOffsetSlider 100 the bounds are -2 and 2, so
                    // after the division by 10 the band is -0.2 to +0.2.
                    Float lowerLimit = Float.valueOf(-1F * (2.0F - (float)weekendSlider.getValue() / 50F));
                    Float upperLimit = Float.valueOf(2.0F - (float)(100 - weekendOffsetSlider.getValue()) / 50F);
                    double difference = active ? photo.getThirdValue().doubleValue() - photo.getThirdReference().doubleValue() : 0.0D;
                    if(difference <= (double)(lowerLimit.floatValue() / 10F))
                    {
                        set.remove(index);
                        continue;
                    }
                    if(difference >= (double)(upperLimit.floatValue() / 10F))
                    {
                        set.remove(index);
                        continue;
                    }
                    set.add(index);
                }
            }

        } else
        {
            controller.getPhotoModel().clearThirdSmoothed();
        }
    }

    // Keeps only photos taken on an enabled weekday inside the configured time of day
    public void filterByTimeOfDay(Set<Integer> set)
    {
        // Does nothing until updateApplyState has found photos, and leaves an empty set as it is.
        // Unlike the band passes, it indexes by loop position, so the progress value below uses i.
        int[] indices = toIntArray(set);
        if(hasPhotos && indices.length != 0)
        {
            for(int i = 0; i < indices.length; i++)
            {
                // Progress here is reported as 2 × size plus the loop position, out of 3 × size.
                if(controller.getPhotoModel().size() > 1000)
                    controller.showProgress(CompoundReader.l(""), Messages.translate(FilenameMaskFilter.l("")), controller.getPhotoModel().size() * 2 + i, controller.getPhotoModel().size() * 3);
                Photo2 photo = controller.getPhotoModel().get(indices[i]);
                // Missing photos and photos without a date text stay in the set unchanged.
                String dateText = photo != null ? photo.getDateText() : null;
                if(dateText != null)
                    dateText = dateText.replace("", CompoundReader.l(""));
                if(photo != null && dateText != null)
                {
                    // The calendar and the SimpleDateFormat are both created without a time zone
                    // or locale, so parsing and the hour and weekday read below use the JVM
                    // defaults.
                    Calendar calendar = GregorianCalendar.getInstance();
                    try
                    {
                        DateFormat dateFormat = new SimpleDateFormat(FilenameMaskFilter.l(""));
                        Date date = dateFormat.parse(dateText);
                        calendar.setTime(date);
                    }
                    catch(ParseException parseException)
                    {
                        // A date that fails to parse is logged and its index is kept, not removed,
                        // before moving to the next photo.
                        Log.logLine(CompoundReader.l(""));
                        continue;
                    }
                    // Calendar fields 11, 12 and 7 are HOUR_OF_DAY, MINUTE and DAY_OF_WEEK. For
                    // example, a photo taken at 14:35 gives 14 × 60 + 35 = 875.
                    int minuteOfDay = calendar.get(11) * 60 + calendar.get(12);
                    int dayOfWeek = calendar.get(7);
                    boolean dayEnabled = true;
                    // DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, and each case picks
                    // the matching public flag. Any other value leaves the day enabled.
                    switch(dayOfWeek)
                    {
                    case 1:
                        dayEnabled = sunday;
                        break;

                    case 2:
                        dayEnabled = monday;
                        break;

                    case 3:
                        dayEnabled = tuesday;
                        break;

                    case 4:
                        dayEnabled = wednesday;
                        break;

                    case 5:
                        dayEnabled = thursday;
                        break;

                    case 6:
                        dayEnabled = friday;
                        break;

                    case 7:
                        dayEnabled = saturday;
                        break;

                    default:
                        break;
                    }
                    try
                    {
                        // Both ends of the window are excluded. With the defaults 0:00 and 24:00
                        // (0 and 1440), a photo at exactly 00:00 is removed and one at 23:59
                        // (1439) is kept. A start later than the end leaves no minute inside, so
                        // every parsed photo is removed.
                        int startMinuteOfDay = startHour * 60 + startMinute;
                        int endMinuteOfDay = endHour * 60 + endMinute;
                        boolean include = dayEnabled;
                        if(include && minuteOfDay > startMinuteOfDay && minuteOfDay < endMinuteOfDay)
                            set.add(indices[i]);
                        else
                            set.remove(indices[i]);
                    }
                    catch(NumberFormatException numberFormatException)
                    {
                        Log.logWarning("" + dateText);
                    }
                }
            }

        }
    }

    public JCheckBox getPreviousCheckBox()
    {
        return previousCheckBox;
    }

    /**
     * Performs the same mode switch as onPreviousCheckToggled for the second row: ticked means a
     * fixed offset from smoothingOffsetSlider, cleared means smoothing by smoothingSlider.
     */
    final void onSmoothingCheckToggled(ActionEvent event)
    {
        smoothingSlider.setEnabled(!((JCheckBox) event.getSource()).isSelected());
        smoothingUpButton.setEnabled(!((JCheckBox) event.getSource()).isSelected());
        smoothingDownButton.setEnabled(!((JCheckBox) event.getSource()).isSelected());
        smoothingOffsetSlider.setVisible(((JCheckBox) event.getSource()).isSelected());
        smoothingOffsetUpButton.setVisible(((JCheckBox) event.getSource()).isSelected());
        smoothingOffsetDownButton.setVisible(((JCheckBox) event.getSource()).isSelected());
        refresh();
    }

    /**
     * Runs the second band row. It smooths second values as applyPreviousSmoothing does for first
     * values and stores them as second smoothed values. It then removes indices whose second value
     * minus the photo's shift lies outside the band from dayOffsetSlider (lower) and daySlider
     * (upper).
     */
    void applySmoothingToSelection(Set<Integer> set)
    {
        int[] indices = toIntArray(set);
        boolean active = smoothingCheckBox.isSelected() || smoothingSlider.getValue() > 0;
        // The day row's band controls follow whether this row is active, still gated by ready.
        setDayControlsEnabled(active);
        if(active && indices.length != 0)
        {
            double[] values = new double[indices.length];
            for(int i = 0; i < indices.length; i++)
            {
                Double value = controller.getPhotoModel().get(indices[i]).getSecondValue();
                if(value != null)
                {
                    values[i] = value.doubleValue();
                } else
                {
                    // A missing second value is logged with its index and smoothed as 0.0.
                    Log.debugMessage("" + indices[i]);
                }
            }

            if(smoothingCheckBox.isSelected())
                values = LoessSmoother.offsetAndClamp(values, (double)smoothingOffsetSlider.getValue() / 150D);
            else
            if(values.length < 8)
                values = LoessSmoother.fillLinear(values);
            else
                values = LoessSmoother.loessSmooth(controller.getPhotoModel().size(), indices, values, (double)smoothingSlider.getValue() / 80D);
            controller.getPhotoModel().clearSecondSmoothed();
            for(int i = 0; i < indices.length; i++)
                controller.getPhotoModel().get(indices[i]).setSecondSmoothed(Double.valueOf(values[i]));

            for(Integer index : set)
            {
                // Progress for this pass runs from size to 2 × size, out of a total of 3 × size.
                if(controller.getPhotoModel().size() > 1000)
                    controller.showProgress(CompoundReader.l(""), Messages.translate(FilenameMaskFilter.l("")), controller.getPhotoModel().size() + index.intValue(), controller.getPhotoModel().size() * 3);
                Photo2 photo = controller.getPhotoModel().get(index);
                if(photo != null && photo.getFirstValue() != null)
                {
                    // For example, dayOffsetSlider 0 and daySlider 100 give the default band of
                    // -0.2 to +0.2 after the division by 10 below.
                    Float lowerLimit = Float.valueOf(-1F * (2.0F - (float)dayOffsetSlider.getValue() / 50F));
                    Float upperLimit = Float.valueOf(2.0F - (float)(100 - daySlider.getValue()) / 50F);
                    double difference = active ? photo.getSecondValue().doubleValue() - photo.getShift().doubleValue() : 0.0D;
                    if(difference <= (double)(lowerLimit.floatValue() / 10F))
                    {
                        set.remove(index);
                        continue;
                    }
                    if(difference >= (double)(upperLimit.floatValue() / 10F))
                    {
                        set.remove(index);
                        continue;
                    }
                    set.add(index);
                }
            }

        } else
        {
            controller.getPhotoModel().clearSecondSmoothed();
        }
    }

    public JButton getPhotosButton()
    {
        return photosButton;
    }

    public boolean isDayToggleSelected()
    {
        return dayToggle.isSelected();
    }

    public boolean isWeekdayToggleSelected()
    {
        return weekdayToggle.isSelected();
    }

    public boolean isWeekendToggleSelected()
    {
        return weekendToggle.isSelected();
    }

    /**
     * Reached from bundleButton through handleAction. It asks the main window to refresh its
     * photos first, so that the recomputed filter sees the new model.
     */
    final void onControllerRefreshClicked(ActionEvent event)
    {
        controller.refreshPhotos();
        refresh();
    }

    final void onClearClicked(ActionEvent event)
    {
        controller.clearFilter();
    }

    /**
     * hasPhotos is read from the model on the calling thread and stored before the UI changes are
     * posted to the event thread. filterByTimeOfDay does nothing until it is true, and applyButton
     * needs both photos and ready.
     */
    final void updateApplyState()
    {
        hasPhotos = controller.getPhotoModel().hasPhotos();
        MainWindow.runOnEventThread(() -> {
            applyButton.setEnabled(hasPhotos && ready);
            summaryLabel.setVisible(!hasPhotos);
            bundleButton.setVisible(!hasPhotos);
        });
    }

    /**
     * Returns the band, smoothing and offset sliders and the hours to their starting values.
     * Setting a slider to the value it already has fires no change event, so resetting controls
     * that are already at their defaults triggers no refresh.
     */
    public void resetSettings()
    {
        // The band boxes are ticked before the lower sliders are zeroed. While a box is ticked,
        // onNextCheckOffsetChanged, onDayOffsetChanged and onWeekendSliderChanged copy 100 minus
        // the lower value into the coupled upper slider, so zeroing the lower sliders brings
        // nextSlider, daySlider and weekendOffsetSlider back to 100.
        nextCheckBox.setSelected(true);
        dayCheckBox.setSelected(true);
        weekendCheckBox.setSelected(true);
        previousCheckBox.setSelected(false);
        smoothingCheckBox.setSelected(false);
        thirdCheckBox.setSelected(false);
        previousOffsetSlider.setValue(0);
        smoothingOffsetSlider.setValue(0);
        thirdOffsetSlider.setValue(0);
        previousSlider.setValue(0);
        smoothingSlider.setValue(0);
        thirdSmoothingSlider.setValue(0);
        nextOffsetSlider.setValue(0);
        dayOffsetSlider.setValue(0);
        weekendSlider.setValue(0);
        // The schedule returns to the full day, 0:00 to 24:00. The seven weekday flags keep
        // whatever editSchedule last set.
        startHour = 0;
        startMinute = 0;
        endHour = 24;
        endMinute = 0;
        updateSummaryText();
    }

    // The menu shortcut key and shift enlarge the step of the slider buttons
    final void stepPreviousSmoothingUp(ActionEvent event)
    {
        JSlider slider = previousSlider;
        int step = 1;
        // The menu shortcut is tested first, so holding it together with shift gives 5. Bit 1 of
        // the modifiers is ActionEvent.SHIFT_MASK and gives 10. JSlider.setValue clamps to the
        // range, so previousSlider at 48 plus 10 stops at 50.
        if((event.getModifiers() & Toolkit.getDefaultToolkit().getMenuShortcutKeyMaskEx()) != 0)
        {
            step = 5;
        } else
        if((event.getModifiers() & 1) != 0)
        {
            step = 10;
        }
        slider.setValue(slider.getValue() + step);
    }

    final void stepPreviousSmoothingDown(ActionEvent event)
    {
        JSlider slider = previousSlider;
        int step = 1;
        if((event.getModifiers() & Toolkit.getDefaultToolkit().getMenuShortcutKeyMaskEx()) != 0)
        {
            step = 5;
        } else
        if((event.getModifiers() & 1) != 0)
        {
            step = 10;
        }
        slider.setValue(slider.getValue() - step);
    }

    /**
     * Moves the first row's lower bound. The slider's change handler then refreshes, or, while
     * nextCheckBox is ticked, pulls nextSlider to 100 minus the new value.
     */
    final void stepNextOffsetUp(ActionEvent event)
    {
        JSlider slider = nextOffsetSlider;
        int step = 1;
        if((event.getModifiers() & Toolkit.getDefaultToolkit().getMenuShortcutKeyMaskEx()) != 0)
        {
            step = 5;
        } else
        if((event.getModifiers() & 1) != 0)
        {
            step = 10;
        }
        slider.setValue(slider.getValue() + step);
    }

    void stepNextOffsetDown(ActionEvent event)
    {
        JSlider slider = nextOffsetSlider;
        int step = 1;
        if((event.getModifiers() & Toolkit.getDefaultToolkit().getMenuShortcutKeyMaskEx()) != 0)
        {
            step = 5;
        } else
        if((event.getModifiers() & 1) != 0)
        {
            step = 10;
        }
        slider.setValue(slider.getValue() - step);
    }

    /**
     * Reachable only while nextCheckBox is cleared, because ticking it disables both buttons that
     * call this method.
     */
    final void stepNextSliderUp(ActionEvent event)
    {
        JSlider slider = nextSlider;
        int step = 1;
        if((event.getModifiers() & Toolkit.getDefaultToolkit().getMenuShortcutKeyMaskEx()) != 0)
        {
            step = 5;
        } else
        if((event.getModifiers() & 1) != 0)
        {
            step = 10;
        }
        slider.setValue(slider.getValue() + step);
    }

    void stepNextSliderDown(ActionEvent event)
    {
        JSlider slider = nextSlider;
        int step = 1;
        if((event.getModifiers() & Toolkit.getDefaultToolkit().getMenuShortcutKeyMaskEx()) != 0)
        {
            step = 5;
        } else
        if((event.getModifiers() & 1) != 0)
        {
            step = 10;
        }
        slider.setValue(slider.getValue() - step);
    }

    /**
     * The offset slider spans -100 to 100, so a shift-click at 95 ends at 100, clamped by
     * setValue.
     */
    final void stepPreviousOffsetUp(ActionEvent event)
    {
        JSlider slider = previousOffsetSlider;
        int step = 1;
        if((event.getModifiers() & Toolkit.getDefaultToolkit().getMenuShortcutKeyMaskEx()) != 0)
        {
            step = 5;
        } else
        if((event.getModifiers() & 1) != 0)
        {
            step = 10;
        }
        slider.setValue(slider.getValue() + step);
    }

    final void stepPreviousOffsetDown(ActionEvent event)
    {
        JSlider slider = previousOffsetSlider;
        int step = 1;
        if((event.getModifiers() & Toolkit.getDefaultToolkit().getMenuShortcutKeyMaskEx()) != 0)
        {
            step = 5;
        } else
        if((event.getModifiers() & 1) != 0)
        {
            step = 10;
        }
        slider.setValue(slider.getValue() - step);
    }

    /**
     * At 0 the smoothing slider makes the second row inactive unless smoothingCheckBox is ticked,
     * so stepping up from 0 enables the day row's band controls on the next refresh.
     */
    void stepSmoothingUp(ActionEvent event)
    {
        JSlider slider = smoothingSlider;
        int step = 1;
        if((event.getModifiers() & Toolkit.getDefaultToolkit().getMenuShortcutKeyMaskEx()) != 0)
        {
            step = 5;
        } else
        if((event.getModifiers() & 1) != 0)
        {
            step = 10;
        }
        slider.setValue(slider.getValue() + step);
    }

    final void stepSmoothingDown(ActionEvent event)
    {
        JSlider slider = smoothingSlider;
        int step = 1;
        if((event.getModifiers() & Toolkit.getDefaultToolkit().getMenuShortcutKeyMaskEx()) != 0)
        {
            step = 5;
        } else
        if((event.getModifiers() & 1) != 0)
        {
            step = 10;
        }
        slider.setValue(slider.getValue() - step);
    }

    /**
     * Moves the second row's lower bound; while dayCheckBox is ticked, daySlider follows to 100
     * minus the new value.
     */
    final void stepDayOffsetUp(ActionEvent event)
    {
        JSlider slider = dayOffsetSlider;
        int step = 1;
        if((event.getModifiers() & Toolkit.getDefaultToolkit().getMenuShortcutKeyMaskEx()) != 0)
        {
            step = 5;
        } else
        if((event.getModifiers() & 1) != 0)
        {
            step = 10;
        }
        slider.setValue(slider.getValue() + step);
    }

    final void stepDayOffsetDown(ActionEvent event)
    {
        JSlider slider = dayOffsetSlider;
        int step = 1;
        if((event.getModifiers() & Toolkit.getDefaultToolkit().getMenuShortcutKeyMaskEx()) != 0)
        {
            step = 5;
        } else
        if((event.getModifiers() & 1) != 0)
        {
            step = 10;
        }
        slider.setValue(slider.getValue() - step);
    }

    /**
     * daySlider is the second row's upper bound. Its buttons are disabled while dayCheckBox is
     * ticked, so this step only runs in the free-band mode.
     */
    final void stepDaySliderUp(ActionEvent event)
    {
        JSlider slider = daySlider;
        int step = 1;
        if((event.getModifiers() & Toolkit.getDefaultToolkit().getMenuShortcutKeyMaskEx()) != 0)
        {
            step = 5;
        } else
        if((event.getModifiers() & 1) != 0)
        {
            step = 10;
        }
        slider.setValue(slider.getValue() + step);
    }

    void stepDaySliderDown(ActionEvent event)
    {
        JSlider slider = daySlider;
        int step = 1;
        if((event.getModifiers() & Toolkit.getDefaultToolkit().getMenuShortcutKeyMaskEx()) != 0)
        {
            step = 5;
        } else
        if((event.getModifiers() & 1) != 0)
        {
            step = 10;
        }
        slider.setValue(slider.getValue() - step);
    }

    /**
     * Steps the second row's fixed offset, which takes effect only while smoothingCheckBox is
     * ticked.
     */
    final void stepSmoothingOffsetUp(ActionEvent event)
    {
        JSlider slider = smoothingOffsetSlider;
        int step = 1;
        if((event.getModifiers() & Toolkit.getDefaultToolkit().getMenuShortcutKeyMaskEx()) != 0)
        {
            step = 5;
        } else
        if((event.getModifiers() & 1) != 0)
        {
            step = 10;
        }
        slider.setValue(slider.getValue() + step);
    }

    void stepSmoothingOffsetDown(ActionEvent event)
    {
        JSlider slider = smoothingOffsetSlider;
        int step = 1;
        if((event.getModifiers() & Toolkit.getDefaultToolkit().getMenuShortcutKeyMaskEx()) != 0)
        {
            step = 5;
        } else
        if((event.getModifiers() & 1) != 0)
        {
            step = 10;
        }
        slider.setValue(slider.getValue() - step);
    }

    /**
     * Steps the third row's smoothing, capped at 50 by the slider range. For example, shift at 45
     * gives 50, which is a span of 0.625.
     */
    final void stepThirdSmoothingUp(ActionEvent event)
    {
        JSlider slider = thirdSmoothingSlider;
        int step = 1;
        if((event.getModifiers() & Toolkit.getDefaultToolkit().getMenuShortcutKeyMaskEx()) != 0)
        {
            step = 5;
        } else
        if((event.getModifiers() & 1) != 0)
        {
            step = 10;
        }
        slider.setValue(slider.getValue() + step);
    }

    final void stepThirdSmoothingDown(ActionEvent event)
    {
        JSlider slider = thirdSmoothingSlider;
        int step = 1;
        if((event.getModifiers() & Toolkit.getDefaultToolkit().getMenuShortcutKeyMaskEx()) != 0)
        {
            step = 5;
        } else
        if((event.getModifiers() & 1) != 0)
        {
            step = 10;
        }
        slider.setValue(slider.getValue() - step);
    }

    /**
     * Moves the third row's lower bound; while weekendCheckBox is ticked, the handler mirrors the
     * new value into weekendOffsetSlider.
     */
    final void stepWeekendSliderUp(ActionEvent event)
    {
        JSlider slider = weekendSlider;
        int step = 1;
        if((event.getModifiers() & Toolkit.getDefaultToolkit().getMenuShortcutKeyMaskEx()) != 0)
        {
            step = 5;
        } else
        if((event.getModifiers() & 1) != 0)
        {
            step = 10;
        }
        slider.setValue(slider.getValue() + step);
    }

    final void stepWeekendSliderDown(ActionEvent event)
    {
        JSlider slider = weekendSlider;
        int step = 1;
        if((event.getModifiers() & Toolkit.getDefaultToolkit().getMenuShortcutKeyMaskEx()) != 0)
        {
            step = 5;
        } else
        if((event.getModifiers() & 1) != 0)
        {
            step = 10;
        }
        slider.setValue(slider.getValue() - step);
    }

    /**
     * weekendOffsetSlider is the third row's upper bound. Its buttons are locked while
     * weekendCheckBox is ticked, so this step runs only when the band is free.
     */
    void stepWeekendOffsetUp(ActionEvent event)
    {
        JSlider slider = weekendOffsetSlider;
        int step = 1;
        if((event.getModifiers() & Toolkit.getDefaultToolkit().getMenuShortcutKeyMaskEx()) != 0)
        {
            step = 5;
        } else
        if((event.getModifiers() & 1) != 0)
        {
            step = 10;
        }
        slider.setValue(slider.getValue() + step);
    }

    void stepWeekendOffsetDown(ActionEvent event)
    {
        JSlider slider = weekendOffsetSlider;
        int step = 1;
        if((event.getModifiers() & Toolkit.getDefaultToolkit().getMenuShortcutKeyMaskEx()) != 0)
        {
            step = 5;
        } else
        if((event.getModifiers() & 1) != 0)
        {
            step = 10;
        }
        slider.setValue(slider.getValue() - step);
    }

    /**
     * Steps the third row's fixed offset, used only while thirdCheckBox is ticked.
     */
    void stepThirdOffsetUp(ActionEvent event)
    {
        JSlider slider = thirdOffsetSlider;
        int step = 1;
        if((event.getModifiers() & Toolkit.getDefaultToolkit().getMenuShortcutKeyMaskEx()) != 0)
        {
            step = 5;
        } else
        if((event.getModifiers() & 1) != 0)
        {
            step = 10;
        }
        slider.setValue(slider.getValue() + step);
    }

    void stepThirdOffsetDown(ActionEvent event)
    {
        JSlider slider = thirdOffsetSlider;
        int step = 1;
        if((event.getModifiers() & Toolkit.getDefaultToolkit().getMenuShortcutKeyMaskEx()) != 0)
        {
            step = 5;
        } else
        if((event.getModifiers() & 1) != 0)
        {
            step = 10;
        }
        slider.setValue(slider.getValue() - step);
    }

    /**
     * Reached from selectButton through handleAction. It resets only the panel's settings; the
     * photos in the main window are left as they are.
     */
    void onResetButtonClicked(ActionEvent event)
    {
        resetSettings();
    }

    /**
     * Ignores the intermediate values produced while the knob is being dragged, so the background
     * filter runs once, when the knob is released.
     */
    void onDaySliderChanged(ChangeEvent event)
    {
        if(((JSlider) event.getSource()).getValueIsAdjusting())
            return;
        refresh();
    }

    /**
     * With the band box ticked, the change is forwarded by moving the coupled upper slider, and
     * that slider's own change event carries on from there. If the upper slider already holds 100
     * minus the new value, setValue fires nothing and no refresh follows.
     */
    void onWeekendSliderChanged(ChangeEvent event)
    {
        if(((JSlider) event.getSource()).getValueIsAdjusting())
            return;
        if(weekendCheckBox.isSelected())
            weekendOffsetSlider.setValue(100 - weekendSlider.getValue());
        else
            refresh();
    }

    void onWeekendCheckToggled(ItemEvent event)
    {
        // State change 1 is ItemEvent.SELECTED. Ticking locks weekendOffsetSlider and its buttons;
        // clearing unlocks them.
        weekendOffsetSlider.setEnabled(event.getStateChange() != 1);
        weekendOffsetUpButton.setEnabled(event.getStateChange() != 1);
        weekendOffsetDownButton.setEnabled(event.getStateChange() != 1);
        // Ticking sets the upper bound to 100 minus the lower one: a lower value of 20 gives 80,
        // which is a band of -0.16 to +0.16. Clearing keeps the current values and recomputes.
        if(event.getStateChange() == 1)
            weekendOffsetSlider.setValue(100 - weekendSlider.getValue());
        else
            refresh();
    }

    void onWeekendOffsetChanged(ChangeEvent event)
    {
        if(((JSlider) event.getSource()).getValueIsAdjusting())
            return;
        refresh();
    }

    /**
     * Reached from photosButton through handleAction. It resets the main window's photos first and
     * then the panel settings, so the slider changes in resetSettings see the reset model.
     */
    void onRevertClicked(ActionEvent event)
    {
        controller.resetPhotos();
        resetSettings();
    }

    /**
     * Builds the schedule button text from TimeOfDayDialog's formatted start and end range,
     * followed by one piece per weekday chosen by that day's flag.
     */
    private void updateSummaryText()
    {
        applyButton.setText(TimeOfDayDialog.formatTimeRange(startHour, startMinute, endHour, endMinute) + "" + (monday ? CompoundReader.l("") : "") + (tuesday ? FilenameMaskFilter.l("") : CompoundReader.l("")) + (wednesday ? FilenameMaskFilter.l("") : CompoundReader.l("")) + (thursday ? FilenameMaskFilter.l("") : CompoundReader.l("")) + (friday ? FilenameMaskFilter.l("") : CompoundReader.l("")) + (saturday ? FilenameMaskFilter.l("") : CompoundReader.l("")) + (sunday ? FilenameMaskFilter.l("") : "") + "");
    }

    /**
     * Shows the schedule editor inside a confirm dialog with option type -1,
     * JOptionPane.DEFAULT_OPTION. Only a result of 0 (OK) copies back all eleven values and
     * recomputes; closing the dialog keeps the old schedule.
     */
    void editSchedule(ActionEvent event)
    {
        TimeOfDayDialog dialog = new TimeOfDayDialog(startHour, startMinute, endHour, endMinute, monday, tuesday, wednesday, thursday, friday, saturday, sunday);
        if(JOptionPane.showConfirmDialog(SolvaZoMain.mainFrame, dialog, Messages.translate(FilenameMaskFilter.l("")), -1) == 0)
        {
            startHour = dialog.getStartHour();
            startMinute = dialog.getStartMinute();
            endHour = dialog.getEndHour();
            endMinute = dialog.getEndMinute();
            monday = dialog.isMonday();
            tuesday = dialog.isTuesday();
            wednesday = dialog.isWednesday();
            thursday = dialog.isThursday();
            friday = dialog.isFriday();
            saturday = dialog.isSaturday();
            sunday = dialog.isSunday();
            updateSummaryText();
            refresh();
        }
    }

    /**
     * The calls are posted to the event thread. ready is read when the posted code runs, so with
     * ready false the controls stay disabled whatever the smoothing pass decided.
     */
    public void setNextControlsEnabled(boolean enabled)
    {
        MainWindow.runOnEventThread(() -> {
            nextOffsetSlider.setEnabled(ready && enabled);
            nextLeftButton.setEnabled(ready && enabled);
            nextRightButton.setEnabled(ready && enabled);
            nextCheckBox.setEnabled(ready && enabled);
        });
    }

    /**
     * Same as setNextControlsEnabled for the day row, driven by applySmoothingToSelection.
     */
    public void setDayControlsEnabled(boolean enabled)
    {
        MainWindow.runOnEventThread(() -> {
            dayOffsetSlider.setEnabled(ready && enabled);
            dayUpButton.setEnabled(ready && enabled);
            dayDownButton.setEnabled(ready && enabled);
            dayCheckBox.setEnabled(ready && enabled);
        });
    }

    /**
     * Same as setNextControlsEnabled for the weekend row, driven by applyThirdSmoothing.
     */
    public void setWeekendControlsEnabled(boolean enabled)
    {
        MainWindow.runOnEventThread(() -> {
            weekendSlider.setEnabled(ready && enabled);
            weekendLeftButton.setEnabled(ready && enabled);
            weekendRightButton.setEnabled(ready && enabled);
            weekendCheckBox.setEnabled(ready && enabled);
        });
    }

    /**
     * The tooltip shows the raw slider value, not the derived span or bound, so a smoothing slider
     * at 40 shows 40 rather than 0.5.
     */
    private void updateTooltip(JSlider slider)
    {
        slider.setToolTipText("" + slider.getValue());
    }

    // Updates the slider tooltips and recomputes the filter in a background task
    public void refresh()
    {
        // All twelve sliders get current tooltips, including the hidden offset sliders and the
        // disabled coupled ones.
        updateTooltip(smoothingOffsetSlider);
        updateTooltip(daySlider);
        updateTooltip(dayOffsetSlider);
        updateTooltip(smoothingSlider);
        updateTooltip(thirdOffsetSlider);
        updateTooltip(weekendOffsetSlider);
        updateTooltip(weekendSlider);
        updateTooltip(thirdSmoothingSlider);
        updateTooltip(previousOffsetSlider);
        updateTooltip(nextSlider);
        updateTooltip(nextOffsetSlider);
        updateTooltip(previousSlider);
        // Each refresh passes a new empty set, so a task still running keeps its own set. A
        // ConcurrentSkipListSet also lets the passes remove entries while they iterate, and
        // iterates in ascending order.
        ConcurrentSkipListSet<Integer> selection = new ConcurrentSkipListSet<Integer>();
        // The task receives this panel and that set. It is submitted to MainWindow.taskRunner,
        // where onDeactivated later cancels work by title.
        BackgroundTask task = new TimelapseFilterTask(this, FilenameMaskFilter.l(""), CompoundReader.l(""), true, selection);
        MainWindow.taskRunner.submit(task);
    }

    void previousLabel_Click(MouseEvent event)
    {
        // A double click (click count above 1) puts the first row's smoothing back to 0. That
        // makes the row inactive unless previousCheckBox is ticked.
        if(event.getClickCount() > 1)
        {
            previousSlider.setValue(0);
        }
    }

    void nextLabel_Click(MouseEvent event)
    {
        // A double click resets the first row's lower bound to 0, which is -0.2. With nextCheckBox
        // ticked, nextSlider follows to 100.
        if(event.getClickCount() > 1)
        {
            nextOffsetSlider.setValue(0);
        }
    }

    void smoothingLabel_Click(MouseEvent event)
    {
        // A double click clears the second row's smoothing, the same way previousLabel_Click does
        // for the first row.
        if(event.getClickCount() > 1)
        {
            smoothingSlider.setValue(0);
        }
    }

    void dayLabel_Click(MouseEvent event)
    {
        // A double click resets the second row's lower bound to 0, which is -0.2.
        if(event.getClickCount() > 1)
        {
            dayOffsetSlider.setValue(0);
        }
    }

    void weekendLabel_Click(MouseEvent event)
    {
        // A double click resets the third row's lower bound to 0, which is -0.2.
        if(event.getClickCount() > 1)
        {
            weekendSlider.setValue(0);
        }
    }

    void thirdLabel_Click(MouseEvent event)
    {
        // A double click clears the third row's smoothing.
        if(event.getClickCount() > 1)
        {
            thirdSmoothingSlider.setValue(0);
        }
    }

    void onNextCheckToggled(ItemEvent event)
    {
        // Ticking locks nextSlider and its two buttons. Clearing frees them.
        nextSlider.setEnabled(event.getStateChange() != 1);
        nextSliderLeftButton.setEnabled(event.getStateChange() != 1);
        nextSliderRightButton.setEnabled(event.getStateChange() != 1);
        // Ticking sets the upper bound to 100 minus the lower one: nextOffsetSlider 25 gives
        // nextSlider 75, a band of -0.15 to +0.15. Clearing recomputes with the current values.
        if(event.getStateChange() == 1)
            nextSlider.setValue(100 - nextOffsetSlider.getValue());
        else
            refresh();
    }

    void onNextCheckOffsetChanged(ChangeEvent event)
    {
        // While nextCheckBox is ticked, the lower bound drives the upper one, and the resulting
        // change on nextSlider carries on to a recompute. Otherwise this handler refreshes
        // directly.
        if(((JSlider) event.getSource()).getValueIsAdjusting())
            return;
        if(nextCheckBox.isSelected())
            nextSlider.setValue(100 - nextOffsetSlider.getValue());
        else
            refresh();
    }

    void onNextCheckBoxStateChanged(ChangeEvent event)
    {
    }

    void onDayCheckToggled(ItemEvent event)
    {
        // Ticking locks daySlider and dayOffsetUpButton and dayOffsetDownButton, which in
        // handleAction step daySlider, not dayOffsetSlider.
        daySlider.setEnabled(event.getStateChange() != 1);
        dayOffsetUpButton.setEnabled(event.getStateChange() != 1);
        dayOffsetDownButton.setEnabled(event.getStateChange() != 1);
        // As in onNextCheckToggled: ticking mirrors dayOffsetSlider into daySlider as 100 minus
        // its value, and clearing recomputes.
        if(event.getStateChange() == 1)
            daySlider.setValue(100 - dayOffsetSlider.getValue());
        else
            refresh();
    }

    void onNextSliderChanged(ChangeEvent event)
    {
        if(((JSlider) event.getSource()).getValueIsAdjusting())
            return;
        refresh();
    }

    void onDayOffsetChanged(ChangeEvent event)
    {
        if(((JSlider) event.getSource()).getValueIsAdjusting())
            return;
        // While dayCheckBox is ticked, the lower bound pulls daySlider to 100 minus its value; for
        // example 10 gives 90, a band of -0.18 to +0.18.
        if(dayCheckBox.isSelected())
            daySlider.setValue(100 - dayOffsetSlider.getValue());
        else
            refresh();
    }

    /**
     * Shared by several sliders: it waits for the drag to end and then recomputes.
     */
    void onOffsetSliderChanged(ChangeEvent event)
    {
        if(((JSlider) event.getSource()).getValueIsAdjusting())
            return;
        refresh();
    }

    void onSmoothingSliderChanged(ChangeEvent event)
    {
        if(((JSlider) event.getSource()).getValueIsAdjusting())
            return;
        refresh();
    }

    void onPreviousSliderChanged(ChangeEvent event)
    {
        if(((JSlider) event.getSource()).getValueIsAdjusting())
            return;
        refresh();
    }

    void onThirdSliderChanged(ChangeEvent event)
    {
        if(((JSlider) event.getSource()).getValueIsAdjusting())
            return;
        refresh();
    }

    void onPreviousOffsetChanged(ChangeEvent event)
    {
        if(((JSlider) event.getSource()).getValueIsAdjusting())
            return;
        refresh();
    }

    void onSmoothingOffsetChanged(ChangeEvent event)
    {
        if(((JSlider) event.getSource()).getValueIsAdjusting())
            return;
        refresh();
    }

    /** Runs the handler of the button or box that fired the event (the per-button forwarders hand their events here). */
    void handleAction(ActionEvent event)
    {
        Object source = event.getSource();
        // Matches the source by identity against the panel's own controls. A source that is not
        // listed matches no branch and nothing happens.
        if(source == photosButton)
            onRevertClicked(event);
        else if(source == selectButton)
            onResetButtonClicked(event);
        else if(source == previousCheckBox)
            onPreviousCheckToggled(event);
        else if(source == previousLeftButton)
            stepPreviousSmoothingDown(event);
        else if(source == previousRightButton)
            stepPreviousSmoothingUp(event);
        else if(source == nextLeftButton)
            stepNextOffsetDown(event);
        else if(source == nextRightButton)
            stepNextOffsetUp(event);
        else if(source == previousOffsetUpButton)
            stepPreviousOffsetDown(event);
        else if(source == previousOffsetDownButton)
            stepPreviousOffsetUp(event);
        else if(source == nextSliderLeftButton)
            stepNextSliderDown(event);
        else if(source == nextSliderRightButton)
            stepNextSliderUp(event);
        else if(source == smoothingCheckBox)
            onSmoothingCheckToggled(event);
        else if(source == smoothingUpButton)
            stepSmoothingDown(event);
        else if(source == dayUpButton)
            stepDayOffsetDown(event);
        else if(source == smoothingDownButton)
            stepSmoothingUp(event);
        else if(source == dayDownButton)
            stepDayOffsetUp(event);
        else if(source == smoothingOffsetDownButton)
            stepSmoothingOffsetUp(event);
        else if(source == dayOffsetDownButton)
            stepDaySliderUp(event);
        else if(source == smoothingOffsetUpButton)
            stepSmoothingOffsetDown(event);
        else if(source == dayOffsetUpButton)
            stepDaySliderDown(event);
        else if(source == thirdCheckBox)
            onThirdCheckToggled(event);
        else if(source == thirdLeftButton)
            stepThirdSmoothingDown(event);
        else if(source == thirdRightButton)
            stepThirdSmoothingUp(event);
        else if(source == weekendLeftButton)
            stepWeekendSliderDown(event);
        else if(source == weekendRightButton)
            stepWeekendSliderUp(event);
        else if(source == thirdOffsetUpButton)
            stepThirdOffsetDown(event);
        else if(source == thirdOffsetDownButton)
            stepThirdOffsetUp(event);
        else if(source == weekendOffsetUpButton)
            stepWeekendOffsetDown(event);
        else if(source == weekendOffsetDownButton)
            stepWeekendOffsetUp(event);
        else if(source == bundleButton)
            onControllerRefreshClicked(event);
        else if(source == applyButton)
            editSchedule(event);
        else if(source == dayToggle || source == weekdayToggle || source == weekendToggle)
            refresh();
    }

    /**
     * Performs the same mode switch as onPreviousCheckToggled for the third row: ticked means a
     * fixed offset from thirdOffsetSlider, cleared means smoothing by thirdSmoothingSlider.
     */
    void onThirdCheckToggled(ActionEvent event)
    {
        thirdSmoothingSlider.setEnabled(!((JCheckBox) event.getSource()).isSelected());
        thirdLeftButton.setEnabled(!((JCheckBox) event.getSource()).isSelected());
        thirdRightButton.setEnabled(!((JCheckBox) event.getSource()).isSelected());
        thirdOffsetSlider.setVisible(((JCheckBox) event.getSource()).isSelected());
        thirdOffsetUpButton.setVisible(((JCheckBox) event.getSource()).isSelected());
        thirdOffsetDownButton.setVisible(((JCheckBox) event.getSource()).isSelected());
        refresh();
    }

    @Override
    public void reset()
    {
        // Resets only the panel settings; resetting the photos is left to onRevertClicked.
        resetSettings();
    }

    @Override
    public void onActivated()
    {
        // The main window prepares and enters filter mode before updateApplyState reads whether
        // the model has photos.
        controller.prepareFilter();
        controller.setFilterMode(true);
        updateSummaryText();
        updateApplyState();
    }

    @Override
    public void onDeactivated()
    {
        // Cancels the queued task by title, and also the running one when its title matches. Only
        // then are the preview and filter reset, the first table row selected and filter mode
        // left.
        MainWindow.taskRunner.cancelTask(FilenameMaskFilter.l(""));
        if(MainWindow.taskRunner.getCurrent().getTitle().equals(CompoundReader.l("")))
            MainWindow.taskRunner.cancelCurrent();
        controller.previewPanel.update();
        controller.clearFilter();
        controller.getPhotoTable().getSelectionModel().setSelectionInterval(0, 0);
        controller.setFilterMode(false);
    }

    public static final int NONE = 0;
    /**
     * In this class ready is set only in the constructor. False keeps the apply, select,
     * smoothing, band and photos controls disabled and shows the hint.
     */
    public boolean ready;
    /**
     * Per-weekday inclusion flags read by filterByTimeOfDay. All start true, and in this class
     * only editSchedule changes them.
     */
    public boolean monday;
    public boolean tuesday;
    public boolean wednesday;
    public boolean thursday;
    public boolean friday;
    public boolean saturday;
    public boolean sunday;
    /**
     * Schedule window in hours and minutes. An end of 24:00 is minute 1440, so the default window
     * covers the whole day except 00:00 itself.
     */
    public int startHour;
    public int startMinute;
    public int endHour;
    public int endMinute;
    /**
     * The main window that supplies the photo model, the table, the icons and progress reporting.
     * It must be set before initComponents runs.
     */
    public MainWindow controller;
    /**
     * Cached by updateApplyState. filterByTimeOfDay and the apply button's enabled state depend on
     * it.
     */
    boolean hasPhotos = false;
    /**
     * Opens the schedule editor through handleAction, and shows the schedule summary that
     * updateSummaryText writes.
     */
    private JButton applyButton;
    /**
     * Calls onControllerRefreshClicked through handleAction, and is visible only while the model
     * has no photos.
     */
    private JButton bundleButton;
    private JCheckBox dayCheckBox;
    private JLabel dayLabel;
    /**
     * Upper band bound of the second row. It follows 100 minus dayOffsetSlider while dayCheckBox
     * is ticked.
     */
    private JSlider daySlider;
    private JCheckBox weekendCheckBox;
    private JToggleButton dayToggle;
    private JButton dayUpButton;
    private JButton dayDownButton;
    private JToggleButton weekdayToggle;
    /**
     * Lower band bound of the second row.
     */
    private JSlider dayOffsetSlider;
    private JLabel blueLabel;
    private JLabel redLabel;
    private JButton dayOffsetUpButton;
    private JButton dayOffsetDownButton;
    private JLabel greenLabel;
    private JLabel yellowLabel;
    private JCheckBox previousCheckBox;
    private JLabel previousLabel;
    private JButton previousOffsetUpButton;
    private JButton previousOffsetDownButton;
    private JButton previousLeftButton;
    private JButton previousRightButton;
    /**
     * Fixed offset for the first row, used only while previousCheckBox is ticked.
     */
    private JSlider previousOffsetSlider;
    /**
     * First row's smoothing amount, from 0 to 50; above 0 it makes the row active.
     */
    private JSlider previousSlider;
    private JToggleButton weekendToggle;
    private JCheckBox nextCheckBox;
    private JLabel hintLabel;
    private JLabel nextLabel;
    private JButton nextSliderLeftButton;
    private JButton nextSliderRightButton;
    /**
     * Lower band bound of the first row.
     */
    private JSlider nextOffsetSlider;
    private JButton nextLeftButton;
    private JButton nextRightButton;
    /**
     * Upper band bound of the first row. It follows 100 minus nextOffsetSlider while nextCheckBox
     * is ticked.
     */
    private JSlider nextSlider;
    /**
     * Calls onRevertClicked through handleAction, and is enabled only when ready is true.
     */
    private JButton photosButton;
    private JCheckBox smoothingCheckBox;
    private JSlider smoothingOffsetSlider;
    private JLabel smoothingLabel;
    private JSlider smoothingSlider;
    private JButton smoothingDownButton;
    private JButton smoothingOffsetUpButton;
    private JButton smoothingOffsetDownButton;
    private JButton smoothingUpButton;
    /**
     * Calls onResetButtonClicked through handleAction, and is enabled only when ready is true.
     */
    private JButton selectButton;
    private JLabel selectionLabel;
    private JButton thirdLeftButton;
    private JSlider thirdOffsetSlider;
    private JLabel thirdLabel;
    private JSlider thirdSmoothingSlider;
    private JCheckBox thirdCheckBox;
    private JButton thirdRightButton;
    private JButton thirdOffsetUpButton;
    private JButton thirdOffsetDownButton;
    private JButton weekendRightButton;
    private JButton weekendOffsetUpButton;
    private JButton weekendOffsetDownButton;
    private JLabel weekendLabel;
    private JButton weekendLeftButton;
    /**
     * Lower band bound of the third row.
     */
    private JSlider weekendSlider;
    /**
     * Upper band bound of the third row. It follows 100 minus weekendSlider while weekendCheckBox
     * is ticked.
     */
    private JSlider weekendOffsetSlider;
    private JLabel summaryLabel;
}
