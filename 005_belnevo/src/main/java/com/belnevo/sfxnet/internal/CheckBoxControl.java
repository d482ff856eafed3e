package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.System.Boolean;
import com.belnevo.sfxnet.System.Drawing.Image;
import com.belnevo.sfxnet.System.EventArgs;
import com.belnevo.sfxnet.System.String;

import javax.swing.JCheckBox;
import javax.swing.SwingConstants;

/**
 * A check box (.NET's Windows Forms CheckBox) on a Swing JCheckBox. A three-state box goes
 * Unchecked, Checked, Indeterminate on clicks; Checked reads true for both Checked and
 * Indeterminate, as in Windows Forms, and Indeterminate shows as a selected box (Swing draws no
 * third state). CheckedChanged is raised, with (this box, EventArgs), when Checked changes.
 */
public class CheckBoxControl extends RuntimeContext
{
	private final JCheckBox box = new JCheckBox();
	private CheckStateKind.Value checkState = CheckStateKind.Unchecked.mUnderlyingValue.copy();
	private boolean threeState;
	private boolean updating;
	private MethodDelegate checkedChanged;

	public CheckBoxControl()
	{
		box.addItemListener(e ->
		{
			if (!updating)
			{
				onClicked();
			}
		});
		attachComponent(box);
	}

	private void onClicked()
	{
		int next;
		if (threeState)
		{
			next = (checkState.mValue + 1) % 3;
		}
		else
		{
			next = box.isSelected() ? CheckStateKind.Checked.mUnderlyingValue.mValue : CheckStateKind.Unchecked.mUnderlyingValue.mValue;
		}
		setCheckState(new CheckStateKind.Value(next));
	}

	public Boolean isChecked()
	{
		return new Boolean(checkState.mValue != CheckStateKind.Unchecked.mUnderlyingValue.mValue);
	}

	public Boolean getChecked() { return isChecked(); }

	public void setChecked(Boolean value)
	{
		setCheckState(value.mValue ? CheckStateKind.Checked.mUnderlyingValue : CheckStateKind.Unchecked.mUnderlyingValue);
	}

	public CheckStateKind.Value getCheckState()
	{
		return checkState;
	}

	public void setCheckState(CheckStateKind.Value value)
	{
		boolean wasChecked = isChecked().mValue;
		checkState = value.copy();
		updating = true;
		try
		{
			box.setSelected(checkState.mValue != CheckStateKind.Unchecked.mUnderlyingValue.mValue);
		}
		finally
		{
			updating = false;
		}
		if (wasChecked != isChecked().mValue && checkedChanged != null)
		{
			checkedChanged.invokeTarget(this, new EventArgs());
		}
	}

	public Boolean isThreeState()
	{
		return new Boolean(threeState);
	}

	public void setThreeState(Boolean value)
	{
		threeState = value.mValue;
	}

	public void addCheckedChanged(MethodDelegate handler)
	{
		checkedChanged = MethodDelegate.combine(checkedChanged, handler);
	}

	@Override
	public void setText(String value)
	{
		super.setText(value);
		box.setText(value == null ? "" : value.mValue);
	}

	/** Button appearance shows the box as a push button that stays down while checked. */
	public void setAppearance(Appearance.Value value)
	{
		box.setBorderPainted(value.mValue == Appearance.Button.mUnderlyingValue.mValue);
		box.setHorizontalAlignment(value.mValue == Appearance.Button.mUnderlyingValue.mValue ? SwingConstants.CENTER : SwingConstants.LEADING);
	}

	/** The place of the box against the text. */
	public void setCheckAlign(ContentAlignment.Underlying value)
	{
		int h = ContentLayout.horizontal(value);
		box.setHorizontalTextPosition(h == SwingConstants.RIGHT ? SwingConstants.LEFT : SwingConstants.RIGHT);
	}

	/** Flat and popup styles draw no raised border. */
	public void setFlatStyle(FlatStyle.Value value)
	{
		box.setBorderPainted(value.mValue != FlatStyle.Flat.mUnderlyingValue.mValue && value.mValue != FlatStyle.Popup.mUnderlyingValue.mValue);
	}

	public void setImage(Image value)
	{
		box.setIcon(ContentLayout.icon(value));
	}

	public void setImageAlign(ContentAlignment.Underlying value)
	{
		ContentLayout.setImageAlign(box, value);
	}

	public void setTextAlign(ContentAlignment.Underlying value)
	{
		ContentLayout.setTextAlign(box, value);
	}

	/** The control has no image list, so an image index selects nothing; setImage gives the image. */
	public void setImageIndex(com.belnevo.sfxnet.System.Int32 value)
	{
	}
}
