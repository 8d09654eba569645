/*
 * View translation callback for a host whose content-capture manager keeps its nodes in an
 * open-addressed table of eight-slot groups. Each callback first records the new translation state
 * on the manager, then walks every occupied slot and calls the node's translate or clear action
 * when its translation-status property fits. Show turns untranslated nodes on, hide turns
 * translated nodes off, and clear resets every node with any status. The view must be a
 * TranslatableView or the cast fails, and every callback returns true whatever the actions report.
 */
package unnamed;

import android.view.View;
import android.view.translation.ViewTranslationCallback;

public final class TranslationCallback implements ViewTranslationCallback {
    /**
     * Shared instance; the callbacks keep no fields of their own.
     */
    public static final TranslationCallback INSTANCE = new TranslationCallback();

    @Override
    public boolean onShowTranslation(View view) {
        TranslatableView host = (TranslatableView)view;
        CaptureManager manager = host.getContentCaptureManager$ui();
        // The state is set before the scan, so it changes even when the table is empty.
        manager.translationState = TranslationState.SHOW_TRANSLATED;
        NodeTable nodes = manager.getMetadata();
        Object[] values = nodes.values;
        long[] metadata = nodes.metadata;
        // Fewer than two metadata words give a negative lastIndex, so the scan is skipped
        // entirely.
        int lastIndex = metadata.length - 2;
        if (lastIndex >= 0) {
            int group = 0;
            while (true) {
                long slots = metadata[group];
                // skip groups of eight slots that are all empty or deleted
                if ((~slots << 7 & slots & 0x8080808080808080L) != -9187201950435737472L) {
                    // Worked example with lastIndex 1: group 0 gives 0-1=-1, ~(-1)=0 and 0>>>31=0,
                    // so 8 slots; group 1 gives ~0=-1 and -1>>>31=1, so 7 slots for the last
                    // group.
                    int slotCount = 8 - (~(group - lastIndex) >>> 31);
                    for (int slot = 0; slot < slotCount; slot++) {
                        // a control byte below 0x80 marks an occupied slot
                        if ((0xffL & slots) < 128L) {
                            // group << 3 plus slot maps a control byte's position to its index in
                            // values; for example, group 2 slot 5 reads values[21].
                            ComponentPair mapEntry = (ComponentPair) values[(group << 3) + slot];
                            GroupArrays config = mapEntry.first.node.properties;
                            // Only nodes whose status is exactly Boolean.FALSE are asked to
                            // translate, and a node with no status is skipped.
                            if (Extensions.areEqual(config.get(SemanticKeys.TRANSLATION_STATUS), Boolean.FALSE)) {
                                ActionSpec actionSpec = (ActionSpec) config.get(ActionKeys.TRANSLATION_ACTION);
                                if (actionSpec != null) {
                                    Callback1 callback = (Callback1) actionSpec.action;
                                    if (callback != null) {
                                        // The action is called with TRUE to show the translation,
                                        // and its result does not change the return value.
                                        Boolean handled = (Boolean) callback.invoke(Boolean.TRUE);
                                    }
                                }
                            }
                        }
                        // Shifting moves the next slot's control byte into the low eight bits that
                        // are tested above.
                        slots >>= 8;
                    }
                    // A group with fewer than eight slots is the last one, so the scan ends there.
                    if (slotCount != 8) {
                        return true;
                    }
                }
                // Ends the scan when the last group was skipped by the empty-or-deleted test.
                if (group == lastIndex) {
                    return true;
                }
                group++;
            }
        }
        return true;
    }

    @Override
    public boolean onHideTranslation(View view) {
        TranslatableView host = (TranslatableView)view;
        CaptureManager manager = host.getContentCaptureManager$ui();
        manager.translationState = TranslationState.SHOW_ORIGINAL;
        NodeTable nodes = manager.getMetadata();
        Object[] values = nodes.values;
        long[] metadata = nodes.metadata;
        int lastIndex = metadata.length - 2;
        if (lastIndex >= 0) {
            int group = 0;
            while (true) {
                long slots = metadata[group];
                // skip groups of eight slots that are all empty or deleted
                if ((~slots << 7 & slots & 0x8080808080808080L) != -9187201950435737472L) {
                    int slotCount = 8 - (~(group - lastIndex) >>> 31);
                    for (int slot = 0; slot < slotCount; slot++) {
                        // a control byte below 0x80 marks an occupied slot
                        if ((0xffL & slots) < 128L) {
                            ComponentPair mapEntry = (ComponentPair) values[(group << 3) + slot];
                            GroupArrays config = mapEntry.first.node.properties;
                            // Mirror of onShowTranslation: only nodes whose status is exactly TRUE
                            // are called, and they get FALSE to show the original text.
                            if (Extensions.areEqual(config.get(SemanticKeys.TRANSLATION_STATUS), Boolean.TRUE)) {
                                ActionSpec actionSpec = (ActionSpec) config.get(ActionKeys.TRANSLATION_ACTION);
                                if (actionSpec != null) {
                                    Callback1 callback = (Callback1) actionSpec.action;
                                    if (callback != null) {
                                        Boolean handled = (Boolean) callback.invoke(Boolean.FALSE);
                                    }
                                }
                            }
                        }
                        slots >>= 8;
                    }
                    if (slotCount != 8) {
                        return true;
                    }
                }
                if (group == lastIndex) {
                    return true;
                }
                group++;
            }
        }
        return true;
    }

    @Override
    public boolean onClearTranslation(View view) {
        TranslatableView host = (TranslatableView)view;
        CaptureManager manager = host.getContentCaptureManager$ui();
        // Clearing records SHOW_ORIGINAL, the same state as hiding.
        manager.translationState = TranslationState.SHOW_ORIGINAL;
        NodeTable nodes = manager.getMetadata();
        Object[] values = nodes.values;
        long[] metadata = nodes.metadata;
        int lastIndex = metadata.length - 2;
        if (lastIndex >= 0) {
            int group = 0;
            while (true) {
                long slots = metadata[group];
                // skip groups of eight slots that are all empty or deleted
                if ((~slots << 7 & slots & 0x8080808080808080L) != -9187201950435737472L) {
                    int slotCount = 8 - (~(group - lastIndex) >>> 31);
                    for (int slot = 0; slot < slotCount; slot++) {
                        // a control byte below 0x80 marks an occupied slot
                        if ((0xffL & slots) < 128L) {
                            ComponentPair mapEntry = (ComponentPair) values[(group << 3) + slot];
                            GroupArrays config = mapEntry.first.node.properties;
                            // Any node with a status, true or false, gets its clear action, which
                            // takes no argument.
                            if (config.get(SemanticKeys.TRANSLATION_STATUS) != null) {
                                ActionSpec actionSpec = (ActionSpec) config.get(ActionKeys.CLEAR_ACTION);
                                if (actionSpec != null) {
                                    Callback0 callback = (Callback0) actionSpec.action;
                                    if (callback != null) {
                                        Boolean handled = (Boolean) callback.invoke();
                                    }
                                }
                            }
                        }
                        slots >>= 8;
                    }
                    if (slotCount != 8) {
                        return true;
                    }
                }
                if (group == lastIndex) {
                    return true;
                }
                group++;
            }
        }
        return true;
    }
}
