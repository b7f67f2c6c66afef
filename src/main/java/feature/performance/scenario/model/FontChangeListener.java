/*
 * Forwards each font change by wrapping this listener and the new font in a FontChangeTask and
 * handing that task to ErrorLog.runOnUi.
 */
package feature.performance.scenario.model;

import java.awt.Font;

import jclient.FontListener;

import jutils.ErrorLog;

class FontChangeListener implements FontListener {
   final PerformanceScenarioWindow context;

   FontChangeListener(PerformanceScenarioWindow context) {
      this.context = context;
   }

   @Override
   public void fontChanged(final Font font) {
      ErrorLog.runOnUi(new FontChangeTask(this, font));
   }
}
