package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.System.Boolean;
import com.belnevo.sfxnet.System.Int32;

import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.Window;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.BoxLayout;
import javax.swing.ButtonGroup;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;
import javax.swing.border.EmptyBorder;

/**
 * A dialog window (.NET's Windows Forms Form) on Swing: its child controls sit in a panel at the
 * places they were given (or, without places, top to bottom), which showDialog puts in a modal
 * JDialog over the owner's window. The radio buttons among the children form one group, as radio
 * buttons in one Windows Forms container do.
 * A button with a dialog result sets that result and closes the dialog; closing it any other way
 * gives Cancel.
 */
public class Form extends RuntimeContext
{
	private final JPanel panel = new JPanel();
	private transient JDialog dialog;
	private DialogResult.Underlying dialogResult = DialogResult.Cancel.mUnderlyingValue.copy();
	private DockStyle.Underlying dockStyle = DockStyle.None.mUnderlyingValue.copy();
	private boolean maximizeBox = true;
	private boolean minimizeBox = true;
	private boolean showInTaskbar = true;
	private boolean fixedBorder;
	private boolean controlBox = true;
	private boolean autoScroll;
	private FormStartPosition.Value startPosition = FormStartPosition.CenterParent.mUnderlyingValue.copy();
	private Size clientSize;
	private Size minimumSize;
	private Size maximumSize;
	private Size autoScrollMinSize;
	private Icon icon;

	public Form()
	{
		panel.setLayout(new BoxLayout(panel, BoxLayout.Y_AXIS));
		panel.setBorder(new EmptyBorder(8, 8, 8, 8));
		attachComponent(panel);
	}

	/**
	 * The children are laid out only when the dialog is shown, so there is no layout to hold back
	 * while the form is being built.
	 */
	public void suspendLayout()
	{
	}

	/** A form is a window of its own, so its dock style is kept as set and docks nothing. */
	public void setDockStyle(DockStyle.Underlying value)
	{
		dockStyle = value.copy();
	}

	/** With a maximize or minimize box the dialog can be resized. */
	public void setMaximizeBox(Boolean value)
	{
		maximizeBox = value.mValue;
	}

	public void setMinimizeBox(Boolean value)
	{
		minimizeBox = value.mValue;
	}

	/** A Swing dialog owned by a window shows the owner's icon, so the form has none to hide. */
	public void setShowIcon(Boolean value)
	{
	}

	/** A form kept out of the taskbar is shown as a dialog owned by the owner's window. */
	public void setShowInTaskbar(Boolean value)
	{
		showInTaskbar = value.mValue;
	}

	public DialogResult.Underlying getDialogResult()
	{
		return dialogResult;
	}

	/** Setting a result while the dialog is shown closes it, as in Windows Forms. */
	public void setDialogResult(DialogResult.Underlying value)
	{
		dialogResult = value.copy();
		close();
	}

	/**
	 * Shows the form as a modal dialog over the window of the owner's component and returns how it
	 * was closed.
	 */
	public DialogResult.Underlying showDialog(AnimationHost owner)
	{
		return showOver(owner == null ? null : owner.getComponent());
	}

	/**
	 * Shows the form as a modal dialog over the window of the owner control and returns how it was
	 * closed.
	 */
	public DialogResult.Underlying showModal(RuntimeContext owner)
	{
		return showOver(owner == null ? null : owner.getComponent());
	}

	private DialogResult.Underlying showOver(javax.swing.JComponent ownerComponent)
	{
		Window window = ownerComponent == null ? null : SwingUtilities.getWindowAncestor(ownerComponent);
		dialogResult = DialogResult.Cancel.mUnderlyingValue.copy();
		layoutChildren();
		dialog = new JDialog(showInTaskbar ? null : window, getText() == null ? "" : getText().mValue, Dialog.ModalityType.APPLICATION_MODAL);
		dialog.setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);
		dialog.setResizable(maximizeBox || minimizeBox);
		if (fixedBorder)
		{
			dialog.setResizable(false);
		}
		if (!controlBox)
		{
			dialog.setDefaultCloseOperation(JDialog.DO_NOTHING_ON_CLOSE);
		}
		if (clientSize != null && !autoScroll)
		{
			panel.setPreferredSize(new Dimension(clientSize.getWidth().mValue, clientSize.getHeight().mValue));
		}
		if (autoScroll && autoScrollMinSize != null)
		{
			Dimension d = panel.getPreferredSize();
			panel.setPreferredSize(new Dimension(Math.max(d.width, autoScrollMinSize.getWidth().mValue), Math.max(d.height, autoScrollMinSize.getHeight().mValue)));
		}
		dialog.setContentPane(autoScroll ? new javax.swing.JScrollPane(panel) : panel);
		if (autoScroll && clientSize != null)
		{
			((javax.swing.JScrollPane) dialog.getContentPane()).getViewport().setPreferredSize(new Dimension(clientSize.getWidth().mValue, clientSize.getHeight().mValue));
		}
		if (icon != null && icon.getImage() != null)
		{
			dialog.setIconImage(icon.getImage());
		}
		dialog.addWindowListener(new WindowAdapter()
		{
			@Override
			public void windowClosed(WindowEvent e)
			{
				dialog = null;
			}
		});
		dialog.pack();
		if (minimumSize != null)
		{
			dialog.setMinimumSize(new Dimension(minimumSize.getWidth().mValue, minimumSize.getHeight().mValue));
		}
		if (maximumSize != null && maximumSize.getWidth().mValue > 0 && maximumSize.getHeight().mValue > 0)
		{
			dialog.setMaximumSize(new Dimension(maximumSize.getWidth().mValue, maximumSize.getHeight().mValue));
		}
		dialog.setLocationRelativeTo(window);
		if (startPosition.mValue == FormStartPosition.CenterScreen.mUnderlyingValue.mValue)
		{
			dialog.setLocationRelativeTo(null);
		}
		else if (startPosition.mValue == FormStartPosition.Manual.mUnderlyingValue.mValue)
		{
			dialog.setLocation(getOffsetX().mValue, getOffsetY().mValue);
		}
		dialog.setVisible(true);
		return dialogResult;
	}

	/** The icon of the dialog's title bar. */
	public void setIcon(Icon value)
	{
		icon = value;
	}

	/** A fixed border keeps the dialog from being resized. */
	public void setFormBorderStyle(FormBorderStyle.Value value)
	{
		fixedBorder = value.mValue != FormBorderStyle.Sizable.mUnderlyingValue.mValue && value.mValue != FormBorderStyle.SizableToolWindow.mUnderlyingValue.mValue;
	}

	public void setBorderStyle(FormBorderStyle.Value value) { setFormBorderStyle(value); }

	/** Without a control box the dialog has no way to be closed but its own buttons. */
	public void setControlBox(Boolean value)
	{
		controlBox = value.mValue;
	}

	/** Where the dialog shows: over its owner (the default), in the middle of the screen, or at the form's location. */
	public void setStartPosition(FormStartPosition.Value value)
	{
		startPosition = value.copy();
	}

	/** The size of the dialog's inside, which then wins over the size its children need. */
	public void setClientSize(Size value)
	{
		clientSize = value;
	}

	public void setMinimumSize(Size value)
	{
		minimumSize = value;
	}

	/** A maximum of 0 by 0 means no maximum, as in Windows Forms. */
	public void setMaximumSize(Size value)
	{
		maximumSize = value;
	}

	/** With AutoScroll the dialog scrolls when its children reach past its size. */
	public void setAutoScroll(Boolean value)
	{
		autoScroll = value.mValue;
	}

	/**
	 * The room past the last child when scrolling: the panel's size already leaves a margin past
	 * the last of them.
	 */
	public void setAutoScrollMargin(Size value)
	{
	}

	/** The least size of the scrolled area. */

	public void setAutoScrollMinSize(Size value)
	{
		autoScrollMinSize = value;
	}

	/**
	 * The resolution the layout was made for and how to scale by it: the dialog's controls are
	 * scaled to the screen when they are built (PropertyFrame.applyControlProperties), so Swing
	 * lays out what it is given.
	 */
	public void setAutoScaleDimensions(SizeF value)
	{
	}

	public void setAutoScaleMode(AutoScaleMode.Value value)
	{
	}

	public void setAutoScale(Boolean value)
	{
	}

	/** A decorated Swing dialog cannot be see-through, so the dialog stays opaque. */
	public void setOpacity(com.belnevo.sfxnet.System.Double value)
	{
	}

	/** Closes the dialog if it is shown. */
	public void close()
	{
		JDialog shown = dialog;
		if (shown != null)
		{
			dialog = null;
			shown.dispose();
		}
	}

	/**
	 * Puts the children in the panel: where every child has a size (as the form's resources give
	 * them) each keeps its place, as in Windows Forms; otherwise they are stacked top to bottom.
	 */
	private void layoutChildren()
	{
		panel.removeAll();
		ButtonGroup radios = new ButtonGroup();
		ControlList children = getControls();
		boolean placed = children.getCount().mValue > 0;
		int right = 0;
		int bottom = 0;
		for (int i = 0; i < children.getCount().mValue; i++)
		{
			RuntimeContext child = children.get(new Int32(i));
			placed &= child.getWidth().mValue > 0 && child.getHeight().mValue > 0;
			right = Math.max(right, child.getOffsetX().mValue + child.getWidth().mValue);
			bottom = Math.max(bottom, child.getOffsetY().mValue + child.getHeight().mValue);
			if (child.getComponent() != null)
			{
				panel.add(child.getComponent());
			}
			if (child instanceof RadioButton)
			{
				radios.add(((RadioButton) child).getButton());
			}
		}
		if (placed)
		{
			panel.setLayout(null);
			panel.setPreferredSize(new Dimension(right + 12, bottom + 12));
		}
		else
		{
			panel.setLayout(new BoxLayout(panel, BoxLayout.Y_AXIS));
			panel.setPreferredSize(null);
		}
	}

	@Override
	public void dispose()
	{
		dispose(new Boolean(true));
	}

	/** Closes the dialog; with disposing true the child controls are disposed too. */
	protected void dispose(Boolean disposing)
	{
		close();
		if (disposing.mValue)
		{
			super.dispose();
		}
	}
}
