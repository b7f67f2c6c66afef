/*
 * Builds a tree of rows, where each node holds one client-context identity, an expanded flag, a
 * parent link and an ordered child list. The constructor links the identity back to its node, so
 * code can go from a row to its node through getNode, as sortChildren and removeIdentity do.
 * Adding or removing a child whose identity is a KeyedRow passes the key up the parent chain until
 * an overriding root, such as MapRowNode, stores it. Some traversals follow the expanded flags
 * (insertRowAt, collectAll, dump, invalidateRows) and others walk the whole subtree.
 */
package jtable.row;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import feature.activitymonitor.ui.TreeRowList;

import jclient.ClientContext;
import jclient.RowData;

import jcolumn.sort.SortDirection;
import jcolumn.sort.SortingService;

import jtable.basic.RowCollection;
import jtable.basic.RowList;

import jutils.ErrorLog;

public class RowNode {

   public static final ClientContext EMPTY = new NullClientContext() ;
   /**
    * Shared sentinel for a node with no children, tested by reference; each add replaces it with a
    * fresh NodeList first, so it stays empty.
    */
   private static final NodeList EMPTY_CHILDREN = new EmptyNodeList() ;

   /**
    * Null for nodes built with a null row, such as the MapRowNode root.
    */
   private final ClientContext identity ;
   private NodeList children ;
   private boolean expanded ;
   private RowNode parent ;

   public ClientContext getIdentity()
   {
      return identity ;
   }

   /** The row of this node: its identity. */
   public ClientContext getRow()
   {
      return identity ;
   }

   public boolean isExpanded() {
      return expanded ;
   }

   /** True when the node is checked: it is expanded and shows the rows under it. */
   public boolean isChecked() {
      return expanded ;
   }

   public NodeList getChildren()
   {
      return children ;
   }

   public boolean hasChildren()
   {
      return children.size() > 0 ;
   }

   public RowNode getParent()
   {
      return parent ;
   }

   public RowNode getParentNode()
   {
      return parent ;
   }

   public void setExpanded(boolean expanded)
   {
      this.expanded = expanded ;
   }

   public RowNode(ClientContext identity)
   {
      children = EMPTY_CHILDREN ;
      this.identity = identity ;

      // This back-link lets sortChildren rebuild its list from sorted identities and lets
      // removeIdentity find a row's node.
      if (identity != null)
      {
         identity.setNode(this) ;
      }
   }

   /**
    * A node for a row of any kind. A row that is no client context is not the node's identity,
    * but still gets the back-link to it.
    */
   public RowNode(RowData row)
   {
      // A RowData that is not a ClientContext gives the node a null identity but is still linked
      // back to the node below.
      this(row instanceof ClientContext ? (ClientContext) row : null) ;
      if (row != null && !(row instanceof ClientContext))
      {
         row.setNode(this) ;
      }
   }

   /** Adds the node, with the rows below it, as the last child. */
   public void addChild(RowNode node)
   {
      addChildNode(node) ;
   }

   /**
    * Unlike removeChildNode, this neither unregisters keys nor clears the children's parent links.
    */
   public void clearChildren()
   {
      children = EMPTY_CHILDREN;
   }

   /**
    * Resets the row index of every row below this node, expanded or not, so that the table finds
    * them again after a rebuild.
    */
   public void clear()
   {
      // Uses getAllRows, so collapsed rows are reset too, but not this node's own identity.
      for (ClientContext row : getAllRows())
      {
         row.setRowIndex(-1) ;
      }
   }

   /** The rows directly below this node. */
   public RowList<ClientContext> getRows()
   {
      return identityView() ;
   }

   /** Every row below this node, in pre-order, ignoring expanded state. */
   public List<ClientContext> getAllRows()
   {
      // Pre-order: for root R with children B (holding C) and D, the result is B, C, D; R's own
      // identity is left out.
      List<ClientContext> rows = new ArrayList<>() ;
      for (int childIndex = 0; childIndex < children.size() ; childIndex++)
      {
         RowNode child = children.get(childIndex) ;
         rows.add(child.getIdentity()) ;
         rows.addAll(child.getAllRows()) ;
      }
      return rows ;
   }

   Collection<ClientContext> collectMatching(RowFilter filterTest)
   {
      Collection<ClientContext> collector = new LinkedList<>() ;

      if (filterTest == null)
      {
         return collector ;
      }
      // Unlike getAllRows, this node's own identity is tested too, and expanded flags are ignored.
      if (filterTest.accepts(identity))
      {
         collector.add(identity) ;
      }

      for (int childIndex = 0; childIndex < children.size() ; childIndex++)
      {
         RowNode row = children.get(childIndex) ;
         collector.addAll(row.collectMatching(filterTest));
      }

      return collector ;
   }

   void addChild(ClientContext ci)
   {
      RowNode newNode = new RowNode(ci) ;

      addChildNode(newNode) ;
   }

   /**
    * Add the rows at the given index where it lies under the current node
    */
   boolean insertRowAt(int index, ClientContext ci, int[] count)
   {
      // count[0] is shared through the whole recursion and counts the visible rows passed so far;
      // a collapsed node adds nothing and returns false.
      boolean success = false ;
      int i ;

      if (expanded)
      {
         for (i = 0; i < children.size() ; i++)
         {
            RowNode child = children.get(i) ;

            // With children X and Y, count starting at 0 and index 2: X makes it 1, Y makes it 2,
            // so the row goes in at i = 1, before Y.
            count[0]++ ;
            if (count[0] == index)
            {
               addChildNodeAt(i, new RowNode(ci)) ;
               success = true ;
               break ;
            }
            if (child.insertRowAt(index, ci, count))
            {
               success = true ;
               break ;
            }
         }
         // If the loop ends one short of the index (index 3 after X and Y leaves count at 2), the
         // row may go at the end of this node.
         if (!success && (count[0] == index - 1) )
         {
            // decide whether the new row goes at the end of this node
            boolean useScriptSorting = (ErrorLog.isNull(identity) ||
             ErrorLog.isEqual(identity.getSortKey(), SortKey.NO_KEY) ||
             ErrorLog.isEqual(ci.getSortKey(), SortKey.NO_KEY) ||
             ErrorLog.isNull(identity)) || (identity.getSortKey().compareTo(ci.getSortKey(), SortDirection.ASCENDING, SortDirection.DESCENDING) == 0) ;

            if (useScriptSorting)
            {
               addChildNode(new RowNode(ci)) ;
               success = true ;
            }
         }
      }
      return success ;
   }

   public void addChildNode(RowNode ni)
   {
      // Detaching first unregisters the key at the old place; a node that is already a child here
      // moves to the end.
      if (ni.parent != null)
      {
         ni.parent.removeChildNode(ni) ;
      }
      if (children == EMPTY_CHILDREN)
      {
         children = new NodeList() ;
      }
      ni.parent = this ;
      children.add(ni) ;
      // Only the added node's own key is registered; keys of rows below it are not.
      if (ni.getIdentity() instanceof KeyedRow)
      {
         KeyedRow key = (KeyedRow) ni.getIdentity() ;
         registerKey(key) ;
      }
   }

   void addChildNodeAt(int index, RowNode ni)
   {
      if (ni.parent != null)
      {
         // The index applies to the list after that removal, so moving a child within the same
         // parent can shift its slot.
         ni.parent.removeChildNode(ni) ;
      }
      if (children == EMPTY_CHILDREN)
      {
         children = new NodeList() ;
      }
      ni.parent = this ;
      children.add(index, ni) ;
      if (ni.getIdentity() instanceof KeyedRow)
      {
         KeyedRow key = (KeyedRow) ni.getIdentity() ;
         registerKey(key) ;
      }
   }

   public void removeChild(RowNode ni)
   {
      removeChildNode(ni) ;
   }

   public void removeChildNode(RowNode ni)
   {
      if (ni.getIdentity() instanceof KeyedRow)
      {
         KeyedRow key = (KeyedRow) ni.getIdentity() ;
         unregisterKey(key);
      }
      children.remove(ni);
      ni.parent = null ;
   }

   void registerKey(KeyedRow sortKey)
   {
      // A plain node forwards to its parent; a chain that ends without an overriding root only
      // logs a warning, and the key is dropped.
      if (parent == null)
      {
         ErrorLog.warn("no parent");
         return;
      }
      parent.registerKey(sortKey) ;
   }

   void unregisterKey(KeyedRow sortKey)
   {
      if (parent == null)
      {
         ErrorLog.warn("no parent");
         return;
      }
      parent.unregisterKey(sortKey);
   }

   NodeList pathToRoot()
   {
      // Collected from leaf up, then reversed, so for R > A > B, B.pathToRoot() gives R, A, B.
      NodeList path = new NodeList() ;
      path.add(this);
      RowNode node = parent ;
      while(node != null)
      {
         path.add(node) ;
         node = node.getParent() ;
      }
      Collections.reverse(path);
      return path ;
   }

   void flatten(List<ClientContext> array)
   {
      // Adds this node's identity first, null for an identity-less root, then the whole subtree in
      // pre-order, whatever the expanded flags.
      array.add(identity) ;
      for (int childIndex = 0; childIndex < children.size() ; childIndex++)
      {
         RowNode child = children.get(childIndex) ;
         if (child == null)
         {
            ErrorLog.error("%s child at %s is null " , children, childIndex) ;
            continue ;
         }
         child.flatten(array) ;
      }
   }

   @Override
   public String toString()
   {
      return (expanded ? "Y " : "N ") + identity ;
   }

   void dump(StringBuilder builder, int depth)
   {
      for (int i = 0; i < depth; i++)
      {
         builder.append(' ') ;
      }

      // A node without identity prints no line, but its children are still dumped, each level
      // indented one more space.
      if (identity != null)
      {
         builder.append(identity.toString()) ;
         if (identity instanceof KeyedRow)
         {
            KeyedRow sk = (KeyedRow)identity ;
            builder.append("  identity=") ;
            builder.append(sk.getKey()) ;
         }
         builder.append("\n") ;
      }
      if (!expanded)
      {
         return ;
      }

      for (int childIndex = 0; childIndex < children.size() ; childIndex++)
      {
         RowNode child = children.get(childIndex) ;
         if (child == null)
         {
            continue ;
         }
         child.dump(builder, depth + 1) ;
      }
   }

   int indexOfChild(RowNode child)
   {
      return this.children.indexOf(child) ;
   }

   boolean containsIdentity(ClientContext ci)
   {
      // Matches by reference, searching every descendant even below collapsed nodes.
      if (identity == ci)
      {
         return true ;
      }
      for (int childIndex = 0; childIndex < children.size() ; childIndex++)
      {
         boolean found = children.get(childIndex).containsIdentity(ci) ;
         if (found)
         {
            return true ;
         }
      }
      return false ;
   }

   /**
    * collect the ClientContext identities of all children, descending into expanded ones
    */
   void collectAll(RowCollection<ClientContext> collector)
   {
      for (int childIndex = 0; childIndex < children.size() ; childIndex++)
      {
         RowNode child = children.get(childIndex) ;
         if (child == null)
         {
            continue ;
         }
         // Leaves out this node's own identity and goes only into expanded children, giving the
         // visible rows beneath it.
         collector.add(child.getIdentity()) ;
         if (child.isExpanded())
         {
            child.collectAll(collector) ;
         }
      }
   }

   /**
    * If the node has children, these should be sorted using the sorting service
    */
   void sortChildren(SortingService sortingService, Comparator identityComparator)
   {
      // Nothing to sort when there are no children
      if (children == EMPTY_CHILDREN)
      {
         return ;
      }
      // Sort this set of nodes by the given sorting service.
      RowList<ClientContext> sorted = sortingService.sort(new ChildListView(this), identityComparator) ;
      // A null result keeps the current order; every level is still sorted below, whatever the
      // expanded flags.
      if (sorted != null)
      {
         // Only the list order changes: parent links and key registrations are left as they are.
         children.clear() ;
         for (ClientContext ci : sorted)
         {
            children.add(ci.getNode()) ;
         }
      }
      // Now recurse down through the tree
      for (int childIndex = 0; childIndex < children.size() ; childIndex++)
      {
         RowNode child = children.get(childIndex) ;
         if (child == null)
         {
            continue ;
         }
         child.sortChildren(sortingService, identityComparator) ;
      }
   }

   private NodeIterator nodeIterator()
   {
      return new NodeIterator(this) ;
   }


   /**
    * Method identityView.
    * @return RowList<ClientContext>
    */
   public RowList<ClientContext> identityView()
   {
      return new ChildListView(this);
   }


   /**
    * Method removeIdentity.
    * @param  ci ClientContext
    */
   public void removeIdentity(ClientContext ci)
   {
      // Works on the row's own node and its real parent, which need not be this node; rows not in
      // a tree are ignored.
      if (ci.getNode() == null)
      {
         return;
      }
      if (ci.getNode().getParent() == null)
      {
         return;
      }
      ci.getNode().getParent().removeChildNode(ci.getNode());
   }


   /**
    * Method invalidateRows.
    */
   public void invalidateRows()
   {
      Iterator<RowNode> iter = children.iterator() ;
      while(iter.hasNext())
      {
         RowNode node = iter.next() ;
         // Every child must have an identity here. Unlike clear, rows under collapsed nodes keep
         // their index.
         node.getIdentity().setRowIndex(-1) ;
         if (node.expanded)
         {
            node.invalidateRows() ;
         }
      }
   }


   /**
    * Method createView.
    * @param  ts TreeRows
    * @return TreeRowList
    */
   public TreeRowList createView(TreeRows ts)
   {
      return new NodeCollectionView(this, ts) ;
   }


   /**
    * Method childrenOf.
    * @param  ni RowNode
    * @return NodeList
    */
   static NodeList childrenOf(RowNode ni)
   {
      // Static accessors let ChildListView read another node's private fields without public
      // getters.
      return ni.children;
   }


   /**
    * Method iteratorOf.
    * @param  ni RowNode
    * @return NodeIterator
    */
   static NodeIterator iteratorOf(RowNode ni)
   {
      return ni.nodeIterator() ;
   }


   /**
    * Method identityOf.
    * @param  ni RowNode
    * @return ClientContext
    */
   static ClientContext identityOf(RowNode ni)
   {
      return ni.identity ;
   }

}
