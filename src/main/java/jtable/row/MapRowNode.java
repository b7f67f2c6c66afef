/*
 * Root node with no identity: keys that descendants register climb to it and are put into, or
 * removed from, the owning TreeRows key map.
 */
package jtable.row;

/**
 * A RowNode which build a key map
 */
final class MapRowNode extends RowNode
{

   final TreeRows owner ;

   MapRowNode(TreeRows tg)
   {
      super(null) ;
      owner = tg ;
   }

   @Override
   protected void registerKey(KeyedRow sortKey)
   {
      TreeRows.rowsByKeyOf(owner).put(sortKey.getKey(), sortKey) ;
   }

   @Override
   protected void unregisterKey(KeyedRow sortKey)
   {
      TreeRows.rowsByKeyOf(owner).remove(sortKey.getKey()) ;
   }

}
