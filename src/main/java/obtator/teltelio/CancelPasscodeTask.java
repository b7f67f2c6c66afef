/*
 * Runnable that, when run, cancels the passcode dialog it was built with.
 */
package obtator.teltelio;

class CancelPasscodeTask
  implements Runnable
{
  final PasscodeDialog dialog;

  CancelPasscodeTask(PasscodeDialog aDialog)
  {
    dialog = aDialog;
  }

  @Override
  public void run()
  {
    dialog.doCancel();
  }
}
