/*
 * Composable text and layout helpers built on a UiComposer. Each function opens a restart group
 * and works out which parameters changed. It then either runs its body or skips to the group end,
 * and finally registers a restart object holding its arguments so the composer can call it again.
 * StoryText fills in a default modifier and maximum font size, then hands off to
 * StoryTextInternal, which caps the font size, resolves colors and a modifier, and renders.
 * StoryPanel and StoryCopyPane wrap content in a full-width, viewport-padded surface. StoryDivider
 * passes two pieces of content to a layout call with a 0.5 argument.
 */
package unnamed;

import java.util.WeakHashMap;

public abstract class StoryComposablesKt {
   public static final CornerShape DefaultIconSize = CornerShapes.of(28.0F);

   public static final void StoryTextInternal(StyledText text, TextStyleBuilder style, int lineLimit, LayoutBounds modifier, long maxFontSize, int alignment, UiComposer composer, int changed) {
      TextStyleBuilder effectiveStyle = style;
      // The group key is a fixed constant for this function. Both branches below reach
      // endRestartGroup, which keeps the groups balanced.
      composer.startRestartGroup(1939741674);
      int dirty;
      // changed packs three bits per parameter starting at bit 1: text at bits 1–3, style at 4–6,
      // and so on. A zero slot means the caller did not know, so the composer is asked. The slot
      // then gets 4 for changed or 2 for same, shifted left by three for each later parameter
      // (32/16, 256/128, 2048/1024, 16384/8192, 131072/65536).
      if ((changed & 6) == 0) {
         dirty = (composer.changed(text) ? 4 : 2) | changed;
      } else {
         dirty = changed;
      }
      if ((changed & 0x30) == 0) {
         dirty |= composer.changed(style) ? 32 : 16;
      }
      if ((changed & 0x180) == 0) {
         dirty |= composer.changedInt(lineLimit) ? 256 : 128;
      }
      if ((changed & 0xc00) == 0) {
         dirty |= composer.changed(modifier) ? 2048 : 1024;
      }
      if ((changed & 0x6000) == 0) {
         dirty |= composer.changedLong(maxFontSize) ? 16384 : 8192;
      }
      int flags = (0x30000 & changed) == 0 ? dirty | (composer.changedInt(alignment) ? 131072 : 65536) : dirty;
      // The body is skipped only when bit 0 is clear and every slot's low bit says same. If all
      // six parameters were queried as same, flags is 2+16+128+1024+8192+65536 = 74898, which the
      // masked value then matches exactly.
      if (composer.shouldExecute(flags & 1, (flags & 0x12493) != 74898)) {
         composer.startDefaults();
         // When bit 0 of changed is set and the defaults are still valid, the defaults block is
         // skipped. This function computes no defaults either way.
         if ((changed & 1) != 0 && !composer.getDefaultsInvalid()) {
            composer.skipToGroupEnd();
         }
         composer.endDefaults();
         long styleSize = style.span.fontSize;
         // an unspecified size falls back to 14sp
         long fontSize = (0xff00000000L & styleSize) == 0L ? DoubleHelper.toTextUnit(14.0F, 4294967296L) : styleSize;
         // The smaller of maxFontSize and the style size is used, as compared by SizeMath.valueOf,
         // and a tie keeps maxFontSize. For example, a cap of 11 against a style size of 14 gives
         // 11. The uncapped size is passed along as well.
         long limitedSize = SizeMath.valueOf(maxFontSize) <= SizeMath.valueOf(fontSize) ? maxFontSize : fontSize;
         // An alignment of 0 keeps the given style; any other value puts the alignment into a
         // copy.
         if (alignment != 0) {
            effectiveStyle = TextStyleBuilder.copy(style, 0L, 0L, null, null, 0L, alignment, 0L, null, 16744447);
         }
         int textFlags = flags & 0xe;
         // The flags are repacked for resolve's argument order. The text state keeps bits 1–3, and
         // the shift by 6 moves lineLimit's slot from bits 7–9 to bits 13–15, matching its fifth
         // place there.
         AnalyticsProperty styling = TextStyling.resolve(text, effectiveStyle, limitedSize, fontSize, lineLimit, composer, textFlags | 0xe000 & flags << 6);
         TextColors colors = (TextColors) styling.first;
         LayoutBounds textModifier = modifier.then((LayoutBounds) styling.second);
         // The style is recolored with the resolved foreground, and the TextFrame gets the
         // background, the foreground and a 0.5 outline.
         TextStyleBuilder coloredStyle = TextStyleBuilder.copy(effectiveStyle, 0L, colors.foreground(), null, null, 0L, 0, 0L, null, 16777213);
         long background = colors.background();
         long foreground = colors.foreground();
         long outline = DoubleHelper.toTextUnit(0.5F, 4294967296L);
         // For render, the text state stays in bits 1–3 and 0x6000 fills the slot of the constant
         // fifth argument. The shift by 12 moves lineLimit's slot to bits 19–21, which is its
         // seventh place.
         Delay2.render(text, textModifier, coloredStyle, null, 2, false, lineLimit, 0, null, new TextFrame(background, foreground, outline), composer,
               textFlags | 0x6000 | flags << 12 & 0x380000, 0, 936);
      } else {
         composer.skipToGroupEnd();
      }
      RestartScope scope = composer.endRestartGroup();
      if (scope != null) {
         // The restart object keeps the caller's original style and changed bits, not the aligned
         // copy or the computed flags.
         scope.updater = new StoryTextInternalRestart(text, style, lineLimit, modifier, maxFontSize, alignment, changed);
      }
   }

   public static final void StoryText(String text, TextStyleBuilder style, int lineLimit, LayoutBounds modifier, long maxFontSize, int alignment, UiComposer composer, int changed, int defaults) {
      // A null text throws NullPointerException here, before any group is opened.
      text.getClass();
      composer.startRestartGroup(-1051142116);
      // text and style are always checked with the composer, whatever the caller's bits say.
      // lineLimit is never checked, so its slot comes only from changed.
      int dirty = (composer.changed(text) ? 4 : 2) | changed | (composer.changed(style) ? 32 : 16);
      // In defaults, bit 8 marks the modifier as defaulted and bit 16 marks maxFontSize. A
      // defaulted slot is filled with both of its bits (0xc00 or 0x6000) instead of being queried.
      int modifierDefault = defaults & 8;
      int flags;
      if (modifierDefault != 0) {
         flags = dirty | 0xc00;
      } else {
         flags = dirty | (composer.changed(modifier) ? 2048 : 1024);
      }
      int sizeDefault = defaults & 0x10;
      if (sizeDefault != 0) {
         flags |= 0x6000;
      } else if ((changed & 0x6000) == 0) {
         flags |= composer.changedLong(maxFontSize) ? 16384 : 8192;
      }
      int allFlags = flags | (composer.changedInt(alignment) ? 131072 : 65536);
      LayoutBounds resolvedModifier;
      if (composer.shouldExecute(allFlags & 1, (0x12493 & allFlags) != 74898)) {
         composer.startDefaults();
         if ((changed & 1) != 0 && !composer.getDefaultsInvalid()) {
            composer.skipToGroupEnd();
         } else {
            if (modifierDefault != 0) {
               modifier = ModifierCompanion.EMPTY;
            }
            // Defaults apply only on the non-skipping path. The modifier becomes EMPTY, and
            // maxFontSize becomes 11 in the same text unit that the 14 fallback uses.
            maxFontSize = sizeDefault != 0 ? DoubleHelper.toTextUnit(11.0F, 4294967296L) : maxFontSize;
         }
         resolvedModifier = modifier;
         composer.endDefaults();
         // The 0x7fff0 mask drops bit 0 and the text slot, because the string is wrapped in a new
         // StyledText that StoryTextInternal checks again. The slots from style through alignment
         // pass through unchanged.
         StoryTextInternal(new StyledText(text), style, lineLimit, resolvedModifier, maxFontSize, alignment, composer, allFlags & 0x7fff0);
      } else {
         composer.skipToGroupEnd();
         resolvedModifier = modifier;
      }
      RestartScope scope = composer.endRestartGroup();
      if (scope != null) {
         // The restart captures the modifier and maxFontSize after defaults were filled in,
         // together with the original changed and defaults masks.
         scope.updater = new StoryTextRestart(text, style, lineLimit, resolvedModifier, maxFontSize, alignment, changed, defaults);
      }
   }

   public static final void StoryPanel(ComposableLambda2 header, ComposableLambda2 body, float weight, LayoutBounds modifier, UiComposer composer, int changed) {
      composer.startRestartGroup(-1917490755);
      // The modifier slot is forced to 0xc00, and no parameter is queried from the composer. So
      // the body is skipped only when the caller already marked header, body and weight as same,
      // giving 2+16+128+1024 = 1170 under the 0x493 mask.
      int dirty = changed | 0xc00;
      if (composer.shouldExecute(dirty & 1, (dirty & 0x493) != 1170)) {
         ViewportConfig viewport = (ViewportConfig) composer.consume(ViewportLocals.LOCAL_VIEWPORT);
         FractionNode fullWidth = PaddingHelper.FULL_WIDTH;
         WeakHashMap viewMap = InsetsHolders.viewMap;
         // The full-width surface is padded with the viewport's side inset and twice its vertical
         // inset. Its content comes from StoryPanelContent, built from the viewport, weight,
         // header and body.
         IsActive.container(ModifierOps.padding(ModifierOps.withBackground(fullWidth, ComposeUtils.rememberComposeViewHolder(composer).surface), IsActive.sideInset(viewport), SlotMath.verticalInset(viewport) * 2.0F), null, false,
               ComposeUtils2.rememberLambda(1667481383, new StoryPanelContent(viewport, weight, header, body), composer), composer, 3072, 6);
         // When the body ran, the restart object receives EMPTY in place of the caller's modifier.
         modifier = ModifierCompanion.EMPTY;
      } else {
         composer.skipToGroupEnd();
      }
      LayoutBounds resolvedModifier = modifier;
      RestartScope scope = composer.endRestartGroup();
      if (scope != null) {
         scope.updater = new ComposableRowLambda(header, body, weight, resolvedModifier, changed);
      }
   }

   public static final void StoryCopyPane(ComposableLambda2 content, UiComposer composer, int changed) {
      composer.startRestartGroup(676983789);
      // Only content is checked, by instance. The body is skipped when bit 0 is clear and
      // content's slot reads same, that is, when the low two bits equal 2.
      int dirty = (composer.changedInstance(content) ? 4 : 2) | changed;
      if (composer.shouldExecute(dirty & 1, (dirty & 3) != 2)) {
         ViewportConfig viewport = (ViewportConfig) composer.consume(ViewportLocals.LOCAL_VIEWPORT);
         FractionNode fullWidth = PaddingHelper.FULL_WIDTH;
         WeakHashMap viewMap = InsetsHolders.viewMap;
         // Unlike StoryPanel, the vertical padding here is the viewport's vertical inset itself,
         // not doubled.
         LayoutBounds paneModifier = ModifierOps.padding(ModifierOps.withBackground(fullWidth, ComposeUtils.rememberComposeViewHolder(composer).surface), IsActive.sideInset(viewport), SlotMath.verticalInset(viewport));
         LayoutPolicy policy = DividerComponent.boxPolicy(DensityConstants.TOP_START, false);
         // Long.hashCode folds the 64-bit compound key into an int by XOR-ing its high and low 32
         // bits.
         int keyHash = Long.hashCode(composer.compoundKey);
         LocalValues locals = composer.currentLocals();
         LayoutBounds materialized = ModifierOps.materialize(composer, paneModifier);
         NodeDefaults.COMPANION.getClass();
         // A layout node is emitted inline. startReusableNode opens it, and the node is created
         // while inserting or reused otherwise. Its policy, locals and key hash are set before
         // commit, and the materialized modifier after. endNode(true) closes it, so the column
         // below is emitted inside the node.
         composer.startReusableNode();
         if (composer.inserting) {
            composer.createNode(LayoutTreeNode.CONSTRUCTOR);
         } else {
            composer.useNode();
         }
         NodeUpdater.set(DensityConstants.SPEC_SIXTEEN, composer, policy);
         NodeUpdater.set(DensityConstants.SPEC_FIFTEEN, composer, locals);
         Integer hashKey = keyHash;
         NodeUpdater.set(DensityConstants.SPEC_SEVENTEEN, composer, hashKey);
         NodeUpdater.commit(composer);
         NodeUpdater.set(DensityConstants.SPEC_FOURTEEN, composer, materialized);
         LayoutBounds widthModifier = PaddingHelper.fillWidth(ModifierCompanion.EMPTY, 1.0F);
         widthModifier.getClass();
         // The column fills the width, is capped at 560, and centers its content both horizontally
         // and vertically.
         IsActive.column(SlotMath.widthAtMost(widthModifier, 560.0F), DensityConstants.CENTER_HORIZONTALLY, DensityConstants.CENTER_VERTICALLY, "StoryCopyPane",
               ComposeUtils2.rememberLambda(261959568, new ContentVariantLambda(content, (byte) 7), composer), composer, 28080, 0);
         composer.endNode(true);
      } else {
         composer.skipToGroupEnd();
      }
      RestartScope scope = composer.endRestartGroup();
      if (scope != null) {
         scope.updater = new ComposableVariantLambda(content, changed, (byte) 13);
      }
   }

   public static final void StoryDivider(ComposableLambda2 first, ComposableLambda2 second, LayoutBounds modifier, UiComposer composer, int changed) {
      composer.startRestartGroup(-925639161);
      // The modifier slot is forced to 0x180, so skipping depends only on bit 0 and the caller's
      // bits for first and second, giving 2+16+128 = 146 under the 0x93 mask.
      int dirty = changed | 0x180;
      LayoutBounds resolvedModifier;
      if (composer.shouldExecute(dirty & 1, (dirty & 0x93) != 146)) {
         FractionNode fullWidth = PaddingHelper.FULL_WIDTH;
         // first and the wrapped second go to the layout call on the full-width modifier, with 0.5
         // and 0.0. As in StoryPanel, the restart receives EMPTY when the body ran.
         LayoutModeResolver.layout(first, ComposeUtils2.rememberLambda(1121507865, new ContentVariantLambda(second, (byte) 6), composer), fullWidth, 0.5F, 0.0F, false, null, null, composer, 199734, 208);
         resolvedModifier = ModifierCompanion.EMPTY;
      } else {
         composer.skipToGroupEnd();
         resolvedModifier = modifier;
      }
      RestartScope scope = composer.endRestartGroup();
      if (scope != null) {
         scope.updater = new DispatchLambda(first, second, resolvedModifier, changed);
      }
   }
}
