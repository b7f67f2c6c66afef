package jclient.installer;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;

import org.junit.Test;

/**
 * The installer's choice between mounting the downloaded file as a disk image and running it:
 * DiskImageUtil.isDiskImage, which TwsInstaller asks of the download's name.
 */
public class InstallerJobTest {
    @Test
    public void aDiskImageIsKnownByItsLastExtension() {
        // a base URL with a version in it puts more dots before the media suffix
        assertTrue(DiskImageUtil.isDiskImage(new File("tws-10.30-macosx-x64.dmg")));
        assertFalse(DiskImageUtil.isDiskImage(new File("tws-10.30-linux-x64.sh")));
    }

    @Test
    public void theGuardFlagLeavesTheAnswerAsItIs() {
        InstallerHelper.disabled = true;
        try {
            assertFalse(DiskImageUtil.isDiskImage(new File("tws-linux-x64.sh")));
            assertTrue(DiskImageUtil.isDiskImage(new File("tws-macosx-x64.dmg")));
        } finally {
            InstallerHelper.disabled = false;
        }
    }
}
