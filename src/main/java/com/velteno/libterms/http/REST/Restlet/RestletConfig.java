package com.velteno.libterms.http.REST.Restlet;

import com.velteno.libterms.utils.TermsLog;

import java.util.ArrayList;
import java.util.List;

import org.restlet.Client;
import org.restlet.data.Protocol;
import org.restlet.engine.Engine;
import org.restlet.engine.connector.ConnectorHelper;
import org.restlet.engine.converter.ConverterHelper;
import org.restlet.ext.gson.GsonConverter;

/**
 Utility class to ensure that Restlet is configured correctly. We use Gson converters and we only need an HTTPS
 client connector.
 */
public final class RestletConfig
{
    /**
     * Static-only utility: the private constructor prevents instances.
     */
    private RestletConfig()
    {}

    /**
     * Restlet may register several client connectors that we do NOT need. Here we clear them all out apart from
     * the one using HTTPS (needed for our terms endpoints).
     * @param engine the Restlet {@link org.restlet.engine.Engine engine}.
     */
    private static void keepOnlyHttpsClientConnector(final Engine engine)
    {
        final List<ConnectorHelper<Client>> registeredClients = engine.getRegisteredClients();
        final List<ConnectorHelper<Client>> newClients = new ArrayList<>(1);
        // Only the first connector that lists HTTPS is kept; the break stops the search there. If
        // none lists HTTPS, the list stays empty and the engine is left with no client connectors.
        for(final ConnectorHelper<Client> client : registeredClients)
        {
            final List<Protocol> protocols = client.getProtocols();
            if(protocols.contains(Protocol.HTTPS))
            {
                newClients.add(client);
                break;
            }
        }

        // This replaces the whole list, so every connector not added above is dropped from the
        // engine.
        engine.setRegisteredClients(newClients);

    }

    /**
     * As we only deal with JSON data, replace any converters with GSON based implementations.
     * @param engine the Restlet {@link org.restlet.engine.Engine engine}.
     */
    private static void replaceConvertersWithGson(final Engine engine)
    {
        engine.getRegisteredConverters().clear();
        final List<ConverterHelper> newConverters = new ArrayList<>(1);
        newConverters.add(new GsonConverter());
        engine.setRegisteredConverters(newConverters);
    }

    /**
     * Configuration modifies the internal Restlet Engine instance, which is a singleton, so it is only needed
     * while more than one client connector or converter is still registered.
     * @param engine the Restlet {@link org.restlet.engine.Engine engine}.
     * @return whether or not Restlet needs setup.
     */
    private static boolean needsSetup(final Engine engine)
    {
        // After one run both lists hold at most one entry, so later calls return false and skip
        // setup.
        return engine.getRegisteredClients().size() > 1 || engine.getRegisteredConverters().size() > 1;
    }

    /**
     * Configures the Restlet engine if it has not been configured yet.
     */
    public static void initialiseRestlet()
    {
        // The engine is a process-wide singleton, so these changes apply to every Restlet client
        // in the process.
        final Engine engine = Engine.getInstance();
        if(needsSetup(engine))
        {
            TermsLog.d("RestletConfig", "Setting up Restlet for the first time");
            keepOnlyHttpsClientConnector(engine);
            TermsLog.d("RestletConfig", "Client Connectors: " + engine.getRegisteredClients());
            replaceConvertersWithGson(engine);
            TermsLog.d("RestletConfig", "Converters: " + engine.getRegisteredConverters());
        }
        else
        {
            TermsLog.d("RestletConfig", "Restlet is already setup.");
        }
    }

}
