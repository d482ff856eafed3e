/*
 * Holds a chart's highlight settings and runtime highlight state: a bit word of HighlightFlags, a
 * speed value and optional PointAttributes, all mirrored into a PropertyManager column store so
 * they can be persisted, reset to defaults and bound. Highlight requests arrive through
 * applyHighlight, setObjectHighlighted and endSource, which all funnel into updateHighlight; it
 * records the resolver, builds the mode word and raises the change event, while release and reset
 * undo it. resolveIndex keeps a nesting depth that suppresses the Enabled bit while nested and
 * restores it from UserEnabled at depth zero. setContext resolves gallery-supplied
 * PointAttributes, caches them per gallery index and mode, and applies them together with the
 * instance's own PointAttributes to an element.
 */
package com.belnevo.pelvorix.server.internal;

import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms_8;
import com.belnevo.pelvorix.server.internal.Internal.Highlight.IHighlightManager;
import com.belnevo.pelvorix.server.internal.Internal.Highlight.IHighlightObject;
import com.belnevo.pelvorix.server.internal.Internal.Highlight.IHighlightResolver;
import com.belnevo.pelvorix.server.internal.Internal.Highlight.IHighlightSource;
import com.belnevo.pelvorix.server.internal.Internal.IAmbient;
import com.belnevo.pelvorix.server.internal.Internal.IGalleryType;
import com.belnevo.pelvorix.server.internal.Internal.IGalleryTypeEx;
import com.belnevo.pelvorix.server.internal.Internal.IHitTestElement;
import com.belnevo.pelvorix.server.internal.Internal.IRequiresAmbient;
import com.belnevo.server.internal.Internal.IPersistReader;
import com.belnevo.server.internal.Internal.IPersistWriter;
import com.belnevo.server.internal.Internal.IPersistable;
import com.belnevo.server.internal.Internal.IPropertyManagerContainer;
import com.belnevo.server.internal.PropertyManager;
import com.belnevo.sfxnet.System.Drawing.Point;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.System.Type;
import com.belnevo.sfxnet.internal.Disposable;
import com.belnevo.sfxnet.internal.ChartItem;
import com.belnevo.sfxnet.internal.DataItem;
import com.belnevo.sfxnet.internal.CloneableValue;
import com.belnevo.sfxnet.internal.MethodDelegate;
import com.belnevo.sfxnet.internal.Interlocked;

import java.util.Arrays;
import java.util.EnumSet;

public final class HighlightAttributes extends com.belnevo.sfxnet.System.Object  implements IHighlightManager, IRequiresAmbient, IPersistable, IPropertyManagerContainer, Disposable
{
	/**
	 * Property names in column order; the name at position i must match the PropertyIndex constant
	 * with value i, because the constructor hands this array to the PropertyManager.
	 */
	private static String[] propertyNames = null;
	static 
	{
		propertyNames = new String[] {"Flags", "Speed", "PointAttributes", "Dimmed", "Enabled", "IgnorePointAttributes"};		
	}
	
	/**
	 * Replaces the store with a fresh PropertyManager; _initializeValueTypeFields calls this.
	 */
	public void initPersistStore() 
	{
		this.persistStore = new PropertyManager();
	}
	/** columns for persistStore **/
	static final class PropertyIndex extends com.belnevo.sfxnet.System.Object 
	{
		private PropertyIndex()
		{			
		}
		
		/** column 0 **/
		public static final int Flags 					= 0;
		/** column 1 **/
		public static final int Speed 					= 1;
		/** column 2 **/
		public static final int PointAttributes 		= 2;
		/** column 3 **/
		public static final int Dimmed 					= 3;
		/** column 4 **/
		public static final int Enabled 				= 4;
		/** column 5 **/
		public static final int IgnorePointAttributes 	= 5;
		
		public static Assembly GetAssembly() 
		{
			return new PelvoRix_WebForms_8();
		}
	}		
	
	enum HighlightFlags
	{ //HighlightFlags enum has values equal to underlying, so enum supports the same sets of flags
		Dimmed(2),
		Url(4),
		Enabled(256),
		IgnoreNext(512),
		Ignored(1024),
		UserEnabled(2048),
		PerSeries(4096),
		IgnorePointAttributes(8192),
		/**
		 * Serialized is Dimmed|Enabled|UserEnabled|IgnorePointAttributes = 2+256+2048+8192 =
		 * 10498, and Default drops IgnorePointAttributes, giving 2+256+2048 = 2306; both agree
		 * with the literals in Underlying.
		 */
		Serialized(Underlying.Dimmed | Underlying.Enabled | Underlying.UserEnabled | Underlying.IgnorePointAttributes),
		Default(Underlying.Dimmed | Underlying.Enabled | Underlying.UserEnabled);
		
		/**
		 * Mutable int wrapper used as the enum's value type; mValue can hold any combination of
		 * bits, not only one constant's mask.
		 */
		public static class Underlying extends com.belnevo.sfxnet.System.Enum
		{
			public static final int Dimmed         = 2;         
			public static final int Url            = 4;            
			public static final int Enabled        = 256;        
			public static final int IgnoreNext     = 512;     
			public static final int Ignored        = 1024;        
			public static final int UserEnabled    = 2048;    
			public static final int PerSeries      = 4096;      
			public static final int IgnorePointAttributes  = 8192;  
			public static final int Serialized     = 10498;     
			public static final int Default        = 2306;        
			
			
			public int mValue;
			
			public Underlying()
			{
				this(0);
			}

			public Underlying(int value)
			{
				this.mValue = value;
			}
			
			/**
			 * Copies the mask out of the constant's own Underlying into this new object, so later
			 * changes to this object leave the constant unchanged.
			 */
			public Underlying(HighlightFlags enum_)
			{
				this.copyFrom(enum_.mUnderlyingValue);
			}
			
			/**
			 * Copies base state first, then the mask; from must be an Underlying or the cast
			 * throws ClassCastException.
			 */
			@Override
			public com.belnevo.sfxnet.System.Object _shallowCopyFrom(com.belnevo.sfxnet.System.Object from) 
			{
				super._shallowCopyFrom(from);
		        
				this.mValue = ((Underlying)from).mValue;
				return this;
			}

			public Underlying copyFrom(Underlying from)
			{
				return (Underlying) _shallowCopyFrom(from);
			}
			public Underlying copy() 
			{
				return (Underlying)_memberwiseClone();
			}
		
			public static Underlying of(int value)
			{
				return new Underlying(value);
			}
			
			public static int getValue(Underlying underlyingEnum)
			{
				return underlyingEnum.mValue;
			}
			
			public static int intOf(com.belnevo.sfxnet.System.Enum underlyingEnum)
			{
				return getValue((Underlying)underlyingEnum);
			}
			
			public static int intOf(com.belnevo.sfxnet.System.Object jthisOrEnum)
			{
				return getValue((Underlying)jthisOrEnum);
			}
			

	        public boolean isFlags()
	        {
	    		return true;
	        }		
			
			public static Underlying fromFlags(HighlightFlags flag)
			{
				return flag.mUnderlyingValue;
			}
			
			/**
			 * ORs the masks of all members; an empty set gives 0, and overlapping bits collapse,
			 * so {Default, Dimmed} gives 2306 | 2 = 2306.
			 */
			public static Underlying fromSet(EnumSet<HighlightFlags> set)
			{
				int sum = 0;
				
				for(HighlightFlags flag : set)
				{
					sum |= flag.mUnderlyingValue.mValue;
				}
				
				return new Underlying(sum);
			}

			/**
			 * Needs an exact match with one constant's mask: 2306 returns Default, but 6
			 * (Dimmed|Url) or 0 matches no constant and throws IllegalArgumentException.
			 */
			public static HighlightFlags toFlag(Underlying self)
			{
				for (HighlightFlags flag :  HighlightFlags.values())
				{
					if (flag.mUnderlyingValue.mValue == self.mValue)
					{
						return flag;
					}
				}
				
				throw new IllegalArgumentException();
			}

			/**
			 * Decomposes a mask by walking the constants in declaration order and taking each
			 * whose bits are all still present, then removing those bits. For 2306: Dimmed leaves
			 * 2304, Enabled leaves 2048, UserEnabled leaves 0, so the result is {Dimmed, Enabled,
			 * UserEnabled}. Every composite is declared after its single-bit parts, so its bits
			 * are already gone when it is tested and Serialized or Default never appear; bits
			 * matching no constant are dropped.
			 */
			public static EnumSet<HighlightFlags> toSet(Underlying self) 
			{
	            HighlightFlags[] enums = HighlightFlags.values();
	            // Sorting enum constants uses their ordinal order, so the array stays in
	            // declaration order, which the subtraction below relies on.
	            Arrays.sort(enums);   
	                       
	            EnumSet<HighlightFlags> result = EnumSet.noneOf(HighlightFlags.class);
	        
	            int mask = self.mValue;
	                
	            for (HighlightFlags value : enums) 
	            {
	        		if ((value.mUnderlyingValue.mValue & mask) == value.mUnderlyingValue.mValue) 
	        		{
	        			mask -= value.mUnderlyingValue.mValue;
	        			result.add(value);
	        		}
	        	}
	                
	        	return result;
			}
			
			public Enum<?> toEnum()
			{
				return toFlag(this);
			}
			
			public EnumSet<?> toEnumSet()
			{
				return toSet(this);
			}
			
		    /**
		     * Equal only to an object whose class is exactly Underlying and whose mask matches;
		     * null and subclasses compare unequal.
		     */
		    @Override
		    protected boolean equalsUnderlying(com.belnevo.sfxnet.System.Object another)
		    {
		        if(null == another)
		        {
		            return false;
		        }
		        if(!another.getClass().equals(Underlying.class))
		        {
		            return false;
		        }
		        
		        int otherValue = ((Underlying)another).mValue;

		        return this.mValue == otherValue;
		    }
		    
		    /**
		     * Built from the class hash and the mask, so two objects equal under equalsUnderlying
		     * hash alike.
		     */
		    @Override
		    protected int computeHash()
		    {
		        return Underlying.class.hashCode() + this.mValue;
		    }
			
			
		    public static Assembly GetAssembly() 
		    {
		        return new PelvoRix_WebForms_8();
		    }			
			 
			@Override
			public com.belnevo.sfxnet.System.Enum cloneEnum() 
			{
				return copy();
			}

		    @Override
		    public CloneableValue cloneValue()
		    {
		    	return copy();
		    }

		}
		
	    /**
	     * Each constant gets its own Underlying instance built from the given mask.
	     */
	    HighlightFlags(int mask) 
	    {
	         this.mUnderlyingValue = new Underlying(mask);
	    }

	    public final Underlying mUnderlyingValue;	    

	}
	
	
	/**
	 * Mutable record of one property visit: the target node, its level and index, and three state
	 * flags that applyProperty reads and rewrites.
	 */
	static class PropertyNode
	{
		public DataItem node = null;
		public int level = 0;
		public int index = 0;
		public boolean initialized = false;
		public boolean resolved = false;
		public boolean modified = false;
		

		private PropertyNode(DataItem node, int level, int index, boolean initialized, boolean resolved, boolean modified)
		{
			this.node = node;
			this.level = level;
			this.index = index;
			this.initialized = initialized;
			this.resolved = resolved;
			this.modified = modified;
		}
		
		public boolean getResolved()
		{
			return resolved;
		}
		
		public boolean getModified()
		{
			return modified;
		}
		
	}
	
	private int flags = 0; // HighlightFlags.Underlying bits
	/**
	 * Multicast change handler; null when no listener is attached, in which case notifyChanged
	 * raises nothing.
	 */
	private HighlightEventHandler changeHandler = null;
	/**
	 * lastMode and lastIndex form the cache key for resolvedPointAttributes in setContext;
	 * resetResolved sets lastIndex to -1 to force a recompute.
	 */
	private int lastMode = 0;
	private Chart chart = null;
	private int lastIndex = 0;
	/**
	 * PointAttributes obtained from the gallery for the cached key; null when the gallery supplied
	 * none.
	 */
	private PointAttributes resolvedPointAttributes = null;
	private IHighlightSource highlightSource = null;
	/**
	 * Nesting count maintained by resolveIndex; while it is above zero the Enabled bit stays
	 * cleared.
	 */
	private int highlightDepth = 0;
	
	/**
	 * Runtime mode word: bit 0 marks an active highlight, the low three bits are overwritten from
	 * flags & 7, and updateHighlight also ORs in the event's own mode bits.
	 */
	private int mode = 0;
	
	private PointAttributes pointAttributes = null;
	private IHighlightResolver resolver = null;
	private int speed = 0; //HighlightSpeed
	/**
	 * Per-property store with the six PropertyIndex columns; setters pass values through it and
	 * keep what it returns.
	 */
	private PropertyManager persistStore = new PropertyManager();

	public HighlightAttributes() 
	{
		this(null);
	}
	
	/**
	 * Starts with speed 4 and the Default flags 2306 (Dimmed, Enabled, UserEnabled); setFlags
	 * writes only the field, not the store. chart is null through the no-argument constructor
	 * until setAmbient supplies one.
	 */
	public HighlightAttributes(Chart chart)
	{
		persistStore.initialize(propertyNames, new int[]{});
		
		int hightlightSpeed = 4;
		this.speed = hightlightSpeed;
		
		setFlags(HighlightFlags.Underlying.Default);
		
		this.chart = chart;
	}

	public int getMode()
	{
		return mode;
	}

	public IHighlightResolver getResolver()
	{
		return resolver;
	}
	
	public boolean isDimmed()
	{
		
		// Reads the flag word directly, e.g. the default 2306 & 2 = 2, so a new instance reports
		// dimmed.
		return ( ( (this.getFlags()) & HighlightAttributes.HighlightFlags.Underlying.Dimmed ) != 0 );
	}

	public void setDimmed(boolean value)
	{
		// The store's returned value is the one applied; setFlag then also records the whole flag
		// word in the Flags column, so this setter touches two columns.
		value = (Boolean)persistStore.setValue(value, HighlightAttributes.PropertyIndex.Dimmed);
		setFlag(HighlightAttributes.HighlightFlags.Underlying.Dimmed, value);
	}	
	

	/** Version-8 name of isHighlightEnabled. */
	public boolean isEnabled() { return isHighlightEnabled(); }

	public boolean isHighlightEnabled()
	{
		// Reports UserEnabled, the user's choice, not Enabled, which resolveIndex clears while
		// nested.
		return ( ( (this.getFlags()) &  HighlightAttributes.HighlightFlags.Underlying.UserEnabled) != 0 );
	}

	public void setEnabled(boolean value)
	{
		value = (Boolean)persistStore.setValue(value, HighlightAttributes.PropertyIndex.Enabled);
		// At depth zero both Enabled and UserEnabled follow the value; while nested only
		// UserEnabled changes, and resolveIndex copies it into Enabled once the depth returns to
		// zero.
		setFlag((this.highlightDepth == 0 ? HighlightAttributes.HighlightFlags.Underlying.Enabled | HighlightAttributes.HighlightFlags.Underlying.UserEnabled : HighlightAttributes.HighlightFlags.Underlying.UserEnabled), value);
	}
	
	private int getFlags()
	{
		return flags;
	}

	private void setFlags(int newFlags)
	{
		flags = newFlags;
	}	
	
    public boolean isIgnorePointAttributes()
    {
        return (this.getFlags() & HighlightAttributes.HighlightFlags.Underlying.IgnorePointAttributes) != 0; //HighlightFlags.IgnorePointAttributes
    }

    public void setIgnorePointAttributes(boolean value)
    {
    	// Same pattern as setDimmed: first its own column, then the whole word in the Flags
    	// column.
    	value = (Boolean)persistStore.setValue(value, HighlightAttributes.PropertyIndex.IgnorePointAttributes);
        setFlag(HighlightAttributes.HighlightFlags.Underlying.IgnorePointAttributes, value);
    }    	

	// bit 0 of the mode marks an active highlight
	public boolean isActive()
	{
		return (this.mode & 1) != 0;
	}

	/** lazily created attributes applied to highlighted points **/
	 public PointAttributes getPointAttributes()
	 {
	     if (pointAttributes == null)
	     {
	         pointAttributes = new PointAttributes();
	     }
	     return pointAttributes;
	 }

	public int getSpeed()
	{
		return this.speed;
	}

	public void setSpeed(int value)
	{
		// The Integer the store returns is what gets kept in the speed field.
		value = (Integer)persistStore.setValue(value, HighlightAttributes.PropertyIndex.Speed);
		this.speed = value;
	}
	
    public boolean isUrl()
    {        
        return ((this.getFlags()) &  HighlightAttributes.HighlightFlags.Underlying.Url) != 0; 
    }

    /**
     * Url has no persistStore column; this changes only the field, then refreshMode copies the low
     * flag bits into mode and raises a change event.
     */
    public void setUrl(boolean value)
    {
        if(value) 
        {
        	setFlags(getFlags() | HighlightAttributes.HighlightFlags.Underlying.Url);
        }
        else 
        {
        	setFlags(getFlags() & ~HighlightAttributes.HighlightFlags.Underlying.Url);
        }
        refreshMode();
    }

    /**
     * Recomputes the gallery PointAttributes only when the element's gallery index or the mode
     * differs from the previous call; otherwise the cached result is reused.
     */
    public void setContext(ElementAttributes attributes)
    {
        if(lastIndex != attributes.galleryType || lastMode != mode)
        {
            resetResolved();
            lastMode = mode;
            lastIndex = attributes.galleryType;
            com.belnevo.sfxnet.System.Object state;
            {
                int index = attributes.galleryType;
                IGalleryType iGalleryType = attributes.galleryMapper;
                IGalleryTypeEx iGalleryTypeEx = null;
                // follow gallery redirections until the point attributes are reached
                while (true)
                {
                    // A Gallery.Underlying result names another gallery index: it is resolved
                    // through the chart's global attributes and the loop queries the returned
                    // gallery again; any other result ends the loop. This path requires chart to
                    // be set.
                    state = iGalleryType.configure(index, 5, this, null);
                    if (state instanceof Gallery.Underlying)
                    {
                        index = Gallery.Underlying.objectToInt(state);
                        GlobalAttributes.GalleryState stateb = new GlobalAttributes.GalleryState(index, iGalleryType, null);
                        this.chart.getGlobalAttributes().resolveGallery(stateb);
                        iGalleryType = stateb.galleryType;
                        iGalleryTypeEx = stateb.galleryTypeEx;
                    }
                    else
                    {
                        break;
                    }
                }
            }
            // The final non-gallery result must be a PointAttributes or null, otherwise the cast
            // throws ClassCastException.
            this.resolvedPointAttributes = (PointAttributes)state;
        }
        // The gallery-resolved attributes are applied first and the instance's own PointAttributes
        // second.
        if (this.resolvedPointAttributes != null)
        {
            this.resolvedPointAttributes.applyTo(attributes);
        }
        if (this.pointAttributes != null)
        {
            this.pointAttributes.applyTo(attributes);
        }
    }

    public int getStateFor(int initialState, com.belnevo.sfxnet.System.Object context)
    {
        // Without a resolver every query answers state 1.
        return this.resolver == null ? 1 : this.resolver.getStateFor(initialState, context);
    }

    public void setHitElement(int id, IHitTestElement element)
    {
    }

    public IHitTestElement findHitElement(HighlightEventArgs2 e)
    {
        return null;
    }

    public int getFlagsFor(int initialFlags, com.belnevo.sfxnet.System.Object context)
    {
        // Without a resolver every query answers flags 0.
        return this.resolver == null ? 0 : this.resolver.getFlagsFor(initialFlags, context);
    }

    /**
     * e must carry a resolver, since updateHighlight calls getStateFor on it whenever Enabled is
     * set.
     */
    public void applyHighlight(com.belnevo.sfxnet.System.Object sender, HighlightEventArgs2 e)
    {
        this.updateHighlight(sender, e, true);
    }

    /**
     * Ends the highlight but leaves the nesting depth as it is, unlike release.
     */
    public void reset(com.belnevo.sfxnet.System.Object sender)
    {
        this.releaseHighlight(sender, false);
    }

    public void addSource(IHighlightSource source)
    {
        // Sets IgnoreNext and remembers the source; only one source is kept, so a later call
        // replaces it.
        this.setFlags(getFlags() | HighlightAttributes.HighlightFlags.Underlying.IgnoreNext);
        this.highlightSource = source;
    }

    /**
     * Adjusts the highlight nesting depth; highlighting is turned off while nested
     * and restored from the user setting when the depth returns to zero.
     */
    public int resolveIndex(int delta)
    {
        // Trace: at depth 0, resolveIndex(1) clears Enabled and returns 1; resolveIndex(-1) then
        // returns 0 and restores Enabled only if UserEnabled is set. resolveIndex(0) at depth 0
        // just re-syncs Enabled with UserEnabled.
        if (this.highlightDepth == 0 && delta > 0)
        {
            this.setFlags(this.getFlags() & ~HighlightAttributes.HighlightFlags.Underlying.Enabled);
        }
        this.highlightDepth += delta;
        if (this.highlightDepth == 0 && delta <= 0)
        {
            if ((this.getFlags() & HighlightAttributes.HighlightFlags.Underlying.UserEnabled) != 0)
            {
                this.setFlags(this.getFlags() | HighlightAttributes.HighlightFlags.Underlying.Enabled);
            }
            else
            {
                this.setFlags(this.getFlags() & ~HighlightAttributes.HighlightFlags.Underlying.Enabled);
            }
        }
        return this.highlightDepth;
    }

    public void removeSource(IHighlightSource source)
    {
    }

    public void activateSource(IHighlightSource source)
    {
    }

    public void setSourceAt(Point sourcePoint, IHighlightSource source)
    {
    }

    /**
     * Builds a request carrying the current resolver; the object decides through isHighlightedBy
     * whether it is highlighted and what resolver e ends up with, and only when it answers true
     * with a resolver is the highlight applied. The sender is the element's hit value when the
     * object is also an IHitTestElement, otherwise null.
     */
    public void setObjectHighlighted(IHighlightObject object, boolean value)
    {
        if(object != null)
        {
            HighlightEventArgs2 e = new HighlightEventArgs2();
            e.setResolver(this.resolver);
            e.setSelected(value);
            IHitTestElement element = object instanceof IHitTestElement ? (IHitTestElement)object: null;
            com.belnevo.sfxnet.System.Object sender = element != null ? element.getHitValue() : null;
            if(object.isHighlightedBy(this.chart, sender, e) && e.getResolver() != null)
            {
                this.updateHighlight(null, e, true);
            }
        }
    }

    public void setAmbient(IAmbient getAmbient)
    {
        // Any ambient that is not a Chart clears the chart reference.
        this.chart = getAmbient instanceof Chart ? (Chart)getAmbient: null;
    }

    /**
     * Clears the cache; lastIndex -1 makes the key differ from any non-negative gallery index on
     * the next setContext.
     */
    private void resetResolved()
    {
        this.resolvedPointAttributes = null;
        lastIndex = -1;
    }

    public void release(com.belnevo.sfxnet.System.Object sender)
    {
        this.releaseHighlight(sender, true);
    }

    /**
     * With doParentClickEvent the depth is first driven back to zero, which re-syncs Enabled with
     * UserEnabled. The active highlight is then dropped only if Enabled is set: mode keeps just
     * flags & 7, where the named flags contribute only Dimmed (2) and Url (4), so bit 0 clears;
     * listeners get an event with mode 0 and the resolver is forgotten.
     */
    private void releaseHighlight(com.belnevo.sfxnet.System.Object sender, boolean doParentClickEvent)
    {
        if(doParentClickEvent)
        {
            ((IHighlightManager)this).resolveIndex(-this.highlightDepth);
        }
        if (this.isActive() && (this.getFlags() & HighlightAttributes.HighlightFlags.Underlying.Enabled) != 0)
        {
            this.mode = this.getFlags() & 7;
            if (this.changeHandler != null)
            {
                this.notifyChanged(sender, new HighlightEventArgs2(0), null);
            }
            this.resolver = null;
        }
    }
	
    private PropertyManager.PropertyState createPersistBuffer()
    {
        // One child entry: the PointAttributes object under column 2, the PointAttributes column,
        // so save, restore, visits and inserts reach it as nested state.
        PropertyManager.PropertyState psThis = new PropertyManager.PropertyState(1);
        
        int pointAttributes = 2;
        psThis.add(this.pointAttributes, pointAttributes);
      
        return psThis;

    }

    /**
     * release(null) returns the depth to zero, so the closing resolveIndex(1) always leaves depth
     * 1 with Enabled cleared.
     */
    public void highlightFromElement(com.belnevo.sfxnet.System.Object point)
    {
        this.release(null);
        IHitTestElement hit = point instanceof IHitTestElement ? (IHitTestElement)point: null;
        if(hit != null)
        {
            // A point that is also PointAttributes is replaced by a PointHotSpot for its series
            // and point before being passed on; chart must be set for this and for the repaint.
            PointAttributes att2 = point instanceof PointAttributes ? (PointAttributes)point: null;
            if( att2 != null)
            {
                hit = new PointHotSpot(this.chart, att2.getSeries(), att2.getPoint(), true, false);
            }
            this.chart.repaint();
            ((IHighlightManager)this).setObjectHighlighted(hit instanceof IHighlightObject ? (IHighlightObject)hit: null, false);
            ((IHighlightManager)this).resolveIndex(1);
        }
    }
    
    /**
     * Runs only when Enabled is set. If a handler is attached and a highlight is active,
     * activating with the same resolver returns early; otherwise listeners get an event with code
     * 256 carrying the old resolver before the new one takes over. PerSeries is then set when the
     * new resolver's state for a fresh position is not 1, and mode is rebuilt and sent to
     * listeners.
     */
    private void updateHighlight(com.belnevo.sfxnet.System.Object sender, HighlightEventArgs2 e, boolean activateIfNeeded)
    {
        if ( (getFlags() & HighlightAttributes.HighlightFlags.Underlying.Enabled) != 0)
        {
            if (this.changeHandler != null && this.isActive())
            {
                // already highlighted by the same resolver
                if (activateIfNeeded &&
                    ((com.belnevo.sfxnet.System.Object)(this.resolver)).Equals((com.belnevo.sfxnet.System.Object)e.getResolver()))
                {
                    return;
                }
                // discard old highlight
                this.mode = getFlags() & 7;
                HighlightEventArgs2 oldHighlight = new HighlightEventArgs2(256);
                oldHighlight.setResolver(this.resolver);
                this.resolver = e.getResolver();
                // notify to cleanup old highlight
                this.resolver = this.notifyChanged(sender, oldHighlight, this.resolver);
            }
            boolean isAutomatic = (this.getFlags() & HighlightFlags.Underlying.PerSeries) != 0;
            int newSelectionValue = e.getResolver().getStateFor(0, new HighlightPosition());
            // Example: with PerSeries clear and a new state of 2, the sides are false and true, so
            // the gallery cache is reset and PerSeries is set below.
            if(isAutomatic != (newSelectionValue != 1))
            {
                this.resetResolved();
            }
            if (newSelectionValue != 1)
            {
                this.setFlags(this.getFlags() | HighlightAttributes.HighlightFlags.Underlying.PerSeries);
            }
            else
            {
                this.setFlags(this.getFlags() & ~HighlightAttributes.HighlightFlags.Underlying.PerSeries);
            }

            // Example: event mode 8 with flags 2306 gives 8 | 1 = 9, then 9 | (2306 & 7 = 2) = 11,
            // which is also written back into e.
            this.mode = e.getMode() | 1;
            this.resolver = e.getResolver();
            this.mode |= (this.getFlags() & 7);

            e.setMode(this.mode);
            this.resolver = notifyChanged(sender, e, this.resolver);
        }
    }


    /**
     * Returns highlight unchanged, so callers assigning the result to resolver keep the reference
     * they passed; events go out only when a handler exists.
     */
    private IHighlightResolver notifyChanged(com.belnevo.sfxnet.System.Object sender, HighlightEventArgs2 e, IHighlightResolver highlight)
    {
        if (this.changeHandler != null)
        {
            this.changeHandler.Invoke(sender, e);
        }
        return highlight;
    }

    /**
     * Re-sends the current highlight only when the resolver reports ready; activateIfNeeded false
     * skips the same-resolver shortcut, so listeners first see the old highlight with code 256 and
     * then the new one.
     */
    public void endSource(IHighlightSource source)
    {
        if (this.resolver != null && this.resolver.isReady())
        {
            HighlightEventArgs2 e = new HighlightEventArgs2(65536);
            e.setResolver(this.resolver);
            this.updateHighlight((com.belnevo.sfxnet.System.Object)source, e, false);
        }
    }

    /**
     * Bits 0 to 2 of mode, including the active bit, are replaced by flags & 7. Example: mode 1
     * with flags 2306 becomes 0, then 2, and the event code is 2 | 0x200 = 514.
     */
    public void refreshMode()
    {
        this.mode &= ~7;
        this.mode |= this.getFlags() & 7;
        this.notifyChanged(null, new HighlightEventArgs2(this.mode | 0x200), this.resolver);
    }

	public void resetDimmed()
	{

        // 3 is PropertyIndex.Dimmed; the default offered is the current word with Dimmed set, and
        // the store's answer replaces the whole flag word.
        int dimmed = 3;
        int flags = ((Integer)persistStore.resetValue(dimmed, (this.getFlags() | HighlightAttributes.HighlightFlags.Underlying.Dimmed))).intValue();
        setFlags(flags);	    
	}

	private void saveProperties()
	{
        PropertyManager.PropertyState psThis = this.createPersistBuffer();
        psThis.store(this.persistStore);
	}	

	public void resetEnabled()
	{
        // 4 is PropertyIndex.Enabled; the default sets UserEnabled only, leaving the Enabled bit
        // as resolveIndex left it.
        int enabled = 4;
        int flags = ((Integer)persistStore.resetValue(enabled, (this.getFlags() | HighlightAttributes.HighlightFlags.Underlying.UserEnabled))).intValue();
        setFlags(flags);	    
	}

	public void resetFlags()
	{
        // Column 0 is Flags, and its default is Default, 2306.
        int flags = 0;
        int flagsValue = ((Integer)persistStore.resetValue(flags, HighlightAttributes.HighlightFlags.Underlying.Default)).intValue();
        setFlags(flagsValue);	    
	}

	public void resetIgnorePointAttributes()
	{
        // Column 5 is IgnorePointAttributes; the default clears that bit and keeps all others.
        int ignorePointAttributes = 5;
        int flags = ((Integer)persistStore.resetValue(ignorePointAttributes, this.getFlags() & ~HighlightAttributes.HighlightFlags.Underlying.IgnorePointAttributes)).intValue();
        setFlags(flags);	    
	}

	public void resetSpeed()
	{
        // Column 1 is Speed; the default of 4 matches the constructor.
        int speed = 1;
        this.speed = ((Integer)persistStore.resetValue(speed, 4)).intValue();	    
	}

    public void applyProperties(IPropertyManagerContainer.PropertyManagerArgs e)
    {
        // Fields map across by position: e.recursive to initialized, e.modified to resolved,
        // e.complete to modified; results are copied back along the same pairs.
        PropertyNode bufferNode = new PropertyNode(e.node, e.level, e.index, e.recursive, e.modified, e.complete);
        this.applyProperty(bufferNode);
        e.modified = bufferNode.resolved;
        e.complete = bufferNode.modified;
    }

    /**
     * Visits this object's own columns at the node's level and index, then the PointAttributes
     * child one level deeper at index 0; the child visit's results become the node's results.
     */
    private void applyProperty(PropertyNode node)
    {
        this.persistStore.visit(node.node, node.level, node.index);
        node.modified = false;
        node.resolved = node.modified;
        PropertyManager.PropertyState.PropertyBatchVisit visit = new PropertyManager.PropertyState.PropertyBatchVisit(this.persistStore, node.node, node.level + 1, 0, node.initialized, node.resolved, node.modified);
        PropertyManager.PropertyState psThis = this.createPersistBuffer();
        psThis.visit(visit);
        node.resolved = visit.modified;
        node.modified = visit.complete;
    }

    /**
     * Forwards unchanged: level becomes fromMember, index toMember and recursive throwError.
     */
    public void loadData(ChartItem item, int level, int index, boolean recursive) { applyPropertyBinding(item, level, index, recursive); }

    public void applyPropertyBinding(ChartItem dpi, int fromMember, int toMember, boolean throwError)
    {
        this.applyPropertyAt(dpi, fromMember, toMember, throwError);
    }

    
    /**
     * Own columns are inserted at fromMember/toMember, the PointAttributes child at fromMember + 1
     * with index 0.
     */
    private void applyPropertyAt(ChartItem dpi, int fromMember, int toMember, boolean throwError)
    {
        this.persistStore.insert(dpi, fromMember, toMember);
        PropertyManager.PropertyState psThis = this.createPersistBuffer();
        psThis.insert(this.persistStore, dpi, fromMember + 1, 0, throwError);
    }

    
    /**
     * Flags, Speed and PointAttributes are written whenever the store allows; Dimmed, Enabled and
     * IgnorePointAttributes only when the writer style has bit 2, and they repeat bits already in
     * the Flags word, which is written as the full int.
     */
    private void writeState(IPersistWriter writer) 
    {
        boolean isDeclared = false;
        
        this.persistStore.beginWrite(writer);
        
        int persistFlags = writer.getStyle();
        isDeclared = (persistFlags & 2) != 0;
        if (this.persistStore.canWrite(writer, HighlightAttributes.PropertyIndex.Flags))
        {
            writer.writeEnum("Flags", this.getFlags(), Type.typeOf(HighlightFlags.Underlying.class));
        }
        if (this.persistStore.canWrite(writer, HighlightAttributes.PropertyIndex.Speed))
        {
            writer.writeEnum("Speed", this.speed, Type.typeOf(HighlightSpeed.Underlying.class));
        }
        if (this.persistStore.canWrite(writer, HighlightAttributes.PropertyIndex.PointAttributes))
        {
            writer.writeObject("PointAttributes", this.pointAttributes, Type.typeOf(PointAttributes.class));
        }
        if (isDeclared)
        {
            if (this.persistStore.canWrite(writer, HighlightAttributes.PropertyIndex.Dimmed))
            {
                writer.writeBoolean("Dimmed", this.isDimmed());
            }
            if (this.persistStore.canWrite(writer, HighlightAttributes.PropertyIndex.Enabled))
            {
                writer.writeBoolean("Enabled", this.isHighlightEnabled());
            }
            if (this.persistStore.canWrite(writer, HighlightAttributes.PropertyIndex.IgnorePointAttributes))
            {
                writer.writeBoolean("IgnorePointAttributes", this.isIgnorePointAttributes());
            }
        }
    }
    

	/**
	 * Style bit 2 enables the three boolean entries; a clear bit 1 makes the read implicit, so
	 * each property not found is reset to its default. The booleans are read after Flags and
	 * rewrite single bits of it, so they take precedence when both are present.
	 */
	private void readState(IPersistReader reader) 
	{
        boolean isDeclared = false;

        this.persistStore.beginRead(reader);
        int persistFlags = reader.getStyle();
        isDeclared = (persistFlags & 2) != 0;
        boolean isImplicit = (persistFlags & 1) == 0;
        boolean noFlagsOnEnter = false;
        if (this.persistStore.canRead(reader, HighlightAttributes.PropertyIndex.Flags))
        {
            IPersistReader.EnumProperty loadRequest = new IPersistReader.EnumProperty("Flags", Type.typeOf(HighlightFlags.Underlying.class), noFlagsOnEnter);
            int flagsValue = (int)reader.readEnum(loadRequest);
            // readEnum returns the value while loadRequest.found reports presence; noFlagsOnEnter
            // is reused as this found flag for every property below.
            noFlagsOnEnter = loadRequest.found;
            if (noFlagsOnEnter)
            {
                this.setFlags((Integer)this.persistStore.setValue(flagsValue, HighlightAttributes.PropertyIndex.Flags));
            }
        }
        // In implicit mode a missing Flags entry restores 2306.
        if(isImplicit && !noFlagsOnEnter)
        {
        	this.resetFlags();
        }
        
        noFlagsOnEnter = false;
        if (this.persistStore.canRead(reader, HighlightAttributes.PropertyIndex.Speed))
        {
    		IPersistReader.EnumProperty loadRequest = new IPersistReader.EnumProperty("Speed", Type.typeOf(HighlightSpeed.Underlying.class), noFlagsOnEnter);
            int speedValue = (int)reader.readEnum(loadRequest);
            noFlagsOnEnter = loadRequest.found;
            if (noFlagsOnEnter)
            {
                this.speed = (Integer)this.persistStore.setValue(speedValue, HighlightAttributes.PropertyIndex.Speed);
            }
        }
        if (isImplicit && !noFlagsOnEnter)
        {
        	this.resetSpeed();
        }
        
        noFlagsOnEnter = false;
        if (this.persistStore.canRead(reader, HighlightAttributes.PropertyIndex.PointAttributes))
        {
    		IPersistReader.ObjectProperty loadRequest = new IPersistReader.ObjectProperty("PointAttributes", this.pointAttributes, Type.typeOf(PointAttributes.class), noFlagsOnEnter);        	
            PointAttributes pointAttr = (PointAttributes)reader.readObject(loadRequest);
            noFlagsOnEnter = loadRequest.loaded;
            if (noFlagsOnEnter)
            {
                this.pointAttributes = (PointAttributes)this.persistStore.setValue(pointAttr, HighlightAttributes.PropertyIndex.PointAttributes);
            }
        }
        if (isImplicit && !noFlagsOnEnter)
        {
        	// In implicit mode a missing PointAttributes entry takes the store's reset result,
        	// with null offered as the default.
        	this.pointAttributes = (PointAttributes)this.persistStore.resetValue(HighlightAttributes.PropertyIndex.PointAttributes, null);
        }
                        
        if (isDeclared)
        {
        	noFlagsOnEnter = false;
	        if (this.persistStore.canRead(reader, HighlightAttributes.PropertyIndex.Dimmed))
	        {
	        	IPersistReader.BooleanProperty loadRequest = new IPersistReader.BooleanProperty("Dimmed", false);
	
	            // readBoolean returns whether the entry was found; the value itself comes from
	            // loadRequest.value.
	            boolean dimmed = reader.readBoolean(loadRequest);
	            boolean dimValue = loadRequest.value;
	            noFlagsOnEnter = dimmed;
	            dimmed = dimValue;
	            // Example: flags 2306 with dimmed false gives 2304; the whole word is what gets
	            // stored in the Dimmed column.
	            int flags = dimmed ? this.getFlags() | HighlightAttributes.HighlightFlags.Underlying.Dimmed :
	                this.getFlags() & ~HighlightAttributes.HighlightFlags.Underlying.Dimmed;
	            if (noFlagsOnEnter)
	            {
	                this.setFlags((Integer)this.persistStore.setValue(flags, HighlightAttributes.PropertyIndex.Dimmed));
	            }
	        }
	        if (isImplicit && !noFlagsOnEnter)
	        {
	        	// resetDimmed ORs into the word already read, so an implicit read with no Dimmed
	        	// entry ends with Dimmed set.
	        	this.resetDimmed();
	        }
	        
	        noFlagsOnEnter = false;
	        if (this.persistStore.canRead(reader, HighlightAttributes.PropertyIndex.Enabled))
	        {
	        	IPersistReader.BooleanProperty loadRequest = new IPersistReader.BooleanProperty("Enabled", false);
	            boolean enabled = reader.readBoolean(loadRequest);
	            boolean enValue = loadRequest.value;
	            noFlagsOnEnter = enabled;
	            enabled = enValue;
	            int flags = enabled ? this.getFlags() | HighlightAttributes.HighlightFlags.Underlying.UserEnabled :  this.getFlags() & ~HighlightAttributes.HighlightFlags.Underlying.UserEnabled;
	            if (noFlagsOnEnter)
	            {
	                this.setFlags((Integer)this.persistStore.setValue(flags, HighlightAttributes.PropertyIndex.Enabled));
	            }
	        }
	        if (isImplicit && !noFlagsOnEnter)
	        {
	        	this.resetEnabled();
	        }
	        
	        noFlagsOnEnter = false;
	        if (this.persistStore.canRead(reader, HighlightAttributes.PropertyIndex.IgnorePointAttributes))
	        {
	        	IPersistReader.BooleanProperty loadRequest = new IPersistReader.BooleanProperty("IgnorePointAttributes", false);
	            boolean hidePointOverflow = reader.readBoolean(loadRequest);
	            boolean overlfValue = loadRequest.value;
	            noFlagsOnEnter = hidePointOverflow;
	            hidePointOverflow = overlfValue;
	            int flags = hidePointOverflow ? this.getFlags() | HighlightAttributes.HighlightFlags.Underlying.IgnorePointAttributes : this.getFlags() & ~HighlightAttributes.HighlightFlags.Underlying.IgnorePointAttributes;
	            if (noFlagsOnEnter)
	            {
	                this.setFlags((Integer)this.persistStore.setValue(flags, HighlightAttributes.PropertyIndex.IgnorePointAttributes));
	            }
	        }
	        if (isImplicit && !noFlagsOnEnter)
	        {
	        	this.resetIgnorePointAttributes();
	        }
        }
	}	

	private void loadProperties()
	{
        PropertyManager.PropertyState psThis = this.createPersistBuffer();
        psThis.restore(this.persistStore);
	}	
	
	/**
	 * Sets or clears the given bits, e.g. 2306 with 8192 and true gives 10498; the whole word goes
	 * through the Flags column and the store's answer is applied.
	 */
	private void setFlag(int flags, boolean value)
	{
		int targetflag = value ? flags | getFlags() : getFlags() & (~flags);
	    targetflag = (Integer)this.persistStore.setValue(targetflag, HighlightAttributes.PropertyIndex.Flags);
		setFlags(targetflag);
		
	}
	
    /**
     * Each of these reports whether the store holds a value for its column.
     */
    private boolean hasDimmedValue()
    {
        return this.persistStore.hasValue(PropertyIndex.Dimmed);
    }
	
    private boolean hasEnabledValue()
    {
        return this.persistStore.hasValue(PropertyIndex.Enabled);
    }
	
    private boolean hasFlagsValue()
    {
        return this.persistStore.hasValue(PropertyIndex.Flags);
    }
	
    private boolean hasIgnoreValue()
    {
        return this.persistStore.hasValue(PropertyIndex.IgnorePointAttributes);
    }
	
    private boolean hasSpeedValue()
    {
        return this.persistStore.hasValue(PropertyIndex.Speed);
    }
     

    /**
     * read and write forward to readFrom and writeTo, whose logic is in readState and writeState.
     */
    public void read(IPersistReader reader) { readFrom(reader); }

    public void write(IPersistWriter writer) { writeTo(writer); }

    public void readFrom(IPersistReader reader)
    {
        this.readState(reader);
    }



    public void writeTo(IPersistWriter writer)
    {
        this.writeState(writer);
    }

    
    /**
     * Runs restore on the child-state buffer against persistStore; onSave runs store the same way.
     */
    public void onLoad()
    {
        this.loadProperties();
    }

    public void onSave()
    {
        this.saveProperties(); 
    }
    

    /**
     * Disposes the owned PointAttributes and clears the gallery cache; the pointAttributes
     * reference itself is kept.
     */
    public void dispose()
    {
        if(this.pointAttributes != null)
        {
            ((Disposable)this.pointAttributes).dispose();
        }    

        this.resetResolved();
    }
	@Override
	public String ToString() 
	{
		return "Highlight Attributes";
	}	

	/**
	 * Copies every field by assignment, so the copy shares the source's chart, handler, resolver
	 * and PointAttributes objects; the persist store is copied into this instance's existing store
	 * through copyFrom.
	 */
	@Override
	public com.belnevo.sfxnet.System.Object _shallowCopyFrom(com.belnevo.sfxnet.System.Object origin) 
	{
		super._shallowCopyFrom((HighlightAttributes)origin);
		this.flags = ((HighlightAttributes)origin).flags;
		this.changeHandler = ((HighlightAttributes)origin).changeHandler;
		this.lastMode = ((HighlightAttributes)origin).lastMode;
		this.chart = ((HighlightAttributes)origin).chart;
		this.lastIndex = ((HighlightAttributes)origin).lastIndex;
		this.resolvedPointAttributes = ((HighlightAttributes)origin).resolvedPointAttributes;
		this.highlightSource = ((HighlightAttributes)origin).highlightSource;
		this.highlightDepth = ((HighlightAttributes)origin).highlightDepth;
		this.mode = ((HighlightAttributes)origin).mode;
		this.pointAttributes = ((HighlightAttributes)origin).pointAttributes;
		this.resolver = ((HighlightAttributes)origin).resolver;
		this.speed = ((HighlightAttributes)origin).speed;
		this.persistStore.copyFrom(((HighlightAttributes)origin).persistStore);
		return this;
	}	
	
	@Override
	public void _initializeValueTypeFields() 
	{
		super._initializeValueTypeFields();
		
		// Replaces the persistStore with a new PropertyManager of this instance's own.
		this.initPersistStore();	
	}

	public static Assembly GetAssembly() 
	{
		return new PelvoRix_WebForms_8();
	}		
	
    //events
    public void addListener(HighlightEventHandler handler)
    {
    	this.combineChangeHandler(handler);
    }
    
    public void removeListener(HighlightEventHandler handler)
    {
    	this.detachChangeHandler(handler);
    }

	/**
	 * Compare-and-exchange loop: combines the handler with a snapshot, tries to swap it into the
	 * field through an Interlocked.Reference, writes its location back to the field, and retries
	 * while the value found differs from the snapshot.
	 */
	public void combineChangeHandler(HighlightEventHandler value)
	{
        HighlightEventHandler currentValue;
        HighlightEventHandler newValue;

        HighlightEventHandler state = this.changeHandler;
        do
        {
            currentValue = state;
            newValue = (HighlightEventHandler) MethodDelegate.Combine(currentValue, value);
            HighlightEventHandler sourceValue = newValue;
            Interlocked.Reference interlocked = new Interlocked.Reference(this.changeHandler, sourceValue, currentValue);
            state = (HighlightEventHandler) Interlocked.compareExchange(interlocked);
            this.changeHandler = (HighlightEventHandler) interlocked.location;
        }
        while (state != currentValue);	
	}

	/**
	 * Same retry loop as combineChangeHandler, but removing the handler with
	 * MethodDelegate.Remove.
	 */
	public void detachChangeHandler(HighlightEventHandler value)
	{
        HighlightEventHandler currentValue;

        HighlightEventHandler state = this.changeHandler;
        do
        {
            currentValue = state;
            HighlightEventHandler newValue = (HighlightEventHandler) MethodDelegate.Remove(currentValue, value);
            HighlightEventHandler sourceValue = newValue;
            Interlocked.Reference interlocked = new Interlocked.Reference(this.changeHandler, sourceValue, currentValue);
            state = (HighlightEventHandler) Interlocked.compareExchange(interlocked);
            this.changeHandler = (HighlightEventHandler) interlocked.location;
        }
        while (state != currentValue);
	}

}
