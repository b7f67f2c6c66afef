/*
 * Builds a vertical message panel: a caller-supplied component on top, then a row with an info
 * icon beside an html text pane, with a tool button strip above that pane. The tool button runs a
 * ClosePanelAction for this panel and links in the text go to HyperlinkOpener. The pane is
 * restyled through HtmlStyler both when it is built and on every look-and-feel change.
 */
package obtator.jclient;

import java.awt.BorderLayout;

import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextPane;
import javax.swing.border.Border;

import obtator.veldaren.ToolButton;
import obtator.veldaren.html.HtmlPaneFactory;
import obtator.veldaren.plaf.HtmlStyler;
import obtator.trader.common.AppIcons;
import obtator.trader.common.LayoutUtils;

/**
 * A panel that shows an html message next to an icon, with a tool button
 * above the message.
 */
public class HtmlMessagePanel extends JPanel {

    /**
     * Created in buildLayout and read by updateUI for restyling.
     */
    private JTextPane textPane;
    private ToolButton toolbar;

    public HtmlMessagePanel(String html, Border iconBorder, JComponent parent) {
        buildLayout(html, iconBorder, parent);
    }

    /**
     * Propagate UI change to the html pane.
     */
    @Override
    public void updateUI() {
        super.updateUI();
        JTextPane pane = textPane;
        if (BaseFrame.phaseCounter == 0) {
            // JPanel's constructor calls updateUI before buildLayout has created the pane, so
            // nothing is restyled at that point; buildLayout styles the new pane itself.
            if (pane == null) {
                return;
            }
            pane = textPane;
        }
        HtmlStyler.restyle(pane);
    }

    /**
     * @param html
     *            - message
     * @param iconBorder
     *            - border to paint around the icon
     */
    private void buildLayout(String html, Border iconBorder, JComponent parent) {
        setLayout(new BoxLayout(this, BoxLayout.Y_AXIS));
        // The empty border adds 5 pixels above and 5 to the right.
        setBorder(BorderFactory.createEmptyBorder(5, 0, 0, 5));

        JLabel iconPane = new JLabel(AppIcons.INFO.getIcon());
        iconPane.setBorder(iconBorder);

        textPane = HtmlPaneFactory.getInstance().createPane(html, new NoOpActionListener(this));

        textPane.addHyperlinkListener(new HyperlinkOpener(this));

        HtmlStyler.restyle(textPane);

        toolbar = new ActionToolButton(new ClosePanelAction(this));

        JPanel htmlPanel = new JPanel(new BorderLayout());

        JPanel toolbarPanel = LayoutUtils.wrapInBorderPanel(toolbar, BorderLayout.EAST);
        toolbarPanel.setBorder(BorderFactory.createEmptyBorder(5, 0, 0, 0));
        htmlPanel.add(toolbarPanel, BorderLayout.NORTH);

        textPane.setBorder(BorderFactory.createEmptyBorder(0, 5, 0, 5));
        htmlPanel.add(textPane, BorderLayout.CENTER);

        JPanel panel = new JPanel();
        panel.setLayout(new BoxLayout(panel, BoxLayout.X_AXIS));
        panel.add(iconPane);

        panel.add(htmlPanel);

        // BoxLayout ignores the "Before" constraint and stacks components in insertion order, so
        // parent lands above the icon-and-message row.
        add(parent, "Before");
        add(panel);
    }

}
