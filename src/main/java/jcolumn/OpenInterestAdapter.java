/*
 * Adapts a FuturesOpenInterestColumn as a ValueLookupColumn. The row's snapshot formats the field
 * value chosen by the column's field id in the requested volume format.
 */
package jcolumn;

import jclient.VolumeFormatType;
import jclient.PriceSnapshot;
import jclient.ClientContext;

class OpenInterestAdapter extends ValueLookupColumn
{
  final FuturesOpenInterestColumn column;
  
  OpenInterestAdapter(FuturesOpenInterestColumn col)
  {
    column = col;
  }

  @Override
  protected String getValue(ClientContext ctx, VolumeFormatType vft) {
    PriceSnapshot tick = TickerColumn.getSnapshot(ctx);
    // When the snapshot counts as empty, the cell value is null.
    if (PriceSnapshot.isEmpty(tick)) {
      return null;
    }
    return tick.formatVolume(vft,
                getFieldValue(column.getFieldId(), ctx));
  }
}
