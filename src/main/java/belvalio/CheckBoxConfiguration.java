/*
 * Remembers one selected flag and copies it to or from a CheckBox or a Swing checkbox menu item,
 * under a fixed XML type name.
 */
package belvalio;

import javax.swing.JCheckBoxMenuItem;

import veldaren.CheckBox;

import jxmlable.Xmlable;

public class CheckBoxConfiguration extends ExtendedConfiguration
    implements Xmlable
{
  /**
   * Starts true, so a configuration never read from a control applies as selected.
   */
  private boolean m_selected = true;

  public boolean isSelected()
  {
    return m_selected;
  }

  public void setSelected(boolean selected)
  {
    m_selected = selected;
  }

  public void applyToCheckBox(CheckBox checkBox)
  {
    checkBox.setSelected(m_selected);
  }

  public void applyToMenuItem(JCheckBoxMenuItem menuItem)
  {
    menuItem.setSelected(m_selected);
  }

  public void readFromCheckBox(CheckBox checkBox)
  {
    m_selected = checkBox.isSelected();
  }

  public void readFromMenuItem(JCheckBoxMenuItem menuItem)
  {
    m_selected = menuItem.isSelected();
  }

  @Override
  public String getXmlTypeName()
  {
    return "CheckBoxConfiguration";
  }
}
