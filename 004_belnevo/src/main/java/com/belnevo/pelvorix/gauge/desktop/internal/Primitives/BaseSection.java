/*
 * Adds tick marks and a bar shape to a value range on a gauge scale. The constructor places a
 * DigitGroup of shapes and the root node of a TickmarkSet under the range's root node.
 * rootNode_Update refills the shapes group with the bar's shape, addTickmarkShapes and
 * addRangeTickmarks append tick items to a list the caller supplies, and clearTickmarks empties
 * the tick set. Two user flags (min and max always displayed) and two hidden flags set during
 * layout decide whether each end tick shows, and the user flags swap roles when min lies above
 * max. persistProperties, copyFrom and Java serialization carry the flags.
 */
package com.belnevo.pelvorix.gauge.desktop.internal.Primitives;

import com.belnevo.pelvorix.gauge.desktop.internal.Assemblies.PelvoRix_WinForms_Gauge;
import com.belnevo.pelvorix.gauge.desktop.internal.Tickmark;
import com.belnevo.pelvorix.gauge.desktop.internal.TickmarkSet;
import com.belnevo.pelvorix.gauge.desktop.internal.TickmarkItemList;
import com.belnevo.pelvorix.gauge.desktop.internal.RenderContext;
import com.belnevo.pelvorix.gauge.desktop.internal.LabelCollection;
import com.belnevo.pelvorix.gauge.desktop.internal.SectionShapeNode;
import com.belnevo.pelvorix.gauge.desktop.internal.DigitGroup;
import com.belnevo.pelvorix.gauge.desktop.internal.FillSegment;
import com.belnevo.pelvorix.gauge.desktop.internal.CharacterRenderable;
import com.belnevo.pelvorix.gauge.desktop.internal.TickmarkItem;
import com.belnevo.desktop.internal.Internal.ObjFlags;
import com.belnevo.desktop.internal.ObjectSerializer;
import com.belnevo.sfxnet.System.Drawing.Color;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.System.Single;
import com.belnevo.sfxnet.System.Boolean;
import com.belnevo.sfxnet.System.Double;
import com.belnevo.sfxnet.System.Object;
import com.belnevo.sfxnet.System.String;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

public abstract class BaseSection extends Range implements Serializable {
	public BaseSection(
			Double min,
			Double max,
			Color color)
	{
		super(min, max, color);
		// Instance initializers have already created both flag objects, so set copies the static
		// defaults into them instead of making the fields share the static objects.
		this.minAlwaysDisplayed.set(defaultMinAlwaysDisplayed);
		this.maxAlwaysDisplayed.set(defaultMaxAlwaysDisplayed);
		this.tickmarkShapes = new DigitGroup();
		this.tickmarkShapes.initialize();
		// The shapes group is added to the root node before the tick set's root node, so it comes
		// first among the children.
		this.getRootNode().getChildren().Add(this.tickmarkShapes);
		this.tickmarkSet = new TickmarkSet(this);
		this.getRootNode().getChildren().Add(this.tickmarkSet.getRootNode());
	}

	private static final boolean defaultDisabledFlag = false;
	private static final Boolean defaultMaxAlwaysDisplayed = new Boolean(false);

	/**
	 * Owns the tick-mark nodes; its root node is a child of this section's root node, and
	 * clearTickmarks empties it.
	 */
	private TickmarkSet tickmarkSet = (TickmarkSet) null;

	/** @hide 
	@hide
	  */
	public TickmarkSet getTickmarkSet()
	{
		return (TickmarkSet) this.tickmarkSet;
	}

	/**
	 * Holds the bar's shape node, which rootNode_Update rebuilds and createRenderNode renders as a
	 * child of the tick set's node.
	 */
	private DigitGroup tickmarkShapes = (DigitGroup) null;

	public DigitGroup getTickmarkShapes()
	{
		return this.tickmarkShapes;
	}

	private Boolean maxAlwaysDisplayed;

	// Initialized member variables.
	{
		this.maxAlwaysDisplayed = new Boolean(false);
	}

	/**
	 * Returns the field object itself, so changing it directly skips setMaxAlwaysDisplayed and its
	 * call to invalidateGauge.
	 */
	public Boolean getMaxAlwaysDisplayed()
	{
		return maxAlwaysDisplayed;
	}

	public void setMaxAlwaysDisplayed(
			Boolean value)
	{
		// The value is copied into the existing object, so a reference obtained earlier from the
		// getter sees the change; invalidateGauge then runs.
		this.maxAlwaysDisplayed.set(value);
		this.invalidateGauge();
	}

	private static final boolean defaultDisabledFlag2 = false;
	private static final Boolean defaultMinAlwaysDisplayed = new Boolean(false);

	private Boolean minAlwaysDisplayed;

	// Initialized member variables.
	{
		this.minAlwaysDisplayed = new Boolean(false);
	}

	public Boolean getMinAlwaysDisplayed()
	{
		return minAlwaysDisplayed;
	}

	public void setMinAlwaysDisplayed(
			Boolean value)
	{
		// Same in-place copy followed by invalidateGauge as setMaxAlwaysDisplayed.
		this.minAlwaysDisplayed.set(value);
		this.invalidateGauge();
	}

	/**
	 Returned by resolveMinAllowed() when no always-displayed flag forces the
	 minimum tick; set by markMinTickHidden().
	@hide
	  */
	private Boolean minTickHidden;

	// Initialized member variables.
	{
		this.minTickHidden = new Boolean(false);
	}

	/**
	 Returned by resolveMaxAllowed() when no always-displayed flag forces the
	 maximum tick; set by markMaxTickHidden().
	@hide
	  */
	private Boolean maxTickHidden;

	// Initialized member variables.
	{
		this.maxTickHidden = new Boolean(false);
	}

	/** @hide 
	@hide
	@return
	  */
	@Override
	public Boolean resolveMinAllowed()
	{
		// Forces true when the endpoint with the smaller value is flagged: MinAlwaysDisplayed when
		// min is below max, MaxAlwaysDisplayed when min is above max. Otherwise, including min
		// equal to max, it returns the minTickHidden object itself. Example: min 100, max 0 and
		// MaxAlwaysDisplayed true give true whatever minTickHidden holds.
		return !new Boolean(
						Double.lessThan(this.getMin(), this.getMax()).mValue && this.getMinAlwaysDisplayed().mValue).mValue && !new Boolean(
						Double.greaterThan(this.getMin(), this.getMax()).mValue && this.getMaxAlwaysDisplayed().mValue).mValue ? this.minTickHidden : new Boolean(true);
	}

	/** @hide 
	@hide
	@return
	  */
	@Override
	public Boolean resolveMaxAllowed()
	{
		// Mirror of resolveMinAllowed for the endpoint with the larger value: MaxAlwaysDisplayed
		// when min is below max, MinAlwaysDisplayed when min is above max, else the maxTickHidden
		// object itself.
		return !new Boolean(
						Double.lessThan(this.getMin(), this.getMax()).mValue && this.getMaxAlwaysDisplayed().mValue).mValue && !new Boolean(
						Double.greaterThan(this.getMin(), this.getMax()).mValue && this.getMinAlwaysDisplayed().mValue).mValue ? this.maxTickHidden : new Boolean(true);
	}

	/** @hide 
	@hide
	@param autoValuesPersist
	@param serializer
	  */
	@Override
	protected void persistProperties(
			Boolean autoValuesPersist,
			ObjectSerializer serializer)
	{
		// Base properties are persisted first, then the two flags, then the tick set.
		super.persistProperties(autoValuesPersist.copy(), serializer);

		ObjectSerializer.BooleanProperty d0 = new ObjectSerializer.BooleanProperty(
				new String("MaxAlwaysDisplayed"),
				this.maxAlwaysDisplayed,
				BaseSection.defaultMaxAlwaysDisplayed);
		serializer.persistBoolean(d0).copy();
		// The field is reloaded from the property after persistBoolean, so a value the serializer
		// places in the property becomes the field's value.
		this.maxAlwaysDisplayed.set(d0.value);

		ObjectSerializer.BooleanProperty d1 = new ObjectSerializer.BooleanProperty(
				new String("MinAlwaysDisplayed"),
				this.minAlwaysDisplayed,
				BaseSection.defaultMinAlwaysDisplayed);
		serializer.persistBoolean(d1).copy();
		this.minAlwaysDisplayed.set(d1.value);

		// The tick set is stored as a nested object named Tickmarks, with the Reuse flag.
		serializer.persistObject(
				new String("Tickmarks"),
				this.tickmarkSet,
				(String) null,
				ObjFlags.Reuse.mUnderlyingValue.copy());
	}

	/** @hide 
	@hide
	@param context
	@return
	  */
	public LabelCollection createRenderNode(
			RenderContext context)
	{
		// The tick set's node is the parent and the shapes group becomes its child, so the
		// returned node covers both.
		LabelCollection renderNode = context.createNode(this.getTickmarkSet().getRootNode());
		renderNode.add(context.createNode(this.tickmarkShapes));

		return renderNode;
	}

	/** @hide 
	@hide
	  */
	public void markMinTickHidden()
	{
		// Replaces the object instead of setting it, so a Boolean returned earlier by
		// resolveMinAllowed keeps its old value.
		this.minTickHidden = new Boolean(true);
	}

	/** @hide 
	@hide
	  */
	public void markMaxTickHidden()
	{
		this.maxTickHidden = new Boolean(true);
	}

	/** @hide 
	@hide
	  */
	public void clearTickHiddenFlags()
	{
		// maxTickHidden gets a new object while minTickHidden is set in place; both end up false
		// and remain separate objects.
		this.maxTickHidden = new Boolean(false);
		this.minTickHidden.set(this.maxTickHidden);
	}

	/** @hide 
	@hide
	@param tickmarkShapes
	  */
	public void addTickmarkShapes(
			TickmarkItemList tickmarkShapes)
	{
		Tickmark activeTickmark = this.getTickmarkSet().getActiveTickmark();
		// Without an active tickmark nothing is added.
		if (Tickmark.isEqual(activeTickmark, (Tickmark) null).mValue)
			return;

		// Takes the flag of the endpoint with the smaller value, and the next statement takes the
		// flag of the larger one; when min equals max both use MinAlwaysDisplayed. Example: min
		// 80, max 20 reads minTickVisible from MaxAlwaysDisplayed and maxTickVisible from
		// MinAlwaysDisplayed.
		Boolean minTickVisible = (Double.lessThanOrEqual(
					this.getMin(),
					this.getMax()).mValue ? this.getMinAlwaysDisplayed() : this.getMaxAlwaysDisplayed()).copy();

		Boolean maxTickVisible = (Double.greaterThanOrEqual(
					this.getMin(),
					this.getMax()).mValue ? this.getMinAlwaysDisplayed() : this.getMaxAlwaysDisplayed()).copy();

		if (minTickVisible.mValue)
		{
			// The comparison is strict, so a span equal to the scale's span adds no tick.
			if (Double.greaterThan(this.getSpan(), this.resolveScale().getSpan()).mValue)
			{
				tickmarkShapes.add(new TickmarkItem(activeTickmark, this.getSpan().copy()));
			}
		}

		if (maxTickVisible.mValue)
		{
			// Also strict: the tick is added only when the absolute span is below the scale's
			// absolute span.
			if (Double.lessThan(this.getAbsoluteSpan(), this.resolveScale().getAbsoluteSpan()).mValue)
			{
				tickmarkShapes.add(new TickmarkItem(activeTickmark, this.getAbsoluteSpan().copy()));
			}
		}
	}

	/** @hide 
	@hide
	@param range
	@param activeTickmark
	@param reversed
	@param tickmarkShapes
	  */
	public void addRangeTickmarks(
			FillSegment range,
			Tickmark activeTickmark,
			Boolean reversed,
			TickmarkItemList tickmarkShapes)
	{
		Double majorTickInterval = activeTickmark.getInterval().copy();
		// A zero interval or a hidden tickmark adds nothing.
		if (Double.equal(majorTickInterval, new Double(0.0)).mValue || Boolean.not(activeTickmark.isVisible()).mValue)
		{
			return;
		}

		// The scale's direction decides which end of the range the walk starts from and whether
		// values rise or fall.
		Boolean resolveScale = this.resolveScale().isAscending().copy();
		Single scaleShift = new Single(0.0F);
		Single shapeOffsetSteps = new Single(0.0F);
		Double currentSpan = new Double(0.0);

		if (resolveScale.mValue)
		{
			scaleShift.set(this.resolveScale().valueToPosition(range.getSpan().copy()));
			// The step is the position of the scale's span minus the position one interval further
			// on. It is measured once at the scale's start and reused for every pass, where
			// subtracting it moves the position by one interval.
			shapeOffsetSteps.set(Single.subtract(this.resolveScale().valueToPosition(this.resolveScale().getSpan().copy()), this.resolveScale().valueToPosition(Double.add(this.resolveScale().getSpan(), majorTickInterval).copy())));
			currentSpan.set(range.getSpan());
		}
		else
		{
			// Descending mirror: the walk starts at the range's absolute span and the step is
			// measured one interval below the scale's absolute span.
			scaleShift.set(this.resolveScale().valueToPosition(range.getAbsoluteSpan().copy()));
			shapeOffsetSteps.set(Single.subtract(this.resolveScale().valueToPosition(this.resolveScale().getAbsoluteSpan().copy()), this.resolveScale().valueToPosition(Double.subtract(this.resolveScale().getAbsoluteSpan(), majorTickInterval).copy())));
			currentSpan.set(range.getAbsoluteSpan());
		}

		Double i = new Double(1.0);

		// Ascending, the loop runs while iterSpan is below range.getAbsoluteSpan(); descending,
		// while it is above range.getSpan(). Example, ascending with span 10, absolute span 30 and
		// interval 5: items at 10, 15, 20 and 25, then 30 fails the test, giving four items.
		for (Double iterSpan = currentSpan.copy();
			 resolveScale.mValue ? !Double.greaterThanOrEqual(Double.subtract(iterSpan, currentSpan), Double.subtract(range.getAbsoluteSpan(), currentSpan)).mValue : !Double.lessThanOrEqual(Double.subtract(iterSpan, range.getSpan()), new Double(0.0)).mValue;
			 Double.postIncrement(i))
		{
			// A zero step would never advance.
			if (Single.equal(shapeOffsetSteps, new Single(0.0F)).mValue)
			{
				break;
			}

			tickmarkShapes.addStep(new TickmarkItem(activeTickmark, iterSpan.copy(), scaleShift.copy()));

			if (resolveScale.mValue)
			{
				// Each value is computed as the start plus interval times i instead of adding to
				// the previous value, so rounding does not build up over the steps.
				iterSpan.set(Double.add(currentSpan, Double.multiply(majorTickInterval, i)));
			}
			else
			{
				iterSpan.set(Double.subtract(currentSpan, Double.multiply(majorTickInterval, i)));
			}

			// Advance the position by one step.
			scaleShift = Single.subtract(scaleShift, shapeOffsetSteps);
		}
	}

	/** @hide 
	@hide
	  */
	public void clearTickmarks()
	{
		// Tick nodes are removed first and the hidden flags then cleared, so the next layout
		// starts with neither end tick marked hidden.
		this.getTickmarkSet().getRootNode().getChildren().Clear();
		this.clearTickHiddenFlags();
	}

	/** The bar drawn along the section's range: a scale's own bar, or a section's bar. */
	public abstract BaseSectionBar getBar();

	/**
	 * Forwards to getBar; rootNode_Update reaches the bar through this method.
	 */
	public BaseSectionBar getSectionBar() { return getBar(); }

	@Override
	public void rootNode_Update(
			Object oldNode,
			RenderContext context)
	{
		// Update the tickmarkShapes.
		this.tickmarkShapes.getChildren().Clear();
		// The group was just emptied, so a hidden section or a hidden bar leaves it with no shape.
		if (Boolean.not(this.isVisible()).mValue)
			;
		else
		{
			if (this.getSectionBar().isVisible().mValue)
			{
				// The bar serves as the renderable and, through getSectionShape, as the source of
				// its shape, paired with the section's resolved scale.
				this.tickmarkShapes.getChildren().Add(
						new SectionShapeNode((CharacterRenderable) this.getSectionBar(),
								((BaseSectionBar) this.getSectionBar()).getSectionShape(),
								this.resolveScale()));
			}
		}
	}

	/** @hide 
	@hide
	@param source
	@return
	  */
	@Override
	public Object copyFrom(Object source)
	{
		// source must be a BaseSection, or the cast throws ClassCastException; the flags are then
		// copied by value, while the tick set and shapes group stay as they are.
		super.copyFrom((BaseSection) source);

		this.minAlwaysDisplayed.set(((BaseSection) source).minAlwaysDisplayed);
		this.maxAlwaysDisplayed.set(((BaseSection) source).maxAlwaysDisplayed);
		this.minTickHidden.set(((BaseSection) source).minTickHidden);
		this.maxTickHidden.set(((BaseSection) source).maxTickHidden);

		return this;
	}

	@Override
	public void reset()
	{
		super.reset();
		// initFields runs after super.reset and gives all four flags fresh objects.
		this.initFields();
	}

	/** @hide 
	@hide
	  */
	@Override
	public void initFields()
	{
		// Fresh objects replace the old ones, so Booleans handed out earlier by the getters are no
		// longer linked to this section.
		this.minAlwaysDisplayed = new Boolean();
		this.maxAlwaysDisplayed = new Boolean();
		this.minTickHidden = new Boolean();
		this.maxTickHidden = new Boolean();
	}

	public static Assembly GetAssembly()
	{
		return new PelvoRix_WinForms_Gauge();
	}

	private static final long serialVersionUID = 187047052l;

	private void writeObject(ObjectOutputStream s1) throws IOException
	{
		byte version = 1;

		// The version byte goes first, and readObject reads it back before the fields, which
		// follow in a fixed order.
		s1.write(version);
		s1.writeObject(this.minAlwaysDisplayed);
		s1.writeObject(this.maxAlwaysDisplayed);
		s1.writeObject(this.tickmarkSet);
		s1.writeObject(this.tickmarkShapes);
		s1.writeObject(this.minTickHidden);
		s1.writeObject(this.maxTickHidden);
	}

	private void readObject(ObjectInputStream s1) throws IOException, ClassNotFoundException
	{
		// Fields must be read in the order writeObject wrote them; the tick set and shapes group
		// are read only when the version is above zero, as it is for version 1.
		byte version = s1.readByte();
		initFields();
		this.minAlwaysDisplayed = (Boolean) s1.readObject();
		this.maxAlwaysDisplayed = (Boolean) s1.readObject();
		if (version > 0)
			this.tickmarkSet = (TickmarkSet) s1.readObject();
		if (version > 0)
			this.tickmarkShapes = (DigitGroup) s1.readObject();
		this.minTickHidden = (Boolean) s1.readObject();
		this.maxTickHidden = (Boolean) s1.readObject();
	}

}
