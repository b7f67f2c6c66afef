package veldaren.wintab;

import jclient.MarketDataContract;
import jclient.ContractSearch;

import belvalio.AbstractContent;

import elrelin.LookupResultHandler;

import veldaren.contract.SearchFilter;

import trader.configuration.data.ArQuoteElements;

/**
 * Class responsible for controlling contract look-up using a model
 */
public class ContractLookupController {
    private final WindowTabContext context;
    private final WintabContextCallback callback;

    protected WindowTabContext getContext () {
        return context;
    }

    /**
     * The context's event source must implement ContractModel, or this cast fails.
     */
    protected ContractModel getContractModel () {
        return (ContractModel) context.getEventSource();
    }

    /**
     * Create a new controller managing a particular context.
     * @param context  the context.
     */
    public ContractLookupController (WindowTabContext context) {
        this.context = context;
        // One callback per controller, shared by attached content and every search.
        this.callback = new WintabContextCallback(this);
    }
    
    /**
     * Attach an EC-aware content pane
     * @param content  the ec-aware content pane
     */
    public void attach (WintabECContextContent content) {
        content.setLookupListener(callback);
    }

    /**
     * Loads the contract of the content into the model: the first of its quote elements. A
     * content without quote elements has nothing to load.
     * @param content  the content of the tab
     */
    public void load (AbstractContent content) {
        if (!(content instanceof WintabECContextContent)) {
            return;
        }
        WintabECContextContent ecContent = (WintabECContextContent) content;
        attach(ecContent);
        ArQuoteElements elements = ecContent.getQuoteElements();
        if (elements != null && !elements.isEmpty()) {
            callback.onContracts(new MarketDataContract[] { elements.get(0).getContract() });
        }
    }

    /** Loads the contract of the content into the model, as {@link #load(AbstractContent)}. */
    public void lookUp (AbstractContent content) {
        load(content);
    }

    /**
     * Look up contracts matching the text; the results are passed to the model.
     * @param searchText  the text to look up
     */
    public void lookup (String searchText) {
        // Search options come from the context's search params. Results go to the shared callback.
        WintabContext params = context.getSearchParams();
        ContractSearch.search(searchText, null, true, new LookupResultHandler(context.getContractPanel().getLookupOwner(), this.callback),
            params.getSecurityTypes(), null, params.getLookupMode(), new SearchFilter(params.getFilterCriteria()), params.getLookupOptions());
    }
}
