/*
 * Puts many unrelated callback roles behind one field, delegate, which each constructor fills and
 * each instance method casts back to the single type it needs: a cascading menu, a data-source
 * config, a parse buffer, a work database, an audio renderer, a view slot and others. An instance
 * can serve only the methods that match what it was built with. Calling any other method casts
 * delegate to the wrong type and throws ClassCastException. The static members stand apart:
 * logDebug and logWarning go through the shared instance, and migratePreferencesToDatabase copies
 * two stored counters from shared preferences into a Preference table.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Typeface;
import android.media.AudioAttributes;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;

import androidx.work.impl.WorkDatabase;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.internal.zabz;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.EnumSet;
import java.util.Iterator;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.locks.Lock;
import java.util.regex.Pattern;

public final class MultiHandler implements MenuHoverListener, KeyCommandMapping, SuccessContinuation, DataSourceFactory, SubtitleParser, PeriodFactory, AnimationSpecs, AdLoadListener, ViewSlotFactory, InstanceFactory, AudioSinkListener, zabz {
    /**
     * Built by the no-argument constructor, so its delegate starts out null and logDebug and
     * logWarning do nothing until a logger is stored in it; any other type stored there makes them
     * throw ClassCastException.
     */
    public static final MultiHandler instance = new MultiHandler();
    /**
     * Holds the one collaborator this instance works for; its runtime type decides which methods
     * may be called on this instance.
     */
    public Object delegate;

    // The variant selects which delegate this instance wraps.
    public MultiHandler(byte variant) {
        // Unlisted variants fall to the default and wrap an empty CopyOnWriteArrayList, and 0 is
        // one of them; variant 18 wraps the fresh ParsableByteArray that parseSubtitle reads
        // through.
        switch (variant) {
            case 11:
                this.delegate = new DataSourceConfig((byte) 16);
                return;
            case 14:
                this.delegate = new CapacityBuffer(10);
                return;
            case 18:
                this.delegate = new ParsableByteArray();
                return;
            case 23:
                this.delegate = new VariantState((byte) 2);
                return;
            default:
                this.delegate = new CopyOnWriteArrayList<>();
                return;
        }
    }

    public static void logDebug(String msg, Object... args) {
        // The shared instance's delegate is read on every call, so a logger stored later takes
        // effect at once, and a null delegate drops the message.
        com.fyber.inneractive.sdk.ignite.k logger = (com.fyber.inneractive.sdk.ignite.k) instance.delegate;
        if (logger != null) {
            logger.d(msg, args);
        }
    }

    public static void logWarning(String msg, Object... args) {
        com.fyber.inneractive.sdk.ignite.k logger = (com.fyber.inneractive.sdk.ignite.k) instance.delegate;
        if (logger != null) {
            logger.w(msg, args);
        }
    }

    public MultiHandler(AudioAttributesConfig attributes) {
        // Content type, flags and usage are set on every SDK level, while the capture policy and
        // spatialization behavior are applied only from SDK 29 and 32 on and are left unset below
        // that.
        AudioAttributes.Builder builder = new AudioAttributes.Builder().setContentType(attributes.contentType).setFlags(attributes.flags)
                .setUsage(attributes.usage);
        int sdkInt = DeviceInfo.SDK_INT;
        if (sdkInt >= 29) {
            Api29Helper.setAllowedCapturePolicy(builder, attributes.allowedCapturePolicy);
        }
        if (sdkInt >= 32) {
            Api32Helper.setSpatializationBehavior(builder, attributes.spatializationBehavior);
        }
        // The built platform AudioAttributes becomes the delegate, so this instance carries
        // nothing else.
        delegate = builder.build();
    }

    public MultiHandler(Object obj) {
        this.delegate = obj;
    }

    public MultiHandler(StateValue value) {
        DefaultState defaultState = DefaultState.INSTANCE;
        EmptyState emptyState = EmptyState.INSTANCE;
        this.delegate = value;
    }

    public MultiHandler(float dampingRatio, float stiffness) {
        // Stores one spring spec, which get returns for every index.
        delegate = new SpringSpec(dampingRatio, stiffness);
    }

    /**
     * Leaves delegate null, the state the shared instance starts in.
     */
    public MultiHandler() {}

    /**
     * Does nothing unless at least one of the two keys exists, so a call after a successful run,
     * which cleared the preference file, is a no-op. A missing key reads as 0; for example, with
     * only next_alarm_manager_id=7 stored, the rows written are (next_job_scheduler_id, 0) and
     * (next_alarm_manager_id, 7).
     */
    public static void migratePreferencesToDatabase(Context context, SqlDatabase database) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("androidx.work.util.id", 0);
        String KEY_NEXT_JOB_SCHEDULER_IDS = "next_job_scheduler_id";
        String KEY_NEXT_ALARM_MANAGER_ID = "next_alarm_manager_id";
        if (sharedPreferences.contains(KEY_NEXT_JOB_SCHEDULER_IDS) || sharedPreferences.contains(KEY_NEXT_ALARM_MANAGER_ID)) {
            int i = sharedPreferences.getInt("next_job_scheduler_id", 0);
            int i2 = sharedPreferences.getInt("next_alarm_manager_id", 0);
            // Both inserts run inside one transaction, and if either execSQL throws,
            // setTransactionSuccessful is skipped and endTransaction in the finally block ends the
            // transaction without committing.
            database.beginTransaction();
            SQLiteDatabase writableDatabase = (SQLiteDatabase) database.database;
            try {
                String tableName = "Preference";
                String str = "(`key`, `long_value`) VALUES (@key, @long_value)";
                String str2 = "INSERT OR REPLACE INTO `" + tableName + "` " + str;
                // The bind arguments fill the two placeholders in order: first the key name, then
                // its integer value.
                writableDatabase.execSQL(str2, new Object[]{KEY_NEXT_JOB_SCHEDULER_IDS, Integer.valueOf(i)});
                writableDatabase.execSQL("INSERT OR REPLACE INTO `" + tableName + "` " + str, new Object[]{KEY_NEXT_ALARM_MANAGER_ID, Integer.valueOf(i2)});
                // Clearing comes only after both inserts returned, so a failed insert leaves the
                // preferences in place and the next call tries the migration again.
                sharedPreferences.edit().clear().apply();
                database.setTransactionSuccessful();
            } finally {
                database.endTransaction();
            }
        }
    }

    /**
     * Removes only callbacks posted with this menu as their token, which is how postNextItem
     * schedules its hover runnable, so one menu's pending hover is withdrawn without touching work
     * for other menus.
     */
    @Override
    public void cancelCallbacks(MenuContainer menu, MenuItem item) {
        ((CascadingMenu) this.delegate).subMenuHoverHandler.removeCallbacksAndMessages(menu);
    }

    @Override
    public DataSource createDataSource() {
        // Each call builds a new data source over the same shared config.
        return new ConfiguredDataSource((DataSourceConfig) this.delegate);
    }

    public Typeface getTypeface() {
        return (Typeface) this.delegate;
    }

    /**
     * Stores success in the client's field l while holding its lock n, then makes the static call
     * a.n with the client; the finally block releases the lock even if that call throws.
     */
    @Override
    public void e(Bundle bundle) {
        com.google.android.gms.common.api.internal.a client = (com.google.android.gms.common.api.internal.a) this.delegate;
        Lock lock = client.n;
        lock.lock();
        try {
            client.l = ConnectionResult.RESULT_SUCCESS;
            com.google.android.gms.common.api.internal.a.n(client);
        } finally {
            lock.unlock();
        }
    }

    /**
     * Resolves a key event in three stages and returns the first result that is not null. The
     * stages are: editing keys (backspace and enter), then movement and selection for specific
     * modifier masks, then clipboard, undo and plain navigation. Each stage compares the whole
     * modifier mask rather than single bits, so any combination not listed yields null. Example:
     * mask 2 with C is neither backspace nor enter, matches nothing in stage two and returns COPY
     * in stage three.
     */
    public KeyCommand mapKeyEvent(KeyEvent keyEvent) {
        int modifiers = KeyModifiers.modifierMask(keyEvent);
        long key = KeyLookup.toKey(keyEvent.getKeyCode());
        boolean isBackspace = EditorKeys.keysEqual(key, EditorKeys.BACKSPACE);
        KeyCommand newLine = KeyCommand.NEW_LINE;
        KeyCommand deletePrevChar = KeyCommand.DELETE_PREV_CHAR;
        KeyCommand editCommand;
        if (isBackspace) {
            // Backspace deletes one character under masks 0, 8 and 12 and a word under masks 2 and
            // 10; any other mask leaves it to the later stages.
            if (modifiers == 0 || modifiers == 8 || modifiers == 12) {
                editCommand = deletePrevChar;
            } else if (modifiers == 2 || modifiers == 10) {
                editCommand = KeyCommand.DELETE_PREV_WORD;
            } else {
                editCommand = null;
            }
        } else if ((EditorKeys.keysEqual(key, EditorKeys.ENTER) || EditorKeys.keysEqual(key, EditorKeys.NUMPAD_ENTER)) && (modifiers == 0 || modifiers == 8 || modifiers == 2 || modifiers == 10)) {
            editCommand = newLine;
        } else {
            editCommand = null;
        }
        if (editCommand != null) {
            return editCommand;
        }
        // The same mask is computed again from the unchanged event, so it always equals modifiers.
        int selectionModifiers = KeyModifiers.modifierMask(keyEvent);
        KeyCommand selectLineStart = KeyCommand.SELECT_LINE_START;
        KeyCommand selectLineEnd = KeyCommand.SELECT_LINE_END;
        KeyCommand movementCommand;
        // Mask 10 gives word and paragraph selection, and mask 2 gives word and paragraph movement
        // plus a few deletions. Mask 8 gives only line-start and line-end selection, and mask 1
        // only delete-to-line-end.
        if (selectionModifiers == 10) {
            long pressedKey = KeyLookup.toKey(keyEvent.getKeyCode());
            if (EditorKeys.keysEqual(pressedKey, EditorKeys.LEFT) || EditorKeys.keysEqual(pressedKey, EditorKeys.NUMPAD_LEFT)) {
                movementCommand = KeyCommand.SELECT_LEFT_WORD;
            } else if (EditorKeys.keysEqual(pressedKey, EditorKeys.RIGHT) || EditorKeys.keysEqual(pressedKey, EditorKeys.NUMPAD_RIGHT)) {
                movementCommand = KeyCommand.SELECT_RIGHT_WORD;
            } else if (EditorKeys.keysEqual(pressedKey, EditorKeys.UP) || EditorKeys.keysEqual(pressedKey, EditorKeys.NUMPAD_UP)) {
                movementCommand = KeyCommand.SELECT_PREV_PARAGRAPH;
            } else if (EditorKeys.keysEqual(pressedKey, EditorKeys.DOWN) || EditorKeys.keysEqual(pressedKey, EditorKeys.NUMPAD_DOWN)) {
                movementCommand = KeyCommand.SELECT_NEXT_PARAGRAPH;
            } else {
                movementCommand = null;
            }
        } else if (selectionModifiers == 2) {
            long pressedKey = KeyLookup.toKey(keyEvent.getKeyCode());
            if (EditorKeys.keysEqual(pressedKey, EditorKeys.LEFT) || EditorKeys.keysEqual(pressedKey, EditorKeys.NUMPAD_LEFT)) {
                movementCommand = KeyCommand.LEFT_WORD;
            } else if (EditorKeys.keysEqual(pressedKey, EditorKeys.RIGHT) || EditorKeys.keysEqual(pressedKey, EditorKeys.NUMPAD_RIGHT)) {
                movementCommand = KeyCommand.RIGHT_WORD;
            } else if (EditorKeys.keysEqual(pressedKey, EditorKeys.UP) || EditorKeys.keysEqual(pressedKey, EditorKeys.NUMPAD_UP)) {
                movementCommand = KeyCommand.PREV_PARAGRAPH;
            } else if (EditorKeys.keysEqual(pressedKey, EditorKeys.DOWN) || EditorKeys.keysEqual(pressedKey, EditorKeys.NUMPAD_DOWN)) {
                movementCommand = KeyCommand.NEXT_PARAGRAPH;
            } else if (EditorKeys.keysEqual(pressedKey, EditorKeys.KEY_H)) {
                // H under mask 2 maps to the same command as plain backspace.
                movementCommand = deletePrevChar;
            } else if (EditorKeys.keysEqual(pressedKey, EditorKeys.DELETE)) {
                movementCommand = KeyCommand.DELETE_NEXT_WORD;
            } else if (EditorKeys.keysEqual(pressedKey, EditorKeys.BACKSLASH)) {
                movementCommand = KeyCommand.DESELECT;
            } else {
                movementCommand = null;
            }
        } else if (selectionModifiers == 8) {
            long pressedKey = KeyLookup.toKey(keyEvent.getKeyCode());
            if (EditorKeys.keysEqual(pressedKey, EditorKeys.HOME) || EditorKeys.keysEqual(pressedKey, EditorKeys.NUMPAD_HOME)) {
                movementCommand = selectLineStart;
            } else if (EditorKeys.keysEqual(pressedKey, EditorKeys.END) || EditorKeys.keysEqual(pressedKey, EditorKeys.NUMPAD_END)) {
                movementCommand = selectLineEnd;
            } else {
                movementCommand = null;
            }
        } else if (selectionModifiers == 1 && EditorKeys.keysEqual(KeyLookup.toKey(keyEvent.getKeyCode()), EditorKeys.DELETE)) {
            movementCommand = KeyCommand.DELETE_TO_LINE_END;
        } else {
            movementCommand = null;
        }
        // Reached only when no movement command matched; from here each branch returns directly.
        if (movementCommand == null) {
            int shortcutModifiers = KeyModifiers.modifierMask(keyEvent);
            KeyCommand redo = KeyCommand.REDO;
            // Mask 10 reaches this point only with keys that stage two did not match; of those
            // only Z maps, to REDO, and every other key yields null.
            if (shortcutModifiers != 10) {
                KeyCommand copy = KeyCommand.COPY;
                KeyCommand cut = KeyCommand.CUT;
                KeyCommand paste = KeyCommand.PASTE;
                if (shortcutModifiers == 2) {
                    long pressedKey = KeyLookup.toKey(keyEvent.getKeyCode());
                    if (EditorKeys.keysEqual(pressedKey, EditorKeys.KEY_C) || EditorKeys.keysEqual(pressedKey, EditorKeys.INSERT) || EditorKeys.keysEqual(pressedKey, EditorKeys.NUMPAD_INSERT)) {
                        return copy;
                    }
                    // V under mask 2 skips every check below and falls through to the PASTE return
                    // after this block.
                    if (!EditorKeys.keysEqual(pressedKey, EditorKeys.KEY_V)) {
                        if (EditorKeys.keysEqual(pressedKey, EditorKeys.KEY_X)) {
                            return cut;
                        }
                        if (EditorKeys.keysEqual(pressedKey, EditorKeys.KEY_A)) {
                            return KeyCommand.SELECT_ALL;
                        }
                        if (EditorKeys.keysEqual(pressedKey, EditorKeys.KEY_Y)) {
                            return redo;
                        }
                        if (EditorKeys.keysEqual(pressedKey, EditorKeys.KEY_Z)) {
                            return KeyCommand.UNDO;
                        }
                        return null;
                    }
                } else if (shortcutModifiers == 8) {
                    long pressedKey = KeyLookup.toKey(keyEvent.getKeyCode());
                    if (EditorKeys.keysEqual(pressedKey, EditorKeys.LEFT) || EditorKeys.keysEqual(pressedKey, EditorKeys.NUMPAD_LEFT)) {
                        return KeyCommand.SELECT_LEFT_CHAR;
                    }
                    if (EditorKeys.keysEqual(pressedKey, EditorKeys.RIGHT) || EditorKeys.keysEqual(pressedKey, EditorKeys.NUMPAD_RIGHT)) {
                        return KeyCommand.SELECT_RIGHT_CHAR;
                    }
                    if (EditorKeys.keysEqual(pressedKey, EditorKeys.UP) || EditorKeys.keysEqual(pressedKey, EditorKeys.NUMPAD_UP)) {
                        return KeyCommand.SELECT_UP;
                    }
                    if (EditorKeys.keysEqual(pressedKey, EditorKeys.DOWN) || EditorKeys.keysEqual(pressedKey, EditorKeys.NUMPAD_DOWN)) {
                        return KeyCommand.SELECT_DOWN;
                    }
                    if (EditorKeys.keysEqual(pressedKey, EditorKeys.PAGE_UP) || EditorKeys.keysEqual(pressedKey, EditorKeys.NUMPAD_PAGE_UP)) {
                        return KeyCommand.SELECT_PAGE_UP;
                    }
                    if (EditorKeys.keysEqual(pressedKey, EditorKeys.PAGE_DOWN) || EditorKeys.keysEqual(pressedKey, EditorKeys.NUMPAD_PAGE_DOWN)) {
                        return KeyCommand.SELECT_PAGE_DOWN;
                    }
                    if (EditorKeys.keysEqual(pressedKey, EditorKeys.HOME) || EditorKeys.keysEqual(pressedKey, EditorKeys.NUMPAD_HOME)) {
                        return selectLineStart;
                    }
                    if (EditorKeys.keysEqual(pressedKey, EditorKeys.END) || EditorKeys.keysEqual(pressedKey, EditorKeys.NUMPAD_END)) {
                        return selectLineEnd;
                    }
                    // Insert under mask 8 falls through to PASTE, and any other unmatched key
                    // yields null.
                    if (!EditorKeys.keysEqual(pressedKey, EditorKeys.INSERT) && !EditorKeys.keysEqual(pressedKey, EditorKeys.NUMPAD_INSERT)) {
                        return null;
                    }
                } else {
                    // Every mask other than 0, 2, 8 and 10 ends here with null.
                    if (shortcutModifiers != 0) {
                        return null;
                    }
                    long pressedKey = KeyLookup.toKey(keyEvent.getKeyCode());
                    if (EditorKeys.keysEqual(pressedKey, EditorKeys.LEFT) || EditorKeys.keysEqual(pressedKey, EditorKeys.NUMPAD_LEFT)) {
                        return KeyCommand.LEFT_CHAR;
                    }
                    if (EditorKeys.keysEqual(pressedKey, EditorKeys.RIGHT) || EditorKeys.keysEqual(pressedKey, EditorKeys.NUMPAD_RIGHT)) {
                        return KeyCommand.RIGHT_CHAR;
                    }
                    if (EditorKeys.keysEqual(pressedKey, EditorKeys.UP) || EditorKeys.keysEqual(pressedKey, EditorKeys.NUMPAD_UP)) {
                        return KeyCommand.UP;
                    }
                    if (EditorKeys.keysEqual(pressedKey, EditorKeys.DOWN) || EditorKeys.keysEqual(pressedKey, EditorKeys.NUMPAD_DOWN)) {
                        return KeyCommand.DOWN;
                    }
                    if (EditorKeys.keysEqual(pressedKey, EditorKeys.CENTER)) {
                        return KeyCommand.CENTER;
                    }
                    if (EditorKeys.keysEqual(pressedKey, EditorKeys.PAGE_UP) || EditorKeys.keysEqual(pressedKey, EditorKeys.NUMPAD_PAGE_UP)) {
                        return KeyCommand.PAGE_UP;
                    }
                    if (EditorKeys.keysEqual(pressedKey, EditorKeys.PAGE_DOWN) || EditorKeys.keysEqual(pressedKey, EditorKeys.NUMPAD_PAGE_DOWN)) {
                        return KeyCommand.PAGE_DOWN;
                    }
                    if (EditorKeys.keysEqual(pressedKey, EditorKeys.HOME) || EditorKeys.keysEqual(pressedKey, EditorKeys.NUMPAD_HOME)) {
                        return KeyCommand.LINE_START;
                    }
                    if (EditorKeys.keysEqual(pressedKey, EditorKeys.END) || EditorKeys.keysEqual(pressedKey, EditorKeys.NUMPAD_END)) {
                        return KeyCommand.LINE_END;
                    }
                    if (EditorKeys.keysEqual(pressedKey, EditorKeys.ENTER) || EditorKeys.keysEqual(pressedKey, EditorKeys.NUMPAD_ENTER)) {
                        return newLine;
                    }
                    if (EditorKeys.keysEqual(pressedKey, EditorKeys.BACKSPACE)) {
                        return deletePrevChar;
                    }
                    if (EditorKeys.keysEqual(pressedKey, EditorKeys.DELETE)) {
                        return KeyCommand.DELETE_NEXT_CHAR;
                    }
                    // The dedicated paste key also falls through to PASTE.
                    if (!EditorKeys.keysEqual(pressedKey, EditorKeys.PASTE)) {
                        if (EditorKeys.keysEqual(pressedKey, EditorKeys.CUT)) {
                            return cut;
                        }
                        if (EditorKeys.keysEqual(pressedKey, EditorKeys.COPY)) {
                            return copy;
                        }
                        if (EditorKeys.keysEqual(pressedKey, EditorKeys.TAB)) {
                            return KeyCommand.TAB;
                        }
                        return null;
                    }
                }
                // Shared exit for the three paste cases: V under mask 2, Insert under mask 8, and
                // the paste key with no modifiers.
                return paste;
            }
            if (!EditorKeys.keysEqual(KeyLookup.toKey(keyEvent.getKeyCode()), EditorKeys.KEY_Z)) {
                return null;
            }
            return redo;
        }
        return movementCommand;
    }

    /**
     * Forwards to the wrapped period source, passing the id, allocator and start position through
     * unchanged.
     */
    public MediaPeriodHandle createSession(PeriodId periodId, BufferAllocator allocator, long startPositionUs) {
        return ((PeriodSource) this.delegate).createPeriod(periodId, allocator, startPositionUs);
    }

    /**
     * Ignores the index and returns the one spring spec from the two-float constructor, so every
     * position animates the same way.
     */
    @Override
    public AnimationSpec get(int i) {
        return (SpringSpec) this.delegate;
    }

    /**
     * First clears every pending callback on the shared hover handler. It then finds the menu's
     * position among the showing menus and, 200 ms later, posts a HoverRunnable for the menu after
     * it, tokened by menu so that cancelCallbacks can withdraw it.
     */
    @Override
    public void postNextItem(MenuContainer menu, MenuItemEntry item) {
        Integer num;
        CascadingMenu cascadingMenu = (CascadingMenu) this.delegate;
        cascadingMenu.subMenuHoverHandler.removeCallbacksAndMessages(null);
        ArrayList arrayList = cascadingMenu.showingMenus;
        Iterator it = arrayList.iterator();
        while (true) {
            // The loop ends with num null when menu is not among the showing menus; then nothing
            // is posted, although the handler has already been cleared.
            if (!it.hasNext()) {
                num = null;
                break;
            }
            Object next = it.next();
            if (menu == ((MenuInfo) next).menu) {
                num = Integer.valueOf(arrayList.indexOf(next));
                break;
            }
        }
        Integer num2 = num;
        if (num2 != null) {
            int intValue = num2.intValue() + 1;
            // Example: with showing menus [A, B, C] and menu B, intValue is 2 and nextInfo is C;
            // with menu C, intValue is 3, which is not below the size of 3, so nextInfo is null.
            MenuInfo nextInfo = arrayList.size() > intValue ? (MenuInfo) arrayList.get(intValue) : null;
            Handler handler = cascadingMenu.subMenuHoverHandler;
            HoverRunnable hoverRunnable = new HoverRunnable(this, nextInfo, item, menu, (byte) 0);
            // postAtTime takes an uptimeMillis timestamp, and the menu token is what
            // removeCallbacksAndMessages(menu) matches on.
            handler.postAtTime(hoverRunnable, menu, SystemClock.uptimeMillis() + 200L);
        }
    }

    /**
     * Builds an empty EnumSet from the first type argument of the wrapped type; for example, a
     * type written as EnumSet<Color> yields EnumSet.noneOf(Color.class). A raw type, or a first
     * argument that is not a plain Class, such as a wildcard or type variable, goes to
     * ByteTypedHelper.invalidType, and null is returned if that call returns.
     */
    @Override
    public Object createEnumSet() {
        Type type = (Type) this.delegate;
        if (type instanceof ParameterizedType) {
            Type type2 = ((ParameterizedType) type).getActualTypeArguments()[0];
            if (type2 instanceof Class) {
                return EnumSet.noneOf((Class) type2);
            }
            ByteTypedHelper.invalidType(type, "Invalid EnumSet type: ");
            return null;
        }
        ByteTypedHelper.invalidType(type, "Invalid EnumSet type: ");
        return null;
    }

    /**
     * Hands out the stored next_job_scheduler_id and advances it, holding the class lock so that
     * calls in one process never interleave their read and write. The value read is returned only
     * if it lies in 0..maxInclusive; otherwise the counter is set to 1 and 0 is returned. Example:
     * stored 5 with maxInclusive 3 first writes 6, then overwrites it with 1 and returns 0; the
     * next call then returns 1.
     */
    public int nextId(int maxInclusive) {
        int id;
        synchronized (MultiHandler.class) {
            WorkDatabase workDatabase = (WorkDatabase) this.delegate;
            workDatabase.beginTransaction();
            int intValue;
            try {
                Long stored = workDatabase.preferenceDao().getLongValue("next_job_scheduler_id");
                id = 0;
                // A missing row counts as 0, so the first call ever returns 0 and stores 1.
                if (stored != null) {
                    intValue = stored.intValue();
                } else {
                    intValue = 0;
                }
                // Wraps to 0 rather than overflowing when the stored value is Integer.MAX_VALUE.
                int nextValue = intValue == Integer.MAX_VALUE ? 0 : intValue + 1;
                workDatabase.preferenceDao().insertPreference(new PreferenceEntry("next_job_scheduler_id", nextValue));
                workDatabase.setTransactionSuccessful();
            } finally {
                workDatabase.endTransaction();
            }
            // This check runs after the transaction has ended, so the reset to 1 below is a
            // separate write outside it; negative stored values are reset the same way.
            if (intValue >= 0 && intValue <= maxInclusive) {
                id = intValue;
            } else {
                ((WorkDatabase) this.delegate).preferenceDao().insertPreference(new PreferenceEntry("next_job_scheduler_id", 1L));
            }
        }
        return id;
    }

    /**
     * The error is always passed to logwIfDebugging, but it reaches the dispatcher only when a
     * handler is set. It is then delivered on that handler's thread rather than the caller's.
     */
    public void reportAudioSinkError(Exception exc) {
        DebugLog.logwIfDebugging("MediaCodecAudioRenderer", "Audio sink error", exc);
        AudioEventDispatcher dispatcher = ((CodecAudioRenderer) this.delegate).eventDispatcher;
        Handler handler = dispatcher.handler;
        if (handler != null) {
            handler.post(new AudioEventRunnable(dispatcher, exc, (byte) 7));
        }
    }

    /**
     * Only slot 0 gets a view, a plain View built from the owner container's context, and every
     * other slot gets null.
     */
    public View createView(int i) {
        if (i == 0) {
            return new View(((ViewSlot) this.delegate).owner.container.getContext());
        }
        return null;
    }

    /**
     * Reads data[offset, offset+length) as a run of boxes and turns each cue box into one
     * SubtitleCue. Each box is an int size that counts its own 8-byte header, then an int type,
     * then its body. All cues reach the consumer together in one TimedCues, only after the whole
     * range has been read.
     */
    @Override
    public void parseSubtitle(byte[] data, int offset, int length, ParseOptions options, ResultConsumer consumer) {
        ParsableByteArray parsableByteArray = (ParsableByteArray) this.delegate;
        // The limit is offset+length because reading starts at offset; reading therefore stops at
        // the end of the given range, not at the end of the array.
        parsableByteArray.reset(data, length + offset);
        parsableByteArray.setPosition(offset);
        ArrayList arrayList = new ArrayList<>();
        while (parsableByteArray.bytesLeft() > 0) {
            // Each box needs its 8-byte header, the size and type ints, before its body can be
            // read.
            Checks.checkArgument("Incomplete Mp4Webvtt Top Level box header found.", parsableByteArray.bytesLeft() >= 8);
            int boxSize = parsableByteArray.readInt();
            // Only cue boxes are parsed; any other box is skipped.
            if (parsableByteArray.readInt() == 1987343459) {
                // Children are read until the cue box's body is used up; a cue box of size 8 has
                // no children and yields a cue with empty text and default settings.
                int remaining = boxSize - 8;
                CharSequence charSequence = null;
                SubtitleCueBuilder cueBuilder = null;
                while (remaining > 0) {
                    Checks.checkArgument("Incomplete vtt cue box header found.", remaining >= 8);
                    int childSize = parsableByteArray.readInt();
                    int childType = parsableByteArray.readInt();
                    remaining -= 8;
                    // Child sizes also include their 8-byte header. The rest of each child is
                    // decoded as UTF-8 and skipped whatever its type, so children of other types
                    // are passed over.
                    int payloadSize = childSize - 8;
                    byte[] arr = parsableByteArray.data;
                    int position = parsableByteArray.position;
                    int sdkInt = LegacyUtil.SDK_INT;
                    String str = new String(arr, position, payloadSize, Charsets.UTF_8);
                    parsableByteArray.skipBytes(payloadSize);
                    remaining -= payloadSize;
                    // One child type is parsed as a settings list into a new builder and the other
                    // as the cue text after trimming; if either appears twice, the later one wins.
                    if (childType == 1937011815) {
                        CueInfoBuilder infoBuilder = new CueInfoBuilder();
                        CueTextParser.parseCueSettingsList(str, infoBuilder);
                        cueBuilder = infoBuilder.toCueBuilder();
                    } else if (childType == 1885436268) {
                        charSequence = CueTextParser.parseCueText(null, str.trim(), Collections.EMPTY_LIST);
                    }
                }
                // A cue box with no text child still yields a cue, with empty text.
                if (charSequence == null) {
                    charSequence = "";
                }
                SubtitleCue cue;
                if (cueBuilder != null) {
                    cueBuilder.text = charSequence;
                    cue = cueBuilder.build();
                } else {
                    Pattern pattern = CueTextParser.CUE_HEADER_PATTERN;
                    // With no settings child, a builder with default settings carries the text.
                    CueInfoBuilder fallbackBuilder = new CueInfoBuilder();
                    fallbackBuilder.text = charSequence;
                    cue = fallbackBuilder.toCueBuilder().build();
                }
                arrayList.add(cue);
            } else {
                // Any other box is skipped by its size minus the 8 header bytes already read.
                parsableByteArray.skipBytes(boxSize - 8);
            }
        }
        // Both timing arguments are the same constant for every batch and do not depend on the
        // parsed boxes.
        consumer.accept(new TimedCues(arrayList, -9223372036854775807L, -9223372036854775807L));
    }

    /**
     * Files the loaded ad in the store's map under its request's key, after casting each of the
     * three context fields to its concrete type.
     */
    @Override
    public void onAdLoaded() {
        AdLoadContext loadContext = (AdLoadContext) this.delegate;
        ((AdStore) loadContext.store).adsByKey.put(((AdRequest) loadContext.request).key, (LoadedAd) loadContext.ad);
    }

    /**
     * Under lock n this switches on client flag m. When m is set, it clears m and calls a.m with
     * the cause and flag; otherwise it sets m and calls onConnectionSuspended on field e. If m
     * starts false, a first call reports the suspension and a second call goes to a.m.
     */
    @Override
    public void p(int i, boolean z) {
        com.google.android.gms.common.api.internal.a client = (com.google.android.gms.common.api.internal.a) this.delegate;
        Lock lock = client.n;
        lock.lock();
        try {
            if (client.m) {
                client.m = false;
                com.google.android.gms.common.api.internal.a.m(client, i, z);
            } else {
                client.m = true;
                client.e.onConnectionSuspended(i);
            }
        } finally {
            lock.unlock();
        }
    }

    /**
     * Only flag 0 has any effect: the first such call marks the owner as needing layout and sets
     * initialized, and later calls do nothing.
     */
    public void setFlagIfUnset(int flag) {
        if (flag == 0) {
            ViewSlot viewSlot = (ViewSlot) this.delegate;
            if (!viewSlot.initialized) {
                viewSlot.owner.needsLayout = true;
                viewSlot.initialized = true;
            }
        }
    }

    /**
     * Like e(Bundle), but stores the given connection result instead of success before the same
     * static call, under the same lock.
     */
    @Override
    public void r(ConnectionResult connectionResult) {
        com.google.android.gms.common.api.internal.a client = (com.google.android.gms.common.api.internal.a) this.delegate;
        Lock lock = client.n;
        lock.lock();
        try {
            client.l = connectionResult;
            com.google.android.gms.common.api.internal.a.n(client);
        } finally {
            lock.unlock();
        }
    }

    /**
     * Returns normally only when the listener collection is empty; the first listener found makes
     * it throw the exception built by IndentUtils.unexpectedElement.
     */
    public void verifyNoRemaining(ArrayList arrayList) {
        Iterator it = ((ListenerSet) this.delegate).listeners.iterator();
        while (it.hasNext()) {
            throw IndentUtils.unexpectedElement(it);
        }
    }

    /**
     * Runs as a continuation on the settings result. Null settings log a warning and return an
     * already completed task with a null result, so nothing is sent. Otherwise the returned task
     * completes once both the exception-event recording and the report sending on the background
     * executor have completed.
     */
    @Override
    public Task then(Object obj) {
        AppSettings settings = (AppSettings) obj;
        CrashController controller = ((CrashHandlingTask) this.delegate).controller;
        if (settings == null) {
            Log.w("FirebaseCrashlytics", "Received null app settings, cannot send reports at crash time.", null);
            return Tasks.forResult(null);
        }
        ReportFilter filter = CrashController.EXCEPTION_FILTER;
        return Tasks.whenAll(controller.recordExceptionEvents(), controller.reportingCoordinator.sendReports(null, (WorkerExecutor) controller.backgroundWorker.executor));
    }
}
