package kiwa.ui.textEditor.lineNumberRenderer;

import java.awt.Color;
import java.awt.FontMetrics;
import java.awt.Graphics;

import kiwa.common.Util;

/**
 * <p>An extended version of the DefaultLineNumberRenderer; many aspects
 * resemble the normal renderer (like the coloring), but this version can print
 * left filled numbers with custom pre- and postfix strings.</p>
 */
public class SimpleFormatLineNumberRenderer extends DefaultLineNumberRenderer
{
    /**
     * Used when the constructor gets a null or empty prefix or postfix.
     */
    public String   DEF_PREFIX          =" ";
    public char     DEF_FILLCHAR        ='0';
    public String   DEF_POSTFIX         =":";
    protected String prefix;
    protected String postfix;
    protected char fillChar;
    /**
     * Stays null until getMaxLeftInset has run once, and String.format cannot take a null format.
     * So rendering must come after that call.
     */
    protected String  fmtStr;
    protected short length;

    /**
     * <p>Creates a line number renderer with the given colors and pre
     * and postfixes and for the given number formats.</p>
     * @param active Color for printing the currently selected line number.
     * @param inactive Color for printing non selected line number.
     * @param prefix The string added before the number.
     * @param fillChar Char to be used to fill the number to max length.
     * @param postfix The string added after the number.
     */
    public SimpleFormatLineNumberRenderer(Color active,Color inactive,
            String prefix,char fillChar,String postfix)
    {
        super(active,inactive);
        if(Util.isNullOrEmpty(prefix))
            this.prefix = DEF_PREFIX;
        else
            this.prefix = prefix;
        if(Util.isNullOrEmpty(postfix))
            this.postfix = DEF_POSTFIX;
        else
            this.postfix = postfix;
        // Goes into the format string as a Formatter flag, so only characters accepted there work.
        // '0' gives zero padding.
        this.fillChar = fillChar;

    }

    /**
     * <p>Render the currently selected line number in the current color.
     * The line numbers are right justified.</p>
     * @param g The appropriate graphics object.
     * @param x Start X pos of the line number.
     * @param y Start Y pos of the line number.
     * @param lineNo The number of the current line.
     */
    public void renderActiveLineNumber(Graphics g,int x,int y,int lineNo)
    {
        g.setColor(active);
        FontMetrics fm = g.getFontMetrics();
        g.drawString(String.format(fmtStr,lineNo),x,y+fm.getHeight()
            -fm.getDescent());
    }

    /**
     * <p>Render the currently non selected line number in the current color.
     * The line numbers are right justified.</p>
     * @param g The appropriate graphics object.
     * @param x Start X pos of the line number.
     * @param y Start Y pos of the line number.
     * @param lineNo The number of the current line.
     */
    public void renderInactiveLineNumber(Graphics g,int x,int y,int lineNo)
    {
        g.setColor(inactive);
        FontMetrics fm = g.getFontMetrics();
        g.drawString(String.format(fmtStr,lineNo),x,y+fm.getHeight()
            -fm.getDescent());
    }

    /** Updates the format string according to the line number max value
     * and returns the max offset width.
     *
     * @param g The appropriate graphics object.
     * @param max The number of the line on which the view has lines
     * @return The required left inset.
     */
    public short getMaxLeftInset(Graphics g,int max)
    {
        FontMetrics fm = g.getFontMetrics();
        int len = Integer.toString(max).length();
        // Format and width are rebuilt only when the digit count changes. Otherwise the cached
        // length is returned.
        if(len!=maxLen)
        {
            maxLen = len;
            buildFormatString(maxLen);
            // Formatting 0 gives the full padded text with prefix and postfix, e.g. " 000:" for
            // three digits. Its measured width is the column width.
            String s=String.format(fmtStr,0);
            // The width is a double and is truncated by the cast.
            length =(short)(fm.getStringBounds(s,g).getWidth()+rightMargin);
        }
        return length;
    }

    /**
     * <p>Builds the format string, e.g.: " %05d:" for 5 left filled digits
     * after an offset of 1 char.</p>
     * @param len The length of the longest (line) number
     */
    protected void buildFormatString(int len)
    {
        // Prefix and postfix are copied verbatim, so a '%' in them is read as format syntax.
        StringBuffer b = new StringBuffer(32);
        b.append(prefix);
        b.append("%");
        b.append(fillChar);
        b.append(Integer.toString(len));
        b.append("d");
        b.append(postfix);
        fmtStr = b.toString();

    }
}
// eof
