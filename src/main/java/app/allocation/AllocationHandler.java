/*
 * Turns allocation settings on order rows into allocation amounts. It asks a server for account
 * details, group member lists and positions, and keeps each kind in its own ExpiringCache. A cache
 * loader stores a reply callback in handlers under a key and then sends a request built by a
 * subclass; dispatch later parses the reply and runs the callback stored under the reply's tag
 * 6556 value. For a row whose method is PctChange, refresh finds the group's accounts (or uses the
 * product type for "All") and loads their positions, and applyAllocation sets the amount from the
 * position and the percentage. fillCombo fills group choice boxes from the same cached details.
 */
package app.allocation;

import elradex.Decimals;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.swing.JComboBox;

import jclient.AppContext;
import jclient.ClientContext;
import jclient.Quote;
import jclient.RowData;

import jfa.allocations.AllocationCombos;
import jfa.allocations.AllocationParams;

import jfix.ContractRef;
import jfix.AllocationRequest;
import jfix.TextCodec;

import ji18n.Language;

import jalrotor.models.Callback;
import jalrotor.models.Callbacks;

import veldaren.GroupHeader;
import veldaren.GroupedComboBox;

import jutils.ErrorLog;
import jutils.AsyncLoader;
import jutils.ExpiringCache;

import trader.common.tag.TimeTagLabels;

public abstract class AllocationHandler<T extends AllocationRequest> implements AllocationQueries {

   /**
    * Tag numbers handed to TextCodec when a reply is parsed; 6095 is read back as a group's
    * account list in ContractListLoader.
    */
   private final static List<Integer> HANDLED_CODES = Arrays.asList(6160, 6161, 6159, 6095);

   /**
    * NA_LABEL stands alone in a combo whose groups are unknown; BLANK_PADDING is the "not
    * specified" entry that fillCombo puts first when asked to.
    */
   public final static String NA_LABEL = Language.get("O_NA"), BLANK_PADDING = "       ";
   public final static String AVAILABLE_EQUITY = "AvailableEquity", SECONDARY_GROUPS_LABEL = TimeTagLabels.SECONDARY.label(), PRIMARY_GROUPS_LABEL = TimeTagLabels.PRIMARY.label();

   /**
    * Reply callbacks keyed by account code or group name. A loader puts its callback here before
    * sending, and a later load of the same key replaces it.
    */
   private final HashMap<String, Callback<TextCodec>> handlers = new HashMap<String, Callback<TextCodec>>();
   private final ExpiringCache<String, AllocationDetails> infoCache;
   private final ExpiringCache<List<String>, GroupAccounts> listCache;
   private final ExpiringCache<AllocationKey, Map<Integer, Decimals>> allocationCache;

   public final static AppContext getBroker() {
      return AppContext.instance();
   }

   /**
    * Builds the request for an account's details; AllocationDetailsLoader sends it after
    * registering the reply callback.
    */
   protected abstract T newHandler(String key);

   /**
    * Builds the request for a group's accounts, sent in the named user's name.
    */
   protected abstract T newNamedHandler(String key, String userName);

   public abstract AllocationParams getParams(Quote quote);

   /**
    * Logged by ContractListLoader when no user is logged in.
    */
   protected abstract String getNoUserMessage();

   /**
    * Details and group lists take Long.MAX_VALUE as their age limit, while positions take 120000,
    * so positions are reloaded far sooner; clearCaches empties all three.
    */
   public AllocationHandler() {
      infoCache = new ExpiringCache<String, AllocationDetails>(Long.MAX_VALUE, new AllocationDetailsLoader(this));
      listCache = new ExpiringCache<List<String>, GroupAccounts>(Long.MAX_VALUE, new ContractListLoader(this));
      allocationCache = new AllocationCache(this, 120000L, new PositionsLoader(null));
   }

   /**
    * Returns whatever the details cache holds for the account code; every caller treats null as
    * "no details" and answers false, null or a default.
    */
   protected AllocationDetails getHandler(String account) {
      return infoCache.get(account);
   }

   /**
    * Parses a reply and hands it to the callback stored under its tag 6556 value. That value must
    * equal the key a loader used: the account code for details, the group name for group lists. A
    * reply with no key is dropped silently, and one with no callback is dropped with a warning.
    */
   public void dispatch(ContractRef msg) {
      final TextCodec parser = new TextCodec(HANDLED_CODES);
      TextCodec.parse(parser, msg.getPayload());
      // a message carrying text (tag 58) is reported instead of being dispatched
      final String text = parser.get(58);
      if (ErrorLog.isNotEmpty(text)) {
         ErrorLog.log(text);
         if (!getBroker().isQuiet()) ErrorLog.showError(AppContext.mainFrame(), text);
         return;
      }
      final String account = parser.get(6556);
      if (!ErrorLog.isNotEmpty(account)) return; // no account tag found
      final Callback<TextCodec> handle = handlers.get(account);
      if (null == handle) {
         ErrorLog.warn(" No handler for %s", new Object[]{account});
         return;
      }
      handle.execute(parser);
   }

   @Override
   public final boolean hasValue(String key, String account, String code) {
      return null != resolveValue(key, account, code);
   }

   /**
    * Returns key itself when the details cached for code contain it, otherwise null; hasValue and
    * isPctChange build on this.
    */
   public String resolveValue(String key, String account, String code) {
      if (ErrorLog.isEmpty(code)) return null;
      final AllocationDetails handle = getHandler(code);
      if (null == handle) return null;
      return handle.contains(key) ? key : null;
   }

   /**
    * True only when details for code are cached and they support the account.
    */
   public boolean isSupported(String account, String code) {
      if (ErrorLog.isEmpty(code)) return false;
      final AllocationDetails handle = getHandler(code);
      if (null == handle) return false;
      return handle.supports(account);
   }

   public boolean hasHandler(String account) {
      return null != getHandler(account);
   }

   @Override
   public boolean isMatch(String key, String account) {
      if (ErrorLog.isEmpty(account)) return false;
      final AllocationDetails handle = getHandler(account);
      if (null == handle) return false;
      return handle.matches(key);
   }

   @Override
   public String getValue(String key, String account) {
      // Falls back to the same text as AVAILABLE_EQUITY when there is no account or there are no
      // details.
      if (ErrorLog.isEmpty(account)) return "AvailableEquity";
      final AllocationDetails handle = getHandler(account);
      if (null == handle) return "AvailableEquity";
      return handle.valueFor(key);
   }

   /**
    * The callback runs once the details are loaded; when they must be fetched, it runs from
    * dispatch on the reply.
    */
   public void addInfoListener(String account, Callback<AllocationDetails> callback) {
      infoCache.request(account, callback);
   }

   /**
    * The cache key is the pair (key, account), and ContractListLoader reads the group from the
    * second element, so account must be the group name.
    */
   public void addListListener(String key, String account, Callback<GroupAccounts> callback) {
      listCache.request(Arrays.asList(key, account), callback);
   }

   /**
    * Arguments go to hasValue as group for key, user name for account and the row's account code
    * for code.
    */
   public boolean isPctChange(Quote instrument) {
      final AllocationParams params = getParams(instrument);
      return "PctChange".equals(params.getMethod()) && hasValue(params.getGroup(), params.getUserName(), instrument.getAccount().getCode());
   }

   /**
    * The row is held weakly so a pending details request does not keep a closed row alive.
    */
   public void subscribe(ClientContext context, boolean hasAccess) {
      final WeakReference<ClientContext> wr = new WeakReference<ClientContext>(context);
      addInfoListener(context.getQuote().getAccount().getCode(), Callbacks.of(new SubscribeCallback(this, wr, hasAccess)));
   }

   /**
    * Fills the combo without row params, using the broker user's name, then selects the given
    * allocation if there is one.
    */
   public void populateCombo(GroupedComboBox combo, String account, String selectedAllocation, boolean addNotSpecified) {
      fillCombo(combo, null, getBroker().getUser() == null ? null : getBroker().getUser().getUserName(), getHandler(account), addNotSpecified);
      if (null != selectedAllocation) combo.setSelectedItem(selectedAllocation);
   }

   /**
    * Unlike populateCombo, the row's own params choose the selection and the user name comes from
    * the row's session.
    */
   public void populateComboFor(GroupedComboBox combo, ClientContext context, boolean addNotSpecified) {
      fillCombo(combo,
            getParams(context.getQuote()),
            context.getQuote().getSession().getUser().getName(),
            getHandler(context.getQuote().getAccount().getCode()),
            addNotSpecified);
   }

   /**
    * Clears the selection and disables the box unless the params name a profile; with a profile
    * the box is enabled, and the method is selected when set.
    */
   public void setupBox(JComboBox combo, AllocationParams params) {
      boolean enabled = false;
      AllocationCombos.populate(combo, null);
      if (ErrorLog.isNotEmpty(params.getProfile())) {
         if (ErrorLog.isNotEmpty(params.getMethod())) combo.setSelectedItem(params.getMethod());
         enabled = true;
      } else combo.setSelectedItem(null);
      combo.setEnabled(enabled);
   }

   /**
    * Builds the items and selection of a group combo. Example: with addNotSpecified true, primary
    * groups [A, B], no secondary groups and the owner equal to the user, the items are the
    * padding, the primary header, A and B, and the combo is grouped. With null details the items
    * are the padding and NA_LABEL, and the combo is not grouped.
    */
   private void fillCombo(GroupedComboBox combo, AllocationParams params, String userName, AllocationDetails info, boolean addNotSpecified) {
      final String owner = null == info ? null : info.getOwner();
      // An explicit user name wins over the one in params.
      final String user = null != userName ? userName : null == params ? null : params.getUserName();
      List<String> primaryGroups = null == info ? null : info.getPrimaryGroups();
      List<String> secondaryGroups = null == info ? null : info.getSecondaryGroups();
      final List reset = new ArrayList();
      if (addNotSpecified) reset.add(BLANK_PADDING);
      if (ErrorLog.isNotEmpty(owner) && !ErrorLog.sameText(user, owner)) {
         // groups of another user are not offered
         primaryGroups = Collections.EMPTY_LIST;
         secondaryGroups = Collections.EMPTY_LIST;
      }
      // Kept disabled while the items are replaced and enabled again at the end.
      combo.setEnabled(false);
      combo.setGrouped(false);
      // Null lists mean the details are unknown; an owner mismatch gives empty lists instead,
      // which leaves only the padding in a grouped combo.
      if (null == primaryGroups || null == secondaryGroups) {
         reset.add(NA_LABEL);
      } else {
         if (primaryGroups.size() > 0) {
            reset.add(new GroupHeader(PRIMARY_GROUPS_LABEL));
            for (String group : primaryGroups) {
               reset.add(group);
            }
         }
         if (secondaryGroups.size() > 0) {
            reset.add(new GroupHeader(SECONDARY_GROUPS_LABEL));
            for (String group : secondaryGroups) {
               reset.add(group);
            }
         }
         combo.setGrouped(true);
      }
      combo.setItems(reset);
      // Row params restore their saved selection.
      if (null != params) {
         combo.setSelectedItem(params.getSelection());
      } else if (combo.getSelectedItem() instanceof GroupHeader) {
         // a header cannot stay selected, move to the first real item
         for (int curIndex = 0; curIndex < combo.getItemCount(); curIndex++) {
            if (!(combo.getItemAt(curIndex) instanceof GroupHeader)) {
               combo.setSelectedItem(combo.getItemAt(curIndex));
               break;
            }
         }
      }
      combo.setEnabled(true);
   }

   public void clearCaches() {
      infoCache.clear();
      listCache.clear();
      allocationCache.clear();
   }

   /**
    * Only rows using PctChange are touched. The group "All" skips the member lookup and keys
    * positions by product type with an A suffix, so "FUT" becomes "FUTA". Any other group first
    * loads its accounts, keyed by the row's account code and the group, and GroupAccountsCallback
    * then loads their positions.
    */
   public void refresh(ClientContext context) {
      final Quote instrument = context.getQuote();
      if (!isPctChange(instrument)) return;
      final String account = getParams(instrument).getGroup();
      if ("All".equals(account)) {
         String productType = instrument.getProductType();
         if (!productType.endsWith("A")) {
            productType += "A";
         }
         loadAllocation(context, account, new String[]{productType});
      } else listCache.request(Arrays.asList(instrument.getAccount().getCode(), account), new GroupAccountsCallback(this, context, account));
   }

   /** As {@link #refresh(ClientContext)}, for a row that a page hands on as its plain row data. */
   public void refresh(RowData row) {
      if (row instanceof ClientContext) {
         refresh((ClientContext) row);
      }
   }

   /**
    * Positions are cached per AllocationKey of the group and either product types or account keys;
    * AllocationCallback then applies them to the row.
    */
   private void loadAllocation(ClientContext context, String account, String[] productTypes) {
      final Callback cb = Callbacks.of(new AllocationCallback(this, context));
      allocationCache.request(new AllocationKey(account, productTypes), cb);
   }

   /**
    * Sets the row's allocation to position times percentage over 100, never below zero. Example:
    * "40%" with a position of 250 gives 100 for a buy, while a sell flips it to -100, which is
    * raised to 0. A contract missing from the map counts as position 0. Any exception, such as a
    * percentage that does not parse, sets the allocation to 0, and the row is refreshed either
    * way.
    */
   private void applyAllocation(ClientContext context, Map<Integer, Decimals> allocation) {
      final Quote quote = context.getQuote();
      // The check is repeated because this runs after the load, when the row's quote or params may
      // differ.
      if (null == quote || !isPctChange(quote)) return;
      try {
         String allocationPct = getParams(quote).getPercentage();
         // Text from the first % on is dropped, so "12.5%" parses as 12.5.
         if (allocationPct.indexOf('%') != -1) allocationPct = allocationPct.substring(0, allocationPct.indexOf('%'));
         final double value = Double.parseDouble(allocationPct);
         int position = 0;
         Decimals decimals;
         if (null != allocation && null != (decimals = allocation.get(quote.getContract().getId()))) {
            position = decimals.getPosition();
         }
         final double amount = position * value * 0.01;
         // side '2' is a sell
         final int sign = quote.getSide() == '2' ? -1 : 1;
         FAController.setAllocation(quote, Math.max(0.0, amount * sign));
         context.refresh();
      } catch (Exception e) {
         FAController.setAllocation(quote, 0.0);
         context.refresh();
      }
   }

   /**
    * False when the row has no account code; otherwise true only if the broker lists account among
    * its allocation accounts.
    */
   public static boolean isEnabledFor(Quote instrument, String account) {
      if (!ErrorLog.isNotEmpty(instrument.getAccount().getCode())) return false;
      return getBroker().getAllocationAccounts().contains(account);
   }

   /**
    * Static bridges through which the nested loaders and callbacks reach this handler's private
    * members.
    */
   static void accessFillCombo(AllocationHandler handler, GroupedComboBox combo, AllocationParams params, String userName, AllocationDetails info, boolean addNotSpecified) {
      handler.fillCombo(combo, params, userName, info, addNotSpecified);
   }

   static void accessLoadAllocation(AllocationHandler handler, ClientContext context, String account, String[] productTypes) {
      handler.loadAllocation(context, account, productTypes);
   }

   static void accessApplyAllocation(AllocationHandler handler, ClientContext context, Map allocation) {
      handler.applyAllocation(context, allocation);
   }

   static HashMap accessHandlers(AllocationHandler handler) {
      return handler.handlers;
   }

   /**
    * Loads the allocation details of an account: the answer that the server sends for the account
    * reaches the callback through the handler's dispatch.
    */
   static final class AllocationDetailsLoader implements AsyncLoader<String, AllocationDetails> {
      final AllocationHandler handler;

      AllocationDetailsLoader(AllocationHandler handler) {
         this.handler = handler;
      }

      @Override
      @SuppressWarnings("unchecked")
      public void load(String account, final Callback<AllocationDetails> callback) {
         // Registered before sending, so the reply, looked up by the account in tag 6556, finds
         // this callback.
         AllocationHandler.accessHandlers(handler).put(account, new Callback<TextCodec>() {
            @Override
            public void execute(TextCodec message) {
               callback.execute(new AllocationDetails(message));
            }
         });
         AllocationHandler.getBroker().send(handler.newHandler(account));
      }
   }

   /**
    * Loads the accounts of an allocation group, keyed by the account code and the group. The group
    * is asked for in the name of the logged in user; without one no request goes out.
    */
   static final class ContractListLoader implements AsyncLoader<List<String>, GroupAccounts> {
      final AllocationHandler handler;

      ContractListLoader(AllocationHandler handler) {
         this.handler = handler;
      }

      @Override
      @SuppressWarnings("unchecked")
      public void load(List<String> key, final Callback<GroupAccounts> callback) {
         String group = key.get(1);
         String userName = AllocationHandler.getBroker().getUser() == null ? null : AllocationHandler.getBroker().getUser().getUserName();
         // Without a user nothing is registered or sent, so this load never runs the callback.
         if (ErrorLog.isEmpty(userName)) {
            ErrorLog.error(handler.getNoUserMessage());
            return;
         }
         // Registered under the group name, so dispatch finds it only if the reply carries the
         // group in tag 6556.
         AllocationHandler.accessHandlers(handler).put(group, new Callback<TextCodec>() {
            @Override
            public void execute(TextCodec message) {
               List<String> accounts = message.get("6095");
               // A missing account list becomes an empty array rather than null.
               callback.execute(new GroupAccounts(accounts == null ? new String[0] : accounts.toArray(new String[0])));
            }
         });
         AllocationHandler.getBroker().send(handler.newNamedHandler(group, userName));
      }
   }

   /**
    * The positions of the allocations of a handler, kept for a time.
    */
   static final class AllocationCache extends ExpiringCache<AllocationKey, Map<Integer, Decimals>> {
      final AllocationHandler handler;

      AllocationCache(AllocationHandler handler, long maxAge, AsyncLoader<AllocationKey, Map<Integer, Decimals>> loader) {
         super(maxAge, loader);
         this.handler = handler;
      }
   }

   /**
    * Once the allocation details of the row's account are known, brings the row's allocation up to
    * date; a row that is gone by then is skipped.
    */
   static final class SubscribeCallback implements Callback<AllocationDetails> {
      final AllocationHandler handler;
      private final WeakReference<ClientContext> context;
      private final boolean hasAccess;

      SubscribeCallback(AllocationHandler handler, WeakReference<ClientContext> context, boolean hasAccess) {
         this.handler = handler;
         this.context = context;
         this.hasAccess = hasAccess;
      }

      @Override
      public void execute(AllocationDetails info) {
         // The weak reference is empty once the row has been collected.
         ClientContext row = context.get();
         if (row != null && hasAccess) {
            handler.refresh(row);
         }
      }
   }

   /**
    * Once the accounts of the row's group are known, loads the allocation of their positions.
    */
   static final class GroupAccountsCallback implements Callback<GroupAccounts> {
      final AllocationHandler handler;
      /**
       * Held strongly, unlike the row in SubscribeCallback.
       */
      final ClientContext context;
      final String group;

      GroupAccountsCallback(AllocationHandler handler, ClientContext context, String group) {
         this.handler = handler;
         this.context = context;
         this.group = group;
      }

      @Override
      public void execute(GroupAccounts accounts) {
         // Positions are keyed by the group and its account keys.
         AllocationHandler.accessLoadAllocation(handler, context, group, accounts.getAccountKeys());
      }
   }

   /**
    * Applies the loaded positions of an allocation to the row's order.
    */
   static final class AllocationCallback implements Callback<Map<Integer, Decimals>> {
      final AllocationHandler handler;
      final ClientContext context;

      AllocationCallback(AllocationHandler handler, ClientContext context) {
         this.handler = handler;
         this.context = context;
      }

      @Override
      public void execute(Map<Integer, Decimals> allocation) {
         AllocationHandler.accessApplyAllocation(handler, context, allocation);
      }
   }
}
