/*
 * Shared, mutable static key strokes for commands, built from AWT key codes and modifier masks.
 */
package solvazo;

import java.awt.Toolkit;

import javax.swing.KeyStroke;

public class Shortcuts
{
  /**
   * The platform's menu shortcut modifier: Ctrl on most systems, Command on macOS. Static
   * initialisers run in textual order, so this must stay above every stroke that reads it.
   */
  public static int menuMask = Toolkit.getDefaultToolkit().getMenuShortcutKeyMaskEx();
  
  /**
   * Key codes are KeyEvent constants: 65 is A, 67 C, 86 V, 83 S, 84 T, 75 K, 73 I, 77 M, 79 O, 76
   * L, 80 P, 82 R.
   */
  public static KeyStroke selectAll = KeyStroke.getKeyStroke(65, menuMask);
  public static KeyStroke copy = KeyStroke.getKeyStroke(67, menuMask);
  public static KeyStroke paste = KeyStroke.getKeyStroke(86, menuMask);
  public static KeyStroke save = KeyStroke.getKeyStroke(83, menuMask);
  /**
   * Mask 64 is Shift alone, so this is Shift+S with no menu modifier.
   */
  public static KeyStroke saveAs = KeyStroke.getKeyStroke(83, 64);
  public static KeyStroke newTab = KeyStroke.getKeyStroke(84, menuMask);
  public static KeyStroke reopenTab = KeyStroke.getKeyStroke(84, menuMask | 0x1);
  public static KeyStroke keyK = KeyStroke.getKeyStroke(75, menuMask);
  public static KeyStroke info = KeyStroke.getKeyStroke(73, menuMask);
  public static KeyStroke markers = KeyStroke.getKeyStroke(77, menuMask);
  public static KeyStroke open = KeyStroke.getKeyStroke(79, menuMask);
  public static KeyStroke loadList = KeyStroke.getKeyStroke(76, menuMask);
  public static KeyStroke print = KeyStroke.getKeyStroke(80, menuMask);
  public static KeyStroke reset = KeyStroke.getKeyStroke(82, menuMask);
  /**
   * 113 is F2.
   */
  public static KeyStroke rename = KeyStroke.getKeyStroke(113, menuMask);
  /**
   * 115 is F4 and 512 is the Alt mask.
   */
  public static KeyStroke altF4 = KeyStroke.getKeyStroke(115, 512);
  /**
   * 116 is F5, with no modifier.
   */
  public static KeyStroke reload = KeyStroke.getKeyStroke(116, 0);
  public static KeyStroke reloadAll = KeyStroke.getKeyStroke(116, menuMask);
  /**
   * 48 to 53 are the digit keys 0 to 5, pressed with no modifier.
   */
  public static KeyStroke rate0 = KeyStroke.getKeyStroke(48, 0);
  public static KeyStroke rate1 = KeyStroke.getKeyStroke(49, 0);
  public static KeyStroke rate2 = KeyStroke.getKeyStroke(50, 0);
  public static KeyStroke rate3 = KeyStroke.getKeyStroke(51, 0);
  public static KeyStroke rate4 = KeyStroke.getKeyStroke(52, 0);
  public static KeyStroke rate5 = KeyStroke.getKeyStroke(53, 0);
  /**
   * 127 is Delete and 8 is Backspace.
   */
  public static KeyStroke delete = KeyStroke.getKeyStroke(127, 0);
  public static KeyStroke backspace = KeyStroke.getKeyStroke(8, 0);
  
  // 0x40 adds the shift modifier
  public static KeyStroke ctrlExtraI = KeyStroke.getKeyStroke(73, menuMask | 0x40);
  public static KeyStroke ctrlExtraR = KeyStroke.getKeyStroke(82, menuMask | 0x40);
  public static KeyStroke ctrlExtraP = KeyStroke.getKeyStroke(80, menuMask | 0x40);
  /**
   * 78 is N.
   */
  public static KeyStroke ctrlExtraN = KeyStroke.getKeyStroke(78, menuMask | 0x40);
  public static KeyStroke ctrlExtraS = KeyStroke.getKeyStroke(83, menuMask | 0x40);
  public static KeyStroke ctrlExtraL = KeyStroke.getKeyStroke(76, menuMask | 0x40);
  
  /**
   * Digits 0 to 9, codes 48 to 57, combined with the menu modifier.
   */
  public static KeyStroke preset0 = KeyStroke.getKeyStroke(48, menuMask);
  public static KeyStroke preset1 = KeyStroke.getKeyStroke(49, menuMask);
  public static KeyStroke preset2 = KeyStroke.getKeyStroke(50, menuMask);
  public static KeyStroke preset3 = KeyStroke.getKeyStroke(51, menuMask);
  public static KeyStroke preset4 = KeyStroke.getKeyStroke(52, menuMask);
  public static KeyStroke preset5 = KeyStroke.getKeyStroke(53, menuMask);
  public static KeyStroke preset6 = KeyStroke.getKeyStroke(54, menuMask);
  public static KeyStroke preset7 = KeyStroke.getKeyStroke(55, menuMask);
  public static KeyStroke preset8 = KeyStroke.getKeyStroke(56, menuMask);
  public static KeyStroke preset9 = KeyStroke.getKeyStroke(57, menuMask);
}
