package jclient;

import java.util.Collections;
import java.util.List;

import elrelin.SecDefPredicate;

import jfix.InstrumentDetails;
import jfix.SecDefRequest;

import veldaren.contract.SearchFilter;

/**
 * Looks contracts up by the text the user typed: one security definition request for each kind of
 * contract asked for, whose answers go to the handler.
 */
public final class ContractSearch {

    private ContractSearch() {
    }

    /**
     * @param text the symbol to look up
     * @param exchange the exchange to look on; null for any
     * @param showChoices whether the user chooses among several answers
     * @param handler hears each answer
     * @param types the kinds of contracts to look for; empty or null for any
     * @param title the title of the answers; null for the text
     * @param source where the lookup was started; null when it does not matter
     * @param filter drops the definitions that its criteria, a {@link SecDefPredicate}, refuse
     * @param options how the answer is used; null for the default
     */
    public static void search(String text, String exchange, boolean showChoices, ProcessListener handler,
            List<InstrumentDetails> types, String title, LookupSource source, SearchFilter filter,
            LookupOptions options) {
        if (text == null || text.trim().isEmpty()) {
            return;
        }
        String symbol = text.trim().toUpperCase();
        ProcessListener listener = filtered(handler, filter);
        List<InstrumentDetails> kinds = types == null || types.isEmpty()
                ? Collections.singletonList(InstrumentDetails.DEFAULT) : types;
        for (InstrumentDetails kind : kinds) {
            AppContext.getInstance().requestSecDefs(SecDefRequest.create(symbol, kind, exchange, 0),
                    title != null ? title : symbol, listener);
        }
    }

    private static ProcessListener filtered(final ProcessListener handler, SearchFilter filter) {
        Object criteria = filter == null ? null : filter.getCriteria();
        if (!(criteria instanceof SecDefPredicate)) {
            return handler;
        }
        final SecDefPredicate predicate = (SecDefPredicate) criteria;
        return event -> {
            event.getSecDefs().removeIf(def -> !predicate.accept(def));
            handler.process(event);
        };
    }
}
