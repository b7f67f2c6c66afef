/*
 * Lets the user pick contracts built from a list of security definitions, then passes them on
 * either to the ICS order flow or to the host as combination legs. Building the dialog lays out an
 * info row taken from the first definition, the contract list, a market-request checkbox and the
 * OK and Cancel buttons. It then starts a MassProcessor over the definitions. The processor's
 * callback builds a combo contract for each result and fills the list on the Swing event thread.
 * OK, or a double click, with a non-empty selection adds the contracts and disposes the dialog.
 * Cancel removes the session's contract page if that page is inactive, disposes the dialog, and
 * notifies a cancellable host.
 */
package elrelin;

import java.awt.BorderLayout;
import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.GridLayout;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.ListSelectionModel;

import tordenex.BasketPage;

import jclient.AppContext;
import jclient.MarketDataContract;
import jclient.OrderSession;
import jclient.Page;
import jclient.PageInfo;
import jclient.PageKey;
import jclient.RowData;

import jalrorio.MassProcessor;
import jalrorio.strategy.ComboLeg;

import ji18n.Language;

import veldaren.BaseDialog;
import veldaren.SettingCheckBox;

import trader.action.TaggedActionHandler;
import trader.common.tag.ActionTag;

public class SecurityDefinitionDialog extends BaseDialog {
   private static final String DIALOG_NAME = "ICS_Security_Definition";
   /**
    * Resolved through Language once, in the static initializer.
    */
   private static final String TITLE;
   /**
    * True limits the list to one selected contract; false allows several separate ranges.
    */
   private final boolean singleSelect;
   private final OrderSession orderSession;
   private final SecDefList sourceRows;
   private final SettingCheckBox marketRequestCheck;
   private final JList list;
   private final JButton okButton;
   private final JButton cancelButton;
   private final DialogHost host;

   /**
    * Dialog parents are checked before Frame parents. Here ui is used directly, so it must not be
    * null. Any other parent type is logged and null is returned. In test mode the dialog gets a
    * fixed component name.
    */
   public static SecurityDefinitionDialog create(OrderSession orderSession, SecDefList rows, boolean singleSelect, DialogHost ui) {
      Object result = null;
      Window parent = ui.getWindow();
      if (parent instanceof Dialog) {
         result = new SecurityDefinitionDialog((Dialog)parent, orderSession, rows, singleSelect, ui);
      } else if (parent instanceof Frame) {
         result = new SecurityDefinitionDialog((Frame)parent, orderSession, rows, singleSelect, ui);
      }

      if (result != null) {
         if (jutils.ErrorLog.isTestMode()) {
            ((SecurityDefinitionDialog)result).setName("ICS_Security_Definition");
         }

         return (SecurityDefinitionDialog)result;
      } else {
         jutils.ErrorLog.logError("Error: parent must be dialog or frame");
         return null;
      }
   }

   private SecurityDefinitionDialog(Dialog parent, OrderSession orderSession, SecDefList rows, boolean singleSelect, DialogHost ui) {
      // The localized title gets the "|ICS" suffix; the last argument is the setting found under
      // the SECURITY_DEFINITION key.
      super(getAppContext(), withIcsSuffix(TITLE), parent, getAppContext().lookupSetting(trader.common.tag.TimeTagLabels.SECURITY_DEFINITION.getKey()));
      this.marketRequestCheck = new SettingCheckBox("Request_mkt_for_legs", this);
      this.list = new JList();
      this.okButton = (new OkAction(this, trader.common.tag.TimeTagLabels.OK)).createButton();
      this.cancelButton = (new CancelAction(this, trader.common.tag.TimeTagLabels.CANCEL)).createButton();
      this.orderSession = orderSession;
      this.sourceRows = rows;
      this.singleSelect = singleSelect;
      this.host = ui;
      // Layout runs only after every field is set, because it reads singleSelect, sourceRows and
      // the buttons. pack comes next to size the window, and positioning last centres the final
      // size on the parent.
      this.buildLayout();
      this.pack();
      this.setLocationRelativeTo(parent);
   }

   private SecurityDefinitionDialog(Frame parent, OrderSession orderSession, SecDefList rows, boolean singleSelect, DialogHost ui) {
      super(getAppContext(), withIcsSuffix(TITLE), parent, getAppContext().lookupSetting(trader.common.tag.TimeTagLabels.SECURITY_DEFINITION.getKey()));
      this.marketRequestCheck = new SettingCheckBox("Request_mkt_for_legs", this);
      this.list = new JList();
      this.okButton = (new OkAction(this, trader.common.tag.TimeTagLabels.OK)).createButton();
      this.cancelButton = (new CancelAction(this, trader.common.tag.TimeTagLabels.CANCEL)).createButton();
      this.orderSession = orderSession;
      this.sourceRows = rows;
      this.singleSelect = singleSelect;
      this.host = ui;
      this.buildLayout();
      this.pack();
      this.setLocationRelativeTo(parent);
   }

   private void buildLayout() {
      this.add(this.createInfoPanel(), "North");
      JScrollPane listPane = this.createListPane();
      this.add(listPane, "Center");
      this.add(this.createSouthPanel(), "South");
      this.addListeners();
      this.list.addMouseListener(new ListMouseHandler(this));
      // Loading starts last, so the list shows empty until the callback fills it.
      this.startLoading();
   }

   private JScrollPane createListPane() {
      this.list.setSelectionMode(this.singleSelect ? ListSelectionModel.SINGLE_SELECTION : ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);
      JScrollPane listPane = new JScrollPane(this.list);
      // The scroll pane asks for 350 by 400 pixels, and pack uses this size.
      listPane.setPreferredSize(new Dimension(350, 400));
      listPane.setBorder(BorderFactory.createEmptyBorder(5, 5, 5, 5));
      return listPane;
   }

   private void startLoading() {
      MassProcessor procedure = new MassProcessor(this.sourceRows, new ItemsLoadedCallback(this));
      procedure.start();
   }

   private void setListItems(List<DefinitionContractItem> list) {
      // Replaces the whole list content; the loading callback reaches this on the event thread.
      this.list.setListData(list.toArray());
   }

   private JPanel createInfoPanel() {
      // Requires at least one definition, since the symbol, exchange and currency shown come from
      // the first one.
      SecDef contract = this.sourceRows.get(0);
      JPanel p = trader.common.FontUtil.createBoxPanel(BoxLayout.LINE_AXIS);
      this.addInfoRow(p, trader.common.tag.TimeTagLabels.SYMBOL, contract.getSymbol());
      this.addInfoRow(p, trader.common.tag.TimeTagLabels.EXCHANGE, contract.getExchange());
      this.addInfoRow(p, trader.common.tag.TimeTagLabels.CURRENCY, contract.getCurrency());
      p.add(Box.createHorizontalGlue());
      p.setBorder(BorderFactory.createEmptyBorder(5, 5, 5, 5));
      return p;
   }

   private void addInfoRow(JPanel p, trader.common.tag.ActionTag l, String value) {
      // Each entry is a bold label, a 5-pixel gap, the value and a 15-pixel gap before the next
      // entry.
      p.add(fixMaxSize(new JLabel(boldHtml(l))));
      p.add(Box.createHorizontalStrut(5));
      p.add(fixMaxSize(new JLabel(value)));
      p.add(Box.createHorizontalStrut(15));
   }

   private static final String boldHtml(trader.common.tag.ActionTag label) {
      // The tag's text comes from String.valueOf, so a null tag shows as "null".
      return "<html><b>" + String.valueOf(label) + "</b></html>";
   }

   private static final JLabel fixMaxSize(JLabel l) {
      // Capping the maximum size at the preferred size stops BoxLayout from stretching labels; the
      // glue added after them takes the spare width.
      l.setMaximumSize(l.getPreferredSize());
      return l;
   }

   private JPanel createButtonPanel() {
      // One row with any number of columns gives both buttons the same width; the outer FlowLayout
      // pushes them to the right.
      JPanel p = new JPanel(new GridLayout(1, 0, 5, 5));
      p.add(this.okButton);
      p.add(this.cancelButton);
      JPanel buttonPanel = new JPanel(new FlowLayout(FlowLayout.RIGHT, 5, 5));
      buttonPanel.add(p);
      buttonPanel.setBorder(BorderFactory.createEmptyBorder(5, 5, 5, 5));
      return buttonPanel;
   }

   private JPanel createSouthPanel() {
      JPanel checkPanel = new JPanel(new FlowLayout(FlowLayout.LEFT, 5, 5));
      checkPanel.add(this.marketRequestCheck);
      JPanel p = new JPanel(new BorderLayout(5, 5));
      p.add(checkPanel, "North");
      p.add(this.createButtonPanel(), "South");
      return p;
   }

   private void onOk() {
      // With nothing selected, nothing happens and the dialog stays open. onAdd returns true, so
      // any selection closes the dialog, even when addContracts refuses the contracts.
      if (this.list.getSelectedValues().length != 0 && this.onAdd()) {
         this.dispose();
      }

   }

   private boolean onAdd() {
      List<DefinitionContractItem> v = this.getSelectedItems();
      this.addContracts(v);
      return true;
   }

   // In ICS mode the first selected contract goes straight to the order; otherwise the selection becomes combination legs.
   protected final void addContracts(List<DefinitionContractItem> v) {
      // An empty selection changes nothing, not even the market-request setting.
      if (v.size() == 0) {
         return;
      }

      if (this.orderSession != null) {
         // The checkbox state is copied to the session before the checks below, so it is kept even
         // if the add is refused.
         this.orderSession.setRequestMarketForLegs(this.marketRequestCheck.isSelected());
      }
      // ICS mode needs a session, an order creator and a config that reports ICS mode; any null
      // along the way means the legs path.
      boolean isIcsTab = this.orderSession != null && this.orderSession.getOrderCreator() != null && this.orderSession.getOrderCreator().getConfig().isIcsMode();
      PageKey returnKey = this.orderSession == null ? null : this.orderSession.getContractKey();
      // The original key is kept so it can be restored after the legs are handed over.
      PageKey oldKey = returnKey;
      boolean canAdd = true;
      // Only outside ICS mode and for a key of type -1 is the target taken from the page's
      // selected row. A MAIN key reads the main page, and any other key is looked up in the page
      // manager.
      if (!isIcsTab && returnKey != null && returnKey.getType() == -1) {
         Page vc;
         if (oldKey == PageKey.MAIN) {
            vc = getAppContext().getMainPage();
         } else {
            vc = getAppContext().getPageManager().getPage(oldKey);
         }

         // Scanner and basket pages count as no page, so the add is refused for them.
         if (vc instanceof scanner.ScannerPage || vc instanceof BasketPage) {
            vc = null;
         }

         RowData selectedRow = null;
         // In this branch adding is refused unless a page exists, it has a selected row and a row
         // filter, and the filter accepts that row.
         canAdd = false;
         if (vc != null) {
            selectedRow = vc.getRow(vc.getSelectedRowIndex());
            if (selectedRow != null && vc.getRowFilter() != null) {
               canAdd = vc.getRowFilter().accepts(selectedRow);
               if (canAdd) {
                  int type = vc == null ? -1 : vc.getType();
                  returnKey = new PageKey(type, selectedRow.getId());
                  // The session key points at the selected row only while the legs are added; it
                  // is set back afterwards.
                  this.orderSession.setContractKey(returnKey);
               }
            }
         }
      }

      if (!canAdd) {
         jutils.ErrorLog.showError(AppContext.getInstance().getMainFrame(), Language.get("Cannot_add_Contract"));
         return;
      }

      if (isIcsTab) {
         // In ICS mode only the first selected contract is added; any further selection is
         // ignored.
         MarketDataContract selectedContract = DefinitionContractItem.getContract(v.get(0));
         AppContext.getInstance().getContractHandler().addContract(selectedContract, this.orderSession.getOrderCreator());
         return;
      }

      // Each selected item becomes a ComboLeg made from its contract id and exchange, in selection
      // order.
      SecDefList rows = new SecDefList();
      Iterator iterator = v.iterator();

      while(iterator.hasNext()) {
         DefinitionContractItem elm = (DefinitionContractItem)iterator.next();
         rows.add(new ComboLeg(DefinitionContractItem.getContract(elm).getContractId(), DefinitionContractItem.getContract(elm).getExchange()));
      }

      // The host receives the row-based key when one was chosen, otherwise the session's own key,
      // which may be null when there is no session.
      this.host.addLegs(returnKey, rows, this.orderSession);

      if (this.orderSession != null) {
         // Puts back the key saved before any row-based change.
         this.orderSession.setContractKey(oldKey);
      }

   }

   private List<DefinitionContractItem> getSelectedItems() {
      // The selected values come in list index order, and each is cast to DefinitionContractItem.
      Object[] list = this.list.getSelectedValues();
      List<DefinitionContractItem> result = new ArrayList();
      int count = list.length;

      for(int index = 0; index < count; ++index) {
         Object element = list[index];
         result.add((DefinitionContractItem)element);
      }

      return result;
   }

   private void onClose() {
      try {
         // Cleanup runs inside try, so any failure is only logged and the finally block still
         // disposes the dialog.
         PageKey selectedKey = this.getSelectedKey();
         if (selectedKey != null) {
            PageInfo modelObj = getAppContext().getPageManager().getPageInfo(selectedKey);
            // Only a page that is not active is removed; an active page stays open.
            if (modelObj != null && !getAppContext().getPageManager().isActive(modelObj)) {
               getAppContext().getPageManager().remove(modelObj);
            }
         }
      } catch (Exception e) {
         jutils.ErrorLog.logException("Error perfroming closing tasks for the ICS contract selection dialog", e);
      } finally {
         this.dispose();
      }

      // The host is notified only after the dialog is disposed, and only when it is a
      // CancellableHost.
      if (this.host instanceof CancellableHost) {
         ((CancellableHost)this.host).onCancel();
      }

   }

   private PageKey getSelectedKey() {
      return this.orderSession == null ? null : this.orderSession.getContractKey();
   }

   private static final String withIcsSuffix(String name) {
      // For example, a title "X" becomes "X|ICS"; a null name becomes "null|ICS".
      return (new StringBuilder(String.valueOf(name))).append("|ICS").toString();
   }

   @Override
   public void removeListeners() {
      super.removeListeners();
      // The checkbox listener is removed together with the base listeners, matching addListeners.
      this.marketRequestCheck.removeListener();
   }

   @Override
   public void addListeners() {
      super.addListeners();
      this.marketRequestCheck.addListener();
   }

   static AppContext getClient() {
      return getAppContext();
   }

   static void triggerOk(SecurityDefinitionDialog securityDefinitionDialog) {
      securityDefinitionDialog.onOk();
   }

   static void triggerClose(SecurityDefinitionDialog securityDefinitionDialog) {
      securityDefinitionDialog.onClose();
   }

   static void setItems(SecurityDefinitionDialog securityDefinitionDialog, List list) {
      securityDefinitionDialog.setListItems(list);
   }

   static {
      TITLE = Language.get("ICS_Security_Definition");
   }

   /** The OK button: takes the selected contracts. */
   private static final class OkAction extends TaggedActionHandler {
      private final SecurityDefinitionDialog dialog;

      OkAction(SecurityDefinitionDialog dialog, ActionTag tag) {
         super(tag);
         this.dialog = dialog;
      }

      @Override
      public void perform(ActionEvent e) {
         triggerOk(dialog);
      }
   }

   /** The Cancel button: closes the dialog without a choice. */
   private static final class CancelAction extends TaggedActionHandler {
      private final SecurityDefinitionDialog dialog;

      CancelAction(SecurityDefinitionDialog dialog, ActionTag tag) {
         super(tag);
         this.dialog = dialog;
      }

      @Override
      public void perform(ActionEvent e) {
         triggerClose(dialog);
      }
   }

   /**
    * Fills the list once the definitions are loaded: one item for each definition whose combo was
    * built, in the order of the definitions.
    */
   private static final class ItemsLoadedCallback implements jalrorio.MassProcessListener {
      private final SecurityDefinitionDialog dialog;

      ItemsLoadedCallback(SecurityDefinitionDialog dialog) {
         this.dialog = dialog;
      }

      @Override
      public void onComplete(SecDefList done, List<jalrorio.ComboLegsDefinition> results) {
         final List<DefinitionContractItem> items = new ArrayList<DefinitionContractItem>();
         // Results are matched to definitions by index. A result whose combo cannot be built is
         // skipped, so list positions can differ from definition positions.
         for (int i = 0; i < results.size(); i++) {
            MarketDataContract contract = getClient().getAccounts().buildCombo(done.get(i), results.get(i));
            if (contract != null) {
               items.add(new DefinitionContractItem(contract, results.get(i)));
            }
         }
         // The items are collected first and then handed to the Swing event thread, which is the
         // only place the list is updated.
         javax.swing.SwingUtilities.invokeLater(() -> setItems(dialog, items));
      }
   }

   /** A double click on a contract of the list takes it, as OK does. */
   private static final class ListMouseHandler extends MouseAdapter {
      private final SecurityDefinitionDialog dialog;

      ListMouseHandler(SecurityDefinitionDialog dialog) {
         this.dialog = dialog;
      }

      @Override
      public void mouseClicked(MouseEvent e) {
         // A single click only changes the selection; a double click adds the current selection.
         if (e.getClickCount() == 2) {
            triggerOk(dialog);
         }
      }
   }
}
