/*
 * Models one kind of tickmark for a gauge section: major for type code 0, medium for 1, minor for
 * any other code. It holds the step, style, size, position, custom position and label. A parent
 * tickmark exists only when the section is a Section; it is the scale's tickmark of the same type.
 * When a parent exists, the getters return the parent's value unless the matching bit in the
 * changes flags is set. Setters set that bit and invalidate the gauge, while reset methods call
 * the setter with the default and then clear the bit. Values are persisted through an
 * ObjectSerializer record built around a TickmarkHolder, and Java serialization writes the fields
 * in a fixed order that readObject reads back.
 */
package com.belnevo.pelvorix.gauge.desktop.internal;

import com.belnevo.pelvorix.gauge.desktop.internal.Assemblies.PelvoRix_WinForms_Gauge;
import com.belnevo.pelvorix.gauge.desktop.internal.Customization.PaletteMappingTarget;
import com.belnevo.pelvorix.gauge.desktop.internal.Customization.ResourceLibrary;
import com.belnevo.pelvorix.gauge.desktop.internal.Primitives.BaseColorable;
import com.belnevo.pelvorix.gauge.desktop.internal.Primitives.BaseSection;
import com.belnevo.desktop.internal.Internal.ObjFlags;
import com.belnevo.desktop.internal.ObjectSerializer;
import com.belnevo.desktop.internal.Persistable;
import com.belnevo.sfxnet.internal.Convertible;
import com.belnevo.sfxnet.internal.InvalidArgumentException;
import com.belnevo.sfxnet.internal.NullArgumentException;
import com.belnevo.sfxnet.System.Boolean;
import com.belnevo.sfxnet.System.Double;
import com.belnevo.sfxnet.System.Drawing.Color;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.System.Object;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.System.Single;
import com.belnevo.sfxnet.System.String;
import com.belnevo.sfxnet.System.Type;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.Arrays;
import java.util.EnumSet;
import java.util.Iterator;

/**
 * Extends BaseColorable, so color lookup goes through getParentColorable; Java serialization is
 * handled by the private writeObject and readObject pair at the end.
 */
public final class Tickmark extends
													  BaseColorable
												   implements
													  LabelHost,
													  Labeled,
													  GaugeElement,
													  Serializable
{
	private static final float zeroFloat = 0;
	/**
	 * Custom position default of 0, shared by the constructor, resetPositionCustom,
	 * ShouldSerializePositionCustom and persistProperties.
	 */
	private static final Single defaultPositionCustom = new Single(0);
	/**
	 * Position default shared by the constructor, resetPosition, ShouldSerializePosition and
	 * persistProperties.
	 */
	private static final Position.Underlying defaultPosition = new Position.Underlying(2);
	/**
	 * A step of -1 is the default; any negative step makes getValue work the step out from the
	 * scale (see hasStepValue).
	 */
	private final static double defaultStepPrimitive = -1;
	private final static Double defaultStep = new Double(defaultStepPrimitive);

	/**
	 * These hold the tickmark's own values; getters return them only when there is no parent
	 * tickmark or the matching changes bit is set.
	 */
	private Double step = new Double(0);
	private BaseSection section = (BaseSection) null;
	private TickmarkType.Underlying type = new TickmarkType.Underlying();
	private ShapeStyle style = new ShapeStyle();
	private Single size = new Single(0);
	private Position.Underlying position = new Position.Underlying();
	private Single positionCustom = new Single(0);
	private LabelAttributes label = (LabelAttributes) null;
	// flags of the properties that were set on this tickmark itself
	private TickmarkProperty.Underlying changes = new TickmarkProperty.Underlying();

	/**
	 * Order matters: type is assigned before getDefaultStyle and getDefaultSize, which both switch
	 * on it. The changes flags start empty, so with a parent tickmark every getter inherits at
	 * first. The label is created as a major label only for type code 0.
	 */
	public Tickmark(TickmarkType.Underlying type, BaseSection section)
	{
		this.type.assign(type);
		this.section = section;
		style.assign(getDefaultStyle());
		positionCustom.assign(defaultPositionCustom);
		position.assign(defaultPosition);
		size.assign(getDefaultSize());
		step.assign(defaultStep);
		changes.assign(TickmarkProperty.None.mUnderlyingValue);
		label = new LabelAttributes(this, isMajorType(type.copy()).copy());
	}

	/**
	 * Both getOwner and getGauge dereference the section given to the constructor.
	 */
	public Owner getOwner()
	{
		return getSection().getTickmarkSet();
	}

	@Override
	public BaseGauge getGauge()
	{
		return this.section.getGauge();
	}

	public BaseSection getSection()
	{
		return this.section;
	}

	public BaseSection getBaseSection()
	{
		return getSection();
	}

	@Override
	public AttributesSource getParent()
	{
		// Only a Section yields a parent; for any other BaseSection, or a null section, the
		// tickmark stands alone and all its own values are used.
		if (this.section instanceof Section)
		{
			return this.section.resolveScale().getTickmarkSet()
					.getTickmark(getTickmarkType().copy());
		}
		return (AttributesSource) null;
	}

	@Override
	public ColorSource getParentColorable()
	{
		// A non-empty color on the section's tickmark set takes priority over the parent tickmark;
		// Color.Empty there means the parent tickmark is the color source, and it may be null.
		if (Color
				.notEqual(this.section.getTickmarkSet().getColor().copy(), Color.Empty.copy()).mValue)
		{
			return this.section.getTickmarkSet();
		}
		return getParentTickmark();
	}

	@Override
	public PaletteMappingTarget.Underlying getPaletteMappingTarget()
	{
		PaletteMappingTarget.Underlying res = new PaletteMappingTarget.Underlying();
		// Type 0 maps to the major target, 1 to medium, and any other code to minor.
		switch (this.type.mValue)
		{
		case 0:
			res.assign(PaletteMappingTarget.MajorTickmark.mUnderlyingValue);
			break;
		case 1:
			res.assign(PaletteMappingTarget.MediumTickmark.mUnderlyingValue);
			break;
		default:
			res.assign(PaletteMappingTarget.MinorTickmark.mUnderlyingValue);
		}
		return res;
	}

	public Tickmark getParentTickmark()
	{
		return (Tickmark) getParent();
	}

	public TickmarkType.Underlying getTickmarkType()
	{
		return this.type;
	}

	public Single getSize()
	{
		// hasOwnSize is true when a parent exists and the Size bit is clear, so this branch
		// inherits; a tickmark whose size was set keeps its own value.
		if (hasOwnSize().mValue)
		{
			return getParentTickmark().getSize();
		}
		return this.size;
	}

	public void setSize(Single value)
	{
		// Zero and negative sizes are rejected before anything changes, so a failed call leaves
		// the size, the flags and the gauge untouched.
		if (Single.lessOrEqual(value, new Single(0)).mValue)
		{
			throw new InvalidArgumentException(
					new String("The size should be greater than zero."));
		}
		this.size.assign(value);
		// Setting the Size bit stops getSize from inheriting; invalidateGauge then asks for a
		// redraw.
		this.changes = TickmarkProperty.Underlying.or(this.changes,
									 TickmarkProperty.Size.mUnderlyingValue);
		invalidateGauge();
	}

	private Single getDefaultSize()
	{
		// Type 0 gives 1.5, type 1 gives 1, and others give 0.8; this is also the persisted
		// default, so a size equal to it counts as unchanged.
		switch (getTickmarkType().mValue)
		{
		case 0:
			return new Single(1.5F);
		case 1:
			return new Single(1);
		}
		return new Single(0.8F);
	}

	private ShapeStyle getDefaultStyle()
	{
		// Types 0 and 1 both get the major default style; only other codes get the minor one.
		switch (getTickmarkType().mValue)
		{
		case 0:
			return ShapeStyle.defaultMajor();
		case 1:
			return ShapeStyle.defaultMajor();
		}
		return ShapeStyle.defaultMinor();
	}

	public Single getPositionCustom()
	{
		// Inherits from the parent under the same rule as getSize, using the PositionCustom bit.
		if (hasOwnPositionCustom().mValue)
		{
			return getParentTickmark().getPositionCustom();
		}
		return this.positionCustom;
	}

	public void setPositionCustom(Single value)
	{
		this.positionCustom.assign(value);
		this.changes = TickmarkProperty.Underlying.or(this.changes,
									 TickmarkProperty.PositionCustom.mUnderlyingValue);
		invalidateGauge();
	}

	public Position.Underlying getPosition()
	{
		// Inherits from the parent when one exists and the Position bit is clear.
		if (isPositionSet().mValue)
		{
			return getParentTickmark().getPosition();
		}
		return this.position;
	}

	public void setPosition(Position.Underlying value)
	{
		// Validation runs before the field or the flags change.
		EnumHelper.validate(value.duplicate());
		this.position.assign(value);
		this.changes = TickmarkProperty.Underlying.or(this.changes,
									 TickmarkProperty.Position.mUnderlyingValue);
		invalidateGauge();
	}

	public LabelAttributes getLabel()
	{
		return this.label;
	}

	public void setLabel(LabelAttributes value)
	{
		// A null label is refused, and the new label is told this tickmark owns it. Unlike the
		// other setters, this one neither sets a changes bit nor invalidates the gauge.
		if (LabelAttributes.equal(value, (LabelAttributes) null).mValue)
		{
			throw new NullArgumentException();
		}
		this.label = value;
		this.label.setOwner((Labeled) this);
	}

	public Double getValue()
	{
		// An inherited step also means an inherited value, so the whole calculation is done by the
		// parent.
		if (hasOwnStep().mValue)
		{
			return getParentTickmark().getValue();
		}
		// Past the first check hasOwnStep is false, so this tests for step >= 0: a fixed step is
		// returned as is.
		if (Boolean.not(hasStepValue()).mValue)
		{
			return getStep();
		}
		Int32 maxIsDefaultInDevelop = new Int32(2);
		Int32 minorTicks2 = new Int32(2);
		Scale sc = getSection().resolveScale();
		// Automatic steps form a chain: major uses the tickmark set's auto step, medium uses half
		// of the major value, and minor uses half of the medium value. For example, an auto step
		// of 10 gives 5 for medium and 2.5 for minor.
		if (TickmarkType.Underlying.equalTo(this.type, TickmarkType.Major.mUnderlyingValue).mValue)
		{
			return getSection().getTickmarkSet().getAutoStepValue();
		}
		if (TickmarkType.Underlying.equalTo(this.type, TickmarkType.Medium.mUnderlyingValue).mValue)
		{
			TickSettings ts = sc.getTickSettings();
			// Medium ticks are dropped (step 0) when the scale's spacing is below its minimum
			// spacing.
			if (Single.lessThan(ts.getSpacing(), ts.getMinimumSpacing()).mValue)
			{
				return new Double(0);
			}
			return Double.divide(getSection().getTickmarkSet().getMajorTickmark().getValue(),
							new Double(minorTicks2.mValue));
		}
		TickSettings ts = sc.getTickSettings();
		// Minor ticks need twice the minimum spacing: with a minimum of 4, a spacing of 6 keeps
		// medium ticks (6 >= 4) but gives minor a step of 0 (6 < 8).
		if (Single.lessThan(ts.getSpacing(),
					 Single.multiply(ts.getMinimumSpacing(), new Single(maxIsDefaultInDevelop.mValue))).mValue)
		{
			return new Double(0);
		}
		return Double.divide(getSection().getTickmarkSet().getMediumTickmark().getValue(),
						new Double(minorTicks2.mValue));
	}

	/** The step the tickmarks are placed at (getValue). */
	public Double getInterval() { return getValue(); }

	/** The format of the tickmark's label: that of its tickmark set. */
	public ValueFormat getFormatter() { return getSection().getTickmarkSet().getFormat(); }

	public Double getStep()
	{
		// Inherits from the parent when one exists and the Step bit is clear.
		if (hasOwnStep().mValue)
		{
			return getParentTickmark().getStep();
		}
		return this.step;
	}

	public void setStep(Double value)
	{
		// Any value is accepted; a negative one switches getValue to automatic steps, yet the Step
		// bit is still set.
		this.step.assign(value);
		this.changes = TickmarkProperty.Underlying.or(this.changes,
									 TickmarkProperty.Step.mUnderlyingValue);
		invalidateGauge();
	}

	public ShapeStyle getStyle()
	{
		if (hasOwnStyle().mValue)
		{
			return getParentTickmark().getStyle();
		}
		return this.style;
	}

	public void setStyle(ShapeStyle value)
	{
		// The flag and the style are both updated before invalidateGauge, so the redraw sees the
		// new style.
		this.changes = TickmarkProperty.Underlying.or(this.changes,
									 TickmarkProperty.Style.mUnderlyingValue);
		this.style.assign(value);
		invalidateGauge();
	}

	/**
	 * Only code 0 counts as major; the constructor passes this flag to the label.
	 */
	private static Boolean isMajorType(TickmarkType.Underlying type)
	{
		Boolean res = new Boolean(false);
		switch (type.mValue)
		{
		case 0:
			res = new Boolean(true);
			return res;
		}
		res = new Boolean(false);
		return res;
	}

	public String describe()
	{
		// Produces the type's text followed by " Tickmark".
		return String.format(new String("{0} Tickmark"),
						new Object[]
						{ EnumHelper.toText(getTickmarkType().copy()) });
	}

	@Override
	protected void persistProperties(Boolean XmlMode,
									 ObjectSerializer serializer)
	{
		// Base properties go first, then the label by reference with the Reuse flag, then this
		// tickmark's own values through a record built around a TickmarkHolder.
		super.persistProperties(XmlMode.copy(), serializer);
		serializer.persistReference(new String("Label"), this.label, (String) null,
						   ObjFlags.Reuse.mUnderlyingValue.copy());
		ObjectSerializer record = TickmarkFactory.createRecord(new TickmarkHolder(this),
													XmlMode.copy(), serializer);
		// The result of each call is assigned back into its field, so whatever the serializer
		// returns replaces the current value; the defaults passed match those used by the
		// constructor and the reset methods.
		this.changes.assign((TickmarkProperty.Underlying) record.persistValue(TickmarkFactory.CHANGES_KEY,
										this.changes.duplicate(),
										TickmarkProperty.None.mUnderlyingValue.duplicate()));
		this.position.assign((Position.Underlying) record
				.persistValue(new String("Position"), this.position.duplicate(),
				   defaultPosition.duplicate()));

		ObjectSerializer.SingleValue sce = new ObjectSerializer.SingleValue(new String("PositionCustom"),
											   this.positionCustom,
											   defaultPositionCustom);
		record.persistSingle(sce).copy();
		this.positionCustom.assign(sce.value);
		// The default size depends on the type, so type must already hold its final value when
		// this runs.
		ObjectSerializer.SingleValue sce1 = new ObjectSerializer.SingleValue(new String("Size"), this.size,
											getDefaultSize());
		record.persistSingle(sce1).copy();
		this.size.assign(sce1.value);
		ObjectSerializer.DoubleValue da = new ObjectSerializer.DoubleValue(new String("Step"),
												this.step, defaultStep);
		record.persistDouble(da).copy();
		this.step.assign(da.value);

		// Style goes through ColorNames with the AlwaysSave option, against the type's default
		// style.
		this.style.assign((ShapeStyle) ColorNames.persistStyle(XmlMode.copy(), record,
											   this.style.copy(),
											   getDefaultStyle().copy(),
											   StyleSerializationOption.AlwaysSave.mUnderlyingValue
													   .copy()));
	}

	public Boolean hasOwnSize()
	{
		// True only when a parent exists and the Size bit is clear, meaning the size comes from
		// the parent; with no parent it is always false.
		return new Boolean(notEqual(getParentTickmark(), (Tickmark) null).mValue
								   && TickmarkProperty.Underlying.equal(TickmarkProperty.Underlying.and(this.changes,
																	  TickmarkProperty.Size.mUnderlyingValue),
													   new TickmarkProperty.Underlying(0)).mValue);
	}

	public Boolean ShouldSerializeSize()
	{
		// With no parent, save when the size differs from the type's default; with a parent, save
		// when the Size bit is set.
		if (equal(getParentTickmark(), (Tickmark) null).mValue)
		{
			return Single.notEqual(this.size, getDefaultSize());
		}
		return Boolean.not(hasOwnSize());
	}

	public void resetSize()
	{
		// setSize sets the Size bit, so the bit must be cleared afterwards; the reverse order
		// would leave the size marked as set. And-ing with bitNot(Size) keeps every other bit.
		setSize(getDefaultSize());
		this.changes = TickmarkProperty.Underlying.and(this.changes,
									  TickmarkProperty.Underlying.bitNot(TickmarkProperty.Size.mUnderlyingValue));
	}

	public Boolean hasOwnPositionCustom()
	{
		// True when a parent exists and the PositionCustom bit is clear, meaning the value is
		// inherited.
		return new Boolean(notEqual(getParentTickmark(), (Tickmark) null).mValue
								   && TickmarkProperty.Underlying.equal(TickmarkProperty.Underlying.and(this.changes,
																	  TickmarkProperty.PositionCustom.mUnderlyingValue),
													   new TickmarkProperty.Underlying(0)).mValue);
	}

	public Boolean ShouldSerializePositionCustom()
	{
		if (equal(getParentTickmark(), (Tickmark) null).mValue)
		{
			return Single.notEqual(this.positionCustom, defaultPositionCustom);
		}
		return Boolean.not(hasOwnPositionCustom());
	}

	public void resetPositionCustom()
	{
		// setPositionCustom sets the bit, and the next step clears it again.
		setPositionCustom(defaultPositionCustom);
		this.changes = TickmarkProperty.Underlying
				.and(this.changes,
					 TickmarkProperty.Underlying.bitNot(TickmarkProperty.PositionCustom.mUnderlyingValue));
	}

	public Boolean isPositionSet()
	{
		// True when a parent exists and the Position bit is clear, meaning getPosition inherits.
		return new Boolean(notEqual(getParentTickmark(), (Tickmark) null).mValue
								   && TickmarkProperty.Underlying.equal(TickmarkProperty.Underlying.and(this.changes,
																	  TickmarkProperty.Position.mUnderlyingValue),
													   new TickmarkProperty.Underlying(0)).mValue);
	}

	public Boolean ShouldSerializePosition()
	{
		if (equal(getParentTickmark(), (Tickmark) null).mValue)
		{
			return Position.Underlying.notEqual(this.position, defaultPosition);
		}
		return Boolean.not(isPositionSet());
	}

	public void resetPosition()
	{
		// setPosition validates and sets the bit; the next step then clears only the Position bit.
		setPosition(defaultPosition);
		this.changes = TickmarkProperty.Underlying
				.and(this.changes,
					 TickmarkProperty.Underlying.bitNot(TickmarkProperty.Position.mUnderlyingValue));
	}

	public Boolean hasOwnStep()
	{
		// True when a parent exists and the Step bit is clear, in which case getStep and getValue
		// both defer to the parent.
		return new Boolean(notEqual(getParentTickmark(), (Tickmark) null).mValue
								   && TickmarkProperty.Underlying.equal(TickmarkProperty.Underlying.and(this.changes,
																	  TickmarkProperty.Step.mUnderlyingValue),
													   new TickmarkProperty.Underlying(0)).mValue);
	}

	/** Whether the step is worked out from the scale (hasStepValue). */
	public Boolean isAutoStep() { return hasStepValue(); }

	public Boolean hasStepValue()
	{
		// True for a negative step that is not inherited, such as the default of -1; when the step
		// is inherited it is false no matter how negative step is.
		return new Boolean(Double.lessThan(this.step, new Double(0)).mValue
								   && Boolean.not(hasOwnStep()).mValue);
	}

	public Boolean ShouldSerializeStep()
	{
		// With no parent, only a fixed (non-negative) step is saved; with a parent, the step is
		// saved when the Step bit is set.
		if (equal(getParentTickmark(), (Tickmark) null).mValue)
		{
			return Boolean.not(hasStepValue());
		}
		return Boolean.not(hasOwnStep());
	}

	public void resetStep()
	{
		// Sets -1 (automatic) through setStep, then clears the Step bit that setStep just set.
		setStep(Double.fromInt32(Int32.negate(new Int32(1))));
		this.changes = TickmarkProperty.Underlying.and(this.changes,
									  TickmarkProperty.Underlying.bitNot(TickmarkProperty.Step.mUnderlyingValue));
	}

	public Boolean hasOwnStyle()
	{
		// True when a parent exists and the Style bit is clear, meaning getStyle inherits.
		return new Boolean(notEqual(getParentTickmark(), (Tickmark) null).mValue
								   && TickmarkProperty.Underlying.equal(TickmarkProperty.Underlying.and(this.changes,
																	  TickmarkProperty.Style.mUnderlyingValue),
													   new TickmarkProperty.Underlying(0)).mValue);
	}

	public Boolean ShouldSerializeStyle()
	{
		if (equal(getParentTickmark(), (Tickmark) null).mValue)
		{
			return ShapeStyle.notEqual(this.style.copy(), getDefaultStyle().copy());
		}
		return Boolean.not(hasOwnStyle());
	}

	public void resetStyle()
	{
		// setStyle sets the Style bit, and the next step clears it again.
		setStyle(getDefaultStyle());
		this.changes = TickmarkProperty.Underlying.and(this.changes,
									  TickmarkProperty.Underlying.bitNot(TickmarkProperty.Style.mUnderlyingValue));
	}

	public FillShape createFillShape(CharacterRenderable renderer)
	{
		// A style equal to none draws nothing and yields null; otherwise the style's resource
		// entry names the shape that the gauge's shape factory builds.
		if (ShapeStyle.equal(getStyle().copy(), ShapeStyle.none().copy()).mValue)
		{
			return (FillShape) null;
		}
		ResourceEntry res = ResourceLibrary.getInstance()
				.getTickmark(getStyle().copy());
		return getGauge().getShapeFactory().getShape(res.getShapeName()).createFill(renderer, this);
	}

	@Override
	public Object copyFrom(Object source)
	{
		// The source must be a Tickmark, or the casts throw ClassCastException. Section and label
		// are shared with the source by reference, while the value fields go through assign.
		super.copyFrom((Tickmark) source);
		this.step.assign(((Tickmark) source).step);
		this.section = ((Tickmark) source).section;
		this.type.assign(((Tickmark) source).type);
		this.style.assign(((Tickmark) source).style);
		this.size.assign(((Tickmark) source).size);
		this.position.assign(((Tickmark) source).position);
		this.positionCustom.assign(((Tickmark) source).positionCustom);
		this.label = ((Tickmark) source).label;
		this.changes.assign(((Tickmark) source).changes);
		return this;
	}

	@Override
	public void reset()
	{
		// Base state is reset first, then the value fields are replaced.
		super.reset();
		initFields();
	}

	@Override
	public void initFields()
	{
		// Fresh no-arg instances replace the value fields. Section and label are kept, and the
		// type-dependent defaults the constructor applies are not reapplied here.
		this.step = new Double();
		this.type = new TickmarkType.Underlying();
		this.style = new ShapeStyle();
		this.size = new Single();
		this.position = new Position.Underlying();
		this.positionCustom = new Single();
		this.changes = new TickmarkProperty.Underlying();
	}

	public static Assembly GetAssembly()
	{
		return new PelvoRix_WinForms_Gauge();
	}

	/**
	 * Adapts the changes flags to the ValueHolder the record uses, exposing them as an Int32 and
	 * writing any new value back into the owning tickmark.
	 */
	private static final class TickmarkHolder extends Object
													  implements
														 ValueHolder,
														 Serializable
	{
		private Tickmark tickmark = (Tickmark) null;

		public TickmarkHolder(Tickmark owner)
		{
			this.tickmark = owner;
		}

		public Int32 getValue()
		{
			// Converts the flag set to its int form, for example 18 for Step|Size.
			return TickmarkProperty.Underlying.toInt(this.tickmark.changes);
		}

		public void setValue(Int32 value)
		{
			// Writes into the owner's existing changes object instead of replacing it.
			this.tickmark.changes.assign(TickmarkProperty.Underlying.fromInt(value));
		}

		public Persistable getPersistable()
		{
			return this.tickmark;
		}

		public Type getValueType()
		{
			return this.tickmark.changes.getNetType();
		}

		private static final long serialVersionUID = -1447530551;

		private void writeObject(ObjectOutputStream oos) throws IOException
		{
			// A leading byte of 1 marks that a tickmark follows; readObject reads the tickmark
			// only when that byte is positive.
			oos.write(1);
			oos.writeObject(this.tickmark);
		}

		private void readObject(ObjectInputStream ois)
				throws IOException, ClassNotFoundException
		{
			if (ois.readByte() > 0)
			{
				this.tickmark = (Tickmark) ois.readObject();
			}
		}
	}

	/**
	 * Each constant is one bit, so any set of set-here properties fits in one int: Style|Size is
	 * 17.
	 */
	private static enum TickmarkProperty
	{None (0), Style (1), Step (2), Position (4), PositionCustom (8), Size (16);

		public final Underlying mUnderlyingValue;

		private TickmarkProperty(int value)
		{
			this.mUnderlyingValue = new Underlying(value);
		}

		/**
		 * A mutable int wrapper with operator-style statics. Most of them return new instances,
		 * but assign(target, ...) and the increment and decrement statics change their argument.
		 */
		public static class Underlying extends com.belnevo.sfxnet.System.Enum
		{
			public static final int None = 0;
			public static final int Style = 1;
			public static final int Step = 2;
			public static final int Position = 4;
			public static final int PositionCustom = 8;
			public static final int Size = 16;

			public int mValue = 0;

			public Underlying()
			{
				this(0);
			}

			public Underlying(int value)
			{
				this.mValue = value;
			}

			public Underlying(TickmarkProperty value)
			{
				assign(value.mUnderlyingValue);
			}

			@Override
			public Object copyFrom(Object source)
			{
				super.copyFrom(source);
				this.mValue = ((Underlying) source).mValue;
				return this;
			}

			public Underlying assign(Underlying source)
			{
				return (Underlying) copyFrom(source);
			}

			public Underlying duplicate()
			{
				return (Underlying) cloneValue();
			}

			/**
			 * Writes into target and returns a duplicate, not target itself.
			 */
			public static Underlying assign(Underlying target, Underlying source)
			{
				target.mValue = source.mValue;
				return target.duplicate();
			}

			public static Underlying bitAnd(Underlying op1, Underlying op2)
			{
				return new Underlying(op1.mValue & op2.mValue);
			}

			public static Underlying bitOr(Underlying op1, Underlying op2)
			{
				return new Underlying(op1.mValue | op2.mValue);
			}

			public static Underlying and(Underlying op1, Underlying op2)
			{
				return new Underlying(op1.mValue & op2.mValue);
			}

			public static Underlying or(Underlying op1, Underlying op2)
			{
				return new Underlying(op1.mValue | op2.mValue);
			}

			public static Underlying xor(Underlying op1, Underlying op2)
			{
				return new Underlying(op1.mValue ^ op2.mValue);
			}

			public static Underlying plus(Underlying op1, Underlying op2)
			{
				return new Underlying(op1.mValue + op2.mValue);
			}

			public static Underlying minus(Underlying op1, Underlying op2)
			{
				return new Underlying(op1.mValue - op2.mValue);
			}

			public static Boolean equal(Underlying op1, Underlying op2)
			{
				return new Boolean(op1.mValue == op2.mValue);
			}

			public static Boolean notEqual(Underlying op1, Underlying op2)
			{
				return new Boolean(op1.mValue != op2.mValue);
			}

			public static Boolean lessOrEqual(Underlying op1, Underlying op2)
			{
				return new Boolean(op1.mValue <= op2.mValue);
			}

			public static Boolean greaterOrEqual(Underlying op1, Underlying op2)
			{
				return new Boolean(op1.mValue >= op2.mValue);
			}

			public static Boolean less(Underlying op1, Underlying op2)
			{
				return new Boolean(op1.mValue < op2.mValue);
			}

			public static Boolean greater(Underlying op1, Underlying op2)
			{
				return new Boolean(op1.mValue > op2.mValue);
			}

			/**
			 * The post forms change op and return its old value; the pre forms return the new one.
			 */
			public static Underlying postIncrement(Underlying op)
			{
				return new Underlying(op.mValue++);
			}

			public static Underlying preIncrement(Underlying op)
			{
				return new Underlying(++op.mValue);
			}

			public static Underlying postDecrement(Underlying op)
			{
				return new Underlying(op.mValue--);
			}

			public static Underlying preDecrement(Underlying op)
			{
				return new Underlying(--op.mValue);
			}

			public static Underlying assign(Underlying target, Int32 source)
			{
				target.mValue = source.mValue;
				return target.duplicate();
			}

			public static Underlying bitAnd(Underlying op1, Int32 op2)
			{
				return new Underlying(op1.mValue & op2.mValue);
			}

			public static Underlying bitOr(Underlying op1, Int32 op2)
			{
				return new Underlying(op1.mValue | op2.mValue);
			}

			public static Underlying and(Underlying op1, Int32 op2)
			{
				return new Underlying(op1.mValue & op2.mValue);
			}

			public static Underlying or(Underlying op1, Int32 op2)
			{
				return new Underlying(op1.mValue | op2.mValue);
			}

			public static Underlying xor(Underlying op1, Int32 op2)
			{
				return new Underlying(op1.mValue ^ op2.mValue);
			}

			public static Underlying plus(Underlying op1, Int32 op2)
			{
				return new Underlying(op1.mValue + op2.mValue);
			}

			public static Underlying minus(Underlying op1, Int32 op2)
			{
				return new Underlying(op1.mValue - op2.mValue);
			}

			public static Boolean equal(Underlying op1, Int32 op2)
			{
				return new Boolean(op1.mValue == op2.mValue);
			}

			public static Boolean notEqual(Underlying op1, Int32 op2)
			{
				return new Boolean(op1.mValue != op2.mValue);
			}

			public static Boolean lessOrEqual(Underlying op1, Int32 op2)
			{
				return new Boolean(op1.mValue <= op2.mValue);
			}

			public static Boolean greaterOrEqual(Underlying op1, Int32 op2)
			{
				return new Boolean(op1.mValue >= op2.mValue);
			}

			public static Boolean less(Underlying op1, Int32 op2)
			{
				return new Boolean(op1.mValue < op2.mValue);
			}

			public static Boolean greater(Underlying op1, Int32 op2)
			{
				return new Boolean(op1.mValue > op2.mValue);
			}

			public static Int32 assign(Int32 target, Underlying source)
			{
				target.mValue = source.mValue;
				return target.copy();
			}

			public static Int32 bitAnd(Int32 op1, Underlying op2)
			{
				return new Int32(op1.mValue & op2.mValue);
			}

			public static Int32 bitOr(Int32 op1, Underlying op2)
			{
				return new Int32(op1.mValue | op2.mValue);
			}

			public static Underlying and(Int32 op1, Underlying op2)
			{
				return new Underlying(op1.mValue & op2.mValue);
			}

			public static Underlying or(Int32 op1, Underlying op2)
			{
				return new Underlying(op1.mValue | op2.mValue);
			}

			public static Underlying xor(Int32 op1, Underlying op2)
			{
				return new Underlying(op1.mValue ^ op2.mValue);
			}

			public static Underlying plus(Int32 op1, Underlying op2)
			{
				return new Underlying(op1.mValue + op2.mValue);
			}

			public static Underlying minus(Int32 op1, Underlying op2)
			{
				return new Underlying(op1.mValue - op2.mValue);
			}

			public static Boolean equal(Int32 op1, Underlying op2)
			{
				return new Boolean(op1.mValue == op2.mValue);
			}

			public static Boolean notEqual(Int32 op1, Underlying op2)
			{
				return new Boolean(op1.mValue != op2.mValue);
			}

			public static Boolean lessOrEqual(Int32 op1, Underlying op2)
			{
				return new Boolean(op1.mValue <= op2.mValue);
			}

			public static Boolean greaterOrEqual(Int32 op1, Underlying op2)
			{
				return new Boolean(op1.mValue >= op2.mValue);
			}

			public static Boolean less(Int32 op1, Underlying op2)
			{
				return new Boolean(op1.mValue < op2.mValue);
			}

			public static Boolean greater(Int32 op1, Underlying op2)
			{
				return new Boolean(op1.mValue > op2.mValue);
			}

			public static Underlying fromInt(Int32 intValue)
			{
				return new Underlying(intValue.mValue);
			}

			public static Int32 toInt(Underlying enumValue)
			{
				return new Int32(enumValue.mValue);
			}

			public Underlying complement()
			{
				// XOR with 0xFFFFFFFF flips all 32 bits, giving the same result as bitNot.
				return new Underlying(mValue ^ 0xFFFFFFFF);
			}

			public static Underlying bitNot(Underlying op)
			{
				// For Size (16) this gives -17, and and-ing with it clears only the Size bit.
				return new Underlying(op.mValue ^ 0xFFFFFFFF);
			}

			public boolean isFlags()
			{
				return true;
			}

			public static Underlying fromProperty(TickmarkProperty property)
			{
				return property.mUnderlyingValue;
			}

			public static Underlying fromEnumSet(EnumSet<TickmarkProperty> enumSet)
			{
				// ORs each member's bit into the result; an empty set gives 0, the None value.
				int value = 0;
				for (Iterator localIterator = enumSet.iterator(); localIterator.hasNext();)
				{
					TickmarkProperty item = (TickmarkProperty) localIterator.next();
					value |= item.mUnderlyingValue.mValue;
				}
				return new Underlying(value);
			}

			public static TickmarkProperty toProperty(Underlying enumValue)
			{
				// Matches only a single exact value; a combination such as 3 (Style|Step) throws
				// IllegalArgumentException.
				for (TickmarkProperty value : TickmarkProperty.values())
				{
					if (value.mUnderlyingValue.mValue == enumValue.mValue)
					{
						return value;
					}
				}
				throw new IllegalArgumentException();
			}

			public static EnumSet<TickmarkProperty> toEnumSet(Underlying enumValue)
			{
				TickmarkProperty[] values = TickmarkProperty.values();
				// Sorting an enum array uses declaration order, which here is also ascending by
				// value.
				Arrays.sort(values);

				EnumSet<TickmarkProperty> res = EnumSet.noneOf(TickmarkProperty.class);
				int val = enumValue.mValue;
				for (TickmarkProperty value : values)
				{
					// None (0) always passes this test, so every result contains None; for
					// example, 18 yields None, Step and Size. Subtracting the bit does not affect
					// later tests because the bits are distinct.
					if ((value.mUnderlyingValue.mValue & val) == value.mUnderlyingValue.mValue)
					{
						val -= value.mUnderlyingValue.mValue;
						res.add(value);
					}
				}
				return res;
			}

			public Enum<?> getEnumValue()
			{
				// Goes through toProperty, so a combined value throws.
				return toProperty(this);
			}

			public EnumSet<?> getEnumSet()
			{
				return toEnumSet(this);
			}

			protected Boolean equalsOther(Object obj)
			{
				// Subclasses never compare equal, because the class must be exactly Underlying.
				if (obj == null)
				{
					return new Boolean(false);
				}
				if (!obj.getClass().equals(Underlying.class))
				{
					return new Boolean(false);
				}
				return new Boolean(this.mValue == ((Underlying) obj).mValue);
			}

			protected Int32 hashCodeValue()
			{
				// Equal values give equal hashes, since the class hash is the same for every
				// instance.
				return new Int32(Underlying.class.hashCode() + this.mValue);
			}

			public static Assembly GetAssembly()
			{
				return new PelvoRix_WinForms_Gauge();
			}

			public com.belnevo.sfxnet.System.Enum toEnumCopy()
			{
				return duplicate();
			}

			public Convertible toConvertible()
			{
				return duplicate();
			}
		}
	}

	private void writeObject(ObjectOutputStream oos) throws IOException
	{
		// Writes a marker byte, then every field in a fixed order that readObject must follow.
		oos.write(1);
		oos.writeObject(this.step);
		oos.writeObject(this.section);
		oos.writeObject(this.type);
		oos.writeObject(this.style);
		oos.writeObject(this.size);
		oos.writeObject(this.position);
		oos.writeObject(this.positionCustom);
		oos.writeObject(this.label);
		oos.writeObject(this.changes);
	}

	private void readObject(java.io.ObjectInputStream ois)
			throws IOException, ClassNotFoundException
	{
		// The leading byte is read and then ignored. initFields runs first, and every field is
		// then replaced in writeObject's order, so the two methods must change together.
		byte b = (byte) ois.readByte();
		initFields();
		this.step = (Double) ois.readObject();
		this.section = (BaseSection) ois.readObject();
		this.type = (TickmarkType.Underlying) ois.readObject();
		this.style = (ShapeStyle) ois.readObject();
		this.size = (Single) ois.readObject();
		this.position = (Position.Underlying) ois.readObject();
		this.positionCustom = (Single) ois.readObject();
		this.label = (LabelAttributes) ois.readObject();
		this.changes = (TickmarkProperty.Underlying) ois.readObject();
	}

	private static final long serialVersionUID = 193424172;
}
