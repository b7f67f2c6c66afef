package obtator.teltelio;

import obtator.iserver.IsvToken;

public abstract interface AuthLifecycleListener
{
  public abstract void onStart();

  public abstract void onStop();

  public abstract void onServerChanged(IsvToken token);
}
