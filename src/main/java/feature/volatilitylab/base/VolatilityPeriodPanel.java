/*
 * Shows two radio buttons inside a captioned black inner panel and maps them to the user's
 * volatility type. updateSelection copies the business-days flag from the user settings into the
 * buttons. saveSelection writes the chosen type back and asks the facade to refresh. The buttons
 * share one group, so at most one can be selected.
 */
package feature.volatilitylab.base;

import java.awt.Color;
import java.awt.Font;
import java.awt.Insets;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.ButtonGroup;
import javax.swing.JPanel;
import javax.swing.JRadioButton;

import jclient.AppContext;

import jfix.VolType;

import ji18n.Language;

import veldaren.plaf.CaptionBorder;
import veldaren.plaf.CaptionStyle;

/**
 * Panel for choosing the volatility period: daily business days or annual.
 */
public abstract class VolatilityPeriodPanel<Facade extends AbstractVolatilityLabPanel> extends JPanel {

  private CaptionBorder titledBorder;

  private JRadioButton businessDaysButton = new JRadioButton(Language.getString("Daily_Business_Days"));
  private JRadioButton annualButton = new JRadioButton(Language.getString("Annual"));

  /**
   * The constructor fills this panel but does not add it to the outer panel; subclasses reach it
   * through getPanel.
   */
  private JPanel panel;

  protected JPanel getPanel() {
    return panel;
  }

  @Override public void setFont(Font font) {
    super.setFont(font);
    // the border is not yet created when the superclass constructor sets the font
    if (titledBorder != null) {
      titledBorder.setCaptionFont(font);
    }
  }

  public VolatilityPeriodPanel() {
    ButtonGroup group = new ButtonGroup();
    group.add(businessDaysButton);
    group.add(annualButton);
    titledBorder = new CaptionBorder(Language.getString("Volatility_Period"), CaptionStyle.DEFAULT);
    titledBorder.setCaptionColor(Color.WHITE);
    titledBorder.setBorderInsets(new Insets(0, 0, 0, 0));
    panel = new JPanel();

    panel.setBackground(Color.BLACK);
    panel.putClientProperty("IgnoreDeepBg", Boolean.TRUE);
    panel.setBorder(titledBorder);
    panel.setLayout(new BoxLayout(panel, BoxLayout.X_AXIS));
    // A 20-pixel gap placed before the first button.
    panel.add(Box.createHorizontalStrut(20));
    panel.setForeground(Color.WHITE);
    businessDaysButton.setForeground(Color.WHITE);
    businessDaysButton.putClientProperty("DISABLE_FOCUS_GLOW", Boolean.TRUE);
    annualButton.setForeground(Color.WHITE);
    annualButton.putClientProperty("DISABLE_FOCUS_GLOW", Boolean.TRUE);
    panel.add(businessDaysButton);
    panel.add(annualButton);
  }

  public void updateSelection(Facade facade) {
    boolean selectBusinessDays = AppContext.getInstance().getUserSettings().isBusinessDaysVolatility();
    // Both buttons are set explicitly, so the pair stays consistent whichever one was selected
    // before.
    businessDaysButton.setSelected(selectBusinessDays);
    annualButton.setSelected(!selectBusinessDays);
  }

  public void saveSelection(Facade facade) {
    // The type is stored before the refresh is requested, so the refresh sees the new choice.
    AppContext.getInstance().getUserSettings().getVolatilitySettings().setVolType(businessDaysButton.isSelected() ? VolType.DAILY_BUSINESS_DAYS : VolType.ANNUAL);
    facade.scheduleRefresh();
  }

}
