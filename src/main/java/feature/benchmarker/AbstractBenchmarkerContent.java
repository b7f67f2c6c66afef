/*
 * Base for benchmarker tile contents: it holds an optional font type and enables the feature only
 * with benchmarker permission.
 */
package feature.benchmarker;

import feature.desktop.tiles.LightTileContent;
import feature.font.FontType;
import feature.font.FontTypeProvider;

public abstract class AbstractBenchmarkerContent extends LightTileContent implements FontTypeProvider {

    /**
     * Transient, so the chosen font type is not serialized with the content.
     */
    private transient FontType fontType;

    /**
     * Falls back to FontType.BENCHMARKER_TOOL while no font type has been set.
     */
    public @Override FontType getFontType() {
        return BenchmarkerConfig.inverted || fontType!=null ? fontType : FontType.BENCHMARKER_TOOL;
    }

    public void setFontType(FontType fontType) {
        this.fontType = fontType;
    }

    @Override
    protected boolean isFeatureEnabled() {
        return getAppContext().getPermissions().isBenchmarkerAllowed();
    }
}
