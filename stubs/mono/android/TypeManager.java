// Stand-in for the Xamarin.Android runtime, which is not rebuilt here. Without Mono there is no
// managed peer to create, so activation does nothing.
package mono.android;

public final class TypeManager
{
    private TypeManager()
    {}

    /**
     * Every argument is ignored here; Xamarin.Android's runtime uses them to create the managed
     * object paired with the Java instance.
     */
    public static void Activate(final String typeName, final String signature, final Object instance,
                                final Object[] parameterList)
    {}
}
