/*
 * Four-button bar (fast back, back, forward, fast forward) that moves a Navigatable target's
 * current value within its range. Each click reads the target's current value and steps it by one
 * or by fastFRRange. It then clamps the value to the target's minimum or maximum and passes it to
 * navigate, which hands it to the target along with this navigator. setNavigatableTarget does the
 * registration and computes fastFRRange once, from the range at that moment.
 */
package kiwa.ui.navigator;

import java.awt.Dimension;
import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JPanel;

public class ImageButtonNavigator extends JPanel implements Navigator{
	protected Navigatable target;
	/**
	 * Step for the fast buttons: a tenth of the target's range, fixed when the target is set.
	 */
	protected int fastFRRange;
	/**
	 * Indexes into the array given to loadImageIcons, in left-to-right button order.
	 */
	public final static int IMG_FR = 0;
	public final static int IMG_R = 1;
	public final static int IMG_F = 2;
	public final static int IMG_FF = 3;	

	public ImageButtonNavigator() {
		initComponents();
		target = null;
	}

	public void loadImageIcons(ImageIcon[] icons) {
		// All four icons are replaced together; a null or wrongly sized array leaves the current
		// icons as they are.
		if(icons == null || icons.length != 4) return;
		btnFR.setIcon(icons[IMG_FR]);
		btnR.setIcon(icons[IMG_R]);
		btnF.setIcon(icons[IMG_F]);
		btnFF.setIcon(icons[IMG_FF]);
	}
	
	private void initComponents() {
		btnFR = new JButton();
		btnR = new JButton();
		btnF = new JButton();
		btnFF = new JButton();

		// One row of four equal cells; GridLayout sizes the panel from the largest preferred
		// child, here 4 x 26 by 16 pixels.
		setLayout(new GridLayout(1, 4));

		// Default icons come from the classpath; loadImageIcons can replace them later.
		btnFR.setIcon(new ImageIcon(getClass().getResource("/kiwa/ui/resources/00.png")));
		btnFR.setBorderPainted(false);
		btnFR.setMargin(new Insets(0, 0, 0, 0));
		btnFR.setMaximumSize(new Dimension(256, 256));
		btnFR.setMinimumSize(new Dimension(1, 16));
		btnFR.setPreferredSize(new Dimension(26, 16));
		btnFR.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				btnFRActionPerformed(evt);
			}
		});
		add(btnFR);

		btnR.setIcon(new ImageIcon(getClass().getResource("/kiwa/ui/resources/01.png")));
		btnR.setBorderPainted(false);
		btnR.setMargin(new Insets(0, 0, 0, 0));
		btnR.setMaximumSize(new Dimension(256, 256));
		btnR.setMinimumSize(new Dimension(1, 16));
		btnR.setPreferredSize(new Dimension(26, 16));
		btnR.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				btnRActionPerformed(evt);
			}
		});
		add(btnR);

		btnF.setIcon(new ImageIcon(getClass().getResource("/kiwa/ui/resources/02.png")));
		btnF.setBorderPainted(false);
		btnF.setMargin(new Insets(0, 0, 0, 0));
		btnF.setMaximumSize(new Dimension(256, 256));
		btnF.setMinimumSize(new Dimension(1, 16));
		btnF.setPreferredSize(new Dimension(26, 16));
		btnF.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				btnFActionPerformed(evt);
			}
		});
		add(btnF);

		btnFF.setIcon(new ImageIcon(getClass().getResource("/kiwa/ui/resources/03.png")));
		btnFF.setBorderPainted(false);
		btnFF.setMargin(new Insets(0, 0, 0, 0));
		btnFF.setMaximumSize(new Dimension(256, 256));
		btnFF.setMinimumSize(new Dimension(1, 16));
		btnFF.setPreferredSize(new Dimension(26, 16));
		btnFF.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				btnFFActionPerformed(evt);
			}
		});
		add(btnFF);
	}

	private void btnFRActionPerformed(ActionEvent evt) {
		// With no target the button does nothing.
		if(target == null) return;
		int limit = target.getRangeMin();
		int newValue = target.getCurrentValue() - fastFRRange;
		// From 10 with fastFRRange 25, the new value -15 is clamped up to the minimum 0.
		if(newValue< limit) newValue = limit;
		navigate(newValue);
	}

	private void btnRActionPerformed(ActionEvent evt) {
		if(target == null) return;
		int limit = target.getRangeMin();
		int newValue = target.getCurrentValue() - 1;
		if(newValue< limit) newValue = limit;
		navigate(newValue);
	}

	private void btnFActionPerformed(ActionEvent evt) {
		if(target == null) return;
		int limit = target.getRangeMax();
		int newValue = target.getCurrentValue() + 1;
		// Never moves past the target's maximum, so repeated clicks at the end resend the same
		// value.
		if(newValue> limit) newValue = limit;
		navigate(newValue);
	}

	private void btnFFActionPerformed(ActionEvent evt) {
		if(target == null) return;
		int limit = target.getRangeMax();
		int newValue = target.getCurrentValue() + fastFRRange;
		if(newValue> limit) newValue = limit;
		navigate(newValue);
	}
	
	public void setNavigatableTarget(Navigatable target) {
		// Detaches from the previous target first; setting the same target again detaches it and
		// then attaches it again.
		if(this.target!=null) this.target.removeNavigator(this);
		if(target==null) {
			this.target = null;
			return;
		}
		this.target = target;
		this.target.addNavigator(this);
		// Example: range 0..250 gives 25; range 0..5 gives 0, which falls back to 2.
		fastFRRange = (this.target.getRangeMax()-this.target.getRangeMin())/10;
		if(fastFRRange <= 0) fastFRRange = 2;
	}

	/**
	 * Does nothing until a target is set.
	 */
	public void navigate(int currentValue) {
		if(target!=null)
			target.setCurrentValue(currentValue, this);
	}
	
	/**
	 * Does nothing: the buttons show no value, and each click reads the target's current value
	 * again.
	 */
	public void setValueOnly(int newValue) {
	}

	private JButton btnF;
	private JButton btnFF;
	private JButton btnFR;
	private JButton btnR;

}
