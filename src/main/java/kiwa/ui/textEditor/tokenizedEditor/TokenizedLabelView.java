/*
 * Paints a label view's text in two ways: a selected run on a filled background in the component's
 * selection colours, and an unselected run in the view's foreground colour. The y passed in is the
 * top of the run's rectangle, so the font ascent is added to reach the baseline.
 */
package kiwa.ui.textEditor.tokenizedEditor;

import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Rectangle;

import javax.swing.text.Element;
import javax.swing.text.JTextComponent;
import javax.swing.text.Segment;
import javax.swing.text.Utilities;

import kiwa.ui.textEditor.AbstractColoredLabelView;

public class TokenizedLabelView extends AbstractColoredLabelView
{


    public TokenizedLabelView(Element elem)
    {
        super(elem);
    }

    protected void drawSelectedText(Graphics g, Segment s,
            Rectangle a, int startOffset)
    {
        // The selection colours come from the hosting component, so the container must be a
        // JTextComponent for this cast to succeed.
        JTextComponent c = (JTextComponent)getContainer();
        g.setColor(c.getSelectionColor());
        // The background is filled before the text is drawn, so the text appears on top of it.
        g.fillRect(a.x, a.y, a.width, a.height);
        g.setColor(c.getSelectedTextColor());
        Utilities.drawTabbedText(s, (float)a.x, a.y + g.getFontMetrics().getAscent(),
                (Graphics2D)g, getTabExpander(), startOffset);
    }

    protected void drawUnselectedText(Graphics g, Segment s,
            Rectangle a, int startOffset)
    {
        g.setColor(getForeground());
        Utilities.drawTabbedText(s, (float)a.x, a.y + g.getFontMetrics().getAscent(),
                (Graphics2D)g, getTabExpander(), startOffset);
    }
}
// eof
