/*
 * Wraps an ArrayList of tokens with index-checked access: out-of-range get and remove return null,
 * and out-of-range set and add do nothing. getIndex maps a text offset to the token that covers it
 * by summing token text lengths in list order. getTokenList returns the backing list itself, so
 * changes made through it show up here.
 */
package kiwa.ui.textEditor.tokenizedEditor;

import java.util.ArrayList;
import java.util.Iterator;

import kiwa.common.Util;

public class TokenList
{
    protected ArrayList<AbstractToken> tokenList;

    public TokenList()
    {
        tokenList = new ArrayList<AbstractToken>();
    }

    public int size()
    {
        return tokenList.size();
    }

    public boolean isEmpty()
    {
        return tokenList.isEmpty();
    }

    public Iterator<AbstractToken> iterator()
    {
        return tokenList.iterator();
    }

    public AbstractToken get(int idx)
    {
        if((idx<0)||(idx>=tokenList.size()))
            return null;
        return tokenList.get(idx);
    }

    public void set(int idx,AbstractToken t)
    {
        if((idx<0)||(idx>=tokenList.size()))
            return;
        tokenList.set(idx,t);
    }

    public void add(int idx,AbstractToken t)
    {
        // Insertion accepts idx equal to size, which appends at the end; any index beyond that is
        // ignored.
        if((idx<0)||(idx>tokenList.size()))
            return;
        tokenList.add(idx,t);
    }


    /**
     * There is no check here, so a null token can be appended; getIndex later skips it.
     */
    public void add(AbstractToken t)
    {

        tokenList.add(t);
    }

    public AbstractToken remove(int idx)
    {
        if((idx<0)||(idx>=tokenList.size()))
            return null;
        return tokenList.remove(idx);
    }

    public ArrayList<AbstractToken> getTokenList()
    {
        return tokenList;
    }

    /**
     * <p>Returns the index of the token containing the given text offset,
     * the list size when the offset equals the total text length and -1
     * otherwise.</p>
     */
    public int getIndex(int offset)
    {
        int max = tokenList.size();
        AbstractToken t;
        int len=0;
        for(int i=0;i<max;i++)
        {
            t = tokenList.get(i);
            // Skipped tokens add no length, so no offset ever maps to a null or empty token.
            if(t==null || Util.isNullOrEmpty(t.getText()))
                continue;

            len += t.getText().length();
            // With "ab","cd", offsets 0 to 1 give 0, 2 to 3 give 1, 4 (the end) gives 2, and 5
            // gives -1.
            if(len>offset)
                return i;
        }
        if(offset==len)
            return tokenList.size();
        return  -1;
    }
}
// eof
