/*
 * Builds and serves the grouping popup for one X axis of a chart. The popup sets which data field
 * the axis shows, whether that field is grouped, how its values are grouped into memberships, and
 * where the axis sits among the X axes. bindData stores the axis, taken directly or from a
 * ScaleSection, and fills the controls from the chart's grouped-field list and the field's group
 * memberships. Posted control states come back to GroupingLogic.handleAction, which edits the same
 * grouped-field list and the axis bindings through the static helpers. Those helpers keep grouped
 * parent fields ahead of their children and keep X axes in step with their bound fields.
 */
package com.belnevo.pelvorix.server.internal.Internal.UI;

import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms_8;
import com.belnevo.pelvorix.server.internal.ScaleSection;
import com.belnevo.pelvorix.server.internal.AxisX;
import com.belnevo.pelvorix.server.internal.Chart;
import com.belnevo.pelvorix.server.internal.DataFieldUtils;
import com.belnevo.pelvorix.server.internal.ExtendedDataFieldChartSettings;
import com.belnevo.pelvorix.server.internal.Internal.IAmbient;
import com.belnevo.pelvorix.server.internal.SeriesAttributes;
import com.belnevo.server.internal.ActionContext;
import com.belnevo.server.internal.Data.DataField;
import com.belnevo.server.internal.Data.DataFieldCollection;
import com.belnevo.server.internal.Data.Internal.IGroupMembershipEx;
import com.belnevo.server.internal.DropDownItem;
import com.belnevo.server.internal.DisplayUnitsDropDown;
import com.belnevo.server.internal.ImageButton;
import com.belnevo.server.internal.WebResourceHelper;
import com.belnevo.server.internal.Internal.Ajax.ContextMenuControlState;
import com.belnevo.server.internal.Internal.IGuiActionLogic;
import com.belnevo.sfxnet.System.Collections.Generic.Dictionary;
import com.belnevo.sfxnet.System.Collections.Generic.ICollection;
import com.belnevo.sfxnet.System.Collections.Generic.IEnumerable;
import com.belnevo.sfxnet.System.Collections.Generic.IEnumerator;
import com.belnevo.sfxnet.System.Drawing.Size;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.System.Type;
import com.belnevo.sfxnet.System.Web.UI.WebControls.CheckBox;
import com.belnevo.sfxnet.System.Web.UI.WebControls.Unit;
import com.belnevo.sfxnet.internal.LabelControl;
import com.belnevo.sfxnet.internal.PanelControl;

public class GroupingForm extends DropDownMenuForm {
  private static final int ArrowWidth = 16;
  private static final int ArrowHeight = 16;

  /**
   * Axis whose settings the form shows. bindData sets it, and updateControls, setGroupingState and
   * getGroupableFields read it, so bindData must run before them.
   */
  private AxisX axis;

  protected CheckBox groupByCheckBox = null;
  protected PanelControl menuControls = null;
  protected DisplayUnitsDropDown dataFieldList = null;
  protected DisplayUnitsDropDown groupMembershipList = null;
  protected LabelControl dataColumnLabel = null;
  protected PanelControl selectedGroupList = null;
  protected ImageButton moveUpButton = null;
  protected ImageButton moveDownButton = null;

  public GroupingForm() {
    axis = null;
  }

  @Override
  protected PanelControl getCssStyle() {
    return this.menuControls;
  }

  @Override
  protected Type getLogicType() {
    return Type.fromClass(GroupingForm.GroupingLogic.class);
  }

  /**
   * Puts a field into the grouped list, then walks its parent chain so every ancestor is grouped
   * too and sits before its child. Example: grouped is [A] and field C has parent B, which has no
   * parent. C is appended, giving [A, C]. B is then inserted at C's index 1, giving [A, B, C], and
   * the loop stops at B. A field or parent that is already grouped stays where it is.
   */
  private static void ensureGroupedField(Chart chart, DataField field) {
    // The field moves from the ungrouped list to the end of the grouped list, so it ends up in
    // only the grouped one.
    if (!chart.getDataSourceSettings().getGrouping().getGroupedFields().contains(field)) {
      chart.getDataSourceSettings().getGrouping().getUngroupedFields().remove(field);
      chart.getDataSourceSettings().getGrouping().getGroupedFields().add(field);
    }

    // parent fields are inserted ahead of their child field
    while (field.getParentField() != null) {
      // The child's index is read again on each step because each insert shifts the child one
      // place to the right.
      int index = chart.getDataSourceSettings().getGrouping().getGroupedFields().indexOf(field);
      if (!chart.getDataSourceSettings().getGrouping().getGroupedFields().contains(field.getParentField())) {
        chart.getDataSourceSettings().getGrouping().getUngroupedFields().remove(field.getParentField());
        chart.getDataSourceSettings().getGrouping().getGroupedFields().insert(index, field.getParentField());
      }

      field = field.getParentField();
    }

  }

  /**
   * Returns the first X axis whose primary or secondary binding is this exact field instance, or
   * null when none matches. The comparison is by reference, not by Equals.
   */
  private static AxisX findAxisForField(Chart chart, DataField field) {
    AxisX result = null;
    IEnumerator enumerator = IEnumerator.fromEnumerator(chart.getAxesX().getEnumerator());

    while (enumerator.MoveNext()) {
      AxisX axis = (AxisX) enumerator.getGenericCurrent();
      if (axis.getBindings().getDataField() == field || axis.getBindings().getSecondaryDataField() == field) {
        result = axis;
        break;
      }
    }

    return result;
  }

  /**
   * Offers only fields that are both visible and groupable, in the source collection's order.
   */
  private DataFieldCollection getGroupableFields(DataFieldCollection dataFields) {
    DataFieldCollection fields = new DataFieldCollection();
    IEnumerator enumerator = ((IEnumerable) dataFields).x();

    while (enumerator.MoveNext()) {
      DataField field = (DataField) enumerator.getGenericCurrent();
      if (field.isVisible() && field.isGroupable()) {
        fields.add(field);
      }
    }

    // fields already shown on other X axes are not offered
    if (super.getChart().getAxesX().getCount() > 1) {
      enumerator = IEnumerator.fromEnumerator(super.getChart().getAxesX().getEnumerator());

      while (enumerator.MoveNext()) {
        AxisX axisX = (AxisX) enumerator.getGenericCurrent();
        // The form's own axis keeps its field in the list so it can appear as the selected item.
        // Only the primary bindings of the other axes are dropped.
        if (axisX != this.axis) {
          fields.remove(axisX.getBindings().getDataField());
        }
      }
    }

    return fields;
  }

  @Override
  public void bindData(com.belnevo.sfxnet.System.Object data) {
    super.bindData(data);
    // Data is either the AxisX itself or a ScaleSection; any other type fails the cast.
    this.axis = data instanceof AxisX ? (AxisX) data : (AxisX) ((ScaleSection) data).getAxis();
    this.updateControls();
  }

  @Override
  protected void localizeLabels(IAmbient ambient) {
    this.groupByCheckBox.setText(ambient.getString("GroupBy"));
    this.dataColumnLabel.setText(ambient.getString("DataColumn"));
  }

  private void updateControls() {
    this.moveDownButton.setUrl(com.belnevo.sfxnet.System.String.Format("url({0})",
        new com.belnevo.sfxnet.System.Object[]{com.belnevo.sfxnet.System.String.box(WebResourceHelper.GetWebResourceUrl(Type.fromClass(Chart.class), "PelvoRix.WebForms.Internal.UI.UpDownArrows.png"))}));
    this.moveUpButton.setUrl(this.moveDownButton.getUrl());
    this.moveDownButton.setWidthValue(Unit.Pixel(16));
    this.moveUpButton.setWidthValue(this.moveDownButton.getWidthValue());
    this.moveDownButton.setHeightValue(Unit.Pixel(16));
    this.moveUpButton.setHeightValue(this.moveDownButton.getHeightValue());
    int last_page = super.getChart().getAxesX().getCount() - 1;
    int position = super.getChart().getAxesX().indexOf(this.axis);
    // Up moves the axis toward index 0 and down moves it toward the last axis, so each button is
    // disabled at its own end. With a single axis, position 0 is also the last position, so both
    // buttons are disabled.
    this.moveUpButton.setEnabled(position != 0);
    this.moveDownButton.setEnabled(position != last_page);
    // offsets into the arrow sprite image
    this.moveUpButton.setImageOffset(-16 * (position == 0 ? 2 : 0));
    // Worked case: with three axes and the axis at position 2, the up button is enabled at offset
    // 0 and the down button is disabled at offset -48. At position 0 the up button uses -32 and
    // the down button uses -16.
    this.moveDownButton.setImageOffset(-16 * (position == last_page ? 3 : 1));
    super.getItemIndexes().notEqual(this.groupByCheckBox, 1);
    DataField field = this.axis.getBindings().getDataField();
    // An unbound axis, or a field that is not groupable, disables the group-by checkbox and the
    // membership list. The data field list is still filled in both cases.
    if (field == null) {
      this.setGroupingState(null, false);
    } else {
      this.setGroupingState(field, field.isGroupable());
    }

    this.dataFieldList.setImageUrl(WebResourceHelper.GetWebResourceUrl(Type.fromClass(Chart.class), "PelvoRix.WebForms.Internal.UI.DataFieldType.png"));
    this.dataFieldList.setImageSize(new Size(16, 16));
    this.dataFieldList.createControls();
    this.groupMembershipList.createControls();
  }

  /**
   * Rebuilds three things from the chart for one field: the data field list, the group-by checkbox
   * with the membership list, and the membership editor panel. value only switches the grouping
   * controls and the editor on or off; both lists are filled either way.
   */
  private void setGroupingState(DataField dataField, boolean value) {
    this.groupByCheckBox.setEnabled(value);
    this.groupMembershipList.setEnabled(value);
    IEnumerable fields = (IEnumerable) this.getGroupableFields(super.getChart().getDataSourceSettings().getDataFields());
    this.dataFieldList.getItems().Clear();
    IEnumerator enumerator = fields.x();

    while (enumerator.MoveNext()) {
      DataField field = (DataField) enumerator.getGenericCurrent();
      DropDownItem entry = new DropDownItem();
      entry.setText(field.getDisplayName());
      // The item value is the field ID, which GroupingLogic turns back into a field with getByID.
      entry.setValue(com.belnevo.sfxnet.System.String.box(field.getID()));
      entry.setImageIndex(DataFieldUtils.getFieldKind(field));
      this.dataFieldList.getItems().Add(entry);
      if (field.Equals(dataField)) {
        this.dataFieldList.setSelectedItem(entry);
      }
    }

    // The checkbox mirrors whether the field is in the grouped list, independent of the value
    // argument.
    this.groupByCheckBox.setChecked(super.getChart().getDataSourceSettings().getGrouping().getGroupedFields().contains(dataField));
    this.groupMembershipList.getItems().Clear();
    if (dataField != null) {
      enumerator = ((IEnumerable) dataField.getGroupMemberships()).x();

      while (enumerator.MoveNext()) {
        DataField.IGroupMembership membership = (DataField.IGroupMembership) enumerator.getGenericCurrent();
        DropDownItem entry = new DropDownItem();
        entry.setText(membership.getName());
        // The membership name doubles as the item value, and GroupingLogic selects the first
        // membership whose name matches the posted value.
        entry.setValue(com.belnevo.sfxnet.System.String.box(membership.getName()));
        this.groupMembershipList.getItems().Add(entry);
        if (membership != null && ((com.belnevo.sfxnet.System.Object) membership)
            .Equals((com.belnevo.sfxnet.System.Object) dataField.getGroupMembership())) {
          this.groupMembershipList.setSelectedItem(entry);
        }
      }
    }

    // The panel is cleared on each call so it shows at most one membership editor, and none while
    // grouping is disabled.
    this.selectedGroupList.getControls().Clear();
    if (dataField != null && dataField.getGroupMembership() != null && value) {
      this.selectedGroupList.getControls().Add(((IGroupMembershipEx) dataField.getGroupMembership()).getEditorControl());
    }
  }

  /**
   * Swaps this axis with the next one, at the higher index. The two axes exchange data fields, and
   * the next field is moved to the grouped-list slot the current field held. Example: grouped is
   * [F, N]; F's index 0 is read, N is removed giving [F], then N is inserted at 0 giving [N, F].
   * Returns the next axis, or the same axis when it is already last.
   */
  private static AxisX moveAxisUp(Chart chart, AxisX axis) {
    int count = chart.getAxesX().getCount();
    int last_page = count - 1;
    int position = chart.getAxesX().indexOf(axis);
    AxisX axisNext = null;
    if (last_page != position) {
      axisNext = (AxisX) chart.getAxesX().g(position + 1);
      DataField firstField = axis.getBindings().getDataField();
      DataField nextField = axisNext.getBindings().getDataField();
      position = chart.getDataSourceSettings().getGrouping().getGroupedFields().indexOf(firstField);
      chart.getDataSourceSettings().getGrouping().getGroupedFields().remove(nextField);
      if (position >= 0) {
        chart.getDataSourceSettings().getGrouping().getGroupedFields().insert(position, nextField);
      }

      axis.getBindings().setDataField(nextField);
      axisNext.getBindings().setDataField(firstField);
      return axisNext;
    } else {
      return axis;
    }
  }

  /**
   * Mirror of moveAxisUp toward index 0. It exchanges fields with the previous axis and moves this
   * axis's field into the grouped slot the previous field held, so [P, F] becomes [F, P]. Returns
   * the previous axis, or the same axis when it is already first.
   */
  private static AxisX moveAxisDown(Chart chart, AxisX axis) {
    int position = chart.getAxesX().indexOf(axis);
    AxisX axisPrev = null;
    if (position != 0) {
      axisPrev = (AxisX) chart.getAxesX().g(position - 1);
      DataField firstField = axis.getBindings().getDataField();
      DataField prevField = axisPrev.getBindings().getDataField();
      position = chart.getDataSourceSettings().getGrouping().getGroupedFields().indexOf(prevField);
      chart.getDataSourceSettings().getGrouping().getGroupedFields().remove(firstField);
      if (position >= 0) {
        chart.getDataSourceSettings().getGrouping().getGroupedFields().insert(position, firstField);
      }

      axis.getBindings().setDataField(prevField);
      axisPrev.getBindings().setDataField(firstField);
      return axisPrev;
    } else {
      return axis;
    }
  }

  /**
   * Removes an X axis. Callers only reach it when the chart has more than one axis, which the
   * first-axis branch relies on because it reads the axis at index 1.
   */
  private static void removeAxis(Chart chart, AxisX axis) {
    int index = chart.getAxesX().indexOf(axis);
    if (index > 0) {
      chart.getAxesX().remove(axis);
    } else {
      // the first axis is replaced by the next one, which takes over its references
      AxisX nextAxis = (AxisX) chart.getAxesX().g(index + 1);
      chart.getAxesX().remove(nextAxis);
      chart.getAxesX().insert(index, nextAxis);
      chart.getAxesX().remove(axis);
      // The global default axis and each series bound to the removed axis are pointed at the
      // promoted axis, so none of them keeps a detached axis.
      if (axis == chart.getGlobalAttributes().getAxisX()) {
        chart.getGlobalAttributes().setAxisX(nextAxis);
      }

      IEnumerator enumerator = chart.getSeries().x();

      while (enumerator.MoveNext()) {
        SeriesAttributes attrib = (SeriesAttributes) enumerator.getGenericCurrent();
        if (axis == attrib.getAxisX()) {
          attrib.setAxisX(nextAxis);
        }
      }
    }

  }

  /**
   * Ungroups a field and, when there is more than one X axis, removes the axis that shows it; a
   * lone axis is kept. It then recurses into grouped fields whose parent is this field, so
   * ungrouping a parent ungroups its whole subtree. A field that is not grouped is ignored, which
   * also ends the recursion.
   */
  private static void removeGroupingField(Chart chart, DataField field) {
    if (chart.getDataSourceSettings().getGrouping().getGroupedFields().contains(field)) {
      chart.getDataSourceSettings().getGrouping().getGroupedFields().remove(field);
      if (chart.getAxesX().getCount() > 1) {
        AxisX axis = findAxisForField(chart, field);
        if (axis != null) {
          removeAxis(chart, axis);
        }
      }

      for (int i = 0; i < chart.getDataSourceSettings().getGrouping().getGroupedFields().getCount(); ++i) {
        DataField groupingField = (DataField) chart.getDataSourceSettings().getGrouping().getGroupedFields().getItem(i);
        if (groupingField.getParentField() == field) {
          removeGroupingField(chart, groupingField);
          // The removal shifted later fields to the left, so the same index is checked again.
          --i;
        }
      }
    }

  }

  @Override
  public com.belnevo.sfxnet.System.Object _shallowCopyFrom(com.belnevo.sfxnet.System.Object obj2) {
    super._shallowCopyFrom((GroupingForm) obj2);
    this.axis = ((GroupingForm) obj2).axis;
    this.groupByCheckBox = ((GroupingForm) obj2).groupByCheckBox;
    this.menuControls = ((GroupingForm) obj2).menuControls;
    this.dataFieldList = ((GroupingForm) obj2).dataFieldList;
    this.groupMembershipList = ((GroupingForm) obj2).groupMembershipList;
    this.dataColumnLabel = ((GroupingForm) obj2).dataColumnLabel;
    this.selectedGroupList = ((GroupingForm) obj2).selectedGroupList;
    this.moveUpButton = ((GroupingForm) obj2).moveUpButton;
    this.moveDownButton = ((GroupingForm) obj2).moveDownButton;
    return this;
  }

  /**
   * Returns a new PelvoRix_WebForms_8 object as this class's Assembly.
   */
  public static Assembly GetAssembly() {
    return new PelvoRix_WebForms_8();
  }

  /**
   * Applies posted popup control states to the chart, and all five states read below must be
   * present. Exactly one action runs per post, chosen in this order: move up, move down, data
   * field change, membership change, group-by toggle, and otherwise the membership editor's own
   * controls.
   */
  static final class GroupingLogic extends com.belnevo.sfxnet.System.Object implements IGuiActionLogic {
    public GroupingLogic() {
    }

    public void execute(Dictionary<String, ContextMenuControlState> states, ActionContext context) { handleAction(states, context); }

    public void handleAction(Dictionary<String, ContextMenuControlState> controlStates, ActionContext ctx) {
      Chart chart = (Chart) ctx.getChart();
      ActionContext.IdList clientActions = ctx.getClientActions();
      // The target must be a ScaleSection here, unlike bindData, which also accepts an AxisX.
      AxisX axis = (AxisX) ((ScaleSection) ctx.getTarget()).getAxis();
      ContextMenuControlState dataField = (ContextMenuControlState) controlStates.get("m_dropDownButtonDataField");
      ContextMenuControlState moveUp = (ContextMenuControlState) controlStates.get("m_pictureBoxMoveUp");
      ContextMenuControlState moveDown = (ContextMenuControlState) controlStates.get("m_pictureBoxMoveDown");
      ContextMenuControlState dataMember = (ContextMenuControlState) controlStates.get("m_dropDownButtonGroupMembership");
      ContextMenuControlState groupBy = (ContextMenuControlState) controlStates.get("m_checkBoxGroupData");
      DataField currentField = axis.getBindings().getDataField();
      // The up button moves the axis toward index 0, which is what moveAxisDown does, and the down
      // button uses moveAxisUp. Both add client action 29544.
      if (moveUp.originator) {
        GroupingForm.moveAxisDown(chart, axis);
        ctx.getClientActions().Add(29544);
      } else if (moveDown.originator) {
        GroupingForm.moveAxisUp(chart, axis);
        ctx.getClientActions().Add(29544);
      } else if (dataField.originator) {
        // The posted value is the field ID stored on each data field list item.
        DataField newField = chart.getDataSourceSettings().getDataFields().getByID(dataField.value);
        ExtendedDataFieldChartSettings settings = DataFieldUtils.getChartSettings(newField);
        boolean isGrouped = newField.isGroupable();
        // A groupable new field replaces the old one in grouping but is itself grouped only when
        // its X axis preference is 1. A field that is not groupable removes the whole axis when
        // others exist, and otherwise just ungroups the old field. In every case the axis is then
        // bound to the new field, and the checkbox is enabled only for a groupable one.
        if (isGrouped) {
          GroupingForm.removeGroupingField(chart, axis.getBindings().getDataField());
          if (settings.getXAxisPreference() == 1) {
            GroupingForm.ensureGroupedField(chart, newField);
          }
        } else if (chart.getAxesX().getCount() > 1) {
          GroupingForm.removeAxis(chart, axis);
        } else {
          GroupingForm.removeGroupingField(chart, axis.getBindings().getDataField());
        }

        axis.getBindings().setDataField(newField);
        groupBy.enabled = isGrouped;
        clientActions.Add(29544);
      } else {
        if (dataMember.originator) {
          // Picks the first membership whose name equals the posted value. No match leaves the
          // field unchanged and adds no client action.
          IEnumerator enumerator = ((IEnumerable) currentField.getGroupMemberships()).x();

          while (enumerator.MoveNext()) {
            DataField.IGroupMembership dm = (DataField.IGroupMembership) enumerator.getGenericCurrent();
            if (com.belnevo.sfxnet.System.String.areEqual(dm.getName(), dataMember.value).mValue) {
              currentField.setGroupMembership(dm);
              clientActions.Add(29544);
              break;
            }
          }
        } else {
          boolean enabled;
          if (groupBy.originator) {
            // The checkbox value is parsed as boolean text, and the membership list's enabled
            // state is set to match it.
            enabled = com.belnevo.sfxnet.System.Boolean.parseText(groupBy.value);
            dataMember.enabled = enabled;
            if (!enabled) {
              GroupingForm.removeGroupingField(chart, currentField);
              // Ungrouping can remove an axis and child fields, so a full refresh is requested
              // instead of a client action.
              ctx.setRefreshAll(true);
            } else {
              ensureGroupedField(chart, currentField);
            }
          } else if (currentField != null && ((IGroupMembershipEx) currentField.getGroupMembership()).applyControlStates(controlStates)) {
            clientActions.Add(29544);
          }
        }

      }
    }

    /**
     * Same assembly accessor as the outer form.
     */
    public static Assembly GetAssembly() {
      return new PelvoRix_WebForms_8();
    }
  }
}
