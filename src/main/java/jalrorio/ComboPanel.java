/*
 * Swing panel for building a multi-leg combo order, with a header along the bottom and a vertical
 * stack of leg rows in the centre. Callers add and remove LegRow components together with optional
 * connector components, and the panel keeps its legs list in step with what the stack shows. A
 * trailing leg whose type is still null counts as a placeholder, so active-leg counts, validation
 * and editing finalisation skip it. Ratio reduction divides the active leg quantities by a common
 * divisor.
 */
package jalrorio;

import java.awt.BorderLayout;
import java.awt.Component;
import java.util.ArrayList;

import javax.swing.BoxLayout;
import javax.swing.JPanel;

import jclient.AppContext;
import jclient.CloseableFrame;
import jclient.PageModel;
import jfix.InstrumentDetails;
import jhelp.HelpActions;
import jutils.ErrorLog;
import jutils.ValidationResult;
import trader.action.ActionHandler;
import trader.common.ActionKeys;
import trader.common.ToolbarPopupBorder;
import trader.common.tag.ActionTag;
import trader.common.tag.TimeTagLabels;

public class ComboPanel extends JPanel {

   private ComboHeader header;
   /**
    * Legs in display order; addLeg and removeLeg keep it in step with legsPanel, and onClear
    * empties it.
    */
   private ArrayList<LegRow> legs = new ArrayList();
   private JPanel legsPanel;
   private final CloseableFrame dataCache;
   private PageModel account;
   private AppContext session;
   /**
    * Only stored here and read back through isTradable; starts out true.
    */
   private boolean tradable = true;

   public void setTradable(boolean tradable) {
      this.tradable = tradable;
   }

   public boolean isTradable() {
      return this.tradable;
   }

   public PageModel getAccount() {
      return this.account;
   }

   public String getCurrencyCode() {
      // the header may not exist yet while it is being constructed
      if (this.header == null) {
         return "";
      }
      return this.header.getSelectedCode();
   }

   public String getCurrency() {
      if (this.header == null) {
         // Falls back to USD while the header does not exist yet.
         return "USD";
      }
      return this.header.getCurrency();
   }

   public ArrayList<LegRow> getLegs() {
      return this.legs;
   }

   public ComboPanel(AppContext session, PageModel account) {
      this.account = account;
      this.session = session;
      this.dataCache = session.getDataCache();
      this.setLayout(new BorderLayout());
      this.header = new ComboHeader(this);
      this.add(this.header, "South");
      this.initLegsPanel();
      // Embedded accounts return before the border is set, so they get no config, help or hide
      // actions.
      if (this.account.isEmbedded()) {
         return;
      }
      ActionHandler[] actionHandlers;
      ActionHandler configAction = new RapidConfigAction(this, new ActionTag("Rapid_Config"), ActionKeys.RAPID_CONFIG);
      ActionHandler hideAction = new HideRapidAction(this, new ActionTag("Hide_Rapid"), ActionKeys.HIDE_RAPID);
      ActionHandler helpTag = HelpActions.forTopic("MAKING_TRADES_QUICKTRADE_HTM");
      // The help action sits between config and hide, and is left out entirely when help is
      // disabled.
      if (this.session.isHelpEnabled()) {
         ActionHandler[] actions = new ActionHandler[] { configAction, helpTag, hideAction };
         actionHandlers = actions;
      } else {
         ActionHandler[] actions = new ActionHandler[] { configAction, hideAction };
         actionHandlers = actions;
      }

      this.setBorder(ToolbarPopupBorder.createTitledAndSized(this.getTitle(), actionHandlers, true, true));
   }

   /**
    * For a non-embedded account this gives the QUICK_TRADE label followed by the COMBO label in
    * parentheses.
    */
   public String getTitle() {
      return this.account.isEmbedded() ? TimeTagLabels.QUICK_TRADE_EMBEDDED.getText() + " (" + TimeTagLabels.COMBO.getText() + ")" : TimeTagLabels.QUICK_TRADE.getText() + " (" + TimeTagLabels.COMBO.getText() + ")";
   }

   public void refreshHeader() {
      this.header.refresh();
   }

   public String getFirstLegId() {
      // Returns null when no legs have been added.
      return this.legs.size() > 0 ? this.legs.get(0).getSymbol() : null;
   }

   /**
    * Matches on the leg type's code and skips legs with no type yet; the first match wins, and 3
    * is returned when no leg matches.
    */
   public int findLegRatio(int securityType) {
      for (Object o : this.legs) {
         LegRow leg = (LegRow) o;
         if (leg.getLegType() != null && leg.getLegType()
                 .getCode() == securityType) {
            return leg.getLegRatio();
         }
      }

      return 3;
   }

   public void showMessage(String message) {
      ErrorLog.showError(this, message);
   }

   /**
    * The connector goes in before the leg so that it sits between the previous leg and the new one
    * in the vertical stack. Adding a second leg takes the header out of single-leg mode.
    */
   public void addLeg(LegRow leg, Component connector) {
      if (connector != null) {
         this.legsPanel.add(connector);
      }

      this.legsPanel.add(leg);
      this.legs.add(leg);
      if (this.legs.size() > 1) {
         this.header.setSingleLegMode(false);
      }

      leg.setPosition(0);
   }

   /**
    * Takes the leg and its connector out of the stack and the leg out of legs.
    */
   public void removeLeg(LegRow leg, Component connector) {
      this.legsPanel.remove(leg);
      if (connector != null) {
         this.legsPanel.remove(connector);
      }

      this.legs.remove(leg);
   }

   /**
    * Reads the last element, so legs must not be empty. For example, three rows whose last one is
    * untyped give 2.
    */
   public int getActiveLegCount() {
      int size = this.legs.size();
      LegRow lastLeg = this.legs.get(size - 1);
      if (lastLeg.getLegType() == null) {
         --size;
      }

      return size;
   }

   /**
    * Builds one ratio per active leg from its quantity, dividing stock quantities of 100 or more
    * by 100, then gets a divisor from ErrorLog.gcd. When that divisor exceeds 1, each active leg's
    * column-1 field is rewritten as its raw quantity divided by it, and true is returned;
    * otherwise nothing changes.
    */
   public boolean reduceRatios() {
      int n = this.getActiveLegCount();
      int[] ratios = new int[n];

      for (int i = 0; i < ratios.length; ++i) {
         LegRow leg = this.legs.get(i);
         ratios[i] = (int) leg.getQuantity();
         if (ratios[i] >= 100 && leg.getInstrumentType() == InstrumentDetails.STOCK) {
            ratios[i] /= 100;
         }
      }

      // For example, a stock leg of 200 and option legs of 4 and 6 give ratios 2, 4 and 6; a
      // divisor of 2 then writes 100, 2 and 3.
      n = ErrorLog.gcd(ratios);
      if (n > 1) {
         for (int i = 0; i < ratios.length; ++i) {
            LegRow leg = this.legs.get(i);
            int ratio = (int) leg.getQuantity();
            leg.getField(LegColumn.byIndex(1))
                    .setText(String.valueOf(ratio / n));
         }

         return true;
      } else {
         return false;
      }
   }

   /**
    * The replacement legs panel starts with a fresh first row, which is shown but not added to
    * legs.
    */
   public void onClear() {
      this.legs.clear();
      this.remove(this.legsPanel);
      this.initLegsPanel();
   }

   /**
    * Acts only when there are more than two rows and the last one is still untyped. Every earlier
    * leg then finishes editing, walking from back to front, and the placeholder row is locked.
    */
   public void finalizeLegs() {
      if (this.legs.size() <= 2) {
         return;
      }
      LegRow lastLeg = this.legs.get(this.legs.size() - 1);
      if (lastLeg.getLegType() == null) {
         for (int i = this.legs.size() - 2; i >= 0; --i) {
            this.legs.get(i)
                    .finishEditing();
         }

         lastLeg.disableEditing();
      }
   }

   /**
    * Needs at least two active legs; otherwise TOO_FEW_LEGS is recorded at position -1 and false
    * is returned.
    */
   public boolean validateLegs(ValidationResult msg) {
      int count = this.getActiveLegCount();
      boolean valid;
      if (count < 2) {
         valid = false;
         msg.setError(-1, LegMessages.TOO_FEW_LEGS);
      } else {
         valid = true;
      }

      return valid;
   }

   public boolean hasLegOfType(int legType) {
      for (Object o : this.legs) {
         LegRow leg = (LegRow) o;
         if (leg.getLegType() != null && legType == leg.getLegType()
                 .getCode()) {
            return true;
         }
      }

      return false;
   }

   /**
    * Builds the stacked legs panel with one activated row and places it in the centre; called from
    * the constructor and from onClear.
    */
   private void initLegsPanel() {
      this.legsPanel = new JPanel();
      // The legs stack vertically.
      this.legsPanel.setLayout(new BoxLayout(this.legsPanel, BoxLayout.Y_AXIS));
      LegRow firstLeg = LegRow.create(this);
      this.legsPanel.add(firstLeg);
      firstLeg.activate();
      this.add(this.legsPanel, "Center");
   }

   public AppContext getSession() {
      return this.session;
   }

   /**
    * Package-level accessors for classes that need the panel's account and data cache.
    */
   static PageModel accountOf(ComboPanel panel) {
      return panel.account;
   }

   static CloseableFrame dataCacheOf(ComboPanel panel) {
      return panel.dataCache;
   }
}
