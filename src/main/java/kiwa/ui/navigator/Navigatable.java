package kiwa.ui.navigator;

/**
 * A bounded integer value that navigators can read, change and subscribe to.
 */
public interface Navigatable {
	void setCurrentValue(int newValue, Navigator navigator);
	int getCurrentValue();
	int getRangeMin(); // the minimum of the range.
	int getRangeMax(); // the maximum of the range. 
	void addNavigator(Navigator n);
	void removeNavigator(Navigator n);
	void removeAllNavigators();
}
