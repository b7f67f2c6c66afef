package obtator.teltelio;

import obtator.trader.common.tag.TagLabel;

class IndexNumbersList extends RowPanel
{
  final PasscodeDialog dialog;

  IndexNumbersList(PasscodeDialog dlg)
  {
    this.dialog = dlg;
  }
  @Override
  protected void populate() {
    add(new TagLabel("Index_Numbers"));
  }
}
