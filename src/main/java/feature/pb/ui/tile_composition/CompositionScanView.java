/*
 * Scanner table support for the composition table, whose primary and secondary titles are fixed at
 * construction and returned for any scanner content. It raises instrument details from NONE to
 * BASIC and adds extra ticker column ids to the column set.
 */
package feature.pb.ui.tile_composition;

import jclient.CustomTable;

import jcolumn.TickerColumns;

import jfix.InstrumentDetails;

import belvalio.ScannerContent;

import scanner.ScanSource;
import scanner.ScannerTableSupport;

class CompositionScanView
    extends ScannerTableSupport
{
    /**
     * The titles ignore the scanner content passed to the getters.
     */
    final String primaryTitle;
    final String secondaryTitle;
    final CompositionTilePanel owner;

    CompositionScanView(CompositionTilePanel compositiontilepanel, CustomTable table, ScanSource plotcontainer, String s, String s1)
    {
        super(table, plotcontainer);
        owner = compositiontilepanel;
        primaryTitle = s;
        secondaryTitle = s1;
    }
    
    @Override
    protected String getPrimaryTitle(ScannerContent scannercontent)
    {
        return primaryTitle;
    }
    
    @Override
    protected String getSecondaryTitle(ScannerContent scannercontent)
    {
        return secondaryTitle;
    }
    
    @Override
    protected InstrumentDetails getDetails(ScannerContent scannercontent)
    {
        InstrumentDetails instrumentdetails = super.getDetails(scannercontent);
        // NONE is raised to BASIC so rows carry at least basic instrument details; every other
        // level passes through unchanged.
        if( !StrategyCompositionWeightType.trackingFlag && instrumentdetails == InstrumentDetails.NONE )
            instrumentdetails = InstrumentDetails.BASIC;
        return instrumentdetails;
    }

    // adds the extra ticker columns shown in the composition view
    @Override
    protected void adjustColumns(TickerColumns tickercolumns)
    {
        if( !StrategyCompositionWeightType.trackingFlag )
        {
            // A null column set is left alone instead of causing a failure.
            if( tickercolumns == null )
                return;
            tickercolumns.addColumnId(35);
        }
        tickercolumns.addColumnId(37);
    }

}
