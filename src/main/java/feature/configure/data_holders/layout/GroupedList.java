/*
 * Swing panel that lists a collection of items in a JList, either under collapsible group headers
 * or as one sorted flat list, filtered by a search field. rebuildEntries drives each refresh: it
 * applies the search filter, then regroupItems files items into GroupNode objects and lays out
 * headers and rows via updateTooltips, or rebuildList builds the flat list. Every row lives in the
 * entries list backing the JList model, so each rebuild replaces its contents and then fires a
 * change. Group expand, collapse and check changes run as transitions chained through the callback
 * field. Behaviour below assumes the static guardFlag is zero; non-zero values make many loops
 * stop after one element.
 */
package feature.configure.data_holders.layout;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.GridLayout;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.ButtonGroup;
import javax.swing.Icon;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.UIManager;

import jclient.AppContext;

import ji18n.Language;

import veldaren.ListBackedModel;

import jutils.ErrorLog;

import trader.common.ActionKeys;
import trader.common.FontUtil;
import trader.common.qfilter.SearchField;
import trader.common.tag.TaggedRadioButton;

public abstract class GroupedList<Group extends Comparable<Group>, Item extends GroupedItem<Group>> extends JPanel
{
   /**
    * UIManager.getColor gives null when the look and feel defines no such key; the value is read
    * once at class load and exposed through getDisabledFadeColor.
    */
   private static final Color disabledFadeColor = UIManager.getColor("Feature.disabledFadeColor");
   private static final Icon groupIcon = ActionKeys.IconFactory.createIcon();
   private static final Icon arrowIcon = veldaren.plaf.ArrowIcons.create(5);
   protected final Collection<? extends Item> items;
   /**
    * Single mutable row list shared by entryModel and entriesView; it is changed in place, and the
    * JList only hears of changes when entryModel.fireChanged runs.
    */
   private final List<ListEntry> entries = new ArrayList<>();
   private final ListBackedModel<ListEntry, List<ListEntry>> entryModel = new ListBackedModel<>(entries);
   private final Comparator<Item> itemComparator;
   /**
    * The TreeMap keeps groups in the natural order of Group, which sets the order of headers;
    * natural ordering rejects null keys, so regroupItems screens groups through isNullGroup before
    * touching the map.
    */
   private final Map<Group, GroupNode> groups = new TreeMap<>();
   private final ItemFilter<Item, Collection<? extends Item>> filter = new ItemFilterImpl(this, null);
   /**
    * Read-only view for subclasses; it wraps the same list, so it reflects every later rebuild.
    */
   protected final List<ListEntry> entriesView = Collections.unmodifiableList(entries);
   protected final JList list = new JList<>(entryModel);
   protected final JRadioButton sortButton = new TaggedRadioButton("Sort");
   protected final JRadioButton groupButton = new TaggedRadioButton("Group");
   protected final SearchField searchField = new SearchField();
   private final SearchHighlighter highlighter = new SearchHighlighter(this);
   /**
    * Completion callback of the latest transition; runTransition queues the next transition's
    * start on it and then replaces it.
    */
   protected CompletionCallback callback;
   /**
    * Set by onAdd before AddTask runs and cleared by applyToItems on each of its exits; volatile
    * so other threads read the current value.
    */
   protected volatile boolean busy;
   /**
    * When false, new groups start expanded, regroup expands all groups, and the flat list drops
    * items for which isIncluded is true; when true, groups start collapsed and the flat list keeps
    * those items.
    */
   protected boolean descending;
   /**
    * True while a search filter is applied; updateTooltips then lists the rows of collapsed groups
    * too.
    */
   private boolean searchActive;
   /**
    * Read by GroupEntry and VisibilityTransition as well; zero gives the behaviour described
    * throughout.
    */
   public static int guardFlag;

   protected static AppContext getConfig()
   {
      return AppContext.getInstance();
   }

   /**
    * Both radio buttons join one ButtonGroup, so selecting one clears the other, and grouping
    * starts selected; building the layout and attaching listeners are separate steps.
    */
   public GroupedList(Collection<? extends Item> items, Comparator<Item> itemComparator)
   {
      this.items = items;
      this.itemComparator = itemComparator;
      this.list.setCellRenderer(new CellRenderer(this));
      ButtonGroup buttonGroup = new ButtonGroup();
      buttonGroup.add(this.groupButton);
      buttonGroup.add(this.sortButton);
      this.groupButton.setSelected(true);
   }

   /**
    * Ends by rebuilding entries so the list is filled as soon as the layout exists.
    */
   protected void buildLayout(String title) {
      JPanel buttonPanel = new JPanel(new GridLayout(1, 2));
      buttonPanel.add(this.groupButton);
      buttonPanel.add(this.sortButton);
      JScrollPane scrollPane = new JScrollPane(this.list);
      JPanel searchPanel = new JPanel();
      searchPanel.setLayout(new BoxLayout(searchPanel, BoxLayout.PAGE_AXIS));
      searchPanel.add(this.searchField);
      searchPanel.add(Box.createVerticalStrut(10));
      JPanel mainPanel = new JPanel(new BorderLayout());
      mainPanel.setBorder(FontUtil.createBorder(title));
      mainPanel.add(searchPanel, "North");
      mainPanel.add(Box.createVerticalStrut(40));
      mainPanel.add(scrollPane);
      mainPanel.add(buttonPanel, "South");
      this.setLayout(new BorderLayout());
      this.add(mainPanel, "Center");
      this.rebuildEntries();
   }

   protected void attachListeners() {
      this.searchField.addListener(new FilterChangeListener(this));
      this.searchField.addListener(new FilterClearListener(this));
      this.list.addMouseListener(new ClickListener(this));
      this.list.addMouseListener(new DoubleClickListener(this));
      this.list.addMouseMotionListener(new MouseMotionHandler(this));
      ToggleListener toggleListener = new ToggleListener(this);
      this.groupButton.addActionListener(toggleListener);
      this.sortButton.addActionListener(toggleListener);
   }

   public void onConfigUpdated() {
      ErrorLog.execute(new ConfigRefreshTask(this));
   }

   /**
    * JList.locationToIndex returns the nearest row, so a click below the last row reaches the last
    * entry; locationToEntryIndex applies the stricter in-bounds test.
    */
   protected void handleMouseClick(MouseEvent event) {
      int index = this.list.locationToIndex(event.getPoint());
      if (index != -1) {
         this.entries.get(index).onMouseClick(event);
      }

   }

   /**
    * Collects the items of selected ItemEntry rows, skipping group headers and indices past the
    * current entries; AddTask then runs on the calling thread with busy already set.
    */
   public void onAdd() {
      int guard = guardFlag;
      int[] selectedIndices = this.list.getSelectedIndices();
      List selectedItems = new ArrayList();
      int position = 0;

      while (position < selectedIndices.length) {
         int index = selectedIndices[position];
         if (guard != 0) {
            return;
         }

         if (index < this.entries.size()) {
            ListEntry entry = this.entries.get(index);
            if (entry instanceof ItemEntry) {
               selectedItems.add(((ItemEntry) entry).getItem());
            }
         }

         ++position;
      }

      this.busy = true;
      (new AddTask(this, selectedItems)).run();
   }

   /**
    * Stops at the first item canAdd rejects, leaving earlier items applied and skipping
    * refreshSelection; busy is cleared on every exit. Example: for items A, B, C with B rejected,
    * onItemSelected runs only for A.
    */
   protected void applyToItems(List<Item> toApply, Runnable onDone) {
      int guard = guardFlag;
      Iterator<Item> iterator = toApply.iterator();

      while (iterator.hasNext()) {
         Item item = iterator.next();
         if (guard != 0) {
            this.busy = false;
            return;
         }

         if (!this.canAdd(item, onDone)) {
            this.busy = false;
            return;
         }

         this.onItemSelected(item);
      }

      this.refreshSelection();
      this.busy = false;
   }

   /**
    * rebuildEntries clears the selection, so the index is captured first and restored only if it
    * still falls inside the new entries. Example: index 7 with 5 new entries leaves nothing
    * selected; -1 restores nothing.
    */
   protected void refreshSelection() {
      int selectedIndex = this.list.getSelectedIndex();
      this.rebuildEntries();
      if (selectedIndex < 0 && guardFlag == 0) {
         return;
      }

      if (selectedIndex < this.entries.size()) {
         this.list.setSelectedIndex(selectedIndex);
      }

   }

   protected void setCallback(CompletionCallback callback) {
      this.callback = callback;
   }

   protected void onSort() {
      this.rebuildEntries();
   }

   /**
    * With guardFlag zero every group's default expansion becomes the opposite of descending before
    * the rows are rebuilt.
    */
   protected void regroup() {
      boolean expand = this.descending;
      if (guardFlag == 0) {
         expand = !expand;
      }

      this.setGroupsExpanded(this.groups.values(), expand);
      this.rebuildEntries();
   }

   /**
    * Subclass hooks: by default every item may be added, selection does nothing, and no item
    * counts as included, priority or excluded.
    */
   protected boolean canAdd(Item item, Runnable onDone) {
      return true;
   }

   protected void onItemSelected(Item item) {
   }

   /**
    * Included items are folded into the tooltip of checked groups instead of getting a row, and
    * are dropped from the flat list unless descending is true.
    */
   protected boolean isIncluded(Object item) {
      return false;
   }

   protected boolean isPriority(Item item) {
      return false;
   }

   protected boolean isExcluded(Item item) {
      return false;
   }

   protected boolean isNullGroup(Group group) {
      return group == null;
   }

   /**
    * Acts only when grouping is on and the item has a group; otherwise onDone never runs.
    */
   protected void toggleItemGroup(boolean immediate, Item item, Runnable onDone) {
      int guard = guardFlag;
      Group group = item.getGroup();
      if (this.groupButton.isSelected() && group != null) {
         // An already expanded group needs nothing, and onDone is not run.
         if (guard == 0 && this.isGroupSelected(group)) {
            return;
         }

         GroupNode node = this.findGroup(group);
         runCallback: {
            // A group not in the map skips the expansion and goes straight to running onDone, when
            // one is given.
            if (guard == 0 && node == null) {
               break runCallback;
            }

            boolean expand = node.isExpanded();
            if (guard == 0) {
               if (expand) {
                  break runCallback;
               }

               // The group is collapsed here; immediate chooses between setting the flag at once,
               // with no rebuild and no onDone, and animating the expansion, which receives
               // onDone.
               expand = immediate;
            }

            if (expand) {
               node.setExpanded(true);
               if (guard == 0) {
                  return;
               }
            }

            this.animateGroups(Collections.singletonList(node), true, onDone);
            if (guard == 0) {
               return;
            }
         }

         if (guard == 0 && onDone == null) {
            return;
         }

         onDone.run();
      }

   }

   /**
    * Example: when ErrorLog.isEmpty(searchText) is false and grouping is on, items pass through
    * filter, searchActive becomes true, the highlighter gets the text and regroupItems receives
    * notSearching false; when it is true and sorting is on, all items go unfiltered to
    * rebuildList.
    */
   protected void rebuildEntries() {
      int guard = guardFlag;
      Collection<? extends Item> shown = this.items;
      String searchText = this.searchField.getSearchText();
      boolean searching = ErrorLog.isEmpty(searchText);
      if (guard == 0) {
         searching = !searching;
      }

      if (guard == 0) {
         if (searching) {
            this.filter.setPattern(searchText);
            shown = this.filter.apply(shown);
            this.searchActive = true;
            this.highlighter.setSearchText(searchText);
            if (guard != 0) {
               this.searchActive = false;
               this.highlighter.setSearchText("");
            }
         } else {
            this.searchActive = false;
            this.highlighter.setSearchText("");
         }
      } else {
         this.highlighter.setSearchText("");
      }

      if (guard == 0) {
         if (this.groupButton.isSelected()) {
            boolean notSearching = searching;
            if (guard == 0) {
               notSearching = !notSearching;
            }

            this.regroupItems(shown, notSearching);
            if (guard != 0) {
               this.rebuildList(shown);
            }
         } else {
            this.rebuildList(shown);
         }
      } else {
         this.rebuildList(shown);
      }

      // The rebuild helpers change entries without notifying the model, so this fire is what
      // updates the list; the selection is then cleared because old indices may now point at other
      // rows.
      this.entryModel.fireChanged();
      this.list.clearSelection();
   }

   /**
    * These setters only change node state; of them, only setGroupsVisible goes on to rebuild the
    * rows.
    */
   protected void setGroupsExpanded(Iterable<GroupNode> nodes, boolean expanded) {
      int guard = guardFlag;
      Iterator<GroupNode> iterator = nodes.iterator();

      while (iterator.hasNext()) {
         GroupNode node = iterator.next();
         node.setExpandedDefault(expanded);
         if (guard != 0) {
            break;
         }
      }

   }

   protected void setGroupsSelected(Iterable<GroupNode> nodes, boolean selected) {
      int guard = guardFlag;
      Iterator<GroupNode> iterator = nodes.iterator();

      while (iterator.hasNext()) {
         GroupNode node = iterator.next();
         node.setSelected(selected);
         if (guard != 0) {
            break;
         }
      }

   }

   /**
    * After changing item visibility the rows are rebuilt by updateTooltips and the model is
    * notified; with guardFlag non-zero it returns after the first node without either.
    */
   protected void setGroupsVisible(Iterable<GroupNode> nodes, boolean visible) {
      int guard = guardFlag;
      Iterator<GroupNode> iterator = nodes.iterator();

      while (iterator.hasNext()) {
         GroupNode node = iterator.next();
         node.setItemsVisible(visible);
         if (guard != 0) {
            return;
         }
      }

      this.updateTooltips();
      this.entryModel.fireChanged();
   }

   /**
    * Reports the group's expanded state, and false for a group not in the map.
    */
   public boolean isGroupSelected(Group group) {
      GroupNode node = this.groups.get(group);
      if (guardFlag == 0 && node == null) {
         return false;
      }

      return node.isExpanded();
   }

   /**
    * Only groups whose expanded state differs from the target are animated, so with no change
    * animateGroups returns at once.
    */
   protected void selectAllGroups(boolean expanded) {
      int guard = guardFlag;
      Collection<GroupNode> nodes = this.groups.values();
      List<GroupNode> changed = new ArrayList<>(nodes.size());
      Iterator<GroupNode> iterator = nodes.iterator();

      while (iterator.hasNext()) {
         GroupNode node = iterator.next();
         if (guard != 0) {
            return;
         }

         if (node.isExpanded() != expanded) {
            changed.add(node);
         }
      }

      this.animateGroups(changed, expanded, null);
   }

   /**
    * For expansion the items are made visible and the rows rebuilt before the transition starts,
    * and ExpandTask runs when it finishes; collapse leaves the rows in place and sets CollapseTask
    * to run at the end. Both paths mark the groups selected first.
    */
   protected void animateGroups(Iterable<GroupNode> nodes, boolean expand, Runnable onDone) {
      int guard = guardFlag;
      if (!nodes.iterator().hasNext()) {
         return;
      }

      ExpandTransition transition = new ExpandTransition(this, this.list);
      CompletionCallback completion = new CompletionCallback();
      if (guard == 0) {
         transition.setCallback(completion);
         if (expand) {
            transition.setOnFinished(new ExpandTask(this, nodes, onDone, completion));
            this.setGroupsVisible(nodes, expand);
            this.setGroupsSelected(nodes, true);
            this.runTransition(transition, expand);
            return;
         }
      }

      transition.setOnFinished(new CollapseTask(this, nodes, expand, onDone, completion));
      this.setGroupsSelected(nodes, true);
      this.runTransition(transition, expand);
   }

   /**
    * As in selectAllGroups, only groups whose checked state differs from the target are passed on.
    */
   protected void setGroupsChecked(boolean checked) {
      int guard = guardFlag;
      Collection<GroupNode> nodes = this.groups.values();
      List<GroupNode> changed = new ArrayList<>(nodes.size());
      Iterator<GroupNode> iterator = nodes.iterator();

      while (iterator.hasNext()) {
         GroupNode node = iterator.next();
         if (guard != 0) {
            return;
         }

         if (node.isChecked() != checked) {
            changed.add(node);
         }
      }

      this.animateGroupsChecked(changed, checked);
   }

   /**
    * Runs two transitions in sequence with one shared completion callback: checking collapses
    * first and then expands, unchecking expands first and then collapses. ToggleTask ends the
    * first and is handed the second; ToggleDoneTask ends the second.
    */
   protected void animateGroupsChecked(Iterable<GroupNode> nodes, boolean checked) {
      if (nodes.iterator().hasNext()) {
         Transition expandAction = new ExpandAction(this, this.list);
         Transition collapseAction = new CollapseAction(this);
         Transition first = checked ? collapseAction : expandAction;
         Transition second = checked ? expandAction : collapseAction;
         CompletionCallback completion = new CompletionCallback();
         first.setCallback(completion);
         second.setCallback(completion);
         first.setOnFinished(new ToggleTask(this, nodes, checked, second));
         second.setOnFinished(new ToggleDoneTask(this, nodes, completion));
         this.setGroupsSelected(nodes, true);
         this.runTransition(first, false);
      }

   }

   /**
    * A point outside the found cell gives -1. Example: with three rows 20 pixels high, y 75 maps
    * to row 2, which spans 40 to 60, so the result is -1. With guardFlag non-zero the raw index is
    * returned.
    */
   protected int locationToEntryIndex(JList jList, Point point) {
      int guard = guardFlag;
      int index = jList.locationToIndex(point);
      Rectangle bounds = jList.getCellBounds(index, index);
      return guard != 0 || index >= 0 && point.y >= bounds.y && (guard != 0 || point.y < bounds.y + bounds.height) ? index : -1;
   }

   /**
    * The transition's completion gets a TransitionDoneTask and becomes the new callback. If an
    * earlier callback exists, a TransitionStartTask is queued on it and that callback is completed
    * instead of starting the transition here; otherwise the transition starts directly.
    */
   protected void runTransition(Transition transition, boolean expand) {
      int guard = guardFlag;
      CompletionCallback completion = transition.getCallback();
      completion.addTask(new TransitionDoneTask(this));
      if (guard == 0 && this.callback != null) {
         TransitionStartTask startTask = new TransitionStartTask(this, transition, expand);
         this.callback.addTask(startTask);
         CompletionCallback previous = this.callback;
         this.setCallback(completion);
         previous.complete();
         return;
      }

      this.setCallback(completion);
      transition.start(expand);
   }

   /**
    * Builds the flat list: items with a null group are dropped, priority and excluded items are
    * skipped, and included items stay only when descending is true. Collections.sort uses the
    * entries' natural order, and entries is replaced without firing a change.
    */
   private void rebuildList(Collection<? extends Item> source) {
      int guard = guardFlag;
      List result = new ArrayList();

      for (Item item : source) {
         Group group = item.getGroup();
         if (guard != 0) {
            return;
         }

         skipItem: {
            if (group != null) {
               boolean flag = this.isPriority(item);
               if (guard == 0) {
                  if (flag) {
                     break skipItem;
                  }

                  flag = this.isExcluded(item);
               }

               if (guard == 0) {
                  if (flag) {
                     break skipItem;
                  }

                  flag = this.descending;
               }

               if (guard == 0) {
                  if (!flag) {
                     boolean hidden = this.isIncluded(item);
                     if (guard == 0 && !hidden) {
                        result.add(this.createEntry(null, item));
                     }
                  } else {
                     result.add(this.createEntry(null, item));
                  }
               }
            }
         }

         if (guard != 0) {
            break;
         }
      }

      Collections.sort(result);
      this.entries.clear();
      this.entries.addAll(result);
   }

   /**
    * Empties every group, then files each remaining item under each of its groups, creating groups
    * on first use and counting included items as hidden. Groups stay in the map even when left
    * empty; updateTooltips gives them no header.
    */
   private void regroupItems(Collection<? extends Item> source, boolean notSearching) {
      int guard = guardFlag;
      Iterator<GroupNode> nodes = this.groups.values().iterator();

      while (nodes.hasNext()) {
         nodes.next().clearItems();
         if (guard != 0) {
            break;
         }
      }

      for (Item item : source) {
         skipItem: {
            if (guard == 0) {
               if (this.isPriority(item) || this.isExcluded(item)) {
                  break skipItem;
               }

               // While searching, an item without groups switches the view to the flat list
               if (!notSearching && !item.hasGroups()) {
                  // source is the already filtered collection, so the flat list shows the same
                  // search results.
                  this.rebuildList(source);
                  return;
               }
            }

            for (Object value : item.getGroups()) {
               Group group = (Group) value;
               if (guard == 0 && this.isNullGroup(group)) {
                  continue;
               }

               GroupNode node = this.findGroup(group);
               if (guard == 0) {
                  if (node == null) {
                     node = this.createGroup(group);
                     this.groups.put(group, node);
                  }

                  node.getItems().add(item);
                  if (this.isIncluded(item)) {
                     node.addHiddenItem();
                  }
               } else {
                  node.addHiddenItem();
               }

               if (guard != 0) {
                  break;
               }
            }

            if (guard != 0) {
               this.rebuildList(source);
               return;
            }
         }
      }

      this.updateTooltips();
   }

   private GroupNode createGroup(Group group) {
      return new GroupNode(this, group, !this.descending);
   }

   private ItemEntry createEntry(GroupNode node, Item item) {
      return new ItemEntry(this, item, node, this.highlighter);
   }

   protected GroupNode findGroup(Group group) {
      return this.groups.get(group);
   }

   /**
    * Besides setting tooltips, this rebuilds the grouped rows: entries is cleared, then, in key
    * order, each group with items gets a header, followed by its rows when it is expanded or a
    * search is active.
    */
   protected void updateTooltips() {
      int guard = guardFlag;
      this.entries.clear();

      for (Group group : this.groups.keySet()) {
         GroupNode node = this.findGroup(group);
         String hiddenNames = "";
         List nodeItems = node.getItems();
         if (!nodeItems.isEmpty()) {
            this.entries.add(node);
            listItems: {
               if (!node.isExpanded() && !this.searchActive) {
                  break listItems;
               }

               Collections.sort(nodeItems, this.itemComparator);

               for (Object value : nodeItems) {
                  Item item = (Item) value;
                  if (this.isPriority(item)) {
                     continue;
                  }

                  // Included items of a checked group go into the tooltip text instead of a row;
                  // priority items get neither.
                  if (this.isIncluded(item) && node.isChecked()) {
                     // Hidden items are listed in the group's tooltip, wrapped at about 40 characters per line
                     int length = hiddenNames.length();
                     String name = item.toString();
                     // Example: with 35 characters so far and a 6-character name, 35 + 6 + 3 = 44
                     // exceeds 40, so ", <p>" starts a new line; with 10 characters so far the sum
                     // is 19 and ", " is used.
                     if (length % 40 + name.length() + "<p>".length() > 40) {
                        hiddenNames = hiddenNames + ", <p>";
                     } else {
                        hiddenNames = hiddenNames + (length > 0 ? ", " : "");
                     }

                     hiddenNames = hiddenNames + name;
                  } else {
                     this.entries.add(this.createEntry(node, item));
                  }
               }

               // The more entry follows the rows only when the group has hidden items and is
               // checked.
               if (node.hasHiddenItems() && node.isChecked()) {
                  this.entries.add(node.getMoreEntry());
               }
            }
         }

         if (node.hasHiddenItems()) {
            // Only groups with hidden items get a tooltip, made from the More_item_tooltip text
            // with hiddenNames filled in; for a collapsed group outside a search, hiddenNames
            // stays as initialised because no rows were walked.
            node.setToolTip(ErrorLog.format(Language.getString("More_item_tooltip"), new String[]{hiddenNames}));
         }

         if (guard != 0) {
            break;
         }
      }

   }

   /**
    * Linear search over the current rows for an ItemEntry whose item equals the argument; headers
    * never match, and -1 means the item has no row.
    */
   protected int indexOfItem(Item item) {
      int guard = guardFlag;
      int index = 0;

      while (index < this.entries.size()) {
         ListEntry entry = this.entries.get(index);
         if (guard == 0) {
            if (entry instanceof ItemEntry && item.equals(((ItemEntry) entry).getItem())) {
               return index;
            }

            ++index;
         }

         if (guard != 0) {
            break;
         }
      }

      return -1;
   }

   /**
    * Static accessors let helper classes in this package reach private state; the list and model
    * returned are the live objects.
    */
   static List getEntries(GroupedList owner) {
      return owner.entries;
   }

   static ListBackedModel getEntryModel(GroupedList owner) {
      return owner.entryModel;
   }

   static Icon getGroupIcon() {
      return groupIcon;
   }

   static Comparator getItemComparator(GroupedList owner) {
      return owner.itemComparator;
   }

   static Icon getArrowIcon() {
      return arrowIcon;
   }

   static Color getDisabledFadeColor() {
      return disabledFadeColor;
   }
}
