/*
 * Builds and keeps up to date a Swing panel that compares a selected mutual fund with the series
 * held by the wintab's model. The panel has four sections: a header with contract entry,
 * investment amount and fund and load details; a charts area; a comparison table; and a fine-print
 * area with a legend and fund info. The constructor builds these sections in order and registers
 * the panel as a model listener. Outside debugMode it also attaches a series listener and shows a
 * one-time tip. EC-change events arrive in onWintabEvent, which replaces the FundDetailsLoader for
 * the new contract and refreshes labels and load-row visibility. Styled components are recorded as
 * FontAdjusters so setFont can restyle them together, and destroy releases loaders, listeners and
 * table resources.
 */
package feature.mutualfundcomparison;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Font;
import java.awt.GridLayout;
import java.text.NumberFormat;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JSeparator;
import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.table.JTableHeader;

import feature.description.LinkPane;
import feature.ui.popup.TipPopup;

import jclient.ClientSession;
import jclient.ComponentColors;
import jclient.Contract;
import jclient.MarketDataContract;
import jclient.PanelFactories;

import jcolumn.Layout;
import jcolumn.LayoutRegistry;

import ji18n.Language;

import elrelin.SecDef;

import belvalio.MutualFundDlg;

import jtable.layout.LayoutTable;

import veldaren.RowLayout;
import veldaren.contract.ContractField;
import veldaren.html.HtmlStyles;
import veldaren.plaf.JtsLFTableHeaderUI;
import veldaren.wintab.WintabColorSchemaStyle;
import veldaren.wintab.WintabDelegate;
import veldaren.wintab.WintabEvent;
import veldaren.wintab.WintabEventListener;
import veldaren.wintab.WintabPanel;

import jutils.DecimalNumberFormat;
import jutils.ErrorLog;
import jutils.ListenerGroup;
import jutils.NumericDocument;
import jutils.StyleKeys;

import trader.common.Icons;
import trader.common.Spacers;
import trader.common.document.AmountField;
import trader.common.tag.TagLabel;
import trader.common.tag.TimeTagLabels;
import obtator.jutils.ExceptionCauses;

/**
 * The panel is its own WintabEventListener: the constructor adds it to the model and destroy
 * removes it again.
 */
public class MutualFundComparisonPanel extends WintabPanel implements WintabEventListener {
   private static final int SMALL_GAP = 5;
   private static final int INPUT_COLUMNS = 8;
   private static final int LABEL_INSET = 4;
   private static final int LABEL_BOTTOM_INSET = 6;
   private static final Color LABEL_COLOR = Color.DARK_GRAY;
   /**
    * Returned by getAmountFormat; the pattern requests thousands grouping and one fractional
    * digit.
    */
   private static final NumberFormat AMOUNT_FORMAT = new DecimalNumberFormat("#,##0.0");
   /**
    * Filled by registerFontAdjust and walked by setFont. Because this is a HashSet, adjusters run
    * in no fixed order, so none may rely on another having run first.
    */
   private Set<FontAdjuster> fontAdjusters = new HashSet();
   private JLabel topLabel = new JLabel();
   private JLabel bottomLabel = new JLabel();
   private JLabel fundNameLabel = new JLabel();
   private JLabel fundFamilyLabel = new JLabel();
   private JLabel sizeLabel = new JLabel();
   private JLabel industryLabel = new JLabel();
   /**
    * The load labels start with the same "-" placeholder that styleLabelText shows for empty text.
    */
   private JLabel frontLoadLabel = new JLabel("-");
   private JLabel deferredLoadLabel = new JLabel("-");
   private JLabel redemptionLabel = new JLabel("-");
   /**
    * A single space instead of empty text gives these caption labels one text line of height
    * before a real value arrives.
    */
   private JLabel titleLabel = new JLabel(" ");
   private JLabel subtitleLabel = new JLabel(" ");
   private JLabel titleValueLabel = new JLabel(" ");
   private final ContractFieldProvider contractProvider;
   private ComparisonTableModel tableModel;
   private LayoutTable comparisonTable;
   private final WintabDelegate delegate;
   private FundDetailsLoader fundDetails;
   /**
    * Groups listeners that must be released together; buildChartsPanel adds the first series panel
    * to it, and destroy tears it down.
    */
   private final ListenerGroup fundTracker;
   private SeriesChangeListener seriesListener;
   private MutualFundDlg dialog;
   private JLabel beforeMgmtFeesNote = new JLabel("*" + Language.get("before_mgmt_fees"));
   private JLabel otherFeeNote = new JLabel("**" + Language.get("otherm_mutual_fund_fee"));
   /**
    * Written only by setFineDetailVisible and read by the table header's jcomp override to choose
    * the header font and tooltip.
    */
   private boolean fineDetailVisible;
   private final AmountField amountField;
   private final JComponent loadPanel;
   private JComponent fundFamilyRow;
   private JComponent frontLoadRow;
   private JComponent deferredLoadRow;
   private JComponent redemptionRow;
   /**
    * Several methods copy this flag into a local once at entry and then take different branches
    * when it is set: the constructor skips the tip and series listener, and destroy skips
    * releasing the loader and table resources.
    */
   public static boolean debugMode;

   @Override
   public MutualFundComparisonWintab getWintab() {
      // The constructor accepts only a MutualFundComparisonWintab and passes it to super, and this
      // narrowing cast relies on that.
      return (MutualFundComparisonWintab)super.getWintab();
   }

   /**
    * Config and model are owned by the wintab and looked up on every call, not cached in the
    * panel.
    */
   public MutualFundComparisonConfig getConfig() {
      return this.getWintab().getConfig();
   }

   public ComparisonModel getModel() {
      return this.getWintab().getModel();
   }

   public WintabDelegate getDelegate() {
      return this.delegate;
   }

   /**
    * Returns the provider's field on each call; buildHeaderPanel places it in the header and the
    * first-run tip anchors to it.
    */
   public ContractField getContractProvider() {
      return this.contractProvider.getField();
   }

   private static ClientSession getSession() {
      return ClientSession.getInstance();
   }

   /**
    * Feature flag from the session that selects which header title the constructor uses.
    */
   private boolean useAlternateHeader() {
      return getSession().getFeatures().useAlternateHeader();
   }

   public MutualFundComparisonPanel(MutualFundComparisonWintab wintab) {
      super(wintab, WintabColorSchemaStyle.IBIS_BLACK);
      this.amountField = new AmountField(8);
      this.loadPanel = new JPanel(new RowLayout(40));
      // The flag is read once so the whole constructor follows a single branch, even if the static
      // value changes meanwhile.
      boolean debug = debugMode;
      this.topLabel.putClientProperty("IgnoreDeepBg", Boolean.TRUE);
      this.topLabel.setForeground(Color.GRAY);
      this.registerFontAdjust(this.topLabel, FontAdjStyle.SMALLER);
      this.bottomLabel.putClientProperty("IgnoreDeepBg", Boolean.TRUE);
      this.bottomLabel.setForeground(Color.GRAY);
      this.registerFontAdjust(this.bottomLabel, FontAdjStyle.SMALLER);
      this.fundTracker = new ListenerGroup();
      // Must exist before buildHeaderPanel runs, because that method fetches the contract field
      // through getContractProvider.
      this.contractProvider = new ContractFieldProvider(this.getWintab());
      // Opaque labels paint their own background instead of letting the parent show through.
      this.titleLabel.setOpaque(true);
      this.subtitleLabel.setOpaque(true);
      this.titleValueLabel.setOpaque(true);
      this.titleLabel.setHorizontalAlignment(SwingConstants.CENTER);
      this.registerFontAdjust(this.titleLabel, FontAdjStyle.BIGGER_BOLD);
      this.registerFontAdjust(this.subtitleLabel, FontAdjStyle.BOLD);
      this.registerFontAdjust(this.titleValueLabel, FontAdjStyle.BOLD);
      this.initAmountField();
      // Created after initAmountField and exposed through getDelegate.
      this.delegate = new ComparisonWintabDelegate(this);
      Layout layout = LayoutRegistry.getLayout(LayoutRegistry.MUTUAL_FUND_COMPARISON.getKey());
      // The table model reads the same wintab model as the rest of the panel and uses the column
      // layout registered for the comparison view.
      this.tableModel = new ComparisonTableModel(this.getModel(), layout);
      this.comparisonTable = new LayoutTable(this.tableModel) {
         // When fine detail is shown, the header gets a smaller font and an HTML tooltip that
         // explains both footnote markers; otherwise the tooltip is cleared. Each visible call
         // registers another FontAdjuster for the header.
         protected void jcomp(JTableHeader header) {
            if (MutualFundComparisonPanel.isFineDetailVisible(MutualFundComparisonPanel.this)) {
               MutualFundComparisonPanel.this.registerFontAdjust(header, FontAdjStyle.SMALLER);
               // The bold terms reuse the "before_mgmt_fees" and "otherm_mutual_fund_fee" keys,
               // which also label the "*" and "**" footnotes under the table.
               header.setToolTipText("<html><body><b>" + Language.get("before_mgmt_fees") + "</b> - " + Language.get("mutual_fund_before_mgmt_fees_tip") + "  <br><b>" + Language.get("otherm_mutual_fund_fee") + "</b> - " + Language.get("mutual_fund_other_fees_tip") + "</body></html>");
            } else {
               header.setToolTipText((String)null);
            }

         }

         // Reporting cell selection as off means a click never highlights a single cell; together
         // with setFocusable(false), the table takes no keyboard focus.
         public boolean isCellSelectionEnabled() {
            return false;
         }
      };
      this.comparisonTable.setFocusable(false);
      JLabel disclaimer = new JLabel(Language.get("MutualFundComparisonDisclaimer"));
      disclaimer.setForeground(Color.GRAY);
      disclaimer.setBorder(BorderFactory.createEmptyBorder(4, 4, 6, 4));
      // A center X alignment centers the label within the vertical BoxLayout.
      disclaimer.setHorizontalAlignment(SwingConstants.LEFT);
      disclaimer.setAlignmentX(Component.CENTER_ALIGNMENT);
      this.registerFontAdjust(disclaimer, FontAdjStyle.FINE_PRINT);
      // The first series color is the title color for the header, table and fine-print sections.
      Color firstColor = this.getModel().getFirstColor();
      this.setLayout(new BoxLayout(this, BoxLayout.Y_AXIS));
      String headerTitle = this.useAlternateHeader() ? TimeTagLabels.ALT_HEADER_TITLE.getText() : TimeTagLabels.HEADER_TITLE.getText();
      // Order matters: buildHeaderPanel assigns fundFamilyRow and the three load rows, and
      // buildChartsPanel then calls refreshLoadVisibility, which uses them. Building the charts
      // first would hit null rows.
      this.add(new TitledPanel(this, this.buildHeaderPanel(), headerTitle, firstColor, true));
      this.add(this.buildChartsPanel());
      this.add(new TitledPanel(this, this.buildTablePanel(), TimeTagLabels.TABLE_TITLE.getText(), firstColor, true));
      this.add(new TitledPanel(this, this.buildFinePrintPanel(), TimeTagLabels.FINE_PRINT_TITLE.getText(), firstColor, false));
      this.add(disclaimer);
      // Runs after every section has been added, so it reaches the whole component tree.
      ComponentColors.applyBackground(this, Color.BLACK);
      // Paired with removeListener in destroy; without that call the model would keep a reference
      // to a destroyed panel.
      this.getModel().addListener(this);
      if (!debug) {
         // The tip appears once per settings: the flag is stored right after showing it, so later
         // panels skip the popup.
         if (!getSession().getSettings().getMutualFundSettings().isComparisonTipShown()) {
            TipPopup.show(this, this.getContractProvider(), TimeTagLabels.COMPARISON_TIP, 1, 20, 20, 1.4F, 80);
            getSession().getSettings().getMutualFundSettings().setComparisonTipShown(true);
         }

         // The series listener is attached only outside debugMode, which is why destroy checks
         // seriesListener for null.
         this.seriesListener = new SeriesChangeListener(this);
         this.getModel().getFirstSeries().addListener(this.seriesListener);
      }

      if (debug) {
         // With debugMode set, each constructed panel adds one to the shared
         // ExceptionCauses.counter.
         int count = ExceptionCauses.counter;
         ++count;
         ExceptionCauses.counter = count;
      }

   }

   private void initAmountField() {
      // Negative input is refused at the document level, so the field can hold only non-negative
      // amounts in the default decimal format.
      NumericDocument document = new NumericDocument(DecimalNumberFormat.getDefault());
      document.setNegativeAllowed(false);
      this.amountField.setDocument(document);
      document.setCaret(this.amountField.getCaret());
      // The listener is added after setDocument so it goes on the new NumericDocument that
      // getDocument now returns; added earlier, it would sit on the discarded document and never
      // fire.
      this.amountField.getDocument().addDocumentListener(new AmountDocumentListener(this));
      this.amountField.setToolTipText(Language.get("Investment_Amount_ToolTip"));
      this.amountField.putClientProperty("IgnoreDeepBg", Boolean.TRUE);
      this.amountField.setBackground(Color.WHITE);
   }

   @Override
   public void onWintabEvent(WintabEvent event) {
      boolean debug = debugMode;
      if (event.isECChangeEvent()) {
         Contract contract = this.getModel().getSelectedContract();
         FundDetailsLoader details = this.fundDetails;
         if (!debug) {
            // Outside debugMode, the old loader is destroyed and dropped before anything else, so
            // an early return for an empty contract leaves fundDetails null and no loader running.
            if (details != null) {
               details = this.fundDetails;
               details.destroy();
               this.fundDetails = null;
            }
         } else {
            details.destroy();
            this.fundDetails = null;
         }

         Contract current = contract;
         if (!debug) {
            // An empty selection clears the name, family, industry and size labels and returns
            // before a new loader is created or load visibility is refreshed.
            if (Contract.isEmpty(contract)) {
               this.fundNameLabel.setText("");
               this.fundFamilyLabel.setText("");
               this.industryLabel.setText("");
               this.sizeLabel.setText("");
               this.industryLabel.revalidate();
               return;
            }

            current = contract;
         }

         SecDef secDef = current.getSecDef();
         if (!debug) {
            // Without a SecDef, the contract's display name stands in for the description and the
            // family is blanked. With a SecDef, both come from it.
            if (secDef == null) {
               this.fundNameLabel.setText(contract.getDisplayName());
               this.fundFamilyLabel.setText("");
            } else {
               this.fundNameLabel.setText(secDef.getDescription());
               this.fundFamilyLabel.setText(secDef.getFundFamily());
               this.fundFamilyLabel.revalidate();
            }
         }

         // With debugMode set, the name is first set from the display name and then cleared with
         // the other three labels after the loader is created.
         if (debug) {
            this.fundNameLabel.setText(contract.getDisplayName());
         }

         // The new loader gets the panel and the selected contract; it lives until the next EC
         // change or until destroy.
         this.fundDetails = new FundDetailsLoader(this, contract);
         // Refreshed after the name labels so that hiding rows for the new contract applies to the
         // freshly set text.
         this.refreshLoadVisibility();
         if (debug) {
            this.fundNameLabel.setText("");
            this.fundFamilyLabel.setText("");
            this.industryLabel.setText("");
            this.sizeLabel.setText("");
         }

         this.industryLabel.revalidate();
      }

   }

   @Override
   public void destroy() {
      // Uses a local alias so both branches below reach the wintab through the same variable.
      MutualFundComparisonPanel panel = this;
      boolean debug = debugMode;
      if (!debug) {
         // fundDetails is null after an empty selection, so the loader is destroyed only if one
         // exists.
         if (panel.fundDetails != null) {
            this.fundDetails.destroy();
         }

         this.dialog = null;
         this.fundTracker.destroy();
         this.contractProvider.destroy();
         this.tableModel.destroy();
         this.comparisonTable.destroy();
         panel = this;
      }

      // These are the counterparts of the addListener calls at the end of the constructor.
      if (this.seriesListener != null) {
         panel.getWintab().getModel().getFirstSeries().removeListener(this.seriesListener);
         this.seriesListener = null;
      }

      panel.getWintab().getModel().removeListener(this);
   }

   @Override
   public void setFont(Font font) {
      boolean debug = debugMode;
      super.setFont(font);
      Set adjusters = this.fontAdjusters;
      if (!debug) {
         // If setFont runs during superclass construction, field initializers have not yet run, so
         // fontAdjusters can still be null; returning early avoids the iteration.
         if (adjusters == null) {
            return;
         }

         adjusters = this.fontAdjusters;
      }

      Iterator iterator = adjusters.iterator();

      while(iterator.hasNext()) {
         FontAdjuster adjuster = (FontAdjuster)iterator.next();
         adjuster.applyFont(font);
         // With debugMode set, only the first adjuster in iteration order receives the font.
         if (debug) {
            break;
         }
      }

   }

   public void showMessage(MutualFundComparisonModel.MessageType type, String message) {
      // Shows nothing immediately; the work is wrapped in a ShowMessageTask and handed to
      // ErrorLog.invokeLater with the panel, type and text.
      ErrorLog.invokeLater(new ShowMessageTask(this, type, message));
   }

   private JComponent buildHeaderPanel() {
      // Builds the header from top to bottom: contract row, fund name, separator, then amount and
      // details. As a side effect it assigns the four row fields that refreshLoadVisibility
      // toggles.
      ContractField contractField = this.getContractProvider();
      contractField.putClientProperty("IgnoreDeepBg", Boolean.TRUE);
      this.registerFontAdjust(contractField, FontAdjStyle.BOLD);
      this.registerFontAdjust(this.fundNameLabel, FontAdjStyle.BOLD);
      this.fundNameLabel.setHorizontalAlignment(SwingConstants.LEFT);
      ContractFieldHolder fieldHolder = new ContractFieldHolder(this, contractField);
      ContractField.register(fieldHolder);
      JButton contractButton = new JButton(new ContractButtonAction(this, "", Icons.LOOKUP.getIcon(), contractField));
      this.registerFontAdjust(contractButton, FontAdjStyle.AS_IT);
      // Seeds the field from the model's investment amount; by now initAmountField has installed
      // the numeric document.
      this.amountField.setAmount(this.getModel().getInvestmentAmount());
      JPanel contractRow = new JPanel(new RowLayout(10));
      contractRow.add(fieldHolder);
      contractRow.add(contractButton);
      LinkPane lookupLink = this.buildLookupLink();
      contractRow.add(this.registerFontAdjust(TimeTagLabels.LOOKUP_PREFIX.createLabel(), FontAdjStyle.AS_IT));
      contractRow.add(lookupLink);
      JPanel amountRow = new JPanel(new RowLayout(5));
      TagLabel amountLabel = new TagLabel("Investment_Amount", ":");
      amountLabel.setForeground(Color.GRAY);
      this.registerFontAdjust(amountLabel, FontAdjStyle.SMALLER2_BOLD);
      amountLabel.putClientProperty("IgnoreDeepBg", Boolean.TRUE);
      amountRow.add(this.registerFontAdjust(amountLabel, FontAdjStyle.AS_IT));
      amountRow.add(this.registerFontAdjust(this.amountField, FontAdjStyle.AS_IT));
      this.registerFontAdjust(this.frontLoadLabel, FontAdjStyle.SMALLER2_BOLD);
      this.registerFontAdjust(this.deferredLoadLabel, FontAdjStyle.SMALLER2_BOLD);
      this.registerFontAdjust(this.redemptionLabel, FontAdjStyle.SMALLER2_BOLD);
      // Load values line up at the right edge of their rows.
      this.frontLoadLabel.setHorizontalAlignment(SwingConstants.RIGHT);
      this.deferredLoadLabel.setHorizontalAlignment(SwingConstants.RIGHT);
      this.redemptionLabel.setHorizontalAlignment(SwingConstants.RIGHT);
      // A Box with the Y axis stacks the rows vertically; the X axis, used for the notes and
      // legend, lays them out horizontally.
      JComponent infoColumn = new Box(BoxLayout.Y_AXIS);
      // fill is true for the info rows, so their values stretch across the Center, and false for
      // the load rows, so those values sit at the East edge.
      this.fundFamilyRow = this.buildLabeledRow("Fund_Family", this.fundFamilyLabel, FontAdjStyle.SMALLER2_BOLD, Color.GRAY, true);
      infoColumn.add(this.fundFamilyRow);
      infoColumn.add(this.buildLabeledRow("Size", this.sizeLabel, FontAdjStyle.SMALLER2_BOLD, Color.GRAY, true));
      infoColumn.add(this.buildLabeledRow("Industry", this.industryLabel, FontAdjStyle.SMALLER2_BOLD, Color.GRAY, true));
      JComponent loadColumn = new Box(BoxLayout.Y_AXIS);
      this.frontLoadRow = this.buildLabeledRow("Front_Load", this.frontLoadLabel, FontAdjStyle.SMALLER2_BOLD, Color.GRAY, false);
      loadColumn.add(this.frontLoadRow);
      this.deferredLoadRow = this.buildLabeledRow("Deferred_Load", this.deferredLoadLabel, FontAdjStyle.SMALLER2_BOLD, Color.GRAY, false);
      loadColumn.add(this.deferredLoadRow);
      this.redemptionRow = this.buildLabeledRow("Redemption_Charge", this.redemptionLabel, FontAdjStyle.SMALLER2_BOLD, Color.GRAY, false);
      loadColumn.add(this.redemptionRow);
      this.loadPanel.add(infoColumn);
      this.loadPanel.add(loadColumn);
      JPanel headerPanel = new JPanel();
      headerPanel.setLayout(new BoxLayout(headerPanel, BoxLayout.Y_AXIS));
      headerPanel.add(contractRow);
      JPanel nameRow = new JPanel(new RowLayout(5));
      nameRow.add(this.fundNameLabel);
      headerPanel.add(Box.createVerticalStrut(5));
      headerPanel.add(nameRow);
      headerPanel.add(Box.createVerticalStrut(5));
      JSeparator separator = new JSeparator(SwingConstants.HORIZONTAL);
      separator.setBackground(Color.GRAY);
      separator.putClientProperty("IgnoreDeepBg", Boolean.TRUE);
      headerPanel.add(separator);
      headerPanel.add(Box.createVerticalStrut(5));
      // In this BorderLayout, amountRow keeps its preferred width at West and loadPanel takes the
      // rest of the width.
      JPanel detailsRow = new JPanel(new BorderLayout(5, 0));
      detailsRow.add(amountRow, "West");
      detailsRow.add(this.loadPanel, "Center");
      headerPanel.add(detailsRow);
      headerPanel.add(Box.createVerticalStrut(5));
      return headerPanel;
   }

   private LinkPane buildLookupLink() {
      // Lookup link: a read-only HTML pane whose anchor has an empty href and a localized title
      // for hover text. Clicks go to LookupLinkListener instead of following the href.
      LinkPane lookupLink = new LinkPane(new LookupLinkSupport(this));
      lookupLink.setEditable(false);
      lookupLink.putClientProperty("DISABLE_FOCUS_GLOW", Boolean.TRUE);
      // With honorDisplayProperties on, the HTML renders in the component's own font, so the font
      // adjuster registered below changes the link text too.
      lookupLink.putClientProperty("JEditorPane.honorDisplayProperties", Boolean.TRUE);
      lookupLink.setText("<a title=\"" + Language.get("Mutual_Fund_Lookup_Tip") + "\" href =\"\">" + TimeTagLabels.LOOKUP_LINK.getText() + "</a>");
      HtmlStyles.apply(lookupLink, HtmlStyles.styleFor(StyleKeys.LINK));
      lookupLink.addHyperlinkListener(new LookupLinkListener(this));
      this.registerFontAdjust(lookupLink, FontAdjStyle.AS_IT);
      return lookupLink;
   }

   private JComponent buildLabeledRow(String key, JComponent value, FontAdjStyle style, Color color, boolean fill) {
      // Builds a "key:" label to the left of the value inside a BorderLayout. For example,
      // ("Size", sizeLabel, …, true) puts "Size:" at West and the size value stretching across
      // Center.
      JLabel label = new TagLabel(key, ":");
      label.putClientProperty("IgnoreDeepBg", Boolean.TRUE);
      label.setForeground(color);
      JComponent row = new JPanel(new BorderLayout(4, 0));
      JComponent child = label;
      String constraint = "West";
      boolean debug = debugMode;
      // With debugMode set, only the label is added to the row, at West.
      if (!debug) {
         row.add(child, constraint);
         child = value;
         constraint = fill ? "Center" : "East";
      }

      row.add(child, constraint);
      // The label and value share one style, so both scale together on setFont.
      this.registerFontAdjust(label, style);
      this.registerFontAdjust(value, style);
      return row;
   }

   private JComponent buildTablePanel() {
      // Puts the header, table and footnotes into one captioned section; the header is added by
      // hand because the table is not inside a JScrollPane, which would otherwise show it.
      this.comparisonTable.supportHeaderColumnConfig(false);
      this.comparisonTable.setAutoResizeMode(JTable.AUTO_RESIZE_SUBSEQUENT_COLUMNS);
      this.registerFontAdjust(this.comparisonTable, FontAdjStyle.AS_IT);
      JTableHeader header = this.comparisonTable.getTableHeader();
      header.setBackground(Color.BLACK);
      header.putClientProperty(JtsLFTableHeaderUI.SEPARATOR_COLOR_KEY, Color.GRAY);
      header.putClientProperty(JtsLFTableHeaderUI.FLAT_STYLE_KEY, Boolean.TRUE);
      this.beforeMgmtFeesNote.putClientProperty("IgnoreDeepBg", Boolean.TRUE);
      this.beforeMgmtFeesNote.setForeground(Color.GRAY);
      // The ten-pixel top padding sets the footnotes apart from the last table row.
      this.beforeMgmtFeesNote.setBorder(BorderFactory.createEmptyBorder(10, 0, 0, 0));
      this.registerFontAdjust(this.beforeMgmtFeesNote, FontAdjStyle.SMALLER);
      this.otherFeeNote.putClientProperty("IgnoreDeepBg", Boolean.TRUE);
      this.otherFeeNote.setForeground(Color.GRAY);
      this.otherFeeNote.setBorder(BorderFactory.createEmptyBorder(10, 0, 0, 0));
      this.registerFontAdjust(this.otherFeeNote, FontAdjStyle.SMALLER);
      Box notes = new Box(BoxLayout.X_AXIS);
      notes.add(this.beforeMgmtFeesNote);
      notes.add(Spacers.createGap());
      notes.add(this.otherFeeNote);
      // The trailing glue keeps both footnotes against the left edge as the panel widens.
      notes.add(Box.createHorizontalGlue());
      JPanel tablePanel = new JPanel(new BorderLayout());
      tablePanel.add(header, "North");
      tablePanel.add(this.comparisonTable, "Center");
      tablePanel.add(notes, "South");
      return wrapWithCaption(tablePanel, this.titleLabel);
   }

   private static JComponent wrapWithCaption(JComponent content, JLabel caption) {
      // The content and caption go to the CaptionedPanel constructor and are also added as
      // children, content first, then caption.
      JComponent wrapper = new CaptionedPanel(content, caption);
      wrapper.add(content);
      wrapper.add(caption);
      return wrapper;
   }

   private JComponent buildFinePrintPanel() {
      // One LegendItem for each series and color pair (first, second, third), in the same order
      // the model exposes them.
      Box legend = new Box(BoxLayout.X_AXIS);
      legend.add(new LegendItem(this, this.getModel().getFirstSeries(), this.getModel().getFirstColor()));
      legend.add(new LegendItem(this, this.getModel().getSecondSeries(), this.getModel().getSecondColor()));
      legend.add(new LegendItem(this, this.getModel().getThirdSeries(), this.getModel().getThirdColor()));
      JLabel finePrint = new TagLabel("Mutual_Fund_Comparison_Fine_Print");
      finePrint.putClientProperty("IgnoreDeepBg", Boolean.TRUE);
      finePrint.setForeground(Color.GRAY);
      finePrint.setBorder(BorderFactory.createEmptyBorder(0, 10, 0, 20));
      this.registerFontAdjust(finePrint, FontAdjStyle.FINE_PRINT);
      JPanel legendPanel = new JPanel(new BorderLayout());
      legendPanel.add(legend, "Center");
      legendPanel.add(finePrint, "East");
      // The fund info component comes from PanelFactories for the model's fund info and fills the
      // center under the legend.
      JComponent fundInfo = PanelFactories.FUND_INFO.create(this.getModel().getFundInfo()).getComponent();
      this.registerFontAdjust(fundInfo, FontAdjStyle.AS_IT);
      JPanel finePrintPanel = new JPanel(new BorderLayout());
      finePrintPanel.add(legendPanel, "North");
      finePrintPanel.add(fundInfo, "Center");
      return finePrintPanel;
   }

   private JComponent buildChartsPanel() {
      // The top chart uses the second series at index 0. The two bottom charts share the third
      // series at indices 0 and 1, side by side in a two-column grid with a five-pixel gap. Only
      // the top chart's panel joins fundTracker.
      ComparisonSeriesPanel firstSelection = new ComparisonSeriesPanel(this, this.getModel().getSecondSeries(), this.getModel().getSecondColor(), 0);
      ComparisonSeriesPanel secondSelection = new ComparisonSeriesPanel(this, this.getModel().getThirdSeries(), this.getModel().getThirdColor(), 0);
      ComparisonSeriesPanel thirdSelection = new ComparisonSeriesPanel(this, this.getModel().getThirdSeries(), this.getModel().getThirdColor(), 1);
      this.fundTracker.add(firstSelection);
      JComponent selectionGrid = new JPanel(new GridLayout(1, 2, 5, 0));
      selectionGrid.add(secondSelection);
      selectionGrid.add(thirdSelection);
      JPanel chartsPanel = new ChartsPanel(this);
      JPanel firstPanel = new JPanel(new BorderLayout());
      JPanel secondPanel = new JPanel(new BorderLayout());
      firstPanel.add(firstSelection, "Center");
      secondPanel.add(selectionGrid, "Center");
      firstPanel.add(this.topLabel, "North");
      secondPanel.add(this.bottomLabel, "North");
      // The layout is installed after construction because ChartsLayout takes the charts panel
      // itself as an argument.
      chartsPanel.setLayout(new ChartsLayout(chartsPanel, null));
      chartsPanel.add(new TitledPanel(this, wrapWithCaption(firstPanel, this.titleValueLabel), TimeTagLabels.FIRST_CHART_TITLE.getText(), this.getModel().getSecondColor(), true));
      chartsPanel.add(new TitledPanel(this, wrapWithCaption(secondPanel, this.subtitleLabel), TimeTagLabels.SECOND_CHART_TITLE.getText(), this.getModel().getThirdColor(), true));
      // Safe at this point only because buildHeaderPanel already ran from the constructor and
      // assigned the rows this method toggles.
      this.refreshLoadVisibility();
      return chartsPanel;
   }

   // Fund family and load rows show unless a selected contract hides its load details
   private void refreshLoadVisibility() {
      boolean debug = debugMode;
      Contract contract = this.getModel().getSelectedContract();
      // Trace: an unset contract gives true, so all four rows show. A set contract with
      // hidesLoadDetails() true gives false, so the rows hide. The size and industry rows are
      // never hidden here. With debugMode set, visibility simply equals unset.
      boolean unset = Contract.isUnset(contract);
      boolean visible = unset;
      if (!debug) {
         if (!unset) {
            boolean hidden = contract.hidesLoadDetails();
            visible = hidden;
            if (!debug) {
               if (hidden) {
                  visible = false;
               } else {
                  visible = true;
               }
            }
         } else {
            visible = true;
         }
      }

      this.fundFamilyRow.setVisible(visible);
      this.deferredLoadRow.setVisible(visible);
      this.frontLoadRow.setVisible(visible);
      this.redemptionRow.setVisible(visible);
   }

   private <T extends JComponent> T registerFontAdjust(T component, FontAdjStyle style) {
      // Returns its argument so registration can be inlined inside add(...) calls.
      this.fontAdjusters.add(new FontAdjuster(component, style));
      return component;
   }

   private void setFineDetailVisible(boolean visible) {
      // Only the "**" footnote is toggled; the "*" note stays visible. The header repaint lets
      // jcomp's tooltip and font choice follow the new flag.
      this.fineDetailVisible = visible;
      this.otherFeeNote.setVisible(visible);
      this.comparisonTable.getTableHeader().repaint();
   }

   /**
    * Null and empty lists yield MarketDataContract.EMPTY. A non-empty list is indexed directly, so index
    * must be below its size.
    */
   private static MarketDataContract lookupFund(FundList funds, int index) {
      boolean debug = debugMode;
      FundList current = funds;
      if (!debug) {
         if (funds == null) {
            return MarketDataContract.EMPTY;
         }

         current = funds;
      }

      MarketDataContract contract;
      // With debugMode set, neither the null check nor the empty check runs before indexing.
      if (debug) {
         contract = current.get(index);
         return contract;
      } else {
         if (!current.isEmpty()) {
            current = funds;
            contract = current.get(index);
            return contract;
         } else {
            return MarketDataContract.EMPTY;
         }
      }
   }

   private static String formatUpTo(double value) {
      // An invalid value yields an empty string. A valid value v yields the localized up_to
      // phrase, one space, then ErrorLog.format(v).
      return !ErrorLog.isValid(value) ? "" : Language.get("up_to") + " " + ErrorLog.format(value);
   }

   private static void styleLabelText(JLabel label, String text) {
      // Trace: empty text gives a white "-" on black; text such as "2.5%" is shown in black on a
      // yellow background. With debugMode set, the colors are left unchanged and the text is set
      // as given.
      boolean debug = debugMode;
      label.putClientProperty("IgnoreDeepBg", Boolean.TRUE);
      label.setOpaque(true);
      if (!debug) {
         if (ErrorLog.isEmpty(text)) {
            label.setBackground(Color.BLACK);
            label.setForeground(Color.WHITE);
            label.setText("-");
            if (!debug) {
               return;
            }
         }

         label.setBackground(Color.YELLOW);
         label.setForeground(Color.BLACK);
      }

      label.setText(text);
   }

   /**
    * The static methods from here to the end give other classes in this package access to private
    * labels, fields and helpers. Each one only reads, assigns or forwards, with no checks of its
    * own.
    */
   static JLabel getTopLabel(MutualFundComparisonPanel panel) {
      return panel.topLabel;
   }

   static JLabel getBottomLabel(MutualFundComparisonPanel panel) {
      return panel.bottomLabel;
   }

   static AmountField getAmountField(MutualFundComparisonPanel panel) {
      return panel.amountField;
   }

   static JLabel getTitleLabel(MutualFundComparisonPanel panel) {
      return panel.titleLabel;
   }

   static JLabel getTitleValueLabel(MutualFundComparisonPanel panel) {
      return panel.titleValueLabel;
   }

   static JLabel getSubtitleLabel(MutualFundComparisonPanel panel) {
      return panel.subtitleLabel;
   }

   static MutualFundDlg getDialog(MutualFundComparisonPanel panel) {
      return panel.dialog;
   }

   static MutualFundDlg setDialog(MutualFundComparisonPanel panel, MutualFundDlg dialog) {
      // Returns the dialog it just stored, so a caller can assign and use it in one expression.
      return panel.dialog = dialog;
   }

   static ClientSession accessSession() {
      return getSession();
   }

   static ComparisonTableModel getTableModel(MutualFundComparisonPanel panel) {
      return panel.tableModel;
   }

   static boolean isFineDetailVisible(MutualFundComparisonPanel panel) {
      return panel.fineDetailVisible;
   }

   static JComponent registerFontAdjust(MutualFundComparisonPanel panel, JComponent component, FontAdjStyle style) {
      // Forwards to the instance method, so the component joins the same adjuster set that setFont
      // walks.
      return panel.registerFontAdjust(component, style);
   }

   static JComponent buildLabeledRow(MutualFundComparisonPanel panel, String key, JComponent value, FontAdjStyle style, Color color, boolean fill) {
      return panel.buildLabeledRow(key, value, style, color, fill);
   }

   static ListenerGroup getFundTracker(MutualFundComparisonPanel panel) {
      return panel.fundTracker;
   }

   static MarketDataContract lookupFundValue(FundList funds, int index) {
      // Follows lookupFund's index rule: a non-empty list is indexed without a bounds check.
      return lookupFund(funds, index);
   }

   static JLabel getSizeLabel(MutualFundComparisonPanel panel) {
      return panel.sizeLabel;
   }

   static JLabel getIndustryLabel(MutualFundComparisonPanel panel) {
      return panel.industryLabel;
   }

   static JLabel getFrontLoadLabel(MutualFundComparisonPanel panel) {
      return panel.frontLoadLabel;
   }

   static JLabel getDeferredLoadLabel(MutualFundComparisonPanel panel) {
      return panel.deferredLoadLabel;
   }

   static JLabel getRedemptionLabel(MutualFundComparisonPanel panel) {
      return panel.redemptionLabel;
   }

   static NumberFormat getAmountFormat() {
      return AMOUNT_FORMAT;
   }

   static Color getLabelColor() {
      return LABEL_COLOR;
   }

   static String formatUpToText(double value) {
      return formatUpTo(value);
   }

   static void applyLabelStyle(JLabel label, String text) {
      styleLabelText(label, text);
   }

   static void setFineDetail(MutualFundComparisonPanel panel, boolean visible) {
      // Forwards to setFineDetailVisible, which updates the flag, the "**" footnote and the header
      // in one step.
      panel.setFineDetailVisible(visible);
   }
}
