/*
 * Two-argument composable callback that runs the captured block with the captured state and flags
 * 0, or skips through T() when the changed flags allow it. Mode 0 and every other mode run the
 * same steps.
 */
package unnamed;

public final class ConditionalContent implements az2 {
    /**
     * Only chooses between the two switch arms, which do the same work.
     */
    public final byte mode;
    public final ComposableLambda2 block;
    public final rn2 state;

    public ConditionalContent(ComposableLambda2 block2, rn2 state2, byte mode2) {
        this.mode = mode2;
        this.block = block2;
        this.state = state2;
    }

    @Override
    public final Object invoke(Object arg0, Object arg1) {
        switch (this.mode) {
            case 0:
                b03 $composer = (b03) arg0;
                int $changed = (Integer) arg1;
                // isVisible is false only when the two low bits equal 2. Q receives bit 0 with it,
                // and a false answer means skipping instead of invoking the block.
                boolean isVisible = ($changed & 3) != 2;
                if ($composer.Q($changed & 1, isVisible)) {
                    this.block.invoke(this.state, $composer, 0);
                } else {
                    $composer.T();
                }
                return nk7.a;
            default:
                b03 $composer2 = (b03) arg0;
                int $changed2 = (Integer) arg1;
                boolean isVisible2 = ($changed2 & 3) != 2;
                if ($composer2.Q($changed2 & 1, isVisible2)) {
                    this.block.invoke(this.state, $composer2, 0);
                } else {
                    $composer2.T();
                }
                return nk7.a;
        }
    }
}
