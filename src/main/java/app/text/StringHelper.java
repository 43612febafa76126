/*
 * Static string helpers that concatenate or append values; the builder variants change the
 * caller's StringBuilder and return its whole content, and newBuilder builds ItemClickListener's
 * log line.
 */
package app.text;

import android.util.Log;

import org.xmlpull.v1.XmlPullParser;

public class StringHelper {
    /**
     * String.valueOf turns null into "null", so null with offset 1 gives 4 + 1 = 5, and 42 with
     * offset 3 gives 2 + 3 = 5.
     */
    public static int lengthWithOffset(Object obj, int offset) {
        return String.valueOf(obj).length() + offset;
    }

    /**
     * capacity only presizes the builder; a negative value makes the StringBuilder constructor
     * throw.
     */
    public static String joinWithCapacity(int capacity, String s1, String s2, String s3) {
        return new StringBuilder(capacity).append(s1).append(s2).append(s3).toString();
    }

    public static String concatInt(String s, int value) {
        return s + value;
    }

    public static String concatObject(String s, Object obj) {
        return s + obj;
    }

    public static String concat3(String s1, String s2, String s3) {
        return s1 + s2 + s3;
    }

    /**
     * The returned string is the builder's full content, including anything it held before, not
     * only the two appended values.
     */
    public static String appendWithChar(StringBuilder builder, Object obj, char c) {
        builder.append(obj);
        builder.append(c);
        return builder.toString();
    }

    public static String appendWithString(StringBuilder builder, Object obj, String str) {
        builder.append(obj);
        builder.append(str);
        return builder.toString();
    }

    public static String appendTwo(StringBuilder builder, String s1, String s2) {
        builder.append(s1);
        builder.append(s2);
        return builder.toString();
    }

    public static String appendPositionDescription(XmlPullParser parser, StringBuilder builder, String str) {
        builder.append(parser.getPositionDescription());
        builder.append(str);
        return builder.toString();
    }

    public static StringBuilder newBuilder(String s) {
        return new StringBuilder().append(s);
    }

    public static StringBuilder newBuilderWith(String s1, String s2) {
        return new StringBuilder().append(s1).append(s2);
    }

    /**
     * The tag is the last parameter here, unlike Log.v, which takes it first.
     */
    public static void logVerbose(String s, Object obj, String tag) {
        Log.v(tag, s + obj);
    }

    public static String concat3Object(String s1, Object obj, String s2) {
        return s1 + obj + s2;
    }

    public static String concatStrings(String s1, String s2) {
        return s1 + s2;
    }
}
