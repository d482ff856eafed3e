package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.System.String;

import javax.swing.BorderFactory;
import javax.swing.JPanel;
import javax.swing.border.TitledBorder;

/**
 * A frame with a caption around a group of controls (.NET's Windows Forms GroupBox) on a Swing
 * panel with a titled border. The children are put in the panel when the layout resumes.
 */
public class GroupControl extends RuntimeContext
{
	private final TitledBorder border = BorderFactory.createTitledBorder("");
	private final JPanel panel = new JPanel()
	{
		private static final long serialVersionUID = 1L;

		@Override
		public void addNotify()
		{
			// Children added without a resumeLayout still show once the group is shown.
			if (getComponentCount() != GroupControl.this.getControls().getCount().mValue)
			{
				performLayout();
			}
			super.addNotify();
		}
	};

	public GroupControl()
	{
		panel.setBorder(border);
		attachComponent(panel);
	}

	@Override
	protected void performLayout()
	{
		ChildLayout.place(panel, this, 8, 8);
	}

	@Override
	public void setText(String value)
	{
		super.setText(value);
		border.setTitle(value == null ? "" : value.mValue);
		panel.repaint();
	}
}
