package veldaren.sidecar;

import jalrotor.models.Callback;

/**
 * Closes a sidecar window once closing it was confirmed.
 */
class CloseCallback implements Callback<Boolean>
{
    final SidecarWindow sidecar;
    final Object source;

    CloseCallback(SidecarWindow sidecar, Object source)
    {
        this.sidecar = sidecar;
        this.source = source;
    }

    @Override
    public void execute(Boolean confirmed)
    {
        if (!Boolean.TRUE.equals(confirmed))
            return;
        if (sidecar.isClosable())
        {
            sidecar.onClose();
            sidecar.dismiss();
        }
    }
}
