/*
 * Contract header panel for the PnL curves window, describing contracts with the tags from
 * ContractFieldProvider. A chart-settings reset clears the contract combo. The shared empty
 * contract gets a quote element from QuoteElement.of with flag true instead of the inherited one.
 */
package ia.pnlcurves;

import feature.company.fundamentals.logic.ContractSelectorModel;

import jclient.MarketDataContract;

import jcolumn.FieldTagSource;

import belvalio.chart.ChartSettings;

import veldaren.contract.ContractHeaderPanel;

import trader.configuration.data.QuoteElement;

class PnlCurvesColumns extends ContractHeaderPanel {

   public static final FieldTagSource FIELD_PROVIDER = new ContractFieldProvider();

   public PnlCurvesColumns(ContractSelectorModel contractSelectorController) {

      super( contractSelectorController, FIELD_PROVIDER);
   }

   @Override
   public void applyChartSettings(ChartSettings chartViewModel) {

      super.applyChartSettings(chartViewModel);

      // The parent always receives the settings first, even null ones; only a reset then empties
      // the combo selection.
      if( chartViewModel != null && chartViewModel.isReset() ) {

         getContractCombo().setItem( null );
      }
   }

   @Override
   protected QuoteElement createQuoteElement(MarketDataContract material)
   {
      // This is an identity test, so only the shared EMPTY instance takes this branch.
      return material == MarketDataContract.EMPTY
         ? QuoteElement.of(material, true)
         : super.createQuoteElement(material)
      ;

   }
}
