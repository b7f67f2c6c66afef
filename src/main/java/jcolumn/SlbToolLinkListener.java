/*
 * Handles activated links in the shortable description. The link description either opens the
 * short-sell help topic or opens the SLB tool, with fee id, contract id and exchange parsed from
 * the link text.
 */
package jcolumn;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.swing.event.HyperlinkEvent;
import javax.swing.event.HyperlinkListener;

import jutils.ErrorLog;

/**
 * This listener handles the links in the shortable column description.
 */
class SlbToolLinkListener implements HyperlinkListener
{
  final jcolumn.SlbToolOwner owner;

  SlbToolLinkListener(jcolumn.SlbToolOwner owner)
  {
    this.owner = owner;
  }

  // HyperlinkListener methods
  @Override
  public void hyperlinkUpdate(HyperlinkEvent evt)
  {
    HyperlinkEvent.EventType type = evt.getEventType();
    // Only ACTIVATED events act; ENTERED and EXITED events are ignored.
    if (HyperlinkEvent.EventType.ACTIVATED.equals(type))
    {
      String desc = evt.getDescription();
      if ("description".equals(desc))
      {
        trader.common.HelpTopic.SHORT_SELL_FIELDS.showHelp();
      }
      else
      if (desc != null && desc.startsWith("slbTool_"))
      {
        // For example, "slbTool_12_345_X" gives fee id 12, contract id 345 and exchange X; a
        // prefixed description that does not match is ignored.
        Pattern pattern = Pattern.compile("slbTool_(\\d+)_(\\d+)_(\\S*)");
        Matcher matcher = pattern.matcher(desc);
        if (matcher.matches())
        {
          int feeId = Integer.parseInt(matcher.group(1));
          int contractId = Integer.parseInt(matcher.group(2));
          // An empty exchange part, as in "slbTool_12_345_", becomes ANYEXCH.
          String exchange = ErrorLog.isBlank(matcher.group(3)) ? "ANYEXCH" : matcher.group(3);
          Column.getSlb().getLinks().showTool(feeId, exchange, "ShowSLBTool",
              new SlbToolCallback(this, contractId, feeId, exchange));
        }
      }
      else
        ErrorLog.error("ShortableColumn: unknown description: " + desc);
    }
  }
}
