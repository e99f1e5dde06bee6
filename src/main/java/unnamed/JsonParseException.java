package unnamed;

import java.io.IOException;

/**
 * An exception to indicate and provide information about unexpected data
 * in json being parsed
 */
public final class JsonParseException extends IOException {

	public JsonParseException(final String msg) {
		super(msg);
	}
}
