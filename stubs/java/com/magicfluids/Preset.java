// Stand-in for the native fluid library's presets: each file in the app's assets/presets folder is one preset,
// lines of "key=value" (FluidType, Color as #RRGGBB); its name is the file name without extension.
package com.magicfluids;

import android.content.res.AssetManager;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

public class Preset {
    public static final List<Preset> presets = new ArrayList<>();

    public final String name;
    public final Settings settings = new Settings();

    Preset(String name) {
        this.name = name;
    }

    public static List<Preset> getPresets() {
        return presets;
    }

    public static synchronized void init(AssetManager assets) {
        presets.clear();
        try {
            String[] files = assets.list("presets");
            if (files == null) return;
            java.util.Arrays.sort(files);
            for (String file : files) {
                Preset preset = new Preset(file.replaceFirst("\\.[^.]*$", ""));
                try (BufferedReader in = new BufferedReader(new InputStreamReader(assets.open("presets/" + file)))) {
                    for (String line; (line = in.readLine()) != null; ) {
                        String[] kv = line.split("=", 2);
                        if (kv.length < 2) continue;
                        String value = kv[1].trim();
                        if (kv[0].trim().equals("FluidType")) preset.settings.FluidType = Integer.parseInt(value);
                        else if (kv[0].trim().equals("Color")) preset.settings.Color = android.graphics.Color.parseColor(value);
                    }
                }
                presets.add(preset);
            }
        } catch (IOException e) {
            presets.clear();
        }
    }
}
