/*
 * Builds the drop-down editing form for the data field bound to an x axis. bindData resolves the
 * axis and its data field, then populateForm fills the display name box and the preference, usage
 * and related field lists from that field's chart settings. Each list item carries a position or
 * container index as its value rather than the setting itself, and XAxisFieldsLogic, returned as
 * the logic type, maps those values back when a control changes. The usage and related field rows
 * are shown or hidden while the lists are filled, depending on the chart's gallery type and the
 * field's stored usage.
 */
package com.belnevo.pelvorix.server.internal.Internal.UI;

import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms_8;
import com.belnevo.pelvorix.server.internal.ScaleSection;
import com.belnevo.pelvorix.server.internal.AxisX;
import com.belnevo.pelvorix.server.internal.DataFieldUsage;
import com.belnevo.pelvorix.server.internal.DataFieldUtils;
import com.belnevo.pelvorix.server.internal.ExtendedDataFieldChartSettings;
import com.belnevo.pelvorix.server.internal.Internal.IAmbient;
import com.belnevo.pelvorix.server.internal.Internal.IGalleryType;
import com.belnevo.pelvorix.server.internal.XAxisDataField;
import com.belnevo.pelvorix.server.internal.XAxisPreference;
import com.belnevo.server.internal.Data.DataField;
import com.belnevo.server.internal.Data.Internal.IDataFieldContainer;
import com.belnevo.server.internal.Data.Internal.IDataFieldEx;
import com.belnevo.server.internal.DisplayUnitsDropDown;
import com.belnevo.server.internal.DropDownItem;
import com.belnevo.sfxnet.System.Array;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.System.Type;
import com.belnevo.sfxnet.System.Web.UI.WebControls.Button;
import com.belnevo.sfxnet.System.Web.UI.WebControls.TextBox;
import com.belnevo.sfxnet.internal.HtmlDivControl;
import com.belnevo.sfxnet.internal.LabelControl;
import com.belnevo.sfxnet.internal.PanelControl;

public class XAxisFieldsForm extends DropDownMenuForm
{
  protected HtmlDivControl           basePanel        = null;
  protected HtmlDivControl           contentPanel     = null;
  private AxisX                      xAxis            = null;
  protected Button                   copyButton       = null;
  protected PanelControl             contextMenu      = null;
  protected DisplayUnitsDropDown     relatedFieldList = null;
  protected DisplayUnitsDropDown     usageList        = null;
  protected DisplayUnitsDropDown     preferenceList   = null;
  /**
   * Data field being edited. It is set in bindData from formContext and read by every populate
   * method, so none of them may run before binding.
   */
  private DataField                  dataField        = null;
  protected LabelControl             preferenceLabel  = null;
  protected LabelControl             displayNameLabel = null;
  protected LabelControl             relatedFieldLabel = null;
  protected LabelControl             usageLabel = null;
  /**
   * Menu control's data fields item cast to XAxisDataField. It supplies both dataField and the
   * chart whose gallery type decides the usage row.
   */
  private XAxisDataField             formContext      = null;
  protected HtmlDivControl           relatedFieldRow  = null;
  protected HtmlDivControl           usageRow  = null;
  protected TextBox                  displayNameBox   = null;
  protected HtmlDivControl           rootPanel        = null;

  @Override
  protected PanelControl getCssStyle()
  {
    return contextMenu;
  }

  @Override
  protected Type getLogicType()
  {
    return Type.fromClass(XAxisFieldsLogic.class);
  }

  private void refreshLists()
  {
    // Called last by populateForm, after all three lists have their final items and selection.
    preferenceList.refresh();
    usageList.refresh();
    relatedFieldList.refresh();
  }

  private void populateRelatedFields()
  {
    // Items and selection are cleared first, so a field with no matching related field ends with
    // no selection rather than a stale one; when the row is hidden the list stays empty.
    this.relatedFieldList.getItems().Clear();
    this.relatedFieldList.setSelectedValue(null);
    ExtendedDataFieldChartSettings editor = DataFieldUtils.getChartSettings(this.dataField);
    // the related field row only applies to usage value 3
    this.relatedFieldRow.setVisible(editor.getUsage() == 3);
    if (this.relatedFieldRow.isVisible())
    {
      IDataFieldContainer tempFields = ((IDataFieldEx)dataField).getFieldContainer();
      for (int i = 0; i < tempFields.getDataFields().getCount(); i++)
      {
        DataField field = (DataField)tempFields.getDataFields().get(i);
        // The edited field itself and hidden fields are skipped, so item values are container
        // indexes with gaps: with fields A (this one), B (hidden) and C, the list holds only C
        // with value 2.
        if (field.Equals(this.dataField) || !field.isVisible())
          continue;
        DropDownItem item = new DropDownItem();
        item.setValue(Int32.box(i));
        item.setText(field.getDisplayName());
        this.relatedFieldList.getItems().add(item);
        // The item whose ID equals the stored related field id becomes the selection; if none
        // matches, the selection stays null.
        if (com.belnevo.sfxnet.System.String.areEqual(field.getID(), editor.getRelatedFieldId()).mValue)
        {
          this.relatedFieldList.setSelectedValue(Int32.box(i));
        }
      }
    }
  }

  @Override
  public void bindData(com.belnevo.sfxnet.System.Object data)
  {
    // Accepts an AxisX or a ScaleSection, whose axis is used instead; any other argument fails the
    // ScaleSection cast.
    com.belnevo.sfxnet.System.Object formData = data instanceof AxisX ? data : ((ScaleSection)data).getAxis();
    super.bindData(formData);
    this.xAxis = (AxisX)formData;
    // The data field comes from the menu control's item, not from the axis, and both fields must
    // be set before populateForm reads them.
    this.formContext = (XAxisDataField)super.getMenuControl().getDataFieldsItem();
    this.dataField = this.formContext.getDataField();
    this.populateForm();
  }

  @Override
  protected void localizeLabels(IAmbient ambient)
  {
    copyButton.setText(ambient.getString("CreateACopy"));
    preferenceLabel.setText(ambient.getString("XAxisPreference"));
    usageLabel.setText(ambient.getString("Usage"));
    relatedFieldLabel.setText(ambient.getString("RelatedDataField"));
    displayNameLabel.setText(ambient.getString("DisplayName"));
  }

  private void populateForm()
  {
    this.displayNameBox.setText(this.dataField.getDisplayName());
    this.populatePreferences();
    this.populateUsageList();
    this.populateRelatedFields();
    this.refreshLists();
  }

  private void populateUsageList()
  {
    this.usageList.getItems().Clear();
    this.usageList.setSelectedValue(null);
    // the usage row is only shown when the gallery type supports it
    if ((((IGalleryType)formContext.getChart().getGalleryType()).getItemId(formContext.getChart().getGlobalAttributes().getGalleryIndex()) & 512) == 0)
    {
      usageRow.setVisible(false);
      return;
    }
    ExtendedDataFieldChartSettings settings = DataFieldUtils.getChartSettings(dataField);
    // Only usages 3 and 1 are offered, in that order, and each item's value is its position, not
    // the usage; XAxisFieldsLogic uses the same array to map back. If the stored usage is 1, item
    // 0 (usage 3) is skipped and item 1 is selected.
    int[] items = new int[]{3, 1};
    for (int i = 0; i < items.length; ++i)
    {
      int item = items[i];
      DropDownItem entry = new DropDownItem();
      entry.setValue(Int32.box(i));
      entry.setText(DataFieldUsage.Underlying.fromValue(item).ToString());
      this.usageList.getItems().add(entry);
      if (!DataFieldUsage.Underlying.fromValue(item).Equals(DataFieldUsage.Underlying.fromValue(settings.getUsage())))
        continue;
      this.usageList.setSelectedValue(Int32.box(i));
    }
  }

  private void populatePreferences()
  {
    this.preferenceList.getItems().Clear();
    this.preferenceList.setSelectedValue(null);
    // The list mirrors every XAxisPreference.Underlying value in the order Enum.getValues returns
    // them; item values are those positions, which XAxisFieldsLogic resolves with the same
    // getValues call.
    Array values = com.belnevo.sfxnet.System.Enum.getValues(Type.fromClass(XAxisPreference.Underlying.class));
    ExtendedDataFieldChartSettings fieldChartEditor = DataFieldUtils.getChartSettings(dataField);
    int preference = fieldChartEditor.getXAxisPreference();
    for (int i = 0; i < values.getLength().mValue; ++i)
    {
      int value = Int32.unbox((com.belnevo.sfxnet.System.Object)values.get(i));
      DropDownItem entry = new DropDownItem();
      entry.setValue(Int32.box(i));
      entry.setText(XAxisPreference.Underlying.fromValue(value).ToString());
      this.preferenceList.getItems().add(entry);
      // Comparing through fromValue selects the item whose enum value equals the stored
      // preference; with no match nothing is selected.
      if (!XAxisPreference.Underlying.fromValue(value).Equals(XAxisPreference.Underlying.fromValue(preference)))
        continue;
      this.preferenceList.setSelectedValue(Int32.box(i));
    }
  }


	@Override
	public com.belnevo.sfxnet.System.Object _shallowCopyFrom(com.belnevo.sfxnet.System.Object object) {
		// Copies every field reference from another form after the base class copies its own
		// state; controls and data objects become shared, not cloned, so any new field must be
		// added here too.
		XAxisFieldsForm from = (XAxisFieldsForm) object;
		super._shallowCopyFrom(from);

    basePanel = from.basePanel;
    contentPanel = from.contentPanel;
    xAxis = from.xAxis;
    copyButton = from.copyButton;
    contextMenu = from.contextMenu;
    relatedFieldList = from.relatedFieldList;
    usageList = from.usageList;
    preferenceList = from.preferenceList;
    dataField = from.dataField;
    preferenceLabel = from.preferenceLabel;
    displayNameLabel = from.displayNameLabel;
    relatedFieldLabel = from.relatedFieldLabel;
    usageLabel = from.usageLabel;
    formContext = from.formContext;
    relatedFieldRow = from.relatedFieldRow;
    usageRow = from.usageRow;
    displayNameBox = from.displayNameBox;
    rootPanel = from.rootPanel;
		return this;
	}

  public static Assembly GetAssembly()
  {
    return new PelvoRix_WebForms_8();
  }

}
