package com.belnevo.pelvorix.desktop;

import java.util.EventListener;

public interface CompactFormulaListener extends EventListener
{
  /**
   * Computes the value of one compacted point from the group of values that starts at
   * startIndex in the array; totalPoints is the count of points in it.
   */
  double compactFormulaHandler(IDataArray dataArray, int startIndex, int groupLength, int totalPoints);
}
