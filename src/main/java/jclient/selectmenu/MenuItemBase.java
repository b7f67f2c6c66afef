package jclient.selectmenu;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JMenuItem;

import jclient.AppContext;

import jfix.InstrumentDetails;

/**
 * A menu item of the select menu for one kind of instrument. Choosing it selects the item's
 * entry; subclasses act on the choice themselves.
 */
public class MenuItemBase extends JMenuItem implements ActionListener
{
  private static final long serialVersionUID = 1L;

  protected final MenuItemInfo info;
  private final InstrumentDetails kind;

  public MenuItemBase(MenuItemInfo info, String caption, InstrumentDetails kind)
  {
    super(caption);
    this.info = info;
    this.kind = kind;
    setEnabled(info.isEnabled());
    setToolTipText(info.getTooltip());
    addActionListener(this);
  }

  public MenuItemInfo getInfo()
  {
    return info;
  }

  public InstrumentDetails getKind()
  {
    return kind;
  }

  public String getCaption()
  {
    return getText();
  }

  protected AppContext getController()
  {
    return AppContext.getInstance();
  }

  @Override
  public void actionPerformed(ActionEvent ev)
  {
    onAction(ev);
  }

  /** Selects the item's entry. */
  public void onAction(ActionEvent ev)
  {
    info.onSelected();
  }
}
