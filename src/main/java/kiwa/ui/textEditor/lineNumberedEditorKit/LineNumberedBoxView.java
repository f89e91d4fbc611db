package kiwa.ui.textEditor.lineNumberedEditorKit;

import java.awt.Color;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Rectangle;
import java.awt.Shape;

import javax.swing.text.BoxView;
import javax.swing.text.Element;

import kiwa.ui.textEditor.lineNumberRenderer.AbstractLineNumberRenderer;
import kiwa.ui.textEditor.lineNumberRenderer.DefaultLineNumberRenderer;

/**
 * <p>A box view that paints line numbers in its left inset.</p>
 */
public class LineNumberedBoxView extends BoxView
{
    protected boolean                       drawAllLines;
    protected AbstractLineNumberRenderer    renderer;
    protected short                         numberWidth;

    public LineNumberedBoxView(Element elem,int axis,
        AbstractLineNumberRenderer renderer)
    {
        super(elem,axis);
        if(renderer!=null)
            this.renderer = renderer;
        else
            this.renderer = new DefaultLineNumberRenderer(
                Color.GRAY,new Color(244,244,244));
        // -1 means not measured yet. The first paint always replaces it, because getMaxLeftInset
        // is compared against it.
        numberWidth=-1;
        setInsets((short)0,(short)0,(short)0,(short)0);
        drawAllLines = true;
    }

    /** The left inset is widened by the width of the line number column. */
    protected void setInsets(short top,short left,short bottom,short right)
    {
        // The number column is always added to the given left inset, so callers pass only the
        // extra space.
        super.setInsets(top,(short)(left+numberWidth),bottom,right);
    }

    public void paint(Graphics g,Shape allocation)
    {
        Rectangle r = allocation.getBounds();
        FontMetrics fm = g.getFontMetrics();
        int h = fm.getHeight();
        // Line slots that fit the allocation, with spare, e.g. height 100 and line height 16 give
        // 116/16+1 = 8.
        int max = (r.height+h)/h+1;
        int activeParaMax = countAllChildViews();
        // Sized for the larger of the row count and the slots drawn, so every painted number fits.
        short newWidth = renderer.getMaxLeftInset(
            g,Math.max(activeParaMax,max));
        if(newWidth!=numberWidth)
        {
            numberWidth = newWidth;
            // The width needs the Graphics font, so the inset can only be corrected here during
            // paint. The rows are then laid out again for it before they are painted, and the
            // component is told that its size has changed.
            setInsets((short)0,(short)0,(short)0,(short)0);
            preferenceChanged(null,true,true);
            setSize(r.width,r.height);
            activeParaMax = countAllChildViews();
        }

        // Text is painted first, and the numbers then go into the left inset.
        super.paint(g,allocation);
        int numberX = r.x;
        int numberY = r.y;
        for(int i=0;i<max;i++)
        {
            // Slots past the last row still get a number, drawn in the inactive style.
            if(i>=activeParaMax)
                renderer.renderInactiveLineNumber(
                    g,numberX,numberY,i+1);
            else
                renderer.renderActiveLineNumber(
                    g,numberX,numberY,i+1);
            numberY+=h;
        }
    }

    /** Counts the views of all children, i.e. the displayed lines. */
    public int countAllChildViews()
    {
        int childViewCnt = getViewCount();
        int cnt = 0;
        // Each child contributes its row views, so a wrapped paragraph counts once per row.
        for(int i=0;i<childViewCnt;i++)
            cnt+=getView(i).getViewCount();
        return cnt;
    }
}
// eof
