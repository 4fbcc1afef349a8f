// Stand-in for the Xamarin.Android runtime's IGCUserPeer, which is not rebuilt here: only the
// members that the Java peers implement.
package mono.android;

public interface IGCUserPeer
{
    void monodroidAddReference(Object obj);

    void monodroidClearReferences();
}
