package com.belnevo.pelvorix.server.internal.Internal;

import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms_8;
import com.belnevo.pelvorix.server.internal.Point3D;
import com.belnevo.server.internal.Internal.IGraphicsEx;
import com.belnevo.sfxnet.System.Drawing.Brush;
import com.belnevo.sfxnet.System.Drawing.Color;
import com.belnevo.sfxnet.System.Drawing.Point;
import com.belnevo.sfxnet.System.Drawing.Rectangle;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.internal.Pen;

/**
 * All drawing calls take their inputs as parameters. The in markers are only comments: Java does
 * not enforce them, and Point3D, Rectangle and brush arguments are passed by reference.
 */
public interface IEngine3D
{
	  public static class AsObject
	  {
		    /* AsObject.GetAssembly */
		    public static Assembly GetAssembly()
		    {
				// A new PelvoRix_WebForms_8 is built on every call, so the result must not be
				// cached or compared by identity.
				Assembly asm = new PelvoRix_WebForms_8();
				return asm;
		    }
      }; /* AsObject */

	  int	getAngleX();
      int	getAngleY();
      boolean	isRotating();
      int	getProjection();
      void update();
     
      void drawBlock(/* in */ IGraphicsEx graphics, /* in */ Point3D p1, /* in */ Point3D p2, 
    		         /* in */ Brush frontFaceBrush, /* in */ Pen frontFaceEdge,
    		         /* in */ Brush backFaceBrush, /* in */ int width, /* in */ int height,
    		         /* in */ int maxWidth, /* in */ int maxHeight, /* in */ int baseHeight);
    		        		    
      void drawPrism(/* in */ IGraphicsEx graphics, /* in */ Point3D p1, /* in */ Point3D p2, 
   		         /* in */ Brush frontFaceBrush, /* in */ Pen frontFaceEdge,
   		         /* in */ Brush backFaceBrush, /* in */ int width, /* in */ int height,
   		         /* in */ int perspective, /* in */ int maxHeight);

      void drawFace(/* in */ IGraphicsEx graphics, /* in */ Point3D a, /* in */ Point3D b, 
    		         /* in */ Brush frontFaceBrush, /* in */ Pen frontFaceBrushEdge,
    		         /* in */ Brush backFaceBrush, /* in */ int depth, /* in */ int baseHeight);

      void drawSide(/* in */ IGraphicsEx graphics, /* in */ Point3D a, /* in */ Point3D c, 
    		         /* in */ Brush frontFaceBrush, /* in */ Pen frontFaceBrushEdge,
    		         /* in */ Brush backFaceBrush, /* in */ int depth, /* in */ int baseHeight);

      void drawTextBlock(/* in */ IGraphicsEx graphics, /* in */ Pen pen, /* in */ int width,
    		  /* in */ int height, /* in */ int perspective, /* in */ int offsetY,
    		  /* in */ int angleX, /* in */ int angleY);

      void resetView();

      void fillBackground(/* in */ IGraphicsEx graphics, /* in */ Color backColor);

      IEngine3D getParentEngine();

      /**
       * SurfaceStyle's only constructor assigns all four brushes and pens as given, so any of them
       * may be null and implementations must allow for that.
       */
      void applyStyle(/* in */ SurfaceStyle style);

      boolean isOnPath(/* in */ Point3D[] cornersPath, /* in */ Point3D	corner);

	  boolean	hitTestPoint(/* in */ int x,	/* in */ int y,
		 /* in */		 int		z, 
		/* in */		 Point3D		point);

	  void	drawLabel(/* in */ IGraphicsEx graphics, /* in */ Pen pen,
			  /* in */ int	width,  /* in */ int height, /* in */ int	perspective);

	  void	drawRect(/* in */IGraphicsEx graphics,	/* in */ int width, /* in */int height, /* in */int perspective);

	  /**
	   * Rectangle is written fully qualified here and in adjustRect and mergeRects, but it names
	   * the same imported type.
	   */
	  void	drawPanel(/* in */ IGraphicsEx graphics,
	       /* in */  com.belnevo.sfxnet.System.Drawing.Rectangle bounds, 
	      /* in */	double			thickness, /*in*/ double depth,
	      /* in */  Brush			brush, 
	     /* in */	 Pen	edge, 
	      /* in */ int			depthBase,				  
		  /* in */ int               neighborWidth, 		             
		  /* in */ com.belnevo.sfxnet.System.Drawing.Rectangle clipBounds,
	   		   /* in */ boolean            shadowVisible, 		             
	    			   /* in */ boolean            baseVisible 					

	);

	  /**
	   * The point count is passed apart from the array, so the two must agree at the call site.
	   * drawPolyline and fillPolygon follow the same pattern.
	   */
	  void	drawPolygon(/* in */ IGraphicsEx graphics,   /* in */ Point3D	points[], /*in*/ int length, /*in*/boolean transparent,
		       /* in */ Brush         brush, /* in */ Pen pen);

	  void	drawPolyline(/* in */ IGraphicsEx graphics,  /* in */ Point	points[], /*in*/ int length,
		       /* in */ int           perspective, 
		       /* in */ int           depth, 
		       /* in */ boolean            reversed,               			   /* in */ Brush         brush, 
		      /* in */  Pen pen);

	  void	fillPolygon(/* in */ IGraphicsEx graphics, /* in */ Point3D	points[], /*in*/ int count,
		       /* in */ Brush         brush, 
		       /* in */ Pen pen);

	  /**
	   * Returns a flat screen Point, whereas projectPoint below returns nothing.
	   */
	  Point	toScreenPoint(/* in */ Point3D point);

      /**
       * Returns void, so any adjustment can only reach the caller through the Rectangle object
       * passed in or through engine state.
       */
      void	adjustRect(/* in */ com.belnevo.sfxnet.System.Drawing.Rectangle	rect, /* in */ int	depthBase,
			               /* in */ int           neighborWidth,  			     /* in */ int            depth);

      void	drawBrushColor(/* in */ IGraphicsEx graphics, /* in */ Brush         brush, /* in */ Color  color,
			               /*in*/ int alpha);

      void	mergeRects(
			/* in */ com.belnevo.sfxnet.System.Drawing.Rectangle from,
			/* in */ com.belnevo.sfxnet.System.Drawing.Rectangle to,
			/* in */ int depthBase, /* in */ int neighborWidth);
      void	drawMarker(/* in */ IGraphicsEx graphics, /* in */ Point3D	point,
				   /* in */	 int           size,
				   /* in */	 Brush         brush,
				   /* in */	 Pen  pen);

      /**
       * Being void, any projected result can only be written into the given Point3D or into engine
       * state.
       */
      void	projectPoint(Point3D point);


	  /* Interface hooks */

	  /**
	   * A 3D surface style applied by {@link #applyStyle(SurfaceStyle) applyStyle}.
	   */
	  public static class SurfaceStyle 
	  {
		  /** The front brush. */
		  public Brush     frontBrush = null;
		  /** The back brush. */
		  public Brush     backBrush  = null;
		  /** The front pen. */
		  public Pen   frontPen   = null;
		  /** The back pen. */
		  public Pen   backPen    = null;
		  
		    /**
		 * Initializes a new instance of the <b>SurfaceStyle</b>.
		 */
		  public SurfaceStyle(Brush frontBrush, Brush backBrush, Pen frontPen, Pen backPen) { this.frontBrush = frontBrush; this.backBrush = backBrush; this.frontPen = frontPen; this.backPen = backPen; }

		/* SurfaceStyle.FrontBrush */
		/** 
		* Gets the front brush.
		   * @return A Brush object.
		  */
		public Brush getFrontBrush (){ return this.frontBrush; }

		/* SurfaceStyle.BackBrush */
		/** 
		* Gets the back brush.
		   * @return A Brush object.
		  */
		public Brush getBackBrush (){ return this.backBrush; }

		/* SurfaceStyle.FrontPen */
		/** 
		* Gets the front pen.
		   * @return A CanvasBrush object.
		  */
		public Pen getFrontPen (){ return this.frontPen; }

		/* SurfaceStyle.BackPen */
		/** 
		* Gets the back pen.
		   * @return A CanvasBrush object.
		  */
		public Pen getBackPen (){ return this.backPen; }
		  }
		}
