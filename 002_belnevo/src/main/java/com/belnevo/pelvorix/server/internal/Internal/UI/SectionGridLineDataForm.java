/*
 * Edits either an AxisSection, which has a from and a to bound, or a CustomGridLine, which has one
 * value. Either can be set in one of two modes: fixed numbers typed into text boxes, or
 * series-dependent calculations picked from enum names together with a series. On bind,
 * updateVisibility inspects the target and shows the 'to' controls only for sections. It also
 * fills the calculation and series lists and sets the radios and enabled states from the target's
 * current calculation. The static storeValues is the write path: fixed mode goes to
 * storeSectionValue and the other mode to storeAxisOrGridValues. SectionGridLineDataGUILogic,
 * named by getLogicType, handles submitted state.
 */
package com.belnevo.pelvorix.server.internal.Internal.UI;

import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms_8;
import com.belnevo.pelvorix.server.internal.AxisSection;
import com.belnevo.pelvorix.server.internal.AxisSectionCalculation;
import com.belnevo.pelvorix.server.internal.AxisSectionValue;
import com.belnevo.pelvorix.server.internal.BarHitElement;
import com.belnevo.pelvorix.server.internal.Chart;
import com.belnevo.pelvorix.server.internal.CustomGridLine;
import com.belnevo.pelvorix.server.internal.CustomGridLineCalculation;
import com.belnevo.pelvorix.server.internal.CustomGridLineValue;
import com.belnevo.pelvorix.server.internal.Internal.IAmbient;
import com.belnevo.pelvorix.server.internal.Internal.IHitTestElement;
import com.belnevo.pelvorix.server.internal.SeriesAttributes;
import com.belnevo.pelvorix.server.internal.SeriesReference;
import com.belnevo.sfxnet.System.Array;
import com.belnevo.sfxnet.System.Collections.Generic.IEnumerable;
import com.belnevo.sfxnet.System.Collections.Generic.IEnumerator;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.System.Type;
import com.belnevo.sfxnet.System.Web.UI.WebControls.DropDownList;
import com.belnevo.sfxnet.System.Web.UI.WebControls.RadioButton;
import com.belnevo.sfxnet.System.Web.UI.WebControls.TextBox;
import com.belnevo.sfxnet.internal.LabelControl;
import com.belnevo.sfxnet.internal.PanelControl;

public class SectionGridLineDataForm extends DropDownMenuForm
{
	
	protected LabelControl sectionFromLabel = null;
	
	protected LabelControl sectionToLabel = null;
	
	protected LabelControl seriesLabel = null;
	
	protected LabelControl gridFromLabel = null;
	
	protected LabelControl gridToLabel = null;
	
	protected PanelControl menuContent = null;
	
	/**
	 * Calculation names for the 'from' bound, or for a grid line's single value.
	 */
	protected DropDownList sectionFromList = null;
	
	protected TextBox sectionFromBox = null;
	
	protected DropDownList seriesList = null;
	
	protected RadioButton seriesDependentRadio = null;
	
	/**
	 * Holds calculation names only when filled for AxisSectionCalculation; its visibility follows
	 * whether the target is an AxisSection.
	 */
	protected DropDownList sectionToList = null;
	
	protected TextBox sectionToBox = null;
	
	protected RadioButton fixedRadio = null;
	
	@Override
	protected PanelControl getCssStyle()
	{
		return menuContent;
	}
	
	@Override
	protected Type getLogicType()
	{
		return Type.fromClass(SectionGridLineDataGUILogic.class);
	}
	
	/**
	 * Returns data itself when it is a section or grid line, the hit value of any other
	 * IHitTestElement, and null otherwise.
	 */
	private com.belnevo.sfxnet.System.Object getSelectedTarget()
	{
		final com.belnevo.sfxnet.System.Object context = null;
		com.belnevo.sfxnet.System.Object result;
		if (data instanceof AxisSection || data instanceof CustomGridLine)
		{
			result = data;
		}
		else if (data instanceof IHitTestElement)
		{
			result = ((IHitTestElement)data).getHitValue();
		}
		else
		{
			result = context;
		}
		return result;
	}
	
	/**
	 * In fixed mode both strings are parsed as doubles. A section is stored only when both parse;
	 * a grid line needs only strFrom and passes NaN as its unused 'to'. For example, a section
	 * with strFrom "5" and strTo "x" stores nothing. In series-dependent mode the strings are
	 * ignored, and the series name and calculation names are stored instead.
	 */
	public static void storeValues(
		final com.belnevo.sfxnet.System.Object context, 
		final Chart ch, 
		final boolean fixed, 
		final String strFrom, 
		final String strTo, 
		final String seriesName, 
		final String fromCalculation, 
		final String toCalculation, 
		final boolean axis)
	{
		if (fixed)
		{
			double fromValue = 0.0;
			double toValue = 0.0;
			com.belnevo.sfxnet.System.Double.a fromParam = new com.belnevo.sfxnet.System.Double.a(strFrom, fromValue);
			boolean fromOk = com.belnevo.sfxnet.System.Double.tryParse(fromParam);
			// The parsed number comes back through the holder's cQ field; tryParse's return value
			// only says whether parsing succeeded.
			fromValue = fromParam.cQ;
			com.belnevo.sfxnet.System.Double.a toParam = new com.belnevo.sfxnet.System.Double.a(strTo, toValue);
			boolean toOk = com.belnevo.sfxnet.System.Double.tryParse(toParam);
			toValue = toParam.cQ;
			if (axis && (fromOk && toOk))
			{
				storeSectionValue(context, fromValue, toValue, true);
			}
			else
			{
				// A section whose strings failed to parse also reaches this branch, but the !axis
				// test below stores nothing for it.
				com.belnevo.sfxnet.System.Double.a fromParam2 = new com.belnevo.sfxnet.System.Double.a(strFrom, fromValue);
				fromOk = com.belnevo.sfxnet.System.Double.tryParse(fromParam2);
				fromValue = fromParam2.cQ;
				if (!axis && fromOk)
				{
					storeSectionValue(context, fromValue, Double.NaN, false);
				}
			}
		}
		else
		{
			storeAxisOrGridValues(ch, context, seriesName, fromCalculation, toCalculation, axis);
		}
	}
	
	/**
	 * Maps a series reference to a series-list row, and null gives -1. When the reference has a
	 * data field, the first series whose X or Y binding field is that same object wins; the fields
	 * are compared with ==, which is by reference. If no series matches, or there is no data
	 * field, the stored series index is returned.
	 */
	private int findSeriesIndex(final Chart ch, final SeriesReference value)
	{
		final int result;
		if (value == null)
		{
			result = -1;
		}
		else
		{
			if (value.getDataField() != null)
			{
				final IEnumerator enumerator = IEnumerator.fromEnumerator(ch.getSeriesList().getEnumerator());
				try
				{
					while (enumerator.MoveNext())
					{
						final SeriesAttributes attributes = (SeriesAttributes)enumerator.getGenericCurrent();
						if (attributes.getBindings().getXField() == value.getDataField() || attributes.getBindings().getYField() == value.getDataField())
						{
							return ch.getSeriesList().indexOf(attributes);
						}
					}
				}
				finally
				{
					
				}
			}
			result = value.getSeriesIndex();
		}
		return result;
	}
	
	/**
	 * Fills the calculation lists from an enum type's values but skips the value at index 0, so
	 * list row i holds value i+1; updateVisibility relies on this when it selects getCalculation()
	 * - 1. Only AxisSectionCalculation also fills the 'to' list. A non-enum type leaves both lists
	 * untouched.
	 */
	private void populateCalculationNames(final Type type)
	{
		if (type.isEnum())
		{
			final Array values = com.belnevo.sfxnet.System.Enum.GetValues(type);
			this.sectionFromList.getItems().Clear();
			this.sectionToList.getItems().Clear();
			for (int index = 1; index < values.getLength().mValue; index++)
			{
				this.sectionFromList.getItems().Add(values.get(index).ToString());
				if (type == Type.fromClass(AxisSectionCalculation.Underlying.class))
				{
					this.sectionToList.getItems().Add(values.get(index).ToString());
				}
			}
			this.sectionFromList.setSelectedIndex(0);
			if (type == Type.fromClass(AxisSectionCalculation.Underlying.class))
			{
				this.sectionToList.setSelectedIndex(0);
			}
		}
	}
	
	/**
	 * Rows are the series' ToString() texts in list order; storeAxisOrGridValues matches a
	 * submitted name against the same texts to recover the index.
	 */
	private void populateSeriesList(final Chart ch)
	{
		this.seriesList.getItems().Clear();
		final IEnumerator enumerator = IEnumerator.fromEnumerator(ch.getSeriesList().getEnumerator());
		try
		{
			while (enumerator.MoveNext())
			{
				final SeriesAttributes attributes = (SeriesAttributes)enumerator.getGenericCurrent();
				this.seriesList.getItems().Add(com.belnevo.sfxnet.System.String.Format(attributes.ToString(), new com.belnevo.sfxnet.System.Object[0]));
			}
		}
		finally
		{
			
		}
		this.seriesList.setSelectedIndex(0);
	}
	
	@Override
	public void bindData(final com.belnevo.sfxnet.System.Object obj)
	{
		// super.bindData runs first so that data and the chart are set before updateVisibility
		// reads them.
		super.bindData(obj);
		this.updateVisibility();
	}
	
	@Override
	protected void localizeLabels(final IAmbient ambient)
	{
		this.sectionFromLabel.setText(ambient.getStringFromTable("From"));
		this.sectionToLabel.setText(ambient.getStringFromTable("To"));
		this.seriesLabel.setText(com.belnevo.sfxnet.System.String.concatJava((Object)ambient.getStringFromTable("Series"), (Object)":"));
		this.gridFromLabel.setText(ambient.getStringFromTable("From"));
		this.gridToLabel.setText(ambient.getStringFromTable("To"));
		this.seriesDependentRadio.setText(ambient.getStringFromTable("SeriesDependent"));
		this.fixedRadio.setText(ambient.getStringFromTable("Fixed"));
	}
	
	/**
	 * visible first means the target is a section, and is then reused to mean series-dependent. A
	 * section counts as series-dependent only when both bounds have a nonzero calculation: with a
	 * from calculation of 2 and a to calculation of 0, it opens in fixed mode with its numbers in
	 * the boxes. A grid line is series-dependent when its single calculation is nonzero.
	 */
	private void updateVisibility()
	{
		final com.belnevo.sfxnet.System.Object target = this.getSelectedTarget();
		boolean visible = target instanceof AxisSection;
		this.sectionToBox.setVisible(visible);
		this.sectionToList.setVisible(visible);
		this.sectionToLabel.setVisible(visible);
		this.gridToLabel.setVisible(visible);
		if (visible)
		{
			this.populateCalculationNames(Type.fromClass(AxisSectionCalculation.Underlying.class));
			this.populateSeriesList(super.getChart());
			final com.belnevo.sfxnet.System.Object pointObj = this.getSelectedTarget();
			// This branch runs only when the target is an AxisSection, so the cast finds one.
			final AxisSection section = pointObj instanceof AxisSection ? (AxisSection)pointObj : (AxisSection)null;
			visible = (section.getFromBound().getCalculation() != 0 && section.getToBound().getCalculation() != 0);
			this.sectionToList.setEnabled(visible);
			// Each 'from' control copies the enabled state just given to its 'to' counterpart, so
			// each pair agrees.
			this.sectionFromList.setEnabled(this.sectionToList.isEnabled());
			this.seriesList.setEnabled(visible);
			this.seriesDependentRadio.setChecked(visible);
			this.sectionToBox.setEnabled(!visible);
			this.sectionFromBox.setEnabled(this.sectionToBox.isEnabled());
			this.fixedRadio.setChecked(!visible);
			// Selections are reset to the first row before the series-dependent case overwrites
			// them with the target's values.
			this.sectionFromList.setSelectedIndex(0);
			this.sectionToList.setSelectedIndex(0);
			this.seriesList.setSelectedIndex(0);
			if (!visible)
			{
				this.sectionFromBox.setText(com.belnevo.sfxnet.System.Double.box(section.getFromNumber()).ToString());
				this.sectionToBox.setText(com.belnevo.sfxnet.System.Double.box(section.getToNumber()).ToString());
			}
			else
			{
				this.seriesList.setSelectedIndex(this.findSeriesIndex(super.getChart(), section.getSeriesReference()));
				// A calculation of 1 selects row 0, matching the index-0 value that was skipped
				// when the list was filled.
				this.sectionFromList.setSelectedIndex(section.getFromBound().getCalculation() - 1);
				this.sectionToList.setSelectedIndex(section.getToBound().getCalculation() - 1);
			}
		}
		else
		{
			// Every non-section target takes this branch and is treated as a CustomGridLine.
			this.populateCalculationNames(Type.fromClass(CustomGridLineCalculation.Underlying.class));
			this.populateSeriesList(super.getChart());
			this.sectionFromList.setSelectedIndex(0);
			this.seriesList.setSelectedIndex(0);
			final com.belnevo.sfxnet.System.Object pointObj = this.getSelectedTarget();
			final CustomGridLine line = pointObj instanceof CustomGridLine ? (CustomGridLine)pointObj : (CustomGridLine)null;
			visible = (line.getLineValue().getCalculation() != 0);
			this.sectionFromList.setEnabled(visible);
			this.seriesList.setEnabled(visible);
			this.seriesDependentRadio.setChecked(visible);
			this.sectionFromBox.setEnabled(!visible);
			this.fixedRadio.setChecked(!visible);
			if (!visible)
			{
				this.sectionFromBox.setText(com.belnevo.sfxnet.System.Double.box(line.getValue()).ToString());
			}
			else
			{
				this.seriesList.setSelectedIndex(this.findSeriesIndex(super.getChart(), line.getSeriesReference()));
				this.sectionFromList.setSelectedIndex(line.getLineValue().getCalculation() - 1);
			}
		}
	}
	
	/**
	 * Finds the series whose ToString() equals seriesName: the do-while counts past each
	 * non-matching series and stops on the match. With series A, B and C and the name B, the index
	 * is 1; with no match it ends at the series count, 3 here, and with no series it stays 0. It
	 * then parses the calculation names into enum ints and stores them, with that index, on the
	 * section's two bounds or the grid line's single value.
	 */
	private static void storeAxisOrGridValues(
		final Chart ch, 
		final com.belnevo.sfxnet.System.Object pointObj, 
		final String seriesName, 
		final String fromCalculation, 
		final String toCalculation, 
		final boolean axis)
	{
		int seriesIndex = 0;
		final IEnumerator enumerator = IEnumerator.fromEnumerator(ch.getSeriesList().getEnumerator());
		try
		{
			do
			{
				if (!enumerator.MoveNext())
				{
					break;
				}
			}
			while (!com.belnevo.sfxnet.System.String.Equals(((SeriesAttributes)enumerator.getGenericCurrent()).ToString(), seriesName) && ++seriesIndex >= 0);
		}
		finally
		{
			
		}
		if (axis)
		{
			final AxisSection currentAxisSection = (AxisSection)pointObj;
			currentAxisSection.getSeriesReference().setSeriesIndex(seriesIndex);
			final int from = AxisSectionCalculation.Underlying.toIntFromObject((com.belnevo.sfxnet.System.Object)com.belnevo.sfxnet.System.Enum.parse(Type.fromClass(AxisSectionCalculation.Underlying.class), fromCalculation));
			final int to = AxisSectionCalculation.Underlying.toIntFromObject((com.belnevo.sfxnet.System.Object)com.belnevo.sfxnet.System.Enum.parse(Type.fromClass(AxisSectionCalculation.Underlying.class), toCalculation));
			currentAxisSection.setFrom(AxisSectionValue.ofCalculation(from));
			currentAxisSection.setTo(AxisSectionValue.ofCalculation(to));
		}
		else
		{
			final CustomGridLine line = (CustomGridLine)pointObj;
			final int from = CustomGridLineCalculation.Underlying.toInt((com.belnevo.sfxnet.System.Object)com.belnevo.sfxnet.System.Enum.parse(Type.fromClass(CustomGridLineCalculation.Underlying.class), fromCalculation));
			line.setLineValue(CustomGridLineValue.ofCalculation(from));
			line.getSeriesReference().setSeriesIndex(seriesIndex);
		}
	}
	
	/**
	 * A BarHitElement is unwrapped to its context before the cast. For a section the bounds are
	 * swapped when from exceeds to, so from 10 and to 4 store from 4 and to 10. A grid line uses
	 * only from.
	 */
	private static void storeSectionValue(final com.belnevo.sfxnet.System.Object context, final double from, final double to, final boolean axis)
	{
		com.belnevo.sfxnet.System.Object pointObj;
		if (context instanceof BarHitElement)
		{
			pointObj = (com.belnevo.sfxnet.System.Object)((BarHitElement)context).getContext();
		}
		else
		{
			pointObj = context;
		}
		if (axis)
		{
			final AxisSection currentAxisSection = (AxisSection)pointObj;
			currentAxisSection.setFrom(AxisSectionValue.ofValue(from > to ? to : from));
			currentAxisSection.setTo(AxisSectionValue.ofValue(to < from ? from : to));
		}
		else
		{
			final CustomGridLine line = (CustomGridLine)pointObj;
			line.setLineValue(CustomGridLineValue.ofValue(from));
		}
	}

	@Override
	public com.belnevo.sfxnet.System.Object _shallowCopyFrom(final com.belnevo.sfxnet.System.Object __sourceInstance)
	{
		// Copies control references only, so afterwards both forms share the same controls.
		final SectionGridLineDataForm source = (SectionGridLineDataForm)__sourceInstance;
		super._shallowCopyFrom(source);
		this.sectionFromLabel = source.sectionFromLabel;
		this.sectionToLabel = source.sectionToLabel;
		this.seriesLabel = source.seriesLabel;
		this.gridFromLabel = source.gridFromLabel;
		this.gridToLabel = source.gridToLabel;
		this.menuContent = source.menuContent;
		this.sectionFromList = source.sectionFromList;
		this.sectionFromBox = source.sectionFromBox;
		this.seriesList = source.seriesList;
		this.seriesDependentRadio = source.seriesDependentRadio;
		this.sectionToList = source.sectionToList;
		this.sectionToBox = source.sectionToBox;
		this.fixedRadio = source.fixedRadio;
		return this;
	}
	/**
	 * @exclude
	 */
	public static Assembly GetAssembly()
	{
		// Returns a new PelvoRix_WebForms_8 instance on each call.
		return new PelvoRix_WebForms_8();
	}
}
