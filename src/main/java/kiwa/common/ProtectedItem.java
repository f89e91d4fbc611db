/*
 * Contract for objects that report whether they are protected.
 */
package kiwa.common;

public interface ProtectedItem
{
    public boolean isProtected();
}
