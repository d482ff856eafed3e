/*
 * Dropdown form and action logic for pivoting one data field of a chart's crosstab. bindData takes
 * the field and a field collection from the owning container's context item. It shows the group
 * controls only when the field is in that collection, then lists the field's group memberships and
 * the current membership's editor. Static helpers move fields between row and column headers;
 * removing a row field also drops its X axis and, recursively, its child fields. PivotingLogic
 * turns posted state and menu item clicks into those changes and records the changed field
 * indexes. GroupPivotingLogic swaps in the hierarchy-aware helpers.
 */
package com.belnevo.pelvorix.server.internal.Internal.UI;

import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms_8;
import com.belnevo.pelvorix.server.internal.AxisX;
import com.belnevo.pelvorix.server.internal.Chart;
import com.belnevo.pelvorix.server.internal.PivotingFieldControl;
import com.belnevo.pelvorix.server.internal.SeriesAttributes;
import com.belnevo.pelvorix.server.internal.Internal.IAmbient;
import com.belnevo.server.internal.Data.DataField;
import com.belnevo.server.internal.Data.DataFieldCollection;
import com.belnevo.server.internal.Data.Internal.IGroupMembershipEx;
import com.belnevo.server.internal.Internal.Ajax.ContextMenuControlState;
import com.belnevo.server.internal.Internal.IGuiActionLogic;
import com.belnevo.server.internal.Internal.IMenuItemHandler;
import com.belnevo.server.internal.ActionContext;
import com.belnevo.server.internal.MenuItemEvent;
import com.belnevo.server.internal.DropDownItem;
import com.belnevo.server.internal.DisplayUnitsDropDown;
import com.belnevo.sfxnet.System.Collections.Generic.Dictionary;
import com.belnevo.sfxnet.System.Collections.Generic.ICollection;
import com.belnevo.sfxnet.System.Collections.Generic.IEnumerable;
import com.belnevo.sfxnet.System.Collections.Generic.IEnumerator;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.System.Type;
import com.belnevo.sfxnet.internal.HtmlDivControl;
import com.belnevo.sfxnet.internal.LabelControl;
import com.belnevo.sfxnet.internal.PanelControl;

public class PivotingForm extends DropDownMenuForm {
   private static final int DEFAULT_ROW_HEIGHT = 16;
   private static final int DEFAULT_COLUMN_WIDTH = 16;
   protected PanelControl root = null;
   protected HtmlDivControl groupToggle = null;
   private com.belnevo.sfxnet.System.Object boundObject = null;
   private DataFieldCollection dataFields = null;
   protected DisplayUnitsDropDown groupList = null;
   private DataField currentField = null;
   protected LabelControl groupLabel = null;
   protected PanelControl groupPanel = null;

   @Override
   protected PanelControl getCssStyle() {
      return this.root;
   }

   @Override
   protected Type getLogicType() {
      return Type.fromClass(PivotingForm.PivotingLogic.class);
   }

   // Moves the field and all its parents into the row headers, parents before children.
   public static void addFieldHierarchy(Chart chart, DataField field) {
      // A field already in the row headers stays where it is; otherwise it leaves the column
      // headers and is appended to the rows.
      if (!chart.getDataSourceSettings().getCrosstab().getRowHeaders().contains(field)) {
         chart.getDataSourceSettings().getCrosstab().getColumnHeaders().remove(field);
         chart.getDataSourceSettings().getCrosstab().getRowHeaders().add(field);
      }

      while(field.getParent() != null) {
         // Example: rows [X], and field C with parent B and grandparent A. C is appended, giving
         // [X, C]. B is then inserted at C's index 1, giving [X, B, C], and A at B's index 1,
         // giving [X, A, B, C].
         int index = chart.getDataSourceSettings().getCrosstab().getRowHeaders().indexOf(field);
         if (!chart.getDataSourceSettings().getCrosstab().getRowHeaders().contains(field.getParent())) {
            chart.getDataSourceSettings().getCrosstab().getColumnHeaders().remove(field.getParent());
            chart.getDataSourceSettings().getCrosstab().getRowHeaders().insert(index, field.getParent());
         }

         field = field.getParent();
      }

   }

   public static void addFieldToGroup(Chart chart, DataField field) {
      // Mirrors the row case but without parents: only the field itself moves, and a field already
      // in the column headers is left alone.
      if (!chart.getDataSourceSettings().getCrosstab().getColumnHeaders().contains(field)) {
         chart.getDataSourceSettings().getCrosstab().getRowHeaders().remove(field);
         chart.getDataSourceSettings().getCrosstab().getColumnHeaders().add(field);
      }

   }

   private static AxisX findAxisForField(Chart chart, DataField field) {
      AxisX result = null;

      try {
         IEnumerator enumerator = IEnumerator.fromEnumerator(chart.getAxesX().getEnumerator());

         while(enumerator.moveNext()) {
            AxisX axis = (AxisX)enumerator.getCurrent();
            // Matches by reference on either binding; the first axis in the chart's order wins,
            // and null means no axis uses the field.
            if (axis.getBindings().getPrimaryField() == field || axis.getBindings().getSecondaryField() == field) {
               return axis;
            }
         }

         return null;
      } catch (Throwable e) {
         throw e;
      }
   }

   @Override
   public void bindData(com.belnevo.sfxnet.System.Object data) {
      super.bindData(data);
      this.boundObject = data;
      // Relies on the container having called setMenuControl and on its context item being a
      // PivotingFieldControl; any other item type makes the cast fail.
      this.currentField = ((PivotingFieldControl)super.getMenuControl().getContextMenuItem()).getDataField();
      this.dataFields = ((PivotingFieldControl)super.getMenuControl().getContextMenuItem()).getFieldCollection();
      // The group controls, and the refresh that fills them, apply only to fields inside the
      // collection.
      this.groupToggle.setVisible(this.dataFields.contains(this.currentField));
      if (this.groupToggle.isVisible()) {
         this.refresh();
      }

   }

   @Override
   protected void localizeLabels(IAmbient ambient) {
      this.groupLabel.setText(ambient.getString("GroupBy"));
   }

   private void refresh() {
      // Items are rebuilt before dataBind so the dropdown renders the new list.
      this.populateGroupMenu();
      this.groupList.dataBind();
   }

   private void populateGroupMenu() {
      if (this.currentField != null) {
         // Cleared first so repeated binding does not duplicate entries.
         this.groupList.getItems().Clear();
         try {
            IEnumerator enumerator = ((IEnumerable)this.currentField.getGroupMemberships()).getEnumerator();

            while(enumerator.moveNext()) {
               DataField.IGroupMembership membership = (DataField.IGroupMembership)enumerator.getCurrent();
               DropDownItem item = new DropDownItem();
               item.setText(membership.getName());
               // The value is the membership name, which PivotingLogic.apply later matches against
               // the posted value to pick the membership.
               item.setValue(com.belnevo.sfxnet.System.String.copy(membership.getName()));
               DropDownItem addedItem = item;
               this.groupList.getItems().add(addedItem);
               // Selects the entry equal to the field's current membership; if none is equal, no
               // selection is set here.
               if (membership != null && ((com.belnevo.sfxnet.System.Object)membership).Equals((com.belnevo.sfxnet.System.Object)this.currentField.getGroupMembership())) {
                  this.groupList.setSelectedItem(addedItem);
               }
            }
         } catch (Throwable e) {
            throw e;
         }

         this.groupPanel.getControls().Clear();
         // The panel then holds only the current membership's editor, reached through
         // IGroupMembershipEx.
         this.groupPanel.getControls().Add(((IGroupMembershipEx)this.currentField.getGroupMembership()).getEditor());
      }
   }

   // The first axis is never removed: the next axis takes its place and its references.
   private static void removeAxis(Chart chart, AxisX axis) {
      int index = chart.getAxesX().indexOf(axis);
      if (index > 0) {
         chart.getAxesX().remove(axis);
      } else {
         // Example: axes [A0, A1, A2] and axis A0. A1 is removed and reinserted at 0, giving [A1,
         // A0, A2], and removing A0 leaves [A1, A2]. The global setting and every series that used
         // A0 then point to A1.
         AxisX next = (AxisX)chart.getAxesX().getItem(index + 1);
         chart.getAxesX().remove(next);
         chart.getAxesX().insert(index, next);
         chart.getAxesX().remove(axis);
         if (axis == chart.getGlobalAttributes().getAxisX()) {
            chart.getGlobalAttributes().setAxisX(next);
         }

         try {
            IEnumerator enumerator = chart.getSeries().getEnumerator();

            while(enumerator.moveNext()) {
               SeriesAttributes attributes = (SeriesAttributes)enumerator.getCurrent();
               if (axis == attributes.getAxisX()) {
                  attributes.setAxisX(next);
               }
            }
         } catch (Throwable e) {
            throw e;
         }

      }
   }

   // Removes the field from the row headers, together with its axis and its child fields.
   public static void removeField(Chart chart, DataField field) {
      if (chart.getDataSourceSettings().getCrosstab().getRowHeaders().contains(field)) {
         chart.getDataSourceSettings().getCrosstab().getRowHeaders().remove(field);
         // An axis is removed only while the chart has at least two, so removeAxis always finds an
         // axis at index + 1 when it replaces the first one.
         if (chart.getAxesX().getCount() > 1) {
            AxisX axis = findAxisForField(chart, field);
            if (axis != null) {
               removeAxis(chart, axis);
            }
         }

         for(int i = 0; i < chart.getDataSourceSettings().getCrosstab().getRowHeaders().getCount(); ++i) {
            DataField child = (DataField)chart.getDataSourceSettings().getCrosstab().getRowHeaders().getItem(i);
            if (child.getParent() == field) {
               removeField(chart, child);
               // Removal shifts later rows one slot left, so the index steps back to check the row
               // that moved into slot i.
               --i;
            }
         }
      }

   }

   public static void removeFromGroup(Chart chart, DataField field) {
      // Touches only the column headers; a field not in them is ignored.
      if (chart.getDataSourceSettings().getCrosstab().getColumnHeaders().contains(field)) {
         chart.getDataSourceSettings().getCrosstab().getColumnHeaders().remove(field);
      }

   }

   @Override
   public com.belnevo.sfxnet.System.Object _shallowCopyFrom(com.belnevo.sfxnet.System.Object source) {
      // Copies references, so both forms share the same controls, field and collection.
      super._shallowCopyFrom((PivotingForm)source);
      this.root = ((PivotingForm)source).root;
      this.groupToggle = ((PivotingForm)source).groupToggle;
      this.boundObject = ((PivotingForm)source).boundObject;
      this.dataFields = ((PivotingForm)source).dataFields;
      this.groupList = ((PivotingForm)source).groupList;
      this.currentField = ((PivotingForm)source).currentField;
      this.groupLabel = ((PivotingForm)source).groupLabel;
      this.groupPanel = ((PivotingForm)source).groupPanel;
      return this;
   }

   public static Assembly GetAssembly() {
      return new PelvoRix_WebForms_8();
   }

   /**
    * Routes menu item clicks to the row-header helpers: adding also brings the field's parents
    * into the rows, and removing also drops its axis and child fields.
    */
   public static final class GroupPivotingLogic extends PivotingLogic {
      @Override
      protected void addFieldToGroup(Chart chart, DataField field) {
         PivotingForm.addFieldHierarchy(chart, field);
      }

      @Override
      protected void removeFromGroup(Chart chart, DataField field) {
         PivotingForm.removeField(chart, field);
      }

      public static Assembly GetAssembly() {
         return new PelvoRix_WebForms_8();
      }
   }

   /**
    * Default handler: adding and removing move only the given field in and out of the column
    * headers.
    */
   public static class PivotingLogic extends com.belnevo.sfxnet.System.Object implements IGuiActionLogic, IMenuItemHandler {
      protected void addFieldToGroup(Chart chart, DataField field) {
         PivotingForm.addFieldToGroup(chart, field);
      }

      public void execute(Dictionary<String, ContextMenuControlState> states, ActionContext context) { apply(states, context); }

      public void apply(Dictionary<String, ContextMenuControlState> states, ActionContext context) {
         ActionContext.IdList changedItems = context.getChangedItems();
         ContextMenuControlState state = (ContextMenuControlState)states.getItem("m_dropDownButtonGroupMembership");
         // The field is found by the context's item id in the chart's data fields.
         DataField field = (DataField)((Chart)context.getTarget()).getDataSourceSettings().getDataFields().getItem(context.getItemId());
         // When the dropdown itself raised the action, the first membership whose name equals the
         // posted value is set and the item is marked changed; if no name matches, nothing
         // changes.
         if (state.originator) {
            try {
               IEnumerator enumerator = ((IEnumerable)field.getGroupMemberships()).getEnumerator();

               while(enumerator.moveNext()) {
                  DataField.IGroupMembership membership = (DataField.IGroupMembership)enumerator.getCurrent();
                  if (com.belnevo.sfxnet.System.String.areEqual(membership.getName(), state.value).mValue) {
                     field.setGroupMembership(membership);
                     changedItems.add(context.getItemId());
                     return;
                  }
               }
            } catch (Throwable e) {
               throw e;
            }

            return;
         }

         // Otherwise the current membership applies the posted states itself, and the item is
         // marked changed only when applyState reports true.
         if (field != null && ((IGroupMembershipEx)field.getGroupMembership()).applyState(states)) {
            changedItems.add(context.getItemId());
         }

      }

      // The right image of a menu item removes the field, the item itself adds it.
      public void handleMenuItem(MenuItemEvent event) {
         Chart chart = (Chart)event.getTarget();
         // menuItemID is used as the index into the chart's data fields.
         DataField field = (DataField)chart.getDataSourceSettings().getDataFields().getItem(event.getArgs().menuItemID);
         if (event.getArgs().onRightImage) {
            this.removeFromGroup(chart, field);
         } else {
            this.addFieldToGroup(chart, field);
         }

         // Marks the field and each ancestor by their data-field index; for C with parent B and
         // grandparent A, this adds the indexes of C, B and A.
         for(; field != null; field = field.getParent()) {
            event.getChangedItems().add(chart.getDataSourceSettings().getDataFields().indexOf(field));
         }

         // The three fixed ids are appended only when the list holds at least one entry, counting
         // entries present before this call.
         if (event.getChangedItems().getCount() > 0) {
            event.getChangedItems().add(-2);
            event.getChangedItems().add(-3);
            event.getChangedItems().add(-4);
         }

      }

      /**
       * Overridden in GroupPivotingLogic, which removes the field from the row headers instead.
       */
      protected void removeFromGroup(Chart chart, DataField field) {
         PivotingForm.removeFromGroup(chart, field);
      }

      public static Assembly GetAssembly() {
         return new PelvoRix_WebForms_8();
      }
   }
}
