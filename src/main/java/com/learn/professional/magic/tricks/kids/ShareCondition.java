/*
 * One-method check that ShareAvailabilityCheck asks to learn whether sharing is available.
 */
package com.learn.professional.magic.tricks.kids;

public interface ShareCondition {
boolean isAvailable();
}
