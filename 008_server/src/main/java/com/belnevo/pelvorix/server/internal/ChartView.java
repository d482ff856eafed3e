package com.belnevo.pelvorix.server.internal;

public class ChartView extends ChartModelBase {
    public ChartView(Chart chart, boolean forLayout, boolean forPaint) { }
    public ChartView(Chart chart, Canvas canvas) { }
    public ChartView(Canvas canvas) { }
}
