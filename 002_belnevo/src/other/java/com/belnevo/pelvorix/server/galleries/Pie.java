/*
 * Exposes the settings of an internal pie gallery object through getters, setters and reset
 * methods, each of which passes straight through to the object held in nativePie. Enum settings
 * are mapped to the public enum on the way out by that enum's Resolver.getEnumValue, and to the
 * raw value on the way in by getUnderlyingValue. A null enum argument is rejected with
 * IllegalArgumentException. The template is one stored value that can be read three ways (as a
 * wrapper object, as a preset enum or as a string) and written through three setTemplate
 * overloads. The wrapper and the wrapped object are linked through mApiObject, which the nested
 * Resolver uses to convert between them.
 */
package com.belnevo.pelvorix.server.galleries;

public final class Pie implements com.belnevo.pelvorix.server.IExtension, com.belnevo.pelvorix.server.IGallery
{
    public Pie()
    {
        // Creates a fresh internal pie and passes it to the wrapping constructor, which sets up
        // the back-link.
        this(new com.belnevo.pelvorix.server.internal.Galleries.Pie());
    }
    public int getDoughnutThickness ()
    {
        return this.nativePie.getDoughnutThickness();
    }
    
    public void setDoughnutThickness(int value)
    {
        this.nativePie.setDoughnutThickness(value);
    }
    
    public com.belnevo.pelvorix.server.galleries.ExplodingMode getExplodingMode ()
    {
        // The internal mode is converted back to the public enum by ExplodingMode's Resolver.
        return com.belnevo.pelvorix.server.galleries.ExplodingMode.Resolver.getEnumValue(this.nativePie.getExplodingMode());
    }
    
    public void setExplodingMode(com.belnevo.pelvorix.server.galleries.ExplodingMode value)
    {
        if (value == null)
          throw new IllegalArgumentException();
        this.nativePie.setExplodingMode(value.getUnderlyingValue());
    }
    
    public int getLabelLineBreak ()
    {
        return this.nativePie.getLabelLineBreak();
    }
    
    public void setLabelLineBreak(int value)
    {
        this.nativePie.setLabelLineBreak(value);
    }
    
    public boolean isLabelsInside ()
    {
        return this.nativePie.isLabelsInside();
    }
    
    public void setLabelsInside(boolean value)
    {
        this.nativePie.setLabelsInside(value);
    }
    
    public int getMaximumLabelMargin ()
    {
        return this.nativePie.getMaximumLabelMargin();
    }
    
    public void setMaximumLabelMargin(int value)
    {
        this.nativePie.setMaximumLabelMargin(value);
    }
    
    public boolean isShowLines ()
    {
        return this.nativePie.isShowLines();
    }
    
    public void setShowLines(boolean value)
    {
        this.nativePie.setShowLines(value);
    }
    
    public int getSliceSeparation ()
    {
        return this.nativePie.getSliceSeparation();
    }
    
    public void setSliceSeparation(int value)
    {
        this.nativePie.setSliceSeparation(value);
    }
    
    public boolean isSquare ()
    {
        return this.nativePie.isSquare();
    }
    
    public void setSquare(boolean value)
    {
        this.nativePie.setSquare(value);
    }
    
    public boolean isStacked ()
    {
        return this.nativePie.isStacked();
    }
    
    public void setStacked(boolean value)
    {
        this.nativePie.setStacked(value);
    }
    
    public int getStartAngle ()
    {
        return this.nativePie.getStartAngle();
    }
    
    public void setStartAngle(int value)
    {
        this.nativePie.setStartAngle(value);
    }
    
    public com.belnevo.pelvorix.server.galleries.VectorPieValue getTemplate ()
    {
        // Reads the same stored value that getTemplateVectorPieTemplate and getTemplateString
        // read, returned here as a public object through VectorPieValue's Resolver.
        return (com.belnevo.pelvorix.server.galleries.VectorPieValue) com.belnevo.pelvorix.server.galleries.VectorPieValue.Resolver.getAPIObject(this.nativePie.getVectorPieValue());
    }
    
    public void setTemplate(com.belnevo.pelvorix.server.galleries.VectorPieValue value)
    {
        // This overload does not check for null: the argument goes through VectorPieValue's
        // Resolver, and whatever that returns is stored as the template.
        this.nativePie.setVectorPieValue((com.belnevo.pelvorix.server.internal.Galleries.VectorPieValue) com.belnevo.pelvorix.server.galleries.VectorPieValue.Resolver.getNETObject(value));
    }
    
    public com.belnevo.pelvorix.server.galleries.VectorPieTemplate getTemplateVectorPieTemplate ()
    {
        // Extracts the preset behind the stored value with presetOf and maps it to the public
        // enum, so this is the preset view of the same template.
        return com.belnevo.pelvorix.server.galleries.VectorPieTemplate.Resolver.getEnumValue(com.belnevo.pelvorix.server.internal.Galleries.VectorPieValue.presetOf(this.nativePie.getVectorPieValue()));
    }
    public String getTemplateString ()
    {
        // The string view of the stored template, produced by templateOf.
        return com.belnevo.pelvorix.server.internal.Galleries.VectorPieValue.templateOf(this.nativePie.getVectorPieValue());
    }
    
    /**
     * All three setTemplate overloads replace the one stored value; this one builds it from a
     * preset through ofPreset.
     */
    public void setTemplate(com.belnevo.pelvorix.server.galleries.VectorPieTemplate preset)
    {
        if (preset == null)
          throw new IllegalArgumentException();
        this.nativePie.setVectorPieValue(com.belnevo.pelvorix.server.internal.Galleries.VectorPieValue.ofPreset(preset.getUnderlyingValue()));
    }
    
    public void setTemplate(String template)
    {
        // The string goes to ofTemplate without a check, so the result for a null or malformed
        // string depends on ofTemplate.
        this.nativePie.setVectorPieValue(com.belnevo.pelvorix.server.internal.Galleries.VectorPieValue.ofTemplate(template));
    }
    
    /**
     * Each reset method asks the wrapped pie to restore one setting. resetFlags and resetShadows
     * have no matching getter or setter in this class.
     */
    public void resetDoughnutThickness()
    {
        this.nativePie.resetDoughnutThickness();
    }

    public void resetExplodingMode()
    {
        this.nativePie.resetExplodingMode();
    }

    public void resetFlags()
    {
        this.nativePie.resetFlags();
    }

    public void resetLabelLineBreak()
    {
        this.nativePie.resetLabelLineBreak();
    }

    public void resetLabelsInside()
    {
        this.nativePie.resetLabelsInside();
    }

    public void resetMaximumLabelMargin()
    {
        this.nativePie.resetMaximumLabelMargin();
    }

    public void resetShadows()
    {
        this.nativePie.resetShadows();
    }

    public void resetShowLines()
    {
        this.nativePie.resetShowLines();
    }

    public void resetSliceSeparation()
    {
        this.nativePie.resetSliceSeparation();
    }

    public void resetSquare()
    {
        this.nativePie.resetSquare();
    }

    public void resetStacked()
    {
        this.nativePie.resetStacked();
    }

    public void resetStartAngle()
    {
        this.nativePie.resetStartAngle();
    }

    public void resetTemplate()
    {
        // Restores the single stored value that all three template getters read.
        this.nativePie.resetTemplate();
    }

    @Override
    public String toString()
    {
        return this.nativePie.ToString();
    }
    
    /**
     * The wrapped pie that every accessor and reset method in this class uses; it is set once, by
     * the constructor.
     */
    protected com.belnevo.pelvorix.server.internal.Galleries.Pie nativePie = null;
    
    static 
    {
        // Runs when the class is loaded, so the type pair is registered before any Pie can be
        // built.
        Pie.Resolver.init();
    }
    
    public Pie(com.belnevo.pelvorix.server.internal.Galleries.Pie value)
    {
        this.nativePie = value;
        // value must not be null; storing the back-link dereferences it.
        this.nativePie.mApiObject = this;
    }

    @Override
    public boolean equals(Object obj)
    {
        Pie other = obj instanceof Pie ? (Pie)obj : null;
        if(other == null)
        {
            return false;
        } else
        {
            // Equality is delegated, so separate wrappers around equal internal pies compare
            // equal.
            return this.nativePie.Equals(other.nativePie);
        }
    }

    @Override
    public int hashCode()
    {
        return java.util.Objects.hashCode(this.nativePie);
    }

    public static class Resolver implements com.belnevo.sfxnet.internal.ObjectResolver
    {

        public static void init()
        {
            com.belnevo.sfxnet.internal.TypeRegistry.register(Pie.class, com.belnevo.pelvorix.server.internal.Galleries.Pie.class);
        }

        public static Object getNETObject(Object obj)
        {
            if ( obj == null)
            {
                return null;
            } else if ( obj instanceof Pie)
            {
                // Unwraps to the internal pie; any argument that is neither null nor a Pie is
                // rejected.
                return ((Pie) obj).nativePie;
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
            } else if (( obj instanceof com.belnevo.pelvorix.server.internal.Galleries.Pie) && ((com.belnevo.pelvorix.server.internal.Galleries.Pie) obj).mApiObject != null)
            {
                // Returns the wrapper that the constructor recorded, so one internal pie maps to
                // one wrapper.
                return ((com.belnevo.pelvorix.server.internal.Galleries.Pie) obj).mApiObject;
            } else if ( obj instanceof com.belnevo.pelvorix.server.internal.Galleries.Pie)
            {
                // The new wrapper's constructor sets mApiObject, so later calls reuse it through
                // the branch above.
                return new Pie((com.belnevo.pelvorix.server.internal.Galleries.Pie) obj);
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
            // Created lazily and cached, so every caller receives the same instance.
            if ( cachedResolver == null)
            {
                cachedResolver = new Resolver();
            }

            return cachedResolver;
        }

        private static com.belnevo.sfxnet.internal.ObjectResolver cachedResolver = null;
    }

}
