package com.belnevo.sfxnet.internal;

/**
 * The value-type base under the name the desktop parts and the gauges give it (between IEnumValue
 * and ValueType, as CloneableBase is); all its behaviour is CloneableValue's. typedCopy() a copy; gk()
 * resets the fields, and a value type that overrides it is reached through reset() and the other
 * reset names too.
 */
public abstract class gk extends IEnumValue
{
	public gk typedCopy() { return (gk) duplicate(); }

	public void gk() { super.initFields(); }

	@Override
	public void initFields() { gk(); }
}
