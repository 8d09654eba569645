package unnamed;

import android.media.MediaPlayer;
import android.view.View;

import com.ironsource.adqualitysdk.sdk.StringFog;

import java.lang.reflect.Field;

public abstract class ListenerReflector {

    public static final String logTag = StringFog.decrypt("", "");
    public static final String onClickListenerName = StringFog.decrypt("", "");
    public static final String onTouchListenerName = StringFog.decrypt("", "");
    public static final String unusedFieldName = StringFog.decrypt("", "");
    public static final String listenerInfoName = StringFog.decrypt("", "");
    public static final String unusedFieldName2 = StringFog.decrypt("", "");

    static {
        StringFog.decrypt("", "");
    }

    public static final String onInfoListenerName = StringFog.decrypt("", "");
    public static final String onCompletionListenerName = StringFog.decrypt("", "");
    public static final String onPreparedListenerName = StringFog.decrypt("", "");
    public static final String onSeekCompleteListenerName = StringFog.decrypt("", "");

    public static final String unusedFieldName3 = StringFog.decrypt("", "");

    public static Field onClickListenerField;
    public static Field onTouchListenerField;
    public static Field listenerInfoField;
    public static Field cachedMethodField;
    public static Object cachedObject;
    public static Class cachedClass;

    public static View.OnTouchListener getOnTouchListener(View view) {
        try {
            Object listenerInfo = getListenerInfo(view);
            if (listenerInfo != null) {
                Class<?> cls = listenerInfo.getClass();
                Field field;
                synchronized (StringConstants.class) {
                    field = onTouchListenerField;
                    if (field == null) {
                        field = findField(cls, onTouchListenerName);
                        onTouchListenerField = field;
                    }
                }
                return (View.OnTouchListener) field.get(listenerInfo);
            }
            return null;
        } catch (Exception e) {
            return null;
        }
    }

    public static View.OnClickListener getOnClickListener(View view) {
        try {
            Object listenerInfo = getListenerInfo(view);
            if (listenerInfo != null) {
                Class<?> cls = listenerInfo.getClass();
                Field field;
                synchronized (StringConstants.class) {
                    field = onClickListenerField;
                    if (field == null) {
                        field = findField(cls, onClickListenerName);
                        onClickListenerField = field;
                    }
                }
                return (View.OnClickListener) field.get(listenerInfo);
            }
            return null;
        } catch (Exception e) {
            return null;
        }
    }

    public static Object getListenerInfo(View view) {
        Class<?> cls = View.class;
        try {
            Field field;
            synchronized (StringConstants.class) {
                field = listenerInfoField;
                if (field == null) {
                    field = findField(cls, listenerInfoName);
                    listenerInfoField = field;
                }
            }
            return field.get(view);
        } catch (Exception e) {
            return null;
        }
    }

    public static Field findField(Class<?> cls, String str) {
        try {
            Field declaredField = cls.getDeclaredField(str);
            declaredField.setAccessible(true);
            return declaredField;
        } catch (Exception e) {
            ReflectionLogger.logWarning(logTag, StringFog.decrypt("", ""), e, false);
            return null;
        }
    }

    public static void wrapSeekCompleteListener(MediaPlayer mediaPlayer, SeekCompleteListener seekCompleteListener) {
        try {
            Field findField = findField(MediaPlayer.class, onSeekCompleteListenerName);
            MediaPlayer.OnSeekCompleteListener onSeekCompleteListener = (MediaPlayer.OnSeekCompleteListener) findField.get(mediaPlayer);
            if (!(onSeekCompleteListener instanceof SeekCompleteListenerWrapper)) {
                findField.set(mediaPlayer, new SeekCompleteListenerWrapper(onSeekCompleteListener, seekCompleteListener));
            }
        } catch (Exception e) {
            ReflectionLogger.logWarning(logTag, StringFog.decrypt("", ""), e, false);
        }
    }

    public static void wrapPreparedListener(MediaPlayer mediaPlayer, PreparedListener preparedListener) {
        try {
            Field findField = findField(MediaPlayer.class, onPreparedListenerName);
            MediaPlayer.OnPreparedListener onPreparedListener = (MediaPlayer.OnPreparedListener) findField.get(mediaPlayer);
            if (!(onPreparedListener instanceof PreparedListenerWrapper)) {
                findField.set(mediaPlayer, new PreparedListenerWrapper(onPreparedListener, preparedListener));
            }
        } catch (Exception e) {
            ReflectionLogger.logWarning(logTag, StringFog.decrypt("", ""), e, false);
        }
    }

    public static void wrapInfoListener(MediaPlayer mediaPlayer, InfoListener infoListener) {
        try {
            Field findField = findField(MediaPlayer.class, onInfoListenerName);
            MediaPlayer.OnInfoListener onInfoListener = (MediaPlayer.OnInfoListener) findField.get(mediaPlayer);
            if (!(onInfoListener instanceof InfoListenerWrapper)) {
                findField.set(mediaPlayer, new InfoListenerWrapper(onInfoListener, infoListener));
            }
        } catch (Exception e) {
            ReflectionLogger.logWarning(logTag, StringFog.decrypt("", ""), e, false);
        }
    }

    public static void wrapCompletionListener(MediaPlayer mediaPlayer, MediaPlayerListener mediaPlayerListener) {
        try {
            Field findField = findField(MediaPlayer.class, onCompletionListenerName);
            MediaPlayer.OnCompletionListener onCompletionListener = (MediaPlayer.OnCompletionListener) findField.get(mediaPlayer);
            if (!(onCompletionListener instanceof CompletionListenerWrapper)) {
                findField.set(mediaPlayer, new CompletionListenerWrapper(onCompletionListener, mediaPlayerListener));
            }
        } catch (Exception e) {
            ReflectionLogger.logWarning(logTag, StringFog.decrypt("", ""), e, false);
        }
    }
}
