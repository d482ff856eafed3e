/*
 * Holds the three tickmark levels of one section (major, medium, minor), a shared value format,
 * the selected automatic major-step mode and a layout cache created on first use. The constructor
 * stores each Tickmark at the index given by its type's integer value, so the getters read the
 * fixed slots 0, 1 and 2. When the section is a Section, parent and owner lookups go through the
 * section's scale to that scale's tickmark set. buildItems renders each laid-out item of this
 * section and groups its digits under one node per level. Java serialization writes a version byte
 * and then the fields in a fixed order, and readObject reads them back in that same order.
 */
package com.belnevo.pelvorix.gauge.desktop.internal;

import com.belnevo.pelvorix.gauge.desktop.internal.Assemblies.PelvoRix_WinForms_Gauge;
import com.belnevo.pelvorix.gauge.desktop.internal.Customization.PaletteMappingTarget;
import com.belnevo.pelvorix.gauge.desktop.internal.Labeling.MajorAutoStepComputationMode;
import com.belnevo.pelvorix.gauge.desktop.internal.Primitives.BaseElement;
import com.belnevo.pelvorix.gauge.desktop.internal.Primitives.BaseSection;
import com.belnevo.desktop.internal.Internal.ObjFlags;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.System.Reflection.Assembly;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

public final class TickmarkSet extends BaseElement implements Owner, Serializable {
	/**
	 * Mode value 0. resetState and clearState copy it into autoStepMode with assign, so this
	 * shared instance is never handed out.
	 */
	private static final MajorAutoStepComputationMode.Underlying defaultAutoStepMode = new MajorAutoStepComputationMode.Underlying(0);
	public static final int tickmarkCount = 3;
	/**
	 * Sizes the TickmarkValues slots and bounds the persistProperties loop. It must equal the
	 * number of TickmarkType constants, because type values are used directly as array indexes.
	 */
	public static final Int32 tickmarkCountValue = new Int32(3);
	private Tickmark[] tickmarks;
	private ValueFormat format;
	private BaseSection section;
	private MajorAutoStepComputationMode.Underlying autoStepMode;
	/**
	 * Becomes true only when setAutoStepMode receives a mode that differs from the current one.
	 * resetState and clearState set it back to false.
	 */
	private com.belnevo.sfxnet.System.Boolean modeChanged;
	/**
	 * Null until getCache first builds it. clearState nulls it again, so the next access rebuilds
	 * it from the current section.
	 */
	private TickmarkCache cache;
	private static final long serialVersionUID = 1926204884L;
	public TickmarkSet(BaseSection sectionValue) {
		tickmarks = null;
		format = null;
		section = null;
		autoStepMode = new MajorAutoStepComputationMode.Underlying();
		modeChanged = new com.belnevo.sfxnet.System.Boolean(false);
		cache = null;
		// The section must be set before the loop below, because each Tickmark is constructed with
		// the section field; moving this later would give every tickmark a null section.
		this.section = sectionValue;
		resetState();
		format = new ValueFormat(this);
		TickmarkType.Underlying[] tickmarkTypes = { TickmarkType.Major.mUnderlyingValue, TickmarkType.Medium.mUnderlyingValue, TickmarkType.Minor.mUnderlyingValue };
		tickmarks = new Tickmark[tickmarkTypes.length];
		for (TickmarkType.Underlying tickmarkType : tickmarkTypes) {
			// toInt maps Major to 0, Medium to 1 and Minor to 2, so each slot matches its type's
			// value. copy gives each Tickmark its own Underlying instead of the enum constant's
			// shared object.
			tickmarks[TickmarkType.Underlying.toInt(tickmarkType).mValue] = new Tickmark(tickmarkType.copy(), section);
		}
	}
	@Override
	public BaseGauge getGauge() {
		return section.getGauge();
	}
	public Tickmark getMajorTickmark() {
		return tickmarks[0];
	}
	public Tickmark getMediumTickmark() {
		return tickmarks[1];
	}
	public Tickmark getMinorTickmark() {
		return tickmarks[2];
	}
	public ValueFormat getFormat() {
		return format;
	}
	public Owner getOwner() {
		// Only a Section instance climbs to its scale's tickmark set. For any other BaseSection
		// the chain ends with null, and getParent below follows the same rule.
		if (section instanceof Section) {
			return section.resolveScale().getTickmarkSet();
		}
		return null;
	}
	public BaseSection getSection() {
		return section;
	}
	@Override
	public AttributesSource getParent() {
		if (section instanceof Section) {
			return section.resolveScale().getTickmarkSet();
		}
		return null;
	}
	@Override
	public ColorSource getParentColorable() {
		com.belnevo.sfxnet.System.Object par = (com.belnevo.sfxnet.System.Object)getParent();
		// Null when there is no parent or when the parent does not implement ColorSource.
		return par instanceof ColorSource ? (ColorSource)par : (ColorSource)null;
	}
	@Override
	public PaletteMappingTarget.Underlying getPaletteMappingTarget() {
		return PaletteMappingTarget.NotDefined.mUnderlyingValue;
	}
	private TickmarkCache getCache() {
		// Lazy creation: the first caller builds the cache for the current section, and later
		// calls reuse it until clearState drops it.
		if (TickmarkCache.equalTo(cache, (TickmarkCache)null).mValue) {
			cache = new TickmarkCache(section);
		}
		return cache;
	}
	public TickmarkCache getLayoutCache() {
		return getCache();
	}
	public com.belnevo.sfxnet.System.Boolean getCacheFlag() {
		return getCache().isComputed();
	}
	public com.belnevo.sfxnet.System.Boolean getCacheValueFlag() {
		// Asks whether the cache holds a step for the current mode only. Steps for other modes are
		// not checked.
		return getCache().hasStep(getAutoStepMode().copy());
	}
	public MajorAutoStepComputationMode.Underlying getAutoStepMode() {
		return autoStepMode;
	}
	public void setAutoStepMode(MajorAutoStepComputationMode.Underlying stepMode) {
		// Setting the mode that is already active leaves modeChanged untouched. assign copies the
		// value into the existing object, so later changes to the caller's argument do not leak
		// in.
		if (MajorAutoStepComputationMode.Underlying.notEqualTo(autoStepMode, stepMode).mValue) {
			autoStepMode.assign(stepMode);
			modeChanged = new com.belnevo.sfxnet.System.Boolean(true);
		}
	}
	public com.belnevo.sfxnet.System.Boolean getModeChanged() {
		return modeChanged;
	}
	public void setModeChanged(com.belnevo.sfxnet.System.Boolean modeChangedValue) {
		// Copies the value into the current flag object rather than keeping the caller's
		// reference.
		modeChanged.assign(modeChangedValue);
	}
	@Override
	protected void persistProperties(com.belnevo.sfxnet.System.Boolean onlyCollections, com.belnevo.desktop.internal.ObjectSerializer serializer) {
		// Order: base properties first, then Format, then the three tickmarks in slot order. Each
		// tickmark is named by EnumHelper's text for its type, and each object is persisted with
		// the Reuse flag.
		super.persistProperties(onlyCollections.copy(), serializer);
		serializer.persistObject(new com.belnevo.sfxnet.System.String("Format"), format, (com.belnevo.sfxnet.System.String)null, ObjFlags.Reuse.mUnderlyingValue.copy());
		Int32 tickmarkIndex = new Int32(0);
		while (Int32.lessThan(tickmarkIndex, tickmarkCountValue).mValue) {
			Tickmark tickmark = tickmarks[tickmarkIndex.mValue];
			serializer.persistObject(EnumHelper.toText(tickmark.getTickmarkType().copy()), tickmark, (com.belnevo.sfxnet.System.String)null, ObjFlags.Reuse.mUnderlyingValue.copy());
			Int32.postIncrement(tickmarkIndex);
		}
	}
	public Tickmark getActiveTickmark() {
		Tickmark activeTickmark = null;
		// Scans major, then medium, then minor, and returns the first visible one. Returns null
		// when no level is visible.
		for (Tickmark tickmark : getTickmarksInOrder()) {
			if (tickmark.isVisible().mValue) {
				activeTickmark = tickmark;
				break;
			}
		}
		return activeTickmark;
	}
	public Tickmark[] getTickmarksInOrder() {
		return new Tickmark[] { getMajorTickmark(), getMediumTickmark(), getMinorTickmark() };
	}
	public Tickmark[] getTickmarksReversed() {
		return new Tickmark[] { getMinorTickmark(), getMediumTickmark(), getMajorTickmark() };
	}
	/**
	 * The arguments are swapped, comparing the second tickmark's type index against the first's.
	 * For Major (0) against Minor (2) it evaluates 2 against 0, which is the reverse of the
	 * type-value order.
	 */
	public static Int32 compareTickmarks(Tickmark tickmark1, Tickmark tickmark2) {
		Int32 index1 = TickmarkType.Underlying.toInt(tickmark1.getTickmarkType()).copy();
		Int32 index2 = TickmarkType.Underlying.toInt(tickmark2.getTickmarkType()).copy();
		return index2.compareTo2(index1.copy());
	}
	public Tickmark getTickmark(TickmarkType.Underlying type) {
		// A type value outside 0..2 indexes past the array and throws.
		return tickmarks[TickmarkType.Underlying.toInt(type).mValue];
	}
	// Items of other sections are skipped; each item's digits are grouped under one node per tickmark type.
	public void buildItems(RenderContext context, ExtentHolder extentHolder) {
		// Maps each tickmark type to the group node for that level, filled in the first time an
		// item of that level appears.
		TickmarkValues tickmarkDigits = new TickmarkValues();
		com.belnevo.sfxnet.internal.Enumerator en = ((com.belnevo.sfxnet.internal.Enumerable) extentHolder).getEnumerator();
		while (com.belnevo.sfxnet.System.Boolean.equalTo(en.moveNext(), new com.belnevo.sfxnet.System.Boolean(true)).mValue) {
			TickmarkItem item = (TickmarkItem)en.getCurrent();
			// The extent holder can hold items of several sections; only items whose tickmark
			// belongs to this section are rendered.
			if (BaseSection.areNotEqual(item.getTickmark().getSection(), section).mValue) {
				continue;
			}
			Tickmark tickmark = item.getTickmark();
			com.belnevo.sfxnet.System.String label = (com.belnevo.sfxnet.System.String)null;
			// A label is built only when the level's label is visible; otherwise ItemData receives
			// a null label.
			if (tickmark.getLabel().isVisible().mValue) {
				label = section.resolveScale().getCustomLabels().lookup(item.getValue());
				// A custom label for the value takes precedence. The value format is the fallback
				// only when the lookup returns null.
				if (com.belnevo.sfxnet.System.String.equalTo(label, (com.belnevo.sfxnet.System.String)null).mValue) {
					label = getFormat().format(item.getValue());
				}
			}
			DigitGroup digitGroup = new DigitGroup();
			// The first item of each level creates that level's group and attaches it to the root.
			// Level groups are therefore ordered by first appearance, not by type value.
			if (com.belnevo.sfxnet.System.Object.areEqual(tickmarkDigits.getValue(item.getTickmark()), (com.belnevo.sfxnet.System.Object)null).mValue) {
				DigitGroup tickmarkDigitGroup = new DigitGroup();
				tickmarkDigits.setValue(item.getTickmark(), tickmarkDigitGroup);
				getRootNode().getChildren().Add(tickmarkDigitGroup);
			}
			((DigitGroup)tickmarkDigits.getValue(item.getTickmark())).getChildren().Add(digitGroup);
			// The item's own digit group, already a child of its level group, becomes the render
			// target for this item.
			new ItemRenderer(new ItemData(digitGroup, label, item.getLocation(), item.getValue())).render(item, context);
		}
	}
	/**
	 * Whether the automatic major step cannot grow: the best step already spans the whole scale,
	 * so a bigger one would leave no division.
	 */
	public com.belnevo.sfxnet.System.Boolean hasFixedStep() {
		Scale scale = section.resolveScale();
		// abs keeps the span positive when max is below min. For example, min 0 and max 100 give a
		// span of 100, so a best step of 100 or more returns true.
		double span = Math.abs(scale.getMax().mValue - scale.getMin().mValue);
		// Always uses BestStep, whatever the current autoStepMode is.
		return new com.belnevo.sfxnet.System.Boolean(getCache().getStep(MajorAutoStepComputationMode.BestStep.mUnderlyingValue).mValue >= span);
	}
	// Whether the label at the section's maximum is always shown (MaxAlwaysDisplayed).
	public com.belnevo.sfxnet.System.Boolean isMaxLabelPreferred() {
		return section.getMaxAlwaysDisplayed();
	}
	public com.belnevo.sfxnet.System.Double getAutoStepValue() {
		// The cached step for whichever mode is currently selected.
		return getCache().getStep(getAutoStepMode().copy());
	}
	/**
	 * Restores the default mode and clears the flag, but keeps any built cache.
	 */
	public void resetState() {
		autoStepMode.assign(defaultAutoStepMode);
		modeChanged = new com.belnevo.sfxnet.System.Boolean(false);
	}
	/**
	 * Same as resetState, and also drops the cache so the next access rebuilds it.
	 */
	public void clearState() {
		autoStepMode.assign(defaultAutoStepMode);
		modeChanged = new com.belnevo.sfxnet.System.Boolean(false);
		cache = null;
	}
	@Override
	public com.belnevo.sfxnet.System.Object copyFrom(com.belnevo.sfxnet.System.Object source) {
		// Mode and flag are copied by value, but the cache reference is shared with the source.
		// This method does not itself copy tickmarks, format or section.
		super.copyFrom((TickmarkSet)source);
		autoStepMode.assign(((TickmarkSet)source).autoStepMode);
		modeChanged.assign(((TickmarkSet)source).modeChanged);
		cache = ((TickmarkSet)source).cache;
		return this;
	}
	@Override
	public void reset() {
		super.reset();
		// initFields replaces the mode and flag with new objects; the cache is left as it is.
		initFields();
	}
	@Override
	public void initFields() {
		autoStepMode = new MajorAutoStepComputationMode.Underlying();
		modeChanged = new com.belnevo.sfxnet.System.Boolean();
	}
	public static Assembly GetAssembly() {
		return new PelvoRix_WinForms_Gauge();
	}
	public static class TickmarkValues extends com.belnevo.sfxnet.System.Object implements Serializable {
		private com.belnevo.sfxnet.System.Object[] values;
		private static final long serialVersionUID = -1523121705L;
		public TickmarkValues() {
			values = null;
			// One slot per tickmark type, indexed by type value; each slot is null until setValue
			// fills it.
			values = new com.belnevo.sfxnet.System.Object[TickmarkSet.tickmarkCountValue.mValue];
		}
		public com.belnevo.sfxnet.System.Object getValue(Tickmark tickmark) {
			return getValue(tickmark.getTickmarkType().copy());
		}
		public void setValue(Tickmark tickmark, com.belnevo.sfxnet.System.Object value) {
			setValue(tickmark.getTickmarkType().copy(), value);
		}
		public com.belnevo.sfxnet.System.Object getValue(TickmarkType.Underlying type) {
			return values[TickmarkType.Underlying.toInt(type).mValue];
		}
		public void setValue(TickmarkType.Underlying type, com.belnevo.sfxnet.System.Object value) {
			values[TickmarkType.Underlying.toInt(type).mValue] = value;
		}
		@Override
		public com.belnevo.sfxnet.System.Object copyFrom(com.belnevo.sfxnet.System.Object source) {
			super.copyFrom((TickmarkValues)source);
			// The array itself is shared, so a later setValue on either object shows up in both.
			values = ((TickmarkValues)source).values;
			return this;
		}
		private void writeObject(ObjectOutputStream stream) throws IOException {
			// Version byte 1; readObject below reads and ignores it.
			stream.write(1);
			stream.writeObject(values);
		}
		private void readObject(ObjectInputStream stream) throws IOException, ClassNotFoundException {
			stream.readByte();
			values = (com.belnevo.sfxnet.System.Object[])(com.belnevo.sfxnet.System.Object[])stream.readObject();
		}
	}
	private void writeObject(ObjectOutputStream stream) throws IOException {
		// Version byte, then tickmarks, format, section, mode, flag and cache. readObject must
		// read them in exactly this order.
		stream.write(1);
		stream.writeObject(tickmarks);
		stream.writeObject(format);
		stream.writeObject(section);
		stream.writeObject(autoStepMode);
		stream.writeObject(modeChanged);
		stream.writeObject(cache);
	}
	private void readObject(ObjectInputStream stream) throws IOException, ClassNotFoundException {
		byte version = stream.readByte();
		// Gives mode and flag fresh objects first; the reads below then replace them with the
		// stored values.
		initFields();
		// The first three fields are read only when the version is above 0. The last three are
		// read for any version.
		if (version > 0) {
			tickmarks = (Tickmark[])(Tickmark[])stream.readObject();
		}
		if (version > 0) {
			format = (ValueFormat)stream.readObject();
		}
		if (version > 0) {
			section = (BaseSection)stream.readObject();
		}
		autoStepMode = (MajorAutoStepComputationMode.Underlying)stream.readObject();
		modeChanged = (com.belnevo.sfxnet.System.Boolean)stream.readObject();
		cache = (TickmarkCache)stream.readObject();
	}
}
