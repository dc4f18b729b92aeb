package com.eldanix.oneshot;

/**
 * A short word on Part 2; it behaves as Story does, with its own text.
 */
public class Part2 extends Story {

	@Override
	public int layoutId() {
		return R.layout.part2;
	}
}
