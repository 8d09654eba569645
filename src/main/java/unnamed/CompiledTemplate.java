package unnamed;

public final class CompiledTemplate {
    public final ProtoMessage schema;
    public final String template;
    public final Object[] args;
    public final int flags;

    public CompiledTemplate(DefaultProtoInstance schema, String str, Object[] objArr) {
        int i;
        this.schema = schema;
        this.template = str;
        this.args = objArr;
        // the flags are packed at the start of the template, 13 bits per char for chars at or above 0xD800
        char charAt = str.charAt(0);
        if (charAt < 55296) {
            i = charAt;
        } else {
            int i2 = charAt & 8191;
            int i3 = 13;
            int i4 = 1;
            while (true) {
                int i5 = i4 + 1;
                char charAt2 = str.charAt(i4);
                if (charAt2 >= 55296) {
                    i2 |= (charAt2 & 8191) << i3;
                    i3 += 13;
                    i4 = i5;
                } else {
                    i = i2 | (charAt2 << i3);
                    break;
                }
            }
        }
        this.flags = i;
    }

    public final int getKind() {
        int i = this.flags;
        return (i & 1) != 0 ? 1 : (i & 4) == 4 ? 3 : 2;
    }
}
