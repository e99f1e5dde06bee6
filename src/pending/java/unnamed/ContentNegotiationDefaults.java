/*
 * Holds two shared constants for content negotiation: a plugin key made from a fixed name, and a
 * set of Kotlin classes for body types treated as ignored. Both are built once at class
 * initialization and returned by static getters.
 */
package unnamed;

import java.util.Set;

import kotlin.collections.SetsKt;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

import org.jetbrains.annotations.NotNull;

public abstract class ContentNegotiationDefaults {

    @NotNull
    public static final PluginKey pluginKey = PluginKeyFactory.create("io.ktor.client.plugins.contentnegotiation.ContentNegotiation");

    @NotNull
    public static final Set<KClass<?>> ignoredTypes;

    @NotNull
    public static final PluginKey getPluginKey() {
        return pluginKey;
    }

    @NotNull
    public static final Set<KClass<?>> getIgnoredTypes() {
        return ignoredTypes;
    }

    static {
        // Five classes, each converted to its Kotlin class: byte arrays, String, Headers, Channel
        // and ResponseBody.
        ignoredTypes = SetsKt.setOf(Reflection.getOrCreateKotlinClass(byte[].class), Reflection.getOrCreateKotlinClass(String.class), Reflection.getOrCreateKotlinClass(Headers.class), Reflection.getOrCreateKotlinClass(Channel.class), Reflection.getOrCreateKotlinClass(ResponseBody.class));
    }
}
