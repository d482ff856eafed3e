/*
 * Shows a band for each series on that series' axis as an AxisSection whose bounds come from the
 * study's computed value and the series' min, max or mean, chosen by the stripe type.
 * ensureSections creates the sections lazily and resizes them to the series count, applyColor
 * recolours them, and refreshValue recalculates their bounds. Selecting the study inserts the
 * sections into their axes' section collections and deselecting removes them, so bindCalculator
 * wraps the rebind in a deselect and reselect.
 */
package com.belnevo.pelvorix.server.internal.Statistical;

import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms_Statistical;
import com.belnevo.pelvorix.server.internal.Axis;
import com.belnevo.pelvorix.server.internal.AxisSection;
import com.belnevo.pelvorix.server.internal.AxisSectionCollection;
import com.belnevo.pelvorix.server.internal.PropertyStore;
import com.belnevo.pelvorix.server.statistical.internal.IStatisticsPainter;
import com.belnevo.sfxnet.System.Array;
import com.belnevo.sfxnet.System.Boolean;
import com.belnevo.sfxnet.System.Double;
import com.belnevo.sfxnet.System.Drawing.Color;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.System.String;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.System.Array;
import com.belnevo.sfxnet.internal.Enumerable;
import com.belnevo.sfxnet.internal.Enumerator;
import com.belnevo.sfxnet.internal.MathHelper;

public final class StudyStripe extends StudyInteractive implements IStatisticsPainter
{
	/**
	 * One section per series, null until first needed; refreshValue does nothing while it is null.
	 */
	private AxisSection[] sections = (AxisSection[])null;
	/**
	 * An empty color makes getBorderColor fall back to the default color.
	 */
	private Color color = new Color();
	private StripeType.Underlying stripeType = new StripeType.Underlying();
	
	@Override
	public Color getBorderColor()
	{
		return color.isEmpty().mValue ? getDefaultColor() : color;
	}
	
	public void setColor(Color value)
	{
		color.set(value);
		// Recolours any sections already built; before that, the color is picked up when they are
		// created.
		applyColor();
	}
	
	public StripeType.Underlying getStripeType()
	{
		return stripeType;
	}
	
	public void setStripeType(StripeType.Underlying value)
	{
		stripeType.assign(value);
		// bindCalculator takes the sections off their axes while rebinding and puts them back if
		// the study is selected.
		bindCalculator();
	}
	
	public StudyStripe()
	{}
	
	public StudyStripe(StudyType.Underlying studyType, Int32 id, StripeType.Underlying value)
	{
		super(studyType, id);
		stripeType.assign(value);
	}
	
	public StudyStripe(Int32 id)
	{
		super(id);
	}
	
	public Array getSections()
	{
		ensureSections();
		return Array.fromObject((Object) sections);
	}
	
	@Override
	protected void serializeFields(Boolean flag, PropertyStore ps)
	{
		super.serializeFields(flag.copy(), ps);
		PropertyStore.ColorProperty property = new PropertyStore.ColorProperty(new String("Color"), color);
		ps.serializeColor(property).copy();
		color.set(property.value);
		// Reading the stored values back lets this call both save and load the color and the
		// stripe type, with StripeType.Middle as the default.
		stripeType.assign((StripeType.Underlying)ps.serializeValue(new String("StripeType"), stripeType.copy(), StripeType.Middle.mUnderlyingValue.copy()));
	}
	
	private void ensureSections()
	{
		// On first use, one section is made per series, then coloured, and then refreshValue fills
		// in the bounds. That refreshValue calls ensureSections again, but by then the count
		// matches, so it returns without further work.
		if (Array.isEqual(sections, (AxisSection[])null).mValue)
		{
			sections = new AxisSection[getSeriesCount().mValue];
			for (Int32 i = new Int32(0); Int32.lessThan(i, getSeriesCount()).mValue; Int32.increment(i))
			{
				sections[i.mValue] = new AxisSection();
			}
			
			applyColor();
			refreshValue();
		}
		else if (Int32.notEqual(new Int32(sections.length), getSeriesCount()).mValue)
		{
			AxisSection[] previous = sections;
			sections = new AxisSection[getSeriesCount().mValue];
			Int32 oldLength = new Int32(previous.length).copy();
			// Keeps the first min(old, new) sections, so going from 3 series to 2 drops the third
			// and going to 4 adds one fresh section; every section is then recoloured.
			Array.copy(Array.fromObject((Object) previous), new Int32(0), Array.fromObject((Object) sections), new Int32(0), MathHelper.min(getSeriesCount().copy(), new Int32(previous.length).copy()).copy());
			if (Int32.greaterThan(getSeriesCount(), oldLength).mValue)
			{
				for (Int32 i = oldLength.copy(); Int32.lessThan(i, getSeriesCount()).mValue; Int32.increment(i))
				{
					sections[i.mValue] = new AxisSection();
				}
				
			}
			
			applyColor();
		}
		
	}
	
	private void applyColor()
	{
		if (Array.notEqual(sections, (AxisSection[])null).mValue)
		{
			for (Int32 i = new Int32(0); Int32.lessThan(i, new Int32(sections.length)).mValue; Int32.increment(i))
			{
				sections[i.mValue].setBackColor(getBorderColor());
			}
			
		}
		
	}
	
	@Override
	public void bindCalculator()
	{
		// Deselecting before the rebind and reselecting after it moves the sections off and back
		// onto the axes around the change.
		if (isSelected().mValue)
		{
			onDeselected();
		}
		
		super.bindCalculator();
		if (isSelected().mValue)
		{
			onSelected();
		}
		
	}
	
	@Override
	protected void onSelected()
	{
		if (Statistics.notEqual(getStatistics(), (Statistics)null).mValue)
		{
			ensureSections();
			for (AxisSection section : sections)
			{
				// The series index set in refreshValue chooses which axis receives the section.
				AxisSectionCollection collection_response = getAxisFor(section.getSeriesIndex().copy()).getSections();
				// Sections already in the collection are skipped, so repeated selection adds no
				// duplicates.
				if (Int32.lessThan(new Int32(collection_response.indexOf(section)), new Int32(0)).mValue)
				{
					// Insert before the first section that starts later and does not end later; otherwise append.
					Int32 index = Int32.negate(new Int32(1)).copy();
					Int32 position = new Int32(0);
					Double lta = section.getFrom().copy();
					Double rta = section.getTo().copy();
					try
					{
						for (Enumerator e = ((Enumerable)collection_response).getEnumerator(); Boolean.isEqual(e.moveNext(), new Boolean(true)).mValue;)
						{
							AxisSection rangeMath = (AxisSection)e.getCurrent();
							Double rm0 = rangeMath.getFrom().copy();
							Double rm1 = rangeMath.getTo().copy();
							// E.g. a new section 2..5 checked against existing 1..3 and then 4..6:
							// the first fails because 2 < 1 is false, the second passes, so the
							// new section is inserted at index 1.
							if (Double.lessThan(lta, rm0).mValue && Double.lessThanOrEqual(rta, rm1).mValue)
							{
								index.set(position);
								break;
							}
							
							Int32.increment(position);
						}
						
					}
					finally
					{
					}
					if (Int32.notEqual(index, Int32.negate(new Int32(1))).mValue)
					{
						collection_response.insert(index.copy(), section);
					}
					else
					{
						collection_response.Add(section);
					}
					
				}
				
			}
			
		}
		
	}
	
	@Override
	protected void onDeselected()
	{
		if (Statistics.notEqual(getStatistics(), (Statistics)null).mValue)
		{
			if (Array.notEqual(sections, (AxisSection[])null).mValue)
			{
				for (AxisSection section : sections)
				{
					// Only sections attached to an axis are looked up, and the index check skips
					// any that are no longer in that axis's collection.
					if (!Axis.isEqual(section.getAxis(), (Axis)null).mValue)
					{
						AxisSectionCollection collection_response = section.getAxis().getSections();
						Int32 index = new Int32(collection_response.indexOf(section));
						if (Int32.greaterThanOrEqual(index, new Int32(0)).mValue)
						{
							collection_response.removeAt(index.mValue);
						}
						
					}
					
				}
				
			}
			
		}
		
	}
	
	@Override
	protected void refreshValue()
	{
		super .refreshValue();
		// Before the sections exist there is nothing to update; they get their bounds when
		// ensureSections creates them.
		if (Array.isEqual(sections, (AxisSection[])null).mValue)
		{
			return;
		}
		
		ensureSections();
		// The study id divided by CodeModulus gives the study type, which picks the mean used by the
		// centered band.
		StudyType.Underlying studyType = StudyType.Underlying.valueOf(Int32.divide(getId(), Study.CodeModulus)).copy();
		for (Int32 i = new Int32(0); Int32.lessThan(i, getSeriesCount()).mValue; Int32.increment(i))
		{
			Double value = calculateValue(i.copy()).copy();
			// A NaN value leaves that section's previous series and bounds unchanged.
			if (!Double.isNaN(value.copy()).mValue)
			{
				AxisSection s = sections[i.mValue];
				s.setSeriesIndex(getCalculator().getItemCalculator(i.copy()).getSeries().copy());
				// Case 2 spans from the value up to the series max, case 1 spans from the series
				// min up to the value, and case 0 is centred on a mean with the value as
				// half-width; any other type leaves the section as it is.
				switch (stripeType.mValue)
				{
					case 2:
						s.setFrom(value);
						s.setTo(getCalculator().getItemCalculator(i.copy()).getAnalysisValue(Analysis.Max.mUnderlyingValue.toInt32()));
						break;
					case 1:
						s.setFrom(getCalculator().getItemCalculator(i.copy()).getAnalysisValue(Analysis.Min.mUnderlyingValue.toInt32()));
						s.setTo(value);
						break;
					case 0:
						// Multi-series analysis studies centre on the overall mean across items,
						// and others on each item's own mean. E.g. a mean of 10 with a value of 3
						// gives a band from 7 to 13.
						Double average = StudyType.Underlying.isEqual(studyType, StudyType.AnalysisMulti.mUnderlyingValue).mValue ? getCalculator().getResult(AnalysisMulti.OverallMean.mUnderlyingValue) :getCalculator().getItemCalculator(i.copy()).getAnalysisValue(Analysis.Mean.mUnderlyingValue.toInt32());
						average = average.copy();
						s.setFrom(Double.subtract(average, value));
						s.setTo(Double.add(average, value));
						break;
					default:
						break;
				}
				
			}
			
		}
		
	}
	
	public Boolean ShouldSerializeColor()
	{
		// True only when a color has been set, so the default color is not written out.
		return Boolean.not(color.isEmpty());
	}
	
	@Override
	public com.belnevo.sfxnet.System.Object assign(com.belnevo.sfxnet.System.Object value)
	{
		super.assign((StudyStripe)value);
		// The sections array is shared by reference with the source study, so both refer to the
		// same section objects.
		sections = ((StudyStripe)value).sections;
		color.set(((StudyStripe)value).color);
		stripeType.assign(((StudyStripe)value).stripeType);
		return this;
	}
	
	@Override
	public void reinitialize()
	{
		super.reinitialize();
		resetFields();
	}
	
	@Override
	public void resetFields()
	{
		color = new Color();
		stripeType = new StripeType.Underlying();
	}
	
	public static Assembly GetAssembly()
	{
		return new PelvoRix_WebForms_Statistical();
	}

}
