/*
 * Holds a gauge scale's value range, its sections and its indicators, and runs the multi-pass
 * label layout that decides which tickmark labels stay shown and how far they are scaled down.
 * Each end of the range comes from the stored base value, or from an AutoScaleCalculator fed with
 * indicator values while that end's extent flag is clear. On each root-node update the scale
 * clears old tickmarks, gets a cached ExtentHolder of tickmark items for itself and its in-range
 * sections, and has every tickmark set build its items from it. The post-update handler then wraps
 * the laid-out items in a ScaleContext, hides overlapping and colliding labels, stores a label
 * scale factor and, while passes remain and the state calls for it, asks for another pass.
 * Main-scale flags are kept across the gauge's scales, and the scale persists its own properties
 * through an ObjectSerializer as well as through Java serialization.
 */
package com.belnevo.pelvorix.gauge.desktop.internal;

import com.belnevo.pelvorix.gauge.desktop.internal.Assemblies.PelvoRix_WinForms_Gauge;
import com.belnevo.pelvorix.gauge.desktop.internal.Customization.IndicatorSubHitTests;
import com.belnevo.pelvorix.gauge.desktop.internal.Customization.PaletteMappingTarget;
import com.belnevo.pelvorix.gauge.desktop.internal.Labeling.AutoScaleCalculatorResult;
import com.belnevo.pelvorix.gauge.desktop.internal.Labeling.LabelCollidingStatus;
import com.belnevo.pelvorix.gauge.desktop.internal.Labeling.MajorAutoStepComputationMode;
import com.belnevo.pelvorix.gauge.desktop.internal.Labeling.NiceNumberCalculatorOption;
import com.belnevo.pelvorix.gauge.desktop.internal.Primitives.BaseSection;
import com.belnevo.pelvorix.gauge.desktop.internal.Primitives.Range;
import com.belnevo.pelvorix.gauge.desktop.internal.Primitives.ScaleElementCollection;
import com.belnevo.pelvorix.gauge.desktop.internal.Tree.GaugeLayerType;
import com.belnevo.desktop.internal.Internal.ObjFlags;
import com.belnevo.sfxnet.System.Array;
import com.belnevo.sfxnet.System.Collections.ArrayList;
import com.belnevo.sfxnet.System.Drawing.Color;
import com.belnevo.sfxnet.System.EventArgs;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.System.Single;
import com.belnevo.sfxnet.System.Type;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.Arrays;
import java.util.EnumSet;

/**
 * Subclasses supply the geometry: the strip collection, the mapping between values and offsets and
 * back, hit testing and the TickSettings object. Everything in this class works in values and
 * leaves pixel work to those members, apart from getThicknessPixels and the label fitting in
 * adjustAutoSteps.
 */
public abstract class Scale extends BaseSection implements IMainFlagOwner, IGaugeOwned, GaugeElement3, IScaleOwned, Serializable
{
	private static final ScaleExtent.Underlying defaultExtent = new ScaleExtent.Underlying(0);
	
	/**
	 * Pass number from which ScaleContext.shouldRecompute answers true whatever the label state,
	 * so rootNode_PostUpdate takes its final branch and asks for no repeat; MAX_PASSES_VALUE is
	 * the same number wrapped for Int32 comparisons.
	 */
	protected static final int MAX_PASSES = 4;
	protected static final Int32 MAX_PASSES_VALUE = new Int32(MAX_PASSES);
	
	private SectionCollection sections = (SectionCollection)null;
	private IndicatorCollection indicators = (IndicatorCollection)null;
	/**
	 * Relative thickness; the constructor sets it from getDefaultThickness, setThickness keeps it
	 * above zero, and getThicknessPixels turns it into device units.
	 */
	private Single thickness = new Single(0.0F);
	private ScaleBar bar = (ScaleBar)null;
	/**
	 * updateMainFlags writes this field directly on the gauge's other scales, so their setMain and
	 * their own updateMainFlags are not run by that change.
	 */
	private com.belnevo.sfxnet.System.Boolean main = new com.belnevo.sfxnet.System.Boolean(false);
	/**
	 * Bit set of ScaleExtent flags: Min or Max is set once that end has been given explicitly, and
	 * while a bit is clear getMin or getMax read the auto-scale interval instead of the base
	 * value.
	 */
	private ScaleExtent.Underlying extent = new ScaleExtent.Underlying();
	/**
	 * Created lazily by getAutoScale or replaced by setAutoScaleText; disposeAutoScale only clears
	 * it, so once made the object is kept.
	 */
	private AutoScaleCalculator autoScale = (AutoScaleCalculator)null;
	private Gauge gauge = (Gauge)null;
	private CustomLabelHash customLabels = (CustomLabelHash)null;
	private GaugeLayer tickmarkTitles = (GaugeLayer)null;
	/**
	 * Made by getRenderLayer and nested in tickmarkTitles; the tickmark shapes and the section
	 * elements observe it.
	 */
	private LayerItemGroup renderLayer = (LayerItemGroup)null;
	private TickSettings tickSettings = (TickSettings)null;
	/**
	 * Tickmark items of the scale and its in-range sections, built on demand by getExtentHolder
	 * and set back to null by rootNode_PostUpdate whenever the next update must build it again.
	 */
	private ExtentHolder extentHolder = (ExtentHolder)null;
	
	
	/**
	 * Child order matters: the section elements are added to the root node before the indicator
	 * elements, and the indicators are then brought to the front so they draw over the sections.
	 * getRenderLayer is called here, which also creates the tickmark titles layer, so both layers
	 * exist once construction ends.
	 */
	public Scale(com.belnevo.sfxnet.System.Double min, com.belnevo.sfxnet.System.Double max)
	{
		super(min, max, Color.Empty);
		
		// Calls the overridable getDefaultThickness, so a subclass default is in force from
		// construction on.
		this.thickness.assign(this.getDefaultThickness());
		
		this.bar = new ScaleBar(this);
		this.customLabels = new CustomLabelHash(this);
		this.sections = new SectionCollection(this);
		this.getRootNode().getChildren().Add(this.sections.getElements());
		this.indicators = new IndicatorCollection(this);
		this.getRootNode().getChildren().Add(this.indicators.getElements());
		
		// the handler is resolved by method name
		this.getRootNode().addPostUpdateHandler(new PostUpdateHandler(this, new com.belnevo.sfxnet.System.String("rootNode_PostUpdate")));
		this.indicators.getElements().bringToFront();
		// Tickmark shapes and section elements both observe the render layer; setSections moves
		// the second observer when the collection is swapped.
		this.getRenderLayer().addObserver((IStripObserver)this.getTickmarkShapes());
		this.getRenderLayer().addObserver((IStripObserver)this.sections.getElements());
	}
	
	/**
	 * Made once, on first call, with the ScaleTickmarkTitle layer type; onIndicatorChanged asks
	 * the gauge's shapes to refresh this layer after the auto-scale interval moves.
	 */
	public GaugeLayer getTickmarkTitles()
	{
		if (GaugeLayer.areEqual(this.tickmarkTitles, (GaugeLayer)null).mValue)
			this.tickmarkTitles = new GaugeLayer(GaugeLayerType.ScaleTickmarkTitle.mUnderlyingValue.copy());
		return this.tickmarkTitles;
	}
	
	/**
	 * The first call also forces the titles layer into being and adds the new group to it, so the
	 * group is nested in getTickmarkTitles from then on.
	 */
	public LayerItemGroup getRenderLayer()
	{
		if (LayerItemGroup.areEqual(this.renderLayer, (LayerItemGroup)null).mValue)
		{
			this.renderLayer = new LayerItemGroup();
			this.getTickmarkTitles().add(this.renderLayer);
		}
		return this.renderLayer;
	}
	
	/**
	 * Subclasses can override this. The constructor, resetThickness, ShouldSerializeThickness and
	 * persistProperties all start from or compare against it, so it should give the same number on
	 * every call.
	 */
	protected Single getDefaultThickness()
	{
		return new Single(0.075F);
	}
	
	/**
	 * True when min is strictly less than max, that is when the scale runs upward; equal or
	 * reversed ends give false, and clampValue then takes its other branch.
	 */
	public com.belnevo.sfxnet.System.Boolean isDegenerate()
	{
		return com.belnevo.sfxnet.System.Double.lessThan(this.getMin(), this.getMax());
	}
	
	/** Whether values grow from the start of the scale (min below max). */
	public com.belnevo.sfxnet.System.Boolean isAscending() { return isDegenerate(); }
	
	/** The layer whose observers are invalidated when the labels are laid out again. */
	public LayerItemGroup getObservers() { return getRenderLayer(); }
	
	/** Whether any visible tickmark of the scale shows its label. */
	public com.belnevo.sfxnet.System.Boolean hasLabels()
	{
		// Stops at the first visible tickmark of the scale's own set whose label is visible too;
		// no tickmarks, or only hidden ones, give false. Section tickmarks are not looked at.
		for (Tickmark tickmark : this.getTickmarkSet().getTickmarksInOrder())
			if (tickmark.isVisible().mValue && tickmark.getLabel().isVisible().mValue)
				return new com.belnevo.sfxnet.System.Boolean(true);
		return new com.belnevo.sfxnet.System.Boolean(false);
	}
	
	/**
	 * The label scale factor that adjustAutoSteps stored in the holder, or 1 when no holder
	 * exists, as before the first update or right after rootNode_PostUpdate dropped it.
	 */
	public Single getExtentFactor()
	{
		if (ExtentHolder.areEqual(this.extentHolder, (ExtentHolder)null).mValue)
			return new Single(1.0F);
		return this.extentHolder.getLabelScale();
	}
	
	public IndicatorCollection getIndicators()
	{
		return this.indicators;
	}
	
	/**
	 * Null is refused. The old collection is unhooked from the root node and emptied with its
	 * main-object lock set around Clear, the same bracket persistProperties uses; the new
	 * collection is then bound to this scale and its elements appended to the root node's
	 * children, without the bringToFront the constructor does.
	 */
	public void setIndicators(IndicatorCollection value)
	{
		if (IndicatorCollection.areEqual(value, (IndicatorCollection)null).mValue)
			throw new com.belnevo.sfxnet.internal.ArgumentNullException();
		if (IndicatorCollection.areNotEqual(this.indicators, (IndicatorCollection)null).mValue)
		{
			this.getRootNode().getChildren().remove(this.indicators.getElements());
			this.indicators.setMainObjectLocked(new com.belnevo.sfxnet.System.Boolean(true));
			this.indicators.Clear();
			this.indicators.setMainObjectLocked(new com.belnevo.sfxnet.System.Boolean(false));
		}
		this.indicators = value;
		this.indicators.setScale(this);
		this.getRootNode().getChildren().Add(this.indicators.getElements());
	}
	
	public com.belnevo.sfxnet.System.Boolean isMain()
	{
		return this.main;
	}
	
	/**
	 * Does nothing when the value is unchanged; otherwise the value is stored and updateMainFlags
	 * runs, which can turn the flag straight back on when no other scale of the gauge is main.
	 */
	public void setMain(com.belnevo.sfxnet.System.Boolean value)
	{
		if (com.belnevo.sfxnet.System.Boolean.notEqual(this.main, value).mValue)
		{
			this.main.assign(value);
			((IMainFlagOwner)this).updateMainFlags();
		}
	}
	
	public BaseGauge getBaseGauge()
	{
		return this.gauge;
	}
	
	public BaseGauge getParentGauge() { return getGauge(); }
	
	public void setParentGauge(BaseGauge value) { setGauge(value); }
	
	public void updateMainStatus() { updateMainFlags(); }
	
	/** Whether scale is this same scale. */
	public com.belnevo.sfxnet.System.Boolean sameAs(Scale scale) { return new com.belnevo.sfxnet.System.Boolean(this == scale); }
	
	/** The automatic tickmark steps of the scale, which depend on its size on the gauge. */
	public TickmarkCache getLayoutCache() { return getTickmarkSet().getLayoutCache(); }
	
	/**
	 * A new gauge gets OnFrameChanged subscribed to both the Changed and Changing events of its
	 * border; null unsubscribes from the current gauge, which must then be set. The value is cast
	 * to Gauge, so another BaseGauge kind throws a ClassCastException, and invalidateGauge runs
	 * last.
	 */
	public void setGauge(BaseGauge value)
	{
		com.belnevo.sfxnet.System.EventHandler handler = new com.belnevo.sfxnet.System.EventHandler(this, new com.belnevo.sfxnet.System.String("OnFrameChanged"));
		
		if (BaseGauge.areEqual(value, (BaseGauge)null).mValue)
		{
			this.gauge.getBorder().removeChanged(handler);
			this.gauge.getBorder().removeChanging(handler);
		}
		else
		{
			value.getBorder().addChanged(handler);
			value.getBorder().addChanging(handler);
		}
		
		this.gauge = (Gauge)value;
		this.invalidateGauge();
	}
	
	@Override
	public BaseGauge getGauge()
	{
		return this.gauge;
	}
	
	public ScaleBar getBar()
	{
		return this.bar;
	}
	
	@Override
	public ColorSource resolveHost()
	{
		return this.getBar();
	}
	
	/** The colours of the scale's bar, which a filler drawn as the bar takes. */
	public ColorSource getFillColors() { return this.getBar(); }
	
	public Single getThickness()
	{
		return this.thickness;
	}
	
	/**
	 * Zero or a negative value throws ArgumentOutOfRangeException, so 0 is refused while 0.001 is
	 * accepted; invalidateGauge follows so the new thickness gets drawn.
	 */
	public void setThickness(Single value)
	{
		if (Single.lessOrEqual(value, new Single(0.0F)).mValue)
			throw new com.belnevo.sfxnet.internal.ArgumentOutOfRangeException(new com.belnevo.sfxnet.System.String("Thickness should be greater than zero."));
		this.thickness.assign(value);
		this.invalidateGauge();
	}
	
	/**
	 * The scale must be attached to a gauge, since the rendering context that turns the relative
	 * thickness into device units comes from it.
	 */
	public Single getThicknessPixels()
	{
		return this.getGauge().getRenderingContext().scaleToDevice(this.getThickness().copy());
	}
	
	public SectionCollection getSections()
	{
		return this.sections;
	}
	
	/**
	 * Same swap as setIndicators, but the old collection is cleared without the lock, and its
	 * elements also stop observing the render layer; the new collection's elements take over both
	 * places.
	 */
	public void setSections(SectionCollection value)
	{
		if (SectionCollection.areEqual(value, (SectionCollection)null).mValue)
			throw new com.belnevo.sfxnet.internal.ArgumentNullException();
		if (SectionCollection.areNotEqual(this.sections, (SectionCollection)null).mValue)
		{
			this.getRootNode().getChildren().remove(this.sections.getElements());
			this.getRenderLayer().removeObserver(this.sections.getElements());
			this.sections.Clear();
		}
		this.sections = value;
		this.sections.setScale(this);
		this.getRootNode().getChildren().Add(this.sections.getElements());
		this.getRenderLayer().addObserver((IStripObserver)this.sections.getElements());
	}
	
	/**
	 * While the Min bit of extent is clear, the start of the auto-scale interval replaces the
	 * stored base minimum; reading it creates the calculator if none exists yet.
	 */
	@Override
	public com.belnevo.sfxnet.System.Double getMin()
	{
		if (this.isMinOverridden().mValue)
			return this.getAutoScale().getInterval().getStart();
		else
			return super.getMin();
	}
	
	/**
	 * The Min bit is set first, so the refreshIndicators call that follows already treats the
	 * minimum as explicit; the base setter stores the value last.
	 */
	@Override
	public void setMin(com.belnevo.sfxnet.System.Double value)
	{
		this.extent = ScaleExtent.Underlying.bitOr(this.extent, ScaleExtent.Min.mUnderlyingValue);
		this.refreshIndicators();
		super.setMin(value);
	}
	
	public com.belnevo.sfxnet.System.String getFormat()
	{
		return (com.belnevo.sfxnet.System.String)null;
	}
	
	public void setFormat(com.belnevo.sfxnet.System.String value)
	{
	}
	
	/**
	 * Formats the auto-scale interval with RangeConverter, or returns null when the calculator
	 * holds no interval; a calculator is created on the way if none existed.
	 */
	public com.belnevo.sfxnet.System.String getAutoScaleText()
	{
		if (this.getAutoScale().hasInterval().mValue)
			return new RangeConverter().convertToString(this.getAutoScale().getInterval());
		return (com.belnevo.sfxnet.System.String)null;
	}
	
	/**
	 * Null or empty text clears the current calculator. Other text is parsed into a ValueRange and
	 * a fresh calculator is seeded with it, replacing the old one and the values it had taken in.
	 */
	public void setAutoScaleText(com.belnevo.sfxnet.System.String value)
	{
		if (GaugeUtils.isNullOrEmpty(value).mValue)
		{
			this.disposeAutoScale();
		}
		else
		{
			RangeConverter converter = new RangeConverter();
			this.autoScale = new AutoScaleCalculator(this, (ValueRange)converter.convertFromString(value));
		}
	}
	
	/**
	 * Every read and write of the auto-scale state goes through here except disposeAutoScale, so
	 * none of those paths meets a null calculator.
	 */
	private AutoScaleCalculator getAutoScale()
	{
		if (AutoScaleCalculator.areEqual(this.autoScale, (AutoScaleCalculator)null).mValue)
			this.autoScale = new AutoScaleCalculator(this);
		return this.autoScale;
	}
	
	/**
	 * Takes the auto-scale end while the Max bit is clear, else the base maximum. When that equals
	 * getMin, the result is replaced by NiceNumberCalculator's value for the minimum under the
	 * AbsoluteGreaterThanMinValue option, so callers such as isDegenerate and clampValue never get
	 * back the duplicated end. Example: explicit min and max of 5 return the calculator's result
	 * for 5 instead of 5.
	 */
	@Override
	public com.belnevo.sfxnet.System.Double getMax()
	{
		com.belnevo.sfxnet.System.Double num = new com.belnevo.sfxnet.System.Double(0.0);
		
		if (this.isMaxOverridden().mValue)
			num.assign(this.getAutoScale().getInterval().getEnd());
		else
			num.assign(super.getMax());
		
		if (com.belnevo.sfxnet.System.Double.equal(num, this.getMin()).mValue)
			num.assign(NiceNumberCalculator.calculate(this.getMin().copy(), NiceNumberCalculatorOption.AbsoluteGreaterThanMinValue.mUnderlyingValue.copy()));
		
		return num;
	}
	
	/**
	 * Mirrors setMin: the Max bit is set before the indicators are fed again and before the base
	 * setter stores the value.
	 */
	@Override
	public void setMax(com.belnevo.sfxnet.System.Double value)
	{
		this.extent = ScaleExtent.Underlying.bitOr(this.extent, ScaleExtent.Max.mUnderlyingValue);
		this.refreshIndicators();
		super.setMax(value);
	}
	
	@Override
	public Scale resolveScale()
	{
		return this;
	}
	
	/**
	 * Created on first use through the subclass's createTickSettings and kept afterwards.
	 */
	public TickSettings getTickSettings()
	{
		if (com.belnevo.sfxnet.System.Object.areEqual(this.tickSettings, (TickSettings)null).mValue)
			this.tickSettings = this.createTickSettings();
		return this.tickSettings;
	}
	
	public CustomLabelHash getCustomLabels()
	{
		return this.customLabels;
	}
	
	@Override
	public PaletteMappingTarget.Underlying getPaletteMappingTarget()
	{
		return PaletteMappingTarget.Scale.mUnderlyingValue;
	}
	
	public static void attachTo(Scale scale, BaseGauge host)
	{
	}
	
	/**
	 * When this is the main scale, the base description is formatted behind the word Main;
	 * otherwise it is returned unchanged.
	 */
	@Override
	public com.belnevo.sfxnet.System.String describe()
	{
		if (this.isMain().mValue)
			return com.belnevo.sfxnet.System.String.format(new com.belnevo.sfxnet.System.String("Main {0}"), new com.belnevo.sfxnet.System.Object[] { super.describe() });
		else
			return super.describe();
	}
	
	public Single validateThickness(Single value)
	{
		return value;
	}
	
	/**
	 * Keeps the visible sections whose tickmark set is visible and whose span overlaps the scale
	 * between getStart and getEnd; the result is in collection order and can be empty.
	 */
	private Section[] getSectionsInRange()
	{
		ArrayList list = new ArrayList(this.getSections().count().copy());
		
		try
		{
			com.belnevo.sfxnet.internal.Enumerator enumerator = ((com.belnevo.sfxnet.internal.Enumerable)this.getSections()).getEnumerator();
			while (com.belnevo.sfxnet.System.Boolean.equal(enumerator.moveNext(), new com.belnevo.sfxnet.System.Boolean(true)).mValue)
			{
				Section section = (Section)enumerator.current();
				
				if (com.belnevo.sfxnet.System.Boolean.not(section.isVisible()).mValue)
					continue;
				// A section lying wholly past the end, or wholly before the start, of the scale is
				// skipped.
				if (com.belnevo.sfxnet.System.Double.greaterThan(section.getStart(), this.getEnd()).mValue)
					continue;
				if (com.belnevo.sfxnet.System.Double.lessThan(section.getEnd(), this.getStart()).mValue)
					continue;
				if (com.belnevo.sfxnet.System.Boolean.not(section.getTickmarkSet().isVisible()).mValue)
					continue;
				// Dropped when the clipped overlap is empty. This also drops a section whose start
				// is above its end: a section from 80 to 20 on a 0 to 100 scale gives max(80,0)=80
				// > min(20,100)=20.
				if (com.belnevo.sfxnet.System.Double.greaterThan(com.belnevo.sfxnet.internal.MathHelper.maxDouble(section.getStart().copy(), this.getStart().copy()).copy(), com.belnevo.sfxnet.internal.MathHelper.minDouble(section.getEnd().copy(), this.getEnd().copy()).copy()).mValue)
					continue;
				
				list.add(section);
			}
		}
		catch (Throwable throwable)
		{
			throw throwable;
		}
		
		return (Section[])(Section[])Array.toObjectArray(list.toArray(Type.fromClass(Section.class)));
	}
	
	/**
	 * Built on first demand and cached; rootNode_Update and ScaleContext.getHolder, and through it
	 * shouldRecompute and adjustAutoSteps, all reach the holder here.
	 */
	private ExtentHolder getExtentHolder()
	{
		if (ExtentHolder.areEqual(this.extentHolder, (ExtentHolder)null).mValue)
			this.extentHolder = this.buildExtentHolder();
		return this.extentHolder;
	}
	
	/**
	 * Gathers tickmark items into one collector: first the scale's own marks across the whole
	 * scale, then each in-range section's marks over its clipped span, aligned to the marks
	 * already gathered. Shapes are then added and the holder is made from the items that belong to
	 * the sections.
	 */
	private ExtentHolder buildExtentHolder()
	{
		TickmarkItemList collector = new TickmarkItemList(this);
		
		if (this.getTickmarkSet().isVisible().mValue)
			for (Tickmark tickmark : this.getTickmarkSet().getTickmarksInOrder())
			{
				if (com.belnevo.sfxnet.System.Boolean.not(tickmark.isVisible()).mValue)
					continue;
				// A tickmark whose value, the step between its marks, is zero or negative adds
				// nothing.
				if (com.belnevo.sfxnet.System.Double.lessOrEqual(tickmark.getValue(), new com.belnevo.sfxnet.System.Double(0.0)).mValue)
					continue;
				// The scale's own marks cover the whole scale through FillSegment(this) and pass
				// true; the section marks below pass false.
				this.addRangeTickmarks(new FillSegment(this), tickmark, new com.belnevo.sfxnet.System.Boolean(true), collector);
			}
		
		Section[] sections = this.getSectionsInRange();
		
		for (Section section : sections)
		{
			// d1 and d2 are the section clipped to the scale, computed as in getSectionsInRange.
			com.belnevo.sfxnet.System.Double d1 = com.belnevo.sfxnet.internal.MathHelper.maxDouble(section.getStart().copy(), this.getStart().copy()).copy();
			com.belnevo.sfxnet.System.Double d2 = com.belnevo.sfxnet.internal.MathHelper.minDouble(section.getEnd().copy(), this.getEnd().copy()).copy();
			// On an ascending scale the section's marks are anchored at the clipped start,
			// otherwise at the clipped end.
			com.belnevo.sfxnet.System.Boolean createFrom = com.belnevo.sfxnet.System.Double.lessThan(this.getMin(), this.getMax()).copy();
			
			for (Tickmark tickmark : section.getTickmarkSet().getTickmarksInOrder())
			{
				if (com.belnevo.sfxnet.System.Boolean.not(tickmark.isVisible()).mValue)
					continue;
				if (com.belnevo.sfxnet.System.Double.lessOrEqual(tickmark.getValue(), new com.belnevo.sfxnet.System.Double(0.0)).mValue)
					continue;
				
				// The item the collector finds for this tickmark at the anchor end decides where
				// the section's marks begin.
				TickmarkItem item = collector.findFirstItem((createFrom.mValue ? d1 : d2).copy(), tickmark);
				com.belnevo.sfxnet.System.Double d3 = d1.copy();
				com.belnevo.sfxnet.System.Double d4 = d2.copy();
				
				// Ascending example: a section clipped to 25 to 60 with step 10. If the item found
				// has value 30, which is at or past 25, the marks start at 30; if it has value 20,
				// they start at 20+10=30. A descending scale does the same from d2 downward.
				if (new com.belnevo.sfxnet.System.Boolean(createFrom.mValue && com.belnevo.sfxnet.System.Double.greaterOrEqual(item.getValue(), d1).mValue).mValue || new com.belnevo.sfxnet.System.Boolean(com.belnevo.sfxnet.System.Boolean.not(createFrom).mValue && com.belnevo.sfxnet.System.Double.lessOrEqual(item.getValue(), d2).mValue).mValue)
				{
					if (createFrom.mValue)
						d3.assign(item.getValue());
					else
						d4.assign(item.getValue());
				}
				else
				{
					if (createFrom.mValue)
						d3.assign(com.belnevo.sfxnet.System.Double.add(item.getValue(), tickmark.getValue()));
					else
						d4.assign(com.belnevo.sfxnet.System.Double.subtract(item.getValue(), tickmark.getValue()));
				}
				
				// No range is added when aligning pushed the start past the end: a section clipped
				// to 25 to 28 with step 10 and an anchor item at 20 gives a start of 30 above 28.
				if (com.belnevo.sfxnet.System.Double.greaterOrEqual(d4, d3).mValue)
					section.addRangeTickmarks(new FillSegment(d3.copy(), d4.copy(), section), tickmark, new com.belnevo.sfxnet.System.Boolean(false), collector);
			}
		}
		
		// Shapes are added for the scale first, then for the sections from the last one back to
		// the first.
		this.addTickmarkShapes((TickmarkItemList)collector);
		
		Int32 index = Int32.subtract(new Int32(sections.length), new Int32(1)).copy();
		while (Int32.greaterOrEqual(index, new Int32(0)).mValue)
		{
			sections[index.mValue].addTickmarkShapes((TickmarkItemList)collector);
			Int32.decrement(index);
		}
		// The holder receives the collector's items for the in-range sections.
		return new ExtentHolder(collector.getItems(sections));
	}
	
	/**
	 * Refreshes drawing data on each update: old marks are cleared, the root node's visibility
	 * follows the scale, and a visible scale builds tickmark items from the holder.
	 */
	@Override
	public void rootNode_Update(com.belnevo.sfxnet.System.Object sender, RenderContext e)
	{
		super.rootNode_Update(sender, e);
		
		// Every section is cleared, not only those in range, so a section that has left the range
		// keeps no old marks.
		this.clearTickmarks();
		
		try
		{
			com.belnevo.sfxnet.internal.Enumerator enumerator = ((com.belnevo.sfxnet.internal.Enumerable)this.getSections()).getEnumerator();
			while (com.belnevo.sfxnet.System.Boolean.equal(enumerator.moveNext(), new com.belnevo.sfxnet.System.Boolean(true)).mValue)
				((Section)enumerator.current()).clearTickmarks();
		}
		catch (Throwable throwable)
		{
			throw throwable;
		}
		
		this.getRootNode().setVisible(this.isVisible());
		
		if (this.isVisible().mValue)
		{
			// The holder is reused from earlier updates unless rootNode_PostUpdate dropped it; the
			// sections' items are built before the scale's own.
			ExtentHolder holder = this.getExtentHolder();
			Section[] sections = this.getSectionsInRange();
			
			for (Section section : sections)
				section.getTickmarkSet().buildItems(e, holder);
			
			this.getTickmarkSet().buildItems(e, holder);
		}
	}
	
	/**
	 * Indicators are written only when there is at least one; the section and custom-label checks
	 * below follow the same rule.
	 */
	public com.belnevo.sfxnet.System.Boolean ShouldSerializeIndicators()
	{
		return Int32.notEqual(this.getIndicators().count(), new Int32(0));
	}
	
	/**
	 * Does nothing without a gauge. When this scale is main, every other scale's flag is cleared;
	 * then, if no scale is main, the first scale of the gauge becomes main. Example: with scales
	 * A, B and C where B is main, calling setMain(false) on B leaves none main, so A is made main;
	 * with a single scale, setting it to false makes it main again.
	 */
	public void updateMainFlags()
	{
		if (BaseGauge.areEqual(this.getGauge(), (BaseGauge)null).mValue)
			return;
		
		Gauge gauge = (Gauge)this.getGauge();
		
		if (com.belnevo.sfxnet.System.Boolean.equal(this.isMain(), new com.belnevo.sfxnet.System.Boolean(true)).mValue)
		{
			try
			{
				com.belnevo.sfxnet.internal.Enumerator enumerator = ((com.belnevo.sfxnet.internal.Enumerable)gauge.getScales()).getEnumerator();
				while (com.belnevo.sfxnet.System.Boolean.equal(enumerator.moveNext(), new com.belnevo.sfxnet.System.Boolean(true)).mValue)
				{
					Scale scale = (Scale)enumerator.current();
					
					// The field is written directly, so the other scale's own indicators are not
					// updated here.
					if (areNotEqual(scale, this).mValue)
						scale.main = new com.belnevo.sfxnet.System.Boolean(false);
				}
			}
			catch (Throwable throwable)
			{
				throw throwable;
			}
		}
		
		com.belnevo.sfxnet.System.Boolean flag = new com.belnevo.sfxnet.System.Boolean(false);
		
		try
		{
			com.belnevo.sfxnet.internal.Enumerator enumerator = ((com.belnevo.sfxnet.internal.Enumerable)gauge.getScales()).getEnumerator();
			while (true)
			{
				if (!com.belnevo.sfxnet.System.Boolean.equal(enumerator.moveNext(), new com.belnevo.sfxnet.System.Boolean(true)).mValue)
					break;
				if (((Scale) enumerator.current()).isMain().mValue)
				{
					flag = new com.belnevo.sfxnet.System.Boolean(true);
					break;
				}
			}
		}
		catch (Throwable throwable)
		{
			throw throwable;
		}
		
		// without a main scale the first one becomes main
		if (com.belnevo.sfxnet.System.Boolean.not(flag).mValue && Int32.greaterOrEqual(gauge.getScales().count(), new Int32(1)).mValue)
			gauge.getScale(new Int32(0)).main = new com.belnevo.sfxnet.System.Boolean(true);
		
		// Only this scale's indicators are told once the flags settle, then the gauge is
		// invalidated.
		try
		{
			com.belnevo.sfxnet.internal.Enumerator enumerator = ((com.belnevo.sfxnet.internal.Enumerable)this.getIndicators()).getEnumerator();
			while (com.belnevo.sfxnet.System.Boolean.equal(enumerator.moveNext(), new com.belnevo.sfxnet.System.Boolean(true)).mValue)
				((Indicator)enumerator.current()).updateMainFlags();
		}
		catch (Throwable throwable)
		{
			throw throwable;
		}
		
		this.invalidateGauge();
	}
	
	/**
	 * Base properties go first. The same call serves export and import: each value is handed to
	 * the archive and the possibly loaded result is written back into the field.
	 */
	@Override
	protected void persistProperties(com.belnevo.sfxnet.System.Boolean isExport, com.belnevo.desktop.internal.ObjectSerializer archive)
	{
		super.persistProperties(isExport.copy(), archive);
		
		com.belnevo.desktop.internal.ObjectSerializer objectSerializer1 = this.createArchive(isExport.copy(), archive);
		// Extent flags go through the serializer from createArchive, which reads and writes them
		// as an Int32 through ScaleValueAccessor, with None passed as the default.
		this.extent.assign((ScaleExtent.Underlying)objectSerializer1.persistValue(TickmarkFactory.FLAGS_KEY, this.extent.copy(), ScaleExtent.None.mUnderlyingValue.copy()));
		this.getAutoScale().persist(new com.belnevo.sfxnet.System.String("AutoScaleInterval"), isExport.copy(), archive);
		archive.persistObject(new com.belnevo.sfxnet.System.String("Bar"), this.bar, (com.belnevo.sfxnet.System.String)null, ObjFlags.Reuse.mUnderlyingValue.copy());
		archive.persistObject(new com.belnevo.sfxnet.System.String("CustomLabels"), this.customLabels, (com.belnevo.sfxnet.System.String)null, ObjFlags.Reuse.mUnderlyingValue.copy());
		// The indicators are persisted with their main-object lock set, the same bracket
		// setIndicators uses around Clear, and the lock is lifted right after.
		this.indicators.setMainObjectLocked(new com.belnevo.sfxnet.System.Boolean(true));
		archive.persistObject(new com.belnevo.sfxnet.System.String("Indicators"), this.indicators, (com.belnevo.sfxnet.System.String)null, ObjFlags.Underlying.bitOr(ObjFlags.Reuse.mUnderlyingValue, ObjFlags.Collection.mUnderlyingValue).copy());
		this.indicators.setMainObjectLocked(new com.belnevo.sfxnet.System.Boolean(false));
		// Main and Thickness use property objects: persistBoolean and persistSingle leave the
		// value to keep in the object's value field, which is then copied back into the field.
		com.belnevo.desktop.internal.ObjectSerializer.BooleanProperty mainProperty = new com.belnevo.desktop.internal.ObjectSerializer.BooleanProperty(new com.belnevo.sfxnet.System.String("Main"), this.main, new com.belnevo.sfxnet.System.Boolean(true));
		archive.persistBoolean(mainProperty).copy();
		this.main.assign(mainProperty.value);
		archive.persistObject(new com.belnevo.sfxnet.System.String("Sections"), this.sections, (com.belnevo.sfxnet.System.String)null, ObjFlags.Underlying.bitOr(ObjFlags.Underlying.bitOr(ObjFlags.Reuse.mUnderlyingValue, ObjFlags.Collection.mUnderlyingValue), ObjFlags.NoChildType.mUnderlyingValue).copy());
		com.belnevo.desktop.internal.ObjectSerializer.SingleProperty thicknessProperty = new com.belnevo.desktop.internal.ObjectSerializer.SingleProperty(new com.belnevo.sfxnet.System.String("Thickness"), this.thickness, this.getDefaultThickness());
		archive.persistSingle(thicknessProperty).copy();
		this.thickness.assign(thicknessProperty.value);
	}
	
	/**
	 * Serializer from TickmarkFactory that reaches this scale's extent flags through a new
	 * ScaleValueAccessor.
	 */
	@Override
	public com.belnevo.desktop.internal.ObjectSerializer createArchive(com.belnevo.sfxnet.System.Boolean isExport, com.belnevo.desktop.internal.ObjectSerializer archive)
	{
		return TickmarkFactory.createSerializer(new ScaleValueAccessor(this), isExport.copy(), archive);
	}
	
	public void OnFrameChanged(com.belnevo.sfxnet.System.Object sender, EventArgs e)
	{
	}
	
	/**
	 * Runs after each update pass while the scale is visible. layout hides labels and stores the
	 * label scale; shouldRecompute then decides: false keeps the loop going with a repeat request,
	 * true ends the work for this round by resolving collisions.
	 */
	public void rootNode_PostUpdate(com.belnevo.sfxnet.System.Object sender, PostUpdateEventArgs e)
	{
		if (com.belnevo.sfxnet.System.Boolean.not(this.isVisible()).mValue)
			return;
		
		ScaleContext context = new ScaleContext(this, e);
		this.layout(context);
		BaseSection[] allSections = this.getAllSections();
		
		if (com.belnevo.sfxnet.System.Boolean.not(context.shouldRecompute()).mValue)
		{
			// The holder is invalidated and another pass is requested.
			this.extentHolder.invalidate();
			e.setRepeat(new com.belnevo.sfxnet.System.Boolean(true));
			
			if (context.isModeChanged().mValue)
			{
				// A tickmark mode change drops the holder so the next update rebuilds it under the
				// new mode, and the mode-change marks on the scale and every section are reset.
				this.extentHolder = (ExtentHolder)null;
				for (BaseSection section : allSections)
					section.getTickmarkSet().setModeChanged(new com.belnevo.sfxnet.System.Boolean(false));
			}
		}
		else
		{
			// Colliding minor and medium labels are hidden, no repeat is requested, and the holder
			// is dropped so the next update builds it afresh.
			this.resolveLabelCollisions(context);
			this.extentHolder = (ExtentHolder)null;
		}
	}
	
	/**
	 * Works out how far labels must shrink to fit: each label's bounds are clipped by its item and
	 * fitted horizontally and vertically, the smallest positive fit across labels becomes the
	 * factor, and in pass one some automatic major steps are switched to a bigger-step mode.
	 * Returns at once when there are no labels.
	 */
	private void adjustAutoSteps(ScaleContext context)
	{
		if (Int32.equal(context.getLabels().count(), new Int32(0)).mValue)
			return;
		
		LabelSet labels = context.getLabelSet();
		LabelItem[] labelItems = labels.getItems();
		labels.getCollisionCache().computeStatus();
		Single single = new Single(1.0F);
		
		for (LabelItem labelItem : labelItems)
		{
			StripItem item = labelItem.getItem();
			
			// Per label, a zero fit on one axis means the other axis decides; when both are
			// non-zero the larger is used. Example: fits of 0.8 and 0 give 0.8, fits of 0.6 and
			// 0.9 give 0.9.
			com.belnevo.sfxnet.internal.RectangleConverter rectangle = item.clip(StripItem.boundsOf(labelItem.getLabel()).copy()).copy();
			Single min = item.horizontalFit(rectangle.copy()).copy();
			Single max = item.verticalFit(rectangle.copy()).copy();
			Single step = new Single(0.0F);
			
			if (Single.equal(min, new Single(0.0F)).mValue)
				step.assign(max);
			else if (Single.equal(max, new Single(0.0F)).mValue)
				step.assign(min);
			else
				step.assign(com.belnevo.sfxnet.internal.MathHelper.maxSingle(min.copy(), max.copy()));
			
			// The factor starts at 1 and only falls: labels giving 0.9 and 0.7 leave 0.7, while a
			// label fitting at 1.3 keeps it at 1. A step of 0 from both axes leaves the factor
			// alone.
			if (Single.greaterThan(step, new Single(0.0F)).mValue)
				single.assign(com.belnevo.sfxnet.internal.MathHelper.minSingle(single.copy(), step.copy()));
			
			// Only in pass one, and only for major labels whose section's major tickmark steps
			// automatically: BestStep without a fixed step becomes BiggerStepToBest.
			if (context.isPassOne().mValue && labelItem.isMajor().mValue && labelItem.getSection().getTickmarkSet().getMajorTickmark().isAutoStep().mValue)
			{
				TickmarkSet tickmarkSet = labelItem.getSection().getTickmarkSet();
				if (MajorAutoStepComputationMode.Underlying.equalTo(tickmarkSet.getAutoStepMode(), MajorAutoStepComputationMode.BestStep.mUnderlyingValue).mValue && com.belnevo.sfxnet.System.Boolean.not(tickmarkSet.hasFixedStep()).mValue)
					tickmarkSet.setAutoStepMode(MajorAutoStepComputationMode.BiggerStepToBest.mUnderlyingValue);
			}
		}
		
		// The factor is stored only when no section reports a mode change; getExtentFactor reads
		// it back.
		if (com.belnevo.sfxnet.System.Boolean.not(context.isModeChanged()).mValue)
			context.getHolder().setLabelScale(single.copy());
	}
	
	/**
	 * Turns the collision bits into two decisions, hide mediums and hide minors, then hides each
	 * shown label whose tickmark type was picked. Major labels are never hidden here.
	 */
	private void resolveLabelCollisions(ScaleContext context)
	{
		LabelCollidingStatus.Underlying statuses = context.getLabelSet().getCollisionCache().computeStatus();
		com.belnevo.sfxnet.System.Boolean flag1 = new com.belnevo.sfxnet.System.Boolean(false);
		com.belnevo.sfxnet.System.Boolean flag2 = new com.belnevo.sfxnet.System.Boolean(false);
		
		// Mediums go when two mediums collide or a major collides with a medium.
		if (LabelCollidingStatus.Underlying.notEqualTo(LabelCollidingStatus.Underlying.bitAnd(statuses, LabelCollidingStatus.MediumWithMedium.mUnderlyingValue), new LabelCollidingStatus.Underlying(0)).mValue || LabelCollidingStatus.Underlying.notEqualTo(LabelCollidingStatus.Underlying.bitAnd(statuses, LabelCollidingStatus.MajorWithMedium.mUnderlyingValue), new LabelCollidingStatus.Underlying(0)).mValue)
			flag2 = new com.belnevo.sfxnet.System.Boolean(true);
		
		// Minors go on minor with minor or major with minor, and on medium with minor only while
		// the mediums are staying. Example: MediumWithMinor alone hides the minors;
		// MediumWithMedium together with MediumWithMinor hides the mediums and keeps the minors.
		if (LabelCollidingStatus.Underlying.notEqualTo(LabelCollidingStatus.Underlying.bitAnd(statuses, LabelCollidingStatus.MinorWithMinor.mUnderlyingValue), new LabelCollidingStatus.Underlying(0)).mValue || new com.belnevo.sfxnet.System.Boolean(com.belnevo.sfxnet.System.Boolean.not(flag2).mValue && LabelCollidingStatus.Underlying.notEqualTo(LabelCollidingStatus.Underlying.bitAnd(statuses, LabelCollidingStatus.MediumWithMinor.mUnderlyingValue), new LabelCollidingStatus.Underlying(0)).mValue).mValue || LabelCollidingStatus.Underlying.notEqualTo(LabelCollidingStatus.Underlying.bitAnd(statuses, LabelCollidingStatus.MajorWithMinor.mUnderlyingValue), new LabelCollidingStatus.Underlying(0)).mValue)
			flag1 = new com.belnevo.sfxnet.System.Boolean(true);
		
		try
		{
			com.belnevo.sfxnet.internal.Enumerator enumerator = ((com.belnevo.sfxnet.internal.Enumerable)context.getLabels()).getEnumerator();
			while (com.belnevo.sfxnet.System.Boolean.equal(enumerator.moveNext(), new com.belnevo.sfxnet.System.Boolean(true)).mValue)
			{
				StripItem item = (StripItem)enumerator.current();
				
				if (com.belnevo.sfxnet.System.Boolean.not(item.isShown()).mValue)
					continue;
				
				TickmarkType.Underlying tickmarkType = LabelSet.tickmarkOf(item).getTickmarkType();
				
				// Only minor labels when minors are to go and medium labels when mediums are to go
				// reach hide; all others continue.
				if (!new com.belnevo.sfxnet.System.Boolean(TickmarkType.Underlying.equalTo(tickmarkType, TickmarkType.Minor.mUnderlyingValue).mValue && flag1.mValue).mValue && !new com.belnevo.sfxnet.System.Boolean(TickmarkType.Underlying.equalTo(tickmarkType, TickmarkType.Medium.mUnderlyingValue).mValue && flag2.mValue).mValue)
					continue;
				
				item.hide();
			}
		}
		catch (Throwable throwable)
		{
			throw throwable;
		}
	}
	
	/**
	 * Applies only when the scale has visible labels and its tickmark set prefers the maximum
	 * label. Finds the shown label of this scale that sits at getMax, then hides every other shown
	 * label of this scale that intersects it. The payload casts hold because getLabels keeps only
	 * items with a LabelPayload.
	 */
	private void hideOverlappingLabels(ScaleContext context)
	{
		if (this.hasLabels().mValue && this.getTickmarkSet().isMaxLabelPreferred().mValue)
		{
			StripItem maxItem = (StripItem)null;
			
			search:
			{
				try
				{
					com.belnevo.sfxnet.internal.Enumerator enumerator = ((com.belnevo.sfxnet.internal.Enumerable)context.getLabels()).getEnumerator();
					while (com.belnevo.sfxnet.System.Boolean.equal(enumerator.moveNext(), new com.belnevo.sfxnet.System.Boolean(true)).mValue)
					{
						StripItem item = (StripItem)enumerator.current();
						
						if (com.belnevo.sfxnet.System.Boolean.not(item.isShown()).mValue)
							continue;
						
						LabelPayload payload = (LabelPayload)item.getPayload();
						
						if (areNotEqual((Scale)payload.getTickmark().getScale(), this).mValue)
							continue;
						
						// Exact equality with getMax; the first such label found is taken, and
						// with none found nothing is hidden.
						if (com.belnevo.sfxnet.System.Double.equal(payload.getValue(), this.getMax()).mValue)
						{
							maxItem = item;
							break search;
						}
					}
				}
				catch (Throwable throwable)
				{
					throw throwable;
				}
			}
			
			// labels of this scale overlapping the label at the maximum get hidden
			if (StripItem.areNotEqual(maxItem, (StripItem)null).mValue)
			{
				try
				{
					com.belnevo.sfxnet.internal.Enumerator enumerator = ((com.belnevo.sfxnet.internal.Enumerable)context.getLabels()).getEnumerator();
					while (com.belnevo.sfxnet.System.Boolean.equal(enumerator.moveNext(), new com.belnevo.sfxnet.System.Boolean(true)).mValue)
					{
						StripItem item = (StripItem)enumerator.current();
						
						if (com.belnevo.sfxnet.System.Boolean.not(item.isShown()).mValue)
							continue;
						
						if (StripItem.areEqual(item, maxItem).mValue)
							continue;
						
						if (areNotEqual((Scale)((LabelPayload)item.getPayload()).getTickmark().getScale(), this).mValue)
							continue;
						
						// Only labels of this scale whose bounds meet the maximum label's are
						// hidden; labels whose tickmark reports another scale are left alone.
						if (item.intersects(StripItem.boundsOf(maxItem).copy()).mValue)
							item.hide();
					}
				}
				catch (Throwable throwable)
				{
					throw throwable;
				}
			}
		}
	}
	
	/**
	 * The maximum label is cleared of overlaps before adjustAutoSteps measures the labels.
	 */
	public void layout(ScaleContext context)
	{
		this.hideOverlappingLabels(context);
		this.adjustAutoSteps(context);
	}
	
	/**
	 * Thickness is written only when it differs from the subclass default, which resetThickness
	 * restores.
	 */
	public com.belnevo.sfxnet.System.Boolean ShouldSerializeThickness()
	{
		return Single.notEqual(this.getThickness(), this.getDefaultThickness());
	}
	
	public void resetThickness()
	{
		this.setThickness(this.getDefaultThickness());
	}
	
	public com.belnevo.sfxnet.System.Boolean ShouldSerializeSections()
	{
		return Int32.notEqual(this.getSections().count(), new Int32(0));
	}
	
	/**
	 * Index 0 is always the scale itself, followed by its sections in collection order;
	 * ScaleContext and rootNode_PostUpdate walk this array.
	 */
	public BaseSection[] getAllSections()
	{
		ArrayList list = new ArrayList();
		list.add(this);
		list.addRange((com.belnevo.sfxnet.internal.ICollection)this.getSections());
		return (BaseSection[])(BaseSection[])Array.toObjectArray(list.toArray(Type.fromClass(BaseSection.class)));
	}
	
	public abstract StripCollection getStrips();

	public StripCollection getStripCollection() { return getStrips(); }

	/** Where the value lies along the scale: pixels from the start on a linear scale, the angle on a radial one. */
	public abstract Single valueToOffset(com.belnevo.sfxnet.System.Double value);

	public abstract com.belnevo.sfxnet.System.Double offsetToValue(Single offset);

	public Single valueToPosition(com.belnevo.sfxnet.System.Double value) { return valueToOffset(value); }

	/** The ends the scale maps values between (getMin, getMax). */
	public com.belnevo.sfxnet.System.Double getScaleMin() { return getMin(); }

	public com.belnevo.sfxnet.System.Double getScaleMax() { return getMax(); }
	
	/**
	 * The index goes straight to the strip collection and the item is cast to Strip.
	 */
	public Strip getStrip(Int32 index)
	{
		return (Strip)this.getStrips().getItem(index.copy());
	}
	
	/**
	 * Places a new range at the widest free stretch of the scale: a tenth of the scale span wide,
	 * capped at the stretch's width, and trimmed so the width falls on a step of the first
	 * tickmark that allows it. The range must not already be in items, or ArgumentException is
	 * thrown.
	 */
	public void positionRange(IRange range, ScaleElementCollection items)
	{
		if (Int32.greaterOrEqual(items.indexOf((com.belnevo.sfxnet.System.Object)(ScaleElement)range), new Int32(0)).mValue)
			throw new com.belnevo.sfxnet.internal.ArgumentException(new com.belnevo.sfxnet.System.String("The range should not be part of the collection."));
		
		new com.belnevo.sfxnet.System.Double(0.1);
		// Segments are cut from the whole-scale fill segment by the ranges already in items.
		com.belnevo.sfxnet.internal.Enumerable segments = new SegmentBuilder(new FillSegment(this), (IRange[])(IRange[])Array.toObjectArray(items.copyToArray(Type.fromClass(IRange.class)))).getSegments();
		FillSegment fillSegment = (FillSegment)null;
		
		try
		{
			com.belnevo.sfxnet.internal.Enumerator enumerator = segments.getEnumerator();
			while (com.belnevo.sfxnet.System.Boolean.equal(enumerator.moveNext(), new com.belnevo.sfxnet.System.Boolean(true)).mValue)
			{
				FillSegment fs = (FillSegment)enumerator.current();
				// Keeps the widest segment owned by this scale; only a strictly wider one replaces
				// it, so on a tie the earlier wins.
				if (areEqual((Scale)fs.getOwner(), this).mValue && new com.belnevo.sfxnet.System.Boolean(ValueRange.areEqual(fillSegment, (ValueRange)null).mValue || com.belnevo.sfxnet.System.Double.lessThan(com.belnevo.sfxnet.System.Double.subtract(fillSegment.getEnd(), fillSegment.getStart()), com.belnevo.sfxnet.System.Double.subtract(fs.getEnd(), fs.getStart())).mValue).mValue)
					fillSegment = fs;
			}
		}
		catch (Throwable throwable)
		{
			throw throwable;
		}
		
		// Default width is a tenth of the span between getStart and getEnd, e.g. 10 on a 0 to 100
		// scale.
		com.belnevo.sfxnet.System.Double num2 = com.belnevo.sfxnet.System.Double.multiply(com.belnevo.sfxnet.System.Double.subtract(this.getEnd(), this.getStart()), new com.belnevo.sfxnet.System.Double(0.1)).copy();
		
		if (ValueRange.areNotEqual(fillSegment, (ValueRange)null).mValue)
		{
			// With a segment found, the width is capped by its size and the range starts at its
			// start; without one it starts at the scale start.
			num2.assign(com.belnevo.sfxnet.internal.MathHelper.minDouble(num2.copy(), com.belnevo.sfxnet.System.Double.subtract(fillSegment.getEnd(), fillSegment.getStart()).copy()));
			range.setMin(fillSegment.getStart());
		}
		else
			range.setMin(this.getStart());
		
		range.setMax(com.belnevo.sfxnet.System.Double.add(range.getMin(), num2));
		
		// The first tickmark, in order, whose remainder differs from the width trims the maximum
		// and stops the loop. Example: width 7 from a 40 to 47 segment; a step of 20 gives
		// remainder 7, equal to the width, so the next tickmark is tried; a step of 5 gives 2, so
		// the maximum becomes 45. A step of 5 on a width of 10 gives 0, changes nothing and still
		// stops.
		for (Tickmark tickmark : this.getTickmarkSet().getTickmarksInOrder())
		{
			com.belnevo.sfxnet.System.Double offset = com.belnevo.sfxnet.internal.MathHelper.remainder(num2.copy(), tickmark.getValue().copy()).copy();
			
			if (com.belnevo.sfxnet.System.Double.notEqual(offset, num2).mValue)
			{
				range.setMax(com.belnevo.sfxnet.System.Double.subtract(range.getMax(), offset));
				break;
			}
		}
	}
	
	/**
	 * The indicator must also be a GaugeValue, or the cast throws. While either end is automatic,
	 * its value is given to the calculator; only when that changes the interval are the root node
	 * invalidated and the tickmark titles refreshed, which needs an attached gauge.
	 */
	public void onIndicatorChanged(Indicator indicator)
	{
		com.belnevo.sfxnet.System.Double num = ((GaugeValue)indicator).getDoubleValue().copy();
		
		if ((this.isMinOverridden().mValue || this.isMaxOverridden().mValue) && AutoScaleCalculatorResult.Underlying.equalTo(this.getAutoScale().include(num.copy()).getResult(), AutoScaleCalculatorResult.IntervalChanged.mUnderlyingValue).mValue)
		{
			this.getGauge().invalidate(this.getRootNode());
			this.getGauge().getShapes().refresh(this.getTickmarkTitles());
		}
	}
	
	public void updateIndicator(Indicator indicator) { onIndicatorChanged(indicator); }
	
	/** Works the auto-scale interval out again from the indicators there are now. */
	public void refresh() { refreshIndicators(); }
	
	/**
	 * Clears the calculator, then feeds every indicator's value through onIndicatorChanged in
	 * collection order, so indicators at 20 and 80 leave an interval that has taken in both.
	 */
	private void refreshIndicators()
	{
		this.disposeAutoScale();
		
		try
		{
			com.belnevo.sfxnet.internal.Enumerator enumerator = ((com.belnevo.sfxnet.internal.Enumerable)this.getIndicators()).getEnumerator();
			while (com.belnevo.sfxnet.System.Boolean.equal(enumerator.moveNext(), new com.belnevo.sfxnet.System.Boolean(true)).mValue)
				this.onIndicatorChanged((Indicator)enumerator.current());
		}
		catch (Throwable throwable)
		{
			throw throwable;
		}
	}
	
	public com.belnevo.sfxnet.System.Boolean ShouldSerializeIndicatorOutliners()
	{
		return new com.belnevo.sfxnet.System.Boolean(false);
	}
	
	/**
	 * Clears the calculator's gathered state but keeps the object; does nothing when none was
	 * made.
	 */
	public void disposeAutoScale()
	{
		if (AutoScaleCalculator.areNotEqual(this.autoScale, (AutoScaleCalculator)null).mValue)
			this.autoScale.clear();
	}
	
	// true while no explicit minimum has been set
	public com.belnevo.sfxnet.System.Boolean isMinOverridden()
	{
		return ScaleExtent.Underlying.equalTo(ScaleExtent.Underlying.bitAnd(this.extent, ScaleExtent.Min.mUnderlyingValue), new ScaleExtent.Underlying(0));
	}
	
	/**
	 * The minimum is written only when the Min bit is set, that is when it was given explicitly.
	 */
	@Override
	public com.belnevo.sfxnet.System.Boolean ShouldSerializeMin()
	{
		return com.belnevo.sfxnet.System.Boolean.not(this.isMinOverridden());
	}
	
	/**
	 * The base minimum is reset and the indicators are fed again before the Min bit is cleared;
	 * afterwards getMin reads the auto-scale interval.
	 */
	@Override
	public void resetMin()
	{
		super.resetMin();
		this.refreshIndicators();
		this.extent = ScaleExtent.Underlying.bitAnd(this.extent, ScaleExtent.Underlying.complementOf(ScaleExtent.Min.mUnderlyingValue));
	}
	
	/**
	 * setMin stores Range.defaultMin and sets the bit, the indicators are fed again, and the bit
	 * is then cleared, so the base minimum holds the default while getMin returns the auto-scale
	 * start.
	 */
	public void applyDefaultMin()
	{
		this.setMin(Range.defaultMin);
		this.refreshIndicators();
		this.extent = ScaleExtent.Underlying.bitAnd(this.extent, ScaleExtent.Underlying.complementOf(ScaleExtent.Min.mUnderlyingValue));
	}
	
	// true while no explicit maximum has been set
	public com.belnevo.sfxnet.System.Boolean isMaxOverridden()
	{
		return ScaleExtent.Underlying.equalTo(ScaleExtent.Underlying.bitAnd(this.extent, ScaleExtent.Max.mUnderlyingValue), new ScaleExtent.Underlying(0));
	}
	
	@Override
	public com.belnevo.sfxnet.System.Boolean ShouldSerializeMax()
	{
		return com.belnevo.sfxnet.System.Boolean.not(this.isMaxOverridden());
	}
	
	/**
	 * Mirrors resetMin for the maximum and the Max bit.
	 */
	@Override
	public void resetMax()
	{
		super.resetMax();
		this.refreshIndicators();
		this.extent = ScaleExtent.Underlying.bitAnd(this.extent, ScaleExtent.Underlying.complementOf(ScaleExtent.Max.mUnderlyingValue));
	}
	
	/**
	 * Mirrors applyDefaultMin with Range.defaultMax and the Max bit.
	 */
	public void applyDefaultMax()
	{
		this.setMax(Range.defaultMax);
		this.refreshIndicators();
		this.extent = ScaleExtent.Underlying.bitAnd(this.extent, ScaleExtent.Underlying.complementOf(ScaleExtent.Max.mUnderlyingValue));
	}
	
	/**
	 * Counts the indicators whose type equals indicatorType; an empty collection gives 0.
	 */
	public Int32 countIndicators(Type indicatorType)
	{
		Int32 num = new Int32(0);
		
		try
		{
			com.belnevo.sfxnet.internal.Enumerator enumerator = ((com.belnevo.sfxnet.internal.Enumerable)this.getIndicators()).getEnumerator();
			while (com.belnevo.sfxnet.System.Boolean.equal(enumerator.moveNext(), new com.belnevo.sfxnet.System.Boolean(true)).mValue)
			{
				if (Type.typeEquals(((Indicator)enumerator.current()).getNetType(), indicatorType).mValue)
					Int32.increment(num);
			}
		}
		catch (Throwable throwable)
		{
			throw throwable;
		}
		
		return num;
	}
	
	/**
	 * Position of the indicator among indicators of its own type. Example: with indicators of
	 * types P, Q, P, the second P gets 1. An indicator that is not in the collection gets the
	 * count of all indicators of its type.
	 */
	public Int32 indexOf(Indicator indicator)
	{
		Int32 num = new Int32(0);
		
		try
		{
			com.belnevo.sfxnet.internal.Enumerator enumerator = ((com.belnevo.sfxnet.internal.Enumerable)this.getIndicators()).getEnumerator();
			while (true)
			{
				if (!com.belnevo.sfxnet.System.Boolean.equal(enumerator.moveNext(), new com.belnevo.sfxnet.System.Boolean(true)).mValue)
					break;
				
				Indicator current = (Indicator)enumerator.current();
				
				if (Indicator.areEqual(indicator, current).mValue)
					break;
				
				if (Type.typeEquals(indicator.getNetType(), current.getNetType()).mValue)
					Int32.increment(num);
			}
		}
		catch (Throwable throwable)
		{
			throw throwable;
		}
		
		return num;
	}
	
	/**
	 * The argument itself is assigned and returned. Ascending scale 0 to 100: 120 becomes 100 and
	 * -5 becomes 0. Otherwise the bounds swap roles: on 100 down to 0, 120 becomes 100 (the min)
	 * and -5 becomes 0 (the max).
	 */
	public com.belnevo.sfxnet.System.Double clampValue(com.belnevo.sfxnet.System.Double value)
	{
		if (this.isDegenerate().mValue)
		{
			if (com.belnevo.sfxnet.System.Double.lessThan(value, this.getMin()).mValue)
				value.assign(this.getMin());
			else if (com.belnevo.sfxnet.System.Double.greaterThan(value, this.getMax()).mValue)
				value.assign(this.getMax());
		}
		else if (com.belnevo.sfxnet.System.Double.greaterThan(value, this.getMin()).mValue)
			value.assign(this.getMin());
		else if (com.belnevo.sfxnet.System.Double.lessThan(value, this.getMax()).mValue)
			value.assign(this.getMax());
		
		return value;
	}
	
	public Single convertValue(com.belnevo.sfxnet.System.Double value) { return valueToOffset(value); }
	
	public com.belnevo.sfxnet.System.Double convertLayout(Single layout) { return offsetToValue(layout); }
	
	public abstract com.belnevo.sfxnet.System.Double hitTestValue(com.belnevo.sfxnet.internal.PointF point, IndicatorSubHitTests.Underlying hitTest);
	
	public com.belnevo.sfxnet.System.Double valueFromPoint(com.belnevo.sfxnet.internal.PointF point, IndicatorSubHitTests.Underlying hitTest) { return hitTestValue(point, hitTest); }
	
	public abstract TickSettings createTickSettings();
	
	/**
	 * Custom labels are written only when there is at least one; clearCustomLabels empties them.
	 */
	public com.belnevo.sfxnet.System.Boolean ShouldSerializeCustomLabels()
	{
		return Int32.notEqual(this.getCustomLabels().getCount(), new Int32(0));
	}
	
	public void clearCustomLabels()
	{
		this.getCustomLabels().Clear();
	}
	
	/**
	 * Collections, calculator, gauge, layers, tick settings and holder are shared by reference
	 * with the source; thickness, main and extent are assigned by value. The bar and the custom
	 * labels stay this scale's own.
	 */
	@Override
	public com.belnevo.sfxnet.System.Object copyFrom(com.belnevo.sfxnet.System.Object value0)
	{
		super.copyFrom((Scale)value0);
		this.sections = ((Scale)value0).sections;
		this.indicators = ((Scale)value0).indicators;
		this.thickness.assign(((Scale)value0).thickness);
		this.main.assign(((Scale)value0).main);
		this.extent.assign(((Scale)value0).extent);
		this.autoScale = ((Scale)value0).autoScale;
		this.gauge = ((Scale)value0).gauge;
		this.tickmarkTitles = ((Scale)value0).tickmarkTitles;
		this.renderLayer = ((Scale)value0).renderLayer;
		this.tickSettings = ((Scale)value0).tickSettings;
		this.extentHolder = ((Scale)value0).extentHolder;
		return this;
	}
	
	@Override
	public void reset()
	{
		super.reset();
		this.initFields();
	}
	
	/**
	 * Gives thickness, main and extent newly built objects; extent's no-argument constructor
	 * starts with no bits set.
	 */
	@Override
	public void initFields()
	{
		this.thickness = new Single();
		this.main = new com.belnevo.sfxnet.System.Boolean();
		this.extent = new ScaleExtent.Underlying();
	}
	
	public static Assembly GetAssembly()
	{
		return new PelvoRix_WinForms_Gauge();
	}
	
	/**
	 * Flags stored in Scale.extent: None is 0, Min is 1 and Max is 2, so both ends explicit give
	 * 3.
	 */
	private enum ScaleExtent
	{
		None(0),
		Min(1),
		Max(2);
		
		public final Underlying mUnderlyingValue;
		
		ScaleExtent(int value)
		{
			this.mUnderlyingValue = new Underlying(value);
		}
		
		/**
		 * Int-backed value behind ScaleExtent with operator helpers; the mixed Underlying and
		 * Int32 overloads let flags be combined with plain numbers.
		 */
		static public class Underlying extends com.belnevo.sfxnet.System.Enum
		{
			public static final int None = 0;
			public static final int Min = 1;
			public static final int Max = 2;
			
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
			 * Copies the constant's value through assign instead of sharing its object.
			 */
			public Underlying(ScaleExtent value)
			{
				this.assign(value.mUnderlyingValue);
			}
			
			@Override
			public com.belnevo.sfxnet.System.Object copyFrom(com.belnevo.sfxnet.System.Object obj)
			{
				super.copyFrom(obj);
				this.mValue = ((Underlying)obj).mValue;
				return this;
			}
			
			public Underlying assign(Underlying obj)
			{
				return (Underlying)this.copyFrom((com.belnevo.sfxnet.System.Object)obj);
			}
			
			public Underlying copy()
			{
				return (Underlying)this.cloneValue();
			}
			
			/**
			 * Writes d2's value into d1 and returns a copy of d1.
			 */
			public static Underlying assign(Underlying d1, Underlying d2)
			{
				d1.mValue = d2.mValue;
				return d1.copy();
			}
			
			public static Underlying and(Underlying d1, Underlying d2)
			{
				return new Underlying(d1.mValue & d2.mValue);
			}
			
			public static Underlying or(Underlying d1, Underlying d2)
			{
				return new Underlying(d1.mValue | d2.mValue);
			}
			
			public static Underlying bitAnd(Underlying d1, Underlying d2)
			{
				return new Underlying(d1.mValue & d2.mValue);
			}
			
			public static Underlying bitOr(Underlying d1, Underlying d2)
			{
				return new Underlying(d1.mValue | d2.mValue);
			}
			
			public static Underlying xor(Underlying d1, Underlying d2)
			{
				return new Underlying(d1.mValue ^ d2.mValue);
			}
			
			public static Underlying add(Underlying d1, Underlying d2)
			{
				return new Underlying(d1.mValue + d2.mValue);
			}
			
			public static Underlying subtract(Underlying d1, Underlying d2)
			{
				return new Underlying(d1.mValue - d2.mValue);
			}
			
			public static com.belnevo.sfxnet.System.Boolean equalTo(Underlying d1, Underlying d2)
			{
				return new com.belnevo.sfxnet.System.Boolean(d1.mValue == d2.mValue);
			}
			
			public static com.belnevo.sfxnet.System.Boolean notEqualTo(Underlying d1, Underlying d2)
			{
				return new com.belnevo.sfxnet.System.Boolean(d1.mValue != d2.mValue);
			}
			
			public static com.belnevo.sfxnet.System.Boolean lessOrEqual(Underlying d1, Underlying d2)
			{
				return new com.belnevo.sfxnet.System.Boolean(d1.mValue <= d2.mValue);
			}
			
			public static com.belnevo.sfxnet.System.Boolean greaterOrEqual(Underlying d1, Underlying d2)
			{
				return new com.belnevo.sfxnet.System.Boolean(d1.mValue >= d2.mValue);
			}
			
			public static com.belnevo.sfxnet.System.Boolean lessThan(Underlying d1, Underlying d2)
			{
				return new com.belnevo.sfxnet.System.Boolean(d1.mValue < d2.mValue);
			}
			
			public static com.belnevo.sfxnet.System.Boolean greaterThan(Underlying d1, Underlying d2)
			{
				return new com.belnevo.sfxnet.System.Boolean(d1.mValue > d2.mValue);
			}
			
			public static Underlying postIncrement(Underlying d)
			{
				return new Underlying(d.mValue++);
			}
			
			public static Underlying preIncrement(Underlying d)
			{
				return new Underlying(++d.mValue);
			}
			
			public static Underlying postDecrement(Underlying d)
			{
				return new Underlying(d.mValue--);
			}
			
			public static Underlying preDecrement(Underlying d)
			{
				return new Underlying(--d.mValue);
			}
			
			public static Underlying assign(Underlying d1, Int32 d2)
			{
				d1.mValue = d2.mValue;
				return d1.copy();
			}
			
			public static Underlying and(Underlying d1, Int32 d2)
			{
				return new Underlying(d1.mValue & d2.mValue);
			}
			
			public static Underlying or(Underlying d1, Int32 d2)
			{
				return new Underlying(d1.mValue | d2.mValue);
			}
			
			public static Underlying bitAnd(Underlying d1, Int32 d2)
			{
				return new Underlying(d1.mValue & d2.mValue);
			}
			
			public static Underlying bitOr(Underlying d1, Int32 d2)
			{
				return new Underlying(d1.mValue | d2.mValue);
			}
			
			public static Underlying xor(Underlying d1, Int32 d2)
			{
				return new Underlying(d1.mValue ^ d2.mValue);
			}
			
			public static Underlying add(Underlying d1, Int32 d2)
			{
				return new Underlying(d1.mValue + d2.mValue);
			}
			
			public static Underlying subtract(Underlying d1, Int32 d2)
			{
				return new Underlying(d1.mValue - d2.mValue);
			}
			
			public static com.belnevo.sfxnet.System.Boolean equalTo(Underlying d1, Int32 d2)
			{
				return new com.belnevo.sfxnet.System.Boolean(d1.mValue == d2.mValue);
			}
			
			public static com.belnevo.sfxnet.System.Boolean notEqualTo(Underlying d1, Int32 d2)
			{
				return new com.belnevo.sfxnet.System.Boolean(d1.mValue != d2.mValue);
			}
			
			public static com.belnevo.sfxnet.System.Boolean lessOrEqual(Underlying d1, Int32 d2)
			{
				return new com.belnevo.sfxnet.System.Boolean(d1.mValue <= d2.mValue);
			}
			
			public static com.belnevo.sfxnet.System.Boolean greaterOrEqual(Underlying d1, Int32 d2)
			{
				return new com.belnevo.sfxnet.System.Boolean(d1.mValue >= d2.mValue);
			}
			
			public static com.belnevo.sfxnet.System.Boolean lessThan(Underlying d1, Int32 d2)
			{
				return new com.belnevo.sfxnet.System.Boolean(d1.mValue < d2.mValue);
			}
			
			public static com.belnevo.sfxnet.System.Boolean greaterThan(Underlying d1, Int32 d2)
			{
				return new com.belnevo.sfxnet.System.Boolean(d1.mValue > d2.mValue);
			}
			
			public static Int32 assign(Int32 d1, Underlying d2)
			{
				d1.mValue = d2.mValue;
				return d1.copy();
			}
			
			public static Int32 and(Int32 d1, Underlying d2)
			{
				return new Int32(d1.mValue & d2.mValue);
			}
			
			public static Int32 or(Int32 d1, Underlying d2)
			{
				return new Int32(d1.mValue | d2.mValue);
			}
			
			public static Underlying bitAnd(Int32 d1, Underlying d2)
			{
				return new Underlying(d1.mValue & d2.mValue);
			}
			
			public static Underlying bitOr(Int32 d1, Underlying d2)
			{
				return new Underlying(d1.mValue | d2.mValue);
			}
			
			public static Underlying xor(Int32 d1, Underlying d2)
			{
				return new Underlying(d1.mValue ^ d2.mValue);
			}
			
			public static Underlying add(Int32 d1, Underlying d2)
			{
				return new Underlying(d1.mValue + d2.mValue);
			}
			
			public static Underlying subtract(Int32 d1, Underlying d2)
			{
				return new Underlying(d1.mValue - d2.mValue);
			}
			
			public static com.belnevo.sfxnet.System.Boolean equalTo(Int32 d1, Underlying d2)
			{
				return new com.belnevo.sfxnet.System.Boolean(d1.mValue == d2.mValue);
			}
			
			public static com.belnevo.sfxnet.System.Boolean notEqualTo(Int32 d1, Underlying d2)
			{
				return new com.belnevo.sfxnet.System.Boolean(d1.mValue != d2.mValue);
			}
			
			public static com.belnevo.sfxnet.System.Boolean lessOrEqual(Int32 d1, Underlying d2)
			{
				return new com.belnevo.sfxnet.System.Boolean(d1.mValue <= d2.mValue);
			}
			
			public static com.belnevo.sfxnet.System.Boolean greaterOrEqual(Int32 d1, Underlying d2)
			{
				return new com.belnevo.sfxnet.System.Boolean(d1.mValue >= d2.mValue);
			}
			
			public static com.belnevo.sfxnet.System.Boolean lessThan(Int32 d1, Underlying d2)
			{
				return new com.belnevo.sfxnet.System.Boolean(d1.mValue < d2.mValue);
			}
			
			public static com.belnevo.sfxnet.System.Boolean greaterThan(Int32 d1, Underlying d2)
			{
				return new com.belnevo.sfxnet.System.Boolean(d1.mValue > d2.mValue);
			}
			
			public static Underlying fromInt(Int32 obj)
			{
				return new Underlying(obj.mValue);
			}
			
			public static Int32 toInt(Underlying underlyingObj)
			{
				return new Int32(underlyingObj.mValue);
			}
			
			/**
			 * Bitwise complement; resetMin and its siblings pair complementOf with bitAnd to clear
			 * one bit, e.g. ~1 & 3 gives 2, leaving only Max.
			 */
			public Underlying complement()
			{
				return new Underlying(~this.mValue);
			}
			
			public static Underlying complementOf(Underlying value)
			{
				return new Underlying(~value.mValue);
			}
			
			public boolean isFlags()
			{
				return true;
			}
			
			public static Underlying fromEnum(ScaleExtent value)
			{
				return value.mUnderlyingValue;
			}
			
			/**
			 * ORs the values in the set, so {Min, Max} gives 3 and an empty set gives 0.
			 */
			public static Underlying fromSet(EnumSet<ScaleExtent> set)
			{
				int flags = 0;
				
				for (ScaleExtent value : set)
					flags |= value.mUnderlyingValue.mValue;
				
				return new Underlying(flags);
			}
			
			/**
			 * Only exact values map to a constant: 0, 1 and 2 do, while 3 throws
			 * IllegalArgumentException.
			 */
			public static ScaleExtent toEnumConstant(Underlying underlying)
			{
				for (ScaleExtent value : ScaleExtent.values())
					if (value.mUnderlyingValue.mValue == underlying.mValue)
						return value;
				
				throw new IllegalArgumentException();
			}
			
			/**
			 * Walks the constants in declaration order and adds each whose bits are all present.
			 * None has value 0, so it is always added; 3 gives None, Min (leaving 2) and Max
			 * (leaving 0).
			 */
			public static EnumSet<ScaleExtent> toEnumSetOf(Underlying underlying)
			{
				ScaleExtent[] values = ScaleExtent.values();
				Arrays.sort(values);
				EnumSet<ScaleExtent> set = EnumSet.noneOf(ScaleExtent.class);
				int flags = underlying.mValue;
				
				for (ScaleExtent value : values)
					if ((value.mUnderlyingValue.mValue & flags) == value.mUnderlyingValue.mValue)
					{
						flags -= value.mUnderlyingValue.mValue;
						set.add(value);
					}
				
				return set;
			}
			
			public Enum<?> toEnum()
			{
				return toEnumConstant(this);
			}
			
			public EnumSet<?> toEnumSet()
			{
				return toEnumSetOf(this);
			}
			
			/**
			 * Equal only to another object of exactly this class with the same value; null or a
			 * subclass gives false.
			 */
			protected com.belnevo.sfxnet.System.Boolean equalsOther(com.belnevo.sfxnet.System.Object obj)
			{
				if (obj == null)
					return new com.belnevo.sfxnet.System.Boolean(false);
				if (!((Object)obj).getClass().equals(Underlying.class))
					return new com.belnevo.sfxnet.System.Boolean(false);
				return new com.belnevo.sfxnet.System.Boolean(this.mValue == ((Underlying)obj).mValue);
			}
			
			/**
			 * Class hash plus the value, so equal values hash alike.
			 */
			protected Int32 hashCodeValue()
			{
				return new Int32(Underlying.class.hashCode() + this.mValue);
			}
			
			public static Assembly GetAssembly()
			{
				return new PelvoRix_WinForms_Gauge();
			}
			
			public com.belnevo.sfxnet.System.Enum toEnumValue()
			{
				return this.copy();
			}
			
			public com.belnevo.sfxnet.internal.Convertible toObjectValue()
			{
				return this.copy();
			}
		}
	}
	
	
	/**
	 * Exposes a scale's extent flags to the serializer as an Int32; setValue writes into the
	 * scale's existing extent object.
	 */
	static private final class ScaleValueAccessor extends com.belnevo.sfxnet.System.Object implements ValueHolder, Serializable
	{
		private Scale scale = (Scale)null;
		
		public ScaleValueAccessor(Scale scale)
		{
			this.scale = scale;
		}
		
		public Int32 getValue()
		{
			return ScaleExtent.Underlying.toInt(this.scale.extent);
		}
		
		public void setValue(Int32 value)
		{
			this.scale.extent.assign(ScaleExtent.Underlying.fromInt(value));
		}
		
		public com.belnevo.desktop.internal.Persistable getPersistable()
		{
			return this.scale;
		}
		
		public Type getValueType()
		{
			return this.scale.extent.getType();
		}
		
		private static final long serialVersionUID = 664145265L;
		
		/**
		 * One version byte, then the scale.
		 */
		private void writeObject(ObjectOutputStream stream) throws IOException
		{
			stream.write(1);
			
			stream.writeObject(scale);
		}
		
		/**
		 * Reads the version byte back; the scale is read only for versions above 0.
		 */
		private void readObject(ObjectInputStream stream) throws IOException, ClassNotFoundException
		{
			int version = stream.readByte();
			
			if (version > 0)
				scale = (Scale)stream.readObject();
		}
	}
	
	
	/**
	 * Per-pass state of rootNode_PostUpdate: it wraps the scale and the pass arguments, and lazily
	 * gathers and caches the laid-out items, the label subsets, the label set and the drawing
	 * bounds, so each is built at most once per context.
	 */
	public static final class ScaleContext extends EventArgs
	{
		private Scale scale = (Scale)null;
		private PostUpdateEventArgs layoutArgs = (PostUpdateEventArgs)null;
		private LabelSet labelSet = (LabelSet)null;
		private LabelCollection allElements = (LabelCollection)null;
		private LabelCollection labelElements = (LabelCollection)null;
		private LabelCollection labelsAndOvElements = (LabelCollection)null;
		private LabelCollection excludedElements = (LabelCollection)null;
		private com.belnevo.sfxnet.internal.RectangleConverter rectangle = new com.belnevo.sfxnet.internal.RectangleConverter();
		
		
		public ScaleContext(Scale scale, PostUpdateEventArgs e)
		{
			this.layoutArgs = e;
			this.scale = scale;
		}
		
		/**
		 * True when the tickmark set of the scale or of any of its sections reports a mode change.
		 */
		public com.belnevo.sfxnet.System.Boolean isModeChanged()
		{
			com.belnevo.sfxnet.System.Boolean flag = new com.belnevo.sfxnet.System.Boolean(false);
			
			for (BaseSection section : this.scale.getAllSections())
				if (section.getTickmarkSet().getModeChanged().mValue)
				{
					flag = new com.belnevo.sfxnet.System.Boolean(true);
					break;
				}
			
			return flag;
		}
		
		/**
		 * From pass 4 on, always true. Before that, true only when no mode changed and the holder
		 * is not resolved. Trace: pass 2 with a mode change gives false, so rootNode_PostUpdate
		 * asks for a repeat; pass 4 gives true whatever the state, ending with
		 * resolveLabelCollisions. The holder is only fetched when no mode changed.
		 */
		public com.belnevo.sfxnet.System.Boolean shouldRecompute()
		{
			if (Int32.greaterOrEqual(this.layoutArgs.getPass(), Scale.MAX_PASSES_VALUE).mValue)
				return new com.belnevo.sfxnet.System.Boolean(true);
			
			return new com.belnevo.sfxnet.System.Boolean(com.belnevo.sfxnet.System.Boolean.not(this.isModeChanged()).mValue && com.belnevo.sfxnet.System.Boolean.not(this.getHolder().isResolved()).mValue);
		}
		
		/**
		 * Pass numbers come from the post-update arguments; pass one is the only one that switches
		 * automatic major steps in adjustAutoSteps.
		 */
		public com.belnevo.sfxnet.System.Boolean isPassOne()
		{
			return Int32.equal(this.layoutArgs.getPass(), new Int32(1));
		}
		
		/** Whether the scale's own layout (radius, offsets) is worked out in this pass: the first one. */
		public com.belnevo.sfxnet.System.Boolean needsLayout()
		{
			return this.isPassOne();
		}
		
		/** The first pass, where the labels are measured. */
		public com.belnevo.sfxnet.System.Boolean isMeasurePass()
		{
			return this.isPassOne();
		}
		
		/** A later pass, where the labels measured are arranged. */
		public com.belnevo.sfxnet.System.Boolean isArrangePass()
		{
			return com.belnevo.sfxnet.System.Boolean.not(this.isPassOne());
		}
		
		/** The labels and tickmark shapes, which a linear scale is placed by. */
		public LabelCollection getPrimaryReference()
		{
			return this.getLabelsAndOv();
		}
		
		/** Every item but the labels. */
		public LabelCollection getSecondaryReference()
		{
			return this.getExcludedLabels();
		}
		
		public ExtentHolder getExtents()
		{
			return this.getHolder();
		}
		
		/** The drawing bounds in the scale's coordinates (getRectangle). */
		public com.belnevo.sfxnet.internal.RectangleConverter getBounds()
		{
			return com.belnevo.sfxnet.internal.RectangleConverter.of(this.getRectangle());
		}
		
		/** Every laid-out item of the scale and its sections. */
		public LabelCollection getItems()
		{
			return this.getAllElements();
		}
		
		/**
		 * For the scale and then each section, creates the render items and limits each to the
		 * drawing bounds; the first collection becomes the cache and the later ones are appended
		 * into it.
		 */
		public LabelCollection getAllElements()
		{
			if (LabelCollection.areEqual(this.allElements, (LabelCollection)null).mValue)
				for (BaseSection section : scale.getAllSections())
				{
					if (LabelCollection.areEqual(this.allElements, (LabelCollection)null).mValue)
						this.allElements = this.limitToBounds(section.createRenderNode(this.layoutArgs));
					else
					{
						LabelCollection sectionItems = this.limitToBounds(section.createRenderNode(this.layoutArgs));
						this.allElements.addRange(sectionItems);
					}
				}
			
			return this.allElements;
		}
		
		/** The items have to stay inside the drawing bounds (getRectangle). */
		private LabelCollection limitToBounds(LabelCollection items)
		{
			com.belnevo.sfxnet.internal.Enumerator enumerator = items.getEnumerator();
			while (enumerator.moveNext().mValue)
				((StripItem)enumerator.getCurrent()).setLimits(this.getRectangle());
			return items;
		}
		
		/**
		 * Built once from the label items and the scale.
		 */
		public LabelSet getLabelSet()
		{
			if (LabelSet.areEqual(this.labelSet, (LabelSet)null).mValue)
				this.labelSet = new LabelSet(this.getLabels(), this.scale);
			return this.labelSet;
		}
		
		/**
		 * Items whose payload is a LabelPayload or a subclass of it; items without a payload are
		 * left out.
		 */
		public LabelCollection getLabels()
		{
			if (LabelCollection.areEqual(this.labelElements, (LabelCollection)null).mValue)
				this.labelElements = this.collectLabels(new Type[] { Type.fromClass(LabelPayload.class) });
			return this.labelElements;
		}
		
		/**
		 * Items with a payload that is not a LabelPayload; items without a payload are left out
		 * here too.
		 */
		public LabelCollection getExcludedLabels()
		{
			if (LabelCollection.areEqual(this.excludedElements, (LabelCollection)null).mValue)
				this.excludedElements = this.collectLabels(new Type[] { Type.fromClass(LabelPayload.class) }, ElementFilter.Exclude.mUnderlyingValue.copy());
			return this.excludedElements;
		}
		
		/**
		 * Items whose payload is either a label or a shape.
		 */
		public LabelCollection getLabelsAndOv()
		{
			if (LabelCollection.areEqual(this.labelsAndOvElements, (LabelCollection)null).mValue)
				this.labelsAndOvElements = this.collectLabels(new Type[] { Type.fromClass(LabelPayload.class), Type.fromClass(ShapePayload.class) });
			return this.labelsAndOvElements;
		}
		
		/**
		 * Computed while the cached rectangle is empty: the drawing bounds are transformed under
		 * the gauge border's matrix and the root node, and the transform state is disposed in a
		 * finally block even if the transform throws. An empty result is computed again on the
		 * next call.
		 */
		public com.belnevo.sfxnet.internal.RectangleConverter getRectangle()
		{
			if (this.rectangle.isEmpty().mValue)
			{
				try
				{
					com.belnevo.sfxnet.internal.TransformState state = this.layoutArgs.pushTransform(this.scale.getGauge().getBorder().getMatrix(), this.scale.getRootNode());
					try
					{
						this.rectangle.assign(GaugeUtils.transformBounds(state, this.scale.getGauge().getRenderingContext().getDrawingBounds().copy()));
					}
					finally
					{
						state.dispose();
					}
				}
				catch (Throwable throwable)
				{
					throw throwable;
				}
			}
			return this.rectangle;
		}
		
		/**
		 * Goes to the scale's cached holder, building it if none exists.
		 */
		public ExtentHolder getHolder()
		{
			return this.scale.getExtentHolder();
		}
		
		private LabelCollection collectLabels(Type[] types)
		{
			return this.collectLabels(types, ElementFilter.Include.mUnderlyingValue.copy());
		}
		
		/**
		 * With Include, an item is added once, on the first listed type it matches. With Exclude
		 * the test is per type, so an item is added as soon as one listed type does not match; the
		 * only Exclude call passes a single type.
		 */
		private LabelCollection collectLabels(Type[] types, ElementFilter.Underlying filter)
		{
			LabelCollection result = new LabelCollection();
			
			try
			{
				com.belnevo.sfxnet.internal.Enumerator enumerator = ((com.belnevo.sfxnet.internal.Enumerable)this.getAllElements()).getEnumerator();
				while (com.belnevo.sfxnet.System.Boolean.equal(enumerator.moveNext(), new com.belnevo.sfxnet.System.Boolean(true)).mValue)
				{
					StripItem item = (StripItem)enumerator.current();
					StripPayload payload = item.getPayload();
					
					if (com.belnevo.sfxnet.System.Object.areEqual(payload, (StripPayload)null).mValue)
						continue;
					
					for (Type type : types)
					{
						com.belnevo.sfxnet.System.Boolean flag = type.isAssignableFrom(((com.belnevo.sfxnet.System.Object)payload).getNetType()).copy();
						
						if (new com.belnevo.sfxnet.System.Boolean(flag.mValue && ElementFilter.Underlying.equalTo(filter, ElementFilter.Include.mUnderlyingValue).mValue).mValue || new com.belnevo.sfxnet.System.Boolean(com.belnevo.sfxnet.System.Boolean.not(flag).mValue && ElementFilter.Underlying.equalTo(filter, ElementFilter.Exclude.mUnderlyingValue).mValue).mValue)
						{
							result.add(item);
							break;
						}
					}
				}
			}
			catch (Throwable throwable)
			{
				throw throwable;
			}
			
			return result;
		}
		
		/**
		 * scale and layoutArgs are not copied; the cached collections are shared by reference and
		 * the rectangle is assigned by value.
		 */
		@Override
		public com.belnevo.sfxnet.System.Object copyFrom(com.belnevo.sfxnet.System.Object obj)
		{
			super.copyFrom((ScaleContext)obj);
			this.labelSet = ((ScaleContext)obj).labelSet;
			this.allElements = ((ScaleContext)obj).allElements;
			this.labelElements = ((ScaleContext)obj).labelElements;
			this.labelsAndOvElements = ((ScaleContext)obj).labelsAndOvElements;
			this.excludedElements = ((ScaleContext)obj).excludedElements;
			this.rectangle.assign(((ScaleContext)obj).rectangle);
			return this;
		}
		
		@Override
		public void reset()
		{
			super.reset();
			this.initFields();
		}
		
		/**
		 * A new, empty rectangle makes getRectangle compute the bounds again.
		 */
		public void initFields()
		{
			this.rectangle = new com.belnevo.sfxnet.internal.RectangleConverter();
		}
		
		/**
		 * Choice between keeping the items that match the listed payload types and keeping those
		 * that do not.
		 */
		private enum ElementFilter
		{
			Include(0),
			Exclude(1);
			
			public final Underlying mUnderlyingValue;
			
			ElementFilter(int value)
			{
				this.mUnderlyingValue = new Underlying(value);
			}
			
			static public class Underlying extends com.belnevo.sfxnet.System.Enum
			{
				public static final int Include = 0;
				public static final int Exclude = 1;
				
				public int mValue;
				
				public Underlying()
				{
					this(0);
				}
				
				public Underlying(int value)
				{
					this.mValue = value;
				}
				
				public Underlying(ElementFilter value)
				{
					this.assign(value.mUnderlyingValue);
				}
				
				@Override
				public com.belnevo.sfxnet.System.Object copyFrom(com.belnevo.sfxnet.System.Object obj)
				{
					super.copyFrom(obj);
					this.mValue = ((Underlying)obj).mValue;
					return this;
				}
				
				public Underlying assign(Underlying obj)
				{
					return (Underlying)this.copyFrom((com.belnevo.sfxnet.System.Object)obj);
				}
				
				public Underlying copy()
				{
					return (Underlying)this.cloneValue();
				}
				
				public static Underlying assign(Underlying d1, Underlying d2)
				{
					d1.mValue = d2.mValue;
					return d1.copy();
				}
				
				public static Underlying and(Underlying d1, Underlying d2)
				{
					return new Underlying(d1.mValue & d2.mValue);
				}
				
				public static Underlying or(Underlying d1, Underlying d2)
				{
					return new Underlying(d1.mValue | d2.mValue);
				}
				
				public static Underlying bitAnd(Underlying d1, Underlying d2)
				{
					return new Underlying(d1.mValue & d2.mValue);
				}
				
				public static Underlying bitOr(Underlying d1, Underlying d2)
				{
					return new Underlying(d1.mValue | d2.mValue);
				}
				
				public static Underlying xor(Underlying d1, Underlying d2)
				{
					return new Underlying(d1.mValue ^ d2.mValue);
				}
				
				public static Underlying add(Underlying d1, Underlying d2)
				{
					return new Underlying(d1.mValue + d2.mValue);
				}
				
				public static Underlying subtract(Underlying d1, Underlying d2)
				{
					return new Underlying(d1.mValue - d2.mValue);
				}
				
				public static com.belnevo.sfxnet.System.Boolean equalTo(Underlying d1, Underlying d2)
				{
					return new com.belnevo.sfxnet.System.Boolean(d1.mValue == d2.mValue);
				}
				
				public static com.belnevo.sfxnet.System.Boolean notEqualTo(Underlying d1, Underlying d2)
				{
					return new com.belnevo.sfxnet.System.Boolean(d1.mValue != d2.mValue);
				}
				
				public static com.belnevo.sfxnet.System.Boolean lessOrEqual(Underlying d1, Underlying d2)
				{
					return new com.belnevo.sfxnet.System.Boolean(d1.mValue <= d2.mValue);
				}
				
				public static com.belnevo.sfxnet.System.Boolean greaterOrEqual(Underlying d1, Underlying d2)
				{
					return new com.belnevo.sfxnet.System.Boolean(d1.mValue >= d2.mValue);
				}
				
				public static com.belnevo.sfxnet.System.Boolean lessThan(Underlying d1, Underlying d2)
				{
					return new com.belnevo.sfxnet.System.Boolean(d1.mValue < d2.mValue);
				}
				
				public static com.belnevo.sfxnet.System.Boolean greaterThan(Underlying d1, Underlying d2)
				{
					return new com.belnevo.sfxnet.System.Boolean(d1.mValue > d2.mValue);
				}
				
				public static Underlying postIncrement(Underlying d)
				{
					return new Underlying(d.mValue++);
				}
				
				public static Underlying preIncrement(Underlying d)
				{
					return new Underlying(++d.mValue);
				}
				
				public static Underlying postDecrement(Underlying d)
				{
					return new Underlying(d.mValue--);
				}
				
				public static Underlying preDecrement(Underlying d)
				{
					return new Underlying(--d.mValue);
				}
				
				public static Underlying assign(Underlying d1, Int32 d2)
				{
					d1.mValue = d2.mValue;
					return d1.copy();
				}
				
				public static Underlying and(Underlying d1, Int32 d2)
				{
					return new Underlying(d1.mValue & d2.mValue);
				}
				
				public static Underlying or(Underlying d1, Int32 d2)
				{
					return new Underlying(d1.mValue | d2.mValue);
				}
				
				public static Underlying bitAnd(Underlying d1, Int32 d2)
				{
					return new Underlying(d1.mValue & d2.mValue);
				}
				
				public static Underlying bitOr(Underlying d1, Int32 d2)
				{
					return new Underlying(d1.mValue | d2.mValue);
				}
				
				public static Underlying xor(Underlying d1, Int32 d2)
				{
					return new Underlying(d1.mValue ^ d2.mValue);
				}
				
				public static Underlying add(Underlying d1, Int32 d2)
				{
					return new Underlying(d1.mValue + d2.mValue);
				}
				
				public static Underlying subtract(Underlying d1, Int32 d2)
				{
					return new Underlying(d1.mValue - d2.mValue);
				}
				
				public static com.belnevo.sfxnet.System.Boolean equalTo(Underlying d1, Int32 d2)
				{
					return new com.belnevo.sfxnet.System.Boolean(d1.mValue == d2.mValue);
				}
				
				public static com.belnevo.sfxnet.System.Boolean notEqualTo(Underlying d1, Int32 d2)
				{
					return new com.belnevo.sfxnet.System.Boolean(d1.mValue != d2.mValue);
				}
				
				public static com.belnevo.sfxnet.System.Boolean lessOrEqual(Underlying d1, Int32 d2)
				{
					return new com.belnevo.sfxnet.System.Boolean(d1.mValue <= d2.mValue);
				}
				
				public static com.belnevo.sfxnet.System.Boolean greaterOrEqual(Underlying d1, Int32 d2)
				{
					return new com.belnevo.sfxnet.System.Boolean(d1.mValue >= d2.mValue);
				}
				
				public static com.belnevo.sfxnet.System.Boolean lessThan(Underlying d1, Int32 d2)
				{
					return new com.belnevo.sfxnet.System.Boolean(d1.mValue < d2.mValue);
				}
				
				public static com.belnevo.sfxnet.System.Boolean greaterThan(Underlying d1, Int32 d2)
				{
					return new com.belnevo.sfxnet.System.Boolean(d1.mValue > d2.mValue);
				}
				
				public static Int32 assign(Int32 d1, Underlying d2)
				{
					d1.mValue = d2.mValue;
					return d1.copy();
				}
				
				public static Int32 and(Int32 d1, Underlying d2)
				{
					return new Int32(d1.mValue & d2.mValue);
				}
				
				public static Int32 or(Int32 d1, Underlying d2)
				{
					return new Int32(d1.mValue | d2.mValue);
				}
				
				public static Underlying bitAnd(Int32 d1, Underlying d2)
				{
					return new Underlying(d1.mValue & d2.mValue);
				}
				
				public static Underlying bitOr(Int32 d1, Underlying d2)
				{
					return new Underlying(d1.mValue | d2.mValue);
				}
				
				public static Underlying xor(Int32 d1, Underlying d2)
				{
					return new Underlying(d1.mValue ^ d2.mValue);
				}
				
				public static Underlying add(Int32 d1, Underlying d2)
				{
					return new Underlying(d1.mValue + d2.mValue);
				}
				
				public static Underlying subtract(Int32 d1, Underlying d2)
				{
					return new Underlying(d1.mValue - d2.mValue);
				}
				
				public static com.belnevo.sfxnet.System.Boolean equalTo(Int32 d1, Underlying d2)
				{
					return new com.belnevo.sfxnet.System.Boolean(d1.mValue == d2.mValue);
				}
				
				public static com.belnevo.sfxnet.System.Boolean notEqualTo(Int32 d1, Underlying d2)
				{
					return new com.belnevo.sfxnet.System.Boolean(d1.mValue != d2.mValue);
				}
				
				public static com.belnevo.sfxnet.System.Boolean lessOrEqual(Int32 d1, Underlying d2)
				{
					return new com.belnevo.sfxnet.System.Boolean(d1.mValue <= d2.mValue);
				}
				
				public static com.belnevo.sfxnet.System.Boolean greaterOrEqual(Int32 d1, Underlying d2)
				{
					return new com.belnevo.sfxnet.System.Boolean(d1.mValue >= d2.mValue);
				}
				
				public static com.belnevo.sfxnet.System.Boolean lessThan(Int32 d1, Underlying d2)
				{
					return new com.belnevo.sfxnet.System.Boolean(d1.mValue < d2.mValue);
				}
				
				public static com.belnevo.sfxnet.System.Boolean greaterThan(Int32 d1, Underlying d2)
				{
					return new com.belnevo.sfxnet.System.Boolean(d1.mValue > d2.mValue);
				}
				
				public static Underlying fromInt(Int32 obj)
				{
					return new Underlying(obj.mValue);
				}
				
				public static Int32 toInt(Underlying underlyingObj)
				{
					return new Int32(underlyingObj.mValue);
				}
				
				public Underlying complement()
				{
					return new Underlying(~this.mValue);
				}
				
				public static Underlying complementOf(Underlying value)
				{
					return new Underlying(~value.mValue);
				}
				
				/**
				 * Plain choice, not a flag set, unlike ScaleExtent.
				 */
				public boolean isFlags()
				{
					return false;
				}
				
				public static Underlying fromEnum(ElementFilter value)
				{
					return value.mUnderlyingValue;
				}
				
				public static Underlying fromSet(EnumSet<ElementFilter> set)
				{
					int flags = 0;
					
					for (ElementFilter value : set)
						flags |= value.mUnderlyingValue.mValue;
					
					return new Underlying(flags);
				}
				
				public static ElementFilter toEnumConstant(Underlying underlying)
				{
					for (ElementFilter value : ElementFilter.values())
						if (value.mUnderlyingValue.mValue == underlying.mValue)
							return value;
					
					throw new IllegalArgumentException();
				}
				
				public static EnumSet<ElementFilter> toEnumSetOf(Underlying underlying)
				{
					ElementFilter[] values = ElementFilter.values();
					Arrays.sort(values);
					EnumSet<ElementFilter> set = EnumSet.noneOf(ElementFilter.class);
					int flags = underlying.mValue;
					
					for (ElementFilter value : values)
						if ((value.mUnderlyingValue.mValue & flags) == value.mUnderlyingValue.mValue)
						{
							flags -= value.mUnderlyingValue.mValue;
							set.add(value);
						}
					
					return set;
				}
				
				public Enum<?> toEnum()
				{
					return toEnumConstant(this);
				}
				
				public EnumSet<?> toEnumSet()
				{
					return toEnumSetOf(this);
				}
				
				protected com.belnevo.sfxnet.System.Boolean equalsOther(com.belnevo.sfxnet.System.Object obj)
				{
					if (obj == null)
						return new com.belnevo.sfxnet.System.Boolean(false);
					if (!((Object)obj).getClass().equals(Underlying.class))
						return new com.belnevo.sfxnet.System.Boolean(false);
					return new com.belnevo.sfxnet.System.Boolean(this.mValue == ((Underlying)obj).mValue);
				}
				
				protected Int32 hashCodeValue()
				{
					return new Int32(Underlying.class.hashCode() + this.mValue);
				}
				
				public static Assembly GetAssembly()
				{
					return new PelvoRix_WinForms_Gauge();
				}
				
				public com.belnevo.sfxnet.System.Enum toEnumValue()
				{
					return this.copy();
				}
				
				public com.belnevo.sfxnet.internal.Convertible toObjectValue()
				{
					return this.copy();
				}
			}
		}
	}
	
	
	/**
	 * Writes version byte 1, then the fields in a fixed order that readObject must read back in
	 * the same order.
	 */
	private void writeObject(ObjectOutputStream stream) throws IOException
	{
		stream.write(1);
		
		stream.writeObject(sections);
		stream.writeObject(indicators);
		stream.writeObject(thickness);
		
		stream.writeObject(bar);
		stream.writeObject(main);
		stream.writeObject(extent);
		stream.writeObject(autoScale);
		stream.writeObject(gauge);
		stream.writeObject(customLabels);
		
		stream.writeObject(tickmarkTitles);
		stream.writeObject(renderLayer);
		stream.writeObject(tickSettings);
		stream.writeObject(extentHolder);
	}
	
	/**
	 * initFields runs first so thickness, main and extent exist even before they are read; bar and
	 * custom labels are read only when the version byte is above 0, and the others in every case.
	 */
	private void readObject(ObjectInputStream stream) throws IOException, ClassNotFoundException
	{
		int version = stream.readByte();
		
		initFields();
		
		sections = (SectionCollection)stream.readObject();
		indicators = (IndicatorCollection)stream.readObject();
		thickness = (Single)stream.readObject();
		
		if (version > 0)
			bar = (ScaleBar)stream.readObject();
		main = (com.belnevo.sfxnet.System.Boolean)stream.readObject();
		extent = (ScaleExtent.Underlying)stream.readObject();
		autoScale = (AutoScaleCalculator)stream.readObject();
		gauge = (Gauge)stream.readObject();
		if (version > 0)
			customLabels = (CustomLabelHash)stream.readObject();
		tickmarkTitles = (GaugeLayer)stream.readObject();
		renderLayer = (LayerItemGroup)stream.readObject();
		tickSettings = (TickSettings)stream.readObject();
		extentHolder = (ExtentHolder)stream.readObject();
	}
	
	private static final long serialVersionUID = -959331562L;
}
