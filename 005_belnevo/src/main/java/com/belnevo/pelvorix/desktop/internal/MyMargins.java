package com.belnevo.pelvorix.desktop.internal;

import com.belnevo.sfxnet.System.Boolean;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.System.String;
import com.belnevo.sfxnet.internal.InsetsConverter;

/**
 * The printer's page margins (hundredths of an inch) as it keeps and persists them: Left, Right,
 * Top and Bottom, each 50 unless saved otherwise, as the printer starts with.
 */
public class MyMargins extends InsetsConverter implements IPersistable, java.io.Serializable
{
	private static final long serialVersionUID = 1L;

	public MyMargins(Int32 left, Int32 top, Int32 right, Int32 bottom)
	{
		super(left.mValue, top.mValue, right.mValue, bottom.mValue);
	}

	/** A copy of the four values; later changes to either object do not reach the other. */
	public MyMargins(InsetsConverter margins)
	{
		super(margins.getLeft(), margins.getTop(), margins.getRight(), margins.getBottom());
	}

	public void persist(Boolean storing, PersistenceContext context)
	{
		PersistenceContext.IntProperty p = new PersistenceContext.IntProperty(new String("Left"), new Int32(getLeft()), new Int32(50));
		context.exchange(p);
		setLeft(p.value.mValue);
		p = new PersistenceContext.IntProperty(new String("Right"), new Int32(getRight()), new Int32(50));
		context.exchange(p);
		setRight(p.value.mValue);
		p = new PersistenceContext.IntProperty(new String("Top"), new Int32(getTop()), new Int32(50));
		context.exchange(p);
		setTop(p.value.mValue);
		p = new PersistenceContext.IntProperty(new String("Bottom"), new Int32(getBottom()), new Int32(50));
		context.exchange(p);
		setBottom(p.value.mValue);
	}
}
