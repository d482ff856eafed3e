/*
 * Presents an internal pyramid gallery object as a public gallery type. Its getters, setters and
 * reset methods all pass through to the object held in nativePyramid. PyramidStyle values cross
 * over through the enum's Resolver on reads and through getUnderlyingValue on writes, with null
 * rejected. The template is one stored value, reached through getTemplateValue and
 * setTemplateValue, that can be read as a wrapper object, a preset enum or a string, and written
 * through three setTemplate overloads. The wrapper and the wrapped object point at each other
 * through mApiObject, which the nested Resolver relies on, and loading the class registers both
 * types with TypeRegistry.
 */
package com.belnevo.pelvorix.server.galleries;

public final class Pyramid implements com.belnevo.pelvorix.server.IExtension, com.belnevo.pelvorix.server.IGallery
{
    public Pyramid()
    {
        // Builds a fresh internal pyramid and wraps it, so this form also goes through the
        // back-link setup.
        this(new com.belnevo.pelvorix.server.internal.Galleries.Pyramid());
    }
    public int getFaces ()
    {
        return this.nativePyramid.getFaces();
    }
    
    public void setFaces(int value)
    {
        this.nativePyramid.setFaces(value);
    }
    
    public boolean isInverted ()
    {
        // The public isInverted reads the wrapped object's getInverted; the names differ, but it
        // is the same setting that setInverted writes.
        return this.nativePyramid.getInverted();
    }
    
    public void setInverted(boolean value)
    {
        this.nativePyramid.setInverted(value);
    }
    
    public int getSeparation ()
    {
        return this.nativePyramid.getSeparation();
    }
    
    public void setSeparation(int value)
    {
        this.nativePyramid.setSeparation(value);
    }
    
    public boolean isShadow2D ()
    {
        return this.nativePyramid.isShadow2D();
    }
    
    public void setShadow2D(boolean value)
    {
        this.nativePyramid.setShadow2D(value);
    }
    
    public com.belnevo.pelvorix.server.galleries.PyramidStyle getStyle ()
    {
        // Maps the internal style back to the public enum through PyramidStyle's Resolver.
        return com.belnevo.pelvorix.server.galleries.PyramidStyle.Resolver.getEnumValue(this.nativePyramid.getStyle());
    }
    
    public void setStyle(com.belnevo.pelvorix.server.galleries.PyramidStyle value)
    {
        if (value == null)
          throw new IllegalArgumentException();
        this.nativePyramid.setStyle(value.getUnderlyingValue());
    }
    
    public com.belnevo.pelvorix.server.galleries.VectorPyramidValue getTemplate ()
    {
        // Returns the stored template as a public object by passing the value from
        // getTemplateValue through VectorPyramidValue's Resolver.
        return (com.belnevo.pelvorix.server.galleries.VectorPyramidValue) com.belnevo.pelvorix.server.galleries.VectorPyramidValue.Resolver.getAPIObject(this.nativePyramid.getTemplateValue());
    }
    
    public void setTemplate(com.belnevo.pelvorix.server.galleries.VectorPyramidValue value)
    {
        // This overload makes no null check; whatever VectorPyramidValue's Resolver returns for
        // the argument becomes the stored template.
        this.nativePyramid.setTemplateValue((com.belnevo.pelvorix.server.internal.Galleries.VectorPyramidValue) com.belnevo.pelvorix.server.galleries.VectorPyramidValue.Resolver.getNETObject(value));
    }
    
    public com.belnevo.pelvorix.server.galleries.VectorPyramidTemplate getTemplateVectorPyramidTemplate ()
    {
        // The preset view of the same stored value, taken from getPresetOf and mapped to the
        // public enum.
        return com.belnevo.pelvorix.server.galleries.VectorPyramidTemplate.Resolver.getEnumValue(com.belnevo.pelvorix.server.internal.Galleries.VectorPyramidValue.getPresetOf(this.nativePyramid.getTemplateValue()));
    }
    public String getTemplateString ()
    {
        // The string view of the same stored value, produced by getTemplateOf.
        return com.belnevo.pelvorix.server.internal.Galleries.VectorPyramidValue.getTemplateOf(this.nativePyramid.getTemplateValue());
    }
    
    /**
     * Like the other two overloads, this replaces the one stored template; here it is built from
     * the preset's raw value by fromPreset.
     */
    public void setTemplate(com.belnevo.pelvorix.server.galleries.VectorPyramidTemplate preset)
    {
        if (preset == null)
          throw new IllegalArgumentException();
        this.nativePyramid.setTemplateValue(com.belnevo.pelvorix.server.internal.Galleries.VectorPyramidValue.fromPreset(preset.getUnderlyingValue()));
    }
    
    public void setTemplate(String template)
    {
        // The string is handed to fromTemplate unchecked, so handling of null or malformed input
        // is left to fromTemplate.
        this.nativePyramid.setTemplateValue(com.belnevo.pelvorix.server.internal.Galleries.VectorPyramidValue.fromTemplate(template));
    }
    
    public void resetDistributeHeight()
    {
        // This class has no getter or setter for DistributeHeight; the only way to reach that
        // setting here is this reset.
        this.nativePyramid.resetDistributeHeight();
    }

    public void resetFaces()
    {
        this.nativePyramid.resetFaces();
    }

    public void resetSeparation()
    {
        this.nativePyramid.resetSeparation();
    }

    public void resetShadow2D()
    {
        this.nativePyramid.resetShadow2D();
    }

    public void resetStyle()
    {
        this.nativePyramid.resetStyle();
    }

    @Override
    public String toString()
    {
        return this.nativePyramid.ToString();
    }
    
    /**
     * The wrapped pyramid that every member of this class uses; only the constructor sets it.
     */
    protected com.belnevo.pelvorix.server.internal.Galleries.Pyramid nativePyramid = null;
    
    static 
    {
        // Runs at class loading, before any constructor, so the type pair is registered first.
        Pyramid.Resolver.init();
    }
    
    public Pyramid(com.belnevo.pelvorix.server.internal.Galleries.Pyramid value)
    {
        this.nativePyramid = value;
        // value must not be null, because storing the back-link dereferences it.
        this.nativePyramid.mApiObject = this;
    }

    @Override
    public boolean equals(Object obj)
    {
        Pyramid other = obj instanceof Pyramid ? (Pyramid)obj : null;
        if(other == null)
        {
            return false;
        } else
        {
            // Equality is delegated to the wrapped pyramids, not to wrapper identity.
            return this.nativePyramid.Equals(other.nativePyramid);
        }
    }

    @Override
    public int hashCode()
    {
        return java.util.Objects.hashCode(this.nativePyramid);
    }

    public static class Resolver implements com.belnevo.sfxnet.internal.ObjectResolver
    {

        public static void init()
        {
            com.belnevo.sfxnet.internal.TypeRegistry.register(Pyramid.class, com.belnevo.pelvorix.server.internal.Galleries.Pyramid.class);
        }

        public static Object getNETObject(Object obj)
        {
            if ( obj == null)
            {
                return null;
            } else if ( obj instanceof Pyramid)
            {
                return ((Pyramid) obj).nativePyramid;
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
            } else if (( obj instanceof com.belnevo.pelvorix.server.internal.Galleries.Pyramid) && ((com.belnevo.pelvorix.server.internal.Galleries.Pyramid) obj).mApiObject != null)
            {
                // Returns the wrapper recorded by the constructor, so one internal pyramid always
                // yields the same wrapper here.
                return ((com.belnevo.pelvorix.server.internal.Galleries.Pyramid) obj).mApiObject;
            } else if ( obj instanceof com.belnevo.pelvorix.server.internal.Galleries.Pyramid)
            {
                // The constructor records the new wrapper in mApiObject, so the next call takes
                // the branch above.
                return new Pyramid((com.belnevo.pelvorix.server.internal.Galleries.Pyramid) obj);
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
            // Lazily created and cached, so every caller shares one instance.
            if ( cachedResolver == null)
            {
                cachedResolver = new Resolver();
            }

            return cachedResolver;
        }

        private static com.belnevo.sfxnet.internal.ObjectResolver cachedResolver = null;
    }

}
