// Stand-in for the native fluid library's JNI interface: no native code is loaded; it keeps the state the app
// hands it (assets, screen size, settings, paused or not) for the stand-in renderer.
package com.magicfluids;

import android.content.res.AssetManager;

public class NativeInterface {
    public static boolean loadingFailed = false;

    AssetManager assets;
    int width;
    int height;
    boolean paused = true;
    final Settings settings = new Settings();

    public void setAssetManager(AssetManager assets) {
        this.assets = assets;
    }

    public void onCreate(int width, int height, boolean preview) {
        this.width = width;
        this.height = height;
    }

    public void updateSettings(Settings settings) {
        this.settings.setFromInternalPreset(settings);
        this.settings.Quality = settings.Quality;
        this.settings.process();
    }

    public void onPause() {
        paused = true;
    }

    public void onResume() {
        paused = false;
    }

    public void onDestroy() {
        paused = true;
        assets = null;
    }
}
