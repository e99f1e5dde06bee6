/*
 * Keeps app-wide language settings in static state: verbose, logging and enabled flags, a language
 * map and a fixed list of name–code pairs. The static initializer creates the single instance and
 * fills the language list. Instance methods read and write the same static fields, so a change
 * made through any reference is seen everywhere.
 */
package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.Pair;
import kotlin.TuplesKt;

import org.jetbrains.annotations.NotNull;

/**
 * Configuration singleton.
 * Holds the verbose and logging flags, the language map and the full array of supported languages.
 */

public final class LanguageConfig {
    public static final LanguageConfig instance;
    /**
     * Both default to false until a setter runs; the setters are instance methods but write these
     * static fields.
     */
    public static boolean isVerbose;
    public static boolean isLogging;
    /**
     * Set to true in the static initializer; this class has no getter or setter for it.
     */
    public static boolean isEnabled;

    @NotNull
    public static final Map languageMap;

    @NotNull
    public static final Pair[] languages;

    static {

        instance = new LanguageConfig();   // Singleton instance
        isEnabled = true;
        languageMap = new LinkedHashMap();   // Preserves insertion order

        // Twenty entries in display order, English first; in each pair the first value is the name
        // and the second is the code.
        languages = new Pair[]{
                // Each entry pairs a language's English name with its language code.
                TuplesKt.to("English", "en"),
                TuplesKt.to("Arabic", "ar"),
                TuplesKt.to("Dutch", "nl"),
                TuplesKt.to("French", "fr"),
                TuplesKt.to("German", "de"),
                TuplesKt.to("Hindi", "hi"),
                TuplesKt.to("Indonesian", "in"),
                TuplesKt.to("Italian", "it"),
                TuplesKt.to("Kannada", "kn"),
                TuplesKt.to("Korean", "ko"),
                TuplesKt.to("Latin", "la"),
                TuplesKt.to("Persian", "fa"),
                TuplesKt.to("Portuguese", "pt"),
                TuplesKt.to("Romanian", "ro"),
                TuplesKt.to("Russian", "ru"),
                TuplesKt.to("Spanish", "es"),
                TuplesKt.to("Telugu", "te"),
                TuplesKt.to("Thai", "th"),
                TuplesKt.to("Turkish", "tr"),
                TuplesKt.to("Uzbek", "uz")
        };
    }

    public final boolean isVerbose() {
        return isVerbose;
    }

    public static LanguageConfig getInstance() {
        return instance;
    }

    @NotNull
    public final Pair<String, String>[] getLanguages() {
        // Returns the shared array itself, so changing an element through the result changes it
        // for every caller.
        return languages;
    }

    @NotNull
    public final Map getLanguageMap() {
        return languageMap;
    }


    public final boolean isLogging() {
        return isLogging;
    }

    public final void setVerbose(boolean verbose) {
        isVerbose = verbose;
    }

    public final void setLogging(boolean logging) {
        isLogging = logging;
    }
}
