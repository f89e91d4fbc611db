/*
 * Lets a type report its current ErrorStatus through one getter.
 */
package kiwa.common.errorStatus;

public interface ContainsErrorStatus {
	ErrorStatus getErrorStatus();
}
