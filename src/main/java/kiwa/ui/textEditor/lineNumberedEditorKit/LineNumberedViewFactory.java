package kiwa.ui.textEditor.lineNumberedEditorKit;

import javax.swing.text.AbstractDocument;
import javax.swing.text.ComponentView;
import javax.swing.text.Element;
import javax.swing.text.IconView;
import javax.swing.text.LabelView;
import javax.swing.text.ParagraphView;
import javax.swing.text.StyleConstants;
import javax.swing.text.View;
import javax.swing.text.ViewFactory;

/**
 * <p>The view factory of the LineNumberedEditorKit: the same views as the
 * StyledEditorKit, but the section is a LineNumberedBoxView.</p>
 */
public class LineNumberedViewFactory implements ViewFactory
{
    protected LineNumberedEditorKit kit;

    public LineNumberedViewFactory(LineNumberedEditorKit kit)
    {
        this.kit = kit;
    }

    public View create(Element elem)
    {
        String kind = elem.getName();
        if(kind!=null)
        {
            if(kind.equals(AbstractDocument.ContentElementName))
                return new LabelView(elem);
            else if(kind.equals(AbstractDocument.ParagraphElementName))
            {
                if(kit.isLineWrap())
                    return new ParagraphView(elem);
                return new NoWrapParagraphView(elem);
            }
            else if(kind.equals(AbstractDocument.SectionElementName))
                return new LineNumberedBoxView(elem,View.Y_AXIS,
                    kit.getLineNumberRenderer());
            else if(kind.equals(StyleConstants.ComponentElementName))
                return new ComponentView(elem);
            else if(kind.equals(StyleConstants.IconElementName))
                return new IconView(elem);
        }
        return new LabelView(elem);
    }

    /** A paragraph view that keeps each paragraph on one row. */
    protected static class NoWrapParagraphView extends ParagraphView
    {
        public NoWrapParagraphView(Element elem)
        {
            super(elem);
        }

        /** Lays the rows out as if the width had no limit. */
        protected void layout(int width,int height)
        {
            super.layout(Short.MAX_VALUE,height);
        }

        /** The whole row is the least width, so a scroll pane scrolls instead of cutting it. */
        public float getMinimumSpan(int axis)
        {
            return super.getPreferredSpan(axis);
        }
    }
}
// eof
