/*
 * Registers by KClass a converter that links a base class and an actual class to an Element, plus
 * before and after Function1 callbacks.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.reflect.KClass;

public interface ClassRegistry {
    void registerConverter(KClass baseClass, KClass actualClass, Element element);

    void registerBefore(KClass from, Function1 callback);

    void registerAfter(KClass type, Function1 position);
}
