package feature.probabilitylab;

import feature.font.FontType;
import feature.probabilitylab.calc.Distribution;
import feature.probabilitylab.calc.OptionPdf;
import feature.probabilitylab.calc.Strike;
import feature.probabilitylab.gui.ProbabilityLabChart;
import feature.probabilitylab.model.CalcState;
import feature.probabilitylab.model.ChartParams;
import feature.probabilitylab.model.StrategyLegResult;
import feature.probabilitylab.model.Leg;
import feature.probabilitylab.model.LegCount;
import feature.probabilitylab.model.ModelChangeEvent;
import feature.probabilitylab.model.PdfException;
import feature.probabilitylab.model.PdfMessage;
import feature.probabilitylab.model.PdfObserver;
import feature.probabilitylab.model.PdfSessionState;
import feature.probabilitylab.model.PdfStrategyRequest;
import feature.probabilitylab.model.ProbLabModelEvent;
import feature.probabilitylab.model.ProbabilityLabModel;
import feature.probabilitylab.model.SmartExpiryMap;
import feature.probabilitylab.model.Strategy;
import feature.probabilitylab.model.ViewMode;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Font;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

import javax.swing.AbstractAction;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;
import javax.swing.Timer;

import jalrotor.models.Callback;

import jclient.AppContext;
import jclient.ClassSubscriptionKey;
import jclient.Contract;
import jclient.MarketDataContract;
import jclient.MarketUpdate;
import jclient.RequestContext;
import jclient.SubscriptionKey;
import jclient.record.RecordListener;

import optionmodel.Expiry;
import optionmodel.SmartExpiry;

import elrelin.ProcessEvent;
import elrelin.SecDef;

import jutils.ErrorLog;

import veldaren.DialogUtils;
import veldaren.plaf.buttons.ActionButton;
import veldaren.plaf.buttons.ActionButtonPanel;
import veldaren.table.PlainComboBox;
import veldaren.wintab.WintabTabable;

import trader.common.Gui;
import trader.tab.MultiTabFrame;
import trader.tab.TabContent;
import trader.tab.TabFrame;

/**
 * The controls of a probability lab window above its chart: the exchange and expiry of the
 * underlying, which positions are taken in, the leg count and strategy, the marker stepper and the
 * export button with its status. The controls follow the chart's session state and write the
 * user's choices to it and to the window's saved content.
 */
public class ProbLabController extends JPanel implements WintabTabable, TabContent, RequestContext
{
   /** Guard flags of the lab's classes; they stay false, so the normal branches run. */
   static boolean flag;
   static boolean ALT_FLOW;
   static boolean skipChecks;

   /** How long the parameters wait after a marker step before the chart is refreshed. */
   private static final int REFRESH_DELAY_MS = 500;
   /** The reference that a lab holds on the underlying whose price it follows. */
   private static final SubscriptionKey PRICE_KEY = new ClassSubscriptionKey(ProbLabController.class);

   private final ProbabilityLabWindowTab m_tab;
   private final ProbabilityLabChart m_chart;
   private final ExpiryViewControls m_viewControls;

   private final PlainComboBox<String> m_exchangeCombo = new PlainComboBox<String>();
   private final PlainComboBox<SmartExpiry> m_expiryCombo = new PlainComboBox<SmartExpiry>();
   private final JCheckBox m_expiryCheck = new JCheckBox();
   private final JCheckBox m_hintCheck = new JCheckBox();
   private final JComboBox<LegCount> m_legCombo = new JComboBox<LegCount>(LegCount.values());
   private final JCheckBox m_combineCheck = new JCheckBox();
   private final ParamsSelector m_selector = new ParamsSelector();
   private final StepperPanel m_stepper = new StepperPanelImpl(this);
   private final JLabel m_statusLabel = new JLabel();
   private final ActionButtonPanel m_exportButton;
   private final Timer m_refreshTimer;

   private DialogUtils m_dialogs;
   private PdfObserver m_observer;
   private PdfStrategyRequest m_strategyRequest;
   private MarketDataContract m_quotedContract;
   private final RecordListener m_priceListener = new RecordListener()
   {
      @Override
      public void onChange(MarketUpdate update)
      {
         SwingUtilities.invokeLater(new Runnable()
         {
            @Override
            public void run()
            {
               showParams(m_chart.getEventSource());
            }
         });
      }
   };
   private MarketDataContract m_observedContract;
   private SmartExpiry m_observedExpiry;
   private int m_pdfSessions;
   private boolean m_updating;
   private boolean m_pdfPending;
   private boolean m_imageUploaded;
   private boolean m_imageSigned;

   public ProbLabController(ProbabilityLabWindowTab tab, ProbabilityLabChart chart)
   {
      super(new BorderLayout());
      m_tab = tab;
      m_chart = chart;
      m_viewControls = new ExpiryViewControls(tab, this);

      m_exportButton = new ActionButtonPanel(new ExportAction(), FontType.PROBABILITY_LAB);
      registerButton(m_exportButton);
      m_refreshTimer = new Timer(REFRESH_DELAY_MS, new ContractRefreshListener(this));
      m_refreshTimer.setRepeats(false);

      m_exchangeCombo.setRenderer(new ExchangeCellRenderer(this));
      m_exchangeCombo.addActionListener(new ExchangeChangeListener(this));
      m_expiryCombo.setRenderer(new ExpiryCellRenderer(this));
      m_expiryCombo.addActionListener(new ExpirySelectionListener(this));
      m_expiryCheck.addActionListener(new ExpiryChangeListener(this));
      m_hintCheck.addActionListener(new ContractRefreshListener(this));
      m_legCombo.addActionListener(new LegCountListener(this));

      ProbabilityLabChartContent content = chart.getChartContent();
      m_expiryCheck.setSelected(content.isExpiryMatch());
      m_hintCheck.setSelected(content.isBeforeExpiry());

      JPanel bar = new JPanel();
      bar.setLayout(new BoxLayout(bar, BoxLayout.X_AXIS));
      bar.add(m_exchangeCombo);
      bar.add(m_expiryCombo);
      bar.add(m_expiryCheck);
      bar.add(m_hintCheck);
      bar.add(m_legCombo);
      bar.add(m_combineCheck);
      bar.add(m_selector);
      bar.add(m_stepper);
      bar.add(Box.createHorizontalGlue());
      bar.add(m_statusLabel);
      bar.add(m_exportButton);
      add(bar, BorderLayout.NORTH);
      add(chart, BorderLayout.CENTER);

      chart.getEventSource().addListener(new ProbabilityLabEventListener(this));
      fillExpiries();
      m_selector.getDisplay().setText(formatParams(chart.getEventSource().getChartParams()));
   }

   /**
    * The parameter text of the lab and the mode that it was computed in.
    */
   static final class ParamsSelector extends JPanel
   {
      private final ParamsLabel m_display = new ParamsLabel();

      ParamsSelector()
      {
         super(new BorderLayout());
         setOpaque(false);
         add(m_display, BorderLayout.CENTER);
      }

      ParamsLabel getDisplay()
      {
         return m_display;
      }
   }

   /**
    * A label whose text is shown in italics while the user's own distribution is shown.
    */
   static final class ParamsLabel extends JLabel
   {
      void setMode(ViewMode mode)
      {
         Font font = getFont();
         if (font != null)
         {
            setFont(font.deriveFont(mode == ViewMode.DEFAULT ? Font.PLAIN : Font.ITALIC));
         }
      }
   }

   /**
    * Takes a picture of the lab and uploads it for the user to mail; the button stays disabled
    * until the upload answered.
    */
   private final class ExportAction extends AbstractAction
   {
      @Override
      public void actionPerformed(ActionEvent e)
      {
         if (m_pdfPending)
         {
            return;
         }
         m_pdfPending = true;
         m_exportButton.setEnabled(false);
         m_statusLabel.setText("");
         m_imageUploaded = false;
         m_imageSigned = false;
         LabPicture picture = new LabPicture(m_chart, m_tab.getChartContent().toString(),
               formatParams(m_chart.getEventSource().getChartParams()));
         ProbabilityLabExporter.exportScreenshot(picture, new S3UploadCallback(new PictureRequest(ProbLabController.this, picture)));
      }
   }

   // ---- the window -------------------------------------------------------------------------

   /** The frame that shows the lab, or null while it is shown in none. */
   public TabFrame getTabFrame()
   {
      Window window = SwingUtilities.getWindowAncestor(this);
      return window instanceof TabFrame ? (TabFrame) window : null;
   }

   public MultiTabFrame getFrame()
   {
      return getMultiTabFrame();
   }

   /** Shows the contract in the tab's contract editor. */
   public void showContract(Contract contract)
   {
      ProbabilityLabWindowTab.panelOf(m_tab).getComboBox().setContract(contract);
   }

   /** The lab works for underlyings with listed options; see ProbLabContracts. */
   public boolean accept(MarketDataContract contract)
   {
      return ProbLabContracts.isSupported(contract);
   }

   /** The widest text the expiry combo shows, which it is sized for. */
   public Object getPrototypeValue()
   {
      return "2000 Sep 30 W";
   }

   /** Shows the lab's parameters again and lets the chart take the data again. */
   public void refresh()
   {
      m_selector.getDisplay().setText(formatParams(m_chart.getEventSource().getChartParams()));
      PdfSessionState.refresh(m_chart.getEventSource(), true);
   }

   /** Redraws the controls and the positions views. */
   public void refreshPanel()
   {
      revalidate();
      repaint();
   }

   /** Follows the price and the density of the underlying again once the lab is shown again. */
   @Override
   public void addNotify()
   {
      super.addNotify();
      PdfSessionState state = m_chart.getEventSource();
      followPrice(state.getUnderlying());
      observePdf(state);
   }

   /** Lets go of the price and the density of the underlying while the lab is not shown. */
   @Override
   public void removeNotify()
   {
      super.removeNotify();
      if (m_quotedContract != null)
      {
         m_quotedContract.getMarketData().removeListener(m_priceListener);
         m_quotedContract.unsubscribe(PRICE_KEY);
         m_quotedContract = null;
      }
      if (m_observer != null)
      {
         m_observer.destroy();
         m_observer = null;
      }
   }

   // ---- the session state ------------------------------------------------------------------

   /**
    * Follows a change of the chart's session state: a new list of expiries refills the
    * combos; other changes redraw the parameters and the mode.
    */
   private void onModelEvent(ProbLabModelEvent event)
   {
      if (event.getType() == ModelChangeEvent.Type.Contract)
      {
         // the exchange chosen for another underlying does not apply to this one
         if (m_quotedContract != null && !MarketDataContract.sameContract(m_quotedContract, event.getSessionState().getUnderlying()))
         {
            SwingUtilities.invokeLater(new ResetSymbolRunnable(this));
         }
         requestExpiries(event.getSessionState().getUnderlying());
         followPrice(event.getSessionState().getUnderlying());
         dropStrategy();
      }
      if (event.getType() == ModelChangeEvent.Type.Contract || event.getType() == ModelChangeEvent.Type.Expiries)
      {
         observePdf(event.getSessionState());
      }
      if (event.getType() == ModelChangeEvent.Type.Expiries || event.getType() == ModelChangeEvent.Type.Contract)
      {
         fillExpiries();
      }
      PdfSessionState state = event.getSessionState();
      showParams(state);
      if (event.getType() == ModelChangeEvent.Type.IncrementLabParams)
      {
         requestStrategy(state);
      }
   }

   /** Shows the parameters of the lab, its mode and the marked price of the stepper. */
   private void showParams(PdfSessionState state)
   {
      m_selector.getDisplay().setText(formatParams(state.getChartParams()));
      m_selector.getDisplay().setMode(modeOf(state.getCalcState()));
      m_stepper.setLabelText(markerText(state.getChartParams()));
   }

   /**
    * Follows the quotes of the underlying, whose price the lab's parameters and its marker start
    * from, holding a reference on it meanwhile; the underlying before it is let go.
    */
   private void followPrice(MarketDataContract underlying)
   {
      if (m_quotedContract != null)
      {
         m_quotedContract.getMarketData().removeListener(m_priceListener);
         m_quotedContract.unsubscribe(PRICE_KEY);
      }
      m_quotedContract = MarketDataContract.isEmpty(underlying) ? null : underlying;
      if (m_quotedContract != null)
      {
         m_quotedContract.subscribe(PRICE_KEY);
         m_quotedContract.getMarketData().addListener(m_priceListener, 0);
      }
   }

   /** The marked price, or the underlying's price while none is marked; empty without a price. */
   static String markerText(ChartParams params)
   {
      if (params == null)
      {
         return "";
      }
      double price = params.getMarker() != null ? params.getMarker().getPrice() : params.getPosition().getPrice();
      return String.format("%.2f", price);
   }

   /**
    * Asks for the strategy of the chosen leg count that gains most if the underlying ends near the
    * marked price: the density of the lab's leg, moved by the marker's distance from the price. The
    * query before it is dropped; the answer shows in the status label.
    */
   private void requestStrategy(PdfSessionState state)
   {
      if (m_strategyRequest != null)
      {
         m_strategyRequest.destroy();
         m_strategyRequest = null;
      }
      Strategy strategy = state.getStrategy();
      ChartParams params = state.getChartParams();
      if (strategy == null || strategy.getLegs().length == 0 || params == null || params.getMarker() == null)
      {
         return;
      }
      Leg leg = strategy.getLegs()[0];
      if (leg.getOptionPdf() == null)
      {
         return;
      }
      double shift = params.getMarker().getPrice() - params.getPosition().getPrice();
      Leg marked = new Leg(leg.getContract(), leg.getExpiry(), leg.getOptionPdf(), leg.getDetails(),
            shifted(leg.getOptionPdf(), shift));
      try
      {
         m_strategyRequest = new PdfStrategyRequest((LegCount) m_legCombo.getSelectedItem(), false, true, null, marked,
               new Callback<StrategyLegResult[]>()
               {
                  @Override
                  public void execute(final StrategyLegResult[] results)
                  {
                     SwingUtilities.invokeLater(new Runnable()
                     {
                        @Override
                        public void run()
                        {
                           m_statusLabel.setText(describe(results));
                        }
                     });
                  }
               }, null);
      }
      catch (PdfException e)
      {
         m_statusLabel.setText(e.getMessage());
      }
   }

   /** The strategy asked for the underlying before: its query is dropped and its legs are no longer shown. */
   private void dropStrategy()
   {
      if (m_strategyRequest != null)
      {
         m_strategyRequest.destroy();
         m_strategyRequest = null;
      }
      SwingUtilities.invokeLater(() -> m_statusLabel.setText(""));
   }

   /**
    * The distribution of the density moved by the shift: the probability at each strike is the
    * density's at the strike less the shift, 0 beyond its strikes.
    */
   static Distribution shifted(OptionPdf pdf, double shift)
   {
      double[] strikes = pdf.getStrikes();
      double[] probabilities = pdf.getProbabilities();
      Distribution market = new Distribution(0, 100, strikes, probabilities, probabilities);
      double[] moved = new double[strikes.length];
      for (int i = 0; i < strikes.length; i++)
      {
         double value = market.valueAt(new Strike(strikes[i] - shift));
         moved[i] = Double.isNaN(value) ? 0 : value;
      }
      return new Distribution(0, 100, strikes, moved, probabilities);
   }

   /** The legs of the strategy, as "Buy 1 ..., Sell 1 ...", or the service's message. */
   static String describe(StrategyLegResult[] results)
   {
      StringBuilder text = new StringBuilder();
      for (StrategyLegResult result : results)
      {
         if (result.getContract() == null)
         {
            return result.getMessage().getText() == null ? "" : result.getMessage().getText();
         }
         text.append(text.length() == 0 ? "" : ", ").append(result.getRatio() > 0 ? "Buy " : "Sell ")
               .append(Math.abs(result.getRatio())).append(' ').append(result.getContract().getLocalName());
      }
      return text.toString();
   }

   /** Asks for the option chain of the underlying; its expiries by exchange go to the chart's state. */
   private void requestExpiries(final MarketDataContract underlying)
   {
      if (MarketDataContract.isEmpty(underlying))
      {
         return;
      }
      OptionChainRequester.requestOptionChain(underlying, this, new OptionChainCallback()
      {
         @Override
         public void onChainReceived(ProcessEvent chain)
         {
            final SmartExpiryMap expiries = expiriesOf(chain);
            SwingUtilities.invokeLater(new Runnable()
            {
               @Override
               public void run()
               {
                  PdfSessionState state = m_chart.getEventSource();
                  if (MarketDataContract.sameContract(state.getUnderlying(), underlying))
                  {
                     state.setExpiryMap(expiries);
                  }
               }
            });
         }
      });
   }

   /**
    * Follows the density of the underlying at the chosen expiry: a new underlying or expiry ends
    * the observation of the old one; each density that comes in is the lab's strategy from then on.
    */
   private void observePdf(final PdfSessionState state)
   {
      final MarketDataContract underlying = state.getUnderlying();
      final SmartExpiry expiry = state.getSmartExpiry();
      if (m_observer != null)
      {
         if (MarketDataContract.sameContract(m_observedContract, underlying) && m_observedExpiry.equals(expiry))
         {
            return;
         }
         m_observer.destroy();
         m_observer = null;
      }
      if (expiry == null || MarketDataContract.isEmpty(underlying))
      {
         return;
      }
      m_observedContract = underlying;
      m_observedExpiry = expiry;
      m_observer = new PdfObserver(underlying, expiry, ++m_pdfSessions, new Callback<OptionPdf>()
      {
         @Override
         public void execute(final OptionPdf pdf)
         {
            SwingUtilities.invokeLater(new Runnable()
            {
               @Override
               public void run()
               {
                  if (MarketDataContract.sameContract(state.getUnderlying(), underlying) && expiry.equals(state.getSmartExpiry()))
                  {
                     state.setStrategy(strategyOf(underlying, expiry, pdf));
                  }
               }
            });
         }
      });
      m_observer.start();
   }

   /** The strategy of the underlying alone at the expiry, whose distribution is the density. */
   public static Strategy strategyOf(MarketDataContract underlying, SmartExpiry expiry, OptionPdf pdf)
   {
      double[] probabilities = pdf.getProbabilities();
      Distribution distribution = new Distribution(0, 100, pdf.getStrikes(), probabilities, probabilities);
      Leg leg = new Leg(underlying, expiry, pdf, PdfMessage.create(null, pdf.getErrorCode()));
      return new Strategy(new Leg[] { leg }, underlying, expiry, distribution);
   }

   /** The expiries of the options of a chain, by the exchange that lists them. */
   public static SmartExpiryMap expiriesOf(ProcessEvent chain)
   {
      Map<String, Set<SmartExpiry>> byExchange = new LinkedHashMap<String, Set<SmartExpiry>>();
      for (SecDef option : chain.getResults())
      {
         if (option.getExpiry() == null || option.getExpiry().isEmpty())
         {
            continue;
         }
         try
         {
            SmartExpiry expiry = SmartExpiry.parseRegular(option.getExpiry());
            Set<SmartExpiry> expiries = byExchange.get(option.getExchange());
            if (expiries == null)
            {
               expiries = new TreeSet<SmartExpiry>();
               byExchange.put(option.getExchange(), expiries);
            }
            expiries.add(expiry);
         }
         catch (ParseException e)
         {
            ErrorLog.log("expiry of " + option + ": " + e);
         }
      }
      return new SmartExpiryMap(byExchange);
   }

   /**
    * Fills the exchange combo with the exchanges that have expiries and the expiry combo with
    * those of the chosen exchange; the listeners of the combos ignore the changes meanwhile.
    */
   private void fillExpiries()
   {
      PdfSessionState state = m_chart.getEventSource();
      SmartExpiryMap map = state.getExpiryMap();
      m_updating = true;
      try
      {
         String exchange = m_chart.getChartContent().getExchange();
         List<String> keys = Arrays.asList(map.getKeys());
         m_exchangeCombo.setItems(keys);
         if (exchange == null || !keys.contains(exchange))
         {
            exchange = keys.isEmpty() ? null : keys.get(0);
         }
         m_exchangeCombo.setSelectedItem(exchange);
         showExpiries(map, exchange, state.getSmartExpiry());
      }
      finally
      {
         m_updating = false;
      }
   }

   private void showExpiries(SmartExpiryMap map, String exchange, SmartExpiry selected)
   {
      SmartExpiry[] expiries = exchange == null ? null : map.getExpiries(exchange);
      List<SmartExpiry> items = expiries == null ? new ArrayList<SmartExpiry>() : Arrays.asList(expiries);
      m_expiryCombo.setItems(items);
      m_expiryCombo.setSelectedItem(items.contains(selected) ? selected : null);
   }

   // ---- accessors for the listeners of this package ---------------------------------------

   static ProbabilityLabChart getChart(ProbLabController c)
   {
      return c.m_chart;
   }

   static ProbabilityLabChart panelOf(ProbLabController c)
   {
      return c.m_chart;
   }

   static ParamsSelector getSelector(ProbLabController c)
   {
      return c.m_selector;
   }

   static ParamsSelector viewOf(ProbLabController c)
   {
      return c.m_selector;
   }

   static ProbabilityLabTabPanel getPanel(ProbLabController c)
   {
      return (ProbabilityLabTabPanel) ProbabilityLabWindowTab.panelOf(c.m_tab);
   }

   static DialogUtils getDialogs(ProbLabController c)
   {
      return c.m_dialogs;
   }

   static DialogUtils setDialogs(ProbLabController c, DialogUtils dialogs)
   {
      return c.m_dialogs = dialogs;
   }

   static DialogUtils setFeedbackDialogs(ProbLabController c, DialogUtils dialogs)
   {
      return c.m_dialogs = dialogs;
   }

   static JCheckBox getExpiryCheck(ProbLabController c)
   {
      return c.m_expiryCheck;
   }

   static JCheckBox getHintCheck(ProbLabController c)
   {
      return c.m_hintCheck;
   }

   static JCheckBox checkboxOf(ProbLabController c)
   {
      return c.m_combineCheck;
   }

   static PlainComboBox<String> getExchangeCombo(ProbLabController c)
   {
      return c.m_exchangeCombo;
   }

   /** The combo of the exchanges whose expiries are offered; SmartExpiryMap.ALL_KEY offers all. */
   static PlainComboBox<String> getSymbolCombo(ProbLabController c)
   {
      return c.m_exchangeCombo;
   }

   /** The saved content of the lab, which keeps the exchange key chosen. */
   static ProbabilityLabChartContent getSymbolModel(ProbLabController c)
   {
      return c.m_chart.getChartContent();
   }

   /** The exchange key of a new underlying: the expiries of all exchanges. */
   static String getDefaultSymbol()
   {
      return SmartExpiryMap.ALL_KEY;
   }

   static PlainComboBox<SmartExpiry> getExpiryCombo(ProbLabController c)
   {
      return c.m_expiryCombo;
   }

   static JComboBox<LegCount> legCombo(ProbLabController c)
   {
      return c.m_legCombo;
   }

   static JComboBox<String> combo(ProbLabController c)
   {
      return c.m_exchangeCombo;
   }

   static JLabel getStatusLabel(ProbLabController c)
   {
      return c.m_statusLabel;
   }

   static ActionButtonPanel getExportButton(ProbLabController c)
   {
      return c.m_exportButton;
   }

   static Timer getRefreshTimer(ProbLabController c)
   {
      return c.m_refreshTimer;
   }

   /** True while the controls are being filled from the session state. */
   static boolean isUpdating(ProbLabController c)
   {
      return c.m_updating;
   }

   /** True while the lab has an underlying that a choice applies to. */
   static boolean isBusy(ProbLabController c)
   {
      return !MarketDataContract.isEmpty(c.m_chart.getEventSource().getContract());
   }

   /** True while a picture of the lab is being made. */
   static boolean isPending(ProbLabController c)
   {
      return c.m_pdfPending;
   }

   /** True while the lab has an underlying whose expiries an exchange choice applies to. */
   static boolean hasSelection(ProbLabController c)
   {
      return isBusy(c);
   }

   static boolean isImageUploaded(ProbLabController c)
   {
      return c.m_imageUploaded;
   }

   static boolean isImageSigned(ProbLabController c)
   {
      return c.m_imageSigned;
   }

   /** True once the window was closed; its controls are left alone then. */
   static boolean isDisabled(ProbLabController c)
   {
      return !c.isDisplayable();
   }

   static boolean setPdfState(ProbLabController c, boolean pending)
   {
      return c.m_pdfPending = pending;
   }

   /** The row chosen in the lab's expiry table, or null when no table shows the lab. */
   static ProbLabView activeModel(ProbLabController c)
   {
      ProbabilityLabPanel panel = ExpiryViewControls.controllerOf(c.m_viewControls);
      ProbabilityLabModel model = panel == null ? null : ProbabilityLabPanel.modelOf(panel);
      return model == null ? null : model.getDataSet().getSelectedRow();
   }

   static void applyFont(ProbLabController c, Font font)
   {
      Gui.applyFont(font, c);
      c.m_viewControls.applyFont(font);
   }

   static void handleModelEvent(ProbLabController c, ProbLabModelEvent event)
   {
      c.onModelEvent(event);
   }

   // ---- shared helpers ----------------------------------------------------------------------

   static AppContext sharedApp()
   {
      return AppContext.getInstance();
   }

   static AppContext getServices()
   {
      return AppContext.getInstance();
   }

   static AppContext getAppContext()
   {
      return AppContext.getInstance();
   }

   static AppContext getSession()
   {
      return AppContext.getInstance();
   }

   /** Buttons of the lab are shown in the lab's font and take no focus. */
   static void registerButton(ActionButton button)
   {
      button.setFocusable(false);
      button.setFont(FontType.PROBABILITY_LAB.font());
   }

   /** The user's own distribution is shown once the user moved the calculation. */
   static ViewMode modeOf(CalcState state)
   {
      return state != null && state.getCalculation() != null ? ViewMode.CUSTOM : ViewMode.DEFAULT;
   }

   /** The price and the marked price of the chart; empty without parameters. */
   static String formatParams(ChartParams params)
   {
      if (params == null)
      {
         return "";
      }
      String text = String.format("%.2f", params.getPosition().getPrice());
      if (params.getMarker() != null)
      {
         text += String.format(" / %.2f", params.getMarker().getPrice());
      }
      return text;
   }

   static String formatExpiry(Expiry expiry)
   {
      return expiry == null ? "" : expiry.formatDate(Expiry.FORMAT_YYYY_MMM_DD);
   }
}
