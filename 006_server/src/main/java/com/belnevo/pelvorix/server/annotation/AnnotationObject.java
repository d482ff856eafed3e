package com.belnevo.pelvorix.server.annotation;

import com.belnevo.AnchorStyles;
import com.belnevo.HatchStyle;
import com.belnevo.StringAlignment;
import com.belnevo.pelvorix.server.AxisX;
import com.belnevo.pelvorix.server.AxisY;
import com.belnevo.pelvorix.server.DataUnit;
import com.belnevo.pelvorix.server.Line;
import com.belnevo.pelvorix.server.internal.annotation.AnnotationBase;
import com.belnevo.pelvorix.server.internal.annotation.PictureAnnotation;
import com.belnevo.pelvorix.server.internal.annotation.AnnotationRect;
import com.belnevo.pelvorix.server.internal.annotation.GroupAnnotation;
import com.belnevo.pelvorix.server.internal.ChartDateValue;
import com.belnevo.pelvorix.server.Link;
import com.belnevo.sfxnet.internal.TypeRegistry;
import com.belnevo.sfxnet.internal.ObjectResolver;

import java.awt.Color;
import java.awt.Rectangle;
import java.util.EnumSet;

/**
 * The AnnotationObject is an abstract base class for annotation objects.
 */

public abstract class AnnotationObject {

// Implementation

	protected AnnotationBase core = null;

	static {
		// Runs once when the class is initialized, so the pairing of AnnotationObject with
		// AnnotationBase is registered before any instance or resolver lookup uses it.
		Resolver.init();
	}

	/**
	 * Every accessor delegates to core, so netCore must not be null; its back-reference is written
	 * on the next line.
	 */
	public AnnotationObject(AnnotationBase netCore) {
		core = netCore;
		// This back-reference lets Resolver.getAPIObject hand back this same wrapper for the core
		// instead of building a second one, so one core keeps one wrapper.
		core.mApiObject = this;
	}

	/**
	 * Converts the AnnotationObject to its string representation.
	 */
	public String toString() {
		return core.ToString();
	}

	/**
	 * Determines whether the passed object is equivalent to this. If the passed object is an instance of AnnotationObject and it is equivalent to this, then this method value is true.
	 */
	public boolean equals(Object pOther) {
		// Null or any object that is not an AnnotationObject yields false before the core is
		// touched; equality is then decided by the cores, not by wrapper identity.
		AnnotationObject apiotherObj = ((pOther instanceof AnnotationObject) ? (AnnotationObject) pOther: null);
		if (apiotherObj == null)
			return false;
		return core.Equals(apiotherObj.core);
	}

	/**
	 * Specifies whether the annotation can be modified by the user during run-time.
	 */
	public boolean isAllowModify() {
		return core.isAllowModify();
	}

	/**
	 * Specifies whether the annotation can be modified by the user during run-time.
	 */
	public void setAllowModify(boolean value) {
		core.setAllowModify(value);
	}

	/**
	 * Specifies whether the annotation can be moved by the user during run-time.
	 */
	public boolean isAllowMove() {
		return core.isAllowMove();
	}

	/**
	 * Specifies whether the annotation can be moved by the user during run-time.
	 */
	public void setAllowMove(boolean value) {
		core.setAllowMove(value);
	}

	/**
	 * Specifies which borders of the annotation are anchored to the borders of the plot area (auto-movable settings).
	 */
	public EnumSet<AnchorStyles> getAnchor() {
		return AnchorStyles.getEnumSetValue(core.getAnchor());
	}

	/**
	 * Specifies which borders of the annotation are anchored to the borders of the plot area (auto-movable settings).
	 * @throws IllegalArgumentException when value is null.
	 */
	public void setAnchor(EnumSet<AnchorStyles> value) {
		// Only null is rejected here; an empty set is passed on to the core as it is.
		if (value == null) {
			throw new IllegalArgumentException();
		}
		core.setAnchor(AnchorStyles.getUnderlyingValue(value));
	}

	/**
	 * Gets the container object for properties that characterize the border of the annotation object.
	 */
	public Line getBorder() {
		return (Line) Line.Resolver.getAPIObject(core.getBorder());
	}

	/**
	 * Sets the container object for properties that characterize the border of the annotation object.
	 */
	public void setBorder(Line value) {
		core.setBorder((com.belnevo.pelvorix.server.internal.Line) Line.Resolver.getNETObject(value));
	}

	/**
	 * Specifies the color used to paint the annotation object.
	 */
	public Color getColor() {
		return com.belnevo.sfxnet.System.Drawing.Color.Resolver.getAPIObject(core.getColor());
	}

	/**
	 * Specifies the color used to paint the annotation object.
	 */
	public void setColor(Color value) {
		core.setColor(com.belnevo.sfxnet.System.Drawing.Color.Resolver.getNETObject(value));
	}

	/**
	 * Specifies the height of the annotation object in pixels.
	 */
	public int getHeight() {
		return core.getHeight();
	}

	/**
	 * Specifies the height of the annotation object in pixels.
	 */
	public void setHeight(int value) {
		core.setHeight(value);
	}

	/**
	 * Specifies the horizontal location of the left edge of the annotation object relative to the left edge of the Chart Control in pixels.
	 */
	public int getLeft() {
		return core.getLeft();
	}

	/**
	 * Specifies the horizontal location of the left edge of the annotation object relative to the left edge of the Chart Control in pixels.
	 */
	public void setLeft(int value) {
		core.setLeft(value);
	}

	/**
	 * Gets the link associated with the annotation.
	 */
	public Link getLink() {
		return (Link) Link.Resolver.getAPIObject(core.getLink());
	}

	/**
	 * Specifies/enumerates attributes (position, size, etc.) of the annotation object.
	 */
	public Rectangle getObjectBounds() {
		return com.belnevo.sfxnet.System.Drawing.Rectangle.Resolver.getAPIObject(core.getObjectBounds());
	}

	/**
	 * Specifies/enumerates attributes (position, size, etc.) of the annotation object.
	 */
	public void setObjectBounds(Rectangle value) {
		core.setObjectBounds(com.belnevo.sfxnet.System.Drawing.Rectangle.Resolver.getNETObject(value));
	}

	/**
	 * Specifies whether the annotation is painted on top of the plot area (false) or behind the plot area (true).
	 */
	public boolean isPaintBefore() {
		return core.isPaintBefore();
	}

	/**
	 * Specifies whether the annotation is painted on top of the plot area (false) or behind the plot area (true).
	 */
	public void setPaintBefore(boolean value) {
		core.setPaintBefore(value);
	}

	/**
	 * Specifies the hatch style pattern that is used to render the interior of the annotation object.
	 */
	public HatchStyle getPattern() {
		return HatchStyle.getEnumValue(core.getPattern());
	}

	/**
	 * Specifies the hatch style pattern that is used to render the interior of the annotation object.
	 * @throws IllegalArgumentException when value is null.
	 */
	public void setPattern(HatchStyle value) {
		// Checked first because calling getUnderlyingValue on null would fail with a
		// NullPointerException instead of the documented IllegalArgumentException.
		if (value == null) {
			throw new IllegalArgumentException();
		}
		core.setPattern(value.getUnderlyingValue());
	}

	/**
	 * Specifies whether the annotation is painted within the plot area of the diagram (true) or within the full diagram area (false).
	 */
	public boolean isPlotAreaOnly() {
		return core.isPlotAreaOnly();
	}

	/**
	 * Specifies whether the annotation is painted within the plot area of the diagram (true) or within the full diagram area (false).
	 */
	public void setPlotAreaOnly(boolean value) {
		core.setPlotAreaOnly(value);
	}

	/**
	 * Contains additional data ("Tag") that can be attached to the annotation object.
	 */
	public Object getTag() {
		return com.belnevo.sfxnet.System.Object.Resolver.getAPIObject(core.getTag());
	}

	/**
	 * Contains additional data ("Tag") that can be attached to the annotation object.
	 */
	public void setTag(Object value) {
		core.setTag(com.belnevo.sfxnet.System.Object.Resolver.getNETObject(value));
	}

	/**
	 * Specifies the vertical location of the top edge of the annotation object relative to the top edge of the Chart Control in pixels.
	 */
	public int getTop() {
		return core.getTop();
	}

	/**
	 * Specifies the vertical location of the top edge of the annotation object relative to the top edge of the Chart Control in pixels.
	 */
	public void setTop(int value) {
		core.setTop(value);
	}

	/**
	 * Specifies whether the annotation is visible.
	 */
	public boolean isVisible() {
		return core.isVisible();
	}

	/**
	 * Specifies whether the annotation is visible.
	 */
	public void setVisible(boolean value) {
		core.setVisible(value);
	}

	/**
	 * Specifies the width of the annotation object in pixels.
	 */
	public int getWidth() {
		return core.getWidth();
	}

	/**
	 * Specifies the width of the annotation object in pixels.
	 */
	public void setWidth(int value) {
		core.setWidth(value);
	}

	/**
	 * Priority linkage of annotation with data units.
	 */
	public void attach(DataUnit xUnit, DataUnit yUnit) {
		// Both wrappers are unwrapped to core ChartDateValue objects; the cast fails with
		// ClassCastException if the DataUnit resolver returns any other type.
		core.attachTo((ChartDateValue) DataUnit.Resolver.getNETObject(xUnit), (ChartDateValue) DataUnit.Resolver.getNETObject(yUnit));
	}

	/**
	 * Priority linkage of annotation with data units.
	 */
	public void attach(double nXUnit, double nYUnit) {
		// Raw numbers are turned into ChartDateValue with of, so this overload reaches the
		// same core attachTo as the DataUnit overload.
		core.attachTo(ChartDateValue.of(nXUnit), ChartDateValue.of(nYUnit));
	}

	/**
	 * Priority linkage of annotation with fixed locations within the chart.
	 */
	public void attach(double nXValue1, double nYValue1, double nXValue2, double nYValue2) {
		// The core receives the two corner pairs in x1, y1, x2, y2 order; swapping arguments pairs
		// the wrong values.
		core.attachToValues(nXValue1, nYValue1, nXValue2, nYValue2);
	}

	/**
	 * Priority linkage of annotation with data units and the specified axes.
	 */
	public void attach(DataUnit xUnit, DataUnit yUnit, AxisX xAxis, AxisY yAxis) {
		core.attachToAxes((ChartDateValue) DataUnit.Resolver.getNETObject(xUnit), (ChartDateValue) DataUnit.Resolver.getNETObject(yUnit), (com.belnevo.pelvorix.server.internal.AxisX) AxisX.Resolver.getNETObject(xAxis), (com.belnevo.pelvorix.server.internal.AxisY) AxisY.Resolver.getNETObject(yAxis));
	}

	/**
	 * Priority linkage of annotation with aligned fixed points within the chart.
	 * @throws IllegalArgumentException when nXAlignment is null.
	 * @throws IllegalArgumentException when nYAlignment is null.
	 */
	public void attach(StringAlignment nXAlignment, double nXValue1, StringAlignment nYAlignment, double nYValue1) {
		// Both alignments are checked before the core is called, so a null in either one leaves
		// the current attachment unchanged.
		if (nXAlignment == null) {
			throw new IllegalArgumentException();
		}
		if (nYAlignment == null) {
			throw new IllegalArgumentException();
		}
		core.attachToPoints(nXAlignment.getUnderlyingValue(), nXValue1, nYAlignment.getUnderlyingValue(), nYValue1);
	}

	/**
	 * Priority linkage of annotation with a fixed rectangle within the chart.
	 */
	public void attach(DataUnit xUnit1, DataUnit yUnit1, DataUnit xUnit2, DataUnit yUnit2, AxisX xAxis, AxisY yAxis) {
		// Argument order must stay x1, y1, x2, y2, then the axes, matching attachToRange.
		core.attachToRange((ChartDateValue) DataUnit.Resolver.getNETObject(xUnit1), (ChartDateValue) DataUnit.Resolver.getNETObject(yUnit1), (ChartDateValue) DataUnit.Resolver.getNETObject(xUnit2), (ChartDateValue) DataUnit.Resolver.getNETObject(yUnit2), (com.belnevo.pelvorix.server.internal.AxisX) AxisX.Resolver.getNETObject(xAxis), (com.belnevo.pelvorix.server.internal.AxisY) AxisY.Resolver.getNETObject(yAxis));
	}

	/**
	 * Priority linkage of annotation with aligned fixed points within the chart and the specified axes.
	 * @throws IllegalArgumentException when nXAlignment is null.
	 * @throws IllegalArgumentException when nYAlignment is null.
	 */
	public void attach(StringAlignment nXAlignment, double nXValue1, StringAlignment nYAlignment, double nYValue1, AxisX xAxis, AxisY yAxis) {
		if (nXAlignment == null) {
			throw new IllegalArgumentException();
		}
		if (nYAlignment == null) {
			throw new IllegalArgumentException();
		}
		core.attachToPointAligned(nXAlignment.getUnderlyingValue(), nXValue1, nYAlignment.getUnderlyingValue(), nYValue1, (com.belnevo.pelvorix.server.internal.AxisX) AxisX.Resolver.getNETObject(xAxis), (com.belnevo.pelvorix.server.internal.AxisY) AxisY.Resolver.getNETObject(yAxis));
	}

	/**
	 * Clearing references to axes and removing links with data units.
	 */
	public void detach() {
		// Uses resetAttachInfo, which differs from the resetAttachment call made by refresh.
		core.resetAttachInfo();
	}

	/**
	 * Turns the annotation object upside down.
	 */
	public void flip(boolean plotAreaOnly) {
		core.flipVertical(plotAreaOnly);
	}

	/**
	 * Refreshes the annotation.
	 */
	public void refresh() {
		// Uses resetAttachment, which differs from the resetAttachInfo call made by detach.
		core.resetAttachment();
	}

	/**
	 * Resets the allow modify to its default value.
	 */
	public void resetAllowModify() {
		core.resetAllowModify();
	}

	/**
	 * Resets the allow move to its default value.
	 */
	public void resetAllowMove() {
		core.resetAllowMove();
	}

	/**
	 * Resets the anchor styles to its default value.
	 */
	public void resetAnchor() {
		core.resetAnchor();
	}

	/**
	 * Resets the object bounds property to its default value.
	 */
	public void resetBoundsNormalized() {
		core.resetBoundsNormalized();
	}

	/**
	 * Resets the color, used to paint the annotation object, to its default value.
	 */
	public void resetColor() {
		core.resetColor();
	}

	/**
	 * Resets the value that indicates whether the annotation is painted on top of the plot area to its default value.
	 */
	public void resetPaintBefore() {
		core.resetPaintBefore();
	}

	/**
	 * Resets the hatch style pattern, used to render the interior of the annotation object, to its default value.
	 */
	public void resetPattern() {
		core.resetPattern();
	}

	/**
	 * Resets the value that indicates whether the annotation is painted within the plot area of the diagram to its default value.
	 */
	public void resetPlotAreaOnly() {
		core.resetPlotAreaOnly();
	}

	/**
	 * Resets the visible to its default value.
	 */
	public void resetVisible() {
		core.resetVisible();
	}

	/**
	 * Mirrors the annotation object.
	 */
	public void rotate(boolean plotAreaOnly) {
		// This method calls flipHorizontal, while flip calls flipVertical; plotAreaOnly is passed
		// through the same way in both.
		core.flipHorizontal(plotAreaOnly);
	}

	/**
	 * Resolver utility class for AnnotationObject. Provides methods to resolve .Net objects to Api objects and vice versa.
	 */
	public static class Resolver implements com.belnevo.sfxnet.internal.ObjectResolver {

		public static void init() {
			// Registers the API type and core type as a pair with the shared registry; called from
			// the static initializer above.
			TypeRegistry.register(AnnotationObject.class, AnnotationBase.class);
		}

		/**
		 * Maps a wrapper to its core by testing each concrete subclass and delegating to that
		 * subclass's Resolver; null maps to null.
		 */
		public static Object getNETObject(Object value) {
			if (value == null) {
				return null;
			}
			if (value instanceof AnnotationArc) {
				return AnnotationArc.Resolver.getNETObject(value);
			}
			if (value instanceof AnnotationArrow) {
				return AnnotationArrow.Resolver.getNETObject(value);
			}
			if (value instanceof AnnotationBalloon) {
				return AnnotationBalloon.Resolver.getNETObject(value);
			}
			if (value instanceof AnnotationCircle) {
				return AnnotationCircle.Resolver.getNETObject(value);
			}
			if (value instanceof AnnotationGroup) {
				return AnnotationGroup.Resolver.getNETObject(value);
			}
			if (value instanceof AnnotationPicture) {
				return AnnotationPicture.Resolver.getNETObject(value);
			}
			if (value instanceof AnnotationPolygon) {
				return AnnotationPolygon.Resolver.getNETObject(value);
			}
			if (value instanceof AnnotationRectangle) {
				return AnnotationRectangle.Resolver.getNETObject(value);
			}
			if (value instanceof AnnotationText) {
				return AnnotationText.Resolver.getNETObject(value);
			}
			if (value instanceof AnnotationPath) {
				return AnnotationPath.Resolver.getNETObject(value);
			}
			// Reached by any type not tested above, including an AnnotationObject subclass with no
			// branch, so a new subclass needs its own check here.
			throw new IllegalArgumentException();
		}

		/**
		 * Reverse mapping. A wrapper already recorded on the core is returned first, so repeated
		 * lookups yield the same object; only a core with no wrapper reaches the type tests below.
		 */
		public static Object getAPIObject(Object value) {
			if (value == null) {
				return null;
			}
			if (value instanceof AnnotationBase) {
				if (((AnnotationBase) value).mApiObject != null) {
					return ((AnnotationBase) value).mApiObject;
				}
			}
			if (value instanceof com.belnevo.pelvorix.server.internal.annotation.AnnotationArc) {
				return AnnotationArc.Resolver.getAPIObject(value);
			}
			if (value instanceof com.belnevo.pelvorix.server.internal.annotation.AnnotationArrow) {
				return AnnotationArrow.Resolver.getAPIObject(value);
			}
			if (value instanceof com.belnevo.pelvorix.server.internal.annotation.AnnotationBalloon) {
				return AnnotationBalloon.Resolver.getAPIObject(value);
			}
			if (value instanceof com.belnevo.pelvorix.server.internal.annotation.AnnotationCircle) {
				return AnnotationCircle.Resolver.getAPIObject(value);
			}
			if (value instanceof GroupAnnotation) {
				return AnnotationGroup.Resolver.getAPIObject(value);
			}
			if (value instanceof PictureAnnotation) {
				return AnnotationPicture.Resolver.getAPIObject(value);
			}
			if (value instanceof com.belnevo.pelvorix.server.internal.annotation.AnnotationPolygon) {
				return AnnotationPolygon.Resolver.getAPIObject(value);
			}
			if (value instanceof AnnotationRect) {
				return AnnotationRectangle.Resolver.getAPIObject(value);
			}
			if (value instanceof com.belnevo.pelvorix.server.internal.annotation.AnnotationText) {
				return AnnotationText.Resolver.getAPIObject(value);
			}
			if (value instanceof com.belnevo.pelvorix.server.internal.Annotation.AnnotationPath) {
				return AnnotationPath.Resolver.getAPIObject(value);
			}
			throw new IllegalArgumentException();
		}

		/**
		 * Instance methods satisfy ObjectResolver by forwarding to the static methods; the Resolver
		 * holds no state of its own.
		 */
		public Object getNetObject(Object netValue) {
			return getNETObject(netValue);
		}

		public Object getApiObject(Object apiValue) {
			return getAPIObject(apiValue);
		}

		private static ObjectResolver instance = null;

		/**
		 * Created on first request and reused afterwards; since Resolver has no instance fields,
		 * every instance behaves the same.
		 */
		public static ObjectResolver getResolver() {
			if (instance == null) {
				instance = new Resolver();
			}
			return instance;
		}

	}

}
