/*
 * Keeps one partition aggregate per integer key of the market data contracts it has seen and lays
 * their rows out in a page's row tree. Partition callbacks feed refresh, which merges the incoming
 * contracts and creates or updates the aggregates; handle and refreshView then place one row per
 * aggregate with a cell per partition slot under it, sync the cell map views and finish and
 * refresh the page. The contracts and aggregates maps persist across calls until clear empties
 * them.
 */
package feature.partitions;

import feature.activitymonitor.ui.RowBinder;
import feature.activitymonitor.ui.RowTreeModel;
import feature.partitions.ui.CellRow;
import feature.partitions.ui.GroupedPositionRow;
import feature.partitions.ui.PartitionHandler;
import feature.partitions.ui.PartitionPage;
import feature.partitions.ui.PositionPartitionRow;

import jalrotor.def.AccountSpec;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

import jclient.ClientContext;
import jclient.ContainerRow;
import jclient.MarketDataContract;

import jtable.row.NodeList;

import jutils.ErrorLog;

public class PartitionManager implements PartitionHandler {
   /**
    * Filled by every refresh and emptied only by clear, so an aggregate keeps being updated after
    * its key stops arriving in the session map.
    */
   private Map<Integer, MarketDataContract> contracts = new HashMap<>();
   private Map<Integer, PartitionAggregate> aggregates = new HashMap<>();
   /**
    * Cell maps keyed by a name that CellRow.keyFor turns into a row key; refreshView gives each
    * its own root CellRow.
    */
   private Map<String, PartitionCellMap> cellMaps = new HashMap<>();

   @Override
   public void onPartitions(Partition partition, PartitionContents data, Map<Integer, MarketDataContract> sessions) {
      // The data is cast to PartitionData; any other PartitionContents throws ClassCastException here.
      this.refresh(partition, (PartitionData)data, sessions);
   }

   @Override
   public void onModel(Partition partition, PartitionChange change, Map<Integer, MarketDataContract> sessions) {
      this.refresh(partition, change, sessions);
   }

   /**
    * With Partition.guard clear, merges the incoming contracts and then walks every known key, not
    * only the new ones: a key without an aggregate gets one built from this partition, data and
    * its contract, and an existing aggregate is updated with this call's session map. Sessions {1}
    * then {2} create aggregate 1, then update 1 and create 2.
    */
   public void refresh(Partition partition, PartitionData data, Map<Integer, MarketDataContract> sessions) {
      boolean guard = Partition.guard;
      this.contracts.putAll(sessions);

      for (Map.Entry<Integer, MarketDataContract> clientPartitions : this.contracts.entrySet()) {
         PartitionAggregate groupPartition = this.aggregates.get(clientPartitions.getKey());
         if (!guard && groupPartition == null) {
            groupPartition = new PartitionAggregate(partition, data, clientPartitions.getValue());
            this.aggregates.put(clientPartitions.getKey(), groupPartition);
         } else {
            groupPartition.update(partition, data, sessions);
         }

         if (guard) {
            break;
         }
      }
   }

   /** Places the rows of the aggregates on the page. */
   public void handle(PartitionPage page) {
      refreshView(page);
   }

   /**
    * Leaves cellMaps and any rows already on a page as they are; the next refresh rebuilds the
    * aggregates from scratch.
    */
   public void clear() {
      this.contracts.clear();
      this.aggregates.clear();
   }

   /**
    * With Partition.guard clear it works in three stages over one iterator variable: place each
    * aggregate row and its cells, then, unless the page hides its cell view, create or sync one
    * CellRow per cell map, and last call finishRows and refresh on the page.
    */
   public void refreshView(PartitionPage page) {
      boolean guard = Partition.guard;
      Iterator iterator = this.aggregates.entrySet().iterator();
      PartitionPage target;

      // Places every aggregate row and its cells in the row tree, then syncs the cell map views.
      while(true) {
         build: {
            Map.Entry entry = null;
            Object current = null;
            int pending;
            cellViews: {
               boolean done;
               groups: {
                  if (iterator.hasNext()) {
                     entry = (Map.Entry)iterator.next();
                     PartitionAggregate groupPartition = (PartitionAggregate)entry.getValue();
                     // An excluded client's aggregate gets no row; a row placed for it earlier is
                     // not removed here.
                     if (groupPartition.getClient().isExcluded()) {
                        continue;
                     }

                     // An aggregate with no values is skipped too, so no empty row is created.
                     done = ErrorLog.isEmpty(groupPartition.getValues());
                     if (guard) {
                        break groups;
                     }

                     if (done && !guard) {
                        continue;
                     }

                     // Found by the aggregate's label in the row model or built new; a new row is
                     // not in the tree until the slot loop below adds it.
                     PositionPartitionRow row = this.getOrCreateRow(page, groupPartition);
                     AtomicReference addedChildren = new AtomicReference<>(new ArrayList());
                     for (Map.Entry<Partition, PartitionSlot> partition : groupPartition.getValues().entrySet()) {
                        Partition key = partition.getKey();
                        PartitionSlot partitionPosition = partition.getValue();
                        ClientContext partitionRow = this.getOrCreateCell(page, groupPartition, key, partitionPosition);
                        // A null tree node means the row is not placed yet; this is checked for
                        // each slot, so the row is placed while handling the first slot that finds
                        // it unplaced.
                        current = row.getTreeNode();
                        if (guard) {
                           pending = 1;
                           break cellViews;
                        }

                        placed: {
                           ClientContext parent;
                           RowTreeModel model;
                           ClientContext moved;
                           attached: {
                              if (!guard) {
                                 rowAdded: {
                                    if (current == null) {
                                       boolean grouped = page.isGrouped();
                                       if (!guard) {
                                          if (grouped) {
                                             // The row goes under the container findGroupRow
                                             // returns for this slot and client, appended after
                                             // its current children; with no container it becomes
                                             // a root.
                                             ContainerRow container = page.findGroupRow(page.getRowModel(), AccountSpec.DEFAULT, partitionPosition, groupPartition.getClient(), row, new AtomicBoolean(), addedChildren, true);
                                             if (!guard) {
                                                if (container != null) {
                                                   NodeList children = container.getTreeNode().getChildren();
                                                   page.getRowModel().insert(container, row, children.size());
                                                   if (!guard) {
                                                      break rowAdded;
                                                   }
                                                }

                                                page.getRowModel().addRoot(row);
                                             }

                                             if (guard) {
                                                page.getRowModel().addRoot(row);
                                             }
                                          } else {
                                             page.getRowModel().addRoot(row);
                                          }
                                       }
                                    }
                                 }

                                 parent = partitionRow;
                                 if (guard) {
                                    break attached;
                                 }

                                 current = parent.getTreeNode();
                              }

                              if (current == null) {
                                 // A cell with no tree node is new and is appended as the row's
                                 // last child.
                                 page.getRowModel().insert(row, partitionRow, row.getTreeNode().getChildren().size());
                                 if (!guard) {
                                    break placed;
                                 }
                              }

                              model = page.getRowModel();
                              moved = partitionRow;
                              if (guard) {
                                 model.remove(moved);
                                 page.getRowModel().insert(row, partitionRow, row.getTreeNode().getChildren().size());
                                 break placed;
                              }

                              // Cells already under this row keep their position, so repeated
                              // refreshes do not reorder them.
                              parent = model.getParent(moved);
                           }

                           // A cell under another row is moved to this one.
                           if (parent != row) {
                              model = page.getRowModel();
                              moved = partitionRow;
                              // Removed before inserting so the cell has a single parent; it lands
                              // as the row's last child.
                              model.remove(moved);
                              page.getRowModel().insert(row, partitionRow, row.getTreeNode().getChildren().size());
                           }
                        }

                        if (guard) {
                           break;
                        }
                     }

                     if (!guard) {
                        continue;
                     }
                  }

                  target = page;
                  if (guard) {
                     break;
                  }

                  // Reached once every aggregate is handled; a hidden cell view goes straight to
                  // finishing the page.
                  done = target.isCellViewHidden();
               }

               if (done) {
                  break build;
               }

               // The iterator is reused for the cell maps; pending 0 means fetch the next entry, 1
               // means process the one held in entry and current.
               iterator = this.cellMaps.entrySet().iterator();
               pending = 0;
            }

            while(true) {
               if (pending == 0) {
                  if (iterator.hasNext()) {
                     entry = (Map.Entry)iterator.next();
                     current = entry.getValue();
                     pending = 1;
                     continue;
                  }

                  break;
               }

               PartitionCellMap cellMap = (PartitionCellMap)current;
               // The view is made on first use as a root CellRow and reused afterwards; syncRows
               // runs for new and existing views alike.
               String viewKey = CellRow.keyFor((String)entry.getKey());
               CellRow view = (CellRow)page.getRowModel().find(viewKey);
               if (guard) {
                  return;
               }

               if (!guard) {
                  if (view == null) {
                     view = new CellRow(page, (String)entry.getKey(), viewKey);
                     page.getRowModel().addRoot(view);
                  }

                  cellMap.syncRows(view, page);
               }

               if (guard) {
                  break;
               }

               pending = 0;
            }
         }

         // finishRows runs before refresh whether the cell view is hidden or not.
         page.finishRows();
         target = page;
         break;
      }

      target.refresh();
   }

   /**
    * Looks up the cell row under the page's key for this slot, account spec and client; an
    * existing row is given the new slot, otherwise a GroupedPositionRow is built with that key.
    * Either way RowBinder binds the slot to the row, which is returned without being added to the
    * model; refreshView does that. A row of another type stored under the key fails the cast.
    */
   protected ClientContext getOrCreateCell(PartitionPage page, PartitionAggregate groupPartition, Partition partition, PartitionSlot partitionPosition) {
      boolean guard = Partition.guard;
      String key = page.rowKey(partitionPosition, partition.getAccountSpec(), groupPartition.getClient());
      GroupedPositionRow partitionRow = (GroupedPositionRow)page.getRowModel().find(key);
      GroupedPositionRow partitionCell = partitionRow;
      if (!guard) {
         if (partitionRow != null) {
            partitionRow.setSlot(partitionPosition);
            if (!guard) {
               RowBinder.bind(partitionPosition, partitionCell);
               return partitionCell;
            }
         }

         partitionCell = new GroupedPositionRow(page, partitionPosition, groupPartition.getClient(), 1, partition, key);
      }

      RowBinder.bind(partitionPosition, partitionCell);
      return partitionCell;
   }

   /**
    * Returns the row stored under the aggregate's label, or a new PositionPartitionRow that is not
    * yet in the model; unlike getOrCreateCell, an existing row is returned as found and not given
    * the current aggregate.
    */
   protected PositionPartitionRow getOrCreateRow(PartitionPage page, PartitionAggregate groupPartition) {
      boolean guard = Partition.guard;
      String key = PositionPartitionRow.labelOf(groupPartition);
      PositionPartitionRow partitionRow = (PositionPartitionRow)page.getRowModel().find(key);
      PositionPartitionRow partitionCell = partitionRow;
      if (!guard) {
         if (partitionRow == null) {
            partitionRow = new PositionPartitionRow(page, groupPartition, 0);
         }

         partitionCell = partitionRow;
      }

      return partitionCell;
   }
}
