/*
 * Hashtable from string keys to string column ordinals, declared to XML storage with String as its
 * only value class. Like any Hashtable it rejects null keys and values.
 */
package belvalio;

import java.util.Hashtable;

import jxmlable.MapOfXmlables;
import jxmlable.Xmlable;

public class ColumnOrdinalsMap
    extends Hashtable<String, String>
    implements MapOfXmlables<String>, Xmlable
{
  private static final Class[] ALL_SUPPORTED_CLASSES = {String.class};


  @Override
  public Class<String> getValueClass()
  {
    return String.class;
  }

  @Override
  public Class[] getSupportedClasses()
  {
    return ALL_SUPPORTED_CLASSES;
  }

  @Override
  public String getXmlTypeName()
  {
    return "ColumnOrdinalsMap";
  }
}
