package jcolumn;

import javax.swing.JEditorPane;

/**
 * The description of a shortable cell, with its links: the one to the help on the short sale
 * fields and the one that opens the stock loan tool for the contract.
 */
public class SlbToolOwner extends JEditorPane
{
  public SlbToolOwner(ShortableCellInfo info)
  {
    super("text/html", info.getFullTooltip());
    setEditable(false);
    addHyperlinkListener(new SlbToolLinkListener(this));
  }
}
