package obtator.teltelio;

import obtator.trader.common.TraderUiUtils;
import obtator.trader.common.tag.TagLabel;

class CardValuesList extends RowPanel
{
  final PasscodeDialog dialog;

  CardValuesList(PasscodeDialog dlg)
  {
    this.dialog = dlg;
  }
  @Override
  protected void populate()
  {
    add(new TagLabel("Card_Values"));
    add(TraderUiUtils.createDefaultSpacer());
    add(PasscodeDialog.getPasscodeField(this.dialog));
  }
}
