package unnamed;

import coil.decode.DecodeUtils;
import coil.size.Scale;

public final class ScaleMath {
    private ScaleMath() {
    }

    /**
     * Multiplier that scales the source to fill (cover) or fit inside the destination.
     */
    public static double computeScale(int srcWidth, int srcHeight, int dstWidth, int dstHeight, ScaleType scaleType) {
        Scale scale = scaleType == ScaleType.FILL ? Scale.FILL : Scale.FIT;
        return DecodeUtils.computeSizeMultiplier(srcWidth, srcHeight, dstWidth, dstHeight, scale);
    }
}
