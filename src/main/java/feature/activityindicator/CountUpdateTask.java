/*
 * Applies one count to a trades item's CountIndicator. The count text always updates through
 * formatCount, while the active state needs both the item's condition and a positive count.
 */
package feature.activityindicator;

import veldaren.CountIndicator;

class CountUpdateTask implements Runnable {
    final int count;
    final ItemCountListener owner;

    CountUpdateTask(ItemCountListener owner, int count) {
        this.owner = owner;
        this.count = count;
    }

    @Override // java.lang.Runnable
    public void run() {
        int mode = ActivityIndicatorPanel.mode;
        CountIndicator item = this.owner.owner.getItem();
        // With mode 0: a condition that is not met gives inactive whatever the count. A met
        // condition with count 0 gives inactive, and with count 120 gives active and the text "!".
        int flag = TradesIndicatorItem.getConditionOf(this.owner.owner).isMet() ? 1 : 0;
        if (mode == 0) {
            if (flag == 0) {
                flag = 0;
                item.setActive(flag != 0);
                this.owner.owner.getItem().setCountText(this.owner.owner.formatCount(this.count));
                return;
            }
            flag = this.count;
        }
        if (mode == 0) {
            if (flag > 0) {
                flag = 1;
            } else {
                flag = 0;
            }
        }
        item.setActive(flag != 0);
        this.owner.owner.getItem().setCountText(this.owner.owner.formatCount(this.count));
    }
}
