/*
 * Wraps another track selection and passes each overridden call straight to it, except
 * getTrackGroup, which answers from this wrapper's own field. Two wrappers are equal only when
 * both their delegates and their track groups are equal. hashCode combines the same two fields, so
 * the wrapper keeps the equals/hashCode contract when used as a key in hash-based collections.
 */
package unnamed;

public final class ForwardingTrackSelection implements PlayerTrackSelection {
    public final PlayerTrackSelection delegate;
    public final TrackGroupData trackGroup;

    public ForwardingTrackSelection(PlayerTrackSelection delegate, TrackGroupData trackGroup) {
        this.delegate = delegate;
        this.trackGroup = trackGroup;
    }

    @Override // unnamed.PlayerTrackSelection
    public final void onDiscontinuity() {
        this.delegate.onDiscontinuity();
    }

    @Override // unnamed.PlayerTrackSelection
    public final void onPlayWhenReadyChanged(boolean z) {
        this.delegate.onPlayWhenReadyChanged(z);
    }

    @Override // unnamed.PlayerTrackSelection
    public final void onRebuffer() {
        this.delegate.onRebuffer();
    }

    @Override // unnamed.PlayerTrackSelection
    public final void disable() {
        this.delegate.disable();
    }

    @Override // unnamed.PlayerTrackSelection
    public final void enable() {
        this.delegate.enable();
    }

    /**
     * Identity returns true at once; otherwise the other object must be a ForwardingTrackSelection
     * whose delegate and track group each match by their own equals.
     */
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (!(obj instanceof ForwardingTrackSelection)) {
                return false;
            }
            ForwardingTrackSelection other = (ForwardingTrackSelection) obj;
            if (!this.delegate.equals(other.delegate)) {
                return false;
            }
            if (!this.trackGroup.equals(other.trackGroup)) {
                return false;
            }
        }
        return true;
    }

    @Override // unnamed.PlayerTrackSelection
    public final TrackFormat getFormat(int i) {
        return this.delegate.getFormat(i);
    }

    @Override // unnamed.PlayerTrackSelection
    public final int getIndexInTrackGroup(int i) {
        return this.delegate.getIndexInTrackGroup(i);
    }

    @Override // unnamed.PlayerTrackSelection
    public final TrackFormat getSelectedFormat() {
        return this.delegate.getSelectedFormat();
    }

    @Override // unnamed.PlayerTrackSelection
    public final TrackGroupData getTrackGroup() {
        // Answers from the stored group, not from the delegate, so the delegate's selection is
        // presented under the group given at construction.
        return this.trackGroup;
    }

    public final int hashCode() {
        // The result is (trackGroup hash + 527) * 31 + delegate hash. For example, a group hash of
        // 1 and a delegate hash of 2 give 528 * 31 + 2 = 16,370.
        return this.delegate.hashCode() + ((this.trackGroup.hashCode() + 527) * 31);
    }

    @Override // unnamed.PlayerTrackSelection
    public final int indexOf(int i) {
        return this.delegate.indexOf(i);
    }

    @Override // unnamed.PlayerTrackSelection
    public final int length() {
        return this.delegate.length();
    }

    @Override // unnamed.PlayerTrackSelection
    public final void onPlaybackSpeed(float f) {
        this.delegate.onPlaybackSpeed(f);
    }
}
