/*
 * Edits a gauge's indicator list, offering separate buttons to add a filler or a marker, while
 * keeping the main indicator from being removed or reordered past. The outer editor lazily builds
 * a single IndicatorsCollectionPane and hands it to the base list editor. The pane adds two
 * add-buttons ahead of the base buttons and vetoes remove and move actions that would disturb a
 * main item. After each move, removal or control update it re-enables the add buttons from
 * canAdd().
 */
package com.belnevo.pelvorix.gauge.beaninfo.editor;

import com.belnevo.beans.editors.ListEditorSupport;
import com.belnevo.beans.list.CollectionPane;
import com.belnevo.pelvorix.gauge.Filler;
import com.belnevo.pelvorix.gauge.Indicator;
import com.belnevo.pelvorix.gauge.Marker;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;

public class LinearGaugeIndicatorCollectionPropertyEditor extends ListEditorSupport {

	@Override
    protected Object getNewCollectionItem() {
		return new Marker();
	}

	@Override
	public CollectionPane getCollectionPanel() {
		// The pane is created once and configured right after; later calls return the same
		// instance.
		if (collectionPanel == null) {
			collectionPanel = new IndicatorsCollectionPane();
			((IndicatorsCollectionPane) collectionPanel).configurePane();
		}
		return (EditorsListPane) collectionPanel;
	}

	@SuppressWarnings("serial")
	protected class IndicatorsCollectionPane extends EditorsListPane {

		// //////////// Button Constants //////////////////////////

		private final int fillerButtonIndex = 0;
		/**
		 * Both add buttons take fixed slots 0 and 1 ahead of the base buttons.
		 */
		private final int markerButtonIndex = 1;
		/**
		 * This shares the value 1 with markerButtonIndex, so the remove button lands one slot
		 * after the marker button.
		 */
		private final int secondaryButtonIndex = 1;

		// //////////// Button Labels //////////////////////////

		private final String addFillerLabel = "Add Filler";
		private final String addMarkerLabel = "Add Marker";

		protected IndicatorsCollectionPane() {
			super();
		}

		@Override
		public void configurePane() {
			// Set before super.configurePane() runs, giving a remove index of 1 + 1 = 2, the slot
			// after the filler (0) and marker (1) buttons.
			super.setRemoveButtonIndex(secondaryButtonIndex + 1);
			super.configurePane();
			updateButtons();
		}

		private void updateButtons() {
			getButton(fillerButtonIndex).setEnabled(canAdd());
			getButton(markerButtonIndex).setEnabled(canAdd());
		}

		@Override
		protected int getButtonCount() {
			// One slot more than the base, so the base count plus one covers the second add
			// button.
			return super.getButtonCount() + 1;
		}

		@Override
		protected JButton createButton(int index) {
			JButton btn;
			// Slots 0 and 1 become the add-filler and add-marker buttons; every other index is
			// built by the base.
			switch (index) {
			case fillerButtonIndex:
				btn = new JButton(addFillerLabel);
				btn.addActionListener(new AddFillerListener());
				return btn;
			case markerButtonIndex:
				btn = new JButton(addMarkerLabel);
				btn.addActionListener(new AddMarkerListener());
				return btn;
			}
			return super.createButton(index);
		}

		protected void addFiller() {
			getListModel().add(createFiller());
			// Selects the new item, which is always appended last: after adding to a three-item
			// list, size is 4 and index 3 is selected.
			getList().setSelectedIndex(getListModel().getSize() - 1);
		}

		protected void addMarker() {
			getListModel().add(createMarker());
			getList().setSelectedIndex(getListModel().getSize() - 1);
		}

		protected Filler createFiller() {
			return new Filler();
		}

		protected Marker createMarker() {
			return new Marker();
		}

		@Override
		protected JButton getButton(int index) {
			if (index == fillerButtonIndex) {
				return getButtons()[fillerButtonIndex];
			}
			if (index == markerButtonIndex) {
				return getButtons()[markerButtonIndex];
			}
			return super.getButton(index);
		}

		@Override
		protected boolean canRemove() {
			if (!super.canRemove()) {
				return false;
			}

			// A main indicator cannot be removed.
			return !isMainIndicator((Indicator) getSelectedItem());
		}

		@Override
		protected boolean canMoveUp() {
			if (!super.canMoveUp()) {
				return false;
			}

			// Checks the item just above the selection, so nothing moves up past a main indicator:
			// with selection 3, the item at index 2 is tested.
			int selection = getList().getSelectedIndex();
			return !isMainIndicator((Indicator) getListModel().getElementAt(selection - 1));
		}

		@Override
		protected boolean canMoveDown() {
			if (!super.canMoveDown()) {
				return false;
			}

			// A selected main indicator cannot move down.
			return !isMainIndicator((Indicator) getSelectedItem());
		}

		protected boolean isMainIndicator(Indicator element) {
			// A null element counts as not main, so an empty selection does not block the action.
			if (element == null) {
				return false;
			}
			return element.isMain();
		}

		@Override
		protected void moveUpCurrent() {
			// Each action re-checks its guard, because callers may reach it without the button
			// state being current.
			if (!canMoveUp()) {
				return;
			}
			super.moveUpCurrent();
			updateButtons();
		}

		@Override
		protected void moveDownCurrent() {
			if (!canMoveDown()) {
				return;
			}
			super.moveDownCurrent();
			updateButtons();
		}

		@Override
		protected void removeCurrent() {
			if (!canRemove()) {
				return;
			}
			super.removeCurrent();
			updateButtons();
		}

		@Override
		protected void updateControls() {
			super.updateControls();
			// Keeps the add buttons in step with every control refresh the base performs.
			updateButtons();
		}

		class AddFillerListener implements ActionListener {
			private final IndicatorsCollectionPane pane;

			AddFillerListener() {
				super();
				// Keeps the pane that created this listener, so a click adds to that pane.
				pane = IndicatorsCollectionPane.this;
			}

			@Override
			public void actionPerformed(ActionEvent ev) {
				pane.addFiller();
			}

		}

		class AddMarkerListener implements ActionListener {
			private final IndicatorsCollectionPane pane;

			AddMarkerListener() {
				super();
				pane = IndicatorsCollectionPane.this;
			}

			@Override
			public void actionPerformed(ActionEvent ev) {
				pane.addMarker();
			}

		}
	}

}
