/*
 * wraps JOptionPane confirm dialogs, showing msg under title over cmp and returning the clicked
 * option for comparison with the constants below.
 */
package kiwa.ui.window;

import java.awt.Component;

import javax.swing.JOptionPane;

/**
 * general message dialog utilities
 */
public class MsgDialog {

  public static final int YES = JOptionPane.YES_OPTION;
  public static final int NO = JOptionPane.NO_OPTION;
  public static final int CANCEL = JOptionPane.CANCEL_OPTION;

  public static final int OK = JOptionPane.OK_OPTION;

  /**
   * closing the dialog without a button returns JOptionPane.CLOSED_OPTION, which matches none of
   * these constants.
   */
  public static int showYesNoCancelDialog(Component cmp, String title, String msg) {
    return JOptionPane.showConfirmDialog(cmp, msg, title, JOptionPane.YES_NO_CANCEL_OPTION);
  }

  public static int showYesNoDialog(Component cmp, String title, String msg) {
    return JOptionPane.showConfirmDialog(cmp, msg, title, JOptionPane.YES_NO_OPTION);
  }

}
