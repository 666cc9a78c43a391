package com.learn.professional.magic.tricks.kids;

/**
 * Asked before a share starts: true means the share was taken care of and starts nothing.
 */
interface ShareAvailabilityProbe {
boolean isAvailable();
}
