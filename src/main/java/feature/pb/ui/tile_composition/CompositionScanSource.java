/*
 * Exposes the scanner state of the panel's current StrategyPositions to the scanner support. Both
 * the content and the parameter response are read through the composition's filter, its scanner
 * and the scanner's scan state. Without a composition, null is returned, and no filter view is
 * ever provided.
 */
package feature.pb.ui.tile_composition;

import feature.backtesting.data.StrategyPositions;

import belvalio.ScannerContent;

import scanner.ScanSource;
import scanner.ScanParameterResponse;
import scanner.filter.ui.IFilterUI;

/**
 * Scan parameters source
 */
class CompositionScanSource
    implements ScanSource
{
    final CompositionTilePanel owner;

    /**
     * Create new instance
     * @param compositiontilepanel owner for this tab
     */
    CompositionScanSource(CompositionTilePanel compositiontilepanel)
    {
        owner = compositiontilepanel;
    }
    
    @Override
    public ScannerContent getScannerContent()
    {
        StrategyPositions comp = CompositionTilePanel.getComposition(owner);
        if( !StrategyCompositionWeightType.trackingFlag )
        {
            // If there is no composition yet, there is no scan data, and null is returned instead
            // of failing.
            if( comp == null )
                return null;
            comp = CompositionTilePanel.getComposition(owner);
        }
        return comp.getFilter().getScanner().getScanState().getContent();
    }
    
    @Override
    public IFilterUI.FilterView getFilterView()
    {
        // This source never supplies a filter view.
        return null;
    }
    
    @Override
    public ScanParameterResponse getParameterResponse()
    {
        StrategyPositions comp = CompositionTilePanel.getComposition(owner);
        if( !StrategyCompositionWeightType.trackingFlag )
        {
            if( comp == null )
                return null;
            comp = CompositionTilePanel.getComposition(owner);
        }
        return comp.getFilter().getScanner().getScanState().getResponse();
    }
}
