/*
 * True when the string is null or has zero length.
 */
package kiwa.common;

public class Util
{
    public static boolean isNullOrEmpty(String s)
    {
        if(s==null || s.length()==0) return true;
        else return false;
    }
}
