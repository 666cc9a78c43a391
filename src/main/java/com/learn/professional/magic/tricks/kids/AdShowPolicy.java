/*
 * Five named points around showing an ad; no behaviour is attached here.
 */
package com.learn.professional.magic.tricks.kids;

public enum AdShowPolicy {
RUN_BEFORE_SHOWING, RUN_AFTER_SHOWING, RUN_ON_CLOSED, RUN_ON_CLOSED_OR_FAILED, HANDLED_BY_SUBCLASS
}
