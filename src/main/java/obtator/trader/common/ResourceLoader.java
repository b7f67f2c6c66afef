package obtator.trader.common;

import java.net.URL;

/**
 * Finds the pictures of the program's resources by name, in their high resolution form when
 * asked for and present.
 */
public class ResourceLoader {
    private static final String RESOURCE_DIR = "/images/";

    private final boolean m_highRes;

    public ResourceLoader(boolean highRes) {
        m_highRes = highRes;
    }

    /** The address of the picture, or null when the resources do not hold it. */
    public URL find(String name) {
        URL url = m_highRes ? ResourceLoader.class.getResource(RESOURCE_DIR + name + "@2x.png") : null;
        return url != null ? url : ResourceLoader.class.getResource(RESOURCE_DIR + name + ".png");
    }
}
