/*
 * Edits a gauge's linear scale list, creating LinearScale items and blocking actions that would
 * disturb a main scale. The pane is built lazily once and kept.
 */
package com.belnevo.pelvorix.gauge.beaninfo.editor;

import com.belnevo.beans.editors.ListEditorSupport;
import com.belnevo.beans.list.CollectionPane;
import com.belnevo.pelvorix.gauge.LinearScale;

public class LinearScaleCollectionPropertyEditor extends ListEditorSupport {

	@Override
    protected Object getNewCollectionItem() {
		return new LinearScale();
	}

	@Override
	public CollectionPane getCollectionPanel() {
		if (collectionPanel == null) {
			collectionPanel = new LinearScaleEditorsListPane();
			((EditorsListPane) collectionPanel).configurePane();
		}

		return (EditorsListPane) collectionPanel;
	}

	@SuppressWarnings("serial")
	protected class LinearScaleEditorsListPane extends EditorsListPane {

		protected LinearScaleEditorsListPane() {
			super();
		}

		@Override
		protected boolean canRemove() {
			if (!super.canRemove()) {
				return false;
			}

			// A main scale cannot be removed.
			return !isMainScale((LinearScale) getSelectedItem());
		}

		@Override
		protected boolean canMoveUp() {
			if (!super.canMoveUp()) {
				return false;
			}

			// Tests the item above the selection, so no scale moves up past a main scale: with
			// selection 2, index 1 is checked.
			final int selection = getList().getSelectedIndex();
			return !isMainScale((LinearScale) getListModel().getElementAt(selection - 1));
		}

		@Override
		protected boolean canMoveDown() {
			if (!super.canMoveDown()) {
				return false;
			}

			// A selected main scale cannot move down.
			return !isMainScale((LinearScale) getSelectedItem());
		}

		protected boolean isMainScale(LinearScale element) {
			// A null element counts as not main, so nothing is blocked on an empty selection.
			if (element == null) {
				return false;
			}
			return element.isMain();
		}
	}
}
