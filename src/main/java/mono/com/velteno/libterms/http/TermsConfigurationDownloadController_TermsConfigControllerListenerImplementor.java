/*
 * Lets managed Mono code receive TermsConfigControllerListener callbacks from Java. The static
 * block registers the native methods with the Mono runtime, and the constructor activates the
 * matching managed object. Each listener method then hands its argument to a native method bound
 * to that object. The reference list holds Java objects the managed side asks to keep reachable.
 */
package mono.com.velteno.libterms.http;


public class TermsConfigurationDownloadController_TermsConfigControllerListenerImplementor
	extends java.lang.Object
	implements
		mono.android.IGCUserPeer,
		com.velteno.libterms.http.TermsConfigurationDownloadController.TermsConfigControllerListener
{
/** @hide */
	public static final String __md_methods;
	static {
		// Each entry pairs a native method name and JNI signature with a managed handler and its
		// declaring type, and the runtime registration below binds them.
		__md_methods = 
			"n_termsDownloadFailed:(Ljava/lang/String;)V:GetTermsDownloadFailed_Ljava_lang_String_Handler:Com.Velteno.Libterms.Http.ITermsConfigurationDownloadControllerTermsConfigControllerListenerInvoker, ContreJourAndroidBindings\n" +
			"n_termsDownloaded:(Lcom/velteno/libterms/model/TermsConfig;)V:GetTermsDownloaded_Lcom_velteno_libterms_model_TermsConfig_Handler:Com.Velteno.Libterms.Http.ITermsConfigurationDownloadControllerTermsConfigControllerListenerInvoker, ContreJourAndroidBindings\n" +
			"";
		mono.android.Runtime.register ("Com.Velteno.Libterms.Http.ITermsConfigurationDownloadControllerTermsConfigControllerListenerImplementor, ContreJourAndroidBindings, Version=1.0.0.0, Culture=neutral, PublicKeyToken=null", TermsConfigurationDownloadController_TermsConfigControllerListenerImplementor.class, __md_methods);
	}


	public TermsConfigurationDownloadController_TermsConfigControllerListenerImplementor () throws java.lang.Throwable
	{
		super ();
		// Activation is skipped when a subclass is being constructed.
		if (getClass () == TermsConfigurationDownloadController_TermsConfigControllerListenerImplementor.class)
			mono.android.TypeManager.Activate ("Com.Velteno.Libterms.Http.ITermsConfigurationDownloadControllerTermsConfigControllerListenerImplementor, ContreJourAndroidBindings, Version=1.0.0.0, Culture=neutral, PublicKeyToken=null", "", this, new java.lang.Object[] {  });
	}


	public void termsDownloadFailed (java.lang.String p0)
	{
		// The failure message goes unchanged to the managed handler.
		n_termsDownloadFailed (p0);
	}

	private native void n_termsDownloadFailed (java.lang.String p0);


	public void termsDownloaded (com.velteno.libterms.model.TermsConfig p0)
	{
		n_termsDownloaded (p0);
	}

	private native void n_termsDownloaded (com.velteno.libterms.model.TermsConfig p0);

	private java.util.ArrayList refList;
	public void monodroidAddReference (java.lang.Object obj)
	{
		// The list is created on first use, and duplicates are kept.
		if (refList == null)
			refList = new java.util.ArrayList ();
		refList.add (obj);
	}

	public void monodroidClearReferences ()
	{
		// Clearing before any reference was added does nothing.
		if (refList != null)
			refList.clear ();
	}
}
