/*
 * Checks how CommentsExtractor splits text into plain and comment pieces. In the toString output,
 * each comment piece carries a ":C" suffix.
 */
package kiwa.common;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

class CommentsExtractorTest {

    @Test
    void splitsTextIntoCommentAndNonCommentPieces() {
        CommentsExtractor ce = new CommentsExtractor();
        // With these four flags, the expected output shows both round and square brackets treated
        // as comments.
        ce.setupCommentExtractRule(true, false, true, false);
        assertEquals("[a, (b [c]):C, d, [e]:C]", ce.extract("a (b [c]) d [e]").toString());
    }

    @Test
    void nestedBracketsStayOneComment() {
        CommentsExtractor ce = new CommentsExtractor();
        ce.addOpenCLose('(', ')');
        assertEquals("[x, (a (b) c):C, y]", ce.extract("x (a (b) c) y").toString());
        // An unclosed bracket yields no comment, and the text stays one plain piece.
        assertEquals("[(a]", ce.extract("(a").toString());
    }

    @Test
    void earlierRuleCommentIsNotSplitByLaterRule() {
        CommentsExtractor ce = new CommentsExtractor();
        // The first rule added wins. The square pair added first keeps "(y)" inside its comment.
        // When the order is reversed, "(y)" is cut out first, and the lone square brackets are
        // left as plain pieces.
        ce.addOpenClose(ce.new OC('[', ']'));
        ce.addOpenCLose('(', ')');
        ce.addOpenCLose('[', ']');
        assertEquals("[[x (y)]:C, (z):C]", ce.extract("[x (y)] (z)").toString());

        CommentsExtractor reversed = new CommentsExtractor();
        reversed.addOpenCLose('(', ')');
        reversed.addOpenCLose('[', ']');
        assertEquals("[[x, (y):C, ], (z):C]", reversed.extract("[x (y)] (z)").toString());
    }

    @Test
    void noRulesOrNullSource() {
        CommentsExtractor ce = new CommentsExtractor();
        assertEquals("[a (b)]", ce.extract("a (b)").toString());
        // A null source gives an empty list rather than an error.
        assertEquals("[]", ce.extract(null).toString());
    }
}
