/*
 * Turns the two document URLs in the config into ACTION_VIEW intents. The config is read again on
 * every call rather than copied, so URLs changed after construction appear in later intents.
 */
package com.velteno.libterms.ui;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.velteno.libterms.model.TermsConfig;
import com.velteno.libterms.utils.StringUtils;

/**
 Provides the intents that open the terms documents linked from the terms text.
 */
public final class TermsTextIntentProvider
{
    private final TermsConfig termsConfig;

    /**
     * Constructor.
     * @param termsConfig the terms config holding the documents' URLs
     * @param context the context the terms text is shown in
     * @param localisationResourcesPackageName the package holding the localisation resources
     */
    public TermsTextIntentProvider(final TermsConfig termsConfig, final Context context,
                                   final String localisationResourcesPackageName)
    {
        this.termsConfig = termsConfig;
    }

    /**
     * A view intent on the given URL; without a URL it has no data.
     */
    private static Intent viewIntent(final String url)
    {
        final Intent intent = new Intent(Intent.ACTION_VIEW);
        // A null, empty or whitespace-only URL leaves the intent with its action only, so
        // Uri.parse is never given blank text.
        if(StringUtils.isNotBlank(url))
        {
            // Uri.parse does not validate its input, so any non-blank text, even a relative "tos",
            // becomes the data unchanged.
            intent.setData(Uri.parse(url));
        }
        return intent;
    }

    public Intent intentForPrivacyPolicy()
    {
        return viewIntent(termsConfig.getPrivacyPolicy());
    }

    public Intent intentForUserAgreement()
    {
        return viewIntent(termsConfig.getTermsOfService());
    }
}
