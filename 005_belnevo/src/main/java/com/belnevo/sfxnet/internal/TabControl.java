package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.System.Boolean;
import com.belnevo.sfxnet.System.EventArgs;
import com.belnevo.sfxnet.System.Int32;

import java.awt.Insets;

import javax.swing.JTabbedPane;

/**
 * Pages shown one at a time under their tabs (.NET's Windows Forms TabControl) on a Swing
 * JTabbedPane: each child control is a page, its text the tab's caption. SelectedIndexChanged is
 * raised, with (this control, EventArgs), when another page is selected.
 */
public class TabControl extends RuntimeContext
{
	private final JTabbedPane tabs = new JTabbedPane()
	{
		private static final long serialVersionUID = 1L;

		@Override
		public void addNotify()
		{
			syncPages();
			super.addNotify();
		}
	};
	private MethodDelegate selectedIndexChanged;
	private boolean syncing;

	public TabControl()
	{
		tabs.addChangeListener(e ->
		{
			if (!syncing && selectedIndexChanged != null)
			{
				selectedIndexChanged.invokeTarget(this, new EventArgs());
			}
		});
		attachComponent(tabs);
	}

	/** Puts a tab in for each page added since the last time. */
	private void syncPages()
	{
		ControlList pages = getControls();
		syncing = true;
		try
		{
			for (int i = tabs.getTabCount(); i < pages.getCount().mValue; i++)
			{
				RuntimeContext page = pages.get(new Int32(i));
				tabs.addTab(page.getText() == null ? "" : page.getText().mValue, page.getComponent());
			}
		}
		finally
		{
			syncing = false;
		}
	}

	@Override
	protected void performLayout()
	{
		syncPages();
	}

	public Int32 getSelectedIndex()
	{
		syncPages();
		return new Int32(tabs.getSelectedIndex());
	}

	public void setSelectedIndex(Int32 value)
	{
		syncPages();
		tabs.setSelectedIndex(value.mValue);
	}

	public void addSelectedIndexChanged(MethodDelegate handler)
	{
		selectedIndexChanged = MethodDelegate.combine(selectedIndexChanged, handler);
	}

	public void setAlignment(TabAlignment.Value value)
	{
		int v = value.mValue;
		tabs.setTabPlacement(v == TabAlignment.Bottom.mUnderlyingValue.mValue ? JTabbedPane.BOTTOM : v == TabAlignment.Left.mUnderlyingValue.mValue ? JTabbedPane.LEFT : v == TabAlignment.Right.mUnderlyingValue.mValue ? JTabbedPane.RIGHT : JTabbedPane.TOP);
	}

	/** Swing draws tabs in one way only; button appearances keep the tabs' look. */
	public void setAppearance(TabAppearance.Value value)
	{
	}

	/** Swing sizes each tab by its caption. */
	public void setItemSize(Size value)
	{
	}

	/** The room around each tab's caption. */
	public void setPadding(PointD value)
	{
		tabs.putClientProperty("TabbedPane.tabInsets", new Insets(value.getY().mValue, value.getX().mValue, value.getY().mValue, value.getX().mValue));
	}

	/** Tool tips of the pages show over their tabs. */
	public void setShowToolTips(Boolean value)
	{
		javax.swing.ToolTipManager.sharedInstance().registerComponent(tabs);
		if (!value.mValue)
		{
			javax.swing.ToolTipManager.sharedInstance().unregisterComponent(tabs);
		}
	}
}
