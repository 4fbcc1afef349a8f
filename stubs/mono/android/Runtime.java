// Stand-in for the Xamarin.Android runtime, which is not rebuilt here. Without Mono no managed
// handler can be bound, so registration does nothing and the peers' native methods stay unbound.
package mono.android;

public final class Runtime
{
    private Runtime()
    {}

    /**
     * All three arguments are ignored here; Xamarin.Android's runtime uses them to register the
     * peer's native methods with the managed type.
     */
    public static void register(final String managedType, final Class<?> javaType, final String methods)
    {}
}
