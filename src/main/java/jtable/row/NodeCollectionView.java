package jtable.row;

import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import feature.activitymonitor.ui.TreeRowList;

import jclient.ClientContext;

/**
 * Adapter exposing one node's children as a TreeRowList. Reads go straight to the node, and
 * changes go through the TreeRows delegate. Unsupported operations throw.
 */
class NodeCollectionView implements TreeRowList
{

   final RowNode node;
   /**
    * Local to this view and filled only by insertRow and emptied by remove. findRow ignores it and
    * asks the delegate.
    */
   private final Map<String, KeyedRow> identityMap;
   private final TreeRows delegate;

   /**
    * Method iterator.
    * @return Iterator<ClientContext>
    * @see     TreeRowList#iterator()
    */
   @Override
   public Iterator<ClientContext> iterator()
   {
      throw new UnsupportedOperationException();
   }

   /**
    * Method contains.
    * @param  id Object
    * @return boolean
    * @see     TreeRowList#contains(Object)
    */
   @Override
   public boolean contains(Object id)
   {
      throw new UnsupportedOperationException();
   }

   /**
    * Method clear.
    * @see     TreeRowList#clear()
    */
   @Override
   public void clear()
   {
      throw new UnsupportedOperationException();
   }

   /**
    * Method remove.
    * @param  index int
    * @return ClientContext
    * @see     TreeRowList#remove(int)
    */
   @Override
   public ClientContext remove(int index)
   {
      throw new UnsupportedOperationException();
   }

   /**
    * Method toList.
    * @return List<ClientContext>
    * @see     TreeRowList#toList()
    */
   @Override
   public List<ClientContext> toList()
   {
      throw new UnsupportedOperationException();
   }

   /**
    * Method rowCount.
    * @return int
    * @see     TreeRowList#rowCount()
    */
   @Override
   public int rowCount()
   {
      throw new UnsupportedOperationException();
   }

   /**
    * Method indexOf.
    * @param  id Object
    * @return int
    * @see     TreeRowList#indexOf(Object)
    */
   @Override
   public int indexOf(Object id)
   {
      throw new UnsupportedOperationException();
   }

   /**
    * Method resolveRow.
    * @param  element ClientContext
    * @return ClientContext
    * @see     TreeRowList#resolveRow(ClientContext)
    */
   @Override
   public ClientContext resolveRow(ClientContext element)
   {
      throw new UnsupportedOperationException();
   }

   /**
    * Constructor for NodeCollectionView.
    * @param ni RowNode
    * @param ts TreeRows
    */
   NodeCollectionView(RowNode ni, TreeRows ts)
   {
      node = ni;
      identityMap = new HashMap<String, KeyedRow>();
      delegate = ts ;
   }

   /**
    * Method size.
    * @return int
    * @see     TreeRowList#size()
    */
   @Override
   public int size()
   {
      return node.getChildren().size();
   }

   /**
    * Method get.
    * @param  rowPos int
    * @return ClientContext
    * @see     TreeRowList#get(int)
    */
   @Override
   public ClientContext get(int rowPos)
   {
      // Out-of-range positions return null instead of throwing.
      RowNode child = (rowPos < 0 || rowPos >= size()) ? null : node.getChildren().get(rowPos) ;

      return (child == null) ? null : child.getIdentity();
   }


   /**
    * Method append.
    * @param  ci ClientContext
    * @return int
    * @see     TreeRowList#append
    */
   @Override
   public int append(ClientContext ci)
   {
      // Always adds under this view's node. Returns 0 whatever position the row lands at.
      delegate.addChild(node.getIdentity(), ci);

      return 0 ;
   }

   /**
    * Method insert.
    * @param  index int
    * @param  ci ClientContext
    * @return int
    * @see     TreeRowList#insert
    */
   @Override
   public int insert(int index, ClientContext ci)
   {
      // The index is passed to the delegate unchanged. The return value is always 0.
      delegate.insertChild(node.getIdentity(), ci, index);
      return 0 ;
   }

   /**
    * Method remove.
    * @param  id Object
    * @return boolean
    * @see     TreeRowList#remove(Object)
    */
   @Override
   public boolean remove(Object id)
   {
      // id must be a KeyedRow, otherwise the cast throws before anything is removed.
      identityMap.remove((((KeyedRow) id).getKey()));
      return delegate.remove(id);
   }

   /**
    * Method findRow.
    * @param  key String
    * @return ClientContext
    * @see     TreeRowList#findRow(String)
    */
   @Override
   public ClientContext findRow(String key)
   {
      return delegate.findRow(key);
   }

   /**
    * Method insertRow.
    * @param  parent ClientContext
    * @param  child ClientContext
    * @param  index int
    * @see     TreeRowList#insertRow(ClientContext, ClientContext, int)
    */
   @Override
   public void insertRow(ClientContext parent, ClientContext child, int index)
   {
      // The parent may be any row, not only this view's node. The child must be a KeyedRow.
      delegate.insertChild(parent, child, index);
      KeyedRow sortKey = (KeyedRow) child;
      identityMap.put((sortKey.getKey()), sortKey);
   }

   /**
    * Method setRowFlag.
    * @param  key ClientContext
    * @param  expand boolean
    * @see     TreeRowList#setRowFlag(ClientContext, boolean)
    */
   @Override
   public void setRowFlag(ClientContext key, boolean expand)
   {
      delegate.setExpanded(key, expand) ;
   }

   /**
    * Method select.
    * @param  filter RowFilter
    * @return Collection<ClientContext>
    * @see     TreeRowList#select(RowFilter)
    */
   @Override
   public Collection<ClientContext> select(RowFilter filter)
   {
      return delegate.select(filter);
   }
}
