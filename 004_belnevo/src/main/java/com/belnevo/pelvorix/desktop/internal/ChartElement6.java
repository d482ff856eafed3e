package com.belnevo.pelvorix.desktop.internal;

/**
 * A chart element that reaches its chart through the chart's own class: the owner of such an
 * element (an axis) is always the internal Chart, which its pieces call the owner, the core or the
 * chart context.
 */
public abstract class ChartElement6 extends ChartElement
{
   public Chart getOwner()
   {
      return (Chart) getChart();
   }

   public Chart getCore()
   {
      return (Chart) getChart();
   }

   public Chart getChartContext()
   {
      return (Chart) getChart();
   }
}
