// Stand-in for the native fluid library's quality choice: a frame-time measure picks the quality level.
package com.magicfluids;

public class QualitySetting {
    private static long measuredFrameNanos;

    public static void init() {
        long start = System.nanoTime();
        double x = 0;
        for (int i = 0; i < 100_000; i++) x += Math.sqrt(i);
        measuredFrameNanos = System.nanoTime() - start + (long) (x * 0);
    }

    public static void setQualitySettingsFromPerf(Settings settings, NativeInterface nativeInterface) {
        settings.Quality = measuredFrameNanos < 5_000_000 ? 2 : 1;
    }
}
