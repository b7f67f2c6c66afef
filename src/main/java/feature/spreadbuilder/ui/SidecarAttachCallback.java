/*
 * Receives the sidecar window once the launcher has made it and attaches it to the view held by
 * the listener that started the launch.
 */
package feature.spreadbuilder.ui;

import jalrotor.models.Callback;

import veldaren.sidecar.SidecarWindow;

class SidecarAttachCallback implements Callback<SidecarWindow> {

    final OpenSidecarListener openListener;

    SidecarAttachCallback(OpenSidecarListener openSidecarListener) {
        openListener = openSidecarListener;
    }

    @Override
    public void execute(SidecarWindow w) {
        openListener.view.attachSidecar(w);
    }
}
