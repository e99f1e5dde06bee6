/*
 * Reads one shape object from a JsonReader into ShapeData: a closed flag, a vertex list, and lists
 * of in and out tangents, each list read through PointListParser with the given scale. Each vertex
 * is then joined to the next by a cubic curve whose control points are the tangents offset by
 * their vertices. A closed shape gets one more curve back to the first vertex, and an empty vertex
 * list gives a shape at the origin with no curves.
 */
package unnamed;

import android.graphics.PointF;

import java.io.EOFException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Parses shape data: its vertices, the tangents around them and whether the shape is closed.
 */
public class ShapeDataParser implements ValueParser {

  public static final ShapeDataParser INSTANCE = new ShapeDataParser();

  /**
   * selectName returns an index from 0 to 3 that picks a branch in parse, so the order of these
   * names must match the switch cases.
   */
  public static final JsonReader.Options POINTS_NAMES = JsonReader.Options.of("", "", "", "");

  @Override public ShapeData parse(JsonReader reader, float scale) throws EOFException, JsonFormatException {
    if (reader.peek() == JsonReader.Token.BEGIN_ARRAY) {
      // The shape object may come wrapped in an array.
      reader.beginArray();
    }

    reader.beginObject();

    boolean closed = false;
    List<PointF> pointsArray = null;
    List<PointF> inTangents = null;
    List<PointF> outTangents = null;
    while (reader.hasNext()) {
      // Any index outside 0 to 3 falls to default, which skips both the name and its value.
      switch (reader.selectName(POINTS_NAMES)) {
        case 0:
          closed = reader.nextBoolean();
          break;
        case 1:
          pointsArray = PointListParser.parse(reader, scale);
          break;
        case 2:
          inTangents = PointListParser.parse(reader, scale);
          break;
        case 3:
          outTangents = PointListParser.parse(reader, scale);
          break;
        default:
          reader.skipName();
          reader.skipValue();
      }
    }
    reader.endObject();

    if (reader.peek() == JsonReader.Token.END_ARRAY) {
      reader.endArray();
    }

    // All three lists are required even for an empty shape; only the closed flag has a default,
    // false.
    if (pointsArray == null || inTangents == null || outTangents == null) {
      throw new IllegalArgumentException("Shape data was missing information.");
    }

    if (pointsArray.isEmpty()) {
      return new ShapeData(new PointF(), false, Collections.emptyList());
    }

    int length = pointsArray.size();
    PointF initialPoint = pointsArray.get(0);
    // The capacity of length covers the length minus one open curves plus the one closing curve.
    List<CubicCurveData> curves = new ArrayList<>(length);
    // Each curve runs from vertex i-1 to vertex i. For vertices (0,0) and (10,0), with an out
    // tangent of (3,0) on the first and an in tangent of (-3,0) on the second, the control points
    // are (3,0) and (7,0).
    for (int i = 1; i < length; i++) {
      PointF vertex = pointsArray.get(i);
      PointF previousVertex = pointsArray.get(i - 1);
      PointF cp1 = outTangents.get(i - 1);
      PointF cp2 = inTangents.get(i);
      PointF shapeCp1 = MiscUtils.addPoints(previousVertex, cp1);
      PointF shapeCp2 = MiscUtils.addPoints(vertex, cp2);
      curves.add(new CubicCurveData(shapeCp1, shapeCp2, vertex));
    }

    // The closing curve runs from the last vertex back to the first, using the last out tangent
    // and the first in tangent; a closed shape with one vertex gets a single curve from that
    // vertex to itself.
    if (closed) {
      PointF vertex = pointsArray.get(0);
      PointF previousVertex = pointsArray.get(length - 1);
      PointF cp1 = outTangents.get(length - 1);
      PointF cp2 = inTangents.get(0);
      PointF shapeCp1 = MiscUtils.addPoints(previousVertex, cp1);
      PointF shapeCp2 = MiscUtils.addPoints(vertex, cp2);
      curves.add(new CubicCurveData(shapeCp1, shapeCp2, vertex));
    }

    return new ShapeData(initialPoint, closed, curves);
  }
}
