/*
 * Creates an AttributeKey labelled EngineCapabilities and a one-element default plugin set once,
 * at class initialization; getEngineCapabilities returns that same key on each call.
 */
package unnamed;

import java.util.Set;

import kotlin.collections.SetsKt;

public abstract class EngineCapabilitiesKt {

    public static final AttributeKey engineCapabilities;

    public static final Set defaultPlugins;

    static {
        AttributeKey attributeKey = new AttributeKey("EngineCapabilities");
        engineCapabilities = attributeKey;
        defaultPlugins = SetsKt.setOf(io.ktor.client.plugins.f.d);
    }

    public static final AttributeKey getEngineCapabilities() {
        return engineCapabilities;
    }
}
