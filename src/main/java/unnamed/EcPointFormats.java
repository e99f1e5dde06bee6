/*
 * Holds one shared list of the three EC point formats. The list is built once when the class
 * initializes, and the static getter returns that same list each time.
 */
package unnamed;

import java.util.List;

import kotlin.collections.CollectionsKt;

import org.jetbrains.annotations.NotNull;

public abstract class EcPointFormats {

    @NotNull
    public static final List<EcPointFormat> ecPointFormats;

    @NotNull
    public static final List<EcPointFormat> getEcPointFormats() {
        return ecPointFormats;
    }

    static {
        // Order is kept as written: uncompressed first, then the two compressed forms.
        ecPointFormats = CollectionsKt.listOf(EcPointFormat.UNCOMPRESSED, EcPointFormat.ANSIX962_COMPRESSED_PRIME, EcPointFormat.ANSIX962_COMPRESSED_CHAR2);
    }
}
