package kiwa.ui.navigator;

import java.awt.BorderLayout;

import javax.swing.JPanel;
import javax.swing.JSlider;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

public class SliderNavigator extends JPanel implements Navigator{
	protected Navigatable target;

	public SliderNavigator() {
		initComponents();
		target = null;
		slider.setValue(0);
	}
	
	private void initComponents() {
		slider = new JSlider();
		setLayout(new BorderLayout());

		slider.addChangeListener(new ChangeListener() {
			public void stateChanged(ChangeEvent evt) {
				sliderStateChanged(evt);
			}
		});
		add(slider, BorderLayout.CENTER);
	}

	/**
	 * Every slider change, including each step of a drag, is sent to the target.
	 */
	private void sliderStateChanged(ChangeEvent evt) {
		navigate(slider.getValue());
	}
	
	public void setNavigatableTarget(Navigatable target) {
		// Passing the same target again returns early, so it is not registered twice.
		if(this.target == target) return;
		if(this.target!=null) this.target.removeNavigator(this);
		if(target==null) {
			this.target = null;
			return;
		}
		this.target = target;
		this.target.addNavigator(this);
		// Read before the bounds change, since a clamped slider value is sent to the target.
		int value = this.target.getCurrentValue();
		// The bounds are read once here; later changes to the target's range are not picked up.
		slider.setMinimum(this.target.getRangeMin());
		slider.setMaximum(this.target.getRangeMax());
		// Setting the value here also runs the change listener, so the target receives its own
		// current value through navigate.
		slider.setValue(value);
	}

	public void navigate(int currentValue) {
		if(target!=null)
			target.setCurrentValue(currentValue, this);
	}
	
	public void setValueOnly(int newValue) {
		// setValue fires the change listener when the value actually changes, so the target is held
		// back meanwhile and navigate does not push the value back into it.
		Navigatable t = target;
		target = null;
		slider.setValue(newValue);
		target = t;
	}

	private JSlider slider;
}
