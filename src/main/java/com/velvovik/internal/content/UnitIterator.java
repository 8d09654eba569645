/*
 * Iterates lazily over the units of an AdapterSettings. It yields each unit whose network id
 * equals placementFilter and that has a positive price at the same index in at least one row of
 * prices. advance() looks ahead to the next match, so hasNext() only checks it. A null source
 * gives an empty iteration, and removal is unsupported.
 */
package com.velvovik.internal.content;

import java.util.Iterator;

import com.velvovik.internal.main.AdapterSettings;
import com.velvovik.internal.mediation.NetworkMediationInfo;

import unnamed.MappedMarker;

public final class UnitIterator implements Iterator<NetworkMediationInfo>, MappedMarker {

    public final int placementFilter;
    public final AdapterSettings source;
    /**
     * Index of the next unit to examine. It only moves forward, so each unit is checked once.
     */
    public int index;
    public NetworkMediationInfo nextUnit;

    public UnitIterator(AdapterSettings source, int placementFilter) {
        this.source = source;
        this.placementFilter = placementFilter;
        // Finding the first match here lets hasNext() answer correctly before the first next().
        advance();
    }

    @Override
    public final boolean hasNext() {
        return nextUnit != null;
    }

    @Override
    public final NetworkMediationInfo next() {
        // Once the units are exhausted this returns null instead of throwing
        // NoSuchElementException.
        NetworkMediationInfo unit = nextUnit;
        advance();
        return unit;
    }

    @Override
    public final void remove() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    public final void advance() {
        nextUnit = null;
        AdapterSettings source = this.source;
        if (source == null) return;
        while (index < source.units.length) {
            int unitIndex = index++;
            NetworkMediationInfo unit = source.units[unitIndex];
            if (unit.network.id != placementFilter) continue;
            for (float[] values : source.prices) {
                if (values == null) continue;
                // A row shorter than the unit index counts as having no price. For example, unit
                // index 2 against a row of length 2 finds nothing in that row.
                Number price = unitIndex >= 0 && unitIndex < values.length ? values[unitIndex] : null;
                // Zero and negative prices do not qualify. The first positive price in any row is
                // enough, and the remaining rows are not checked.
                if (price != null && price.floatValue() > 0f) {
                    nextUnit = unit;
                    return;
                }
            }
        }
    }
}
