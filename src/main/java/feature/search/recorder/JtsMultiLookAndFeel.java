package feature.search.recorder;

import javax.swing.UIManager;
import javax.swing.plaf.multi.MultiLookAndFeel;

/**
 * The look and feel that lets the search recorder follow the components beside the look and feel
 * of the application.
 */
public class JtsMultiLookAndFeel extends MultiLookAndFeel {
    private static final long serialVersionUID = 1L;
    private static final String NAME = "Jts Multi";

    @Override
    public String getName() {
        return NAME;
    }

    /**
     * Adds the look and feel to the ones the application knows, once.
     */
    public static void install() {
        for (UIManager.LookAndFeelInfo info : UIManager.getInstalledLookAndFeels()) {
            if (NAME.equals(info.getName())) {
                return;
            }
        }
        UIManager.installLookAndFeel(NAME, JtsMultiLookAndFeel.class.getName());
    }
}
