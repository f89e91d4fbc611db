/*
 * Tests LineNumberedEditorKit on 200×160 panes that are never shown; painting into an image drives
 * layout. One test reads pixel colours in the number column, one inspects the views under the root
 * view for wrapping and layout stability, one measures the number column width of the two
 * renderers, and one checks that styled content, embedded components and icons each get a view.
 */
package kiwa.ui.textEditor.lineNumberedEditorKit;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.image.BufferedImage;
import java.util.HashSet;
import java.util.Set;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JEditorPane;
import javax.swing.JTextPane;
import javax.swing.text.BoxView;
import javax.swing.text.View;

import kiwa.OnEdt;
import kiwa.ui.textEditor.lineNumberRenderer.DefaultLineNumberRenderer;
import kiwa.ui.textEditor.lineNumberRenderer.SimpleFormatLineNumberRenderer;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.extension.ExtendWith;

@ExtendWith(OnEdt.class)
class LineNumberedEditorKitTest {

    /**
     * Wider than the 200-pixel pane, so wrapping shows up as extra rows.
     */
    static final String LONG = "a long line of words that is much wider than the pane itself";

    JEditorPane pane(JEditorPane p, boolean wrap, String text) {
        // The renderer's two colours are blue and red; the first test reads blue as the colour of
        // numbers for existing lines and red for numbers below them.
        p.setEditorKit(new LineNumberedEditorKit(new DefaultLineNumberRenderer(Color.BLUE, Color.RED), wrap));
        p.setText(text);
        p.setSize(200, 160);
        return p;
    }

    BufferedImage paint(JEditorPane p) {
        BufferedImage img = new BufferedImage(p.getWidth(), p.getHeight(), BufferedImage.TYPE_INT_RGB);
        Graphics g = img.getGraphics();
        p.paint(g);
        g.dispose();
        return img;
    }

    LineNumberedBoxView box(JEditorPane p) {
        // The root view's first child is expected to be the kit's LineNumberedBoxView; the cast
        // fails otherwise.
        return (LineNumberedBoxView) p.getUI().getRootView(p).getView(0);
    }

    @Test
    void numbersAreActiveUpToTheLastRowThenInactive() {
        JEditorPane p = pane(new JEditorPane(), false, "one\ntwo\nthree");
        BufferedImage img = paint(p);
        int h = p.getFontMetrics(p.getFont()).getHeight();
        int lastActive = -1, firstInactive = -1;
        for (int y = 0; y < img.getHeight(); y++)
            for (int x = 0; x < 20; x++) {
                int rgb = img.getRGB(x, y) & 0xffffff;
                if (rgb == 0x0000ff)
                    lastActive = y;
                if (rgb == 0xff0000 && firstInactive < 0)
                    firstInactive = y;
            }
        // With line height h (say 16), the last blue pixel must fall in the third row, between 32
        // and 48, and the first red one below 48, so numbering goes on in red past the last text
        // line.
        assertTrue(lastActive > 2 * h && lastActive < 3 * h, "last active " + lastActive);
        assertTrue(firstInactive > 3 * h, "first inactive " + firstInactive);
    }

    @Test
    void longLinesWrapOnlyWithWrapOn() {
        JEditorPane wrapped = pane(new JEditorPane(), true, LONG + "\nb");
        paint(wrapped);
        BoxView paragraph = (BoxView) box(wrapped).getView(0);
        int width = paragraph.getWidth();
        // A second paint must keep the paragraph's width, so layout is stable across repaints.
        paint(wrapped);
        assertEquals(width, paragraph.getWidth());
        // With wrap on, LONG breaks into several rows, giving more than 2 views; with wrap off,
        // its two lines give exactly 2, and the minimum width exceeds the pane's 200 pixels.
        assertTrue(box(wrapped).countAllChildViews() > 2);
        JEditorPane single = pane(new JEditorPane(), false, LONG + "\nb");
        paint(single);
        assertEquals(2, box(single).countAllChildViews());
        assertTrue(single.getMinimumSize().width > 200);
    }

    @Test
    void columnWidensWithDigitsAndNumbersAreFormatted() {
        Graphics g = new BufferedImage(1, 1, BufferedImage.TYPE_INT_RGB).getGraphics();
        DefaultLineNumberRenderer plain = new DefaultLineNumberRenderer();
        int digit = g.getFontMetrics().charWidth('0');
        // The inset is the digit count times the width of '0' plus 8: one digit for 9, three for
        // 100.
        assertEquals(digit + 8, plain.getMaxLeftInset(g, 9));
        assertEquals(3 * digit + 8, plain.getMaxLeftInset(g, 100));
        // An anonymous subclass whose initializer can read the protected fmtStr: after measuring
        // for 12 the number pads to two digits with '0', and after 100 to three, between a leading
        // space and a trailing colon.
        SimpleFormatLineNumberRenderer formatted = new SimpleFormatLineNumberRenderer(null, null, null, '0', null) {
            {
                getMaxLeftInset(g, 12);
                assertEquals(" 01:", String.format(fmtStr, 1));
                getMaxLeftInset(g, 100);
                assertEquals(" 001:", String.format(fmtStr, 1));
            }
        };
        short w = formatted.getMaxLeftInset(g, 100);
        // 100 has one more digit than 99, so its column must be wider.
        assertTrue(w > formatted.getMaxLeftInset(g, 99));
    }

    @Test
    void styledParagraphsTextComponentsAndIconsAreShown() {
        // JTextPane is a JEditorPane, so the helper applies; the component and the icon are
        // inserted at the end of the document.
        JTextPane p = (JTextPane) pane(new JTextPane(), true, "text\n");
        p.setCaretPosition(p.getDocument().getLength());
        p.insertComponent(new JButton("b"));
        p.insertIcon(new ImageIcon(new BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB)));
        paint(p);
        Set<String> kinds = new HashSet<String>();
        collect(p.getUI().getRootView(p), kinds);
        // Simple class names are compared, so a view of another class would fail even if it drew
        // the same content.
        assertTrue(kinds.containsAll(Set.of("LineNumberedBoxView", "ParagraphView", "LabelView", "ComponentView", "IconView")), kinds.toString());
        // The inserted button must become a child of the pane exactly once.
        assertEquals(1, p.getComponentCount());
    }

    /**
     * Records each view's simple class name, depth-first.
     */
    void collect(View v, Set<String> kinds) {
        kinds.add(v.getClass().getSimpleName());
        for (int i = 0; i < v.getViewCount(); i++)
            collect(v.getView(i), kinds);
    }
}
