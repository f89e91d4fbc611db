/*
 * A demo window that puts a line-numbered JEditorPane above a bar holding a slider navigator and a
 * button navigator. Both navigators have this frame as their target, so their moves reach
 * setCurrentValue. That method moves the caret to the chosen line and passes the line number to
 * every other registered navigator. main installs the global configuration before the frame is
 * built on the event thread. The constructor reads the window size from that configuration, and
 * closing the window writes the size back.
 */
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.ArrayList;

import javax.swing.JEditorPane;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.SwingUtilities;
import javax.swing.text.Element;

import kiwa.common.ConfigurationFile;
import kiwa.common.GlobalVariables;
import kiwa.ui.navigator.ImageButtonNavigator;
import kiwa.ui.navigator.Navigatable;
import kiwa.ui.navigator.Navigator;
import kiwa.ui.navigator.SliderNavigator;
import kiwa.ui.textEditor.lineNumberRenderer.SimpleFormatLineNumberRenderer;
import kiwa.ui.textEditor.lineNumberedEditorKit.LineNumberedEditorKit;
import kiwa.ui.window.RememberSize;
import kiwa.ui.window.RememberSizeUtil;

/**
 * A window with a line-numbered editor whose caret a slider and four buttons move from line to
 * line. Its size is kept in ./config.ini.
 */
public class KiwaExample extends JFrame implements RememberSize, Navigatable {
    /**
     * Section name used both when the size is loaded and when it is saved, so the two refer to the
     * same entries.
     */
    static final String SECTION = "window";

    JEditorPane editor = new JEditorPane();
    /**
     * Navigators registered through addNavigator; setCurrentValue uses this list to keep them in
     * step.
     */
    ArrayList<Navigator> navigators = new ArrayList<Navigator>();
    /**
     * Current line, 1-based, matching getRangeMin.
     */
    int line = 1;

    KiwaExample() {
        super("kiwa example");
        editor.setEditorKit(new LineNumberedEditorKit(
                new SimpleFormatLineNumberRenderer(Color.DARK_GRAY, Color.LIGHT_GRAY, " ", '0', ":"), false));
        StringBuilder text = new StringBuilder("Move the slider or press the buttons to go from line to line.");
        // Together with the first sentence this gives 40 lines joined by 39 newlines, so the
        // document has 40 paragraphs and getRangeMax starts at 40.
        for (int i = 2; i <= 40; i++)
            text.append("\nThis is line ").append(i).append('.');
        editor.setText(text.toString());

        SliderNavigator slider = new SliderNavigator();
        ImageButtonNavigator buttons = new ImageButtonNavigator();
        slider.setNavigatableTarget(this);
        buttons.setNavigatableTarget(this);
        JPanel bar = new JPanel(new BorderLayout());
        bar.add(slider, BorderLayout.CENTER);
        bar.add(buttons, BorderLayout.EAST);
        add(new JScrollPane(editor), BorderLayout.CENTER);
        add(bar, BorderLayout.SOUTH);

        // main stores the configuration before it queues the frame's creation, so the constructor
        // finds it set.
        ConfigurationFile cfg = GlobalVariables.INSTANCE.getConfig();
        loadAndSetSize(cfg, SECTION);
        setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
        // JFrame notifies window listeners before it carries out EXIT_ON_CLOSE, so the size is
        // saved before the JVM exits.
        addWindowListener(new WindowAdapter() {
            public void windowClosing(WindowEvent e) {
                saveSize(cfg, SECTION);
            }
        });
    }

    public String getWindowName() {
        return "main";
    }

    public int getDefaultWidth() {
        return 480;
    }

    public int getDefaultHeight() {
        return 360;
    }

    public void saveSize(ConfigurationFile cfg, String section) {
        RememberSizeUtil.saveSize(this, cfg, section, getWidth(), getHeight());
    }

    public void loadAndSetSize(ConfigurationFile cfg, String section) {
        setSize(RememberSizeUtil.loadSize(this, cfg, section));
    }

    /** Moves the caret to the start of the line and tells the other navigators. */
    public void setCurrentValue(int newValue, Navigator navigator) {
        line = newValue;
        Element paragraph = editor.getDocument().getDefaultRootElement().getElement(line - 1);
        editor.setCaretPosition(paragraph.getStartOffset());
        editor.requestFocusInWindow();
        // The navigator that made the change is skipped; each other one gets setValueOnly.
        for (Navigator n : navigators)
            if (n != navigator)
                n.setValueOnly(line);
    }

    public int getCurrentValue() {
        return line;
    }

    public int getRangeMin() {
        return 1;
    }

    public int getRangeMax() {
        // One per paragraph, so the range follows the user's edits.
        return editor.getDocument().getDefaultRootElement().getElementCount();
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

    public static void main(String[] args) {
        GlobalVariables.INSTANCE.setConfig(new ConfigurationFile(ConfigurationFile.DEF_FILENAME));
        SwingUtilities.invokeLater(() -> {
            KiwaExample frame = new KiwaExample();
            GlobalVariables.INSTANCE.setMainFrame(frame);
            frame.setVisible(true);
        });
    }
}
