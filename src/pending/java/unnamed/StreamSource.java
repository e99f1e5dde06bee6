/*
 * Source that opens a DataStream or reads StreamContent; either call may fail with a protobuf,
 * character conversion or missing-file exception.
 */
package unnamed;

import com.google.crypto.tink.shaded.protobuf.InvalidProtocolBufferException;

import java.io.CharConversionException;
import java.io.FileNotFoundException;

public interface StreamSource {
	DataStream openStream() throws InvalidProtocolBufferException, CharConversionException, FileNotFoundException;
	StreamContent read() throws InvalidProtocolBufferException, CharConversionException, FileNotFoundException;
}
