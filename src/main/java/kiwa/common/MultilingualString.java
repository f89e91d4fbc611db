/*
 * Keeps one growable text buffer per language code in a sorted map, so each language's text can be
 * replaced or built up piece by piece and read back as a String. The setters and appenders ignore
 * a null code or value. Readers can fall back from the requested code to the default language and
 * then to the lowest stored code. The static key-list merge combines the codes of two instances
 * without adding duplicates.
 */
package kiwa.common;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Set;
import java.util.TreeMap;

public class  MultilingualString // 多言語対応文字列
{
    /**
     * A TreeMap keeps the codes in String order, so firstKey in getStringDefaultForNonExists
     * returns the lowest code.
     */
    protected TreeMap<String, StringBuffer>     data=new TreeMap<String, StringBuffer>();
    public    static final int                  BUFFER_SIZE=1024;
    
    public boolean isEmpty()
    {
        return data.isEmpty();
    }

    public void clear()
    {
        data.clear();
    }
    
    public void setString(String languageCode, String value)
    {
        if(languageCode == null || value == null) return;
        
        // The old buffer for this code is dropped, so the value replaces earlier text instead of
        // being appended to it.
        if(data.containsKey(languageCode)) data.remove(languageCode);
        
        StringBuffer buf=new StringBuffer(value);
        // Reserves room for at least BUFFER_SIZE characters, so later appends to short text do not
        // have to grow the buffer right away.
        buf.ensureCapacity(BUFFER_SIZE);
        data.put(languageCode, buf);
    }
    
    public void appendString(String languageCode, String value)
    {
        if(languageCode == null || value == null) return;
        
        StringBuffer buf;
        
        if(data.containsKey(languageCode))
        {
            buf=data.get(languageCode);
            buf.append(value);
        }
        else
        {
            buf=new StringBuffer(value);
            buf.ensureCapacity(BUFFER_SIZE);
            data.put(languageCode, buf);
        }
    }
    
    /**
     * The delimiter goes only between pieces, because the first value for a code is stored without
     * it: appending "a" and then "b" with "," gives "a,b", and a null delimiter joins with
     * nothing.
     */
    public void appendString(String languageCode, String value, String delimiter)
    {
        if(languageCode == null || value == null) return;
        
        StringBuffer buf;
        
        if(data.containsKey(languageCode))
        {
            buf=data.get(languageCode);
            if(delimiter != null) buf.append(delimiter);
            buf.append(value);
        }
        else
        {
            buf=new StringBuffer(value);
            buf.ensureCapacity(BUFFER_SIZE);
            data.put(languageCode, buf);
        }
    }
    
    public String getString(String languageCode)
    {
        if(!data.containsKey(languageCode)) return null;
        StringBuffer b= data.get(languageCode);
        if(b==null) return null;
        
        return b.toString();
    }
    
    /**
     * Tries the requested code, then Language.getDefaultLanguageCode(), then the lowest stored
     * code, so it returns null when nothing is stored.
     */
    public String getStringDefaultForNonExists(String languageCode)
    {
        String r=getString(languageCode);
        
        if(r == null) r=getString(Language.getDefaultLanguageCode());
        if(r == null && data.size()>0) r=data.get(data.firstKey()).toString();
        
        return r;
    }
    
    public int size()
    {
        return data.size();
    }
    
    /**
     * This is the map's live key view, so removing a key through it also removes that language's
     * text.
     */
    public Set <String> keySet()
    {
        return data.keySet();
    }
    
    public Iterator <String> iteratorForKeySet()
    {
        return keySet().iterator();
    }
    
    /**
     * A copy, so callers can reorder or change it without touching the stored languages.
     */
    public ArrayList <String> keyList()
    {
        return new ArrayList <String> (keySet());
    }
    
    /**
     * Keeps first as given, including its order and any duplicates, then appends each key of
     * second not yet present: [ja, en] and [en, fr] give [ja, en, fr].
     */
    public static ArrayList <String> mergyKeyList(ArrayList <String> first, ArrayList <String> second)
    {
        ArrayList <String> list=new ArrayList <String> ();
        
        if(first != null) list.addAll(first);
        if(second == null) return list;
        
        Iterator <String> i=second.iterator();
        while(i.hasNext())
        {
            String key=i.next();
            if(!list.contains(key)) list.add(key);
        }
        
        return list;
    }
}
