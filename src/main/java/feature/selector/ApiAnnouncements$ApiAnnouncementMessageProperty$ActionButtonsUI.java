package feature.selector;

import java.awt.Container;
import java.awt.FlowLayout;
import java.awt.BorderLayout;
import java.awt.event.ActionListener;
import java.util.Map;

import javax.swing.JButton;
import javax.swing.JPanel;

import feature.messages.MessageUI;

/**
 * The content of an API announcement: a button for each action of the announcement, before the
 * usual buttons.
 */
class ApiAnnouncements$ApiAnnouncementMessageProperty$ActionButtonsUI extends MessageUI {
    final AnnouncementMessage owner;

    ApiAnnouncements$ApiAnnouncementMessageProperty$ActionButtonsUI(AnnouncementMessage owner) {
        this.owner = owner;
    }

    @Override
    protected Container createButtonArea() {
        JPanel area = new JPanel(new BorderLayout());
        JPanel actions = new JPanel(new FlowLayout(FlowLayout.LEFT));
        for (Map.Entry<String, ActionListener> action : owner.getActions().entrySet()) {
            JButton button = new JButton(action.getKey());
            button.addActionListener(action.getValue());
            actions.add(button);
        }
        area.add(actions, BorderLayout.NORTH);
        area.add(super.createButtonArea(), BorderLayout.SOUTH);
        return area;
    }
}
