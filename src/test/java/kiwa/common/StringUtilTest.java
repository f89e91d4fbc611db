/*
 * Checks StringUtil and Util helpers against fixed inputs and results.
 */
package kiwa.common;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.jupiter.api.Test;

class StringUtilTest {

    @Test
    void helpersGiveTheirDocumentedResults() {
        // Splits wherever digits and non-digits meet.
        assertEquals(Arrays.asList("ab", "12", "c"), StringUtil.splitNumberText("ab12c"));
        // With both flags true, pieces are trimmed and empty ones dropped.
        assertEquals(Arrays.asList("a", "b"), StringUtil.splitString(" a ,, b,", ",", true, true));
        // Characters found in "12" are gathered apart from the others, each group keeping its
        // order.
        assertArrayEquals(new String[] {"ab", "12"}, StringUtil.splitStringWithContiningList("a1b2", "12", false));
        assertEquals("a\\.b\\*\\{1\\}", StringUtil.stringToRegExpr("a.b*{1}"));
        // \r\n, a lone \r and U+2028 each become \n.
        assertEquals("a\nb\nc\nd", StringUtil.standardizeNewLineChars("a\r\nb\rc\u2028d"));
        assertEquals("a,b", StringUtil.append("a", "b", ","));
        assertEquals("x", StringUtil.append(null, "x", ","));
        // Unlike append, appendAutoCreate keeps the separator when the start is null.
        assertEquals(",x", StringUtil.appendAutoCreate(null, "x", ","));
        // Null entries are skipped, so no empty items appear.
        assertEquals("a,b", StringUtil.arrayListToString(new ArrayList<String>(Arrays.asList(null, "a", null, "b")), ","));
        assertTrue(StringUtil.isNumber("0123"));
        // Only digits count, so a minus sign fails.
        assertFalse(StringUtil.isNumber("-1"));
        assertTrue(StringUtil.isNumber('7'));
        assertEquals(2, StringUtil.countNumber("a1b2"));
        assertTrue(StringUtil.isAlphabetExist("12z"));
        assertFalse(StringUtil.isAlphbet('1'));
        assertTrue(StringUtil.isEmptyStringArray(new String[] {null, ""}));
        // A space is not empty here, but the trimmed check at the next line treats it as empty.
        assertFalse(StringUtil.isEmptyStringArray(new String[] {" "}));
        assertTrue(StringUtil.isEmptyTrimmedStringArray(new String[] {" "}));
        // isNullOrEmpty does not trim.
        assertFalse(Util.isNullOrEmpty(" "));
        assertTrue(Util.isNullOrEmpty(""));
    }

    @Test
    void bracketHelpers() {
        // The bracketed part goes to the second slot, and the rest is joined with the given
        // string.
        assertArrayEquals(new String[] {"a c", "(b)"}, StringUtil.extractSubStringBetweenOpenClose("a(b)c", '(', ')', " "));
        // Empty input gives two null entries.
        assertArrayEquals(new String[2], StringUtil.extractSubStringBetweenOpenClose("", '(', ')', " "));
        String[] except = {"(b)"};
        // "(b)" is on the exception list, so it stays in the text.
        assertArrayEquals(new String[] {"a(b)c", ""},
                StringUtil.extractSubStringBetweenOpenCloseWithExceptionList("a(b)c", '(', ')', " ", except));
        assertArrayEquals(new String[] {"a c", "(d)"},
                StringUtil.extractSubStringBetweenOpenCloseWithExceptionList("a(d)c", '(', ')', " ", except));
        // Nested brackets stay inside one piece.
        assertEquals(Arrays.asList("a", "(b (c))", "d"), StringUtil.extractSplitAsArrayList("a (b (c)) d", '(', ')'));
        assertArrayEquals(new String[] {"(a)", "b"}, StringUtil.extractSplit("(a)b", '(', ')'));
        // Blank input gives null.
        assertNull(StringUtil.extractSplit("  ", '(', ')'));
        assertEquals(Arrays.asList("a", "(b)", "(c)"),
                StringUtil.extractSplitArrayList(new ArrayList<String>(Arrays.asList("a(b)", "(c)")), '(', ')'));
    }
}
