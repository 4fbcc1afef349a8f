/*
 * Uses reflection to check the Java peer classes that stand for the listeners. Each peer must
 * construct with no arguments, be an IGCUserPeer and implement its listener. Each
 * newline-separated entry of its static __md_methods string must start with a name and a signature
 * that match a private native method. Each listener method must have an n_ entry and, when
 * invoked, must reach that native method. No runtime binds those natives here, so reaching one
 * shows up as a link error.
 */
package mono.com.velteno.libterms;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.velteno.libterms.TermsListener;
import com.velteno.libterms.http.TermsConfigurationDownloadController;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.Arrays;

import mono.android.IGCUserPeer;
import mono.com.velteno.libterms.http.TermsConfigurationDownloadController_TermsConfigControllerListenerImplementor;

import org.junit.Test;

public class PeersTest
{
    /**
     * Builds a JNI type descriptor, and handles only void and reference types: void gives "V" and
     * String gives "Ljava/lang/String;".
     */
    private static String descriptor(final Class<?> type)
    {
        return type == void.class ? "V" : "L" + type.getName().replace('.', '/') + ";";
    }

    /**
     * The peer is its listener, each of its registered methods is a private native method with the
     * registered JNI signature, and each callback forwards to its registered native method.
     */
    private static void assertPeer(final Class<?> peer, final Class<?> listener) throws Exception
    {
        // The peers must construct without arguments and without a Mono runtime present.
        final Object instance = peer.getConstructor().newInstance();
        assertTrue(instance instanceof IGCUserPeer);
        assertTrue(listener.isInstance(instance));

        final String methods = (String) peer.getField("__md_methods").get(null);
        for(final String entry : methods.split("\n"))
        {
            // Only the first two ":"-separated fields are used, the name and the JNI signature;
            // any later fields are ignored.
            final String[] parts = entry.split(":");
            // This matches by name only and takes the first declared method with that name, so
            // overloads are not told apart.
            final Method method = Arrays.stream(peer.getDeclaredMethods())
                    .filter(declared -> declared.getName().equals(parts[0]))
                    .findFirst().orElseThrow(() -> new AssertionError(parts[0]));
            final StringBuilder signature = new StringBuilder("(");
            for(final Class<?> parameter : method.getParameterTypes())
            {
                signature.append(descriptor(parameter));
            }
            // For example, a native method taking a String and returning void must be listed as
            // (Ljava/lang/String;)V.
            assertEquals(parts[1], signature.append(")").append(descriptor(method.getReturnType())).toString());
            assertTrue(Modifier.isNative(method.getModifiers()) && Modifier.isPrivate(method.getModifiers()));
        }

        for(final Method callback : listener.getMethods())
        {
            // The trailing ":" stops a name from matching a longer name that merely starts with
            // it.
            assertTrue(methods.contains("n_" + callback.getName() + ":"));
            try
            {
                // A null argument for each parameter is enough, because the call should fail at
                // the native link before any argument is used.
                callback.invoke(instance, new Object[callback.getParameterCount()]);
                // This is reached only if the callback returned normally, meaning it never
                // forwarded to a native method.
                fail(callback.getName());
            }
            catch(final InvocationTargetException e)
            {
                // No Mono runtime binds the native method, so reaching it shows the forwarding.
                assertTrue(e.getCause() instanceof UnsatisfiedLinkError);
                // The UnsatisfiedLinkError message names the unbound native method, which confirms
                // which one the callback reached.
                assertTrue(e.getCause().getMessage().contains("n_" + callback.getName()));
            }
        }
    }

    @Test
    public void termsListenerPeerRegistersAndForwardsItsCallbacks() throws Exception
    {
        assertPeer(TermsListenerImplementor.class, TermsListener.class);
    }

    @Test
    public void downloadListenerPeerRegistersAndForwardsItsCallbacks() throws Exception
    {
        assertPeer(TermsConfigurationDownloadController_TermsConfigControllerListenerImplementor.class,
                TermsConfigurationDownloadController.TermsConfigControllerListener.class);
    }
}
