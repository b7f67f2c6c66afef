/*
 * XML-serialisable list of MetaColumnContent items, declaring that element class and a null
 * element name, which can be wrapped in a MetaColumnContentView.
 */
package trader.qx;

import java.util.ArrayList;

import jxmlable.DontObfuscate;
import jxmlable.ListOfXmlables;

public class ArMetaColumnContent extends ArrayList<MetaColumnContent>
    implements ListOfXmlables<MetaColumnContent>, DontObfuscate {
  @Override
    public Class<MetaColumnContent> elementClass() {
    return MetaColumnContent.class;
  }

  @Override
    public String elementName() {
    return null;
  }

  public MetaColumnContentView createView() {
    return new MetaColumnContentView(this);
  }
}
