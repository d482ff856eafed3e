package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.System.Boolean;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.System.String;

import java.util.ArrayList;
import java.util.List;

import javax.swing.JComponent;

/**
 * The tip text of controls (.NET's Windows Forms ToolTip) on Swing's tool tips: setToolTip gives
 * the control's component the text (an empty text removes it). The delays follow AutomaticDelay
 * as in Windows Forms: the initial and reshow delays are the automatic delay and a fifth of it,
 * the tip stays up ten times as long. While inactive no tip is shown.
 */
public class ToolTip extends ComponentBase
{
	private final List<JComponent> components = new ArrayList<JComponent>();
	private boolean active = true;
	/** Swing shows tips whether or not the window is active, so this is kept only as set. */
	private boolean showAlways;
	private int initialDelay = 500;
	private int autoPopDelay = 5000;
	private int reshowDelay = 100;

	public void setShowAlways(Boolean value)
	{
		showAlways = value.mValue;
	}

	public void setActive(Boolean value)
	{
		active = value.mValue;
		if (!active)
		{
			for (JComponent c : components)
			{
				c.setToolTipText(null);
			}
		}
	}

	public void setAutomaticDelay(Int32 milliseconds)
	{
		initialDelay = milliseconds.mValue;
		autoPopDelay = 10 * milliseconds.mValue;
		reshowDelay = milliseconds.mValue / 5;
	}

	public Int32 getInitialDelay()
	{
		return new Int32(initialDelay);
	}

	public Int32 getAutoPopDelay()
	{
		return new Int32(autoPopDelay);
	}

	public Int32 getReshowDelay()
	{
		return new Int32(reshowDelay);
	}

	/** Gives the control the tip text; null or empty removes its tip. */
	public void setToolTip(AnimationHost control, String text)
	{
		JComponent c = control.getComponent();
		if (c == null)
		{
			return;
		}
		boolean empty = text == null || text.mValue.length() == 0;
		if (empty)
		{
			components.remove(c);
		}
		else if (!components.contains(c))
		{
			components.add(c);
		}
		c.setToolTipText(empty || !active ? null : text.mValue);
	}

	/** The tip's window style (1 a balloon); Swing draws one kind of tip, so it is kept as set. */
	public void setStyle(Int32 value)
	{
		style = value.mValue;
	}

	private int style;

	/** Shows the text as the control's tip now (the desktop chart's tip of the point under the mouse). */
	public void show(RuntimeContext control, String text)
	{
		setText(control.getComponent(), text);
	}

	/** As show; Swing places the tip beside the mouse, so the place is the one the tip takes there. */
	public void showAt(String text, RuntimeContext control, PointD place)
	{
		setText(control.getComponent(), text);
	}

	public void hide(RuntimeContext control)
	{
		setText(control.getComponent(), null);
	}

	/** Hides every tip shown; later tips show again. */
	public void deactivate()
	{
		for (JComponent c : components)
		{
			c.setToolTipText(null);
		}
		components.clear();
	}

	private void setText(JComponent c, String text)
	{
		if (c == null)
		{
			return;
		}
		boolean empty = text == null || text.mValue.length() == 0;
		if (empty)
		{
			components.remove(c);
		}
		else if (!components.contains(c))
		{
			components.add(c);
		}
		c.setToolTipText(empty || !active ? null : text.mValue);
	}

	/** Removes the tips this object gave. */
	@Override
	public void dispose()
	{
		for (JComponent c : components)
		{
			c.setToolTipText(null);
		}
		components.clear();
	}
}
