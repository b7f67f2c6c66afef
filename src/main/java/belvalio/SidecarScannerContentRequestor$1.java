package belvalio;

import jutils.ErrorLog;

import scanner.sidecar.ScannerResponseListener;
import scanner.sidecar.SidecarScannerManager;

import trader.common.factory.ContentFactory;
import trader.common.factory.RestoratorCallback;

class SidecarScannerContentRequestor$1
    implements ScannerResponseListener
{

    /**
     * Ignores responses until the manager reports loaded, then removes itself so the load is
     * queued only once, and hands the work to ErrorLog.invokeLater.
     */
    @Override
    public void onResponse()
    {
        if(AbstractContent.controlFlag == 0)
        {
            if(!SidecarScannerManager.isLoaded())
                return;
            SidecarScannerContentRequestor.getScannerManager().removeListener(this);
        }
        ErrorLog.invokeLater(new SidecarScannerContentRequestor$1$1(this));
    }

    SidecarScannerContentRequestor$1(SidecarScannerContentRequestor requestor, ContentFactory factory, RestoratorCallback callback)
    {
        this$0 = requestor;
        val$factory = factory;
        val$restoratorCallback = callback;
    }

    final ContentFactory val$factory;
    final RestoratorCallback val$restoratorCallback;
    final SidecarScannerContentRequestor this$0;
}
