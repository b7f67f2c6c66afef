/*
 * Builds the notice area of the login window: a vertical panel that holds at most one notice and
 * always ends with a 4-pixel strut. The checks run in order: an outdated Java version, then a
 * needed Web Start workaround, then a Mac Web Start workaround, and the first that applies decides
 * the notice. Each notice is an HTML pane whose message is filled with the running Java version
 * and support-link values, with handlers and listeners attached for its links.
 */
package obtator.jclient.login;

import java.awt.BorderLayout;
import java.awt.Dimension;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.ImageIcon;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextPane;

import obtator.i18n.Messages;
import obtator.veldaren.IconLabel;
import obtator.veldaren.html.HtmlPanes;
import obtator.jutils.CommonUtils;
import obtator.trader.common.SupportLinks;
import obtator.trader.common.SwingEdtUtils;
import obtator.trader.common.images.NoticeIcons;
import obtator.trader.common.url.UrlHandler;

public class LoginNotices {
  /**
   * The message and the tooltip both get the running Java version and the minimum version from the
   * javaUpgrade support link.
   */
  private static JPanel createUpgradeNotice(String stringKey, String tooltipKey) {
    String javaVersion = System.getProperty("java.version");
    String minJavaVersion = SupportLinks.javaUpgrade.getEntry().getValue();
    String htmlString = Messages.format(stringKey, javaVersion, minJavaVersion);
    JLabel iconLabel = new IconLabel(new ImageIcon(NoticeIcons.getImage()));
    iconLabel.setPreferredSize(new Dimension(16, 16));
    iconLabel.setToolTipText(Messages.format(
        tooltipKey, javaVersion, minJavaVersion));
    JComponent noticePane = HtmlPanes.get().createPane(htmlString,
        new IconLinkHandler());
    // A null background makes the pane show its parent's background.
    noticePane.setBackground(null);

    // set border for the icon
    JPanel labelPanel = new JPanel(new BorderLayout());
    // The icon sits at the bottom of its panel, and the 10-pixel bottom border lifts it off the
    // lower edge.
    labelPanel.setBorder(BorderFactory.createEmptyBorder(0, 0, 10, 0));
    labelPanel.add(iconLabel, BorderLayout.SOUTH);

    // add pane and icon panel to upgrade panel
    JPanel upgradeNotice = new JPanel(new BorderLayout());
    upgradeNotice.add(noticePane, BorderLayout.CENTER);
    upgradeNotice.add(labelPanel, BorderLayout.EAST);
    // The outer panel keeps JPanel's default FlowLayout, which lays out the notice at its
    // preferred size.
    JPanel ret = new JPanel();
    ret.add(upgradeNotice);
    return ret;
  }

  /**
   * The message gets the Java version and the Mac workaround link value; the same value goes to
   * ExitLinkListener for the pane's hyperlink events.
   */
  private static JPanel createHyperlinkNotice(String stringKey) {
    String javaVersion = System.getProperty("java.version");
    SupportLinks links = SupportLinks.macWebstartWorkaround;
    String linkValue = links.getEntry().getValue();
    String htmlString = Messages.format(stringKey, javaVersion, linkValue);
    JTextPane noticePane = HtmlPanes.get().createPane(htmlString,
        new UpgradeLinkHandler());
    noticePane.addHyperlinkListener(new ExitLinkListener(linkValue, links));
    noticePane.setBackground(null);

    JPanel panel = new JPanel();
    panel.add(SwingEdtUtils.wrap(noticePane, BorderLayout.CENTER));
    return panel;
  }

  /**
   * Three message arguments: the Java version, the minimum Java version from the
   * webstartWorkaround link, and the minimum Web Start version text from UrlHandler.webstart.
   */
  private static JPanel createWebstartNotice(String stringKey) {
    String javaVersion = System.getProperty("java.version");
    UrlHandler webstart = UrlHandler.webstart;
    String minWebstartVersion = webstart.getTarget().getText();
    String minJavaVersion = SupportLinks.webstartWorkaround.getEntry().getValue();
    String htmlString = Messages.format(stringKey, javaVersion,
        minJavaVersion, minWebstartVersion);
    JTextPane noticePane = HtmlPanes.get().createPane(htmlString,
        new WebstartLinkHandler());
    noticePane.addHyperlinkListener(new ActionLinkListener(minJavaVersion));
    noticePane.addHyperlinkListener(new PaneLinkListener(minWebstartVersion, webstart, noticePane));
    noticePane.setBackground(null);

    JPanel panel = new JPanel();
    panel.add(SwingEdtUtils.wrap(noticePane, BorderLayout.CENTER));
    return panel;
  }

  public static JPanel createNoticePanels() {
    // Read once, so every check below uses the same counter value; when it is non-zero no notice
    // is added and only the final strut remains.
    int flow = FlowControl.counter;
    JPanel panel = new JPanel();
    panel.setLayout(new BoxLayout(panel, BoxLayout.Y_AXIS));

    // javaCurrent is reused for each later check (Web Start, workaround needed, Mac), so after
    // this line it no longer holds the Java version result.
    boolean javaCurrent = isJavaCurrent();
    if (flow == 0) {
      if (!javaCurrent) {
        panel.add(createUpgradeNotice(
            "LoginWindow_Upgrade_Java_Outdated",
            "LoginWindow_Upgrade_Java_Tool_Tip"));
        if (flow == 0) {
          panel.add(Box.createVerticalStrut(4));
          return panel;
        }
      }

      // With Java current, the remaining notices apply only under Web Start.
      javaCurrent = LaunchMode.isWebStart();
    }
    if (flow == 0)
      if (javaCurrent) {

        javaCurrent = CommonUtils.needsWebstartWorkaround();
        if (flow == 0) {
          if (javaCurrent) {
            panel.add(createWebstartNotice("LoginWindow_Webstart_Workaround"));
            if (flow == 0) {
              panel.add(Box.createVerticalStrut(4));
              return panel;
            }
          }

          // Reached when no Web Start workaround is needed; re-reads the Web Start mode, which
          // gates the Mac check below.
          javaCurrent = LaunchMode.isWebStart();
        }
      } else {
        javaCurrent = LaunchMode.isWebStart();
      }

    if (flow == 0)
      if (javaCurrent) {

        javaCurrent = CommonUtils.isMac();
        if (flow == 0) {
          if (javaCurrent) {

            // The Mac notice needs Web Start, a Mac and a positive Mac workaround check; it still
            // gets the common strut below.
            javaCurrent = CommonUtils.needsMacWebstartWorkaround();
            if (flow == 0) {
              if (javaCurrent) {
                panel.add(createHyperlinkNotice("LoginWindow_Mac_Webstart_Workaround"));
              }

            }

          }

        }
      } else {
        // Outside Web Start the panel ends here with only its strut.
        panel.add(Box.createVerticalStrut(4));
        return panel;
      }
    panel.add(Box.createVerticalStrut(4));
    return panel;
  }

  /**
   * The same test that decides the upgrade notice in createNoticePanels.
   */
  public static boolean isJavaCurrent() {
    return CommonUtils.isJavaVersionCurrent();
  }

}
