/*
 * Holds a parameter map, which it passes to AbstractParameters, together with a unit label, a unit
 * name and a mediation source. getUnitLabel returns the same label that is stored in the public
 * field.
 */
package com.velvovik.internal.content;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.velvovik.internal.mediation.MediationSource;

import java.util.HashMap;

public final class AdUnitInfo extends AbstractParameters {

    @NonNull
    public final String unitLabel;
    @NonNull
    public final String unitName;
    @NonNull
    public final MediationSource mediationUnit;

    public AdUnitInfo(
            @Nullable HashMap<String, Object> parameters,
            @NonNull String unitLabel,
            @NonNull String unitName,
            @NonNull MediationSource mediationUnit) {
        super(parameters);
        // Each getClass() call throws NullPointerException on a null argument, so a null argument
        // stops construction before any of the three fields is assigned.
        unitLabel.getClass();
        unitName.getClass();
        mediationUnit.getClass();

        this.unitLabel = unitLabel;
        this.unitName = unitName;
        this.mediationUnit = mediationUnit;
    }

    @NonNull
    @Override
    public final String getUnitLabel() {
        return unitLabel;
    }
}
