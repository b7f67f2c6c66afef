package obtator.teltelio;

import obtator.trader.common.TraderUiUtils;

class ChoiceValuesList extends RowPanel
{
  final PasscodeDialog dialog;

  ChoiceValuesList(PasscodeDialog dlg)
  {
    this.dialog = dlg;
  }
  @Override
  protected void populate() {
    addButton(PasscodeDialog.getSubmitAction(this.dialog).getButton());
    add(TraderUiUtils.createDefaultSpacer());
    addButton(PasscodeDialog.getHelpAction(this.dialog).getButton());
  }
}
