/*
 * Holds two public static counters, starting at zero, that any code can change directly.
 */
package com.learn.professional.magic.tricks.kids;

public final class AdStateHolder {
public static int primaryCount = 0;
public static int secondaryCount = 0;

/**
 * Always returns false.
 */
public static boolean isEnabled() {
	return false;
}
}
