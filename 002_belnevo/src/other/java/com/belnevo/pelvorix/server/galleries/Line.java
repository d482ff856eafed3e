/*
 * Wraps an internal gallery line object in a public API class and forwards every property call to
 * it. Each constructor ends in the wrapping constructor, which links the internal object back to
 * its wrapper. Templates are stored as one vector line value, set from a value object, a preset or
 * a template name and read back as any of the three. The nested Resolver converts between wrapper
 * and internal object and reuses an existing wrapper.
 */
package com.belnevo.pelvorix.server.galleries;

public final class Line implements com.belnevo.pelvorix.server.IExtension, com.belnevo.pelvorix.server.IGallery
{
    public Line()
    {
        // Creates a fresh internal line and chains to the wrapping constructor so the back-link is
        // set.
        this(new com.belnevo.pelvorix.server.internal.Galleries.Line());
    }
    public Line(boolean flags)
    {
        this(new com.belnevo.pelvorix.server.internal.Galleries.Line(flags));
    }
    public com.belnevo.pelvorix.server.galleries.VectorLineValue getTemplate ()
    {
        // Converts the stored internal value into its API form through the VectorLineValue
        // resolver.
        return (com.belnevo.pelvorix.server.galleries.VectorLineValue) com.belnevo.pelvorix.server.galleries.VectorLineValue.Resolver.getAPIObject(this.nativeLine.getVectorLineValue());
    }
    
    public void setTemplate(com.belnevo.pelvorix.server.galleries.VectorLineValue value)
    {
        this.nativeLine.setVectorLineValue((com.belnevo.pelvorix.server.internal.Galleries.VectorLineValue) com.belnevo.pelvorix.server.galleries.VectorLineValue.Resolver.getNETObject(value));
    }
    
    public com.belnevo.pelvorix.server.galleries.VectorLineTemplate getTemplateVectorLineTemplate ()
    {
        // Reads the same stored value as getTemplateString; this one extracts its preset.
        return com.belnevo.pelvorix.server.galleries.VectorLineTemplate.Resolver.getEnumValue(com.belnevo.pelvorix.server.internal.Galleries.VectorLineValue.presetOf(this.nativeLine.getVectorLineValue()));
    }
    public String getTemplateString ()
    {
        // Extracts the template name from the stored value.
        return com.belnevo.pelvorix.server.internal.Galleries.VectorLineValue.templateOf(this.nativeLine.getVectorLineValue());
    }
    
    public void setTemplate(com.belnevo.pelvorix.server.galleries.VectorLineTemplate preset)
    {
        // A null preset is rejected before nativeLine is touched, so the stored value stays as it
        // was.
        if (preset == null)
          throw new IllegalArgumentException();
        this.nativeLine.setVectorLineValue(com.belnevo.pelvorix.server.internal.Galleries.VectorLineValue.ofPreset(preset.getUnderlyingValue()));
    }
    
    public void setTemplate(String template)
    {
        // Unlike the preset overload, the name is passed to ofTemplate without a null check here.
        this.nativeLine.setVectorLineValue(com.belnevo.pelvorix.server.internal.Galleries.VectorLineValue.ofTemplate(template));
    }
    
    @Override
    public String toString()
    {
        return this.nativeLine.ToString();
    }
    
    protected com.belnevo.pelvorix.server.internal.Galleries.Line nativeLine = null;
    
    static 
    {
        // Runs on class initialization, so the Line pairing is registered with TypeRegistry before
        // any instance is built.
        Line.Resolver.init();
    }
    
    public Line(com.belnevo.pelvorix.server.internal.Galleries.Line value)
    {
        this.nativeLine = value;
        // The back-link lets getAPIObject return this same wrapper for this internal object.
        this.nativeLine.mApiObject = this;
    }

    @Override
    public boolean equals(Object obj)
    {
        // Null or any non-Line object yields false.
        Line other = obj instanceof Line ? (Line)obj : null;
        if(other == null)
        {
            return false;
        } else
        {
            return this.nativeLine.Equals(other.nativeLine);
        }
    }

    @Override
    public int hashCode()
    {
        // Objects.hashCode gives 0 when nativeLine is null.
        return java.util.Objects.hashCode(this.nativeLine);
    }

    public static class Resolver implements com.belnevo.sfxnet.internal.ObjectResolver
    {

        public static void init()
        {
            com.belnevo.sfxnet.internal.TypeRegistry.register(Line.class, com.belnevo.pelvorix.server.internal.Galleries.Line.class);
        }

        public static Object getNETObject(Object obj)
        {
            // Null maps to null; any type other than Line throws.
            if ( obj == null)
            {
                return null;
            } else if ( obj instanceof Line)
            {
                return ((Line) obj).nativeLine;
            } else
            {
                throw new IllegalArgumentException();
            }
        }

        public static Object getAPIObject(Object obj)
        {
            if ( obj == null)
            {
                return null;
            } else if (( obj instanceof com.belnevo.pelvorix.server.internal.Galleries.Line) && ((com.belnevo.pelvorix.server.internal.Galleries.Line) obj).mApiObject != null)
            {
                // An already wrapped internal line returns its existing wrapper.
                return ((com.belnevo.pelvorix.server.internal.Galleries.Line) obj).mApiObject;
            } else if ( obj instanceof com.belnevo.pelvorix.server.internal.Galleries.Line)
            {
                // The new wrapper sets mApiObject, so later calls for this object take the branch
                // above.
                return new Line((com.belnevo.pelvorix.server.internal.Galleries.Line) obj);
            } else
            {
                throw new IllegalArgumentException();
            }
        }

        public Object getNetObject(Object obj)
        {
            return Resolver.getNETObject(obj);
        }

        public Object getApiObject(Object obj)
        {
            return Resolver.getAPIObject(obj);
        }

        public static com.belnevo.sfxnet.internal.ObjectResolver getResolver()
        {
            // The shared Resolver is created on the first call and reused after that.
            if ( cachedResolver == null)
            {
                cachedResolver = new Resolver();
            }

            return cachedResolver;
        }

        private static com.belnevo.sfxnet.internal.ObjectResolver cachedResolver = null;
    }

}
