package com.belnevo.ui.swing.components;

import java.awt.Component;
import java.awt.Point;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.Icon;
import javax.swing.JButton;
import javax.swing.JPopupMenu;

/**
 * A button that opens a popup holding an input control, placed relative to its owner component.
 * Before showing, the control is brought up to date.
 */
public abstract class PopupTriggerButton extends JButton implements ActionListener
{
	private static final long serialVersionUID = 1L;

	private Component owner;
	private JPopupMenu popup;

	public PopupTriggerButton(Icon icon)
	{
		super(icon);
		addActionListener(this);
	}

	/** The component the popup is placed against. */
	public void setOwner(Component owner)
	{
		this.owner = owner;
	}

	/** The control the popup shows; asked for once. */
	protected abstract Component createInputContol();

	/** Brings the control up to date with the edited value, before the popup shows. */
	protected void updateInputContol()
	{
	}

	/** Where the popup shows, relative to the owner. */
	protected Point getPopupLocation(Component owner)
	{
		return new Point(0, owner.getHeight());
	}

	private void showPopup()
	{
		if (popup == null)
		{
			popup = new JPopupMenu();
			popup.add(createInputContol());
		}
		updateInputContol();
		Component invoker = owner == null ? this : owner;
		Point location = getPopupLocation(invoker);
		popup.show(invoker, location.x, location.y);
	}

	public void hidePopup()
	{
		if (popup != null)
			popup.setVisible(false);
	}

	public void actionPerformed(ActionEvent event)
	{
		showPopup();
	}
}
