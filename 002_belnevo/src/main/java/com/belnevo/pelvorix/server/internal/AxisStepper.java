/*
 * Computes step positions along an axis, with subclasses supplying snap. When the data element is
 * non-null and read-only, the stepper works in indexed mode: it walks data items and passes over
 * hidden values, so positions follow the data; otherwise steps are plain numeric deltas. applyTick
 * drives a pass: it resets the walk, then chains findFirstValue, computeStart and computeStep,
 * handing them the nested state holders as in/out parameters. The fields index, current, lastValue
 * and indexed carry the walk between calls, and resolveValue reads lastValue back.
 */
package com.belnevo.pelvorix.server.internal;

import com.belnevo.pelvorix.server.internal.Internal.IDataElement;
import com.belnevo.sfxnet.System.Collections.Generic.List;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.internal.MathHelper;

public abstract class AxisStepper extends com.belnevo.sfxnet.System.Object 
	{
	/**
	 * reset must run after data is stored, because it derives indexed mode from data.
	 */
	public AxisStepper( Axis axis, IDataElement data, int count )
		{
		this.data = data;
		this.setAxis( axis );
		this.count = count;
		this.reset();
		}

	protected Axis getAxis()
		{
		return axis;
		}

	private void setAxis( Axis value )
		{
		axis = value;
		}

	public boolean isAutoStep()
		{
		return indexed;
		}

	protected abstract double snap( double value );

	protected ScaleSection getScale()
		{
		return scale;
		}

	protected void setScale( ScaleSection value )
		{
		scale = value;
		}

	protected double getStep()
		{
		return step;
		}

	protected void setStep( double value )
		{
		step = value;
		}

	/**
	 * When axis flag bit 0x2000 is set, widens range in place so it contains the axis baseline;
	 * for example, range 5..10 with baseline 0 becomes 0..10. Returns whether the bit was set, and
	 * leaves range untouched otherwise.
	 */
	protected boolean applySpan( Range range )
		{
		boolean baseline = ( this.getAxis().getFlags() & 0x2000 ) != 0;
		if ( baseline )
			{
			if ( range.min > this.getAxis().getBaseline() )
				range.min = this.getAxis().getBaseline();
			if ( range.max < this.getAxis().getBaseline() )
				range.max = this.getAxis().getBaseline();
			}
		return baseline;
		}

	/**
	 * Outside indexed mode the step is just state.delta. In indexed mode it moves current by delta
	 * and scans items from index, passing over hidden values and stopping at the first later
	 * visible value past current. index then advances by the items scanned, and that count is
	 * returned, one less when trim is set. Example: items 1, 2, 3, 10, index 0, current 0, delta
	 * 2: current becomes 2, the scan stops at item 2 holding 3, index becomes 2, and 2 is returned
	 * (1 with trim).
	 */
	protected double computeStep( StepState state )
		{
		double value = 0.0D;
		if ( !indexed )
			return state.delta;
		else
			{
			// The data is already used up, so the position stays put and at least 1 is returned.
			if ( index >= count )
				{
				state.start = current;
				lastValue = state.start;
				return MathHelper.max( state.delta, 1 );
				}
			else
				{
				value = current;
				state.start = current;
				current += state.delta;
				boolean updateIndex = false;
				int idx = 0;
				// walk the data until a visible value passes the current position
				while ( true )
					{
					double n = data.getItemDouble( index + idx );
					if ( !ChartDateValue.isHiddenValue( n ) )
						{
						value = n;
						if ( ( value > current ) )
							{
							if ( idx != 0 )
								break;
							// Raises current to snap(current) or to value minus delta, whichever
							// is larger, until it reaches value.
							while ( value > current )
								current = MathHelper.max( snap( current ), value - state.delta );
							}
						}
					idx++;
					if ( index + idx >= count )
						{
						updateIndex = true;
						break;
						}
					}
				// Reaching the end moves index one past the scanned items and places current on
				// the last visible value seen.
				if ( updateIndex )
					{
					index++;
					current = value;
					}
				index += idx;
				lastValue = current;
				// A ratio of -1 skips this; otherwise ratio becomes the number of visible items
				// before the new index.
				if ( state.ratio != -1 )
					{
					List<Integer> skipped = new List<Integer>();
					state.ratio = 0;
					for ( int pidx = 0; pidx < index; pidx++ )
						if ( !ChartDateValue.isHiddenValue( data.getItemDouble( pidx ) ) )
							state.ratio++;
					}
				return state.trim ? idx - 1 : idx;
				}
			}
		}

	/**
	 * Stores the scale. Outside indexed mode, ratio becomes the distance of min from the axis
	 * minimum in steps; for example, min 10, axis minimum 0 and step 5 give 2.
	 */
	protected double computeStart( StartState state )
		{
		this.setScale( state.scale );
		if ( state.ratio != -1 && !indexed )
			{
			state.ratio = ( state.min - this.getAxis().getMin() ) / this.getStep();
			}
		return 0.0D;
		}

	/**
	 * In indexed mode the first item index is ceiling(min) minus origin, and offset is the
	 * fraction skipped to get there; for example, min 2.3 with origin 0 gives index 3 and offset
	 * 0.7. Hidden items are then passed over. Outside indexed mode min is returned with offset 0.
	 */
	protected double findFirstValue( AnchorState state )
		{
		state.offset = 0.0D;
		double first = 0.0D;
		if ( indexed )
			{
			index = ( int ) ( MathHelper.ceiling( state.min ) - state.origin );
			current = data.getItemDouble( index );
			state.offset = MathHelper.ceiling( state.min ) - state.min;
			// skip hidden values; without any visible value fall back to the axis minimum
			while ( ChartDateValue.isHiddenValue( current ) )
				{
				index++;
				if ( index >= count )
					{
					indexed = false;
					this.setStep( 1.0D );
					return ChartDateValue.toDouble( this.getAxis().getMin() );
					}
				current = data.getItemDouble( index );
				}
			first = current;
			}
		else
			first = state.min;
		return first;
		}

	/**
	 * Resets the walk and stores the absolute value of state.step. With axis flag bit 0x400000
	 * clear, it only keeps state.scale and returns 0. Otherwise state.min moves to the first
	 * visible value, start and step are computed in turn with trim on, state.isFirst and
	 * state.ratio are written back, and the result is the computed step plus the offset from
	 * findFirstValue.
	 */
	public double applyTick( RangeState state )
		{
		this.reset();
		this.setStep( MathHelper.abs( state.step ) );
		double start = 0.0D;
		double step = 0.0D;
		double start1 = 0.0D;
		if ( ( this.getAxis().getFlags() & 0x400000 ) == 0 )
			{
			this.setScale( state.scale );
			start = 0.0D;
			}
		else
			{
			AnchorState stateAnchor = new AnchorState( state.min, state.origin, 0.0D );
			double minAnchor = this.findFirstValue( stateAnchor );
			double anchor = stateAnchor.offset;
			state.min = minAnchor;
			StartState stateStart = new StartState( state.min, state.scale, state.isFirst, state.ratio );
			start1 = this.computeStart( stateStart );
			state.isFirst = stateStart.isFirst;
			state.ratio = stateStart.ratio;
			start = start1;
			if ( state.ratio != -1 && !indexed )
				state.ratio = start / this.getStep();
			StepState stateStep = new StepState( true, start - state.min, start, state.ratio );
			step = this.computeStep( stateStep );
			start = stateStep.start;
			state.ratio = stateStep.ratio;
			start = step + anchor;
			}
		return start;
		}

	protected double resolveValue( double value )
		{
		return indexed ? lastValue : value;
		}

	/**
	 * Called by the constructor and by each applyTick, so every pass restarts at item 0 and
	 * findFirstValue's switch out of indexed mode lasts only until then.
	 */
	private void reset()
		{
		index = 0;
		indexed = data != null && data.isReadOnly();
		}

	public com.belnevo.sfxnet.System.Object _shallowCopyFrom( com.belnevo.sfxnet.System.Object _source )
		{
		super._shallowCopyFrom( ( AxisStepper ) _source );
		this.axis = ( ( AxisStepper ) _source ).axis;
		this.scale = ( ( AxisStepper ) _source ).scale;
		this.step = ( ( AxisStepper ) _source ).step;
		this.current = ( ( AxisStepper ) _source ).current;
		this.index = ( ( AxisStepper ) _source ).index;
		this.lastValue = ( ( AxisStepper ) _source ).lastValue;
		this.data = ( ( AxisStepper ) _source ).data;
		this.indexed = ( ( AxisStepper ) _source ).indexed;
		this.count = ( ( AxisStepper ) _source ).count;
		return this;
		}

	public static Assembly GetAssembly()
		{
		return new com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms_8();
		}

	public static class AnchorState 
		{
		public AnchorState( double min, double origin, double offset )
			{
			this.min = min;
			this.origin = origin;
			this.offset = offset;
			}

		public double getOffset()
			{
			return offset;
			}

		public double min = 0;

		public double origin = 0;

		public double offset = 0;
		}


	/**
	 * Carries applyTick's input and receives the updated min, isFirst and ratio; a ratio of -1
	 * turns ratio updates off.
	 */
	public static class RangeState 
		{
		public RangeState( double min, double origin, double step, ScaleSection scale, boolean isFirst, double ratio )
			{
			this.min = min;
			this.origin = origin;
			this.step = step;
			this.scale = scale;
			this.isFirst = isFirst;
			this.ratio = ratio;
			}

		public boolean isFirst()
			{
			return isFirst;
			}

		public double getRatio()
			{
			return ratio;
			}

		public double min = 0;

		public double origin = 0;

		public double step = 0;

		public ScaleSection scale = null;

		public boolean isFirst = false;

		public double ratio = 0;
		}


	public static class StartState 
		{
		public StartState( double min, ScaleSection scale, boolean isFirst, double ratio )
			{
			this.min = min;
			this.scale = scale;
			this.isFirst = isFirst;
			this.ratio = ratio;
			}

		public boolean isFirst()
			{
			return isFirst;
			}

		public double getRatio()
			{
			return ratio;
			}

		public double min = 0;

		public ScaleSection scale = null;

		public boolean isFirst = false;

		public double ratio = 0;
		}


	public static class StepState 
		{
		public StepState( boolean trim, double delta, double start, double ratio )
			{
			this.trim = trim;
			this.delta = delta;
			this.start = start;
			this.ratio = ratio;
			}

		public double getStart()
			{
			return start;
			}

		public double getRatio()
			{
			return ratio;
			}

		public boolean trim = false;

		public double delta = 0;

		public double start = 0;

		public double ratio = 0;
		}


	public static class Range 
		{
		public Range( double min, double max )
			{
			this.min = min;
			this.max = max;
			}

		public double getMin()
			{
			return min;
			}

		public double getMax()
			{
			return max;
			}

		public double min = 0;

		public double max = 0;
		}


	private Axis axis = null;

	private ScaleSection scale = null;

	private double step = 0;

	private double current = 0;

	private int index = 0;

	private double lastValue = 0;

	private IDataElement data = null;

	private boolean indexed = false;

	private int count = 0;
	}
