/*
 * Animates an indicator's value on a timer, moving linearly from the value passed to the
 * constructor toward the indicator's value read at construction, over the indicator's animation
 * span. start() records the start time and runs the timer. Each tick recomputes currentValue from
 * elapsed wall-clock time and asks the indicator to refresh. Once the target is reached, the
 * indicator receives it and the timer is stopped and disposed; complete() jumps there at once.
 */
package com.belnevo.pelvorix.gauge.desktop.internal;

import com.belnevo.sfxnet.System.Boolean;
import com.belnevo.sfxnet.System.DateTime;
import com.belnevo.sfxnet.System.Double;
import com.belnevo.sfxnet.System.EventArgs;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.System.Int64;

public class AnimationPlayer extends com.belnevo.sfxnet.System.Object implements com.belnevo.sfxnet.internal.Cloneable, java.io.Serializable {
	
	private com.belnevo.sfxnet.internal.Timer timer = (com.belnevo.sfxnet.internal.Timer) null;
	private Indicator indicator = (Indicator) null;
	/**
	 * Despite the name, span holds the starting point of the animation, not a duration;
	 * computeValue measures from it.
	 */
	private com.belnevo.sfxnet.System.Double span = new com.belnevo.sfxnet.System.Double(0.000000d);
	/**
	 * The target: the indicator's value read in the constructor, and the value the animation
	 * clamps to and ends on.
	 */
	private com.belnevo.sfxnet.System.Double startValue = new com.belnevo.sfxnet.System.Double(0.000000d);
	private DateTime startTime = new DateTime();
	/**
	 * Counts handled ticks; only getProgress reads it.
	 */
	private Int32 tickCount = new Int32(0);
	private com.belnevo.sfxnet.System.Double currentValue = new com.belnevo.sfxnet.System.Double(0.000000d);
	private static final long serialVersionUID = 1236179455L;
	
	/**
	 * The indicator must be non-null, since its current value is read here. currentValue starts at
	 * span, so getValue returns span until the first tick.
	 */
	public AnimationPlayer(Indicator ind, com.belnevo.sfxnet.System.Double span) {
		this.indicator = ind;
		this.span.assign(span);
		this.currentValue.assign(this.span);
		this.startValue.assign(this.indicator.getCurrentValue());
		this.timer = new com.belnevo.sfxnet.internal.Timer();
		this.timer.setInterval(new Int32(50));
		// The tick handler is bound by its method name.
		this.timer.addTick(new com.belnevo.sfxnet.internal.MethodDelegate(this, new com.belnevo.sfxnet.System.String("timer_Tick")));
	}
	
	public Boolean isAnimating() {
		if (com.belnevo.sfxnet.internal.Timer.notEqual(this.timer, (com.belnevo.sfxnet.internal.Timer) null).mValue && this.timer.getEnabled().mValue) return new Boolean(true);
		return new Boolean(false);
	}
	
	public com.belnevo.sfxnet.System.Double getValue() {
		return this.currentValue;
	}
	
	/**
	 * Returns handled ticks divided by elapsed seconds, rounded: 40 ticks after 2.0 s gives 20.
	 * Elapsed time is measured from start().
	 */
	public Int32 getProgress() {
		return Int32.fromDouble(com.belnevo.sfxnet.internal.MathUtil.round(Double.divide(Double.fromInt32(this.tickCount), this.getElapsed().copy().getTotalSeconds()).copy()));
	}
	
	public void stop() {
		// Disposes the timer without first calling stop on it, unlike stopTimer.
		if (com.belnevo.sfxnet.internal.Timer.notEqual(this.timer, (com.belnevo.sfxnet.internal.Timer) null).mValue) this.timer.dispose();
	}
	
	public void start() {
		// startTime is set before the timer runs, so the first tick measures from this moment.
		this.startTime.assign(DateTime.now());
		this.timer.start();
	}
	
	// Moves linearly from the initial value toward the indicator's value and clamps once it is passed.
	private Double computeValue(com.belnevo.sfxnet.System.TimeSpan elapsed) {
		Double totalSeconds = elapsed.getTotalSeconds().copy();
		// The sign of startValue minus span gives the direction: 1 when rising, -1 when falling, 0
		// when the two are equal.
		Int32 numberOfSteps = new Int32(com.belnevo.sfxnet.internal.MathUtil.sign(Double.subtract(this.startValue, this.span).mValue));
		// Seconds per unit of value; multiplying by the direction keeps it positive. Example: span
		// 10, startValue 30 and a 2 s animation span give 2 / 20 = 0.1 s per unit.
		Double stepDuration = Double.divide(this.indicator.getAnimationSpan().getTotalSeconds(), Double.multiply(Double.fromInt32(numberOfSteps), Double.subtract(this.startValue, this.span))).copy();
		// Continuing the example, after 1 s the value is 1 * 1 / 0.1 + 10 = 20.
		Double value = Double.add(Double.divide(Double.multiply(Double.fromInt32(numberOfSteps), totalSeconds), stepDuration), this.span).copy();
		// After 2.5 s the raw value 35 passes 30 and is replaced by exactly startValue, which lets
		// timer_Tick's exact equality test end the animation.
		if ((new Boolean(Int32.equal(numberOfSteps, new Int32(1)).mValue && Double.greaterThan(value, this.startValue).mValue)).mValue || (new Boolean(Int32.equal(numberOfSteps, Int32.negate(new Int32(1))).mValue && Double.lessThan(value, this.startValue).mValue)).mValue) value.assign(this.startValue);
		return value;
	}
	
	private com.belnevo.sfxnet.System.TimeSpan getElapsed() {
		// The raw tick difference from startTime, so it is meaningful only after start().
		return new com.belnevo.sfxnet.System.TimeSpan(Int64.subtract(DateTime.now().getTicks(), this.startTime.getTicks()).copy());
	}
	
	/**
	 * Renaming this method breaks the name-based binding made in the constructor. The new value is
	 * stored before updateGaugeState so the refresh sees it.
	 */
	public void timer_Tick(com.belnevo.sfxnet.System.Object sender, EventArgs e) {
		Int32.increment(this.tickCount);
		com.belnevo.sfxnet.System.TimeSpan ts = this.getElapsed().copy();
		this.currentValue.assign(this.computeValue(ts.copy()));
		this.indicator.updateGaugeState();
		if (Double.equal(this.currentValue, this.startValue).mValue) {
			// Passes false as the second argument, where complete() passes true.
			this.indicator.setValue(new NumericalValue(this.startValue.copy(), this.indicator.getNullValue().copy(), new Boolean(false)), new Boolean(false));
			this.stopTimer();
		}
	}
	
	public void stopTimer() {
		if (com.belnevo.sfxnet.internal.Timer.notEqual(this.timer, (com.belnevo.sfxnet.internal.Timer) null).mValue) {
			this.timer.stop();
			this.timer.dispose();
		}
	}
	
	public void complete() {
		// Ends the animation at once, whether or not any tick has run.
		this.currentValue.assign(this.startValue);
		this.indicator.setValue(new NumericalValue(this.startValue.copy(), this.indicator.getNullValue().copy(), new Boolean(false)), new Boolean(true));
		this.stopTimer();
	}
	
	@Override
	public com.belnevo.sfxnet.System.Object copyFrom(com.belnevo.sfxnet.System.Object src) {
		// Copies only the per-run state; this instance keeps its own timer, indicator, span and
		// startValue.
		super.copyFrom((AnimationPlayer) src);
		this.startTime.assign(((AnimationPlayer) src).startTime);
		this.tickCount.assign(((AnimationPlayer) src).tickCount);
		this.currentValue.assign(((AnimationPlayer) src).currentValue);
		return this;
	}
	
	@Override
	public void reinitialize() {
		super.reinitialize();
		this.initFields();
	}
	
	public void initFields() {
		// Replaces the three per-run fields with fresh defaults; readObject calls this before
		// reading.
		this.startTime = new DateTime();
		this.tickCount = new Int32();
		this.currentValue = new com.belnevo.sfxnet.System.Double();
	}
	
	public static com.belnevo.sfxnet.System.Reflection.Assembly GetAssembly() {
		return new com.belnevo.pelvorix.gauge.desktop.internal.Assemblies.PelvoRix_WinForms_Gauge();
	}
	
	private void writeObject(java.io.ObjectOutputStream s) throws java.io.IOException {
		// One version byte, 1, read back with readByte. The object order below must match
		// readObject's.
		s.write(1);
		s.writeObject(this.timer);
		s.writeObject(this.indicator);
		s.writeObject(this.span);
		s.writeObject(this.startValue);
		s.writeObject(this.startTime);
		s.writeObject(this.tickCount);
		s.writeObject(this.currentValue);
	}
	
	private void readObject(java.io.ObjectInputStream s) throws java.io.IOException, ClassNotFoundException {
		int actualVersion = ((int) (s.readByte()));
		this.initFields();
		// The first four fields are read only for a version above 0; the last three are read for
		// any version.
		if (actualVersion > 0) this.timer = (com.belnevo.sfxnet.internal.Timer) s.readObject();
		if (actualVersion > 0) this.indicator = (Indicator) s.readObject();
		if (actualVersion > 0) this.span = (com.belnevo.sfxnet.System.Double) s.readObject();
		if (actualVersion > 0) this.startValue = (com.belnevo.sfxnet.System.Double) s.readObject();
		this.startTime = (DateTime) s.readObject();
		this.tickCount = (Int32) s.readObject();
		this.currentValue = (com.belnevo.sfxnet.System.Double) s.readObject();
	}
}
