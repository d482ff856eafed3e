/*
 * Serves as the design-time designer for a Chart component, passing verbs, action lists, chart
 * attachment and refreshes to a DesignerHelper from ChartDesignerBridge when one is created, and
 * otherwise keeping the ChartDesignerBase behaviour. attachChart hooks OnAdornmentDirty on the
 * chart, so adornment changes are reported as a change to the chart's SpecialObjects property.
 * Painting renders the view chart once into m_cachedBitmap and reuses that picture until
 * handleDesignEvent or copyFrom drops it. The nested SerializePropFlag enum carries bit flags
 * through the same int-backed Underlying pattern.
 */
package com.belnevo.pelvorix.server.internal.Internal;

import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms;
import com.belnevo.pelvorix.server.internal.CanvasWrapper;
import com.belnevo.pelvorix.server.internal.Chart;
import com.belnevo.pelvorix.server.internal.SeriesAttributes;
import com.belnevo.pelvorix.server.internal.ChartDataModel;
import com.belnevo.pelvorix.server.internal.ChartDesignerBridge;
import com.belnevo.pelvorix.server.internal.ChartPart;
import com.belnevo.pelvorix.server.internal.DesignerHelper;
import com.belnevo.pelvorix.server.internal.Gallery;
import com.belnevo.pelvorix.server.internal.IMarker;
import com.belnevo.sfxnet.System.Array;
import com.belnevo.sfxnet.System.Collections.IDictionary;
import com.belnevo.sfxnet.System.ComponentModel.Design.DesignerActionListCollection;
import com.belnevo.sfxnet.System.ComponentModel.Design.DesignerVerbCollection;
import com.belnevo.sfxnet.System.Drawing.Bitmap;
import com.belnevo.sfxnet.System.EventArgs;
import com.belnevo.sfxnet.System.Globalization.CultureInfo;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.System.Type;
import com.belnevo.sfxnet.internal.Enumerable;
import com.belnevo.sfxnet.internal.Enumerator;
import com.belnevo.sfxnet.internal.ServiceContainer;
import com.belnevo.sfxnet.internal.ChartGraphics;
import com.belnevo.sfxnet.internal.DesignEventArgs;
import com.belnevo.sfxnet.internal.IComponent;
import com.belnevo.sfxnet.internal.IEnumValue;
import com.belnevo.sfxnet.internal.ComponentChangeService;
import com.belnevo.sfxnet.System.Drawing.Rectangle;
import com.belnevo.sfxnet.internal.PaintEventArgs;
import com.belnevo.sfxnet.internal.TypeDescriptor;
import com.belnevo.sfxnet.System.EventHandler;
import com.belnevo.sfxnet.internal.ChartDesignerBase;
import com.belnevo.sfxnet.internal.ChartComponent;

import java.util.Arrays;
import java.util.EnumSet;
import java.util.Iterator;

public class WebFormsDesigner extends ChartDesignerBase {

	/**
	 * createDesigner may return null; every method that uses m_designer checks for null and falls
	 * back to the base behaviour or does nothing.
	 */
	public WebFormsDesigner() {
		m_designer = ChartDesignerBridge.createDesigner();
		if (m_designer != null)
			m_designer.setOwner(this);
	}

	/**
	 * The view control and the component are separate charts: painting and image HTML read the
	 * view chart, while the gallery, design-time flag and nesting calls act on the component
	 * chart. Both casts throw if the object is not a Chart.
	 */
	private Chart getViewChart() {
		return (Chart)getViewControl();
	}

	private Chart getComponentChart() {
		return (Chart)getComponent();
	}

	/**
	 * Returns null when there is no helper.
	 */
	public DesignerVerbCollection getVerbs() {
		if (m_designer == null)
			return null;
		return m_designer.getVerbs();
	}

	/**
	 * The helper receives the base list and returns the result; without a helper the base list is
	 * returned unchanged.
	 */
	@Override
	public DesignerActionListCollection getActionLists() {
		DesignerActionListCollection list = super.getActionLists();
		if (m_designer == null)
			return list;
		return m_designer.getActionLists(list);
	}

	/**
	 * When the chart's gallery object is an IGalleryType, it is configured with the display name
	 * of the current gallery value before being returned; any other object is returned as is.
	 */
	public com.belnevo.sfxnet.System.Object getGallery() {
		Chart chart = getComponentChart();
		IGalleryType gallery = null;
		com.belnevo.sfxnet.System.Object o = (com.belnevo.sfxnet.System.Object)chart.getGalleryObject();
		if (o instanceof IGalleryType)
			gallery = (IGalleryType)o;
		if (gallery == null) {
			return ((com.belnevo.sfxnet.System.Object)(chart.getGalleryObject()));
		}
		else {
			gallery.configure(0, 9, com.belnevo.sfxnet.System.String.fromString(Gallery.Underlying.fromInt(chart.getGalleryValue()).getName2().mValue), null);
			return (com.belnevo.sfxnet.System.Object)(gallery);
		}
	}

	/**
	 * A null value is ignored. Otherwise value must be a Gallery.Underlying, since objectToInt
	 * casts it. The new value is stored first, so the change notification, helper refresh and
	 * TypeDescriptor refresh all see it.
	 */
	public void setGallery(com.belnevo.sfxnet.System.Object value) {
		if (value == null)
			return;

		Chart chart = getComponentChart();
		chart.setGalleryValue(Gallery.Underlying.objectToInt(value));
		OnAdornmentDirty(null, EventArgs.Empty);
		refreshDesigner();
		TypeDescriptor.refresh(chart);
	}

	protected boolean isDesignTimeOnly() {
		return false;
	}

	/**
	 * refreshChart calls incrementNesting and resetChart calls decrementNesting on the component
	 * chart, so the two are counterparts.
	 */
	public void refreshChart() {
		getComponentChart().incrementNesting();
	}

	public void resetChart() {
		getComponentChart().decrementNesting();
	}

	public void resetDesignerState() {
		super.updateDesignTimeHtml();
	}

	/**
	 * Base state is saved first, then the GalleryAttributes property is copied into the dictionary
	 * under the name Gallery.
	 */
	@Override
	protected void saveState(IDictionary dictionary) {
		super.saveState(dictionary);
		ChartDesignerBridge.copyPropertyAs("GalleryAttributes", this, dictionary, "Gallery", 6);
	}

	@Override
	public void attachChart(IComponent chart) {
		// Base attachment runs before the cast and the helper attach, so the base designer already
		// holds the chart when they run.
		super.attachChart(chart);
		Chart designChart = (Chart)chart;

		if (m_designer != null)
			m_designer.attachChart(chart);

		// The handler is named by a string that must match the public OnAdornmentDirty method
		// below.
		designChart.addAdornmentDirtyHandler(new EventHandler(this, "OnAdornmentDirty"));
		setViewFlags(1, true);
		// Tag prefixes for SeriesAttributes and ChartPart are registered only when the root
		// designer has a component.
		if (getRootDesigner().getComponent() != null) {
			getRootDesigner().getReferenceManager().registerTagPrefix(Type.fromClass(SeriesAttributes.class));
			getRootDesigner().getReferenceManager().registerTagPrefix(Type.fromClass(ChartPart.class));
		}
	}

	/**
	 * Entries that are not ChartComponent are skipped when adding to the document, but
	 * applyChartTo still receives the whole array, skipped entries included.
	 */
	public void addChildren(IComponent[] children, ChartComponent factory) {
		try {
			Enumerator enumerator = ((Enumerable)Array.wrap(children)).getEnumerator();
			while (enumerator.moveNext().mValue) {
				com.belnevo.sfxnet.System.Object obj = enumerator.getCurrent();
				ChartComponent element = obj instanceof ChartComponent ? (ChartComponent)obj : null;
				if (element != null)
					addChild(element, factory);
			}
		}
		finally {
		}

		ChartDesignerBridge.applyChartTo(children, factory);
	}

	public void addChild(ChartComponent child, ChartComponent factory) {
		// The child's type prefix is registered before the child is added, so the document can
		// refer to its tag.
		getRootDesigner().getReferenceManager().registerTagPrefix(child.getNetType());
		getRootDesigner().addControlToDocument(child, factory, 1);
	}

	/**
	 * Reports any adornment change as a change to the SpecialObjects property, with null old and
	 * new values.
	 */
	public void OnAdornmentDirty(com.belnevo.sfxnet.System.Object sender, EventArgs e) {
		raiseComponentChanged(TypeDescriptor.getProperties(getComponentChart()).getItem("SpecialObjects"), null, null);
	}

	public void addDataPrefixControl(com.belnevo.sfxnet.System.Object dataProvider) {
		if (dataProvider != null) {
			Assembly assembly = dataProvider.getNetType().getAssembly();
			// Only providers from the PelvoRix.WebForms.Data assembly register the PrefixControl
			// type. A null provider does nothing.
			if (com.belnevo.sfxnet.System.String.areEqual(assembly.getAssemblyName().getName(), "PelvoRix.WebForms.Data").mValue) {
				getRootDesigner().getReferenceManager().registerTagPrefix(assembly.getType("com.belnevo.pelvorix.server.internal.DataProviders.PrefixControl"));
			}
		}
	}

	/**
	 * Invokes the component's own public ShouldSerializeGallery method by reflection with no
	 * arguments and unboxes its result.
	 */
	public boolean ShouldSerializeGallery() {
		com.belnevo.sfxnet.System.Object chart = (com.belnevo.sfxnet.System.Object)getComponent();
		return com.belnevo.sfxnet.System.Boolean.unbox(chart.getNetType().getMethod("ShouldSerializeGallery")
				.invoke(chart, new com.belnevo.sfxnet.System.Object[0]));
	}

	public void refreshDesigner() {
		if (m_designer != null)
			m_designer.refreshDesigner();
	}

	/**
	 * The design-time flag is on only while the base class builds the HTML, and it is switched off
	 * again before returning.
	 */
	@Override
	public String getDesignTimeHtml() {
		Chart chart = getComponentChart();
		chart.setDesignTime(true);
		String html = super.getDesignTimeHtml();
		chart.setDesignTime(false);
		return html;
	}

	public String getImageHtml() {
		Chart chart = getViewChart();

		// Example: a view chart 400 wide and 300 high gives <img width="400" height="300"/>; the
		// invariant culture keeps digit formatting independent of locale.
		String imgHtml = "<img width=\"{0}\" height=\"{1}\"/>";

		return com.belnevo.sfxnet.System.String.format(CultureInfo.getInvariantCulture(), imgHtml,
				new com.belnevo.sfxnet.System.Object[]{chart.getWidth(), chart.getHeight()});
	}

	@Override
	public void handleDesignEvent(com.belnevo.sfxnet.System.Object sender, DesignEventArgs e) {
        // Disposing and clearing a cached bitmap makes the next onPaint render again.
        if (m_cachedBitmap != null) {
            m_cachedBitmap.dispose();
            m_cachedBitmap = null;
        }

            // Events with no member only drop the cached bitmap; events whose member name hash
            // matches neither case do the same.
            if (e.getMember() != null) {
                // dispatch on the hash code of the changed member's name
                switch (e.getMember().getName().hashCode()) {
                    case -1057082272:
                        resetChartState();
                        break;
                    case 1468337970:
                        rebindElements();
                        break;
                    default:
                        break;
                }
            }
        // Base handling runs after the local reset, whatever the member.
        super.handleDesignEvent(sender, e);
    }

    /**
     * The component chart must also be a ChartDataModel for the cast to succeed. Its data is
     * reset, any marker is cleared and the layout is invalidated.
     */
    private void resetChartState() {
        Chart chart = getComponentChart();
        ((ChartDataModel)chart).resetData();
        if (chart.getMarker() != null)
            chart.setMarker((IMarker)null);
        chart.getLayout().invalidate();
    }

    /**
     * Does nothing without a view chart; otherwise sends a change notification and a
     * TypeDescriptor refresh for each element that is an IComponent.
     */
    private void rebindElements() {
        if (getViewChart() == null)
            return;

        Enumerable collection = getViewChart().getElements();
        try {
            Enumerator enumerator = collection.getEnumerator();
            while (enumerator.moveNext().mValue) {
                com.belnevo.sfxnet.System.Object obj = enumerator.getCurrent();
                IComponent element = obj instanceof IComponent ? (IComponent)obj : null;
                if (element == null)
                    continue;
                notifyElementRemoved(element);
            }
        }
        finally {
        }
    }

    /**
     * The bitmap is sized to the view bounds when it is created, and later paints reuse it at
     * those dimensions until the cache is cleared. The wrapper is disposed after rendering, while
     * the bitmap is kept.
     */
    protected void onPaint(PaintEventArgs e) {
        Chart chart = getViewChart();
        if (m_cachedBitmap == null) {
            Rectangle bounds = getView().getBounds();
            m_cachedBitmap = new Bitmap(bounds.getWidth(), bounds.getHeight());
            ChartGraphics graphics = new ChartGraphics(ChartGraphics.fromImage(m_cachedBitmap));
            CanvasWrapper wrapper = new CanvasWrapper(graphics);
            chart.paint(wrapper, bounds.getBounds(), false);
            wrapper.dispose();
        }
        e.getGraphics().drawImage(m_cachedBitmap, 0, 0);
    }

    /**
     * Invalidates the view chart's layout and then reports the view chart itself as changed; the
     * cached bitmap is left in place.
     */
    @Override
    protected void onRefresh() {
        super.onRefresh();
        getViewChart().getLayout().invalidate();

        notifyElementRemoved(getViewChart());
    }

    /**
     * The change service is looked up only when the element has a site, and onComponentChanged
     * runs only when the service is found. The TypeDescriptor refresh runs in every case.
     */
    private static void notifyElementRemoved(IComponent element) {
        ComponentChangeService designer = null;
        if (element.getSite() != null)
            designer = (ComponentChangeService)((ServiceContainer)element.getSite()).getService(Type.fromClass(ComponentChangeService.class));
        if (designer != null)
            designer.onComponentChanged((com.belnevo.sfxnet.System.Object)element, null, null, null);
        TypeDescriptor.refresh((com.belnevo.sfxnet.System.Object)element);
    }

    /**
     * true selects the primary elements and false the secondary ones.
     */
    public Enumerable getActiveCollection(boolean three) {
        if (three)
            return this.getPrimaryElements();
        else
            return this.getSecondaryElements();
    }

    @Override
    public com.belnevo.sfxnet.System.Object copyFrom(com.belnevo.sfxnet.System.Object source) {
        // The source must be a WebFormsDesigner. The helper is shared with the source by
        // reference; the bitmap is not copied and is rendered again on the next paint.
        super.copyFrom((WebFormsDesigner)source);
        m_cachedBitmap = null;
        m_designer = ((WebFormsDesigner)source).m_designer;
        return this;
    }

    public static Assembly GetAssembly() {
        // Returns a new PelvoRix_WebForms instance on each call.
        return new PelvoRix_WebForms();
    }

    /**
     * null means the next onPaint must render the chart again.
     */
    private Bitmap m_cachedBitmap = null;
    /**
     * May be null when createDesigner returned none; shared by reference after copyFrom.
     */
    private DesignerHelper m_designer = null;

	/**
	 * Bit flags 1, 2, 4 and 8 that combine into one int through Underlying.fromSet.
	 */
	public enum SerializePropFlag {
		GetProp(1),
		CheckDefault(2),
		CheckShould(4),
		CheckSerialization(8);

		/**
		 * Int-backed counterpart of the enum; isFlags reports true, so mValue may hold several
		 * flags ORed together.
		 */
		public static class Underlying extends com.belnevo.sfxnet.System.Enum {
			public static final int GetProp = 1;
			public static final int CheckDefault = 2;
			public static final int CheckShould = 4;
			public static final int CheckSerialization = 8;

			public int mValue;

			public Underlying() {
				this(0);
			}
			public Underlying(int internalValue) {
				mValue = internalValue;
			}
			public Underlying(SerializePropFlag value) {
				copyFrom(value.mUnderlyingValue);
			}

			@Override
			public com.belnevo.sfxnet.System.Object copyFrom(com.belnevo.sfxnet.System.Object source) {
				super.copyFrom(source);
				mValue = (int)((Underlying)source).mValue;
				return this;
			}

			public Underlying copyFrom(Underlying source) {
				return (Underlying)copyFrom((com.belnevo.sfxnet.System.Object)source);
			}

			public Underlying cloneUnderlying() {
				return (Underlying)memberwiseClone();
			}

			public static Underlying fromInt(int value) {
				return new Underlying(value);
			}

			public static int toInt(Underlying value) {
				return value.mValue;
			}

			public static int enumToInt(com.belnevo.sfxnet.System.Enum anEnum) {
				return toInt((Underlying)anEnum);
			}

			public static int objectToInt(com.belnevo.sfxnet.System.Object obj) {
				return toInt((Underlying)obj);
			}

			public boolean isFlags() {
				return true;
			}

			public static Underlying fromEnum(SerializePropFlag value) {
				return value.mUnderlyingValue;
			}

			/**
			 * Example: {GetProp, CheckShould} gives 1 | 4 = 5; an empty set gives 0.
			 */
			public static Underlying fromSet(EnumSet<SerializePropFlag> value) {
				int underlying = 0;

				Iterator<SerializePropFlag> iter = value.iterator();
				while (iter.hasNext()) {
					SerializePropFlag it = iter.next();
					underlying |= it.mUnderlyingValue.mValue;
				}

				return new Underlying(underlying);
			}

			/**
			 * Exact match only: 5 matches no single flag and throws IllegalArgumentException, as
			 * does 0, since no constant has that value.
			 */
			public static SerializePropFlag toEnum(Underlying value) {
				SerializePropFlag[] values = SerializePropFlag.values();
				for (SerializePropFlag it : values)
					if (it.mUnderlyingValue.mValue == value.mValue)
						return it;
				throw new IllegalArgumentException();
			}

			/**
			 * Walks the flags in declaration order, keeping each whose bit is still in mask. For
			 * 5, GetProp leaves mask 4, CheckDefault does not fit, CheckShould leaves 0, giving
			 * {GetProp, CheckShould}; 0 gives an empty set.
			 */
			public static EnumSet<SerializePropFlag> toEnumSet(Underlying value) {
				SerializePropFlag[] values = SerializePropFlag.values();
				Arrays.sort(values);
				EnumSet<SerializePropFlag> set = EnumSet.noneOf(SerializePropFlag.class);
				int mask = value.mValue;
				for (SerializePropFlag it : values) {
					if ((it.mUnderlyingValue.mValue & mask) == it.mUnderlyingValue.mValue) {
						mask -= it.mUnderlyingValue.mValue;
						set.add(it);
					}
				}
				return set;
			}

			public Enum<?> asEnum() {
				return toEnum(this);
			}

			public EnumSet<?> asEnumSet() {
				return toEnumSet(this);
			}

			/**
			 * Equal only to an object of exactly this class with the same mValue; getHashCode adds
			 * mValue to the class hash, so equal objects hash alike.
			 */
			protected boolean isEqualTo(com.belnevo.sfxnet.System.Object obj) {
				if (obj == null)
					return false;
				if (!obj.getClass().equals(Underlying.class))
					return false;
				return (mValue == ((Underlying)obj).mValue);
			}

			protected int getHashCode() {
				return Underlying.class.hashCode() + mValue;
			}

			public static Assembly GetAssembly() {
				return new PelvoRix_WebForms();
			}

			public com.belnevo.sfxnet.System.Enum cloneEnum() {
				return cloneUnderlying();
			}

			public IEnumValue cloneEnumValue() {
				return (IEnumValue)cloneUnderlying();
			}

		}

		final public Underlying mUnderlyingValue;

		/**
		 * Each constant creates its Underlying once, from the number in its declaration.
		 */
		SerializePropFlag(int internalValue) {
			mUnderlyingValue = new Underlying(internalValue);
		}
	}
}
