/*
 * A value object that groups a background setting with open, close and change animations. equals,
 * hashCode and toString all use the four fields.
 */
package unnamed;

public final class ScreenAnimations {
    public final Defaults animationBackground;
    public final CutType changeAnimation;
    public final CutType closeAnimation;
    public final CutType openAnimation;

    /**
     * The argument order is background, open, close, change, which differs from the field
     * declaration order.
     */
    public ScreenAnimations(Defaults defaults, CutType cutType, CutType cutType2, CutType cutType3) {
        this.animationBackground = defaults;
        this.openAnimation = cutType;
        this.closeAnimation = cutType2;
        this.changeAnimation = cutType3;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof ScreenAnimations) {
            ScreenAnimations screenAnimations = (ScreenAnimations) obj;
            return this.animationBackground.equals(screenAnimations.animationBackground) && this.openAnimation.equals(screenAnimations.openAnimation) && this.closeAnimation.equals(screenAnimations.closeAnimation) && this.changeAnimation.equals(screenAnimations.changeAnimation);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // With field hashes b, o, c and h this gives ((b*31 + o)*31 + c)*31 + h, which covers the
        // same fields equals compares. No field may be null, or equals and hashCode throw.
        return this.changeAnimation.hashCode() + ((this.closeAnimation.hashCode() + ((this.openAnimation.hashCode() + (this.animationBackground.hashCode() * 31)) * 31)) * 31);
    }

    @Override
    public final String toString() {
        return ScreenAnimations.class.getSimpleName() + ":{animationBackground=" + this.animationBackground + ", openAnimation=" + this.openAnimation + ", closeAnimation=" + this.closeAnimation + ", changeAnimation=" + this.changeAnimation + " }";
    }
}
