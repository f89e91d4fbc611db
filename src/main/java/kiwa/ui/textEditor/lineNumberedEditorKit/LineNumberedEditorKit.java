package kiwa.ui.textEditor.lineNumberedEditorKit;

import javax.swing.text.StyledEditorKit;
import javax.swing.text.ViewFactory;

import kiwa.ui.textEditor.lineNumberRenderer.AbstractLineNumberRenderer;

/**
 * <p>An editor kit same as the StyledEditorKit but can paint the line numbers
 * on the left side of the text.</p>
 */
public class LineNumberedEditorKit extends StyledEditorKit
{
    protected AbstractLineNumberRenderer    lineNumberRenderer;
    protected boolean                       lineWrap;

    public LineNumberedEditorKit()
    {
        // null means no renderer was chosen. getLineNumberRenderer returns it as is.
        lineNumberRenderer = null;
        lineWrap = false;
    }

    /**
     * <p>Creates an Editor with the given number formatting class.</p>
     * @param lineNumberRenderer The line numbering class.
     * @param lineWrap Wrap lines that are too long.
     */
    public LineNumberedEditorKit(AbstractLineNumberRenderer lineNumberRenderer
        ,boolean lineWrap)
    {
        this.lineNumberRenderer = lineNumberRenderer;
        this.lineWrap = lineWrap;
    }

    public boolean isLineWrap()
    {
        return lineWrap;
    }

    public void setLineWrap(boolean lineWrap)
    {
        this.lineWrap = lineWrap;
    }

    /** create custom view factory with numbered Document Part View */
    public ViewFactory getViewFactory()
    {
        // A new factory holding this kit is built on each call.
        return new LineNumberedViewFactory(this);
    }

    /**
     * <p>Return the LineNumberRenderer set for the editor kit.</p>
     * @return The set LineNumber renderer
     */
    public AbstractLineNumberRenderer getLineNumberRenderer()
    {
        return lineNumberRenderer;
    }
}
// eof
