package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.util.Base64;

import com.ironsource.adqualitysdk.sdk.StringFog;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.zip.GZIPInputStream;

import org.json.JSONArray;

public final class StringHelpers extends AuthHelpers {
    static {
        StringFog.decrypt("", "");
        StringFog.decrypt("", "");
        StringFog.decrypt("", "");
        StringFog.decrypt("", "");
        StringFog.decrypt("", "");
        StringFog.decrypt("", "");
    }

    public static int compareVersions(ArrayList args) {
        String versionA = (String) getElementOfType(args, 0, String.class);
        String versionB = (String) getElementOfType(args, 1, String.class);
        return StringMatcher.compare(versionA, versionB);
    }

    public static boolean isValidString(ArrayList args) {
        String version = (String) getElementOfType(args, 0, String.class);
        return StringMatcher.isValid(version);
    }

    public static String findFirstMatch(ArrayList args) {
        String text = (String) getElementOfType(args, 0, String.class);
        boolean caseSensitive = args.size() > 2 ? ((Boolean) getElementOfType(args, 2, Boolean.class)).booleanValue() : true;
        if (args.get(1) instanceof String) {
            String pattern = (String) getElementOfType(args, 1, String.class);
            return StringMatcher.findFirst(text, pattern, caseSensitive);
        }
        List patternsList = (List) getElementOfType(args, 1, List.class);
        JSONArray patternsArray = new JSONArray((Collection) patternsList);
        for (int i = 0; i < patternsArray.length(); i++) {
            String pattern2 = patternsArray.optString(i);
            String match = StringMatcher.findFirst(text, pattern2, caseSensitive);
            if (match != null) {
                return match;
            }
        }
        return null;
    }

    public static ArrayList queryUniqueValues(ArrayList args) {
        Object inputObject = getElementOfType(args, 0, Object.class);
        List type = (List) getElementOfType(args, 1, List.class);
        int maxDepth = ((Integer) getElementOfType(args, 2, Integer.class)).intValue();
        ReflectiveFinder reflectiveFinder = (ReflectiveFinder) StateHolder.get().finder;
        Permission spec = new Permission((byte) 0);
        FieldRequest builder = new FieldRequest((byte) 11);
        FieldSpec searchSpec = (FieldSpec) builder.spec;
        searchSpec.startLimit = -1;
        searchSpec.endLimit = -1;
        searchSpec.countLimit = -1;
        searchSpec.offset = -1;
        builder.prototype = spec;
        builder.filter = null;
        searchSpec.types = type;
        searchSpec.maxDepth = maxDepth;
        searchSpec.valueClass = Permission.class;
        searchSpec.valueFilter = null;
        SearchOptions options = new SearchOptions(builder);
        options.collectUnique = true;
        reflectiveFinder.collectFields(inputObject, options, 0, null);
        HashSet foundValues = (HashSet) options.results;
        return new ArrayList(foundValues);
    }

    public static ArrayList findAllMatches(ArrayList args) {
        String targetString = (String) getElementOfType(args, 0, String.class);
        if (args.get(1) instanceof String) {
            String pattern = (String) getElementOfType(args, 1, String.class);
            return StringMatcher.findAll(targetString, pattern, false);
        }
        List list = (List) getElementOfType(args, 1, List.class);
        JSONArray patterns = new JSONArray((Collection) list);
        ArrayList matches = new ArrayList();
        for (int i = 0; i < patterns.length(); i++) {
            String pattern2 = patterns.optString(i);
            matches.addAll(StringMatcher.findAll(targetString, pattern2, false));
        }
        return matches;
    }

    public static String decompressBase64Gzip(ArrayList args) {
        String text = (String) getElementOfType(args, 0, String.class);
        if (text == null) {
            return null;
        }
        Handler handler = MainThread.handler;
        if (Looper.myLooper() == Looper.getMainLooper() || !StringMatcher.isValid(text)) {
            return null;
        }
        try {
            byte[] compressed = Base64.decode(text, 0);
            ByteArrayInputStream bis = new ByteArrayInputStream(compressed);
            GZIPInputStream gis = new GZIPInputStream(bis);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            while (true) {
                int read = gis.read(buffer, 0, buffer.length);
                if (read == -1) {
                    gis.close();
                    bis.close();
                    return new String(out.toByteArray(), StringFog.decrypt("", ""));
                }
                out.write(buffer, 0, read);
            }
        } catch (Throwable th5) {
            return null;
        }
    }
}
