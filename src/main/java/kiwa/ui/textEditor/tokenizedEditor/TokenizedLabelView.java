package kiwa.ui.textEditor.tokenizedEditor;

import java.awt.Graphics;
import java.awt.Rectangle;

import javax.swing.text.Element;
import javax.swing.text.Segment;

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
        throw new UnsupportedOperationException("Not supported yet.");
    }

    protected void drawUnselectedText(Graphics g, Segment s,
            Rectangle a, int startOffset)
    {
        throw new UnsupportedOperationException("Not supported yet.");
    }
}
// eof
