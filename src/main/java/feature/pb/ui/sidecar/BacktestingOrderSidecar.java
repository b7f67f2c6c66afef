package feature.pb.ui.sidecar;

import feature.font.FontSizeAdjuster;
import feature.font.FontType;
import feature.formatter.FormatterSettings;
import feature.formatter.ShortNumberFormatter;
import feature.market.CurrencySymbols;
import feature.partitions.PartitionLeg;
import feature.pb.data.order.OrderItem;
import feature.backtesting.data.BacktestingToolDataManager;
import feature.backtesting.data.BacktestingToolTemplate;
import feature.backtesting.data.OrderTotals;
import feature.backtesting.data.PortfolioModel;
import feature.backtesting.data.PreviewContext;
import feature.backtesting.data.PreviewState;
import feature.backtesting.data.ReportData;
import feature.backtesting.data.RestrictedItem;
import feature.backtesting.data.OrderBuildResult;
import feature.portfolio_builder.ui.tile_control.LedButtonPanel;
import feature.tabs.SidecarHolder;
import feature.volatilitylab.ui.ColoredCheckBox;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JSeparator;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;
import javax.swing.border.Border;
import javax.swing.border.EmptyBorder;
import javax.swing.WindowConstants;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

import jalrotor.models.Callback;

import tordenex.SizeRoundPolicy;
import tordenex.ui.SizeRoundDialog;

import belvalio.Settings;

import jclient.AppContext;
import jclient.MarketDataContract;
import jclient.FontListener;
import jclient.Quote;

import jfix.OrderSide;

import jmarketrules.PriceRule;

import veldaren.BusyIndicator;
import veldaren.DialogUtils;
import veldaren.layout.AxisConstraints;
import veldaren.layout.AxisLayout;
import veldaren.plaf.ThemeColors;
import veldaren.plaf.buttons.RoundedButton;
import veldaren.sidecar.SidecarEntry;
import veldaren.sidecar.SidecarFonts;
import veldaren.sidecar.SidecarHeader;
import veldaren.sidecar.TitledSidecarPanel;
import veldaren.sidecar.SidecarType;
import veldaren.sidecar.SidecarWindow;
import veldaren.sidecar.WindowSidecarController;
import veldaren.zippy.ToggleStrategy;
import veldaren.zippy.Zippy;
import veldaren.zippy.ZippyGroup;
import veldaren.zippy.ZippyPanel;

import jutils.ErrorLog;
import jutils.IconKind;
import jutils.Joiner;
import jutils.async.ResultListener;

import trader.action.TaggedActionHandler;
import trader.common.FontUtil;
import trader.order.OrderAmount;
import trader.order.OrderRequest;
import trader.order.OrderSubmitter;
import trader.order.proc.OrderValidationMode;
import trader.common.tag.TextTag;
import trader.common.tag.TextTags;
import trader.common.tag.TimeTagLabels;

import obtator.jutils.thread.Scheduler;

public abstract class BacktestingOrderSidecar extends TitledSidecarPanel {

	/**
	 * Guard flags of the sidecar panels; the normal layout runs while they are false.
	 */
	public static boolean layoutSuppressed;
	public static boolean controlFlag;

	public static final int ROW_GAP = 5;
	public static final int PADDING_MEDIUM = 10;
	public static final int SPACING_SMALL = 3;
	public static final int PADDING_WIDE = 20;
	public static final int SECTION_GAP = 30;
	private static final Border LARGE_BORDER = BorderFactory.createEmptyBorder(PADDING_MEDIUM, PADDING_MEDIUM, PADDING_MEDIUM, PADDING_MEDIUM);
	private static final Border SMALL_BORDER = BorderFactory.createEmptyBorder(5, 5, 5, 5);
	private final BacktestingSidecar host;
	private final FontListener fontListener = new FontListener() {
		@Override
		public void onFontChanged(Font font) {
			applyFonts();
			refreshLater();
		}
	};
	private final Runnable refreshTask = new ResizeTask(this);
	private final AtomicBoolean loadingFlag = new AtomicBoolean(false);
	private final AtomicBoolean updatingFlag = new AtomicBoolean(false);
	private final ZippyGroup zippyGroup = new ZippyGroup();
	private final SidecarContentPanel previewPanel;
	private final StatusPanel summaryPanel;
	private final PriceRangePanel statusPanel;
	private final LedButtonPanel primaryButton;
	private final LedButtonPanel secondaryButton;
	private final LedButtonPanel actionButton;
	private final ZippyPanel<JPanel> detailsZippy;
	private final ZippyPanel<JPanel> summaryZippy;
	private final ZippyPanel<JPanel> previewZippy;
	private final JPanel detailsPanel;
	private final JPanel infoPanel;
	private MessagePanel primaryMessage;
	private MessagePanel secondaryMessage;
	private final JPanel messagesPanel;
	private final BusyIndicator loadingIndicator = new BusyIndicator(TextTags.LOADING.plainText());
	private final BusyIndicator infoIndicator = new BusyIndicator(TextTags.LOADING.plainText());
	private Scheduler worker;
	private final ChangeListener sliderListener = new ChangeListener() {
		@Override
		public void stateChanged(ChangeEvent e) {
			// The orders sidecar follows the orders section: it opens as the section expands.
			setExpanded(previewZippy.isExpanded());
		}
	};
	private SizeRoundDialog sizeRoundDialog;
	private OrdersSnapshot orderSet;
	private boolean expanded;
	private OrderTypesLoadCallback pendingOperation;
	private ResultListener<OrderBuildResult> transmitListener;
	private SidecarWindow sidecarWindow;
	private final SidecarHolder sidecarListener = new OrderSidecarHolder(this);
	private final SidecarHeader header;
	private final OrderSidecarPanel sizeModel;
	private javax.swing.JComponent primaryView;
	private javax.swing.JComponent secondaryView;
	private final SidecarHolder sidecarSettings = new SidecarHolder();
	private final ColoredCheckBox volatilityBox;
	private final JComponent fallbackView;
    private final PortfolioModel model;
	private final ShortNumberFormatter priceFormatter = new ShortNumberFormatter();
	private final FormatterSettings quantityFormatter = new FormatterSettings(false, false);
	protected final Runnable postLayoutTask;

	@Override
	public FontType getPanelFontType() {
		return host.getFontType();
	}

	/** The font of the sidecar, which its panels take. */
	/** The font of the sidecar's labels and messages. */
	Font getLabelFont() {
		return getFontType().font();
	}

	FontType getFontType() {
		return getPanelFontType();
	}

	protected PortfolioModel getSidecarData() {
		return model;
	}

	/**
	 * Returns the current order set.
	 */
	protected OrdersSnapshot getOrders() {
		return orderSet;
	}

	/**
	 * Creates the panel used to render preview results.
	 */
	protected abstract SidecarContentPanel createPreviewPanel(BacktestingOrderSidecar panel);

	/**
	 * Returns the sidecar name used in messages.
	 */
	protected abstract String getSidecarName();

	/**
	 * Returns the trade action handler executed when the user clicks the trade button.
	 */
	protected abstract TaggedActionHandler getTradeAction();

	/**
	 * Retrieves font settings used by the sidecar.
	 */
	private static FontSizeAdjuster getFontSettings() {
		return AppContext.getInstance().getFontSizeAdjuster();
	}

	/**
	 * The user's settings that the orders of the sidecar are priced and sized by.
	 */
	static Settings getTradeSettings() {
		return AppContext.getInstance().getSettings();
	}

	/**
	 * The settings of the user's account, which keep the size rounding that new investments
	 * start with.
	 */
	static Settings getAccountSettings() {
		return AppContext.getInstance().getSettings();
	}

	/**
	 * The portfolio builder's data: its templates and their library.
	 */
	static BacktestingToolDataManager getToolContext() {
		return BacktestingToolDataManager.getInstance();
	}

	/**
	 * Returns the shared backtesting tool data manager.
	 */
	private static BacktestingToolDataManager getOrderSettings() {
		return BacktestingToolDataManager.getInstance();
	}

	/**
	 * Calls createPreviewPanel, getTradeAction, createExtraPanel and shouldShowPreview, so
	 * subclass overrides run here before the subclass's own field initializers have run.
	 */
	public BacktestingOrderSidecar(final BacktestingSidecar host, final PortfolioModel model, final String sidecarName, final SidecarType sidecarType) {
		super(sidecarName);
		this.model = model;
		this.host = host;
		sizeModel = new OrderSidecarPanel(this, host, sidecarType, null);
		// The volatility option stays hidden until a preview state says adjustment is possible.
		volatilityBox = new ColoredCheckBox(TextTags.VOLATILITY_OPTION.text(), Color.WHITE);
		volatilityBox.setOpaque(false);
		volatilityBox.setVisible(false);
		// Exclusive grouping keeps at most one section expanded at a time.
		zippyGroup.setExclusive(true);
		zippyGroup.addChangeListener(new ChangeListener() {
			@Override
			public void stateChanged(ChangeEvent e) {
				// A section that opens or closes changes the height of the sidecar.
				refreshLater();
			}
		});
		summaryPanel = new StatusPanel(model.getCurrency(), new ReloadAction(this));
		statusPanel = new PriceRangePanel(model.getCurrency());
		previewPanel = createPreviewPanel(this);
		previewPanel.setBackground(Color.BLACK);
		JPanel previewContainer = new JPanel(new BorderLayout());
		previewContainer.setOpaque(false);
		previewContainer.add(previewPanel);
		primaryButton = createButton(new InvestAction(this, TextTags.INVEST, sidecarType), getPanelFontType());
		JPanel buttonWrapper = FontUtil.createHorizontalPanel(0, new Component[]{Box.createHorizontalGlue(), primaryButton, Box.createHorizontalGlue()});
		previewContainer.add(buttonWrapper, BorderLayout.SOUTH);
		buttonWrapper.setBorder(BorderFactory.createEmptyBorder(PADDING_WIDE, SECTION_GAP, PADDING_WIDE, SECTION_GAP));
		messagesPanel = new JPanel();
		messagesPanel.setLayout(new BoxLayout(messagesPanel, BoxLayout.Y_AXIS));
		actionButton = createColoredButton(getTradeAction(), getPanelFontType(), IconKind.TRADE_BUTTON_COLOR);
		JPanel actionWrapper = FontUtil.createHorizontalPanel(0, new Component[]{Box.createHorizontalGlue(), actionButton, Box.createHorizontalGlue()});
		actionWrapper.setBorder(BorderFactory.createEmptyBorder(PADDING_WIDE, SECTION_GAP, PADDING_WIDE, SECTION_GAP));
		detailsPanel = new JPanel();
		detailsPanel.setBackground(Color.BLACK);
		detailsPanel.setLayout(new AxisLayout(BoxLayout.Y_AXIS));
		detailsPanel.setBorder(BorderFactory.createEmptyBorder(PADDING_WIDE, 0, PADDING_WIDE, 0));
		detailsPanel.add(loadingIndicator);
		detailsPanel.add(messagesPanel);
		detailsPanel.add(summaryPanel, new AxisConstraints(true));
		detailsPanel.add(createSeparator(IconKind.SEPARATOR_COLOR));
		detailsPanel.add(statusPanel, new AxisConstraints(true));
		detailsPanel.add(actionWrapper);
		volatilityBox.setBorder(BorderFactory.createEmptyBorder(5, SECTION_GAP, 0, 0));
		detailsPanel.add(volatilityBox);
		previewPanel.setBorder(SMALL_BORDER);
		summaryPanel.setBorder(SMALL_BORDER);
		statusPanel.setBorder(SMALL_BORDER);
		secondaryButton = createButton(new TaggedActionHandler(TextTags.INVEST) {
			@Override
			public void onAction(ActionEvent e) {
				transmitOrders();
			}
		}, getPanelFontType());
		// The sizing invest button stays disabled until updateInvestState checks the entered size.
		secondaryButton.setEnabled(false);
		String infoText = ErrorLog.toLabel(TextTags.SIZE_LABEL.text(":"));
		JLabel infoLabel = new JLabel(infoText);
		infoLabel.setOpaque(false);
		infoLabel.setForeground(Color.WHITE);
		infoLabel.setBorder(BorderFactory.createEmptyBorder());
		JPanel infoButtonWrapper = FontUtil.wrapInPanel(secondaryButton, BorderLayout.CENTER);
		previewContainer.add(buttonWrapper, BorderLayout.SOUTH);
		infoButtonWrapper.setBorder(BorderFactory.createEmptyBorder(PADDING_WIDE, SECTION_GAP, PADDING_WIDE, SECTION_GAP));
		infoButtonWrapper.setOpaque(false);
		infoPanel = new JPanel();
		infoPanel.setLayout(new AxisLayout(BoxLayout.Y_AXIS));
		infoPanel.setBorder(LARGE_BORDER);
		infoPanel.add(infoIndicator);
		infoPanel.add(infoLabel);
		infoPanel.add(Box.createRigidArea(new Dimension(0, PADDING_MEDIUM)));
		infoPanel.add(sizeModel);
		infoPanel.add(infoButtonWrapper);
		infoPanel.setOpaque(false);
		header = new SidecarHeader(host);
		header.setAccentColor(IconKind.ACCENT_COLOR);
		header.setBorder(new EmptyBorder(0, 0, 1, 0));
		header.setOpaque(false);
		// The preview section starts expanded; sizing and orders start collapsed.
		zippyGroup.add(detailsZippy = new ZippyPanel<JPanel>(zippyGroup, previewPanel.getLabelTag().text(),
				previewContainer, Zippy.ZippyState.EXPANDED));
		zippyGroup.add(summaryZippy = new ZippyPanel<JPanel>(zippyGroup, getSummaryTitle(),
				infoPanel, Zippy.ZippyState.COLLAPSED));
		zippyGroup.add(previewZippy = new ZippyPanel<JPanel>(zippyGroup, TextTags.ORDERS_TITLE.text(),
				detailsPanel, Zippy.ZippyState.COLLAPSED));
		detailsZippy.setToggleStrategy(ToggleStrategy.ENABLED);
		previewZippy.setToggleStrategy(ToggleStrategy.ENABLED);
		previewZippy.addChangeListener(sliderListener);
		loadingIndicator.setVisible(false);
		actionButton.setEnabled(false);
		volatilityBox.setVisible(false);
		infoIndicator.setVisible(false);
		setBorder(LARGE_BORDER);
		setLayout(new BorderLayout());
		add(header, BorderLayout.NORTH);
		// Only a non-null extra panel takes the center area; in either case a post-layout task is
		// kept for later use.
		fallbackView = createExtraPanel(getSidecarData());
		if (fallbackView != null) {
			JPanel containerPanel = new JPanel();
			containerPanel.setOpaque(false);
			containerPanel.setLayout(new AxisLayout(BoxLayout.Y_AXIS));
			containerPanel.add(fallbackView);
			// The sections go below the extra panel.
			postLayoutTask = () -> containerPanel.add(zippyGroup);
			if (shouldShowPreview()) {
				postLayoutTask.run();
			}
			add(containerPanel, BorderLayout.CENTER);
		} else {
			postLayoutTask = new CenterPanelAdder(this);
			if (shouldShowPreview()) {
				postLayoutTask.run();
			}
		}
		// Invest state, empty panels and fonts are set last, after every component exists.
		updateInvestState();
		resetPanels(PreviewState.EMPTY);
		applyFonts();
	}

	/**
	 * Schedules a layout refresh on the event thread.
	 */
	protected void refreshLater() {
		SwingUtilities.invokeLater(refreshTask);
	}

	/**
	 * Lays the sidecar out again for its current content.
	 */
	void refresh() {
		revalidate();
		refreshLater();
	}

	/**
	 * Whether the post-layout task runs right after construction.
	 */
	protected boolean shouldShowPreview() {
		return true;
	}

	/**
	 * Creates an optional panel shown below the header; none by default.
	 */
	protected JPanel createExtraPanel(final PortfolioModel model) {
		return null;
	}

	/**
	 * Tracks the expanded state and shows or closes the orders sidecar accordingly.
	 */
	private void setExpanded(final boolean expanded) {
		// Repeating the current state does nothing, so the sidecar is not reopened or closed
		// twice.
		if (this.expanded == expanded) {
			return;
		}
		this.expanded = expanded;
		if (expanded) {
			// On expansion the orders sidecar opens only when the current orders still need
			// review.
			if (orderSet != null && orderSet.needsReview()) {
				showOrdersSidecar(true);
			}
		} else {
			closeOrdersSidecar(false);
		}
	}

	/**
	 * Resets the view and requests a new preview for the entered amount.
	 */
	private void transmitOrders() {
		// The view is cleared before the amount is read, so an invalid amount leaves an empty view
		// and starts no load.
		resetView();
		final OrderAmount order = previewPanel.getOrder();
		if (order == null || !ErrorLog.isValid(order.getValue())) {
			DialogUtils.showError(host.getOwner(), TextTags.INVALID_AMOUNT.text());
			return;
		}
		loadingIndicator.setVisible(true);
		// Only the answer to the latest request updates the view; earlier ones are dropped.
		final ResultListener<OrderBuildResult> listener = new ResultListener<OrderBuildResult>() {
			@Override
			public void onResult(OrderBuildResult result) {
				if (transmitListener == this) {
					updateFromState(model.getState());
				}
			}

			@Override
			public void onError(Throwable error) {
				if (transmitListener == this) {
					loadingIndicator.setVisible(false);
					DialogUtils.showError(host.getOwner(), error.getMessage());
				}
			}
		};
		transmitListener = listener;
		model.submitOrder(new OrderRequest(order.getValue()), OrderSidecarPanel.readStrategy(sizeModel),
		        order.getValue(), sizeModel.getSizeRoundPolicy(), listener);
	}


	/**
	 * Shows the size rounding policy dialog.
	 */
	private void showSizeRoundDialog(final JComponent anchor, final Runnable finishedAction) {
		// An already open rounding dialog is brought to the front instead of opening a second one.
		if (sizeRoundDialog != null && sizeRoundDialog.isDisplayable()) {
			sizeRoundDialog.bringToFront(true, true);
			return;
		}
		// The dialog edits a copy; the sizing takes it once the dialog is closed.
		final SizeRoundDialog dialog = new SizeRoundDialog(SwingUtilities.getWindowAncestor(this), sizeModel.getSizeRoundPolicy().copy());
		dialog.setLocationRelativeTo(anchor);
		dialog.setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
		dialog.addWindowListener(new WindowAdapter() {
			@Override
			public void windowClosing(WindowEvent e) {
				new SizeRoundUpdateTask(new BuilderState(BacktestingOrderSidecar.this, dialog.getPolicyModel().getPolicy()), dialog).run();
				if (finishedAction != null) {
					finishedAction.run();
				}
			}
		});
		sizeRoundDialog = dialog;
		dialog.bringToFront(true, true);
	}

	/**
	 * Closes the size rounding dialog.
	 */
	private void closeSizeRoundDialog() {
		if (sizeRoundDialog != null) {
			sizeRoundDialog.dispose();
			sizeRoundDialog = null;
		}
	}

	/**
	 * Updates the ui from the supplied state.
	 */
	private void updateFromState(final PreviewState state) {
		orderSet = null;
		loadingIndicator.setVisible(false);
		// Every new state replaces the order set with a preview-mode set built from that state's
		// orders.
		orderSet = new OrdersSnapshot(BacktestingOrdersSidecarAdapter.Mode.PREVIEW, state.getOrders());
		updateButtons(false, state);
		final PreviewContext baseContext = state.getContext();
		buildSummaryHtml(baseContext);
		// The rounding message carries two named extra actions for changing the rounding rules and
		// for starting over.
		if (state.isRounded()) {
			String messageText = buildMessage(state);
			if (ErrorLog.isNotEmpty(messageText)) {
				Map extraActions = new HashMap<>();
				extraActions.put("#changeRoundRules", new ApplyPolicyAction(this));
				extraActions.put("#startOver", new ResetAction(this, TimeTagLabels.RESET_LABEL));
				secondaryView = new MessagePanel(messageText, getPanelFontType(), null, extraActions);
				rebuildMessages();
			}
		}
		if (state.isAdjusted()) {
			// With rounding also present the rounded-adjustment template is used; otherwise the
			// template follows invest or divest.
			String extraMessage = buildMessageForState(state, state.isRounded());
			if (ErrorLog.isNotEmpty(extraMessage)) {
				primaryView = new MessagePanel(extraMessage, getPanelFontType());
				rebuildMessages();
			}
		}
		summaryPanel.updateCounts(state);
		statusPanel.setValues(state);
		// The volatility option is shown only when the context allows adjustment, and each new
		// state checks it again.
		volatilityBox.setVisible(baseContext.isVolatilityAdjustable());
		volatilityBox.setSelected(baseContext.isVolatilityAdjustable());
	}

	/**
	 * Builds the HTML restrictions message shown in the messages panel.
	 */
	private void buildSummaryHtml(final PreviewContext baseContext) {
		if (baseContext.hasRestrictions()) {
			StringBuilder summaryHtml = new StringBuilder();
			summaryHtml.append("<html>");
			summaryHtml.append("<b>").append(TextTags.RESTRICTIONS_TITLE.text()).append("</b>");
			summaryHtml.append("<br/>");
			for (String warning : baseContext.getWarnings()) {
				summaryHtml.append(warning);
				summaryHtml.append("<br/>");
			}
			List<RestrictedItem> tradeSubtypes = baseContext.getItems(PreviewContext.RESTRICTED);
			if (!tradeSubtypes.isEmpty()) {
				// Tags keep first-seen order, and each tag lists a contract name once however many
				// items repeat it.
				Map<String, Set<String>> subtypeMap = new LinkedHashMap<String, Set<String>>();
				for (RestrictedItem subtype : tradeSubtypes) {
					String contractName;
					// An item with no contract adds an empty name to each of its tags.
					if (MarketDataContract.isEmpty(subtype.getContract())) {
						contractName = "";
					} else {
						contractName = subtype.getContract().getDisplayName();
					}
					for (String tag : subtype.getTags()) {
						Set<String> contracts = subtypeMap.get(tag);
						if (contracts == null) {
							contracts = new LinkedHashSet<String>();
							subtypeMap.put(tag, contracts);
						}
						contracts.add(contractName);
					}
				}
				for (Map.Entry<String, Set<String>> entry : subtypeMap.entrySet()) {
					String joined = Joiner.join(',',
							entry.getValue().toArray(new String[entry.getValue().size()]));
					String label = entry.getKey();
					// When the joined names are empty, the tag is shown alone without a colon.
					if (ErrorLog.isNotEmpty(joined)) {
						label = label + ": " + joined;
					}
					// Long lines are wrapped at commas with 80 as the width, and line breaks
					// become HTML breaks.
					String formatted = ErrorLog.wrap(label, ",", "<br/>", 80);
					summaryHtml.append(formatted).append("<br/>");
				}
			}
			summaryHtml.append("</body>");
			summaryHtml.append("</html>");
			setSecondaryMessage(summaryHtml.toString());
		} else {
			setSecondaryMessage((String) null);
		}
	}

	/**
	 * Builds the rounding message for the supplied state.
	 */
	protected String buildMessage(final PreviewState state) {
		return buildMessageText(state, state.getContext().isDivest() ? TextTags.DIVEST_ROUNDING_MESSAGE : TextTags.INVEST_ROUNDING_MESSAGE);
	}

	/**
	 * Builds the adjustment message for the supplied state.
	 */
	protected String buildMessageForState(final PreviewState state, final boolean enableSlider) {
		TextTag template;
		if (enableSlider) {
			template = TextTags.ROUNDED_ADJUSTMENT_MESSAGE;
		} else {
			template = state.getContext().isDivest() ? TextTags.DIVEST_ADJUSTMENT_MESSAGE : TextTags.INVEST_ADJUSTMENT_MESSAGE;
		}
		return buildMessageText(state, template);
	}

	/**
	 * How far, in percent of the actual amount, the requested amount lies from it; 0 when there
	 * is no actual amount.
	 */
	private static double percentDifference(final double requested, final double actual) {
		return actual == 0.0 ? 0.0 : (requested - actual) / Math.abs(actual) * 100.0;
	}

	/**
	 * Formats the message text for the supplied state; null when the deviation is at most 5.
	 */
	private String buildMessageText(final PreviewState state, final TextTag template) {
		// The requested amount is compared with the actual amount; text is produced only when the
		// difference exceeds 5 in magnitude, either sign, so exactly 5 returns null.
		double sliderValue = state.getRequestedAmount();
		double sliderMin = state.getActualAmount();
		double sliderDiff = percentDifference(sliderValue, sliderMin);
		String message = null;
		if (Math.abs(sliderDiff) > 5.0) {
			String formattedPrefix = formatText(model.getCurrency());
			String sliderValueText = formattedPrefix +
					quantityFormatter.format(Math.abs(sliderValue));
			// The delta is the absolute gap between actual and requested; requested 10000 and
			// actual 9200 give a delta of 800, shown in compact form after the currency prefix.
			String delta = formattedPrefix +
					priceFormatter.formatCompact(Math.abs(sliderMin - sliderValue));
			String position = state.getContext().isDivest() ?
					TextTags.DIVEST_VERB.text() :
					TextTags.INVEST_VERB.text();
			String totalValue = formattedPrefix +
					quantityFormatter.format(Math.abs(sliderMin));
			// A positive difference picks the MORE wording and anything else picks LESS.
			String color = (sliderDiff > 0.0) ?
					TextTags.MORE.text() :
					TextTags.LESS.text();
			message = template.format(color, sliderValueText, delta, position, totalValue);
		}
		return message;
	}

	/**
	 * Updates button enablement and related states.
	 */
	private void updateButtons(final boolean retry, final PreviewState state) {
		// The trade button needs an order set that needs no review, and then either at least one
		// order or a context that allows trading with an empty list.
		boolean enableAction = false;
		if (orderSet != null) {
			enableAction = !orderSet.needsReview();
			if (enableAction) {
				enableAction = !orderSet.getOrders().isEmpty() || state.getContext().allowsTrade();
			}
		}
		actionButton.setEnabled(enableAction);
		if (orderSet != null) {
			if (orderSet.needsReview()) {
				setPrimaryMessage(TextTags.REVIEW_ORDERS_MESSAGE.text());
			} else {
				setPrimaryMessage((String) null);
			}
		} else {
			setPrimaryMessage((String) null);
		}
		// A retry skips queuing another orders refresh; a normal update always queues one.
		if (!retry) {
			ErrorLog.invokeLater(new ShowPortfolioOrdersTask(this));
		}
	}

	/**
	 * Sets or updates the primary message.
	 */
	private void setPrimaryMessage(final String message) {
		if (ErrorLog.isNotEmpty(message)) {
			primaryMessage = new MessagePanel(message, getPanelFontType());
			primaryMessage.setWrapping(true);
		} else {
			if (primaryMessage != null) {
				primaryMessage = null;
			}
		}
		rebuildMessages();
	}

	/**
	 * Sets or updates the secondary message.
	 */
	private void setSecondaryMessage(final String message) {
		if (ErrorLog.isNotEmpty(message)) {
			secondaryMessage = new MessagePanel(message, getPanelFontType(), new ExpandPreviewListener(this));
			secondaryMessage.setWrapping(true);
		} else {
			if (secondaryMessage != null) {
				secondaryMessage = null;
			}
		}
		rebuildMessages();
	}

	/**
	 * Rebuilds the messages panel, separating consecutive messages.
	 */
	private void rebuildMessages() {
		// The order is fixed: restrictions, review prompt, rounding text, then adjustment text. A
		// divider goes only between panels that are present, so with just the review prompt and
		// the adjustment text there is exactly one divider.
		messagesPanel.removeAll();
		int count = 0;
		if (secondaryMessage != null) {
			messagesPanel.add(secondaryMessage);
			count++;
		}
		if (primaryMessage != null) {
			if (count > 0) {
				messagesPanel.add(FontUtil.createDivider());
			}
			messagesPanel.add(primaryMessage);
			count++;
		}
		if (secondaryView != null) {
			if (count > 0) {
				messagesPanel.add(FontUtil.createDivider());
			}
			messagesPanel.add(secondaryView);
			count++;
		}
		if (primaryView != null) {
			if (count > 0) {
				messagesPanel.add(FontUtil.createDivider());
			}
			messagesPanel.add(primaryView);
		}
		// Fonts are reapplied because the message panels may be new since the last applyFonts
		// call.
		FontUtil.setFontRecursively(getPanelFontType().font(), messagesPanel);
		SwingUtilities.invokeLater(refreshTask);
	}

	/**
	 * Enables or disables the invest button and the dependent sections.
	 */
	void setInvestEnabled(final boolean enabled) {
		primaryButton.setEnabled(enabled);
		if (enabled) {
			summaryZippy.setToggleStrategy(ToggleStrategy.ENABLED);
		} else {
			// If a dependent section is open when investing is disabled, the group falls back to
			// the details section before both are locked.
			if (previewZippy.isExpanded() || summaryZippy.isExpanded()) {
				zippyGroup.expand(detailsZippy);
			}
			previewZippy.setToggleStrategy(ToggleStrategy.DISABLED);
			summaryZippy.setToggleStrategy(ToggleStrategy.DISABLED);
		}
	}

	/**
	 * Shows or hides the orders sidecar window.
	 */
	void showOrdersSidecar(final boolean show) {
		if (sidecarWindow != null) {
			if (!show) {
				closeOrdersSidecar(false);
				return;
			}
			if (sidecarWindow.isVisible()) {
				sidecarWindow.toFront();
			} else {
				sidecarWindow.setVisible(true);
			}
			return;
		}
		// A new orders sidecar opens only while expanded, with a non-empty order set and a visible
		// owner window.
		if (!expanded) {
			return;
		}
		if (orderSet == null) {
			return;
		}
		if (orderSet.getOrders().isEmpty()) {
			return;
		}
		Window ownerWindow = SwingUtilities.getWindowAncestor(this);
		if (ownerWindow == null) {
			return;
		}
		if (ownerWindow.isVisible()) {
			final OrdersSnapshot orders = orderSet;
			final WindowSidecarController controller = new WindowSidecarController() {
				@Override
				public SidecarWindow createSidecar(Window owner) {
					String title = TextTags.ORDERS_TITLE.text();
					return owner instanceof JDialog
							? new TemplateDialogSidecar((JDialog) owner, BacktestingOrderSidecar.this, orders, title, getPanelFontType())
							: new TemplateDialogSidecar((JFrame) owner, BacktestingOrderSidecar.this, orders, title, getPanelFontType());
				}
			};
			controller.register(SidecarType.PORTFOLIO_BUILDER_ORDERS, ownerWindow, sidecarListener);
			controller.open();
		}
	}

	/**
	 * Closes the orders sidecar window.
	 */
	void closeOrdersSidecar(final boolean animate) {
		// The field is cleared before the window is closed, so a re-entrant call during dispose or
		// the animation finds nothing left to close.
		SidecarWindow activeWindow = sidecarWindow;
		sidecarWindow = null;
		if (activeWindow != null) {
			if (animate) {
				activeWindow.closeAnimated();
			} else {
				activeWindow.dispose();
			}
		}
	}

	/**
	 * Resets the view to the initial state.
	 */
	private void resetView() {
		model.refresh();
		orderSet = null;
		primaryMessage = null;
		secondaryMessage = null;
		secondaryView = null;
		primaryView = null;
		rebuildMessages();
		closeOrdersSidecar(false);
		resetPanels(PreviewState.EMPTY);
		actionButton.setEnabled(false);
	}

	/**
	 * Clears the preview panel and updates the summary panels with the given state.
	 */
	final void resetPanels(final PreviewState state) {
		previewPanel.refreshContent();
		summaryPanel.updateCounts(state);
		statusPanel.setValues(state);
	}

	/**
	 * Applies the font to all nested components.
	 */
	final void applyFonts() {
		FontType fontType = getPanelFontType();
		primaryButton.setFontType(fontType);
		actionButton.setFontType(fontType);
		previewPanel.applyFont(fontType);
		summaryPanel.applyFont(fontType);
		statusPanel.applyFont(fontType);
		secondaryButton.setFontType(fontType);
		FontUtil.setFontRecursively(fontType.font(), zippyGroup);
		FontUtil.setFontRecursively(fontType.font(), infoPanel);
		FontUtil.setFontRecursively(fontType.font(), messagesPanel);
		FontUtil.setFontRecursively(fontType.font(), loadingIndicator);
		volatilityBox.setFont(fontType.smallerBoldFont());
		SidecarFonts.apply(fontType, fallbackView);
	}

	@Override
	public void addNotify() {
		super.addNotify();
		// The font listener is added when the panel is attached and removed when it is detached,
		// so the two calls stay paired.
		getFontSettings().addFontListener(getPanelFontType(), fontListener);
	}

	@Override
	public void removeNotify() {
		super.removeNotify();
		getFontSettings().removeFontListener(getPanelFontType(), fontListener);
	}

	/**
	 * Saves the template of the preview, then places its orders and closes the sidecar.
	 */
	void transmit() {
		final PortfolioModel model = this.model;
		// The transmitted-mode set is built from the model's current state orders.
		final OrdersSnapshot orderSet = new OrdersSnapshot(BacktestingOrdersSidecarAdapter.Mode.TRANSMITTED, model.getState().getOrders());
		runTask(new AsyncRunnableExecutor(this, model, orderSet));
	}

	/**
	 * Places the orders of the model at once and closes the sidecar: their template is already
	 * saved with its partition.
	 */
	void transmitPartialOrder() {
		runTask(new Callback<Runnable>() {
			@Override
			public void execute(Runnable task) {
				task.run();
			}
		});
	}

	/**
	 * Shows the template that the sidecar's orders follow: its name is the sidecar's title.
	 */
	void showTemplate(final BacktestingToolTemplate template) {
		if (template != null) {
			setTitle(template.getName());
		}
	}

	/**
	 * Shows the orders of the result beside the sidecar, as they are sent.
	 */
	void showResult(final OrderBuildResult result, final Map options) {
		applyOrders(model, new OrdersSnapshot(BacktestingOrdersSidecarAdapter.Mode.TRANSMITTED, result.getOrders()));
	}

	/**
	 * Closes the sidecar without placing orders.
	 */
	void close() {
		host.dispose();
	}

	/**
	 * Reloads the model and asks again for the orders of the entered amount.
	 */
	void refreshOrders() {
		model.refresh();
		transmitOrders();
	}

	/**
	 * Shows the orders of the sidecar beside it. After an update they are shown only when they
	 * need review; asked for by the user, they are shown whenever there are any.
	 */
	void showPortfolioOrders(final boolean onlyForReview) {
		if (onlyForReview && (orderSet == null || !orderSet.needsReview())) {
			return;
		}
		showOrdersSidecar(true);
	}

	/**
	 * The leg of a partition that the order makes: its contract, size, side and last price, the
	 * price rounded to the contract's price rule when there is one.
	 */
	static PartitionLeg getPartitionInfo(final Quote quote) {
		final MarketDataContract contract = quote.getContract();
		PriceRule pr = contract.getPriceRule();
		double price = contract.getMarketData().getLastPrice();
		if (pr != null) {
			price = pr.roundPrice(price);
		}
		return new PartitionLeg(contract, quote.getQuantity(), OrderSide.fromCode(quote.getSideCode()), price);
	}

	/**
	 * Closes the host, then runs the preparation of the callback, which places the orders of the
	 * model once it is done.
	 */
	private void runTask(Callback<Runnable> callback) {
		final PortfolioModel model = this.model;
		// The host is disposed before anything else, even when the model is null and nothing gets
		// submitted.
		host.dispose();
		if (model == null) {
			return;
		}
		final List<Quote> orders = new OrdersSnapshot(BacktestingOrdersSidecarAdapter.Mode.TRANSMITTED, model.getState().getOrders()).getOrders();
		callback.execute(() -> placeOrders(orders));
	}

	private static void placeOrders(final List<Quote> orders) {
		final OrderSubmitter submitter = getClientInstance().getOrderSubmitter();
		for (Quote order : orders) {
			submitter.placeOrder(order, order, null, null, OrderValidationMode.MUTE_PASS_ERROR, null);
		}
	}

	/**
	 * Shows the given orders in the orders sidecar of the model's tool panel.
	 */
	protected void applyOrders(final PortfolioModel model, final OrdersSnapshot entry) {
		model.getView().openSidecar(entry, this);
	}

	protected static LedButtonPanel createColoredButton(final TaggedActionHandler action, FontType fontType, final Color color) {
		final LedButtonPanel controller = new LedTileButton(action, true, true, fontType, color);
		final RoundedButton button = controller.getButton();
		button.setGradientColors(color.brighter(), color);
		button.setBackground(ThemeColors.get("MosaicUIColors.ledColor"));
		button.setPressedColors(color, color.darker());
		button.setTextColor(ThemeColors.get("MosaicUIColors.ledTextColor"));
		return controller;
	}

	protected static LedButtonPanel createButton(final TaggedActionHandler action, FontType fontType) {
		return new LedButtonPanel(action, true, true, fontType);
	}

	public static JLabel createTableHeaderLabel(final String text) {
		JLabel component = new JLabel();
		component.setText(text);
		component.setForeground(ThemeColors.get("MosaicUIColors.tableHeaderForeground"));
		component.setBackground(ThemeColors.get("MosaicUIColors.background"));
		return component;
	}

	public static JLabel createForegroundLabel() {
		JLabel component = new JLabel();
		component.setForeground(ThemeColors.get("MosaicUIColors.foreground"));
		component.setBackground(ThemeColors.get("MosaicUIColors.background"));
		return component;
	}

	public static JLabel createLabel(final String text) {
		JLabel component = new JLabel();
		component.setText(text);
		component.setForeground(ThemeColors.get("MosaicUIColors.foreground"));
		component.setBackground(ThemeColors.get("MosaicUIColors.background"));
		return component;
	}

	public static JSeparator createSeparator(final Color color) {
		JSeparator component = new JSeparator(SwingConstants.HORIZONTAL);
		component.setBackground(ThemeColors.get("MosaicUIColors.background"));
		component.setForeground(color);
		component.setOpaque(false);
		return component;
	}

	/**
	 * When getSymbol returns the input unchanged it is used as is; otherwise a space is appended
	 * so the prefix stays apart from the number.
	 */
	public static String formatText(final String text) {
		String formatted = CurrencySymbols.getSymbol(text);
		if (ErrorLog.areEqual(formatted, text)) {
			return formatted;
		}
		return ErrorLog.appendSpace(formatted);
	}

	/**
	 * Builds the title of the sizing section.
	 */
	private String getSummaryTitle() {
		// The title reads as the size label, a colon and a space, then the current size summary.
		return TextTags.SIZE_TITLE.text() + ":"
                + ' ' +
				OrderSidecarPanel.getSummaryText(sizeModel);
	}

	private void updateInvestState() {
		// One check drives both the orders section toggle and the sizing invest button.
		final boolean allowInvest = OrderSidecarPanel.isInvestAllowed(sizeModel);
		previewZippy.setToggleStrategy(allowInvest ? ToggleStrategy.ENABLED : ToggleStrategy.DISABLED);
		secondaryButton.setEnabled(allowInvest);
	}

	// accessors used by the helper classes of this sidecar
	static BacktestingSidecar getHost(BacktestingOrderSidecar sidecar) {
		return sidecar.host;
	}

	static PortfolioModel getSidecarDataOf(BacktestingOrderSidecar sidecar) {
		return sidecar.model;
	}

	static Scheduler getWorker(BacktestingOrderSidecar sidecar) {
		return sidecar.worker;
	}

	static void setWorker(BacktestingOrderSidecar sidecar, Scheduler worker) {
		sidecar.worker = worker;
	}

	static ZippyGroup getZippyGroup(BacktestingOrderSidecar sidecar) {
		return sidecar.zippyGroup;
	}

	static BusyIndicator getInfoIndicator(BacktestingOrderSidecar sidecar) {
		return sidecar.infoIndicator;
	}

	static OrderSidecarPanel getSizeModel(BacktestingOrderSidecar sidecar) {
		return sidecar.sizeModel;
	}

	static ZippyPanel<JPanel> getSummaryZippy(BacktestingOrderSidecar sidecar) {
		return sidecar.summaryZippy;
	}

	static ZippyPanel<JPanel> getPreviewZippy(BacktestingOrderSidecar sidecar) {
		return sidecar.previewZippy;
	}

	static ZippyPanel<JPanel> getDetailsZippy(BacktestingOrderSidecar sidecar) {
		return sidecar.detailsZippy;
	}

	static SidecarContentPanel getPreviewPanel(BacktestingOrderSidecar sidecar) {
		return sidecar.previewPanel;
	}

	static AtomicBoolean getLoadingFlag(BacktestingOrderSidecar sidecar) {
		return sidecar.loadingFlag;
	}

	static javax.swing.JComponent getPrimaryView(BacktestingOrderSidecar sidecar) {
		return sidecar.primaryView;
	}

	static SidecarWindow getSidecarWindow(BacktestingOrderSidecar sidecar) {
		return sidecar.sidecarWindow;
	}

	static void setSidecarWindow(BacktestingOrderSidecar sidecar, SidecarWindow window) {
		sidecar.sidecarWindow = window;
	}

	static String getSummaryText(BacktestingOrderSidecar sidecar) {
		return sidecar.getSummaryTitle();
	}

	/** Shows the current size summary and whether investing is allowed. */
	static void updateSummary(BacktestingOrderSidecar sidecar) {
		sidecar.summaryZippy.setTitle(sidecar.getSummaryTitle());
		sidecar.updateInvestState();
	}

	static void showSizeRoundFor(BacktestingOrderSidecar sidecar, JComponent anchor, Runnable finishedAction) {
		sidecar.showSizeRoundDialog(anchor, finishedAction);
	}

	static void clearSizeRound(BacktestingOrderSidecar sidecar) {
		sidecar.closeSizeRoundDialog();
	}

	/** Asks again for the orders of the entered amount. */
	static void requestOrders(BacktestingOrderSidecar sidecar) {
		sidecar.transmitOrders();
	}

	/**
	 * Asks again for the orders once the template is shown; without a reload the orders stay.
	 */
	static void updateOrderState(BacktestingOrderSidecar sidecar, boolean reload, BacktestingToolTemplate template) {
		sidecar.showTemplate(template);
		if (reload) {
			sidecar.refreshOrders();
		}
	}

	/** Shows the orders of a loaded report beside the sidecar. */
	static void updateStateFor(BacktestingOrderSidecar sidecar, ReportData report) {
		sidecar.applyOrders(sidecar.model, new OrdersSnapshot(BacktestingOrdersSidecarAdapter.Mode.PREVIEW,
				new OrderTotals(report.getRows(), Collections.<OrderItem>emptyList())));
	}

	/** The portfolio builder's data, whose partition templates the divest loads first. */
	static BacktestingToolDataManager getMainController() {
		return BacktestingToolDataManager.getInstance();
	}

	/** The portfolio builder's data, whose task runner the divest's transfers go through. */
	static BacktestingToolDataManager getCoreSettings() {
		return BacktestingToolDataManager.getInstance();
	}

	static AppContext getApplication() {
		return getClientInstance();
	}

	static void setWarningMessage(BacktestingOrderSidecar sidecar, String message) {
		sidecar.setPrimaryMessage(message);
	}
}
