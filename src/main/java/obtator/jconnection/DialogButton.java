/*
 * Base for login-dialog buttons: a subclass supplies onUserAction, which runs after the dialog is
 * disposed.
 */
package obtator.jconnection;

import javax.swing.JButton;
import javax.swing.JComponent;

import obtator.trader.common.TraderUiUtils;
import obtator.trader.common.tag.ButtonTag;

abstract class DialogButton extends JButton {
    final LoginDialog dialog;

  DialogButton(LoginDialog dialog, ButtonTag tag,
               boolean emphasize) {
    super(tag.getLabel());
    this.dialog = dialog;
    // The action carries the same tag label, so the button text stays the tag's label once the
    // action is set.
    super.setAction(new DialogButtonAction(this, tag.getLabel(), dialog));
    if (emphasize) {
      TraderUiUtils.emphasize((JComponent) this);
    }
  }

  abstract void onUserAction();
}
