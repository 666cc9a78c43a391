package com.learn.professional.magic.tricks.kids;

/**
 * Marks a listener to ad events.
 */
public interface AdEventListener {
}
