/*
 * Static helpers for testing, splitting, joining and escaping strings. The digit and letter tests
 * look only at ASCII '0'-'9', 'a'-'z' and 'A'-'Z'. Several splitters count the nesting depth of an
 * open/close character pair to separate bracketed groups from the surrounding text. Null or empty
 * input mostly gives null, false or an empty result rather than an exception.
 */
package kiwa.common;

import java.util.ArrayList;
import java.util.Iterator;

public class StringUtil
{
    /**
     * CR LF is listed before lone CR, so the pair becomes one "\n" and not two. NEL, LINE
     * SEPARATOR and PARAGRAPH SEPARATOR are also mapped, and lone LF is left as it is.
     */
    public static final String NEW_LINE_CHAR_RE="\\r\\n|\\r|\\u0085|\\u2028|\\u2029";
    
    public static boolean isNumber(char c)
    {
        if(c>='0' && c<='9') return true;
        else return false;
    }
    
    public static boolean isNullOrEmpty(String s)
    {
        if(s==null || s.length()==0) return true;
        else return false;
    }
    
    /**
     * Counts ASCII digits anywhere in the string: "a1b22" gives 3.
     */
    public static int countNumber(String s)
    {
        if(s==null || s.length()==0) return 0;
        
        int n=0;
        for(int i=0; i < s.length(); i++)
        {
            char c=s.charAt(i);
            if(c>='0' && c<='9') n++;
        }
        
        return n;
    }
    
    public static boolean isAlphabetExist(String s)
    {
        if(s==null || s.length()==0) return false;
        
        for(int i=0; i < s.length(); i++)
        {
            char c=s.charAt(i);
            if((c>='a' && c<='z') || (c>='A' && c<='Z')) return true;
        }
        
        return false;
    }
    
    public static boolean isNumber(String s)
    {
        if(s==null || s.length()==0) return false;
        
        for(int i=0; i < s.length(); i++)
        {
            char c=s.charAt(i);
            if(c<'0' || c>'9') return false;
        }
        
        return true;
    }
    
    public static boolean isAlphbet(char c)
    {
        return (c>='a' && c<='z') || (c>='A' && c<='Z');
    }
    
    /**
     * Cuts the string into alternating runs of digits and non-digits. It starts in the mode of the
     * first character, so no empty piece comes first: "ab12c3" gives [ab, 12, c, 3]. Null or empty
     * input gives null.
     */
    public static ArrayList <String> splitNumberText(String s)
    {
        if(s==null || s.length()==0) return null;

        ArrayList <String>  frag    =new  ArrayList <String> ();
        String              temp    ="";
        boolean             number  =isNumber(s.charAt(0));

        for(int i=0; i < s.length(); i++)
        {
            char c=s.charAt(i);

            if(c>='0' && c<='9')
            {
                if(number) temp+=c;
                else
                {
                    frag.add(temp);
                    temp   =""+c;
                    number =!number;
                }
            }
            else
            {
                if(number)
                {
                    frag.add(temp);
                    temp   =""+c;
                    number =!number;
                }
                else temp+=c;
            }
        }

        frag.add(temp);
        return frag;
    }
    
    public static String arrayListToString(ArrayList <String> a, String delimiter)
    {
        // Null items are skipped. The first loop finds the first non-null item so no delimiter
        // comes before it: [null, "a", null, "b"] with "," gives "a,b".
        if(a==null) return "";
        if(delimiter==null) delimiter="";
        
        StringBuffer        b   =new StringBuffer(1024);
        Iterator <String>   i   =a.iterator();
        String              s   =null;
        
        while(s==null && i.hasNext())
        {
            s=i.next();
            if(s != null) b.append(s);
        }
        
        while(i.hasNext())
        {
            s=i.next();
            if(s != null)
            {
                b.append(delimiter);
                b.append(s);
            }
        }
        
        return b.toString();
    }
    
    /**
     * Moves each bracketed group, brackets included, into s[1] and leaves a delimiter in its place
     * in s[0]. With delimiter " ", "a(b)c(d)" gives s[0] = "a c" and s[1] = "(b) (d)" after
     * trimming. Null or empty input gives two nulls.
     */
    public static String[] extractSubStringBetweenOpenClose(String src, char open, char close, String delimiter)
    {
        String[] s=new String[2]; // s[0] : not-extracted string, s[1] : extracted string
        if(src==null || src.length()==0) return s;
        
        int depth=0; // if open char is found, increment, and if close char is found, decrement.
        s[0]="";
        s[1]="";
        
        for(int i=0; i < src.length(); i++)
        {
            char c=src.charAt(i);
            
            if(c==open)
            {
                depth++;
                s[1]+=delimiter;
            }
            
            if(c==close)
            {
                depth--;
                s[1]+=close;
                s[0]+=delimiter;
            }
            
            if(depth==0)
            {
                // The close character was already added to s[1] above, so it is kept out of s[0]
                // when depth falls back to zero.
                if(c != close)
                {
                    s[0]+=c;
                }
            }
            else
            {
                s[1]+=c;
            }
        }
        
        s[0]=s[0].trim();
        s[1]=s[1].trim();
        
        return s;
    }
    
    /**
     * Uses exact, case-sensitive equality against each element.
     */
    public static boolean containsIn(String s, String[] a)
    {
        if(s==null || a==null || a.length==0) return false;
        
        for(int i=0; i < a.length; i++)
        {
            if(s.equals(a[i])) return true;
        }
        
        return false;
    }
    
    /**
     * Works like extractSubStringBetweenOpenClose, but a top-level group whose full text, brackets
     * included, equals one of the exceptions stays in place in s[0]. "a[x]b" with exceptions
     * {"[x]"} stays "a[x]b" with s[1] empty. Without the exception it gives "a b" and "[x]".
     */
    public static String[] extractSubStringBetweenOpenCloseWithExceptionList(String src, char open, char close, String delimiter, String[] exceptions)
    {
        String[] s=new String[2]; // s[0] : not-extracted string, s[1] : extracted string
        if(src==null || src.length()==0) return s;
        
        int     depth   =0; // if open char is found, increment, and if close char is found, decrement.
        String  extracted  ="";
        s[0]            ="";
        s[1]            ="";
        
        for(int i=0; i < src.length(); i++)
        {
            char c=src.charAt(i);
              
            if(c==open)
            {
                depth++;
            }
            
            if(c==close)
            {
                depth--;
                // The close character is added before the exception test, so exceptions must
                // include both brackets.
                extracted+=c;
                
                if(depth==0 && containsIn(extracted, exceptions))
                {
                    s[0]+=extracted;
                }
                else
                {
                    s[1]+=delimiter+extracted;
                    s[0]+=delimiter;
                }
                
                extracted="";
            }
            
            if(depth == 0)
            {
                if(c != close)
                {
                    s[0]+=c;
                }
            }
            else extracted+=c;
        }
        
        s[0]=s[0].trim();
        s[1]=s[1].trim();
    
        return s;
    }
    
    /**
     * Puts a backslash before each regex metacharacter in the list, so the result matches s
     * literally: "a.b" becomes a\.b. Null or empty input gives null.
     */
    public static String stringToRegExpr(String s)
    {
        if(s==null || s.length()==0) return null;
        
        String      specialChars    =".*[]{}()\\?^$&+|";
        StringBuffer    b           =new StringBuffer(s.length()*2);
        
        for(int i=0; i < s.length(); i++)
        {
            String sub=s.substring(i, i+1);
            if(specialChars.contains(sub)) b.append("\\");
            b.append(sub);
        }
        
        return b.toString();
    }
    
    public static String standardizeNewLineChars(String input)
    {
        if(input == null) return input;
    
        return input.replaceAll(NEW_LINE_CHAR_RE, "\n");
    }
    
    /**
     * True for null, for an empty array, or when every element is null or "": {null, ""} gives
     * true, while {" "} gives false here and true in the trimmed variant below.
     */
    public static boolean isEmptyStringArray(String[] a)
    {
        if(a==null || a.length == 0) return true;
        
        for(String s: a)
        {
            if(s != null && s.length()>0) return false;
        }
        
        return true;
    }
    
    public static boolean isEmptyTrimmedStringArray(String[] a)
    {
        if(a==null || a.length == 0) return true;
        
        for(String s: a)
        {
            if(s != null && s.trim().length()>0) return false;
        }
        
        return true;
    }
    
    /**
     * Turns a null s into "", so the delimiter still comes first: (null, "x", ",") gives ",x",
     * where append gives "x".
     */
    public static String appendAutoCreate(String s, String appended, String delimiter)
    {
        if(appended != null && s == null) s="";
        return append(s, appended, delimiter);
    }
    
    public static String append(String s, String appended, String delimiter)
    {
        if(s == null && appended == null) return null;
        if(s == null) return appended;
        if(appended == null) return s;
        if(delimiter == null) delimiter="";
        
        return s+delimiter+appended;
    }
    
    /**
     * Splits before each top-level open character and after each top-level close character,
     * keeping each group whole: "ab(cd)ef" with '(' and ')' gives [ab, (cd), ef]. Pieces are
     * trimmed, blank pieces are dropped, and null is returned when no piece is left.
     */
    public static ArrayList <String> extractSplitAsArrayList(String str, char open, char close)
    {
        if(str == null || str.length()==0) return null;

        ArrayList <String> s=new ArrayList <String> ();
        String t="";
        char   c1=str.charAt(0);
        t+=c1;
        int    depth=0;
        if(c1==open) depth=1;

        for(int i=1; i < str.length(); i++)
        {
            char c2=str.charAt(i);

            // The close test uses the previous character, so the split happens after the close and
            // the close stays with its group.
            if((c2==open || c1==close) && depth==0)
            {
                if(t.length()>0)
                {
                    t=t.trim();
                    if(t.length()>0) s.add(t);
                }
                t="";
            }

            c1=c2;
            t+=c1;
            if(c1==open) depth++;
            if(c1==close) depth--;
        }

        if(t.length()>0)
        {
            t=t.trim();
            if(t.length()>0) s.add(t);
        }

        if(s.isEmpty()) return null;
        return s;
    }

    /**
     * Array form of extractSplitAsArrayList. It returns null when no piece is found.
     */
    public static String[] extractSplit(String str, char open, char close)
    {
        ArrayList <String> s=extractSplitAsArrayList(str, open, close);

        if(s != null && !s.isEmpty())
        {
            return s.toArray(new String[s.size()]);
        }

        return null;
    }

    /**
     * Flattens the pieces of every element in order. Null or empty src gives null, but if no
     * element yields a piece the result is an empty list.
     */
    public static ArrayList <String> extractSplitArrayList(ArrayList <String> src, char open, char close)
    {
        if(src == null || src.isEmpty()) return null;
        
        ArrayList <String> r=new ArrayList <String> ();

        for(String s: src)
        {
            String[] split=extractSplit(s, open, close);

            if(split != null && split.length>0)
            {
                for(String ss: split) r.add(ss);
            }
        }

        return r;
    }
    
    /**
     * The separator is a regular expression, and String.split already drops trailing empty
     * strings: "a, ,b" split on "," with both flags set gives [a, b]. Null or empty src or pattern
     * gives null.
     */
    public static ArrayList <String> splitString(String src, String splitRE, boolean trim, boolean dropEmptyStrings)
    {
        if(isNullOrEmpty(src) || isNullOrEmpty(splitRE)) return null;
        
        ArrayList <String> list=new ArrayList <String> ();
        
        String[] split=src.split(splitRE);
        for(String s: split)
        {
            if(s != null)
            {
                if(trim) s=s.trim();
                
                if(s.length()==0 && dropEmptyStrings) continue;
                
                list.add(s);
            }
        }
        
        return list;
    }

    /**
     * Sends each character found in containingList to ret[1] and every other character to ret[0],
     * keeping their order: "a-b_c" with "-_" gives ["abc", "-_"]. An empty or null list returns
     * src unchanged in ret[0], with ret[1] left null.
     */
    public static String[] splitStringWithContiningList(String src, String containingList, boolean trim)
    {
        StringBuffer alpha      =new StringBuffer();
        StringBuffer nonAlpha   =new StringBuffer();
        String[]     ret        =new String[2];
        
        if(isNullOrEmpty(containingList))
        {
            ret[0]=src;
            return ret;
        }
        
        for(int i=0; i < src.length(); i++)
        {
            String sub=src.substring(i, i+1);
            
            if(containingList.contains(sub))
            {
                nonAlpha.append(sub);
            }
            else alpha.append(sub);
        }
        
        if(trim)
        {
            ret[0]=alpha.toString().trim();
            ret[1]=nonAlpha.toString().trim();
        }
        else
        {
            ret[0]=alpha.toString();
            ret[1]=nonAlpha.toString();
        }
        
        return ret;
    }
}
