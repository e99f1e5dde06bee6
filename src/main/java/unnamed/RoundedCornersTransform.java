/*
 * Redraws a bitmap, scaled to fill a target size and centered, inside a rectangle with four
 * independently rounded corners, using Coil size types. The constructor rejects negative radii and
 * builds a cache key from the class name and the four radii. transform gets the output size from
 * computeDimensions, maps the source onto it through a shader matrix, and paints a rounded-rect
 * path with that shader. equals and hashCode compare the same four radii that make up the cache
 * key.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.RectF;
import android.graphics.Shader;
import coil.size.Dimension;
import coil.size.Size;

import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.coroutines.Continuation;
import kotlin.math.MathKt;

public final class RoundedCornersTransform implements BitmapTransform {
    public final float topLeft;
    public final float topRight;
    public final float bottomLeft;
    public final float bottomRight;
    public final String cacheKey;

    public RoundedCornersTransform(float topLeft, float topRight, float bottomLeft, float bottomRight) {
        this.topLeft = topLeft;
        this.topRight = topRight;
        this.bottomLeft = bottomLeft;
        this.bottomRight = bottomRight;
        // Written as a negated test so that NaN radii are rejected too, because any comparison
        // with NaN is false.
        if (!(topLeft >= 0.0f && topRight >= 0.0f && bottomLeft >= 0.0f && bottomRight >= 0.0f)) {
            throw new IllegalArgumentException("All radii must be >= 0.".toString());
        }
        // For radius 8 the key is the class name followed by -8.0,8.0,8.0,8.0, so transforms with
        // equal radii share cached results.
        StringBuilder sb = new StringBuilder();
        sb.append(RoundedCornersTransform.class.getName());
        sb.append('-');
        sb.append(topLeft);
        sb.append(',');
        sb.append(topRight);
        sb.append(',');
        sb.append(bottomLeft);
        sb.append(',');
        sb.append(bottomRight);
        this.cacheKey = sb.toString();
    }

    public RoundedCornersTransform(float radius) {
        this(radius, radius, radius, radius);
    }

    @Override
    public Object transform( Bitmap bitmap,  Size sizeResult,  Continuation continuation) {
        // Antialiasing smooths the curved edges, and bitmap filtering smooths the scaled image.
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
        Pair pair = computeDimensions(bitmap, sizeResult);
        int outWidth = ((Number) pair.component1()).intValue();
        int outHeight = ((Number) pair.component2()).intValue();

        Bitmap.Config config = BitmapUtils.safeConfig(bitmap);
        Bitmap outBitmap = Bitmap.createBitmap(outWidth, outHeight, config);
        Canvas canvas = new Canvas(outBitmap);
        // Clearing makes the area outside the rounded path fully transparent in the output.
        canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
        // 1 Scale and translate the original bitmap so it goes to the new bitmap.
        Matrix matrix = new Matrix();
        float fc = (float) ScaleMath.computeScale(bitmap.getWidth(), bitmap.getHeight(), outWidth, outHeight, ScaleType.FILL);
        // Any overflow from the fill scale is cropped equally on both sides. With a scale of 1, a
        // 100x50 source in a 50x50 output gives dx = (50 - 100) / 2 = -25 and dy = 0.
        float dx = (outWidth - bitmap.getWidth() * fc) / 2f;
        float dy = (outHeight - bitmap.getHeight() * fc) / 2f;
        matrix.setTranslate(dx, dy);
        // Because preScale comes after setTranslate, source points are scaled first and then
        // shifted by dx and dy.
        matrix.preScale(fc, fc);

        // 2 Create a new shader of the original image.
        Shader shader = new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
        shader.setLocalMatrix(matrix);
        paint.setShader(shader);

        // 3 Draw the original image with rounded corners.
        float[] radii = {topLeft, topLeft, topRight, topRight, bottomRight, bottomRight, bottomLeft, bottomLeft};
        // The rounded rectangle covers the whole output bitmap.
        RectF rect = new RectF(0.0f, 0.0f, canvas.getWidth(), canvas.getHeight());
        Path path = new Path();
        path.addRoundRect(rect, radii, Path.Direction.CW);
        canvas.drawPath(path, paint);
        return outBitmap;
    }

    public final Pair computeDimensions(Bitmap bitmap, Size sizeResult) {
        // When ProtocolChecks.isUnknownProtocol accepts the size, the output keeps the bitmap's
        // own dimensions.
        if (ProtocolChecks.isUnknownProtocol(sizeResult)) {
            return TuplesKt.to(bitmap.getWidth(), bitmap.getHeight());
        }
        Dimension first  = sizeResult.component1();
        Dimension second  = sizeResult.component2();
        // When both dimensions are in pixels they are used as given, whatever the source aspect
        // ratio; transform then fills and crops to them.
        if (first  instanceof Dimension.Pixels && second  instanceof Dimension.Pixels){
        return TuplesKt.to(((Dimension.Pixels) first).px, ((Dimension.Pixels) second).px);}

        int intrinsicWidth = bitmap.getWidth();
        int intrinsicHeight = bitmap.getHeight();
        Dimension widthDimension  = sizeResult.getWidth();
        // A dimension that is not in pixels becomes Integer.MIN_VALUE before
        // ScaleMath.computeScale is called. The result is the source size times that factor,
        // rounded; for example, a factor of 0.5 on 300x200 gives 150x100.
        int width = widthDimension  instanceof Dimension.Pixels ? ((Dimension.Pixels) widthDimension ).px : Integer.MIN_VALUE;
        Dimension heightDimension  = sizeResult.getHeight();
        int height = heightDimension  instanceof Dimension.Pixels ? ((Dimension.Pixels) heightDimension ).px : Integer.MIN_VALUE;
        double fc = ScaleMath.computeScale(intrinsicWidth, intrinsicHeight, width, height, ScaleType.FILL);
        int targetWidth = MathKt.roundToInt(bitmap.getWidth() * fc);
        int targetHeight = MathKt.roundToInt(bitmap.getHeight() * fc);
        return TuplesKt.to(targetWidth, targetHeight);
    }

    @Override
    public String getCacheKey() {
        return cacheKey;
    }

    @Override
    public int hashCode() {
        // Combines the four radii with the multiply-by-31 scheme, in the same order equals
        // compares them.
        int result = Float.hashCode(topLeft);
        result = 31 * result + Float.hashCode(topRight);
        result = 31 * result + Float.hashCode(bottomLeft);
        result = 31 * result + Float.hashCode(bottomRight);return result;
    }

    @Override
    public boolean equals(Object other) {
        // Equal only to another RoundedCornersTransform with the same four radii.
        if (this == other) return true;
        return other instanceof RoundedCornersTransform &&
                topLeft == ((RoundedCornersTransform) other).topLeft && topRight == ((RoundedCornersTransform) other).topRight &&
        bottomLeft == ((RoundedCornersTransform) other).bottomLeft && bottomRight == ((RoundedCornersTransform) other).bottomRight;
    }
}
