/*
 * Pairs a Condition with a set of point attributes so that chart points meeting the condition take
 * these attributes, and ties the pair into a label-aware collection and a legend. matches filters
 * by series (-1 meaning every group) and then asks the condition's evaluate2. A condition assigned
 * through setCondition or read from a stream is linked back, so its changes call refresh, which
 * invalidates the attributes and, in design mode, updates the collection. Series and Condition
 * live in PropertyManager slots and are read, written, saved, restored, visited and loaded after
 * the base PointAttributes handles its own part.
 */
package com.belnevo.pelvorix.server.internal;

import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms_8;
import com.belnevo.pelvorix.server.internal.Internal.AmbientUtils;
import com.belnevo.pelvorix.server.internal.Internal.IAmbient;
import com.belnevo.pelvorix.server.internal.Internal.IData;
import com.belnevo.pelvorix.server.internal.Internal.ILegendItem;
import com.belnevo.pelvorix.server.internal.Internal.ILegendItemCollection;
import com.belnevo.pelvorix.server.internal.Internal.ILegendItemWithAttributes;
import com.belnevo.pelvorix.server.internal.Internal.IRequiresAmbient;
import com.belnevo.pelvorix.server.internal.Internal.IRequiresIndex;
import com.belnevo.server.internal.Internal.IHotSpot;
import com.belnevo.server.internal.Internal.IPersistReader;
import com.belnevo.server.internal.Internal.IPersistWriter;
import com.belnevo.server.internal.Internal.IPersistable;
import com.belnevo.server.internal.Internal.IPropertyManagerContainer;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.internal.ChartItem;

public class ConditionalAttributes extends PointAttributes implements IConditionContainer, ILabelAwareCollectionItem, ILegendItem, ILegendItemWithAttributes, IRequiresAmbient, IRequiresIndex, IPersistable, IPropertyManagerContainer
{
	/**
	 * Slot numbers matching propertyNames: Series is 0 and Condition is 1.
	 */
	static final class ConditionalAttributesIndexes extends com.belnevo.sfxnet.System.Object
	{
		public static final int CONDITION_INDEX = 1;
		public static final int Series = 0;

		private ConditionalAttributesIndexes()
		{
		}

		public static Assembly GetAssembly()
		{
			return new PelvoRix_WebForms_8();
		}
	}

	private ILabelAwareCollection labelCollection = null;
	private Condition condition = null;
	/**
	 * Position of this entry in its collection; setValue uses it as the label key.
	 */
	private int m_index = 0;
	/**
	 * Group filter for matches: -1 accepts every group, and any other value accepts only that
	 * group. The constructor and resetSeriesToAffect both set -1.
	 */
	private int seriesToAffect = 0;
	private com.belnevo.server.internal.PropertyManager propertyManager = new com.belnevo.server.internal.PropertyManager();

	private static String[] propertyNames = null;
	static
	{
		InitializePropertyNames();
	}

	private static void InitializePropertyNames()
	{
		propertyNames = new String[] { "Series", "Condition" };
	}

	public ConditionalAttributes()
	{
		propertyManager.register(propertyNames, new int[0]);
		this.seriesToAffect = -1;
	}

	/**
	 * Convenience form that builds a RangeCondition from the two bounds and sets the given colour
	 * on the base attributes.
	 */
	public ConditionalAttributes(double fromValue, double toValue, com.belnevo.sfxnet.System.Drawing.Color color)
	{
		this();
		this.condition = new RangeCondition(fromValue, toValue);
		setColor(color);
	}

	/**
	 * The attached collection must also implement ILegendItemCollection, or this cast throws.
	 */
	public ILegendItemCollection getLegendItemCollection()
	{
		return (ILegendItemCollection)this.labelCollection;
	}

	public boolean isLegendVisible()
	{
		return false;
	}

	public int getIndex()
	{
		return this.m_index;
	}

	public String getLegendText()
	{
		return null;
	}

	public String getLegendTitle()
	{
		return super.getText();
	}

	public LegendItemStyle getLegendStyle()
	{
		return null;
	}

	public PointAttributes getPointAttributes()
	{
		return this;
	}

	/**
	 * Lazily creates a RangeCondition bound to this container, so this getter never returns null,
	 * whereas matches reads the field directly and returns false while nothing is assigned.
	 */
	public Condition getCondition()
	{
		if (this.condition == null)
			this.condition = new RangeCondition(this);
		return this.condition;
	}

	/**
	 * Stores the value, points the condition's container back here, and then pushes the current
	 * ambient into it.
	 */
	public void setCondition(Condition value)
	{
		this.condition = (Condition)propertyManager.set(value, 1);
		linkCondition(null);
		AmbientUtils.applyAmbient(this.condition, super.getAmbient());
	}

	public RangeCondition getRangeCondition()
	{
		Condition condition = getCondition();
		// Returns null when the condition is of another kind; note that getCondition may create a
		// RangeCondition first.
		return condition instanceof RangeCondition ? (RangeCondition)condition : null;
	}

	public int getSeriesToAffect()
	{
		return this.seriesToAffect;
	}

	/**
	 * Also sets the base series and asks the collection to update.
	 */
	public void setSeriesToAffect(int value)
	{
		this.seriesToAffect = ((Integer)propertyManager.set(Integer.valueOf(value), 0)).intValue();
		super.setSeries(value);
		notifyCollection();
	}

	private void linkCondition(IPersistReader persistReader)
	{
		if (this.condition != null)
			this.condition.container = this;
	}

	/**
	 * For a PercentageRangeCondition, and only when the base preparation succeeded, the fill
	 * becomes an opaque mix of fill and outline. Example: with value 0.25, fill red 200 and
	 * outline red 40, the red becomes 0.25*200 + 0.75*40 = 80; the original fill alpha is dropped
	 * in favour of 255.
	 */
	@Override
	public boolean prepareAttributes(ElementAttributes attrs)
	{
		boolean result = super.prepareAttributes(attrs);
		if (result && this.condition instanceof PercentageRangeCondition)
		{
			PercentageRangeCondition percentage = this.condition instanceof PercentageRangeCondition ? (PercentageRangeCondition)this.condition : null;
			double blend = percentage.getValue();
			double inverse = 1.0 - percentage.getValue();
			com.belnevo.sfxnet.System.Drawing.Color fill = attrs.fillColor.getColor();
			com.belnevo.sfxnet.System.Drawing.Color outline = attrs.outlineColor.getColor();
			attrs.fillColor.setColor(com.belnevo.sfxnet.System.Drawing.Color.fromArgb(255, (int)(blend * (double)fill.getR() + inverse * (double)outline.getR()), (int)(blend * (double)fill.getG() + inverse * (double)outline.getG()), (int)(blend * (double)fill.getB() + inverse * (double)outline.getB())));
		}
		return result;
	}

	/**
	 * Called by the condition through notifyContainer: it always invalidates with flag 32 and
	 * updates the collection only when the ambient is in design mode.
	 */
	public void refresh()
	{
		if (super.getAmbient() != null && super.getAmbient().isDesignMode())
			notifyCollection();
		super.invalidate(32);
	}

	public void attach(ILabelAwareCollection collection)
	{
		this.labelCollection = collection;
	}

	@Override
	public ElementAttributes createLegendEntry(PaintContext dd)
	{
		return super.createLegendEntry(dd);
	}

	/**
	 * Visible only when bit 2 of lastUpdate is set and flag 256 is not.
	 */
	public boolean isEntryVisible(ElementAttributes attrs)
	{
		return (attrs.lastUpdate & 2L) != 0L && !attrs.hasFlag(256);
	}

	/**
	 * Attaches the ambient through the base attach, then forwards it to the condition so both
	 * share it.
	 */
	@Override
	public void setAmbient(IAmbient ambient)
	{
		super.attach(ambient);
		AmbientUtils.applyAmbient(this.condition, ambient);
	}

	public void setIndex(int value)
	{
		this.m_index = value;
	}

	/**
	 * Example: with seriesToAffect 2 and group 1 the result is false without evaluating. The
	 * reserved argument is passed as null, so a DataField-bound condition reads getValue(null).
	 */
	public boolean matches(IData data, int group, int sample)
	{
		int series = 0;
		return this.condition != null && (this.seriesToAffect == -1 || this.seriesToAffect == group) && this.condition.evaluate2(null, data, group, sample);
	}

	/**
	 * Aspect 33 returns an empty string when no style information exists; otherwise nothing
	 * resolves without an ambient, and the base resolves the rest.
	 */
	@Override
	public com.belnevo.sfxnet.System.Object resolveValue(int aspect, int reserved, int feature, IHotSpot hotSpot)
	{
		com.belnevo.sfxnet.System.Object retValue = null;
		if (super.getStyleInfo() == null && aspect == 33)
		{
			retValue = com.belnevo.sfxnet.System.String.wrap("");
			return retValue;
		}
		if (super.getAmbient() == null)
			return retValue;
		retValue = super.resolveValue(aspect, reserved, feature, hotSpot);
		return retValue;
	}

	/**
	 * Only the Condition slot (1) takes part in the save, restore, visit and load passes.
	 */
	private com.belnevo.server.internal.PropertyManager.PropertyState buildPersistState()
	{
		com.belnevo.server.internal.PropertyManager.PropertyState propertyState = new com.belnevo.server.internal.PropertyManager.PropertyState(1);
		propertyState.add(this.condition, 1);
		return propertyState;
	}

	/**
	 * The base reads first. A missing Series resets to -1 and a missing Condition to null when
	 * style bit 1 is clear. linkCondition runs last so that whatever condition remains points back
	 * here.
	 */
	@Override
	protected void readValues(IPersistReader persistReader)
	{
		super.readValues(persistReader);
		if (0 != 0)
			return;
		this.propertyManager.beginRead(persistReader);
		boolean shouldResetUnset = ((persistReader.getStyle() & 2) != 0);
		boolean preResetIfNecessary = ((persistReader.getStyle() & 1) == 0);
		boolean hasSeries = false;
		if (propertyManager.shouldRead(persistReader, 0))
		{
			IPersistReader.IntProperty prop = new IPersistReader.IntProperty("Series", 0);
			hasSeries = persistReader.read(prop);
			int value = prop.value;
			if (hasSeries)
				this.seriesToAffect = ((Integer)propertyManager.set(Integer.valueOf(value), 0)).intValue();
		}
		if (preResetIfNecessary && !hasSeries)
			resetSeriesToAffect();
		boolean hasCondition = false;
		if (propertyManager.shouldRead(persistReader, 1))
		{
			IPersistReader.ObjectProperty prop = new IPersistReader.ObjectProperty("Condition", this.condition, null, hasCondition);
			com.belnevo.sfxnet.System.Object value = persistReader.read(prop);
			hasCondition = prop.found;
			Condition readCondition = (Condition)value;
			if (hasCondition)
				this.condition = (Condition)propertyManager.set(readCondition, 1);
		}
		if (preResetIfNecessary && !hasCondition)
			this.condition = (Condition)propertyManager.reset(1, null);
		linkCondition(persistReader);
	}

	/**
	 * Restores the Condition slot from saved state after the base has reset its cache.
	 */
	@Override
	protected void resetCacheInternal()
	{
		super.resetCacheInternal();
		com.belnevo.server.internal.PropertyManager.PropertyState persistState = buildPersistState();
		persistState.restore(this.propertyManager);
	}

	/**
	 * Assumes the attached collection is a ConditionalAttributesCollection; any other kind fails
	 * this cast.
	 */
	private void notifyCollection()
	{
		if (this.labelCollection != null)
			((ConditionalAttributesCollection)this.labelCollection).update();
	}

	/**
	 * Saves the Condition slot after the base has saved its own cache state.
	 */
	@Override
	protected void resetCacheState()
	{
		super.resetCacheState();
		com.belnevo.server.internal.PropertyManager.PropertyState persistState = buildPersistState();
		persistState.save(this.propertyManager);
	}

	public void resetSeriesToAffect()
	{
		this.seriesToAffect = ((Integer)propertyManager.reset(0, Integer.valueOf(-1))).intValue();
	}

	/**
	 * The base visits at child index 0 and the Condition slot at child index 1, both one level
	 * down. The hasValue and isEmpty flags flow from the base visit into the slot visit and then
	 * back to the caller.
	 */
	@Override
	protected void readState(PointAttributes.ReadState state)
	{
		this.propertyManager.beginVisit(state.target, state.level, state.index);
		PointAttributes.ReadState shallValue = new PointAttributes.ReadState(state.target, state.level + 1, 0, state.inherited, state.hasValue, state.isEmpty);
		super.readState(shallValue);
		state.hasValue = shallValue.hasValue;
		state.isEmpty = shallValue.isEmpty;
		com.belnevo.server.internal.PropertyManager.PropertyState.PropertyBatchVisit viz = new com.belnevo.server.internal.PropertyManager.PropertyState.PropertyBatchVisit(this.propertyManager, state.target, state.level + 1, 1, state.inherited, state.hasValue, state.isEmpty);
		buildPersistState().visit(viz);
		state.hasValue = viz.dirty;
		state.isEmpty = viz.pending;
	}

	/**
	 * Uses the same layout as readState: the base loads at child index 0 and the Condition slot at
	 * child index 1, one level below this node.
	 */
	@Override
	protected void loadFromStore(ChartItem node, int level, int index, boolean dirty)
	{
		this.propertyManager.beginLoad(node, level, index);
		super.loadFromStore(node, level + 1, 0, dirty);
		buildPersistState().load(this.propertyManager, node, level + 1, 1, dirty);
	}

	/**
	 * The base writes first, then Series and Condition under the names readValues expects.
	 */
	@Override
	protected void writeValues(IPersistWriter persistWriter)
	{
		super.writeValues(persistWriter);
		if (0 != 0)
			return;
		this.propertyManager.beginWrite(persistWriter);
		boolean shouldResetSet = ((persistWriter.getStyle() & 2) != 0);
		if (propertyManager.shouldWrite(persistWriter, 0))
			persistWriter.writeInt("Series", this.seriesToAffect);
		if (propertyManager.shouldWrite(persistWriter, 1))
			persistWriter.write("Condition", this.condition, null);
	}

	/**
	 * A value set for aspect 33 is also mirrored into the collection as the label at this entry's
	 * index before the base stores it.
	 */
	@Override
	public boolean setValue(int aspect, com.belnevo.sfxnet.System.Object value)
	{
		if (aspect == 33 && this.labelCollection != null)
			this.labelCollection.setLabel(this.m_index, com.belnevo.sfxnet.System.String.unwrap(value));
		return super.setValue(aspect, value);
	}

	private boolean ShouldSerializeSeries()
	{
		return propertyManager.isSet(0);
	}

	/**
	 * Falls back to the condition's text when this entry has no text of its own (null or empty).
	 */
	@Override
	public String ToString()
	{
		String retString = null;
		if (this.condition != null && com.belnevo.sfxnet.System.String.isNullOrEmpty(super.getText()))
		{
			retString = this.condition.ToString();
			return retString;
		}
		retString = super.getText();
		return retString;
	}

    /**
     * Shares the condition and collection references with the source; the shared condition's
     * container is not reassigned, so it still refreshes the source.
     */
    @Override
    public com.belnevo.sfxnet.System.Object _shallowCopyFrom(com.belnevo.sfxnet.System.Object value)
    {
        super._shallowCopyFrom((ConditionalAttributes) value);
        this.labelCollection = ((ConditionalAttributes) value).labelCollection;
        this.condition = ((ConditionalAttributes) value).condition;
        this.m_index = ((ConditionalAttributes) value).m_index;
        this.seriesToAffect = ((ConditionalAttributes) value).seriesToAffect;
        this.propertyManager.copyFrom(((ConditionalAttributes) value).propertyManager);
        return this;
    }

    @Override
    public void _initializeValueTypeFields()
    {
        super._initializeValueTypeFields();
        initializeStore();
    }

    /**
     * Replaces the property manager with a new instance; _initializeValueTypeFields calls it after
     * the base initialisation.
     */
    @Override
    public void initializeStore()
    {
        this.propertyManager = new com.belnevo.server.internal.PropertyManager();
    }

    public static Assembly GetAssembly() {
        return new PelvoRix_WebForms_8();
    }
}
