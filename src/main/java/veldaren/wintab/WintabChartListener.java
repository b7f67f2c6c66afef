/*
 * Listens to a contract combo and passes each chart choice to the event source of the controller's
 * context. Cleared selections and plain contract choices are ignored.
 */
package veldaren.wintab;

import jclient.MarketDataContract;

import belvalio.chart.ChartData;
import belvalio.chart.ChartKey;

import veldaren.contract.ComboBoxContainer;
import veldaren.contract.ContractChartListener;

class WintabChartListener extends ContractChartListener{

	/**
	 * Creates a generic listener.
	 */
	WintabChartListener(ContractComboBoxController controller, ComboBoxContainer container) {
		super(container);
		this.controller = controller;
	}

	@Override
	protected void selectionCleared() {
	}

	@Override
	protected void contractSelected(MarketDataContract contract) {
		// do nothing
	}

	@Override
	protected void chartSelected(ChartData modelValue) {
		MarketDataContract contract = contractOf(modelValue);
		// The chart goes through when the context does not filter contracts, or when it accepts
		// the chart's contract. A null chart is checked as the empty contract.
		if (!(ContractComboBoxController.contextOf( controller ) instanceof ContractAcceptingContext) || 
				(((ContractAcceptingContext)ContractComboBoxController.contextOf( controller )).acceptsContract(contract))){
			ModelEventSource source = ContractComboBoxController.contextOf( controller ).getEventSource();
			// A chart model receives the whole chart data. Any other source is cast to
			// ContractModel and gets only the contract.
			if (source instanceof WintabChartModel){
				((WintabChartModel)ContractComboBoxController.contextOf( controller ).getEventSource()).setChartData(modelValue);
			}else{
				((ContractModel)ContractComboBoxController.contextOf( controller ).getEventSource()).setContract(contract);
			}
		}
	}

	private MarketDataContract contractOf(ChartData modelValue){
		// Null chart data maps to MarketDataContract.EMPTY.
		return modelValue == null ? MarketDataContract.EMPTY : 
				(MarketDataContract) modelValue.get(ChartKey.CONTRACT) ;
	}
	
	final ContractComboBoxController controller;
}
