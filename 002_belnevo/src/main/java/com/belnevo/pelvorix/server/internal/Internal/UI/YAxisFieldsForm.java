/*
 * Builds the drop-down editing form for the data field bound to a y axis. bindData binds the axis
 * and takes the data field from the menu control, then populateForm fills the display name box and
 * the aggregation, usage and related field lists. List items carry positions or container indexes
 * as values, and the form names YAxisFieldsLogic as its logic type. The related field row depends
 * on the usage row, so populateUsageList must run before populateRelatedFields.
 */
package com.belnevo.pelvorix.server.internal.Internal.UI;

import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms_8;
import com.belnevo.pelvorix.server.internal.ScaleSection;
import com.belnevo.pelvorix.server.internal.AxisY;
import com.belnevo.pelvorix.server.internal.DataFieldUsage;
import com.belnevo.pelvorix.server.internal.DataFieldUtils;
import com.belnevo.pelvorix.server.internal.ExtendedDataFieldChartSettings;
import com.belnevo.pelvorix.server.internal.Internal.IAmbient;
import com.belnevo.pelvorix.server.internal.Internal.IGalleryType;
import com.belnevo.pelvorix.server.internal.YAxisDataField;
import com.belnevo.server.internal.Data.DataField;
import com.belnevo.server.internal.Data.Internal.IDataFieldContainer;
import com.belnevo.server.internal.Data.Internal.IDataFieldEx;
import com.belnevo.server.internal.DisplayUnitsDropDown;
import com.belnevo.server.internal.DropDownItem;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.System.Type;
import com.belnevo.sfxnet.System.Web.UI.WebControls.Button;
import com.belnevo.sfxnet.System.Web.UI.WebControls.TextBox;
import com.belnevo.sfxnet.internal.HtmlDivControl;
import com.belnevo.sfxnet.internal.LabelControl;
import com.belnevo.sfxnet.internal.PanelControl;

public class YAxisFieldsForm extends DropDownMenuForm
{
  protected HtmlDivControl          basePanel        = null;
  protected HtmlDivControl          contentPanel     = null;
  protected Button                  copyButton       = null;
  protected PanelControl            contextMenu      = null;
  protected DisplayUnitsDropDown    aggregationList  = null;
  protected DisplayUnitsDropDown    relatedFieldList = null;
  protected DisplayUnitsDropDown    usageList        = null;
  /**
   * Data field being edited; it is set in bindData and read by every populate method.
   */
  private DataField                 dataField        = null;
  protected LabelControl            aggregationLabel = null;
  protected LabelControl            displayNameLabel = null;
  protected LabelControl            relatedFieldLabel = null;
  protected LabelControl            usageLabel = null;
  /**
   * Typed menu item that supplies the data field and the chart whose gallery type decides the
   * usage row.
   */
  private YAxisDataField            formContext      = null;
  protected HtmlDivControl          relatedFieldRow  = null;
  protected HtmlDivControl          usageRow  = null;
  protected TextBox                 displayNameBox   = null;
  protected HtmlDivControl          rootPanel        = null;

  @Override
  protected PanelControl getCssStyle()
  {
    return contextMenu;
  }

  @Override
  protected Type getLogicType()
  {
    return Type.fromClass(YAxisFieldsLogic.class);
  }

  private void refreshLists()
  {
    this.aggregationList.refresh();
    this.usageList.refresh();
    this.relatedFieldList.refresh();
    // After the three lists refresh, copyButton is registered in the base form's item indexes with
    // 1.
    super.getItemIndexes().add(copyButton, 1);
  }

  private void populateAggregationMethods()
  {
    this.aggregationList.getItems().Clear();
    this.aggregationList.setSelectedValue(null);
    // One item per aggregation method, valued by its position in getAggregationMethods.
    for (int i = 0; i < dataField.getAggregationMethods().getCount(); ++i)
    {
      DataField.IAggregationMethod method = (DataField.IAggregationMethod)dataField.getAggregationMethods().get(i);
      DropDownItem item = new DropDownItem();
      item.setValue(Int32.box(i));
      item.setText(method.getDisplayName());
      this.aggregationList.getItems().add(item);
      // The item whose key equals the field's current aggregation method key is selected; with no
      // match the selection stays null.
      if (method == null || !com.belnevo.sfxnet.System.String.areEqual(method.getKey(), dataField.getAggregationMethod().getKey()).mValue)
        continue;
      this.aggregationList.setSelectedValue(Int32.box(i));
    }
  }

  private void populateRelatedFields()
  {
    this.relatedFieldList.getItems().Clear();
    this.relatedFieldList.setSelectedValue(null);
    ExtendedDataFieldChartSettings editor = DataFieldUtils.getChartSettings(dataField);
    // the related field row only applies to usage value 5 while the usage row is shown
    this.relatedFieldRow.setVisible(this.usageRow.isVisible() && (editor.getUsage() == 5));
    if (this.relatedFieldRow.isVisible())
    {
      IDataFieldContainer tempFields = ((IDataFieldEx)dataField).getFieldContainer();
      for (int i = 0; i < tempFields.getDataFields().getCount(); i++)
      {
        DataField field = (DataField)tempFields.getDataFields().get(i);
        // Skips the edited field and hidden fields, so values are container indexes with gaps:
        // fields A (this one), B (hidden) and C give one item, C, with value 2.
        if (field.Equals(this.dataField) || !field.isVisible())
          continue;
        DropDownItem item = new DropDownItem();
        item.setValue(Int32.box(i));
        item.setText(field.getDisplayName());
        this.relatedFieldList.getItems().add(item);
        // Selection follows the ID match; if no field matches the stored related field id, it
        // stays null.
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
    // Accepts an AxisY or a ScaleSection, whose axis is bound instead; any other argument fails
    // the cast.
    super.bindData(data instanceof AxisY ? data : ((ScaleSection)data).getAxis());
    this.formContext = (YAxisDataField)super.getMenuControl().getDataFieldsItem();
    this.dataField = this.formContext.getDataField();
    this.populateForm();
  }

  @Override
  protected void localizeLabels(IAmbient ambient)
  {
    copyButton.setText(ambient.getString("CreateACopy"));
    aggregationLabel.setText(ambient.getString("AggregationMethod"));
    usageLabel.setText(ambient.getString("Usage"));
    relatedFieldLabel.setText(ambient.getString("RelatedDataField"));
    displayNameLabel.setText(ambient.getString("DisplayName"));
  }

  private void populateForm()
  {
    this.displayNameBox.setText(this.dataField.getDisplayName());
    this.populateAggregationMethods();
    // Must stay ahead of populateRelatedFields, which reads the usage row visibility this call
    // sets.
    populateUsageList();
    this.populateRelatedFields();
    this.refreshLists();
  }

  private void populateUsageList()
  {
    this.usageList.getItems().Clear();
    this.usageList.setSelectedValue(null);
    // the usage row is only shown when the gallery type supports it
    if ((((IGalleryType)formContext.getChart().getGalleryType()).getItemId(formContext.getChart().getGlobalAttributes().getGalleryIndex()) & 262144) == 0)
    {
      usageRow.setVisible(false);
      return;
    }
    ExtendedDataFieldChartSettings settings = DataFieldUtils.getChartSettings(dataField);
    // Only usages 2 and 5 are offered, in that order, and each item's value is its position; if
    // the stored usage is 5, item 0 is skipped and item 1 is selected.
    int[] items = new int[]{2, 5};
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


	@Override
	public com.belnevo.sfxnet.System.Object _shallowCopyFrom(com.belnevo.sfxnet.System.Object object) {
		// Copies every field reference from another form after the base copy; controls and data
		// objects end up shared, not cloned, so a new field must also be added here.
		YAxisFieldsForm from = (YAxisFieldsForm) object;
		super._shallowCopyFrom(from);

    basePanel = from.basePanel;
    contentPanel = from.contentPanel;
    copyButton = from.copyButton;
    contextMenu = from.contextMenu;
    aggregationList = from.aggregationList;
    relatedFieldList = from.relatedFieldList;
    usageList = from.usageList;
    dataField = from.dataField;
    aggregationLabel = from.aggregationLabel;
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
