/*
 * Runs a block of steps in order within one fresh Context2 built from the caller's. It stops at
 * the first result that is stopped, broken or skipped and returns that result; otherwise it
 * returns the last step's result. toString wraps each step's text in decoded fragments, and
 * decodeString drives the shared CharShuffler state.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.PointF;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ExpandableListView;

import java.util.List;

public final class SequenceStep extends Step {
	private static long decodeKey = -538310749505788956L;
	private Step[] steps;

	public SequenceStep(List<Step> list) {
		super();
		// The list is copied into an array, so later changes to the list do not affect this block.
		this.steps = new Step[list.size()];
		list.toArray(this.steps);
	}

	// Decodes an obfuscated string literal; the first four chars of the shuffled buffer are the seed.
	private static String decodeString(String s, int i) {
		char[] decodedChars;
		char[] chars = (s != null) ? s.toCharArray() : null;

		synchronized (CharShuffler.lock) {
			// The first four shuffled chars act as the seed and are dropped from the returned
			// string.
			decodedChars = CharShuffler.shuffle(decodeKey, chars, i);

			CharShuffler.decodeCount = 4;

			while (CharShuffler.decodeCount < decodedChars.length) {

				CharShuffler.shuffleIndex = CharShuffler.decodeCount-4;
				// Each later char is XORed with the seed char at its index mod 4 and with the low
				// 16 bits of its offset times decodeKey; for example, index 6 uses seed char 2 and
				// 2*decodeKey.
				decodedChars[CharShuffler.decodeCount] = (char)(decodedChars[CharShuffler.decodeCount] ^ decodedChars[CharShuffler.decodeCount%4] ^ CharShuffler.shuffleIndex * decodeKey);

				CharShuffler.decodeCount++;
			}
		}

		return new String(decodedChars, 4, decodedChars.length-4);
	}

	@Override
	public final boolean equals(Object object) {
		boolean equal;
		if (this != object) {
			if (object != null && this.getClass() == object.getClass()) {
				SequenceStep seq = (SequenceStep) object;
				if (this.steps != null) {
					// Uses the array object's own equals, matching hashCode below, which uses the
					// array's own hash.
					equal = this.steps.equals(seq.steps);
				}
				else {
					equal = seq.steps == null ? true : false;
				}
			}
			else {
				equal = false;
			}
		}
		else {
			equal = true;
		}

		return equal;
	}

	@Override
	public final int hashCode() {
		int result = 0;
		if (this.steps != null) {
			result = this.steps.hashCode();
		}

		return result;
	}

	@Override
	public final String toString() {
		StringBuilder stepsList = new StringBuilder();
		float origin = PointF.length(0.0F, 0.0F);
		stepsList.append(decodeString("", origin > 0.0F ? 1 : origin == 0.0F ? 0 : -1).intern());
		for (Step step : this.steps) {
			stepsList.append(decodeString("", MotionEvent.axisFromString("") + 1).intern());
			stepsList.append(step.toString());
			long packedPosition = ExpandableListView.getPackedPositionForGroup(0);
			stepsList.append(decodeString("", packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1).intern());
		}

		return stepsList.append(decodeString("", View.resolveSize(0, 0)).intern()).toString();
	}

	@Override
	public final Result2 execute(Context2 context, BridgeCall bridgeCall) {
		// An empty block returns this empty result.
		Result2 result = new Result2(null);
		// Every step in this block runs against this same innerContext instance rather than the
		// caller's context.
		Context2 innerContext = new Context2(context);

		Step[] steps = this.steps;
		int length = steps.length;

		for (int i = 0; i < length; ++i) {
			result = steps[i].execute(innerContext, bridgeCall);
			if (result.isStopped()) {
				break;
			}

			if (result.isBroken()) {
				break;
			}

			if (result.isSkipped()) {
				break;
			}
		}
		return result;
	}
}
