package feature.complex;

import java.awt.BorderLayout;

import javax.swing.JLabel;
import javax.swing.JPanel;

import scanner.Location;
import scanner.sidecar.SidecarScannerContent;

/**
 * The window of a complex tab, under its title. Its model holds the location that the window was
 * saved with and the scanner content of its sidecar.
 */
public class ComplexPanel extends JPanel implements ComplexWindow {
    private static final long serialVersionUID = 1L;

    private final ComplexTabModel m_model;

    public ComplexPanel(String title, final Location location) {
        super(new BorderLayout());
        final SidecarScannerContent sidecarContent = new SidecarScannerContent();
        m_model = new ComplexTabModel() {
            @Override
            public Location getLocation() {
                return location;
            }

            @Override
            public SidecarScannerContent getSidecarContent() {
                return sidecarContent;
            }
        };
        add(new JLabel(title), BorderLayout.NORTH);
    }

    @Override
    public ComplexTabModel getModel() {
        return m_model;
    }
}
