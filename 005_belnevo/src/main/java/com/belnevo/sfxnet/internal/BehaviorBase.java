package com.belnevo.sfxnet.internal;

import javax.swing.JPanel;

/**
 * A control made of other controls (.NET's Windows Forms UserControl): the base of the desktop
 * chart's property pages, which lay out their labels, lists and check boxes on it. It shows on a
 * Swing panel that its children are put in when the layout resumes (or when the panel is first
 * shown); the rest of its behaviour is RuntimeContext's.
 */
public class BehaviorBase extends RuntimeContext
{
	private final JPanel panel = new JPanel()
	{
		private static final long serialVersionUID = 1L;

		@Override
		public void addNotify()
		{
			if (getComponentCount() != BehaviorBase.this.getControls().getCount().mValue)
			{
				performLayout();
			}
			super.addNotify();
		}
	};

	public BehaviorBase()
	{
		attachComponent(panel);
	}

	@Override
	protected void performLayout()
	{
		ChildLayout.place(panel, this, 8, 8);
	}
}
