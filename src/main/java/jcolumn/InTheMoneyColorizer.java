package jcolumn;

import java.awt.Color;
import java.awt.Component;

import belvalio.UISettings;

/**
 * Marks an option that is in the money with a tinted background.
 */
final class InTheMoneyColorizer extends ColorCode
{
  private static final Color IN_THE_MONEY = new Color(255, 250, 205);

  InTheMoneyColorizer(String s)
  {
    super(s, null);
  }

  @Override
  void paint(Component source, UISettings settings)
  {
    source.setBackground(IN_THE_MONEY);
    source.setForeground(trader.common.FontUtil.getDefaultForeground(source));
  }
}
