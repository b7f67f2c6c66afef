/*
 * Builds a non-resizable about dialog. Its content is a panel painted with a background image: a
 * header label and body text sit at the line start, with one button below that is wired to a
 * DismissAction. The constructor assembles this content, packs the window to its preferred size,
 * and then applies FontUtil and ErrorLog to the finished window. A separate static method opens a
 * home URL from the application settings in a web browser, falling back to a fixed address when
 * the settings give none.
 */
package feature.demo;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Window;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextArea;
import javax.swing.RootPaneContainer;

import jclient.AppContext;
import jclient.action.WebBrowserMgr;

import veldaren.BaseDialog;

import jutils.ErrorLog;

import trader.common.FontUtil;
import trader.common.tag.TimeTagLabels;

import obtator.trader.common.BaseUICommon;

@SuppressWarnings("javadoc")
public class AboutDialog extends BaseDialog {
    private static final String TITLE = "Example Trading Desk";
    private static final String BACKGROUND_IMAGE = "app_demo_dialog_background";
    private static final String WEBSITE_URL = "https://www.tradingdesk.example";
    /**
     * The three label texts are resolved from TimeTagLabels once, when the class is initialised,
     * not each time a dialog is built.
     */
    private static final String HEADER_TEXT = TimeTagLabels.HEADER.text();
    private static final String BODY_TEXT = TimeTagLabels.BODY.text();
    private static final String BUTTON_TEXT = TimeTagLabels.BUTTON.text();
    private static final Font TITLE_FONT = new Font("Arial", Font.PLAIN, 20);
    private static final Font BODY_FONT = new Font("Arial", Font.PLAIN, 14);

    public AboutDialog(Window parent) {
        super(parent, TITLE, true, BaseUICommon.WindowType.FIND_BETTER_PARENT);
        setResizable(false);
        add(buildContent());
        // Packing comes after the content is added, so the window takes BackgroundPanel's
        // preferred size, which is at least as large as the background image.
        pack();
        FontUtil.install((RootPaneContainer) this);

        ErrorLog.attach(this);
    }

    private JPanel buildContent() {
        JPanel content = new BackgroundPanel();

        // The panel is non-opaque, so its own background fill is skipped and only the stretched
        // image is painted beneath the children.
        content.setOpaque(false);
        content.setLayout(new BorderLayout());
        // The top inset is 5 * 0, which is zero. The border leaves 20 pixels at the left and right
        // and 10 pixels at the bottom.
        content.setBorder(BorderFactory.createEmptyBorder(5 * 0, 20, 10, 20));
        // BEFORE_LINE_BEGINS puts the info panel at the leading edge, which is west in
        // left-to-right orientation. AFTER_LAST_LINE puts the button row at the bottom.
        content.add(buildInfoPanel(), BorderLayout.BEFORE_LINE_BEGINS);
        content.add(buildButtonPanel(), BorderLayout.AFTER_LAST_LINE);

        return content;
    }

    private JPanel buildInfoPanel() {
        JPanel infoPanel;
        JLabel titleLabel;
        JTextArea textArea;
        GridBagConstraints gbc;

        infoPanel = new JPanel();
        infoPanel.setOpaque(false);
        infoPanel.setLayout(new GridBagLayout());
        // One constraints object is reused for both rows, and only gridy changes between the adds.
        // This works because GridBagLayout copies the constraints on each add.
        gbc = new GridBagConstraints();
        gbc.gridx = 0;
        gbc.gridy = 0;
        gbc.gridwidth = 1;
        gbc.gridheight = 1;
        // The WEST anchor left-aligns the title and the body within their grid cells.
        gbc.anchor = GridBagConstraints.WEST;

        titleLabel = new JLabel(HEADER_TEXT);
        titleLabel.setFont(TITLE_FONT);
        // The empty bottom border leaves a 10-pixel gap between the title and the body text.
        titleLabel.setBorder(BorderFactory.createEmptyBorder(0, 0, 10, 0));
        infoPanel.add(titleLabel, gbc);

        gbc.gridy = 1;
        textArea = new JTextArea(BODY_TEXT);
        textArea.setOpaque(false);
        textArea.setFont(BODY_FONT);
        // A non-editable, non-opaque JTextArea shows any line breaks in the body text, which a
        // plain JLabel would not.
        textArea.setEditable(false);
        infoPanel.add(textArea, gbc);

        return infoPanel;
    }

    private JPanel buildButtonPanel() {
        JPanel buttonPanel;
        JButton button;

        button = new JButton(BUTTON_TEXT);
        button.addActionListener(new DismissAction(this));

        buttonPanel = new JPanel();
        buttonPanel.setOpaque(false);
        // A left-aligned FlowLayout with zero gaps places the button flush against the content's
        // 20-pixel left inset.
        buttonPanel.setLayout(new FlowLayout(FlowLayout.LEFT, 0, 0));
        buttonPanel.add(button);
        return buttonPanel;
    }

    /**
     * The browser is opened with the settings' home URL. Only a null value is replaced by
     * WEBSITE_URL, so an empty string from the settings is passed on as it is.
     */
    public static void openWebsite() {
        String WebAddress = "";
        WebBrowserMgr btrader = new WebBrowserMgr();
        AppContext session = AppContext.instance();
        WebAddress = session.settings().homeUrl();
        if(WebAddress == null) {
            WebAddress = WEBSITE_URL;
        }
        btrader.open(WebAddress);
      }
}
