/*
 * Disposes a template dialog sidecar when run; SidecarFactory registers it as the done callback of
 * that sidecar's controller.
 */
package feature.portfoliobuilder.ui;

import feature.pb.ui.sidecar.TemplateDialogSidecar;

class DisposeRunnable implements Runnable
{

    final TemplateDialogSidecar window;

    final SidecarFactory owner;

    DisposeRunnable(SidecarFactory outer, TemplateDialogSidecar templatedialogsidecar)
    {
        super();

        owner = outer;
        window = templatedialogsidecar;
    }


    @Override
    public void run()
    {
        window.dispose();
    }
}
