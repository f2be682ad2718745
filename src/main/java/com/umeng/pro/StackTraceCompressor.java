/*
 * Shortens a stack trace by collapsing back-to-back repeats of a block of frames, as in deep
 * recursion, keeping at most maxRepeatCount copies of each block. The map records the latest index
 * of each frame. When a frame reappears, the block since its previous index is compared with the
 * frames that follow, and a matching block is either copied or skipped. The original array is
 * returned when nothing was removed.
 */
package com.umeng.pro;

import java.util.HashMap;
import java.util.Map;

public class StackTraceCompressor implements StackTraceFilter {
	public final int maxRepeatCount;

	public StackTraceCompressor(int maxRepeatCount) {
		this.maxRepeatCount = maxRepeatCount;
	}
	@Override
	public StackTraceElement[] filter(StackTraceElement[] stackTrace) {
		int maxRepeatCount = this.maxRepeatCount;
		Map<StackTraceElement, Integer> rep = new HashMap<StackTraceElement, Integer>();
		StackTraceElement[] newTrace = new StackTraceElement[stackTrace.length];
		int pos = 0;
		int repCount = 1;
		for (int i = 0; i < stackTrace.length; i++) {
			StackTraceElement element = stackTrace[i];
			Integer ind = rep.get(element);
			if (ind != null) {
				int j = ind;
				int firstDupIndex = Integer.MAX_VALUE;
				// Block length is the distance back to the earlier occurrence. E.g. A B A B A B
				// with maxRepeatCount 2: at i=2 block AB matches and is copied, making repCount 2;
				// at i=4 it matches again but is skipped, giving A B A B.
				int maxCount = i-j;
				if (i + maxCount <= stackTrace.length) {
					boolean ok = true;
					for (int k = 0; k < maxCount; k++) {
						if (!stackTrace[j + k].equals(stackTrace[i + k])) {
							ok = false;
							break;
						}
					}
					if (ok) {
						firstDupIndex = j;
				    }
				}

				if (firstDupIndex < Integer.MAX_VALUE) {
					int duplicates = i - ind;
					if (repCount < maxRepeatCount) {
						System.arraycopy(stackTrace, i, newTrace, pos, duplicates);
						pos += duplicates;
						repCount++;
					}
					rep.put(element, i);
					// skip the rest of the repeated block
					i += duplicates - 1;
					continue;
				}

			}

			// A frame that does not start a repeated block resets the count, so a later repeated
			// block may again keep maxRepeatCount copies.
			repCount = 1;
			newTrace[pos++] = element;
			rep.put(stackTrace[i], i);
		}
		StackTraceElement[] compressed = new StackTraceElement[pos];
		System.arraycopy(newTrace, 0, compressed, 0, pos);
		if (pos < stackTrace.length) {
			return compressed;
		} else {
			return stackTrace;
		}
	}
}
