/*
 * Handles the reply to one batch contract request made during a SpreadContext.fetchHierarchy
 * round. Each returned contract goes through SpreadContext.processEcFor, which adds instruments to
 * the hierarchy and puts their unseen tradable parent conids on the shared pendingQueue for the
 * next round. When fewer contracts come back than were requested, each requested conid still
 * absent from the hierarchy is passed through with a null contract, which stores an EMPTY
 * placeholder, and is logged as a warning. The round's latch gets one countdown per returned
 * contract plus one per missing one.
 */
package com.ib.chart.spreadanalyzer;

import java.util.ArrayList;
import java.util.List;
import java.util.Queue;
import java.util.Set;
import java.util.concurrent.CountDownLatch;
import java.util.logging.Level;

import jclient.MarketDataContract;

import jfix.ArConidExchangePair;
import jfix.ConidExchangePair;

import elrelin.batch.BatchHandler;

import jutils.collection.CollectionUtils;

// Handles the response to a batch contract request sent by SpreadContext.
class ECHierarchyBatchResponse
    implements BatchHandler {
    final SpreadContext              hierarchy;
    // Conids seen so far; shared with SpreadContext.
    final Set                        conids;
    // Conids found here that need further processing.
    final Queue                      pendingQueue;
    // The batch request (list of conid/exch pairs).
    final ArConidExchangePair        requestPairs;
    // Counted down once for each conid of the current round that has been handled.
    final CountDownLatch             latch;
    /**
     * Passed through to processEc; when true, unseen tradable parents of returned instruments are
     * queued.
     */
    final boolean                    allowGather;
    
    ECHierarchyBatchResponse(SpreadContext hierarchy, ArConidExchangePair requestPairs, 
    							Set conids, Queue pendingQueue, boolean allowGather, CountDownLatch latch) {
        this.hierarchy = hierarchy;
        this.requestPairs = requestPairs;
        this.conids = conids;
        this.pendingQueue = pendingQueue;
        this.allowGather = allowGather;
        this.latch = latch;
    }

    @Override
    public void onResponse(MarketDataContract[] responsePairs) {
        SpreadContext.logForHierarchy(                  
            hierarchy,
            Level.FINEST,
            SpreadAnalyzerModel.class,
            new Object[] {
                "Received response for the following conid/exchange pairs:",
                requestPairs,
                "response:",
                responsePairs});

		if (responsePairs != null) {
			for (MarketDataContract contract: responsePairs) {
		        // overrideConstraints is true here, so a returned contract that is not an
		        // instrument is stored as an EMPTY placeholder under its own conid.
		        SpreadContext.processEcFor(hierarchy, contract, conids, pendingQueue, allowGather, true, contract.getConid());
		        latch.countDown();
		     }
		}

		int		resolved = CollectionUtils.size(responsePairs);

		if (requestPairs.size() != resolved) {
	        List<ConidExchangePair> unresolvedPairs = new ArrayList<>();
	        for (ConidExchangePair pair: requestPairs) {
	            // Conids added by the loop above or earlier are skipped; EMPTY placeholders count
	            // as present.
	            if (!hierarchy.containsConid(pair.getConid())) {
	            	unresolvedPairs.add(pair);
	            	SpreadContext.processEcFor(hierarchy, null, conids, pendingQueue, allowGather, true, pair.getConid());
	            }
	        }
	        if (!unresolvedPairs.isEmpty()) {
	
	            SpreadContext.logForHierarchy(                  
	                hierarchy,
	                Level.WARNING,
	                SpreadAnalyzerModel.class,
	                new Object[] {
	                    "Couldn't resolve the following conid/exchange pairs:",
	                    unresolvedPairs});
	        }
	
	        // count down leftover contract requests
    		int remainingRequests = requestPairs.size() - resolved;
	    	// Example: 5 pairs requested and 3 contracts returned gives 3 countdowns above and 2
	    	// here, 5 in all, matching the countdowns this request owes the latch.
	    	for (int i = remainingRequests; i > 0; i--)
	            latch.countDown();
		}
    }

}
