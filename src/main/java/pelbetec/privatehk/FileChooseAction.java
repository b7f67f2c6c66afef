package pelbetec.privatehk;

import java.awt.event.ActionEvent;

import javax.swing.JFileChooser;

import trader.action.TaggedActionHandler;
import obtator.veldaren.FileChooser;

class FileChooseAction extends TaggedActionHandler {
    final OrderPanel owner;

    FileChooseAction(final OrderPanel o, final String name) {
        super(name);
        owner = o;
    }

    @Override
    public void perform(final ActionEvent ev) {
        // Picks one file; the path field changes only on approval, so cancel keeps the previous
        // path.
        FileChooser chooser = new FileChooser();
        chooser.setMultiSelectionEnabled(false);
        if (chooser.showOpenDialog(owner) == JFileChooser.APPROVE_OPTION)
            OrderPanel.getPathField(owner).setText(chooser.getSelectedFile().getAbsolutePath());
    }
}
