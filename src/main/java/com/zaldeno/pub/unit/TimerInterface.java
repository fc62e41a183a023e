/*
 * One-method callback whose implementers supply timeRun, which takes and returns nothing.
 */
package com.zaldeno.pub.unit;

public interface TimerInterface {
	public void timeRun();
}
