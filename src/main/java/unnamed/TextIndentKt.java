package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public abstract class TextIndentKt extends ComposeUtils {
    public static String trimIndent(String str) {
        List<String> lines = StringUtils.lines(str);
        ArrayList nonBlank = new ArrayList();
        for (String str2 : lines) {
            if (!StringUtils.isBlank(str2)) {
                nonBlank.add(str2);
            }
        }
        ArrayList indents = new ArrayList(CollectionUtils.collectionSizeOrDefault(nonBlank, 10));
        Iterator it = nonBlank.iterator();
        while (true) {
            int found = -1;
            if (!it.hasNext()) {
                break;
            }
            String str3 = (String) it.next();
            int length = str3.length();
            int indent = 0;
            int pos = 0;
            while (true) {
                if (pos >= length) {
                    break;
                } else if (!FlowUtilsKt.isWhitespace(str3.charAt(pos))) {
                    found = pos;
                    break;
                } else {
                    pos++;
                }
            }
            if (found != -1) {
                indent = found;
            } else {
                indent = str3.length();
            }
            indents.add(Integer.valueOf(indent));
        }
        Iterator it2 = indents.iterator();
        Comparable min = null;
        if (it2.hasNext()) {
            min = (Comparable) it2.next();
            while (it2.hasNext()) {
                Comparable comparable = (Comparable) it2.next();
                if (min.compareTo(comparable) > 0) {
                    min = comparable;
                }
            }
        }
        Integer num = (Integer) min;
        int minIndent = num != null ? num.intValue() : 0;
        LineTransform transform = new LineTransform((byte) 4);
        int length = str.length();
        lines.size();
        int lastIndex = lines.size() - 1;
        ArrayList result = new ArrayList();
        int index = 0;
        for (Object obj : lines) {
            int nextIndex = index + 1;
            if (index >= 0) {
                String line = (String) obj;
                if (index == 0 || index == lastIndex) {
                    if (StringUtils.isBlank(line)) {
                        line = null;
                    }
                }
                if (line != null) {
                    line.getClass();
                    if (minIndent >= 0) {
                        int length2 = line.length();
                        if (minIndent <= length2) {
                            length2 = minIndent;
                        }
                        String transformed = (String) transform.invoke(line.substring(length2));
                        if (transformed != null) {
                            line = transformed;
                        }
                    } else {
                        Logger3.fail(MessageFormatter.format(minIndent, "Requested character count ", " is less than zero."));
                        return null;
                    }
                }
                if (line != null) {
                    result.add(line);
                }
                index = nextIndex;
            } else {
                Dispatch.throwIndexOverflow();
                throw null;
            }
        }
        StringBuilder sb = new StringBuilder(length);
        ListUtils.joinTo(result, sb, null, 124);
        String sb2 = sb.toString();
        return sb2;
    }

    public static String trimMargin(String str) {
        String marginPrefix = "|";
        if (StringUtils.isBlank(marginPrefix)) {
            Logger3.reject("marginPrefix must be non-blank string.");
            return null;
        }
        List<String> lines = StringUtils.lines(str);
        int length = str.length();
        lines.size();
        LineTransform transform = new LineTransform((byte) 4);
        int lastIndex = lines.size() - 1;
        ArrayList result = new ArrayList();
        int index = 0;
        for (Object obj : lines) {
            int nextIndex = index + 1;
            if (index >= 0) {
                String line = (String) obj;
                if (index == 0 || index == lastIndex) {
                    if (StringUtils.isBlank(line)) {
                        line = null;
                    }
                }
                if (line != null) {
                    int lineLength = line.length();
                    int pos = 0;
                    while (true) {
                        if (pos >= lineLength) {
                            pos = -1;
                            break;
                        } else if (!FlowUtilsKt.isWhitespace(line.charAt(pos))) {
                            break;
                        } else {
                            pos++;
                        }
                    }
                    // Lines without the margin prefix are kept unchanged.
                    String margined;
                    if (pos == -1 || !StringMatcher.startsWith(pos, line, false, marginPrefix)) {
                        margined = null;
                    } else {
                        margined = line.substring(marginPrefix.length() + pos);
                    }
                    if (margined != null) {
                        String transformed = (String) transform.invoke(margined);
                        if (transformed != null) {
                            line = transformed;
                        }
                    }
                }
                if (line != null) {
                    result.add(line);
                }
                index = nextIndex;
            } else {
                Dispatch.throwIndexOverflow();
                throw null;
            }
        }
        StringBuilder sb = new StringBuilder(length);
        ListUtils.joinTo(result, sb, null, 124);
        String sb2 = sb.toString();
        return sb2;
    }
}
