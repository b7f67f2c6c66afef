/*
 * Tracks away-rule entries by exchange id and sends an AwayRuleRequest through the client for each
 * id it has not seen yet. updateSubscriptions and flushPending gather ids from security
 * definitions, the contract registry or a pending snapshot, and pass each one to subscribe.
 * subscribe reserves the id in the shared map, register later stores the entry that arrives for
 * it, and findEntries reads that entry back. moveToPending moves the map's keys into pendingKeys
 * and empties the map, so the next flushPending requests every one of those ids again.
 */
package feature.awayrule;

import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

import jclient.MarketDataContract;
import jclient.AppContext;

import jfix.AwayRuleRequest;
import jfix.AddAwayRuleEntryEvent;

import elrelin.SecDef;
import elrelin.ProcessEvent;

import obtator.jutils.ExceptionCauses;

/**
 * Keeps away rule entries per exchange id and requests the ones that are not known yet.
 */
public class AwayRuleManager {
    private final AppContext               					client;
    /**
     * Concurrent map, so the putIfAbsent in subscribe reserves an id atomically; a reserved id
     * holds an empty AwayRuleEntry until register replaces it.
     */
    private final ConcurrentMap<String, AwayRuleEntry>	    entries = new ConcurrentHashMap<>();
    /**
     * Null until moveToPending runs; flushPending reads it but never clears it, so later flushes
     * reuse the same snapshot.
     */
    private Set<String> pendingKeys;
    /**
     * Static, so one flag is shared by every manager instance.
     */
    public static boolean paused;

    public AwayRuleManager(AppContext client) {
        this.client = client;
    }

    public void updateSubscriptions(ProcessEvent event) {
        boolean isPaused = paused;
        // Without market data permission, no ids are collected or requested.
        if(client.getPermissions().isMarketDataAllowed()) {
            boolean subscriptionCancelled = false;
            Set<String> cancelledExList = new HashSet<>();
            for (Iterator<SecDef> itr = event.getSecDefs().iterator(); itr.hasNext();) {
                SecDef secDef = itr.next();
                subscriptionCancelled = ExceptionCauses.isNotEmpty(secDef.getExchangeId());
                if (isPaused)
                    break;
                if(isPaused)
                    continue;
                if(!isPaused && subscriptionCancelled) {
                    cancelledExList.add(secDef.getExchangeId());
                }
                if(isPaused)
                    continue;
            }
            // Ids are gathered into a set first, so an exchange shared by several definitions is
            // subscribed once per event.
            for(Iterator<String> exIdItr = cancelledExList.iterator(); exIdItr.hasNext();) {
                String exId = exIdItr.next();
                subscribe(exId);
                if(isPaused)
                    break;
            }
        }
    }

    public void flushPending(){
        boolean isPaused = paused;
        if(!isPaused && ExceptionCauses.isNull((Object) pendingKeys)) {
            for (MarketDataContract contract : client.getContractRegistry().getContracts()) {
                if(isPaused)
                    break;
                if(!ExceptionCauses.isNull(contract.getSecDef()))
                    subscribe(contract.getSecDef().getExchangeId());
                if(isPaused)
                    break;
            }
        } else if (pendingKeys != null) {
            // After moveToPending the map is empty, so each snapshot id passes the check in
            // subscribe and is requested again.
            for (String exId : pendingKeys) {

                subscribe(exId);
                if (isPaused)
                    break;
            }
        }
        if(ExceptionCauses.count != 0)
            paused = !isPaused;
    }

    public void subscribe(String exchangeId) {
        // Any stored value, whether a placeholder or a real entry, counts as known, and nothing is
        // sent.
        if(entries.get(exchangeId) != null)
            return;
        AwayRuleEntry entry = new AwayRuleEntry();
        // When paused is false, only the caller whose putIfAbsent inserted the placeholder sends,
        // so two threads racing on a new id send one request. When paused is true, the put is
        // skipped by short-circuit and the request is sent on every call.
        if (paused || (entries.putIfAbsent(exchangeId, entry) == null))
            client.send(new AwayRuleRequest(exchangeId));
    }

    public void register(AddAwayRuleEntryEvent addAwayRuleEntryEvent) {
        String exchangeId = addAwayRuleEntryEvent.getExchangeId();
        if(!paused && ExceptionCauses.isNotEmpty(exchangeId)) {
            // Replaces the placeholder left by subscribe, or adds the id if it was never reserved.
            entries.put(addAwayRuleEntryEvent.getExchangeId(), addAwayRuleEntryEvent.getEntry());
        }
    }

    public List<String> findEntries(String exchangeId, String symbol){
        AwayRuleEntry entry = null;
        if(exchangeId != null) {
            entry = entries.get(exchangeId);
        }
        // Null for a null or unknown exchange id; a reserved id yields the rules of its
        // placeholder entry.
        return entry !=null ? AwayRuleEntry.getRules(entry, symbol) : null;
    }

    public void moveToPending(){
        boolean isPaused = paused;
        pendingKeys = new HashSet<>(entries.keySet());
        entries.clear();
        if(isPaused)
            ExceptionCauses.count++;
    }
}
