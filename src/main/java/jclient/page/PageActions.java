package jclient.page;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import jclient.AppContext;

/**
 * Commands that bring a page of the client to the user.
 */
public enum PageActions implements ActionListener {
    /** Brings the default page to the front. */
    SHOW_PAGE {
        @Override
        public void perform(ActionEvent e, AppContext app) {
            PageType.DEFAULT.actionPerformed(e);
        }
    },
    /** Opens the daily lineup, or brings the open one to the front. */
    OPEN_LINEUP {
        @Override
        public void perform(ActionEvent e, AppContext app) {
            (app != null ? app : AppContext.getInstance()).getApplicationFactory().getLineupPane().open();
        }
    };

    /**
     * Runs the command for the application; null stands for the running one.
     */
    public abstract void perform(ActionEvent e, AppContext app);

    @Override
    public void actionPerformed(ActionEvent e) {
        perform(e, null);
    }
}
