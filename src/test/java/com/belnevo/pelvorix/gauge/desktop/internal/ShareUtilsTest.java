/*
 * Checks that ShareUtils brings angles into a single turn, measures a point's angle, and resolves
 * a manifest resource name to a class-path file or to null.
 */
package com.belnevo.pelvorix.gauge.desktop.internal;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;

import com.belnevo.sfxnet.System.Double;
import com.belnevo.sfxnet.System.Single;
import com.belnevo.sfxnet.System.String;
import com.belnevo.sfxnet.internal.PointF;
import org.junit.jupiter.api.Test;

/** The gauges' shared helpers: angles into 0..360, and manifest resource names to class-path files. */
class ShareUtilsTest
{
	@Test
	void anglesAreBroughtIntoOneTurn()
	{
		// -90 + 360 gives 270, and 450 - 360 gives 90.
		assertEquals(270f, ShareUtils.normalizeDegrees(new Double(-90)).mValue);
		assertEquals(90f, ShareUtils.normalizeDegrees(new Double(450)).mValue);
		// The point (-1, 1) lies at 135 degrees, the same as atan2(1, -1).
		assertEquals(135f, ShareUtils.computeAngle(new PointF(new Single(-1f), new Single(1f))).mValue);
	}

	@Test
	void manifestNameFindsClassPathFile()
	{
		// A shipped file is found; a name with no class-path file returns null instead of
		// throwing.
		assertNotNull(ShareUtils.getResource(new String("Needle20.svg")));
		assertNull(ShareUtils.getResource(new String("missing.png")));
	}
}
