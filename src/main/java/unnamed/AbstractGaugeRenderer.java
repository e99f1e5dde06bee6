/*
 * Stores a chart style and an entry list for chart models, creating a default style on first read
 * and clearing the entries whenever a new style is set.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public abstract class AbstractGaugeRenderer implements ChartModel {
    public ChartStyle config;
    public List entries;

    public AbstractGaugeRenderer() {
        this.entries = new ArrayList();
    }

    @Override
    public ChartStyle getConfig() {
        // A null style is replaced by a default one, so getConfig never returns null.
        if(this.config == null) {
            this.config = new ChartStyle();
        }

        return this.config;
    }

    @Override
    public List getEntries() {
        return this.entries;
    }

    @Override
    public void setConfig(ChartStyle config) {
        this.config = config;
        this.entries.clear();
    }

    public int getAlphaValue() {
        // Reads the field directly, so a style must already exist; an alpha of 0.5 gives
        // round(127.5) = 128.
        return Math.round(this.config.alpha * 255.0F);
    }

    public int computeSegments(float radius, float minAngularDifference) {
        double angle = Math.asin(minAngularDifference / radius);
        // Rounds half up and never returns less than 1; a ratio above 1 makes asin NaN, which
        // casts to 0 and so yields 1.
        return Math.max(1, (int)(3.063052912151454 / angle + 0.5));
    }
}
