/*
 * Turns each newly created custom spread into spread chart data and sets it on the chart model of
 * the controller it was made with.
 */
package veldaren.wintab;

import feature.customspread.CustomSpread;
import feature.customspread.SpreadListener;

import jclient.SpreadSource;

import belvalio.chart.SpreadChartData;

class WintabSpreadListener implements SpreadListener {
    
    WintabSpreadListener(ChartLookupController controller){
        this.controller = controller;
    }

    @Override
    public void spreadCreated(SpreadSource source, CustomSpread spread) {
       ChartLookupController.chartModelOf( controller ).setChartData( new SpreadChartData(spread) );
    }
    
    final ChartLookupController controller;

}
