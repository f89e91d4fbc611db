/*
 * Contract for objects whose name can be read and replaced.
 */
package kiwa.common;

public interface NamedItem
{
    public String getName();

    public void setName(String name);
    
}
