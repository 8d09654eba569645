package unnamed;

public abstract class JsonPoolDefaults {
    public static final int poolSize;

    // Overridable through a system property; falls back to 2097152.
    static {
        Object parsed;
        try {
            String property = System.getProperty("kotlinx.serialization.json.pool.size");
            if (property != null) {
                parsed = StringNumberConversions.toIntOrNull(property);
            } else {
                parsed = null;
            }
        } catch (Throwable th) {
            parsed = new Failure(th);
        }
        Integer num = (Integer) (!(parsed instanceof Failure) ? parsed : null);
        poolSize = num != null ? num.intValue() : 2097152;
    }

}
