/*
 * Sidecar panel that presents a template's rules. On attach it rebuilds a section with the
 * template name as heading, the description in a wrapped read-only text area, and a Customize
 * button. It then puts the template's rule content into the host, applies fonts to the host and
 * refreshes its layout. The width is kept at no less than a font-scaled 300.
 */
package feature.pb.ui.sidecar;

import feature.backtesting.data.BacktestingToolTemplate;
import feature.portfoliobuilder.ui.StrategyRuleContent;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.JPanel;
import javax.swing.JTextArea;

import veldaren.sidecar.ButtonStyler;
import veldaren.sidecar.TitledSidecarPanel;

import jutils.ErrorLog;

import scanner.sidecar.SidecarLayout;
import scanner.sidecar.vehicle.PrimarySidecarButton;

import trader.common.FontUtil;
import trader.common.tag.TimeTagLabels;
import trader.extendedentry.attached.FontProvider;

public class RuleDescriptionPanel extends SidecarPanelBase {
  private final BacktestingToolTemplate template;

  public RuleDescriptionPanel(BacktestingToolSidecar owner, BacktestingToolTemplate template) {
    super(owner, template.getName());
    setLayout(new BorderLayout());
    this.template = template;
  }

  @Override
  public void onAttach() {
    // Clearing first keeps repeated attaches from stacking a second strut and section.
    removeAll();
    {
      final TitledSidecarPanel header = new ConfigSectionPanel(this, getHost(), template.getName());
      header.setFont(getPanelFontType().font());
      header.setLayout(new SidecarLayout());
      header.addSpacer(0);
      header.addSeparator();
      header.addHeading(template.getName() + ":");
      header.setBackground(getHost().getSidecarBackground());

      // The text area is styled to read like a label: not editable, transparent, word-wrapped,
      // with no highlighter and a bold white font.
      final JTextArea textArea = new JTextArea(getDescriptionText());
      textArea.setEditable(false);
      textArea.setWrapStyleWord(true);
      textArea.setLineWrap(true);
      textArea.setOpaque(false);
      textArea.setFont(FontProvider.fontFor(getPanelFontType()).deriveFont(Font.BOLD));
      textArea.setForeground(Color.WHITE);
      textArea.setHighlighter(null);

      header.add(textArea);

      final JPanel buttonRow  = new JPanel(new BorderLayout());
      // Empty border of 10 above, 2 at the sides and 5 below around the button row.
      buttonRow.setBorder(BorderFactory.createEmptyBorder(10, 2, 5, 2));
      buttonRow.setOpaque(false);

      final PrimarySidecarButton customizeButton = ButtonStyler.style(getPanelFontType(),
          new PrimarySidecarButton(TimeTagLabels.CUSTOMIZE.text(), new CustomizeTemplateListener(this)));
      buttonRow.add(customizeButton, BorderLayout.BEFORE_LINE_BEGINS);

      header.add(buttonRow);

      // A 15-pixel strut indents the section from the left edge.
      add(Box.createHorizontalStrut(15), BorderLayout.WEST);
      add(header, BorderLayout.CENTER);
    }

    // Host content is set after the panel is built, and fonts are applied to the whole host before
    // its layout is refreshed.
    getHost().setContent(new StrategyRuleContent(template));
    FontUtil.applyFonts((Component) getHost());
    getHost().refreshLayout();
  }

  private String getDescriptionText() {
    String description = template.getDescription();

    // When ErrorLog.isEmpty reports the description empty, the text area gets an empty string.
    if (ErrorLog.isEmpty(description)) {
      description = "";
    } else {
      description = template.getDescription();
    }

    return description;
  }

  @Override
  public Dimension getPreferredSize() {
    final Dimension d = super.getPreferredSize();
    // Only the width is floored. For example, a natural width of 250 against a scaled 300 gives
    // 300, and the height is unchanged.
    return new Dimension(Math.max(d.width, getPanelFontType().getScaledWidth(PREFERRED_WIDTH)), d.height);
  }

  static BacktestingToolTemplate getTemplate(RuleDescriptionPanel panel) {
    return templateOf(panel);
  }

  static BacktestingToolTemplate templateOf(RuleDescriptionPanel panel) {
    return panel.template;
  }

  /**
   * Base width before font scaling.
   */
  private static final int PREFERRED_WIDTH = 300;
}
