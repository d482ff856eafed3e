/*
 * Applies the axis number and date format that a user picks in a context menu, working from the
 * control states posted for that menu. handleAction takes the axis from the hit scale section. It
 * then handles one of two cases. When the format type dropdown started the request, it only
 * switches the axis format type. Otherwise applyFormatSettings builds the format details from the
 * controls and passes them to AxisFormatForm.applyAxisFormat. After that, updateDropdownEnablement
 * writes enabled flags back into the same state dictionary.
 */
package com.belnevo.pelvorix.server.internal.Internal.UI;

import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms_8;
import com.belnevo.pelvorix.server.internal.Axis;
import com.belnevo.pelvorix.server.internal.AxisFormat;
import com.belnevo.pelvorix.server.internal.ScaleSection;
import com.belnevo.pelvorix.server.internal.Chart;
import com.belnevo.pelvorix.server.internal.ControlStateReader;
import com.belnevo.server.internal.Internal.Ajax.ContextMenuControlState;
import com.belnevo.server.internal.Internal.IGuiActionLogic;
import com.belnevo.server.internal.ActionContext;
import com.belnevo.sfxnet.System.Collections.Generic.Dictionary;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.System.Type;

public class AxisFormatPanelLogic extends com.belnevo.sfxnet.System.Object implements IGuiActionLogic
{
	/**
	 * Reads the format details from the posted states and applies them. The date or time test uses
	 * the name of the axis's current format enum value, so it must run after any format type
	 * switch.
	 */
	private void applyFormatSettings(Axis axis, Chart chart, Dictionary<String, ContextMenuControlState> controlStates)
	{
		boolean isDate = com.belnevo.sfxnet.System.String.contains(AxisFormat.Underlying.fromValue(axis.getDataFormat().getFormatValue()).ToString(), "Date");
		boolean isTime = com.belnevo.sfxnet.System.String.contains(AxisFormat.Underlying.fromValue(axis.getDataFormat().getFormatValue()).ToString(), "Time");

		// This key holds both the base date pattern and the number mode name. It is read again as
		// modeName below.
		String dateFormat = ControlStateReader.getString(controlStates, "m_optionsComboBox");
		if (isDate)
		{
			// A checkbox counts only if its state is present and parses as true. A menu without
			// interval checkboxes therefore leaves all three flags false.
			boolean checkedMonthInterval = controlStates.containsKey("m_monthIntervalCheckbox").mValue 
											&& com.belnevo.sfxnet.System.Boolean.parse(ControlStateReader.getString(controlStates, "m_monthIntervalCheckbox"));
			boolean checkedQuarterInterval = controlStates.containsKey("m_quarterIntervalCheckbox").mValue 
											&& com.belnevo.sfxnet.System.Boolean.parse(ControlStateReader.getString(controlStates, "m_quarterIntervalCheckbox"));
			boolean checkedYearInterval = controlStates.containsKey("m_yearIntervalCheckbox").mValue 
											&& com.belnevo.sfxnet.System.Boolean.parse(ControlStateReader.getString(controlStates, "m_yearIntervalCheckbox"));
			String monthFormat = checkedMonthInterval ? ControlStateReader.getString(controlStates, "m_monthIntervalDropdown") : null;
			// The year format is a single space unless the month or quarter interval is checked.
			// For example, with only the year interval checked, yearFormat is " " and
			// yearDateFormat comes from its own dropdown.
			String yearFormat = !checkedMonthInterval && !checkedQuarterInterval ? " " : ControlStateReader.getString(controlStates, "m_yearFormatDropdown");
			String quarterFormat = checkedQuarterInterval ? ControlStateReader.getString(controlStates, "m_quarterIntervalDropdown") : null;
			String yearDateFormat = checkedYearInterval ? ControlStateReader.getString(controlStates, "m_yearIntervalDropdown") : null;
			dateFormat = AxisFormatForm.buildCustomFormat(dateFormat, monthFormat, yearFormat, quarterFormat, yearDateFormat);
		}

		// The date or time pattern is passed on only for Date or Time formats. For a Time format
		// it is the raw combo text, because the custom build above runs only for Date.
		String numericFormat = !isDate && !isTime ? null : dateFormat;
		int decimals = ControlStateReader.getInt(controlStates, "m_decimalsNumericUpDown");
		boolean useThousandsSeparator = ControlStateReader.getBool(controlStates, "m_thousandsCheckBox");
		String currencySymbol = ControlStateReader.getString(controlStates, "m_currencySymbolDropDown");
		String modeName = ControlStateReader.getString(controlStates, "m_optionsComboBox");
		// A mode name containing "(" turns on brackets for negative numbers. A null or empty mode
		// name leaves them off.
		boolean useBracketsForNegativeNumbers = !com.belnevo.sfxnet.System.String.isNullOrEmpty(modeName) && com.belnevo.sfxnet.System.String.contains(modeName, "(");

		AxisFormatForm.applyAxisFormat(axis, chart, axis.getDataFormat().getFormatValue(), numericFormat, decimals, useThousandsSeparator, useBracketsForNegativeNumbers, currencySymbol);
	}

	/**
	 * Entry point of the action interface. It only forwards to handleAction.
	 */
	public void execute(Dictionary<String, ContextMenuControlState> states, ActionContext context) { handleAction(states, context); }

	public void handleAction(Dictionary<String, ContextMenuControlState> controlStates, ActionContext actionContext)
	{
		// The hit value must be a ScaleSection, or the cast fails.
		Axis axis = ((ScaleSection)actionContext.getHitValue()).getAxis();
		Chart chart = (Chart)actionContext.getChart();

		// The originator flag tells which control raised the request. Only the format type
		// dropdown takes the first branch, and that branch leaves the other settings as they are.
		if (controlStates.get("m_formatDropDown").originator)
		{
			String format = controlStates.get("m_formatDropDown").value;
			// The dropdown value "DateValueFormat" is renamed to "Date" before the
			// case-insensitive parse of AxisFormat.Underlying.
			if (com.belnevo.sfxnet.System.String.isEqual(format, "DateValueFormat"))
			{
				format = "Date";
			}
			axis.getDataFormat().setFormat(AxisFormat.Underlying.valueFromObject((com.belnevo.sfxnet.System.Object)com.belnevo.sfxnet.System.Enum.parse(Type.typeOf(AxisFormat.Underlying.class), format, true)));
			actionContext.getResponse().markUpdate(29571);
		}
		else
		{
			// Settings are applied first, so the enablement check below sees the format that is
			// now in force.
			this.applyFormatSettings(axis, chart, controlStates);
			this.updateDropdownEnablement(axis, chart, controlStates);
		}
	}

	/**
	 * Changes the enabled flags in the dictionary that was passed in. It does this only for Date
	 * or Time formats, and only when the year format dropdown state exists.
	 */
	private void updateDropdownEnablement(Axis axis, Chart chart, Dictionary<String, ContextMenuControlState> controlStates)
	{
		String fmt = AxisFormat.Underlying.fromValue(axis.getDataFormat().getFormatValue()).ToString();
		if ((com.belnevo.sfxnet.System.String.contains(fmt, "Date") || com.belnevo.sfxnet.System.String.contains(fmt, "Time")) && controlStates.containsKey("m_yearFormatDropdown").mValue)
		{
			// The year format dropdown is enabled exactly when applyFormatSettings would read it,
			// that is, when the month or quarter interval is checked.
			controlStates.get("m_yearFormatDropdown").enabled = ControlStateReader.getBool(controlStates, "m_monthIntervalCheckbox") 
																|| ControlStateReader.getBool(controlStates, "m_quarterIntervalCheckbox");
			controlStates.get("m_monthIntervalDropdown").enabled = ControlStateReader.getBool(controlStates, "m_monthIntervalCheckbox");
			controlStates.get("m_quarterIntervalDropdown").enabled = ControlStateReader.getBool(controlStates, "m_quarterIntervalCheckbox");
			controlStates.get("m_yearIntervalDropdown").enabled = ControlStateReader.getBool(controlStates, "m_yearIntervalCheckbox");
		}
	}

	public static Assembly GetAssembly()
	{
		return new PelvoRix_WebForms_8();
	}
}
