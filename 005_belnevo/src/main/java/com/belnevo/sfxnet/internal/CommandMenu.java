package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.System.Windows.Forms.Menu;

import java.awt.Point;

import javax.swing.JPopupMenu;

/**
 * A context menu of owner-drawn items, shown as a Swing popup menu over the control it is shown on.
 */
public class CommandMenu extends Menu
{
	private RuntimeContext sourceControl;

	/** The control the menu was last shown on (SourceControl). */
	public RuntimeContext getSourceControl()
	{
		return sourceControl;
	}

	/** Shows the menu at pos in control's coordinates; without a control's component nothing shows. */
	public void show(RuntimeContext control, Point pos)
	{
		sourceControl = control;
		if (control == null || control.getComponent() == null)
			return;
		JPopupMenu popup = new JPopupMenu();
		int i = 0;
		for (Menu item : getMenuItems().toList())
			popup.add(((OwnerDrawMenuItem) item).toSwing(i++));
		popup.show(control.getComponent(), pos.x, pos.y);
	}
}
