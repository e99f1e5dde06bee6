/*
 * Builds and caches an android Path for one shape from an animated shape value. The constructor
 * registers the shape animation with the layer and listens to it, so each value change marks the
 * cached path invalid and asks callback to redraw. setContents collects trim-path modifiers to
 * apply on top of the path and hands other shape content to the animation. getPath rebuilds the
 * path only when it is invalid, then applies the collected modifiers through
 * pathModifiers.applyReversed.
 */
package unnamed;

import android.graphics.Path;

import java.util.ArrayList;
import java.util.List;

public class PathContent2 implements PathContent, Callback3.PathChangeListener {
    public final String name;
    public final Context2 callback;
    public final Path path = new Path();
    public final ContentStack pathModifiers = new ContentStack();
    public final boolean hidden;

    public final ListModelHolder contentsAnimation;

    public boolean pathValid;

    public PathContent2(Context2 callback, Callback layer, ShapeContentData shapePath) {
        this.name = shapePath.getName();
        this.hidden = shapePath.isHidden();
        this.callback = callback;
        contentsAnimation = shapePath.getShape().createAnimation();
        layer.addAnimation(contentsAnimation);
        contentsAnimation.addUpdateListener(this);
    }

    @Override
    public void onValueChanged() {
        invalidatePath();
    }

    @Override
    public void setContents(List<Controller> content, List<Controller> contentsBefore) {

        List<ShapeContent> pathMaskContentBefore = null;

        for (int i = 0; i < content.size(); i++) {
            Controller c = content.get(i);
            // Only trim paths of type SIMULTANEOUSLY become path modifiers; this object also
            // listens to them, so a change to a trim path invalidates the path as well.
            if (c instanceof TrimPathContent && ((TrimPathContent) c).getType() == LineCap.SIMULTANEOUSLY) {
                TrimPathContent trimPath = (TrimPathContent) c;
                pathModifiers.push(trimPath);
                trimPath.addListener(this);
            } else if(c instanceof ShapeContent) {
                if (pathMaskContentBefore == null) {
                    pathMaskContentBefore = new ArrayList<>();
                }
                pathMaskContentBefore.add((ShapeContent) c);
            }
        }

        // The list stays null when content holds no ShapeContent.
        contentsAnimation.setShapeModifiers(pathMaskContentBefore);
    }

    public final void invalidatePath() {
        pathValid = false;
        callback.invalidateSelf();
    }

    @Override
    public Path getPath() {

        if (pathValid) {
            return path;
        }

        path.reset();

        // A hidden shape yields an empty path that is cached as valid.
        if (hidden) {
            pathValid = true;
            return path;
        }

        Path currentPath = (Path) contentsAnimation.getValue();
        // A missing value returns the empty path without marking it valid, so the next call tries
        // again.
        if (currentPath == null) {
            return path;
        }

        path.set(currentPath);
        // EVEN_ODD is set after the copy, replacing whatever fill type the source path carried.
        path.setFillType(Path.FillType.EVEN_ODD);
        pathModifiers.applyReversed(path);

        pathValid = true;
        return path;
    }
}
