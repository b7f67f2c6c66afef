/*
 * ZippyPanel for sidecar content that takes its title font and state icon from its host. The
 * header is built by the superclass and then gets a bold form of the host's bigger font. The
 * superclass state icon is passed through the host's decorateIcon.
 */
package veldaren.sidecar;

import java.awt.Component;
import java.awt.Font;

import javax.swing.Icon;

import veldaren.zippy.Zippy;
import veldaren.zippy.ZippyGroup;
import veldaren.zippy.ZippyPanel;

@SuppressWarnings("serial")
final class SidecarZippy
        extends ZippyPanel<SidecarZippyContent> {

    final SidecarZippyHost owner;

    SidecarZippy(SidecarZippyHost owner, ZippyGroup group, String title, SidecarZippyContent content, Zippy.ZippyState state) {
        super(group, title, content, state);
        this.owner = owner;
    }

    @Override
    protected Component createHeader(String title) {
        final Component header = super.createHeader(title);
        // The font is set after super.createHeader has built the header.
        setTitleFont(owner.getFontSet().biggerFont().deriveFont(Font.BOLD));
        return header;
    }

    @Override
    protected Icon getStateIcon() {
        return owner.decorateIcon(super.getStateIcon());
    }

}
