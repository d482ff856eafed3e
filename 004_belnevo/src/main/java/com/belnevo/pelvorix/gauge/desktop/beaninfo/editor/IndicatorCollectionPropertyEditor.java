/*
 * Edits an IndicatorCollection as a list with two add buttons, one creating a Needle and one a
 * Marker, and blocks removing or moving past entries whose isMain is true. The pane is created
 * lazily and configured once; its overrides for button count, creation and lookup place the two
 * custom add buttons at slots 0 and 1 and remove at slot 2. Every move, remove or list update
 * re-enables the add buttons from canAdd. getJavaInitializationString emits a cast plus
 * Serializer.loadObject over the saved collection.
 */
package com.belnevo.pelvorix.gauge.desktop.beaninfo.editor;

import com.belnevo.Serializer;
import com.belnevo.beans.editors.ListEditorSupport;
import com.belnevo.beans.list.CollectionPane;
import com.belnevo.pelvorix.gauge.desktop.Indicator;
import com.belnevo.pelvorix.gauge.desktop.IndicatorCollection;
import com.belnevo.pelvorix.gauge.desktop.Marker;
import com.belnevo.pelvorix.gauge.desktop.Needle;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;

public class IndicatorCollectionPropertyEditor extends ListEditorSupport {

	@Override
	protected Object getNewCollectionItem() {
		// The generic new-item hook yields a Marker.
		return new Marker();
	}

	@Override
	public CollectionPane getCollectionPanel() {
		if (collectionPanel == null) {
			collectionPanel = new IndicatorsCollectionPane();
			collectionPanel.configurePane();
		}
		return (EditorsListPane) collectionPanel;
	}

	protected class IndicatorsCollectionPane extends EditorsListPane {

		/**
		 * These indexes serve as switch case labels in createButton, so they must stay final with
		 * constant initializers.
		 */
		private final int needleIndex = 0;
		private final int markerIndex = 1;
		private final int legacyMarkerIndex = 1;

		@SuppressWarnings("unused")
		private final String needleLabel = "Add Needle";
		@SuppressWarnings("unused")
		private final String markerLabel = "Add Marker";

		protected IndicatorsCollectionPane() {
			super(IndicatorCollectionPropertyEditor.this);
		}

		@Override
		public void configurePane() {
			// Set before the base configuration runs, so the base setup already sees remove at
			// slot 2, after the two add buttons.
			super.setRemoveButtonIndex(2);
			super.configurePane();
			refreshButtonStates();
		}

		private void refreshButtonStates() {
			getButton(0).setEnabled(canAdd());
			getButton(1).setEnabled(canAdd());
		}

		@Override
		protected int getButtonCount() {
			// One slot more than the base, for the second add button.
			return super.getButtonCount() + 1;
		}

		@Override
		protected JButton createButton(int buttonIndex) {
			JButton button;
			switch (buttonIndex) {
			case needleIndex:
				button = new JButton("Add Needle");
				button.addActionListener(new NeedleButtonListener());
				break;
			case markerIndex:
				button = new JButton("Add Marker");
				button.addActionListener(new MarkerButtonListener());
				break;
			// Any other index, such as 2, goes to the base unchanged.
			default:
				return super.createButton(buttonIndex);
			}
			return button;
		}

		class NeedleButtonListener implements ActionListener {

			public void actionPerformed(ActionEvent e) {
				addNeedle();
			}
		}

		class MarkerButtonListener implements ActionListener {

			public void actionPerformed(ActionEvent e) {
				addMarker();
			}
		}

		protected void addNeedle() {
			getListModel().add(createNeedle());
			getList().setSelectedIndex(getListModel().getSize() - 1);
		}

		protected void addMarker() {
			getListModel().add(createMarker());
			getList().setSelectedIndex(getListModel().getSize() - 1);
		}

		protected Needle createNeedle() {
			return new Needle();
		}

		protected Marker createMarker() {
			return new Marker();
		}

		@Override
		protected JButton getButton(int buttonIndex) {
			// Slots 0 and 1 come straight from the button array; other indexes defer to the base
			// lookup.
			if (buttonIndex == needleIndex) {
				return getButtons()[0];
			}
			if (buttonIndex == markerIndex) {
				return getButtons()[1];
			}
			return super.getButton(buttonIndex);
		}

		@Override
		protected boolean canRemove() {

			if (!super.canRemove())
				return false;

			// A selected main indicator cannot be removed; with no selection the item is null,
			// which isMainIndicator treats as not main.
			return !isMainIndicator((Indicator) getSelectedItem());
		}

		@Override
		protected boolean canMoveUp() {

			if (!super.canMoveUp())
				return false;

			int index = getList().getSelectedIndex();

			// Checks the row above, not the selection: in a list of a main Needle then a Marker,
			// moving the Marker at index 1 is refused because row 0 is main. The base check must
			// rule out index 0, which would read row -1.
			return !isMainIndicator((Indicator) getListModel().getElementAt(index - 1));
		}

		@Override
		protected boolean canMoveDown() {

			if (!super.canMoveDown())
				return false;

			// Here the selection itself is tested, so a main indicator can never move down.
			return !isMainIndicator((Indicator) getSelectedItem());
		}

		protected boolean isMainIndicator(Indicator component) {

			// Null counts as not main, so an empty selection is never blocked by this check.
			if (component == null)
				return false;

			return component.isMain();
		}

		@Override
		protected void moveUpCurrent() {

			// The guard is repeated so a call that skips the button state still obeys the
			// main-indicator rule; the add buttons are refreshed after the move.
			if (!canMoveUp())
				return;

			super.moveUpCurrent();
			refreshButtonStates();
		}

		@Override
		protected void moveDownCurrent() {

			if (!canMoveDown())
				return;

			super.moveDownCurrent();
			refreshButtonStates();
		}

		@Override
		protected void removeCurrent() {

			if (!canRemove())
				return;

			super.removeCurrent();
			refreshButtonStates();
		}

		@Override
		protected void updateList() {
			// Refresh after the base rebuilds the list so the add buttons keep following canAdd.
			super.updateList();
			refreshButtonStates();
		}
	}

	@Override
	public String getJavaInitializationString() {
		return IndicatorCollectionPropertyEditor.toInitializationString((IndicatorCollection) getValue());
	}

	public static final String toInitializationString(IndicatorCollection value) {
		if (value == null) {
			return "null";
		}
		StringBuilder builder = new StringBuilder();
		builder.append('(').append("com.belnevo.pelvorix.gauge.desktop.IndicatorCollection").append(')');
		builder.append("com.belnevo.Serializer.loadObject(");
		builder.append(Serializer.saveObject(value));
		builder.append(')');
		return builder.toString();
	}
}
