package com.belnevo.pelvorix.server;

/**
 * Values can be addressed either by series and point or by one flat index.
 */
public interface IDataArray {

  /**
   * @return the value that indicates that the underlying array contains at least one value.
   */
  boolean isNotEmpty();

  /**
   * @return the value that indicates that the array is shared.
   */
  boolean isShared();

  /**
   * Sets the shared flag of the array. @see isShared()
   */
  void setShared(boolean value);

  /**
   * @return the compact formula listener of the array.
   */
  CompactFormulaListener getCompactFormula();

  /**
   * Sets the compact formula listener of the array.
   */
  void setCompactFormula(CompactFormulaListener value);

  /**
   * @param series the series index.
   * @param point the point index.
   * @return a value from the underlying array with the matrix indices.
   *
   */
  double get(int series, int point);

  /**
   * @param series the series index.
   * @param point the point index.
   */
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
      Object result;
      if (value == null) {
        result = null;
      }
      else {
        if (value instanceof DataArray) {
          result = DataArray.Resolver.getNETObject(value);

        }
        else {
          throw new IllegalArgumentException();
        }


      }
      return result;
    }

    public static Object getAPIObject(Object value) {
      Object result;
      if (value == null) {
        result = null;
      }
      else {
        // Tests the internal DataArray, written in full because the public class of the same
        // simple name is in this package.
        if (value instanceof com.belnevo.pelvorix.server.internal.DataArray) {
          result = DataArray.Resolver.getAPIObject(value);

        }
        else {
          throw new IllegalArgumentException();
        }


      }
      return result;
    }

  }
}
