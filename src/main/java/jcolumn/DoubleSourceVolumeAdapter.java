/*
 * Lets a DoubleSourceVolumeColumn serve as a ValueLookupColumn by forwarding each value lookup,
 * with its volume format, to the wrapped column.
 */
package jcolumn;

import jclient.VolumeFormatType;
import jclient.ClientContext;

/**
 * This is an adapter for {@link DoubleSourceVolumeColumn}.
 *
 * @see DoubleSourceVolumeColumn
 */
class DoubleSourceVolumeAdapter extends ValueLookupColumn
{
  final DoubleSourceVolumeColumn column;
  
  DoubleSourceVolumeAdapter(DoubleSourceVolumeColumn col)
  {
    column = col;
  }

  @Override
  protected Object getValue(ClientContext ctx, VolumeFormatType vft)
  {
    return column.getValue(ctx, vft);
  }
}
