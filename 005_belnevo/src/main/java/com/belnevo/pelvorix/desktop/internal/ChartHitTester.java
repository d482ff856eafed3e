package com.belnevo.pelvorix.desktop.internal;

public abstract class ChartHitTester extends ChartElement4 {
}
