/*
 * Subclass of RangeDescriptor that exposes each of its constructor forms and adds a copy that
 * swaps the period uid.
 */
package unnamed;

public final class PeriodIdHolder extends RangeDescriptor {
    public PeriodIdHolder(Object obj) {
        super(obj);
    }

    public PeriodIdHolder(RangeDescriptor rangeDescriptor) {
        super(rangeDescriptor);
    }

    /**
     * Forwards the period uid, ad group and ad indices, window sequence number and next ad group
     * index unchanged to the superclass.
     */
    public PeriodIdHolder(Object obj, int adGroupIndex, int adIndexInAdGroup, long windowSequenceNumber, int nextAdGroupIndex) {
        super(obj, adGroupIndex, adIndexInAdGroup, windowSequenceNumber, nextAdGroupIndex);
    }

    public PeriodIdHolder(Object obj, long windowSequenceNumber, int nextAdGroupIndex) {
        super(obj, windowSequenceNumber, nextAdGroupIndex);
    }

    public PeriodIdHolder(Object obj, long windowSequenceNumber) {
        super(obj, windowSequenceNumber);
    }

    /**
     * Always returns a new holder. When obj differs from the current periodUid, the new holder
     * copies every other field and takes obj as its uid. When they are equal, it is built from
     * this instance. equals is called on the current uid, not on obj.
     */
    public final PeriodIdHolder withPeriodUid(Object obj) {
        return new PeriodIdHolder(!this.periodUid.equals(obj) ? new RangeDescriptor(obj, this.adGroupIndex, this.adIndexInAdGroup, this.windowSequenceNumber, this.nextAdGroupIndex) : this);
    }
}
