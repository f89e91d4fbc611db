package kiwa.ui.textEditor.tokenizedEditor;

import kiwa.common.Util;

/**
 * <p>Common java bean for storing text parameters about 1 token generated
 * by an abstract parser for character documents.</p>
 */
public class AbstractToken
{
    /**
     * Marks a type that was never set. isValid rejects it.
     */
    public static final int ID_UNDIFINED        =-1;

    protected int   type;
    protected String text;

    /** Creates an undefined token.*/
    public AbstractToken()
    {
        this.type = ID_UNDIFINED;
        this.text = null;
    }

    /**
     * <p>Creates a token with the given type and given character material.</p>
     * @param type The type identifier of the token.
     * @param text The extracted text for the token.
     */
    public AbstractToken(int type,String text)
    {
        this.type   = type;
        this.text   = text;
    }

    /**
     * <p>Returns the textual material of the parsed token.</p>
     * @return The text, null if undefined.
     */
    public String getText()
    {
        return text;
    }

    /**
     * <p>Returns the type of the token.</p>
     * @return The token type identifier.
     */
    public int getType()
    {
        return type;
    }

    /**
     * <p>Sets the text material of the token.</p>
     * @param text The text to be set.
     */
    public void setText(String text)
    {
        this.text = text;
    }

    /**
     * <p>Sets the token type.</p>
     * @param type The new token type.
     */
    public void setType(int type)
    {
        this.type = type;
    }

    /**
     * <p>Returns whether the instance contains defined values for the data
     * fields.</p>
     * @return True when valid, false otherwise.
     */
    public boolean isValid()
    {
        // Valid only with both a set type and non-empty text.
        return type!=ID_UNDIFINED && !Util.isNullOrEmpty(text);
    }

    /**
     * <p>Returns whether the token parameter type equals to the type of the
     * object on which the method has been called.</p>
     * @param t The token to be tested.
     * @return True when the types match.
     */
    public boolean isEqualType(AbstractToken t)
    {
        if(t==null)
            return false;
        return t.type==this.type;
    }

    /**
     * <p>Returns whether the token parameter text equals to the text of the
     * object on which the method has been called.</p>
     * @param t The token to be tested.
     * @return True when the texts match.
     */
    public boolean isEqualText(AbstractToken t)
    {
        // If either text is null the result is false, so two tokens with null text never match.
        if(t==null || t.text==null)
            return false;
        return t.text.equals(this.text);
    }

    /**
     * <p>Returns whether the parameter is a token with the same type and
     * text as the object on which the method has been called.</p>
     * @param obj The object to be tested.
     * @return True when type and text match.
     */
    public boolean equals(Object obj)
    {
        if(obj instanceof AbstractToken)
        {
            AbstractToken t = (AbstractToken)obj;
            // A token with null text equals no token, itself included.
            if(t.text==null)
                return false;
            return (t.type==this.type) && (t.text.equals(this.text));
        }
        return false;
    }

    public int hashCode()
    {
        // Equal tokens share type and text, so they get the same hash. Null text adds 0.
        int hash = 7;
        hash = 53 * hash + this.type;
        hash = 53 * hash + (this.text != null ? this.text.hashCode() : 0);
        return hash;
    }
}
// eof
