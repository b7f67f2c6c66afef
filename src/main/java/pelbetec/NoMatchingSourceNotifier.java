package pelbetec;

import javax.swing.JOptionPane;

import jclient.AppContext;

import trader.common.tag.ActionTag;

/**
 * Tells the user that no subscribed news source has the code.
 */
class NoMatchingSourceNotifier implements Runnable {
    private static final ActionTag TEXT = new ActionTag("NO_MATCHING_NEWS_SOURCE", "No subscribed news source has the code {0}");

    final String code;

    NoMatchingSourceNotifier(String code) {
        this.code = code;
    }

    @Override
    public void run() {
        JOptionPane.showMessageDialog(AppContext.getParentWindow(), TEXT.format(code),
            ActionTag.toDisplayText(TEXT.getKey()), JOptionPane.INFORMATION_MESSAGE);
    }
}
