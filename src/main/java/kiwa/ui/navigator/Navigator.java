/*
 * Control bound to one Navigatable target that sends it new values.
 */
package kiwa.ui.navigator;

public interface Navigator {
	void setNavigatableTarget(Navigatable target);
	void navigate(int newValue);
	void setValueOnly(int newValue);
}
