/*
 * Dispatches menu and toolbar commands for the main window. Each ActionCommand carries a command
 * string, and actionPerformed compares it in order against decoded label strings, running the
 * first branch that matches; most branches log and then call a MainWindow, ControlPanel or
 * FolderLoader method. Before dispatching, it refreshes the shared static references to the
 * application, window and control panel from the SolvaZoMain singleton and reads the event's
 * modifier keys. Every instance registers itself in a shared static list, so setAllEnabled can
 * switch all active commands at once.
 */
package solvazo;

import java.awt.GraphicsConfiguration;
import java.awt.GraphicsDevice;
import java.awt.GraphicsEnvironment;
import java.awt.event.ActionEvent;
import java.io.File;
import java.util.Vector;

import javax.swing.AbstractAction;
import javax.swing.ImageIcon;
import javax.swing.JFrame;
import javax.swing.JToggleButton;

import solvazo.photo.Photo;

import unnamed.CaptionProvider;
import unnamed.FieldEditor;
import unnamed.Labels1;
import unnamed.Labels3;
import unnamed.ProfileEditor;

public class ActionCommand
  extends AbstractAction
{
  /**
   * When false, setAllEnabled skips this instance, so its enabled state stays whatever was last
   * set on it individually.
   */
  public boolean active = true;
  /**
   * These static references are shared by all instances and reassigned at the start of every
   * actionPerformed call, so they hold nothing until the first command fires.
   */
  private static ControlPanel actionTarget;
  private static SolvaZoMain mainApp;
  /**
   * Every constructed command is added here and none is removed in the shown code, so the list
   * keeps each instance reachable for setAllEnabled.
   */
  private static Vector instances = new Vector();
  /**
   * Compared with equals against decoded labels; it stays empty unless a constructor sets it.
   */
  private String command = "";
  private static MainWindow frame;
  
  public ActionCommand(String cmdName, String cmd)
  {
    super(cmdName);
    command = cmd;
    // Registering here lets setAllEnabled reach this command.
    instances.add(this);
  }
  
  public ActionCommand(String cmdName, ImageIcon icon, String cmd)
  {
    super(cmdName, icon);
    active = true;
    command = cmd;
    // Registers the command exactly as the other constructor does.
    instances.add(this);
  }
  
  /**
   * Only the first branch whose label equals command runs; no later comparison is made once one
   * matches.
   */
  public void actionPerformed(ActionEvent e)
  {
    // Refreshed on every call so the static fields, and the anonymous Runnable further down that
    // reads frame, see the current window.
    mainApp = SolvaZoMain.getInstance();
    frame = mainApp.mainWindow;
    actionTarget = mainApp.controlPanel;
    String fn = "";
    int col = 0;
    // Fixed columns have no caption. For a selected column at or past fixedColumnCount, col is the
    // offset into the caption provider: with fixedColumnCount 4 and selectedColumn 6, col is 2.
    // Otherwise fn stays empty and col stays 0.
    if (MainWindow.selectedColumn >= PhotoTableModel.fixedColumnCount) {
      col = MainWindow.selectedColumn - PhotoTableModel.fixedColumnCount;
      fn = CaptionProvider.getInstance().getCaption(col);
    }
    int mod = 0;
    // A null event leaves mod at 0, so the modifier-dependent branches take their plain path.
    if (e != null) {
      mod = e.getModifiers();
    }
    if (command.equals(Labels1.decode("")))
    {
      // 0x1 is ActionEvent.SHIFT_MASK and 0x40 is InputEvent.SHIFT_DOWN_MASK, so either Shift
      // encoding triggers resetAll; the table is refreshed in both cases.
      if (((mod & 0x1) != 0) || ((mod & 0x40) != 0))
      {
        AppLogger.logWarning(Labels3.decode(""));
        frame.getSequence().resetAll();
      }
      else
      {
        AppLogger.logWarning(Labels1.decode(""));
      }
      frame.refreshTable();
    }
    else if (command.equals(Labels3.decode("")))
    {
      AppLogger.logWarning(Labels1.decode(""));
      frame.getSequence().resetAll();
      frame.refreshTable();
    }
    else if (command.equals(Labels3.decode("")))
    {
      frame.openFolder();
    }
    else if (command.equals(Labels1.decode("")))
    {
      frame.reloadFolder();
    }
    else if (command.equals(Labels3.decode("")))
    {
      // 0x1 is SHIFT_MASK and 0x4 is META_MASK; the modifier only changes what is logged, and the
      // event itself is always forwarded to handleToolbarAction.
      if (((mod & 0x1) != 0) || ((mod & 0x4) != 0))
      {
        AppLogger.logWarning(Labels1.decode(""));
      }
      else
      {
        AppLogger.logInfo(Labels3.decode(""));
      }
      frame.handleToolbarAction(e);
    }
    else if (command.equals(Labels1.decode("")))
    {
      AppLogger.logWarning(Labels3.decode(""));
      frame.setBusyState(1);
    }
    else if (command.equals(Labels1.decode("")))
    {
      AppLogger.logWarning(Labels3.decode(""));
    }
    else if (command.equals(Labels1.decode("")))
    {
      frame.showPreferences();
    }
    else if (command.equals(Labels3.decode("")))
    {
      frame.showAboutDialog();
    }
    else if (command.equals(Labels1.decode("")))
    {
      frame.showHelp();
    }
    else if (command.equals(Labels3.decode("")))
    {
      // Nothing happens without a preview panel. With Shift or Meta held, saveMetadataAll is
      // called with false; otherwise saveMetadata runs for the current photo.
      if (frame.getPreviewPanel() != null) {
        if (((mod & 0x1) != 0) || ((mod & 0x4) != 0))
        {
          AppLogger.logWarning(Labels1.decode(""));
          frame.saveMetadataAll(mainApp.getCurrentPhoto(), false);
        }
        else
        {
          AppLogger.logWarning(Labels3.decode(""));
          frame.saveMetadata(mainApp.getCurrentPhoto());
        }
      }
    }
    else if (command.equals(Labels1.decode("")))
    {
      AppLogger.logWarning(Labels3.decode(""));
      frame.autoTransition();
    }
    else if (command.equals(Labels1.decode("")))
    {
      AppLogger.logWarning(Labels3.decode(""));
    }
    else if (command.equals(Labels1.decode("")))
    {
      frame.setViewMode(4);
    }
    else if (command.equals(Labels3.decode("")))
    {
      frame.setViewMode(2);
    }
    else if (command.equals(Labels1.decode("")))
    {
      frame.setViewMode(3);
    }
    else if (command.equals(Labels3.decode("")))
    {
      frame.setViewMode(4);
    }
    else if (command.equals(Labels1.decode("")))
    {
      frame.setViewMode(5);
    }
    else if (command.equals(Labels3.decode("")))
    {
      frame.setViewMode(0);
    }
    else if (command.equals(Labels1.decode("")))
    {
      frame.toggleFullScreen();
    }
    else if (command.equals(Labels3.decode("")))
    {
      // Export runs only when a preview panel exists, and it uses the current photo with the
      // window's exportOptions.
      if (frame.getPreviewPanel() != null) {
        frame.exportSequence(mainApp.getCurrentPhoto(), frame.exportOptions);
      }
    }
    else if (command.equals(Labels1.decode("")))
    {
      AppLogger.logWarning(Labels3.decode(""));
      frame.editRow(frame.getTable().getSelectedRow());
    }
    else if (command.equals(Labels1.decode("")))
    {
      AppLogger.logWarning(Labels3.decode(""));
      frame.processRows(frame.getTable().getSelectedRows(), false);
      
    }
    else if (command.equals(Labels1.decode("")))
    {
      AppLogger.logWarning(Labels3.decode(""));
      frame.processRows(frame.getTable().getSelectedRows(), true);
    }
    else if (command.equals(Labels1.decode("")))
    {
      AppLogger.logWarning(Labels3.decode(""));
      frame.openRenderDialog();
    }
    else if (command.equals(Labels1.decode("")))
    {
      frame.loadPhoto(SolvaZoMain.getInstance().getCurrentPhoto());
    }
    else if (command.equals(Labels3.decode("")))
    {
      AppLogger.logWarning(Labels1.decode(""));
      frame.showWizard();
    }
    else if (command.equals(Labels3.decode("")))
    {
      AppLogger.logWarning(Labels1.decode(""));
      frame.createKeyframes();
    }
    else if (command.equals(Labels3.decode("")))
    {
      AppLogger.logWarning(Labels1.decode(""));
      frame.removeKeyframes();
    }
    else if (command.equals(Labels3.decode("")))
    {
      AppLogger.logWarning(Labels1.decode(""));
      frame.resetKeyframes();
    }
    else if (command.equals(Labels3.decode("")))
    {
      AppLogger.logWarning(Labels1.decode(""));
      frame.showMessage(Messages.getString(Labels3.decode("")), false);
    }
    else if (command.equals(Labels1.decode("")))
    {
      AppLogger.logWarning(Labels3.decode(""));
      frame.startRendering(false);
    }
    else if (command.equals(Labels1.decode("")))
    {
      AppLogger.logWarning(Labels3.decode(""));
      frame.showLog();
    }
    else if (command.equals(Labels1.decode("")))
    {
      frame.showStatistics();
    }
    else if (command.equals(Labels3.decode("")))
    {
      AppLogger.logWarning(Labels1.decode(""));
      frame.clearCache();
    }
    else if (command.equals(Labels3.decode("")))
    {
      // The column commands log the caption computed above, which is empty when a fixed column is
      // selected.
      AppLogger.logWarning("" + fn);
      frame.copyColumnValues();
    }
    else if (command.equals(Labels1.decode("")))
    {
      AppLogger.logWarning("" + fn);
      // The boolean passed to fillColumn is the only difference between this branch and the next.
      frame.fillColumn(frame.selectedColumn, false);
    }
    else if (command.equals(Labels3.decode("")))
    {
      AppLogger.logWarning("" + fn);
      frame.fillColumn(frame.selectedColumn, true);
    }
    else if (command.equals(Labels1.decode("")))
    {
      AppLogger.logWarning("" + fn);
      frame.clearColumn(frame.selectedColumn);
    }
    else if (command.equals(Labels3.decode("")))
    {
      AppLogger.logWarning("" + fn);
      frame.pasteColumnValues();
    }
    else if (command.equals(Labels1.decode("")))
    {
      frame.showColumnChooser();
    }
    else if (command.equals(Labels3.decode("")))
    {
      AppLogger.logWarning(Labels1.decode(""));
      frame.editFields(mainApp.getCurrentPhoto(), new FieldEditor());
    }
    else if (command.equals(Labels3.decode("")))
    {
      AppLogger.logWarning(Labels1.decode(""));
      frame.editProfile(mainApp.getCurrentPhoto(), new ProfileEditor());
    }
    else if (command.equals(Labels3.decode("")))
    {
      AppLogger.logWarning(Labels1.decode(""));
      actionTarget.activate();
    }
    else if (command.equals(Labels3.decode("")))
    {
      AppLogger.logWarning(Labels1.decode(""));
      actionTarget.deactivate();
    }
    else if (command.equals(Labels3.decode("")))
    {
      AppLogger.logWarning(Labels1.decode(""));
      frame.getTable().selectAll();


      frame.updateView();
    }
    else if (command.equals(Labels3.decode("")))
    {
      AppLogger.logWarning(Labels1.decode(""));
      // A toggle button starts playback only when it becomes selected, and deselecting it does
      // nothing here; any other source starts playback unconditionally. Reading getSource requires
      // a non-null event.
      if ((e.getSource() instanceof JToggleButton))
      {
        JToggleButton tb = (JToggleButton)e.getSource();
        if (tb.isSelected()) {
          frame.startPlayback();
        }
      }
      else
      {
        frame.startPlayback();
      }
    }
    else if (command.equals(Labels3.decode("")))
    {
      AppLogger.logWarning(Labels1.decode(""));
      frame.stopPlayback();
    }
    else if (command.equals(Labels3.decode("")))
    {
      AppLogger.logWarning(Labels1.decode(""));
      frame.showPlayer();
    }
    else if (command.equals(Labels3.decode("")))
    {
      AppLogger.logWarning(Labels1.decode(""));
      frame.exportVideo();
    }
    else if (command.equals(Labels3.decode("")))
    {
      frame.undo();
    }
    else if (command.equals(Labels1.decode("")))
    {
      frame.redo();
    }
    else if (command.equals(Labels3.decode("")))
    {
      AppLogger.logWarning(Labels1.decode(""));
      frame.showVisualPreview();
    }
    else if (command.equals(Labels3.decode("")))
    {
      AppLogger.logWarning(Labels1.decode(""));
    }
    else if (command.equals(Labels3.decode("")))
    {
      AppLogger.logWarning(Labels1.decode(""));
      frame.showAssistant();
    }
    else if (command.equals(Labels3.decode("")))
    {
      AppLogger.logWarning(Labels1.decode(""));
      frame.getFolderLoader().load(null, frame.getFolderPath(), false, true);
    }
    else if (command.equals(Labels3.decode("")))
    {
      AppLogger.logWarning(Labels1.decode(""));
      // Runs only with a non-empty folder path. The loader is asked for its dialog only when the
      // sequence has no previews yet.
      if ((frame.getFolderPath() != null) && (!frame.getFolderPath().isEmpty()))
      {
        File watchFile = new File(frame.getFolderPath());
        

        boolean dialog = !frame.getSequence().hasPreviews();
        frame.getFolderLoader().loadWithOptions(null, frame.getFolderPath(), false, true, dialog, true);
      }
    }
    else if (!command.equals(Labels3.decode(""))) {
      if (command.equals(Labels1.decode("")))
      {
        frame.showBatchDialog();
      }
      else if (command.equals(Labels3.decode("")))
      {
        AppLogger.logWarning(Labels1.decode(""));
      }
      else if (!command.equals(Labels3.decode("")))
      {
        if (command.equals(Labels1.decode("")))
        {
          AppLogger.logWarning(Labels3.decode(""));
        }
        else if (command.equals(Labels1.decode("")))
        {
          AppLogger.logWarning(Labels3.decode(""));
        }
        else if (command.equals(Labels1.decode("")))
        {
          AppLogger.logWarning(Labels3.decode(""));
          frame.resetWorkflow();
        }
        else if (command.equals(Labels1.decode("")))
        {
          AppLogger.logWarning(Labels3.decode(""));
          // Resets render and export settings and disables rendering. Save stays enabled only if
          // the sequence is initialized, and the progress panel is cleared.
          frame.renderSettings.reset();
          frame.exportSettingsPanel.reset();
          frame.getToolbar().getRenderButton().setEnabled(false);
          frame.setRenderEnabled(false);
          frame.buttonPanel.saveButton.setEnabled(frame.getSequence().isInitialized());
          frame.getToolbar().getProgressPanel().clear();
        }
        else if (command.equals(Labels1.decode("")))
        {
          AppLogger.logWarning(Labels3.decode(""));
          // Unselects the preview toggle and clears the previews, then sets zoom level 9. The
          // preview button is disabled and the sequence progress is set to 0 before the status is
          // refreshed.
          frame.getToolbar().getPreviewToggle().setSelected(false);
          frame.getSequence().clearPreviews();
          frame.getPreviewPanel().setZoomLevel(9);
          frame.updateView();
          frame.buttonPanel.previewButton.setEnabled(false);
          frame.getSequence().getProgress().setValue(0);
          frame.updateStatus();
        }
        else if (command.equals(Labels1.decode("")))
        {
          AppLogger.logWarning(Labels3.decode(""));
          frame.showDeflicker();
        }
        else if (command.equals(Labels1.decode("")))
        {
          AppLogger.logWarning(Labels3.decode(""));
          frame.applyDeflicker();
        }
        else if (command.equals(Labels1.decode("")))
        {
          AppLogger.logWarning(Labels3.decode(""));
        }
        else if (command.equals(Labels1.decode("")))
        {
          AppLogger.logWarning(Labels3.decode(""));
        }
        else if (command.equals(Labels1.decode(""))) {
          frame.showTools();
        } else if (command.equals(Labels3.decode(""))) {
          AppLogger.logWarning(Labels1.decode(""));
          // Calls reload on the current photo and then redisplays it, so a current photo must
          // exist.
          Photo p = SolvaZoMain.getInstance().getCurrentPhoto();
          p.reload();
          frame.showPhoto(p);
        } else if (!command.equals(Labels3.decode(""))) {
          if (command.equals(Labels1.decode(""))) {
            AppLogger.logWarning("" + fn);
            Photo p = SolvaZoMain.getInstance().getCurrentPhoto();
            // Subtracting fixedColumnCount from the window's selected column gives the same offset
            // as col above; that column is then applied to the current photo.
            SolvaZoMain.mainWindow.applyColumnToPhoto(p, SolvaZoMain.mainWindow.selectedColumn - PhotoTableModel.fixedColumnCount, false);
          } else if (!command.equals(Labels3.decode("")) && !command.equals(Labels1.decode(""))) {
            if (command.equals(Labels3.decode("")))
            {
              AppLogger.logWarning(Labels1.decode(""));
              // Guards against a missing or empty sequence before passing its initialized flag to
              // the loader.
              if ((frame.getSequence() != null) && (frame.getSequence().size() > 0)) {
                frame.getFolderLoader().applyState(frame.getSequence().isInitialized());
              }
            }
            else if (command.equals(Labels3.decode("")))
            {
              // Captures the current screen device before the deferred move, so the Runnable can
              // compare device IDs against it.
              final GraphicsConfiguration currentConfig = frame.getGraphicsConfiguration();
              final GraphicsDevice currentGD = currentConfig.getDevice();
              
              System.out.println("" + currentGD.getIDstring());
              

              // Move the window onto the first screen other than the current one
              MainWindow.runLater(new Runnable()
              {
                public void run() {
                  // The window is hidden during the move and shown again after the loop, whether
                  // or not another screen was found.
                  frame.setVisible(false);
                  
                  GraphicsEnvironment gc = GraphicsEnvironment.getLocalGraphicsEnvironment();
                  GraphicsDevice[] gs = gc.getScreenDevices();
                  for (GraphicsDevice gd : gs)
                  {
                    System.out.println(gd.getIDstring());
                    if (!gd.getIDstring().contentEquals(currentGD.getIDstring()))
                    {
                      // A throwaway frame on the target device's default configuration gives
                      // setLocationRelativeTo a reference point on that screen; it is disposed
                      // right after.
                      JFrame temp = new JFrame(gd.getDefaultConfiguration());
                      frame.pack();
                      
                      // Size is the screen's bounds less 200 pixels each way, so 1920x1080 becomes
                      // 1720x880.
                      int newFrameWidth = gd.getDefaultConfiguration().getBounds().width - 200;
                      int newFrameHeight = gd.getDefaultConfiguration().getBounds().height - 200;
                      frame.setSize(newFrameWidth, newFrameHeight);
                      

                      frame.setLocationRelativeTo(temp);
                      
                      temp.dispose();
                      // Stops at the first other device. With a single screen the loop moves
                      // nothing and the window simply reappears.
                      break;
                    }
                  }
                  frame.setVisible(true);
                  frame.repaint();
                }
              });
            }
          }
        }
      }
    }
  }
  
  /**
   * Applies val only to instances whose active flag is true; inactive ones keep their current
   * enabled state.
   */
  public static void setAllEnabled(boolean val)
  {
    for (int i = 0; i < instances.size(); i++)
    {
      ActionCommand c = (ActionCommand)instances.get(i);
      if (c.active) {
        c.setEnabled(val);
      }
    }
  }
  
  /**
   * Only controls whether setAllEnabled touches this command; it does not change the enabled state
   * itself.
   */
  public void setActive(boolean val)
  {
    active = val;
  }
}
