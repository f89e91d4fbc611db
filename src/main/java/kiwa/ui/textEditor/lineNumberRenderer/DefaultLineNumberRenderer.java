package kiwa.ui.textEditor.lineNumberRenderer;

import java.awt.Color;
import java.awt.FontMetrics;
import java.awt.Graphics;

/**
 * <p>The default line number printing class.</p>
 */
public class DefaultLineNumberRenderer extends AbstractLineNumberRenderer
{
    /**
     * Added after the widest number as the right margin, in pixels.
     */
    public static final short DEF_LEFT_MARGIN = 8;
    public static final Color DEF_ACTIVE = Color.GRAY;
    public static final Color DEF_INACTIVE = Color.LIGHT_GRAY;
    protected Color active,inactive;
    /**
     * Starts below any possible digit count, so the first getMaxLeftInset call always counts as a
     * change.
     */
    protected int maxLen=Integer.MIN_VALUE;
    protected int rightMargin = DEF_LEFT_MARGIN;

    /**
     * <p>Sets the color of the selected line number.</p>
     * @param active The color object.
     */
    public void setActiveColor(Color active)
    {
        this.active = active;
    }

    /**
     * <p>Sets the color of the inactive line number.</p>
     * @param inactive The color object.
     */
    public void setInactiveColor(Color inactive)
    {
        this.inactive = inactive;
    }

    /**
     * <p>Returns the color of the inactive line numbers.</p>
     * @return The color object.
     */
    public Color getInactiveColor()
    {
        return inactive;
    }

    /**
     * <p>Returns the color of the selected line numbers.</p>
     * @return The color object.
     */
    public Color getActiveColor()
    {
        return active;
    }

        /**
     * <p>Returns the right margin size in pixels.</p>
     * @return The inset size, in pixels.
     */
    public int getRightMargin()
    {
        return rightMargin;
    }

    /**
     * <p>Sets the right margin size in pixels.</p>
     * @param rightMargin The inset size, in pixels.
     */
    public void setRightMargin(int rightMargin)
    {
        this.rightMargin = rightMargin;
    }

    /**
     * <p>Creates a default renderer.</p>
     */
    public DefaultLineNumberRenderer()
    {
        active = DEF_ACTIVE;
        inactive = DEF_INACTIVE;
    }

    /**
     * <p>Creates a normal line number renderer with the given colors.</p>
     * @param active Color used for selected line number.
     * @param inactive Color used for non selected line numbers.
     */
    public DefaultLineNumberRenderer(Color active,Color inactive)
    {
        // A null color falls back to the matching default.
        if(active!=null)
            this.active = active;
        else
            this.active = DEF_ACTIVE;
        if(inactive!=null)
            this.inactive = inactive;
        else
            this.inactive = DEF_INACTIVE;
    }

    /**
     * <p>Render the currently selected line number in the current color.</p>
     * @param g The appropriate graphics object.
     * @param x Start X pos of the line number.
     * @param y Start Y pos of the line number.
     * @param lineNo The number of the current line.
     */
    public void renderActiveLineNumber(Graphics g,int x,int y,int lineNo)
    {
        g.setColor(active);
        FontMetrics fm = g.getFontMetrics();
        // y is the top of the line box. Height minus descent moves down to the baseline, e.g.
        // height 16 and descent 4 draw at y+12.
        g.drawString(Integer.toString(lineNo),x,y+fm.getHeight()
            -fm.getDescent());
    }

    /**
     * <p>Render the currently non selected line number in the current
     * color.</p>
     * @param g The appropriate graphics object.
     * @param x Start X pos of the line number.
     * @param y Start Y pos of the line number.
     * @param lineNo The number of the current line.
     */
    public void renderInactiveLineNumber(Graphics g,int x,int y,int lineNo)
    {
        g.setColor(inactive);
        FontMetrics fm = g.getFontMetrics();
        g.drawString(Integer.toString(lineNo),x,y+fm.getHeight()
            -fm.getDescent());
    }

    /**
     * <p>Returns the required inset for line number to be able to print
     * all active counting number up to max. The left inset will be the pixel
     * count of the longest number + the right margin.</p>
     * @param g The appropriate graphics object.
     * @param max The number of the line on which the view has lines
     * @return The required left inset.
     */
    public short getMaxLeftInset(Graphics g,int max)
    {
        FontMetrics fm = g.getFontMetrics();
        int len = Integer.toString(max).length();
        if(len!=maxLen)
            maxLen = len;
        // Assumes all digits are as wide as '0'. For example, max 1234 with '0' 7 pixels wide
        // gives 4*7+8 = 36. The cast to short truncates widths above 32767.
        return  (short)(fm.charWidth('0')*maxLen+rightMargin);
    }
}
// eof
