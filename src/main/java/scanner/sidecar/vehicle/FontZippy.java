package scanner.sidecar.vehicle;

import java.awt.Component;
import java.awt.Font;

import veldaren.zippy.Zippy;

class FontZippy extends veldaren.zippy.ZippyPanel<ZippySection> {
    final ScannerView owner;
    final ZippySectionPanel parent;

    FontZippy(ZippySectionPanel parent, veldaren.zippy.ZippyGroup group, String title, ZippySection type, Zippy.ZippyState state, ScannerView owner) {
        super(group, title, type, state);
        this.parent = parent;
        this.owner = owner;
    }

    @Override
    protected Component createHeader(String afont) {
        // The title font is set after the super header is built, using the owner's bigger font in
        // bold.
        Component header = super.createHeader(afont);
        setTitleFont(owner.getFontType().biggerFont().deriveFont(Font.BOLD));
        return header;
    }
}
