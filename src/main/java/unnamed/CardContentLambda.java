package unnamed;

public final class CardContentLambda implements ComposeLambda
{
  public final float size;
  public final ViewportConfig shape;
  public final float elevation;
  public final ComposableLambda2 topBarContent;
  public final ComposableLambda2 bottomBarContent;

  public CardContentLambda(float size, ViewportConfig shape,
                           float elevation, ComposableLambda2 topBarContent,
                           ComposableLambda2 bottomBarContent)
  {
    this.size = size;
    this.shape = shape;
    this.elevation = elevation;
    this.topBarContent = topBarContent;
    this.bottomBarContent = bottomBarContent;
  }

  @Override
  public final Object invoke(Object obj, Object obj2, Object obj3) {
    BoxScope boxScope = (BoxScope)obj;
    Composer composer = (Composer)obj2;
    int changed = ((Integer)obj3).intValue();

    boxScope.getClass();

    int flags2 = changed;

    if ((changed & 0x6) == 0) {
      if (composer.changedInstance(boxScope))
        flags2 |= 4;
      else {
        flags2 |= 2;
      }
    }

    int flag3 = changed & 1;

    boolean bool = ((flags2 & 0x13) != 18);

    if (composer.shouldExecute(flag3, bool)) {
      ModifierCompanion companion = ModifierCompanion.instance;
      LayoutBounds innerMod = BoxScope.sized(boxScope, companion, 0.0F, 120.0F, this.size, 9);
      innerMod = PaddingHelper.fillWidth(innerMod, 1.0F);

      PolicyHolder measurePolicy = BoxPolicies.measurePolicy(LayoutConstants.center, false);
      int materialized = Long.hashCode(composer.compositeKey);
      CompositionLocalMap local = composer.currentLocalMap();
      LayoutBounds decoratedModifier = PaddingValues.materialize(composer, innerMod);
      ComposerDefaults.defaultSpec.getClass();

      // outer box node
      composer.startGroup();
      boolean inserting = composer.inserting;
      NodeFactory cache = Owner.CONSTRUCTOR;
      if (inserting) {
        composer.createNode(cache);
      } else {
        composer.useNode();
      }

      NodeSetter a = LayoutConstants.setMeasurePolicy;
      ComposerUpdater.set(a, composer, measurePolicy);

      NodeSetter a2 = LayoutConstants.setLocalMap;
      ComposerUpdater.set(a2, composer, local);

      Integer b = materialized;
      NodeSetter a3 = LayoutConstants.setCompositeKeyHash;
      ComposerUpdater.set(a3, composer, b);

      ComposerUpdater.end(composer);

      NodeSetter modifierUpdate = LayoutConstants.setModifier;
      ComposerUpdater.set(modifierUpdate, composer, decoratedModifier);

      float rounded = this.elevation;
      float ambientAlpha = 560.0F;
      float f4 = 0.0F;
      innerMod = ComposeUtils2.shadow(PaddingHelper.sizeRange(f4, ambientAlpha, 1, companion), rounded, true);

      Dp defaultIconSize = StoryComposablesKt.DefaultIconSize;
      innerMod = ComposeUtils2.padding(innerMod, defaultIconSize);

      long backgroundColor = ColorTokens.cardBackground;
      ambientAlpha = 1.0F;
      innerMod = Dispatch.background(innerMod, ambientAlpha, backgroundColor, defaultIconSize);

      measurePolicy = BoxPolicies.measurePolicy(LayoutConstants.topCenter, false);
      materialized = Long.hashCode(composer.compositeKey);
      local = composer.currentLocalMap();
      decoratedModifier = PaddingValues.materialize(composer, innerMod);

      // inner box node
      composer.startGroup();

      if (composer.inserting) {
        composer.createNode(cache);
      } else {
        composer.useNode();
      }

      ComposerUpdater.set(a, composer, measurePolicy);

      ComposerUpdater.set(a2, composer, local);

      IntMath.setCompositeKeyHash(materialized, composer, a3, composer);

      ComposerUpdater.set(modifierUpdate, composer, decoratedModifier);

      Integer contentFlags = 6;
      this.topBarContent.invoke(Empty.instance, composer, contentFlags);

      composer.endNode(true);
      composer.endNode(true);

      float rippleR = 2.0f;
      float rippleSize = rippleR * SlotMath.shapeSize(this.shape);

      ComposeDispatcher.rippleCircle(boxScope, rippleSize, 0.0F, composer, flags2 & 0xe, 2);

      ConditionalContent bodyContent = new ConditionalContent(this.bottomBarContent, boxScope, (byte) 0);
      ComposableLambda2 bodyLambda = ComposeUtils2.rememberLambda(-209698413, bodyContent, composer);

      Hierarchy level = Hierarchy.Hierarchy;
      Level.render(level, null, bodyLambda, composer, 390, 2);
    } else {
      composer.skipToGroupEnd();
    }

    return Unit.INSTANCE;
  }
}
