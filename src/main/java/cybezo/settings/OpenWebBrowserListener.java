/*
 * Click handler that opens a link through the browser service registered as WebBrowserMgr,
 * skipping the open when ErrorLog.isEmpty reports the URL empty.
 */
package cybezo.settings;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.naming.NameNotFoundException;

import jclient.action.WebBrowser;

import jutils.ErrorLog;

class OpenWebBrowserListener implements ActionListener {
    final ChartSettingsDialog settings;
    final ColorSettingsHolder owner;

    OpenWebBrowserListener(ColorSettingsHolder colorSettingsHolder, ChartSettingsDialog chartSettingsDialog) {
        this.owner = colorSettingsHolder;
        this.settings = chartSettingsDialog;
    }

    @Override
    public void actionPerformed(ActionEvent actionEvent) {
        try {
            // A failed lookup is only logged, and the click does nothing; the URL is read for the
            // check and for the open from two separate ChartSettingsDialog contexts.
            WebBrowser browser = (WebBrowser) ChartSettingsDialog.getLookupContext().services().lookup("WebBrowserMgr");

            if (!ErrorLog.isEmpty(ChartSettingsDialog.getUrlCheckContext().links().getUrl())) {
                browser.open(ChartSettingsDialog.getUrlOpenContext().links().getUrl());
            }
        } catch (NameNotFoundException e) {
            ErrorLog.logError(e);
        }
    }
}
