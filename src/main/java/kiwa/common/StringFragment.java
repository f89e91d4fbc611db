/*
 * Pairs a piece of text with a flag that marks it as a comment. Both fields can be changed after
 * construction.
 */
package kiwa.common;

public class StringFragment
{
    protected String        text;           // 文字列
    protected boolean       comments;       // コメントフラグ

    public StringFragment(String text, boolean comments)
    {
        this.text     =text;
        this.comments =comments;
    }

    public boolean isComments()
    {
        return comments;
    }

    public String getText()
    {
        return text;
    }

    public void setComments(boolean comments)
    {
        this.comments = comments;
    }

    public void setText(String text)
    {
        this.text = text;
    }
    
    /**
     * Comment fragments get a ":C" suffix, so "abc" with the flag set prints abc:C, and null text
     * prints "null".
     */
    public String toString()
    {
        return text+(comments?":C":"");
    }
}
