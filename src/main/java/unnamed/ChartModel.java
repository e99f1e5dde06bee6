/*
 * Pairs a draw call with a settable ChartStyle and a raw, untyped entries list.
 */
package unnamed;

import java.util.List;

/**
 * Draws into the canvas of its style and keeps the points it drew.
 */
public interface ChartModel {
    void draw();

    ChartStyle getConfig();

    void setConfig(ChartStyle config);

    List getEntries();
}
