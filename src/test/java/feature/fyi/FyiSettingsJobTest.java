package feature.fyi;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import feature.fyi.lib.configuration.PropertyBounds;

/** The bounds that the FYI settings read from an override's text. */
public class FyiSettingsJobTest {
    @Test
    public void boundsAreValidOnlyWhenSet() {
        assertTrue(PropertyBounds.parse("1|10|0.5").isValid());
        assertFalse(PropertyBounds.parse("").isValid());
    }
}
