/*
 * Keeps the news tags of subscribed contracts, grouped into TagBatch objects, and reports changes
 * to the NewsTagServices listeners. A contract's tags are always registered with its batch first,
 * and they are copied into the TagStore under the contract's key only while the batch is active;
 * applyBatch moves a whole batch in or out. Tags for related contracts arrive later, through
 * TagAdjustmentHandler and AdjustmentCallback, into addRelated. A tag leaves the store, the
 * registry and the headlines once no batch uses it.
 */
package feature.rss;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import feature.mt.shared.history.AdjustmentHistory;

import jclient.AppContext;
import jclient.MarketDataContract;
import jclient.TagKey;

import jfix.InstrumentDetails;

import belvalio.LinkPattern;

import jutils.Encoding;
import jutils.ErrorLog;

import obtator.jutils.CollectionUtils;
import obtator.trader.common.DerivativeManagerHolder;

/**
 * Tracks news tags for subscribed contracts
 */
public class NewsSubscriber implements DerivativeManagerHolder {
     
    private static final boolean verbose = true;

    public static final String machineId = Encoding.of(solleza.MachineId.value()).asString();

    public static final int maxItems = 1000;

    private final TagFactory tagFactory;
    private final TagStore tagStore;
    
    /**
     * Open batches: newBatch adds to this list and closeBatch removes from it, so destroy can
     * close whatever is still open.
     */
    private final ArrayList<TagBatch> batches = new ArrayList<TagBatch>();

	private final NewsTagServices services;

    public int tagCount() {
	    return tagStore.size();
	} 

	public Tag[] getTags() {
	    return tagStore.allTags();
	}


    public TagFactory getTagFactory() {
        return tagFactory;
    }
	
	private static AppContext getClient() {
		return AppContext.getInstance();
	}

	
    public static String getVersion() {
    	return obtator.jutils.Product.version();
    }
	
	
	public NewsSubscriber(NewsTagServices services) {
		tagFactory = createTagFactory();

		this.services = services;

		tagStore = new TagStore(services);
	}

    protected TagFactory createTagFactory() {
        return new TagFactory();
    }

    private void addTags(TagKey key, List<Tag> tags) {
        for(Tag t: tags) {
            addTag(key, t);
        }
    }
    
    /**
     * Stores the tag under the key first and then notifies the tag listener, one call per tag.
     */
    private void addTag(TagKey key, Tag t) {
		if(getClient().logging().isVerbose()) {
			ErrorLog.info("Add: " + t);
		}

        tagStore.addTag(key, t);
        
        services.tagListener().tagAdded(key,t);
    }
    
	public Tag[] getTagsFor(TagSelector<UserProfile> sel) {
		// The store narrows the tags by the selector's criteria, and the selector then picks from
		// that result.
		Tag[] tags = tagStore.tagsFor(sel.criteria());
		return sel.select(tags);
	}
	
    public PendingRequests getLinksFor(LinkPattern[] patterns, TagSelector<UserProfile> sel) {
		Tag[] selected = getTagsFor(sel);
		return FeedRequest.forTags(patterns, selected);
    }
	
	public PendingRequests getLinks(LinkPattern[] patterns) {
		Tag[] tags = tagStore.allTags();
		return FeedRequest.forTags(patterns, tags);
	}

    
    public Collection<TagKey> getKeys(Tag tag) {
        return tagStore.keysOf(tag);
    }

	
    public Tag[] getTagsByKey(TagKey k) {
        return tagStore.tagsFor(k);
    }

	public void describe(StringBuffer sb) {
        sb.append("tags factory map [");
        sb.append(tagFactory.mapping());
        sb.append("]");
        sb.append("\n");

        tagStore.describe(sb);
    }
    
	public void describeTags(StringBuffer sb) {
		Tag[] tags = tagStore.allTags();
		for(Tag t: tags) {
			sb.append(t);
			sb.append("\n");
		}
	}

    public TagBatch newBatch() {
        TagBatch batch = new TagBatch();
        
        batches.add(batch);

        return batch;
    }

    /**
     * Rewrites symbol suffixes into the dash form. For example, "BRK B" becomes "BRK-B", and "
     * PRJ" is removed entirely.
     */
    private static final Map<String, String> suffixMap = new HashMap<String, String>();
	static {
		suffixMap.put(" A", "-A");
		suffixMap.put(" B", "-B");
		suffixMap.put(" PRE", "-PE");
		suffixMap.put(" PRA", "-PA");
		suffixMap.put(" PRB", "-PB");
		suffixMap.put(" PRJ", "");
		suffixMap.put(".UN", "-UN");
		suffixMap.put(".A", "-A");
		suffixMap.put(".B", "-B");
    }
    
    static String toTickerSymbol(MarketDataContract c) {
    	String symbol = c.getSymbol();
    	
		// Every matching entry is applied, in map order, to the symbol as already rewritten. For
		// example, "RCI.B" on TSE matches ".B" and gives "RCI-B"; the exchange step then makes it
		// "RCI-B.TO".
		for (Map.Entry<String, String> e : suffixMap.entrySet()) {
		    if (symbol.endsWith(e.getKey())) {
		        symbol = symbol.substring(0, symbol.length() - e.getKey().length()) + e.getValue();
		    }
		}
        

        // Only the first matching exchange adds a suffix; other exchanges keep the bare symbol.
        if (c.isOnExchange("TSE")) {
        	// canadian exchange
            symbol += ".TO";
        }
        else if (c.isOnExchange("OTCBB")) {
            symbol += ".OB"; 
        }
        else if (c.isOnExchange("VENTURE")) {
            symbol += ".V"; 
        }
        else if (c.isOnExchange("IBIS")) {
            symbol += ".DE"; 
        }
    	
        return symbol;
    }
    
    /**
     * Activates or deactivates the batch and moves its changed tags into or out of the store.
     * Adding attaches each tag to the batch and removing detaches it.
     */
    public void applyBatch(TagBatch batch, boolean adding) {
    	
    	batch.setActive(adding);
    
        Collection<Tag> affectedTags = batch.changedTags();
        
        boolean report = getClient().logging().isVerbose();

        for(Tag tag: affectedTags) {
        
        	if (adding) {
        		tag.attach(batch);
        	}
        	else {
        		tag.detach(batch);
        	};
			// A tag that another batch still uses survives; otherwise it is removed from the
			// store, the registry and the headlines.
			boolean doRemove = !tag.isInUse();
			if (doRemove) {

				if(report) {
					ErrorLog.info("Remove tag: " + tag);
				}
				
				tagStore.removeTag(tag);
				
				services.tagRegistry().discard(tag);
				
				services.headlines().purge(tag);
			}
			else {
				// A surviving tag is stored again under the key of each contract that owns it in
				// this batch; a tag with no owners here is left alone.
				Collection<MarketDataContract> utilizedOwners = batch.ownersOf(tag);
			
				if (CollectionUtils.isNullOrEmpty(utilizedOwners)) {
					continue;
				}
				
				for(MarketDataContract owner: utilizedOwners) {
                    tagStore.addTag(owner.getKey(), tag);
				}
			}
        }

	// Sends one contract notification per call, however many tags changed.
	if (adding) {
      services.contractListener().onContractAdded();
	}
	else {
      services.contractListener().onContractRemoved();
	}
        
    }
    
    @Override
    public void destroy() {
        // A copy is needed because closeBatch removes entries from this.batches, and iterating the
        // field itself would throw ConcurrentModificationException.
        ArrayList<TagBatch> batches = new ArrayList<TagBatch>(this.batches);
        
        for(TagBatch b: batches) {
            closeBatch(b, true /*is daemon*/);
        }
        flushTags();
    }
    
    public void flushTags() {
        tagStore.clear();
    }
    
    /**
     * The batch is untracked and marked closed first, so later addRelated results for it only
     * register tags with it and no longer store them. Its tags are then removed at once, or later
     * by a task posted to the task queue.
     */
    public void closeBatch(TagBatch batch, boolean isDaemonAction) {
        batches.remove(batch);

        batch.setClosed(true);

        if (isDaemonAction) {
            removeAllTags(batch);
        }

        else {
            AppContext.getInstance().taskQueue().post((new RemoveTagsTask(this, batch, null)));
        }
    }
    
    public void addContract (TagBatch batch, MarketDataContract contract) {
        // OTC contracts get neither a security tag nor a related-contract lookup.
        boolean isOtc = contract.getSecType() == InstrumentDetails.OTC;
        
        Tag securityTag = null;
        
        if (!isOtc) {
        	if(getClient().config().news().securityTagsEnabled()) {
        		securityTag = tagFactory.securityTag(contract);
        	}
        }
        
        List<Tag> contractTags = tagFactory.tagsFor(contract, batch);

        if(securityTag != null) {
            securityTag.attach(batch);

            batch.register(contract, securityTag, null);
        }

        // Tags are registered with the batch even when it is inactive, so applyBatch can store
        // them later. They reach the store and the listeners here only if the batch is active.
        addContractTags(batch, contract, contractTags, null);

		boolean newsChanged = false;

		if (batch.isActive()) {
            if(securityTag != null) {
                addTag(contract.getKey(), securityTag);
            }
            addTags(contract.getKey(), contractTags);
            
            newsChanged = true;
		}

        // The lookup runs only for unresolved contracts, and only when the registry has
        // adjustments enabled. Results come back asynchronously through TagAdjustmentHandler into
        // addRelated.
        if(!isOtc && services.tagRegistry().adjustmentsEnabled() && !contract.isResolved()) {
            contract.requestRelated(new TagAdjustmentHandler(this, batch, contract));
        }

        if(newsChanged) {
            services.contractListener().onContractAdded();
        }
    }

	/**
	 * Turns the conids related to relatedContract into tags attached to the base contract. In an
	 * active, open batch, each conid's tags are registered, stored under the base contract's key
	 * and announced, followed by one contract notification if there was any conid. Otherwise the
	 * tags are only registered, so applyBatch can store them later.
	 */
	final void addRelated(TagBatch batch, MarketDataContract contract, MarketDataContract relatedContract, AdjustmentHistory hist) {
		Collection<Integer> adjustments = services.tagRegistry().adjustments().relatedConids(relatedContract, hist);

		if (batch.isActive() && !batch.isClosed()) {

			if (adjustments.size() > 0) {
				for(int conId: adjustments) {

					List<Tag> rt = tagFactory.tagsForConid(conId, null, batch);

					addContractTags(batch, contract, rt, adjustments);
                    
                    addTags(contract.getKey(), rt);
				}

				services.contractListener().onContractAdded();
			}
		}
		else {
			for(int conId: adjustments) {

				List<Tag> rt = tagFactory.tagsForConid(conId, null, batch);

				addContractTags(batch, contract, rt, adjustments);
			}
		}
	}

	/**
	 * Each tag is attached to the batch and registered together with the conid set that produced
	 * it; direct contract tags use null. removeContractTags passes the same kind of set to
	 * unregister.
	 */
	private void addContractTags(TagBatch  batch, MarketDataContract contract, List<Tag> tags, Collection<Integer> adjustments) {
		
		for(Tag t: tags) {
			t.attach(batch);
			
			batch.register(contract, t, adjustments);
		}
	}
    
    /**
     * OTC contracts lose their tags. When the batch uses adjustments and the security type
     * supports them, the request goes to the adjustment service and returns early, leaving the
     * tags to TagsResultHandler. Every other case drops the contract's tags.
     */
    public void requestTags(TagBatch batch, MarketDataContract contract)  {
		boolean isOtc = contract.getSecType() == InstrumentDetails.OTC;
    	if(isOtc) {
    	    removeContractTags(batch, contract, null);
		    return;
    	}
    	
    	if(batch.usesAdjustments()) {
        
            if(InstrumentDetails.supportsAdjustments(contract.getSecType())) {
            
                AppContext.getInstance().services().adjustmentService().requestAdjustments(contract.getConid(), contract.getLocalSymbol(), contract.getCurrency(), contract.getSecType(), contract.getExchange(), 
                    NewsSubscriber.machineId, 
                    NewsSubscriber.getVersion(),
                    new TagsResultHandler(this, contract, batch));
                    
                return;
            }
        }
        removeContractTags(batch, contract, null);
    }


    /**
     * Unregisters the contract's tags from the batch and detaches each one. Tags no longer used
     * anywhere are removed, and their owner keys are collected, so the listener is told once with
     * the flag false.
     */
    void removeContractTags(TagBatch batch, MarketDataContract contract, Collection<Integer> adjustments) {
        Collection<Tag> contractTags = batch.unregister(contract, adjustments);
        
        // Returns without notifying anyone when the batch held no tags for this contract.
        if(CollectionUtils.isNullOrEmpty(contractTags)) {
            return;
        }
        
        Set<Tag> removedTags = new HashSet<Tag>();
        Set<TagKey> processedOwners = new HashSet<TagKey>();
        
		boolean report = getClient().logging().isVerbose();
        
        for(Tag tag: contractTags) {
            tag.detach(batch);

            
			boolean doRemove = !tag.isInUse();
			if (doRemove) {

				if(report) {
					ErrorLog.info("Remove tag: " + tag);
				}
				
				removedTags.add(tag);
				
				Collection<TagKey> owners = tagStore.removeTag(tag);
				processedOwners.addAll(owners);
				
				services.tagRegistry().discard(tag);
				
				services.headlines().purge(tag);
			}
        }
        
        // Still called when no tag became unused, in which case both sets are empty.
        services.tagListener().tagsRemoved(processedOwners, removedTags, false);
    }

    /**
     * Removes every tag of the batch the same way as removeContractTags, but notifies the listener
     * with the flag true.
     */
    void removeAllTags (TagBatch batch) {
        Collection<Tag> contractTags = batch.allTags();

		Set<Tag> removedTags = new HashSet<Tag>(contractTags.size());
        Set<TagKey> processedOwners = new HashSet<TagKey>(contractTags.size() * 2);
		
		boolean report = getClient().logging().isVerbose();
		
		// The first timer covers the whole removal; the second covers only the listener call and
		// the debug log.
		long start = System.currentTimeMillis();	
		
		for(Tag tag: contractTags) {

			tag.detach(batch);

		    boolean doRemove = !tag.isInUse();
			if (!doRemove) {
                continue;
            }

            removedTags.add(tag);

            Collection<TagKey> owners = tagStore.removeTag(tag);
            processedOwners.addAll(owners);

            services.tagRegistry().discard(tag);

            services.headlines().purge(tag);
		}
        
		long delay1 = System.currentTimeMillis();
        services.tagListener().tagsRemoved(processedOwners, removedTags, true);
		if(report) { // debug
			if(!CollectionUtils.isNullOrEmpty(removedTags)) {
    			ErrorLog.info("Remove tags: " +  removedTags);
			}
		}

		long duration = System.currentTimeMillis() - start;		
		long duration1 = System.currentTimeMillis() - delay1;		
        // For example, 2500 ms of removal plus 1000 ms in the listener gives a duration of 3500
        // ms, so the delay is logged.
        if (duration > 3000 || duration1 > 3000) {
          ErrorLog.info("NewsSubscriber.destroy() delay:" + duration + "/" + duration1 + " rc:" + processedOwners.size() + " rt:" + removedTags.size());
        }

    }

}
