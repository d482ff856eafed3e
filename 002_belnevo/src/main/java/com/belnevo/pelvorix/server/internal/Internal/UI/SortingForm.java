/*
 * Drop-down form and its action logic for editing a chart's sort-field list. For one data field,
 * the form shows ascending and descending check boxes and move-up and move-down buttons.
 * SortingUILogic applies what the client posts back. The form loads the sort list in bindData and
 * derives the check and button states from the current field's position. The logic class changes
 * the same sort collection taken from DataSourceSettings and copies those button rules into the
 * posted control states. Both logic entry points report changed fields by adding data-field
 * indexes to the context's updated-index collection.
 */
package com.belnevo.pelvorix.server.internal.Internal.UI;

import com.belnevo.pelvorix.server.internal.Chart;
import com.belnevo.pelvorix.server.internal.DataSourceSettings;
import com.belnevo.pelvorix.server.internal.DataFieldMenuItem;
import com.belnevo.pelvorix.server.internal.SortingFieldControl;
import com.belnevo.server.internal.Data.DataField;
import com.belnevo.server.internal.Data.DataFieldCollection;
import com.belnevo.server.internal.Data.Internal.ImageTextCheckBox;
import com.belnevo.server.internal.Internal.Ajax.ContextMenuControlState;
import com.belnevo.server.internal.ActionContext;
import com.belnevo.sfxnet.System.Collections.Generic.IEnumerable;
import com.belnevo.sfxnet.System.Collections.Generic.IEnumerator;
import com.belnevo.sfxnet.internal.ScriptEncoder;
import com.belnevo.sfxnet.internal.HtmlDivControl;
import com.belnevo.sfxnet.internal.LabelControl;
import com.belnevo.sfxnet.internal.PanelControl;

public class SortingForm extends DropDownMenuForm
{
	/**
	 * Handler reached through getLogicType, with no fields of its own. execute serves the form's
	 * buttons and handleMenuItem serves clicks on field menu items, where the right image removes
	 * a field and the item itself adds it.
	 */
	public static final class SortingUILogic extends com.belnevo.sfxnet.System.Object implements com.belnevo.server.internal.Internal.IGuiActionLogic, com.belnevo.server.internal.Internal.IMenuItemHandler
	{
		/**
		 * Keys used to look up posted control states; they must match the keys the client sends
		 * for the four buttons.
		 */
		private static final String ASCENDING_BUTTON_KEY = "m_ascendingButton";
		private static final String DESCENDING_BUTTON_KEY = "m_descendingButton";
		private static final String MOVE_DOWN_BUTTON_KEY = "m_moveDownButton";
		private static final String MOVE_UP_BUTTON_KEY = "m_moveUpButton";

		/**
		 * Appends the field at index in allFields to the end of the sort list, preceded by those
		 * of its required fields that report isRequired, and records each affected data-field
		 * index. The old last entry is recorded first because it stops being last. Example: with
		 * list [A], adding D that requires C gives [A, C, D] and records A, C, D in that order.
		 */
		private void collectMovedFields(DataFieldCollection fields, DataFieldCollection allFields, java.util.Collection<Integer> indexes, int index)
		{
			DataField field = (DataField)allFields.getItem(index);
			if (fields.getCount() > 0)
				indexes.add(allFields.indexOf((DataField)fields.getItem(fields.getCount() - 1)));
			try
			{
				IEnumerator enumerator = ((IEnumerable)DataFieldMenuItem.getRequiredFields(field, fields)).getEnumerator();
				while (enumerator.moveNext())
				{
					DataField movedField = (DataField)enumerator.getCurrent();
					if (movedField.isRequired())
					{
						fields.add(movedField);
						indexes.add(allFields.indexOf(movedField));
					}
				}
			}
			catch (Throwable e)
			{
				throw e;
			}
			fields.add(field);
			indexes.add(index);
		}

		/**
		 * Moves the field by offset within the sort list and records the neighbour whose first or
		 * last status changed, as a sort-list position read after the move. A move past either end
		 * does nothing. Example with [A, B, C]: moving C up (oldIndex 2, newIndex 1) gives [A, C,
		 * B] and records 2, which is B, the new last; moving B up to 0 records 1, the old first A.
		 * A move between two middle slots records nothing.
		 */
		private void shiftField(int offset, DataFieldCollection fields, DataField field, com.belnevo.sfxnet.System.Collections.Generic.List < Integer > list)
		{
			int oldIndex = fields.indexOf(field);
			int newIndex = oldIndex + offset;
			if (newIndex < 0 || newIndex >= fields.getCount())
				return;
			fields.remove(field);
			fields.insert(newIndex, field);
			int lastIndex = fields.getCount() - 1;
			if (oldIndex == 0)
				list.Add(0);
			else if (oldIndex == lastIndex)
				list.Add(lastIndex);
			else if (newIndex == 0)
				list.Add(1);
			else if (newIndex == lastIndex)
				list.Add(lastIndex - 1);
		}

		/**
		 * Entry point for the button actions; all the work is done in applyChanges.
		 */
		public void execute(com.belnevo.sfxnet.System.Collections.Generic.Dictionary < String, ContextMenuControlState > states, ActionContext context) { applyChanges(states, context); }

		/**
		 * Applies one button action, chosen by the originator flag of each posted state and tested
		 * in the order move up, move down, ascending, descending. The move-button states are then
		 * refreshed for every action. Positions collected in moves are turned into data-field
		 * indexes only after the change, so they are read in the new sort-list order.
		 */
		public void applyChanges(com.belnevo.sfxnet.System.Collections.Generic.Dictionary < String, ContextMenuControlState > dictionary, ActionContext context)
		{
			DataSourceSettings settings = ((Chart)context.getControl()).getDataSourceSettings();
			com.belnevo.server.internal.Data.DataFieldCollection fields = settings.getDataLayout().getSortFields();
			DataField field = (DataField)settings.getDataFields().getItem(context.getItemIndex());
			ContextMenuControlState ascendingState = dictionary.get(ASCENDING_BUTTON_KEY);
			ContextMenuControlState descendingState = dictionary.get(DESCENDING_BUTTON_KEY);
			ContextMenuControlState moveUpState = dictionary.get(MOVE_UP_BUTTON_KEY);
			ContextMenuControlState moveDownState = dictionary.get(MOVE_DOWN_BUTTON_KEY);
			com.belnevo.sfxnet.System.Collections.Generic.List < Integer > moves = new com.belnevo.sfxnet.System.Collections.Generic.List < Integer >();
			if (moveUpState.originator)
			{
				// With an empty list, move up adds the field as the only entry; this is why the
				// move-up button stays enabled for an empty list.
				if (fields.getCount() == 0)
				{
					fields.add(field);
					moves.Add(0);
				}
				else
					shiftField(-1, fields, field, moves);
			}
			else if (moveDownState.originator)
				shiftField(1, fields, field, moves);
			else if (ascendingState.originator)
			{
				// Sort order 0 means ascending and 1 means descending, matching how
				// updateSortButtons and the form read getSortOrder.
				field.setSortOrder(0);
				updateSortButtons(dictionary, fields, field);
			}
			else if (descendingState.originator)
			{
				field.setSortOrder(1);
				updateSortButtons(dictionary, fields, field);
			}
			updateMoveButtons(dictionary, fields, field);
			com.belnevo.server.internal.Data.DataFieldCollection dataFields = settings.getDataFields();
			try
			{
				// Each move entry is a sort-list position, so it is resolved against fields before
				// being mapped to the data-field index that the updated-index collection holds.
				IEnumerator enumerator = IEnumerator.fromEnumerator(moves.getEnumerator());
				while (enumerator.moveNext())
				{
					DataField movedField = (DataField)fields.getItem(((Integer)enumerator.getCurrent()).intValue());
					context.getUpdatedIndexes().add(dataFields.indexOf(movedField));
				}
			}
			catch (Throwable e)
			{
				throw e;
			}
		}

		/**
		 * Handles a menu click whose menuItemID is a data-field index. The right image removes the
		 * field and its dependents; otherwise a field not yet in the sort list is added along with
		 * its required fields. Clicking a field that is already present changes nothing.
		 */
		public void handleMenuItem(com.belnevo.server.internal.MenuItemEvent event)
		{
			Chart chart = (Chart)event.getControl();
			com.belnevo.server.internal.Data.DataFieldCollection dataFields = chart.getDataSourceSettings().getDataFields();
			com.belnevo.server.internal.Data.DataFieldCollection fields = chart.getDataSourceSettings().getDataLayout().getSortFields();
			int menuItemID = event.getMenuItemState().menuItemID;
			DataField field = (DataField)dataFields.getItem(menuItemID);
			if (event.getMenuItemState().onRightImage)
				removeFieldWithDependents(fields, dataFields, event.getUpdatedIndexes(), menuItemID);
			else if (!fields.contains(field))
				collectMovedFields(fields, dataFields, event.getUpdatedIndexes(), menuItemID);
			// The three negative markers are appended only when some field changed, so a click
			// with no effect reports no updates.
			if (event.getUpdatedIndexes().getCount() > 0)
			{
				event.getUpdatedIndexes().add(-2);
				event.getUpdatedIndexes().add(-3);
				event.getUpdatedIndexes().add(-4);
			}
		}

		/**
		 * Checks the ascending box exactly when the sort order is 0 and the descending box
		 * otherwise, so exactly one of the pair is checked.
		 */
		private void updateSortButtons(com.belnevo.sfxnet.System.Collections.Generic.Dictionary < String, ContextMenuControlState > dictionary, com.belnevo.server.internal.Data.DataFieldCollection fields, DataField field)
		{
			new ScriptEncoder();
			boolean ascending = field.getSortOrder() == 0;
			ImageTextCheckBox.applyChecked(dictionary.get(ASCENDING_BUTTON_KEY), ascending);
			ImageTextCheckBox.applyChecked(dictionary.get(DESCENDING_BUTTON_KEY), !ascending);
		}

		/**
		 * Applies the same rules as the form's hasPreviousField and hasNextField to the posted
		 * states. Up is enabled when the field is past the first slot or the list is empty; down
		 * is enabled when a later entry exists. Example: in a list of three, the field at position
		 * 2 gets up enabled and down disabled with image index 3.
		 */
		private void updateMoveButtons(com.belnevo.sfxnet.System.Collections.Generic.Dictionary < String, ContextMenuControlState > dictionary, com.belnevo.server.internal.Data.DataFieldCollection fields, DataField field)
		{
			int index = fields.indexOf(field);
			boolean hasPrevious = index > 0 || fields.getCount() == 0;
			boolean hasNext = index + 1 < fields.getCount();
			int upIndex = hasPrevious ? MOVE_UP_ENABLED_IMAGE_INDEX : MOVE_UP_DISABLED_IMAGE_INDEX;
			int downIndex = hasNext ? MOVE_DOWN_ENABLED_IMAGE_INDEX : MOVE_DOWN_DISABLED_IMAGE_INDEX;
			ImageTextCheckBox.applyImageIndex(dictionary.get(MOVE_UP_BUTTON_KEY), upIndex);
			ImageTextCheckBox.applyImageIndex(dictionary.get(MOVE_DOWN_BUTTON_KEY), downIndex);
			dictionary.get(MOVE_UP_BUTTON_KEY).enabled = hasPrevious;
			dictionary.get(MOVE_DOWN_BUTTON_KEY).enabled = hasNext;
		}

		/**
		 * Removes the field and each dependent still in the sort list, recording each removed
		 * dependent. It then records the new first and last entries if the removed set held the
		 * old first or last, and finally records index itself. The first and last flags are
		 * captured before removal and also set when a dependent sits at either end. Example:
		 * removing C from [A, B, C] with no dependents leaves [A, B] and records B, then C.
		 */
		private void removeFieldWithDependents(DataFieldCollection fields, DataFieldCollection allFields, java.util.Collection<Integer> indexes, int index)
		{
			DataField field = (DataField)allFields.getItem(index);
			boolean wasLast = fields.indexOf(field) == fields.getCount() - 1;
			boolean wasFirst = fields.indexOf(field) == 0;
			fields.remove(field);
			if (fields.getCount() > 0)
			{
				com.belnevo.sfxnet.System.Collections.Generic.List dependents = DataFieldMenuItem.getDependentFields(field, allFields);
				wasFirst = dependents.contains(fields.getItem(0)).mValue || wasFirst;
				wasLast = dependents.contains(fields.getItem(fields.getCount() - 1)).mValue || wasLast;
				try
				{
					IEnumerator enumerator1 = IEnumerator.fromEnumerator(dependents.getEnumerator());
					while (enumerator1.moveNext())
					{
						DataField dependent = (DataField)enumerator1.getCurrent();
						if (fields.contains(dependent))
						{
							fields.remove(dependent);
							indexes.add(allFields.indexOf(dependent));
							// Stops once the list is empty, since there is then no first or last
							// entry left to report.
							if (fields.getCount() == 0)
								break;
						}
					}
				}
				catch (Throwable e)
				{
					throw e;
				}
			}
			if (fields.getCount() > 0)
			{
				if (wasFirst)
					indexes.add(allFields.indexOf(fields.getItem(0)));
				if (wasLast)
					indexes.add(allFields.indexOf(fields.getItem(fields.getCount() - 1)));
			}
			indexes.add(index);
		}

		/**
		 * Returns a new assembly descriptor on each call.
		 */
		public static com.belnevo.sfxnet.System.Reflection.Assembly GetAssembly()
		{
			return new com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms_8();
		}
	}

	/**
	 * Values passed to setImageSize and setImageIndex; the move buttons use 0 and 1 when enabled
	 * and 2 and 3 when disabled.
	 */
	private static final int ICON_SIZE = 16;
	private static final int ASCENDING_IMAGE_INDEX = 0;
	private static final int DESCENDING_IMAGE_INDEX = 1;
	private static final int MOVE_DOWN_ENABLED_IMAGE_INDEX = 1;
	private static final int MOVE_DOWN_DISABLED_IMAGE_INDEX = 3;
	private static final int MOVE_UP_ENABLED_IMAGE_INDEX = 0;
	private static final int MOVE_UP_DISABLED_IMAGE_INDEX = 2;
	private static final int ICON_DIMENSION = 16;

	/**
	 * True when an entry follows the current field; fields must already have been loaded by
	 * reloadFromChart.
	 */
	private boolean hasNextField()
	{
		return getIndex() + 1 < fields.getCount();
	}

	/**
	 * Also true for an empty list, because move up then adds the field instead of moving it.
	 */
	private boolean hasPreviousField()
	{
		return getIndex() > 0 || fields.getCount() == 0;
	}

	@Override
	protected PanelControl getCssStyle()
	{
		return renderer;
	}

	@Override
	protected com.belnevo.sfxnet.System.Type getLogicType()
	{
		return com.belnevo.sfxnet.System.Type.fromClass(SortingUILogic.class);
	}

	protected ImageTextCheckBox ascendingCheckBox = null;
	protected PanelControl renderer = null;
	protected HtmlDivControl fieldsPanel = null;
	protected ImageTextCheckBox descendingCheckBox = null;
	/**
	 * Field the menu was opened for, taken from the context menu item in bindData.
	 */
	private DataField currentField = null;
	private SortingFieldControl fieldContext = null;
	protected ImageTextCheckBox moveDownButton = null;
	protected ImageTextCheckBox moveUpButton = null;
	protected HtmlDivControl orderPanel = null;
	protected LabelControl positionLabel = null;
	protected HtmlDivControl dataFieldPanel = null;
	protected HtmlDivControl fieldListPanel = null;
	/**
	 * Sort-field collection from the chart's data layout, reassigned on each reloadFromChart.
	 */
	private DataFieldCollection fields = null;
	protected HtmlDivControl fieldsLabel = null;
	protected LabelControl sortingOrderLabel = null;
	protected HtmlDivControl headerPanel = null;

	private int getIndex()
	{
		return fields.indexOf(currentField);
	}

	/**
	 * Rereads the sort list and shows the fields panel only when the current field is in it. It
	 * then checks one of the two sort boxes from the field's sort order and refreshes the move
	 * buttons.
	 */
	private void reloadFromChart()
	{
		fields = super.getChart().getDataSourceSettings().getDataLayout().getSortFields();
		fieldsPanel.setVisible(fields.contains(currentField));
		boolean ascending = currentField.getSortOrder() == 0;
		ascendingCheckBox.setChecked(ascending);
		descendingCheckBox.setChecked(!ascending);
		updateNavigationButtons();
	}

	@Override
	public void bindData(com.belnevo.sfxnet.System.Object dataObj)
	{
		super.bindData(dataObj);
		// currentField must be set before refresh, because reloadFromChart reads its sort order
		// and its position in the list.
		fieldContext = (SortingFieldControl)super.getMenuControl().getContextMenuItem();
		currentField = fieldContext.getDataField();
		refresh();
	}

	@Override
	protected void localizeLabels(com.belnevo.pelvorix.server.internal.Internal.IAmbient ambient)
	{
		sortingOrderLabel.setText(ambient.getString("SortingOrder"));
		positionLabel.setText(ambient.getString("Position"));
		ascendingCheckBox.setText(ambient.getString("AscendingSortingOrder"));
		descendingCheckBox.setText(ambient.getString("DescendingSortingOrder"));
		moveUpButton.setText(ambient.getString("MoveUpSortingField"));
		moveDownButton.setText(ambient.getString("MoveDownSortingField"));
	}

	private void refresh()
	{
		reloadFromChart();
	}

	private void updateNavigationButtons()
	{
		// Image and enabled state follow hasPreviousField and hasNextField, so a field at either
		// end of the list gets a disabled button on that side.
		moveUpButton.setImageIndex(hasPreviousField() ? ASCENDING_IMAGE_INDEX : MOVE_UP_DISABLED_IMAGE_INDEX);
		moveDownButton.setImageIndex(hasNextField() ? DESCENDING_IMAGE_INDEX : MOVE_DOWN_DISABLED_IMAGE_INDEX);
		moveUpButton.setEnabled(hasPreviousField());
		moveDownButton.setEnabled(hasNextField());
	}

	@Override
	public void render(com.belnevo.sfxnet.System.Web.UI.HtmlTextWriter writer)
	{
		// The ascending and descending boxes share the AscendingDescending image and are told
		// apart by image index 0 and 1; the two move buttons share the arrows image.
		String ascendingUrl = com.belnevo.server.internal.WebResourceHelper.GetWebResourceUrl(com.belnevo.sfxnet.System.Type.fromClass(Chart.class), "PelvoRix.WebForms.Internal.UI.AscendingDescending.png");
		String upDownUrl = com.belnevo.server.internal.WebResourceHelper.GetWebResourceUrl(com.belnevo.sfxnet.System.Type.fromClass(Chart.class), "PelvoRix.WebForms.Internal.UI.UpDownArrows.png");
		com.belnevo.sfxnet.System.Drawing.Size size = new com.belnevo.sfxnet.System.Drawing.Size(16, 16);
		descendingCheckBox.setImageSize(size);
		ascendingCheckBox.setImageSize(descendingCheckBox.getImageSize());
		moveDownButton.setImageSize(size);
		moveUpButton.setImageSize(moveDownButton.getImageSize());
		descendingCheckBox.setImageUrl(ascendingUrl);
		ascendingCheckBox.setImageUrl(descendingCheckBox.getImageUrl());
		moveUpButton.setImageUrl(upDownUrl);
		moveDownButton.setImageUrl(moveUpButton.getImageUrl());
		ascendingCheckBox.setImageIndex(ASCENDING_IMAGE_INDEX);
		descendingCheckBox.setImageIndex(DESCENDING_IMAGE_INDEX);
		// Navigation state is reapplied before rendering because the sort list may have changed
		// since bindData.
		updateNavigationButtons();
		super.render(writer);
	}

	@Override
	public com.belnevo.sfxnet.System.Object _shallowCopyFrom(com.belnevo.sfxnet.System.Object _other)
	{
		// Copies the base state, then each field of the other form by reference, and returns this.
		super._shallowCopyFrom((SortingForm)_other);
		ascendingCheckBox = ((SortingForm)_other).ascendingCheckBox;
		renderer = ((SortingForm)_other).renderer;
		fieldsPanel = ((SortingForm)_other).fieldsPanel;
		descendingCheckBox = ((SortingForm)_other).descendingCheckBox;
		currentField = ((SortingForm)_other).currentField;
		fieldContext = ((SortingForm)_other).fieldContext;
		moveDownButton = ((SortingForm)_other).moveDownButton;
		moveUpButton = ((SortingForm)_other).moveUpButton;
		orderPanel = ((SortingForm)_other).orderPanel;
		positionLabel = ((SortingForm)_other).positionLabel;
		dataFieldPanel = ((SortingForm)_other).dataFieldPanel;
		fieldListPanel = ((SortingForm)_other).fieldListPanel;
		fields = ((SortingForm)_other).fields;
		fieldsLabel = ((SortingForm)_other).fieldsLabel;
		sortingOrderLabel = ((SortingForm)_other).sortingOrderLabel;
		headerPanel = ((SortingForm)_other).headerPanel;
		return this;
	}

	public static com.belnevo.sfxnet.System.Reflection.Assembly GetAssembly()
	{
		return new com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms_8();
	}
}
