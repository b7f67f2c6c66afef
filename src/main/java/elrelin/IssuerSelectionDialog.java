/*
 * Shows a contract-selection dialog over a given set of issuers and loads bond security
 * definitions for the one the user picks. Each constructor stores the key, issuers and host,
 * indexes the issuers by name, then initializes the base dialog with an empty row list through a
 * new OrderSession. An ISSUER_SELECTED table event carrying a name looks up the issuer. It either
 * replays a cached response for that issuer id through the response handler, or sends a bond
 * definition request with that handler as its processor. Package-level static accessors expose the
 * listening flag, the response cache and the selected id.
 */
package elrelin;

import java.awt.Dialog;
import java.awt.Frame;
import java.awt.Window;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import javax.swing.JComponent;

import jclient.AppContext;
import jclient.EventProcessor;
import jclient.OrderSession;
import jclient.PageKey;

public class IssuerSelectionDialog extends ContractSelectionDialog {
   /**
    * One empty row list shared by every instance; the table starts with no rows until
    * refreshIssues supplies some.
    */
   private static final SecDefList EMPTY_ROWS = new EmptyContractList();
   /**
    * Despite the name, this holds the issuer id of the last selection, which is the key used to
    * look up the cache.
    */
   private String selectedName;
   private PageKey contractKey;
   private Set<jfix.Issuer> issuers;
   private Map<String, jfix.Issuer> issuersByName;
   private DialogHost host;
   private EventProcessor processor;
   private boolean listening;
   /**
    * Responses keyed by issuer id, wrapped so that access from other threads is synchronized.
    */
   private Map<String, ProcessEvent> cache;

   /**
    * Uses the host's window, or the default host's window when host is null, as the parent; a
    * parent that is neither a Frame nor a Dialog is logged and null is returned.
    */
   public static IssuerSelectionDialog create(PageKey contractKey, Set<jfix.Issuer> issuers, DialogHost host) {
      Object result = null;
      Window parent = resolveHost(host).getWindow();
      if (parent instanceof Frame) {
         result = new IssuerSelectionDialog((Frame)parent, contractKey, issuers, host);
      } else if (parent instanceof Dialog) {
         result = new IssuerSelectionDialog((Dialog)parent, contractKey, issuers, host);
      }

      if (result != null) {
         return (IssuerSelectionDialog)result;
      } else {
         jutils.ErrorLog.logError("Error: parent must be dialog or frame");
         return null;
      }
   }

   protected IssuerSelectionDialog(Frame parent, PageKey contractKey, Set<jfix.Issuer> issuers, DialogHost host) {
      super(parent, EMPTY_ROWS);
      this.processor = new IssueResponseHandler(this, null);
      this.listening = true;
      this.cache = Collections.synchronizedMap(new IssueCache(null));
      // setup must come before initContent, which reads contractKey and host.
      this.setup(contractKey, issuers, host);
      // Issuers with the same name overwrite each other, so the last one in the set's iteration
      // order is kept.
      this.issuersByName = new HashMap();
      Iterator iterator = issuers.iterator();

      while(iterator.hasNext()) {
         jfix.Issuer issuer = (jfix.Issuer)iterator.next();
         this.issuersByName.put(issuer.getName(), issuer);
      }

      this.initContent();
   }

   protected IssuerSelectionDialog(Dialog parent, PageKey contractKey, Set<jfix.Issuer> issuers, DialogHost host) {
      super(parent, EMPTY_ROWS);
      this.processor = new IssueResponseHandler(this, null);
      this.listening = true;
      this.cache = Collections.synchronizedMap(new IssueCache(null));
      this.setup(contractKey, issuers, host);
      this.issuersByName = new HashMap();
      Iterator iterator = issuers.iterator();

      while(iterator.hasNext()) {
         jfix.Issuer issuer = (jfix.Issuer)iterator.next();
         this.issuersByName.put(issuer.getName(), issuer);
      }

      this.initContent();
   }

   private void setup(PageKey contractKey, Set<jfix.Issuer> issuers, DialogHost host) {
      this.contractKey = contractKey;
      this.issuers = issuers;
      this.host = host;
   }

   @Override
   protected SelectionTable createTable() {
      return new IssuerTable(this, this.issuers);
   }

   private void initContent() {
      // A fresh session for the stored key and host; its settings are passed on to the base
      // initialization.
      OrderSession contract = new OrderSession(null, this.contractKey, false, this.host);
      this.initialize(contract, EMPTY_ROWS, false, contract.getSettings());
   }

   private static DialogHost resolveHost(DialogHost host) {
      return host != null ? host : AppContext.getInstance().getDefaultHost();
   }

   private void selectIssuer(jfix.Issuer issuer) {
      // The issuer id, not the name, becomes the cache key, so two issuers that share an id share
      // a cached response.
      this.selectedName = issuer.getIssuerId();
      ProcessEvent event = this.cache.get(this.selectedName);
      if (event == null) {
         jfix.SecDefRequest ie = new jfix.SecDefRequest();
         ie.setIssuerId(issuer.getIssuerId());
         ie.setDescription(issuer.getDescription());
         ie.setSecType(jfix.InstrumentDetails.BOND);
         AppContext.getInstance().sendRequest(ie, this.processor);
         // The wait cursor shows while the request is pending; only the network path sets it.
         jclient.CursorUtils.setWaitCursor(this);
      } else {
         // A cached response is handed to the same processor at once, so a repeated pick sends no
         // new request.
         this.processor.process(event);
      }

   }

   protected void refreshIssues(SecDefList rows) {
      // The host is resolved again here, so a null host still reloads against the default host.
      super.reload(this.getOrderSession(), rows, false, resolveHost(this.host));
   }

   @Override
   protected JComponent createPanel() {
      return new IssuerPanel(this, this.getTableModel());
   }

   @Override
   public void onEvent(TableEvent wse) {
      // A null event goes straight to the base class, before getType would be called on it.
      if (wse == null) {
         super.onEvent(wse);
         return;
      }

      Object s = wse.getType();
      if (s != EventTypes.ISSUER_SELECTED) {
         super.onEvent(wse);
      } else {
         // A null name opens the issuer picker instead of selecting an issuer.
         s = (String)wse.getValue();
         if (s == null) {
            this.showIssuerPicker();
         } else {
            jfix.Issuer issuer = this.issuersByName.get(s);
            // An unknown name or an issuer without an id is only logged; no request is sent and no
            // cached response is replayed.
            if (issuer == null || issuer.getIssuerId() == null) {
               String eMSG = "Issuer not found for name: " + String.valueOf(s);
               jutils.ErrorLog.logError(eMSG);
               return;
            }

            this.selectIssuer(issuer);
         }
      }

   }

   public void showIssuerPicker() {
      // The picker is scheduled to run later rather than shown during event handling.
      jutils.ErrorLog.invokeLater(new IssuerPickerTask(this));
   }

   static boolean isListening(IssuerSelectionDialog issuerSelectionDialog) {
      return issuerSelectionDialog.listening;
   }

   static Map getCache(IssuerSelectionDialog issuerSelectionDialog) {
      return issuerSelectionDialog.cache;
   }

   static String getSelectedName(IssuerSelectionDialog issuerSelectionDialog) {
      return issuerSelectionDialog.selectedName;
   }

   static boolean setListening(IssuerSelectionDialog issuerSelectionDialog, boolean b) {
      // Returns the value just assigned.
      return issuerSelectionDialog.listening = b;
   }
}
