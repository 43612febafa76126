/*
 * Pins StringHelper's behaviour with examples. lengthWithOffset(null, 2) is 6. concatObject writes
 * null as "null". A capacity of -1 throws NegativeArraySizeException. logVerbose logs the prefix
 * plus the value under the given tag.
 */
package app.text;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class StringHelperTest {
    @Test
    public void rulesTheCommentsState() {
        assertEquals(6, StringHelper.lengthWithOffset(null, 2));
        assertEquals("x=null", StringHelper.concatObject("x=", null));
        assertThrows(NegativeArraySizeException.class, () -> StringHelper.joinWithCapacity(-1, "a", "b", "c"));

        StringBuilder builder = new StringBuilder("a");
        assertEquals("a1;", StringHelper.appendWithChar(builder, 1, ';'));
        // appendWithChar changes the builder it is given and returns its text.
        assertEquals("a1;", builder.toString());

        StringHelper.logVerbose("n=", 3, "tag");
        assertEquals("n=3", ShadowLog.getLogsForTag("tag").get(0).msg);
    }
}
