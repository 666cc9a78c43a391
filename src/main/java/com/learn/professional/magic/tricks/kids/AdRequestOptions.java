package com.learn.professional.magic.tricks.kids;

/**
 * Options of one ad request; the networks here need none.
 */
public final class AdRequestOptions {
}
