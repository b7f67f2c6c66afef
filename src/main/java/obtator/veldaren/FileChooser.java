package obtator.veldaren;

import javax.swing.JFileChooser;

/**
 * The file chooser of the program, opening in the given folder or in the user's home.
 */
public class FileChooser extends JFileChooser {
    public FileChooser() {
        super();
    }

    public FileChooser(String currentDirectory) {
        super(currentDirectory);
    }
}
