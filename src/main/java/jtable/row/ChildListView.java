package jtable.row;

import java.util.Iterator;
import java.util.List;

import jclient.ClientContext;

import jtable.basic.RowList;

/**
 * Read-only view of a node's children as identities. sortChildren hands it to the sorting service.
 * It fetches the list on each call, so it follows a list swapped in by the add or clear methods.
 * All mutators throw UnsupportedOperationException.
 */
class ChildListView extends RowList<ClientContext>
{

   final RowNode owner ;

   ChildListView(RowNode no)
   {
      owner = no ;
   }

   /**
    * Method get.
    * @param  i int
    * @return ClientContext
    * @see     RowList#get(int)
    */
   @Override
   public ClientContext get(int i)
   {
      return RowNode.childrenOf(owner).get(i).getIdentity();
   }

   /**
    * Method size.
    * @return int
    * @see     RowList#size()
    */
   @Override
   public int size()
   {
      return RowNode.childrenOf(owner).size();
   }

   /**
    * Method iterator.
    * @return Iterator<ClientContext>
    * @see     RowList#iterator()
    */
   @Override
   public Iterator<ClientContext> iterator()
   {
      return RowNode.iteratorOf(owner);
   }

   /**
    * Method contains.
    * @param  id Object
    * @return boolean
    * @see     RowList#contains(Object)
    */
   @Override
   public boolean contains(Object id)
   {
      // Uses indexOf, so membership is by reference, not equals.
      return indexOf(id) != -1;
   }

   /**
    * Method clear.
    * @see     RowList#clear()
    */
   @Override
   public void clear()
   {
      throw new UnsupportedOperationException();
   }

   /**
    * Method append.
    * @param  row ClientContext
    * @return int
    * @see     RowList#append
    */
   @Override
   public int append(ClientContext row)
   {
      throw new UnsupportedOperationException();
   }

   /**
    * Method insert.
    * @param  i int
    * @param  row ClientContext
    * @return int
    * @see     RowList#insert
    */
   @Override
   public int insert(int i, ClientContext row)
   {
      throw new UnsupportedOperationException();
   }

   /**
    * Method remove.
    * @param  i int
    * @return ClientContext
    * @see     RowList#remove(int)
    */
   @Override
   public ClientContext remove(int i)
   {
      throw new UnsupportedOperationException();
   }

   /**
    * Method remove.
    * @param  id Object
    * @return boolean
    * @see     RowList#remove(Object)
    */
   @Override
   public boolean remove(Object id)
   {
      throw new UnsupportedOperationException();
   }

   /**
    * Method toList.
    * @return List<ClientContext>
    * @see     RowList#toList()
    */
   @Override
   public List<ClientContext> toList()
   {
      throw new UnsupportedOperationException();
   }

   /**
    * Method rowCount.
    * @return int
    * @see     RowList#rowCount()
    */
   @Override
   public int rowCount()
   {
      // Same as size. Collapsed children still count as one row each.
      return RowNode.childrenOf(owner).size();
   }

   /**
    * Method indexOf.
    * @param  id Object
    * @return int
    * @see     RowList#indexOf(Object)
    */
   @Override
   public int indexOf(Object id)
   {
      // Reference comparison. Returns -1 when absent.
      for (int i = 0; i < RowNode.childrenOf(owner).size() ; i++)
      {
         if (RowNode.identityOf(RowNode.childrenOf(owner).get(i)) == id)
         {
            return i;
         }
      }
      return -1;
   }

}
