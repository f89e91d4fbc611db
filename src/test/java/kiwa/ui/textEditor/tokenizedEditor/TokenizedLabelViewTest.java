/*
 * Checks that TokenizedLabelView draws a selected range apart from the unselected text around it.
 * Kit gives every content element a Recording view, which logs each text-drawing call's text,
 * start offset and x position into pieces before drawing. The test then compares those records
 * with modelToView2D positions and counts pixel colours on either side of the selection.
 */
package kiwa.ui.textEditor.tokenizedEditor;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Rectangle;
import java.awt.image.BufferedImage;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JEditorPane;
import javax.swing.text.AbstractDocument;
import javax.swing.text.Element;
import javax.swing.text.Segment;
import javax.swing.text.StyledEditorKit;
import javax.swing.text.View;
import javax.swing.text.ViewFactory;

import kiwa.OnEdt;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.extension.ExtendWith;

@ExtendWith(OnEdt.class)
class TokenizedLabelViewTest {

    /**
     * Shared by every Recording view; Recording is an inner class so that it can reach it.
     */
    List<String> pieces = new ArrayList<String>();

    class Recording extends TokenizedLabelView {
        Recording(Element elem) {
            super(elem);
        }

        protected void drawSelectedText(Graphics g, Segment s, Rectangle a, int startOffset) {
            pieces.add("[" + s + "]" + startOffset + "@" + a.x);
            super.drawSelectedText(g, s, a, startOffset);
        }

        protected void drawUnselectedText(Graphics g, Segment s, Rectangle a, int startOffset) {
            // Unselected text is trimmed, so trailing whitespace in the segment does not show in
            // the record.
            pieces.add(s.toString().trim() + startOffset + "@" + a.x);
            super.drawUnselectedText(g, s, a, startOffset);
        }
    }

    class Kit extends StyledEditorKit implements ViewFactory {
        public ViewFactory getViewFactory() {
            return this;
        }

        public View create(Element elem) {
            // Only leaf content elements get the recording view; every other element gets
            // StyledEditorKit's default view.
            if (AbstractDocument.ContentElementName.equals(elem.getName()))
                return new Recording(elem);
            return super.getViewFactory().create(elem);
        }
    }

    @Test
    void selectionIsDrawnApartFromTheRest() throws Exception {
        JEditorPane p = new JEditorPane();
        p.setEditorKit(new Kit());
        p.setText("abcdef");
        p.setSize(200, 40);
        p.setForeground(Color.BLACK);
        p.setBackground(Color.WHITE);
        p.setSelectionColor(Color.GREEN);
        p.setSelectedTextColor(Color.BLUE);
        p.select(2, 4);
        BufferedImage img = new BufferedImage(200, 40, BufferedImage.TYPE_INT_RGB);
        p.paint(img.getGraphics());

        int x0 = (int) p.modelToView2D(0).getX();
        int x2 = (int) p.modelToView2D(2).getX();
        int x4 = (int) p.modelToView2D(4).getX();
        // The first three calls must be "ab" unselected at offset 0, "cd" selected at 2 and "ef"
        // at 4, each at its modelToView2D x; later entries are not checked.
        assertEquals(List.of("ab0@" + x0, "[cd]2@" + x2, "ef4@" + x4), pieces.subList(0, 3));
        int green = 0, blue = 0, black = 0;
        for (int y = 0; y < 40; y++)
            for (int x = 0; x < 200; x++) {
                int rgb = img.getRGB(x, y) & 0xffffff;
                green += rgb == 0x00ff00 ? 1 : 0;
                // Blue, the selected text colour, counts only between x2 and x4, and black only
                // outside it, while green from the selection highlight counts anywhere; all three
                // must appear.
                blue += rgb == 0x0000ff && x >= x2 && x < x4 ? 1 : 0;
                black += rgb == 0 && (x < x2 || x >= x4) ? 1 : 0;
            }
        assertTrue(green > 0 && blue > 0 && black > 0, green + " " + blue + " " + black);
    }
}
