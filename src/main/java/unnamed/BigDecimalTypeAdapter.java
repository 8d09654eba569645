/*
 * Converts between JSON and BigDecimal values: read takes the token's text and hands it to ni4.Z,
 * and write casts the value to BigDecimal and passes it to JsonWriter.
 */
package unnamed;

import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.math.BigDecimal;

public class BigDecimalTypeAdapter extends rg7 {

    @Override
    public Object read(JsonReader in) throws IOException {
        if (in.peek() == JsonToken.NULL) {
            in.nextNull();
            return null;
        }
        final String number = in.nextString();
        try {
            return ni4.Z(number);
        } catch (NumberFormatException e) {
            // The message names the failing text and the path of the value just consumed.
            final String message = "Failed parsing '" + number + "' as BigDecimal; at path " + in.getPreviousPath();
            throw new xp3(message, e);
        }
    }

    @Override
    public void write(JsonWriter out, Object value) throws IOException {
        out.value((BigDecimal) value);
    }
}
