/*
 * Tests TokenList's lookup of the token holding a text offset and its handling of out-of-range
 * indexes, then AbstractToken's validity and equality rules.
 */
package kiwa.ui.textEditor.tokenizedEditor;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

class TokenListTest {

    @Test
    void getIndexFindsTheTokenHoldingAnOffset() {
        TokenList list = new TokenList();
        assertEquals(0, list.getIndex(0));
        list.add(new AbstractToken(1, "ab"));
        list.add(null);
        list.add(new AbstractToken(1, ""));
        list.add(new AbstractToken(2, "cd"));
        // Tokens "ab", null, "" and "cd": null and empty tokens take no offsets, so 0–1 map to
        // index 0 and 2–3 to index 3; offset 4, the total length, gives the size 4, and anything
        // past it gives −1.
        int[] expected = {0, 0, 3, 3, 4, -1};
        for (int offset = 0; offset < expected.length; offset++)
            assertEquals(expected[offset], list.getIndex(offset), "offset " + offset);
    }

    @Test
    void outOfRangeIndexesDoNothing() {
        TokenList list = new TokenList();
        AbstractToken a = new AbstractToken(1, "a");
        list.add(0, a);
        // Adding at 5 or setting at 1 on a one-element list is ignored, while adding at 1, equal
        // to the size, appends.
        list.add(5, a);
        list.set(1, a);
        assertEquals(1, list.size());
        assertNull(list.get(-1));
        assertNull(list.remove(1));
        list.add(1, new AbstractToken(2, "b"));
        list.set(0, new AbstractToken(3, "c"));
        assertEquals("c", list.remove(0).getText());
        assertEquals("b", list.get(0).getText());
    }

    @Test
    void tokensCompareByTypeAndText() {
        AbstractToken a = new AbstractToken(1, "x");
        assertTrue(a.isValid());
        assertFalse(new AbstractToken().isValid());
        assertFalse(new AbstractToken(1, "").isValid());
        assertEquals(a, new AbstractToken(1, "x"));
        assertEquals(a.hashCode(), new AbstractToken(1, "x").hashCode());
        assertFalse(a.equals(new AbstractToken(2, "x")));
        // Tokens with null text are not equal even when their types match.
        assertFalse(new AbstractToken(1, null).equals(new AbstractToken(1, null)));
        assertTrue(a.isEqualType(new AbstractToken(1, "y")));
        // isEqualType ignores text, isEqualText ignores type, and a null argument gives false.
        assertTrue(a.isEqualText(new AbstractToken(2, "x")));
        assertFalse(a.isEqualText(null));
    }
}
