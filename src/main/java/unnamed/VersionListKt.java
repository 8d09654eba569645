/*
 * Builds the version picker for an edited photo out of composable-style functions, each taking a
 * composer and a changed bit mask. VersionSelection and VersionPreview wrap content lambdas;
 * VersionList hands a cached VersionListLambda to p31.d and passes its list state and the
 * zero-based selected index to VersionIndicator. VersionItem turns a ProcessingState and version
 * number into a label, style and file for VersionCard, which draws thumbnail, overlays, badge and
 * label. versionItemSize and measureVersionLabelWidth size items from the same label texts and
 * text sizes. The other functions end by storing a recompose object with their own arguments on
 * the scope from composer.s().
 */
package unnamed;

import android.os.Build;

import belrovo.photoenhancer.R;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public abstract class VersionListKt {
   /**
    * Style VersionItem gives every state except COLORIZE; VersionCard compares against it to
    * choose the lock-overlay arguments and the badge inset.
    */
   public static final ThumbStyle compactPadding;
   public static final ThumbStyle defaultPadding;
   /**
    * Twelve label ids read by index version - 1 for COLORIZE, so COLORIZE versions must lie in
    * 1..12; measureVersionLabelWidth measures all twelve.
    */
   public static final List versionLabelIds;

   static {
      compactPadding = new ThumbStyle(14.0F, 13.0F, 36.0F, 18.0F, 12.0F, 30.0F);
      defaultPadding = new ThumbStyle(12.0F, 11.0F, 30.0F, 16.0F, 10.0F, 24.0F);
      Integer[] labelIds = new Integer[]{R.string.colorize_v1, R.string.colorize_v2, R.string.colorize_v3, R.string.colorize_v4, R.string.colorize_v5, R.string.colorize_v6, R.string.colorize_v7, R.string.colorize_v8, R.string.colorize_v9, R.string.colorize_v10, R.string.colorize_v11, R.string.colorize_v12};
      versionLabelIds = ru0.Q(labelIds);
   }

   public static final void VersionList(EditedPhoto photo, File file, boolean showLabels, float width, my2 onVersionClick, b03 composer, int changed) {
      composer.a0(1782024695);
      // Each argument gets a three-bit slot holding its higher code when the composer check is
      // true: photo bits 1-3 (4 or 2), file 4-6 (32 or 16), showLabels 7-9, width 10-12,
      // onVersionClick 13-15, all ORed over changed.
      int dirty = changed | (composer.f(photo) ? 4 : 2) | (composer.h(file) ? 32 : 16) | (composer.g(showLabels) ? 256 : 128)
            | (composer.c(width) ? 2048 : 1024) | (composer.h(onVersionClick) ? 16384 : 8192);
      // 0x2493 keeps bit 0 plus bits 1, 4, 7, 10 and 13; the result equals 9362 (0x2492) only when
      // bit 0 is clear and all five of those bits are set, and only then does the else branch run.
      if (composer.Q(dirty & 1, (dirty & 0x2493) != 9362)) {
         yy3 listState = bz3.a(0, 3, composer);
         // selectedVersion counts from one, so version 1 becomes index 0 here.
         VersionIndicator(listState, photo.selectedVersion - 1, composer, 0);
         tl4 listModifier = fb1.f0(ln6.d(ql4.b, 1.0F), "list:versions");
         hb0 alignment = l43.m;
         // The content lambda is rebuilt when the photo, showLabels, width or onVersionClick slot
         // holds its higher code, when composer.h(file) is true, or when the stored value is
         // ky0.a; otherwise the value from composer.L() is reused.
         boolean invalid = (dirty & 0xe) == 4 | composer.h(file) | (dirty & 0x380) == 256 | (0xe000 & dirty) == 16384
               | (dirty & 0x1c00) == 2048;
         Object content = composer.L();
         if (invalid || content == ky0.a) {
            VersionListLambda lambda = new VersionListLambda(photo, file, showLabels, onVersionClick, width);
            composer.i0(lambda);
            content = lambda;
         }

         p31.d(listModifier, listState, null, null, alignment, null, false, null, (my2) content, composer, 196614, 476);
      } else {
         composer.T();
      }

      bu5 scope = composer.s();
      if (scope != null) {
         // The recompose object keeps the caller's changed mask, not the computed dirty bits.
         scope.d = new VersionListRecompose(photo, file, showLabels, width, onVersionClick, changed);
      }
   }

   public static final void VersionPreview(EditedPhoto photo, File file, my2 onVersionClick, tl4 modifier, b03 composer, int changed) {
      composer.a0(1082298918);
      int dirty;
      // Slots already filled in changed skip their composer check; for photo, bit 8 of changed
      // picks composer.h over composer.f.
      if ((changed & 6) == 0) {
         dirty = (((changed & 8) == 0 ? composer.f(photo) : composer.h(photo)) ? 4 : 2) | changed;
      } else {
         dirty = changed;
      }

      if ((changed & 0x30) == 0) {
         dirty |= composer.h(file) ? 32 : 16;
      }

      if ((changed & 0x180) == 0) {
         dirty |= composer.h(onVersionClick) ? 256 : 128;
      }

      if ((changed & 0xc00) == 0) {
         dirty |= composer.f(modifier) ? 2048 : 1024;
      }

      // 0x493 keeps bit 0 and bits 1, 4, 7 and 10; 1170 (0x492) means bit 0 clear with those four
      // set, the only case that takes the else branch.
      if (composer.Q(dirty & 1, (dirty & 0x493) != 1170)) {
         ix0.a(ln6.d(modifier, 1.0F), null, false, zb4.T(1676752144, new ComposeLambda(photo, file, onVersionClick, (byte) 5), composer), composer, 3072, 6);
      } else {
         composer.T();
      }

      bu5 scope = composer.s();
      if (scope != null) {
         scope.d = new PreviewRecompose(photo, file, onVersionClick, modifier, changed, (byte) 7);
      }
   }

   public static final void VersionIndicator(yy3 listState, int index, b03 composer, int changed) {
      composer.a0(-1478896084);
      int dirty;
      if ((changed & 6) == 0) {
         dirty = (composer.f(listState) ? 4 : 2) | changed;
      } else {
         dirty = changed;
      }

      if ((changed & 0x30) == 0) {
         dirty |= composer.d(index) ? 32 : 16;
      }

      // Same test over two slots: 0x13 keeps bits 0, 1 and 4, and 18 (0x12) is bit 0 clear with
      // bits 1 and 4 set.
      if (composer.Q(dirty & 1, (dirty & 0x13) != 18)) {
         Integer key = index;
         // The effect is rebuilt when the index slot holds 32 or the listState slot holds 4, and
         // zb4.g receives index as its key, so each new selected index gives a new key.
         boolean invalid = (dirty & 0x70) == 32 | (dirty & 0xe) == 4;
         Object effect = composer.L();
         if (invalid || effect == ky0.a) {
            effect = new SuspendCheckLambda(index, listState, null);
            composer.i0(effect);
         }

         zb4.g((az2) effect, composer, key);
      } else {
         composer.T();
      }

      bu5 scope = composer.s();
      if (scope != null) {
         scope.d = new IndicatorRecompose(listState, index, changed);
      }
   }

   public static final void VersionItem(ProcessingState state, int version, EditedPhoto photo, File file, boolean showLabel, my2 onVersionClick, tl4 modifier, b03 composer, int changed) {
      composer.a0(95563483);
      // Slots: state ordinal bits 1-3, version 4-6, photo 7-9, file 10-12, showLabel 13-15,
      // onVersionClick 16-18, modifier 19-21; the state, showLabel and modifier checks are skipped
      // when changed already fills their slot.
      int dirty = ((changed & 6) == 0 ? (composer.d(state.ordinal()) ? 4 : 2) | changed : changed) | (composer.d(version) ? 32 : 16)
            | (composer.f(photo) ? 256 : 128);
      File fallbackFile = file;
      dirty |= composer.h(file) ? 2048 : 1024;
      dirty = ((changed & 0x6000) == 0 ? dirty | (composer.g(showLabel) ? 16384 : 8192) : dirty) | (composer.h(onVersionClick) ? 131072 : 65536);
      if ((0x180000 & changed) == 0) {
         dirty |= composer.f(modifier) ? 1048576 : 524288;
      }

      // 0x92493 keeps bit 0 and the low bit of all seven slots; 599186 (0x92492) is the case with
      // bit 0 clear and all of them set.
      if (composer.Q(dirty & 1, (0x92493 & dirty) != 599186)) {
         ProcessingState colorize = ProcessingState.COLORIZE;
         boolean isColorize = state == colorize;
         String label;
         if (isColorize) {
            composer.Z(1642204224);
            // For COLORIZE version 3, the label is the third id in versionLabelIds; other states
            // format version_label with the number instead.
            label = k05.q(((Number) versionLabelIds.get(version - 1)).intValue(), composer);
         } else {
            composer.Z(1642205604);
            label = k05.r(R.string.version_label, new Object[]{version}, composer);
         }

         composer.q(false);
         // Only marks the version as premium; VersionCard locks it only if the photo itself is not
         // premium.
         boolean requiresPremium = AppUtils.requiresPremium(state, version);
         HistoryItem result = (HistoryItem) photo.versions.get(version);
         // A stored HistoryItem for this version supplies the thumbnail path, else the caller's
         // file is shown. COLORIZE gets defaultPadding, font 9 and line height 1.0, other states
         // compactPadding, 10 and 1.4, matching measureVersionLabelWidth; only COLORIZE version 2
         // is recommended.
         VersionCard(version, label, photo, requiresPremium, result != null ? new File(result.path()) : fallbackFile,
               isColorize ? defaultPadding : compactPadding, state == colorize ? 9 : 10, state == colorize ? 1.0F : 1.4F,
               isColorize && version == 2, showLabel, onVersionClick, modifier, composer,
               dirty & 0x380 | dirty >> 3 & 0xe | dirty << 15 & 0x70000000, dirty >> 15 & 0x7e);
      } else {
         composer.T();
      }

      bu5 scope = composer.s();
      if (scope != null) {
         scope.d = new VersionItemRecompose(state, version, photo, file, showLabel, onVersionClick, modifier, changed);
      }
   }

   public static final void VersionSelection(ProcessingState state, EditedPhoto photo, File file, my2 onVersionClick, tl4 modifier, b03 composer, int changed) {
      composer.a0(404289752);
      int dirty;
      if ((changed & 6) == 0) {
         dirty = (composer.d(state.ordinal()) ? 4 : 2) | changed;
      } else {
         dirty = changed;
      }

      if ((changed & 0x30) == 0) {
         // Photo's slot is bits 4-6, and bit 0x40 of changed picks composer.h over composer.f.
         dirty |= ((changed & 0x40) == 0 ? composer.f(photo) : composer.h(photo)) ? 32 : 16;
      }

      if ((changed & 0x180) == 0) {
         dirty |= composer.h(file) ? 256 : 128;
      }

      if ((changed & 0xc00) == 0) {
         dirty |= composer.h(onVersionClick) ? 2048 : 1024;
      }

      if ((changed & 0x6000) == 0) {
         dirty |= composer.f(modifier) ? 16384 : 8192;
      }

      if (composer.Q(dirty & 1, (dirty & 0x2493) != 9362)) {
         // For NONE nothing is drawn: the function returns early after storing a recompose object
         // marked 0, which skips the one marked 1 below.
         if (state == ProcessingState.NONE) {
            bu5 scope = composer.s();
            if (scope != null) {
               scope.d = new SelectionRecompose(state, photo, file, onVersionClick, modifier, changed, (byte) 0);
               return;
            }

            return;
         }

         // 3072 and 6 here match the values VersionPreview passes to ix0.a.
         ix0.a(ln6.d(modifier, 1.0F), null, false, zb4.T(1169941038, new ScreenContentLambda(state, photo, file, onVersionClick, (byte) 10), composer), composer, 3072, 6);
      } else {
         composer.T();
      }

      bu5 scope = composer.s();
      if (scope != null) {
         scope.d = new SelectionRecompose(state, photo, file, onVersionClick, modifier, changed, (byte) 1);
      }
   }

   public static final void VersionCard(int version, String label, EditedPhoto photo, boolean requiresPremium, File file, ThumbStyle style, int fontSize, float lineHeight, boolean recommended, boolean showLabel, my2 onVersionClick, tl4 modifier, b03 composer, int changed, int changed1) {
      float cornerRadius = style.cornerRadius;
      ib0 centerAlignment = l43.h;
      composer.a0(-1217690231);
      // Slots in dirty: version bits 1-3, label 4-6, photo 7-9, requiresPremium 10-12, file 13-15,
      // style 16-18, fontSize 19-21, lineHeight 22-24, recommended 25-27, showLabel 28-30; dirty1
      // holds onVersionClick at 1-3 and modifier at 4-6.
      int dirty = (changed & 6) == 0 ? changed | (composer.d(version) ? 4 : 2) : changed;
      boolean labelChanged = composer.f(label);
      dirty = dirty | (labelChanged ? 32 : 16) | (composer.f(photo) ? 256 : 128) | (composer.g(requiresPremium) ? 2048 : 1024)
            | (composer.h(file) ? 16384 : 8192) | (composer.f(style) ? 131072 : 65536) | (composer.d(fontSize) ? 1048576 : 524288)
            | (composer.c(lineHeight) ? 8388608 : 4194304) | (composer.g(recommended) ? 67108864 : 33554432);
      dirty = (changed & 0x30000000) == 0 ? dirty | (composer.g(showLabel) ? 536870912 : 268435456) : dirty;
      int dirty1;
      if ((changed1 & 6) == 0) {
         dirty1 = changed1 | (composer.h(onVersionClick) ? 4 : 2);
      } else {
         dirty1 = changed1;
      }

      if ((changed1 & 0x30) == 0) {
         dirty1 |= composer.f(modifier) ? 32 : 16;
      }

      // The body runs unless bit 0 is clear and every slot of both masks has its low bit set,
      // tested with 0x12492493 against 306783378 and 0x13 against 18.
      if (composer.Q(dirty & 1, (dirty & 0x12492493) != 306783378 || (dirty1 & 0x13) != 18)) {
         // Example: selectedVersion 1, processingVersion 2 and no results give, for card 2,
         // selected false, processing true and pending true, so it shows the spinner at half alpha
         // and is disabled, while card 1 is also pending.
         int selectedVersion = photo.selectedVersion;
         Integer processingVersion = photo.processingVersion;
         boolean selected = selectedVersion == version;
         boolean hasResult = photo.versions.containsKey(version);
         boolean processing = processingVersion != null && processingVersion.intValue() == version;
         boolean locked = requiresPremium && !photo.isPremium;
         // another version is being processed and this one has no result yet
         boolean pending = processingVersion != null && !hasResult;
         a36 shape = b36.a(cornerRadius);
         // Pending cards are drawn at alpha 0.5 and get enabled = false, so clicks are off until
         // processingVersion is cleared or a result exists.
         tl4 alphaModifier = ru0.i(modifier, pending ? 0.5F : 1.0F);
         boolean enabled = !pending;
         // The click lambda is rebuilt when the version or onVersionClick slot holds its higher
         // code, and it carries version back to onVersionClick.
         boolean clickInvalid = (dirty & 0xe) == 4 | (dirty1 & 0xe) == 4;
         Object onClick = composer.L();
         qj5 empty = ky0.a;
         if (clickInvalid || onClick == empty) {
            onClick = new IndexCallbackLambda(onVersionClick, version, (byte) 6);
            composer.i0(onClick);
         }

         tl4 clickableModifier = ru0.x(alphaModifier, enabled, label, (ky2) onClick, composer, 0);
         boolean selectedChanged = composer.g(selected);
         Object semantics = composer.L();
         // The selected-state lambda is rebuilt only when composer.g(selected) is true.
         if (selectedChanged || semantics == empty) {
            semantics = new BooleanSemanticsLambda((byte) 6, selected);
            composer.i0(semantics);
         }

         tl4 semanticsModifier = hc6.b(clickableModifier, true, (my2) semantics);
         ut0 columnPolicy = st0.a(rl3.c, l43.p, composer, 0);
         int columnHash = Long.hashCode(composer.T);
         oc5 columnLocals = composer.l();
         tl4 columnModifier = dg.J(composer, semanticsModifier);
         dy0.s2.getClass();
         composer.c0();
         boolean inserting = composer.S;
         md3 nodeFactory = bv3.U;
         // The same sequence of composer.c0, k or l0, then the four xt4.A setters is repeated
         // below for the thumbnail box and the overlay boxes.
         if (inserting) {
            composer.k(nodeFactory);
         } else {
            composer.l0();
         }

         h8 setMeasurePolicy = l43.w;
         xt4.A(setMeasurePolicy, composer, columnPolicy);
         h8 setLocals = l43.v;
         xt4.A(setLocals, composer, columnLocals);
         Integer hashKey = columnHash;
         h8 setHash = l43.x;
         xt4.A(setHash, composer, hashKey);
         xt4.w(composer);
         h8 setModifier = l43.u;
         xt4.A(setModifier, composer, columnModifier);
         composer.Z(-2099174720);
         ql4 base = ql4.b;
         tl4 thumbModifier = zb4.n(ln6.d(base, 1.0F), 1.0F, false);
         tl4 shadowModifier;
         // Only the selected card gets a shadow, blurred by style.glowBlur and rounded by the
         // style's corner radius.
         if (selected) {
            long shadowColor = ts0.b(0.6F, ku4.b);
            float glowBlur = style.glowBlur;
            shadowModifier = xu4.p(base, ru0.P(new r13(glowBlur, 0.0F, shadowColor)), cornerRadius, t13.SHADOW_ONLY, 8);
         } else {
            shadowModifier = base;
         }

         tl4 clippedModifier = zb4.v(thumbModifier.f(shadowModifier), shape);
         long backgroundColor = ey0.d(4279308561L);
         qq7 rectangle = zh7.c;
         // Border is 2 wide in ku4.b when selected and 1 wide in ts0.c at 0.1 alpha otherwise, and
         // the inner clip uses style.inner as its radius.
         tl4 frameModifier = zb4.v(dg.O(ru0.n(zh7.t(clippedModifier, backgroundColor, rectangle), selected ? 2.0F : 1.0F, selected ? ku4.b : ts0.b(0.1F, ts0.c), shape),
               selected ? 2.0F : 1.0F), b36.a(style.inner));
         kc4 boxPolicy = ee0.c(l43.d, false);
         int boxHash = Long.hashCode(composer.T);
         oc5 boxLocals = composer.l();
         tl4 boxModifier = dg.J(composer, frameModifier);
         composer.c0();
         if (composer.S) {
            composer.k(nodeFactory);
         } else {
            composer.l0();
         }

         xt4.A(setMeasurePolicy, composer, boxPolicy);
         xt4.A(setLocals, composer, boxLocals);
         vq6.v(boxHash, composer, setHash, composer);
         xt4.A(setModifier, composer, boxModifier);
         // With no file the thumbnail is left out, but the overlays below are still drawn.
         if (file != null) {
            composer.Z(615914188);
            boolean blurred = !selected && !hasResult;
            // Passes the file slot moved from bits 13-15 to bits 1-3, ORed with 0x30.
            xd3 painter = tq0.g0(256, dirty >> 12 & 0xe | 0x30, composer, file);
            tl4 fillModifier = ln6.c;
            tl4 blurModifier;
            // Blur is applied only on API 31 and above, and only to cards that are neither
            // selected nor have a result; older devices show them sharp.
            if (blurred && Build.VERSION.SDK_INT >= 31) {
               if (dx1.a(3.0F, 0.0F) > 0) {
                  dx1.a(3.0F, 0.0F);
               }

               blurModifier = fb1.H(base, new nc0(0, true));
            } else {
               blurModifier = base;
            }

            xu4.a(painter, null, fillModifier.f(blurModifier), x61.a, null, composer, 1572912, 1976);
            composer.q(false);
         } else {
            composer.Z(616422557);
            composer.q(false);
         }

         je0 boxScope = je0.a;
         // The recommended icon sits centred only while the card is neither locked nor processing;
         // the locked overlay draws its own smaller copy.
         if (recommended && !locked && !processing) {
            composer.Z(616499251);
            ge3 icon = hq0.B();
            long tint = ts0.c;
            ub3.a(icon, null, boxScope.b(ln6.i(base, 22.0F), centerAlignment), tint, composer, 3120, 0);
            composer.q(false);
         } else {
            composer.Z(616615005);
            composer.q(false);
         }

         ThumbStyle compact = compactPadding;
         // The processing overlay wins over the lock overlay, so a locked card being processed
         // shows the spinner and percent.
         if (processing) {
            composer.Z(616663272);
            tl4 overlay = zh7.t(ln6.c, ts0.b(0.5F, ts0.b), rectangle);
            kc4 overlayPolicy = ee0.c(centerAlignment, false);
            int overlayHash = Long.hashCode(composer.T);
            oc5 overlayLocals = composer.l();
            tl4 overlayModifier = dg.J(composer, overlay);
            composer.c0();
            if (composer.S) {
               composer.k(nodeFactory);
            } else {
               composer.l0();
            }

            xt4.A(setMeasurePolicy, composer, overlayPolicy);
            xt4.A(setLocals, composer, overlayLocals);
            vq6.v(overlayHash, composer, setHash, composer);
            xt4.A(setModifier, composer, overlayModifier);
            long spinnerColor = ku4.b;
            ip5.a(ln6.i(base, style.spinner), spinnerColor, 2.5F, 0L, 0, 0.0F, composer, 384, 56);
            // Percent text uses the card's font size and ts0.c on a half-alpha overlay.
            String progressText = k05.r(R.string.processing_percent, new Object[]{photo.progress}, composer);
            k77 textStyle = uv4.c;
            long fontSizeSp = mt4.m(fontSize);
            i67.b(progressText, null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0,
                  k77.a(textStyle, ts0.c, fontSizeSp, null, null, mt4.m(0), 0, 0L, null, 16777084), composer, 0, 0, 131070);
            composer.q(true);
            composer.q(false);
         } else if (locked) {
            composer.Z(617249482);
            tl4 overlay = zh7.t(ln6.c, ts0.b(0.5F, ts0.b), rectangle);
            ut0 lockPolicy = st0.a(rl3.d, l43.q, composer, 54);
            int lockHash = Long.hashCode(composer.T);
            oc5 lockLocals = composer.l();
            tl4 lockModifier = dg.J(composer, overlay);
            composer.c0();
            if (composer.S) {
               composer.k(nodeFactory);
            } else {
               composer.l0();
            }

            xt4.A(setMeasurePolicy, composer, lockPolicy);
            xt4.A(setLocals, composer, lockLocals);
            vq6.v(lockHash, composer, setHash, composer);
            xt4.A(setModifier, composer, lockModifier);
            if (recommended) {
               composer.Z(1170799603);
               ge3 icon = hq0.B();
               long tint = ts0.c;
               ub3.a(icon, null, ln6.i(base, 18.0F), tint, composer, 3504, 0);
               lt4.a(composer, ln6.e(base, 2.0F));
               composer.q(false);
            } else {
               composer.Z(1170976427);
               composer.q(false);
            }

            // Compact style means a non-COLORIZE card, which gets the first argument set here.
            if (style.equals(compact)) {
               composer.Z(1171025996);
               ru0.f(null, 10, 0L, 0.0F, 8.0F, 3.0F, composer, 221232, 13);
               composer.q(false);
            } else {
               composer.Z(1171156816);
               ru0.f(null, 9, 0L, 6.0F, 0.0F, 0.0F, composer, 3120, 53);
               composer.q(false);
            }

            composer.q(true);
            composer.q(false);
         } else {
            composer.Z(618005789);
            composer.q(false);
         }

         // The badge is hidden while this card is processing; its inset is 6 for the compact style
         // and 4 otherwise.
         if (selected && !processing) {
            composer.Z(618057931);
            float badgeInset;
            if (style.equals(compact)) {
               badgeInset = 6.0F;
            } else {
               badgeInset = 4.0F;
            }

            ru0.d(style.check, style.checkIcon, dg.S(boxScope.b(base, l43.f), 0.0F, badgeInset, badgeInset, 0.0F, 9), composer, 0);
            composer.q(false);
         } else {
            composer.Z(618259741);
            composer.q(false);
         }

         composer.q(true);
         // The label follows a 6-high spacer, which is the 6.0 measureVersionLabelWidth adds to
         // its result.
         if (!showLabel) {
            composer.q(false);
         } else {
            lt4.a(composer, ln6.e(base, 6.0F));
            k77 textStyle = uv4.c;
            long fontSizeSp = mt4.m(fontSize);
            long lineHeightSp = mt4.s(lineHeight, 4294967296L);
            // Selected cards draw the label in ts0.c, others in ku4.i.
            k77 labelStyle = k77.a(textStyle, selected ? ts0.c : ku4.i, fontSizeSp, null, null, lineHeightSp, 0, 0L, null, 16777084);
            i67.b(label, ln6.d(base, 1.0F), 0L, 0L, null, 0L, null, new y27(3), 0L, 2, false, 2, 0, labelStyle, composer,
                  dirty >> 3 & 0xe | 0x30, 24960, 109564);
            composer.q(false);
         }

         composer.q(true);
      } else {
         composer.T();
      }

      bu5 scope = composer.s();
      if (scope != null) {
         scope.d = new CardRecompose(version, label, photo, requiresPremium, file, style, fontSize, lineHeight, recommended, showLabel, onVersionClick, modifier, changed, changed1);
      }
   }

   public static final float measureVersionLabelWidth(ProcessingState state, float maxWidth, b03 composer, int changed) {
      w67 measurer = qd4.H(16, composer, 6, 0);
      zq1 density = (zq1) composer.j(zz0.h);
      ProcessingState colorize = ProcessingState.COLORIZE;
      ArrayList labels;
      // Labels here must match the texts VersionItem draws, so COLORIZE measures the twelve fixed
      // ids and other states format version_label.
      if (state == colorize) {
         composer.Z(-319413010);
         Iterable labelIds = (Iterable) versionLabelIds;
         labels = new ArrayList<>(ns0.m0(labelIds, 10));
         for (Number labelId : (Iterable<Number>) labelIds) {
            labels.add(k05.q(labelId.intValue(), composer));
         }

         composer.q(false);
      } else {
         composer.Z(-319350018);
         // Numbers come from iterating ak3(1, 3, 1), each passed to version_label.
         yj3 versions = new ak3(1, 3, 1);
         labels = new ArrayList<>(ns0.m0(versions, 10));
         Iterator iterator = versions.iterator();
         while (((zj3) iterator).d) {
            labels.add(k05.r(R.string.version_label, new Object[]{Integer.valueOf(((sj3) iterator).nextInt())}, composer));
         }

         composer.q(false);
      }

      // Font 9 and line height 1.0 for COLORIZE, else 10 and 1.4, the same values VersionItem
      // passes to VersionCard.
      k77 textStyle = k77.a(uv4.c, 0L, mt4.m(state == colorize ? 9 : 10), null, null, mt4.s(state == colorize ? 1.0F : 1.4F, 4294967296L), 0,
            0L, null, 16777085);
      // maxWidth's slot is bits 4-6: slot 0 gives 0x30, above 32, so composer.c(maxWidth) decides;
      // slot 32 gives 16 but matches the second test; slot 16 gives 32 and never invalidates.
      // versionItemSize passes changed & 0xe, so that slot is always 0.
      boolean invalid = composer.f(measurer) | composer.f(labels) | composer.f(textStyle) | composer.f(density)
            | ((changed & 0x70 ^ 0x30) > 32 && composer.c(maxWidth) || (changed & 0x30) == 32);
      Object cached = composer.L();
      if (invalid || cached == ky0.a) {
         int maxWidthPx = density.G(maxWidth);
         // maxWidth in pixels is raised to at least 1, e.g. a width of 0 still measures against 1
         // px.
         long constraints = j51.b(0, maxWidthPx >= 1 ? maxWidthPx : 1, 0, 0, 13);
         Iterator iterator = labels.iterator();
         // With no labels it returns 0 without caching a value.
         if (!iterator.hasNext()) {
            hm2.r();
            return 0.0F;
         }

         // tallest label height in pixels
         int largest = (int) (w67.a(measurer, (String) iterator.next(), textStyle, constraints, 972).c & 0xffffffffL);
         while (iterator.hasNext()) {
            int current = (int) (w67.a(measurer, (String) iterator.next(), textStyle, constraints, 972).c & 0xffffffffL);
            if (largest < current) {
               largest = current;
            }
         }

         cached = largest;
         composer.i0(cached);
      }

      // The cached pixel height is turned back with density.g0 and 6 is added for the spacer above
      // the label.
      return density.g0(((Number) cached).intValue()) + 6.0F;
   }

   public static final k85 versionItemSize(ProcessingState state, float width, b03 composer, int changed) {
      composer.Z(-98556202);
      // NONE yields a pair of two zero values.
      if (state == ProcessingState.NONE) {
         dx1 first = new dx1(0.0F);
         dx1 second = new dx1(0.0F);
         k85 size = new k85(first, second);
         composer.q(false);
         return size;
      } else {
         float itemWidth;
         if (state == ProcessingState.THREE) {
            // THREE fits three items with 16 taken out, e.g. width 360 gives (360 - 16) / 3 =
            // 114.67; all other states use 88.
            itemWidth = (width - 16.0F) / 3.0F;
         } else {
            itemWidth = 88.0F;
         }

         float clampedWidth = ((dx1) bu4.c(new dx1(itemWidth), new dx1(40.0F))).b;
         dx1 first = new dx1(40.0F);
         // The second value is the bu4.c width plus the label height measured against that width,
         // and the first is always 40.
         float total = measureVersionLabelWidth(state, clampedWidth, composer, changed & 0xe) + clampedWidth;
         dx1 second = new dx1(total);
         k85 size = new k85(first, second);
         composer.q(false);
         return size;
      }
   }
}
