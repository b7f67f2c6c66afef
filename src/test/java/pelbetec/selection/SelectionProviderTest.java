package pelbetec.selection;

import static org.junit.Assert.assertNotNull;

import java.net.URL;
import java.net.URLClassLoader;

import org.junit.Test;

/** The provider of a window without selection support is there, whichever type is loaded first. */
public class SelectionProviderTest {
    @Test
    public void noneIsSetWhenTheSelectionModeIsLoadedFirst() throws Exception {
        URL classes = SelectionProvider.class.getProtectionDomain().getCodeSource().getLocation();
        try (URLClassLoader fresh = new URLClassLoader(new URL[] {classes}, ClassLoader.getPlatformClassLoader())) {
            // a window without selection support answers SelectionMode.NONE before any provider is made
            Class.forName("pelbetec.selection.SelectionMode", true, fresh).getField("NONE").get(null);
            assertNotNull("SelectionProvider.NONE", Class.forName("pelbetec.selection.SelectionProvider", true, fresh).getField("NONE").get(null));
        }
    }
}
