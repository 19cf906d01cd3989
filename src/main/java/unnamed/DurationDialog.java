/*
 * Swing dialog where the user picks a duration in years, months, days, hours, minutes and seconds
 * from a fixed start time and then applies it. The constructor builds the widgets in
 * initComponents, fills both read-only date fields with the given text and runs recalculate once,
 * so the end time and duration are shown before display. recalculate takes a ChangeEvent and onOk
 * and closeDialog take ActionEvents, matching the listeners attached to the six spinners and the
 * two buttons. recalculate keeps the formatted duration in durationText, which onOk passes to the
 * main frame's applyTimeOffset with the check box state.
 */
package unnamed;

import java.awt.Color;
import java.awt.Component;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;

import javax.swing.BorderFactory;
import javax.swing.GroupLayout;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JSpinner;
import javax.swing.JTextField;
import javax.swing.LayoutStyle;
import javax.swing.SwingConstants;
import javax.swing.WindowConstants;
import javax.swing.border.TitledBorder;
import javax.swing.event.ChangeEvent;

import solvazo.SolvaZoMain;
import solvazo.Messages;
import solvazo.UiDefaultsSetup;

public class DurationDialog extends JDialog {
    /**
     * initComponents must run first because it creates every field used below. The start text must
     * be in the default locale's MEDIUM date-time format that recalculate parses; if it is not,
     * recalculate resets the end field and disables OK.
     */
    public DurationDialog(JFrame owner, String sDateBuat) {
        super(owner);
        initComponents();

        startField.setText(sDateBuat);
        // The end field starts equal to the start field, but recalculate at the end of the
        // constructor replaces its text.
        endField.setText(sDateBuat);

        ((JSpinner.NumberEditor) daysSpinner.getEditor()).getTextField().setHorizontalAlignment(
                SwingConstants.CENTER);
        ((JSpinner.NumberEditor) hoursSpinner.getEditor()).getTextField().setHorizontalAlignment(
                SwingConstants.CENTER);
        ((JSpinner.NumberEditor) monthsSpinner.getEditor()).getTextField().setHorizontalAlignment(
                SwingConstants.CENTER);
        ((JSpinner.NumberEditor) minutesSpinner.getEditor()).getTextField().setHorizontalAlignment(
                SwingConstants.CENTER);
        ((JSpinner.NumberEditor) secondsSpinner.getEditor()).getTextField().setHorizontalAlignment(
                SwingConstants.CENTER);
        ((JSpinner.NumberEditor) yearsSpinner.getEditor()).getTextField().setHorizontalAlignment(
                SwingConstants.CENTER);
        // Initial calculation with every spinner at its starting value; a default JSpinner model
        // holds 0, so a parsable start gives an end time equal to it and a zero duration. The null
        // event is accepted because recalculate never reads its argument.
        this.recalculate(null);

        ((JPanel)this.getContentPane()).setBorder(BorderFactory.createEmptyBorder(5,5,5,5));
    }

    /**
     * The dialog is hidden and disposed before the check, so it closes whether or not the offset
     * is applied. The check compares the displayed texts, so the offset is applied only when the
     * end text differs from the start text.
     */
    final void onOk(ActionEvent e) {
        setVisible(false);
        dispose();
        
        // cancel bila durasi nol
        if(startField.getText().equals(endField.getText()))
            return;
        
        // The result of getInstance is discarded; the offset is sent through the static mainFrame
        // field.
        SolvaZoMain.getInstance();
        // Sends the duration text last computed by recalculate, not the raw spinner values,
        // together with the current check box state.
        SolvaZoMain.mainFrame.applyTimeOffset(durationText, optionCheckBox.isSelected());
    }

    /**
     * Cancel path: hides and disposes the dialog without calling the main frame, so no offset is
     * applied.
     */
    void closeDialog(ActionEvent e) {
        setVisible(false);
        dispose();
    }

    /**
     * Recomputes the end time, warning and duration text from startField and all six spinners; the
     * ChangeEvent is not read. OK is enabled first so that a successful run clears the disabled
     * state left by an earlier parse failure.
     */
    void recalculate(ChangeEvent e) {
        okButton.setEnabled(true);
        // The default locale's MEDIUM date and time format both parses startField and formats
        // endField, so the end field is shown in the same form the start must have.
        SimpleDateFormat dfO = (SimpleDateFormat) java.text.DateFormat.getDateTimeInstance(java.text.DateFormat.MEDIUM, java.text.DateFormat.MEDIUM);
        Calendar calAkhir = Calendar.getInstance();
        Calendar calAwal = Calendar.getInstance();
        try {
            calAwal.setTime(dfO.parse(startField.getText()));
            // Both calendars start from the same parsed start text; only the end calendar then
            // receives the spinner offsets.
            calAkhir.setTime(dfO.parse(startField.getText()));

            // tambah sesuai durasi
            calAkhir.add(Calendar.YEAR, (Integer)yearsSpinner.getValue());
            // Units are added from largest to smallest, and Calendar clamps the day of month, e.g.
            // Jan 31 plus 1 month is Feb 28 or 29 before the days and smaller units are added.
            calAkhir.add(Calendar.MONTH, (Integer)monthsSpinner.getValue());
            calAkhir.add(Calendar.DATE, (Integer)daysSpinner.getValue());
            calAkhir.add(Calendar.HOUR, (Integer)hoursSpinner.getValue());
            calAkhir.add(Calendar.MINUTE, (Integer)minutesSpinner.getValue());
            calAkhir.add(Calendar.SECOND, (Integer)secondsSpinner.getValue());

            endField.setText(dfO.format(calAkhir.getTime()));
            // The warning shows only when the computed end lies after the current time, which is
            // read again on each recalculation.
            warningLabel.setVisible(calAkhir.getTime().after(Calendar.getInstance().getTime()));
            // The difference is taken in milliseconds, so months and years count by their real
            // calendar length from the start date.
            long selisihMs = calAkhir.getTimeInMillis() - calAwal.getTimeInMillis();
            // Hours are not reduced modulo 24, so days and longer fold into the hour figure. For 1
            // day, 2 h, 3 min and 4 s the difference is 93784000 ms, which gives 26 hours, 3
            // minutes and 4 seconds.
            durationText = String.format(
                    EmptyStringSupplier.unscramble(""),
                    selisihMs/3600000L, // jam
                    (selisihMs / 1000L / 60L)%60L, // menit
                    (selisihMs / 1000L)%60L // detik
            );
            durationField.setText(durationText);

        } catch (ParseException ex) {
            // On a parse failure durationText keeps its previous value, so OK is disabled to keep
            // onOk from sending it, and the warning is hidden.
            endField.setText(SyntaxProperties.text((Object) ""));
            okButton.setEnabled(false);
            warningLabel.setVisible(false);
        }
    }

    /**
     * Creates every widget, sets its text through Messages lookups and attaches listeners, then
     * builds three GroupLayouts for the spinner panel, the button panel and the content pane. The
     * spinner font is read from the static SolvaZoMain.mainFrame, so the main frame must exist
     * before this dialog is built. pack runs last, after all layouts are set.
     */
    private void initComponents() {

        placeholderField = new JTextField();
        titleLabel = new JLabel();
        startLabel = new JLabel();
        startField = new JTextField();
        endTextLabel = new JLabel();
        endField = new JTextField();
        endLabel = new JLabel();
        spinnerPanel = new JPanel();
        yearsSpinner = new JSpinner();
        yearsLabel = new JLabel();
        monthsLabel = new JLabel();
        monthsSpinner = new JSpinner();
        daysLabel = new JLabel();
        daysSpinner = new JSpinner();
        hoursLabel = new JLabel();
        hoursSpinner = new JSpinner();
        minutesLabel = new JLabel();
        minutesSpinner = new JSpinner();
        secondsLabel = new JLabel();
        secondsSpinner = new JSpinner();
        buttonPanel = new JPanel();
        okButton = new JButton();
        cancelButton = new JButton();
        durationField = new JTextField();
        warningLabel = new JLabel();
        optionCheckBox = new JCheckBox();

        placeholderField.setText(SyntaxProperties.text((Object) ""));

        //======== this ========
        setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
        setTitle(Messages.get(EmptyStringSupplier.unscramble("")));
        var contentPane = getContentPane();

        //---- titleLabel ----
        titleLabel.setFont(titleLabel.getFont().deriveFont(titleLabel.getFont().getStyle() | Font.BOLD, titleLabel.getFont().getSize() + 2f));
        // The title is drawn bold, 2 points larger than the label's default font, in this blue.
        titleLabel.setForeground(new Color(0, 153, 255));
        titleLabel.setText(Messages.get(SyntaxProperties.text((Object) "")));

        //---- startLabel ----
        startLabel.setText(Messages.get(EmptyStringSupplier.unscramble("")));

        //---- startField ----
        startField.setEditable(false);

        //---- endTextLabel ----
        endTextLabel.setText(Messages.get(SyntaxProperties.text((Object) "")));

        //---- endField ----
        endField.setEditable(false);

        //---- endLabel ----
        endLabel.setText(Messages.get(EmptyStringSupplier.unscramble("")));

        //======== spinnerPanel ========
        {
            // The spinner panel gets an etched border titled from Messages, with the title at the
            // top.
            spinnerPanel.setBorder(BorderFactory.createTitledBorder(BorderFactory.createEtchedBorder(),
                    Messages.get(SyntaxProperties.text((Object) "")), TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.TOP));

            //---- yearsSpinner ----
            yearsSpinner.setFont(SolvaZoMain.mainFrame.spinnerFont);
            yearsSpinner.setName("");
            // Each spinner gets its own listener class, constructed with this dialog; all six are
            // wired the same way.
            yearsSpinner.addChangeListener(new YearsSpinnerListener(this));

            //---- yearsLabel ----
            yearsLabel.setText(Messages.get(EmptyStringSupplier.unscramble("")));

            //---- monthsLabel ----
            monthsLabel.setText(Messages.get(SyntaxProperties.text((Object) "")));

            //---- monthsSpinner ----
            monthsSpinner.setFont(SolvaZoMain.mainFrame.spinnerFont);
            monthsSpinner.setName("");
            monthsSpinner.addChangeListener(new MonthsSpinnerListener(this));

            //---- daysLabel ----
            daysLabel.setText(Messages.get(EmptyStringSupplier.unscramble("")));

            //---- daysSpinner ----
            daysSpinner.setFont(SolvaZoMain.mainFrame.spinnerFont);
            daysSpinner.setName("");
            daysSpinner.addChangeListener(new DaysSpinnerListener(this));

            //---- hoursLabel ----
            hoursLabel.setText(Messages.get(SyntaxProperties.text((Object) "")));

            //---- hoursSpinner ----
            hoursSpinner.setFont(SolvaZoMain.mainFrame.spinnerFont);
            hoursSpinner.setName("");
            hoursSpinner.addChangeListener(new HoursSpinnerListener(this));

            //---- minutesLabel ----
            minutesLabel.setText(Messages.get(EmptyStringSupplier.unscramble("")));

            //---- minutesSpinner ----
            minutesSpinner.setFont(SolvaZoMain.mainFrame.spinnerFont);
            minutesSpinner.setName("");
            minutesSpinner.addChangeListener(new MinutesSpinnerListener(this));

            //---- secondsLabel ----
            secondsLabel.setText(Messages.get(SyntaxProperties.text((Object) "")));

            //---- secondsSpinner ----
            secondsSpinner.setFont(SolvaZoMain.mainFrame.spinnerFont);
            secondsSpinner.setName("");
            secondsSpinner.addChangeListener(new SecondsSpinnerListener(this));

            // Two rows follow a 30-pixel left gap: years, months and days on top, and hours,
            // minutes and seconds below. Each row pairs a 100-wide label with a spinner of
            // preferred width 70 that may grow, and a 12-pixel gap closes the right side.
            GroupLayout spinnerPanelLayout = new GroupLayout(spinnerPanel);
            spinnerPanel.setLayout(spinnerPanelLayout);
            spinnerPanelLayout.setHorizontalGroup(
                spinnerPanelLayout.createParallelGroup()
                    .addGroup(spinnerPanelLayout.createSequentialGroup()
                        .addGap(30, 30, 30)
                        .addGroup(spinnerPanelLayout.createParallelGroup()
                            .addComponent(yearsLabel, GroupLayout.PREFERRED_SIZE, 100, GroupLayout.PREFERRED_SIZE)
                            .addComponent(hoursLabel, GroupLayout.PREFERRED_SIZE, 100, GroupLayout.PREFERRED_SIZE))
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addGroup(spinnerPanelLayout.createParallelGroup()
                            .addGroup(spinnerPanelLayout.createSequentialGroup()
                                .addComponent(yearsSpinner, GroupLayout.DEFAULT_SIZE, 70, Short.MAX_VALUE)
                                .addGap(18, 18, 18)
                                .addComponent(monthsLabel, GroupLayout.PREFERRED_SIZE, 100, GroupLayout.PREFERRED_SIZE)
                                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                                .addComponent(monthsSpinner, GroupLayout.DEFAULT_SIZE, 70, Short.MAX_VALUE)
                                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                                .addComponent(daysLabel, GroupLayout.PREFERRED_SIZE, 100, GroupLayout.PREFERRED_SIZE)
                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                .addComponent(daysSpinner, GroupLayout.DEFAULT_SIZE, 70, Short.MAX_VALUE))
                            .addGroup(spinnerPanelLayout.createSequentialGroup()
                                .addComponent(hoursSpinner, GroupLayout.DEFAULT_SIZE, 70, Short.MAX_VALUE)
                                .addGap(18, 18, 18)
                                .addComponent(minutesLabel, GroupLayout.PREFERRED_SIZE, 100, GroupLayout.PREFERRED_SIZE)
                                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                                .addComponent(minutesSpinner, GroupLayout.DEFAULT_SIZE, 70, Short.MAX_VALUE)
                                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                                .addComponent(secondsLabel, GroupLayout.PREFERRED_SIZE, 100, GroupLayout.PREFERRED_SIZE)
                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                .addComponent(secondsSpinner, GroupLayout.DEFAULT_SIZE, 70, Short.MAX_VALUE)))
                        .addGap(12, 12, 12))
            );
            // Linking gives all six spinners the width of the widest one; the next line does the
            // same for the labels, which keeps the two rows in columns.
            spinnerPanelLayout.linkSize(SwingConstants.HORIZONTAL, new Component[] {daysSpinner, hoursSpinner, monthsSpinner, minutesSpinner, secondsSpinner, yearsSpinner});
            spinnerPanelLayout.linkSize(SwingConstants.HORIZONTAL, new Component[] {daysLabel, hoursLabel, monthsLabel, minutesLabel, secondsLabel, yearsLabel});
            // Each row is baseline-aligned, so label text lines up with spinner text, and the
            // trailing container gap takes up any extra height.
            spinnerPanelLayout.setVerticalGroup(
                spinnerPanelLayout.createParallelGroup()
                    .addGroup(spinnerPanelLayout.createSequentialGroup()
                        .addContainerGap()
                        .addGroup(spinnerPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                            .addComponent(yearsSpinner, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                            .addComponent(yearsLabel)
                            .addComponent(monthsLabel)
                            .addComponent(monthsSpinner, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                            .addComponent(daysLabel)
                            .addComponent(daysSpinner, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addGroup(spinnerPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                            .addComponent(hoursLabel)
                            .addComponent(hoursSpinner, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                            .addComponent(minutesLabel)
                            .addComponent(minutesSpinner, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                            .addComponent(secondsLabel)
                            .addComponent(secondsSpinner, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                        .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
            );
        }

        //======== buttonPanel ========
        {

            //---- okButton ----
            okButton.setText(Messages.get(EmptyStringSupplier.unscramble("")));
            // The OK and cancel listeners are each constructed with this dialog.
            okButton.addActionListener(new OkButtonListener(this));

            //---- cancelButton ----
            cancelButton.setText(Messages.get(SyntaxProperties.text((Object) "")));
            cancelButton.addActionListener(new DurationCancelListener(this));

            // The buttons follow a container gap and end with a zero gap; linkSize below makes OK
            // and cancel equally wide.
            GroupLayout buttonPanelLayout = new GroupLayout(buttonPanel);
            buttonPanel.setLayout(buttonPanelLayout);
            buttonPanelLayout.setHorizontalGroup(
                buttonPanelLayout.createParallelGroup()
                    .addGroup(buttonPanelLayout.createSequentialGroup()
                        .addContainerGap()
                        .addComponent(okButton)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                        .addComponent(cancelButton)
                        .addGap(0, 0, 0))
            );
            buttonPanelLayout.linkSize(SwingConstants.HORIZONTAL, new Component[] {cancelButton, okButton});
            buttonPanelLayout.setVerticalGroup(
                buttonPanelLayout.createParallelGroup()
                    .addGroup(buttonPanelLayout.createSequentialGroup()
                        .addContainerGap()
                        .addGroup(buttonPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                            .addComponent(okButton)
                            .addComponent(cancelButton))
                        .addGap(0, 0, 0))
            );
        }

        //---- durationField ----
        durationField.setEditable(false);

        //---- warningLabel ----
        warningLabel.setForeground(new Color(255, 102, 102));
        warningLabel.setText(Messages.get(EmptyStringSupplier.unscramble("")));

        //---- optionCheckBox ----
        optionCheckBox.setText(Messages.get(SyntaxProperties.text((Object) "")));
        optionCheckBox.setToolTipText(Messages.get(EmptyStringSupplier.unscramble("")));
        // Both rollover icons come from static fields of UiDefaultsSetup.
        optionCheckBox.setRolloverIcon(UiDefaultsSetup.font16c);
        optionCheckBox.setRolloverSelectedIcon(UiDefaultsSetup.font16j);

        // Horizontally, a flexible gap pushes the button panel right, the labels and fields form
        // two columns with a fixed 175-pixel gap after the fields, and the check box sits on its
        // own row.
        GroupLayout contentPaneLayout = new GroupLayout(contentPane);
        contentPane.setLayout(contentPaneLayout);
        contentPaneLayout.setHorizontalGroup(
            contentPaneLayout.createParallelGroup()
                .addGroup(contentPaneLayout.createSequentialGroup()
                    .addGroup(contentPaneLayout.createParallelGroup()
                        .addGroup(GroupLayout.Alignment.TRAILING, contentPaneLayout.createSequentialGroup()
                            .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                            .addComponent(buttonPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                        .addGroup(contentPaneLayout.createSequentialGroup()
                            .addGap(10, 10, 10)
                            .addGroup(contentPaneLayout.createParallelGroup()
                                .addGroup(contentPaneLayout.createSequentialGroup()
                                    .addGroup(contentPaneLayout.createParallelGroup()
                                        .addComponent(endLabel)
                                        .addComponent(endTextLabel)
                                        .addComponent(startLabel))
                                    .addGap(18, 18, 18)
                                    .addGroup(contentPaneLayout.createParallelGroup()
                                        .addComponent(endField)
                                        .addComponent(durationField)
                                        .addComponent(startField))
                                    .addGap(175, 175, 175))
                                .addComponent(titleLabel)
                                .addComponent(spinnerPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                .addComponent(warningLabel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)))
                        .addGroup(contentPaneLayout.createSequentialGroup()
                            .addContainerGap()
                            .addComponent(optionCheckBox)))
                    .addContainerGap())
        );
        // Top to bottom: title, start row, spinner panel, end row, duration row, check box and
        // warning, then a stretchable gap that keeps the buttons at the bottom.
        contentPaneLayout.setVerticalGroup(
            contentPaneLayout.createParallelGroup()
                .addGroup(contentPaneLayout.createSequentialGroup()
                    .addGap(15, 15, 15)
                    .addComponent(titleLabel)
                    .addGap(18, 18, 18)
                    .addGroup(contentPaneLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                        .addComponent(startLabel)
                        .addComponent(startField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                    .addGap(18, 18, 18)
                    .addComponent(spinnerPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addGap(18, 18, 18)
                    .addGroup(contentPaneLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                        .addComponent(endTextLabel)
                        .addComponent(endField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                    .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                    .addGroup(contentPaneLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                        .addComponent(endLabel)
                        .addComponent(durationField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                    .addGap(18, 18, 18)
                    .addComponent(optionCheckBox)
                    .addGap(18, 18, 18)
                    .addComponent(warningLabel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addComponent(buttonPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addContainerGap())
        );
        // Gives the end and duration fields the same height.
        contentPaneLayout.linkSize(SwingConstants.VERTICAL, new Component[] {endField, durationField});
        // Sizes the dialog to the preferred size of the finished layout, so it must come after all
        // layout setup.
        pack();
    }

    private JTextField placeholderField;
    private JLabel titleLabel;
    private JLabel startLabel;
    /**
     * Read-only; holds the start time text that recalculate parses.
     */
    private JTextField startField;
    private JLabel endTextLabel;
    /**
     * Read-only; shows the computed end time, or the reset text after a parse failure.
     */
    private JTextField endField;
    private JLabel endLabel;
    private JPanel spinnerPanel;
    private JSpinner yearsSpinner;
    private JLabel yearsLabel;
    private JLabel monthsLabel;
    private JSpinner monthsSpinner;
    private JLabel daysLabel;
    private JSpinner daysSpinner;
    private JLabel hoursLabel;
    private JSpinner hoursSpinner;
    private JLabel minutesLabel;
    private JSpinner minutesSpinner;
    private JLabel secondsLabel;
    private JSpinner secondsSpinner;
    private JPanel buttonPanel;
    private JButton okButton;
    private JButton cancelButton;
    /**
     * Read-only display of durationText.
     */
    private JTextField durationField;
    /**
     * Shown only when the computed end time lies in the future.
     */
    private JLabel warningLabel;
    /**
     * Its selection state is the second argument to applyTimeOffset in onOk.
     */
    private JCheckBox optionCheckBox;
    /**
     * Last successfully computed duration text; it starts empty and is the value onOk sends.
     */
    private String durationText = "";
}
