/*
 * Wraps a single double as an immutable numeric value.
 */
package unnamed;

public final class Decimal implements NumericValue
{
    public final double value;
    
    public Decimal(final double value) {
        this.value = value;
    }
    
    public double getValue() {
        return this.value;
    }
    
    @Override
    public boolean equals(final Object o) {
        // Double.compare makes NaN equal to itself and 0.0 differ from -0.0, matching
        // Double.hashCode.
        return this == o || (o instanceof Decimal && Double.compare(this.value, ((Decimal)o).value) == 0);
    }
    
    @Override
    public int hashCode() {
        return Double.hashCode(this.value);
    }
    
    @Override
    public String toString() {
        return "Decimal(value=" + this.value + ')';
    }
}
