/*
 * Tests the two Navigator implementations against a Target that stores whatever value it is given
 * and keeps a list of registered navigators. ImageButtonNavigator's four buttons are expected to
 * step the target's value and keep it inside the target's range, while SliderNavigator copies the
 * target's bounds and value into its slider and writes slider moves back. Both tests also check
 * that switching the target, or setting it to null, unregisters the navigator from the old target
 * and stops any further writes to it.
 */
package kiwa.ui.navigator;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JSlider;

import kiwa.OnEdt;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.extension.ExtendWith;

@ExtendWith(OnEdt.class)
class NavigatorTest {

    /**
     * setCurrentValue does no clamping, so any clamping the tests see comes from the navigator;
     * the navigators list lets tests see registration.
     */
    static class Target implements Navigatable {
        int value, min, max;
        ArrayList<Navigator> navigators = new ArrayList<Navigator>();

        Target(int min, int max, int value) {
            this.min = min;
            this.max = max;
            this.value = value;
        }

        public void setCurrentValue(int newValue, Navigator navigator) {
            value = newValue;
        }

        public int getCurrentValue() {
            return value;
        }

        public int getRangeMin() {
            return min;
        }

        public int getRangeMax() {
            return max;
        }

        public void addNavigator(Navigator n) {
            navigators.add(n);
        }

        public void removeNavigator(Navigator n) {
            navigators.remove(n);
        }

        public void removeAllNavigators() {
            navigators.clear();
        }
    }

    /**
     * Sets the value directly, clicks the button at the given child index and returns the new
     * value; this relies on the buttons being children in the order of the IMG_ constants.
     */
    int press(ImageButtonNavigator nav, Target t, int button, int from) {
        t.value = from;
        ((JButton) nav.getComponent(button)).doClick();
        return t.value;
    }

    @Test
    void buttonsStepTheTargetWithinItsRange() {
        ImageButtonNavigator nav = new ImageButtonNavigator();
        assertEquals(16, ((JButton) nav.getComponent(ImageButtonNavigator.IMG_FF)).getIcon().getIconWidth());
        // A null target before any real target must not throw.
        nav.setNavigatableTarget(null);
        Target t = new Target(0, 250, 100);
        nav.setNavigatableTarget(t);
        // With range 0..250 the fast buttons move by 25 and the single ones by 1: from 100 they
        // give 75, 99, 101 and 125.
        assertEquals(75, press(nav, t, ImageButtonNavigator.IMG_FR, 100));
        assertEquals(99, press(nav, t, ImageButtonNavigator.IMG_R, 100));
        assertEquals(101, press(nav, t, ImageButtonNavigator.IMG_F, 100));
        assertEquals(125, press(nav, t, ImageButtonNavigator.IMG_FF, 100));
        // Results stay in range: 5 − 25 stops at 0, 240 + 25 stops at 250, and R at 0 or F at 250
        // leave the value unchanged.
        assertEquals(0, press(nav, t, ImageButtonNavigator.IMG_FR, 5));
        assertEquals(0, press(nav, t, ImageButtonNavigator.IMG_R, 0));
        assertEquals(250, press(nav, t, ImageButtonNavigator.IMG_F, 250));
        assertEquals(250, press(nav, t, ImageButtonNavigator.IMG_FF, 240));

        Target narrow = new Target(0, 5, 3);
        nav.setNavigatableTarget(narrow);
        // With range 0..5 the fast step is 2: 2 becomes 4 and 3 becomes 1.
        assertEquals(4, press(nav, narrow, ImageButtonNavigator.IMG_FF, 2));
        assertEquals(1, press(nav, narrow, ImageButtonNavigator.IMG_FR, 3));
        nav.setNavigatableTarget(null);
        assertTrue(narrow.navigators.isEmpty());
        // After detaching, a click must leave the old target's value at 3.
        assertEquals(3, press(nav, narrow, ImageButtonNavigator.IMG_F, 3));

        ImageIcon[] icons = {new ImageIcon(), new ImageIcon(), new ImageIcon(), new ImageIcon()};
        // Each of the four given icons is expected to land on the button with the same index.
        nav.loadImageIcons(icons);
        for (int i = 0; i < 4; i++)
            assertSame(icons[i], ((JButton) nav.getComponent(i)).getIcon());
    }

    @Test
    void sliderTakesTargetBoundsAndMovesIt() {
        SliderNavigator nav = new SliderNavigator();
        JSlider slider = (JSlider) nav.getComponent(0);
        Target t = new Target(10, 60, 20);
        nav.setNavigatableTarget(t);
        // Setting the same target twice must register the navigator only once.
        nav.setNavigatableTarget(t);
        assertEquals(1, t.navigators.size());
        assertEquals(10, slider.getMinimum());
        assertEquals(60, slider.getMaximum());
        assertEquals(20, slider.getValue());
        slider.setValue(30);
        assertEquals(30, t.value);
        // JSlider clamps 99 to its maximum of 60, so the target receives 60.
        slider.setValue(99);
        assertEquals(60, t.value);
        // setValueOnly moves the slider without writing to the target, which stays at 60.
        nav.setValueOnly(40);
        assertEquals(40, slider.getValue());
        assertEquals(60, t.value);
        Target u = new Target(0, 50, 5);
        nav.setNavigatableTarget(u);
        assertTrue(t.navigators.isEmpty());
        nav.setNavigatableTarget(null);
        // With no target, slider moves must not reach u, so it keeps 5.
        slider.setValue(50);
        assertEquals(5, u.value);
    }
}
