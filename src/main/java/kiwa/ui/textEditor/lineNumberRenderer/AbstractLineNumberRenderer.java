package kiwa.ui.textEditor.lineNumberRenderer;

import java.awt.Graphics;

/**
 * <p>A common abstracted class for different line number printing
 * classes.</p>
 */
abstract public class AbstractLineNumberRenderer
{
    /**
     * <p>Render the currently selected line number.</p>
     * @param g The appropriate graphics object.
     * @param x Start X pos of the line number.
     * @param y Start Y pos of the line number.
     * @param lineNo The number of the current line.
     */
    abstract public void renderActiveLineNumber(Graphics g,int x,int y,int lineNo);

    /**
     * <p>Render the currently non selected line number.</p>
     * @param g The appropriate graphics object.
     * @param x Start X pos of the line number.
     * @param y Start Y pos of the line number.
     * @param lineNo The number of the current line.
     */
    abstract public void renderInactiveLineNumber(Graphics g,int x,int y,int lineNo);

    /**
     * <p>Returns the required inset of line numbers to be able to print all
     * counting number up to max.</p>
     * @param g The appropriate graphics object.
     * @param max The number of the current line.
     * @return The required left inset.
     */
    abstract public short getMaxLeftInset(Graphics g,int max);
}
// eof
