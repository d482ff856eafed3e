/*
 * Checks RoundedValue.toInt32 on Single and Double inputs: halves go to the even neighbour, and
 * values that do not fit an Int32 throw OverflowException.
 */
package com.belnevo.pelvorix.gauge.desktop.internal;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.belnevo.sfxnet.System.Double;
import com.belnevo.sfxnet.System.Single;
import com.belnevo.sfxnet.internal.OverflowException;
import org.junit.jupiter.api.Test;

/** Rounding to whole numbers as .NET's Convert.ToInt32 does. */
class RoundedValueTest
{
	@Test
	void halvesGoToTheEvenNeighbour()
	{
		// 2.5 lies between 2 and 3 and goes to 2; 3.5 goes to 4; -2.5 goes to -2, not -3.
		assertEquals(2, new RoundedValue(new Single(2.5f)).toInt32().mValue);
		assertEquals(4, new RoundedValue(new Double(3.5)).toInt32().mValue);
		assertEquals(-2, new RoundedValue(new Double(-2.5)).toInt32().mValue);
	}

	@Test
	void outOfRangeOverflows()
	{
		// 3e9 is above Int32's maximum of 2147483647. NaN has no integer value, so it overflows as
		// well.
		assertThrows(OverflowException.class, () -> new RoundedValue(new Double(3e9)).toInt32());
		assertThrows(OverflowException.class, () -> new RoundedValue(new Double(java.lang.Double.NaN)).toInt32());
	}
}
