/*
 * Holds a parsed composition: bounds, frame range, frame rate, layers, precomps, images, fonts and
 * characters, all stored by one setComposition call. It also keeps a warning set, a performance
 * tracker and a running draw count. setComposition must run before findLayer, getLayerById,
 * getPrecomposedLayers or toString, because these dereference its collections.
 */
package unnamed;

import android.graphics.Rect;

import androidx.collection.LongSparseArray;
import androidx.collection.SparseArrayCompat;

import java.util.HashSet;
import java.util.List;
import java.util.Map;

public class RenderContext {
    /**
     * Filled from allLayers and searched by findLayer; layerList is a separate list, which
     * getLayers returns and toString prints.
     */
    public List layers;
    public LongSparseArray layerMap;
    public List layerList;
    public Map images;
    public Map precomps;
    public Map fonts;
    public Rect bounds;
    public float frameRate;
    public float startFrame;
    public float endFrame;
    public SparseArrayCompat characters;
    public boolean hasDashPattern;
    public final PerfTracker performanceTracker = new PerfTracker();
    /**
     * Because this is a set, a repeated warning is stored once, although addWarning still logs it
     * on every call.
     */
    public final HashSet warnings = new HashSet();
    public int drawCount = 0;

    public void addWarning(String warning) {
        AppLog.info(warning);
        warnings.add(warning);
    }

    public Map getFonts() {
        return fonts;
    }

    /**
     * Passes startFrame, endFrame and frame, in that order, to MiscUtils.lerp.
     */
    public float lerpFrame(float frame) {
        return MiscUtils.lerp(startFrame, endFrame, frame);
    }

    public float getFrameRate() {
        return frameRate;
    }

    public Rect getBounds() {
        return bounds;
    }

    public float getEndFrame() {
        return endFrame;
    }

    /**
     * Linear scan in list order that returns the first layer whose matchesName accepts str, or
     * null if none does.
     */
    public NamedLayer findLayer(String str) {
        int size = layers.size();
        for (int i = 0; i < size; i++) {
            NamedLayer layer = (NamedLayer) layers.get(i);
            if (layer.matchesName(str)) {
                return layer;
            }
        }
        return null;
    }

    public Map getImages() {
        return images;
    }

    public List getLayers() {
        return layerList;
    }

    public int getDrawCount() {
        return this.drawCount;
    }

    /**
     * Adds count to a running total; nothing in this class resets it.
     */
    public void incrementDrawCount(int count) {
        drawCount += count;
    }

    public PerfTracker getPerformanceTracker() {
        return this.performanceTracker;
    }

    /**
     * Milliseconds: frame span divided by frameRate, times 1000, truncated through a long and
     * widened back to float. For example, 100 frames at 30 fps gives 3333.33, stored as 3333. A
     * frameRate of 0 gives Infinity or NaN, which the long cast turns into Long.MAX_VALUE or 0.
     */
    public float getDuration() {
        return (long) (getDurationFrames() / this.frameRate * 1000.0f);
    }

    public float getDurationFrames() {
        return endFrame - startFrame;
    }

    /**
     * Returns null when layerMap holds no entry for id, as LongSparseArray.get does.
     */
    public LayerModel getLayerById(long id) {
        return (LayerModel) layerMap.get(id);
    }

    /**
     * Returns null for an id that precomps does not contain.
     */
    public List getPrecomposedLayers(String id) {
        return (List) precomps.get(id);
    }

    public SparseArrayCompat getCharacters() {
        return characters;
    }

    public float getStartFrame() {
        return startFrame;
    }

    public boolean hasDashPattern() {
        return hasDashPattern;
    }

    public void setHasDashPattern(boolean hasDashPattern) {
        this.hasDashPattern = hasDashPattern;
    }

    public void setPerformanceTrackingEnabled(boolean enabled) {
        performanceTracker.setEnabled(enabled);
    }

    /**
     * Stores the references as given, without copying, so later changes to the passed collections
     * show through the getters.
     */
    public void setComposition(Rect bounds, float startFrame, float endFrame, float frameRate, List layerList, LongSparseArray layerMap, Map precomps, Map images, SparseArrayCompat characters, Map fonts, List allLayers) {
        this.bounds = bounds;
        this.startFrame = startFrame;
        this.endFrame = endFrame;
        this.frameRate = frameRate;
        this.layerList = layerList;
        this.layerMap = layerMap;
        this.precomps = precomps;
        this.images = images;
        this.characters = characters;
        this.fonts = fonts;
        this.layers = allLayers;
    }

    @Override
    public String toString() {
        // Header line, then each layer's describe output with a tab prefix, in layerList order.
        StringBuilder sb = new StringBuilder("LottieComposition:\n");
        for (LayerModel layer : (List<LayerModel>) layerList) {
            sb.append(layer.describe("\t"));
        }
        return sb.toString();
    }
}
