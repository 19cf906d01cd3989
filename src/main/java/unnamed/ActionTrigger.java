package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * On every action, passes -1 for each value and {@code true} to the controller.
 *
 */
public class ActionTrigger
  implements ActionListener {

  /**
   * Controller being controlled by these actions.
   *
   */
  public final TimelapseSettingsPanel controller;

  /**
   * Default constructor.
   *
   * @param aController the controller being controlled by these actions
   */
  public ActionTrigger(final TimelapseSettingsPanel aController) {
    controller = aController;
  }

  /**
   * Invoked when an action occurs.
   */
  @Override
  public void actionPerformed(final ActionEvent e) {
    controller.setValuesAndEnabled(-1, -1, -1, true);
  }
}
