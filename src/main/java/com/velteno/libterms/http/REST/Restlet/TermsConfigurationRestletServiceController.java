package com.velteno.libterms.http.REST.Restlet;

import com.velteno.libterms.http.REST.TermsConfigurationRESTService;
import com.velteno.libterms.http.TermsConfigurationDownloadResult;
import com.velteno.libterms.http.TermsConfigurationRequestParameters;
import com.velteno.libterms.model.TermsConfig;
import com.velteno.libterms.utils.TermsLog;

import java.util.ArrayList;
import java.util.List;

import org.restlet.data.ClientInfo;
import org.restlet.data.Language;
import org.restlet.data.Preference;
import org.restlet.resource.ClientResource;
import org.restlet.resource.ResourceException;

/**
 Restlet based {@link TermsConfigurationRESTService} implementation.
 */
public final class TermsConfigurationRestletServiceController implements TermsConfigurationRESTService
{
    private final TermsConfigurationRequestParameters requestParameters;
    private final ClientResource clientResource;

    /**
     * Constructor for the Restlet-specific entry point. This will automatically create a {@link ClientResource}.
     * @param requestParameters the parameters needed for the request to the Terms endpoint
     */
    public TermsConfigurationRestletServiceController(final TermsConfigurationRequestParameters requestParameters)
    {
        // requestParameters is dereferenced here, so a null argument throws NullPointerException
        // before anything else runs.
        this(requestParameters, new ClientResource(requestParameters.endpoint));
    }

    /**
     * Constructor.
     * @param requestParameters the parameters needed for the request to the Terms endpoint
     * @param clientResource the Restlet {@link ClientResource}
     */
    private TermsConfigurationRestletServiceController(final TermsConfigurationRequestParameters requestParameters,
                                                       final ClientResource clientResource)
    {
        this.requestParameters = requestParameters;
        // Ensure Restlet is correctly configured. This will not re-initialise if it is already set up.
        RestletConfig.initialiseRestlet();
        this.clientResource = clientResource;
        // Segments must be added after clientResource is assigned. Their order forms the URL path,
        // e.g. endpoint/getLatest/GB/3/sdk/app/Android/false/18/level; reordering changes the
        // request.
        addRequestSegments();
        setAcceptLanguageHeader();
    }

    /**
     * Adds the segments that are added to 'getLatest' endpoint URL.
     */
    private void addRequestSegments()
    {
        clientResource.addSegment("getLatest");
        clientResource.addSegment(requestParameters.countryCode);
        // currentVersion, preCOPPA and ageWhenAccepted are converted with toString(), so each must
        // be non-null or construction throws.
        clientResource.addSegment(requestParameters.currentVersion.toString());
        clientResource.addSegment(requestParameters.sdkVersion);
        clientResource.addSegment(requestParameters.appId);
        // The platform segment is always Android.
        clientResource.addSegment("Android");
        clientResource.addSegment(requestParameters.preCOPPA.toString());
        clientResource.addSegment(requestParameters.ageWhenAccepted.toString());
        clientResource.addSegment(requestParameters.complianceLevelString);
    }

    /**
     * Set the accept-language header so that the device language is passed through to the service.
     */
    private void setAcceptLanguageHeader()
    {
        // Any failure here is only logged, so the request is still built and sent without the
        // Accept-Language preference.
        try
        {
            final ClientInfo clientInfo = clientResource.getClientInfo();
            final List<Preference<Language>> acceptedLanguages = new ArrayList<>(1);
            final Language language = new Language(requestParameters.acceptLanguage);
            // Only one language is sent, with the default preference quality.
            acceptedLanguages.add(new Preference<>(language));
            clientInfo.setAcceptedLanguages(acceptedLanguages);
            TermsLog.d("TermsConfigurationRestletServiceController",
                    "Device language for HTTP 'accept-language' Header: " + requestParameters.acceptLanguage);
        }
        catch(final Throwable e)
        {
            TermsLog.e("TermsConfigurationRestletServiceController",
                    "Failed to set accept-language header");
        }
    }

    /**
     * Call the get on the REST endpoint, which will send the GET request with the segments
     * that have been added, and listen for a response which is convertable to a {@link TermsConfig}.
     * @return a {@link TermsConfigurationDownloadResult} object describing the terms.
     */
    @Override
    public TermsConfigurationDownloadResult downloadConfiguration()
    {

        try
        {
            // This is a blocking call on the calling thread. The body is converted by the engine's
            // registered converter, which RestletConfig sets to Gson.
            final TermsConfig config = clientResource.get(TermsConfig.class);

            if(config == null)
            {
                // This exception is not a ResourceException, so it reaches the caller without the
                // log below.
                throw new IllegalStateException("Failed to convert downloaded config data to JSON representation");
            }
            else
            {
                TermsLog.d("TermsConfigurationRestletServiceController", "Data: " + config);
            }

            return new TermsConfigurationDownloadResult(config);
        }
        catch(final ResourceException re)
        {
            TermsLog.e("TermsConfigurationRestletServiceController",
                    "Failed to download terms: " + re);
            // Rethrown after logging, so the caller handles HTTP failures; there is no fallback
            // result.
            throw re;
        }
    }
}
