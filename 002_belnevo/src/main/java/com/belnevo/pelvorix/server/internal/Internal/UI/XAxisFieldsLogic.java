/*
 * Applies changes made in the x axis field form, and clicks on its menu items, to a chart's data
 * fields. applyMenuState reads the posted control states by control id and acts on the first of
 * display name, preference, copy, usage and related field whose originator flag is set.
 * onMenuItemClicked either removes or unbinds the axis tied to a data field or, when the field has
 * no axis, switches the field to usage 1 and applies that usage. Both paths record affected data
 * field indexes as refresh targets.
 */
package com.belnevo.pelvorix.server.internal.Internal.UI;

import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms_8;
import com.belnevo.pelvorix.server.internal.AxisX;
import com.belnevo.pelvorix.server.internal.Chart;
import com.belnevo.pelvorix.server.internal.DataFieldUtils;
import com.belnevo.pelvorix.server.internal.XAxisDataField;
import com.belnevo.pelvorix.server.internal.XAxisPreference;
import com.belnevo.server.internal.ActionContext;
import com.belnevo.server.internal.MenuItemEvent;
import com.belnevo.server.internal.Data.DataField;
import com.belnevo.server.internal.Data.Internal.IDataFieldEx;
import com.belnevo.server.internal.Internal.Ajax.ContextMenuControlState;
import com.belnevo.server.internal.Internal.IGuiActionLogic;
import com.belnevo.server.internal.Internal.IMenuItemHandler;
import com.belnevo.sfxnet.System.Array;
import com.belnevo.sfxnet.System.Collections.Generic.Dictionary;
import com.belnevo.sfxnet.System.Collections.Generic.IEnumerable;
import com.belnevo.sfxnet.System.Collections.Generic.IEnumerator;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.System.Type;

public class XAxisFieldsLogic extends com.belnevo.sfxnet.System.Object implements IGuiActionLogic, IMenuItemHandler
{
  public void execute(Dictionary<String, ContextMenuControlState> states, ActionContext context) { applyMenuState(states, context); }

  public void applyMenuState(Dictionary<String, ContextMenuControlState> currentState, ActionContext context)
  {
    Chart chart = (Chart)context.getContext();
    // The action context's index picks the edited field from the chart's data source fields; the
    // three states read next are dereferenced without a check, so they must always be posted.
    DataField dataField = (DataField)chart.getDataSourceSettings().getDataFields().get(context.getIndex());
    ContextMenuControlState displayNameState = (ContextMenuControlState)currentState.get("m_textBoxDisplayName");
    ContextMenuControlState peferenceState = (ContextMenuControlState)currentState.get("m_dropDownXAxisPreference");
    ContextMenuControlState copyState = (ContextMenuControlState)currentState.get("m_buttonCopy");
    if (displayNameState.originator)
    {
      dataField.setDisplayName(displayNameState.value);
    }
    else if (peferenceState.originator)
    {
      Array values = com.belnevo.sfxnet.System.Enum.getValues(Type.fromClass(XAxisPreference.Underlying.class));
      // The posted value is the list position built by XAxisFieldsForm, so values.get maps it back
      // to the preference; position 0 stores the first value getValues returns.
      DataFieldUtils.getChartSettings(dataField).setXAxisPreference(Int32.unbox((com.belnevo.sfxnet.System.Object)values.get(Int32.parse(peferenceState.value))));
    }
    else if (copyState.originator)
    {
      DataField copy = DataFieldUtils.createCopy(dataField, chart.getDataSourceSettings().getDataFields());
      chart.getDataSourceSettings().getDataFields().add(copy);
      // The copy is appended, so its index is the new count minus one: with 4 fields the copy
      // lands at index 4 and index 4 is refreshed.
      context.getRefreshTargets().add(chart.getDataSourceSettings().getDataFields().getCount() - 1);
    }
    else if (currentState.containsKey("m_dropDownUsage").mValue)
    {
      ContextMenuControlState usageState = (ContextMenuControlState)currentState.get("m_dropDownUsage");
      if (usageState.originator)
      {
        // same usage values, in the same order, as the form's usage list
        int[] items = new int[]{3, 1};
        // Posted "0" stores usage 3 and "1" stores usage 1, then the edited field is refreshed.
        DataFieldUtils.getChartSettings(dataField).setUsage(items[Int32.parse(usageState.value)]);
        context.getRefreshTargets().add(context.getIndex());
      }
    }
    else if (currentState.containsKey("m_dropDownRelatedField").mValue)
    {
      ContextMenuControlState relatedFieldState = (ContextMenuControlState)currentState.get("m_dropDownRelatedField");
      if (relatedFieldState.originator)
      {
        int relatedFieldIndex = Int32.parse(relatedFieldState.value);
        DataField relatedDataField = (DataField)chart.getDataSourceSettings().getDataFields().get(relatedFieldIndex);
        // The posted value is used as an index into the chart's data source fields, and the
        // related field is stored by its ID; both the edited and the related field are refreshed.
        DataFieldUtils.getChartSettings(dataField).setRelatedFieldId(relatedDataField.getID());
        context.getRefreshTargets().add(context.getIndex());
        context.getRefreshTargets().add(relatedFieldIndex);
      }
    }
  }

  public void handleMenuItem(MenuItemEvent e) { onMenuItemClicked(e); }

  public void onMenuItemClicked(MenuItemEvent menuEvent)
  {
    Chart chart = (Chart)menuEvent.getContext();
    // The menu item id doubles as the data field index, and that field is refreshed on every path.
    DataField dataField = (DataField)chart.getDataSourceSettings().getDataFields().get(menuEvent.getMenuItem().menuItemID);
    AxisX axis = chart.findAxisById(dataField.getID());
    menuEvent.getRefreshTargets().add(menuEvent.getMenuItem().menuItemID);
    // With more than one x axis, a right-image click removes this field's axis and marks the event
    // handled; with a single axis the axis is kept and its bindings are cleared. A right-image
    // click on a field without an axis takes the next branch.
    if (menuEvent.getMenuItem().onRightImage && axis != null)
    {
      if (chart.getAxesX().getCount() > 1)
      {
        XAxisDataField.removeAxis(chart, axis);
        menuEvent.setHandled(true);
      }
      else
      {
        axis.getBindings().Clear();
      }
      axis.getBindings().Clear();
    }
    else if (axis == null)
    {
      IEnumerator enumerator = IEnumerator.fromEnumerator(chart.getAxesX().getItems().getEnumerator());
      while (enumerator.moveNext())
      {
        AxisX otherAxis = (AxisX)enumerator.getCurrent();
        // Axes without bindings or without a label field are skipped; for the rest, the label
        // field's index in its own container is refreshed.
        if (otherAxis.getBindings() == null || otherAxis.getBindings().getLabel() == null)
          continue;
        menuEvent.getRefreshTargets().add(((IDataFieldEx)otherAxis.getBindings().getLabel()).getFieldContainer().getDataFields().indexOf(otherAxis.getBindings().getLabel()));
      }
      DataFieldUtils.getChartSettings(dataField).setUsage(1);
      // The data source is reloaded before applyUsage only when allSeriesHidden reports true for
      // the chart.
      if (XAxisDataField.allSeriesHidden(chart))
      {
        chart.getDataSourceSettings().reload();
      }
      DataFieldUtils.applyUsage(dataField, chart);
    }
    // Runs on every path, whichever branch was taken.
    chart.updateFlags(20480);
  }

  public static Assembly GetAssembly()
  {
    return new PelvoRix_WebForms_8();
  }
}
