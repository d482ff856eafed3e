package com.belnevo.pelvorix.desktop;

/**
 * A two-dimensional array of chart values (series by point), as DataArray offers it.
 */
public interface IDataArray {
  boolean isNotEmpty();

  boolean isShared();

  void setShared(boolean value);

  CompactFormulaListener getCompactFormula();

  void setCompactFormula(CompactFormulaListener value);

  double get(int series, int point);

  void set(int series, int point, double value);

  double get(int index);

  void set(int index, double value);

  void clear();

  public static class Resolver {

    /**
     * Only the public DataArray is accepted. Null maps to null, and any other type throws
     * IllegalArgumentException.
     */
    public static Object getNETObject(Object value) {
      if (value == null) {
        return null;
      }
      if (value instanceof DataArray) {
        return DataArray.Resolver.getNETObject(value);
      }
      throw new IllegalArgumentException();
    }

    /**
     * Only the internal DataArray is accepted; it is wrapped in a public DataArray.
     */
    public static Object getAPIObject(Object value) {
      if (value == null) {
        return null;
      }
      if (value instanceof com.belnevo.pelvorix.desktop.internal.DataArray) {
        return DataArray.Resolver.getAPIObject(value);
      }
      throw new IllegalArgumentException();
    }
  }
}
