/*
 * Shows one titled panel at a time in a sidecar attached to a JFrame: a strategy rules list, a
 * rule description or a template panel, picked from the template given. A two-button bar sits
 * under the content, and its buttons switch to the library or to rule editing. Construction and
 * setTemplate both install content through replaceContent, then refresh the toolbar state and the
 * window size. Sizing goes through sizeToContent, which measures the content, the container and
 * the title bar, and caps the height at the owner's height. Rule content is forwarded to the
 * SidecarHost controller, and dispose tells that controller last. The static
 * BacktestingOrderSidecar.layoutSuppressed flag changes the branch taken in most methods.
 */
package feature.pb.ui.sidecar;

import feature.font.FontSizeAdjuster;
import feature.font.FontType;
import feature.backtesting.data.BacktestingToolDataManager;
import feature.backtesting.data.BacktestingToolTemplate;
import feature.backtesting.data.TemplateRepository;
import feature.portfoliobuilder.ui.StrategyRuleContent;
import jalrotor.models.Callback;
import veldaren.ButtonBar;
import veldaren.sidecar.FrameSidecarAdapter;
import veldaren.sidecar.SidecarContainer;
import veldaren.sidecar.TitledSidecarPanel;
import veldaren.sidecar.SidecarRootPane;
import veldaren.sidecar.SidecarWindow;
import trader.common.tag.TimeTagLabels;

import java.awt.Dimension;
import java.awt.Insets;

import javax.swing.JFrame;
import javax.swing.border.Border;

public class BacktestingToolSidecar extends SidecarWindow {
    /**
     * 40 pixels, the same amount that sizeToContent adds to the wider of the content and the title
     * bar before the insets.
     */
    private static final int EXTRA_WIDTH = 40;
    /**
     * 11 pixels, the same amount that sizeToContent adds to the final width in setSize.
     */
    private static final int WIDTH_PADDING = 11;
    /**
     * Receives rule content from applyRuleContent and the disposal notice from dispose;
     * getController returns it.
     */
    private final SidecarHost controller;
    /**
     * Built once in the constructor; updateToolbarState marks its first button active while the
     * strategy rules panel is the content.
     */
    private final ButtonBar toolbar;

    @Override
    public boolean usesCustomSizing() {
        return true;
    }

    /**
     * The font used for the toolbar buttons and for scaling the height in sizeToContent.
     */
    @Override
    public FontType getFontType() {
        return FontType.BACKTESTING_TOOL;
    }

    public SidecarHost getController() {
        return this.controller;
    }

    /** The height that the sidecar keeps however little its content needs. */
    protected int getMinHeight() {
        return getMinimumSize().height;
    }

    /** The bar along the bottom of the sidecar, which holds its buttons. */
    public ButtonBar getFooter() {
        return getToolbar();
    }

    public ButtonBar getToolbar() {
        return this.toolbar;
    }

    /**
     * Both static accessors go through the BacktestingToolDataManager singleton;
     * getDefaultCommands returns its context cache rather than the manager.
     */
    public static BacktestingToolDataManager getDefaultSettings() {
        return BacktestingToolDataManager.getInstance();
    }

    public static TemplateRepository getDefaultCommands() {
        return BacktestingToolDataManager.getInstance().getContextCache();
    }

    /**
     * Opens with no template, so unless layoutSuppressed is set the first content is the strategy
     * rules panel.
     */
    public BacktestingToolSidecar(final JFrame jFrame, final SidecarHost sidecarHost) {
        this(jFrame, sidecarHost, null);
    }

    public BacktestingToolSidecar(final JFrame jFrame, final SidecarHost sidecarHost, final BacktestingToolTemplate backtestingToolTemplate) {
        super(jFrame, new FrameSidecarAdapter(jFrame), null, true);
        this.controller = sidecarHost;
        this.toolbar = new ButtonBar();
        // Attaches through the FrameSidecarAdapter that was just handed to super.
        attachTo(jFrame, getAdapter());
        // The toolbar is labelled and wired before any content exists, so updateToolbarState below
        // finds finished buttons.
        initToolbar();
        // The viewport takes the sidecar's background, and the container is embedded directly and
        // left non-opaque.
        getContainer().getViewport().setBackground(getBackgroundColor());
        getContainer().setDirectEmbed(true);
        getContainer().setOpaque(false);
        replaceContent(createContent(backtestingToolTemplate));
        // These run only after the content is in place: the toolbar state reads the content's
        // type, and refreshLayout sizes the window to that content.
        updateToolbarState();
        refreshLayout();
    }

    /**
     * Makes the panel the active content: the panel it replaces is told first that it no longer
     * is, and the new one once it is shown.
     */
    private void replaceContent(TitledSidecarPanel panel) {
        deactivate();
        getContainer().setContent(panel);
        panel.activate();
    }

    private void initToolbar() {
        // The first button opens the library and the second opens rule editing; both listeners get
        // this sidecar, and the buttons use the smaller bold form of the sidecar's font with a gap
        // of 10 between them.
        this.toolbar.getFirstButton().setText(TimeTagLabels.LIBRARY_BUTTON.getText());
        this.toolbar.getSecondButton().setText(TimeTagLabels.EDIT_RULES_BUTTON.getText());
        this.toolbar.setGap(10);
        this.toolbar.getFirstButton().addActionListener(new SwitchToLibraryListener(this));
        this.toolbar.getSecondButton().addActionListener(new EditRulesListener(this));
        this.toolbar.setButtonFont(getFontType().smallerBoldFont());
    }

    @Override
    protected void applyPreferredSize() {
        // While the container is still empty the window keeps its current size.
        TitledSidecarPanel content = getContainer().getContent();
        if (content != null) {
            sizeToContent(content);
        }
    }

    /**
     * Shows the sidecar, fading in when animated, and brings it to the front when asked.
     */
    public void reveal(boolean animated, boolean toFront) {
        updateVisibility(true, animated);
        if (toFront) {
            toFront();
        }
    }

    /**
     * When layoutSuppressed is set, this does nothing. Otherwise a non-null template is loaded
     * into a BacktestingToolPanel that is already showing, and only the toolbar is refreshed. A
     * null template, or any other content, makes createContent build a new panel, which replaces
     * the current one before the toolbar and the layout are refreshed.
     */
    public void setTemplate(BacktestingToolTemplate backtestingToolTemplate) {
        boolean z = BacktestingOrderSidecar.layoutSuppressed;
        TitledSidecarPanel content = getContainer().getContent();
        if (!z) {
            if (backtestingToolTemplate != null) {
                if (z) {
                    ((BacktestingToolPanel) content).showTemplate(backtestingToolTemplate);
                    updateToolbarState();
                    return;
                } else if (content instanceof BacktestingToolPanel) {
                    ((BacktestingToolPanel) content).showTemplate(backtestingToolTemplate);
                    updateToolbarState();
                    return;
                }
            }
            // Example: with the strategy rules list showing and a rule-description template, the
            // list is replaced by a RuleDescriptionPanel.
            replaceContent(createContent(backtestingToolTemplate));
            updateToolbarState();
            refreshLayout();
        }
    }

    private void updateToolbarState() {
        // The library button shows active only while the strategy rules list is the content; a
        // template or description panel clears it.
        this.toolbar.setFirstButtonActive(getContainer().getContent() instanceof StrategyRulesPanel);
    }

    /**
     * A null template gives the strategy rules list, a template whose isRuleDescription is true
     * gives a RuleDescriptionPanel, and any other gives a BacktestingToolPanel. With
     * layoutSuppressed set, the null check is skipped and the template is read directly.
     */
    private TitledSidecarPanel createContent(BacktestingToolTemplate backtestingToolTemplate) {
        if (BacktestingOrderSidecar.layoutSuppressed) {
            return backtestingToolTemplate.isRuleDescription() ? new RuleDescriptionPanel(this, backtestingToolTemplate) : new BacktestingToolPanel(this, backtestingToolTemplate);
        }
        if (backtestingToolTemplate == null) {
            return new StrategyRulesPanel(this);
        }
        if (backtestingToolTemplate.isRuleDescription()) {
            return new RuleDescriptionPanel(this, backtestingToolTemplate);
        }
        return new BacktestingToolPanel(this, backtestingToolTemplate);
    }

    @Override
    public void refreshLayout() {
        // With layoutSuppressed set, or with no content, the window is packed to its components'
        // preferred sizes instead of measured; both paths end in fitToContent.
        boolean z = BacktestingOrderSidecar.layoutSuppressed;
        TitledSidecarPanel content = getContainer().getContent();
        if (z || content == null) {
            pack();
            fitToContent();
            return;
        }
        sizeToContent(content);
        fitToContent();
    }

    /**
     * Width is the largest of the container's, the panel's and the title bar's preferred widths,
     * plus 40, plus the side insets, plus 11. Example: with a panel 300 wide, a container 280, a
     * title bar 320 and insets of 5 each side, the width is 320+40+10=370, so setSize gets 381.
     */
    private void sizeToContent(TitledSidecarPanel titledPanel) {
        boolean z = BacktestingOrderSidecar.layoutSuppressed;
        Dimension preferredSize = titledPanel.getPreferredSize();
        Border border = titledPanel.getBorder();
        Dimension titleBarSize = ((SidecarRootPane) getRootPane()).getTitleBar().getPreferredSize();
        // Insets come from the panel's border, or from the panel itself when it has none; with
        // layoutSuppressed set, the border is always used.
        Insets insets = z ? border.getBorderInsets(titledPanel) : border == null ? titledPanel.getInsets() : border.getBorderInsets(titledPanel);
        // Clearing the container's set preferred size makes the next getPreferredSize compute from
        // the container's contents.
        getContainer().setPreferredSize(null);
        preferredSize.width = Math.max(getContainer().getPreferredSize().width, preferredSize.width);
        int width = (int) (Math.max(preferredSize.getWidth(), titleBarSize.getWidth()) + 40.0d) + insets.left + insets.right;
        // The height is the larger of the minimum and the window's preferred height, scaled for
        // the font.
        int adjustedHeight = FontSizeAdjuster.adjust(Math.max(getMinHeight(), getPreferredSize().height), getFontType());
        int height = getOwner().getHeight();
        if (!z) {
            // Capped at the owner's height: an adjusted 900 with a 700-high owner becomes 700.
            // With layoutSuppressed set, sizes are computed but setSize is never called.
            if (adjustedHeight > height) {
                adjustedHeight = height;
            }
            setSize(width + 11, adjustedHeight);
        }
    }

    @Override
    protected void confirmClose(Callback<Boolean> callback) {
        boolean z = BacktestingOrderSidecar.layoutSuppressed;
        TitledSidecarPanel content = getContainer().getContent();
        if (!z && !(content instanceof BacktestingToolPanel)) {
            callback.execute(Boolean.TRUE);
        } else if (z) {
            ((BacktestingToolPanel) content).confirmSwitch(callback);
            callback.execute(Boolean.TRUE);
        } else {
            ((BacktestingToolPanel) content).confirmSwitch(callback);
        }
    }

    /** Shows the template, as {@link #setTemplate}. */
    public void showTemplate(BacktestingToolTemplate template) {
        setTemplate(template);
    }

    /** Hands the rules to the controller, as {@link #applyRuleContent}. */
    public void setRuleContent(StrategyRuleContent content) {
        applyRuleContent(content);
    }

    /** Hands the rules to the controller, as {@link #applyRuleContent}. */
    public void setContent(StrategyRuleContent content) {
        applyRuleContent(content);
    }

    /** Hands the rules to the controller, as {@link #applyRuleContent}. */
    public void showContent(StrategyRuleContent content) {
        applyRuleContent(content);
    }

    /** The container of the sidecar's content, as {@link #getContainer}. */
    public SidecarContainer getHolder() {
        return getContainer();
    }

    public void applyRuleContent(StrategyRuleContent strategyRuleContent) {
        // Null content is ignored, and so is any content while the controller is null, unless
        // layoutSuppressed is set.
        if (strategyRuleContent != null && (BacktestingOrderSidecar.layoutSuppressed || getController() != null)) {
            getController().setRuleContent(strategyRuleContent);
        }
    }

    @Override
    public void dispose() {
        // The window's own teardown runs first; the content is then deactivated and the container
        // destroyed, and the controller hears of the disposal last.
        super.dispose();
        deactivate();
        getContainer().destroy();
        getController().onSidecarDispose();
    }
}
