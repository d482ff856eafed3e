package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.System.Int32;

import java.awt.Dimension;

import javax.swing.BoxLayout;
import javax.swing.ButtonGroup;
import javax.swing.JComponent;

/**
 * Puts the components of a container control's children in the container's Swing component: where
 * every child has a size (as the dialog resources give them) each keeps its place, as in Windows
 * Forms; otherwise they are stacked top to bottom. The radio buttons among the children form one
 * group.
 */
final class ChildLayout
{
	private ChildLayout()
	{
	}

	static void place(JComponent panel, RuntimeContext owner, int insetRight, int insetBottom)
	{
		panel.removeAll();
		ButtonGroup radios = new ButtonGroup();
		RuntimeContext.ControlList children = owner.getControls();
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
			panel.setPreferredSize(new Dimension(right + insetRight, bottom + insetBottom));
		}
		else
		{
			panel.setLayout(new BoxLayout(panel, BoxLayout.Y_AXIS));
			panel.setPreferredSize(null);
		}
		panel.revalidate();
	}
}
