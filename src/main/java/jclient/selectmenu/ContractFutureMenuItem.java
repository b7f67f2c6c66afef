/*
 * A menu item for a contract kind given at construction. When chosen, it lets the user pick a
 * kind, requests matching contracts and shows a future selector. onAction captures the page
 * content for the item's connection and passes it to the kind selector through a
 * KindChoiceListener. The static startSelection and openSelector let those callbacks reach the
 * private request and display steps. The selector goes into the tab holding the page model, else
 * into the model's quote page, else it is shown on its own.
 */
package jclient.selectmenu;

import java.awt.event.ActionEvent;

import jclient.ContractCallback;
import jclient.ContractChoice;
import jclient.ContractRequest;
import jclient.ModelContent;
import jclient.Page;
import jclient.PageContent;
import jclient.PageModel;
import jclient.PageRegistry;

import jfix.ContractQuery;
import jfix.InstrumentDetails;
import jfix.InstrumentLabels;

import elrelin.ProcessEvent;

import feature.derivatives.InstrumentKey;
import feature.futureselector.FutureSelector;

import trader.qx.QuoteMatrixPageModel;
import trader.qx.QuoteMatrixPage;
import trader.tab.TabContent;

public class ContractFutureMenuItem extends MenuItemBase {
    ContractFutureMenuItem(
            MenuItemInfo info, 
            InstrumentDetails kind) 
    {
        super(info, InstrumentLabels.labelOf(kind), kind);
    }
    
    /**
     * Returns the content of the page for the item's connection only when it is a ModelContent. A
     * missing page or any other content gives null, and then showSelector tries neither a tab nor
     * a quote page.
     */
    private final ModelContent findSelection() {
        PageRegistry registry = getController().getPageRegistry();
        Page page = registry.findPage(getInfo().getConnection());
        PageContent model = page != null? registry.getContent(page) : null;
        
        return model instanceof ModelContent? (ModelContent) model : null;
    }
    
    @Override
    public void onAction(ActionEvent ev) {
        // Captured at click time and carried through the listener and the contract callback to
        // showSelector.
        final ModelContent selection = findSelection();
        getController().getKindSelector().select(
            getInfo().getFlags(), 
            getInfo().getContractKind(), 
            new KindChoiceListener(this, selection)
        );
    }
    
    private void requestSelection(
            ContractChoice context, 
            InstrumentKey keyParts, 
            ModelContent selection)
    {
        // FutureContractsCallback receives the service's result together with the chosen context,
        // the key parts and the captured selection.
        getController().getContractService().request((ContractQuery) buildRequest(), 
            (ContractCallback) new FutureContractsCallback(this, context, keyParts, selection));
    }
    
    /**
     * Built from the info's label, title and display order plus this item's caption, with the
     * info's flags and interactive mode set.
     */
    private ContractRequest buildRequest() {
        ContractRequest request = new ContractRequest(
            getInfo().getLabel(), 
            getInfo().getTitle(), 
            getCaption(), 
            getInfo().getDisplayOrder()
        );
        
        request.setFlags(getInfo().getFlags());
        request.setInteractive(true);
        
        return request;
    }
    
    private void showSelector(
            ContractChoice context, 
            InstrumentKey keyParts, 
            ModelContent selection, 
            ProcessEvent ev)
    {
        TabContent tab = null;

        PageModel 
            modelFilter = selection != null? 
                (PageModel) selection.getModel() : null;
        QuoteMatrixPage quote = null;
        
        if (modelFilter != null)
            tab = getController().getTabs().findTab(modelFilter);
          
        // A quote page is used only when no tab holds the model and the model is a QuoteMatrixPageModel.
        if (tab == null && modelFilter instanceof QuoteMatrixPageModel)
            quote = ((QuoteMatrixPageModel) modelFilter).getQuotePage();
        
        FutureSelector selector = new FutureSelector(
            context, keyParts, ev, getInfo(), true
        );
        
        // Tab first, then quote page, then a standalone selector; each branch returns, so only one
        // show call runs.
        if (tab != null) {
            selector.showInTab(tab);
            return;
        }
        
        if (quote != null) {
            selector.showInQuotePage(quote);
            return;
        }
        selector.show();
    }

    /**
     * Static entry that lets package callbacks reach the private requestSelection of a given item.
     */
    static void startSelection(
            ContractFutureMenuItem item, 
            ContractChoice context, 
            InstrumentKey keyParts, 
            ModelContent selection)
    {
        item.requestSelection(context, keyParts, selection);
    }

    static void openSelector(
            ContractFutureMenuItem item, 
            ContractChoice context, 
            InstrumentKey keyParts, 
            ModelContent selection, 
            ProcessEvent ev)
    {
        item.showSelector(context, keyParts, selection, ev);
    }
}
