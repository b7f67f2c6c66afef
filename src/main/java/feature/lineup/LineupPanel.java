/*
 * Builds the header strip of the daily lineup. It has a center row with an optional icon and a
 * header label, a left column with the open-page and trading buttons, a right column with the
 * close button and an expand link, and a footer with time, data view and login status. Small
 * listener and task classes reach its private state through static accessors: login changes
 * refresh the status text, IBISTRIAL changes re-evaluate the trading controls, and a scheduled
 * task borrows the window's mouse handler. applyFont resizes text and icons from one base font,
 * and destroy unregisters listeners and disposes the data view.
 */
package feature.lineup;

import feature.font.FontType;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Insets;
import java.awt.event.MouseAdapter;
import java.beans.PropertyChangeListener;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import javax.swing.AbstractButton;
import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.Icon;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;
import javax.swing.border.EmptyBorder;
import javax.swing.event.MouseInputListener;
import javax.swing.plaf.ButtonUI;

import jclient.AppContext;
import jclient.ApplicationMode;
import jclient.DataView;
import jclient.login.LoginObserver;
import jclient.page.PageMode;

import jfix.AccountInfo;
import jfix.FixGateway;

import veldaren.FontIcon;
import veldaren.border.RoundedBorder;
import veldaren.border.SideBorder;
import veldaren.plaf.JtsRoundedButtonUI;
import veldaren.wintab.WinTabLayout;

import jutils.TextUtils;
import jutils.UiColors;

import trader.common.ActionKeys;
import trader.common.FontUtil;
import trader.common.Named;
import trader.common.tag.TimeTagLabels;

import obtator.jutils.ExceptionCauses;
import obtator.jutils.thread.Scheduler;
import obtator.trader.common.DerivativeManagerHolder;
import obtator.trader.common.Iconic;

/*
 * Panel shown at the top of the daily lineup.
 */
public class LineupPanel extends JPanel implements DerivativeManagerHolder {

    private static final int BUTTON_OFFSET = -4;
    /**
     * Border around the expand link under the close button: 3 top, 0 left, 6 bottom and 7 right
     * pixels.
     */
    private static final Insets PANEL_INSETS = new Insets(3, 0, 6, 7);
    private static final float FONT_SCALE = 2.75F;
    private static final int FONT_ADJUST = -2, LEFT_PADDING = 10;

    private static AppContext getApplication() {
        return AppContext.getInstance();
    }

    /**
     * Daily lineup settings from the application config tree; their expanded flag picks which link
     * text is shown.
     */
    private static DailyLineupConfig getDailyConfig() {
        return getApplication().getConfig().getTree().getDailyLineupConfig();
    }

    private JPanel titlePanel;
    private JPanel footerPanel;
    private JButton actionButton;
    private DataView dataView;
    private JPanel dataPanel;
    private JButton primaryButton;
    private JPanel leftPanel;
    private JLabel statusLabel;
    private JLabel descriptionLabel;
    private JButton tradingButton;
    private JPanel rightPanel;
    private final JLabel headerLabel;
    private final JPanel contentPanel;
    private JLabel titleLabel;
    private Component spacer;
    /**
     * Footer components that applyFont sets to the footer font: the time label, the data view
     * component and the status label, all added in buildFooter.
     */
    private final List<Component> fontComponents = new ArrayList<>();
    /**
     * Icons keyed by the component that shows them. registerIcon fills the map, and updateIcons
     * redraws each icon at a new font.
     */
    private final HashMap<Component, FontIcon> iconByComponent = new HashMap<>();
    /**
     * The mouse handler borrowed from the enclosing window by MouseListenerAttacher. It stays null
     * until a window supplies one.
     */
    private MouseInputListener mouseListener;
    private final MouseAdapter labelMouseAdapter = new LabelMouseAdapter(this);
    /**
     * Run by refreshTimer after a delay of 300, then rescheduled by itself with a delay of 100
     * until the window supplies a mouse listener.
     */
    private final Runnable attachTask = new MouseListenerAttacher(this);

    private final PropertyChangeListener trialListener = new IbisTrialListener(this);
    private final LoginObserver loginListener = new LoginListener(this);
    /**
     * Created on the first scheduleRefresh call and restarted on later calls.
     */
    private Scheduler refreshTimer;

    /**
     * Builds the center row, side columns and footer, then registers for property and login
     * changes so the trading controls and status text stay current.
     */
    public LineupPanel() {
        int state = LineupTheme.state;
        WinTabLayout layout = new WinTabLayout();
        layout.setFillWidth(true);
        layout.setFillHeight(true);
        setLayout(layout);

        setOpaque(true);
        setBackground(UiColors.BACKGROUND);
        this.contentPanel = FontUtil.createBoxPanel(BoxLayout.LINE_AXIS);
        this.contentPanel.setOpaque(false);

        this.headerLabel = TimeTagLabels.HEADER.createLabel();
        this.headerLabel.setBorder(BorderFactory.createEmptyBorder(0, 0, 8, 0));

        // When the lineup icon setting is on, a header icon precedes the header label in the
        // center row. It is registered so applyFont can redraw it at the new size.
        boolean enabled = getApplication().isLineupIconShown();
        borders: {
            if (state == 0) {
                if ((enabled)) {
                    JLabel label = new JLabel(ActionKeys.HEADER_ICON.getIcon());
                    this.contentPanel.add(label);
                    label.setBorder(BorderFactory.createEmptyBorder(0, 0, 4, 5));
                    registerIcon(ActionKeys.HEADER_ICON, label);
                }
                this.contentPanel.add(this.headerLabel);
                // buildButtons must run before the side panels are added, because it creates
                // leftPanel, rightPanel and the title panel that updateTradingVisibility uses.
                buildButtons();// 生成所有按钮
                add(this.leftPanel, "West");
                if (state != 0) {
                    setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 5));
                    break borders;
                }
                add(this.rightPanel, "East");
                // enabled is reused here to hold whether the panel is framed. An unframed or
                // compact layout gets a 5-pixel right border on the right panel.
                enabled = ExceptionCauses.isFramed();
            }
            if ((!enabled)
                    || (ExceptionCauses.isCompact())) {
                this.rightPanel.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 5));
            }
        }
        // Runs after buildButtons so the badge and trading button already exist when trading turns
        // out to be enabled.
        updateTradingVisibility();
        add(this.contentPanel, "Center");

        buildFooter();
        add(this.footerPanel, "South");
        // Both registrations are undone in destroy, which has to be called when the panel is
        // discarded.
        getApplication().getPropertySupport().addPropertyListener(this.trialListener);
        getApplication().getSession().getLoginState().addObserver(this.loginListener);
        if (ExceptionCauses.state != 0) {
            state++;
            LineupTheme.state = state;
        }
    }

    /**
     * Builds the footer row: the time label on the west, the page-mode icon and data view on the
     * east, and the upper-case login status in the center. It ends by starting the timer that
     * attaches the window's mouse handler.
     */
    private void buildFooter() {
        WinTabLayout layout = new WinTabLayout();
        layout.setFillWidth(true);
        layout.setFillHeight(true);
        this.footerPanel = new JPanel(layout);
        this.footerPanel.setOpaque(false);
        this.footerPanel.setBorder(BorderFactory.createCompoundBorder(new SideBorder(UiColors.BORDER_FG, 1, false, false, false, true),
                new SideBorder(UiColors.BORDER_FG, 1, false, false, true, false)));

        JLabel timeLabel = TimeTagLabels.FOOTER.createLabel();
        timeLabel.setBorder(BorderFactory.createEmptyBorder(0, 10, 0, 0));
        this.footerPanel.add(timeLabel, "West");
        this.fontComponents.add(timeLabel);
        Named named = PageMode.getIndicator();
        JLabel iconLabel = new JLabel(named.getIcon());
        iconLabel.setBorder(BorderFactory.createEmptyBorder(1, 0, 0, 0));
        registerIcon(named, iconLabel);

        JPanel eastPanel = FontUtil.createBoxPanel(BoxLayout.LINE_AXIS);
        eastPanel.setOpaque(false);
        eastPanel.add(iconLabel);
        eastPanel.add(FontUtil.createHorizontalStrut(5));

        initDataView();
        this.fontComponents.add(this.dataView.getComponent());
        eastPanel.add(this.dataPanel);

        // The strut inserted at index 0 makes the east group at least as wide as the time label on
        // the west. For example, a label 120 wide, a data panel 80 wide and an icon 16 wide give
        // max(120 - (80 + 5 + 16), 0) = 19. When the east side is already wider, the padding is 0.
        int labelWidth = timeLabel.getPreferredSize().width;
        int dataWidth = this.dataPanel.getPreferredSize().width;
        int iconWidth = iconLabel.getPreferredSize().width;
        int padding = Math.max(labelWidth - (dataWidth + 5 + iconWidth), 0);
        eastPanel.add(FontUtil.createHorizontalStrut(padding), 0);

        this.footerPanel.add(eastPanel, "East");
        this.statusLabel = new JLabel();
        this.fontComponents.add(this.statusLabel);
        this.statusLabel.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
        updateStatusText();
        this.footerPanel.add(this.statusLabel, "Center");
        scheduleRefresh();
    }

    /**
     * Detaches any borrowed window mouse listener first. On the first call it creates the attach
     * timer with a delay of 300; on later calls it restarts the existing timer, so the handler is
     * looked up again after the delay.
     */
    public void scheduleRefresh() {
        int state = LineupTheme.state;
        removeMouseListeners();
        Scheduler scheduler = this.refreshTimer;
        if (state == 0) {
            if (scheduler == null) {
                this.refreshTimer = Scheduler.schedule(300, this.attachTask);
                if (state == 0) {
                    return;
                }
            }
            scheduler = this.refreshTimer;
        }
        scheduler.restart();
    }

    /**
     * The view and its wrapper panel are created only once. Later calls keep the existing view,
     * which destroy disposes.
     */
    protected void initDataView() {
        if (this.dataView == null) {
            this.dataView = getApplication().getServices().getDataViews().createView(false, false);
            this.dataPanel = FontUtil.createBoxPanel(BoxLayout.LINE_AXIS);
            this.dataPanel.setOpaque(false);
            this.dataPanel.add(this.dataView.getComponent());
            this.dataPanel.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 10));
        }
    }

    /**
     * Shows the login status text in upper case. Revalidate and repaint follow because new text
     * can change the label's preferred width.
     */
    private void updateStatusText() {
        String statusText = getApplication().getSession().getLoginState().getStatusText().toUpperCase();
        this.statusLabel.setText(statusText);
        revalidate();
        repaint();
    }

    /**
     * Creates the open-page, trading and close buttons, the expand link and the left, right and
     * title panels. The trading button and title panel are attached only later, by
     * updateTradingVisibility.
     */
    private void buildButtons() {
        int state = LineupTheme.state;
        this.primaryButton = TimeTagLabels.OPEN_PAGE.createButton();
        this.primaryButton.putClientProperty("SUPPRESS_FOCUS_EFFECT", Boolean.TRUE);
        this.primaryButton.setUI((ButtonUI) JtsRoundedButtonUI.createUI(this.primaryButton));
        this.primaryButton.setForeground(Color.WHITE);
        this.primaryButton.setBackground(UiColors.DK_BLUE);
        this.primaryButton.putClientProperty("Button.suppressButtonOutline", Boolean.TRUE);
        JButton button = this.primaryButton;
        // The setting records whether the button is hidden, so the value is inverted to get its
        // visibility.
        boolean visible = getApplication().getUserSettings().isLineupButtonHidden();
        if (state == 0)
            visible = !visible;
        button.setVisible(visible);

        this.leftPanel = FontUtil.createBoxPanel(BoxLayout.PAGE_AXIS);
        this.leftPanel.add(this.primaryButton);
        this.leftPanel.add(FontUtil.createVerticalStrut(5));
        this.leftPanel.setOpaque(false);

        this.primaryButton.addActionListener(new OpenPageListener(this));
        this.leftPanel.setBorder(BorderFactory.createEmptyBorder(0, 10, 1, 0));

        this.tradingButton = TimeTagLabels.TRADE.createButton();
        this.tradingButton.putClientProperty("SUPPRESS_FOCUS_EFFECT", Boolean.TRUE);
        this.tradingButton.setUI((ButtonUI) JtsRoundedButtonUI.createUI(this.tradingButton));
        this.tradingButton.setForeground(Color.WHITE);
        this.tradingButton.setBackground(UiColors.ORANGE);
        this.tradingButton.putClientProperty("Button.suppressButtonOutline", Boolean.TRUE);

        this.actionButton = new LineupActionButton(null);
        this.actionButton.setText(TimeTagLabels.CLOSE.getText());
        this.actionButton.putClientProperty("SUPPRESS_FOCUS_EFFECT", Boolean.TRUE);
        this.actionButton.setUI((ButtonUI) JtsRoundedButtonUI.createUI(this.actionButton));
        this.actionButton.setForeground(Color.WHITE);
        this.actionButton.setBackground(UiColors.GRAY);
        this.actionButton.setIcon(ActionKeys.CLOSE_ICON.getIcon());
        registerIcon(ActionKeys.CLOSE_ICON, this.actionButton);
        this.actionButton.putClientProperty("Button.suppressButtonOutline", Boolean.TRUE);
        this.actionButton.putClientProperty("CUSTOM_COLOR_KEY", Boolean.TRUE);
        this.actionButton.putClientProperty("MULTI_GRADIENT", UiColors.GRAY2GRAY2);

        this.descriptionLabel = new JLabel("", SwingConstants.RIGHT);
        this.descriptionLabel.setForeground(Color.gray);
        this.descriptionLabel.setText(buildUnderlinedLabel(getDailyConfig().isExpanded()));
        // One adapter serves both clicks and motion on the link label, and destroy removes both
        // registrations.
        this.descriptionLabel.addMouseListener(this.labelMouseAdapter);
        this.descriptionLabel.addMouseMotionListener(this.labelMouseAdapter);
        // The hand cursor makes the label read as a link.
        this.descriptionLabel.setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));

        WinTabLayout layout = new WinTabLayout();
        layout.setFillHeight(true);
        this.rightPanel = new JPanel(layout);

        JPanel closePanel = new JPanel(new BorderLayout());
        closePanel.setOpaque(false);
        closePanel.add(this.actionButton, "East");
        this.rightPanel.add(closePanel, "Center");
        JPanel descriptionPanel = new JPanel(new BorderLayout());
        descriptionPanel.add(this.descriptionLabel);
        descriptionPanel.setOpaque(false);
        descriptionPanel.setBorder(new EmptyBorder(PANEL_INSETS));
        closePanel.add(descriptionPanel, "South");
        this.rightPanel.setOpaque(false);

        this.tradingButton.addActionListener(new SsoActionListener(this));
        this.actionButton.addActionListener(new CloseListener(this));
        FontUtil.adjustMargin(this.tradingButton, 0, -4);

        // Give the narrower button the preferred size of the wider one
        JButton widerButton = this.tradingButton;
        if (state == 0) {
            // The wider component is always the first argument to copyPreferredSize. For example,
            // a trading button 90 wide and an open-page button 70 wide leave both at 90. On a tie,
            // the open-page size is copied to the trading button.
            if (widerButton.getPreferredSize().width > this.primaryButton.getPreferredSize().width) {
                FontUtil.copyPreferredSize(this.tradingButton, this.primaryButton);
                if (state != 0) {
                    widerButton = this.primaryButton;
                    FontUtil.copyPreferredSize(widerButton, this.tradingButton);
                }
            } else {
                widerButton = this.primaryButton;
                FontUtil.copyPreferredSize(widerButton, this.tradingButton);
            }
        } else {
            FontUtil.copyPreferredSize(widerButton, this.tradingButton);
        }
        JPanel widerPanel = this.leftPanel;
        if (state == 0) {
            // The same rule is applied to the side columns, so the left and right sides of the
            // center row get the same width.
            if (widerPanel.getPreferredSize().width > this.rightPanel.getPreferredSize().width) {
                FontUtil.copyPreferredSize(this.leftPanel, this.rightPanel);
                if (state != 0) {
                    widerPanel = this.rightPanel;
                    FontUtil.copyPreferredSize(widerPanel, this.leftPanel);
                }
            } else {
                widerPanel = this.rightPanel;
                FontUtil.copyPreferredSize(widerPanel, this.leftPanel);
            }
        } else {
            FontUtil.copyPreferredSize(widerPanel, this.leftPanel);
        }
        this.spacer = FontUtil.createHorizontalStrut(this.leftPanel.getPreferredSize().width);
        ((JComponent) this.spacer).setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 10));

        // Two spaces on each side pad the badge text inside its orange rounded background.
        this.titleLabel = new JLabel("  " + TimeTagLabels.TRADING_BADGE.getText() + "  ");
        this.titleLabel.setBackground(UiColors.ORANGE);
        this.titleLabel.setForeground(Color.WHITE);
        this.titleLabel.setOpaque(true);
        this.titleLabel.setBorder(new RoundedBorder(5, UiColors.BACKGROUND));
        this.titlePanel = FontUtil.wrap((Component) this.titleLabel, "North");
        this.titlePanel.setOpaque(false);
    }

    /**
     * Wraps the on or off link text in html and underline tags so the JLabel renders it
     * underlined. For example, a text T becomes <html><u>T</u></html>.
     */
    private static String buildUnderlinedLabel(boolean expanded) {
        String text = expanded ? TimeTagLabels.LINK_ON.getText() : TimeTagLabels.LINK_OFF.getText();
        String[] parts = new String[5];
        parts[0] = "<html>";
        parts[1] = "<u>";
        parts[2] = text;
        parts[3] = "</u>";
        parts[4] = "</html>";
        return TextUtils.concat(parts);
    }

    /**
     * Shows the trading badge and trading button only in TRADING mode when account info exists and
     * has trading enabled. Otherwise it hides them. It runs at build time and again on each
     * IBISTRIAL change through LineupRefresher.
     */
    private void updateTradingVisibility() {
        int state = LineupTheme.state;
        boolean shown = false;

        AppContext application = getApplication();
        boolean visible;
        check: {
            if (state == 0) {
                if (application.getMode() != ApplicationMode.TRADING) {
                    visible = shown;
                    break check;
                }
                application = getApplication();
            }
            FixGateway gateway = application.getFixGateway();
            AccountInfo accountInfo = gateway.getAccountInfo();
            if (state == 0) {
                if (accountInfo == null) {
                    visible = shown;
                    break check;
                }
                accountInfo = gateway.getAccountInfo();
            }
            visible = accountInfo.isTradingEnabled();
            if (state == 0) {
                if (visible) {
                    shown = true;
                    this.contentPanel.add(this.titlePanel);
                    // The layout's left width follows the badge's preferred width while trading
                    // shows, and is reset to 0 when it is hidden.
                    int width = this.titlePanel.getPreferredSize().width;
                    ((WinTabLayout) getLayout()).setLeftWidth(width);
                    this.leftPanel.add(this.tradingButton);
                }
                visible = shown;
            }
        }
        // Repeated calls are harmless: Swing ignores removing a component that is not a child, and
        // adding a component again first removes it from its current parent.
        if (!visible) {
            ((WinTabLayout) getLayout()).setLeftWidth(0);
            this.leftPanel.remove(this.tradingButton);
            this.contentPanel.remove(this.titlePanel);
        }
        revalidate();
        repaint();
    }

    /**
     * Undoes the login and property registrations and removes the link label's mouse adapter
     * before disposing the data view created in initDataView.
     */
    @Override
    public void destroy() {
        getApplication().getSession().getLoginState().removeObserver(this.loginListener);
        getApplication().getPropertySupport().removePropertyListener(this.trialListener);
        if (LineupTheme.state == 0)
            if (this.descriptionLabel != null) {
                this.descriptionLabel.removeMouseListener(this.labelMouseAdapter);
                this.descriptionLabel.removeMouseMotionListener(this.labelMouseAdapter);
            }
        this.dataView.dispose();
    }

    /**
     * Returns the panel height above the footer plus 3. For example, a panel 120 high with a
     * footer 30 high gives 93.
     */
    public int getBottomOffset() {
        return getHeight() - this.footerPanel.getHeight() + 3;
    }

    /**
     * Removes the borrowed window handler from both the mouse and the motion listener lists. When
     * no handler has been attached yet, it returns at once.
     */
    private void removeMouseListeners() {
        if (LineupTheme.state == 0) {
            if (this.mouseListener == null)
                return;
            removeMouseListener(this.mouseListener);
        }
        removeMouseMotionListener(this.mouseListener);
    }

    /**
     * Footer components get plain Serif at the DAILY_LINEUP offset + 10, and the header gets bold
     * Serif at 2.75 times the font size. For example, size 12 with offset 0 gives a header of 33
     * (truncated by the int cast) and a preferred height of 10*5/2 + 33 = 58.
     */
    void applyFont(Font font) {
        int state = LineupTheme.state;
        Font footerFont = new Font("Serif", Font.PLAIN, FontType.DAILY_LINEUP.getOffsetFromInitial() + 10);
        for (Component component : this.fontComponents) {
            component.setFont(footerFont);
            if (state != 0)
                break;
        }
        Font headerFont = new Font("Serif", Font.BOLD, (int) (font.getSize2D() * 2.75F));
        this.headerLabel.setFont(headerFont);
        setPreferredSize(new Dimension(getPreferredSize().width, footerFont.getSize() * 5 / 2 + headerFont.getSize()));
        // Clearing a preferred size set earlier, such as one copied in buildButtons, lets the
        // open-page button size itself from the new font.
        this.primaryButton.setPreferredSize(null);
        Font buttonFont = this.primaryButton.getFont();
        // The delta brings the buttons to the font size minus 2. For example, a button at 11
        // and font at 14 gives 11 + (14 - 11 - 2) = 12.
        Font newButtonFont = FontUtil.deriveSize(buttonFont, font.getSize() - buttonFont.getSize() - 2);
        this.primaryButton.setFont(newButtonFont);
        this.tradingButton.setFont(newButtonFont);
        this.actionButton.setFont(newButtonFont);

        // The link text is one point smaller than the buttons, and the badge is one point larger
        // and bold. With buttons at 12, they get 11 and 13.
        this.descriptionLabel.setFont(FontUtil.deriveSize(newButtonFont, -1));
        this.titleLabel.setFont(FontUtil.deriveBold(FontUtil.deriveSize(newButtonFont, 1)));

        FontUtil.adjustMargin(this.primaryButton, 0, -4);
        // Icons are redrawn from the base font, not from the derived button font.
        updateIcons(font);
    }

    /**
     * Only Iconic names get a FontIcon, built at the daily lineup default font size. A component
     * registered twice keeps only its latest icon, because the map is keyed by component.
     */
    private void registerIcon(Named name, Component comp) {
        if (LineupTheme.state == 0 && name instanceof Iconic) {
            this.iconByComponent.put(comp,
                    new FontIcon(name, FontType.DAILY_LINEUP.getDefaultFontData().getSize()));
        }
    }

    /**
     * For each registered component, renders its FontIcon at the given font and sets it on a
     * JLabel or an AbstractButton. Components of other types are skipped.
     */
    private void updateIcons(Font startFont) {
        int state = LineupTheme.state;
        for (Component comp : this.iconByComponent.keySet()) {
            FontIcon fontIcon = this.iconByComponent.get(comp);
            Icon icon = fontIcon.getIcon(startFont);
            boolean typeMatches = comp instanceof JLabel;
            if (state == 0) {
                if (typeMatches)
                    ((JLabel) comp).setIcon(icon);
                if (state != 0) {
                    ((AbstractButton) comp).setIcon(icon);
                    break;
                }
                typeMatches = comp instanceof AbstractButton;
            }
            if (typeMatches)
                ((AbstractButton) comp).setIcon(icon);
            if (state != 0)
                break;
        }
    }

    /**
     * Package-level accessors for the listener and task classes, which hold only a LineupPanel
     * reference.
     */
    static DailyLineupConfig dailyLineupConfig() {
        return getDailyConfig();
    }

    static String underlinedLabel(boolean expanded) {
        return buildUnderlinedLabel(expanded);
    }

    static JLabel descriptionLabelOf(LineupPanel panel) {
        return panel.descriptionLabel;
    }

    static void refreshTradingVisibility(LineupPanel panel) {
        panel.updateTradingVisibility();
    }

    static void refreshStatusText(LineupPanel panel) {
        panel.updateStatusText();
    }

    /**
     * Stores the borrowed window handler and returns it, so MouseListenerAttacher can read it back
     * through windowMouseListenerOf.
     */
    static MouseInputListener setWindowMouseListener(LineupPanel panel, MouseInputListener listener) {
        panel.mouseListener = listener;
        return listener;
    }

    static MouseInputListener windowMouseListenerOf(LineupPanel panel) {
        return panel.mouseListener;
    }

    static Runnable attachTaskOf(LineupPanel panel) {
        return panel.attachTask;
    }

    static AppContext appContext() {
        return getApplication();
    }

    static JButton closeButtonOf(LineupPanel panel) {
        return panel.actionButton;
    }
}
