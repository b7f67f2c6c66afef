/*
 * Shows one of two one-time notices, chosen from the user's notice settings, the permission check
 * and whether any order matches OrderPredicate. The first notice applies when it has not been
 * shown yet or the catalog has it enabled. The second needs a matching order, permission, and
 * either not shown yet or enabled.
 */
package jclient.selectmenu;

import elrelin.SecDefList;

class ConfirmRunnable implements Runnable {
    final SecDefList orders;
    final OrderNoticeHandler owner;
    
    ConfirmRunnable(OrderNoticeHandler owner, SecDefList orders) {
        this.owner = owner;
        this.orders = orders;
    }
    
    @Override
    public void run() {
        // anyMatch makes this true when one or more orders match.
        boolean moreThanOne = orders.anyMatch(new OrderPredicate(this));
        boolean singleCheck = !Controllers.current().getUserSettings().getNotices().isFirstNoticeShown()
            || feature.messages.MessageCatalog.FIRST_NOTICE.isEnabled();
        boolean multipleCheck = moreThanOne
            && Controllers.current().getPermissions().isAllowed()
            && (!Controllers.current().getUserSettings().getNotices().isSecondNoticeShown()
                || feature.messages.MessageCatalog.SECOND_NOTICE.isEnabled());
        
        if (singleCheck) {
            // When both notices apply, the second notice, with a footnote, takes the place of the
            // first. The first is marked shown and disabled, and the early return skips marking
            // the second as shown.
            if (multipleCheck) {
                feature.messages.MessageCatalog.SECOND_NOTICE.showWith(new String[] {
                    "\n\n" + trader.common.tag.TimeTagLabels.FOOTNOTE.getText() 
                });
                Controllers.current().getUserSettings().getNotices().setFirstNoticeShown(true);
                feature.messages.MessageCatalog.FIRST_NOTICE.setEnabled(false);
                return;
            }
            else {
                feature.messages.MessageCatalog.FIRST_NOTICE.show();
                Controllers.current().getUserSettings().getNotices().setFirstNoticeShown(true);
                return;
            }
        }
        else if (multipleCheck) {
            // Only this path reaches the final line that marks the second notice as shown.
            feature.messages.MessageCatalog.SECOND_NOTICE.showWith(new String[] {""});
        }
        else
            return;
        Controllers.current().getUserSettings().getNotices().setSecondNoticeShown(true);
    }
}
