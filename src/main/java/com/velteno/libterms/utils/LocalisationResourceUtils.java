package com.velteno.libterms.utils;

import android.content.Context;
import android.content.res.Resources;

import com.velteno.libterms.model.TermsConfig;
import com.velteno.libterms.ui.TermsTextIntentProvider;

import java.util.Locale;

public class LocalisationResourceUtils {
	private static final String logTag = LocalisationResourceUtils.class.getSimpleName();
	public static final String ANCHOR_START_TAG = "<a";
	private static LocalisationResourceUtils instance = null;

	protected LocalisationResourceUtils() {
		// Exists only to defeat instantiation.
	}

	/**
	 * Looks up "velteno_" plus the given name as a string resource in the given package, e.g.
	 * "iAcceptLabel" becomes "velteno_iAcceptLabel". Returns null when no such resource exists,
	 * since getIdentifier returns 0.
	 */
	private String lookupVeltenoString(final Context context, final String contreJourResourcesPackageName, final String stringName) {
		String stringVal = null;

		final String namespacedStringName = "velteno_" + stringName;
		final Resources contreJourResources = context.getResources();

		final int stringResId = contreJourResources.getIdentifier(namespacedStringName, "string", contreJourResourcesPackageName);
		if (stringResId != 0) {
			stringVal = context.getString(stringResId);
		}

		return stringVal;
	}

	public static LocalisationResourceUtils getInstance() {
		if (instance == null) {
			instance = new LocalisationResourceUtils();
		}
		return instance;
	}

	public Locale deviceLocale() {
		return Locale.getDefault();
	}

	/**
	 *  Decodes and returns the terms string from resources.
	 *  Inline links are created and inserted into the string.
	 */
	public String getTermsString(final TermsConfig termsConfig, final Context context, final String localisationResourcesPackageName) {
		final String termsString = lookupVeltenoString(context, localisationResourcesPackageName, "iAcceptLabel");
		final String privacyPolicyText = lookupVeltenoString(context, localisationResourcesPackageName, "inlineLink_privacyPolicy");
		final String userAgreementText = lookupVeltenoString(context, localisationResourcesPackageName, "inlineLink_userAgreement");

		// Generate anchor tags for privacy policy and user agreement.
		final TermsTextIntentProvider intentProvider = 
				new TermsTextIntentProvider(termsConfig, context, localisationResourcesPackageName);

		// The link target is the data string of each intent, so the hrefs come from
		// TermsTextIntentProvider.
		final String privacyPolicyAnchor = intentProvider.intentForPrivacyPolicy().getDataString();
		final String userAgreementAnchor = intentProvider.intentForUserAgreement().getDataString();

		// Insert anchor tags for inline links into the terms string supplied in the localisation files.
		String linkifiedTermsString = termsString;		
		// A link is added only when both its visible text and its URL are non-blank; otherwise the
		// text stays unlinked. Every occurrence is wrapped, e.g. "Read the Policy" with text
		// "Policy" and URL u gives "Read the <a href="u">Policy</a>". The user agreement pass then
		// runs over the string that already holds the privacy policy link.
		if (StringUtils.isNotBlank(privacyPolicyText) && StringUtils.isNotBlank(privacyPolicyAnchor)) {
			linkifiedTermsString = linkifiedTermsString.replace(privacyPolicyText,
					ANCHOR_START_TAG + " href=\"" + privacyPolicyAnchor + "\">" + privacyPolicyText + "</a>");
		}

		if (StringUtils.isNotBlank(userAgreementText) && StringUtils.isNotBlank(userAgreementAnchor)) {
			linkifiedTermsString = linkifiedTermsString.replace(userAgreementText,
					ANCHOR_START_TAG + " href=\"" + userAgreementAnchor + "\">" + userAgreementText + "</a>");
		}
		return linkifiedTermsString;
	}

	/**
	 * Returns the value of "velteno_language" from the given package, or "en" when that resource
	 * is absent. A mismatch with the device locale only logs a warning; the resource value still
	 * wins. Null arguments throw IllegalArgumentException.
	 */
	public String languageCodeFromLocalisationFiles(final Context applicationContext, final String localisationResourcesPackageName) {
		if (applicationContext == null) {
			throw new IllegalArgumentException("Should specify context");
		}

		if (localisationResourcesPackageName == null) {
			throw new IllegalArgumentException("Should specify packageName");
		}

		Locale deviceLocale = Locale.getDefault();
		TermsLog.d(logTag,
				"Users current Locale: " + deviceLocale);

		String languageCode = "en";

		final int languageCodeResId = applicationContext.getResources().getIdentifier(
				"velteno_language",
				"string",
				localisationResourcesPackageName);
		if (languageCodeResId != 0) {
			languageCode = applicationContext.getString(languageCodeResId);
		}

		if (languageCode.compareTo(deviceLocale.getLanguage()) != 0) {
			TermsLog.w(logTag,
					"Country code mismatch.  Device locale language code is " + deviceLocale.getLanguage() + " which differs to language code determined from resource package " + languageCode);
		}

		return languageCode;
	}
}
