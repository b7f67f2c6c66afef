package pelbetec.privatehk;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.Window;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.WindowConstants;

import feature.rss.newswire.SourceCapability;

/**
 * Picks news sources for a private hotkey: a check box per source, and under it one per tag, to
 * leave the tag out, and one per capability. OK keeps the choice; Cancel or closing the window
 * drops it and makes every tag active again.
 */
class HotkeyDialog extends JDialog
{
    private final List<SourceSelection> sources;
    private final Set<SourceSelection> selections = new LinkedHashSet<SourceSelection>();

    HotkeyDialog(Window owner, String title, List<SourceSelection> sources) {
        super(owner, title, ModalityType.APPLICATION_MODAL);
        this.sources = sources;
        JPanel rows = new JPanel(new GridLayout(0, 1));
        for (SourceSelection source : sources) {
            JCheckBox box = new JCheckBox(source.getLabel() != null ? source.getLabel() : source.getName());
            box.addActionListener(new SelectionToggleListener(this, box, source));
            rows.add(box);
            for (String tag : source.getTags()) {
                JCheckBox tagBox = new JCheckBox("    - " + tag);
                tagBox.addActionListener(new SettingCheckListener(this, source, tag, tagBox));
                rows.add(tagBox);
            }
            for (SourceCapability capability : SourceCapability.values()) {
                JCheckBox capabilityBox = new JCheckBox("    " + capability.name());
                capabilityBox.addActionListener(new CapabilityCheckListener(this, source, capability, capabilityBox));
                rows.add(capabilityBox);
            }
        }
        JButton ok = new JButton("OK");
        ok.addActionListener(new CloseListener(this));
        JButton cancel = new JButton("Cancel");
        cancel.addActionListener(new CloseActionListener(this));
        JPanel buttons = new JPanel(new FlowLayout(FlowLayout.RIGHT));
        buttons.add(ok);
        buttons.add(cancel);
        getContentPane().add(new JScrollPane(rows), BorderLayout.CENTER);
        getContentPane().add(buttons, BorderLayout.SOUTH);
        setDefaultCloseOperation(WindowConstants.HIDE_ON_CLOSE);
        addWindowListener(new HideOnCloseAdapter(this));
        pack();
        setLocationRelativeTo(owner);
    }

    /**
     * @return the sources picked so far
     */
    static Set<SourceSelection> selections(HotkeyDialog dialog) {
        return dialog.selections;
    }

    /**
     * Ends the dialog; when it was cancelled the choice is dropped and every tag is active again.
     */
    static void dismiss(HotkeyDialog dialog, boolean cancelled) {
        if (cancelled) {
            dialog.selections.clear();
            for (SourceSelection source : dialog.sources) {
                SourceSelection.reset(source);
            }
        }
    }
}
