/*
 * Gson adapter that maps enum constants to JSON strings and back, built from the enum's declared
 * constant fields. Reading tries the serialized name first, including any annotation alternates,
 * and then the constant's toString text. Writing always emits the serialized name.
 */
package unnamed;

import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.lang.reflect.Field;
import java.security.AccessController;
import java.util.HashMap;

public final class EnumTypeAdapter extends JsonValueAdapter {
    public final HashMap nameToConstant = new HashMap();
    public final HashMap stringToConstant = new HashMap();
    public final HashMap constantToName = new HashMap();

    public EnumTypeAdapter(Class classOfT) {
        try {
            // field.get(null) reads each static constant. The fields are obtained inside
            // doPrivileged.
            for (Field field : (Field[]) AccessController.doPrivileged(new DeclaredEnumFields(classOfT))) {
                Enum enumC = (Enum) field.get(null);
                String name = enumC.name();
                String obj = enumC.toString();
                JsonName annotation = field.getAnnotation(JsonName.class);
                // An annotation replaces the constant's name for writing and reading. Its
                // alternates are added only to the read map, so they are accepted as input but
                // never written.
                if (annotation != null) {
                    String value = annotation.value();
                    for (String put : annotation.alternate()) {
                        this.nameToConstant.put(put, enumC);
                    }
                    name = value;
                }
                this.nameToConstant.put(name, enumC);
                // toString text is kept in a separate map so it acts only as a fallback after the
                // name lookup.
                this.stringToConstant.put(obj, enumC);
                this.constantToName.put(enumC, name);
            }
        } catch (IllegalAccessException e) {
            Log2.fail(e);
            throw null;
        }
    }

    @Override
    public final Object read(JsonReader jsonReader) throws IOException {
        if (jsonReader.peek() == JsonToken.NULL) {
            jsonReader.nextNull();
            return null;
        }
        String nextString = jsonReader.nextString();
        // Unknown strings match neither map, so the result is null rather than an exception.
        Enum enumR = (Enum) this.nameToConstant.get(nextString);
        return enumR == null ? (Enum) this.stringToConstant.get(nextString) : enumR;
    }

    @Override
    public final void write(JsonWriter jsonWriter, Object obj) throws IOException {
        Enum enumC = (Enum) obj;
        // A null constant is written as a JSON null value.
        jsonWriter.value(enumC == null ? null : (String) this.constantToName.get(enumC));
    }
}
