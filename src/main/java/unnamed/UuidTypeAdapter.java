/*
 * Gson adapter that reads and writes UUIDs in their standard string form, and maps JSON null to
 * null in both directions.
 */
package unnamed;

import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.UUID;

public class UuidTypeAdapter extends BaseTypeAdapter {
    @Override
    public final Object read(JsonReader reader) throws IOException {
        if (reader.peek() == JsonToken.NULL) {
            reader.nextNull();
            return null;
        }
        
        // Gson's nextString also accepts a number token, which then fails UUID parsing.
        String nextString = reader.nextString();
        StringBuilder sb;

        try {
            return UUID.fromString(nextString);
        } catch (IllegalArgumentException e) {
            // The error names the raw text and the reader's previous path, for example "Failed
            // parsing 'abc' as UUID; at path $.id".
            sb = new StringBuilder("Failed parsing '");
            sb.append(nextString);
            sb.append("' as UUID; at path ");
            sb.append(reader.getPreviousPath());
            throw new JsonParseError(sb.toString(), e);
        }
    }

    @Override
    public final void write(JsonWriter writer, Object obj) throws IOException {
        UUID uuid = (UUID) obj;
        // Calling value with null writes a JSON null.
        writer.value(uuid == null ? null : uuid.toString());
    }
}
