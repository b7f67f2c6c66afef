/*
 * List row for one group header. It draws itself through a GroupCellRenderer made for this entry
 * and its owner. A click asks the owning GroupedList to animate a check toggle of just this
 * entry's group.
 */
package feature.configure.data_holders.layout;

import java.awt.Component;
import java.awt.event.MouseEvent;
import java.util.Collections;
import java.util.List;

import javax.swing.DefaultListCellRenderer;
import javax.swing.JList;

class GroupEntry extends ListEntry
{
   final GroupedList owner;
   private boolean expanded;
   private final DefaultListCellRenderer renderer;

   public boolean isExpanded() {
      return expanded;
   }

   public void setExpanded(boolean expanded) {
      this.expanded = expanded;
   }

   public GroupEntry(GroupedList owner, boolean expanded, GroupNode group)
   {
      super(owner, group);
      this.owner = owner;
      this.expanded = expanded;
      this.renderer = new GroupCellRenderer(this, owner);
   }

   @Override
   public Component getRendererComponent(JList list, Object value, int index, boolean selected, boolean focused)
   {
      return this.renderer.getListCellRendererComponent(list, value, index, selected, focused);
   }

   @Override
   public void onMouseClick(MouseEvent event)
   {
      // With guardFlag at zero the request passes the opposite of the expanded flag; otherwise it
      // passes the flag unchanged.
      GroupedList target = owner;
      List groupList = Collections.singletonList(getGroup());
      boolean expand = isExpanded();
      if (GroupedList.guardFlag == 0) {
         expand = !expand;
      }

      target.animateGroupsChecked(groupList, expand);
   }

   @Override
   public String getLabel()
   {
      GroupNode group = getGroup();
      // Gives null when there is no group and guardFlag is zero; otherwise reads the group's name.
      return GroupedList.guardFlag != 0 || group != null ? getGroup().getName() : null;
   }
}
