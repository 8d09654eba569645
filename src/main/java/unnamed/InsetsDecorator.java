/*
 * Forwards an inset type and value to the target, converting both to their platform forms.
 */
package unnamed;

public class InsetsDecorator extends InsetsBase {
    public InsetsDecorator() {}

    @Override
    public void apply(int type, InsetsValues insets) {
        this.target.setInsets(InsetsUtils.toFlags(type), insets.toPlatformInsets());
    }

    public InsetsDecorator(InsetsTarget source) {
        super(source);
    }
}
