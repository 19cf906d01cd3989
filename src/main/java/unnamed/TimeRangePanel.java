/*
 * Edits a start and end time of day, plus seven on/off settings, through four spinners and seven
 * check boxes, and keeps a plain-field copy of them that callers read through the getters.
 * initComponents builds and lays out the controls and attaches listener objects that each receive
 * this panel. readControls copies control state into the fields and applies the 24:00 cap and the
 * end-not-before-start rule. The eleven-argument constructor runs the default constructor first,
 * so the controls exist before it pushes its values into them. The label click handlers write only
 * to controls, while the getters and getFormattedTimes return the fields as last set.
 */
package unnamed;

import java.awt.Component;
import java.awt.event.ItemEvent;
import java.awt.event.MouseEvent;

import javax.swing.GroupLayout;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JSpinner;
import javax.swing.LayoutStyle;
import javax.swing.SpinnerNumberModel;
import javax.swing.SwingConstants;
import javax.swing.event.ChangeEvent;

import solvazo.Messages;
import solvazo.UiDefaultsSetup;

/**
 * Extends JPanel and installs itself as the GroupLayout host, so the whole editor can be added to
 * a container as one component.
 */
public class TimeRangePanel  extends JPanel
{

  /**
   * Time fields default to a 00:00 start and a 24:00 end, matching the initial spinner models, so
   * a panel from the no-argument constructor reports the full day before any control is touched.
   */
  private int startHour = 0;
  private int startMinute = 0;
  private int endHour =
    24;
  private int endMinute = 0;
  /**
   * All seven settings start true, matching the check boxes, which initComponents also selects.
   * Each field is fed by a differently named box: flagC from flagE, flagH from flagD2, flagD from
   * flagA, flagB from flagL, flagJ from flagF, flagBSetting from flagCheckB and flagI from
   * flagCheckC.
   */
  private boolean flagC = true;
  private boolean flagH = true;
  private boolean flagD = true;
  private boolean flagB = true;
  private boolean flagJ = true;
  private boolean flagBSetting = true;
  private boolean flagI = true;

    // Variables declaration - do not modify
    private JLabel endLabel;
    private JSpinner startMinuteSpinner;
    private JSpinner endMinuteSpinner;
    private JSpinner endHourSpinner;
    /**
     * The boxes are laid out left to right as flagE, flagD2, flagA, flagL, flagF, flagCheckB,
     * flagCheckC, which differs from this declaration order.
     */
    private JCheckBox flagE;
    private JCheckBox flagD2;
    private JCheckBox flagA;
    private JCheckBox flagL;
    private JCheckBox flagF;
    private JCheckBox flagCheckC;
    private JLabel gapLabel;
    private JLabel startLabel;
    private JLabel startTitleLabel;
    private JSpinner startHourSpinner;
    private JCheckBox flagCheckB;
    // End of variables declaration

  public String getFormattedTimes()
  {
    // Formats the fields, not the spinners, so the result reflects the constructor's values or the
    // last readControls run.
    return formatTimes(startHour, startMinute, endHour,
      endMinute);
  }


  public boolean isFlagC()
  {
    return flagC;
  }


  public boolean isFlagH()
  {
    return flagH;
  }


  public boolean isFlagD()
  {
    return flagD;
  }

  public boolean isFlagB() {
    return flagB;
  }

    public boolean isFlagJ()
  {
    return flagJ;
  }


  public boolean isFlagBSetting()
  {
    return flagBSetting;
  }

  public boolean isFlagI()
  {
    return flagI;
  }

  public int getStartHour()
  {
    return startHour;
  }

  public int getStartMinute()
  {
    return startMinute;
  }

  public int getEndHour()
  {
    return endHour;
  }

  public int getEndMinute()
  {
    return endMinute;
  }

  /**
   * Controls come up at their defaults, which equal the field defaults, so no values need copying
   * in either direction here.
   */
  public TimeRangePanel()
  {
    initComponents();
  }


  /**
   * Arguments are not range-checked here; they go straight into the fields and spinners, and the
   * cap and ordering rules are applied only when readControls next runs.
   */
  public TimeRangePanel(int startHour, int startMinute, int endHour,
    int endMinute, boolean flagC, boolean flagH,
    boolean flagD, boolean flagB, boolean flagJ, boolean flagBSetting,
    boolean flagI)
  {
    // this() must come first: it creates the spinners and check boxes that the lines below
    // dereference.
    this();
    this.startHour = startHour;
    this.startMinute = startMinute;
    this.endHour = endHour;
    this.endMinute = endMinute;
    this.flagC = flagC;
    this.flagH = flagH;
    this.flagD = flagD;
    this.flagB = flagB;
    this.flagJ = flagJ;
    this.flagBSetting = flagBSetting;
    this.flagI = flagI;

    startHourSpinner.setValue(this.startHour);
    startMinuteSpinner.setValue(this.startMinute);
    endHourSpinner.setValue(this.endHour);
    endMinuteSpinner.setValue(this.endMinute);

    // Each box is set from its paired argument, e.g. flagE from flagC; swapping a pair would leave
    // a box and its field disagreeing until readControls next runs.
    flagE.setSelected(flagC);
    flagD2.setSelected(flagH);
    flagA.setSelected(flagD);
    flagL.setSelected(flagB);
    flagF.setSelected(flagJ);
    flagCheckB.setSelected(flagBSetting);
    flagCheckC.setSelected(flagI);


  }


  private void initComponents()
    {

        startTitleLabel = new JLabel();
        endLabel = new JLabel();
        startHourSpinner = new JSpinner();
        startMinuteSpinner = new JSpinner();
        startLabel = new JLabel();
        endHourSpinner = new JSpinner();
        endMinuteSpinner = new JSpinner();
        gapLabel = new JLabel();
        flagE = new JCheckBox();
        flagD2 = new JCheckBox();
        flagA = new JCheckBox();
        flagL = new JCheckBox();
        flagF = new JCheckBox();
        flagCheckB = new JCheckBox();
        flagCheckC = new JCheckBox();

        // Both row labels use a font two points smaller than the default and are right-aligned so
        // their text sits against the spinner column.
        startTitleLabel.setFont(startTitleLabel.getFont().deriveFont(startTitleLabel.getFont().getSize()-2f));
        startTitleLabel.setHorizontalAlignment(SwingConstants.RIGHT);
        startTitleLabel.setText(Messages.getString(MetadataHolder.decodeString("")));
        startTitleLabel.setHorizontalTextPosition(SwingConstants.LEFT);
        startTitleLabel.addMouseListener(new StartLabelClickListener(this));


        endLabel.setFont(endLabel.getFont().deriveFont(endLabel.getFont().getSize()-2f));
        endLabel.setHorizontalAlignment(SwingConstants.RIGHT);
        endLabel.setText(Messages.getString(TileProcessor.decodeString("")));
        endLabel.setHorizontalTextPosition(SwingConstants.LEFT);
        endLabel.addMouseListener(new EndLabelClickListener(this));

        // Each spinner borrows a fresh JLabel's font, so it matches ordinary labels rather than
        // the smaller row labels.
        startHourSpinner.setFont((new JLabel()).getFont());
        // Hours range 0 to 24 so 24:00 can express the end of the day; this also allows 24 with a
        // nonzero minute, which readControls pulls back to 24:00.
        startHourSpinner.setModel(new SpinnerNumberModel(0, 0, 24, 1));
        startHourSpinner.addChangeListener(new StartHourChangeListener(this));

        startMinuteSpinner.setFont((new JLabel()).getFont());
        // Minutes step by 5 within 0 to 59, so the arrows move through 0, 5, and so on up to 55.
        startMinuteSpinner.setModel(new SpinnerNumberModel(0, 0, 59, 5));
        startMinuteSpinner.addChangeListener(new StartMinuteChangeListener(this));

        startLabel.setText("");

        endHourSpinner.setFont((new JLabel()).getFont());
        // The end hour starts at 24 to match the endHour field default.
        endHourSpinner.setModel(new SpinnerNumberModel(24, 0, 24, 1));
        endHourSpinner.addChangeListener(new EndHourChangeListener(this));

        endMinuteSpinner.setFont((new JLabel()).getFont());
        endMinuteSpinner.setModel(new SpinnerNumberModel(0, 0, 59, 5));
        endMinuteSpinner.addChangeListener(new EndMinuteChangeListener(this));

        gapLabel.setText("");

        // Each box starts selected to match its true field default, and all seven share the same
        // pair of rollover icons for the unselected and selected states.
        flagE.setSelected(true);
        flagE.setText(MetadataHolder.decodeString(""));
        flagE.setToolTipText("");
        flagE.setRolloverIcon(UiDefaultsSetup.font16c);
        flagE.setRolloverSelectedIcon(UiDefaultsSetup.font16j);
        flagE.addItemListener(new ToggleListenerOne(this));

        flagD2.setSelected(true);
        flagD2.setText(TileProcessor.decodeString(""));
        flagD2.setToolTipText("");
        flagD2.setRolloverIcon(UiDefaultsSetup.font16c);
        flagD2.setRolloverSelectedIcon(UiDefaultsSetup.font16j);
        flagD2.addItemListener(new ToggleListenerTwo(this));

        flagA.setSelected(true);
        flagA.setText(MetadataHolder.decodeString(""));
        flagA.setRolloverIcon(UiDefaultsSetup.font16c);
        flagA.setRolloverSelectedIcon(UiDefaultsSetup.font16j);
        flagA.addItemListener(new ToggleListenerThree(this));

        flagL.setSelected(true);
        flagL.setText(TileProcessor.decodeString(""));
        flagL.setRolloverIcon(UiDefaultsSetup.font16c);
        flagL.setRolloverSelectedIcon(UiDefaultsSetup.font16j);
        flagL.addItemListener(new ToggleListenerFour(this));

        flagF.setSelected(true);
        flagF.setText(MetadataHolder.decodeString(""));
        flagF.setRolloverIcon(UiDefaultsSetup.font16c);
        flagF.setRolloverSelectedIcon(UiDefaultsSetup.font16j);
        flagF.addItemListener(new ToggleListenerFive(this));

        flagCheckB.setSelected(true);
        flagCheckB.setText(TileProcessor.decodeString(""));
        flagCheckB.setRolloverIcon(UiDefaultsSetup.font16c);
        flagCheckB.setRolloverSelectedIcon(UiDefaultsSetup.font16j);
        flagCheckB.addItemListener(new ToggleListenerSix(this));

        flagCheckC.setSelected(true);
        flagCheckC.setText(MetadataHolder.decodeString(""));
        flagCheckC.setRolloverIcon(UiDefaultsSetup.font16c);
        flagCheckC.setRolloverSelectedIcon(UiDefaultsSetup.font16j);
        flagCheckC.addItemListener(new ToggleListenerSeven(this));

        // Horizontally there are two rows: a time grid of four columns (row labels, hour spinners,
        // the two middle labels, minute spinners) and, below it, the seven check boxes in one
        // sequence.
        GroupLayout layout = new GroupLayout(this);
        setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap(8, Short.MAX_VALUE)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(layout.createSequentialGroup()
                        .addGroup(layout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                            .addComponent(startTitleLabel, GroupLayout.Alignment.LEADING, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                            .addComponent(endLabel, GroupLayout.Alignment.LEADING, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                        .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                        .addGroup(layout.createParallelGroup(GroupLayout.Alignment.CENTER)
                            .addComponent(endHourSpinner, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                            .addComponent(startHourSpinner, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addGroup(layout.createParallelGroup(GroupLayout.Alignment.CENTER)
                            .addComponent(startLabel)
                            .addComponent(gapLabel))
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addGroup(layout.createParallelGroup(GroupLayout.Alignment.CENTER)
                            .addComponent(startMinuteSpinner, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                            .addComponent(endMinuteSpinner, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                        .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                    .addGroup(layout.createSequentialGroup()
                        .addComponent(flagE)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(flagD2)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(flagA)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(flagL)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(flagF)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(flagCheckB)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(flagCheckC)
                        .addContainerGap(22, Short.MAX_VALUE))))
        );

        // Linking widths keeps all four spinners the same size so the hour and minute columns line
        // up.
        layout.linkSize(SwingConstants.HORIZONTAL, new Component[] {endHourSpinner, endMinuteSpinner, startHourSpinner, startMinuteSpinner});

        layout.linkSize(SwingConstants.HORIZONTAL, new Component[] {flagF, flagE, flagCheckB, flagCheckC, flagL, flagD2, flagA});
        // Vertically the first row pairs the start spinners with endLabel and startLabel, and the
        // second pairs startTitleLabel with the end spinners and gapLabel, so each label's row is
        // set here and not by its name; the check boxes follow 18 pixels below on a shared
        // baseline.
        layout.setVerticalGroup(
          layout.createParallelGroup(GroupLayout.Alignment.LEADING)
          .addGroup(layout.createSequentialGroup()
              .addContainerGap()
              .addGroup(layout.createParallelGroup(GroupLayout.Alignment.CENTER)
                  .addComponent(startMinuteSpinner, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                  .addComponent(startHourSpinner, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                  .addComponent(endLabel)
                  .addComponent(startLabel))
              .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
              .addGroup(layout.createParallelGroup(GroupLayout.Alignment.CENTER)
                  .addComponent(startTitleLabel)
                  .addComponent(endHourSpinner, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                  .addComponent(gapLabel)
                  .addComponent(endMinuteSpinner, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
              .addGap(18, 18, 18)
              .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                  .addComponent(flagE)
                  .addComponent(flagD2)
                  .addComponent(flagA)
                  .addComponent(flagL)
                  .addComponent(flagF)
                  .addComponent(flagCheckB)
                  .addComponent(flagCheckC))
              .addContainerGap(35, Short.MAX_VALUE))
      );


      // Vertical links give equal heights within each group: the two row labels, the four spinners
      // and the seven boxes.
      layout.linkSize(SwingConstants.VERTICAL, new Component[] {startTitleLabel, endLabel});
      layout.linkSize(SwingConstants.VERTICAL, new Component[] {endHourSpinner, endMinuteSpinner, startHourSpinner, startMinuteSpinner});
      layout.linkSize(SwingConstants.VERTICAL, new Component[] {flagF, flagE, flagCheckB, flagCheckC, flagL, flagD2, flagA});

    }

  /**
   * Static and independent of any panel, so it formats whatever it is given, in the order start
   * hour, start minute, end hour, end minute, with no range or ordering checks.
   */
  static public String formatTimes(int startHour, int startMinute,
    int endHour, int endMinute)
  {
    return NumberStrings.intToString(startHour) + ""
      + NumberStrings.intToString(startMinute) + ""
      + NumberStrings.intToString(endHour) + ""
      + NumberStrings.intToString(endMinute);
  }

  /**
   * Both change entry points ignore the event and rebuild every field from every control, so one
   * path serves all spinners and boxes.
   */
  void onCheckBoxChanged(ItemEvent event)
  {
    readControls();
  }

  void onSpinnerChanged(ChangeEvent event)
  {
    readControls();
  }

  // A double click resets the start time to 00:00.
  final void onStartLabelClicked(MouseEvent event)
  {
    // Any click count above one qualifies, so a triple click resets too; only the spinners change
    // here, and the fields follow when readControls next runs.
    if (event.getClickCount() > 1)
    {
      startHourSpinner.setValue(0);
      startMinuteSpinner.setValue(0);
    }
  }

  // A double click resets the end time to 24:00.
  void onEndLabelClicked(MouseEvent event)
  {
    // Setting hour 24 and minute 0 gives 24:00, the largest time readControls keeps unchanged.
    if (event.getClickCount() > 1)
    {
      endHourSpinner.setValue(24);
      endMinuteSpinner.setValue(0);
    }
  }

  // Reads all controls, capping both times at 24:00 and keeping the end not before the start.
  private void readControls()
  {
    // The Integer casts rely on the SpinnerNumberModel instances from initComponents, whose values
    // are Integers.
    startHour = (Integer) startHourSpinner.getValue();
    startMinute = (Integer) startMinuteSpinner.getValue();
    endHour = (Integer) endHourSpinner.getValue();
    endMinute = (Integer) endMinuteSpinner.getValue();
    // 1440 minutes is 24:00; with hours capped at 24 this fires only for hour 24 with a nonzero
    // minute, e.g. 24:30 gives 1470 and is reset to 24:00.
    if (startHour * 60 + startMinute > 1440)
    {
      startHour = 24;
      startMinute = 0;
      startHourSpinner.setValue(startHour);
      startMinuteSpinner.setValue(startMinute);
    }
    if (endHour * 60 + endMinute > 1440)
    {
      endHour = 24;
      endMinute = 0;
      endHourSpinner.setValue(endHour);
      endMinuteSpinner.setValue(endMinute);
    }
    // Runs after both caps so it compares capped values. Example: start 10:30 (630) and end 09:15
    // (555) moves the end up to 10:30; an equal start and end is allowed.
    if (endHour * 60 + endMinute < startHour * 60 + startMinute)
    {
      endHour = startHour;
      endMinute = startMinute;
      endHourSpinner.setValue(endHour);
      endMinuteSpinner.setValue(endMinute);
    }
    // The boxes are read after the time rules, and each field takes its paired box as listed at
    // the field declarations.
    flagC = flagE.isSelected();
    flagH = flagD2.isSelected();
    flagD = flagA.isSelected();
    flagB = flagL.isSelected();
    flagJ = flagF.isSelected();
    flagBSetting = flagCheckB.isSelected();
    flagI = flagCheckC.isSelected();

  }

}
