/*
 * Builds the styled text pieces that describe a row's contract and returns them as styled values,
 * text styles or spans, each output going through getStyles. getStyles decorates only when the
 * user is an execution context or the account is non-empty with details. Decoration takes the
 * contract's tags from the tag source and skips tags hidden for the row. It styles each remaining
 * tag from a real user, or else from the contract, and adds those with text to the collector.
 */
package jcolumn;

import feature.activitymonitor.ui.ActivityMonitorPanel;
import jclient.ContractFieldTag;
import jclient.ClientContext;
import jclient.MarketDataContract;
import jclient.RowData;
import jcolumn.style.StyleSpan;
import jcolumn.style.StyledValue;
import jcolumn.style.TextStyle;
import talrenex.ExecutionContext;
import jfix.Contract;
import jfix.SecurityType;
import jutils.ErrorLog;
import portfolio.DisplayMode;

public class ContractFieldStyler extends StyleCollector
   implements StyleProvider {

   public ContractFieldStyler(MarketDataContract context) {
      this(null, context);
   }

   public ContractFieldStyler(ClientContext user) {
      this(null, user.contract(), user);
   }

   public ContractFieldStyler(ContractFieldSource tagSource, MarketDataContract context) {
      this(tagSource, context, null);
   }

   /**
    * A missing tag source is replaced by DefaultContractFieldSource; a null user is allowed and
    * makes every tag be styled from the contract.
    */
   public ContractFieldStyler(ContractFieldSource tagSource, MarketDataContract context, ClientContext user) {
      account = context;
      this.user = user;
      this.tagSource = tagSource;
      if (this.tagSource == null) {
         this.tagSource = new DefaultContractFieldSource();
      }
   }

   /** The styler of a row's contract fields; only a client context row is styled as a user. */
   public ContractFieldStyler(ContractFieldSource tagSource, MarketDataContract context, RowData row) {
      this(tagSource, context, row instanceof ClientContext ? (ClientContext) row : null);
   }

   /** The styled contract fields as the text styles of a cell's value. */
   public TextStyle[] style() {
      StyledValue[] styles = getStyles();
      TextStyle[] result = new TextStyle[styles.length];
      for (int i = 0; i < styles.length; i++) {
         result[i] = new TextStyle(styles[i].text(), styles[i].style());
      }
      return result;
   }

   public StyledValue[] getStyles() {
      if (shouldDecorate()) {
         decorateFields();
      }
      return styles();
   }

   /** The styled contract fields as spans of a cell's text, in their order. */
   public StyleSpan[] toSpans() {
      StyledValue[] styles = getStyles();
      StyleSpan[] spans = new StyleSpan[styles.length];
      for (int i = 0; i < styles.length; i++) {
         spans[i] = new StyleSpan(styles[i].text(), styles[i].style());
      }
      return spans;
   }

   /**
    * An execution-context user is decorated even with an empty account, since decorateFields then
    * uses its base contract; any other user needs a non-empty account with details.
    */
   private boolean shouldDecorate() {
      boolean shouldDecorate = true;
      if (false == (user instanceof ExecutionContext)) {
         if (MarketDataContract.isEmpty(account) || 
             account.details() == null) {
            shouldDecorate = false;
         }
      }
      return shouldDecorate;
   } 

   private void decorateFields() {
      // The base contract replaces an empty account only for an execution-context user; otherwise
      // the account is used as is.
      Contract contract = MarketDataContract.isEmpty(account) ? ((user instanceof ExecutionContext ? ((ExecutionContext) user).baseContract() : account)) : account;
      for (ContractFieldTag tag : tagSource.tagsFor(contract)) {
         if (!isTagVisible(user, tag)) {
            continue;
         }
         StyledValue style;
         if (isRealUser(user)) {
            style = tag.styleDecoratedValue(user);
         } else {
            style = tag.styleDecoratedValue(contract);
         }
         if (style != null && 
             ErrorLog.isNotEmpty(style.text())) {
            addStyle(style);
         }
      }
   }

   /**
    * Null and both placeholder users count as not real, so their tags are styled from the
    * contract.
    */
   private static boolean isRealUser(ClientContext user) {
      return user != null &&
             user != UNKNOWN_USER &&
             user != ANONYMOUS_USER;
   }

   // Portfolio rows hide some fields depending on the monitor's display mode.
   private static boolean isTagVisible(final ClientContext user, final ContractFieldTag tag) {
      boolean visible = true;

      // Portfolio rows with a valid contract return from the tag switch here, so the unknown-user
      // rule below never applies to them.
      if (user != null && user.isPortfolioRow() && !MarketDataContract.isInvalid(user.contract())) {
         final MarketDataContract original = user.contract();
         // A portfolio row's owner must be an ActivityMonitorPanel, or this cast throws
         // ClassCastException.
         final ActivityMonitorPanel monitor = (ActivityMonitorPanel) user.owner();
         final boolean portfolioMode = 
            monitor.mode() == DisplayMode.PORTFOLIO;
         final ClientContext portContext = 
            monitor.portfolioSource().lookup(user);
         switch (tag) {
            case FULL_NAME:
               // In portfolio mode with a portfolio context, the full name is hidden for combos
               // and for security types with an underlying other than DEFAULT.
               if (portfolioMode && 
                    portContext != null) {
                  if (original.isCombo()) {
                     visible = false;
                  } else {
                     SecurityType typeId = original.secType();
                     if (typeId.hasUnderlying() &&
                         typeId != SecurityType.DEFAULT) {
                        visible = false;
                     }
                     else if (portContext == null) {
                        visible = false;
                     }
                  }
               }
               break;
            case SIZE: 
               // Size shows outside portfolio mode, and in it only when the row has no portfolio
               // context; other tags stay visible.
               visible = !portfolioMode ||
                          (portContext == null);
               break;
         }
         return visible;
      }
      if (user == UNKNOWN_USER) {
         visible = tag != ContractFieldTag.DETAILS;
      }
      return visible;
   }
   
   private final MarketDataContract account;
   private final ClientContext user;
   private ContractFieldSource tagSource;
   /**
    * Marker users compared by identity; UNKNOWN_USER also hides the details tag for rows that are
    * not valid portfolio rows.
    */
   public static final PlaceholderContext UNKNOWN_USER = new PlaceholderContext();
   public static final PlaceholderContext ANONYMOUS_USER = new PlaceholderContext();
}
