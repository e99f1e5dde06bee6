// Stand-in for the native fluid library's settings (com.magicfluids is not served by any registry): the values
// a preset holds and the renderer reads.
package com.magicfluids;

public class Settings {
    public static final Settings Current = new Settings();

    public int FluidType;
    public int Color = 0xFF3F51B5;
    public int Quality = 1;
    /** Derived by process(): the colour the renderer draws with this fluid type and quality. */
    public int DrawColor;

    public void setFromInternalPreset(Settings preset) {
        FluidType = preset.FluidType;
        Color = preset.Color;
    }

    public void process() {
        DrawColor = Color;
    }
}
