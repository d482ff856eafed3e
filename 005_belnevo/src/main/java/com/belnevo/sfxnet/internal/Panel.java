package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.System.Boolean;

import java.awt.Dimension;

import javax.swing.JPanel;
import javax.swing.JScrollPane;

/**
 * A plain container of controls (.NET's Windows Forms Panel) on a Swing panel; with AutoScroll it
 * scrolls when its children reach past its size.
 */
public class Panel extends RuntimeContext
{
	private final JPanel panel = new JPanel()
	{
		private static final long serialVersionUID = 1L;

		@Override
		public void addNotify()
		{
			if (getComponentCount() != Panel.this.getControls().getCount().mValue)
			{
				performLayout();
			}
			super.addNotify();
		}
	};
	private final JScrollPane scroller = new JScrollPane(panel, JScrollPane.VERTICAL_SCROLLBAR_NEVER, JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);
	private Size autoScrollMargin = new Size(0, 0);
	private Size autoScrollMinSize = new Size(0, 0);

	public Panel()
	{
		scroller.setBorder(null);
		attachComponent(scroller);
	}

	@Override
	protected void performLayout()
	{
		ChildLayout.place(panel, this, autoScrollMargin.getWidth().mValue, autoScrollMargin.getHeight().mValue);
		Dimension d = panel.getPreferredSize();
		panel.setPreferredSize(new Dimension(Math.max(d.width, autoScrollMinSize.getWidth().mValue), Math.max(d.height, autoScrollMinSize.getHeight().mValue)));
	}

	public void setAutoScroll(Boolean value)
	{
		scroller.setVerticalScrollBarPolicy(value.mValue ? JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED : JScrollPane.VERTICAL_SCROLLBAR_NEVER);
		scroller.setHorizontalScrollBarPolicy(value.mValue ? JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED : JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);
	}

	/** The room kept free past the last child when scrolling. */
	public void setAutoScrollMargin(Size value)
	{
		autoScrollMargin = value;
	}

	/** The least size of the scrolled area. */
	public void setAutoScrollMinSize(Size value)
	{
		autoScrollMinSize = value;
	}
}
