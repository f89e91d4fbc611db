package kiwa.ui.textEditor;

import java.awt.Container;
import java.awt.Graphics;
import java.awt.Rectangle;
import java.awt.Shape;

import javax.swing.text.Element;
import javax.swing.text.JTextComponent;
import javax.swing.text.LabelView;
import javax.swing.text.Segment;
import javax.swing.text.Utilities;

/**
 * <p>A label view that leaves the drawing of its text to subclasses: the part
 * inside the host component's selection goes to drawSelectedText, the rest to
 * drawUnselectedText.</p>
 */
public abstract class AbstractColoredLabelView extends LabelView
{
    public AbstractColoredLabelView(Element elem)
    {
        super(elem);
    }

    /**
     * <p>Draws a selected piece of the text.</p>
     * @param g The appropriate graphics object.
     * @param s The text of the piece.
     * @param a The rectangle of the piece in the allocation.
     * @param startOffset The document offset of the piece's first character.
     */
    protected abstract void drawSelectedText(Graphics g,Segment s,
        Rectangle a,int startOffset);

    /**
     * <p>Draws a piece of the text that is not selected.</p>
     * @param g The appropriate graphics object.
     * @param s The text of the piece.
     * @param a The rectangle of the piece in the allocation.
     * @param startOffset The document offset of the piece's first character.
     */
    protected abstract void drawUnselectedText(Graphics g,Segment s,
        Rectangle a,int startOffset);

    /** Splits the text at the selection and hands each piece on. */
    public void paint(Graphics g,Shape allocation)
    {
        Rectangle alloc = allocation.getBounds();
        int p0 = getStartOffset();
        int p1 = getEndOffset();
        int sel0 = p1;
        int sel1 = p1;
        Container c = getContainer();
        if(c instanceof JTextComponent)
        {
            JTextComponent tc = (JTextComponent)c;
            sel0 = Math.min(Math.max(tc.getSelectionStart(),p0),p1);
            sel1 = Math.min(Math.max(tc.getSelectionEnd(),sel0),p1);
        }
        g.setFont(getFont());
        int x = drawPiece(g,alloc,alloc.x,p0,sel0,false);
        x = drawPiece(g,alloc,x,sel0,sel1,true);
        drawPiece(g,alloc,x,sel1,p1,false);
    }

    /** Draws the text from p0 to p1 starting at x and returns the x after it. */
    protected int drawPiece(Graphics g,Rectangle alloc,int x,int p0,int p1,
        boolean selected)
    {
        if(p0>=p1)
            return x;
        Segment s = getText(p0,p1);
        int w = (int)Utilities.getTabbedTextWidth(s,g.getFontMetrics(),
            (float)x,getTabExpander(),p0);
        Rectangle r = new Rectangle(x,alloc.y,w,alloc.height);
        if(selected)
            drawSelectedText(g,s,r,p0);
        else
            drawUnselectedText(g,s,r,p0);
        return x+w;
    }
}
// eof
