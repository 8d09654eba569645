/*
 * An IOException for malformed data that appends its two flags to the message. Both factories pass
 * dataType 1, which makes the flag true. fromRuntimeException also sets contentIsMalformed and
 * keeps the runtime exception as the cause.
 */
package unnamed;

import java.io.IOException;

public class MalformedDataException extends IOException {

	public final boolean dataType;


	public final boolean contentIsMalformed;


	public MalformedDataException(String message, Throwable cause,
		boolean contentIsMalformed, int dataType) {
		super(message, cause);
		this.contentIsMalformed = contentIsMalformed;
		// Any nonzero int becomes true, e.g. 1 or -3; only 0 gives false.
		this.dataType = dataType != 0;
	}

	public static MalformedDataException fromRuntimeException(RuntimeException e, String message) {
		return new MalformedDataException(message, e, true, 1);
	}

	public static MalformedDataException fromMessage(String message) {
		return new MalformedDataException(message, null, false, 1);
	}

	@Override
	public final String getMessage() {
		StringBuilder builder = new StringBuilder();
		builder.append(super.getMessage()).append("{contentIsMalformed=").append(contentIsMalformed)
			.append(", dataType=");
		return TextJoin.appendAndClose(builder, dataType ? 1 : 0, "}");
	}
}
