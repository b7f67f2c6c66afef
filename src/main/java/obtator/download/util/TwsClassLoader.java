/*
 * URLClassLoader subclass that adds no behaviour of its own.
 */
package obtator.download.util;

import java.net.URL;
import java.net.URLClassLoader;

class TwsClassLoader
  extends URLClassLoader
{
  public TwsClassLoader(URL[] urls, ClassLoader parent)
  {
    super(urls, parent);
  }
}
