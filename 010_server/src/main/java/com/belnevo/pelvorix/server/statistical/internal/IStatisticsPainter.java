/*
 * Declares what a study painter must supply: boxed Boolean and String state accessors, a few
 * setters, and two paint hooks that take a canvas, bounds, a flag and two Int32 values. The
 * default methods below only forward to the abstract accessors, so implementers supply just the
 * abstract members, and overriding an accessor also changes its alias. The nested class returns
 * the statistical assembly.
 */
package com.belnevo.pelvorix.server.statistical.internal;

import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms_Statistical;
import com.belnevo.pelvorix.server.internal.Canvas;
import com.belnevo.sfxnet.System.Drawing.Color;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.internal.Bounds;

  public interface IStatisticsPainter 
    {
      
      
      class AsObject
      {
        
        /**
         * Gets the assembly.
         * @return the assembly the assembly.
         */
        public static Assembly GetAssembly()
        {
          // Each call builds a new assembly object rather than returning a shared one.
          return (Assembly)new PelvoRix_WebForms_Statistical();
        }
      }
    	

      com.belnevo.sfxnet.System.Boolean isEnabled();

      Color getBorderColor();

      com.belnevo.sfxnet.System.String getTitle();

      com.belnevo.sfxnet.System.Boolean isSelected();

      /**
       * No matching getter exists here, so callers cannot read the expanded state back through
       * this interface.
       */
      void setExpanded(com.belnevo.sfxnet.System.Boolean value);

      com.belnevo.sfxnet.System.Boolean isLabelVisible();

      void setLabelVisible(com.belnevo.sfxnet.System.Boolean value);

      com.belnevo.sfxnet.System.Boolean isOutlined();

      void setOutlined(com.belnevo.sfxnet.System.Boolean value);

      com.belnevo.sfxnet.System.String getSeriesName(Int32 index);

      com.belnevo.sfxnet.System.Boolean PaintBefore(Canvas args, Bounds surface, com.belnevo.sfxnet.System.Boolean flag, Int32 first, Int32 second);

      com.belnevo.sfxnet.System.Boolean PaintAfter(Canvas args, Bounds surface, com.belnevo.sfxnet.System.Boolean flag, Int32 first, Int32 second);
      // The names the legend box reads the same settings by: a box with a check place for an
      // interactive study, filled with its colour while it is shown; bold and indent as stored.
      default com.belnevo.sfxnet.System.Boolean isChecked() { return isEnabled(); }
      /**
       * The coloured state comes from isSelected, while isChecked above uses isEnabled.
       */
      default com.belnevo.sfxnet.System.Boolean isColored() { return isSelected(); }
      default Color getColor() { return getBorderColor(); }
      default com.belnevo.sfxnet.System.String getText() { return getTitle(); }
      /**
       * Bold follows the outlined state and indent follows label visibility, so setOutlined and
       * setLabelVisible drive these two aliases.
       */
      default com.belnevo.sfxnet.System.Boolean isBold() { return isOutlined(); }
      default com.belnevo.sfxnet.System.Boolean isIndented() { return isLabelVisible(); }
      /**
       * Passes the index through unchanged to getSeriesName.
       */
      default com.belnevo.sfxnet.System.String getValueText(Int32 index) { return getSeriesName(index); }
    }
