// Replacement for Restlet's Gson extension, which no registry here serves: a small converter that
// hands JSON representations to Gson and objects back to JSON.
package org.restlet.ext.gson;

import com.google.gson.Gson;

import java.io.IOException;
import java.util.List;

import org.restlet.data.MediaType;
import org.restlet.engine.converter.ConverterHelper;
import org.restlet.engine.resource.VariantInfo;
import org.restlet.representation.Representation;
import org.restlet.representation.StringRepresentation;
import org.restlet.representation.Variant;
import org.restlet.resource.Resource;

public class GsonConverter extends ConverterHelper
{
    private static final VariantInfo JSON = new VariantInfo(MediaType.APPLICATION_JSON);

    private final Gson gson = new Gson();

    private static boolean isJson(final Variant variant)
    {
        return variant != null && MediaType.APPLICATION_JSON.isCompatible(variant.getMediaType());
    }

    @Override
    public List<Class<?>> getObjectClasses(final Variant source)
    {
        return isJson(source) ? addObjectClass(null, Object.class) : null;
    }

    @Override
    public List<VariantInfo> getVariants(final Class<?> source)
    {
        return addVariant(null, JSON);
    }

    @Override
    public float score(final Object source, final Variant target, final Resource resource)
    {
        return target == null || isJson(target) ? 0.8F : -1.0F;
    }

    @Override
    public <T> float score(final Representation source, final Class<T> target, final Resource resource)
    {
        return isJson(source) ? 0.8F : -1.0F;
    }

    @Override
    public <T> T toObject(final Representation source, final Class<T> target, final Resource resource)
            throws IOException
    {
        return gson.fromJson(source.getText(), target);
    }

    @Override
    public Representation toRepresentation(final Object source, final Variant target, final Resource resource)
    {
        // Serialises the whole object to one string here, whereas Restlet's Gson extension returns
        // a GsonRepresentation.
        return new StringRepresentation(gson.toJson(source), MediaType.APPLICATION_JSON);
    }
}
