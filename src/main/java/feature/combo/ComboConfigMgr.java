/*
 * Keeps one ExchangeComboRules per exchange name, filled from the logon string or from
 * asynchronous combo config responses. Callers ask through requestConfig for one exchange or
 * requestCombos for several. When rules are missing and the connection is up, the request is
 * queued and a ComboConfigRequest is sent. onConfigResponse later resolves the queued requests
 * against each returned exchange and fires their callbacks. listExchanges and validateRatio only
 * read the cache, and the single instance is looked up by name in the application registry.
 */
package feature.combo;

import java.util.ArrayList;
import java.util.concurrent.ConcurrentHashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.StringTokenizer;
import java.util.TreeSet;

import javax.naming.NameNotFoundException;

import jclient.AppContext;

import jalrorio.ComboLegsDefinition;

import jfix.ComboRule;
import jfix.ComboRuleEntry;
import jfix.ExchangeComboRules;

import jutils.ErrorLog;

import trader.common.factory.Service;

public final class ComboConfigMgr implements Service, jconnection.usermsg.ComboConfigRequest.ResponseHandler
{
    private static final int MAX_WAIT_MS = 10000;
    // package-wide flag; the code paths are taken while it is zero
    public static int mode;
    private static final String LOG_NAME = "ComboConfigMgr";


    /**
     * Single-exchange requests waiting for a response; each holds exactly one pending name and is
     * removed as soon as that name arrives.
     */
    private final List<PendingRequest<ConfigCallback>> pendingCallbacks = new ArrayList<>();
    /**
     * Multi-exchange requests waiting for a response; one is removed only when its last pending
     * name has been resolved.
     */
    private final List<PendingRequest<ComboMapCallback>> pendingSelections = new ArrayList<>();



    /**
     * Concurrent map so lookups need no lock; getConfig serialises only the creation of new
     * entries.
     */
    private final Map<String, ExchangeComboRules> configByExchange = new ConcurrentHashMap<>();

    private static final String logPrefix()
    {
        return "combo config mgr:";
    }

    private AppContext session()
    {
        return AppContext.getInstance();
    }


    ComboConfigMgr()
    {
    }

    /**
     * Returns null when the application has no registry or the lookup fails; the failure is
     * logged, not thrown.
     */
    public static final ComboConfigMgr instance()
    {
        ComboConfigMgr comboconfigmgr = null;
        if (AppContext.getInstance().getRegistry() != null)
        {
            try
            {
                comboconfigmgr = (ComboConfigMgr) AppContext.getInstance().getRegistry().lookup("ComboConfigMgr");


            }
            catch (NameNotFoundException e)
            {
                ErrorLog.err("ComboConfigMgr " + e.getMessage());
            }
        }
        return comboconfigmgr;
    }

    /**
     * The callback runs at once, possibly with rules that are not ready, when the name is empty,
     * the rules are already ready, or there is no connection. Otherwise it waits in
     * pendingCallbacks until a response for that exchange arrives.
     */
    public void requestConfig(String exchange, ConfigCallback callback)
    {
        ExchangeComboRules exchangecomborules = getConfig(exchange);

        if (exchange.isEmpty() || exchangecomborules.isReady() || !session().getConnection().isConnected())
        {
            callback.onConfigReady(exchangecomborules);
        }
        else
        {
            // The canonical name from the rules object is queued and sent, so "SMART" or "BEST" is
            // matched against the "IBCX" entry in the response.
            pendingCallbacks.add(new PendingRequest(exchangecomborules.getExchange(), callback));
            jconnection.usermsg.ComboConfigRequest.send(exchangecomborules.getExchange());
        }
    }

    /**
     * Collects the exchanges whose rules are not ready and were not requested in the last 10
     * seconds, stamps their request time, and sends one request for them. Example: a request
     * stamped at t=0 and a call at t=4000 ms does not re-add that exchange. If nothing else is
     * pending, the callback then fires immediately with the unready rules.
     */
    public void requestCombos(List<String> list, ComboMapCallback callback)
    {
       int i = mode;
       // The list constructor starts with no pending names, so only the names added below are
       // awaited.
       PendingRequest pendingrequest = new PendingRequest(list, callback);

       Iterator iterator = list.iterator();
       while (iterator.hasNext())
       {
           ExchangeComboRules exchangecomborules = getConfig((String) iterator.next());
           boolean loaded = exchangecomborules.isReady();
           if (i != 0)
           {
               break;
           }

           // ask again for rules not loaded and not requested within the last 10 seconds
           if (!loaded && System.currentTimeMillis() - exchangecomborules.getRequestTime() > 10000L)
           {
               // Stamping before sending keeps repeated calls within the 10-second window from
               // sending duplicate requests for the same exchange.
               exchangecomborules.setRequestTime(System.currentTimeMillis());
               pendingrequest.addPending(exchangecomborules.getExchange());

           }
       }

       if (i != 0)
       {
           jconnection.usermsg.ComboConfigRequest.send(pendingrequest.getPending());
           return;
       }

       // The request is queued only if something is pending and the connection is up; otherwise
       // the callback gets the rules for every name right away, ready or not.
       if (pendingrequest.hasPending() && session().getConnection().isConnected())
       {
           pendingSelections.add(pendingrequest);
           jconnection.usermsg.ComboConfigRequest.send(pendingrequest.getPending());
           return;
       }

       callback.onConfigsReady(pendingrequest.getConfigs());
    }

    /**
     * Never returns null: a missing entry is created on first use, so every name, including an
     * empty one, gets its own cache entry. A null name fails on the equals call.
     */
    ExchangeComboRules getConfig(String exchange)
    {
        // "SMART" and "BEST" share the "IBCX" entry, so rules loaded for "IBCX" serve all three
        // names.
        if ((exchange.equals("SMART")) || (exchange.equals("BEST"))) exchange = "IBCX";

        ExchangeComboRules r = configByExchange.get(exchange);

        if (r == null)
        {
            // The second lookup under the class lock ensures that two threads missing the same
            // name end up sharing one rules object.
            synchronized (ComboConfigMgr.class)
            {

                r = configByExchange.get(exchange);
                if (r == null)
                {
                    r = new ExchangeComboRules(exchange);
                    configByExchange.put(exchange , r);
                }
            }
        }
        return r;
    }

     /**
      * Parses entries separated by ';', each in the form name/marketRule/allowOrders with the last
      * two optional. Example: "ABC/x/y;DEF" marks ABC ready with market rule x and allowOrders y,
      * and marks DEF ready with neither.
      */
     public void parseLogonConfig(String config)
     {
         int i = mode;
          if (!ErrorLog.isLogDisabled())
          {
              ErrorLog.log((new StringBuilder()).append(logPrefix()).append(" init from logon message [").append(config).append("]").toString());
          }

         StringTokenizer stringtokenizer = new StringTokenizer(config, ";");

         while (stringtokenizer.hasMoreTokens())
         {
             String rHead = stringtokenizer.nextToken();

             // Each ';' entry is split on '/', so empty fields between slashes are skipped rather
             // than kept as empty strings.
             StringTokenizer Rtokenizer = new StringTokenizer(rHead, "/");

             String head,vR,tR;
             if(i==0) {

                if(Rtokenizer.hasMoreTokens()) {


                    head = Rtokenizer.nextToken();

                    ExchangeComboRules exchangecomborules = getConfig(head);
                    // The entry counts as ready even when its optional fields are absent.
                    exchangecomborules.setReady(true);
                    if (Rtokenizer.hasMoreTokens()) {
                        vR = Rtokenizer.nextToken();
                        exchangecomborules.setMarketRule(vR);
                    }

                    if (Rtokenizer.hasMoreTokens()) {
                        tR = Rtokenizer.nextToken();
                        exchangecomborules.setAllowOrders(tR);
                    }

                    // A fourth field is only logged; the three fields already read stay applied.
                    if (Rtokenizer.hasMoreTokens()) {
                        ErrorLog.err("ComboRule with 4 positions, check rules " + rHead);
                    }
                    // Skips the parse error below; with the mode at zero that error is logged only
                    // for an entry made up of '/' characters alone.
                    continue;


                }
                 ErrorLog.err("Couldn't parse rule ");



        }

         }

     }

    /**
     * Invalid or empty responses are logged and dropped, which leaves every queued request
     * waiting. For each returned exchange, every queued multi-exchange request has that name
     * resolved and fires once nothing remains. The single-exchange requests for that name then
     * fire.
     */
    @Override
    public void onConfigResponse(ComboConfigResponse response)
    {
        if (mode==0)
        {
            if (!response.isValid() || response.getRules().isEmpty())
            {
                ErrorLog.err((new StringBuilder()).append(logPrefix()).append(" invalid combo config response ").append(response.toString()).toString());
                return;
            }

            Iterator rulesIterator = response.getRules().iterator();
            do
            {
                if (!rulesIterator.hasNext())
                {
                    break;
                }
                ExchangeComboRules exchangecomborules = (ExchangeComboRules) rulesIterator.next();
                if (!pendingSelections.isEmpty())
                {
                    // After a removal the index is stepped back so the element that shifted into
                    // this slot is not skipped.
                    for (int index = 0; mode==0 && index < pendingSelections.size(); index++)
                    {
                        PendingRequest request = pendingSelections.get(index);
                        if (request.resolve(exchangecomborules.getExchange()))
                        {
                            ComboMapCallback mapCallback = (ComboMapCallback) request.getCallback();
                            mapCallback.onConfigsReady(request.getConfigs());
                            pendingSelections.remove(index--);
                        }
                    }
                }

                if (!pendingCallbacks.isEmpty())
                {
                    // An explicit iterator is used so that matched requests can be removed while
                    // the list is being walked.
                    Iterator callbacks = pendingCallbacks.iterator();
                    while (callbacks.hasNext())
                    {
                        PendingRequest request = (PendingRequest) callbacks.next();
                        if (request.resolve(exchangecomborules.getExchange()))
                        {
                            ConfigCallback configCallback = (ConfigCallback) request.getCallback();
                            configCallback.onConfigReady(exchangecomborules);
                            callbacks.remove();
                        }
                    }
                }
            }
            while(mode==0);
        }


    }

    /**
     * Returns "SMART", "ISE" and "GLOBEX" first, then the ready exchange names in sorted order,
     * leaving out "IBSX" and "MIBSX". Example: ready "IBCX" and "CBOE" give SMART, ISE, GLOBEX,
     * CBOE, IBCX. A ready "ISE" or "GLOBEX" entry would appear a second time after the fixed
     * three.
     */
    public String[] listExchanges()
    {
        int state = mode;
        TreeSet treeset = new TreeSet();
        String[] exchanges;
        for (Iterator iterator = configByExchange.values().iterator(); state == 0 && iterator.hasNext(); )
        {
            ExchangeComboRules exchangecomborules = (ExchangeComboRules) iterator.next();
            if (!exchangecomborules.isReady())
            {
                continue;
            }
            String exchange = exchangecomborules.getExchange();
            if (exchange.equals("IBSX") || exchange.equals("MIBSX"))
            {
                continue;
            }
            if (!treeset.contains(exchange))
            {
                treeset.add(exchange);
            }
        }

        // Three slots are reserved for the fixed names in front of the sorted set.
        exchanges = new String[3 + treeset.size()];
        exchanges[0] = "SMART";
        exchanges[1] = "ISE";
        exchanges[2] = "GLOBEX";


        int i = 3;
       Iterator iterator = treeset.iterator();
       while (state == 0 && iterator.hasNext()){
           exchanges[i++] = (String) iterator.next();
                    if (state != 0)
                        break;

           }


        return exchanges;
        }

    /**
     * Returns UNKNOWN when no rule applies. Returns TRUE when the matching rule lists no ratios,
     * so any ratio is accepted. Otherwise it returns whether the rule's ratio list contains the
     * legs' ratio.
     */
    public ComboRatioValid validateRatio(ExchangeComboRules exchangecomborules, String s, ComboLegsDefinition sellalternative)
    {
        int state = mode;
        ComboRule comborule = findRule(exchangecomborules, s, sellalternative);

        if (state==0)
        {
            if (comborule == null)
            {
                return ComboRatioValid.UNKNOWN;
            }
        }

        List ratios = comborule.getRatios();
        if(state==0)
        {
            if(ratios == null)
                return ComboRatioValid.TRUE;
        }

            return ratios.contains(sellalternative.getRatio()) ? ComboRatioValid.TRUE : ComboRatioValid.FALSE;
    }

    /**
     * Yields null when there are no rules or the legs define no combo type rule; otherwise it
     * looks that type rule up in the exchange's rules, which can itself yield null.
     */
    private ComboRule findRule(ExchangeComboRules rules, String s, ComboLegsDefinition alternative)
    {
        if (rules == null)
        {
            return null;
        }
        else
        {
            ComboRuleEntry.ComboTypeRule comborulentry = alternative.getComboTypeRule();
            if (comborulentry == null)
            {
                return null;
            }
            return rules.getTypeRule(comborulentry);
        }
    }

    /**
     * Whether an exchange's combo rules allow a ratio: TRUE, FALSE, or UNKNOWN when no rule applies.
     */
    public enum ComboRatioValid
    {
        TRUE,
        FALSE,
        UNKNOWN
    }
}
