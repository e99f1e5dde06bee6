/*
 * Combines the paths of other path contents into one path according to a model's mode.
 * takeContentsBefore collects the path contents that precede this one in a shared list and removes
 * them from that list. getPath then either concatenates their paths or combines the first entry
 * against the rest, gathered into one path, with an Android Path.Op. The three scratch paths are
 * reused and reset at the start of each build, so the path returned by getPath is overwritten by
 * the next call.
 */
package unnamed;

import android.graphics.Path;

import java.util.ArrayList;
import java.util.List;
import java.util.ListIterator;

public class MergePathsContent implements PathContent, Content {
    public final Path firstPath = new Path();
    public final String name;
    public final MergePathsModel model;
    public final Path remainderPath = new Path();
    public final Path resultPath = new Path();
    public final List<PathContent> contents = new ArrayList();

    public MergePathsContent(MergePathsModel model) {
        this.name = model.getName();
        this.model = model;
    }

    /**
     * Appends each collected path, in collection order, onto resultPath, which getPath has just
     * reset.
     */
    public final void mergePaths() {
        for (int i = 0; i < this.contents.size(); i++) {
            this.resultPath.addPath(this.contents.get(i).getPath());
        }
    }

    @Override // unnamed.PathContent
    public void setContents(List list, List list2) {
        for (int i = 0; i < this.contents.size(); i++) {
            this.contents.get(i).setContents(list, list2);
        }
    }

    @Override
    public void takeContentsBefore(ListIterator listIterator) {
        // Move back to this content, then take over every path content that comes before it.
        while (listIterator.hasPrevious() && listIterator.previous() != this) {
        }
        // previous() yields the nearest entry first, so contents ends up ordered from nearest to
        // farthest preceding; entries that are not path contents stay in the list.
        while (listIterator.hasPrevious()) {
            Controller previous = (Controller) listIterator.previous();
            if (previous instanceof PathContent) {
                this.contents.add((PathContent) previous);
                listIterator.remove();
            }
        }
    }

    /**
     * Needs at least one collected content, since contents.get(0) is read unconditionally. Entries
     * from last down to index 1 are added to remainderPath, and a ContentGroup contributes each of
     * its paths after transforming it by the group's matrix. Entry 0 alone forms firstPath, and
     * the result is op(firstPath, remainderPath).
     */
    public final void applyOperator(Path.Op op) {
        this.remainderPath.reset();
        this.firstPath.reset();
        for (int size = this.contents.size() - 1; size >= 1; size--) {
            PathContent pathContent = this.contents.get(size);
            if (pathContent instanceof ContentGroup) {
                ContentGroup contentGroup = (ContentGroup) pathContent;
                List<PathContent> pathList = contentGroup.getPathList();
                for (int size2 = pathList.size() - 1; size2 >= 0; size2--) {
                    Path path = pathList.get(size2).getPath();
                    path.transform(contentGroup.getTransformationMatrix());
                    this.remainderPath.addPath(path);
                }
            } else {
                this.remainderPath.addPath(pathContent.getPath());
            }
        }
        PathContent pathContent2 = this.contents.get(0);
        if (pathContent2 instanceof ContentGroup) {
            ContentGroup contentGroup2 = (ContentGroup) pathContent2;
            List<PathContent> pathList2 = contentGroup2.getPathList();
            for (int i = 0; i < pathList2.size(); i++) {
                Path path2 = pathList2.get(i).getPath();
                path2.transform(contentGroup2.getTransformationMatrix());
                this.firstPath.addPath(path2);
            }
        } else {
            this.firstPath.set(pathContent2.getPath());
        }
        this.resultPath.op(this.firstPath, this.remainderPath, op);
    }

    @Override // unnamed.PathContent
    public Path getPath() {
        this.resultPath.reset();
        // A hidden model yields the freshly reset, empty path.
        if (this.model.isHidden()) {
            return this.resultPath;
        }
        switch (this.model.getMode()) {
            case MERGE:
                mergePaths();
                break;
            case ADD:
                applyOperator(Path.Op.UNION);
                break;
            case SUBTRACT:
                // REVERSE_DIFFERENCE subtracts the first path from the second, so SUBTRACT leaves
                // remainderPath minus firstPath.
                applyOperator(Path.Op.REVERSE_DIFFERENCE);
                break;
            case INTERSECT:
                applyOperator(Path.Op.INTERSECT);
                break;
            case EXCLUDE_INTERSECTIONS:
                applyOperator(Path.Op.XOR);
                break;
        }
        return this.resultPath;
    }
}
