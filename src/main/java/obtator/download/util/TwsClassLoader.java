package obtator.download.util;

import java.net.URL;
import java.net.URLClassLoader;

class TwsClassLoader
  extends URLClassLoader
{
  public TwsClassLoader(URL[] paramArrayOfURL, ClassLoader paramClassLoader)
  {
    super(paramArrayOfURL, paramClassLoader);
  }
}
