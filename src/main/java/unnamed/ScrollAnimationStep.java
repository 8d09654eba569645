/*
 * Runs one frame of an animated scroll toward position. Each call reads the animated value from
 * the given object, clamps it to bound, and scrolls scrollState by the part not yet applied.
 * offsetRef keeps the applied total between frames. runningFlag is cleared whenever the run ends
 * early or reaches its target. Once countRef.b reaches 2, a far target makes the step jump to
 * within limit items of it.
 */
package unnamed;

public final class ScrollAnimationStep
implements Transform2 {
    public final qw3 scrollState;
    public final int position;
    public final int limit;
    public final float bound;
    public final boolean reverse;
    public final float threshold;
    public final OffsetRef offsetRef;
    public final Accumulator countRef;
    public final mv5 runningFlag;
    public final rv5 errorSource;

    public ScrollAnimationStep(qw3 scrollState, int position, float bound, OffsetRef offsetRef, mv5 runningFlag, boolean reverse, float threshold, Accumulator countRef, int limit, rv5 errorSource) {
        this.scrollState = scrollState;
        this.position = position;
        this.bound = bound;
        this.offsetRef = offsetRef;
        this.runningFlag = runningFlag;
        this.reverse = reverse;
        this.threshold = threshold;
        this.countRef = countRef;
        this.limit = limit;
        this.errorSource = errorSource;
    }

    @Override
    public final Object invoke(Object object) {
        to calculator = (to)object;
        boolean outOfBounds = EmojiHelper.isOutOfBounds(this.scrollState, this.position);
        mv5 runningFlag = this.runningFlag;
        boolean reverse = this.reverse;
        nk7 unit = nk7.a;
        if (!outOfBounds) {
            float target = this.bound;
            // Clamp the animated value so it never passes the bound
            if (target > 0.0f) {
                // Clamp example: with bound 100, a value of 40 gives target 40, while 130 keeps
                // 100; with bound -100, a value of -130 keeps -100.
                float value = ((Number)((MutableBooleanStateImpl)calculator.e_2).getValue()).floatValue();
                if (!(value > target)) {
                    target = value;
                }
            } else {
                float value = ((Number)((MutableBooleanStateImpl)calculator.e_2).getValue()).floatValue();
                if (!(value < target)) {
                    target = value;
                }
            }
            OffsetRef offset = this.offsetRef;
            // delta is the unapplied remainder: target 40 with offset.b at 25 asks scrollState.a
            // for 15.
            float delta = target - offset.b;
            float consumed = this.scrollState.a(delta);
            if (!EmojiHelper.isOutOfBounds(this.scrollState, this.position) && !EmojiHelper.isReachedTarget(this.reverse, this.scrollState, this.position)) {
                // Only when scrollState.a consumes all of delta does offset.b advance. A partial
                // consume goes to the else branch, which calls a(), clears runningFlag and returns
                // early.
                if (delta == consumed) {
                    offset.b = offset.b + delta;
                    // Reverse runs compare the value against +threshold and forward runs against
                    // -threshold.
                    if (reverse ? ((Number)((MutableBooleanStateImpl)calculator.e_2).getValue()).floatValue() > this.threshold : ((Number)((MutableBooleanStateImpl)calculator.e_2).getValue()).floatValue() < -this.threshold) {
                        calculator.a();
                    }
                    if (this.countRef.b >= 2) {
                        // Forward example: position 50, limit 10 and c() at 75 give a gap of 25
                        // above 10, so f(60) is called; in reverse, e() is used and the jump goes
                        // to position - limit.
                        if (reverse ? this.position - this.scrollState.e() > this.limit : this.scrollState.c() - this.position > this.limit) {
                            int scrollPos = reverse ? this.position - this.limit : this.position + this.limit;
                            this.scrollState.f(scrollPos);
                        }
                    }
                } else {
                    calculator.a();
                    runningFlag.b = false;
                    return unit;
                }
            }
        }
        // This check also runs when the first bounds test skipped the step. Reaching the target
        // snaps to position; otherwise, still being out of bounds throws qm3 carrying
        // scrollState.b(position) and errorSource.b.
        if (EmojiHelper.isReachedTarget(reverse, this.scrollState, this.position)) {
            this.scrollState.f(this.position);
            runningFlag.b = false;
            calculator.a();
        } else if (EmojiHelper.isOutOfBounds(this.scrollState, this.position)) {
            int index = this.scrollState.b(this.position);
            throw new qm3(index, (vo)this.errorSource.b);
        }
        return unit;
    }
}
