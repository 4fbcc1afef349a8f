/*
 * Implements TermsListener by forwarding each of its five callbacks to a matching private native
 * method with no arguments. When the class loads, a static block passes the class and a table of
 * those native methods to mono.android.Runtime.register. The constructor calls
 * mono.android.TypeManager.Activate for direct instances. refList keeps objects given to
 * monodroidAddReference strongly reachable from this object until monodroidClearReferences runs.
 */
package mono.com.velteno.libterms;

public class TermsListenerImplementor
	implements
		mono.android.IGCUserPeer,
		com.velteno.libterms.TermsListener
{
	@Override public void ageVerificationCriteriaMet ()
	{
		// Each callback has no arguments or result, so the Java side only signals that the event
		// happened.
		n_ageVerificationCriteriaMet ();
	}

	private native void n_ageVerificationCriteriaMet ();

	@Override public void ageVerificationCriteriaNotMet ()
	{
		n_ageVerificationCriteriaNotMet ();
	}

	private native void n_ageVerificationCriteriaNotMet ();

	@Override public void ageVerificationPendingDialogDisplay ()
	{
		n_ageVerificationPendingDialogDisplay ();
	}

	private native void n_ageVerificationPendingDialogDisplay ();

	@Override public void countryIsRealNameSensitive ()
	{
		n_countryIsRealNameSensitive ();
	}

	private native void n_countryIsRealNameSensitive ();

	@Override public void gappAdvisoryPendingDialogDisplay ()
	{
		n_gappAdvisoryPendingDialogDisplay ();
	}

	private native void n_gappAdvisoryPendingDialogDisplay ();

	/**
	 * Created lazily on the first add; clearing empties the list but keeps it.
	 */
	private java.util.ArrayList refList;
	public void monodroidAddReference (java.lang.Object obj)
	{
		if (refList == null)
			refList = new java.util.ArrayList ();
		refList.add (obj);
	}

	public void monodroidClearReferences ()
	{
		if (refList != null)
			refList.clear ();
	}

	public static final String __md_methods;
	static {
		// Holds one newline-terminated entry per native method declared above, naming the method
		// and its ()V signature.
		__md_methods = 
			"n_ageVerificationCriteriaMet:()V:GetAgeVerificationCriteriaMetHandler:Com.Velteno.Libterms.ITermsListenerInvoker, ContreJourAndroidBindings\n" +
			"n_ageVerificationCriteriaNotMet:()V:GetAgeVerificationCriteriaNotMetHandler:Com.Velteno.Libterms.ITermsListenerInvoker, ContreJourAndroidBindings\n" +
			"n_ageVerificationPendingDialogDisplay:()V:GetAgeVerificationPendingDialogDisplayHandler:Com.Velteno.Libterms.ITermsListenerInvoker, ContreJourAndroidBindings\n" +
			"n_countryIsRealNameSensitive:()V:GetCountryIsRealNameSensitiveHandler:Com.Velteno.Libterms.ITermsListenerInvoker, ContreJourAndroidBindings\n" +
			"n_gappAdvisoryPendingDialogDisplay:()V:GetGappAdvisoryPendingDialogDisplayHandler:Com.Velteno.Libterms.ITermsListenerInvoker, ContreJourAndroidBindings\n" +
			"";
		mono.android.Runtime.register ("Com.Velteno.Libterms.ITermsListenerImplementor, ContreJourAndroidBindings, Version=1.0.0.0, Culture=neutral, PublicKeyToken=null", TermsListenerImplementor.class, __md_methods);
	}


	public TermsListenerImplementor () throws java.lang.Throwable
	{
		super ();
		// The class check skips activation when a subclass is being constructed.
		if (getClass () == TermsListenerImplementor.class)
			mono.android.TypeManager.Activate ("Com.Velteno.Libterms.ITermsListenerImplementor, ContreJourAndroidBindings, Version=1.0.0.0, Culture=neutral, PublicKeyToken=null", "", this, new java.lang.Object[] {  });
	}

}
