/*
 * Runs each test method on the event dispatch thread through invokeAndWait. Anything the test
 * throws there is caught and rethrown on the JUnit thread. This way the original assertion error
 * is reported, not the wrapper that invokeAndWait would put around it.
 */
package kiwa;

import java.lang.reflect.Method;

import javax.swing.SwingUtilities;

import org.junit.jupiter.api.extension.ExtensionContext;
import org.junit.jupiter.api.extension.InvocationInterceptor;
import org.junit.jupiter.api.extension.ReflectiveInvocationContext;

/** Runs each test method on the event dispatch thread, where Swing expects to be used. */
public class OnEdt implements InvocationInterceptor {
    public void interceptTestMethod(Invocation<Void> invocation, ReflectiveInvocationContext<Method> context,
            ExtensionContext extension) throws Throwable {
        Throwable[] thrown = new Throwable[1];
        SwingUtilities.invokeAndWait(() -> {
            try {
                invocation.proceed();
            } catch (Throwable t) {
                thrown[0] = t;
            }
        });
        if (thrown[0] != null)
            throw thrown[0];
    }
}
