package com.ib.indicators.pivotshl;

import com.ib.support.indicator.IndicatorController;

/**
 * Controller of a pivots high/low instance; the pivots are drawn as they are found, so the chart
 * needs nothing more from it.
 */
final class PivotsController implements IndicatorController {
}
