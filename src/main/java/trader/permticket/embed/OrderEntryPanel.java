/*
 * Builds and runs the Swing view of an order entry ticket: a header row holding the contract
 * header or editor, the header table and a toolbar, above a row with mode-specific order settings
 * on either side of a flow line editor. The constructor wires everything from an EntryContext and
 * registers listeners with the context, the session, the accounts and the header; destroy
 * unregisters them. Context changes arrive as OrderEvents through helper listener classes, which
 * reach the private methods through the static bridges at the end. handleOrderEvent then relays
 * out the panel, switches mode, hides floating windows or submits orders. A scheduled
 * MessageRefreshTask, restarted on contract and message changes, refreshes the shortability
 * message, and mouse hotkeys set the flow line price rounded by the contract's price rule.
 */
package trader.permticket.embed;

import feature.configure.plugins.generic.PluginIds;
import feature.font.FontType;

import generictick.ShortableChecker;

import jalrotor.AccountStateListener;
import jalrotor.def.AccountSpec;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Window;
import java.awt.event.ComponentListener;
import java.awt.event.MouseListener;
import java.util.HashMap;
import java.util.Map;
import java.util.Observer;
import java.util.Set;

import javax.swing.BorderFactory;
import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;
import javax.swing.border.Border;
import javax.swing.plaf.PanelUI;

import jclient.AppContext;
import jclient.ApplicationMode;
import jclient.MarketDataContract;
import jclient.PriceSnapshot;
import jclient.Quote;
import jclient.ShortSaleSlot;
import jclient.record.KeepAlivePreference;
import jclient.record.MarketDataUnit;
import jclient.record.QuoteRecord;

import jcolumn.BaseColumnSpec;
import jcolumn.Layout;
import jcolumn.PositionColumn;
import jcolumn.ShortableCellInfo;

import jfix.AccountState;
import jfix.OrderSide;

import pelbetec.HotkeyEvent;
import pelbetec.HotkeyMouseEvent;
import pelbetec.selection.SelectionGroups;

import jibtypes.OrderState;

import jmarketrules.PriceRule;

import belvalio.WindowGroup;

import veldaren.ShortSaleChecker;
import veldaren.contract.ContractEditor;
import veldaren.contract.ContractEditorPanel;
import veldaren.plaf.BannerLabel;
import veldaren.plaf.JtsPanelUI;
import veldaren.plaf.ThemeColors;
import veldaren.table.sparse.SparseTableListener;
import veldaren.table.sparse.SparseTableOwner;
import veldaren.wintab.ComponentLayout;
import veldaren.wintab.WinTabLayout;
import veldaren.wintab.WintabColorSchemaStyle;

import jutils.ErrorLog;
import jutils.IconKind;
import jutils.ValueListener;

import qmor.ap.FloatingWindows;

import trader.action.ActionHandler;
import trader.common.FontUtil;
import trader.common.quote.ColorPalette;
import trader.common.tag.TagKeys;
import trader.order.OrderPriceRoundingStrategy;
import trader.permticket.OrderEntryMode;
import trader.permticket.OrderTicket;
import trader.permticket.PanelFactory;
import trader.permticket.TicketSettings;
import trader.permticket.flowline.FlowLine;
import trader.permticket.flowline.FlowLineEditor;
import trader.permticket.flowline.FlowLineListener;
import trader.permticket.flowline.FlowLineOrderEditorArrowUI;
import trader.permticket.flowline.FlowLineOrderEditorEvent;
import trader.permticket.header.ArrowCallback;
import trader.permticket.header.ContractHeader;
import trader.permticket.header.HeaderView;
import trader.permticket.interactivebidask.BidAskHotkeyEvent;

import obtator.jutils.thread.Scheduler;
import obtator.trader.common.TradingComponent;

/**
 * The user interface of an order entry ticket.
 */
public class OrderEntryPanel extends JPanel implements TradingComponent, OrderEntryView, SparseTableOwner {

	/**
	 * Size passed to both HeaderView and FlowLine in the constructor.
	 */
	private static final int defaultSize = 16;
	public static final Color whiteColor = Color.WHITE;
	static final int spacerWidth = 3;
	/**
	 * Top padding of 3 and right padding of 2, applied by styleComponent to the presets buttons.
	 */
	private static final Border headerBorder = BorderFactory.createEmptyBorder(
			3, 0, 0, 2);
	private static final int thinInset = 1;
	/**
	 * Used in the buy and sell modes; the interactive mode uses paddedBorder or interactiveBorder
	 * instead.
	 */
	private static final Border compactBorder = BorderFactory.createEmptyBorder(
			1, 0, 3, 0);
	private static final Border paddedBorder = BorderFactory.createEmptyBorder(
			6, 6, 6, 6);
	/**
	 * Interactive border used when the flow line has a bottom row: its bottom inset is 1 instead
	 * of 6, so that row sits close to the edge.
	 */
	private static final Border interactiveBorder = BorderFactory.createEmptyBorder(
			6, 6, 1, 6);
	/**
	 * Initial width of the contract header; WATERFALL events switch between 150 and 100 depending
	 * on whether the header view is compact.
	 */
	private static final int wideWidth = 150;
	private static final int narrowWidth = 100;

	/**
	 * Contains components added on the right-hand side of the
	 * {@link #flowLine}.
	 */
	private final JPanel rightPanel;

	/**
	 * Hosts the west-side order settings chosen by applyModeLayout; it is emptied and refilled on
	 * each mode change.
	 */
	private final JPanel leftPanel;
	private final JPanel centerPanel;

	/**
	 * Holds, in order, the optional extra panel, the message label, spacers around the presets
	 * button, the secondary and tertiary presets buttons and the optional LED panel.
	 */
	private final ToolbarPanel toolbar;

	private final JComponent presetsButton;

	private final JComponent secondaryPresetsButton;

	private final JComponent tertiaryPresetsButton;

	/**
	 * Null when the session features have no LED panel; each use checks for null.
	 */
	private final LedPanel ledPanel;

	/**
	 * The flow line editor.
	 */
	private FlowLine flowLine;

	/**
	 * The header panel with the contract details and such.
	 */
	private final HeaderView headerView;

	/**
	 * Supplies the three presets buttons; destroyed together with this panel.
	 */
	private final HeaderButtons presets;

	/**
	 * The theme of this tab.
	 */
	private WintabColorSchemaStyle colorStyle;

	/**
	 * The mode whose layout is currently applied.
	 */
	private OrderEntryMode entryMode;

	/**
	 * Listens to the model and updates the UI.
	 */
	private final EntryContextListener modelListener = new ContextListener(this);

	/**
	 * Registered with the session state notifier in the constructor and removed in destroy.
	 */
	private final Observer stateObserver = new StateObserver(this);

	/**
	 * Listens to the flow line's order notifier; registered only when accounts are enabled.
	 */
	private final ValueListener<Quote> orderListener = new OrderUpdateListener(
			this);

	/**
	 * Account state listener, registered and removed under the same accounts-enabled check as
	 * orderListener.
	 */
	private final AccountStateListener accountListener = new AccountListener(
			this);

	/**
	 * Holds the inline contract editor on the west and the header view on the east; filled only
	 * when a contract header exists.
	 */
	private final JPanel inlinePanel = new JPanel(new WinTabLayout());

	/**
	 * Main panel wrapping {@link #centerPanel}.
	 */
	private final JPanel mainPanel = new JPanel(new BorderLayout());

	/**
	 * Kept so that destroy can remove the same instance it added.
	 */
	private MouseListener mouseListener;

	/**
	 * Null unless the session has session events.
	 */
	private SessionListener sessionListener;

	/**
	 * Current message refresh task; replaced by restartRefreshTimer and by the setRefreshTimer
	 * bridge, and cancelled in destroy.
	 */
	private Scheduler refreshTimer;

	/**
	 * Wraps the contract header's editor; it is non-null exactly when contractHeader is.
	 */
	private final ContractEditorPanel inlineContractEditor;

	/**
	 * Restricted flag of the contract seen at the last CONTRACT_CHANGED event, or null before the
	 * first one; used to detect a change in restriction that needs a header rebuild.
	 */
	private Boolean previousInteractive;

	/**
	 * Last palette given to setQuote; read through currentQuoteOf and cleared in destroy.
	 */
	private ColorPalette currentQuote;

	private ColorPalette secondaryQuote;

	public OrderSection getOrderSection() {
		return orderSection;
	}

	/**
	 * The leftmost panel with the main settings.
	 */
	private final OrderSection orderSection;
	/**
	 * Shared model of the ticket, taken from the panel factory; every update of this view reads
	 * the mode, contract and order from it.
	 */
	private final EntryContext context;

	public EntryContext getContext() {
		return context;
	}

	/**
	 * @return the editor of {@link #contractHeader}.
	 */
	public ContractEditor getContractEditor() {
		return contractHeader.getEditor();
	}

	/**
	 * Label showing the message set by {@link #updateMessage()}.
	 */
	private final MessageLabel messageLabel = new MessageLabel(
			TagKeys.MESSAGE.getKey());

	/**
	 * Null when the session features have no contract header; inlineContractEditor,
	 * contractRefresh and layoutRefresh are then null too.
	 */
	private final ContractHeader contractHeader;

	/**
	 * Em-wide spacer left of the presets button; it is hidden together with rightSpacer for
	 * restricted contracts.
	 */
	private JComponent leftSpacer = FontUtil
			.createSpacer(FontUtil.EM_SIZE.width);

	private JComponent rightSpacer = FontUtil
			.createSpacer(FontUtil.EM_SIZE.width);

	/**
	 * Null unless the session features include an extra panel; its resizes are handled by a
	 * ResizeHandler.
	 */
	private final ExtraPanel extraPanel;

	/**
	 * UI of {@link #flowLine} in interactive mode.
	 * 
	 * @see #setInteractiveUi(boolean)
	 */
	private FlowLineOrderEditorArrowUI interactiveArrowUi;

	/**
	 * UI of this panel in interactive mode.
	 * 
	 * @see #setInteractiveUi(boolean)
	 */
	private FlowLineOrderEditorArrowUI nonInteractiveArrowUi;

	/**
	 * Callback shared by both arrow UIs.
	 */
	private ArrowCallback arrowCallback;

	/**
	 * Listens to the flow line editor in interactive mode and is null otherwise, which is what
	 * installListeners and removeListeners test.
	 */
	private FlowLineListener flowListener;

	/**
	 * Listens to resizes of this panel and of {@link #headerView}.
	 */
	private ComponentListener resizeListener;

	/**
	 * Initializes instances of this class.
	 */
	public OrderEntryPanel(OrderTicket ticket, PanelFactory panelFactory,
			ComponentLayout layoutHost, FontType fontType,
			WintabColorSchemaStyle colorStyle) {
		// The context must be set first, because updateVisibility, applyModeLayout and the header
		// view all read it below.
		this.context = panelFactory.getContext();
		this.colorStyle = colorStyle;

		OrderEntryMode mode = context.getMode();

		// The contract header starts at wideWidth and collapsed, with its editor shown only in
		// modes that have an inline contract editor. Both refresh tasks are created only here, so
		// they exist exactly when the header does.
		if (getSession().getFeatures().hasContractHeader()) {
			contractHeader = new ContractHeader(panelFactory);
			contractHeader.setWidth(wideWidth);
			contractHeader.refreshSize();
			contractHeader.getEditor().initInline();
			contractHeader.getEditor().setExpanded(false);
			contractHeader.getEditor().setVisible(mode.hasInlineContractEditor());
			inlineContractEditor = new ContractEditorPanel(contractHeader.getEditor(), true);
			inlineContractEditor.setVisible(mode.hasInlineContractEditor());
			this.contractRefresh = new ContractHeaderUpdater(this);
			this.layoutRefresh = new InlinePanelRelayoutTask(this);
		} else {
			contractHeader = null;
			inlineContractEditor = null;
			this.contractRefresh = null;
			this.layoutRefresh = null;
		}

		JPanel priceComponentsPanel = new JPanel();

		ActionHandler headerAction = getSession().getActions()
				.find(PluginIds.HEADER_ACTION,
                        PluginIds.HEADER_PAGE, null,
                        ApplicationMode.TRADING);
		// The interactive mode always uses the fixed interactive column layout; the other modes
		// use the layout from the order entry settings. EXCHANGE_CHANGED repeats this choice.
		Layout layout = mode == OrderEntryMode.MODE_3_BUY_SELL_INTERACTIVE ? BaseColumnSpec.INTERACTIVE_SPEC
				.getLayout() : getSession().getSettings().getTradingSettings()
				.getOrderEntrySettings().getLayout();
		headerView = new HeaderView(
				context, layoutHost, layout.getColumns(), fontType,
				WintabColorSchemaStyle.TRANSPARENT, headerAction, defaultSize);

		orderSection = new OrderSection(context, fontType);
		presets = new HeaderButtons(context, fontType);

		if (getSession().getFeatures().hasExtraPanel()) {
			extraPanel = new ExtraPanel(context);
		} else {
			extraPanel = null;
		}

		// The presets button and the secondary button get the black and gray header styling; the
		// tertiary button, which may be null, does not.
		presetsButton = presets.getPresetsButton();
		styleComponent(presetsButton);
		toolbar = new ToolbarPanel(headerView, extraPanel);
		if (extraPanel != null) {
			toolbar.add(extraPanel);
			extraPanel.addComponentListener(new ResizeHandler(this));
		}
		toolbar.add(messageLabel);

		toolbar.add(leftSpacer);
		toolbar.add(presetsButton);
		toolbar.add(rightSpacer);
		// Initial visibility by mode; updateVisibility below may override it.
		presetsButton.setVisible(mode.hasPresetsButton());

		secondaryPresetsButton = presets.getSecondaryButton();
		styleComponent(secondaryPresetsButton);
		toolbar.add(secondaryPresetsButton);
		tertiaryPresetsButton = presets.getTertiaryButton();
		if (tertiaryPresetsButton != null) {
			toolbar.add(tertiaryPresetsButton);
		}

		// The LED panel sits at the north of a transparent wrapper, so it keeps its preferred
		// height inside the toolbar.
		if (getSession().getFeatures().hasLedPanel()) {
			ledPanel = new LedPanel(new LedClickHandler(this));
			WinTabLayout westNorthLayout = new WinTabLayout();
			JPanel panel = new JPanel(westNorthLayout);
			panel.setOpaque(false);
			panel.add(ledPanel, BorderLayout.NORTH);
			toolbar.add(panel);
			updateLedColor();
		} else {
			ledPanel = null;
		}
		// Must run after the spacers, buttons and LED panel exist, since it sets their visibility
		// from the current contract.
		updateVisibility();

		toolbar.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 1));

		// Top-aligns every toolbar child, so components of different heights line up along the top
		// edge.
		for (int i = 0; i < toolbar.getComponentCount(); i++) {
			Component component = toolbar.getComponent(i);
			if (component instanceof JComponent) {
				((JComponent) component).setAlignmentY(Component.TOP_ALIGNMENT);
			}
		}

		WinTabLayout leftPanelLayout = new WinTabLayout();
		leftPanelLayout.setFillWidth(true);
		leftPanelLayout.setFillHeight(true);
		leftPanel = new JPanel(leftPanelLayout);
		WinTabLayout rightPanelLayout = new WinTabLayout();
		rightPanelLayout.setFillWidth(true);
		rightPanelLayout.setFillHeight(true);
		rightPanel = new JPanel(rightPanelLayout);

		// With the IBIS_BLACK style these panels are transparent, so the panel background set
		// below shows through.
		if (colorStyle == WintabColorSchemaStyle.IBIS_BLACK) {
			leftPanel.setOpaque(false);
			rightPanel.setOpaque(false);
			priceComponentsPanel.setOpaque(false);
			toolbar.setOpaque(false);
		}

		// Runs before the flow line exists, so applyModeLayout picks paddedBorder for the
		// interactive mode; the border is set again below once hasBottomRow can be asked.
		applyModeLayout(mode, fontType.font());
		flowLine = new FlowLine(context.getFlowLineModel(),
				fontType, WintabColorSchemaStyle.TRANSPARENT, defaultSize,
				context.getMode(), new FlowLineCallback(this), null);
		// Selecting the price text on focus lets a typed value replace it.
		flowLine.getPriceField().setSelectOnFocus(true);
		// Order and account listeners are registered only when accounts are enabled; destroy
		// repeats the check before removing them.
		if (getSession().getAccounts().isEnabled()) {
			flowLine.getOrderNotifier().addListener(orderListener);
			getSession().getAccounts().addListener(accountListener);
		}
		// The quantity field is checked for null; the price field is used without a check.
		if (flowLine.getQuantityField() != null) {
			flowLine.getQuantityField().setSelectOnFocus(true);
		}
		flowLine.setEditable(true);

		// In priceComponentsPanel a spacer fills the center, the toolbar wrapped to the top sits
		// east, and the header view, with the inline contract editor when present, sits west.
		WinTabLayout priceComponentLayout = new WinTabLayout();
		priceComponentLayout.setFillCenter(true);
		priceComponentsPanel.setLayout(priceComponentLayout);
		priceComponentsPanel.add(FontUtil.createSpacer(spacerWidth),
                BorderLayout.CENTER);

		priceComponentsPanel.add(
				(FontUtil.wrap(toolbar, BorderLayout.NORTH,
						true)), BorderLayout.EAST);

		// The inline editor is padded 5, 1, 8, 5 and placed left of the header view.
		if (contractHeader != null) {
			JPanel panel = new JPanel();
			WinTabLayout panelLayout = new WinTabLayout();
			panelLayout.setFillCenter(true);
			panel.setLayout(panelLayout);
			panel.add(inlineContractEditor, BorderLayout.NORTH);
			panel.setOpaque(false);
			panel.setBorder(BorderFactory.createEmptyBorder(5, 1, 8, 5));
			inlinePanel.add(panel, BorderLayout.WEST);
			inlinePanel.add(headerView, BorderLayout.EAST);
			inlinePanel.setOpaque(false);
			priceComponentsPanel.add(inlinePanel, BorderLayout.WEST);
		} else {
			priceComponentsPanel.add(headerView,
                    BorderLayout.WEST);
		}

		setLayout(new BorderLayout());
		add(mainPanel, BorderLayout.CENTER);
		mainPanel.setOpaque(false);
		WinTabLayout centerLayout = new WinTabLayout();
		centerLayout.setFillWidth(true);
		centerLayout.setFillHeight(true);
		centerPanel = new JPanel(centerLayout);
		leftPanel.setBorder(BorderFactory.createEmptyBorder(0, 1, 0, 0));
		rightPanel.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 1));

		centerPanel.add(leftPanel, BorderLayout.WEST);
		centerPanel.add(rightPanel, BorderLayout.EAST);

		if (colorStyle == WintabColorSchemaStyle.IBIS_BLACK) {
			centerPanel.setOpaque(false);
			setBackground(ThemeColors.getColor("MosaicUIColors.oeBackground"));
		}

		// The flow line fills the center between the side panels. Adding leftPanel and rightPanel
		// here moves them out of centerPanel, because a Swing component has only one parent; the
		// result is a south row of settings, flow line and settings under the header row.
		JPanel vDontPokeBuilder = new JPanel(new BorderLayout());
		vDontPokeBuilder.setOpaque(false);
		vDontPokeBuilder.add(leftPanel,
                BorderLayout.WEST);
		vDontPokeBuilder.add(rightPanel,
                BorderLayout.EAST);
		vDontPokeBuilder.add(flowLine,
                BorderLayout.CENTER);
		centerPanel.add(vDontPokeBuilder,
                BorderLayout.SOUTH);

		centerPanel.add(priceComponentsPanel,
                BorderLayout.NORTH);
		mainPanel.add(centerPanel, BorderLayout.CENTER);

		// tableListener comes from a field initializer, which Java runs before this constructor
		// body, so it is non-null here even though it is declared further down.
		headerView.addTableListener(tableListener);
		priceComponentsPanel.setBorder(BorderFactory.createEmptyBorder());
		centerPanel.setBorder(BorderFactory.createEmptyBorder());

		// Border chosen again now that flowLine exists: the interactive mode gets 6 on all sides
		// without a bottom row and 1 at the bottom with one; the other modes get compactBorder.
		if (mode == OrderEntryMode.MODE_3_BUY_SELL_INTERACTIVE) {
			Border border = flowLine.hasBottomRow() ? interactiveBorder : paddedBorder;
			mainPanel.setBorder(border);
		} else {
			mainPanel.setBorder(compactBorder);
		}

		// Each listener registered here is removed in destroy through the same instance.
		mouseListener = new PanelMouseListener(this);
		addMouseListener(mouseListener);
		context.addListener(modelListener);
		getSession().getStateNotifier().addObserver(stateObserver);
		// Arrow UIs, the none-side background, the header listeners and the interactive tag ids
		// are set up only in the interactive mode; EXCHANGE_CHANGED switches them later.
		setInteractiveUi(mode == OrderEntryMode.MODE_3_BUY_SELL_INTERACTIVE);
		if (mode == OrderEntryMode.MODE_3_BUY_SELL_INTERACTIVE) {
			flowLine.setOpaque(true);
			applyBackground(ThemeColors.getColor("MosaicUIColors.oeInteractiveNoneBackground"));
			installListeners();
			flowLine.setTagIds(interactiveTagIds);
		} else {
			flowLine.setOpaque(false);
		}

		// Schedules the first shortability message refresh.
		restartRefreshTimer();

		if (getSession().hasSessionEvents()) {
			sessionListener = new SessionListener(this);
			getSession().getSessionEvents()
					.addListener(sessionListener);
		}
	}

	/**
	 * Every session lookup goes through this singleton accessor; no reference is stored.
	 */
	private AppContext getSession() {
		return AppContext.getInstance();
	}

	/**
	 * Listener registered with {@link #headerView}.
	 */
	private final SparseTableListener tableListener = new HeaderTableListener(
			this);

	/**
	 * Runs shortly after an order was submitted.
	 */
	private final Runnable delayedTask = new SubmitFollowUp(
			this);

	/**
	 * Shows or hides {@link #warningBanner} depending on the state of the
	 * account of {@code quote}.
	 */
	private void updateAccountWarning(Quote quote) {

		// Decides whether the banner is removed; it stays false when a warning is needed, or when
		// accounts are disabled and no banner was ever made.
		boolean hideBanner = false;

		if (getSession().getAccounts().isEnabled()) {
			// Group accounts and quotes without an account spec get no state, so they never show
			// the warning.
			AccountSpec accountSpec = quote.getAccountSpec();
			AccountState accountState = accountSpec == null
					|| accountSpec
							.isGroup() ? null
							: getSession().getAccounts()
									.getStates().find(accountSpec.getAccountId());
			if (accountState != null && accountState.needsWarning()) {
				// The banner is created on first need, with a bold font 4 points smaller than the
				// presets button; applyFont keeps that derivation later.
				if (warningBanner == null) {
					warningBanner = new BannerLabel();
					Font warningFont = FontUtil
							.resize(presetsButton.getFont(), -4)
							.deriveFont(Font.BOLD);
					warningBanner.setFont(warningFont);
				}
				// Re-adding the same banner moves it within this panel, so repeated calls leave
				// one banner at the top.
				add(warningBanner, BorderLayout.NORTH);
			} else {
				hideBanner = true;
			}
		} else if (warningBanner != null) {
			hideBanner = true;
		}

		// A hidden banner is removed and the layout revalidated; a shown one gets an
		// AccountBannerTask handed to ErrorLog.runLater.
		if (hideBanner) {
			if (warningBanner != null) {
				remove(warningBanner);
				revalidate();
			}
		} else if (warningBanner != null) {
			scheduleBannerUpdate();
		}
	}

	private void scheduleBannerUpdate() {
		ErrorLog.runLater(new AccountBannerTask(this));
	}

	/**
	 * Sets the colors and the {@linkplain #headerBorder border} of
	 * {@code component}.
	 */
	private void styleComponent(JComponent component) {
		component.setBackground(Color.BLACK);
		component.setForeground(Color.GRAY);
		component.setBorder(headerBorder);
	}

	public void resetFlowLine() {
		flowLine.reset();
	}

	@Override
	public Dimension getFlowLineSize() {
		int hackForApiSuckingRight;
		// Width is what remains of centerPanel after both side panels, plus a per-mode offset. For
		// example, a 600-wide center with 150- and 100-wide side panels in MODE_1_BUY gives 600 -
		// 150 - 100 - 6 = 344. Height is the flow line's own. Unknown modes log a warning and use
		// no offset.
		switch (context.getMode()) {
		case MODE_3_BUY_SELL_INTERACTIVE:
			hackForApiSuckingRight = -2;
			break;
		case MODE_1_BUY:
			hackForApiSuckingRight = -6;
			break;
		case MODE_2_SELL:
			hackForApiSuckingRight = 5;
			break;
		default:
			hackForApiSuckingRight = 0;
			ErrorLog.warn("Unexpected mode:" + context.getMode());
		}
		return new Dimension(
				centerPanel.getWidth() - leftPanel.getWidth()
						- rightPanel.getWidth()
						+ hackForApiSuckingRight,
				flowLine.getHeight());
	}

	/**
	 * Remove all Components from {@link #leftPanel} and {@link #rightPanel}
	 * and add only the appopriate ones for the given mode.
	 */
	private void applyModeLayout(OrderEntryMode mode, Font font) {

		// If the mode matches the one last applied, nothing is rebuilt, so a CHANGED event with an
		// unchanged mode leaves the panels as they are even when the font differs.
		if (entryMode != null && entryMode == mode)
			return;

		entryMode = mode;

		// The east side always gets a two-row panel; the west panel depends on the mode and stays
		// null for an unknown mode.
		JPanel eastPanel = FontUtil.createRowPanel(2);
		leftPanel.removeAll();
		rightPanel.removeAll();
		JPanel westPanel = null;
		switch (mode) {
		case MODE_3_BUY_SELL_INTERACTIVE: {
			// In the constructor flowLine is still null here, so paddedBorder is used until the
			// constructor sets the border again.
			Border border = flowLine == null ? paddedBorder
					: flowLine.hasBottomRow() ? interactiveBorder
							: paddedBorder;
			mainPanel.setBorder(border);

			// The wide third label is used when the session is in extended mode, when wide order
			// labels are preferred, or when TicketSettings.awayClearable() is true.
			boolean wideSideLabels = getSession()
					.isExtendedMode()
					|| getSession()
							.getPreferences()
							.isWideOrderLabels()
					|| TicketSettings.getInstance()
							.awayClearable();
			westPanel = new SideLabelPanel(orderSection.getInteractiveFirst(), orderSection.getInteractiveSecond(),
					wideSideLabels ? orderSection.getInteractiveWideThird() : orderSection.getInteractiveThird());
			orderSection.prepareLayout();
			eastPanel.add(orderSection.getInteractiveRight());
			leftPanel.add(westPanel);
			break;
		}
		case MODE_1_BUY: {
			mainPanel.setBorder(compactBorder);
			westPanel = FontUtil.createRowPanel(2);
			westPanel.add(orderSection.getBasicLeft());
			eastPanel.add(orderSection.getBasicRight());
			leftPanel.add(westPanel, BorderLayout.CENTER);
			break;
		}
		case MODE_2_SELL: {
			mainPanel.setBorder(compactBorder);
			// BuildLayout receives the three standard components, and the same three are added as
			// children.
			westPanel = new JPanel(
					new BuildLayout(orderSection.getStandardFirst(),
							orderSection.getStandardSecond(),
							orderSection.getStandardThird()));
			westPanel.add(orderSection.getStandardFirst());
			westPanel.add(orderSection.getStandardSecond());
			westPanel.add(orderSection.getStandardThird());
			orderSection.prepareLayout();
			eastPanel.add(orderSection.getStandardRight());
			leftPanel.add(westPanel);
			break;
		}
		default: {
			ErrorLog.warn("Unexpected mode:" + mode);
		}
		}

		// Transparent under IBIS_BLACK, as in the constructor.
		if (colorStyle == WintabColorSchemaStyle.IBIS_BLACK) {
			if (westPanel != null) {
				westPanel.setOpaque(false);
			}
			eastPanel.setOpaque(false);
		}

		rightPanel.add(eastPanel, BorderLayout.CENTER);

		// Fonts are applied again because both panels were refilled with new components.
		FontUtil.applyFont(font, leftPanel);
		FontUtil.applyFont(font, rightPanel);
	}

	public void setQuote(ColorPalette quote) {
		// The palette is kept and forwarded to the header and the flow line, so both use the same
		// colors.
		currentQuote = quote;
		headerView.setQuote(quote);
		flowLine.setQuote(quote);
	}

	public void setSecondaryQuote(ColorPalette quote) {
		secondaryQuote = quote;
		headerView.setSecondaryQuote(quote);
		flowLine.setSecondaryQuote(quote);
	}

	private void installListeners() {
		// Each listener has its own null check, so repeated calls, such as on every switch to the
		// interactive mode, never register twice. resizeListener is added to both the header view
		// and this panel.
		if (flowListener == null) {
			flowListener = new FlowLineHeaderUpdater(this);
			flowLine.getEditor().addListener(flowListener);
		}
		if (resizeListener != null)
			return;
		resizeListener = new HeaderResizeListener(this);
		headerView.addResizeListener(resizeListener);
		addComponentListener(resizeListener);
	}

	/**
	 * Mirrors installListeners and clears the fields, so a later install registers fresh
	 * instances.
	 */
	private void removeListeners() {
		if (flowListener != null) {
			flowLine.getEditor().removeListener(flowListener);
			flowListener = null;
		}
		if (resizeListener == null)
			return;
		headerView.removeResizeListener(resizeListener);
		removeComponentListener(resizeListener);
		resizeListener = null;
	}

	private void setInteractiveUi(boolean interactive) {
		// The arrow UIs are built once and reused, and both share arrowCallback, which is created
		// together with the interactive UI. The flow line gets the interactive arrow UI and this
		// panel the non-interactive one.
		if (interactive) {
			if (interactiveArrowUi == null) {
				arrowCallback = new ArrowColorCallback(this);
				interactiveArrowUi = new FlowLineOrderEditorArrowUI(
						arrowCallback, true);
			}
			flowLine.setUI(interactiveArrowUi);

			if (nonInteractiveArrowUi == null)
				nonInteractiveArrowUi = new FlowLineOrderEditorArrowUI(
						arrowCallback, false);
			setUI(nonInteractiveArrowUi);
			return;
		}
		// Leaving the interactive mode installs fresh JtsPanelUI instances on both the flow line
		// and this panel.
		flowLine.setUI((PanelUI) JtsPanelUI.createUI(flowLine));
		setUI((PanelUI) JtsPanelUI.createUI(this));
	}

	@Override
	public void destroy() {
		// Undoes the constructor: the refresh task, listeners, observers and child components are
		// released in turn.
		if (refreshTimer != null) {
			refreshTimer.cancel();
		}
		removeListeners();
		getSession().getStateNotifier().removeObserver(stateObserver);
		if (contractHeader != null) {
			contractHeader.destroy();
			inlineContractEditor.dispose();
		}
		context.removeListener(modelListener);
		removeMouseListener(mouseListener);
		if (sessionListener != null) {
			getSession().getSessionEvents().deleteObserver(sessionListener);
		}
		currentQuote = null;
		headerView.removeTableListener(tableListener);
		orderSection.destroy();
		presets.destroy();

		if (extraPanel != null) {
			extraPanel.destroy();
		}
		headerView.destroy();

		// Same accounts-enabled check as at registration.
		if (getSession().getAccounts().isEnabled()) {
			flowLine.getOrderNotifier().removeListener(orderListener);
			getSession().getAccounts().removeListener(accountListener);
		}
		flowLine.destroy();

		interactiveArrowUi = null; // allow GC
		arrowCallback = null; // allow GC

		// The LED panel is disposed last, and only when it exists.
		MessageLabel.dispose(messageLabel);
		if (ledPanel == null)
			return;
		ledPanel.dispose();
	}

	/**
	 * Updates the price of {@link #flowLine} from the market data of
	 * {@code contract}. Does not submit the order.
	 */
	private void updatePriceFromQuote(MarketDataContract contract) {
		// Nothing changes when the context does not allow editing the price.
		if (!getContext().isPriceEditable())
			return;

		QuoteRecord record = contract.getMarketData()
				.getSnapshot(KeepAlivePreference.AS_IS)
				.getRecord();
		// A last price is used as is when the model has no price rule. Otherwise it is rounded
		// MORE_AGGRESSIVE for the chosen side, or to the nearest tick when no side is chosen.
		if (record.hasLast()) {
			double bid = record.getLast();
			if (flowLine.getEditor().getModel().getPriceRule() != null) {
				if (getOrderSection().hasSide()) {
					bid = flowLine.getEditor()
							.getModel()
							.getPriceRule()
							.round(bid, OrderPriceRoundingStrategy.MORE_AGGRESSIVE
									.round(getOrderSection().getSide()));
				} else {
					bid = flowLine.getEditor().getModel().getPriceRule().roundToTick(bid);
				}
			}
			flowLine.setPrice(bid);
		} else if (contract.getTradingRules().allowsMidpoint()) {
			if (record.hasBid()) {
				if (record.hasAsk()) {
					// This rule comes from the record's midpoint price unit, not from the flow
					// line model.
					PriceRule invarianceRule = record
							.getPriceRule(MarketDataUnit.MIDPOINT_PRICE);
					double bid = (record.getBid() + record.getAsk())
							/ 2;
					double midpoint = invarianceRule.round(
							bid,
							OrderPriceRoundingStrategy.LESS_AGGRESSIVE
									.round(getOrderSection().hasSide() ? getOrderSection()
											.getSide()
											: '0'));
					flowLine.setPrice(midpoint);
				}
			}
		}
	}

	/**
	 * Requests the quote when the user uses the mouse-specific keyboard
	 * shortcut.
	 */
	private void handleHotkey(HotkeyEvent event) {
		// Only mouse hotkeys on a ready context are handled; others are ignored.
		if (!(event instanceof HotkeyMouseEvent))
			return;

		if (!context.isReady())
			return;

		final HotkeyMouseEvent mouseEvent = (HotkeyMouseEvent) event;
		final MarketDataContract contract = context.getContract();

		// The quote is requested asynchronously; HotkeyQuoteCallback gets the panel, the event and
		// the contract, the same arguments that doHandleMouseHotkey forwards.
		getSession().getMarketData().getQuoteService().request(contract,
                new HotkeyQuoteCallback(
				this, mouseEvent, contract));
	}

	/**
	 * Sets the price when the user uses the mouse-specific keyboard shortcut.
	 */
	private void handleMouseHotkey(HotkeyMouseEvent event, MarketDataContract contract) {
		// Action 14 first sets the quantity to the absolute market value of the header's position;
		// that quantity stays even when no price is set below.
		if (event.getAction() == 14) {
			double mv = PositionColumn.getMarketValue(headerView.getPosition());
			flowLine.setQuantity(Math.abs(mv));
		}
		PriceSnapshot snapshot = contract.getMarketData()
				.getSnapshot(KeepAlivePreference.AS_IS);
		// Quotes are read from the snapshot's default source.
		QuoteRecord record = snapshot.getRecordFor(snapshot.getDefaultSource());
		// Double.MAX_VALUE marks that no price was found.
		double quoteSource = Double.MAX_VALUE;
		// Action 4 takes the bid and action 5 the ask. Any other action takes the event's own
		// price, but only for a BidAskHotkeyEvent while both bid and ask are present.
		switch (event.getAction()) {
		case 4:
			if (record.hasBid()) {
				quoteSource = record.getBid();
			}
			break;
		case 5:
			if (record.hasAsk()) {
				quoteSource = record.getAsk();
			}
			break;
		default:
			if (record.hasBid() && record.hasAsk()
					&& event instanceof BidAskHotkeyEvent) {
				quoteSource = ((BidAskHotkeyEvent) event).getPrice();
			}
		}
		if (quoteSource == Double.MAX_VALUE) {
			return;
		}
		if (!getContext().isPriceEditable()) {
			return;
		}
		// No rounding without a price rule. With a chosen side the price is rounded
		// MORE_AGGRESSIVE for that side; otherwise it is rounded LESS_AGGRESSIVE with '1' for
		// action 4 and '2' for any other action.
		if (flowLine.getEditor().getModel().getPriceRule() == null) {
			flowLine.setPrice(quoteSource);
		} else if (getOrderSection().hasSide()) {
			quoteSource = flowLine.getEditor().getModel().getPriceRule()
					.round(quoteSource,
                            OrderPriceRoundingStrategy.MORE_AGGRESSIVE
							.round(getOrderSection().getSide()));
			flowLine.setPrice(quoteSource);
		} else {
			PriceRule invarianceRule = flowLine.getEditor()
					.getModel()
					.getPriceRule();
			quoteSource = invarianceRule.round(
					quoteSource,
					OrderPriceRoundingStrategy.LESS_AGGRESSIVE
							.round(event.getAction() == 4 ? '1'
									: '2'));
			flowLine.setPrice(quoteSource);
		}
	}

	public void refresh() {
		flowLine.refresh();
		headerView.refresh();
	}

	/**
	 * Color depends on mode and buy/sell direction.
	 */
	private void updateBackground() {
		// In the interactive mode, a chosen side on an unlocked context picks the buy or the sell
		// color, and an unknown side only logs. No side, or a locked context, gives the none
		// color. Other modes use oeBackground.
		if (context.getMode() == OrderEntryMode.MODE_3_BUY_SELL_INTERACTIVE) {
			if (orderSection.hasSide()
					&& !context.isLocked()) {

				if (OrderSide.isBuy(orderSection.getSide())) {

					applyBackground(ThemeColors.getColor("MosaicUIColors.oeInteractiveBuyBackground"));
					return;
				}

				if (OrderSide.isSell(orderSection.getSide())) {
					applyBackground(ThemeColors.getColor("MosaicUIColors.oeInteractiveSellBackground"));
				} else {
					ErrorLog.warn("Unexpected side:" + orderSection.getSide());
				}
				return;
			}
			applyBackground(ThemeColors.getColor("MosaicUIColors.oeInteractiveNoneBackground"));
		} else {
			applyBackground(ThemeColors.getColor("MosaicUIColors.oeBackground"));
		}
	}

	/**
	 * Keeps this panel, the flow line and the LED panel in one color.
	 */
	private void applyBackground(Color color) {
		setBackground(color);
		flowLine.setBackground(color);
		if (ledPanel != null) {
			ledPanel.setBackgroundColor(color);
		}
	}

	/**
	 * (Re)starts {@link #refreshTimer}.
	 */
	private void restartRefreshTimer() {
		// Cancelling first leaves at most one task from this method pending; the new one is
		// scheduled with a delay of 1000.
		if (refreshTimer != null) {
			refreshTimer.cancel();
		}
		refreshTimer = Scheduler.schedule(1000, new MessageRefreshTask(
				this));
	}

	/**
	 * Updates {@link #messageLabel} from the shortability info of the
	 * contract.
	 */
	private void updateMessage() {
		MarketDataContract contract = getContext().getContract();
		// A contract that is not shortable hides the label and skips the rest.
		if (!ShortableChecker.isShortable(contract)) {
			setMessageVisible(false);
			return;
		}

		PriceSnapshot snapshot = contract.getMarketData()
				.getSnapshot(KeepAlivePreference.AS_IS);
		WindowGroup tradingGroup = SelectionGroups.findGroup(this);
		// Group id 0 is used when the panel is in no selection group.
		int groupID = tradingGroup == null ? 0 : tradingGroup
				.getId();
		ShortableCellInfo text = new ShortableCellInfo(contract, snapshot, groupID);

		// With a message, the label shows only for a defined, unrestricted contract.
		if (!text.hasMessage()) {
			setMessageVisible(false);
			return;
		} else {
			setMessageVisible(isMessageVisible());
		}

		// The tooltip is formatted only when non-empty. Tooltip and icon are set only when they
		// differ, the icon compared by reference, so unchanged values are not set again.
		String tooltip = text.getTooltip();
		if (ErrorLog.isNotEmpty(tooltip)) {
			tooltip = ErrorLog.formatToolTip(tooltip);
		}

		if (!ErrorLog.equal(messageLabel.getToolTipText(), tooltip)) {
			messageLabel.setToolTipText(tooltip);
		}
		if (messageLabel.getIcon() != text.getIcon()) {
			messageLabel.setIcon(text.getIcon());
		}
		messageLabel.setText(text.getText());
	}

	private void setMessageVisible(boolean visible) {
		if (messageLabel.isVisible() == visible)
			return;
		messageLabel.setVisible(visible);
	}

	/**
	 * Returns <code>true</code> if {@link #messageLabel} should be visible.
	 */
	private boolean isMessageVisible() {
		return !MarketDataContract.isUndefined(getContext().getContract())
				&& !getContext().getContract()
						.getDetails()
						.isRestricted();
	}

	/**
	 * Updates the panel when the context reports a change.
	 */
	private void handleOrderEvent(OrderEvent event) {
		boolean createTag;
		boolean deleteTag;
		Window mosaicWindow;

		switch (event.getType()) {
		case CONTRACT_CHANGED:

			// The inline editor follows every contract change, whatever the mode.
			if (inlineContractEditor != null) {
				inlineContractEditor.setContract(getContext().getContract());
			}

			OrderEntryMode mode = context.getMode();

			// The inline panel is relaid out now and the contract header refresh is queued on the
			// event thread; layoutRefresh is non-null here because contractHeader is.
			if (mode.hasInlineContractEditor() && contractHeader != null) {
				layoutRefresh.run();
				SwingUtilities.invokeLater(contractRefresh);
			}
			// In interactive mode the header table shows only once the context is ready, and
			// another inline relayout is queued; other modes relay out the header and flow line
			// directly.
			if (mode == OrderEntryMode.MODE_3_BUY_SELL_INTERACTIVE) {
				headerView.setVisible(context.isReady());
				if (layoutRefresh != null) {
					SwingUtilities.invokeLater(layoutRefresh);
				}
			} else {
				relayout();
			}
			// createTag must be computed before previousInteractive is overwritten below. It is
			// true when a previous flag exists, the new contract is defined and its restricted
			// flag differs. For example, previous false with a restricted new contract gives true,
			// and the header is rebuilt unless the mode has an inline contract editor. An
			// undefined contract stores false.
			createTag = previousInteractive != null
					&& !MarketDataContract.isUndefined(getContext().getContract())
					&& (previousInteractive != getContext()
							.getContract()
							.getDetails()
							.isRestricted());
			// Visibility of the presets buttons and the LED follows the new contract's
			// restriction, and the message refresh restarts for it.
			updateVisibility();
			restartRefreshTimer();

			previousInteractive = !MarketDataContract
					.isUndefined(getContext().getContract())
					&& getContext().getContract()
							.getDetails()
							.isRestricted();
			if (createTag
					&& !entryMode.hasInlineContractEditor()) {
				headerView.rebuild();
			}
			break;
		case SUBMITTED:
			// The follow-up task is scheduled with a delay of 10 before transmission, and a
			// floating ticket's window is hidden before submitOrder runs.
			Scheduler.schedule(10, delayedTask);
			deleteTag = context.isFloatingTicket();
			if (deleteTag) {
				mosaicWindow = FloatingWindows
						.findWindow(this);
				if (mosaicWindow != null) {
					mosaicWindow.setVisible(false);
				}
			}
			submitOrder();
			break;
		case CHANGED:
			// Uses leftPanel's current font; applyModeLayout returns at once if the mode did not
			// change.
			applyModeLayout(context.getMode(), leftPanel.getFont());
			break;
		case OVERNIGHT:
			// Asks the flow line editor to open its extended popup.
			flowLine.getEditor()
					.fireEvent(FlowLineOrderEditorEvent.Type.EXTENDED_POPUP_REQUEST);
			break;
		case EXCHANGE_CHANGED:
			// Applies again what the constructor derived from the mode: layout, columns, presets,
			// inline editor, header visibility, background, arrow UI, listeners, tag ids and LED
			// color.
			mode = context.getMode();
			Layout layout = mode == OrderEntryMode.MODE_3_BUY_SELL_INTERACTIVE ? BaseColumnSpec.INTERACTIVE_SPEC
					.getLayout() : getSession().getSettings().getTradingSettings()
					.getOrderEntrySettings().getLayout();
			flowLine.setMode(mode);
			flowLine.getEditor().applyLayout(layout);

			headerView.setColumns(layout.getColumns());

			// updateVisibility runs in both branches and sets the presets buttons again from the
			// contract and the mode, overriding the setting made here.
			if (this.extraPanel != null) {
				if (extraPanel.isVisible() == false) {
					presetsButton.setVisible(mode.hasPresetsButton());
				}
				updateVisibility();
			} else {
				presetsButton
						.setVisible(mode.hasPresetsButton());
				updateVisibility();
			}
			if (contractHeader != null) {
				contractHeader.getEditor().setVisible(
						mode.hasInlineContractEditor());
				inlineContractEditor.setVisible(mode
						.hasInlineContractEditor());
			}

			if (mode == OrderEntryMode.MODE_3_BUY_SELL_INTERACTIVE) {
				headerView.setVisible(context.isReady());
			} else {
				headerView.setVisible(true);
			}
			toolbar.doLayout();

			updateBackground();
			flowLine.getPriceField().setSelectOnFocus(true);

			// The interactive mode installs the header listeners, sets the interactive tag ids and
			// makes the flow line opaque; other modes undo all three.
			setInteractiveUi(mode == OrderEntryMode.MODE_3_BUY_SELL_INTERACTIVE);
			if (mode == OrderEntryMode.MODE_3_BUY_SELL_INTERACTIVE) {
				installListeners();
				flowLine.setTagIds(interactiveTagIds);
				flowLine.setOpaque(true);
			} else {
				removeListeners();
				flowLine.setTagIds(null);
				flowLine.setOpaque(false);
			}

			if (mode.hasInlineContractEditor() && contractHeader != null) {
				layoutRefresh.run();
				SwingUtilities.invokeLater(contractRefresh);
			} else {
				relayout();
			}
			updateLedColor();
			break;
		case WATERFALL:
			if (!context.getMode().hasInlineContractEditor()
					|| contractHeader == null) {
				break;
			}
			// The contract header width is 100 when the header view is compact and 150 otherwise;
			// a relayout happens only when the width actually changes.
			int bp = headerView.isCompact() ? 100: 150;
			if (contractHeader.getWidth() != bp) {
				contractHeader.setWidth(bp);
				layoutRefresh.run();
				SwingUtilities.invokeLater(contractRefresh);
			}
			break;
		case MESSAGE_CHANGED:
			// Reschedules the refresh task so the message is read again.
			restartRefreshTimer();
			break;
		case CLOSE_REQUEST:
			// Pinned tickets and non-floating tickets ignore close requests; a floating ticket has
			// its window hidden, not disposed.
			deleteTag = context.isPinned();
			if (deleteTag || !context.isFloatingTicket()) {
				break;
			}
			mosaicWindow = FloatingWindows
					.findWindow(this);
			if (mosaicWindow != null) {
				mosaicWindow.setVisible(false);
			}
			break;
		default:
		}
	}

	/**
	 * Queued after inline relayouts to refresh the contract header; null when there is no contract
	 * header.
	 */
	private final Runnable contractRefresh;

	/**
	 * Run directly or queued to relay out the inline panel; null when there is no contract header.
	 */
	private final Runnable layoutRefresh;

	/**
	 * Created lazily by updateAccountWarning.
	 */
	private BannerLabel warningBanner;

	/**
	 * Hands the submitted order of {@link #context} on; orders with side
	 * <code>'5'</code> also get a {@link ShortSaleSlot}.
	 */
	private void submitOrder() {
		// Side '1' goes through transmitBuy and every other side through transmit, each with the
		// order's ticket.
		if (context.getOrder().getSide() == '1') {
			context.getOrder()
					.getTransmitter().transmitBuy(
							context.getOrder().getTicket());
		} else {
			context.getOrder()
					.getTransmitter().transmit(
							context.getOrder().getTicket());
		}
		// Side '5' also gets a ShortSaleSlot with symbol, short quantity and account. Unless the
		// order is already marked as checked, ShortSaleChecker.check runs with a callback, and a
		// false result tells the order section the short sale was declined. The slot is attached
		// to the order in every case.
		if (context.getOrder().getSide() == '5') {
			ShortSaleSlot newPosition = new ShortSaleSlot();
			newPosition.setSymbol(context.getOrder().getInstrument().getSymbol());
			newPosition.setQuantity(context.getOrder().getShortQuantity());
			newPosition.setAccount(context.getOrder().getAccount());
			Quote order = this.context.getOrder();
			if (!order.isShortSaleChecked() && !ShortSaleChecker.check(newPosition, new ShortSaleCallback(this, newPosition))) {
				orderSection.onShortSaleDeclined(context.getOrder());
            }
			context.getOrder().setShortSaleSlot(newPosition);
		}
	}

	private void updateLedColor() {
		if (ledPanel == null)
			return;

		// The interactive mode uses the themed outline color; other modes use the default LED
		// color.
		ledPanel.setLedColor(context.getMode() == OrderEntryMode.MODE_3_BUY_SELL_INTERACTIVE ? ThemeColors.getColor("MosaicUIColors.ledWithOutlineMouseOver")
				: IconKind.DEFAULT_LED_COLOR);
	}

	private void updateVisibility() {
		OrderEntryMode mode = context.getMode();

		// A restricted, defined contract hides the presets buttons and spacers and hands the
		// contract to the LED panel. Otherwise the LED panel gets MarketDataContract.EMPTY.
		if (MarketDataContract.isUndefined(getContext().getContract())
				|| !getContext().getContract().getDetails()
						.isRestricted()) {
			leftSpacer.setVisible(true);
			rightSpacer.setVisible(true);
		} else {
			presetsButton.setVisible(false);
			secondaryPresetsButton.setVisible(false);
			if (tertiaryPresetsButton != null)
				tertiaryPresetsButton.setVisible(false);
			// Always hides the label here, since isMessageVisible is false for a defined
			// restricted contract.
			if (!isMessageVisible())
				messageLabel.setVisible(false);
			leftSpacer.setVisible(false);
			rightSpacer.setVisible(false);

			if (ledPanel == null)
				return;

			ledPanel.setContract(getContext().getContract());
			return;
		}

		// Presets buttons hide in modes with an inline contract editor; the tertiary button, when
		// present, shows only in the interactive mode.
		presetsButton.setVisible(!mode.hasInlineContractEditor());
		secondaryPresetsButton.setVisible(!mode.hasInlineContractEditor());
		if (tertiaryPresetsButton != null)
			tertiaryPresetsButton.setVisible(mode == OrderEntryMode.MODE_3_BUY_SELL_INTERACTIVE);
		if (ledPanel == null)
			return;

		ledPanel.setContract(MarketDataContract.EMPTY);
	}

	public void applyFont(Font font) {

		// The contract header editor gets the font first, so refreshSize measures with it.
		if (contractHeader != null) {
			contractHeader.getEditor().setFont(font);
			contractHeader.refreshSize();
		}
		headerView.applyFont(font);
		flowLine.applyFont(font);
		FontUtil.applyFont(font, leftPanel);
		FontUtil.applyFont(font, rightPanel);
		toolbar.applyFont(font);
		presetsButton.setFont(font);
		secondaryPresetsButton.setFont(font);
		messageLabel.setFont(font);

		if (ledPanel != null) {
			ledPanel.setFont(font);
		}
		// Header and flow line are relaid out only once the panel is inside a window; the inline
		// relayout is queued either way when it exists.
		Window tradePanelTopWindow = SwingUtilities
				.getWindowAncestor(this);
		if (tradePanelTopWindow != null) {
			relayout();
		}
		if (layoutRefresh != null) {
			SwingUtilities.invokeLater(layoutRefresh);
		}
		
		// The banner keeps its bold, 4-point-smaller derivation, now from the new font.
		if (warningBanner != null) {
			Font warningFont = FontUtil
					.resize(font, -4)
					.deriveFont(Font.BOLD);
			warningBanner.setFont(warningFont);
		}
	}
	
	public void relayout() {
			// Header view first, then the flow line.
			headerView.relayout();
		flowLine.relayout();
	}

	public void reload() {
		// Reloads the children, then refreshes the contract header size and queues the inline
		// relayout when they exist.
		headerView.reload();
		toolbar.reload();
		flowLine.reload();
		
		if (contractHeader != null) {
			contractHeader.refreshSize();
			}
		if (layoutRefresh != null)
			SwingUtilities.invokeLater(layoutRefresh);
		}

	public void onStateChanged(boolean fontChangeNotPlaf) {
	}

	@Override
	public void setContract(MarketDataContract it) {
		// Only the context is updated here; this method changes no component itself.
		context.setContract(it);
	}

	/**
	 * Tag ids set on the flow line in interactive mode and cleared otherwise; updateTagValues
	 * reads these same ids.
	 */
	private static final Set<Integer> interactiveTagIds = ErrorLog
			.setOf(new Integer[] { 3130, 3220, 3240, 3210 });

	private void updateTagValues() {
		FlowLineEditor tagPanel = flowLine.getEditor();
		// Without an editor nothing is updated.
		if (tagPanel == null)
			return;
		// While the editor shows a message, the header gets no tag values at all.
		if (ErrorLog.isNotEmpty(tagPanel.getMessage())) {
			headerView.setTagValues(null);
			return;
		}

		final Map<Integer, HeaderTagValue> tagValuesMap = new HashMap<Integer, HeaderTagValue>(
				2);

		// Tag 3130 is shown under header key 2025 when present.
		HeaderTagValue iv = flowLine.getTag(3130);
		if (iv != null) {
			tagValuesMap.put(2025, wrapTag(iv));
		}

		HeaderTagValue da;

		if (context.isPriceEditable()) {
			if (context.getOrder().getState() != OrderState.INACTIVE) {
				da = flowLine.getTag(3220);
			} else {
				da = null;
			}
		} else {
			da = null;
		}

		// Key 2026 is filled only when the price is editable: from tag 3240 for PENDING, INACTIVE
		// or PARTIAL orders and from 3220 otherwise, falling back to 3210 when that tag is
		// missing. Without an editable price the key is left out.
		if (context.isPriceEditable()) {
			if (context.getOrder().getState() == OrderState.PENDING
					|| context.getOrder().getState() == OrderState.INACTIVE
					|| context.getOrder().getState() == OrderState.PARTIAL) {
				da = flowLine.getTag(3240);
			} else {
				da = flowLine.getTag(3220);
			}

			if (da == null) {
				da = flowLine.getTag(3210);
			}
		}

		if (da != null) {
			tagValuesMap.put(2026, wrapTag(da));
		}

		// The map may be empty; the repaint follows so the header shows the new values.
		headerView.setTagValues(tagValuesMap);
		repaint();
	}

	/**
	 * Binds the tag value to the flow line and the header view before it goes into the map.
	 */
	private HeaderTagValue wrapTag(HeaderTagValue da) {
		return da.bind(flowLine,
            headerView);
	}

	// Accessors used by the helper classes of this package.

	static void doHandleHotkey(OrderEntryPanel panel, HotkeyEvent event) {
		// Like every bridge below, it forwards unchanged to the private member of the given panel.
		panel.handleHotkey(event);
	}

	static ToolbarPanel toolbarOf(OrderEntryPanel panel) {
		return panel.toolbar;
	}

	static void doUpdateBackground(OrderEntryPanel panel) {
		panel.updateBackground();
	}

	static void doHandleOrderEvent(OrderEntryPanel panel, OrderEvent event) {
		panel.handleOrderEvent(event);
	}

	static EntryContext contextOf(OrderEntryPanel panel) {
		return panel.context;
	}

	static OrderSection orderSectionOf(OrderEntryPanel panel) {
		return panel.orderSection;
	}

	static HeaderButtons presetsOf(OrderEntryPanel panel) {
		return panel.presets;
	}

	static void doUpdateAccountWarning(OrderEntryPanel panel, Quote quote) {
		panel.updateAccountWarning(quote);
	}

	static FlowLine flowLineOf(OrderEntryPanel panel) {
		return panel.flowLine;
	}

	static ContractHeader contractHeaderOf(OrderEntryPanel panel) {
		return panel.contractHeader;
	}

	static JPanel inlinePanelOf(OrderEntryPanel panel) {
		return panel.inlinePanel;
	}

	static Runnable layoutRefreshOf(OrderEntryPanel panel) {
		return panel.layoutRefresh;
	}

	static void doUpdateTagValues(OrderEntryPanel panel) {
		panel.updateTagValues();
	}

	static JComponent presetsButtonOf(OrderEntryPanel panel) {
		return panel.presetsButton;
	}

	static void doUpdatePriceFromQuote(OrderEntryPanel panel, MarketDataContract contract) {
		panel.updatePriceFromQuote(contract);
	}

	static ColorPalette currentQuoteOf(OrderEntryPanel panel) {
		return panel.currentQuote;
	}

	static ColorPalette secondaryQuoteOf(OrderEntryPanel panel) {
		return panel.secondaryQuote;
	}

	static BannerLabel warningBannerOf(OrderEntryPanel panel) {
		return panel.warningBanner;
	}

	static HeaderView headerViewOf(OrderEntryPanel panel) {
		return panel.headerView;
	}

	static void doHandleMouseHotkey(OrderEntryPanel panel, HotkeyMouseEvent event, MarketDataContract contract) {
		panel.handleMouseHotkey(event, contract);
	}

	static Scheduler setRefreshTimer(OrderEntryPanel panel, Scheduler timer) {
		// Replaces the timer reference without cancelling the previous task, and returns the new
		// one.
		panel.refreshTimer = timer;
		return timer;
	}

	static void doUpdateMessage(OrderEntryPanel panel) {
		panel.updateMessage();
	}

}
