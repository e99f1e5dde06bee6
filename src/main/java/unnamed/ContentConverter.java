/*
 * Declares a converter that reports its source and target classes and converts one request.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;

public interface ContentConverter {
    @NotNull
    Class<?> getSourceType();

    @NotNull
    Class<?> getTargetType();

    Object convert(@NotNull ConversionRequest conversionRequest);
}
