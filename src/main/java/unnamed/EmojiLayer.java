/*
 * Immutable emoji layer with an id, a transform, an emoji string and a base size; withConfig
 * produces a copy with a new transform while keeping id, emoji and size, and equality and hashing
 * cover all four fields.
 */
package unnamed;

public final class EmojiLayer implements Configurable {

    public final String id;
    public final Transform transform;
    public final String emoji;
    public final float baseSize;

    public EmojiLayer(String id, Transform transform, String emoji, float baseSize) {
        this.id = id;
        this.transform = transform;
        this.emoji = emoji;
        this.baseSize = baseSize;
    }

    /**
     * Bit 1 of i takes the id from o and bit 2 the transform; emoji and baseSize always come from
     * o. withConfig passes 13 (binary 1101): bit 1 is set so the id is kept, bit 2 is clear so the
     * given transform is used.
     */
    public static EmojiLayer copy(EmojiLayer o, String id, Transform t, int i) {
        if ((i & 1) != 0) id = o.id;
        if ((i & 2) != 0) t = o.transform;
        String emoji = o.emoji;
        float baseSize = o.baseSize;
        // Throws NullPointerException for a null transform.
        t.getClass();
        return new EmojiLayer(id, t, emoji, baseSize);
    }

    @Override
    public final Transform getConfig() {
        return this.transform;
    }

    @Override
    public final Configurable withConfig(Transform transform) {
        transform.getClass();
        return copy(this, null, transform, 13);
    }

    public final boolean equals(Object object) {
        if (this != object) {
            if (object instanceof EmojiLayer) {
                EmojiLayer obj1 = (EmojiLayer) object;
                if (this.id.equals(obj1.id) && this.transform.equals(obj1.transform) && this.emoji.equals(obj1.emoji) && Float.compare(this.baseSize, obj1.baseSize) == 0) {
                    return true;
                }
                return false;
            }
            return false;
        }
        return true;
    }

    public final String getId() {
        return this.id;
    }

    public final int hashCode() {
        int h = this.id.hashCode() * 31;
        int f = DataClassUtils.addStringHash((this.transform.hashCode() + h) * 31, 31, this.emoji);
        return Float.hashCode(this.baseSize) + f;
    }

    public final String toString() {
        return "EmojiLayer(id=" + this.id + ", transform=" + this.transform + ", emoji=" + this.emoji + ", baseSize=" + this.baseSize + ")";
    }
}
