/*
 * Adapts MediationUnitBuilder.compareByPrice to a two-argument function; both arguments must be
 * AdRequest2 or the cast throws.
 */
package com.velvovik.internal.mediation;

import com.velvovik.internal.content.AdRequest2;

import unnamed.SuspendFunction2;

public final class PairInvoker implements SuspendFunction2 {
   @Override
   public final Object invoke(Object first, Object second) {
      return MediationUnitBuilder.compareByPrice((AdRequest2)first, (AdRequest2)second);
   }
}
