package unnamed;

import android.graphics.Typeface;

import belrovo.photoenhancer.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

public abstract class FontPickers {
   public static final Map FONT_LABELS;
   public static final float ITEM_SIZE_SMALL;
   public static final float ITEM_SIZE_LARGE;

   public static final void FontFamilyPicker(FontFamily font, Transform2 onSelect, Composer composer, int changed) {
      composer.startRestartGroup(-1088742649);
      int dirty = (composer.changed(font.ordinal()) ? 4 : 2) | changed | (composer.changedInstance(onSelect) ? 32 : 16);
      if (composer.shouldExecute(dirty & 1, (dirty & 0x13) != 18)) {
         Object previews = composer.rememberedValue();
         EmptyMarker empty = ComposerCompanion.EMPTY;
         EnumEntryList entries = FontFamily.ENTRIES;
         if (previews == empty) {
            ArrayList fontItems = new ArrayList<>(CollectionUtils.sizeOrDefault(entries, 10));
            previews = fontItems;
            IndexedIterator iterator = new IndexedIterator(entries, (byte) 0);
            while (iterator.hasNext()) {
               FontFamily family = (FontFamily) iterator.next();
               family.getClass();
               Typeface typeface = FontLoader.INSTANCE.loadTypeface(family);
               TypefaceHandle handle = new TypefaceHandle(typeface);
               fontItems.add(new FontItem(handle));
            }
            composer.updateRememberedValue(previews);
         }

         List fontList = (List) previews;
         Object samples = composer.rememberedValue();
         if (samples == empty) {
            int size = entries.getSize();
            ArrayList sampleTexts = new ArrayList<>(size);
            for (int index = 0; index < size; index++) {
               sampleTexts.add("Aa");
            }
            composer.updateRememberedValue(sampleTexts);
            samples = sampleTexts;
         }

         List sampleList = (List) samples;
         int selectedIndex = entries.indexOf(font);
         boolean invalid = (dirty & 0x70) == 32 | composer.changedInstance(entries);
         Object selectHandler = composer.rememberedValue();
         if (invalid || selectHandler == empty) {
            selectHandler = new MultiActionLambda(onSelect, entries, (byte) 16);
            composer.updateRememberedValue(selectHandler);
         }

         Transform2 onItemSelected = (Transform2) selectHandler;
         Modifier rowModifier = ModifierUtils.padding(12.0F, 0.0F, 2, SizeModifiers.fillMaxWidth(ModifierCompanion.INSTANCE, 1.0F));
         composer.startReplaceableGroup(1690350486);
         ArrayList labels = new ArrayList<>(CollectionUtils.sizeOrDefault(entries, 10));
         IndexedIterator labelIterator = new IndexedIterator(entries, (byte) 0);
         while (labelIterator.hasNext()) {
            labels.add(StringResources.stringResource(((Number) MapUtils.getValue((FontFamily) labelIterator.next(), FontPickers.FONT_LABELS)).intValue(), composer));
         }

         composer.endReplaceableGroup(false);
         ColorPickerKt.colorSwatchRow(sampleList, selectedIndex, onItemSelected, FontPickers.ITEM_SIZE_SMALL, rowModifier, fontList, labels, composer, 27648, 0);
      } else {
         composer.skipToGroupEnd();
      }

      RestartScope scope = composer.endRestartGroup();
      if (scope != null) {
         scope.block = new LambdaCapture(font, onSelect, changed, (byte) 23);
      }
   }

   public static final void TextOverlayEditor(TextOverlayState state, Transform2 onUpdate, Callback2 onConfirm, Callback2 onCancel, Composer composer, int changed) {
      onUpdate.getClass();
      onConfirm.getClass();
      onCancel.getClass();
      composer.startRestartGroup(-19906582);
      int dirty = changed | (composer.changed(state) ? 4 : 2) | (composer.changedInstance(onUpdate) ? 32 : 16) | (composer.changedInstance(onConfirm) ? 256 : 128) | (composer.changedInstance(onCancel) ? 2048 : 1024);
      if (composer.shouldExecute(dirty & 1, (dirty & 0x493) != 1170)) {
         Object textState = composer.rememberedValue();
         EmptyMarker empty = ComposerCompanion.EMPTY;
         if (textState == empty) {
            String text = state.text;
            int length = text.length();
            long selection = TextRanges.create(length, length);
            textState = androidx.compose.runtime.e.e(new TextFieldValue(text, selection, 4));
            composer.updateRememberedValue(textState);
         }

         MutableFlag textValue = (MutableFlag) textState;
         Object scaleDialogState = composer.rememberedValue();
         if (scaleDialogState == empty) {
            scaleDialogState = androidx.compose.runtime.e.e(Boolean.FALSE);
            composer.updateRememberedValue(scaleDialogState);
         }

         MutableFlag showScaleDialog = (MutableFlag) scaleDialogState;
         Object pending = composer.rememberedValue();
         if (pending == empty) {
            pending = androidx.compose.runtime.e.e(null);
            composer.updateRememberedValue(pending);
         }

         MutableFlag pendingState = (MutableFlag) pending;
         Object holder = composer.rememberedValue();
         if (holder == empty) {
            holder = new MutableHolder();
            composer.updateRememberedValue(holder);
         }

         MutableHolder focusHolder = (MutableHolder) holder;
         Object effect = composer.rememberedValue();
         if (effect == empty) {
            effect = new Body(focusHolder, null, (byte) 7);
            composer.updateRememberedValue(effect);
         }

         ComposeEffects.runEffect((Function2) effect, composer, Unit.INSTANCE);
         TextMetrics metrics = MetadataDecoder.resolve(state.item, state.renderMode);
         long fontSize = ((Density) composer.consume(CompositionLocals.LOCAL_DENSITY)).toSp(state.scale * 24.0F);
         Object defaultStyle = TextStyle.DEFAULT;
         long color = ColorUtils.fromArgb(metrics.color);
         FontFamily font = state.font;
         font.getClass();
         Typeface typeface = FontLoader.INSTANCE.loadTypeface(font);
         TypefaceHandle handle = new TypefaceHandle(typeface);
         FontItem fontItem = new FontItem(handle);
         int ordinal = state.align.ordinal();
         // maps the overlay's alignment to the text style's alignment code
         int textAlign;
         if (ordinal != 0) {
            if (ordinal != 1) {
               textAlign = 2;
               if (ordinal != 2) {
                  com.inmobi.media.kp.c();
                  return;
               }
            } else {
               textAlign = 3;
            }
         } else {
            textAlign = 1;
         }

         TextStyle style = new TextStyle(color, fontSize, null, fontItem, 0L, 0L, textAlign, 0L, 16744412);
         FillModifier fillMaxSize = SizeModifiers.FILL_MAX_SIZE;
         Modifier background = BackgroundModifiers.background(fillMaxSize, ColorHelper.withAlpha(0.6F, ColorHelper.BLACK), BackgroundModifiers.RECTANGLE_SHAPE);
         WeakHashMap viewMap = WindowInsetsHolder.VIEW_MAP;
         Modifier insetModifier = InsetModifiers.imePadding(ModifierUtils.windowInsetsPadding(background, InsetsProvider.current(composer).systemBars));
         MeasurePolicy measurePolicy = BoxLayout.boxMeasurePolicy(UiNodeDefaults.TOP_START, false);
         int keyHash = Long.hashCode(composer.compositeKeyHash);
         CompositionLocalScope locals = composer.compositionLocals();
         Modifier materialized = ModifierUtils.materialize(composer, insetModifier);
         UiNode.COMPANION.getClass();
         composer.startNode();
         if (composer.inserting) {
            composer.createNode(NodeFactory.CREATE);
         } else {
            composer.useNode();
         }

         Updater.set(UiNodeDefaults.SET_MEASURE_POLICY, composer, measurePolicy);
         Updater.set(UiNodeDefaults.SET_LOCALS, composer, locals);
         Integer boxedKeyHash = keyHash;
         Updater.set(UiNodeDefaults.SET_COMPOSITE_KEY_HASH, composer, boxedKeyHash);
         Updater.checkReuse(composer);
         Updater.set(UiNodeDefaults.SET_MODIFIER, composer, materialized);
         int one = 1;
         OverlayLayouts.overlayBox(fillMaxSize, null, null, "TextEditorOverlay",
                 ComposeEffects.composableLambda(87145549, new TextEditorLambda(state, onUpdate, onConfirm, onCancel, showScaleDialog, focusHolder, metrics, fontSize, style, textValue, pendingState), composer), composer, 27654, 6);
         composer.endReplaceableGroup(true);
         if ((Boolean) showScaleDialog.getValue()) {
            composer.startReplaceableGroup(-327236159);
            String label = StringResources.stringResource(R.string.ie_font_scale, composer);
            float scale = state.scale;
            ClosedFloatRange range = new ClosedFloatRange(0.3F, 3.0F);
            Object formatterValue = composer.rememberedValue();
            if (formatterValue == empty) {
               formatterValue = new IdentityLambda((byte) 9);
               composer.updateRememberedValue(formatterValue);
            }

            Transform2 formatter = (Transform2) formatterValue;
            int invalid = (dirty & 0x70) != 32 ? 0 : one;
            Object changeHandler = composer.rememberedValue();
            if (invalid != 0 || changeHandler == empty) {
               changeHandler = new EditLambda(onUpdate, (byte) 17);
               composer.updateRememberedValue(changeHandler);
            }

            Transform2 onScaleChange = (Transform2) changeHandler;
            Object dismissHandler = composer.rememberedValue();
            if (dismissHandler == empty) {
               dismissHandler = new ToggleLambda(showScaleDialog, (byte) 28);
               composer.updateRememberedValue(dismissHandler);
            }

            ColorPickerKt.colorPreviewBox(label, scale, range, 26, formatter, onScaleChange, (Callback2) dismissHandler, composer, 1600512);
            composer.endReplaceableGroup(false);
         } else {
            composer.startReplaceableGroup(-326783528);
            composer.endReplaceableGroup(false);
         }
      } else {
         composer.skipToGroupEnd();
      }

      RestartScope scope = composer.endRestartGroup();
      if (scope != null) {
         scope.block = new ContentLambda(state, onUpdate, onConfirm, onCancel, changed, (byte) 7);
      }
   }

   static {
      Pair[] labels = new Pair[]{new Pair(FontFamily.SANS, R.string.ie_font_sans), new Pair(FontFamily.SERIF, R.string.ie_font_serif), new Pair(FontFamily.MONO, R.string.ie_font_mono), new Pair(FontFamily.CURSIVE, R.string.ie_font_cursive), new Pair(FontFamily.CONDENSED, R.string.ie_font_condensed), new Pair(FontFamily.LIGHT, R.string.ie_font_light), new Pair(FontFamily.BLACK, R.string.ie_font_black), new Pair(FontFamily.CASUAL, R.string.ie_font_casual), new Pair(FontFamily.SMALL_CAPS, R.string.ie_font_small_caps)};
      FONT_LABELS = MapUtils.mapOf(labels);
      ITEM_SIZE_SMALL = 44.0F;
      ITEM_SIZE_LARGE = 48.0F;
   }
}
