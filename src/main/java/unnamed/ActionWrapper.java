/*
 * Swing action named by prop; every event runs ActionTarget.runAction on the stored owner target.
 */
package unnamed;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

public class ActionWrapper extends AbstractAction
{
  public final ActionTarget owner;

  public ActionWrapper(ActionTarget code, String prop)
  {
    super(prop);
    owner = code;
  }

  @Override
  public void actionPerformed(ActionEvent e) {ActionTarget.runAction(owner);}
}
