/*
 * Empty final class with no members and no behaviour of its own.
 */
package com.learn.professional.magic.tricks.kids;

public final class NoOpHelper {
}
