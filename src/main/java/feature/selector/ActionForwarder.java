/*
 * Listens for an action and, for any event, passes the owning announcement to
 * ProbabilityLabAnnouncement.openProbabilityLab.
 */
package feature.selector;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ActionForwarder implements ActionListener {

    final ProbabilityLabAnnouncement owner;
    
    ActionForwarder(ProbabilityLabAnnouncement owner) {
        this.owner = owner;
    }

    @Override
    public void actionPerformed(ActionEvent event) {
        ProbabilityLabAnnouncement.openProbabilityLab(owner);
    }
}
