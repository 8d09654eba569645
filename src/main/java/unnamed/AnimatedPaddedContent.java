/*
 * Composable body that wraps the captured content in one layout node. It skips when the composer
 * reports nothing changed. Otherwise it turns offsetX and elevation into an offset and converts
 * spacing to pixels through the current Density. It then builds a modifier from the stored
 * modifier, policy, offset, shape and pixel size, and layers a remembered toggle selection and
 * pointer input on top. Finally it emits the node with a TOP_START box policy and runs content
 * inside it.
 */
package unnamed;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;

public final class AnimatedPaddedContent implements SuspendFunction2 {
  public final LayoutBounds modifier;
  public final Shape shape;
  public final float elevation;
  public final ComposableLambda2 content;
  public final float spacing;
  public final LayoutPolicy measurePolicy;
  public final long offsetX;

  public AnimatedPaddedContent(LayoutBounds capitalizedModifier, LayoutPolicy capitalizedMeasurePolicy, long offsetX, float elevation, Shape capitalizedShape, float spacing, ComposableLambda2 content) {
      this.modifier = capitalizedModifier;
      this.measurePolicy = capitalizedMeasurePolicy;
      this.offsetX = offsetX;
      this.elevation = elevation;
      this.shape = capitalizedShape;
      this.spacing = spacing;
      this.content = content;
  }

  @Override
  public final Object invoke(Object obj, Object obj2) {
    Composer $composer = (Composer) obj;
    int $changed = ((Number) obj2).intValue();
    // Bit 0 of $changed, and whether its low two bits differ from 2, decide if the body must run.
    // When shouldExecute says no, the group is skipped and the earlier output is kept.
    if (!$composer.shouldExecute(1 & $changed, (($changed & 3) != 2))) {
      $composer.skipToGroupEnd();
      return Unit.UNIT;
    }
    long capitalizedOffset = LayoutUtils.computeOffset(this.offsetX, this.elevation, $composer);
    // The Density from the composition local converts spacing to pixels, so sizePx follows the
    // screen density.
    float sizePx = ((Density) $composer.consume(LocalErrors.LOCAL_DENSITY)).toPx(this.spacing);
    LayoutBounds capitalizedBoxModifier = LayoutUtils.createModifier(this.modifier, this.measurePolicy, capitalizedOffset, this.shape, sizePx);

        // Slots are read by position, so this read and the one below must keep their order. EMPTY
        // means first composition, so the ClickHandler is created once, stored, and reused on
        // later passes.
        Object it = $composer.nextSlot();
        if (it == EmptyMarker.EMPTY) {
            it = new ClickHandler((byte) 6);
            $composer.updateValue(it);
        }
        LayoutBounds modifier = ToggleSelector.select(capitalizedBoxModifier, false, (Transform2) it);
        Object pointerHandler = $composer.nextSlot();
        if (pointerHandler == EmptyMarker.EMPTY) {
            pointerHandler = PointerHandlers.DEFAULT;
            $composer.updateValue(pointerHandler);
        }
        // Unit.UNIT is passed as the key, so the key never changes between recompositions.
        LayoutBounds pointerModifier = PointerModifiers.pointerInput(modifier, Unit.UNIT, (PointerInputEventHandler) pointerHandler);

        ColumnKt columnKtBox = DividerComponent.box(DensityConstants.TOP_START, true);
        // The key hash, local map and materialized modifier are gathered before the node is
        // started, then written into it below.
        int compositeKeyHash = Delay2.currentCompositeKeyHash($composer);
        CompositionLocalMap currentCompositionLocalMap = $composer.getCurrentCompositionLocalMap();
    LayoutBounds materializedModifier = PaddingValues.materialize($composer, pointerModifier);
        $composer.startReusableNode();
        // A new layout node is created only while inserting; on recomposition the existing node is
        // reused.
        if ($composer.inserting) {
            $composer.createNode(NodeFactories.LAYOUT);
        } else {
            $composer.useNode();
        }
        Updater.set(DensityConstants.SPEC_SIXTEEN, $composer, columnKtBox);
        Updater.set(DensityConstants.SPEC_FIFTEEN, $composer, currentCompositionLocalMap);
        SetFunction setCompositeKeyHash = DensityConstants.SPEC_SEVENTEEN;
        // The key hash is written on insert, or when the stored slot no longer matches the current
        // hash.
        if ($composer.inserting || !Extensions.areEqual($composer.nextSlot(), compositeKeyHash)) {
            IntMath.updateCompositeKey(compositeKeyHash, $composer, compositeKeyHash, setCompositeKeyHash);
        }
        Updater.set(DensityConstants.SPEC_FOURTEEN, $composer, materializedModifier);
        // Content runs inside the node just emitted, with 0 as its changed flags.
        IndentUtils.invokeContent(0, this.content, $composer, true);
    return Unit.UNIT;
  }
}
