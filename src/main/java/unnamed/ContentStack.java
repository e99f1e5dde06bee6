/*
 * Collects trim-path contents in push order and applies them to a path through TrimPathUtils, from
 * the last pushed back to the first.
 */
package unnamed;

import android.graphics.Path;

import com.airbnb.lottie.animation.content.TrimPathContent;

import java.util.ArrayList;
import java.util.List;

public class ContentStack {
    public final List<TrimPathContent> trimPaths = new ArrayList<>();

    public void push(TrimPathContent trimPath) {
        trimPaths.add(trimPath);
    }

    public void applyReversed(Path contentPath){
        for (int i = trimPaths.size() - 1; i >= 0; i--) {
            TrimPathUtils.apply(contentPath, trimPaths.get(i));
        }
    }
}
