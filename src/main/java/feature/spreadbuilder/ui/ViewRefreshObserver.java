/*
 * Reacts to any notification from an Observable by queuing a ViewRefreshTask through
 * ErrorLog.invokeLater; neither the source nor the argument is read.
 */
package feature.spreadbuilder.ui;

import java.util.Observable;
import java.util.Observer;

import jutils.ErrorLog;

class ViewRefreshObserver implements Observer {

    final SpreadBuilderSelection view;

    ViewRefreshObserver(SpreadBuilderSelection spreadBuilderSelection) {
        view = spreadBuilderSelection;
    }

    @Override
    public void update(Observable o, Object arg) {
        ErrorLog.invokeLater(new ViewRefreshTask(this));
    }
}
